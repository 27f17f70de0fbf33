/*
 * Runnable that starts service discovery on a given GATT connection, marking the peripheral
 * DISCOVERING and logging the start time on success, or reporting error code 5.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothGatt;

/**
 * サービス探索に使うTask
 *
 */
final class ServiceDiscoveryTask implements Runnable {

    private TNTBLEPeripheral peripheral;
    private BluetoothGatt gatt;

    ServiceDiscoveryTask(TNTBLEPeripheral peripheral, BluetoothGatt gatt) {
        this.peripheral = peripheral;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        // Unlike the retry task, this one neither checks connection state nor removes itself from
        // pendingTasks.
        if (this.gatt.discoverServices()) {
            this.peripheral.peripheralState = TNTBLEPeripheral.PeripheralState.DISCOVERING;
            this.peripheral.insightLog.put("discoverService", System.currentTimeMillis());
        } else {
            this.peripheral.notifyError(5);
        }
    }
}
