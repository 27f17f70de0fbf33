/*
 * Decodes a frame received from the scale into type, status and payload, first checking that the
 * low byte of the sum of all bytes but the last equals the inverted last byte.
 */
package jp.co.synonor.comm.ble;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import jp.co.synonor.comm.ble.log.BleLog;

final class TNTBLEResponse {

    public static class ResponseType {
        // System relevant messages
        public static final int SAVE_UUID = 0x8002;
        public static final int VERIFY_UUID = 0x8003;
        public static final int DISCONNECT = 0x8001;
        public static final int MEASURE = 0xa010;
        public static final int WRITE_DATE = 0x8010;

        // Other messages
        public static final int RETRIEVE_DEVICE_INFO = 0x8020;

        public static final int RETRIEVE_USER_INFO = 0x9000;
        public static final int EXCHANGE_USER_INFO = 0x9002;

        public static final int RETRIEVE_MEASUREMENT_COUNT = 0xb000;

        // Data read messages
        public static final int RETRIEVE_MEASUREMENT_INFO = 0xb010;
    }

    public final int type;
    final int status;
    public final byte[] payload;

    private TNTBLEResponse(int type, int status, byte[] payload) {
        this.type = type;
        this.status = status;
        this.payload = payload;
    }

    public static TNTBLEResponse parse(final byte[] data) {
        // null, or a frame of 6 bytes or fewer, returns null, as does a checksum mismatch or a
        // declared payload longer than the bytes left.
        if (data == null || data.length <= 6) {
            return null;
        }

        int checkSum = 0;
        for (int i = 0; i < data.length - 1; ++i) {
            checkSum += data[i] & 0xff;
        }
        if ((checkSum & 0xff) != ((~data[data.length - 1]) & 0xff)) {
            return null;
        }

        ByteArrayInputStream msg = new ByteArrayInputStream(data);
        TNTBLEResponse res = null;
        try {
            final int len = BtUtil.readUInt16(msg);
            final int type = BtUtil.readUInt16(msg);
            final int status = msg.read();
            // The payload length is the length field minus 4; for example, a length field of 6
            // gives a 2-byte payload, which is read only when at least that many bytes remain.
            final int payloadLen = len - 2 - 2;

            if (payloadLen <= msg.available()) {
                final byte[] payload = new byte[payloadLen];
                msg.read(payload, 0, payloadLen);
                res = new TNTBLEResponse(type, status, payload);
            }
        } catch (IOException ex) {
            // A read failure is logged, and null is returned.
            BleLog.logError(ex, "failed to parse response.");
        } finally {
            try {
                msg.close();
            } catch (IOException ignored) {
            }
        }
        return res;
    }

}
