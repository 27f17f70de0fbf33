/*
 * Shows a scrolling picker over an ordered list of converters and reports the chosen entry back to
 * one listener as a label plus a converter index. show stores the unit and picks one of three
 * modes from it. Metric lists every converter's metric value. Imperial lists the distinct rounded
 * imperial values. Secondary imperial offers two columns of whole flat values and rounded
 * remainders. A selection is mapped back to a converter by comparing rounded values. Titles,
 * precisions, listener and flags are read from fields when the picker is built or a value is
 * picked, so they should be set before show.
 */
package com.synonor.mytanita.common.base;

import android.content.Context;

import com.synonor.mytanita.common.interfaces.BaseUnit;
import com.synonor.mytanita.util.BaseDoubleValuePicker;
import com.synonor.mytanita.util.BaseValuePicker;
import com.synonor.mytanita.util.DoubleValuePicker;
import com.synonor.mytanita.util.FormatterUtil;
import com.synonor.mytanita.util.ValuePicker;
import com.synonor.mytanita.util.converters.BaseConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * T supplies each candidate in metric, imperial and flat-plus-remainder form, while H decides
 * which of those forms show presents.
 */
public abstract class BasePicker<T extends BaseConverter, H extends BaseUnit> {
    /**
     * The index passed to the listener on selection always refers to a position in this list.
     */
    private List<T> converters;
    /**
     * Replaced on every show call and read again inside the single-picker selection callback to
     * decide whether the picked position must be remapped.
     */
    private H unit;
    protected Context context;
    private BaseValuePicker.OnValueSelectListener<String> valuePickerListener;
    private boolean showResetButton;
    private boolean unitInResult;
    private String title;
    /**
     * Decimal places used both for labels and for the rounded equality checks in the index
     * lookups, so changing it changes which converter a label matches.
     */
    private int precision;
    /**
     * Same role as precision, applied to remainders in the two-column mode.
     */
    private int secondaryPrecision;

