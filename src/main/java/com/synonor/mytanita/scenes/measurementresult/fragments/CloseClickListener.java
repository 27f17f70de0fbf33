/*
 * Passes a debounced click on to BodyBalanceFragment.close(). The binding argument is accepted but
 * never stored; only the target is kept.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The close button of the body-balance fragment.
 */
class CloseClickListener extends DebouncingOnClickListener {

    private final BodyBalanceFragment target;

    CloseClickListener(BodyBalanceFragment_ViewBinding binding, BodyBalanceFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.close();
    }
}
