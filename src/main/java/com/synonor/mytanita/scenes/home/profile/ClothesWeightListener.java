/*
 * The shown string is ignored, and cancelling or resetting the picker leaves the profile as it
 * was, since both of those callbacks are empty.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.synonor.mytanita.util.BaseValuePicker;

/**
 * The picker of the clothes weight: the position picked in its list goes to the presenter.
 */
class ClothesWeightListener implements BaseValuePicker.OnValueSelectListener<String> {

    private final ProfileDetailsFragment fragment;

    ClothesWeightListener(ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(String value, int index) {
        fragment.getPresenter().onClothesWeightSelected(index);
    }

    @Override
    public void onCancel(String value, int index) {
    }

    @Override
    public void onReset(String value, int index) {
    }
}
