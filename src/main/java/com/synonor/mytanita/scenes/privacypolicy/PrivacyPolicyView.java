/*
 * Receives the rendered policy text, then the outcome of accepting or closing.
 */
package com.synonor.mytanita.scenes.privacypolicy;

import android.text.Spanned;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PrivacyPolicyView extends MvpView {

    void showPolicyText(Spanned policyText);

    void onAccepted();

    void onClosed();
}
