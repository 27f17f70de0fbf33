/*
 * Reads the policy text from string resources, parses it as HTML and hands the styled result to
 * the view. Accepting writes a flag for that type into the app-wide settings and then tells the
 * view.
 */
package com.synonor.mytanita.scenes.privacypolicy.presenter;

import android.text.Html;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.core.resources.ResourceProvider;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.scenes.privacypolicy.PrivacyPolicyPresenter;
import com.synonor.mytanita.scenes.privacypolicy.PrivacyPolicyView;

/**
 * Shows the MTP data-sharing policy and records its acceptance in the settings.
 */
public class PrivacyPolicyPresenterImpl extends AbstractPresenter<PrivacyPolicyView> implements PrivacyPolicyPresenter {

    private final ResourceProvider resourceProvider;

    public PrivacyPolicyPresenterImpl(ActivityLifecycle dataManager, ResourceProvider resourceProvider, AppComponent appComponent) {
        super(dataManager, appComponent);
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void loadPolicy() {
        String text = resourceProvider.getString(R.string.mtp_privacy_policy_text);
        // The two-argument Html.fromHtml exists from API level 24. Legacy mode separates block
        // elements such as paragraphs with blank lines.
        ifViewAttached(view -> view.showPolicyText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)));
    }

    @Override
    public void onAccept(int type) {
        // The setting is written even when no view is attached; only the onAccepted callback
        // depends on the view.
        AppContainer.getInstance().getSettings().setPolicyAccepted(type, true);
        ifViewAttached(PrivacyPolicyView::onAccepted);
    }
}
