/*
 * Known scale and monitor models, each with its model names, numeric id, type, feature flags and
 * image. The companion lists the models the app supports and looks models up by id or key.
 * compareWithExternalDevice matches a device found over Bluetooth to an entry through its reported
 * model name.
 */
package com.synonor.mytanita.common.enums

import com.synonor.mytanita.R

import jp.co.synonor.comm.ble.TNTDeviceInformation
import java.util.Locale

// Devices : drawable for device image
enum class StaticDevice(
    val abbrv: String,
    val names: List<String>,
    val deviceNameRes: Int,
    val id: Int,
    val deviceType: DeviceType,
    val appSupport: Boolean,
    val bodyPartSupport: Boolean,
    val imperialSupport: Boolean,
    val image: Int
) {
    RD_545("rd545", listOf("RD-545"), R.string.scale_rd545, 1, DeviceType.BODY_ANALYSER, true, true, true, R.drawable.rd_545),
    RD_953("rd953", listOf("RD-953"), R.string.scale_rd953, 2, DeviceType.BODY_ANALYSER, true, false, true, R.drawable.rd_953),
    BC_401("bc401", listOf("BC-401", "BC-767"), R.string.scale_bc401, 5, DeviceType.BODY_ANALYSER, true, false, false, R.drawable.bc_401),
    /**
     * The ids do not follow declaration order (RD_901 is 4, BC_401 is 5), so lookups must go by id
     * and never by ordinal.
     */
    RD_901("rd901", listOf("RD-901"), R.string.scale_rd901, 4, DeviceType.BODY_ANALYSER, false, false, true, R.drawable.rd_953),
    /**
     * AM_161, the activity monitor of the older screens, has no image of its own and is excluded
     * from the supported lists because appSupport is false.
     */
    AM_161("am161", listOf("AM-161"), R.string.scale_am161, 3, DeviceType.SMART_ACTIVE_MONITOR, false, false, true, R.drawable.bluetooth_logo);

    companion object {

        /**
         * Keeps only the first name of each supported entry, giving RD-545, RD-953 and BC-401; the
         * alias BC-767 is left out.
         */
        fun getSupportedDevices() = values().filter { it.appSupport }.map { it.names[0] }.toTypedArray()

        fun getSupportedDevicesAsList() = values().filter { it.appSupport }.toList()

        fun getDeviceById(id: Int): StaticDevice? {
            return values().firstOrNull { it.id == id }
        }

        fun getDeviceByAbbrv(abbrv: String): StaticDevice? {
            return values().firstOrNull { it.abbrv == abbrv }
        }
    }

    /**
     * The reported name is uppercased and searched for each listed name as a substring, so "bc-767
     * abc" matches BC_401; without a match the result is false.
     */
    fun compareWithExternalDevice(deviceInformation: TNTDeviceInformation): Boolean {
        val modelName = deviceInformation.modelName
        modelName.uppercase(Locale.getDefault()).let { uppercaseModelName ->
            names.forEach {
                if (uppercaseModelName.contains(it)) {
                    return true
                }
            }
        }
        return false
    }
}
