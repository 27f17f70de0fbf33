/*
 * Shows any list as a single-choice dialog, each row labelled with its item's String.valueOf. The
 * caller builds it, may set cancelable and a listener, then calls show with an optional
 * preselected position. A tap closes the dialog and reports the position in the list's order.
 */
package com.synonor.mytanita.common.helpers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list picker dialog: one item of the list (shown by its toString) is chosen, and the listener
 * gets its position.
 */
public class CountryPickerDialog<T> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final Context context;
    private final String title;
    private final List<T> items;
    /**
     * Read only in show, so a change applies to the next dialog shown.
     */
    private boolean cancelable = true;
    private OnItemSelectedListener listener;

    public CountryPickerDialog(Context context, String title, List<T> items) {
        this.context = context;
        this.title = title;
        this.items = items;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the list with the item at {@code selected} checked (none for null or out of range).
     */
    public void show(Integer selected) {
        // Labels are made again on each show, so changes to the list show up the next time; a null
        // item gets the label "null".
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // For example, with three items, selected 2 checks the last row, while 5, -1 or null check
        // none.
        int checked = selected != null && selected >= 0 && selected < labels.length ? selected : -1;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // The dialog closes before the listener runs, and with no listener the tap
                    // only closes it.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(which);
                    }
                })
                .show();
    }
}
