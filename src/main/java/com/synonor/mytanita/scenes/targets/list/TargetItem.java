/*
 * Immutable row value that TargetsActivity builds for each stored target. Because value is a
 * primitive double, only targets that have a value become items.
 */
package com.synonor.mytanita.scenes.targets.list;

import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;

/**
 * A target of a profile as its lists show it: the indicator and the value aimed at, shown in the
 * profile's weight unit.
 */
public class TargetItem {

    private final StaticIndicator indicator;
    /**
     * Kept as stored, in kg for masses, whatever weightUnit names.
     */
    private final double value;
    private final WeightUnit weightUnit;

    public TargetItem(StaticIndicator indicator, double value, WeightUnit weightUnit) {
        this.indicator = indicator;
        this.value = value;
        this.weightUnit = weightUnit;
    }

    public StaticIndicator getIndicator() {
        return indicator;
    }

    public double getValue() {
        return value;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }
}
