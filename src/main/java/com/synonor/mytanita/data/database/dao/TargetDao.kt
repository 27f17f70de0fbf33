package com.synonor.mytanita.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.domain.TargetSimple
import com.synonor.mytanita.model.persistance.TargetDB

/**
 * Data Access Object (DAO) for the Target entity.
 * Implements CRUD operations and allows to get the data from the db as LiveData.
 * Inserts are handled with the BaseDao inheritance.
 */
@Dao
interface TargetDao : BaseDao<TargetDB> {
    // update is handled by the BaseDao

    @Query("SELECT * FROM targets WHERE profile_id = :profileId AND is_synced = 0")
    fun getTargetListForProfileId(profileId: Int): List<TargetDB>

    /**
     * Only targets named 'standard' count. Returns null when there is no match.
     */
    @Query("SELECT value FROM targets WHERE profile_id = :profileId AND indicator_id = :indicatorId AND male_target_name = 'standard' LIMIT 1")
    fun getTargetValueForIndicatorIdAndProfileId(indicatorId: Int, profileId: Int): Float?

    @Query("SELECT * from targets WHERE profile_id = :profileId")
    fun getTargetsForProfileId(profileId: Int): LiveData<List<TargetDB>>

    /**
     * Only id is selected, so TargetSimple can populate only that field.
     */
    @Query("SELECT id FROM targets WHERE serverId = :serverId")
    fun getTargetSimpleByServerId(serverId: Int): TargetSimple?

    @Query("UPDATE targets SET is_deleted = 1 WHERE serverId IN (:deletedServerIds)")
    fun deleteByServerIds(deletedServerIds: List<Int>)

    /**
     * Counts deletions that are still pending sync.
     */
    @Query("SELECT COUNT(*) FROM targets WHERE is_synced = 0 AND is_deleted = 1")
    suspend fun getNotSynchedCount(): Int

    /**
     * Same rows as getUnsentTargets.
     */
    @Query("SELECT * FROM targets WHERE is_synced = 0 AND is_deleted = 0")
    fun getNotSyncedTargets(): List<TargetDB>

    /**
     * Returns null when no target has this identifier.
     */
    @Query("SELECT * FROM targets WHERE identifier = :identifier")
    fun getTargetByIdentifier(identifier: String): TargetDB?

    @Query("SELECT * FROM targets WHERE is_deleted = 0 AND is_synced = 0")
    fun getUnsentTargets(): List<TargetDB>
}
