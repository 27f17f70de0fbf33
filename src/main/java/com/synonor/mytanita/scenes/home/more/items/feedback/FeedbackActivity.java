/*
 * Collects a feedback form (email, phone, product, priority and message) and hands it to a
 * presenter for validation and sending. FeedbackActivity_ViewBinding fills the view fields and
 * installs the click listeners. The action button gathers the trimmed text and the spinner
 * positions and passes them to presenter.validateFeedback. The FeedbackView callbacks below report
 * field errors, fill the email and product list, build the device string for sending, and finish
 * or show an error. Callbacks that may arrive from result handlers post their view work with
 * runOnUiThread.
 */
package com.synonor.mytanita.scenes.home.more.items.feedback;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.activities.BaseMvpActivity;
import com.synonor.mytanita.apiservices.impl.FeedbackApiService;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.adapters.BaseSpinnerAdapter;
import com.synonor.mytanita.common.enums.ValidationResult;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Analytics;

import java.util.Arrays;

public class FeedbackActivity extends BaseMvpActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {

    /**
     * Filled by FeedbackActivity_ViewBinding from the layout and set back to null by its unbind,
     * so they can only be used between those two calls.
     */
    AppCompatEditText etEmail;
    AppCompatEditText etPhone;
    Spinner spinnerProduct;
    Spinner spinnerPriority;
    AppCompatEditText etMessage;
    TextView bottomActionButton;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bottomActionButton.setText(getString(R.string.feedback_send));

        presenter.loadInitialData();

        presenter.loadProducts(getString(R.string.feedback_product));

        // Priorities come from a string array resource, not from the presenter, so the order of
        // that array sets the positions later passed to validateFeedback.
        setPriorities(getResources().getStringArray(R.array.FeedbackPriorityLevel));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent appComponent) {
        // Each presenter gets its own new FeedbackApiService.
        return new FeedbackPresenter(lifecycle, appComponent, new FeedbackApiService());
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.content);
    }

    /**
     * Text is trimmed, so whitespace-only input arrives as empty; for example "  " becomes "".
     * Spinners give positions here, and their texts are read only later in sendFeedback.
     */
    public void submitFeedback() {
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        int productPosition = spinnerProduct.getSelectedItemPosition();
        int priorityPosition = spinnerPriority.getSelectedItemPosition();

        presenter.validateFeedback(email, phone, productPosition, priorityPosition, message);
    }

    public void setPriorities(String[] priorities) {
        // Each call builds a new adapter and listener, replacing any set earlier; the listener is
        // given the same adapter that backs the spinner.
        BaseSpinnerAdapter adapter = new BaseSpinnerAdapter(this, BaseSpinnerAdapter.SpinnerType.DEFAULT_BLACK, Arrays.asList(priorities));
        spinnerPriority.setAdapter(adapter);
        spinnerPriority.setOnItemSelectedListener(new PrioritySelectedListener(this, adapter));
    }

    @Override
    public void showPriorityError(ValidationResult result) {
        // The result is not inspected, so every priority error shows the same hint.
        showMessage(getString(R.string.select_priority_hint));
    }

    @Override
    public void showMessageError(ValidationResult result) {
        // Only REQUIRED and LENGTH_HIGH show a message; other results show nothing.
        switch (result) {
            case REQUIRED:
                showMessage(getString(R.string.write_message_hint));
                break;
            case LENGTH_HIGH:
                showMessage(getString(R.string.message_too_long));
                break;
        }
    }

    @Override
    public void setEmail(String email) {
        etEmail.setText(email);
    }

    @Override
    public void showProductError(ValidationResult result) {
        showMessage(getString(R.string.select_product_hint));
    }

    @Override
    public void showGeneralError() {
        // Runs on the UI thread so it can be called from a background callback; the loader is
        // hidden before the error is shown.
        runOnUiThread(() -> {
            showLoading(false);
            showError(getString(R.string.general_error_message), true);
        });
    }

    @Override
    public void showPhoneError(ValidationResult result) {
        // Only FORMAT marks the field; any other result leaves the phone field without an error.
        switch (result) {
            case FORMAT:
                etPhone.setError(getString(R.string.invalid_format));
                break;
        }
    }

    @Override
    public void setProducts(String[] products) {
        BaseSpinnerAdapter adapter = new BaseSpinnerAdapter(this, BaseSpinnerAdapter.SpinnerType.DEFAULT_BLACK, Arrays.asList(products));
        spinnerProduct.setAdapter(adapter);
        spinnerProduct.setOnItemSelectedListener(new ProductSelectedListener(this, adapter));
    }

    @Override
    public void showEmailError(ValidationResult result) {
        // Email and phone errors are set on the field itself, while product, priority and message
        // errors go through showMessage.
        switch (result) {
            case REQUIRED:
                etEmail.setError(getString(R.string.edittext_field_is_required));
                break;
            case FORMAT:
                etEmail.setError(getString(R.string.invalid_email_format));
                break;
        }
    }

    @Override
    public void sendFeedback(String email, String phone, String message) {
        // SDK_INT is the API level; for example 33 gives "Android (33) - app version (2.4)".
        String device = "Android (" + Build.VERSION.SDK_INT + ") - app version ("
                + 2.4 + ")";

        Analytics.getInstance().logEvent("Feedback sent");
        // Product and priority are sent as the selected item text, not the position that
        // validation used.
        presenter.sendFeedback(
                email, phone, spinnerProduct.getSelectedItem().toString(),
                spinnerPriority.getSelectedItem().toString(), message, device);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Posted to the UI thread, so callers on other threads can toggle the overlay.
        runOnUiThread(() -> loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE));
    }

    /**
     * Dispatches on the view id; ids other than btnAction and ivBack are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
                submitFeedback();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onFeedbackSent() {
        // On the UI thread, hides the loader, returns RESULT_OK to the caller and then closes the
        // screen.
        runOnUiThread(() -> {
            showLoading(false);
            setResult(RESULT_OK);
            closeScreen();
        });
    }
}
