package com.synonor.mytanita.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.synonor.mytanita.R;
import com.synonor.mytanita.views.CustomNumberPicker;

import java.lang.reflect.Field;
import java.util.List;

import timber.log.Timber;

/**
 * A dialog with one NumberPicker over a list. Each entry is labelled with its toString, cut to 30
 * characters.
 */
public class BaseValuePicker<T> {

    private OnValueSelectListener<T> onValueSelectListener;
    private final View.OnClickListener mButtonClickCancel = v -> {

        if (onValueSelectListener != null) {

            int index = this.numberPicker.getValue();
            // A listener call on an empty data set would throw here, because get(0) has no element
            // to return.
            onValueSelectListener.onCancel(this.dataSet.get(index), index);
        }

        dismiss();
    };
    private final View.OnClickListener mButtonClickReset = v -> {

        if (onValueSelectListener != null) {

            // Reset moves the wheel back to the first entry and clears the default before
            // reporting. The reported value is therefore always dataSet.get(0).
            this.numberPicker.setValue(0);
            this.defaultValue = null;

            int index = this.numberPicker.getValue();
            onValueSelectListener.onReset(this.dataSet.get(index), index);
        }

        dismiss();
    };
    private final View.OnClickListener mButtonClickConfirm = v -> {

        if (onValueSelectListener != null) {

            int index = this.numberPicker.getValue();
            onValueSelectListener.onValueSelected(this.dataSet.get(index), index);
        }

        dismiss();
    };
    private List<T> dataSet;
    private AppCompatDialog dialog;
    private LinearLayout llContent;
    private TextView tvTitle;
    private Button btnCancel, btnReset, btnConfirm;
    private CustomNumberPicker numberPicker;
    private T defaultValue;

    /**
     * An empty list leaves defaultValue null and makes the max value -1.
     */
    public BaseValuePicker(Context context, String title, List<T> dataSet) {

        this.dataSet = dataSet;

        dialog = new AppCompatDialog(context);
        dialog.setContentView(R.layout.value_picker);

        llContent = dialog.findViewById(R.id.llContent);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnReset = dialog.findViewById(R.id.btnReset);
        btnConfirm = dialog.findViewById(R.id.btnConfirm);
        numberPicker = dialog.findViewById(R.id.number_picker);
        // Blocks focus on the inner edit field so the soft keyboard stays hidden.
        numberPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        tvTitle.setText(title);
        btnCancel.setOnClickListener(mButtonClickCancel);
        btnReset.setOnClickListener(mButtonClickReset);
        btnConfirm.setOnClickListener(mButtonClickConfirm);

        setWrapSelectorWheel(true);
        setDisplayedValues(dataSet);

        if (dataSet.size() > 0) {
            this.defaultValue = dataSet.get(0);
        }
    }

    /**
     * Allows the NumberPicker wheel to cycle once the upper limit is reached.
     * If WrapSelectorWheel is set to False, the number stops at the upper limit
     * and you can only go downwards.
     *
     * @param wrapSelectorWheel
     */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {

        this.numberPicker.setWrapSelectorWheel(wrapSelectorWheel);
    }

    /**
     * Sets the title
     *
     * @param title
     */
    public void setTitle(String title) {

        this.tvTitle.setText(title);
    }

    @NonNull
    private String truncateString(@NonNull String in, int max) {
        String append = in.length() > max ? "..." : "";
        return in.substring(0, Math.min(in.length(), max)) + append;
    }

    private void setDisplayedValues(List<T> dataSet) {

        final String[] displayValues = new String[dataSet.size()];

        for (int i = 0; i < dataSet.size(); i++) {
            displayValues[i] = truncateString(dataSet.get(i).toString(), 30);
        }

        // Old labels are cleared before the range is set, so the label array always covers the range.
        this.numberPicker.setDisplayedValues(null);
        this.numberPicker.setMaxValue(dataSet.size() - 1);
        this.numberPicker.setDisplayedValues(displayValues);
    }

    /**
     * Hides the dialog
     */
    public void dismiss() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the dialog
     */
    public AppCompatDialog show() {

        dialog.show();
        return dialog;
    }

    /**
     * Used to set the default value at runtime
     *
     * @param defaultValue
     */
    public AppCompatDialog show(T defaultValue) {

        setDefaultValue(defaultValue);
        return show();
    }

    /**
     * Used to provide default values as a position of the list.
     *
     * @param index
     */
    public AppCompatDialog showAtIndex(Integer index) {

        // set the value even if values are null in order to reset the picker
        if (index != null && index < dataSet.size()) {

            defaultValue = dataSet.get(index);
            numberPicker.setValue(index);
        } else {
            numberPicker.setValue(0);
        }

        return show();
    }

