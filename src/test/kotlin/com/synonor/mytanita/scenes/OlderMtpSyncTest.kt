/*
 * Tests the older MTP synchronisation end to end. A registered, signed-in account gets a device
 * token, and its server profile id is stored on a local profile. Two measurements are then posted
 * to the backend, one with mtp 1 and one with mtp 0. MtpSynchronizationActivity runs until it
 * finishes, and the test checks its result code and what reached the local database, first with
 * the server up and then after it is stopped.
 */
package com.synonor.mytanita.scenes

import android.app.Activity
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.helpers.AppContainer
import com.synonor.mytanita.models.UserProfile
import com.synonor.mytanita.repository.BackendTest
import com.synonor.mytanita.scenes.mtpsynchronization.MtpSynchronizationActivity
import com.synonor.mytanita.ui.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The older MTP synchronisation against the backend stand-in, through the app's network layer.
 */
class OlderMtpSyncTest : BackendTest() {

    /**
     * Builds and sets up the activity, then pumps the main looper for up to ten seconds until the
     * activity finishes itself. check throws IllegalStateException if it never does, so a hung
     * sync fails the test instead of handing back an unfinished activity.
     */
    private fun synchronize(): MtpSynchronizationActivity {
        val activity = Robolectric.buildActivity(MtpSynchronizationActivity::class.java).setup().get()
        check(AppRun.settle(10_000) { activity.isFinishing }) { "the synchronisation did not finish" }
        return activity
    }

    @Test
    fun bringsMyMtpMeasurementIntoTheOlderDatabaseAndFailsWhenTheBackendIsDown() = runBlocking {
        registerActivated("mia@example.org")
        signIn("mia@example.org")
        val token = deviceToken("mia@example.org")
        // The first profile the server lists for this account. Its id ties the posted
        // measurements, through userProfileId, to the local profile, through serverId.
        val profileId = serverList("profiles?timestamp=0", token)[0].asJsonObject.get("id").asInt
        val data = AppContainer.getActivityLifecycle()
        // Inserting the profile gives it the local id that the measurements are loaded by below.
        val mine = UserProfile().apply { name = "Mia"; serverId = profileId; active = 1 }.also { data.insert(it) }
        // a measurement taken at a professional's scale, and one of the user's own
        val measurements = """[
            {"externalId":"pro-1","datetime":1700000000,"availableDeviceAbbrv":"rd545","userProfileId":$profileId,"mtp":1,
             "measurementEntries":[{"externalId":"pro-1-w","value":71.3,"indicatorAbbrv":"weight",
               "measurementsBodyParts":[{"externalId":"pro-1-la","value":3.4,"bodyPartAbbrv":"left_arm","judgement":2}]}]},
            {"externalId":"own-1","datetime":1700100000,"availableDeviceAbbrv":"rd545","userProfileId":$profileId,"mtp":0,
             "measurementEntries":[{"externalId":"own-1-w","value":70.9,"indicatorAbbrv":"weight"}]}]"""
        assertEquals(200, http("POST", "measurements", measurements, token).first)

        val ok = synchronize()
        assertEquals(Activity.RESULT_OK, shadowOf(ok).resultCode)
        // Only one row is expected, and it must be the mtp measurement, so the measurement posted
        // with mtp 0 does not come in through this sync.
        val brought = data.measurementManager.loadMeasurements(false, mine.id)
        assertEquals(1, brought.size)
        assertTrue(brought[0].isMtp)
        val weight = brought[0].getEntryByIndicator(StaticIndicator.WEIGHT)
        assertEquals(71.3, weight.value, 0.0)
        // The body-part value nested under the weight entry must arrive with it.
        assertEquals(listOf(3.4), weight.measurementsBodyParts.map { it.value })

        // With the server stopped, the activity must finish cancelled, and the one measurement
        // already brought in stays where it is.
        server.stop()
        val down = synchronize()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(down).resultCode)
        assertEquals(1, data.measurementManager.loadMeasurements(false, mine.id).size)
    }
}
