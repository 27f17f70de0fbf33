/*
 * Encodes and decodes the scale protocol's big-endian integers, local dates and times, text and
 * fixed-point numbers over plain streams, and pulls the device name out of scan records. The
 * integer writers and readers share one byte-count loop, so the 16-, 24- and 32-bit variants
 * differ only in that count. The date helpers first reduce a Date to its local calendar day or
 * local time of day and then count. Readers throw EOFException as soon as the stream ends partway
 * through a value, and the bytes already read are lost.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothDevice;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Byte-level helpers for the scale protocol. All multi-byte integers are big-endian. The write
 * helpers return the sum of the bytes they wrote, which TNTBLEMessage adds to its checksum.
 * <p>
 * An instance is one value block (see {@link #readValueBlock(InputStream)}): a 16-bit code, a
 * one-byte length and that many payload bytes. The block layout is an assumption; no block tag
 * is known to be sent by the scales the app supports.
 */
final class BtUtil {

    /**
     * The block's 16-bit code as read, 0 to 65535.
     */
    private final int value;
    /**
     * Exactly as many bytes as the block's length byte said, possibly none.
     */
    private final byte[] payload;

    private BtUtil(int value, byte[] payload) {
        this.value = value;
        this.payload = payload;
    }

    /**
     * @return the code of this value block
     */
    final int getValue() {
        return value;
    }

    /**
     * @return the payload of this value block
     */
    final byte[] getPayload() {
        return payload;
    }

    /**
     * Advertising data of a scan record: the AD structures are [length][type][data...]; the name
     * comes from the complete local name (0x09), else from the shortened one (0x08).
     */
    static final class AdvertiseData {
        String name;

        /**
         * A null record, or one with neither name type, yields an instance whose name is null.
         */
        static AdvertiseData parse(byte[] scanRecord) {
            AdvertiseData adv = new AdvertiseData();
            if (scanRecord == null) {
                return adv;
            }
            String shortName = null;
            int i = 0;
            while (i < scanRecord.length) {
                // Each length counts the type byte plus the data, so a structure occupies length +
                // 1 bytes.
                int length = scanRecord[i] & 0xff;
                // A zero length marks the end of the significant part.
                if (length == 0 || i + 1 + length > scanRecord.length) {
                    // A structure that claims more bytes than remain also ends the scan, so a
                    // truncated record keeps only the names found before it.
                    break;
                }
                int type = scanRecord[i + 1] & 0xff;
                if (type == 0x09) {
                    // The data starts after the length and type bytes and is length - 1 bytes
                    // long. A later complete name replaces an earlier one.
                    adv.name = new String(scanRecord, i + 2, length - 1, Charset.forName("UTF-8"));
                } else if (type == 0x08) {
                    shortName = new String(scanRecord, i + 2, length - 1, Charset.forName("UTF-8"));
                }
                // Example: bytes 05 09 'S' 'c' 'a' 'l' give length 5 and the 4-byte name "Scal",
                // and i moves 6 bytes ahead.
                i += 1 + length;
            }
            // The shortened name is used only when no complete name appeared anywhere in the
            // record.
            if (adv.name == null) {
                adv.name = shortName;
            }
            return adv;
        }
    }

    static int writeUInt16(int v, OutputStream o) throws IOException {
        return writeBytes(v, 2, o);
    }

    static int writeUInt24(int v, OutputStream o) throws IOException {
        return writeBytes(v, 3, o);
    }

    static int writeUInt32(int v, OutputStream o) throws IOException {
        return writeBytes(v, 4, o);
    }

