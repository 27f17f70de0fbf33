/*
 * Maps a stored measurement entry to its request form; fromEntry copies server id, identifier,
 * value and indicator abbreviation.
 */
package com.synonor.mytanita.model.requestModels

import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb

data class CreateEntryRequest(
    val id:Int = 0,
    val externalId:String = "",
    var value: Float = 0f,
    var indicatorAbbrv:String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it;
     * fromEntry leaves it null.
     */
    var measurementsBodyParts:List<CreateEntryBodyPartRequest>? = null
    companion object{
        fun fromEntry(entry:MeasurementEntryWithBodyPartsDb):CreateEntryRequest{
            return CreateEntryRequest(
                entry.serverId,
                entry.identifier,
                entry.value,
                entry.indicatorAbbrv
            )
        }
    }
}
