/*
 * Formats chart axis values as unit-aware strings, using the current weight unit and indicator.
 * Both are var, so callers can change them on an existing formatter.
 */
package com.synonor.mytanita.common

import com.github.mikephil.charting.formatter.ValueFormatter
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.util.UnitsUtil

class LeftAxisFormatter(
    var weightUnit: WeightUnit?,
    var indicator: StaticIndicator?,
    private val res: ResourceRepository
) :
    ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Until both are set, every label is an empty string. The indicator supplies its own
        // decimal precision.
        if (weightUnit != null && indicator != null) {
            return UnitsUtil.getFormattedEntryPrecisionValue(
                res.context,
                value.toDouble(),
                indicator!!,
                weightUnit,
                false,
                indicator!!.getPrecision()
            )
        }

        return ""
    }

}
