/*
 * Checks that deletions made on the phone reach the server. A measurement and an extra profile are
 * saved locally and synced, then deleted locally and synced again. The server's lists are read
 * after each sync with the account's device token. A second test deletes the whole account and
 * expects a later login to fail as an unknown user.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.util.UserDontExistsError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeleteTest : BackendTest() {

    @Test
    fun deletedMeasurementAndProfileReachTheServer() = runBlocking {
        registerActivated("dora@example.org")
        signIn("dora@example.org")
        val profile = users.getActiveProfile()!!
        // Seconds since the epoch, cut down to the start of the UTC day, so that the query
        // from=day&to=day covers the saved measurement; for example 200000 s becomes 2 × 86400 =
        // 172800.
        val day = System.currentTimeMillis() / 1000 / 86400 * 86400
        val measurementId = measurements.saveMeasurement(SyncRoundTripTest.measurement(profile.id, day, 58f))
        users.createProfile("Kid", "cm", 120, 1, "M", 1262304000L)
        assertTrue(sync.startSync())
        val token = deviceToken("dora@example.org")
        assertEquals(1, serverList("measurements?from=$day&to=$day", token).size())
        // Two profiles: the one the account starts with, plus "Kid".
        assertEquals(2, serverList("profiles?timestamp=0", token).size())

        measurements.deleteMeasurementById(measurementId)
        users.deleteProfile(users.getProfiles().first { it.name == "Kid" })
        assertTrue(sync.startSync())

        assertEquals(0, serverList("measurements?from=$day&to=$day", token).size())
        // Only "Anna" is left, so the account's starting profile carries that name and is the one
        // that survives the deletion of "Kid".
        assertEquals(listOf("Anna"), serverList("profiles?timestamp=0", token).map { it.asJsonObject.get("name").asString })
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() = runBlocking {
        registerActivated("emil@example.org")
        signIn("emil@example.org")

        users.deleteAccount(PASSWORD)

        assertTrue(!users.isUserLoggedIn())
        // runCatching keeps the thrown error instead of failing here; a login that succeeds leaves
        // it null, and the class comparison below then fails.
        val error = runCatching { users.login(LoginRequest("emil@example.org", PASSWORD, "regular_user")) }.exceptionOrNull()
        assertEquals(UserDontExistsError::class, error?.let { it::class })
    }
}
