/*
 * Runnable that enables notifications on the peripheral's notify characteristic, looks up its
 * client configuration descriptor, stores it on the peripheral and writes the enable value; each
 * failure ends in error code 5.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothGattDescriptor;

import jp.co.synonor.comm.ble.log.BleLog;

/*
 * 通知を有効化し、Descriptorの書き込みができない場合はエラーを通知する
 */
final class NotificationEnableTask implements Runnable {

    private TNTBLEPeripheral peripheral;

    NotificationEnableTask(TNTBLEPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void run() {
        String message = "";
        this.peripheral.pendingTasks.remove(this);
        // If local notification cannot be enabled, nothing is logged and control goes straight to
        // the error report.
        if (this.peripheral.bluetoothGatt.setCharacteristicNotification(this.peripheral.notifyCharacteristic, true)) {
            this.peripheral.notifyDescriptor = this.peripheral.notifyCharacteristic.getDescriptor(TNTBLEPeripheral.CLIENT_CHARACTERISTIC_CONFIG);
            if (this.peripheral.notifyDescriptor != null) {
                this.peripheral.notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (this.peripheral.bluetoothGatt.writeDescriptor(this.peripheral.notifyDescriptor)) {
                    // A started write is the only success path; its result arrives later through
                    // the descriptor-write callback.
                    return;
                }
                message = "failed to write descriptor";
            } else {
                message = "desc not found";
            }
            BleLog.logInfo(message);
        }
        this.peripheral.notifyError(5);
    }
}
