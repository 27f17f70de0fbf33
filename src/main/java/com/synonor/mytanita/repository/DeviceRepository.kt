/*
 * Wraps the device DAO. It exposes device lists and the active device as LiveData, and moves the
 * active flag from one device row to another. checkAndSetDeviceAsActive reads the current active
 * row and the target row. It then either inserts a new active row or marks the existing one
 * active, filling in a blank Bluetooth address or pairing time, and clears the old row's flag in
 * the same batch update. deleteDevice keeps the row and clears its pairing fields.
 */
package com.synonor.mytanita.repository

import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.model.persistance.DeviceDB
import timber.log.Timber

class DeviceRepository(private val database: MySynonorDB) {

    /**
     * A custom getter, so each access calls the DAO again and returns a new LiveData instead of a
     * stored one.
     */
    val devices: LiveData<List<DeviceDB>>
        get() = database.deviceDao().getAllDevices()

    val pairedDevices: LiveData<List<DeviceDB>>
        get() = database.deviceDao().getPairedDevices()

    private suspend fun saveDevice(device: DeviceDB) {
        database.deviceDao().insert(device)
    }

    /**
     * Unlike the other lookups this is not a suspend function, so the DAO call runs on the
     * caller's thread.
     */
    fun getDeviceByStaticDevice(deviceModel: StaticDevice): DeviceDB? {
        return database.deviceDao()
            .getDeviceByStaticDeviceId(deviceModel.id)
    }

    private suspend fun getDeviceById(deviceId: Int): DeviceDB? {
        return database.deviceDao().getDeviceById(deviceId)
    }

    private suspend  fun getActiveDevice(): DeviceDB? {
        return database.deviceDao().getActiveDevice()
    }

    suspend fun updateAll(devices: List<DeviceDB>) {
        return database.deviceDao().updateMultiple(devices)
    }

    fun getLastActiveDevice(): LiveData<DeviceDB?> {
        return database.deviceDao().getActiveDeviceLiveData()
    }

    /**
     * Any exception is logged to Timber and Crashlytics and then swallowed, so the caller cannot
     * tell whether activation happened.
     */
    suspend fun checkAndSetDeviceAsActive(
        id: Int,
        name: String,
        pairedAt: Long,
        bluetoothAddress: String
    ) {
        try {
            val currentActiveDevice = getActiveDevice()
            var nextActiveDevice = getDeviceById(id)

            if (nextActiveDevice == null) {
                nextActiveDevice = DeviceDB(
                    id,
                    name,
                    true,
                    pairedAt,
                    "1a02dc75-5ab6-4d80-9175-c0459cf5dc4a"
                ).apply {
                    this.bluetoothAddress = bluetoothAddress
                }
                saveDevice(nextActiveDevice)
            } else {
                // Stored values win over the arguments: the address changes only if it is empty
                // and pairedAt only if it is 0L, so a stored pairedAt of 5 stays 5 when 9 is
                // passed.
                nextActiveDevice.active = true
                if (nextActiveDevice.bluetoothAddress.isEmpty()) {
                    nextActiveDevice.bluetoothAddress = bluetoothAddress
                }
                if (nextActiveDevice.pairedAt == 0L) {
                    nextActiveDevice.pairedAt = pairedAt
                }

                // No active device yet, or already this one: persist the field changes only,
                // leaving no second row to deactivate.
                if (currentActiveDevice == null || currentActiveDevice.id == nextActiveDevice.id) {
                    database.deviceDao().update(nextActiveDevice)
                    return
                }
            }
            // The new row went in already active, so with no prior active device nothing is left.
            if (currentActiveDevice == null) {
                return
            }
            // Both rows go to the DAO in one updateAll call, so the new flag and the cleared old
            // flag are written by the same call.
            currentActiveDevice.active = false
            updateAll(listOf(nextActiveDevice, currentActiveDevice))
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }


    /**
     * Sets the address to empty and pairedAt to 0, the values checkAndSetDeviceAsActive treats as
     * unset, so a later activation refills them.
     */
    suspend fun deleteDevice(device: DeviceDB) {
        device.bluetoothAddress = ""
        device.pairedAt = 0
        database.deviceDao().update(device)
    }
}
