/*
 * Dialog listener for the account prompt of ProfileTabFragment. It reads the fragment's navigator
 * at click time and calls back into the fragment.
 */
package com.synonor.mytanita.common.fragments;

import com.synonor.mytanita.common.enums.Action;
import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * The user wants an online account for the profile just made: the host opens the registration;
 * "Later" skips it.
 */
class CreateAccountPromptListener implements DialogHelper.DialogListener {

    private final ProfileTabFragment fragment;

    CreateAccountPromptListener(ProfileTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void actionConfirmed() {
        // With no navigator set, confirming has no effect.
        if (fragment.navigator != null) {
            fragment.navigator.onActionSelected(Action.REGISTER_USER);
        }
    }

    @Override
    public void actionCancelled() {
        fragment.onProfileSkipped();
    }
}
