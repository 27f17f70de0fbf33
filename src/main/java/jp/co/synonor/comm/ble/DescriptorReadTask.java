/*
 * Runnable that starts a read of the peripheral's notify descriptor and reports error code 5
 * through the peripheral when Android refuses to start it.
 */
package jp.co.synonor.comm.ble;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * Descriptorの取得。
 *
 */
final class DescriptorReadTask implements Runnable {
    private TNTBLEPeripheral peripheral;

    DescriptorReadTask(TNTBLEPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void run() {
        // Drops itself from the peripheral's pending tasks before doing any work.
        this.peripheral.pendingTasks.remove(this);
        if (!this.peripheral.bluetoothGatt.readDescriptor(this.peripheral.notifyDescriptor)) {
            BleLog.logInfo("failed to read descriptor");
            this.peripheral.notifyError(5);
        }
    }
}
