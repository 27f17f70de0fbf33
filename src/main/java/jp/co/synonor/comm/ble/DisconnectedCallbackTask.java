/*
 * Runnable that holds a disconnection and its status code so PeripheralListener can post it to the
 * manager's listener handler instead of calling the listener directly.
 */
package jp.co.synonor.comm.ble;

/**
 * onPeripheralDisconnectedのmanager.listenerへのpost用
 *
 */
final class DisconnectedCallbackTask implements Runnable {

    private PeripheralListener listener;
    private TNTBLEPeripheral peripheral;
    private int status;

    DisconnectedCallbackTask(PeripheralListener listener,
            TNTBLEPeripheral peripheral, int status) {
        this.listener = listener;
        this.peripheral = peripheral;
        this.status = status;
    }

    @Override
    public final void run() {
        // The null check happens when the task runs, not when it is posted, so a listener removed
        // meanwhile is not called.
        if (this.listener.manager.listener != null) {
            this.listener.manager.listener.onTNTBLEPeripheralDisconnected(this.listener.manager, this.peripheral, this.status);
        }
    }
}
