/*
 * Holds one measurement with its entries and server sync fields, and maps it to a MeasurementDB
 * row through asDatabase; Moshi reads the JSON "id" field into serverId.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.model.persistance.BaseDbModel
import com.synonor.mytanita.model.persistance.MeasurementDB

data class MeasurementWithEntryAndBodyParts(
    var measurementId: Int = 0,
    val datetime: Long?,
    val availableDeviceId: Int?,
    val availableDeviceAbbrv: String?,
    var userProfileId: Int = 0,
    val mtp: Int = 0,
    var measurementEntries: List<MeasurementEntry>? = null,
    @Json(name = "id") override var serverId: Int = 0,
    override var identifier: String = "",
    override var syncedToServer: Boolean = false,
    override val deleted: Boolean = false
) : BaseDbModel(), DomainData<MeasurementDB> {

    /**
     * The row leaves out measurementEntries and deleted, and a null datetime becomes 0. Arguments
     * are positional, so their order must follow MeasurementDB's constructor.
     */
    override fun asDatabase() = MeasurementDB(
        measurementId,
        datetime ?: 0,
        availableDeviceId,
        availableDeviceAbbrv,
        userProfileId,
        mtp,
        identifier,
        serverId,
        syncedToServer
    )
}
