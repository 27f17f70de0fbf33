/*
 * Length units identified by "cm", "in" and "ft in". Through BaseUnit, each unit reports which
 * measurement system it belongs to and uses its identifier as its key.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R
import com.synonor.mytanita.common.interfaces.BaseUnit

enum class LengthUnit(val identifier: String) : BaseUnit {
    LENGTH_UNIT_CM(CM),
    LENGTH_UNIT_INCH(IN),
    LENGTH_UNIT_FEET_INCH(FT_IN);

    /**
     * Feet-and-inches counts as the secondary imperial unit, so isImperial holds only for plain
     * inches. For every entry, exactly one of these three checks is true.
     */
    override fun isSecondaryImperial() = this == LENGTH_UNIT_FEET_INCH
    override fun isImperial() = this == LENGTH_UNIT_INCH
    override fun isMetric() = this == LENGTH_UNIT_CM
    override fun getKey() = identifier

    @StringRes
    fun getResId() = when (this) {
        LENGTH_UNIT_CM -> R.string.unit_cm
        LENGTH_UNIT_INCH -> R.string.unit_in
        LENGTH_UNIT_FEET_INCH -> R.string.unit_ft_in
    }

    companion object {
        /**
         * Unknown codes fall back to centimetres, so "mm" gives LENGTH_UNIT_CM.
         */
        fun byIdentifier(identifier: String): LengthUnit = when (identifier) {
            FT_IN -> LENGTH_UNIT_FEET_INCH
            CM -> LENGTH_UNIT_CM
            IN -> LENGTH_UNIT_INCH
            else -> LENGTH_UNIT_CM
        }
    }
}
