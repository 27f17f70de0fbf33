/*
 * The constructor builds one TargetItem per StaticIndicator, the view shows that list through
 * getTargetItems, and rows are addressed by index. onItemClicked remembers the tapped row as
 * openItem, and markTargetChanged writes the picked option into that row, so a picker result
 * always applies to the last row opened. saveMeasurement collects the rows that have a value,
 * checks them, and inserts the measurement before its entries so each entry can take the
 * measurement's id.
 */
package com.synonor.mytanita.scenes.newmeasurement.manual;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.enums.ValueType;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.scenes.targets.adapter.TargetItem;
import com.synonor.mytanita.util.converters.WeightConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * A measurement entered by hand for the active profile: one row per indicator, each value picked
 * from the indicator's options; saving stores the measurement with an entry per picked value in the
 * older database.
 */
public class ManualMeasurementPresenter extends MvpBasePresenter<ManualMeasurementView> {

    private final ActivityLifecycle dataManager;
    /**
     * The list is returned as is, so the view shows and the presenter edits the same items.
     */
    private final List<TargetItem> targetItems = new ArrayList<>();
    /**
     * This stays 0 unless set, and it is written onto every saved measurement.
     */
    private int availableDeviceId;
    /**
     * This is null until a row is opened, and it is not cleared after a pick, so a second pick
     * changes the same row again.
     */
    private TargetItem openItem;

    public ManualMeasurementPresenter(ActivityLifecycle dataManager) {
        this.dataManager = dataManager;
        for (StaticIndicator indicator : StaticIndicator.getIndicators()) {
            targetItems.add(new TargetItem(indicator));
        }
    }

    public void setAvailableDeviceId(int availableDeviceId) {
        this.availableDeviceId = availableDeviceId;
    }

    public List<TargetItem> getTargetItems() {
        return targetItems;
    }

    private WeightUnit getWeightUnit() {
        UserProfile profile = dataManager.getUserManager().getCurrentProfile();
        WeightUnit unit = profile != null ? WeightUnit.Companion.byIdentifier(profile.getWeightUnit()) : null;
        // With no current profile, or an identifier byIdentifier does not resolve, the unit falls
        // back to kilograms.
        return unit != null ? unit : WeightUnit.WEIGHT_UNIT_KG;
    }

    /**
     * Opens the picker of the row: weights in the profile's weight unit, other values in its unit
     * system.
     */
    public void onItemClicked(int position) {
        // An out-of-range position opens nothing and leaves openItem unchanged.
        if (position < 0 || position >= targetItems.size()) {
            return;
        }
        openItem = targetItems.get(position);
        WeightUnit unit = getWeightUnit();
        if (openItem.getIndicator().getValueType() == ValueType.WEIGHT) {
            List<WeightConverter> weights = new ArrayList<>();
            for (Double value : openItem.getIndicator().getValues()) {
                WeightConverter converter = new WeightConverter();
                // The indicator's options are taken as metric values, one converter per option in
                // option order, so a picked index maps back to getValues().
                converter.setMetricValue(value);
                weights.add(converter);
            }
            ifViewAttached(view -> view.showWeightPicker(openItem, weights, unit));
        } else {
            // Non-weight values use the unit system of the profile's weight unit.
            ifViewAttached(view -> view.showUnitSystemPicker(openItem, unit.getUnitSystem()));
        }
    }

    /**
     * The option picked in the open row's picker becomes its value.
     */
    public void markTargetChanged(int optionPosition) {
        if (openItem == null) {
            return;
        }
        List<Double> options = openItem.getIndicator().getValues();
        // An out-of-range option leaves the value unchanged, but the list is still refreshed.
        if (optionPosition >= 0 && optionPosition < options.size()) {
            openItem.setValue(options.get(optionPosition));
            openItem.setSelectedPosition(optionPosition);
        }
        ifViewAttached(ManualMeasurementView::refreshList);
    }

    /**
     * The option of the row's value, else the one of the indicator's default value, else the first.
     */
    public int findSelectedPosition(TargetItem item, List<Double> options) {
        // When the row has no value yet, the indicator's default value is widened to double and
        // matched instead.
        Double wanted = item.getValue() != null ? item.getValue() : (double) item.getIndicator().getDefaultValue();
        for (int i = 0; i < options.size(); i++) {
            // The tolerance absorbs floating-point drift: 70.00001 matches an option of 70.0. When
            // nothing matches, option 0 is chosen.
            if (Math.abs(options.get(i) - wanted) < 0.0001) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Stores the picked values for the active profile. Without any value it asks for one; without
     * an active profile, or with a value outside its indicator's range, nothing is stored.
     */
    public void saveMeasurement() {
        List<TargetItem> picked = new ArrayList<>();
        for (TargetItem item : targetItems) {
            if (item.getValue() != null) {
                picked.add(item);
            }
        }
        // If no row has a value, nothing is written and the missing-field error is shown.
        if (picked.isEmpty()) {
            ifViewAttached(ManualMeasurementView::showMissingFieldError);
            return;
        }
        UserProfile profile = dataManager.getUserManager().getCurrentProfile();
        for (TargetItem item : picked) {
            StaticIndicator indicator = item.getIndicator();
            // Example: a range of 0 to 300 with a value of 350 fails here.
            if (item.getValue() < indicator.getMinValue() || item.getValue() > indicator.getMaxValue()) {
                // Clearing the profile sends an out-of-range value and a missing profile to the
                // same save error below.
                profile = null;
            }
        }
        if (profile == null) {
            ifViewAttached(ManualMeasurementView::showSaveError);
            return;
        }

        Measurement measurement = new Measurement();
        // The time is stored as whole seconds since the epoch, truncated to int.
        measurement.setDatetime((int) (System.currentTimeMillis() / 1000L));
        measurement.setUserProfileId(profile.getId());
        measurement.setAvailableDeviceId(availableDeviceId);
        // Entries read measurement.getId() after this insert, so it must come before the loop.
        dataManager.insert(measurement);
        for (TargetItem item : picked) {
            MeasurementEntry entry = new MeasurementEntry();
            entry.setMeasurementId(measurement.getId());
            entry.setIndicatorId(item.getIndicator().getId());
            entry.setValue(item.getValue());
            dataManager.insert(entry);
        }
        ifViewAttached(ManualMeasurementView::onMeasurementCreated);
    }
}
