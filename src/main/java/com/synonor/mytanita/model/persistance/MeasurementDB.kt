/*
 * Stores one measurement as a Room table row, which Moshi can also read from JSON, and turns it
 * into the domain Measurement through asDomain.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.Persistable
import com.synonor.mytanita.model.domain.Measurement

/**
 * Room builds a table from this class, and an id left at 0 gets a newly generated key on insert.
 * syncedToServer defaults to true, so a row built without setting it counts as already synced.
 */
@Entity
data class MeasurementDB(

        @PrimaryKey(autoGenerate = true)
        var id  : Int = 0,

        @Json(name = "datetime")
        val dateTime : Long,

        val availableDeviceId: Int? = 0,

        val availableDeviceAbbrv : String? = "",

        var userProfileId : Int = 0,

        val mtp : Int = 0,

        override var identifier : String = "",

        override var serverId : Int = 0,

        override var syncedToServer : Boolean = true,

        override val deleted: Boolean = false

): BaseDbModel(), Persistable<Measurement> {

        /**
         * Copies each column into Measurement field by field. id becomes measurementId and
         * dateTime becomes datetime, so renaming a column means changing this mapping too.
         */
        override fun asDomain(): Measurement {
                return Measurement(
                        measurementId = id,
                        datetime = dateTime,
                        availableDeviceId = availableDeviceId,
                        availableDeviceAbbrv = availableDeviceAbbrv,
                        userProfileId = userProfileId,
                        mtp = mtp,
                        serverId = serverId,
                        identifier = identifier,
                        syncedToServer = syncedToServer,
                        deleted = deleted
                )
        }
}
