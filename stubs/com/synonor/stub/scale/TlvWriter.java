/*
 * Stand-in for the SYNONOR Bluetooth LE body composition scale (test and demo use only): writes
 * the tag/value payloads the scale sends, as the inverse of each decoder of the app's parsers
 * (16-bit big-endian tag, then the value).
 */
package com.synonor.stub.scale;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TlvWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public TlvWriter raw(int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
        return this;
    }

    private TlvWriter bytes(long value, int count) {
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            out.write((int) (value >> shift) & 0xff);
        }
        return this;
    }

    public TlvWriter u16raw(int value) {
        return bytes(value, 2);
    }

    public TlvWriter u8(int tag, int value) {
        return bytes(tag, 2).bytes(value, 1);
    }

    public TlvWriter u16(int tag, int value) {
        return bytes(tag, 2).bytes(value, 2);
    }

    public TlvWriter u24(int tag, int value) {
        return bytes(tag, 2).bytes(value, 3);
    }

    public TlvWriter u32(int tag, long value) {
        return bytes(tag, 2).bytes(value, 4);
    }

    /** Unsigned hundredths: 65.25 is sent as 6525. */
    public TlvWriter hundredths(int tag, double value) {
        return u16(tag, (int) Math.round(value * 100));
    }

    /** Unsigned tenths: 170.5 is sent as 1705. */
    public TlvWriter tenths(int tag, double value) {
        return u16(tag, (int) Math.round(value * 10));
    }

    /** Two's complement tenths. */
    public TlvWriter signedTenths(int tag, double value) {
        return u16(tag, (int) Math.round(value * 10) & 0xffff);
    }

    /** One byte, sign and magnitude: -5 is sent as 0x85. */
    public TlvWriter signMag(int tag, int value) {
        return u8(tag, value < 0 ? 0x80 | -value : value);
    }

    /** Text in a fixed number of bytes, NUL-padded. */
    public TlvWriter ascii(int tag, String text, int length) {
        bytes(tag, 2);
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < length; i++) {
            out.write(i < b.length ? b[i] : 0);
        }
        return this;
    }

    /** Text with a length byte first, NUL-padded to length. */
    public TlvWriter lengthAscii(int tag, String text, int length) {
        bytes(tag, 2);
        out.write(length);
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < length; i++) {
            out.write(i < b.length ? b[i] : 0);
        }
        return this;
    }

    /** 0x6A32 days since 2000-01-01, then 0x6A33 half-seconds of the day, local time. */
    public TlvWriter dateTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        u16(0x6a32, daysSince(2000, c));
        return u24(0x6a33, 2 * (c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND)));
    }

    /** Days from 1 January of baseYear to the local date of c. */
    static int daysSince(int baseYear, Calendar c) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(baseYear, Calendar.JANUARY, 1);
        return (int) ((utc.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);
    }

    /** The local date that is days after 1 January of baseYear. */
    static Calendar dateAfter(int baseYear, int days) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(baseYear, Calendar.JANUARY, 1);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
