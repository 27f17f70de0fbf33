/*
 * Forwards a debounced tap to ChartFragment.onControlClicked with the tapped view; the
 * recommendation badge uses the same method.
 */
package com.synonor.mytanita.scenes.home.dashboard.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The body-part picker of a dashboard page.
 */
class BodyPartPickerClickListener extends DebouncingOnClickListener {

    private final ChartFragment target;

    BodyPartPickerClickListener(ChartFragment_ViewBinding binding, ChartFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onControlClicked(view);
    }
}
