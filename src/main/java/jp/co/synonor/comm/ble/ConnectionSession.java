/*
 * Accumulates diagnostics for one attempt: events opened and closed by the connection code, each
 * collecting callback messages, and request/response records appended as frames are sent. At most
 * one event is current at a time, and a message logged while none is current attaches to the
 * newest event. All state sits behind the instance monitor, and reset returns the session to the
 * empty state that isIdle checks for.
 */
package jp.co.synonor.comm.ble;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The insight log of one connection attempt: its events (steps), the requests and responses
 * exchanged, a few key/value facts, the UUID in use, the device information and the name of the
 * last error. TNTInsightClient turns it into the error log. It is used from the work thread and
 * the caller's thread, so every member is synchronized.
 */
final class ConnectionSession {
    private final List<DeviceEvent> events = new ArrayList<DeviceEvent>();
    private final List<MessageRecord> messages = new ArrayList<MessageRecord>();
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    /**
     * The event that addMessage and endEvent act on. It is null before any startEvent, after
     * endEvent with clear, and after reset.
     */
    private DeviceEvent current;
    private UUID uuid;
    private TNTDeviceInformation deviceInformation;
    private String name;

    ConnectionSession() {
    }

    /**
     * Sets the UUID that identifies the user of the scale; {@link #getUuid()} returns it.
     */
    final synchronized void setServiceUuid(UUID uuid) {
        this.uuid = uuid;
    }

    final synchronized UUID getServiceUuid() {
        return uuid;
    }

    /**
     * Returns the same field as getServiceUuid.
     */
    final synchronized UUID getUuid() {
        return uuid;
    }

    /**
     * Starts a new event; one still running is ended without a result.
     */
    final synchronized void startEvent(String name, long timestamp) {
        // The previous current event stays in the list with whatever result it had, which is null
        // if it was never ended.
        current = new DeviceEvent(name, timestamp);
        events.add(current);
    }

    /**
     * Gives the running event its result. With clear, the session then has no running event.
     */
    final synchronized void endEvent(String result, boolean clear) {
        // With no running event the result is dropped. Without clear, the event stays current, so
        // later messages still land on it and a second call overwrites its result.
        if (current != null) {
            current.setResult(result);
            if (clear) {
                current = null;
            }
        }
    }

    final synchronized DeviceEvent currentEvent() {
        return current;
    }

    final synchronized int eventCount() {
        return events.size();
    }

    /**
     * Returns the same count as eventCount.
     */
    final synchronized int getEventCount() {
        return events.size();
    }

    final synchronized DeviceEvent getEvent(int index) {
        return events.get(index);
    }

    final synchronized void put(String key, Object value) {
        // A repeated key replaces the value and keeps the key's first insertion position.
        values.put(key, value);
    }

    /**
     * Adds a message to the running event, or to the last one when none is running.
     */
    final synchronized void addMessage(String message) {
        DeviceEvent event = current;
        if (event == null && !events.isEmpty()) {
            event = events.get(events.size() - 1);
        }
        // A message logged before any event has been started is dropped.
        if (event != null) {
            event.addMessage(message);
        }
    }

    /**
     * Records a request sent to the scale; its response is set on the returned record.
     */
    final synchronized MessageRecord addRecord(int type, byte[] payload) {
        // The timestamp is taken when the request is logged, before any of its bytes are written.
        MessageRecord record = new MessageRecord(System.currentTimeMillis(), type, payload);
        messages.add(record);
        return record;
    }

    final synchronized int getMessageCount() {
        return messages.size();
    }

    final synchronized MessageRecord getMessage(int index) {
        return messages.get(index);
    }

    final synchronized void setDeviceInformation(TNTDeviceInformation deviceInformation) {
        this.deviceInformation = deviceInformation;
    }

    final synchronized TNTDeviceInformation getDeviceInformation() {
        return deviceInformation;
    }

    /**
     * Names the last error of the session.
     */
    final synchronized void setName(String name) {
        this.name = name;
    }

    final synchronized String getName() {
        return name;
    }

    /**
     * True while nothing has been logged.
     */
    final synchronized boolean isIdle() {
        // The UUID, the device information and the running event are not checked, so a session
        // that holds only a UUID still counts as idle.
        return events.isEmpty() && messages.isEmpty() && values.isEmpty() && name == null;
    }

    /**
     * Clears everything, so the next attempt starts a fresh session.
     */
    final synchronized void reset() {
        events.clear();
        messages.clear();
        values.clear();
        current = null;
        // getUuid returns null after this until setServiceUuid is called again.
        uuid = null;
        deviceInformation = null;
        name = null;
    }
}
