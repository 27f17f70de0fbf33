// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart 3.1): turns
// axis values and data point values into the label text drawn for them.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    /** The base of the other methods: by default the value as a plain number. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label of an axis at that value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The label drawn beside a data point. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
