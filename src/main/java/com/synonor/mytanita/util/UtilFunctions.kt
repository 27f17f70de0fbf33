/*
 * Runs a block and swallows any Exception, logging it through Timber; Errors still propagate, and
 * failableReturnCall returns the given fallback when the block throws.
 */
package com.synonor.mytanita.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

inline fun failableCall(call: () -> Unit) {
    try {
        call()
    } catch (e: Exception) {
        Timber.e(e)
        // Crashlytics receives only non-null messages, and only from failableCall.
        e.message?.let {
            FirebaseCrashlytics.getInstance().log(it)
        }
    }
}

inline fun <T> failableReturnCall(fallback: T, block: () -> T): T {
    var returnValue: T = fallback
    try {
        returnValue = block()
    } catch (e: Exception) {
        Timber.e(e)
    }
    return returnValue
}
