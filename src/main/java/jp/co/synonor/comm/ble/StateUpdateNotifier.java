/*
 * Runnable that passes the manager's current state to the listener, if one is set; the state is
 * read at run time, not when the task is posted.
 */
package jp.co.synonor.comm.ble;

final class StateUpdateNotifier implements Runnable {
    private TNTBLEManager manager;

    StateUpdateNotifier(TNTBLEManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (manager.listener != null) {
            manager.listener.onTNTBLEManagerStateUpdated(manager.state);
        }
    }
}
