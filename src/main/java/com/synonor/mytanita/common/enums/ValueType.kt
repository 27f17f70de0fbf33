/*
 * Kinds of measured values, each carrying a unit key per measurement system, which UnitsUtil turns
 * into a display label. The system is picked by the caller and the matching key resolved against a
 * Context.
 */
package com.synonor.mytanita.common.enums

import android.content.Context

import com.synonor.mytanita.util.UnitsUtil

enum class ValueType(
    val metricUnit: String,
    private val imperialUnit: String,
    private val britishImperialUnit: String
) {
    WEIGHT("kg", "lb", "st_lb"),
    LENGTH("cm", "in", "ft in"),
    PERCENTAGE("percentage"),
    AGE("years"),
    ENERGY("kcal"),
    TIME("minute"),
    MUSCLE_QUALITY("mq"),
    BMI("bmi"),
    VISCERAL_FAT(""),
    PHYSIQUE_RATING("phy"),
    HEART_RATE("bpm"),
    CONSTANT("");

    /**
     * Used by every entry but WEIGHT and LENGTH, so the same key is shown in all three systems.
     */
    constructor (metricUnit: String) : this(metricUnit, metricUnit, metricUnit)

    /**
     * With no Context the label is the empty string, regardless of the system.
     */
    fun getUnitName(context: Context?, unitSystem: UnitSystem): String {
        if (context == null) {
            return ""
        }

        return UnitsUtil.getIndicatorUnitFromKey(context, getUnit(unitSystem))
    }

    fun getUnitName(context: Context): String {
        return UnitsUtil.getIndicatorUnitFromKey(context, metricUnit)
    }

    /**
     * BRITISH_IMPERIAL falls into the else branch, so LENGTH gives "cm", "in" and "ft in" for the
     * three systems.
     */
    private fun getUnit(unitSystem: UnitSystem) = when (unitSystem) {
        UnitSystem.METRIC -> metricUnit
        UnitSystem.IMPERIAL -> imperialUnit
        else -> britishImperialUnit
    }
}
