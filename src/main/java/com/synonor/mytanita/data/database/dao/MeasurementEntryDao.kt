/*
 * Builds per-profile, per-indicator value series for trends, charts and comparisons by joining
 * each entry to its parent measurement, which supplies the profile and the datetime. Full-body
 * series read measurement_entries where body_part_id is null; body-part series read the
 * measurement_entries_with_body_parts view filtered on bodyPartId. Most queries also drop
 * measurements whose own male_value is 0, while getChartData checks the entry's male_value
 * instead. No query here looks at is_deleted, so entries of soft-deleted measurements are
 * included, and every list is ordered newest first.
 */
package com.synonor.mytanita.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.domain.FilteredMeasurementsWithEntriesFullBodyForPeriod
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb
import com.synonor.mytanita.model.domain.MeasurementsWithEntriesForPeriod
import com.synonor.mytanita.model.persistance.MeasurementEntryDB

/**
 * Data Access Object (DAO) for the MeasurementEntry entity.
 * Implements CRUD operations and allows to get the data from the db as LiveData.
 * Inserts are handled with the BaseDao inheritance.
 */
@Dao
interface MeasurementEntryDao : BaseDao<MeasurementEntryDB> {
    // update is handled by the BaseDao
    @Query(
        "SELECT ME.* FROM measurement_entries ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE M.profile_id_client = :profileId AND ME.indicator_id = :indicatorId " +
                "ORDER BY M.datetime DESC LIMIT 1"
    )
    /**
     * No body-part condition, so the newest entry for the indicator may belong to a body part as
     * well as to the full body; null when the profile has none.
     */
    suspend fun getLastMeasurementWithIndicator(profileId: Int, indicatorId: Int): MeasurementEntryDB?

    @Query("SELECT * FROM measurement_entries_with_body_parts WHERE id = :entryId LIMIT 1")
    suspend fun getEntryById(entryId: Int): MeasurementEntryWithBodyPartsDb?

    @Query("SELECT * FROM measurement_entries WHERE measurement_id = :measurementId AND indicator_id = :indicatorId LIMIT 1")
    fun getEntryByMeasurementAndIndicatorId(measurementId: Int, indicatorId: Int): MeasurementEntryDB?

    /**
     * Null when LIMIT 1 returns nothing.
     */
    @Query(
        "SELECT male_value FROM measurement_entries M " +
                "JOIN measurements M_M ON M_M.id = M.measurement_id " +
                "WHERE M.indicator_id = :indicatorId AND M_M.profile_id_client = :profileId  ORDER BY M_M.datetime DESC LIMIT 1"
    )
    /**
     * Same newest-first lookup as getLastMeasurementWithIndicator, but it reads only male_value
     * and again has no body-part condition.
     */
    suspend fun getLastMeasurementIndicatorValue(profileId: Int, indicatorId: Int): Float?

    @Query(
        "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue, ME.male_value maleValue, " +
                "   ME.indicator_unit_imperial indicatorUnitImperial, ME.indicator_unit_metric indicatorUnitMetric, " +
                "M.datetime as datetime " +
                "FROM measurement_entries_with_body_parts ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE ME.indicator_id = :indicatorId AND M.datetime >= :period AND M.profile_id_client = :profileId AND M.male_value != 0 " +
                "AND bodyPartId = :bodyPartId " +
                "ORDER BY M.datetime DESC"
    )
    /**
     * period is an inclusive lower bound on the measurement datetime: with period 1000, a
     * measurement at 1000 is kept and one at 999 is dropped.
     */
    suspend fun filterTrends(
        profileId: Int,
        indicatorId: Int,
        period: Long,
        bodyPartId: Int
    ): List<FilteredMeasurementsWithEntriesFullBodyForPeriod>

    @Query(
        "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue, ME.male_value maleValue, " +
                "   ME.indicator_unit_imperial indicatorUnitImperial, ME.indicator_unit_metric indicatorUnitMetric, " +
                "M.datetime as datetime FROM measurement_entries ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE ME.indicator_id = :indicatorId AND M.profile_id_client = :profileId AND body_part_id is Null AND M.male_value != 0 " +
                "ORDER BY M.datetime DESC " +
                "LIMIT 10"
    )
    /**
     * At most ten full-body rows, newest first; fewer, down to an empty list, when the profile has
     * fewer matching measurements.
     */
    suspend fun filterLastTenTrendsFullBody(
        profileId: Int,
        indicatorId: Int
    ): List<FilteredMeasurementsWithEntriesFullBodyForPeriod>

    @Query(
        "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue," +
                "   ME.male_value maleValue, ME.indicator_unit_imperial indicatorUnitImperial, " +
                "   ME.indicator_unit_metric indicatorUnitMetric, " +
                "   M.datetime as datetime " +
                "FROM measurement_entries_with_body_parts ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE ME.indicator_id = :indicatorId AND M.profile_id_client = :profileId AND M.male_value != 0" +
                " AND bodyPartId = :bodyPartId " +
                "ORDER BY M.datetime DESC " +
                "LIMIT 10"
    )
    /**
     * Body-part counterpart of filterLastTenTrendsFullBody, reading the view filtered on
     * bodyPartId.
     */
    suspend fun filterLastTenTrends(
        profileId: Int,
        indicatorId: Int,
        bodyPartId: Int
    ): List<FilteredMeasurementsWithEntriesFullBodyForPeriod>

