/*
 * Shows a long snackbar at the bottom of the activity's content frame.
 */
package com.synonor.mytanita.common.helpers;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message at the bottom of a screen.
 */
public class MessageHelper {

    private final Activity activity;

    public MessageHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Looks the content view up at each call, so the activity must already have its layout.
     */
    public void showMessage(String message) {
        View content = activity.findViewById(android.R.id.content);
        Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
    }
}
