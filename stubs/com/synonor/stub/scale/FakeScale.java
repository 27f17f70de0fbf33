/*
 * Stand-in for the SYNONOR Bluetooth LE body composition scale (test and demo use only): the
 * device's behaviour, one request frame at a time, with every answer computed from its state
 * (model, user slots written by the app, stored measurements) and the MeasurementInput values it
 * is given. FakeScaleBluetooth connects it to the app through Robolectric's Bluetooth shadows.
 *
 * Requests (type -> answer): 0x0003 verify UUID, 0x0010 write date, 0x0020 device information,
 * 0x1000 read user slot, 0x1002 write user slot, 0x0002 save UUID, 0x2010 measure (answered when
 * someone steps on), 0x3000 measurement count, 0x3010 measurement record (1 = oldest),
 * 0x0001 disconnect. Status byte: 0 normal, 5 receive data error, 8 device type error.
 */
package com.synonor.stub.scale;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FakeScale {

    public static final String ADVERTISED_NAME = "TNT_PAIR";

    /** Where the scale sends frames it makes on its own (a held measurement, a disconnect). */
    interface Link {
        void send(byte[] frame);

        void disconnect();
    }

    /** One user slot as the app wrote it (raw wire values). */
    public static final class Profile {
        public int dateDays;
        public int timeHalfSeconds;
        public String nickname;
        /** Birth date: days since 1900-01-01, counted from 1. */
        public int birthDays;
        /** 0 male, 1 female */
        public int gender;
        /** 0 normal, 1 athlete */
        public int figure;
        /** cm (or inches for an imperial unit) x 10 */
        public int heightTenths;
        public int activityLevel;
        /** kg (or lb) x 100 */
        public int tareHundredths;
        /** 1 kg, 2 lb, 4 st-lb */
        public int unit;
        public int area;

        public Date birthDate() {
            return TlvWriter.dateAfter(1900, birthDays - 1).getTime();
        }

        public double height() {
            return heightTenths / 10.0;
        }

        public double tare() {
            return tareHundredths / 100.0;
        }
    }

    private static final class Record {
        final Date date;
        final MeasurementInput input;
        final double heightCm;

        Record(Date date, MeasurementInput input, double heightCm) {
            this.date = date;
            this.input = input;
            this.heightCm = heightCm;
        }
    }

    public final String address;
    public final String modelName;
    /** 0 body composition monitor, 1 activity monitor */
    public int deviceType = 0;
    public int ismnVendor = 0x0001;
    /** Not 144, 150, 259 or 276, so that the app sends the long nickname. */
    public int ismnModel = 0x0104;
    public int battery = 80;
    /** TNTCountry: 4 EU */
    public int country = 4;
    /** TNTUnit bits: 1 kg, 2 lb, 4 st-lb */
    public int unitMask = 7;
    public int softwareVersion = 0x12;
    public int firmwareVersion = 0x34;
    public long serialNumber = 12345678L;
    /** Already bonded with the phone (a scale paired before). */
    public boolean bonded;
    /** Request type whose next response goes out with a wrong checksum; -1 for none. */
    public int corruptResponseTo = -1;

    private final int slotCount = 4;
    private final Profile[] profiles = new Profile[slotCount];
    private final String[] uuids = new String[slotCount];
    private final List<List<Record>> records = new ArrayList<>();
    private final List<Integer> requestTypes = new ArrayList<>();
    private int currentSlot;
    private long clockOffset;
    private MeasurementInput pending;
    private boolean measureHeld;
    Link link;

    public FakeScale(String address, String modelName) {
        this.address = address;
        this.modelName = modelName;
        for (int i = 0; i < slotCount; i++) {
            records.add(new ArrayList<Record>());
        }
    }

    /** The values of the next measurement: the scale answers a measure request at once. */
    public synchronized void setMeasurement(MeasurementInput input) {
        pending = input;
    }

    /** Someone steps on: answers a measure request that is waiting, or keeps the values for the next one. */
    public void stepOn(MeasurementInput input) {
        byte[] frame = null;
        Link target;
        synchronized (this) {
            if (measureHeld) {
                measureHeld = false;
                frame = measure(input);
            } else {
                pending = input;
            }
            target = link;
        }
        if (frame != null && target != null) {
            target.send(frame);
        }
    }

    /** A measurement stored in a slot before the app connects. */
    public synchronized void addRecord(int slot, MeasurementInput input) {
        Profile p = profiles[slot];
        records.get(slot).add(new Record(input.date != null ? input.date : now(), input, p != null ? heightCm(p) : 0));
    }

    /** A slot paired before: the scale knows the app's UUID there and the phone is bonded (call before FakeScaleBluetooth.install). */
    public synchronized void pairUser(int slot, String uuid) {
        uuids[slot] = uuid;
        bonded = true;
    }

    public synchronized Profile profile(int slot) {
        return profiles[slot];
    }

    public synchronized String uuid(int slot) {
        return uuids[slot];
    }

    public synchronized int recordCount(int slot) {
        return records.get(slot).size();
    }

    /** The types of all requests received, in order. */
    public synchronized List<Integer> requestTypes() {
        return new ArrayList<>(requestTypes);
    }

    /** Answers one request frame with the response frames to send (none while a measurement waits). */
    public synchronized List<byte[]> onFrame(byte[] frame) {
        ScaleFrames.Request r = ScaleFrames.parseRequest(frame);
        if (r == null) {
            return Collections.emptyList();
        }
        requestTypes.add(r.type);
        byte[] response = answer(r);
        if (response == null) {
            return Collections.emptyList();
        }
        if (r.type == corruptResponseTo) {
            corruptResponseTo = -1;
            response[response.length - 1] ^= 0x5a;
        }
        return Collections.singletonList(response);
    }

    private byte[] answer(ScaleFrames.Request r) {
        byte[] p = r.payload;
        switch (r.type) {
            case 0x0003: {
                String uuid = new String(p, StandardCharsets.US_ASCII);
                for (int i = 0; i < slotCount; i++) {
                    if (uuid.equals(uuids[i])) {
                        currentSlot = i;
                        return ScaleFrames.response(r.type, 0, new byte[] {0});
                    }
                }
                return ScaleFrames.response(r.type, 0, new byte[] {1});
            }
            case 0x0010: {
                if (p.length != 9 || p[0] != 0x6a || p[1] != 0x32 || p[4] != 0x6a || p[5] != 0x33) {
                    return ScaleFrames.response(r.type, 5, new byte[] {1});
                }
                Calendar c = TlvWriter.dateAfter(2000, u16(p, 2));
                c.add(Calendar.SECOND, u24(p, 6) / 2);
                clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
                return ScaleFrames.response(r.type, 0, new byte[] {0});
            }
            case 0x0020:
                if (p.length < 1 || p[0] != deviceType) {
                    return ScaleFrames.response(r.type, 8, new byte[] {0});
                }
                return ScaleFrames.response(r.type, 0, deviceInformation());
            case 0x1000: {
                int slot = p.length > 0 ? p[0] & 0xff : 0;
                if (slot >= slotCount) {
                    return ScaleFrames.response(r.type, 5, new byte[] {0});
                }
                currentSlot = slot;
                return ScaleFrames.response(r.type, 0, userInformation(profiles[slot]));
            }
            case 0x1002: {
                int slot = p.length > 0 ? p[0] & 0xff : 0xff;
                Profile profile = slot < slotCount ? decodeProfile(p) : null;
                if (profile == null) {
                    return ScaleFrames.response(r.type, 5, new byte[] {0});
                }
                profiles[slot] = profile;
                currentSlot = slot;
                return ScaleFrames.response(r.type, 0, new byte[] {0});
            }
            case 0x0002:
                uuids[currentSlot] = new String(p, StandardCharsets.US_ASCII);
                return ScaleFrames.response(r.type, 0, new byte[] {0});
            case 0x2010:
                if (pending != null) {
                    MeasurementInput input = pending;
                    pending = null;
                    return measure(input);
                }
                measureHeld = true;
                return null;
            case 0x3000:
                return ScaleFrames.response(r.type, 0, new byte[] {(byte) records.get(currentSlot).size()});
            case 0x3010: {
                int index = p.length > 0 ? p[0] & 0xff : 0;
                List<Record> list = records.get(currentSlot);
                if (index < 1 || index > list.size()) {
                    return ScaleFrames.response(r.type, 5, new byte[] {0});
                }
                return ScaleFrames.response(r.type, 0, encode(list.get(index - 1)));
            }
            case 0x0001:
                if (link != null) {
                    link.disconnect();
                }
                return ScaleFrames.response(r.type, 0, new byte[] {0});
            default:
                return ScaleFrames.response(r.type, 5, new byte[] {0});
        }
    }

    private byte[] measure(MeasurementInput input) {
        Profile p = profiles[currentSlot];
        records.get(currentSlot).add(new Record(input.date != null ? input.date : now(), input, p != null ? heightCm(p) : 0));
        return ScaleFrames.response(0x2010, 0, new byte[] {0});
    }

    private Date now() {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    private static double heightCm(Profile p) {
        return p.unit == 2 || p.unit == 4 ? p.heightTenths / 10.0 * 2.54 : p.heightTenths / 10.0;
    }

    private byte[] deviceInformation() {
        TlvWriter w = new TlvWriter().u16raw(ismnVendor).u16raw(ismnModel)
                .ascii(0x6a16, modelName, 8)
                .u8(0x6332, slotCount)
                .u32(0x682a, totalMeasurements());
        w.raw(0x6a, 0x29);
        for (String part : address.split(":")) {
            w.raw(Integer.parseInt(part, 16));
        }
        return w.u8(0x6a11, battery)
                .u16(0x6a12, 300)
                .u8(0x6a14, country)
                .u32(0x6a15, unitMask)
                .u8(0x6a2f, softwareVersion)
                .u8(0x6a30, firmwareVersion)
                .u32(0x6a2e, serialNumber)
                .toByteArray();
    }

    private int totalMeasurements() {
        int n = 0;
        for (List<Record> list : records) {
            n += list.size();
        }
        return n;
    }

    private static byte[] userInformation(Profile p) {
        TlvWriter w = new TlvWriter();
        if (p == null) {
            // an empty slot: only the nickname fields, which tell the app the nickname length
            return w.ascii(0x6a3d, "", 5).lengthAscii(0x7e22, "", 10).toByteArray();
        }
        return w.u16(0x6a32, p.dateDays).u24(0x6a33, p.timeHalfSeconds)
                .ascii(0x6a3d, p.nickname, 5).lengthAscii(0x7e22, p.nickname, 10)
                .u16(0x6a3c, p.birthDays).u8(0x6a37, p.gender).u8(0x6a38, p.figure)
                .u16(0x6a3e, p.heightTenths).u8(0x6a3b, p.activityLevel).u16(0x604f, p.tareHundredths)
                .u32(0x6a15, p.unit).u8(0x6a13, p.area)
                .toByteArray();
    }

    /** [slot] then the user-information tags; null on an unknown tag or short data. */
    static Profile decodeProfile(byte[] p) {
        Profile profile = new Profile();
        int i = 1;
        try {
            while (i < p.length) {
                int tag = u16(p, i);
                i += 2;
                switch (tag) {
                    case 0x6a32: profile.dateDays = u16(p, i); i += 2; break;
                    case 0x6a33: profile.timeHalfSeconds = u24(p, i); i += 3; break;
                    case 0x6a3d:
                        if (profile.nickname == null) {
                            profile.nickname = text(p, i, 5);
                        }
                        i += 5;
                        break;
                    case 0x7e22: {
                        int length = p[i] & 0xff;
                        profile.nickname = text(p, i + 1, length);
                        i += 1 + length;
                        break;
                    }
                    case 0x6a3c: profile.birthDays = u16(p, i); i += 2; break;
                    case 0x6a37: profile.gender = p[i++] & 0xff; break;
                    case 0x6a38: profile.figure = p[i++] & 0xff; break;
                    case 0x6a3e: profile.heightTenths = u16(p, i); i += 2; break;
                    case 0x6a3b: profile.activityLevel = p[i++] & 0xff; break;
                    case 0x604f: profile.tareHundredths = u16(p, i); i += 2; break;
                    case 0x6a15: profile.unit = (u16(p, i) << 16) | u16(p, i + 2); i += 4; break;
                    case 0x6a13: profile.area = p[i++] & 0xff; break;
                    case 0x6021: case 0x6022: case 0x633a: case 0x633b: i += 2; break;
                    case 0x633c: i += 1; break;
                    default:
                        return null;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
        return i == p.length ? profile : null;
    }

    private static final int[] FAT_TAGS = {0x6030, 0x6036, 0x603c, 0x6042, 0x6048};
    private static final int[] FAT_JUDGEMENT_TAGS = {0x6071, 0x6072, 0x6073, 0x6074, 0x6075};
    private static final int[] MUSCLE_TAGS = {0x6033, 0x6039, 0x603f, 0x6045, 0x604b};
    private static final int[] MUSCLE_JUDGEMENT_TAGS = {0x6078, 0x6079, 0x607a, 0x607b, 0x607c};
    private static final int[] QUALITY_TAGS = {0x605f, 0x605e, 0x605d, 0x605c};
    private static final int[] QUALITY_JUDGEMENT_TAGS = {0x6624, 0x6623, 0x6622, 0x6621};

    /** A measurement record (payload of the response to 0x3010). */
    public static byte[] encode(Date date, MeasurementInput m, double heightCm) {
        TlvWriter w = new TlvWriter().dateTime(date).hundredths(0x6021, m.weight);
        if (heightCm > 0) {
            double metres = heightCm / 100.0;
            w.tenths(0x6056, m.weight / (metres * metres));
        }
        w.tenths(0x6022, m.bodyFat)
                .u16(0x6027, m.basalMetabolicRate)
                .tenths(0x602b, m.bodyWater)
                .hundredths(0x6023, m.muscleMass)
                .u8(0x6028, m.metabolicAge)
                .tenths(0x6025, m.visceralFat)
                .hundredths(0x6029, m.boneMass)
                .u8(0x605b, m.muscleQuality)
                .u8(0x6070, m.bodyFatJudgement)
                .signMag(0x6024, m.muscleMassScore)
                .u8(0x606e, m.pulse);
        for (int s = 0; s < 5; s++) {
            if (m.segmentBodyFat != null) w.tenths(FAT_TAGS[s], m.segmentBodyFat[s]);
            if (m.segmentBodyFatJudgement != null) w.u8(FAT_JUDGEMENT_TAGS[s], m.segmentBodyFatJudgement[s]);
            if (m.segmentMuscleMass != null) w.hundredths(MUSCLE_TAGS[s], m.segmentMuscleMass[s]);
            if (m.segmentMuscleMassJudgement != null) w.u8(MUSCLE_JUDGEMENT_TAGS[s], m.segmentMuscleMassJudgement[s]);
            if (s < 4 && m.segmentMuscleQuality != null) w.u8(QUALITY_TAGS[s], m.segmentMuscleQuality[s]);
            if (s < 4 && m.segmentMuscleQualityJudgement != null) w.u8(QUALITY_JUDGEMENT_TAGS[s], m.segmentMuscleQualityJudgement[s]);
        }
        return w.toByteArray();
    }

    private static byte[] encode(Record record) {
        return encode(record.date, record.input, record.heightCm);
    }

    private static int u16(byte[] p, int i) {
        return ((p[i] & 0xff) << 8) | (p[i + 1] & 0xff);
    }

    private static int u24(byte[] p, int i) {
        return ((p[i] & 0xff) << 16) | u16(p, i + 1);
    }

    private static String text(byte[] p, int from, int length) {
        byte[] b = Arrays.copyOfRange(p, from, from + length);
        int n = b.length;
        while (n > 0 && b[n - 1] == 0) {
            n--;
        }
        if (from + length > p.length) {
            throw new ArrayIndexOutOfBoundsException(from + length);
        }
        return new String(b, 0, n, StandardCharsets.UTF_8);
    }
}
