/*
 * Syncs targets from the target service into the local database and passes local reads and writes
 * to the target DAO. fetchTargets asks for changes since the stored sync time and remaps server
 * profile ids to local ones. It splits created and updated targets into insert and update batches
 * by server id, then deletes by server id and saves the response timestamp.
 */
package com.synonor.mytanita.repository

import android.util.SparseArray
import com.synonor.mytanita.common.base.asDatabase
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.data.network.services.TargetService
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserProfileDB

class TargetRepository(
    private val targetService: TargetService,
    private val database: MySynonorDB,
    private val prefsStorage: PrefsStorage) {

    /**
     * The map is keyed by server profile id; with no profiles nothing is fetched and the stored
     * sync time is left as is.
     */
    suspend fun fetchTargets(profilesHashMap: SparseArray<UserProfileDB>) {
        if (profilesHashMap.size() == 0) {
            return
        }
        val previousSyncTimestamp = prefsStorage.getLastTargetSyncTime()
        val targetResponse = targetService.fetchTargets(previousSyncTimestamp.toLong())
        val targetsCreated = targetResponse.created
        val targetsUpdated = targetResponse.updated
        val targetsDeleted = targetResponse.deleted
        val targetsUpdateList = mutableListOf<TargetDB>()
        val targetsInsertList = mutableListOf<TargetDB>()
        if (targetsCreated != null) {
            for(target in targetsCreated) {
                target.resolveIndicatorId()
                // Targets whose profile is not in the map are dropped from this sync.
                val profileDB = profilesHashMap[target.userProfileId] ?: continue
                val dbExistingTarget = database.targetDao().getTargetSimpleByServerId(target.serverId)
                // After the lookup the server profile id is replaced by the local one, e.g. server
                // 57 mapped to local profile 3 stores 3.
                target.userProfileId = profileDB.id
                if (dbExistingTarget != null) {
                    // An already stored target keeps its local row id and indicatorId, so the
                    // value from resolveIndicatorId is overwritten.
                    target.targetId = dbExistingTarget.id
                    target.indicatorId = dbExistingTarget.indicatorId
                    targetsUpdateList.add(target.asDatabase())
                }
                if (dbExistingTarget == null) {
                    targetsInsertList.add(target.asDatabase())
                }
            }
        }

        // Updated targets take the same path, so one missing locally is inserted rather than lost.
        if (targetsUpdated != null) {
            for(target in targetsUpdated) {
                target.resolveIndicatorId()
                val profileDB = profilesHashMap[target.userProfileId] ?: continue
                val dbExistingTarget = database.targetDao().getTargetSimpleByServerId(target.serverId)
                target.userProfileId = profileDB.id
                if (dbExistingTarget != null) {
                    target.targetId = dbExistingTarget.id
                    target.indicatorId = dbExistingTarget.indicatorId
                    targetsUpdateList.add(target.asDatabase())
                }
                if (dbExistingTarget == null) {
                    targetsInsertList.add(target.asDatabase())
                }
            }
        }

        database.targetDao().apply {
            // Inserts run before updates; either list may be empty.
            insertMultiple(targetsInsertList)
            updateMultiple(targetsUpdateList)
        }


        val dbTargetsDeleted = targetsDeleted?.asDatabase()
        val targetIdsToDelete = mutableListOf<Int>()

        dbTargetsDeleted?.let { dbTargetsDeletedList ->
            dbTargetsDeletedList.forEach {
                // Only the server id of each deleted target is used, and the delete call is
                // skipped when none are listed.
                targetIdsToDelete.add(it.serverId)
            }

            if (targetIdsToDelete.isNotEmpty()) {
                database.targetDao().deleteByServerIds(targetIdsToDelete)
            }
        }
        // Saved last, so an exception in any earlier step leaves the old sync time and the next
        // call asks for the same changes again.
        prefsStorage.setLastApiSyncTime(targetResponse.timestamp, "timestamp_target")
    }

    fun getActiveTargets(activeUserId: Int): List<TargetDB> {
        return database.targetDao().getTargetListForProfileId(activeUserId)
    }

    suspend fun createTarget(newTarget: TargetDB) {
        // An id of 0 marks a target not yet stored.
        if (newTarget.id == 0) {
            database.targetDao().insert(newTarget)
        } else{
            database.targetDao().update(newTarget)
        }
    }

    suspend fun updateReachedTargets(result: List<TargetDB>) {
        database.targetDao().updateAll(result)
    }

    fun getTargetValueForIndicatorIdAndProfileId(profileId: Int, indicatorId: Int): Float? {
        // The DAO takes the indicator id first, the reverse of this method's parameters.
        return database.targetDao().getTargetValueForIndicatorIdAndProfileId(indicatorId, profileId)
    }
}
