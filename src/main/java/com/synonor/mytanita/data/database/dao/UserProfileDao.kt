/*
 * Reads and edits rows of the profiles table for profile screens and server sync. Lookups match on
 * server_id or identifier, the per-field UPDATE methods are keyed by the local id, and deletions
 * only set is_deleted, which getAllProfilesAsLiveData and getFirstProfile then exclude. Sync
 * queries pick rows by is_synced; some of them include deleted rows and some do not.
 */
package com.synonor.mytanita.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.domain.UserProfileSimple
import com.synonor.mytanita.model.persistance.UserProfileDB

/**
 * Data Access Object (DAO) for the UserProfile entity.
 * Handles profile-specific database operations like retrieving the active profile and profile indexing.
 * Inserts are handled with the BaseDao inheritance.
 */
@Dao
interface UserProfileDao : BaseDao<UserProfileDB> {

    // *** SELECTS *** //

    @Query("SELECT * FROM profiles WHERE server_id = :profileId")
    suspend fun getUserProfileById(profileId: Int): UserProfileDB?

    @Query("SELECT * from profiles WHERE server_id = :profileId")
    fun getUserProfileByProfileIdSync(profileId: Int): UserProfileDB?

    @Query("SELECT * FROM profiles WHERE identifier = :identifier")
    suspend fun getUserProfileByIdentifier(identifier: String): UserProfileDB?

    @Query("SELECT * FROM profiles WHERE is_deleted = 0")
    fun getAllProfilesAsLiveData(): LiveData<List<UserProfileDB>>

    /**
     * Oldest non-deleted profile by datetime, or null when none remains; not suspend, so it runs
     * on the calling thread.
     */
    @Query("SELECT * FROM profiles WHERE is_deleted = 0 ORDER BY datetime ASC LIMIT 1")
    fun getFirstProfile(): UserProfileDB?

    @Query("SELECT * FROM profiles WHERE is_deleted = 1")
    suspend fun getAllDeletedProfiles(): List<Int>

    /**
     * Includes profiles flagged deleted, unlike getNotSyncedProfiles, so a sync pass through here
     * sees deletions as well as edits.
     */
    @Query("SELECT * FROM profiles WHERE is_synced = 0")
    suspend fun getAllUnsentProfiles(): List<UserProfileDB>

    @Query("SELECT * FROM profiles WHERE is_synced = 0 AND is_deleted = 0")
    fun getNotSyncedProfiles(): List<UserProfileDB>

    /**
     * Counts only unsynced profiles that are flagged deleted.
     */
    @Query("SELECT COUNT(*) FROM profiles WHERE is_synced = 0 AND is_deleted = 1")
    suspend fun getNotSynchedCount(): Int

    /**
     * Same filter as getAllUnsentProfiles.
     */
    @Query("SELECT * FROM profiles WHERE  is_synced = 0")
    suspend fun getProfiles(): List<UserProfileDB>

    /**
     * Returns local ids, not server ids, of profiles already synced.
     */
    @Query("SELECT ID from PROFILES WHERE is_synced = 1")
    suspend fun getProfileNumbers(): List<Int>

    /**
     * Reads only server_id; null when no profile has it.
     */
    @Query("SELECT server_id from PROFILES WHERE server_id = :serverId")
    fun getUserProfileSimpleByServerId(serverId: Int): UserProfileSimple?

    // *** UPDATES *** //

    @Query("UPDATE profiles SET name = :newName WHERE id = :profileId")
    suspend fun updateNameForProfileId(profileId: Int, newName: String)

    /**
     * Each update writes one column by local id and leaves is_synced as it was.
     */
    @Query("UPDATE profiles SET gender = :gender WHERE id = :profileId")
    suspend fun updateGenderForProfileId(profileId: Int, gender: String)

    @Query("UPDATE profiles SET weight_measurement_system = :weightUnit WHERE id = :profileId")
    suspend fun updateWeightUnitForProfileId(profileId: Int, weightUnit: String)

    @Query("UPDATE profiles SET length_measurement_system = :lengthUnit WHERE id = :profileId")
    suspend fun updateLengthUnitForProfileId(profileId: Int, lengthUnit: String)

    @Query("UPDATE profiles SET height = :newHeight WHERE id = :profileId")
    suspend fun updateHeightForProfileId(profileId: Int, newHeight: Float)

    @Query("UPDATE profiles SET date_of_birth = :time WHERE id = :profileId")
    suspend fun updateDateOfBirthForProfileId(profileId: Int, time: Long)

    @Query("UPDATE profiles SET activity_level = :activityLevel WHERE id = :profileId")
    suspend fun updateActivityLevelForProfileId(profileId: Int, activityLevel: Int)

    @Query("UPDATE profiles SET weight = :weight WHERE id = :profileId")
    suspend fun updateWeightForProfileId(profileId: Int, weight: Float)

    @Query("UPDATE profiles SET weight_measured_with_clothes = :weight WHERE id = :profileId")
    suspend fun updateClothesWeightForProfileId(profileId: Int, weight: Float)

    @Query("UPDATE profiles SET phone_weight = :phoneWeight WHERE id = :profileId")
    suspend fun updatePhoneWeightForProfileId(profileId: Int, phoneWeight: Float)

    /**
     * Flags by local id, while deleteByServerId and deleteByServerIds flag by server_id; the row
     * stays in the table either way.
     */
    @Query("UPDATE profiles SET is_deleted = 1 WHERE id = :profileId")
    suspend fun markUserAsDeleted(profileId: Int)

    // *** DELETES *** //
    @Query("UPDATE profiles SET is_deleted = 1 WHERE server_id = :profileServerId")
    fun deleteByServerId(profileServerId: Int)

    /**
     * Room expands the list into one placeholder per id; an empty list matches no rows.
     */
    @Query("UPDATE profiles SET is_deleted = 1 WHERE server_id IN (:deletedServerIds)")
    fun deleteByServerIds(deletedServerIds: List<Int>)

}
