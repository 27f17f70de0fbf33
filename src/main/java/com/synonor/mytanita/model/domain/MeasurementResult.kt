/*
 * Bundles one date's measurement rows with the counter value to start from.
 */
package com.synonor.mytanita.model.domain

import com.synonor.mytanita.model.persistance.MeasurementDB

data class MeasurementResult(
    val measurementDate: String,
    val results: List<MeasurementDB>,
    val startCounterAt: Int
)
