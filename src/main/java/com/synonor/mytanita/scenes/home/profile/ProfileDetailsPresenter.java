/*
 * Loads the current profile from the local database into a ProfileData for the view, and writes
 * every edit made on the tab straight back. loadProfile must run first, because it fills the
 * profile and profiles fields that the click and selection handlers read. Each edit sets one
 * field, then calls save, which clears the synced flag before updating the row, then asks the view
 * to reload or refresh. Each picker's fixed value list is built the same way when it opens and
 * when a value is picked, so a picked index maps back to the value that was shown. Switching
 * profiles, deleting and sync changes also rewrite the active or sync-status fields.
 */
package com.synonor.mytanita.scenes.home.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.ValidationFormat;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.ForgotPasswordForm;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.data.PrefsStorage;
import com.synonor.mytanita.models.Target;
import com.synonor.mytanita.models.User;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.scenes.home.profile.model.ProfileData;
import com.synonor.mytanita.scenes.targets.list.TargetItem;
import com.synonor.mytanita.util.converters.LengthConverter;
import com.synonor.mytanita.util.converters.WeightConverter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The profile tab over the older database: shows the current profile and saves each edit to it
 * at once (marked for the next sync). The spinners' positions are those of their string arrays
 * (R.array.TabProfileSex, TabProfileActivityLevel, TabProfileWeightUnit, ProfileLengthUnit), whose
 * row 0 is the hint: a position is the sex (1 male, 2 female), the activity level (1 to 4) or the
 * unit's index in the lists below; the pickers' positions those of the value lists given to them.
 * The MTP sync state lives in the profile's sync status: 1 none, 2 receiving, 3 receiving and
 * sharing.
 */
public class ProfileDetailsPresenter extends MvpBasePresenter<ProfileDetailsView> implements DatePickerDialog.OnDateSetListener {

    /**
     * Index 0 is blank to line up with the spinner's hint row, so a unit's index is also its
     * spinner position: "lb" is 2 and "ft_in" is 3.
     */
    private static final List<String> WEIGHT_UNITS = Arrays.asList("", "kg", "lb", "st_lb");
    private static final List<String> LENGTH_UNITS = Arrays.asList("", "cm", "in", "ft_in");

    /**
     * All reads and updates of profiles, users and targets go through this.
     */
    private final ActivityLifecycle dataManager;
    /**
     * The Google Fit flag is kept in preferences, not in the profile row, so save() does not store
     * it or mark it for sync.
     */
    private final PrefsStorage prefs = new PrefsStorage();
    /**
     * Cached current profile. Every getProfile call replaces it, and it is null when there is
     * none, which loadProfile checks before anything else uses it.
     */
    private UserProfile profile;
    /**
     * Undeleted profiles in order, as of the last loadProfile. Positions passed to
     * onProfileNumberSelected index into this list, and it stays empty until loadProfile finds a
     * profile.
     */
    private List<UserProfile> profiles = new ArrayList<>();

