/*
 * Keeps the profile form's state between view callbacks and turns it into a new UserProfile row.
 * The height picker is fed from the injected converter list, and the chosen index, unit, birthday
 * and spinner positions are held in fields. When adding a profile, setType must run before
 * saveProfile, because it computes the free profile numbers that the number check and the save
 * step index into. saveProfile shows every error in one pass and inserts only when all checks
 * pass. isValid only reports whether anything was entered since creation or the last save.
 */
package com.synonor.mytanita.scenes.login.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.ValidationFormat;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.fragments.ProfileTabFragment;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.models.User;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.scenes.login.ProfilePresenter;
import com.synonor.mytanita.scenes.login.ProfileView;
import com.synonor.mytanita.util.converters.LengthConverter;

import org.koin.java.KoinJavaComponent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The profile form over the older database: heights from the app's length converters (90 to 220
 * cm), the birthday, sex, activity level and (when adding) the profile number; a valid form is
 * stored as a new profile.
 */
public class ProfilePresenterImpl extends MvpBasePresenter<ProfileView> implements ProfilePresenter {

    /**
     * Profile numbers a user has (as the scales keep them).
     */
    private static final int PROFILE_NUMBERS = 4;
    /**
     * Height preselected when the picker opens with nothing chosen; each converter's metric value
     * is truncated to int before it is compared.
     */
    private static final int DEFAULT_HEIGHT_CM = 170;
    /**
     * Unit switch positions 1 to 3 map to these units in order.
     */
    private static final LengthUnit[] LENGTH_UNITS = {LengthUnit.LENGTH_UNIT_CM, LengthUnit.LENGTH_UNIT_INCH, LengthUnit.LENGTH_UNIT_FEET_INCH};

    private final ActivityLifecycle repository;
    /**
     * heightIndex and the picker positions index into this injected list.
     */
    private final List<LengthConverter> heights;

    private ProfileTabFragment.Type type = ProfileTabFragment.Type.LOGIN;
    private LengthUnit lengthUnit = LengthUnit.LENGTH_UNIT_CM;
    /**
     * -1 means no height has been chosen yet; saveProfile reports it as required.
     */
    private int heightIndex = -1;
    private Calendar birthday;
    /**
     * This field and the two below are spinner positions where 0 is the hint row, so saveProfile
     * treats any value below 1 as missing.
     */
    private int sexPosition;
    private int activityLevelPosition;
    private int profileNumberPosition;
    /**
     * Free numbers in ascending order; spinner position p (from 1) is read as freeNumbers.get(p -
     * 1).
     */
    private final List<Integer> freeNumbers = new ArrayList<>();
    private boolean inputEntered;

    @SuppressWarnings("unchecked")
    public ProfilePresenterImpl(ActivityLifecycle repository) {
        this.repository = repository;
        this.heights = KoinJavaComponent.get(List.class);
    }

    @Override
    public void onHeightUnitSwitched(int position) {
        // Example: position 2 gives LENGTH_UNIT_INCH, while position 0 or 4 falls back to
        // centimetres.
        lengthUnit = position >= 1 && position <= LENGTH_UNITS.length ? LENGTH_UNITS[position - 1] : LengthUnit.LENGTH_UNIT_CM;
        // The shown height is redrawn in the new unit only once a height has been picked.
        if (heightIndex >= 0) {
            ifViewAttached(view -> view.setHeight(heights.get(heightIndex), lengthUnit));
        }
    }

    @Override
    public void setType(ProfileTabFragment.Type type) {
        this.type = type;
        if (type != ProfileTabFragment.Type.ADD_PROFILE) {
            return;
        }
        // Deleted profiles (deleted not 0) do not hold a number.
        List<Integer> taken = new ArrayList<>();
        for (UserProfile profile : repository.findAll(UserProfile.class)) {
            if (profile.getDeleted() == 0) {
                taken.add(profile.getProfileOrder());
            }
        }
        freeNumbers.clear();
        // Keys are 0-based indexes into freeNumbers. Example: taken numbers {1, 3} give
        // freeNumbers [2, 4] and the map {0 to 2, 1 to 4}.
        HashMap<Integer, Integer> numbers = new HashMap<>();
        for (int number = 1; number <= PROFILE_NUMBERS; number++) {
            if (!taken.contains(number)) {
                numbers.put(freeNumbers.size(), number);
                freeNumbers.add(number);
            }
        }
        ifViewAttached(view -> view.setProfileNumbers(numbers));
    }

    @Override
    public void onSkipClicked() {
        ifViewAttached(ProfileView::onProfileAdded);
    }

    @Override
    public void setSelections(int sexPosition, int activityLevelPosition, int profileNumberPosition) {
        this.sexPosition = sexPosition;
        this.activityLevelPosition = activityLevelPosition;
        this.profileNumberPosition = profileNumberPosition;
    }

