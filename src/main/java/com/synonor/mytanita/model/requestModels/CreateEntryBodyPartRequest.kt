/*
 * Builds the request form of one stored body-part entry, copying its value, judgement and
 * body-part abbreviation; defaults let an empty request be created.
 */
package com.synonor.mytanita.model.requestModels

import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB

data class CreateEntryBodyPartRequest(
    val id:Int = 0,
    val externalId:String = "",
    var value:Float = 0f,
    var judgement:Int = 0,
    var bodyPartAbbrv:String? = null
) {
    companion object{
        /**
         * The stored serverId becomes id, and identifier becomes externalId.
         */
        fun fromBodyPartDb(entry:MeasurementEntryBodyPartDB):CreateEntryBodyPartRequest{
            return CreateEntryBodyPartRequest(
                entry.serverId,
                entry.identifier,
                entry.value,
                entry.judgement,
                entry.bodyPartAbbrv
            )
        }
    }
}
