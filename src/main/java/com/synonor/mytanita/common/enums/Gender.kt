/*
 * Stores each gender as the code "M" or "F", with a display string resource.
 */
package com.synonor.mytanita.common.enums

import androidx.annotation.StringRes
import com.synonor.mytanita.R

enum class Gender(val identifier: String) {
    MALE("M"),
    FEMALE("F");

    @StringRes
    fun getResId() = when (this) {
        MALE -> R.string.gender_m
        FEMALE -> R.string.gender_f
    }

    companion object {
        /**
         * Only an exact "F" yields FEMALE, and any other code, including "f", falls back to MALE.
         */
        fun byIdentifier(identifier: String): Gender = if (identifier == FEMALE.identifier) {
            FEMALE
        } else MALE
    }
}
