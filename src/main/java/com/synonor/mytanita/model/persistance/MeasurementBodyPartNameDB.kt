package com.synonor.mytanita.model.persistance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A body part name shown for a measurement, with its colour; the columns are those MeasurementDao
 * selects from measurement_body_part_names.
 */
@Entity(tableName = "measurement_body_part_names")
data class MeasurementBodyPartNameDB(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "measurement_id") val measurementId: Int,
    @ColumnInfo(name = "body_part_name_id") val bodyPartNameId: Int,
    @ColumnInfo(name = "body_part_name") val bodyPartName: String,
    @ColumnInfo(name = "owner_id") val ownerId: Int,
    @ColumnInfo(name = "color_red") val colorRed: Int,
    @ColumnInfo(name = "color_green") val colorGreen: Int,
    @ColumnInfo(name = "color_blue") val colorBlue: Int
)
