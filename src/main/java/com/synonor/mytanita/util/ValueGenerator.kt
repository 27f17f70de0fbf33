/*
 * Produces a random version-4 UUID as its standard hyphenated string.
 */
package com.synonor.mytanita.util

import java.util.UUID

class ValueGenerator {
    companion object {
        @JvmStatic
        fun generateUUID(): String {
            return UUID.randomUUID().toString()
        }
    }
}
