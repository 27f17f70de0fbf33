/*
 * Checks that starting the application from its manifest built the Koin graph: Retrofit points at
 * the local BackendServer, and PrefsStorage holds the remembered app version and counts it as
 * valid.
 */
package com.synonor.mytanita

import com.synonor.mytanita.data.PrefsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class AppBootTest : AppTest() {

    @Test
    fun appBootsFromTheManifestWithItsGraphAndVersionCheck() {
        // App.onCreate ran: preferences, the Koin graph on the backend stand-in, the remembered version.
        assertEquals(server.baseUrl(), koin<Retrofit>().baseUrl().toString())
        val prefs = koin<PrefsStorage>()
        assertEquals("4.0.6", prefs.lastRememberedAppVersion)
        assertTrue(prefs.isAppVersionValid)
    }
}
