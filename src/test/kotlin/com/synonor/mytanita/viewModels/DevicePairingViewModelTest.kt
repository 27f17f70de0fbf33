/*
 * Runs the pairing screen's view model against a fake scale installed for Bluetooth and checks
 * both sides. On the scale side it reads the profile written to slot 0, the UUID, the bonding and
 * the request types received. On the app side it reads the saved measurement and the stored
 * device. Each test first calls `signedInWith`, which signs in a unique account, sets the phone
 * and clothes weights and installs the fake scale in `air`. Then `pair` drives the model until an
 * end state, leaving it in `lastState`.
 */
package com.synonor.mytanita.viewModels

import com.synonor.mytanita.AppTest
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.viewModels.DevicePairingViewModel.DevicePairingStates
import com.synonor.stub.scale.FakeScale
import com.synonor.stub.scale.FakeScaleBluetooth
import com.synonor.stub.scale.MeasurementInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The scale jobs as the pairing screen runs them: DevicePairingViewModel from Koin (PairingManager
 * and the BLE library under it) against the stand-in scale, for the user registered by
 * [registerActivated] (168 cm, born 1990-01-01, female, activity level 2) with 0.25 kg phone and
 * 0.5 kg clothes weight.
 */
class DevicePairingViewModelTest : AppTest() {

    /**
     * Set by `signedInWith`, so `pair` cannot run before it.
     */
    private lateinit var air: FakeScaleBluetooth
    /**
     * Holds the end state of the latest `pair` run, or null when none was reached in time.
     */
    private var lastState: DevicePairingStates? = null

    private fun signedInWith(scale: FakeScale) {
        // one account per test: the backend stand-in lives for the whole class
        val email = "carla${System.nanoTime()}@example.org"
        registerActivated(email)
        signIn(email)
        // the profile screen shows the active profile before it edits it
        koin<UserRepository>().getActiveProfile()
        // The weight updates are suspend calls; the tare checked later is their sum.
        runBlocking {
            koin<UserRepository>().updatePhoneWeight(0.25f)
            koin<UserRepository>().updateClothesWeight(0.5f)
        }
        // Every later Bluetooth call goes to this scale.
        air = FakeScaleBluetooth.install(scale)
    }

    /** Opens the pairing screen for [model] and runs it to its last state. */
    private fun pair(model: StaticDevice = StaticDevice.RD_545): DevicePairingViewModel {
        val viewModel = koin<DevicePairingViewModel>()
        // The states that close a pairing run, whether it succeeds or fails.
        val ends = setOf(
            DevicePairingStates.MeasurementComplete, DevicePairingStates.WrongDevice,
            DevicePairingStates.ConnectionFailed, DevicePairingStates.Disconnected
        )
        var end: DevicePairingStates? = null
        // `observeForever` needs no lifecycle owner; states outside `ends` are ignored.
        viewModel.devicePairingStatesLiveData.observeForever { if (it in ends) end = it }
        // Choosing the model starts the pairing job.
        viewModel.setDeviceModel(model)
        // Runs the fake Bluetooth until an end state arrives or 20 000 passes; in that second case
        // `end` and `lastState` stay null.
        air.runUntil({ end != null }, 20_000)
        lastState = end
        return viewModel
    }

    /**
     * The positional values are, in order, weight, body fat, body water, muscle mass, bone mass,
     * visceral fat, BMR and metabolic age, as the read-back test checks.
     */
    private fun input() = MeasurementInput(72.35, 21.4, 55.2, 54.15, 2.9, 7.5, 1680, 31).apply {
        muscleQuality = 62
        pulse = 68
        // the RD-545 measures each segment too
        segmentMuscleMass = doubleArrayOf(9.81, 9.79, 2.95, 2.93, 28.67)
        segmentBodyFat = doubleArrayOf(20.1, 20.3, 24.5, 24.9, 19.8)
        segmentMuscleMassJudgement = intArrayOf(1, 2, 3, 4, 5)
        segmentBodyFatJudgement = intArrayOf(2, 2, 3, 3, 4)
        segmentMuscleQuality = intArrayOf(60, 61, 58, 57, 0)
    }

    @Test
    fun pairingWritesTheUserInformation() {
        val scale = FakeScale("00:11:22:33:44:55", "RD-545").apply { setMeasurement(input()) }
        signedInWith(scale)
        // A four-character name, to check how much of it reaches the scale.
        runBlocking { koin<UserRepository>().updateActiveProfileName("山田花子") }

        pair()

        assertEquals(DevicePairingStates.MeasurementComplete, lastState)
        val written = scale.profile(0)
        // the 10-byte nickname field holds the whole characters that fit
        assertEquals("山田花", written.nickname)
        assertEquals(168.0, written.height(), 0.0)
        val day = SimpleDateFormat("yyyy-MM-dd")
        // Only the calendar day is compared, formatted in the default time zone on both sides.
        assertEquals(day.format(Date(631152000L * 1000)), day.format(written.birthDate()))
        assertEquals(1, written.gender)
        // The registered activity level 2 arrives at the scale as 1, and female as gender 1.
        assertEquals(1, written.activityLevel)
        // Tare 0.75 = 0.25 phone weight + 0.5 clothes weight.
        assertEquals(0.75, written.tare(), 0.0)
        // Slot 0 must hold this fixed UUID after pairing.
        assertEquals("1a02dc75-5ab6-4d80-9175-c0459cf5dc4a", scale.uuid(0))
        assertTrue(scale.bonded)
    }

