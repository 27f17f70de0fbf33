/*
 * The chart asks getFormattedValue for each y-axis label, and the value is formatted through
 * ViewUtils with the fragment's indicator and weight unit.
 */
package com.synonor.mytanita.scenes.home.dashboard.fragments;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.synonor.mytanita.common.helpers.ViewUtils;

/**
 * The y-axis labels of a dashboard page: values of its indicator, without the unit, in the
 * weight unit the page shows.
 */
public class ChartAxisFormatter extends ValueFormatter {

    private final ChartFragment fragment;

    public ChartAxisFormatter(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        // Before the fragment has an indicator, or while it has no context, the library's default
        // formatting is used.
        if (fragment.indicator == null || fragment.getContext() == null) {
            return super.getFormattedValue(value);
        }
        return ViewUtils.formatValue(fragment.getContext(), (double) value, fragment.indicator, fragment.weightUnit, false);
    }
}
