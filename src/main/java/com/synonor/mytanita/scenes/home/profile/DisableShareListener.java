/*
 * On confirmation, the fragment's presenter is told to disableShare.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * "Disable" on the warning that the profile's data is no longer shared.
 */
class DisableShareListener implements DialogHelper.DialogListener {

    private final ProfileDetailsFragment fragment;

    DisableShareListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void actionConfirmed() {
        fragment.getPresenter().disableShare();
    }
}
