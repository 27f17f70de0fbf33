package com.synonor.mytanita.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.persistance.FaqDB

/**
 * Data Access Object (DAO) for interacting with the FAQ table in the database.
 * Provides methods to manage database operations related to FAQs.
 */
@Dao
interface FaqDao : BaseDao<FaqDB> {

    /**
     * Rows come back in no guaranteed order.
     */
    @Query("SELECT * FROM faqs")
    suspend fun getFaqs(): List<FaqDB>

    /**
     * Substring match on question or answer. An empty query matches every row. Any % or _ inside
     * query acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM faqs WHERE question LIKE '%' || :query || '%' OR answer LIKE '%' || :query || '%' ORDER BY question ASC")
    suspend fun searchFaqs(query: String): List<FaqDB>
}
