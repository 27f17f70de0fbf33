/*
 * Passes the index picked in the running-step-length picker to the fragment's presenter. The
 * presenter rebuilds the value list to turn that index back into centimetres.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.util.BaseValuePicker;

/**
 * The picker of the running step length: the position picked in its list goes to the presenter.
 */
class RunningLengthListener implements BaseValuePicker.OnValueSelectListener<String> {

    private final ProfileDetailsFragment fragment;

    RunningLengthListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(String value, int index) {
        // The display string is ignored; only the index is used.
        fragment.getPresenter().onRunningLengthSelected(index);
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
