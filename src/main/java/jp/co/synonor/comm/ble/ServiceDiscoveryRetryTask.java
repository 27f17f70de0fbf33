/*
 * Runnable that starts service discovery on a given GATT connection only while the peripheral's
 * connection state is 2, recording the start time in the insight log or reporting error code 5
 * when discovery cannot start.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothGatt;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * 接続中であればサービス探索を開始するTask
 *
 */
final class ServiceDiscoveryRetryTask implements Runnable {

    private TNTBLEPeripheral peripheral;
    private BluetoothGatt gatt;

    ServiceDiscoveryRetryTask(TNTBLEPeripheral peripheral, BluetoothGatt gatt) {
        this.peripheral = peripheral;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        this.peripheral.pendingTasks.remove(this);
        // Any other state ends the task with no log and no error.
        if (this.peripheral.connectionState != 2) {
            return;
        }
        if (this.gatt.discoverServices()) {
            this.peripheral.insightLog.put("discoverService", System.currentTimeMillis());
        } else {
            BleLog.logInfo("failed to start discoverServices");
            this.peripheral.notifyError(5);
        }
    }
}
