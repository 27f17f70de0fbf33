/*
 * Exercises the older "mytanita" database through AppContainer's accessors and the models' own
 * lookups, without Room. keepData starts a Koin context that holds only the application. It then
 * inserts two profiles, two measurements of the first profile, a weight target and a device. Each
 * measurement has a weight entry and a body-fat entry, and the body-fat entry carries two arm
 * values. The order of inserts matters: the helpers read id right after insert and use it as the
 * next row's link. The tests read these rows back, delete them, and look up rows that do not
 * exist; stop ends Koin so the next test can start it again.
 */
package com.synonor.mytanita.common.helpers

import android.app.Application
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.models.Device
import com.synonor.mytanita.models.Measurement
import com.synonor.mytanita.models.MeasurementEntry
import com.synonor.mytanita.models.MeasurementEntryBodyPart
import com.synonor.mytanita.models.Target
import com.synonor.mytanita.models.UserProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The older version's database "mytanita", written and read the way its models and screens reach
 * it: AppContainer and ActivityLifecycle, the models' own lazy lookups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlderDatabaseTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every use asks AppContainer for its current lifecycle object rather
     * than keeping one.
     */
    private val data get() = AppContainer.getActivityLifecycle()

    private lateinit var anna: UserProfile
    private lateinit var ben: UserProfile
    private lateinit var march: Measurement
    private lateinit var april: Measurement

    @Before
    fun keepData() {
        // No modules are registered, only the application context; stop calls stopKoin, so each
        // test starts a fresh context.
        startKoin { androidContext(app) }
        // Only this profile has active set to 1, so the first test expects it from
        // userManager.currentProfile; the other profile's serverId 42 is the one findByServerId
        // looks up.
        anna = profile("Anna", 1, active = 1, serverId = 41)
        ben = profile("Ben", 2, active = 0, serverId = 42)
        // march has no MTP flag and no device, so availableDeviceId is 0; april has both.
        // loadMeasurements(true, ...) therefore keeps only april.
        march = measurement(anna, 1_678_000_000, mtp = false, weight = 72.4, fat = 21.5, device = null)
        april = measurement(anna, 1_681_000_000, mtp = true, weight = 71.8, fat = 20.9, device = StaticDevice.RD_545)
        // The target and the device are the first rows of their tables, which is why the test
        // finds both by id 1.
        data.insert(Target().apply { indicatorId = StaticIndicator.WEIGHT.id; value = 68.0; userProfileId = anna.id })
        data.insert(Device().apply { bluetoothAddress = "00:11:22:33:44:55"; uuid = "u-1"; availableDeviceId = StaticDevice.RD_545.id })
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun keepsAndGivesBackMeasurementsProfilesTargetAndDevice() {
        assertTrue(app.getDatabasePath("mytanita").exists())

        assertEquals("Anna", data.userManager.currentProfile.name)
        // The same profiles are reached through three different AppContainer accessors, by local
        // id and by serverId; the result of findByServerId needs a cast to UserProfile.
        assertEquals("Ben", AppContainer.getInstance().findById(UserProfile::class.java, ben.id.toLong()).name)
        assertEquals(ben.id, (AppContainer.getDatabase().findByServerId(UserProfile::class.java, 42) as UserProfile).id)

        val measurements = data.measurementManager.loadMeasurements(false, anna.id)
        // Newest first: april's datetime 1_681_000_000 is later than march's 1_678_000_000, so
        // april is listed first.
        assertEquals(listOf(april.id, march.id), measurements.map { it.id })
        val fromMarch = measurements[1]
        assertEquals("Anna", fromMarch.userProfile.name)
        // availableDevice is derived from availableDeviceId: the id of RD_545 gives RD_545, and 0
        // gives null.
        assertEquals(StaticDevice.RD_545 to null, measurements[0].availableDevice to fromMarch.availableDevice)
        // Entries come back in insertion order, weight before body fat.
        assertEquals(listOf(72.4, 21.5), fromMarch.measurementEntries.map { it.value })
        val fat = fromMarch.getEntryByIndicator(StaticIndicator.BODY_FAT)
        // The arm values hang only on the body-fat entry, which getEntryByIndicator finds by its
        // indicator.
        assertEquals(listOf(StaticBodyPart.LEFT_ARM to 19.0, StaticBodyPart.RIGHT_ARM to 20.0),
                fat.measurementsBodyParts.map { it.bodyPart to it.value })
        assertEquals(listOf(april.id), data.measurementManager.loadMeasurements(true, anna.id).map { it.id })
        // A profile with no measurements gives an empty list, not null.
        assertTrue(data.measurementManager.loadMeasurements(false, ben.id).isEmpty())

        // The target's indicator and userProfile are resolved on access from indicatorId and
        // userProfileId.
        val target = AppContainer.getProvider().findById(Target::class.java, 1)
        assertEquals(68.0, target.value, 0.0)
        assertEquals(StaticIndicator.WEIGHT, target.indicator)
        assertEquals("Anna", target.userProfile.name)

        val device = AppContainer.getDataManager().findById(Device::class.java, 1)
        assertEquals("00:11:22:33:44:55", device.bluetoothAddress)
        assertEquals(StaticDevice.RD_545, device.availableDevice)
    }

    @Test
    fun deletesOneMeasurementWithItsEntries() {
        // The entry ids are collected before the delete; afterwards there is no row left to reach
        // them from.
        val entryIds = march.measurementEntries.map { it.id }
        // deleteLocal removes the measurement row together with its entries and their body-part
        // rows, as the next three asserts require.
        data.measurementManager.deleteLocal(march)

        assertNull(data.findById(Measurement::class.java, march.id.toLong()))
        assertTrue(data.measurementEntryDao.getEntriesForMeasurement(march.id).isEmpty())
        entryIds.forEach { assertTrue(data.bodyPartDao.findByEntryId(it).isEmpty()) }
        assertEquals(listOf(april.id), data.measurementManager.loadMeasurements(false, anna.id).map { it.id })

        // One the server holds leaves the list, kept as deleted and unsynced for the server.
        data.deleteFromServer(april)
        assertTrue(data.measurementManager.loadMeasurements(false, anna.id).isEmpty())
        // findById still returns a row that is flagged as deleted; only loadMeasurements leaves
        // such rows out.
        val kept = data.findById(Measurement::class.java, april.id.toLong())
        assertEquals(1 to 0, kept.deleted to kept.syncedToServer)
    }

    @Test
    fun aMissingRowGivesNothing() {
        // Missing ids give null rather than throwing, and a missing measurement has an empty entry
        // list.
        assertNull(data.findById(Measurement::class.java, 999))
        assertNull(data.findByServerId(UserProfile::class.java, 999))
        assertTrue(data.measurementEntryDao.getEntriesForMeasurement(999).isEmpty())

        // This measurement is never inserted, so its profile lookup depends on userProfileId
        // alone.
        val orphan = Measurement().apply { userProfileId = 999 }
        assertNull(orphan.userProfile)
        // The lookup is not cached while it finds nothing: the profile is found once it exists.
        orphan.userProfileId = ben.id
        assertEquals("Ben", orphan.userProfile.name)
    }

    /**
     * The profile is inserted inside apply, so its id is already set when the function returns.
     */
    private fun profile(name: String, order: Int, active: Int, serverId: Int) = UserProfile().apply {
        this.name = name
        weight = 70.0
        height = 170.0
        profileOrder = order
        this.active = active
        this.serverId = serverId
        data.insert(this)
    }

    private fun measurement(profile: UserProfile, at: Int, mtp: Boolean, weight: Double, fat: Double, device: StaticDevice?) =
            Measurement().apply {
        datetime = at
        userProfileId = profile.id
        // A null device is stored as 0, which availableDevice reads back as no device.
        availableDeviceId = device?.id ?: 0
        isMtp = mtp
        data.insert(this)
        entry(this, StaticIndicator.WEIGHT, weight)
        val fatEntry = entry(this, StaticIndicator.BODY_FAT, fat)
        // Every measurement gets the same two arm values, 19.0 and 20.0, on its body-fat entry.
        listOf(StaticBodyPart.LEFT_ARM to 19.0, StaticBodyPart.RIGHT_ARM to 20.0).forEach { (part, value) ->
            data.insert(MeasurementEntryBodyPart().apply {
                bodypartId = part.id
                this.value = value
                measurementEntryId = fatEntry.id
            })
        }
    }

    private fun entry(measurement: Measurement, indicator: StaticIndicator, value: Double) = MeasurementEntry().apply {
        indicatorId = indicator.id
        this.value = value
        // The measurement was inserted before its entries are built, so its id is known when the
        // entry is linked to it.
        setMeasurement(measurement)
        data.insert(this)
    }
}
