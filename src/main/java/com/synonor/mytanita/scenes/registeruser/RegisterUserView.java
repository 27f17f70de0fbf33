/*
 * Screen side of registration. It loads the countries file and shows the picker, shows a result
 * per field and the blocked-country warning, checks the connection before going on, switches
 * loading on and off, and reports success or errors. onDone is also called by the warning's
 * listener.
 */
package com.synonor.mytanita.scenes.registeruser;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.models.Country;

import java.util.List;

public interface RegisterUserView extends MvpView {

    void onRegistrationSuccess();

    void showBlockedCountryWarning();

    View getRootView();

    void checkConnectionAndProceed();

    void onProfileError();

    void onError(String message);

    void loadCountries();

    void onCountriesError();

    void showPasswordError(ValidationResult error);

    void showCountryError(ValidationResult error);

    void showEmailError(ValidationResult error);

    void onDone();

    void showCountryPicker(List<Country> countries, int defaultCountryIndex);

    void setLoading(boolean loading);
}
