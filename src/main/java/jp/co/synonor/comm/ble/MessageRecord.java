/*
 * ConnectionSession.addRecord creates it with the frame that was sent, and
 * TNTBLEPeripheral.handleFrame fills in the reply once a frame arrives.
 */
package jp.co.synonor.comm.ble;

/**
 * One request sent to the scale and the response it got, as kept in the insight log. The result
 * is the response type (0 while no response has arrived).
 */
final class MessageRecord {
    private final long timestamp;
    private final int type;
    private final byte[] payload;
    /**
     * Stays 0 when no reply arrives. handleFrame also stores 0 when a frame cannot be parsed,
     * while still keeping the raw frame in response.
     */
    private int result;
    /**
     * Null until setResponse is called.
     */
    private byte[] response;

    MessageRecord(long timestamp, int type, byte[] payload) {
        this.timestamp = timestamp;
        this.type = type;
        this.payload = payload;
    }

    final long getTimestamp() {
        return timestamp;
    }

    final int getType() {
        return type;
    }

    final byte[] getPayload() {
        return payload;
    }

    final int getResult() {
        return result;
    }

    final byte[] getResponse() {
        return response;
    }

    final void setResponse(int result, byte[] response) {
        this.result = result;
        this.response = response;
    }
}
