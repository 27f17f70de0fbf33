/*
 * Builds a target request from a stored target, with userProfileId supplied by the caller rather
 * than read from the target.
 */
package com.synonor.mytanita.model.requestModels

import com.synonor.mytanita.model.persistance.TargetDB

/**
 * No parameter has a default, so every field, including id and externalId, must be given; only
 * indicatorId may be null.
 */
data class CreateTargetRequest(
    val userProfileId:Int,
    val value: Float,
    val indicatorId:Int?,
    val indicatorAbbrv:String,
    val targetLower: Float,
    val targetDone: Boolean,
    val startValue:Float,

    var id:Int,
    var externalId:String,
){
    companion object{
        /**
         * serverId becomes id and identifier becomes externalId; the rest is copied across by
         * name.
         */
        fun fromTargetDb(target:TargetDB,profileServerId:Int):CreateTargetRequest{
            return CreateTargetRequest(
                profileServerId,
                target.value,
                target.indicatorId,
                target.indicatorAbbrv,
                target.targetLower,
                target.targetDone,
                target.startValue,
                target.serverId,
                target.identifier
            )
        }
    }
}
