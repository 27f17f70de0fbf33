/*
 * Carries one report, an optional listener and an optional handler. Running it logs only the
 * report's size, then reports status 0 to the listener on the chosen thread.
 */
package jp.co.synonor.comm.ble;

import android.os.Handler;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * Sends the insight report built by TNTInsightClient.send. The maker's endpoint is not part of
 * this library, so the report is only logged and the listener is told that nothing was sent
 * (status 0), through the caller's handler when one is given. No data leaves the phone.
 */
final class InfoSendTask implements Runnable {
    private final String json;
    private final TNTInsightClient.OnInfoSentListener listener;
    private final Handler handler;

    InfoSendTask(String json, TNTInsightClient.OnInfoSentListener listener, Handler handler) {
        this.json = json;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // A null report is logged as 0 chars instead of failing.
        BleLog.logInfo("insight report not sent: " + (json != null ? json.length() : 0) + " chars");
        // Without a listener, the task only logs.
        if (listener == null) {
            return;
        }
        if (handler != null) {
            // Posting moves the call to the handler's thread, where it runs after run has
            // returned.
            handler.post(() -> listener.onInfoSent(0));
        } else {
            listener.onInfoSent(0);
        }
    }
}
