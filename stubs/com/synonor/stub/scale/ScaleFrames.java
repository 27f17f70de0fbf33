/*
 * Stand-in for the SYNONOR Bluetooth LE body composition scale (test and demo use only): the frame
 * codec of its vendor characteristic, written from the protocol independently of the app's
 * jp.co.synonor.comm.ble classes so that the two check each other.
 *
 * Request:  [len:2][type:2][payload][chk]          len = bytes after the length field
 * Response: [len:2][type|0x8000:2][status][payload][chk]
 * chk = ~(sum of all earlier bytes) & 0xFF; all integers big-endian.
 */
package com.synonor.stub.scale;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ScaleFrames {

    private ScaleFrames() {
    }

    /** A request frame as the scale reads it. */
    public static final class Request {
        public final int type;
        public final byte[] payload;

        Request(int type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }
    }

    public static int checksum(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xff;
        }
        return ~sum & 0xff;
    }

    /** A request frame (what the app sends). */
    public static byte[] request(int type, byte[] payload) {
        return frame(type, null, payload);
    }

    /** A response frame of the given request type; the payload is never empty on the wire. */
    public static byte[] response(int requestType, int status, byte[] payload) {
        if (payload == null || payload.length == 0) {
            payload = new byte[] {0};
        }
        return frame(requestType | 0x8000, status, payload);
    }

    private static byte[] frame(int type, Integer status, byte[] payload) {
        int length = 2 + (status != null ? 1 : 0) + payload.length + 1;
        byte[] out = new byte[2 + length];
        out[0] = (byte) (length >> 8);
        out[1] = (byte) length;
        out[2] = (byte) (type >> 8);
        out[3] = (byte) type;
        int pos = 4;
        if (status != null) {
            out[pos++] = (byte) (int) status;
        }
        System.arraycopy(payload, 0, out, pos, payload.length);
        out[out.length - 1] = (byte) checksum(out, out.length - 1);
        return out;
    }

    /** Reads a request frame; null when its length or checksum is wrong. */
    public static Request parseRequest(byte[] frame) {
        if (frame == null || frame.length < 5) {
            return null;
        }
        int length = ((frame[0] & 0xff) << 8) | (frame[1] & 0xff);
        if (length + 2 != frame.length || checksum(frame, frame.length - 1) != (frame[frame.length - 1] & 0xff)) {
            return null;
        }
        int type = ((frame[2] & 0xff) << 8) | (frame[3] & 0xff);
        return new Request(type, Arrays.copyOfRange(frame, 4, frame.length - 1));
    }

    /** Splits a frame into write/notification chunks. */
    public static List<byte[]> chunk(byte[] frame, int size) {
        List<byte[]> chunks = new ArrayList<>();
        for (int i = 0; i < frame.length; i += size) {
            chunks.add(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + size)));
        }
        return chunks;
    }

    /** Joins chunks back into frames by their length prefix. */
    public static final class Reassembler {
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        public synchronized List<byte[]> feed(byte[] chunk) {
            buffer.write(chunk, 0, chunk.length);
            List<byte[]> frames = new ArrayList<>();
            byte[] data = buffer.toByteArray();
            int pos = 0;
            while (data.length - pos >= 2) {
                int length = 2 + (((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff));
                if (data.length - pos < length) {
                    break;
                }
                frames.add(Arrays.copyOfRange(data, pos, pos + length));
                pos += length;
            }
            buffer.reset();
            buffer.write(data, pos, data.length - pos);
            return frames;
        }
    }
}
