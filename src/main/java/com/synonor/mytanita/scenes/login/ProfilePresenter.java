/*
 * Declares the calls the profile form makes on its presenter: switching the length unit, opening
 * and using the height and birthday pickers, reporting input changes, passing the spinner
 * selections, and saving or skipping the new profile. setSelections passes raw spinner positions,
 * so row 0 means nothing was chosen.
 */
package com.synonor.mytanita.scenes.login;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.synonor.mytanita.common.fragments.ProfileTabFragment;

/**
 * The profile form's logic: its pickers, its checks and the new profile in the older database.
 */
public interface ProfilePresenter extends MvpPresenter<ProfileView> {

    /**
     * The length unit spinner's position (0 is its hint row).
     */
    void onHeightUnitSwitched(int position);

    void setType(ProfileTabFragment.Type type);

    void onSkipClicked();

    /**
     * The spinners' positions (0 is each one's hint row) when the form is sent.
     */
    void setSelections(int sexPosition, int activityLevelPosition, int profileNumberPosition);

    /**
     * Takes only the name; the other values come from the earlier selection and picker calls.
     */
    void saveProfile(String name);

    void onBirthdayClicked();

    void onHeightClicked();

    void onHeightSelected(int position);

    void onInputChanged();

    void onBirthdaySelected(int year, int month, int dayOfMonth);

    /**
     * Whether input was entered that leaving the form would discard.
     */
    boolean isValid();
}
