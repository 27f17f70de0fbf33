/*
 * Runnable that starts a read of the notify descriptor and ignores the result, so a refused read
 * produces neither log nor error.
 */
package jp.co.synonor.comm.ble;

/**
 * Descriptorの取得。
 * 失敗してもエラー処理は行わない
 *
 */
final class PlainDescriptorReadTask implements Runnable {
    private TNTBLEPeripheral peripheral;

    PlainDescriptorReadTask(TNTBLEPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void run() {
        this.peripheral.pendingTasks.remove(this);
        this.peripheral.bluetoothGatt.readDescriptor(this.peripheral.notifyDescriptor);
    }
}
