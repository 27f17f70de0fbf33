/*
 * Tests the Room database MySynonorDB on its own, in memory and with main-thread queries allowed,
 * so DAO calls run straight from the test. open builds a fresh database for each test and close
 * closes it. The tests check the schema's tables, then each DAO's sync bookkeeping. Rows saved
 * with syncedToServer false are listed as unsent, edits mark a row as unsynced, and deletions are
 * only flagged until the row is removed by server id. LiveData queries are read through
 * awaitValue.
 */
package com.synonor.mytanita.data.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room

import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MySynonorDBTest {

    private lateinit var db: MySynonorDB

    @Before
    fun open() {
        // Robolectric runs the test on the main looper's thread, and Room rejects queries there
        // unless allowMainThreadQueries is set. Nothing is written to disk.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MySynonorDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun opensWithTheTablesOfAllThirteenEntities() {
        // Reads sqlite_master directly. generateSequence stops at the first null, which is what
        // the lambda returns once moveToNext is false.
        val tables = db.openHelper.readableDatabase
            .query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        // The test uses containsAll rather than equality, because SQLite and Room keep tables of
        // their own, such as android_metadata and room_master_table.
        assertTrue(tables.containsAll(listOf(
            "BodyPartDB", "BodyPartNameDB", "user_table", "IndicatorDB", "MeasurementDB",
            "measurement_body_part_names", "MeasurementEntryDB", "MeasurementEntryBodyPartDB",
            "PreferredBodyPartDB", "TargetDB", "user_profiles", "device", "FaqDB")))
    }

    @Test
    fun profilesAreStoredEditedAndDeletedForSync() = runBlocking<Unit> {
        val profiles = db.userProfileDao()
        // serverId 0 marks a profile the server has not given an id yet; profile() sets
        // syncedToServer only when serverId is non-zero.
        profiles.insert(profile(number = 2, serverId = 0))
        profiles.insert(profile(number = 1, serverId = 41))

        val fromServer = profiles.getUserProfileSimpleByServerId(41)!!
        // The numbers come back ascending, 1 then 2, although the profiles were inserted in the
        // order 2 then 1.
        assertEquals(listOf(1, 2), profiles.getProfileNumbers())
        assertEquals("Ann", profiles.getUserProfileByProfileIdSync(fromServer.id)!!.name)
        // Only the profile with serverId 0 counts as unsent.
        assertEquals(listOf(0), profiles.getAllUnsentProfiles().map { it.serverId })

        // After the rename, getNotSyncedProfiles lists only the renamed profile. The never-sent
        // profile, though also unsynced, is not in that list.
        profiles.updateNameForProfileId(fromServer.id, "Bea")
        assertEquals(listOf("Bea"), profiles.getNotSyncedProfiles().map { it.name })
        // The LiveData list also puts number 1 before number 2, so the renamed profile comes
        // first.
        assertEquals(listOf("Bea", "Ann"), awaitValue(profiles.getAllProfilesAsLiveData()).map { it.name })

        // markUserAsDeleted keeps the row; getAllDeletedProfiles then gives its serverId, 41, for
        // the deletion to be sent.
        profiles.markUserAsDeleted(fromServer.id)
        assertEquals(listOf(41), profiles.getAllDeletedProfiles())
        // deleteByServerId removes the row for good, leaving only the profile with number 2.
        profiles.deleteByServerId(41)
        assertEquals(listOf(2), profiles.getProfiles().map { it.profileNumber })
    }

    @Test
    fun aMeasurementComesBackWithItsEntriesAndBodyPartsUntilItsDeletionIsSynced() = runBlocking<Unit> {
        // insertAndReturnIdSync returns the row id as a Long, which toInt fits to the Int link
        // fields.
        val measurementId = db.measurementDao().insertAndReturnIdSync(
            MeasurementDB(dateTime = 1_700_000_000, availableDeviceAbbrv = "rd545", userProfileId = 7,
                identifier = "m-1", syncedToServer = false)).toInt()
        val entryId = db.measurementEntryDao().insertAndReturnIdSync(
            MeasurementEntryDB(value = 21.5f, measurementId = measurementId, indicatorId = 3, indicatorAbbrv = "body_fat")).toInt()
        db.measurementEntryBodyPartDao().insertMultipleSync(listOf(
            MeasurementEntryBodyPartDB(value = 18f, bodyPartId = 2, bodyPartAbbrv = "left_arm", measurementEntryId = entryId)))

        val measurement = db.measurementDao().getMeasurement(measurementId)!!
        assertEquals(1_700_000_000L, measurement.datetime)
        // getMeasurement nests the entries and their body parts under the measurement; in this
        // view the body-part list is named bodyParts.
        assertEquals(18f, measurement.measurementEntries!!.single().bodyParts!!.single().value)
        val unsent = db.measurementDao().getUnsentMeasurements().single()
        // The unsent view names the same list measurementsBodyParts.
        assertEquals("left_arm", unsent.measurementEntries!!.single().measurementsBodyParts!!.single().bodyPartAbbrv)
        // Both DAOs give the latest value for profile 7 and indicator 3, which here is the only
        // entry, 21.5.
        assertEquals(21.5f, db.measurementDao().getLastMeasurementValueByIndicator(7, 3))
        assertEquals(21.5f, db.measurementEntryDao().getLastMeasurementIndicatorValue(7, 3))

        // deleteById only flags the row. getLastMeasurement stops seeing it, but it is still
        // listed by server id for deletion, with 0 because it never reached the server.
        db.measurementDao().deleteById(measurementId)
        assertNull(db.measurementDao().getLastMeasurement(7))
        assertEquals(listOf(0), db.measurementDao().getDeletedMeasurementsServerIds())
        // deleteByServerId(0) removes the row, and its entries and body parts must go with it, as
        // the next two asserts check.
        db.measurementDao().deleteByServerId(0)
        assertNull(db.measurementEntryDao().getEntryById(entryId))
        assertTrue(db.measurementEntryBodyPartDao().getAll().isEmpty())
    }

    @Test
    fun targetsDevicesAndFaqsRoundTrip() = runBlocking<Unit> {
        // identifier t-1 with syncedToServer false makes this the only unsent target.
        db.targetDao().insert(TargetDB(0, 65f, false, 1, "weight", 7, 0f, 70f, 0L, "t-1", syncedToServer = false))
        assertEquals(listOf(65f), db.targetDao().getTargetListForProfileId(7).map { it.value })
        assertEquals(listOf("t-1"), db.targetDao().getUnsentTargets().map { it.identifier })

        // bluetoothAddress is set after construction. The active-device lookup, the lookup by
        // static id and the paired list then all find this row.
        db.deviceDao().insert(DeviceDB(3, "RD-545", true, 1_700_000_000, "uuid").apply { bluetoothAddress = "AA:BB" })
        assertEquals("AA:BB", db.deviceDao().getActiveDevice()!!.bluetoothAddress)
        assertTrue(db.deviceDao().getDeviceByStaticDeviceId(3)!!.isDevicePaired())
        assertEquals(listOf(3), awaitValue(db.deviceDao().getPairedDevices()).map { it.id })

        db.faqDao().insertMultiple(listOf(FaqDB(1, "How to pair?", "Hold the button."), FaqDB(2, "Units?", "In settings.")))
        // Inserting id 2 again replaces the earlier row: the search then finds the new answer. An
        // ignored insert would leave no match, and an aborted one would throw.
        db.faqDao().insertMultiple(listOf(FaqDB(2, "Units?", "In the profile.")))
        assertEquals(listOf("In the profile."), db.faqDao().searchFaqs("profile").map { it.answer })
        assertFalse(db.faqDao().getFaqs().isEmpty())
    }

    /**
     * Each identifier follows from the profile number, and syncedToServer follows whether serverId
     * is set.
     */
    private fun profile(number: Int, serverId: Int) = UserProfileDB(
        id = 0, profileNumber = number, name = "Ann", height = 170f, sex = "f", birthday = 0L,
        activityLevel = 2, lengthUnit = "cm", active = false, identifier = "p-$number",
        serverId = serverId, syncedToServer = serverId != 0)

    // Room computes a LiveData on its query executor and posts it to the main looper.
    private fun <T> awaitValue(liveData: LiveData<T>): T {
        var value: T? = null
        // observeForever makes the LiveData active, which starts its query.
        liveData.observeForever { value = it }
        // Up to 200 rounds with 10 ms sleeps, about two seconds, before it fails with
        // AssertionError; it returns as soon as a non-null value arrives.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }
}
