/*
 * Forwards a tap on the finish button, after the debouncing base class has filtered rapid repeats,
 * to the activity's shared onClick, which tells buttons apart by the view.
 */
package com.synonor.mytanita.scenes.measurementresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The finish button of the result screen.
 */
class FinishClickListener extends DebouncingOnClickListener {

    private final MeasurementResultActivity target;

    FinishClickListener(MeasurementResultActivity_ViewBinding binding, MeasurementResultActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
