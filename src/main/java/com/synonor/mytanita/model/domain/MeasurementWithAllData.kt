/*
 * Carries a measurement with its entries. Moshi maps the JSON key datetime onto dateTime, and both
 * nullable fields default to null.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json

data class MeasurementWithAllData(

    var id: Int = 0,
    @Json(name = "datetime")
    var dateTime: Long = 0,

    var userProfileId: Int = 0,
    var identifier: String = "",
    var serverId: Int = 0,

    var availableDeviceAbbrv: String? = null,

    var measurementEntries: List<MeasurementEntryWithBodyPartsDb>? = null
)
