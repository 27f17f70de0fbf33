/*
 * Holds a user's profile and converts it to and from the tag-prefixed byte records exchanged with
 * the device. Optional values live in one map keyed by name, and dates live in two calendars
 * counted from fixed base days. The unit code is kept apart and drives every unit getter. parse
 * reads records in any order into a new instance and returns null on any read or tag error.
 * serialize writes a fixed sequence of records whose content depends on the device category and on
 * model support.
 */
package jp.co.synonor.comm.ble;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.synonor.comm.ble.log.BleLog;

public class TNTUserInformation {
    /**
     * AREA_A0 to AREA_A9 are 0 to 9, the named regions alias the first five, and UNKNOWN and
     * MACHINE lie outside that range.
     */
    public static class TNTArea {
        public static final int AREA_A0 = 0;
        public static final int AREA_A1 = 1;
        public static final int AREA_A2 = 2;
        public static final int AREA_A3 = 3;
        public static final int AREA_A4 = 4;
        public static final int AREA_A5 = 5;
        public static final int AREA_A6 = 6;
        public static final int AREA_A7 = 7;
        public static final int AREA_A8 = 8;
        public static final int AREA_A9 = 9;

        public static final int HOKKAIDO = AREA_A0;
        public static final int TOHOKU = AREA_A1;
        /** 本州/四国 */
        public static final int HONSHU_SHIKOKU = AREA_A2;
        public static final int KYUSHU = AREA_A3;
        public static final int OKINAWA = AREA_A4;

        public static final int UNKNOWN = -1;
        public static final int MACHINE = 254;

        private TNTArea() {
            // static use only
        }
    }

    public static class TNTFigure {
        public static final int NORMAL = 0;
        public static final int ATHLETE = 1;

        private TNTFigure() {
            // static use only
        }
    }

    public static class TNTGender {
        public static final int MALE = 0;
        public static final int FEMALE = 1;

        private TNTGender() {
            // static use only
        }
    }

    /**
     * Holds every optional field by key: int setters store Integer and the others store String.
     * serialize uses a key's presence to tell a set value from a default.
     */
    private final Map values = new LinkedHashMap();
    private int unit = 0;
    /**
     * These three are set only by parse, from the 0x6a3d and 0x7e22 records, and stay false or 0
     * on instances built any other way.
     */
    private boolean shortNicknameSeen = false;
    private boolean longNicknameSeen = false;
    private int nicknameLength = 0;

    /**
     * Base for the measurement date. parse adds days and seconds to 2000-01-01 00:00:00 local
     * time, and serialize turns the result back into days since 2000 and half-seconds of the day.
     */
    private final Calendar dateCalendar = Calendar.getInstance();
    {
        dateCalendar.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
    }

    /**
     * Base for the birth date, 1900-01-01 00:00:00 local time, to which parse adds a day count.
     */
    private final Calendar birthCalendar = Calendar.getInstance();
    {
        birthCalendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
    }

    public TNTUserInformation() {
    }

    private String lookup(String name) {
        return (String) values.get(name);
    }

    /**
     * Encodes the longest leading run of whole characters whose encoded bytes fit in max bytes.
     */
    private static byte[] fitBytes(String text, int max) {
        // Encodes with the platform default charset, UTF-8 on Android, and drops one code point at
        // a time from the end, so a surrogate pair is never split. For example, "abcdé" is 6
        // bytes; with max 5 the é is dropped, leaving "abcd" in 4 bytes. An empty string gives an
        // empty array.
        byte[] encoded = text.getBytes();
        int end = text.length();
        while (encoded.length > max && end > 0) {
            end = text.offsetByCodePoints(end, -1);
            encoded = text.substring(0, end).getBytes();
        }
        return encoded;
    }