    /**
     * @return the dialog instance for this class
     */
    public AppCompatDialog getDialog() {
        return dialog;
    }

    /**
     * Sets another alertdialog instance
     *
     * @param dialog
     */
    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * @return the default value
     */
    public T getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the default value
     *
     * @param defaultValue
     */
    public void setDefaultValue(T defaultValue) {

        this.defaultValue = defaultValue;

        // set the value even if value is null in order to reset the picker
        if (defaultValue != null) {

            // A value not found in the list gives -1, which the picker clamps to its minimum.
            this.numberPicker.setValue(dataSet.indexOf(defaultValue));
        } else {
            numberPicker.setValue(0);
        }
    }

    /**
     * @return the data set for the NumberPicker
     */
    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * Sets the values to the NumberPicker as a list of values
     *
     * @param dataSet List of values for the NumberPicker
     */
    public void setDataSet(List<T> dataSet) {

        this.dataSet = dataSet;

        // Replaces the labels and range. The current position is then clamped into the new range
        // by the picker.
        setDisplayedValues(dataSet);
    }

    /**
     * @return the current instance of the listener
     */
    public OnValueSelectListener getOnValueSelectListener() {
        return onValueSelectListener;
    }

    /**
     * Sets OnValueSelectListener
     *
     * @param onValueSelectListener
     */
    public void setOnValueSelectListener(OnValueSelectListener<T> onValueSelectListener) {
        this.onValueSelectListener = onValueSelectListener;
    }

    /**
     * Sets the color of the numberPicker text
     *
     * @param color
     */
    public void setTextColor(int color) {
        setNumberPickerTextColor(color);
    }

    /**
     * Sets the title text color
     *
     * @param color
     */
    public void setTitleColor(int color) {
        this.tvTitle.setTextColor(color);
    }

    /**
     * Sets the background color/ border gradient color of content layout.
     *
     * @param backgroundDrawable
     */
    public void setDialogBackground(Drawable backgroundDrawable) {

        llContent.setBackground(backgroundDrawable);
    }

    /**
     * Sets the text color of the buttons
     *
     * @param color
     */
    public void setButtonTextColor(int color) {
        this.btnCancel.setTextColor(color);
        this.btnReset.setTextColor(color);
        this.btnConfirm.setTextColor(color);
    }

    /**
     * Sets the text size of the buttons
     *
     * @param size
     */
    public void setButtonTextSize(float size) {
        this.btnCancel.setTextSize(size);
        this.btnReset.setTextSize(size);
        this.btnConfirm.setTextSize(size);
    }

    /**
     * Use to set single background drawable for all buttons
     *
     * @param drawable
     */
    public void setButtonDrawable(Drawable drawable) {
        this.btnCancel.setBackground(drawable);
        this.btnReset.setBackground(drawable);
        this.btnConfirm.setBackground(drawable);
    }

    /**
     * @return the btnCancel
     */
    public Button getCancelButton() {
        return btnCancel;
    }

    /**
     * @return the btnReset
     */
    public Button getResetButton() {
        return btnReset;
    }

    /**
     * @return the btnConfirm
     */
    public Button getConfirmButton() {
        return btnConfirm;
    }

    /**
     * Sets the horizontal lines color between the NumberPicker values
     *
     * @param color
     */
    public void setDividerColor(int color) {
        // Writes the private divider drawable by reflection. Any failure is only logged.
        try {
            java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (java.lang.reflect.Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(numberPicker, new ColorDrawable(color));
                    } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                        Timber.e(e);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Sets the text color of the NumberPicker via the private wheel paint field.
     *
     * @param color
     * @return True if wheel paint field was found.
     */
    public boolean setNumberPickerTextColor(int color) {

        // Returns at the first EditText child where the paint could be changed; false means no
        // colour was applied.
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // Changing the wheel paint colours the values that are not selected; the
                    // EditText colour only covers the selected one.
                    java.lang.reflect.Field selectorWheelPaintField = NumberPicker.class
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);

                    Paint wheelPaint = (Paint) selectorWheelPaintField.get(numberPicker);
                    wheelPaint.setColor(color);

                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    Timber.e(e);
                }
            }
        }

        return false;
    }

    /**
     * Callback interface for the selected value
     */
    public interface OnValueSelectListener<T> {

        void onValueSelected(T value, int index);

        void onCancel(T value, int index);

        void onReset(T value, int index);
    }
}
