/*
 * Priority levels, each carrying a fixed text label, with the label mapped to a string resource
 * and parsed back by byIdentifier.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R

private const val LOW_LABEL = "Low"
private const val MEDIUM_LABEL = "Medium"
private const val HIGH_LABEL = "High"

enum class Priority(val priority: String) {
    LOW(LOW_LABEL),
    MEDIUM(MEDIUM_LABEL),
    HIGH(HIGH_LABEL);

    @StringRes
    fun getResId(): Int {
        return when (this) {
            LOW -> R.string.low
            MEDIUM -> R.string.normal
            HIGH -> R.string.high
        }
    }

    companion object {
        /**
         * Only the exact labels "Low" and "Medium" are matched, so any other text, including an
         * unknown or differently cased label, yields HIGH.
         */
        fun byIdentifier(identifier: String) = when (identifier) {
            LOW_LABEL -> LOW
            MEDIUM_LABEL -> MEDIUM
            else -> HIGH
        }

    }
}
