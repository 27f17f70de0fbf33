/*
 * Pairs a mutable measurement id with a profile id that defaults to 0.
 */
package com.synonor.mytanita.model.domain

data class MeasurementSimple(
    var measurementId: Int,
    val userProfileId: Int = 0
)
