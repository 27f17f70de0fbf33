/*
 * Puts one FAQ entry on the server and pulls it through MoreRepository.syncFaq. It then checks
 * that only the FAQ cursor moved: it is stored in seconds and is within a minute of now, while the
 * target-sync time stays at 0.
 */
package com.synonor.mytanita.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FaqSyncTest : BackendTest() {

    @Test
    fun faqSyncKeepsItsOwnCursorInSecondsApartFromTheTargets() = runBlocking {
        server.putFaq(0, "How do I pair?", "Step on the scale.")
        val more: MoreRepository = inject()

        more.syncFaq()

        assertEquals(listOf("How do I pair?"), more.getFaq().map { it.question })
        assertEquals(0L, prefs.getLastTargetSyncTime())
        assertTrue(Math.abs(prefs.getLastFaqSyncTime() - System.currentTimeMillis() / 1000) < 60)
    }
}
