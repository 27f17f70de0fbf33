/*
 * Styles a BaseValuePicker: title and divider colours, the text size, colour and transparent
 * background of its confirm, reset and cancel buttons, and their labels. The reset button starts
 * hidden until setResetButtonEnabled(true) shows it.
 */
package com.synonor.mytanita.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;

import java.util.List;

public class ValuePicker<T> extends BaseValuePicker<T> {

    public ValuePicker(Context context, String title, List<T> dataSet) {
        super(context, title, dataSet);

        int colorEditText = ContextCompat.getColor(context, R.color.colorEditTextColor);
        int colorPrimary = ContextCompat.getColor(context, R.color.colorAccent);
        int colorSecondary = ContextCompat.getColor(context, R.color.colorPrimary);

        setTitleColor(colorEditText);
        setDividerColor(colorPrimary);
        final Button btnConfirm = getConfirmButton();
        final Button btnReset = getResetButton();
        final Button btnCancel = getCancelButton();
        // Hidden at construction, so callers must opt in through setResetButtonEnabled to show
        // reset.
        btnReset.setVisibility(View.GONE);

        // Confirm takes the accent colour held in colorPrimary, while reset and cancel take
        // R.color.colorPrimary held in colorSecondary.
        setButtonColor(btnConfirm, colorPrimary);
        setButtonColor(btnReset, colorSecondary);
        setButtonColor(btnCancel, colorSecondary);

        btnConfirm.setText(R.string.ok);
        btnReset.setText(R.string.reset);
        btnCancel.setText(R.string.cancel);
    }

    /**
     * A transparent background leaves only coloured 13sp text on each button.
     */
    private void setButtonColor(Button button, int color) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden reset button takes no layout space.
     */
    public void setResetButtonEnabled(boolean enabled) {
        getResetButton().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
