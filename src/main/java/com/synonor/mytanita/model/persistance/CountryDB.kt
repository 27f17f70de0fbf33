/*
 * Room entity for the country table, keyed by id, whose sync fields default to unsynced, not
 * deleted and server id zero.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "country")
data class CountryDB(
    @PrimaryKey
    val id: Int,
    val name: String,
    val countryCode: String,
    override var identifier: String = "",
    override var serverId: Int = 0,
    override var syncedToServer: Boolean = false,
    override val deleted: Boolean = false
) : BaseDbModel()
