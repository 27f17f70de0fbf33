/*
 * Hands the entered text, unchanged, to the presenter's onNameEntered.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.common.helpers.DialogHelper;

/**
 * The profile's new name, once the name form passed it.
 */
class NameInputListener implements DialogHelper.TextInputListener {

    private final ProfileDetailsFragment fragment;

    NameInputListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextEntered(String text) {
        fragment.getPresenter().onNameEntered(text);
    }
}
