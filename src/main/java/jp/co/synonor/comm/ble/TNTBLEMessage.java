/*
 * Builds the command frames sent to the scale: each static factory pairs a TNTBLEMessageType code
 * with a payload, and toBytes wraps it as a 16-bit length, the 16-bit type, the payload and a
 * one-byte checksum. Payloads are a single item or mode byte, UUID text, serialized user
 * information or an encoded date.
 */
package jp.co.synonor.comm.ble;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

final class TNTBLEMessage {

    /**
     * 体組成計にコマンドとして送信可能なメッセージの種類を定義します。<br/>
     * まず、ユーザの特定を行うことで体組成計と利用者の結び付けが可能となります。
     * 特定された利用者の情報やデバイス情報、体組成計が保持する更新日時の変更、
     * 利用者のUUIDを保存されることができます。<br/>
     * 次に、特定された利用者の体組成計から測定データの転送が可能となります。
     */
    public static class TNTBLEMessageType {

        // System relevant messages
        /**
         * 体組成計に内包されるデバイス情報の取得
         */
        public static final int RETRIEVE_DEVICE_INFO = 0x0020;

        // Other messages

        /**
         * 体組成計と保存されたUUIDの利用者と紐づけ
         */
        public static final int VERIFY_UUID = 0x0003;

        /**
         * UUIDの保存 (体組成計との結合)
         */
        public static final int SAVE_UUID = 0x0002;

        /**
         * 接続解除
         */
        public static final int DISCONNECT = 0x0001;

        /**
         * 測定
         */
        public static final int MEASURE = 0x2010;

        /**
         * ペアリングユーザ情報の取得
         */
        public static final int RETRIEVE_USER_INFO = 0x1000;

        /**
         * 日時変更
         */
        public static final int WRITE_DATE = 0x0010;

        /**
         * ユーザ情報の交換
         */
        public static final int EXCHANGE_USER_INFO = 0x1002;

        // Data read messages

        /**
         * 計測回数データの取得
         */
        public static final int RETRIEVE_MEASUREMENT_COUNT = 0x3000;

        /**
         * 計測データの取得
         */
        public static final int RETRIEVE_MEASUREMENT_INFO = 0x3010;
    }

    /**
     * メッセージ種別
     */
    public final int type;
    /**
     * ペイロード（データ）
     */
    private byte[] payload;

    private TNTBLEMessage(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    public static TNTBLEMessage retrieveDeviceInfo(int itemNo) {
        // The cast keeps only the low 8 bits of itemNo; for example, 256 becomes 0.
        byte[] deviceInfoData = {(byte) itemNo};
        return new TNTBLEMessage(TNTBLEMessageType.RETRIEVE_DEVICE_INFO, deviceInfoData);
    }

    public static TNTBLEMessage exchangeUserInfo(int id, TNTUserInformation user, int msgKind, TNTDeviceInformation dev) {
        byte[] payload = TNTUserInformation.serialize(id, user, msgKind, dev);
        return new TNTBLEMessage(TNTBLEMessageType.EXCHANGE_USER_INFO, payload);
    }

    /**
     * The 9-byte payload has two tagged fields: 'j','2' with the days since 2000 as UInt16, then
     * 'j','3' with the half-seconds of the day as UInt24. A full day is 172800 half-seconds, which
     * fits in 24 bits.
     */
    public static TNTBLEMessage writeDate(Date date) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream(9);
            buf.write('j');
            buf.write('2');
            BtUtil.writeUInt16(BtUtil.daysSince2000(date), buf);
            buf.write('j');
            buf.write('3');
            BtUtil.writeUInt24(BtUtil.toHalfSecondsOfDay(date), buf);
            byte[] payload = buf.toByteArray();
            return new TNTBLEMessage(TNTBLEMessageType.WRITE_DATE, payload);
        } catch (IOException e) {
            // not occurs.
            throw new RuntimeException("not occurs");
        }
    }

    public static TNTBLEMessage saveUuid(UUID uuid) {
        // The payload is the 36-character canonical UUID text, turned into bytes with the platform
        // default charset.
        byte[] payload = uuid.toString().getBytes();
        return new TNTBLEMessage(TNTBLEMessageType.SAVE_UUID, payload);
    }

    public static TNTBLEMessage disconnect() {
        byte[] payload = {0x00};
        return new TNTBLEMessage(TNTBLEMessageType.DISCONNECT, payload);
    }

    public static TNTBLEMessage retrieveUserInfo(final int itemNo) {
        byte[] payload = {(byte) itemNo};
        return new TNTBLEMessage(TNTBLEMessageType.RETRIEVE_USER_INFO, payload);
    }

    /**
     * 登録されたUUIDとの一致を体組成計側にて検証します。
     *
     * @param applicationUuid 検査するUUID
     * @return {@link TNTBLEMessage}
     */
    public static TNTBLEMessage verifyUuid(UUID applicationUuid) {
        byte[] payload = applicationUuid.toString().getBytes();
        return new TNTBLEMessage(TNTBLEMessageType.VERIFY_UUID, payload);
    }

    public static TNTBLEMessage measure() {
        byte[] payload = {0x00};
        return new TNTBLEMessage(TNTBLEMessageType.MEASURE, payload);
    }

    public static TNTBLEMessage retrieveMeasurementInfo(final int itemNo) {
        byte[] payload = {(byte) itemNo};
        return new TNTBLEMessage(TNTBLEMessageType.RETRIEVE_MEASUREMENT_INFO, payload);
    }

    public static TNTBLEMessage retrieveMeasurementCount() {
        byte[] payload = {0x00};
        return new TNTBLEMessage(TNTBLEMessageType.RETRIEVE_MEASUREMENT_COUNT, payload);
    }


    /**
     * check adds the values returned by BtUtil.writeUInt16 to each payload byte. The length field
     * is size - 2, counting everything after itself; for example, disconnect() has a 1-byte
     * payload, a size of 6 and a length field of 4.
     */
    public final byte[] toBytes() {
        final int size = payload.length + 5;
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        int check = 0;
        try {
            check += BtUtil.writeUInt16(size - 2, out);
            check += BtUtil.writeUInt16(type, out);
        } catch (IOException ignored) {
        }
        for (int i = 0; i < payload.length; ++i) {
            final byte p = payload[i];
            out.write(p);
            check += p & 0xff;
        }
        // Only the low 8 bits of the complement are sent, matching TNTBLEResponse.parse, which
        // compares the low byte of its sum with the inverted last byte.
        out.write((~check & 0xff));
        return out.toByteArray();
    }
}
