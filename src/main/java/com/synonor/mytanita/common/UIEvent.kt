/*
 * Wraps a value that a handler receives at most once; later calls do nothing.
 */
package com.synonor.mytanita.common

sealed class UIEvent<T>(private val content: T) {
    private var handled: Boolean = false

    fun handleIfNotConsumed(handler: (T) -> Unit) {
        if (!handled) {
            handler(content)
            handled = true
        }
    }
}
