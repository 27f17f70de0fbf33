/*
 * Peripheral callback that resets the manager when its peripheral goes away. Disconnection and
 * error take the same path: the manager's peripheral reference is cleared and the state becomes 1.
 * When the listener is built with quitLooper, the work handler's looper is stopped instead and the
 * state becomes 0. A successful connection is ignored here.
 */
package jp.co.synonor.comm.ble;

final class PeripheralEventListener implements TNTBLEPeripheral.PeripheralCallback {
    private TNTBLEManager manager;
    private boolean quitLooper;

    PeripheralEventListener(TNTBLEManager manager, boolean quitLooper) {
        this.manager = manager;
        this.quitLooper = quitLooper;
    }

    @Override
    public final void onPeripheralConnected(TNTBLEPeripheral peripheral, TNTDeviceInformation deviceInformation) {
    }

    @Override
    public final void onPeripheralDisconnected(TNTBLEPeripheral peripheral, int error) {
        manager.peripheral = null;

        if (quitLooper) {
            // Quitting the looper ends the work thread's message loop, so tasks still queued on
            // workHandler are dropped and later posts to it do not run.
            manager.workHandler.getLooper().quit();
            manager.setState(0);
        } else {
            manager.setState(1);
        }
    }

    @Override
    public final void onError(int error) {
        manager.peripheral = null;

        if (quitLooper) {
            manager.workHandler.getLooper().quit();
            manager.setState(0);
        } else {
            manager.setState(1);
        }
    }
}
