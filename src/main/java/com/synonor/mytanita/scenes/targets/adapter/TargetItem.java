/*
 * Mutable holder read by an adapter. The indicator is fixed at construction, while value and
 * selectedPosition are set later and independently, so callers keep the two matching.
 */
package com.synonor.mytanita.scenes.targets.adapter;

import com.synonor.mytanita.common.enums.StaticIndicator;

/**
 * A row of values to pick: an indicator, the value picked for it (none yet: null) and the
 * position of that value among the picker's options.
 */
public class TargetItem {

    private final StaticIndicator indicator;
    private Double value;
    /**
     * 0, the first option's position, until it is set.
     */
    private int selectedPosition;

    public TargetItem(StaticIndicator indicator) {
        this.indicator = indicator;
    }

    public StaticIndicator getIndicator() {
        return indicator;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
