/*
 * Posts three daily weights for a profile straight to the test server over HTTP, then signs in so
 * the app pulls them. It checks the trend the measurement view model builds: one point per
 * measurement in time order, x counting from 0, and no target value.
 */
package com.synonor.mytanita.viewModels

import com.google.gson.JsonParser
import com.synonor.mytanita.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MeasurementViewModelTest : AppTest() {

    @Test
    fun givesTheWeightTrendOfTheActiveProfile() {
        registerActivated("ben@example.org")
        // Three days of weight, measured on another phone of the user; the sign-in pulls them.
        val token = deviceToken("ben@example.org")
        val profileId = JsonParser.parseString(http("GET", server.baseUrl() + "profiles?timestamp=0", token = token).second)
            .asJsonObject.getAsJsonArray("created")[0].asJsonObject.get("id").asInt
        // Whole days since the epoch times 86400 give 00:00 UTC today; adding 8 h and then going
        // back 3, 2 and 1 days for i = 0, 1, 2 puts the points at 08:00 UTC on the last three
        // days.
        val today = System.currentTimeMillis() / 1000 / 86400 * 86400 + 8 * 3600
        listOf(64.2, 63.8, 63.1).forEachIndexed { i, weight ->
            http("POST", server.baseUrl() + "measurements", """[{"id":0,"externalId":"m-$i","datetime":${today - (3 - i) * 86400},
                "userProfileId":$profileId,"availableDeviceAbbrv":"rd953","number":0,"measurementEntries":[
                {"id":0,"externalId":"e-$i","value":$weight,"indicatorAbbrv":"weight"}]}]""", token)
        }
        signIn("ben@example.org")

        val viewModel = koin<MeasurementViewModel>()
        viewModel.getTrends()
        waitFor("the trend data") { viewModel.trendsLiveData.value != null }

        val trend = viewModel.trendsLiveData.value!!
        assertEquals(listOf(64.2f, 63.8f, 63.1f), trend.entries.map { it.y })
        assertEquals(listOf(0f, 1f, 2f), trend.entries.map { it.x })
        assertNull(trend.targetValue)
    }
}
