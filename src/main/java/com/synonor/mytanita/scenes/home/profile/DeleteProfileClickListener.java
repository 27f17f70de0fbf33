/*
 * Sends a debounced tap to ProfileDetailsFragment.onClick with the tapped view; the tab's other
 * controls share this method.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on delete profile of the profile tab.
 */
class DeleteProfileClickListener extends DebouncingOnClickListener {

    private final ProfileDetailsFragment target;

    DeleteProfileClickListener(ProfileDetailsFragment_ViewBinding binding, ProfileDetailsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
