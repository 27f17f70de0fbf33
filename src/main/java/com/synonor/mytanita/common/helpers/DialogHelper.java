/*
 * Builds the older screens' two-button dialogs, where every public confirm name leads to one
 * private show that differs only in whether it passes a title. The negative button calls
 * actionCancelled and the positive one actionConfirmed on the same listener. showTextInput keeps
 * its dialog open until the form accepts the text, and only then hands over the trimmed text.
 */
package com.synonor.mytanita.common.helpers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Two-button dialogs of the older screens, under the names they call: an optional title, a
 * message, a negative and a positive button (the platform's Cancel and OK where none is given);
 * the positive one tells the listener, and so does the negative one where the listener asks.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public interface DialogListener {
        void actionConfirmed();

        /**
         * Empty by default, so a listener that doesn't override this makes the negative button
         * only close the dialog.
         */
        default void actionCancelled() {
        }
    }

    /**
     * Told the text of a text-input dialog once it passed its form.
     */
    public interface TextInputListener {
        void onTextEntered(String text);
    }

    /**
     * A null negative or positive text falls back to the platform's Cancel or OK string, so both
     * buttons are always there; a null title, as the title-less overloads pass, goes straight to
     * setTitle.
     */
    private static void show(Context context, String title, String message, String negative, String positive,
                             DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> listener.actionCancelled());
        } else {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.actionCancelled());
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

    /**
     * Same as the titled form with the title left null.
     */
    public static void showConfirm(Context context, String message, String negative, String positive, DialogListener listener) {
        show(context, null, message, negative, positive, listener);
    }

    /**
     * The names from here down take the same arguments and lead to show, so they behave just like
     * showConfirm.
     */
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

    /**
     * A dialog with one text field holding the previous text: OK checks the text with the form
     * and shows the form's message on the field while it fails; a passing text goes to the
     * listener and closes the dialog.
     */
    public static void showTextInput(Context context, String title, String previousText, ForgotPasswordForm form,
                                     TextInputListener listener) {
        // The field gets a fixed platform id and one line, and starts with the previous text,
        // which is left as it was.
        android.widget.EditText input = new android.widget.EditText(context);
        input.setId(android.R.id.edit);
        input.setSingleLine(true);
        input.setText(previousText);
        // The positive button is given no handler here: AlertDialog closes on its own built-in
        // click, which would skip the check below.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null).show();
        // The click handler is put on the button only after show(), as the dialog creates its
        // buttons then; replacing it keeps the dialog open while the text fails.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String text = input.getText().toString();
            // The form checks the text as typed, spaces included, while the listener gets it
            // trimmed below.
            com.synonor.mytanita.common.enums.ValidationResult result = form.validate(text);
            if (result == com.synonor.mytanita.common.enums.ValidationResult.OK) {
                dialog.dismiss();
                listener.onTextEntered(text.trim());
            } else {
                // A failing text gets the form's message as the field's error, and the dialog
                // stays up for another try.
                input.setError(context.getString(form.getMessageRes(result)));
            }
        });
    }
}
