/*
 * Callbacks the presenter uses to show the scale, the profile names and the selected tab page.
 */
package com.synonor.mytanita.scenes.newmeasurement;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.StaticDevice;

import java.util.List;

/**
 * The new-measurement screen of one scale: its profiles and its pages.
 */
public interface NewMeasurementView extends MvpView {

    void showDevice(StaticDevice staticDevice);

    /**
     * defaultProfile is an index into profiles.
     */
    void showProfiles(List<String> profiles, int defaultProfile);

    void selectPage(int position);
}
