/*
 * Builds the base two-wheel picker dialog and styles it with app colors, a fixed button text size
 * and localized button labels. The reset button starts hidden; setResetButtonEnabled shows it
 * again.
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

public class DoubleValuePicker<T, H> extends BaseDoubleValuePicker<T, H> {

    /**
     * Uses the four-argument base constructor, so no decimal separator is shown. The base
     * constructor must run first because it inflates the layout and finds the buttons used below.
     */
    public DoubleValuePicker(Context context, String title, List<T> dataSet1, List<H> dataSet2) {
        super(context, title, dataSet1, dataSet2);

        int colorText = ContextCompat.getColor(context, R.color.colorEditTextColor);
        int colorSmall = ContextCompat.getColor(context, R.color.colorAccent);
        int colorLarge = ContextCompat.getColor(context, R.color.colorPrimary);
        this.setTitleColor(colorText);
        // The base class sets this by reflection and only prints errors, so an absent field leaves
        // the default divider.
        this.setDividerColor(colorSmall);
        Button btnConfirm = getConfirmButton();
        Button btnReset = getResetButton();
        Button btnCancel = getCancelButton();
        // The reset button is hidden by default.
        btnReset.setVisibility(View.GONE);
        this.setButtonColor(btnConfirm, colorSmall);
        this.setButtonColor(btnReset, colorLarge);
        this.setButtonColor(btnCancel, colorLarge);
        btnConfirm.setText(R.string.ok);
        btnReset.setText(R.string.reset);
        btnCancel.setText(R.string.cancel);
    }

    /**
     * The size is 13 in scaled pixels, and the transparent background replaces the button's
     * default drawable.
     */
    private void setButtonColor(Button btn, int color) {

        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        btn.setBackgroundColor(Color.TRANSPARENT);

        btn.setTextColor(color);
    }

    /**
     * Sets the visibility of the reset button
     *
     * @param enabled
     */
    public void setResetButtonEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        getResetButton().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
