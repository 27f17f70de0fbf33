/*
 * Reads and marks measurement rows one profile at a time by filtering on profile_id_client, and
 * supports server sync through serverId, is_synced and is_deleted. Deletion is mostly a soft flag:
 * deleteByServerId sets is_deleted, the list and count queries skip flagged rows, and deleteById
 * removes a row outright. Many queries left-join the name, entry and body-part-name tables and
 * alias body-part columns with an MBP prefix so they map onto the Measurement result class; a join
 * can yield several rows per measurement, and where a single object is returned Room maps only the
 * first. Methods that are neither suspend nor LiveData run on the calling thread, which Room by
 * default refuses on the main thread.
 */
package com.synonor.mytanita.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.domain.MeasurementSimple
import com.synonor.mytanita.model.domain.MeasurementWithAllData
import com.synonor.mytanita.model.persistance.MeasurementDB

/**
 * Data Access Object (DAO) for the MeasurementDB entity.
 * Implements CRUD operations and allows to get the data from the db as LiveData.
 * Inserts are handled with the BaseDao inheritance.
 */
@Dao
interface MeasurementDao : BaseDao<MeasurementDB> {
    // update is handled by the BaseDao

    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_entries MEN ON M.id = MEN.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE M.id = :measureId"
    )
    /**
     * The left joins return one row per matching name, entry and body-part combination; Room maps
     * only the first to the Measurement, so the MBP columns describe one body-part row, and null
     * comes back when the id is absent.
     */
    suspend fun getMeasurement(measureId: Int): Measurement?

    @Query(
        "SELECT * FROM measurements WHERE serverId = :serverId"
    )
    fun getMeasurementIdByServerId(serverId: Int): Int

    /**
     * Gets all measurement entries.
     *
     * @return a LiveData instance of all measurement entries
     */
    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartNameName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_entries MEN ON M.id = MEN.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE M.is_deleted = 0 AND M.profile_id_client = :profileId " +
                "ORDER BY M.datetime DESC"
    )
    /**
     * Filters on the profile column. Rows are
     * newest first.
     */
    fun getMeasurements(profileId: Int): LiveData<List<MeasurementDB>>

    /**
     * BETWEEN is inclusive at both ends: with startDate 1000 and endDate 2000, rows at datetime
     * 1000 and 2000 are included and one at 2001 is not.
     */
    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartNameName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_entries MEN ON M.id = MEN.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE M.is_deleted = 0 AND M.datetime BETWEEN :startDate AND :endDate AND M.profile_id_client = :profileId " +
                "ORDER BY M.datetime DESC")
    fun getMeasurements(
        profileId: Int,
        startDate: Long,
        endDate: Long
    ): LiveData<List<MeasurementDB>>

    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartNameName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE last_update = 0 AND M.profile_id_client = :profileId LIMIT 1"
    )
    /**
     * Takes a row whose last_update is 0 for the profile; with no ORDER BY, which of several
     * matches LIMIT 1 picks is not fixed, and null comes back when none matches. Soft-deleted rows
     * are not excluded.
     */
    suspend fun getLastMeasurementSuspended(profileId: Int): Measurement?

    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartNameName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE M.profile_id_client = :profileId and datetime = :datetime"
    )
    /**
     * Matches datetime exactly, filtered on the profile column.
     */
    fun getMeasurementByDate(datetime: Long, profileId: Int): Measurement?


    /**
     * Gets the last measurement entry value from an indicator with the given id.
     *
     * @param profileId the id of the profile
     * @param indicatorId the id of the indicator
     */
    @Query(
        "SELECT ME.male_value FROM measurement_entries ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE M.profile_id_client = :profileId AND ME.indicator_id = :indicatorId " +
                "ORDER BY M.datetime DESC LIMIT 1"
    )
    /**
     * Reads the male_value of the newest entry for the indicator, ordered by the parent
     * measurement's datetime; measurements flagged is_deleted are not excluded.
     */
    fun getLastMeasurementValueByIndicator(profileId: Int, indicatorId: Int): Float

    /**
     * MAX over every row, across all profiles and including soft-deleted ones; SQLite returns NULL
     * for an empty table, hence the nullable Long.
     */
    @Query("SELECT MAX(datetime) FROM measurements")
    fun getLastMeasurementTimestampForAllProfiles(): Long?


    @Query(
        "SELECT serverId FROM measurements WHERE is_deleted = 1"
    )
    /**
     * Selects the serverId column of each deleted row.
     */
    fun getDeletedMeasurementsServerIds(): List<Int>


    /**
     * Removes the row outright, unlike deleteByServerId, which only sets is_deleted and leaves the
     * row in place.
     */
    @Query("DELETE FROM measurements where id = :measureId")
    suspend fun deleteById(measureId: Int)

    @Query("SELECT * FROM measurements WHERE id = :externalId")
    fun getMeasurementByIdentifier(externalId: String): MeasurementDB?

    @Query("SELECT * FROM measurements WHERE is_deleted = 0 AND is_synced = 0")
    suspend fun getUnsentMeasurements(): List<MeasurementWithAllData>

    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartNameName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_entries MEN ON M.id = MEN.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE profile_id_client = :profileId AND is_deleted = 0 " +
                "ORDER BY M.datetime DESC"
    )
    /**
     * Ordered newest first, and Room takes the first row for a single-object LiveData, so this
     * emits the profile's newest non-deleted measurement, or null when it has none, and re-emits
     * when a queried table changes.
     */
    fun getLastMeasurementLiveData(profileId: Int): LiveData<Measurement?>

    /**
     * Counts rows that are both unsynced and flagged deleted; unsynced rows that are still live
     * are not counted.
     */
    @Query("SELECT COUNT(*) FROM measurements WHERE is_synced = 0 AND is_deleted = 1")
    suspend fun getNotSynchedCount(): Int

    /**
     * Counts the profile's non-deleted rows whatever their sync state, re-emitting on every change
     * to the table.
     */
    @Query("SELECT COUNT(*) from measurements WHERE is_deleted = 0 AND profile_id_client = :profileId" )
    fun measurementCount(profileId: Int): LiveData<Int>

    @Query(
        "SELECT M.id FROM measurements M " +
                "INNER JOIN measurement_entries MEN ON M.id = men.measurement_id " +
                "WHERE M.serverId = :serverId")
    /**
     * The inner join drops measurements with no entries, so null means either no row has this
     * serverId or that row has no entries; only the id column is read.
     */
    fun getMeasurementByServerId(serverId: Int): MeasurementSimple?

    @Query("Update measurements SET is_deleted = 1 WHERE serverId = :serverId")
    fun deleteByServerId(serverId: Int)

    /**
     * The subquery takes MAX over the given profile's measurements.
     */
    @Query(
        "SELECT " +
                "M.*, MBP.color_blue as MBPcolorBlue, MBP.color_green as MBPcolorGreen, MBP.color_red as MBPcolorRed, MBP.owner_id as MBPownerID, " +
                "MBP.body_part_name as MBPbodyPartNameName, MBP.body_part_name_id as MBPbodyPartNameId, MBP.measurement_id as MBPmeasurementId " +
                "FROM measurements M " +
                "LEFT JOIN measurement_name M_N ON M.id = M_N.measurement_id " +
                "LEFT JOIN measurement_body_part_names MBP ON M.id = MBP.measurement_id " +
                "WHERE M.dateTime = (SELECT MAX(dateTime) FROM measurements WHERE profile_id_client = :profileId) AND M.profile_id_client = :profileId"
    )
    /**
     * Neither the subquery nor the outer query checks is_deleted, so if the profile's newest row
     * is flagged deleted, that row is returned. dateTime matches the datetime column because
     * SQLite column names ignore case. Two rows sharing the newest time both match, and Room maps
     * the first.
     */
    fun getLastMeasurement(profileId: Int): Measurement?
}
