/*
 * Weight units with their text key and system, implementing BaseUnit so callers can ask which
 * system a unit belongs to and read its key.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R
import com.synonor.mytanita.common.interfaces.BaseUnit

enum class WeightUnit(
    val identifier: String,
    val unitSystem: UnitSystem
) : BaseUnit {
    WEIGHT_UNIT_KG("kg", UnitSystem.METRIC),
    WEIGHT_UNIT_LB("lb", UnitSystem.IMPERIAL),
    WEIGHT_UNIT_ST_LB("st_lb", UnitSystem.BRITISH_IMPERIAL);

    @StringRes
    fun getResId(): Int {
        return when(this) {
            WEIGHT_UNIT_KG -> R.string.unit_kg
            WEIGHT_UNIT_LB -> R.string.unit_lb
            WEIGHT_UNIT_ST_LB -> R.string.unit_st_lb
        }
    }

    companion object {
        /**
         * Unknown keys fall back to kilograms, so any key other than "st_lb" or "lb" gives
         * WEIGHT_UNIT_KG.
         */
        fun byIdentifier(identifier: String) = when (identifier) {
            "st_lb" -> WEIGHT_UNIT_ST_LB
            "lb" -> WEIGHT_UNIT_LB
            else -> WEIGHT_UNIT_KG
        }
    }

    /**
     * Exactly one of the three checks holds for each entry.
     */
    override fun isMetric() = this == WEIGHT_UNIT_KG

    override fun isImperial() = this == WEIGHT_UNIT_LB

    override fun isSecondaryImperial() = this == WEIGHT_UNIT_ST_LB

    /**
     * Returns the same text byIdentifier accepts, so the key turns back into the same entry.
     */
    override fun getKey() = identifier
}
