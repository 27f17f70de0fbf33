/*
 * Runnable posted by the manager to open a connection. It drops itself from the manager's pending
 * tasks and stops the LE scan. It then replaces the manager's peripheral with one built for this
 * device from the manager's context, work handler, user number and log. Finally it attaches the
 * manager's peripheral listener and connects with the manager's application UUID.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothDevice;

final class BleConnectTask implements Runnable {
    private TNTBLEManager manager;
    private BluetoothDevice device;

    BleConnectTask(TNTBLEManager manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public final void run() {
        manager.pendingTasks.remove(this);

        manager.stopLeScan();
        manager.peripheral = new TNTBLEPeripheral(
            manager.context,
            manager,
            manager.workHandler,
            device,
            manager.userNumber,
            manager.insightLog
        );
        manager.peripheral.setCallback(manager.peripheralListener);
        manager.peripheral.connect(manager.applicationUuid);
    }
}
