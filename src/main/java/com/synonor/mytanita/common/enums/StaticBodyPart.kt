/*
 * Fixed body parts, each with a numeric id, a key fragment and a name resource, plus reverse
 * lookups from an id or fragment.
 */
package com.synonor.mytanita.common.enums

import android.content.Context

import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.getLocalizedString

// Body parts : abbrv builds the localized name key
enum class StaticBodyPart(val id: Int, val abbrv: String, val bodyPartName: Int) {
    TRUNK(1, "trunk", R.string.body_part_trunk),
    LEFT_ARM(2, "left_arm", R.string.body_part_left_arm),
    RIGHT_ARM(3, "right_arm", R.string.body_part_right_arm),
    LEFT_LEG(4, "left_leg", R.string.body_part_left_leg),
    RIGHT_LEG(5, "right_leg", R.string.body_part_right_leg),
    FULL_BODY(6, "full_body", R.string.body_part_full);

    /**
     * Prefixes the fragment, so LEFT_ARM asks for the key "tab_dashboard_left_arm".
     */
    fun getLocalizedName(context: Context): String {
        return context.getLocalizedString("tab_dashboard_$abbrv")
    }

    companion object {

        /**
         * Linear scan over all six entries; returns null when no id matches, for example 0 or 7.
         */
        fun getBodyPartById(id: Int): StaticBodyPart? {
            for (bodyPart in values()) {
                if (bodyPart.id == id) return bodyPart
            }
            return null
        }

        /**
         * Matching is exact and case sensitive, so "Trunk" finds nothing and returns null.
         */
        fun getBodyPartByAbbrv(abbrv: String): StaticBodyPart? {
            for (bodyPart in values()) {
                if (bodyPart.abbrv == abbrv) return bodyPart
            }
            return null
        }
    }
}
