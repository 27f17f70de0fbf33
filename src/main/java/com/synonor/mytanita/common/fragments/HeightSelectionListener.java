/*
 * Picker callback for the profile form: only a confirmed choice reaches the presenter, while
 * cancel and reset are ignored.
 */
package com.synonor.mytanita.common.fragments;

import com.synonor.mytanita.util.BaseValuePicker;

/**
 * The height picked in the profile form's height picker goes to its presenter.
 */
class HeightSelectionListener implements BaseValuePicker.OnValueSelectListener<String> {

    private final ProfileTabFragment fragment;

    HeightSelectionListener(ProfileTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(String value, int index) {
        // The presenter receives only the position in the picker's list; the displayed string is
        // dropped.
        fragment.getPresenter().onHeightSelected(index);
    }

    @Override
    public void onCancel(String value, int index) {
    }

    @Override
    public void onReset(String value, int index) {
    }
}
