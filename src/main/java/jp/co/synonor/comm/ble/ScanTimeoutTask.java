/*
 * Runnable run when an LE scan times out: it drops itself from the manager's pending tasks, then
 * stops and restarts the scan.
 */
package jp.co.synonor.comm.ble;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * LeScanのタイムアウト時に呼ばれるTask
 *
 *
 */
final class ScanTimeoutTask implements Runnable {

    private TNTBLEManager manager;

    ScanTimeoutTask(TNTBLEManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.pendingTasks.remove(this);
        BleLog.logInfo("LeScan timed out. retry");
        // Stopping first keeps the restarted scan from overlapping the one still running.
        this.manager.stopLeScan();
        this.manager.beginLeScan();
    }

}
