/*
 * Calls deleteProfile on the fragment's presenter once the dialog is confirmed.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * "Yes" to removing the profile.
 */
class ConfirmDeleteListener implements DialogHelper.DialogListener {

    private final ProfileDetailsFragment fragment;

    ConfirmDeleteListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void actionConfirmed() {
        fragment.getPresenter().deleteProfile();
    }
}
