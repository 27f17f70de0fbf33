/*
 * Passes a debounced click on to ManualMeasurementFragment.onViewClicked(). The binding argument
 * is accepted but never stored; only the target is kept.
 */
package com.synonor.mytanita.scenes.newmeasurement.manual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The save button of the manual measurement.
 */
class ActionButtonClickListener extends DebouncingOnClickListener {

    private final ManualMeasurementFragment target;

    ActionButtonClickListener(ManualMeasurementFragment_ViewBinding binding, ManualMeasurementFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
