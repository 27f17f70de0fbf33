/*
 * Stores one body part's value and judgement as a Room row, linked to its entry through
 * measurementEntryId. resolveBodyPartId fills a missing bodyPartId from bodyPartAbbrv, and
 * getCorrectedJudgement shifts the stored judgement down by a fixed offset.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.synonor.mytanita.common.enums.StaticBodyPart

@Entity
data class MeasurementEntryBodyPartDB(

        @PrimaryKey(autoGenerate = true)
        var id : Int = 0,

        var judgement : Int = 0,

        var value : Float = 0f,

        var bodyPartId  : Int = 0,

        var bodyPartAbbrv : String = "",

        var measurementEntryId : Int = 0,

        override var identifier : String = "",

        override var serverId : Int = 0,

        override var syncedToServer : Boolean = true,

        override val deleted: Boolean = false

): BaseDbModel() {

        /**
         * Does the lookup only while bodyPartId is still 0, so an id that is already set is kept.
         * An abbreviation with no match also leaves the id at 0.
         */
        fun resolveBodyPartId(){
                if(bodyPartId == 0){
                        // Resolve the body part from its abbreviation
                        val bodyPart = StaticBodyPart.getBodyPartByAbbrv(bodyPartAbbrv)
                        if(bodyPart != null){
                                this.bodyPartId = bodyPart.id
                        }
                }
        }

        fun getCorrectedJudgement() : Int {
                // A stored judgement of 6 gives 2, and 4 gives 0.
                return judgement - BODY_PART_JUDGMENT_MAX_VALUE
        }

        companion object {
                const val BODY_PART_JUDGMENT_MAX_VALUE = 4
        }

}
