/*
 * Profile form that collects a name, a height with a length unit, a birthday, sex, an activity
 * level and, when adding a profile, a profile number. It hands each user action to a
 * ProfilePresenter, which answers through the ProfileView methods to fill fields, open pickers and
 * show errors. onViewCreated picks the mode from the host activity and wires the listeners and
 * spinners. onActivityCreated relies on that mode to set the button text, show or animate rows and
 * pass the mode to the presenter. The view fields are package-private because
 * ProfileTabFragment_ViewBinding fills them. Saving sends the spinner positions first, then the
 * name.
 */
package com.synonor.mytanita.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.adapters.BaseSpinnerAdapter;
import com.synonor.mytanita.common.enums.Action;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.scenes.addprofile.AddUserProfileActivity;
import com.synonor.mytanita.scenes.login.presenter.ProfilePresenterImpl;
import com.synonor.mytanita.scenes.login.listeners.ActionListener;
import com.synonor.mytanita.scenes.login.ProfilePresenter;
import com.synonor.mytanita.scenes.login.ProfileView;
import com.synonor.mytanita.util.LengthPicker;
import com.synonor.mytanita.util.converters.LengthConverter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ProfileTabFragment extends MvpFragment<ProfileView, ProfilePresenter> implements ProfileView, TextWatcher,
                                                                                              View.OnClickListener,
                                                                                              DatePickerDialog.OnDateSetListener {

  /**
   * Form mode: LOGIN fades the fields in, and ADD_PROFILE shows the profile-number row; the
   * presenter also receives it.
   */
  public enum Type {
    LOGIN, ADD_PROFILE
  }

  Spinner spinnerProfileNumber;

  LinearLayout profileLayoutOrder;
  EditText editTextName;
  EditText editTextHeight;
  Spinner spinnerLengthUnit;
  LinearLayout profileLayoutHeight;
  LinearLayout profileLayoutName;
  LinearLayout profileLayoutBirthday;
  LinearLayout profileLayoutSex;
  LinearLayout profileLayoutActivityLevel;
  EditText editTextBirthday;
  Spinner spinnerSex;
  Spinner spinnerActivityLevel;
  View footer;

  TextView bottomActionButton;

  /**
   * Filled only in LOGIN mode by setupAnimatedLayouts; the list order sets the fade-in order, and
   * onDetach releases it.
   */
  private List<View> animatedLayouts;

  private Type type;

  /**
   * Receives the DASHBOARD action from onProfileAdded; it is set through setNavigator or taken
   * from the host activity, and cleared in onDetach.
   */
  ActionListener navigator;

  /**
   * While false, length-unit selections are not forwarded to the presenter; it turns true at the
   * end of setupLengthUnitSpinner.
   */
  boolean lengthUnitInitialized;

  private void setupLengthUnitSpinner(Context context) {

    String[] spinnerItems = getResources().getStringArray(R.array.ProfileLengthUnit);
    final BaseSpinnerAdapter spinnerAdapter = new BaseSpinnerAdapter(context, Arrays.asList(spinnerItems));
    spinnerLengthUnit.setAdapter(spinnerAdapter);
    spinnerLengthUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Keeps the adapter's selectedPosition in step with the spinner so the chosen drop-down
        // row is drawn bold.
        spinnerAdapter.setSelectedPosition(position);
        // The closed view is cast to TextView and bolded; the selected view can be null, so it is
        // checked first.
        if (view != null) ((TextView) view).setTypeface(ViewUtils.getBoldTypeface(view.getContext()));
        if (!lengthUnitInitialized) return;

        // The position indexes the ProfileLengthUnit array, with the hint row counted at 0.
        presenter.onHeightUnitSwitched(position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    lengthUnitInitialized = true;
    // Row 0 is the adapter's disabled hint, so index 1 preselects the first real unit.
    spinnerLengthUnit.setSelection(1);
  }

  private void setupAnimatedLayouts() {
    animatedLayouts = new ArrayList<>();
    animatedLayouts.add(profileLayoutName);
    animatedLayouts.add(profileLayoutHeight);
    animatedLayouts.add(profileLayoutBirthday);
    animatedLayouts.add(profileLayoutSex);
    animatedLayouts.add(profileLayoutActivityLevel);
    animatedLayouts.add(footer);
    // The fields start fully transparent until animateLayoutsIn fades them in.
    hideLayouts();
  }

  private void setupSexSpinner(Context context) {
    String[] spinnerItems = context.getResources().getStringArray(R.array.ProfileSex);
    final BaseSpinnerAdapter spinnerAdapter = new BaseSpinnerAdapter(context, Arrays.asList(spinnerItems));
    spinnerSex.setAdapter(spinnerAdapter);
    spinnerSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerAdapter.setSelectedPosition(position);
        if (view != null) ((TextView) view).setTypeface(ViewUtils.getBoldTypeface(view.getContext()));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void setupActivityLevelSpinner(Context context) {
    String[] spinnerItems = context.getResources().getStringArray(R.array.ProfileActivityLevel);
    final BaseSpinnerAdapter spinnerAdapter = new BaseSpinnerAdapter(context, Arrays.asList(spinnerItems));
    spinnerActivityLevel.setAdapter(spinnerAdapter);
    spinnerActivityLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerAdapter.setSelectedPosition(position);
        if (view != null) ((TextView) view).setTypeface(ViewUtils.getBoldTypeface(view.getContext()));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Only clears focus from whichever view holds it; the root click handler calls
   * ViewUtils.hideKeyboard instead.
   */
  private void hideKeyboard() {
    View currentFocus = getActivity().getCurrentFocus();
    if (currentFocus != null) {
      currentFocus.clearFocus();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_profile_tab;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = getActivity();
    // A navigator set earlier through setNavigator takes precedence over the host activity.
    if (navigator == null && activity instanceof ActionListener) {
      navigator = (ActionListener) activity;
    }

    // The mode must be set here, because onActivityCreated() switches on it and passes it to the presenter.
    if (activity instanceof AddUserProfileActivity) {
      type = Type.ADD_PROFILE;
    } else {
      type = Type.LOGIN;
    }
    // Tapping empty space in the form hides the keyboard for the focused view.
    view.setOnClickListener(v -> ViewUtils.hideKeyboard(getActivity().getCurrentFocus()));

    // Only the name is typed. Height and birthday are filled through clicks that open pickers, so
    // they get click listeners instead of the text watcher.
    editTextName.addTextChangedListener(this);
    editTextHeight.setOnClickListener(this);
    editTextBirthday.setOnClickListener(this);

    Context context = getContext();
    // All three spinners use the two-argument adapter, so row 0 of each is a hint.
    setupLengthUnitSpinner(context);
    setupSexSpinner(context);
    setupActivityLevelSpinner(context);

    bottomActionButton.setOnClickListener(this);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    switch (type) {
      case LOGIN: {
        bottomActionButton.setText(R.string.profile_save_profile);
        // Must run before animateLayoutsIn, because it fills the list the animation walks and sets
        // every field's alpha to 0.
        setupAnimatedLayouts();
        animateLayoutsIn();
      }
      break;
      case ADD_PROFILE: {
        bottomActionButton.setText(R.string.profile_add_profile);
        // The profile-number row is made visible only in this mode.
        profileLayoutOrder.setVisibility(View.VISIBLE);
      }
      break;
    }

    // Runs after the views are set up for the mode, so the presenter gets the same mode the screen
    // shows.
    presenter.setType(type);
  }

  @Override public void onDetach() {
    // Drops the host reference and the animated views, so the fragment keeps nothing from the
    // detached activity.
    navigator = null;
    if (animatedLayouts != null) {
      animatedLayouts.clear();
      animatedLayouts = null;
    }
    super.onDetach();
  }

  public void setNavigator(ActionListener navigator) {
    this.navigator = navigator;
  }

  @Override public ProfilePresenter createPresenter() {
    // The presenter gets its profile repository from AppContainer.
    return new ProfilePresenterImpl(AppContainer.getProfileRepository());
  }

  @Override public void setHeight(LengthConverter lengthItem, LengthUnit resultKey) {
    // ViewUtils formats the length item for the unit passed as resultKey.
    String height = ViewUtils.formatLength(getContext(), lengthItem, resultKey);
    editTextHeight.setText(height);
  }

  @Override public void setBirthday(String birthday) {
    editTextBirthday.setText(birthday);
    editTextBirthday.setError(null);
  }

  @Override public void showHeightPicker(List<LengthConverter> heightItems, int currentLength, LengthUnit resultKey) {
    LengthPicker heightPicker = new LengthPicker(getContext(), heightItems);
    heightPicker.setTitle(getString(R.string.profile_your_height));
    heightPicker.setValuePickerListener(new HeightSelectionListener(this));
    heightPicker.show(currentLength, resultKey);
  }

  @Override public void setProfileNumbers(HashMap<Integer, Integer> numbers) {
    String tab = getString(R.string.tab_profile_title);
    // One extra slot puts the title at index 0 as the hint row, and entry i + 1 is the title
    // followed by the value under key i. Keys are read as 0 to size - 1: with {0=1, 1=2} and the
    // title Profile, the rows are Profile, Profile 1 and Profile 2, while a missing key prints as
    // null.
    String[] spinnerItems = new String[numbers.size() + 1];
    spinnerItems[0] = getString(R.string.tab_profile_title);
    for (int i = 0; i < numbers.size(); i++) {
      spinnerItems[i + 1] = tab + " " + numbers.get(i);
    }
    final BaseSpinnerAdapter spinnerAdapter = new BaseSpinnerAdapter(getContext(), Arrays.asList(spinnerItems));
    spinnerProfileNumber.setAdapter(spinnerAdapter);
    spinnerProfileNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerAdapter.setSelectedPosition(position);
        if (view != null) ((TextView) view).setTypeface(ViewUtils.getBoldTypeface(view.getContext()));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  @Override public void showNameError(ValidationResult result) {
    // Only REQUIRED and FORMAT set a message; any other result leaves the current error as it is.
    switch (result) {
      case REQUIRED:
        editTextName.setError(getString(R.string.edittext_field_is_required));
        break;
      case FORMAT:
        editTextName.setError(getString(R.string.alphanumeric_format_error));
        break;
    }
  }

  @Override public void showProfileNumberRequired() {
    // getSelectedView can be null before the spinner is laid out, and then no error is shown;
    // otherwise the error goes on the visible row's text.
    TextView errorText = (TextView) spinnerProfileNumber.getSelectedView();
    if (errorText != null) errorText.setError(getString(R.string.edittext_field_is_required));
  }

  @Override public void showHeightRequired() {
    editTextHeight.setError(getString(R.string.edittext_field_is_required));
  }

  @Override public void showBirthdayRequired() {
    editTextBirthday.setError(getString(R.string.edittext_field_is_required));
  }

  @Override public void showBirthdayPicker(int year, int month, int day) {
    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
    Calendar birthdayLimit = Calendar.getInstance();
    // The earliest allowed birthday is 1 January 1910 at the current time of day, and the latest
    // is now.
    birthdayLimit.set(Calendar.YEAR, 1910);
    birthdayLimit.set(Calendar.DAY_OF_YEAR, 1);
    datePickerDialog.setMinDate(birthdayLimit);
    datePickerDialog.setMaxDate(Calendar.getInstance());
    datePickerDialog.vibrate(false);
    datePickerDialog.show(getParentFragmentManager(), "Datepickerdialog");
  }

  @Override public void showSexRequired() {
    TextView errorText = (TextView) spinnerSex.getSelectedView();
    if (errorText != null) errorText.setError(getString(R.string.edittext_field_is_required));
  }

  @Override public void showActivityLevelRequired() {
    TextView errorText = (TextView) spinnerActivityLevel.getSelectedView();
    if (errorText != null) errorText.setError(getString(R.string.edittext_field_is_required));
  }

  @Override public void onProfileAdded() {
    // Logs the event before asking the navigator for the DASHBOARD action.
    Analytics.getTracker().trackEvent("Profile added");
    navigator.onActionSelected(Action.DASHBOARD);
  }

  @Override public void onProfileSkipped() {
    // The view only relays the skip back to the presenter.
    presenter.onSkipClicked();
  }

  @Override public void showCreateAccountPrompt() {
    DialogHelper.showConfirmDialog(
      getContext(), getString(R.string.create_account_online_prompt),
      getString(R.string.create_account_later),
      getString(R.string.create_account_sure),
      new CreateAccountPromptListener(this)
    );
  }

  @Override public void afterTextChanged(Editable s) {

  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every edit of the name field, the only field with this watcher, asks the presenter to
    // re-check the input.
    presenter.onInputChanged();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bottomActionButton:
        hideKeyboard();
        // Selections are handed over before saveProfile is called with the name. The positions are
        // raw, so 0 is each spinner's hint row.
        presenter.setSelections(spinnerSex.getSelectedItemPosition(), spinnerActivityLevel.getSelectedItemPosition(), spinnerProfileNumber.getSelectedItemPosition());
        presenter.saveProfile(editTextName.getText().toString());
        break;

      case R.id.editTextBirthday:
        hideKeyboard();
        presenter.onBirthdayClicked();
        break;

      case R.id.editTextHeight:
        hideKeyboard();
        presenter.onHeightClicked();
        break;
    }
  }

  @Override public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    // The date parts are passed on unchanged, and then onInputChanged runs just as it does for a
    // name edit.
    presenter.onBirthdaySelected(year, month, dayOfMonth);
    presenter.onInputChanged();
  }

  public boolean isInputValid() {
    // Validity is decided entirely by the presenter.
    return presenter.isValid();
  }

  /* ANIMATIONS */
  private void hideLayouts() {
    for (View v : animatedLayouts) {
      v.setAlpha(0.0f);
    }
  }

  private void animateLayoutsIn() {
    // The first field starts fading after 2500 ms and each next one 100 ms later, each over 500
    // ms. For the six views, the name starts at 2500 ms and the footer at 3000 ms, finishing at
    // 3500 ms.
    long delay = 2500L;
    for (View v : animatedLayouts) {
      v.animate().alpha(1.0f).setDuration(500).setStartDelay(delay);
      delay += 100L;
    }
  }
}
