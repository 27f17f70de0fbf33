/*
 * Runs the account edit screen on the registration layout: onCreate hides the country picker and
 * checkbox sections, relabels the confirm button and then starts the presenter. The presenter
 * answers through the EditUserView methods, which fill the email, flag field errors, toggle the
 * spinner and close the screen on success. showError and finishWithSuccess post their work with
 * runOnUiThread, so they may be called from any thread; showLoading does not, and needs the UI
 * thread when called directly.
 */
package com.synonor.mytanita.scenes.edituser;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.helpers.ActivityHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.User;

public class EditUserActivity extends BaseMvpActivity<EditUserView, EditUserPresenter> implements EditUserView {
    TextView btnConfirm;
    Toolbar toolbar;
    View loadingView;
    EditText etEmail;
    EditText etPassword;
    EditText etConfirmPassword;
    View countryPickerContainer;
    View checkboxContainer;

    public void onClick(View view) {
        ViewUtils.hideKeyboard(getCurrentFocus());
        switch (view.getId()) {
            case R.id.bottomActionButton:
                presenter.updateAccount(etEmail.getText().toString().trim(),
                        etPassword.getText().toString().trim(), etConfirmPassword.getText().toString().trim());
                break;
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_register_user;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.action_edit_user);

        countryPickerContainer.setVisibility(View.GONE);
        checkboxContainer.setVisibility(View.GONE);
        btnConfirm.setText(R.string.title_activity_update_account);

        // Called last, so the hidden sections and the button text are in place before the
        // presenter can call back into the view.
        presenter.init();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * appComponent is not used; the presenter gets only the lifecycle and an ActivityHelper for
     * this activity.
     */
    @Override public EditUserPresenter createPresenter(ActivityLifecycle activityLifecycle, AppComponent appComponent) {
        return new EditUserPresenter(activityLifecycle, new ActivityHelper(this));
    }

    @Override public void showUser(User user) {
        etEmail.setText(user.getEmail());
        // The password field stays empty and only its hint changes, so a blank password reaches
        // the presenter unless the user types a new one.
        etPassword.setHint(R.string.user_account_new_password);
    }

    @Override public void showEmailError(ValidationResult validationResult) {
        // Only FORMAT produces a message; any other result leaves the email field without an
        // error.
        switch (validationResult) {
            case FORMAT:
                etEmail.setError(getString(R.string.invalid_email_format));
                break;
        }
    }

    @Override public void showPasswordError(ValidationResult validationResult) {
        // Only NO_MATCH is shown, and its error goes on the password field, not the confirmation
        // field.
        switch (validationResult) {
            case NO_MATCH:
                etPassword.setError(getString(R.string.edittext_passwords_do_not_match));
                break;
        }
    }

    @Override public void showLoading(boolean show) {
        loadingView.setVisibility(show? View.VISIBLE : View.GONE);
    }

    @Override public View getContentView() {
        return findViewById(R.id.content);
    }

    @Override public void showError(String message) {
        runOnUiThread(() -> {
            showLoading(false);
            showToast(message);
        });
    }

    @Override public void finishWithSuccess() {
        runOnUiThread(()-> {
            // RESULT_OK lets the launching screen tell a saved edit from a cancelled one.
            setResult(Activity.RESULT_OK);
            closeScreen();
        });
    }
}
