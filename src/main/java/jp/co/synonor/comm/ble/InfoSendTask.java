package jp.co.synonor.comm.ble;

import jp.co.synonor.comm.ble.log.BleLog;

/**
 * Sends the insight report built by TNTInsightClient.send. The maker's endpoint is not part of
 * this library, so the report is only logged and the listener is told that nothing was sent
 * (status 0). No data leaves the phone.
 */
final class InfoSendTask implements Runnable {
    private final String json;
    private final TNTInsightClient.OnInfoSentListener listener;

    InfoSendTask(String json, TNTInsightClient.OnInfoSentListener listener, Object unused) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BleLog.logInfo("insight report not sent: " + (json != null ? json.length() : 0) + " chars");
        if (listener != null) {
            listener.onInfoSent(0);
        }
    }
}
