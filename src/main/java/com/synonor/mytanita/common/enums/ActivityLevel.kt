/*
 * Maps each activity level to a string code from "1" to "4" and to a display string resource.
 * byIdentifier turns a stored code back into a level.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R

enum class ActivityLevel(val identifier: String) {
    ACTIVITY_LEVEL_LOW("1"),
    ACTIVITY_LEVEL_MEDIUM("2"),
    ACTIVITY_LEVEL_HIGH("3"),
    ACTIVITY_LEVEL_ATHLETE("4");

    @StringRes
    fun getResId() = when (this) {
        ACTIVITY_LEVEL_LOW -> R.string.activity_level_low
        ACTIVITY_LEVEL_MEDIUM -> R.string.activity_level_medium
        ACTIVITY_LEVEL_HIGH -> R.string.activity_level_high
        ACTIVITY_LEVEL_ATHLETE -> R.string.activity_level_athlete
    }

    companion object {
        /**
         * Matches against the ActivityLevelKt constants, which repeat the entries' codes. For
         * example, "3" gives ACTIVITY_LEVEL_HIGH, while an unknown code such as "5" falls back to
         * ACTIVITY_LEVEL_LOW.
         */
        fun byIdentifier(identifier: String) = when (identifier) {
            LEVEL_LOW -> ACTIVITY_LEVEL_LOW
            LEVEL_MEDIUM -> ACTIVITY_LEVEL_MEDIUM
            LEVEL_HIGH -> ACTIVITY_LEVEL_HIGH
            LEVEL_ATHLETE -> ACTIVITY_LEVEL_ATHLETE

            else -> ACTIVITY_LEVEL_LOW
        }
    }
}
