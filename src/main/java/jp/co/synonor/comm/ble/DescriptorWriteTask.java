/*
 * Runnable that writes a given descriptor through the peripheral's GATT connection and reports
 * error code 5 when the write cannot be started.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothGattDescriptor;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * Descriptorの書き込み。
 *
 */
final class DescriptorWriteTask implements Runnable {

    private TNTBLEPeripheral peripheral;
    private BluetoothGattDescriptor descriptor;

    DescriptorWriteTask(TNTBLEPeripheral peripheral, BluetoothGattDescriptor descriptor) {
        this.peripheral = peripheral;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        this.peripheral.pendingTasks.remove(this);
        // A false return means the write was never started, so logging and the error report are
        // the only outcome of this task.
        if (!this.peripheral.bluetoothGatt.writeDescriptor(this.descriptor)) {
            BleLog.logInfo("failed to write descriptor");
            this.peripheral.notifyError(5);
        }
    }
}