    public ProfileDetailsPresenter(ActivityLifecycle dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The current profile, read anew from the database.
     */
    public UserProfile getProfile() {
        // Replaces the cached object, so handlers that run after this call work on the stored
        // state.
        profile = dataManager.getUserManager().getCurrentProfile();
        return profile;
    }

    private void save() {
        // Zero marks the row as changed since the last upload. Every edit handler sets its field
        // first and only then calls this.
        profile.setSyncedToServer(0);
        dataManager.update(profile);
    }

    /**
     * The profiles not deleted, in their order.
     */
    private List<UserProfile> loadProfiles() {
        // The query leaves out deleted rows, and the sort orders the rest by profileOrder
        // ascending: orders 3, 1, 2 come back as 1, 2, 3.
        List<UserProfile> all = dataManager.findAll(UserProfile.class, "deleted = ?", "0");
        all.sort((a, b) -> Integer.compare(a.getProfileOrder(), b.getProfileOrder()));
        return all;
    }

    private User getUser() {
        // A userId of 0 or less, or a null profile, means there is no linked user, so null is
        // returned without a lookup.
        return profile != null && profile.getUserId() > 0 ? dataManager.findById(User.class, profile.getUserId()) : null;
    }

    private boolean isRegistered() {
        User user = getUser();
        // Registered means a user row exists and its token is neither null nor empty.
        return user != null && user.getToken() != null && !user.getToken().isEmpty();
    }

    public void loadProfile() {
        // With no current profile nothing is bound and profiles keeps its previous value.
        if (getProfile() == null) {
            return;
        }
        profiles = loadProfiles();
        String[] numbers = new String[profiles.size()];
        String[] labels = new String[profiles.size()];
        int current = 0;
        // Spinner entries are 1-based numbers with the profile names as labels. The current
        // profile is matched by id; if no entry matches, position 0 stays selected.
        for (int i = 0; i < profiles.size(); i++) {
            numbers[i] = String.valueOf(i + 1);
            labels[i] = profiles.get(i).getName();
            if (profiles.get(i).getId() == profile.getId()) {
                current = i;
            }
        }
        // current is reassigned inside the loop, so it is copied into an effectively final local
        // that the lambda below can capture.
        int currentSelection = current;
        String weightUnit = profile.getWeightUnit();
        // A missing length unit falls back to cm for every length text, while the weight unit is
        // passed on as stored.
        String lengthUnit = profile.getLengthUnit() != null ? profile.getLengthUnit() : "cm";
        // Positions follow the spinner arrays. Sex 2 shows as 2 and any other value as 1. An
        // unknown unit gives indexOf -1, which is raised to 1 (kg or cm). Activity level 0 shows
        // as 1. Receive is on for status 2 or 3, share only for 3.
        ProfileData data = new ProfileData()
                .setName(profile.getName())
                .setWeight(ProfileData.formatWeight(profile.getWeight(), weightUnit))
                .setHeight(ProfileData.formatLength(profile.getHeight(), lengthUnit))
                .setBirthDate(formatBirthDate())
                .setWalkingStepLength(ProfileData.formatLength(profile.getStepsLengthWalking(), lengthUnit))
                .setRunningStepLength(ProfileData.formatLength(profile.getStepsLengthRunning(), lengthUnit))
                .setClothingWeight(ProfileData.formatWeight(profile.getClothesWeight() != null ? profile.getClothesWeight() : 0, weightUnit))
                .setSexPosition(profile.getSex() == 2 ? 2 : 1)
                .setWeightUnitPosition(Math.max(1, WEIGHT_UNITS.indexOf(weightUnit)))
                .setLengthUnitPosition(Math.max(1, LENGTH_UNITS.indexOf(lengthUnit)))
                .setActivityLevelPosition(Math.max(1, profile.getActivityLevel()))
                .setSubtractPhoneWeight(profile.getSubstractPhoneWeight() == 1)
                .setReceiveSync(profile.getSyncStatus() >= 2)
                .setShareSync(profile.getSyncStatus() == 3)
                .setGoogleFit(prefs.getGoogleFitEnabled());
        // The model is finished before this point; when no view is attached nothing is bound.
        ifViewAttached(view -> {
            view.setProfileNumbers(numbers, labels, currentSelection);
            view.bindProfile(data);
        });
    }

    private String formatBirthDate() {
        // A birthday of 0 means none and gives an empty text instead of a date.
        return profile.getBirthday() != 0 ? ViewUtils.formatDate(profile.getBirthday(), "dd.MM.yyyy") : "";
    }

    /**
     * Reads the profile field that loadProfile fills, so a profile must have been loaded first.
     */
    public void loadTargets() {
        List<TargetItem> items = new ArrayList<>();
        WeightUnit weightUnit = WeightUnit.Companion.byIdentifier(profile.getWeightUnit());
        // Only this profile's undeleted targets are read. Any target without an indicator or a
        // value is skipped and does not count against the empty case.
        for (Target target : dataManager.findAll(Target.class, "userprofile_id = ? AND deleted = ?",
                String.valueOf(profile.getId()), "0")) {
            if (target.getIndicator() != null && target.getValue() != null) {
                items.add(new TargetItem(target.getIndicator(), target.getValue(), weightUnit));
            }
        }
        ifViewAttached(view -> {
            if (items.isEmpty()) {
                view.showEmptyTargets();
            } else {
                view.setTargets(items);
            }
        });
    }

    public void loadRegistrationState() {
        // One flag drives both the account state and the logout label.
        boolean registered = isRegistered();
        ifViewAttached(view -> {
            view.setRegisteredState(registered);
            view.setLogoutLabel(registered);
        });
    }

    /**
     * The MTP switches show for a profile with a sync status; Google Fit for the first profile,
     * the only one that cannot be deleted.
     */
    public void loadSyncState() {
        boolean syncVisible = profile.hasSyncStatus();
        boolean receiving = profile.getSyncStatus() >= 2;
        // A profileOrder of 0 or 1 counts as the first profile.
        boolean firstProfile = profile.getProfileOrder() <= 1;
        ifViewAttached(view -> {
            view.setSyncContainersVisible(syncVisible);
            view.setReceiveSyncChecked(receiving);
            view.setGoogleFitVisible(firstProfile);
        });
    }

    /**
     * Another profile becomes the current one.
     */
    public void onProfileNumberSelected(int position) {
        // Out-of-range positions and the profile that is already current are ignored. While
        // profiles is still empty, any position returns here before profile is read.
        if (position < 0 || position >= profiles.size() || profiles.get(position).getId() == profile.getId()) {
            return;
        }
        // Every profile is written, with active set to 1 only on the picked object (compared by
        // reference), so exactly one ends up active. Picking position 1 of three writes 0, 1, 0.
        for (UserProfile each : profiles) {
            each.setActive(each == profiles.get(position) ? 1 : 0);
            dataManager.update(each);
        }
        // The cached profile field still holds the old profile until the next getProfile call.
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    public void onSexSelected(int position) {
        // Position 0 (the hint row) changes nothing; any other position is stored unchanged as the
        // code.
        if (position > 0) {
            profile.setSex(position);
            save();
            ifViewAttached(ProfileDetailsView::refreshHome);
        }
    }

    /**
     * The position is stored as the level, so the spinner rows must stay in level order.
     */
    public void onActivityLevelSelected(int position) {
        if (position > 0) {
            profile.setActivityLevel(position);
            save();
            ifViewAttached(ProfileDetailsView::refreshHome);
        }
    }

    public void onWeightUnitSelected(int position) {
        // The upper bound stops a position past the list from being used, and position 3 stores
        // "st_lb". A full reload follows because the weight texts depend on the unit.
        if (position > 0 && position < WEIGHT_UNITS.size()) {
            profile.setWeightUnit(WEIGHT_UNITS.get(position));
            save();
            ifViewAttached(ProfileDetailsView::reloadAll);
        }
    }

    public void onLengthUnitSelected(int position) {
        // Same rule as for weight: position 3 stores "ft_in", and the length texts are rebuilt by
        // the reload.
        if (position > 0 && position < LENGTH_UNITS.size()) {
            profile.setLengthUnit(LENGTH_UNITS.get(position));
            save();
            ifViewAttached(ProfileDetailsView::reloadAll);
        }
    }

    public void onRegisterClick() {
        // Registered users go to the edit screen, everyone else to registration.
        boolean registered = isRegistered();
        ifViewAttached(view -> {
            if (registered) {
                view.openEditUser();
            } else {
                view.openRegisterUser();
            }
        });
    }

    public void onNameClick() {
        String name = profile.getName();
        ifViewAttached(view -> view.showNameInput(name, new ForgotPasswordForm(null)));
    }

    /**
     * A name that passed the name form.
     */
    public void onNameEntered(String name) {
        // The profile is read again first, so the name is set on the stored current profile rather
        // than on a stale cached object.
        profile = getProfile();
        profile.setName(name);
        save();
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    // region Pickers: value lists and the positions picked in them

    private static List<LengthConverter> lengths(int fromCm, int toCm) {
        // One entry per whole centimetre with both ends included, so 90 to 220 gives 131 entries.
        List<LengthConverter> items = new ArrayList<>();
        for (int cm = fromCm; cm <= toCm; cm++) {
            LengthConverter converter = new LengthConverter();
            converter.setMetricValue((double) cm);
            items.add(converter);
        }
        return items;
    }

    /**
     * Masses in tenths of a kilogram.
     */
    private static List<WeightConverter> weights(int fromTenths, int toTenths) {
        // One entry per 0.1 kg with both ends included, so 200 to 2500 gives 2301 entries, from
        // 20.0 to 250.0 kg.
        List<WeightConverter> items = new ArrayList<>();
        for (int tenths = fromTenths; tenths <= toTenths; tenths++) {
            WeightConverter converter = new WeightConverter();
            converter.setMetricValue(tenths / 10.0);
            items.add(converter);
        }
        return items;
    }

    private static int position(double value, double from, double step, int size) {
        // Nearest index, clamped into the list. For 172.4 cm with from 90 and step 1, 82.4 rounds
        // to 82 (172 cm). A height of 0 gives -90, clamped to 0, and 300 cm clamps to 130.
        int position = (int) Math.round((value - from) / step);
        return Math.max(0, Math.min(size - 1, position));
    }

    private LengthUnit lengthUnit() {
        // Uses the same cm fallback as loadProfile, so pickers and texts agree.
        return LengthUnit.Companion.byIdentifier(profile.getLengthUnit() != null ? profile.getLengthUnit() : "cm");
    }

    private WeightUnit weightUnit() {
        return WeightUnit.Companion.byIdentifier(profile.getWeightUnit());
    }

    public void onHeightClick() {
        // These bounds must match those in onHeightSelected, or a picked index maps to a different
        // height.
        List<LengthConverter> items = lengths(90, 220);
        int pos = position(profile.getHeight(), 90, 1, items.size());
        ifViewAttached(view -> view.showHeightPicker(items, pos, lengthUnit()));
    }

    public void onHeightSelected(int position) {
        // The list is rebuilt to turn the index back into cm. The index must come from the picker
        // opened by onHeightClick.
        profile.setHeight(lengths(90, 220).get(position).getMetricValue());
        save();
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    public void onWeightClick() {
        List<WeightConverter> items = weights(200, 2500);
        // Weight is scaled to tenths to match the list. For 70.35 kg: 703.5 - 200 = 503.5, which
        // rounds to 504, the entry for 70.4 kg.
        int pos = position(profile.getWeight() * 10, 200, 1, items.size());
        ifViewAttached(view -> view.showWeightPicker(items, pos, weightUnit()));
    }

    public void onWeightSelected(int position) {
        profile.setWeight(weights(200, 2500).get(position).getMetricValue());
        save();
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    public void onClothingWeightClick() {
        List<WeightConverter> items = weights(0, 99);
        // A missing clothes weight counts as 0 and opens at position 0; the list spans 0.0 to 9.9
        // kg.
        double clothes = profile.getClothesWeight() != null ? profile.getClothesWeight() : 0;
        int pos = position(clothes * 10, 0, 1, items.size());
        ifViewAttached(view -> view.showClothesWeightPicker(items, pos, weightUnit()));
    }

    public void onClothesWeightSelected(int position) {
        profile.setClothesWeight(weights(0, 99).get(position).getMetricValue());
        save();
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    public void onWalkingStepLengthClick() {
        // 30 to 150 cm gives 121 entries; walking and running use the same range.
        List<LengthConverter> items = lengths(30, 150);
        int pos = position(profile.getStepsLengthWalking(), 30, 1, items.size());
        ifViewAttached(view -> view.showWalkingLengthPicker(items, pos, lengthUnit()));
    }

    public void onWalkingLengthSelected(int position) {
        // Step lengths are stored as whole centimetres. intValue loses nothing because every entry
        // is a whole number.
        profile.setStepsLengthWalking(lengths(30, 150).get(position).getMetricValue().intValue());
        save();
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    public void onRunningStepLengthClick() {
        List<LengthConverter> items = lengths(30, 150);
        int pos = position(profile.getStepsLengthRunning(), 30, 1, items.size());
        ifViewAttached(view -> view.showRunningLengthPicker(items, pos, lengthUnit()));
    }

    public void onRunningLengthSelected(int position) {
        // Uses the same bounds as onRunningStepLengthClick, so the index maps back to the value
        // that was shown.
        profile.setStepsLengthRunning(lengths(30, 150).get(position).getMetricValue().intValue());
        save();
        ifViewAttached(ProfileDetailsView::reloadAll);
    }

    // endregion

    public void onBirthDateClick() {
        Calendar calendar = Calendar.getInstance();
        if (profile.getBirthday() != 0) {
            // The birthday is stored in seconds, so it is multiplied by 1000 to get milliseconds.
            calendar.setTimeInMillis(profile.getBirthday() * 1000L);
        } else {
            // With no birthday, the picker opens 30 years before today.
            calendar.add(Calendar.YEAR, -30);
        }
        // Calendar months run from 0 to 11 and are passed on unchanged.
        ifViewAttached(view -> view.showBirthDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the chosen date at 12:00 remains. Noon
        // keeps the same calendar day under any clock shift of less than 12 hours.
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth, 12, 0);
        // Milliseconds are turned back into seconds and cast to int, as the field stores them.
        profile.setBirthday((int) (calendar.getTimeInMillis() / 1000L));
        save();
        // The text is formatted after the save, so it shows the stored value.
        String text = formatBirthDate();
        ifViewAttached(view -> {
            view.setBirthDateText(text);
            view.refreshHome();
        });
    }

    /**
     * Receiving MTP data starts with its privacy policy (type 2); stopping it stops sharing too.
     */
    public void setReceiveSync(boolean receive) {
        // Turning receiving on saves no status here. The switch is put back off through its silent
        // setter, and the type 2 policy opens.
        if (receive) {
            ifViewAttached(view -> {
                view.setReceiveSyncCheckedSilently(false);
                view.openPrivacyPolicy(2);
            });
        } else {
            // Status 1 means none, so sharing ends as well, and its switch is cleared to match.
            profile.setSyncStatus(1);
            save();
            ifViewAttached(view -> view.setShareSyncCheckedSilently(false));
        }
    }

    /**
     * Sharing starts with its privacy policy (type 3); stopping it is confirmed first.
     */
    public void setShareSync(boolean share) {
        ifViewAttached(view -> {
            if (share) {
                view.setShareSyncCheckedSilently(false);
                view.openPrivacyPolicy(3);
            } else {
                // The switch is put back on and the warning is shown; the status is not changed
                // here.
                view.setShareSyncCheckedSilently(true);
                view.showShareWarning();
            }
        });
    }

    public void disableShare() {
        // Status 3 drops to 2, while 2 and 1 stay as they are, so receiving stays on.
        profile.setSyncStatus(Math.min(profile.getSyncStatus(), 2));
        save();
        ifViewAttached(view -> view.setShareSyncCheckedSilently(false));
    }

    public void setSubtractPhoneWeight(boolean subtract) {
        // Stored as 1 or 0.
        profile.setSubstractPhoneWeight(subtract ? 1 : 0);
        save();
    }

    public void setGoogleFitEnabled(boolean enabled) {
        // Only the preference changes; nothing is saved to the profile or marked for sync.
        prefs.setGoogleFitEnabled(enabled);
    }

    /**
     * The profile is deleted (marked, for the server) and the next one becomes the current one;
     * without one the tab reports that there is no profile.
     */
    public void deleteProfile() {
        // The save must come before loadProfiles, so that the query's deleted filter leaves this
        // profile out.
        profile.setDeleted(1);
        profile.setActive(0);
        save();
        List<UserProfile> rest = loadProfiles();
        if (!rest.isEmpty()) {
            // The remaining profile with the lowest order becomes active. It is updated directly
            // without save, so its synced flag is left unchanged.
            rest.get(0).setActive(1);
            dataManager.update(rest.get(0));
        }
        ifViewAttached(view -> {
            view.reloadAll();
            view.refreshHomeView();
        });
    }
}
