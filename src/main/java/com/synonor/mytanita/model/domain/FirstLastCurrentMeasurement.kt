/*
 * Mutable holder of three float readings that default to zero, plus a device abbreviation string.
 */
package com.synonor.mytanita.model.domain

data class FirstLastCurrentMeasurement(
    var first: Float = 0F,
    var last: Float = 0F,
    var current: Float = 0F,
    var lastDeviceAbbrev: String = ""
)
