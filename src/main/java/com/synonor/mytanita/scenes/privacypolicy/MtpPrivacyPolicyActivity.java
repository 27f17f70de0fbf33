/*
 * Shows a privacy policy text and lets the user accept it through a checkbox row and a bottom
 * button, or leave by the close icon or the back key. onCreate wires the click listeners and asks
 * the presenter to load the text, which arrives through showPolicyText. It also reads the policy
 * type from the launching intent. The bottom button stays disabled until the checkbox is checked,
 * and pressing it passes the policy type to the presenter. onAccepted sets RESULT_OK, back or the
 * close icon sets RESULT_CANCELED, and every exit goes through finishWithTransition.
 */
package com.synonor.mytanita.scenes.privacypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.core.resources.ResourceProvider;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.scenes.privacypolicy.presenter.PrivacyPolicyPresenterImpl;

public class MtpPrivacyPolicyActivity extends BaseMvpActivity<PrivacyPolicyView, PrivacyPolicyPresenter> implements PrivacyPolicyView, View.OnClickListener {

    /**
     * Read from the "type" intent extra in onCreate, and 0 when that extra is absent. It is passed
     * unchanged to the presenter on accept.
     */
    private int policyType;

    ImageView ivClose;
    TextView tvPrivacyPolicyText;
    CheckBox cbPrivacyPolicy;
    TextView bottomActionButton;
    RelativeLayout rlAcceptPrivacyPolicy;
    ScrollView svContent;

    /**
     * The transition override is called right after finish() so the closing screen uses these
     * animations instead of the default one.
     */
    private void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.mu_no_anim, R.anim.bottom_out_fast);
    }

    public void onBottomButtonClicked() {
        presenter.onAccept(policyType);
    }

    /**
     * A row click toggles the checkbox and mirrors its new state onto the button: unchecked, then
     * a tap gives checked and enabled; a second tap gives unchecked and disabled.
     */
    public void onAcceptToggled() {
        cbPrivacyPolicy.toggle();
        setBottomButtonEnabled(cbPrivacyPolicy.isChecked());
    }

    @Override
    public void onAccepted() {
        setResult(RESULT_OK);
        finishWithTransition();
    }

    /**
     * Unlike onBackPressed, this sets no result before finishing.
     */
    @Override
    public void onClosed() {
        finishWithTransition();
    }

    public void setBottomButtonEnabled(boolean enabled) {
        ViewUtils.setEnabled(bottomActionButton, enabled);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finishWithTransition();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.rlAcceptPrivacyPolicy:
                onAcceptToggled();
                break;
            case R.id.bottomActionButton:
                onBottomButtonClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ivClose.setOnClickListener(this);
        rlAcceptPrivacyPolicy.setOnClickListener(this);
        bottomActionButton.setOnClickListener(this);

        bottomActionButton.setText(R.string.accept);

        presenter.loadPolicy();
        setBottomButtonEnabled(false);

        Intent intent = getIntent();
        policyType = intent.getIntExtra("type", 0);
    }

    @Override
    public PrivacyPolicyPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent appComponent) {
        return new PrivacyPolicyPresenterImpl(lifecycle, new ResourceProvider(getResources()), appComponent);
    }

    @Override
    public void showPolicyText(Spanned policyText) {
        tvPrivacyPolicyText.setText(policyText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mtp_privacy_policy;
    }
}
