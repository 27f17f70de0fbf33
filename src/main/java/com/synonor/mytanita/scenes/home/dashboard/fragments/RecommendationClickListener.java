/*
 * Forwards a debounced tap to ChartFragment.onControlClicked with the tapped view, the same entry
 * point the body-part picker uses.
 */
package com.synonor.mytanita.scenes.home.dashboard.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The recommendation badge of a dashboard page.
 */
class RecommendationClickListener extends DebouncingOnClickListener {

    private final ChartFragment target;

    RecommendationClickListener(ChartFragment_ViewBinding binding, ChartFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onControlClicked(view);
    }
}
