package com.synonor.mytanita.common.helpers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Two-button dialogs of the older screens, under the names they call: an optional title, a
 * message, a negative and a positive button (the platform's Cancel and OK where none is given);
 * the positive one tells the listener.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public interface DialogListener {
        void actionConfirmed();
    }

    private static void show(Context context, String title, String message, String negative, String positive,
                             DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        } else {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> listener.actionConfirmed());
        } else {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.actionConfirmed());
        }
        builder.show();
    }

    public static void showConfirm(Context context, String title, String message, String negative, String positive,
                                   DialogListener listener) {
        show(context, title, message, negative, positive, listener);
    }

    public static void showConfirm(Context context, String message, String negative, String positive, DialogListener listener) {
        show(context, null, message, negative, positive, listener);
    }

    public static void showConfirmDialog(Context context, String message, String negative, String positive,
                                         DialogListener listener) {
        show(context, null, message, negative, positive, listener);
    }

    public static void showConfirmation(Context context, String message, String negative, String positive,
                                        DialogListener listener) {
        show(context, null, message, negative, positive, listener);
    }

    public static void showConfirmationDialog(Context context, String message, String negative, String positive,
                                              DialogListener listener) {
        show(context, null, message, negative, positive, listener);
    }

    public static void showTwoButtonDialog(Context context, String message, String negative, String positive,
                                           DialogListener listener) {
        show(context, null, message, negative, positive, listener);
    }

    public static void showTwoButtonDialog(Context context, String title, String message, String negative,
                                           String positive, DialogListener listener) {
        show(context, title, message, negative, positive, listener);
    }

    public static void showAlert(Context context, String title, String message, String negative, String positive,
                                 DialogListener listener) {
        show(context, title, message, negative, positive, listener);
    }
}