    /**
     * getDefaultUnit runs inside this constructor, before any subclass field initialisers, so an
     * override must not rely on subclass fields.
     */
    public BasePicker(Context context, List<T> converters) {
        this.context = context;
        this.converters = converters;
        showResetButton = false;
        unitInResult = true;
        precision = 0;
        secondaryPrecision = 0;
        unit = getDefaultUnit();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitInResult(boolean unitInResult) {
        this.unitInResult = unitInResult;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setSecondaryPrecision(int secondaryPrecision) {
        this.secondaryPrecision = secondaryPrecision;
    }

    public void setValuePickerListener(BaseValuePicker.OnValueSelectListener<String> valuePickerListener) {
        this.valuePickerListener = valuePickerListener;
    }

    private List<Double> getMetricValues() {
        List<Double> metricValues = new ArrayList<>();
        for (T converter : converters) {
            metricValues.add(converter.getMetricValue());
        }
        return metricValues;
    }

    private List<Double> getImperialValues() {
        List<Double> imperialValues = new ArrayList<>();
        for (T converter : converters) {
            imperialValues.add(converter.getImperialValue());
        }
        return imperialValues;
    }

    private List<Double> getSecondaryImperialValues() {
        List<Double> secondaryImperialValues = new ArrayList<>();
        for (T converter : converters) {
            secondaryImperialValues.add(converter.getFlatValue().doubleValue());
        }
        return secondaryImperialValues;
    }

    /**
     * Remainders are rounded here so the second column and the later lookup compare values at the
     * same precision.
     */
    private List<Double> getValueRemainders() {
        List<Double> valueRemainders = new ArrayList<>();
        for (T converter : converters) {
            valueRemainders.add(FormatterUtil.round(converter.getValueRemainder(), secondaryPrecision));
        }
        return valueRemainders;
    }

    /**
     * Returns the first position whose value rounded to precision equals the rounded target, or 0
     * when none match. With precision 1, values [150.0, 150.5, 151.0] and target 150.52 give 1.
     */
    private int getIndexByValue(List<Double> values, Double value) {
        for (int i = 0; i < values.size(); i++) {
            if (FormatterUtil.round(values.get(i), precision) == FormatterUtil.round(value, precision)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * When several converters share a rounded imperial value, the first in list order wins, and no
     * match falls back to converter 0.
     */
    private int getConverterIndexByImperialValue(Double value) {
        for (int i = 0; i < converters.size(); i++) {
            if (FormatterUtil.round(converters.get(i).getImperialValue(), precision) == FormatterUtil.round(value, precision)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Needs the whole flat value to match and the converter's remainder to be at least the picked
     * one. With secondaryPrecision 1, flat 5 and a picked 3.0, converters (5, 2.8) and (5, 3.4)
     * resolve to the second, and no candidate gives 0.
     */
    private int getConverterIndexFlatRemainderValue(Double flatValue, Double value) {
        for (int i = 0; i < converters.size(); i++) {
            BaseConverter converter = converters.get(i);
            if (Math.round(flatValue) == converter.getFlatValue().intValue()
                    && FormatterUtil.round(converter.getValueRemainder(), secondaryPrecision) >= FormatterUtil.round(value, secondaryPrecision)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Keeps only the text before the first space, so "72.5 kg" becomes "72.5". A label with no
     * space comes back whole.
     */
    private String formatResult(String result) {
        if (!unitInResult) {
            return result.split(" ")[0];
        }
        return result;
    }

    /**
     * A position at or past the list size shows nothing. -1 opens at the first entry, and a unit
     * that is none of the three kinds also shows nothing.
     */
    public void show(int position, H unit) {
        if (position < converters.size()) {
            position = position == -1 ? 0 : position;
            this.unit = unit;

            BaseConverter converter = converters.get(position);

            if (unit.isMetric()) {
                // Metric values keep one entry per converter, so the position is used unchanged as
                // the picker index.
                showSingleValuePicker(position, getMetricValues(), unit.getKey());
            } else if (unit.isImperial()) {
                final List<Double> distinctValues = FormatterUtil.getDistinctValues(getImperialValues());

                showSingleValuePicker(
                        getIndexByValue(distinctValues, FormatterUtil.round(converter.getImperialValue(), precision)),
                        distinctValues,
                        unit.getKey());
            } else if (unit.isSecondaryImperial()) {
                // Both columns are built independently, so a flat/remainder pair that no converter
                // has can be picked and then falls back to index 0 on selection.
                final List<Double> feetValues = FormatterUtil.getDistinctValues(getSecondaryImperialValues());
                final List<Double> inchValues = FormatterUtil.getDistinctValues(getValueRemainders());

                showDoubleValuePicker(
                        getIndexByValue(feetValues, converter.getFlatValue().doubleValue()),
                        getIndexByValue(inchValues, FormatterUtil.round(converter.getValueRemainder(), secondaryPrecision)),
                        feetValues,
                        inchValues);
            }
        }
    }

    public void setShowResetButton(boolean showResetButton) {
        this.showResetButton = showResetButton;
    }

    private void showSingleValuePicker(int position, final List<Double> values, String unitShortName) {
        // An empty list opens no picker and never calls the listener.
        if (values.size() > 0) {
            final String unitName = getLocalizedUnitName(context, unitShortName);
            final List<String> displayedValues = new ArrayList<>();

            for (Double value : values) {
                displayedValues.add(FormatterUtil.formattedSize(value, precision) + " " + unitName);
            }

            ValuePicker valuePicker = new ValuePicker(context, title, displayedValues);
            valuePicker.setResetButtonEnabled(showResetButton);
            valuePicker.setOnValueSelectListener(new BaseValuePicker.OnValueSelectListener<String>() {
                @Override
                public void onValueSelected(String result, int position) {
                    if (valuePickerListener != null) {
                        // Imperial values are distinct, so map the picked position back to a converter index
                        int index = unit.isImperial()
                                ? getConverterIndexByImperialValue(values.get(position))
                                : position;
                        valuePickerListener.onValueSelected(formatResult(displayedValues.get(position)), index);
                    }
                }

                @Override
                public void onReset(String result, int position) {
                    if (valuePickerListener != null) {
                        // Reset and cancel forward the raw picker position without remapping, so
                        // in imperial mode it indexes the distinct list, not converters.
                        valuePickerListener.onReset(formatResult(displayedValues.get(position)), position);
                    }
                }

                @Override
                public void onCancel(String result, int position) {
                    if (valuePickerListener != null) {
                        valuePickerListener.onCancel(formatResult(displayedValues.get(position)), position);
                    }
                }
            });
            valuePicker.showAtIndex(position);
        }
    }

    /**
     * rightValues receives the flat column and leftValues the remainder column, matching the order
     * used by show.
     */
    private void showDoubleValuePicker(int primaryPosition,
                                       int secondPosition,
                                       final List<Double> rightValues,
                                       final List<Double> leftValues) {
        final List<String> displayedRightValues = new ArrayList<String>();
        final List<String> displayedLeftValues = new ArrayList<String>();

        for (Double value : rightValues) {
            // Flat values are truncated to whole numbers, and the unit text is appended with no
            // separator.
            displayedRightValues.add(value.intValue() + getPrimaryUnit());
        }

        for (Double s : leftValues) {
            displayedLeftValues.add(FormatterUtil.formatWithPrecision(s, secondaryPrecision) + getSecondaryUnit());
        }

        DoubleValuePicker doubleValuePicker = new DoubleValuePicker(context, title, displayedRightValues, displayedLeftValues);
        doubleValuePicker.setResetButtonEnabled(showResetButton);
        doubleValuePicker.setOnValueSelectListener(new BaseDoubleValuePicker.OnValueSelectListener() {
            @Override
            public void onValueSelected(int primaryPosition, int secondaryPosition) {
                if (valuePickerListener != null) {
                    int index = getConverterIndexFlatRemainderValue(rightValues.get(primaryPosition), leftValues.get(secondaryPosition));

                    // The reported label joins both column labels with one space, each trimmed by
                    // formatResult.
                    valuePickerListener.onValueSelected(formatResult(displayedRightValues.get(primaryPosition)) + " "
                            + formatResult(displayedLeftValues.get(secondaryPosition)), index);
                }
            }

            @Override
            public void onReset(int primaryPosition, int secondaryPosition) {
                if (valuePickerListener != null) {
                    // Unlike the single picker, reset and cancel here report a null label and
                    // index 0.
                    valuePickerListener.onReset(null, 0);
                }
            }

            @Override
            public void onCancel(int primaryPosition, int secondaryPosition) {
                if (valuePickerListener != null) {
                    valuePickerListener.onCancel(null, 0);
                }
            }
        });
        doubleValuePicker.showAtIndex(primaryPosition, secondPosition);
    }

    /**
     * Maps the unit key to the word placed after each single-picker label.
     */
    protected abstract String getLocalizedUnitName(Context context, String unitShortName);

    protected abstract H getDefaultUnit();

    /**
     * Appended directly to every flat-column label, so any spacing must come from the returned
     * string.
     */
    protected abstract String getPrimaryUnit();

    protected abstract String getSecondaryUnit();
}
