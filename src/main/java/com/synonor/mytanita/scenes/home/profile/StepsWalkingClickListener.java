/*
 * Sends a tap on the walking step length to the fragment's onClick, along with the view that was
 * tapped.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the walking step length of the profile tab.
 */
class StepsWalkingClickListener extends DebouncingOnClickListener {

    private final ProfileDetailsFragment target;

    StepsWalkingClickListener(ProfileDetailsFragment_ViewBinding binding, ProfileDetailsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Taps in quick succession arrive here only once, because the debouncing base class drops
        // the repeats.
        target.onClick(view);
    }
}
