/*
 * Runnable that removes itself from the manager's pending tasks, then restarts scanning by
 * stopping and immediately beginning a new LE scan.
 */
package jp.co.synonor.comm.ble;

final class ManagerStopTask implements Runnable {
    private TNTBLEManager manager;

    ManagerStopTask(TNTBLEManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.pendingTasks.remove(this);

        manager.stopLeScan();
        manager.beginLeScan();
    }
}
