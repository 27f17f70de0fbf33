/*
 * Passes a debounced click on to NewMeasurementActivity.goBack(). The binding argument is accepted
 * but never stored; only the target is kept.
 */
package com.synonor.mytanita.scenes.newmeasurement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button of the new-measurement screen.
 */
class GoBackClickListener extends DebouncingOnClickListener {

    private final NewMeasurementActivity target;

    GoBackClickListener(NewMeasurementActivity_ViewBinding binding, NewMeasurementActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.goBack();
    }
}
