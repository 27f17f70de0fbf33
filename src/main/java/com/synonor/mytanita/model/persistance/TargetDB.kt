/*
 * Room row for a user's target value on one indicator, carrying its server sync state, and
 * converting itself into the domain Target. Room generates id, and id also has a unique index.
 */
package com.synonor.mytanita.model.persistance

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

import com.synonor.mytanita.common.base.Persistable
import com.synonor.mytanita.model.domain.Target

@Parcelize
@Entity(indices = [Index(value = ["id"], unique = true)])
data class TargetDB constructor(
        @PrimaryKey(autoGenerate = true)
        val id: Int,
        var value: Float,
        var targetDone: Boolean = false,
        val indicatorId: Int?,
        val indicatorAbbrv: String,
        val userProfileId: Int,
        val targetLower: Float,
        var startValue: Float,
        var dateUpdated: Long,
        override var identifier: String = "",
        override var serverId: Int = 0,
        override var syncedToServer: Boolean = true,
        override val deleted: Boolean = false,
) : BaseDbModel(), Parcelable, Persistable<Target> {

    /**
     * Arguments are passed by position, so their order must match Target's constructor, where
     * serverId comes before identifier. dateUpdated, syncedToServer and deleted are not passed to
     * Target.
     */
    override fun asDomain(): Target =
            Target(
                    id,
                    value,
                    targetDone,
                    indicatorId,
                    indicatorAbbrv,
                    userProfileId,
                    targetLower,
                    startValue,
                    serverId,
                    identifier,
            )
}
