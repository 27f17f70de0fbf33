/*
 * Sends a debounced tap to ProfileDetailsFragment.onClick with the tapped view, like the tab's
 * other click listeners.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on log out of the profile tab.
 */
class LogoutClickListener extends DebouncingOnClickListener {

    private final ProfileDetailsFragment target;

    LogoutClickListener(ProfileDetailsFragment_ViewBinding binding, ProfileDetailsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
