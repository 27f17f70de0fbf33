/*
 * Callbacks from ManualMeasurementPresenter: a picker for the opened row, a list refresh after a
 * pick, and the outcome of a save.
 */
package com.synonor.mytanita.scenes.newmeasurement.manual;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.scenes.targets.adapter.TargetItem;
import com.synonor.mytanita.util.converters.WeightConverter;

import java.util.List;

/**
 * The manual measurement page.
 */
public interface ManualMeasurementView extends MvpView {

    void onMeasurementCreated();

    void showSaveError();

    void showMissingFieldError();

    void refreshList();

    /**
     * Shown for every non-weight indicator.
     */
    void showUnitSystemPicker(TargetItem targetItem, UnitSystem unit);

    /**
     * The list holds one converter per option, in option order.
     */
    void showWeightPicker(TargetItem targetItem, List<WeightConverter> weightItemList, WeightUnit unitsWeight);
}
