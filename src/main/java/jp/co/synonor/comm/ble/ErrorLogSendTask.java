/*
 * A Runnable that holds one JSON string and writes it to BleLog when run.
 */
package jp.co.synonor.comm.ble;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * Sends the error log built by TNTInsightClient.sendErrorLog. The maker's endpoint is not part of
 * this library, so the log is only written to the device log. No data leaves the phone.
 */
final class ErrorLogSendTask implements Runnable {
    private final String json;

    ErrorLogSendTask(String json) {
        this.json = json;
    }

    @Override
    public final void run() {
        // The whole text is logged, unlike InfoSendTask, which logs only the length.
        BleLog.logInfo("error log not sent: " + json);
    }
}
