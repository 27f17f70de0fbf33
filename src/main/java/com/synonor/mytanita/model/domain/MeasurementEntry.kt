/*
 * Holds one measured indicator value as a domain object that Moshi can fill, with the JSON key id
 * read into serverId, and turns it into its database row through asDatabase.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.model.persistance.BaseDbModel
import com.synonor.mytanita.model.persistance.MeasurementEntryDB

data class MeasurementEntry(
        var entryId: Int = 0,
        var value: Float = 0f,
        var syncedGoogleFit: Boolean = false,
        var measurementId: Int = 0,
        var indicatorId: Int = 0,
        var indicatorAbbrv: String? = "",
        var measurementsBodyParts: List<MeasurementEntryBodyPart>? = null,
        @Json(name = "id")
        override var serverId: Int = 0,
        override var identifier: String = "",
        override var syncedToServer: Boolean = false,
        override val deleted: Boolean = false
) : BaseDbModel(), DomainData<MeasurementEntryDB> {
    override fun asDatabase(): MeasurementEntryDB {
        // Arguments are positional, so identifier is passed before serverId here. A null
        // indicatorAbbrv is stored as an empty string, and measurementsBodyParts is left out of
        // the row.
        return MeasurementEntryDB(entryId, value, syncedGoogleFit, measurementId, indicatorId, indicatorAbbrv  ?:"", identifier, serverId, syncedToServer, deleted)
    }
}
