/*
 * Passes a debounced click on to JudgementFragment.close(). The binding argument is accepted but
 * never stored; only the target is kept.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The close button of the judgement fragment.
 */
class CloseClickListener2 extends DebouncingOnClickListener {

    private final JudgementFragment target;

    CloseClickListener2(JudgementFragment_ViewBinding binding, JudgementFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.close();
    }
}
