/*
 * Hands a tap to EditUserActivity.onClick with the tapped view, after DebouncingOnClickListener
 * has dropped repeats arriving before the main thread handled the first.
 */
package com.synonor.mytanita.scenes.edituser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The confirm button of the edit-user screen, bound by its ButterKnife binding.
 */
class ConfirmClickListener extends DebouncingOnClickListener {

    private final EditUserActivity target;

    ConfirmClickListener(EditUserActivity_ViewBinding binding, EditUserActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
