/*
 * Passes a debounced click on to RecommendationFragment.close(). The binding argument is accepted
 * but never stored; only the target is kept.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The close button of the recommendation fragment.
 */
class RecommendationCloseListener extends DebouncingOnClickListener {

    private final RecommendationFragment target;

    RecommendationCloseListener(RecommendationFragment_ViewBinding binding, RecommendationFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.close();
    }
}