    @Test
    fun measurementIsReadBackWithTheScaleValues() {
        val scale = FakeScale("00:11:22:33:44:55", "RD-545").apply { setMeasurement(input()) }
        signedInWith(scale)

        val viewModel = pair()

        // `savedMeasurementId` points at the measurement stored at the end of the run.
        val measurement = runBlocking { koin<MeasurementRepository>().getMeasurement(viewModel.savedMeasurementId) }!!
        // Indicators the measurement lacks map to null. BMI: 72.35 / (1.68 × 1.68) ≈ 25.63, which
        // rounds to 25.6.
        val values = StaticIndicator.values().associateWith { measurement.getEntryByIndicator(it)?.value }
        assertEquals(72.35f, values[StaticIndicator.WEIGHT])
        assertEquals(21.4f, values[StaticIndicator.BODY_FAT])
        assertEquals(55.2f, values[StaticIndicator.BODY_WATER])
        assertEquals(54.15f, values[StaticIndicator.MUSCLE_MASS])
        assertEquals(2.9f, values[StaticIndicator.BONE_MASS])
        assertEquals(7.5f, values[StaticIndicator.VISCERAL_FAT])
        assertEquals(1680f, values[StaticIndicator.BMR])
        assertEquals(31f, values[StaticIndicator.METABOLIC_AGE])
        assertEquals(62f, values[StaticIndicator.MUSCLE_QUALITY])
        assertEquals(68f, values[StaticIndicator.HEART_RATE])
        // 72.35 kg at the 168 cm the app wrote, to the scale's 0.1
        assertEquals(25.6f, values[StaticIndicator.BMI])
    }

    @Test
    fun scaleOfAnotherModelIsRefused() {
        // The fake scale reports a model name that does not match the requested model.
        val scale = FakeScale("00:11:22:33:44:55", "BC-401").apply { setMeasurement(input()) }
        signedInWith(scale)

        pair(StaticDevice.RD_545)

        assertEquals(DevicePairingStates.WrongDevice, lastState)
        // A refused scale gets no profile and no 0x1002 request, and no device is stored for the
        // model.
        assertNull(scale.profile(0))
        assertFalse(scale.requestTypes().contains(0x1002))
        assertNull(koin<DeviceRepository>().getDeviceByStaticDevice(StaticDevice.RD_545))
    }

    @Test
    fun reconnectToThePairedScaleSkipsPairing() {
        val scale = FakeScale("00:11:22:33:44:55", "RD-545").apply { setMeasurement(input()) }
        signedInWith(scale)
        pair()
        // The second run can take the reconnect path only after the device is stored as paired.
        waitFor("the paired device") {
            koin<DeviceRepository>().getDeviceByStaticDevice(StaticDevice.RD_545)?.isDevicePaired() == true
        }
        // Counting the first session's requests lets `drop` keep only the second session.
        val firstSession = scale.requestTypes().size
        // A fresh measurement for the second session to read.
        scale.setMeasurement(input())

        pair()

        assertEquals(DevicePairingStates.MeasurementComplete, lastState)
        val requests = scale.requestTypes().drop(firstSession)
        // The second session must open with 0x0003, send 0x1002 and never send 0x0002.
        assertEquals(0x0003, requests.first())
        assertTrue(requests.contains(0x1002))
        assertFalse(requests.contains(0x0002))
    }

    @Test
    fun aStoredDeviceWithoutUuidIsPairedAfresh() {
        val scale = FakeScale("00:11:22:33:44:55", "RD-545").apply { setMeasurement(input()) }
        signedInWith(scale)
        // Stores a device row for the same address before pairing; the run must still finish and
        // write the UUID to slot 0.
        koin<MySynonorDB>().deviceDao().insertSync(
            DeviceDB(StaticDevice.RD_545.id, "RD-545", true, 1_700_000_000L, "").apply { bluetoothAddress = "00:11:22:33:44:55" })

        pair()

        assertEquals(DevicePairingStates.MeasurementComplete, lastState)
        assertEquals("1a02dc75-5ab6-4d80-9175-c0459cf5dc4a", scale.uuid(0))
    }

    @Test
    fun badFrameFailsTheTransfer() {
        val scale = FakeScale("00:11:22:33:44:55", "RD-545").apply {
            setMeasurement(input())
            // The fake scale corrupts its answer to request 0x3010.
            corruptResponseTo = 0x3010
        }
        signedInWith(scale)

        val viewModel = pair()

        assertEquals(DevicePairingStates.ConnectionFailed, lastState)
        // No measurement is saved, so the id keeps its initial 0.
        assertEquals(0, viewModel.savedMeasurementId)
    }
}
