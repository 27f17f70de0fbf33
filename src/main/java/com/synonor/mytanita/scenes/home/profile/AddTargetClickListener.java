/*
 * Sends a debounced tap to ProfileDetailsFragment.onClick with the tapped view; the profile tab's
 * other click listeners call the same method.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the add-target row of the profile tab.
 */
class AddTargetClickListener extends DebouncingOnClickListener {

    private final ProfileDetailsFragment target;

    AddTargetClickListener(ProfileDetailsFragment_ViewBinding binding, ProfileDetailsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
