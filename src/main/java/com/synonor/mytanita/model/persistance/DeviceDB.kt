/*
 * Room entity for the device table that stores the pairing time and Bluetooth address next to sync
 * fields, which default to synced. The matching StaticDevice is looked up lazily by id and cached
 * in a field that is not persisted.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.synonor.mytanita.common.enums.StaticDevice

@Entity(tableName = "device")
data class DeviceDB(
    @PrimaryKey var id: Int,
    @ColumnInfo(name = "name") val name: String = "",
    @ColumnInfo(name = "active") var active: Boolean = false,
    @ColumnInfo(name = "paired_at") var pairedAt: Long,
    @ColumnInfo(name = "uuid") val uuid: String,
    override var identifier: String = "",
    override var serverId: Int = 0,
    override var syncedToServer: Boolean = true,
    override val deleted: Boolean = false
) : BaseDbModel() {

    /**
     * Declared in the body rather than the constructor, so Room sets it after construction; it
     * starts blank, which keeps isDevicePaired false.
     */
    @ColumnInfo(name = "bluetooth_address")
    var bluetoothAddress: String = ""   // The address to use with Android Bluetooth libraries

    @Ignore
    private var availableDevice: StaticDevice? = null
    fun getStaticDeviceById(): StaticDevice? {
        // A lookup runs only while the cache is null, so an id with no match is looked up again on
        // every call.
        if (null == availableDevice) {
            availableDevice = StaticDevice.getDeviceById(id)
        }
        return availableDevice
    }

    /**
     * Indicates that a device has been paired
     */
    fun isDevicePaired() = pairedAt > 0 && bluetoothAddress.isNotBlank()

}
