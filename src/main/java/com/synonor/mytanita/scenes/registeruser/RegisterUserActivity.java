/*
 * Registration screen: the user picks a country from a list read from the countries.json asset,
 * enters an email and the password twice, and ticks two terms checkboxes before the create-account
 * button is enabled. The activity forwards clicks and field values to RegisterUserPresenter. It
 * renders what the presenter reports back: validation errors, the country picker, loading state,
 * errors and success. Several callbacks wrap their work in runOnUiThread so they can be called
 * from other threads. On success it tracks an analytics event and closes with RESULT_OK; without a
 * network connection it shows a toast and finishes.
 */
package com.synonor.mytanita.scenes.registeruser;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.apiservices.clients.UserApiClient;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.CountryPickerDialog;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.common.helpers.NetworkUtils;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.Country;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class RegisterUserActivity extends BaseMvpActivity<RegisterUserView, RegisterUserPresenter> implements RegisterUserView {

    View loadingView;
    Toolbar toolbar;
    EditText etCountry;
    EditText etEmail;
    EditText etPassword;
    EditText etConfirmPassword;
    AppCompatCheckBox cbDataProtectionTerms;
    AppCompatCheckBox cbDataMeasurementTerms;
    TextView btnConfirm;

    /**
     * Both terms must be ticked: protection checked and measurement unchecked gives true && false,
     * so the button stays disabled.
     */
    private void updateConfirmButton() {
        boolean isEnabled = cbDataProtectionTerms.isChecked() && cbDataMeasurementTerms.isChecked();
        ViewUtils.setEnabled(btnConfirm, isEnabled);
    }

    @Override
    public void onRegistrationSuccess() {
        runOnUiThread(() -> {
            Analytics.getInstance().trackEvent("Register user");
            setResult(RESULT_OK);
            closeScreen();
        });
    }

    @Override
    public void showBlockedCountryWarning() {
        DialogHelper.showTwoButtonDialog(this,
                getString(R.string.blocked_country_warning_title),
                getString(R.string.blocked_country_warning_subtitle),
                getString(R.string.cancel),
                getString(R.string.alert_dialog_ok),
                new BlockedCountryListener(this)
        );
    }

    /**
     * Returns the view with id R.id.content in this activity's hierarchy, or null if there is
     * none.
     */
    @Override
    public View getRootView() {
        return findViewById(R.id.content);
    }

    /**
     * The presenter is told to proceed only when a network is available; otherwise the screen
     * closes.
     */
    @Override
    public void checkConnectionAndProceed() {
        if(!NetworkUtils.isNetworkAvailable(this)) {
            showNoInternetAndFinish();
        } else {
            presenter.onConnectionAvailable();
        }
    }

    public void showNoInternetAndFinish() {
        runOnUiThread(() -> {
            showToast(getString(R.string.webshop_no_internet_connection));
            finish();
        });
    }

    @Override
    public void onProfileError() {
        Crashlytics.logException(new Exception("Could not get a user profile"));
        showToast(getString(R.string.general_error_message));
    }

    @Override
    public void onError(String message) {
        runOnUiThread(() -> {
            setLoading(false);
            showError(message);
        });
    }

    /**
     * The open stream is handed to the presenter and is not closed here. A failure to open the
     * asset is logged to Crashlytics and shown as an error dialog on the UI thread.
     */
    @Override
    public void loadCountries() {
        try {
            AssetManager assetManager = getAssets();
            InputStream ims = assetManager.open("countries.json");
            presenter.onCountriesFileOpened(ims);
        } catch (IOException ex) {
            Crashlytics.logException(ex);
            runOnUiThread(() -> showErrorDialog("IO exception"));
        }
    }

    /**
     * The keyboard is hidden first on every click, whichever view was tapped.
     */
    public void onClick(View view) {
        ViewUtils.hideKeyboard(getCurrentFocus());
        switch (view.getId()) {
            case R.id.etCountry:
                presenter.onCountryClicked();
                break;
            case R.id.rlAcceptTermsProtection:
                cbDataProtectionTerms.toggle();
                updateConfirmButton();
                break;
            case R.id.rlAcceptTermsMeasurement:
                cbDataMeasurementTerms.toggle();
                updateConfirmButton();
                break;
            case R.id.bottomActionButton:
                presenter.onRegister(etEmail.getText().toString().trim(),
                                          etPassword.getText().toString().trim(),
                                          etConfirmPassword.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The button stays disabled until updateConfirmButton sees both terms checkboxes ticked.
        ViewUtils.setEnabled(btnConfirm, false);
        btnConfirm.setText(R.string.profile_create_account);

        presenter.onViewCreated();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow is handled like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCountriesError() {
        runOnUiThread(() -> showErrorDialog("Could not fetch countries"));
    }

    /**
     * Only the listed results set an error, and any other ValidationResult leaves the field as it
     * is. A mismatch is shown on the password field, not on the confirmation field.
     */
    @Override
    public void showPasswordError(ValidationResult error) {
        switch(error) {
            case REQUIRED:
                etPassword.setError(getString(R.string.edittext_field_is_required));
                break;
            case NO_MATCH:
                etPassword.setError(getString(R.string.edittext_passwords_do_not_match));
                break;
        }
    }

    /**
     * Only REQUIRED is shown for the country; other results are ignored.
     */
    @Override
    public void showCountryError(ValidationResult error) {
        switch(error) {
            case REQUIRED:
                etCountry.setError(getString(R.string.edittext_field_is_required));
                break;
        }
    }

    @Override
    public RegisterUserPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent appComponent) {
        return new RegisterUserPresenter(lifecycle, new ActivityHelper(this), new UserApiClient());
    }

    @Override
    public void showEmailError(ValidationResult error) {
        switch(error) {
            case REQUIRED:
                etEmail.setError(getString(R.string.edittext_field_is_required));
                break;
            case FORMAT:
                etEmail.setError(getString(R.string.invalid_email_format));
                break;
        }
    }

    @Override
    public void onDone() {
        presenter.onDoneRequested();
    }

    /**
     * defaultCountryIndex is passed to the dialog's show call, and the pick is handled by a
     * CountryPickedListener that holds this activity.
     */
    @Override
    public void showCountryPicker(List<Country> countries, int defaultCountryIndex) {
        CountryPickerDialog<Country> countryPicker = new CountryPickerDialog<>(this, getString(R.string.register_user_select_country), countries);
        countryPicker.setOnItemSelectedListener(new CountryPickedListener(this));
        countryPicker.show(Integer.valueOf(defaultCountryIndex));
    }

    /**
     * This is posted to the UI thread so presenter code on any thread can call it. GONE also
     * removes the overlay from the layout.
     */
    @Override
    public void setLoading(boolean loading) {
        runOnUiThread(() -> loadingView.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_user;
    }
}
