/*
 * Drives the registration form through calls that come in order. onViewCreated asks the view to
 * load the countries, and the view passes the opened file back. Picks go through
 * onCountrySelected. onRegister validates and stores email and password, then reaches
 * onDoneRequested either directly or after the blocked-country warning. The view checks the
 * connection and calls onConnectionAvailable, which registers on the server and saves the user via
 * activityHelper.execute. countries, country, email and password carry the state between these
 * calls.
 */
package com.synonor.mytanita.scenes.registeruser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synonor.mytanita.apiservices.clients.UserApiClient;
import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.enums.ValidationFormat;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.Country;
import com.synonor.mytanita.models.User;
import com.synonor.mytanita.models.UserProfile;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registration of an online account: the fields are checked, the country is picked from the
 * countries file, and the account is created on the server with the current profile's data; the
 * older database keeps the user with its country.
 */
public class RegisterUserPresenter extends AbstractPresenter<RegisterUserView> {

    /**
     * "Other country": the app is not offered there, so the user is warned before going on.
     */
    private static final String BLOCKED_COUNTRY = "OT";

    private final ActivityHelper activityHelper;
    private final UserApiClient userApiClient;

    /**
     * Starts empty, so onCountryClicked reports an error until a countries file has been read.
     */
    private List<Country> countries = new ArrayList<>();
    private Country country;
    private String email;
    private String password;

    public RegisterUserPresenter(ActivityLifecycle dataManager, ActivityHelper activityHelper, UserApiClient userApiClient) {
        super(dataManager, new AppComponent());
        this.activityHelper = activityHelper;
        this.userApiClient = userApiClient;
    }

    public void onViewCreated() {
        ifViewAttached(RegisterUserView::loadCountries);
    }

    /**
     * Reads the countries file ([{"countryCode": .., "name": ..}, ..]) and closes it.
     */
    public void onCountriesFileOpened(InputStream stream) {
        // try-with-resources closes the reader, and with it the stream, whether parsing succeeds
        // or fails.
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            List<Country> read = new Gson().fromJson(reader, new TypeToken<List<Country>>() { }.getType());
            // Gson gives null for an empty file, which becomes an empty list rather than null. On
            // a read or parse error, countries keeps its old content.
            countries = read != null ? read : new ArrayList<>();
        } catch (Exception e) {
            ifViewAttached(RegisterUserView::onCountriesError);
        }
    }

    public void onCountryClicked() {
        // Covers a file not yet read, read empty or failed, and reports the error instead of
        // opening an empty picker.
        if (countries.isEmpty()) {
            ifViewAttached(RegisterUserView::onCountriesError);
            return;
        }
        ifViewAttached(view -> view.showCountryPicker(countries, defaultCountryIndex()));
    }

    /**
     * The picked country, or else the one of the device's locale, or the first.
     */
    private int defaultCountryIndex() {
        // Example: with no country picked and a locale country of "DE", the entry whose code is
        // "de" or "DE" is selected. With no match the picker opens on index 0.
        String code = country != null ? country.getCountryCode() : Locale.getDefault().getCountry();
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCountryCode().equalsIgnoreCase(code)) {
                return i;
            }
        }
        return 0;
    }

    public Country onCountrySelected(int position) {
        // The position comes from the picker built on this same list; a position outside it throws
        // IndexOutOfBoundsException.
        country = countries.get(position);
        return country;
    }

    public void onRegister(String email, String password, String confirmPassword) {
        ValidationResult emailResult = email.isEmpty() ? ValidationResult.REQUIRED
                : email.matches(ValidationFormat.EMAIL.getRegex()) ? ValidationResult.OK : ValidationResult.FORMAT;
        // Only the password is checked for emptiness. An empty confirmation against "abc" gives
        // NO_MATCH, not REQUIRED.
        ValidationResult passwordResult = password.isEmpty() ? ValidationResult.REQUIRED
                : password.equals(confirmPassword) ? ValidationResult.OK : ValidationResult.NO_MATCH;
        ValidationResult countryResult = country == null ? ValidationResult.REQUIRED : ValidationResult.OK;
        // All three results go to the view every time, OK included, so a field that now passes can
        // drop its old error.
        ifViewAttached(view -> {
            view.showEmailError(emailResult);
            view.showPasswordError(passwordResult);
            view.showCountryError(countryResult);
        });
        if (emailResult != ValidationResult.OK || passwordResult != ValidationResult.OK || countryResult != ValidationResult.OK) {
            return;
        }
        // Kept here because the later steps, onDoneRequested and onConnectionAvailable, take no
        // arguments and read these fields.
        this.email = email;
        this.password = password;
        if (BLOCKED_COUNTRY.equals(country.getCountryCode())) {
            // Nothing more happens here. Going on after the warning runs through
            // BlockedCountryListener and the activity's onDone.
            ifViewAttached(RegisterUserView::showBlockedCountryWarning);
        } else {
            onDoneRequested();
        }
    }

    public void onDoneRequested() {
        // The view checks connectivity itself, and onConnectionAvailable is the call that
        // continues registration when there is a connection.
        ifViewAttached(RegisterUserView::checkConnectionAndProceed);
    }

    public void onConnectionAvailable() {
        UserProfile profile = currentProfile();
        if (profile == null) {
            ifViewAttached(RegisterUserView::onProfileError);
            return;
        }
        ifViewAttached(view -> view.setLoading(true));
        activityHelper.execute(() -> {
            // The server call comes first. If it throws, the lines after it don't run and the
            // local user is left as it was.
            userApiClient.register(email, password, profile);
            List<User> users = dataManager.findAll(User.class);
            // Only one User row is used. With none, a new one is inserted; otherwise the first row
            // is overwritten with the new email, password and country.
            User user = users.isEmpty() ? new User() : users.get(0);
            user.setEmail(email);
            user.setPassword(password);
            user.setCountryCode(country.getCountryCode());
            if (users.isEmpty()) {
                dataManager.insert(user);
            } else {
                dataManager.update(user);
            }
            return user;
        }, new ActivityHelper.Callback<User>() {
            @Override
            public void onResult(User result) {
                ifViewAttached(view -> {
                    view.setLoading(false);
                    view.onRegistrationSuccess();
                });
            }

            @Override
            public void onError(String message) {
                ifViewAttached(view -> view.onError(message));
            }
        });
    }

    /**
     * The active profile, else the first one kept.
     */
    private UserProfile currentProfile() {
        // Example: with no active profile and stored profiles whose deleted flags are 1 then 0,
        // the second one is returned. If all are deleted the result is null.
        UserProfile profile = dataManager.getUserManager().getCurrentProfile();
        if (profile != null) {
            return profile;
        }
        for (UserProfile stored : dataManager.findAll(UserProfile.class)) {
            if (stored.getDeleted() == 0) {
                return stored;
            }
        }
        return null;
    }
}
