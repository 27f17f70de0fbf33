/*
 * Holds one body-part reading tied to a measurement entry through measurementEntryId, parsed by
 * Moshi with the JSON key id mapped to serverId, and converts it to its database row.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.model.persistance.BaseDbModel
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB

data class MeasurementEntryBodyPart(
        var partId: Int = 0,
        var judgement: Int = 0,
        var value : Float =0f,
        var bodyPartId : Int = 0,
        var bodyPartAbbrv : String = "",
        var measurementEntryId : Int = 0,
        override var identifier: String = "",
        @Json(name = "id")
        override var serverId: Int = 0,
        override var syncedToServer: Boolean = false,
        override val deleted: Boolean = false
) : BaseDbModel(), DomainData<MeasurementEntryBodyPartDB> {
    override fun asDatabase(): MeasurementEntryBodyPartDB {
        // Only the six body-part fields are passed; identifier, serverId, syncedToServer and
        // deleted are not handed to the database model.
        return MeasurementEntryBodyPartDB(partId, judgement, value, bodyPartId, bodyPartAbbrv, measurementEntryId)
    }
}
