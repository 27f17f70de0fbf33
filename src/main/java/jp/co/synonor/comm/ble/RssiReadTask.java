/*
 * Runnable that starts a remote RSSI read; the value arrives later through onReadRemoteRssi.
 */
package jp.co.synonor.comm.ble;

/**
 * RSSIの読み取りに使うTask
 *
 */
final class RssiReadTask implements Runnable {

    private TNTBLEPeripheral peripheral;

    RssiReadTask(TNTBLEPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void run() {
        this.peripheral.pendingTasks.remove(this);
        // With no GATT connection the read is skipped, and readRemoteRssi's return value is not
        // checked.
        if (this.peripheral.bluetoothGatt != null) {
            this.peripheral.bluetoothGatt.readRemoteRssi();
        }
    }
}
