/*
 * Sets up a BasePicker for lengths: one decimal place, centimetres as the default unit, unit names
 * localized through UnitsUtil, and the single and double quote marks as the primary and secondary
 * unit suffixes.
 */
package com.synonor.mytanita.util;

import android.content.Context;

import com.synonor.mytanita.common.base.BasePicker;
import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.util.converters.LengthConverter;

import java.util.List;

public class LengthPicker extends BasePicker<LengthConverter, LengthUnit> {

    public LengthPicker(Context context, List<LengthConverter> dataSet) {
        super(context, dataSet);
        setPrecision(1);
    }

    @Override
    protected LengthUnit getDefaultUnit() {
        return LengthUnit.LENGTH_UNIT_CM;
    }

    @Override
    protected String getLocalizedUnitName(Context context, String unitName) {
        return UnitsUtil.getLocalizedString(context, unitName);
    }

    /**
     * Single quote for the larger part, double quote for the smaller, matching a feet-and-inches
     * reading.
     */
    @Override
    protected String getPrimaryUnit() {
        return "'";
    }

    @Override
    protected String getSecondaryUnit() {
        return "''";
    }

}
