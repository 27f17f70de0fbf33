/*
 * Fetches one measurement entry, together with its body-part data, by id through the measurement
 * entry DAO.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb

class EntryRepository (private val database: MySynonorDB) {

    /**
     * Null when no entry has that id.
     */
    suspend fun getEntry(entryId: Int): MeasurementEntryWithBodyPartsDb? {
        return database.measurementEntryDao().getEntryById(entryId)
    }

}
