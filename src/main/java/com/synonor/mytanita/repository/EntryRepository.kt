package com.synonor.mytanita.repository

import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb

class EntryRepository (private val database: MySynonorDB) {

    /**
     * Not nullable, so the DAO is expected to return a row for every id passed.
     */
    suspend fun getEntry(entryId: Int): MeasurementEntryWithBodyPartsDb {
        return database.measurementEntryDao().getEntryById(entryId)
    }

}
