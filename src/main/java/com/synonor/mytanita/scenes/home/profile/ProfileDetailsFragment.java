/*
 * Shows the current profile as text fields, spinners, toggle switches and a list of targets, and
 * sends each user edit to the presenter. The presenter answers through the view callbacks, such as
 * bindProfile, setTargets and the picker methods. Setup must come first: onViewCreated builds the
 * adapters and switch listeners, and only then loads data, because the presenter's callbacks write
 * into them. The fragment shares state across its parts in two ways: one spinner adapter can serve
 * several spinners, and one checked-change listener is detached around programmatic switch changes
 * so they are not echoed back to the presenter. A suppression flag mutes all spinner events while
 * there is no profile.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.adapters.BaseSpinnerAdapter;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.ForgotPasswordForm;
import com.synonor.mytanita.common.helpers.GoogleSignInHelper;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.common.base.BasePicker;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.util.LengthPicker;
import com.synonor.mytanita.util.WeightPicker;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.scenes.edituser.EditUserActivity;
import com.synonor.mytanita.scenes.home.HomeView;
import com.synonor.mytanita.ui.fragments.more.apptour.AppTourActivity;
import com.synonor.mytanita.scenes.home.profile.model.ProfileData;
import com.synonor.mytanita.scenes.privacypolicy.MtpPrivacyPolicyActivity;
import com.synonor.mytanita.scenes.registeruser.RegisterUserActivity;
import com.synonor.mytanita.scenes.targets.TargetsActivity;
import com.synonor.mytanita.scenes.targets.list.TargetAdapter;
import com.synonor.mytanita.scenes.targets.list.TargetItem;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.google.android.gms.fitness.FitnessOptions;
import com.synonor.mytanita.util.converters.LengthConverter;
import com.synonor.mytanita.util.converters.WeightConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * ProfileDetails Fragment.
 */
public class ProfileDetailsFragment extends MvpFragment<ProfileDetailsView, ProfileDetailsPresenter> implements ProfileDetailsView, AdapterView.OnItemSelectedListener {

    /**
     * Set by newInstance, or taken from the hosting activity in onViewCreated. It can stay null;
     * the refresh methods then log a Crashlytics exception instead of calling it.
     */
    private HomeView homeView;
    /**
     * Each adapter also records the last position forwarded to the presenter, and onItemSelected
     * compares against it. weightUnitAdapter backs two spinners and lengthUnitAdapter backs three,
     * so each group shares one recorded position.
     */
    private BaseSpinnerAdapter profileNumberAdapter, profileSexAdapter, activityLevelAdapter, weightUnitAdapter, lengthUnitAdapter;
    private TargetAdapter targetAdapter;
    private boolean suppressSpinnerEvents = false;
    /**
     * Views of the profile layout that the methods below show, hide or fill.
     */
    View tvDeleteProfile;
    View receiveSyncContainer;
    View shareSyncContainer;
    View googleFitHeader;
    View googleFitContainer;
    View emptyTargetContainer;
    View ivRegisterButtonNew;
    TextView tvProfileName;
    TextView tvProfileWeight;
    TextView tvProfileHeight;
    TextView tvProfileBirthDate;
    TextView tvProfileStepsWalking;
    TextView tvProfileStepsRunning;
    TextView tvProfileClothingWeight;
    TextView tvRegisterButtonSubtitle;
    TextView tvLogout;
    Spinner spinnerProfileNumber;
    Spinner spinnerProfileSex;
    Spinner spinnerActivityLevel;
    Spinner spinnerWeightUnit;
    Spinner spinnerLengthUnit;
    Spinner spinnerRunningLengthUnit;
    Spinner spinnerWalkingLengthUnit;
    Spinner spinnerClothesWeightUnit;
    RecyclerView rvTargetList;
    SwitchCompat swSubtractPhoneWeight;
    SwitchCompat swReceiveSync;
    SwitchCompat swShareSync;
    SwitchCompat swGoogleFit;

    /**
     * homeView is assigned straight onto the instance rather than into the fragment arguments. A
     * fragment the system recreates therefore starts with it null, and onViewCreated recovers it
     * only if the activity implements HomeView.
     */
    public static ProfileDetailsFragment newInstance(HomeView homeView) {
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        fragment.homeView = homeView;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_details;
    }

