/*
 * Room entity for the user_table row, keyed by a caller-supplied id, holding account fields,
 * nullable email, password and country code.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class UserDB (
        @PrimaryKey
        val id: Int,
        val allowedProfiles: Int,
        val serverId: Int,
        val syncedServer: Long?,
        val email: String?,
        val password: String?,
        val countryCode: String?
)
