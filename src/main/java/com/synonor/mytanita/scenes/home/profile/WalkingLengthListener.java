/*
 * Passes the index picked in the walking-step-length picker to the fragment's presenter. The
 * presenter rebuilds the value list to turn that index back into centimetres.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.util.BaseValuePicker;

/**
 * The picker of the walking step length: the position picked in its list goes to the presenter.
 */
class WalkingLengthListener implements BaseValuePicker.OnValueSelectListener<String> {

    private final ProfileDetailsFragment fragment;

    WalkingLengthListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(String value, int index) {
        // The display string is ignored; only the index is used.
        fragment.getPresenter().onWalkingLengthSelected(index);
    }

    /**
     * Cancel and reset reach no presenter, so the profile stays unchanged.
     */
    @Override
    public void onCancel(String value, int index) {
    }

    @Override
    public void onReset(String value, int index) {
    }
}
