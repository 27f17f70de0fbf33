/*
 * Sends a tap on the receive-sync info icon to the fragment's onClick, along with the view that
 * was tapped.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the info icon of receiving data of the profile tab.
 */
class ReceiveInfoClickListener extends DebouncingOnClickListener {

    private final ProfileDetailsFragment target;

    ReceiveInfoClickListener(ProfileDetailsFragment_ViewBinding binding, ProfileDetailsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Taps in quick succession arrive here only once, because the debouncing base class drops
        // the repeats.
        target.onClick(view);
    }
}
