/*
 * Fills an account from outside the app, as another phone would. It posts a second profile, a
 * measurement with two entries and a weight target over raw HTTP with the device token. It then
 * signs in through the repository and checks that the token is stored. Finally it checks that
 * profiles, target and measurement come down attached to the local id of the account's first
 * profile.
 */
package com.synonor.mytanita.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : BackendTest() {

    @Test
    fun signingInStoresTheTokenAndPullsProfilesTargetsAndMeasurements() = runBlocking {
        registerActivated("ben@example.org")
        // Another phone of the same account has put a second profile, a measurement and a target.
        val token = deviceToken("ben@example.org")
        // Start of the UTC day ten days back, in seconds; the same value is used as both ends of
        // the server query below, so the query finds exactly this measurement.
        val measuredAt = System.currentTimeMillis() / 1000 / 86400 * 86400 - 10 * 86400
        // Server id of the profile the account was created with; the measurement and the target
        // are posted under it.
        val profileId = serverList("profiles?timestamp=0", token)[0].asJsonObject.get("id").asInt
        http("POST", "profiles", """[{"id":0,"externalId":"p-2","userProfileId":2,"name":"Tom","height":181,"sex":"M",
            "birthday":700000000,"activityLevel":3,"weightUnit":"kg","lengthUnit":"cm","active":false}]""", token)
        http("POST", "measurements", """[{"id":0,"externalId":"m-1","datetime":$measuredAt,"userProfileId":$profileId,
            "availableDeviceAbbrv":"rd953","number":0,"measurementEntries":[
            {"id":0,"externalId":"e-1","value":64.2,"indicatorAbbrv":"weight"},
            {"id":0,"externalId":"e-2","value":24.5,"indicatorAbbrv":"body_fat"}]}]""", token)
        http("POST", "targets", """[{"userProfileId":$profileId,"value":60.0,"indicatorId":1,"indicatorAbbrv":"weight",
            "targetLower":1,"targetDone":false,"startValue":64.2,"id":0,"externalId":"t-1"}]""", token)

        signIn("ben@example.org")

        assertTrue(prefs.token.isNotEmpty())
        val profiles = users.getProfiles()
        assertEquals(listOf("Anna", "Tom"), profiles.map { it.name }.sorted())
        // Local ids and server ids differ, so the profile is found by serverId, and the target and
        // the measurement are checked against its local id.
        val anna = profiles.first { it.serverId == profileId }
        val target = targets.getActiveTargets(anna.id).single()
        assertEquals(60.0f, target.value)
        assertEquals("t-1", target.identifier)
        // The measurement's server id is read back from the server, because the posted body sent
        // id 0.
        val serverMeasurementId = serverList("measurements?from=$measuredAt&to=$measuredAt", token)[0].asJsonObject.get("id").asInt
        // Turns the server id into the local row id, which getMeasurement then loads together with
        // its entries.
        val measurementId = database.measurementDao().getMeasurementIdByServerId(serverMeasurementId)
        val measurement = measurements.getMeasurement(measurementId)!!
        assertEquals(anna.id, measurement.userProfileId)
        assertEquals(mapOf("weight" to 64.2f, "body_fat" to 24.5f),
            measurement.measurementEntries!!.associate { it.indicatorAbbrv to it.value })
    }
}
