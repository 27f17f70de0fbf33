/*
 * Checks that ConcurrencyHelpers.SingleRunner makes a block passed to afterPrevious wait until the
 * block before it has finished, though both run as separate coroutines on Dispatchers.Default.
 */
package com.synonor.mytanita.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

// Under Robolectric like the other tests: coroutines started outside its sandbox load Android
// classes into the plain class loader, which breaks the Robolectric tests run after it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleRunnerTest {

    @Test
    fun blocksRunOneAfterAnotherInTheirOrder() = runBlocking(Dispatchers.Default) {
        val runner = ConcurrencyHelpers.SingleRunner()
        val events = Collections.synchronizedList(mutableListOf<String>())
        val first = async { runner.afterPrevious { events += "start 1"; delay(100); events += "end 1" } }
        // The 20 ms pause gives the first block time to start and reach its 100 ms delay. A second
        // block that was not held back would log between "start 1" and "end 1".
        delay(20)
        val second = async { runner.afterPrevious { events += "start 2"; events += "end 2" } }
        first.await()
        second.await()
        assertEquals(listOf("start 1", "end 1", "start 2", "end 2"), events)
    }
}
