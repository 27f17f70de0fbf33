/*
 * Room entity for table measurement_impedance_bp, holding two float impedance values for one body
 * part abbreviation. It links to a measurement entry only through a plain id column with no
 * declared foreign key, and its sync fields start unsynced.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "measurement_impedance_bp")
data class MeasurementBodyPartImpedance(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "value_r") val valueR: Float,
    @ColumnInfo(name = "value_x") val valueX: Float,
    @ColumnInfo(name = "bodypart_abbrv") val bodyPartAbbrv: String,
    @ColumnInfo(name = "measurement_entry_id") val measurementEntryId: Int,
    override var identifier: String = "",
    override var serverId: Int = 0,
    override var syncedToServer: Boolean = false,
    override val deleted: Boolean = false
) : BaseDbModel()
