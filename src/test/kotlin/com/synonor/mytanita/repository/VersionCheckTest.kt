/*
 * Runs the app-version check against servers whose minimum version is set per subclass through
 * minVersion. awaitCheck polls until the check's background work shows a result. At the server's
 * minimum the app stays valid. Above it, the app is marked invalid and a sticky UpgradeAppEvent is
 * posted.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.events.UpgradeAppEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app is version 4.0.6; it asks with major 4, minor 0. */
private fun BackendTest.awaitCheck(done: () -> Boolean) {
    // Polls every 20 ms for up to 10 seconds; once the deadline passes, check throws
    // IllegalStateException with that message and the test fails.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "the version check did not finish" }
        Thread.sleep(20)
    }
}

class CurrentVersionCheckTest : BackendTest() {
    override val minVersion = "4.0"

    @Test
    fun versionAtTheServersMinimumIsValid() {
        sync.checkLastRememberedAppVersion()
        sync.checkAppVersion(true)
        // A non-zero check time means the check has finished, so isAppVersionValid is read only
        // after the result is in.
        awaitCheck { prefs.lastAppVersionCheckTime != 0L }
        assertTrue(sync.isAppVersionValid())
    }
}

class OutdatedVersionCheckTest : BackendTest() {
    override val minVersion = "4.1"

    @Test
    fun versionBelowTheServersMinimumAsksForAnUpgrade() {
        // Clears sticky events left by earlier tests, so the UpgradeAppEvent found at the end can
        // only come from this check.
        EventBus.getDefault().removeAllStickyEvents()
        sync.checkLastRememberedAppVersion()
        sync.checkAppVersion(true)
        // Here the finished check shows up as the app turning invalid, since no check time is
        // awaited.
        awaitCheck { !sync.isAppVersionValid() }
        assertFalse(sync.isAppVersionValid())
        assertNotNull(EventBus.getDefault().getStickyEvent(UpgradeAppEvent::class.java))
    }
}
