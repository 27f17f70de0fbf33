/*
 * Makes local changes and checks that a fresh sign-in brings them back from the server. The
 * changes are a renamed profile, a measurement and a weight target. The test syncs, logs out so
 * that the local profiles are gone, and signs in again. The companion's measurement builder is
 * also used by DeleteTest.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.util.ValueGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncRoundTripTest : BackendTest() {

    @Test
    fun measurementProfileEditAndTargetSavedLocallyComeBackToAFreshSignIn() = runBlocking {
        registerActivated("cleo@example.org")
        signIn("cleo@example.org")
        val profile = users.getActiveProfile()!!

        users.updateActiveProfileName("Cleo")
        // Start of the current UTC day in seconds; the measurement read back later must carry the
        // same value.
        val day = System.currentTimeMillis() / 1000 / 86400 * 86400
        val saved = measurement(profile.id, day, 71.3f)
        measurements.saveMeasurement(saved)
        targets.createTarget(
            TargetDB(
                id = 0, value = 68f, indicatorId = 1, indicatorAbbrv = "weight", userProfileId = profile.id,
                targetLower = 1f, startValue = 71.3f, dateUpdated = System.currentTimeMillis(),
                identifier = ValueGenerator.generateUUID(), syncedToServer = false
            )
        )

        // The sync must report success before logging out, because everything checked after the
        // new sign-in can only come from the server.
        assertTrue(sync.startSync())
        // Logging out refuses while anything is left unsynced.
        users.logoutUser(true)
        // No profiles left means the logout went through and the local data is cleared.
        assertTrue(users.getProfiles().isEmpty())

        signIn("cleo@example.org")
        val back = users.getProfiles().single()
        assertEquals("Cleo", back.name)
        assertEquals(68f, targets.getActiveTargets(back.id).single().value)
        // The newest measurement stored for the profile; only one was saved, so it is the one
        // synced above.
        val measurement = database.measurementDao().getLastMeasurement(back.id)!!
        assertEquals(day, measurement.datetime)
        // The entries were built with only an abbreviation; after the round trip the weight entry
        // is found by indicatorId 1, the id the target above pairs with "weight".
        assertEquals(71.3f, measurement.measurementEntries!!.single { it.indicatorId == 1 }.value)
        // each entry was sent under its own identifier
        assertEquals(saved.measurementEntries!!.map { it.identifier }.toSet(), measurement.measurementEntries!!.map { it.identifier }.toSet())
    }

    companion object {
        /** A measurement as MeasurementRepository.createMeasurementFromTntInfo makes it. */
        fun measurement(profileId: Int, day: Long, weight: Float) = Measurement(
            0,
            datetime = day,
            availableDeviceId = StaticDevice.RD_953.id,
            availableDeviceAbbrv = StaticDevice.RD_953.abbrv,
            userProfileId = profileId,
            identifier = ValueGenerator.generateUUID()
        ).apply {
            // Two entries: the weight passed in and a fixed body fat of 22.1. Each entry has its
            // own identifier, and the round-trip test compares these identifiers after the new
            // sign-in.
            measurementEntries = listOf(
                MeasurementEntryDB(value = weight, indicatorAbbrv = "weight", identifier = ValueGenerator.generateUUID()),
                MeasurementEntryDB(value = 22.1f, indicatorAbbrv = "body_fat", identifier = ValueGenerator.generateUUID())
            )
        }
    }
}
