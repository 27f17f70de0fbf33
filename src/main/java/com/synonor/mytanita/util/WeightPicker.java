/*
 * Sets up a BasePicker for weights: one decimal place, kilograms as the default unit, unit names
 * localized through UnitsUtil, and stone and pound suffixes read from the unit_st_lb string, split
 * on spaces.
 */
package com.synonor.mytanita.util;

import android.content.Context;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.base.BasePicker;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.util.converters.WeightConverter;

import java.util.List;

public class WeightPicker extends BasePicker<WeightConverter, WeightUnit> {
    public WeightPicker(Context context, List<WeightConverter> dataSet) {
        super(context, dataSet);
        setPrecision(1);
    }

    @Override
    protected WeightUnit getDefaultUnit() {
        return WeightUnit.WEIGHT_UNIT_KG;
    }

    @Override
    protected String getLocalizedUnitName(Context context, String unitName) {
        return UnitsUtil.getLocalizedString(context, unitName);
    }

    @Override
    protected String getPrimaryUnit() {
        // Takes the first space-separated word, prefixed with a space; a string "st lb" gives "
        // st".
        return " " + context.getString(R.string.unit_st_lb).split(" ")[0];
    }

    @Override
    protected String getSecondaryUnit() {
        String[] splitUnits = context.getString(R.string.unit_st_lb).split(" ");

        // Falls back to " lb" when the string has no second word.
        return splitUnits.length > 1 ? " " + splitUnits[1] : " lb";
    }
}
