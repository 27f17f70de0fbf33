/*
 * Measurement systems, derived from the chosen weight unit.
 */
package com.synonor.mytanita.common.enums

enum class UnitSystem {
    METRIC,
    IMPERIAL,
    BRITISH_IMPERIAL;

    companion object {
        /**
         * A null unit and kilograms both give METRIC.
         */
        fun getByWeightUnit(weightUnit: WeightUnit?) = when (weightUnit) {
            WeightUnit.WEIGHT_UNIT_LB -> IMPERIAL
            WeightUnit.WEIGHT_UNIT_ST_LB -> BRITISH_IMPERIAL
            else -> METRIC
        }
    }
}
