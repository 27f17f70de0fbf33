/*
 * Holds a user's target for one indicator as read from JSON, where the server id arrives under
 * "id", and converts it into a TargetDB row for storage. resolveIndicatorId overwrites indicatorId
 * with the one found by abbreviation, so calling it before asDatabase makes the stored row carry
 * that id.
 */
package com.synonor.mytanita.model.domain

import com.squareup.moshi.Json
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.persistance.TargetDB

data class Target(
    var targetId: Int?,
    val value: Float,
    val targetDone: Boolean = false,
    var indicatorId: Int?,
    val indicatorAbbrv: String,
    var userProfileId: Int,
    val targetLower: Float,
    val startValue: Float,
    @Json(name = "id")
    override val serverId: Int,
    override val externalId: String?
) : BaseDomainModel(), DomainData<TargetDB> {

    override fun asDatabase(): TargetDB {
        // A null targetId is stored as 0, a null externalId becomes an empty identifier, and the
        // 0L argument is always passed as a fixed value.
        return TargetDB(
            targetId ?: 0,
            value,
            targetDone,
            indicatorId,
            indicatorAbbrv,
            userProfileId,
            targetLower,
            startValue,
            0L,
            identifier = externalId ?: "",
            serverId = serverId
        )
    }

    // Keeps the current indicatorId when the abbreviation is unknown
    fun resolveIndicatorId() {
        StaticIndicator.getIndicatorByAbbrv(indicatorAbbrv)?.let {
            this.indicatorId = it.id
        }
    }
}
