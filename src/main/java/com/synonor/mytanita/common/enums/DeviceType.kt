/*
 * Lists two device kinds, each with a numeric device id and a localized name looked up under the
 * key add_new_device_ plus its nameKey.
 */
package com.synonor.mytanita.common.enums

import android.content.Context
import com.synonor.mytanita.util.UnitsUtil

enum class DeviceType(val nameKey: String) {
    BODY_ANALYSER("body_analyser"),
    SMART_ACTIVE_MONITOR("smart_active_monitor");

    fun getLocalizedName(context: Context) = getLocalizedName(context, nameKey)

    /**
     * Numbered in declaration order: BODY_ANALYSER is 0 and SMART_ACTIVE_MONITOR is 1.
     */
    val TNTDeviceId: Int
        get() = when (this) {
            BODY_ANALYSER -> 0
            SMART_ACTIVE_MONITOR -> 1
        }

    private fun getLocalizedName(context: Context, nameKey: String) =
        UnitsUtil.getLocalizedString(context, "add_new_device_$nameKey")
}
