/*
 * Holds one measurement with its per-indicator entries, converts it to the MeasurementDB row and
 * answers lookups over those entries. The device id may arrive as null or 0, and
 * resolveAvailableDeviceId then fills it in from the abbreviation, changing the object itself.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.persistance.BaseDbModel
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB

data class Measurement(
    var measurementId: Int,
    val datetime: Long,
    var availableDeviceId: Int? = 0,
    val availableDeviceAbbrv: String?,
    val userProfileId: Int = 0,
    val mtp: Int = 0,

    var measurementEntries: List<MeasurementEntryDB>? = null,

    @Json(name = "id")
    override var serverId: Int = 0,

    override var identifier: String = "",

    override var syncedToServer: Boolean = false,

    override val deleted: Boolean = false,
 ) : BaseDbModel(), DomainData<MeasurementDB> {
    /**
     * A null device id is stored as 0; measurementEntries and deleted are not carried into the
     * row.
     */
    override fun asDatabase() = MeasurementDB(
        id = measurementId,
        dateTime = datetime,
        availableDeviceId = availableDeviceId ?: 0,
        availableDeviceAbbrv = availableDeviceAbbrv,
        userProfileId = userProfileId,
        mtp = mtp,
        identifier = identifier,
        serverId = serverId,
        syncedToServer = syncedToServer
    )

    /**
     * Returns the first entry whose indicatorId equals the indicator's id, so later duplicates are
     * ignored; a null list or no match gives null.
     */
    fun getEntryByIndicator(indicator: StaticIndicator): MeasurementEntryDB? {
        measurementEntries?.let {
            for (item in it) {
                if (item.indicatorId == indicator.id) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Entries without an indicator are dropped before sorting ascending by indicator order;
     * sortedBy is stable, so equal orders keep list order, and a null list yields an empty list.
     */
    fun getSortedAndFilteredEntries(): List<MeasurementEntryDB> {
        measurementEntries?.let { entries ->
            return entries.filter { it.indicator != null}.sortedBy { it.indicator!!.order }
        } ?: return emptyList()
    }

    /**
     * Only a null or 0 id with an abbreviation known to StaticDevice is overwritten, so later
     * calls and asDatabase see it; e.g. id 0 and an abbreviation mapping to device 5 returns 5,
     * while an unknown one returns 0.
     */
    fun resolveAvailableDeviceId(): Int {
        if (availableDeviceId == null || availableDeviceId == 0) {
            if (availableDeviceAbbrv != null) {
                StaticDevice.getDeviceByAbbrv(availableDeviceAbbrv)?.let {
                    availableDeviceId = it.id
                }
            }
        }
        return availableDeviceId ?: 0
    }
}