    /**
     * Each record is a 16-bit tag followed by a value whose width the tag decides, and reading
     * continues until the input is used up. A tag not listed here must pass
     * BtUtil.isSupportedDeviceType and has its value consumed by BtUtil.readValueBlock; otherwise
     * the whole parse fails. Null input, an IOException or an unsupported tag all give null rather
     * than a partial object.
     */
    static TNTUserInformation parse(byte[] data) {
        if (data == null) {
            return null;
        }

        TNTUserInformation userInformation = new TNTUserInformation();

        ByteArrayInputStream in = new ByteArrayInputStream(data);
        try {
            // Despite its name, this local is set only from a 0x7e22 record. So a 0x7e22 nickname
            // with length above 0 wins whichever of the two nickname records comes first.
            String shortNickname = null;
            while (in.available() > 0) {
                int type = BtUtil.readUInt16(in);
                switch (type) {
                case 0x6a3c: {
                    // The day count is 1-based: 1 leaves 1900-01-01, and 366 adds 365 days to give
                    // 1901-01-01.
                    int value = BtUtil.readUInt16(in) - 1;
                    userInformation.birthCalendar.add(Calendar.DAY_OF_YEAR, value);
                    break;
                }

                case 0x6a33: {
                    // The 24-bit value counts half-seconds and is halved by integer division, so
                    // 7201 becomes 3600 seconds, which is 01:00:00. Days from 0x6a32 and this time
                    // add to the same calendar, so the two records combine in either order.
                    int value = BtUtil.readUInt24(in);
                    userInformation.dateCalendar.add(Calendar.SECOND, value / 2);
                    break;
                }

                case 0x6a32: {
                    int value = BtUtil.readUInt16(in);
                    userInformation.dateCalendar.add(Calendar.DAY_OF_YEAR, value);
                    break;
                }

                case 0x6a37:
                    // read() gives one byte as 0 to 255, or -1 when the input is used up, and that
                    // value is stored unchanged.
                    userInformation.setGender(in.read());
                    break;

                case 0x6a38:
                    userInformation.setFigure(in.read());
                    break;

                case 0x6a3e:
                    userInformation.setHeight(BtUtil.readVersion(in));
                    break;

                case 0x6a3b:
                    userInformation.setActivityLevel(in.read());
                    break;

                case 0x604f:
                    userInformation.setTare(BtUtil.readFixedPointDefault(in));
                    break;

                case 0x6021:
                    userInformation.setWeight(BtUtil.readFixedPointDefault(in));
                    break;

                case 0x6022:
                    userInformation.setBodyFat(BtUtil.readFixedPointDefault(in));
                    break;

                case 0x633a:
                    userInformation.setStrideLengthWalking(BtUtil.readVersion(in));
                    break;

                case 0x633b:
                    userInformation.setStrideLengthRunning(BtUtil.readVersion(in));
                    break;

                case 0x633c:
                    userInformation.setStepsDistinctionLevel(in.read());
                    break;

                case 0x6a3d: {
                    String nickname = BtUtil.readString(in, 5);
                    if (shortNickname == null) {
                        userInformation.setNickname(nickname);
                    }
                    userInformation.shortNicknameSeen = true;
                    break;
                }

                case 0x7e22: {
                    // One length byte comes before the text. A length of 0 stores no nickname but
                    // still marks the record as seen, and the raw length is kept in
                    // nicknameLength.
                    int length = in.read();
                    if (length > 0) {
                        String nickname = shortNickname = BtUtil.readString(in, length);
                        userInformation.setNickname(nickname);
                    }
                    userInformation.longNicknameSeen = true;
                    userInformation.nicknameLength = length;
                    break;
                }

                case 0x6a13:
                    userInformation.setArea(in.read());
                    break;

                case 0x6a15:
                    userInformation.setUnit(BtUtil.readUInt32(in));
                    break;

                default:
                    if (!BtUtil.isSupportedDeviceType(type)) {
                        throw new IllegalStateException(String.format("found unsupported tag: %02X", type));
                    }
                    BtUtil.readValueBlock(in);
                }
            }
        } catch (IOException | IllegalStateException e) {
            BleLog.logInfo(e, "failed to parse user information");
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException wontThrow) {
                // won't happen
            }
        }