    /**
     * Ascending order with LIMIT 1 gives the oldest matching value; null when none matches.
     */
    @Query(
        "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue," +
                " ME.male_value maleValue, ME.indicator_unit_imperial indicatorUnitImperial," +
                " ME.indicator_unit_metric indicatorUnitMetric, M.datetime as datetime" +
                " FROM measurement_entries_with_body_parts ME " +
                " JOIN measurements M ON M.id = ME.measurement_id " +
                " WHERE ME.indicator_id = :indicatorId AND M.profile_id_client = :profileId AND M.male_value != 0" +
                " AND bodyPartId = :bodyPartId" +
                " ORDER BY M.datetime " +
                " LIMIT 1"
    )
    suspend fun getFirstIndicatorValue(
        profileId: Int,
        indicatorId: Int,
        bodyPartId: Int
    ): FilteredMeasurementsWithEntriesFullBodyForPeriod?

    @Query(
        "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue, ME.male_value maleValue," +
                " ME.indicator_unit_imperial indicatorUnitImperial, ME.indicator_unit_metric indicatorUnitMetric," +
                " M.datetime as datetime FROM measurement_entries ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE ME.indicator_id = :indicatorId AND M.profile_id_client = :profileId AND body_part_id is null AND M.male_value != 0" +
                " ORDER BY M.datetime " +
                " LIMIT 1"
    )
    /**
     * Full-body counterpart of getFirstIndicatorValue: the oldest non-zero measurement whose entry
     * has no body part, or null.
     */
    suspend fun getFirstIndicatorValueFullBody(
        profileId: Int,
        indicatorId: Int,
    ): FilteredMeasurementsWithEntriesFullBodyForPeriod?

    @Query(
            "SELECT M_WE.indicator_id indicatorId, male_value maleValue, " +
                    "female_value as femaleValue, M_WE.indicator_unit_metric indicatorUnitMetric, " +
                    "M_WE.indicator_unit_imperial indicatorUnitImperial, datetime datetime" +
                    " FROM measurement_entries_with_body_parts as M_WE " +
                    "JOIN measurements as M ON M_WE.measurement_id = M.id " +
                    "WHERE profile_id_client = :profileId AND indicator_id = :indicatorId AND bodyPartId = :bodyPartId AND M.male_value != 0" +
                    " ORDER BY datetime DESC " +
                    "LIMIT 2"
    )
    /**
     * Newest first with LIMIT 2, so index 0 is the current value and index 1 the one before it;
     * the list has one element after a single measurement and none before any, so callers must
     * check its size before reading index 1.
     */
    suspend fun getLastAndCurrentIndicatorValue(profileId: Int, indicatorId: Int, bodyPartId: Int):
            List<FilteredMeasurementsWithEntriesFullBodyForPeriod>

    @Query(
        "SELECT indicator_id indicatorId, male_value maleValue, " +
                "female_value as femaleValue, indicator_unit_metric indicatorUnitMetric, " +
                "indicator_unit_imperial indicatorUnitImperial, datetime datetime" +
                " FROM measurement_entries_with_body_parts as M_WE " +
                "JOIN measurements as M ON M_WE.measurement_id = M.id " +
                "WHERE profile_id_client = :profileId AND indicator_id = :indicatorId AND bodyPartId IS null AND M.male_value != 0" +
                " ORDER BY datetime DESC " +
                "LIMIT 2"
    )
    /**
     * Full-body version that reads the same view but requires bodyPartId IS NULL, unlike the other
     * full-body queries, which test body_part_id on measurement_entries.
     */
    suspend fun getLastAndCurrentIndicatorValueFullBody(profileId: Int, indicatorId: Int):
            List<FilteredMeasurementsWithEntriesFullBodyForPeriod>

    @Query(
        "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue, ME.male_value maleValue," +
                " ME.indicator_unit_imperial indicatorUnitImperial, ME.indicator_unit_metric indicatorUnitMetric," +
                " M.datetime as datetime" +
                " FROM measurement_entries ME " +
                "JOIN measurements M ON M.id = ME.measurement_id " +
                "WHERE M.profile_id_client = :profileId AND indicator_id = :indicatorId AND ME.male_value != 0" +
                " ORDER BY datetime DESC"
    )
    /**
     * Takes every entry for the indicator with no date or body-part limit, newest first, and skips
     * entries whose own male_value is 0.
     */
    suspend fun getChartData(
        profileId: Int,
        indicatorId: Int
    ): List<MeasurementsWithEntriesForPeriod>

    /**
     * Returns the local id of the entry carrying this server id; not suspend, so it runs on the
     * calling thread.
     */
    @Query("SELECT id FROM measurement_entries WHERE server_id = :serverId")
    fun getEntryByServerId(serverId: Int): Int

    @Query(
            "SELECT ME.id, ME.indicator_id indicator_id, ME.female_value femaleValue, ME.male_value maleValue, " +
                    "ME.indicator_unit_imperial indicatorUnitImperial, ME.indicator_unit_metric indicatorUnitMetric, " +
                    "M.datetime as datetime " +
                    "FROM measurement_entries ME " +
                    "JOIN measurements M ON M.id = ME.measurement_id " +
                    "WHERE ME.indicator_id = :indicatorId AND M.datetime >= :period AND M.profile_id_client = :profileId AND M.male_value != 0 " +
                    "AND ME.body_part_id IS NULL " +
                    "GROUP BY M.datetime " +
                    "ORDER BY M.datetime DESC"
    )
    /**
     * GROUP BY M.datetime keeps one row per datetime: if two full-body entries for the indicator
     * share datetime 5000, one row comes back, and SQLite takes its column values from one row of
     * the group without a defined choice.
     */
    suspend fun filterTrendsFullBody(
        profileId: Int,
        indicatorId: Int,
        period: Long
    ): List<FilteredMeasurementsWithEntriesFullBodyForPeriod>
}
