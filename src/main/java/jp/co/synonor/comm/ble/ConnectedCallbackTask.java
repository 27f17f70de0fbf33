/*
 * Runnable that holds a connection result so PeripheralListener can post it to the manager's
 * listener handler and deliver it later on that handler's thread.
 */
package jp.co.synonor.comm.ble;

/**
 * onPeripheralConnectedのmanager.listenerへのpost用
 *
 */
final class ConnectedCallbackTask implements Runnable {

    private PeripheralListener listener;
    private TNTBLEPeripheral peripheral;
    private TNTDeviceInformation information;

    ConnectedCallbackTask(PeripheralListener listener,
            TNTBLEPeripheral peripheral, TNTDeviceInformation information) {
        this.listener = listener;
        this.peripheral = peripheral;
        this.information = information;
    }

    @Override
    public final void run() {
        // The listener is read again when the task runs, so one cleared after posting is skipped.
        if (this.listener.manager.listener != null) {
            this.listener.manager.listener.onTNTBLEPeripheralConnected(this.listener.manager, this.peripheral, this.information);
        }
    }
}
