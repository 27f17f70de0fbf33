/*
 * Adapter that receives Android GATT callbacks and hands each to the matching handler on the
 * peripheral. For characteristic writes, descriptor reads and writes, RSSI reads and service
 * discovery, a non-success status is first logged to the peripheral's insight log and followed by
 * a disconnect. The handler is still called afterwards with that same status. Characteristic
 * changes and connection state changes go to the peripheral without any check.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

final class PeripheralGattCallback extends BluetoothGattCallback {

    private TNTBLEPeripheral peripheral;

    PeripheralGattCallback(TNTBLEPeripheral peripheral) {
        super();
        this.peripheral = peripheral;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic) {
        // Android gives no status for this callback, so notifications are forwarded as they come.
        this.peripheral.handleCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, int status) {
        // handleCharacteristicWrite is still called after disconnect, so it receives the failing
        // status once teardown has already begun.
        if (BluetoothGatt.GATT_SUCCESS != status) {
            this.peripheral.insightLog.addMessage("[onCharacteristicWrite] BluetoothGatt status is not GAT_SUCCESS (status: " + status + ")");
            this.peripheral.disconnect();
        }
        this.peripheral.handleCharacteristicWrite(gatt, characteristic, status);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // No status check here; interpreting failed connection changes is left to
        // handleConnectionStateChange.
        this.peripheral.handleConnectionStateChange(gatt, status, newState);
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt gatt,
            BluetoothGattDescriptor descriptor, int status) {
        if (BluetoothGatt.GATT_SUCCESS != status) {
            this.peripheral.insightLog.addMessage("[onDescriptorRead] BluetoothGatt status is not GAT_SUCCESS (status: " + status + ")");
            this.peripheral.disconnect();
        }
        this.peripheral.handleDescriptorRead(gatt, descriptor, status);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
            int status) {
        if (BluetoothGatt.GATT_SUCCESS != status) {
            this.peripheral.insightLog.addMessage("[onDescriptorWrite] BluetoothGatt status is not GAT_SUCCESS (status: " + status + ")");
            this.peripheral.disconnect();
        }
        this.peripheral.handleDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // A failed RSSI read drops the whole connection, not only the reading.
        if (BluetoothGatt.GATT_SUCCESS != status) {
            this.peripheral.insightLog.addMessage("[onReadRemoteRssi] BluetoothGatt status is not GAT_SUCCESS (status: " + status + ")");
            this.peripheral.disconnect();
        }
        this.peripheral.handleReadRemoteRssi(gatt, rssi, status);
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (BluetoothGatt.GATT_SUCCESS != status) {
            this.peripheral.insightLog.addMessage("[onServicesDiscovered] BluetoothGatt status is not GAT_SUCCESS (status: " + status + ")");
            this.peripheral.disconnect();
        }
        this.peripheral.handleServicesDiscovered(gatt, status);
    }

}
