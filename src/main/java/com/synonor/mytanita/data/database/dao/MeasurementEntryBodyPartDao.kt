/*
 * Looks up the body-part rows linked to measurement entries: all of them, those of one entry, or
 * the one for an entry and body part; writes come from BaseDao.
 */
package com.synonor.mytanita.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB

@Dao
interface MeasurementEntryBodyPartDao : BaseDao<MeasurementEntryBodyPartDB> {

    @Query("SELECT * FROM measurement_entry_body_parts")
    suspend fun getAll(): List<MeasurementEntryBodyPartDB>

    @Query("SELECT * FROM measurement_entry_body_parts WHERE measurement_entry_id = :entryId")
    fun getBodyPartByEntryId(entryId: Int): List<MeasurementEntryBodyPartDB>

    /**
     * Null when the pair has no row.
     */
    @Query("SELECT * FROM measurement_entry_body_parts WHERE measurement_entry_id = :measurementEntryId AND body_part_id = :bodyPartId LIMIT 1")
    fun getBodyPartByEntryAndBodyPartId(measurementEntryId: Int, bodyPartId: Int): MeasurementEntryBodyPartDB?

}
