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

import java.lang.reflect.Field;
import java.text.DecimalFormatSymbols;
import java.util.List;

/**
 * This class provides a dialog with two NumberPickers, a primary and a secondary one.
 * Optionally the decimal separator of the current locale is shown between them.
 */
public class BaseDoubleValuePicker<T, H> {

    /**
     * Optional; every button still dismisses the dialog when no listener is set.
     */
    private OnValueSelectListener onValueSelectListener;
    private final View.OnClickListener mButtonClickCancel = v -> {

        if (onValueSelectListener != null) {
            // Reports picker positions, not data values, so callers map the indexes back to their
            // own lists.
            onValueSelectListener.onCancel(this.primaryNumberPicker.getValue(), this.secondaryNumberPicker.getValue());
        }

        dismiss();
    };
    private final View.OnClickListener mButtonClickReset = v -> {

        if (onValueSelectListener != null) {
            // Unlike the single picker, reset does not move the wheels back to 0; it reports the
            // current positions as they are.
            onValueSelectListener.onReset(this.primaryNumberPicker.getValue(), this.secondaryNumberPicker.getValue());
        }

        dismiss();
    };
    private final View.OnClickListener mButtonClickConfirm = v -> {

        if (onValueSelectListener != null) {
            onValueSelectListener.onValueSelected(this.primaryNumberPicker.getValue(), this.secondaryNumberPicker.getValue());
        }

        dismiss();
    };
    private List<T> primaryDataSet;
    private List<H> secondaryDataSet;
    private AppCompatDialog dialog;
    private LinearLayout llContent;
    private TextView tvTitle;
    private Button btnCancel, btnReset, btnConfirm;
    private NumberPicker primaryNumberPicker;
    private NumberPicker secondaryNumberPicker;
    private T defaultPrimaryValue;
    private H defaultSecondaryValue;

    /**
     * Both lists are shown as given. An empty list gives a max value of -1, and the default for
     * that side stays null.
     */
    public BaseDoubleValuePicker(Context context, String title, List<T> primaryDataSet, List<H> secondaryDataSet, boolean showDecimalSeparator) {

        this.primaryDataSet = primaryDataSet;
        this.secondaryDataSet = secondaryDataSet;

        dialog = new AppCompatDialog(context);
        dialog.setContentView(R.layout.double_number_picker_layout);

        llContent = dialog.findViewById(R.id.llContent);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnReset = dialog.findViewById(R.id.btnReset);
        btnConfirm = dialog.findViewById(R.id.btnConfirm);
        primaryNumberPicker = dialog.findViewById(R.id.primaryNumberPicker);
        // Blocking descendant focus keeps the inner edit field from taking focus, so the keyboard
        // does not open and the wheel is only scrolled.
        primaryNumberPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        secondaryNumberPicker = dialog.findViewById(R.id.secondaryNumberPicker);
        secondaryNumberPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        // When false, the separator view keeps the text set in the layout.
        if (showDecimalSeparator) {
            TextView tvDecimalSeparator = dialog.findViewById(R.id.decimalSeparator);
            // Uses the default locale, so the separator is '.' or ',' depending on the device.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            String decimalSeparator = String.valueOf(decimalFormatSymbols.getDecimalSeparator());
            tvDecimalSeparator.setText(decimalSeparator);
        }

        tvTitle.setText(title);
        btnCancel.setOnClickListener(mButtonClickCancel);
        btnReset.setOnClickListener(mButtonClickReset);
        btnConfirm.setOnClickListener(mButtonClickConfirm);

        // Set before the displayed values; wrapping only takes effect once the range is large
        // enough.
        setWrapSelectorWheel(true);
        setDisplayedValues(primaryNumberPicker, primaryDataSet);
        setDisplayedValues(secondaryNumberPicker, secondaryDataSet);

        // Defaults to the first entry so the getters return a value even before anything has been
        // shown.
        if (primaryDataSet.size() > 0) {
            this.defaultPrimaryValue = primaryDataSet.get(0);
        }

        if (secondaryDataSet.size() > 0) {
            this.defaultSecondaryValue = secondaryDataSet.get(0);
        }
    }

    public BaseDoubleValuePicker(Context context, String title, List<T> primaryDataSet, List<H> secondaryDataSet) {
        this(context, title, primaryDataSet, secondaryDataSet, false);
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.primaryNumberPicker.setWrapSelectorWheel(wrapSelectorWheel);
        this.secondaryNumberPicker.setWrapSelectorWheel(wrapSelectorWheel);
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
        // Keeps at most max characters and then appends "...", so a 35 character label becomes 30
        // characters plus "...".
        String append = in.length() > max ? "..." : "";
        return in.substring(0, Math.min(in.length(), max)) + append;
    }

