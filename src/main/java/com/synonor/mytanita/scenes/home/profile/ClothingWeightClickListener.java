/*
 * Sends a debounced tap to ProfileDetailsFragment.onClick with the tapped view, the same method
 * the tab's other click listeners call.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the clothing weight of the profile tab.
 */
class ClothingWeightClickListener extends DebouncingOnClickListener {

    private final ProfileDetailsFragment target;

    ClothingWeightClickListener(ProfileDetailsFragment_ViewBinding binding, ProfileDetailsFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
