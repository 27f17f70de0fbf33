/*
 * Paired device record holding a Bluetooth address, a UUID and the id of a StaticDevice type. The
 * StaticDevice itself is looked up lazily and is transient, so Gson leaves it out.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.synonor.mytanita.common.enums.StaticDevice;

public class Device extends BaseModel {
    private transient StaticDevice availableDevice;
    private String bluetoothAddress;
    private String uuid;
    private int availableDeviceId;

    public Device() {
        super();
    }

    public Device(Cursor cursor) {
        // Like Country, this skips the base cursor constructor. The server id and the sync and
        // deleted flags stay at their defaults, and a new external id is generated.
        super();
        setId(cursor.getInt(cursor.getColumnIndex("id")));
        setBluetoothAddress(cursor.getString(cursor.getColumnIndex("bluetooth_address")));
        setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
        setAvailableDeviceId(cursor.getInt(cursor.getColumnIndex("availabledevice_id")));
    }

    public StaticDevice getAvailableDevice() {
        // The lookup result is cached on the first call, and setAvailableDeviceId does not refresh
        // it, so set the id before calling.
        if (availableDevice == null) {
            availableDevice = StaticDevice.Companion.getDeviceById(availableDeviceId);
        }
        return availableDevice;
    }

    public int getAvailableDeviceId() {
        return availableDeviceId;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    @Override
    public String getTableName() {
        return "device";
    }

    public String getUUID() {
        return uuid;
    }

    public void setAvailableDeviceId(int availableDeviceId) {
        this.availableDeviceId = availableDeviceId;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public ContentValues toContentValues() {
        // Writes only the device's own columns and leaves out every base column.
        ContentValues deviceValues = new ContentValues();
        deviceValues.put("bluetooth_address", getBluetoothAddress());
        deviceValues.put("uuid", getUUID());
        deviceValues.put("availabledevice_id", getAvailableDeviceId());
        return deviceValues;
    }
}