    @Override
    public void saveProfile(String name) {
        String trimmed = name.trim();
        // A name that is empty after trimming is REQUIRED; any other name must match the
        // alphanumeric pattern in full.
        ValidationResult nameResult = trimmed.isEmpty() ? ValidationResult.REQUIRED
                : trimmed.matches(ValidationFormat.ALPHANUMERIC.getRegex()) ? ValidationResult.OK : ValidationResult.FORMAT;
        // Only the add mode needs a number. Example: with two free numbers, positions 1 and 2 pass
        // and 0 is missing.
        boolean numberMissing = type == ProfileTabFragment.Type.ADD_PROFILE
                && (profileNumberPosition < 1 || profileNumberPosition > freeNumbers.size());
        ifViewAttached(view -> {
            // The name result is always passed, even when OK; the other fields are only reported
            // when they fail.
            view.showNameError(nameResult);
            if (heightIndex < 0) view.showHeightRequired();
            if (birthday == null) view.showBirthdayRequired();
            if (sexPosition < 1) view.showSexRequired();
            if (activityLevelPosition < 1) view.showActivityLevelRequired();
            if (numberMissing) view.showProfileNumberRequired();
        });
        // These must stay the same checks as in the view block above, or an error could be shown
        // while the save still goes ahead.
        if (nameResult != ValidationResult.OK || heightIndex < 0 || birthday == null || sexPosition < 1
                || activityLevelPosition < 1 || numberMissing) {
            return;
        }

        UserProfile profile = new UserProfile();
        profile.setName(trimmed);
        profile.setHeight(heights.get(heightIndex).getMetricValue());
        profile.setLengthUnit(lengthUnit.getIdentifier());
        // Whole seconds since the epoch, taken from noon on the chosen day.
        profile.setBirthday((int) (birthday.getTimeInMillis() / 1000));
        // Sex and activity level rows follow the hint row: 1 male, 2 female; levels 1 to 4.
        profile.setSex(sexPosition);
        profile.setActivityLevel(activityLevelPosition);
        // In login mode, the number is one past the highest number in use rather than a picked
        // free one.
        profile.setProfileOrder(type == ProfileTabFragment.Type.ADD_PROFILE ? freeNumbers.get(profileNumberPosition - 1) : nextNumber());
        // The new profile becomes active only when there is no current profile yet.
        profile.setActive(repository.getUserManager().getCurrentProfile() == null ? 1 : 0);
        List<User> users = repository.findAll(User.class);
        // Linked to the first stored user, or to id 1 when no user exists.
        profile.setUserId(users.isEmpty() ? 1 : users.get(0).getId());
        repository.insert(profile);
        // Cleared so isValid is false until the next edit.
        inputEntered = false;

        if (type == ProfileTabFragment.Type.ADD_PROFILE) {
            ifViewAttached(ProfileView::onProfileAdded);
        } else {
            ifViewAttached(ProfileView::showCreateAccountPrompt);
        }
    }

    private int nextNumber() {
        // Returns one above the highest order among non-deleted profiles, or 1 when there are
        // none. Example: orders 1 and 3 give 4; the gap at 2 is not filled.
        int number = 1;
        for (UserProfile profile : repository.findAll(UserProfile.class)) {
            if (profile.getDeleted() == 0 && profile.getProfileOrder() >= number) {
                number = profile.getProfileOrder() + 1;
            }
        }
        return number;
    }

    @Override
    public void onBirthdayClicked() {
        Calendar shown = birthday;
        if (shown == null) {
            shown = Calendar.getInstance();
            // With no birthday chosen, the picker opens on the same day 30 years ago.
            shown.add(Calendar.YEAR, -30);
        }
        Calendar day = shown;
        ifViewAttached(view -> view.showBirthdayPicker(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onHeightClicked() {
        int current = heightIndex;
        if (current < 0) {
            // The loop keeps the last matching index; if none matches, the picker opens at
            // position 0.
            for (int i = 0; i < heights.size(); i++) {
                if (heights.get(i).getMetricValue().intValue() == DEFAULT_HEIGHT_CM) {
                    current = i;
                }
            }
        }
        int position = Math.max(current, 0);
        ifViewAttached(view -> view.showHeightPicker(heights, position, lengthUnit));
    }

    @Override
    public void onHeightSelected(int position) {
        // The picker position is used directly as an index into heights.
        heightIndex = position;
        inputEntered = true;
        ifViewAttached(view -> view.setHeight(heights.get(position), lengthUnit));
    }

    @Override
    public void onInputChanged() {
        inputEntered = true;
    }

    @Override
    public void onBirthdaySelected(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing removes the current time fields, and noon is set so the instant falls in the
        // middle of the chosen date rather than at its edge.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 12, 0, 0);
        birthday = calendar;
        inputEntered = true;
        // The displayed text uses the device locale's medium date format.
        String text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
        ifViewAttached(view -> view.setBirthday(text));
    }

    @Override
    public boolean isValid() {
        // This checks only whether input has happened, not whether the fields would pass
        // saveProfile.
        return inputEntered;
    }
}