    /**
     * Writes the low count bytes of v, most significant first, and returns their unsigned sum.
     * Higher bytes of v are dropped. Example: 0x012345 with count 3 writes 01, 23, 45 and returns
     * 0x69 = 105.
     */
    private static int writeBytes(int v, int count, OutputStream o) throws IOException {
        int sum = 0;
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            int b = (v >> shift) & 0xff;
            o.write(b);
            sum += b;
        }
        return sum;
    }

    static int readUInt16(InputStream in) throws IOException {
        return readBytes(in, 2);
    }

    static int readUInt24(InputStream in) throws IOException {
        return readBytes(in, 3);
    }

    static int readUInt32(InputStream in) throws IOException {
        return readBytes(in, 4);
    }

    private static int readBytes(InputStream in, int count) throws IOException {
        int v = 0;
        for (int i = 0; i < count; ++i) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            // Bytes are combined most significant first. With count 4, a first byte of 0x80 or
            // more gives a negative int.
            v = (v << 8) | b;
        }
        return v;
    }

    /**
     * Days from 2000-01-01 to the date, by the local calendar.
     */
    static int daysSince2000(Date date) {
        return daysSince(2000, date);
    }

    /**
     * Days from 1900-01-01 to the date by the local calendar, counted from 1 (1900-01-01 is 1).
     */
    static int daysSince1900(Date date) {
        // Example: 1900-01-02 gives 1 + 1 = 2.
        return 1 + daysSince(1900, date);
    }

    private static int daysSince(int year, Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        // The local date is counted on a UTC calendar, so daylight saving cannot shift the count.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(year, Calendar.JANUARY, 1);
        // Both instants are UTC midnights, so the difference is a whole number of days. Dates
        // before the base year give negative counts. Example: 2000-01-02 gives 1.
        return (int) ((utc.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);
    }

    /**
     * Half-seconds since local midnight.
     */
    static int toHalfSecondsOfDay(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        // Milliseconds are ignored. Example: 12:00:30 gives 2 × 43230 = 86460, and the largest
        // value, at 23:59:59, is 172798.
        return 2 * (local.get(Calendar.HOUR_OF_DAY) * 3600 + local.get(Calendar.MINUTE) * 60
                + local.get(Calendar.SECOND));
    }

    /**
     * Reads exactly length bytes as text; trailing NULs are dropped.
     */
    static String readString(InputStream in, int length) throws IOException {
        // A length of zero reads nothing and yields an empty string.
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; ++i) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            bytes[i] = (byte) b;
        }
        return bytesToString(bytes);
    }

    static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        // Only zeros at the end are removed; a zero inside the text stays part of the string.
        while (length > 0 && bytes[length - 1] == 0) {
            length--;
        }
        return new String(bytes, 0, length, Charset.forName("UTF-8"));
    }

    /**
     * An unsigned 16-bit count of tenths: 1705 gives "170.5".
     */
    static String readVersion(InputStream in) throws IOException {
        // The input ranges from 0 to 65535, so the largest result is "6553.5".
        int v = readUInt16(in);
        return String.format("%d.%d", v / 10, v % 10);
    }

    /**
     * An unsigned 16-bit count of hundredths: 6525 gives "65.25".
     */
    static String readFixedPointDefault(InputStream in) throws IOException {
        return readFixedPoint(in, false);
    }

    /**
     * A 16-bit count of hundredths, two's complement when signed.
     */
    static String readFixedPoint(InputStream in, boolean signed) throws IOException {
        int v = readUInt16(in);
        if (signed && v >= 0x8000) {
            // The value is turned into its magnitude so the sign can be printed separately. For
            // example, 0xFFFF becomes 1 and reads "-0.01", and 0x8000 reads "-327.68".
            v = 0x10000 - v;
            return String.format("-%d.%02d", v / 100, v % 100);
        }
        return String.format("%d.%02d", v / 100, v % 100);
    }

    /**
     * A signed 16-bit count of hundredths (assumption: the scales the app supports do not send
     * these tags). The flag is passed through as the unsigned choice of readFixedPoint.
     */
    static String readSignedHexValue(InputStream in, boolean unsigned) throws IOException {
        // Passing true therefore reads the value as unsigned, and false reads it as two's
        // complement.
        return readFixedPoint(in, !unsigned);
    }

    /**
     * A signed 16-bit count of tenths (assumption; used for the obesity degree).
     */
    static String readTemperature(InputStream in) throws IOException {
        // This follows the same two's-complement rule as readFixedPoint but with one decimal, so
        // 0xFFF6 becomes 10 and reads "-1.0".
        int v = readUInt16(in);
        if (v >= 0x8000) {
            v = 0x10000 - v;
            return String.format("-%d.%d", v / 10, v % 10);
        }
        return String.format("%d.%d", v / 10, v % 10);
    }

    /**
     * True for tags that introduce a value block rather than a fixed-size value (assumption:
     * the 0x7Fxx tag range).
     */
    static boolean isSupportedDeviceType(int tag) {
        // Only the high byte is tested, so every tag from 0x7F00 through 0x7FFF matches whatever
        // its low byte.
        return (tag & 0xff00) == 0x7f00;
    }

    /**
     * Reads one value block: code (16 bits), length (8 bits), payload.
     */
    static BtUtil readValueBlock(InputStream in) throws IOException {
        int code = readUInt16(in);
        int length = in.read();
        if (length < 0) {
            throw new EOFException();
        }
        // A length byte of 0 gives an empty payload, and the largest payload is 255 bytes.
        byte[] payload = new byte[length];
        for (int i = 0; i < length; ++i) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            payload[i] = (byte) b;
        }
        return new BtUtil(code, payload);
    }

    /**
     * The user-visible alias of the device, or its name; null when neither can be read.
     */
    static String getDeviceAlias(BluetoothDevice device) {
        try {
            // getAlias exists only on newer platforms. Older ones throw NoSuchMethodError, and a
            // denied Bluetooth permission surfaces as a SecurityException; both end in null.
            String alias = device.getAlias();
            return alias != null ? alias : device.getName();
        } catch (RuntimeException | NoSuchMethodError e) {
            return null;
        }
    }
}
