/*
 * Holds one step's name and start time, collects messages in arrival order, and takes its result
 * from ConnectionSession.endEvent.
 */
package jp.co.synonor.comm.ble;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a connection attempt in the insight log: its name, when it started, the callback
 * messages seen while it ran, and its result once ended.
 */
final class DeviceEvent {
    private final String name;
    private final long timestamp;
    private final List<String> messages = new ArrayList<String>();
    /**
     * Null until a result is set; a later set overwrites it.
     */
    private String result;

    DeviceEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    final String getName() {
        return name;
    }

    final long getTimestamp() {
        return timestamp;
    }

    /**
     * Synchronized together with getDetail, so joining never sees the list while it is being
     * changed.
     */
    final synchronized void addMessage(String message) {
        messages.add(message);
    }

    /**
     * The messages joined by commas, or an empty string.
     */
    final synchronized String getDetail() {
        StringBuilder sb = new StringBuilder();
        for (String message : messages) {
            // A comma goes in front of every message after text has been written. For example,
            // messages "a" and "b" give "a,b".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(message);
        }
        return sb.toString();
    }

    final String getResult() {
        return result;
    }

    final void setResult(String result) {
        this.result = result;
    }
}
