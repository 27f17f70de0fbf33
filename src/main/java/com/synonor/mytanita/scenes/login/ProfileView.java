/*
 * Declares what the profile form's presenter can make its screen do: show the chosen height and
 * birthday, open the height and date pickers, flag each required field or an invalid name, and
 * report whether the profile was added or skipped.
 */
package com.synonor.mytanita.scenes.login;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.util.converters.LengthConverter;

import java.util.HashMap;
import java.util.List;

/**
 * The profile form (ProfileTabFragment) as its presenter sees it.
 */
public interface ProfileView extends MvpView {

    /**
     * The height arrives as a converter, together with the unit to display it in.
     */
    void setHeight(LengthConverter lengthItem, LengthUnit resultKey);

    void setBirthday(String birthday);

    /**
     * currentLength is the position to preselect in heightItems.
     */
    void showHeightPicker(List<LengthConverter> heightItems, int currentLength, LengthUnit resultKey);

    void setProfileNumbers(HashMap<Integer, Integer> numbers);

    void showNameError(ValidationResult result);

    void showProfileNumberRequired();

    void showHeightRequired();

    void showBirthdayRequired();

    void showBirthdayPicker(int year, int month, int day);

    void showSexRequired();

    void showActivityLevelRequired();

    void onProfileAdded();

    void onProfileSkipped();

    void showCreateAccountPrompt();
}