    /**
     * The old displayed values are cleared before the max value is changed, so the picker never
     * checks a range against an array of a different length.
     */
    private void setDisplayedValues(NumberPicker numberPicker, List dataSet) {

        final String[] displayValues = new String[dataSet.size()];

        for (int i = 0; i < dataSet.size(); i++) {
            displayValues[i] = truncateString(dataSet.get(i).toString(), 30);
        }

        numberPicker.setDisplayedValues(null);
        // Indexes run from 0 to size-1, so the picker value is always a list index.
        numberPicker.setMaxValue(dataSet.size() - 1);
        numberPicker.setDisplayedValues(displayValues);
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
     * @param defaultPrimaryValue
     * @param defaultSecondaryValue
     */
    public AppCompatDialog show(T defaultPrimaryValue, H defaultSecondaryValue) {

        setDefaultPrimaryValue(defaultPrimaryValue);
        setDefaultSecondaryValue(defaultSecondaryValue);

        return show();
    }

    /**
     * Used to provide default values as a position of the list.
     *
     * @param index1 Index in the primary list
     * @param index2 Index in the secondary list
     */
    public AppCompatDialog showAtIndex(Integer index1, Integer index2) {

        // set the value even if values are null in order to reset the picker
        if (index1 != null && index1 < primaryDataSet.size()) {

            defaultPrimaryValue = primaryDataSet.get(index1);
            primaryNumberPicker.setValue(index1);
        } else {
            primaryNumberPicker.setValue(0);
        }

        if (index2 != null && index2 < secondaryDataSet.size()) {

            defaultSecondaryValue = secondaryDataSet.get(index2);
            secondaryNumberPicker.setValue(index2);
        } else {
            secondaryNumberPicker.setValue(0);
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
    public T getDefaultPrimaryValue() {
        return defaultPrimaryValue;
    }

    /**
     * @return the default value
     */
    public H getDefaultSecondaryValue() {
        return defaultSecondaryValue;
    }

    /**
     * Sets the default first number
     *
     * @param defaultValue
     */
    public void setDefaultPrimaryValue(T defaultValue) {

        this.defaultPrimaryValue = defaultValue;

        // set the value even if value is null in order to reset the picker
        if (defaultValue != null) {
            // indexOf uses equals. A value missing from the list gives -1, which the picker clamps
            // to its minimum.
            this.primaryNumberPicker.setValue(primaryDataSet.indexOf(defaultValue));
        } else {
            primaryNumberPicker.setValue(0);
        }
    }

    /**
     * Sets the default second number
     *
     * @param defaultValue
     */
    public void setDefaultSecondaryValue(H defaultValue) {

        this.defaultSecondaryValue = defaultValue;

        // set the value even if value is null in order to reset the picker
        if (defaultValue != null) {

            this.secondaryNumberPicker.setValue(secondaryDataSet.indexOf(defaultValue));
        } else {
            secondaryNumberPicker.setValue(0);
        }
    }

    /**
     * @return the data set for the primary NumberPicker
     */
    public List<T> getPrimaryDataSet() {
        return primaryDataSet;
    }

    /**
     * @return the data set for the secondary NumberPicker
     */
    public List<H> getSecondaryDataSet() {
        return secondaryDataSet;
    }

    /**
     * Sets the list of values for the two NumberPickers.
     *
     * @param dataSet1 List of values for the first NumberPicker
     * @param dataSet2 List of values for the second NumberPicker
     */
    public void setDataSets(List<T> dataSet1, List<H> dataSet2) {

        // Lists of different sizes are silently ignored, and the old data and labels stay in
        // place.
        if (dataSet1.size() != dataSet2.size()) {
            return;
        }

        this.primaryDataSet = dataSet1;
        this.secondaryDataSet = dataSet2;

        setDisplayedValues(primaryNumberPicker, dataSet1);
        setDisplayedValues(secondaryNumberPicker, dataSet2);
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
    public void setOnValueSelectListener(OnValueSelectListener onValueSelectListener) {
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
        // The divider is a private NumberPicker field, so it can only be reached by reflection. If
        // the field is not found, the method does nothing.
        try {
            java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (java.lang.reflect.Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {

                        pf.set(primaryNumberPicker, new ColorDrawable(color));
                        pf.set(secondaryNumberPicker, new ColorDrawable(color));
                    } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // The field name is unique, so the search stops at the first match.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the text color of both NumberPickers via the private wheel paint field.
     *
     * @param color
     */
    public void setNumberPickerTextColor(int color) {

        // Only the inner EditText child gets a colour; the wheel paint is changed once for each
        // EditText found.
        int count = primaryNumberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = primaryNumberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // mSelectorWheelPaint draws the values that are not selected, so setting the
                    // EditText colour alone would leave the rest of the wheel in its old colour.
                    java.lang.reflect.Field selectorWheelPaintField = NumberPicker.class
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);

                    Paint wheelPaint = (Paint) selectorWheelPaintField.get(primaryNumberPicker);
                    wheelPaint.setColor(color);

                    Paint wheelPaint2 = (Paint) selectorWheelPaintField.get(secondaryNumberPicker);
                    wheelPaint2.setColor(color);

                    ((EditText) child).setTextColor(color);
                    // Forces a redraw so the new paint colour appears right away.
                    primaryNumberPicker.invalidate();
                    secondaryNumberPicker.invalidate();
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback interface for selected values
     */
    public interface OnValueSelectListener {

        /**
         * Both arguments are picker positions into the primary and secondary lists.
         */
        void onValueSelected(int index1, int index2);

        void onCancel(int index1, int index2);

        void onReset(int index1, int index2);
    }
}
