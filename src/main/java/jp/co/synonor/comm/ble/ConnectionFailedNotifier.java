/*
 * Runnable that reports a connection failure with the stored error code to the manager's listener,
 * passing null for the peripheral. The listener is read at run time, and nothing happens if it is
 * null then.
 */
package jp.co.synonor.comm.ble;

final class ConnectionFailedNotifier implements Runnable {
    private TNTBLEManager manager;
    private int errorCode;

    ConnectionFailedNotifier(TNTBLEManager manager, int errorCode) {
        this.manager = manager;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (manager.listener != null) {
            manager.listener.onTNTBLEPeripheralConnectionFailed(manager, null, errorCode);
        }
    }
}
