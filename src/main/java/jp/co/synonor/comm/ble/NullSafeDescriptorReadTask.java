/*
 * Runnable that reads the peripheral's notify descriptor like DescriptorReadTask, but returns
 * quietly when the GATT connection is null.
 */
package jp.co.synonor.comm.ble;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 *
 * Descriptorの取得。BluetoothGattがnullの場合は何もしない
 *
 */
final class NullSafeDescriptorReadTask implements Runnable {

    private TNTBLEPeripheral peripheral;

    NullSafeDescriptorReadTask(TNTBLEPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void run() {
        this.peripheral.pendingTasks.remove(this);
        // The null check comes after removal from pending tasks, so a skipped read still leaves
        // the list.
        if (this.peripheral.bluetoothGatt == null) {
            return;
        }
        if (!this.peripheral.bluetoothGatt.readDescriptor(this.peripheral.notifyDescriptor)) {
            BleLog.logInfo("failed to read descriptor");
            this.peripheral.notifyError(5);
        }
    }

}