    @Override
    public ProfileDetailsPresenter createPresenter() {
        // The presenter gets the shared repository from AppContainer; all profile reads and writes
        // go through it.
        return new ProfileDetailsPresenter(AppContainer.getRepository());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity mainActivity = getActivity();
        // Covers both the recreated-fragment case and a caller that passed null to newInstance.
        if (homeView == null && mainActivity instanceof HomeView) {
            homeView = (HomeView) mainActivity;
        }
        // Adapters, the target list and switch listeners must exist before loadProfileData, since
        // its presenter calls bind data into them synchronously or later.
        setupViews();
        loadProfileData();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // While this flag is true, every spinner selection is ignored. It is set in the no-profile
        // branch of loadProfileData and cleared when a profile is loaded.
        if (suppressSpinnerEvents) {
            return;
        }

        // Dispatch is by spinner id, and spinners that share an adapter share a case. For example,
        // if weightUnitAdapter holds position 1 and the clothes unit spinner then selects 1,
        // nothing is forwarded, because the main weight spinner already sent that unit.
        switch (parent.getId()) {
            case R.id.spinnerProfileNumber:
                // Forwarding happens only when the position differs from the recorded one. A
                // setSelection from bindProfile with the same index as the recorded position is
                // therefore not sent back to the presenter as a user change.
                if (profileNumberAdapter.getSelectedPosition() != position) {
                    profileNumberAdapter.setSelectedPosition(position);
                    presenter.onProfileNumberSelected(position);
                }
                break;
            case R.id.spinnerProfileSex:
                if (profileSexAdapter.getSelectedPosition() != position) {
                    profileSexAdapter.setSelectedPosition(position);
                    presenter.onSexSelected(position);
                }
                break;
            case R.id.spinnerActivityLevel:
                if (activityLevelAdapter.getSelectedPosition() != position) {
                    activityLevelAdapter.setSelectedPosition(position);
                    presenter.onActivityLevelSelected(position);
                }
                break;
            case R.id.spinnerWeightUnit:
            case R.id.spinnerClothesWeightUnit:
                if (weightUnitAdapter.getSelectedPosition() != position) {
                    weightUnitAdapter.setSelectedPosition(position);
                    presenter.onWeightUnitSelected(position);
                }
                break;
            case R.id.spinnerLengthUnit:
            case R.id.spinnerRunningLengthUnit:
            case R.id.spinnerWalkingLengthUnit:
                if (lengthUnitAdapter.getSelectedPosition() != position) {
                    lengthUnitAdapter.setSelectedPosition(position);
                    presenter.onLengthUnitSelected(position);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // ignore this event
    }

    /**
     * Routes taps by view id. Taps on value fields only inform the presenter, which decides
     * whether to show a picker or dialog through the show methods below. Targets, delete, logout
     * and the two info icons are handled here directly.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlRegisterButton:
                presenter.onRegisterClick();
                break;
            case R.id.tvProfileName:
                presenter.onNameClick();
                break;
            case R.id.tvProfileWeight:
                presenter.onWeightClick();
                break;
            case R.id.tvProfileHeight:
                presenter.onHeightClick();
                break;
            case R.id.tvProfileStepsWalking:
                presenter.onWalkingStepLengthClick();
                break;
            case R.id.tvProfileStepsRunning:
                presenter.onRunningStepLengthClick();
                break;
            case R.id.tvProfileClothingWeight:
                presenter.onClothingWeightClick();
                break;
            case R.id.tvProfileBirthdate:
                presenter.onBirthDateClick();
                break;
            case R.id.llAddTarget:
                openTargets();
                break;
            case R.id.tvDeleteProfile:
                showDeleteConfirmation();
                break;
            case R.id.llLogout:
                // Logout is delegated to the home view, which also owns login state.
                homeView.onLogoutClicked();
                break;
            case R.id.ivReceiveInfo:
            case R.id.ivShareInfo:
                openAppTour();
                break;
        }
    }

    /**
     * Reloads this screen's data first, then asks the home view to refresh its profile list and
     * its tabs.
     */
    @Override
    public void reloadAll() {
        loadProfileData();
        refreshHomeView();
        refreshHome();
    }

    /**
     * Does nothing until the presenter exists. With a profile, it clears the suppression flag and
     * starts four loads, each of which answers through the view callbacks. Without one, it mutes
     * the spinners, shows a message and lets the home view react.
     */
    public void loadProfileData() {
        if (presenter == null) {
            return;
        }
        if (presenter.getProfile() != null) {
            suppressSpinnerEvents = false;
            presenter.loadProfile();
            presenter.loadTargets();
            presenter.loadRegistrationState();
            presenter.loadSyncState();
        } else {
            suppressSpinnerEvents = true;
            showMessage(getString(R.string.no_profile_data));
            if (homeView != null) {
                homeView.onNoProfileData();
            } else {
                Crashlytics.logException(new Exception("Home view is null"));
            }
        }
    }

    /**
     * Fills the profile-number spinner from two parallel arrays, then selects currentSelection.
     * The selection is applied last so the index refers to the newly set items.
     */
    @Override
    public void setProfileNumbers(String[] profileNumbers, String[] profileLabels, int currentSelection) {
        profileNumberAdapter.setItems(Arrays.asList(profileNumbers));
        profileNumberAdapter.replaceItems(profileLabels);
        spinnerProfileNumber.setSelection(currentSelection);
    }

    /**
     * Copies the prepared display strings into the text fields. The one length-unit position goes
     * to all three length spinners and the one weight-unit position to both weight spinners,
     * matching their shared adapters. The switches are set silently so the presenter is not told
     * about values it just supplied.
     */
    @Override
    public void bindProfile(ProfileData profileData) {
        tvProfileName.setText(profileData.getName());
        tvProfileWeight.setText(profileData.getWeight());
        tvProfileHeight.setText(profileData.getHeight());
        tvProfileBirthDate.setText(profileData.getBirthDate());
        tvProfileStepsWalking.setText(profileData.getWalkingStepLength());
        tvProfileStepsRunning.setText(profileData.getRunningStepLength());
        tvProfileClothingWeight.setText(profileData.getClothingWeight());
        spinnerProfileSex.setSelection(profileData.getSexPosition());
        spinnerWeightUnit.setSelection(profileData.getWeightUnitPosition());
        spinnerLengthUnit.setSelection(profileData.getLengthUnitPosition());
        spinnerRunningLengthUnit.setSelection(profileData.getLengthUnitPosition());
        spinnerWalkingLengthUnit.setSelection(profileData.getLengthUnitPosition());
        spinnerActivityLevel.setSelection(profileData.getActivityLevelPosition());
        spinnerClothesWeightUnit.setSelection(profileData.getWeightUnitPosition());
        setSubtractPhoneWeightCheckedSilently(profileData.isSubtractPhoneWeight());
        setReceiveSyncCheckedSilently(profileData.isReceiveSync());
        setShareSyncCheckedSilently(profileData.isShareSync());
        setGoogleFitCheckedSilently(profileData.isGoogleFit());
    }

    @Override
    public void showShareWarning() {
        // Passes null for the first button text and attaches DisableShareListener, which keeps a
        // reference to this fragment, to the disable button.
        DialogHelper.showAlert(getContext(), getString(R.string.title_synonor_pro), getString(R.string.mtp_stop_share_warning),
                null, getString(R.string.disable), new DisableShareListener(this));
    }

    @Override
    public void showHeightPicker(List<LengthConverter> items, int currentPos, LengthUnit currentUnit) {
        // Every picker method follows the same steps: build the picker from the presenter's items,
        // set a title, attach a listener bound to this fragment, and open it at the given position
        // and unit.
        BasePicker<LengthConverter, LengthUnit> picker = new LengthPicker(getContext(), items);
        picker.setTitle(getString(R.string.tab_profile_height));
        picker.setValuePickerListener(new HeightListener(this));
        picker.show(currentPos, currentUnit);
    }

    @Override
    public void showWeightPicker(List<WeightConverter> items, int currentPos, WeightUnit currentUnit) {
        BasePicker<WeightConverter, WeightUnit> picker = new WeightPicker(getContext(), items);
        picker.setTitle(getString(R.string.tab_profile_weight));
        picker.setValuePickerListener(new WeightListener(this));
        picker.show(currentPos, currentUnit);
    }

    @Override
    public void showClothesWeightPicker(List<WeightConverter> items, int currentPos, WeightUnit currentUnit) {
        BasePicker<WeightConverter, WeightUnit> picker = new WeightPicker(getContext(), items);
        picker.setTitle(getString(R.string.clothes_weight_while_measuring));
        // Only the clothes weight picker sets a precision of one decimal; the other pickers keep
        // the picker's default.
        picker.setPrecision(1);
        picker.setValuePickerListener(new ClothesWeightListener(this));
        picker.show(currentPos, currentUnit);
    }

    @Override
    public void showRunningLengthPicker(List<LengthConverter> items, int currentPos, LengthUnit currentUnit) {
        BasePicker<LengthConverter, LengthUnit> picker = new LengthPicker(getContext(), items);
        picker.setTitle(getString(R.string.tab_profile_steps_length_running));
        picker.setValuePickerListener(new RunningLengthListener(this));
        picker.show(currentPos, currentUnit);
    }

    @Override
    public void showWalkingLengthPicker(List<LengthConverter> items, int currentPos, LengthUnit currentUnit) {
        BasePicker<LengthConverter, LengthUnit> picker = new LengthPicker(getContext(), items);
        picker.setTitle(getString(R.string.tab_profile_steps_length_walking));
        picker.setValuePickerListener(new WalkingLengthListener(this));
        picker.show(currentPos, currentUnit);
    }

    @Override
    public void showNameInput(String previousName, ForgotPasswordForm form) {
        // The form from the presenter is passed on to the text input dialog, and NameInputListener
        // receives the entered name.
        DialogHelper.showTextInput(getContext(), getString(R.string.tab_profile_name), previousName, form, new NameInputListener(this));
    }

    @Override
    public void setBirthDateText(String birthDate) {
        tvProfileBirthDate.setText(birthDate);
    }

    @Override
    public void showBirthDatePicker(int year, int month, int day) {
        // The presenter itself is the date-set callback, so the chosen date goes straight to it.
        DatePickerDialog alertDialog = DatePickerDialog.newInstance(presenter, year, month, day);
        Calendar minDate = Calendar.getInstance();
        // Sets year 1910 and day-of-year 1 on the current time, so the earliest selectable day is
        // 1 January 1910. The latest is the moment the dialog opens, which rules out future birth
        // dates.
        minDate.set(Calendar.YEAR, 1910);
        minDate.set(Calendar.DAY_OF_YEAR, 1);
        alertDialog.setMinDate(minDate);
        alertDialog.setMaxDate(Calendar.getInstance());
        alertDialog.vibrate(false);
        alertDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void setTargets(List<TargetItem> items) {
        // A non-empty result hides the empty placeholder; showEmptyTargets below does the reverse
        // and clears the list.
        emptyTargetContainer.setVisibility(View.GONE);
        targetAdapter.setItems(items);
    }

    @Override
    public void showEmptyTargets() {
        targetAdapter.clear();
        emptyTargetContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLogoutLabel(boolean loggedIn) {
        // The same row serves both actions; only its label changes with the login state.
        tvLogout.setText(loggedIn ? R.string.profile_logout_user : R.string.profile_login_user);
    }

    @Override
    public void setRegisteredState(boolean isRegistered) {
        // Logs the state to Analytics before updating the register row. The "new" marker shows
        // only while the user is not registered.
        Analytics.getInstance().log("Registered user: " + isRegistered);
        tvRegisterButtonSubtitle.setText(isRegistered ? R.string.action_edit_user : R.string.user_info_sync_data);
        ivRegisterButtonNew.setVisibility(isRegistered ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSyncContainersVisible(boolean isVisible) {
        receiveSyncContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        shareSyncContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReceiveSyncChecked(boolean isSet) {
        ViewUtils.setChecked(swReceiveSync, isSet);
    }

    @Override
    public void refreshHome() {
        if (homeView != null) {
            homeView.refreshTabs();
        } else {
            Crashlytics.logException(new Exception("Home view is null"));
        }
    }

    @Override
    public void refreshHomeView() {
        if (homeView != null) {
            homeView.refreshProfiles();
        } else {
            Crashlytics.logException(new Exception("Home view is null"));
        }
    }

    @Override
    public void setGoogleFitVisible(boolean isVisible) {
        // The Google Fit rows and the delete-profile link are mutually exclusive: when Fit is
        // visible, deletion is hidden, and the other way round.
        googleFitHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        googleFitContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvDeleteProfile.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setShareSyncCheckedSilently(boolean isChecked) {
        // Detaching the listener first keeps setChecked from calling the presenter. The same
        // shared listener is reattached afterwards, so later user taps are still forwarded.
        swShareSync.setOnCheckedChangeListener(null);
        swShareSync.setChecked(isChecked);
        swShareSync.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setReceiveSyncCheckedSilently(boolean isChecked) {
        swReceiveSync.setOnCheckedChangeListener(null);
        swReceiveSync.setChecked(isChecked);
        swReceiveSync.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Always asks for the empty entry at the top. The profile-number spinner is the only one built
     * directly with createPickerAdapter and without it.
     */
    private BaseSpinnerAdapter createSpinnerAdapter(Spinner spinner, List<String> displayList, boolean isBold) {
        return createPickerAdapter(spinner, displayList, true, isBold);
    }

    private BaseSpinnerAdapter createPickerAdapter(Spinner spinner, List<String> displayList, boolean addEmptyPickerStringOnTheTop, boolean isBold) {
        BaseSpinnerAdapter adapter = new BaseSpinnerAdapter(getContext(), BaseSpinnerAdapter.SpinnerType.PROFILE_PICKER,
                displayList, addEmptyPickerStringOnTheTop);
        adapter.setUseBoldTypeface(isBold);
        // Registering this fragment as the selection listener is what routes the spinner into
        // onItemSelected.
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        return adapter;
    }

    @Override
    public void openRegisterUser() {
        Intent intent = new Intent(getContext(), RegisterUserActivity.class);
        // The activity's startActivityForResult is used, so request code 6, like codes 2, 5 and 10
        // below, is delivered to the activity's onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 6);
    }

    public void openAppTour() {
        Intent intent = new Intent(getContext(), AppTourActivity.class);
        // Opens the app tour with type 0 and start position 8, without waiting for a result.
        intent.putExtra("type", 0);
        intent.putExtra("startPosition", 8);
        startActivity(intent);
    }

    public void openTargets() {
        Intent intent = new Intent(getContext(), TargetsActivity.class);
        getActivity().startActivityForResult(intent, 2);
    }

    @Override
    public void openEditUser() {
        Intent intent = new Intent(getContext(), EditUserActivity.class);
        getActivity().startActivityForResult(intent, 5);
    }

    @Override
    public void openPrivacyPolicy(int type) {
        Intent intent = new Intent(getContext(), MtpPrivacyPolicyActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivityForResult(intent, 10);
        // The transition override is applied right after the start call so it affects this
        // activity launch.
        getActivity().overridePendingTransition(R.anim.bottom_in_fast, R.anim.mu_no_anim);
    }

    public void showDeleteConfirmation() {
        // The "no" and "yes" labels are passed in that order, and ConfirmDeleteListener handles
        // the answer.
        DialogHelper.showConfirmation(getContext(), getString(R.string.manage_profiles_confirm_removing_profile),
                getString(R.string.alert_dialog_no), getString(R.string.alert_dialog_yes),
                new ConfirmDeleteListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9 is the request code of the Google Fit permission request
        if (requestCode == 9) {
            // Any result other than RESULT_OK, including a cancelled dialog, leaves Google Fit
            // off.
            boolean isGoogleFitOn = resultCode == Activity.RESULT_OK;
            // The switch is first set to match the outcome without firing the listener.
            // handleGoogleFitToggle then either disables Fit in the presenter or checks
            // permissions again and enables it once they are held.
            setGoogleFitCheckedSilently(isGoogleFitOn);
            handleGoogleFitToggle(isGoogleFitOn);
        }
        // Results with other request codes pass through unchanged to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setGoogleFitCheckedSilently(boolean isGoogleFitOn) {
        swGoogleFit.setOnCheckedChangeListener(null);
        swGoogleFit.setChecked(isGoogleFitOn);
        swGoogleFit.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void setSubtractPhoneWeightCheckedSilently(boolean isChecked) {
        swSubtractPhoneWeight.setOnCheckedChangeListener(null);
        swSubtractPhoneWeight.setChecked(isChecked);
        swSubtractPhoneWeight.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void setupViews() {
        // The target adapter is created before RecyclerViewUtils.setup, so setTargets and
        // showEmptyTargets always find it.
        targetAdapter = new TargetAdapter();
        RecyclerViewUtils.setup(rvTargetList, targetAdapter);
        setupSpinners();
        // Listeners are attached only after the layout's initial checked states exist, so those
        // states are not reported to the presenter.
        swReceiveSync.setOnCheckedChangeListener(checkedChangeListener);
        swShareSync.setOnCheckedChangeListener(checkedChangeListener);
        swSubtractPhoneWeight.setOnCheckedChangeListener(checkedChangeListener);
        swGoogleFit.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void setupSpinners() {
        // The profile-number adapter starts empty and bold; setProfileNumbers fills it later.
        profileNumberAdapter = createPickerAdapter(spinnerProfileNumber, new ArrayList<>(), false, true);
        profileSexAdapter = createSpinnerAdapter(spinnerProfileSex, Arrays.asList(getResources().getStringArray(R.array.TabProfileSex)), false);
        activityLevelAdapter = createSpinnerAdapter(spinnerActivityLevel, Arrays.asList(getResources().getStringArray(R.array.TabProfileActivityLevel)), false);
        weightUnitAdapter = createSpinnerAdapter(spinnerWeightUnit, Arrays.asList(getResources().getStringArray(R.array.TabProfileWeightUnit)), true);
        lengthUnitAdapter = createSpinnerAdapter(spinnerLengthUnit, Arrays.asList(getResources().getStringArray(R.array.ProfileLengthUnit)), true);
        // The extra unit spinners reuse an existing adapter, so they do not go through
        // createSpinnerAdapter and need the selection listener attached here.
        spinnerRunningLengthUnit.setAdapter(lengthUnitAdapter);
        spinnerRunningLengthUnit.setOnItemSelectedListener(this);
        spinnerWalkingLengthUnit.setAdapter(lengthUnitAdapter);
        spinnerWalkingLengthUnit.setOnItemSelectedListener(this);
        spinnerClothesWeightUnit.setAdapter(weightUnitAdapter);
        spinnerClothesWeightUnit.setOnItemSelectedListener(this);
    }


    /**
     * One listener serves all four switches and is dispatched by switch id. The silent setters
     * detach and reattach this same instance.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = (button, isChecked) -> {
        switch (button.getId()) {
            case R.id.swReceiveSync:
                presenter.setReceiveSync(isChecked);
                break;
            case R.id.swShareSync:
                presenter.setShareSync(isChecked);
                break;
            case R.id.swSubtractPhoneWeight:
                presenter.setSubtractPhoneWeight(isChecked);
                break;
            case R.id.swGoogleFit:
                // Only the Google Fit switch is logged to Analytics before it is handled.
                Analytics.getInstance().log("Google fit check: " + isChecked);
                handleGoogleFitToggle(isChecked);
                break;
        }
    };

    /**
     * Turning Fit on first checks whether the last signed-in Google account holds the required
     * fitness permissions. If it does not, permission is requested with request code 9 on this
     * fragment, and the result comes back through onActivityResult above. In that case the
     * presenter is told nothing yet, even though the switch already shows on. Turning Fit off
     * disables it at once, without any permission check.
     */
    public void handleGoogleFitToggle(boolean isChecked) {
        if (isChecked) {
            FitnessOptions account = GoogleSignInHelper.getInstance().getAccount();
            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getContext()), account)) {
                GoogleSignIn.requestPermissions(this, 9, GoogleSignIn.getLastSignedInAccount(getContext()),
                        account);
            } else {
                presenter.setGoogleFitEnabled(true);
            }
        } else {
            presenter.setGoogleFitEnabled(false);
        }
    }
}
