/*
 * Holds one measurement entry plus its optional body-part rows. asDatabase turns it back into a
 * MeasurementEntryDB by copying every constructor field except the body-part list.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.model.persistance.BaseDbModel
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB

data class MeasurementEntryWithBodyPartsDb(

    var entryId: Int = 0,
    var value: Float = 0F,
    var syncedGoogleFit: Boolean = false,

    
    var measurementId: Int = 0,
    var indicatorId: Int = 0,
    var indicatorAbbrv: String = "",

    @Json(name = "id")
    override var serverId: Int = 0,
    override var identifier: String = "",
    override var syncedToServer: Boolean = false,
    override val deleted: Boolean = false
) : BaseDbModel(), DomainData<MeasurementEntryDB> {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and
     * asDatabase never carries it over.
     */
    var measurementsBodyParts: List<MeasurementEntryBodyPartDB>? = null

    override fun asDatabase(): MeasurementEntryDB {
        return MeasurementEntryDB(
            entryId,
            value,
            syncedGoogleFit,
            measurementId,
            indicatorId,
            indicatorAbbrv,
            identifier,
            serverId,
            syncedToServer,
            deleted
        )
    }

}
