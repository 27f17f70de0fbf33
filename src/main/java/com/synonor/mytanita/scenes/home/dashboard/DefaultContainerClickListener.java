/*
 * Sends a tap on the dashboard's empty state to the tab fragment's startNewMeasurement; the base
 * class drops rapid repeat taps.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The dashboard's empty state: a tap starts a new measurement.
 */
class DefaultContainerClickListener extends DebouncingOnClickListener {

    private final ChartTabFragment target;

    DefaultContainerClickListener(ChartTabFragment_ViewBinding binding, ChartTabFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.startNewMeasurement();
    }
}
