/*
 * Base of the older screens. onCreate sets the layout that getLayoutId gives and then binds the
 * views. Its message helpers put snackbars or toasts on the screen's content view, and its closing
 * helpers finish the activity, some of them with a fade.
 */
package com.synonor.mytanita.common.helpers;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;

import butterknife.ButterKnife;

/**
 * Base of the older screens: shows the layout of getLayoutId, binds its views through the
 * screen's ButterKnife binding, and shows messages.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Cleared by a screen that leaves for another one on purpose.
     */
    protected boolean stayOnScreen = true;

    /**
     * A layout resource id; it must give a real layout, because onCreate inflates it before
     * anything else.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first, so that ButterKnife.bind can find the bound views in it;
        // binding before this would find nothing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    public View getContentView() {
        // The platform's content frame, so messages show over whatever layout the subclass set.
        return findViewById(android.R.id.content);
    }

    public void showMessage(String message) {
        showMessage(message, false);
    }

    /**
     * A snackbar on the content view, held longer when {@code important} is set.
     */
    public void showMessage(String message, boolean important) {
        Snackbar.make(getContentView(), message, important ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    public void showStatusMessage(String message, boolean important) {
        showMessage(message, important);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes to the crash log first, then shows the same text to the user as a short snackbar.
     */
    public void reportError(String message) {
        Crashlytics.log(message);
        showMessage(message);
    }

    public void closeScreen() {
        finish();
    }

    public void finishToHome() {
        finish();
        // Called after finish so the fade takes the place of the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Leads to finishToHome, so it closes with the same fade and opens no sync screen.
     */
    public void finishToSync() {
        finishToHome();
    }
}
