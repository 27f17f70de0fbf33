/*
 * Declares what the profile presenter can ask of its screen: bind values, show pickers and
 * dialogs, set switch and container states, and navigate. Each picker call passes the value list,
 * the index to preselect and the unit to show the values in.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ForgotPasswordForm;
import com.synonor.mytanita.scenes.home.profile.model.ProfileData;
import com.synonor.mytanita.scenes.targets.list.TargetItem;
import com.synonor.mytanita.util.converters.LengthConverter;
import com.synonor.mytanita.util.converters.WeightConverter;

import java.util.List;

/**
 * The profile tab: the current profile's data, its targets, the account and data-sharing state,
 * and the pickers and dialogs that edit them.
 */
public interface ProfileDetailsView extends MvpView {

    void reloadAll();

    /**
     * The two arrays are parallel, with one entry per profile, and currentSelection is an index
     * into both.
     */
    void setProfileNumbers(String[] profileNumbers, String[] profileLabels, int currentSelection);

    void bindProfile(ProfileData profileData);

    void showShareWarning();

    /**
     * currentPos is an index into items; the presenter clamps it into range before calling.
     */
    void showHeightPicker(List<LengthConverter> items, int currentPos, LengthUnit currentUnit);

    void showWeightPicker(List<WeightConverter> items, int currentPos, WeightUnit currentUnit);

    void showClothesWeightPicker(List<WeightConverter> items, int currentPos, WeightUnit currentUnit);

    void showRunningLengthPicker(List<LengthConverter> items, int currentPos, LengthUnit currentUnit);

    void showWalkingLengthPicker(List<LengthConverter> items, int currentPos, LengthUnit currentUnit);

    void showNameInput(String previousName, ForgotPasswordForm form);

    void setBirthDateText(String birthDate);

    void showBirthDatePicker(int year, int month, int day);

    void setTargets(List<TargetItem> items);

    void showEmptyTargets();

    void setLogoutLabel(boolean loggedIn);

    void setRegisteredState(boolean isRegistered);

    void setSyncContainersVisible(boolean isVisible);

    void setReceiveSyncChecked(boolean isSet);

    void refreshHome();

    void refreshHomeView();

    void setGoogleFitVisible(boolean isVisible);

    /**
     * The presenter uses the silent setters to put a switch back after a tap, before a policy or
     * warning is shown.
     */
    void setShareSyncCheckedSilently(boolean isChecked);

    void setReceiveSyncCheckedSilently(boolean isChecked);

    void openRegisterUser();

    void openEditUser();

    /**
     * The presenter passes 2 for receiving and 3 for sharing.
     */
    void openPrivacyPolicy(int type);
}
