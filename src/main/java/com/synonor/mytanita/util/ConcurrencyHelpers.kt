/*
 * Holds coroutine helpers. SingleRunner serialises suspending blocks behind one Mutex per
 * instance, so separate runners never wait on each other.
 */
package com.synonor.mytanita.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ConcurrencyHelpers {

    /**
     * Runs the blocks given to afterPrevious one at a time, in the order they arrive: a block
     * starts only when the one before it has finished.
     */
    class SingleRunner {
        private val mutex = Mutex()

        suspend fun <T> afterPrevious(block: suspend () -> T): T {
            // withLock releases the mutex even when block throws.
            return mutex.withLock {
                block()
            }
        }
    }
}