        return userInformation;
    }

    /**
     * Output starts with one byte for the user number, then the date and the half-seconds of the
     * day. Next come the 5-byte nickname, the 10-byte nickname for supported models only, the
     * birth day count and the gender. Category 0 adds figure, height, activity level, tare, unit
     * and area. Category 1 adds height, weight, body fat, both stride lengths and the steps level.
     * Any other category stops after gender, and absent values are written as 0.
     */
    static byte[] serialize(int userNumber, TNTUserInformation userInformation, int deviceCategory, TNTDeviceInformation deviceInfo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // write(int) keeps only the low 8 bits, so a user number of 257 is sent as 1.
            out.write(userNumber);

            BtUtil.writeUInt16(0x6a32, out);
            BtUtil.writeUInt16(BtUtil.daysSince2000(userInformation.dateCalendar.getTime()), out);

            BtUtil.writeUInt16(0x6a33, out);
            BtUtil.writeUInt24(BtUtil.toHalfSecondsOfDay(userInformation.dateCalendar.getTime()), out);

            BtUtil.writeUInt16(0x6a3d, out);
            byte[] bytes = new byte[5];
            Arrays.fill(bytes, (byte) 0x00);

            String nickname = userInformation.getNickname();
            if (nickname != null) {
                // The nickname is cut to 5 chars first, then by bytes. "abcdefg" becomes "abcde",
                // while "あいう", 9 UTF-8 bytes, becomes "あ" in 3 bytes with the rest of the field
                // left zero.
                int length = Math.min(nickname.length(), bytes.length);
                byte[] subBytes = fitBytes(userInformation.getNickname().substring(0, length), bytes.length);
                // Only whole characters whose encoded bytes fit in the field are copied.
                System.arraycopy(subBytes, 0, bytes, 0, subBytes.length);
            }
            out.write(bytes, 0, bytes.length);

            if (deviceInfo.isSupportedModel()) {
                BtUtil.writeUInt16(0x7e22, out);
                // The declared length is always 10, matching the zero-padded field, whatever the
                // nickname's length.
                out.write(0x0a);
                byte[] bytes10 = new byte[10];
                Arrays.fill(bytes10, (byte) 0x00);

                if (nickname != null) {
                    int length = Math.min(nickname.length(), bytes10.length);
                    byte[] subBytes = fitBytes(userInformation.getNickname().substring(0, length), bytes10.length);
                    System.arraycopy(subBytes, 0, bytes10, 0, subBytes.length);
                }
                out.write(bytes10, 0, bytes10.length);
            }

            BtUtil.writeUInt16(0x6a3c, out);
            BtUtil.writeUInt16(BtUtil.daysSince1900(userInformation.birthCalendar.getTime()), out);

            int gender = 0;
            if (userInformation.values.containsKey("Gender")) {
                gender = userInformation.getGender();
            }
            BtUtil.writeUInt16(0x6a37, out);
            out.write(gender);

            if (deviceCategory == 0) {
                int figure = 0;
                if (userInformation.values.containsKey("Figure")) {
                    figure = userInformation.getFigure();
                }
                BtUtil.writeUInt16(0x6a38, out);
                out.write(figure);

                // Decimal strings become scaled integers: height "170.5" times 10 gives 1705. A
                // string that is not a number gives 0, and Math.max below turns a negative result
                // into 0.
                int height = 0;
                if (userInformation.values.containsKey("Height")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getHeight());
                        height = Math.round(valueF * 10);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x6a3e, out);
                BtUtil.writeUInt16(Math.max(0, height), out);

                int activityLevel = 0;
                if (userInformation.values.containsKey("ActivityLevel")) {
                    activityLevel = userInformation.getActivityLevel();
                }
                BtUtil.writeUInt16(0x6a3b, out);
                out.write(activityLevel);

                // Tare is scaled by 100, so "0.5" is written as 50.
                int tare = 0;
                if (userInformation.values.containsKey("Tare")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getTare());
                        tare = Math.round(valueF * 100);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x604f, out);
                BtUtil.writeUInt16(Math.max(0, tare), out);

                // The unit is written as a 32-bit value straight from the field, with no presence
                // check.
                BtUtil.writeUInt16(0x6a15, out);
                BtUtil.writeUInt32(userInformation.getUnit(), out);

                int area = 0;
                if (userInformation.values.containsKey("Area")) {
                    area = userInformation.getArea();
                }
                BtUtil.writeUInt16(0x6a13, out);
                out.write(area);

            } else if (deviceCategory == 1) {
                int height = 0;
                if (userInformation.values.containsKey("Height")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getHeight());
                        height = Math.round(valueF * 10);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x6a3e, out);
                BtUtil.writeUInt16(Math.max(0, height), out);

                // Weight and body fat are scaled by 100 and stride lengths by 10, so weight
                // "65.25" is written as 6525.
                int weight = 0;
                if (userInformation.values.containsKey("Weight")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getWeight());
                        weight = Math.round(valueF * 100);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x6021, out);
                BtUtil.writeUInt16(Math.max(0, weight), out);

                int bodyFat = 0;
                if (userInformation.values.containsKey("BodyFat")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getBodyFat());
                        bodyFat = Math.round(valueF * 100);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x6022, out); /* BodyFat */
                BtUtil.writeUInt16(Math.max(0, bodyFat), out);

                int walkingStride = 0;
                if (userInformation.values.containsKey("StrideLengthWalking")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getStrideLengthWalking());
                        walkingStride = Math.round(valueF * 10);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x633a, out);
                BtUtil.writeUInt16(Math.max(0, walkingStride), out);

                int runningStride = 0;
                if (userInformation.values.containsKey("StrideLengthRunning")) {
                    try {
                        Float valueF = Float.valueOf(userInformation.getStrideLengthRunning());
                        runningStride = Math.round(valueF * 10);
                    } catch (NumberFormatException nfe) {
                        // do nothing;
                    }
                }
                BtUtil.writeUInt16(0x633b, out);
                BtUtil.writeUInt16(Math.max(0, runningStride), out);

                int level = 0;
                if (userInformation.values.containsKey("StepsDistinctionLevel")) {
                    level = userInformation.getStepsDistinctionLevel();
                }
                BtUtil.writeUInt16(0x633c, out);
                out.write(Math.max(0, level));
            }

            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                out.close();
            } catch (IOException wontThrow) {
                // won't happen
            }
        }
    }

    /**
     * Absent keys read as 0. The cast holds for keys written by the int setters, which box to
     * Integer.
     */
    private int lookupInt(String name) {
        if (values.containsKey(name)) {
            return (Integer) values.get(name);
        } else {
            return 0;
        }
    }

    protected final boolean hasShortNickname() {
        return shortNicknameSeen;
    }

    protected final boolean hasLongNickname() {
        return longNicknameSeen;
    }

    protected final int getNicknameLength() {
        return nicknameLength;
    }

    public int getActivityLevel() {
        return lookupInt("ActivityLevel");
    }

    public int getArea() {
        return lookupInt("Area");
    }

    public String getBodyFat() {
        return lookup("BodyFat");
    }

    /**
     * 現在設定されている単位を返します。
     *
     * @return 体脂肪率の単位
     */
    public String getBodyFatUnit() {
        // Every unit getter derives its text from this one unit code, which parse takes from the
        // 0x6a15 record.
        return TNTUnit.getRatioUnit(unit);
    }

    /**
     * Calendar.getTime returns a new Date, so changing the result does not change this object.
     */
    public Date getDate() {
        return dateCalendar.getTime();
    }

    public Date getDateOfBirth() {
        return birthCalendar.getTime();
    }

    public int getFigure() {
        return lookupInt("Figure");
    }

    public int getGender() {
        return lookupInt("Gender");
    }

    public String getHeight() {
        return lookup("Height");
    }

    /**
     * 現在設定されている単位を返します。
     *
     * @return 身長の単位
     */
    public String getHeightUnit() {
        return TNTUnit.getLengthUnit(unit);
    }

    public String getNickname() {
        return lookup("Nickname");
    }

    public int getStepsDistinctionLevel() {
        return lookupInt("StepsDistinctionLevel");
    }

    public String getStrideLengthRunning() {
        return lookup("StrideLengthRunning");
    }

    /**
     * 現在設定されている単位を返します。
     *
     * @return 歩幅(ランニング)の単位
     */
    public String getStrideLengthRunningUnit() {
        return TNTUnit.getLengthUnit(unit);
    }

    public String getStrideLengthWalking() {
        return lookup("StrideLengthWalking");
    }

    /**
     * 現在設定されている単位を返します。
     *
     * @return 歩幅(ウォーキング)の単位
     */
    public String getStrideLengthWalkingUnit() {
        return TNTUnit.getLengthUnit(unit);
    }

    public String getTare() {
        return lookup("Tare");
    }

    /**
     * 現在設定されている単位を返します。
     *
     * @return 風袋の単位
     */
    public String getTareUnit() {
        return TNTUnit.getWeightUnit(unit);
    }

    public int getUnit() {
        return unit;
    }

    public String getWeight() {
        return lookup("Weight");
    }

    /**
     * 現在設定されている単位を返します。
     *
     * @return 体重の単位
     */
    public String getWeightUnit() {
        return TNTUnit.getWeightUnit(unit);
    }

    public void setActivityLevel(int activityLevel) {
        values.put("ActivityLevel", activityLevel);
    }

    public void setArea(int area) {
        values.put("Area", area);
    }

    public void setBodyFat(String value) {
        values.put("BodyFat", value);
    }

    /**
     * setTime copies the instant into the calendar, so later changes to the passed Date have no
     * effect here.
     */
    public void setDate(Date date) {
        dateCalendar.setTime(date);
    }

    public void setDateOfBirth(Date date) {
        birthCalendar.setTime(date);
    }

    public void setFigure(int figure) {
        values.put("Figure", figure);
    }

    public void setGender(int gender) {
        values.put("Gender", gender);
    }

    public void setHeight(String value) {
        values.put("Height", value);
    }

    /**
     * Stored as given; length limits apply only when serialize writes the fixed-size fields.
     */
    public void setNickname(String nickname) {
        values.put("Nickname", nickname);
    }

    public void setStepsDistinctionLevel(int stepsDistinctionLevel) {
        values.put("StepsDistinctionLevel", stepsDistinctionLevel);
    }

    public void setStrideLengthRunning(String value) {
        values.put("StrideLengthRunning", value);
    }

    public void setStrideLengthWalking(String value) {
        values.put("StrideLengthWalking", value);
    }

    public void setTare(String value) {
        values.put("Tare", value);
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setWeight(String value) {
        values.put("Weight", value);
    }
}
