package com.synonor.mytanita.util

import android.content.Context

/**
 * A helper class to look up resources by their name.
 */
class ResourcesHelper {
    /**
     * Static helpers only; the class holds no state.
     */
    companion object {
        /**
         * returns the string resource named by the passed key, or an empty string if there is none
         */
        @JvmStatic
        fun getLocalizedString(context: Context, key: String): String {
            // getIdentifier returns 0 when no resource matches the key, which yields the empty
            // string.
            val id = getResourceId(context, "string", key)
            return if (id != 0) {
                context.getString(id)
            } else {
                ""
            }
        }

        /**
         * returns the int identifier according to the passed type
         */
        private fun getResourceId(context: Context, type: String, key: String): Int =
            context.resources.getIdentifier(key, type, context.packageName)

    }
}
