/*
 * Forwards a tap on the body-balance button, after the debouncing base class has filtered rapid
 * repeats, to the activity's shared onClick, which must tell buttons apart by the view.
 */
package com.synonor.mytanita.scenes.measurementresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The body-balance button of the result screen.
 */
class BodyBalanceClickListener extends DebouncingOnClickListener {

    private final MeasurementResultActivity target;

    BodyBalanceClickListener(MeasurementResultActivity_ViewBinding binding, MeasurementResultActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
