/*
 * Passes only the picked position to onHeightSelected; the shown string is unused, and cancel and
 * reset do nothing.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.util.BaseValuePicker;

/**
 * The picker of the height: the position picked in its list goes to the presenter.
 */
class HeightListener implements BaseValuePicker.OnValueSelectListener<String> {

    private final ProfileDetailsFragment fragment;

    HeightListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(String value, int index) {
        fragment.getPresenter().onHeightSelected(index);
    }

    @Override
    public void onCancel(String value, int index) {
    }

    @Override
    public void onReset(String value, int index) {
    }
}
