/*
 * Decodes a binary measurement record made of 16-bit tags, each followed by a value whose size and
 * format depend on the tag, and keeps the results in one map keyed by tag. parseMeasurement walks
 * the bytes, picks a BtUtil reader or a local helper for each tag, and stores the result as a
 * String, an Integer or a 24-entry List; a read failure or an unsupported tag makes it return
 * null. The named getters and setters read and write the same map under hex forms of those tags,
 * and a Calendar set from the date and time tags supplies getDate. writeBodyComposition and
 * writeActivity read selected tags back out as JSON arrays, paired with unit strings from TNTUnit.
 */
package jp.co.synonor.comm.ble;

import android.util.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.synonor.comm.ble.log.BleLog;

class MeasurementData {

	/**
	 * Fixed at construction and passed to the TNTUnit lookups that choose the unit string written
	 * beside each value.
	 */
	protected final int deviceType;
	/**
	 * Starts at the time of construction; the date and time tags in parseMeasurement rewrite it,
	 * and getDate reads it.
	 */
	protected Calendar calendar;

	/**
	 * Keys are tag numbers boxed as Integer; values are an Integer, a String or a List depending
	 * on the tag. Insertion order is kept, and a later put for the same tag replaces the earlier
	 * value, so a tag repeated in the input keeps only its last value.
	 */
	private final Map values = new LinkedHashMap();

	protected MeasurementData(int deviceType) {
		this.deviceType = deviceType;
		this.calendar = Calendar.getInstance();
	}


    /**
     * There is no length field: each value's width comes from its tag alone, so one tag decoded
     * with the wrong width shifts every later tag. On an exception the partly filled record is
     * dropped and null is returned. An empty array yields a record that holds only its creation
     * time.
     */
    static TNTMeasurementInformation parseMeasurement(int deviceType, byte[] data) {
        String str;
        List list;
        int i;
        int numval;
        StringBuilder sb;
        TNTMeasurementInformation info = new TNTMeasurementInformation(deviceType);
        InputStream in = new ByteArrayInputStream(data);
        try {
            // available() on a ByteArrayInputStream is the count of unread bytes, so the loop
            // stops at the end of data.
            while (in.available() > 0) {
                int tag = BtUtil.readUInt16(in);
                // Cases ending in break leave a String in str, which the putString after the
                // switch stores under the tag; cases ending in continue store their own result,
                // possibly under another key or through a setter, and skip that step.
                switch (tag) {
                case 24609:
                    info.setWeight(BtUtil.readFixedPointDefault(in));
                    continue;

                case 24610:
                    info.setBodyFat(BtUtil.readVersion(in));
                    continue;

                case 24611:
                case 24617:
                case 24627:
                case 24633:
                case 24639:
                case 24645:
                case 24651:
                    str = BtUtil.readFixedPointDefault(in);
                    break;

                // Among these, 24624, 24630, 24636, 24642 and 24648 are the keys that the regional
                // body-fat getters read in hex form.
                case 24613:
                case 24619:
                case 24624:
                case 24630:
                case 24636:
                case 24642:
                case 24648:
                    str = BtUtil.readVersion(in);
                    break;

                // Signed 16-bit values in tenths; the impedance entries exported by
                // writeBodyComposition come from this group.
                case 24867:
                case 24868:
                case 24875:
                case 24876:
                case 24883:
                case 24884:
                case 24891:
                case 24892:
                case 24899:
                case 24900:
                case 24907:
                case 24908:
                case 24913:
                case 24914:
                case 24951:
                case 24952:
                case 24953:
                case 24954:
                case 24955:
                case 24956:
                case 26401:
                case 26402:
                case 26403:
                case 26404:
                case 26405:
                case 26406:
                case 26407:
                case 26408:
                case 26409:
                case 26410:
                case 26411:
                case 26412:
                case 26413:
                case 26414:
                case 26415:
                case 26416:
                case 26417:
                case 26418:
                case 26660:
                case 26661:
                    str = readSignedTenths(in);
                    break;

                // Unsigned 16-bit hundredths with the remainder padded to two digits: raw 1234
                // gives "12.34" and raw 5 gives "0.05".
                case 24618:
                case 24621:
                case 24625:
                case 24626:
                case 24631:
                case 24632:
                case 24637:
                case 24638:
                case 24643:
                case 24644:
                case 24649:
                case 24650:
                case 24656:
                case 24657:
                case 24661:
                case 24663:
                case 26657:
                case 26659:
                    numval = BtUtil.readUInt16(in);
                    sb = new StringBuilder();
                    sb.append(String.format("%d.%02d", new Object[] {
                    		Integer.valueOf(numval / 100), Integer.valueOf(numval % 100)
                    }));
                    str = sb.toString();
                    break;

                case 24658:
                case 26662:
                case 26663:
                case 26664:
                case 26665:
                    str = BtUtil.readSignedHexValue(in, false);
                    break;

                case 26658:
                    str = BtUtil.readFixedPoint(in, false);
                    break;

                case 24664:
                	str = BtUtil.readTemperature(in);
                	break;

                // Plain unsigned count, so raw 300 gives "300"; writeBodyComposition exports these
                // two tags as Temp and WeightZero.
                case 28449:
                case 28450:
                	numval = BtUtil.readUInt16(in);
                    sb = new StringBuilder();
                    sb.append(String.format("%d", new Object[] {
                    		Integer.valueOf(numval)
                    }));
                    str = sb.toString();
                    break;

                // both tags are stored under 24615
                case 24615:
                // 0xffff becomes the text "Error" instead of a number; any other raw value is
                // stored as its decimal form. Because 24660 lands on key 24615, the value-block
                // branch below is the only path that fills key 24660.
                case 24660:
                	int j = BtUtil.readUInt16(in);
                	if(j == 0xffff) {
                		info.putString(24615, "Error");
                	} else {
                		sb = new StringBuilder();
                		sb.append(String.format("%d", new Object[] {
                				Integer.valueOf(j)
                		}));
                		info.putString(24615, sb.toString());
                	}
                    continue;

                // Raw value with no marker check, so 0xffff is stored as 65535.
                case 24622:
                    info.putInt(tag, BtUtil.readUInt16(in));
                    continue;
                    
                // 0xffff is stored as 0, so a missing reading and a real zero look the same
                // afterward.
                case 24623:
                    i = BtUtil.readUInt16(in);
                    if(i == 0xffff)
                    	i = 0;
                    info.putInt(tag, i);
                    continue;

                // one byte, sign and magnitude
                case 24612:
                // 0xff means no value and becomes 0; otherwise bit 7 is the sign and bits 0 to 6
                // the size, so 0x85 gives -5 and 0x05 gives 5.
                case 24628:
                case 24629:
                case 24634:
                case 24635:
                case 24640:
                case 24641:
                case 24646:
                case 24647:
                case 24652:
                case 24653:
                case 24925:
                case 24926:
                    i = in.read();
                    if(i == 0xff)
                        i = 0;
                    else if((i & 0x80) != 0)
                        i = -(i & 0x7f);
                    info.putInt(tag, i);
                    continue;

                // Unsigned single bytes with 0xff mapped to 0. Tags 24689 to 24693 here are the
                // keys read by the regional judgement getters, and 24686 feeds EpPulse.
                case 24616:
                case 24666:
                case 24667:
                case 24668:
                case 24669:
                case 24670:
                case 24671:
                case 24684:
                case 24685:
                case 24686:
                case 24687:
                case 24689:
                case 24690:
                case 24691:
                case 24692:
                case 24693:
                case 24695:
                case 24696:
                case 24697:
                case 24698:
                case 24699:
                case 24700:
                case 24701:
                case 24702:
                case 26145:
                case 26146:
                case 26147:
                case 26148:
                    i = in.read();
                    if(i == 0xff)
                        i = 0;
                    info.putInt(tag, i);
                    continue;

                case 24688:
                    i = in.read();
                    if(i == 0xff)
                        i = 0;
                    info.setBodyFatJudgement(i);
                    continue;

                case 24694:
                    i = in.read();
                    if(i == 0xff)
                        i = 0;
                    info.setBodyMassIndexJudgement(i);
                    continue;

                case 24662:
                    info.setBodyMassIndex(BtUtil.readVersion(in));
                    continue;

                case 25402:
                    info.setStrideLengthWalking(BtUtil.readVersion(in));
                    continue;

                case 25403:
                    info.setStrideLengthRunning(BtUtil.readVersion(in));
                    continue;

                case 27198:
                    info.setHeight(BtUtil.readVersion(in));
                    continue;

                // Unlike the byte groups above, 0xff is not mapped to 0 in these two cases, so it
                // is stored as 255.
                case 27192:
                    i = in.read();
                    info.setFigure(i);
                    continue;

                case 27195:
                    i = in.read();
                    info.setActivityLevel(i);
                    continue;

                // Each of these blocks carries exactly 24 entries with no count prefix; the list
                // is built fresh and then handed to setList.
                case 25405:
                case 25406:
                case 25407:
                case 25408:
                case 25412:
                case 25413:
                case 25414:
                    list = new ArrayList();
                    readStringList(in, list);
                    info.setList(tag, list);
                    continue;

                // Same fixed 24-entry layout, decoded as fixed-point text instead.
                case 25409:
                case 25410:
                case 25411:
                    list = new ArrayList();
                    readDecimalList(in, list);
                    info.setList(tag, list);
                    continue;

                // readIntList clears and refills the list returned here, and no setList call
                // follows, so the data reaches the record only if that list is the stored one, as
                // getList returns it.
                case 25415:
                    list = info.getStepsRunningArray();
                    readIntList(in, list);
                    continue;

                case 25416:
                    list = info.getStepsWalkingArray();
                    readIntList(in, list);
                    continue;

                case 27186:
                    numval = BtUtil.readUInt16(in);
                    Calendar calendar = info.calendar;
                    // Sets the date to 2000-01-01 00:00:00 and then adds the raw value as days.
                    // This resets the time of day, so it must be read
                    // before 27187, which adds to it. Milliseconds from the time of creation are
                    // not cleared here.
                    calendar.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
                    // 2000 is a leap year, so raw 366 gives 2001-01-01.
                    calendar.add(Calendar.DAY_OF_YEAR, numval);
                    continue;

                case 27187:
                    // Unsigned 24-bit, so at most 16777215 half-seconds, which is about 97 days.
                    numval = BtUtil.readUInt24(in);
                    calendar = info.calendar;
                    // The raw 24-bit value counts half-seconds. For example,
                    // 7201 adds 3600 seconds, and the odd half-second is dropped.
                    calendar.add(Calendar.SECOND, numval / 2);
                    continue;

                default:
                    // Any tag not listed above must pass this check, or the IllegalStateException
                    // makes the whole parse return null.
                    if(!BtUtil.isSupportedDeviceType(tag)) {
                        throw new IllegalStateException(String.format("found unsupported tag: %02X", new Object[] {
                            Integer.valueOf(tag)
                        }));
                    }
                    // Codes other than the two handled below are read past and dropped, and a null
                    // block is skipped.
                    BtUtil v = BtUtil.readValueBlock(in);
                    if(v != null) {
                        int code = v.getValue();
                        byte vdata[] = v.getPayload();
                        switch(code) {
                        // The byte is a signed Java byte, so 0x80 gives -128; 0xff arrives as -1,
                        // the no-value marker, and gives 0. A payload that is not exactly one byte
                        // stores nothing.
                        case 24667:
                        case 24702:
                            if(vdata == null || vdata.length != 1)
                                break;
                            i = 0;
                            if(vdata[0] != -1)
                                i = vdata[0];
                            info.putInt(code, i);
                            break;

                        case 24660:
                            if(vdata == null || vdata.length != 2)
                                break;
                            // Copies the two bytes so that zeroing the marker does not write into
                            // the array returned by getPayload.
                            vdata = new byte[] {
                                vdata[0], vdata[1]
                            };
                            if(vdata[0] == -1 && vdata[1] == -1) {
                                vdata[0] = 0;
                                vdata[1] = 0;
                            }
                            // BigInteger reads the bytes as big-endian two's complement: {0x01,
                            // 0x2C} gives "300" and {0xFF, 0xFE} gives "-2".
                            info.putString(24660, (new BigInteger(vdata)).toString());
                            break;
                        }
                    }
                    continue;
                }
                // Reached only from the break cases, each of which assigns str first.
                info.putString(tag, str);
            }
        } catch(IOException e) {
            // Both handlers log and return null, so callers see any parse failure only as a null
            // result.
            BleLog.logInfo(e, "failed to parse measurement information");
            return null;
        } catch(IllegalStateException e) {
            BleLog.logInfo(e, "failed to parse measurement information");
            return null;
        } finally {
            // Runs on every exit, including the null returns; a failure to close is ignored.
            try {
                in.close();
            }
            catch (IOException e) {
                // nothing to do
            }
        }
        return info;
    }
    /**
     * Formats an unsigned 16-bit value as a signed number in tenths; values below 0x8000 are
     * positive, so 1234 gives "123.4".
     */
    private static String readSignedTenths(InputStream in) throws IOException {
        String s;
        int i = BtUtil.readUInt16(in);
        if(i < 0x8000) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("%d.%d", new Object[] {
                Integer.valueOf(i / 10), Integer.valueOf(i % 10)
            }));
            s = sb.toString();            
        } else {
            // Recovers the size of a two's-complement negative: for 0xFFF6 the low bits are
            // 0x7FF6, and 0x8000 minus that is 10, which gives "-1.0" because the format adds the
            // minus sign to the positive i.
            i = 0x8000 - (i & 0x7fff);
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("-%d.%d", new Object[] {
                Integer.valueOf(i / 10), Integer.valueOf(i % 10)
            }));
            s = sb.toString();
        }
        return s;
    }
    
    /**
     * Clears the list, then appends exactly 24 unsigned 16-bit values as decimal strings. No count
     * is read, so the caller must know that the block holds 24 entries.
     */
    private static void readIntList(InputStream in, List list) throws IOException {
        int i;
        list.clear();
        i = 0;
        while(i < 24) {
        	StringBuilder sb = new StringBuilder();
        	sb.append(String.format("%d", new Object[] {
        			Integer.valueOf(BtUtil.readUInt16(in))
        	}));
            list.add(sb.toString());
            i++;
        }
        return;
    }
    
    /**
     * Same fixed 24-entry layout as readIntList, with each entry decoded by BtUtil.readVersion.
     */
    private static void readStringList(InputStream in, List list) throws IOException {
        int i;
        list.clear();
        i = 0;
        while(i < 24) {
            list.add(BtUtil.readVersion(in));
            i++;
        }
        return;
    }
    
    /**
     * Same fixed 24-entry layout, with each entry decoded by BtUtil.readFixedPointDefault.
     */
    private static void readDecimalList(InputStream in, List list) throws IOException {
        int i;
        list.clear();
        i = 0;
        while(i < 24) {
            list.add(BtUtil.readFixedPointDefault(in));
            i++;
        }
        return;
    }

    /**
     * Returns the stored Integer, or 0 when the tag is absent or holds a String or a List.
     */
    protected final int getInt(int tag, int defaultValue) {
		return values.containsKey(Integer.valueOf(tag)) && values.get(Integer.valueOf(tag)) instanceof Integer
				? ((Integer)values.get(Integer.valueOf(tag))).intValue() : 0;
	}

	/**
	 * Returns the stored String, or null when the tag is absent or holds another type, so a tag
	 * written through putInt reads as null here.
	 */
	protected final String getString(int tag, String defaultValue) {
		return values.containsKey(Integer.valueOf(tag)) && values.get(Integer.valueOf(tag)) instanceof String
				? (String)values.get(Integer.valueOf(tag)) : null;
	}

	/**
	 * A missing tag, or one holding a non-List value, gets a new empty list stored under it,
	 * replacing that value. Later calls return that same list, so callers can fill it in place.
	 */
	protected final List getList(int tag) {
		if(values.containsKey(Integer.valueOf(tag)) && values.get(Integer.valueOf(tag)) instanceof List) {
			return (List)values.get(Integer.valueOf(tag));
		} else {
			ArrayList list = new ArrayList();
			values.put(Integer.valueOf(tag), list);
			return list;
		}
	}

	/**
	 * Copies the elements into the list already stored under the tag instead of storing src, so
	 * lists handed out earlier by getList see the new contents and later changes to src do not
	 * reach the record.
	 */
	protected final void setList(int tag, List src) {
		List dst = getList(tag);
		dst.clear();
		dst.addAll(src);
	}
	
	/**
	 * Replaces any earlier value for the tag, whatever its type.
	 */
	protected final void putInt(int tag, int value) {
		values.put(Integer.valueOf(tag), Integer.valueOf(value));
	}

	protected final void putString(int tag, String value) {
		values.put(Integer.valueOf(tag), value);
	}
	
    /**
     * JsonWriter.beginArray returns the same writer, so the reassignment keeps writing to it. A
     * tag that was never read passes null as the value to writeNamedValue. Which tag backs each
     * impedance name is fixed only by the lines below.
     */
    final void writeBodyComposition(JsonWriter writer) throws IOException {
        writer = writer.beginArray();
        TNTInsightClient.writeNamedValue("Weight", getWeightUnit(), getWeight(), writer);
        TNTInsightClient.writeNamedValue("BodyFat", getBodyFatUnit(), getBodyFat(), writer);
        TNTInsightClient.writeNamedValue("Temp", "cnt", getString(28449, null), writer);
        TNTInsightClient.writeNamedValue("WeightZero", "cnt", getString(28450, null), writer);
        TNTInsightClient.writeNamedValue("ImpLArm50R", TNTUnit.getImpedanceUnit(deviceType), getString(24899, null), writer);
        TNTInsightClient.writeNamedValue("ImpRArm50R", TNTUnit.getImpedanceUnit(deviceType), getString(24891, null), writer);
        TNTInsightClient.writeNamedValue("ImpLFoot50R", TNTUnit.getImpedanceUnit(deviceType), getString(24883, null), writer);
        TNTInsightClient.writeNamedValue("ImpRFoot50R", TNTUnit.getImpedanceUnit(deviceType), getString(24875, null), writer);
        TNTInsightClient.writeNamedValue("ImpLBody50R", TNTUnit.getImpedanceUnit(deviceType), getString(24867, null), writer);
        TNTInsightClient.writeNamedValue("ImpRBody50R", TNTUnit.getImpedanceUnit(deviceType), getString(26401, null), writer);
        TNTInsightClient.writeNamedValue("ImpArm50R", TNTUnit.getImpedanceUnit(deviceType), getString(26402, null), writer);
        TNTInsightClient.writeNamedValue("ImpFoot50R", TNTUnit.getImpedanceUnit(deviceType), getString(24907, null), writer);
        TNTInsightClient.writeNamedValue("ImpLArm50X", TNTUnit.getImpedanceUnit(deviceType), getString(24900, null), writer);
        TNTInsightClient.writeNamedValue("ImpRArm50X", TNTUnit.getImpedanceUnit(deviceType), getString(24892, null), writer);
        TNTInsightClient.writeNamedValue("ImpLFoot50X", TNTUnit.getImpedanceUnit(deviceType), getString(24884, null), writer);
        TNTInsightClient.writeNamedValue("ImpRFoot50X", TNTUnit.getImpedanceUnit(deviceType), getString(24876, null), writer);
        TNTInsightClient.writeNamedValue("ImpLBody50X", TNTUnit.getImpedanceUnit(deviceType), getString(24868, null), writer);
        TNTInsightClient.writeNamedValue("ImpRBody50X", TNTUnit.getImpedanceUnit(deviceType), getString(26403, null), writer);
        TNTInsightClient.writeNamedValue("ImpArm50X", TNTUnit.getImpedanceUnit(deviceType), getString(26404, null), writer);
        TNTInsightClient.writeNamedValue("ImpFoot50X", TNTUnit.getImpedanceUnit(deviceType), getString(24908, null), writer);
        TNTInsightClient.writeNamedValue("ImpLArm6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26405, null), writer);
        TNTInsightClient.writeNamedValue("ImpRArm6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26406, null), writer);
        TNTInsightClient.writeNamedValue("ImpLFoot6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26407, null), writer);
        TNTInsightClient.writeNamedValue("ImpRFoot6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26408, null), writer);
        TNTInsightClient.writeNamedValue("ImpLBody6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26409, null), writer);
        TNTInsightClient.writeNamedValue("ImpRBody6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26410, null), writer);
        TNTInsightClient.writeNamedValue("ImpArm6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(26411, null), writer);
        TNTInsightClient.writeNamedValue("ImpFoot6.25R", TNTUnit.getImpedanceUnit(deviceType), getString(24914, null), writer);
        TNTInsightClient.writeNamedValue("ImpLArm6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26412, null), writer);
        TNTInsightClient.writeNamedValue("ImpRArm6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26413, null), writer);
        TNTInsightClient.writeNamedValue("ImpLFoot6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26414, null), writer);
        TNTInsightClient.writeNamedValue("ImpRFoot6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26415, null), writer);
        TNTInsightClient.writeNamedValue("ImpLBody6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26416, null), writer);
        TNTInsightClient.writeNamedValue("ImpRBody6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26417, null), writer);
        TNTInsightClient.writeNamedValue("ImpArm6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(26418, null), writer);
        TNTInsightClient.writeNamedValue("ImpFoot6.25X", TNTUnit.getImpedanceUnit(deviceType), getString(24913, null), writer);
        // EpPulse is left out when the value is 0, which covers a missing tag, a raw 0 and the
        // 0xff marker that the parser maps to 0.
        int epVal = getInt(24686, 0);
        if(epVal != 0)
            TNTInsightClient.writeNamedValue("EpPulse", "cnt", (new StringBuilder()).append(epVal).append("").toString(), writer);
        writer.endArray();
    }
    
    /**
     * Stride lengths go out as single values, then the 24-entry lists. getList creates and stores
     * an empty list for any tag that was never read, so those names are written with empty lists
     * and the record gains those empty entries.
     */
    final void writeActivity(JsonWriter writer) throws IOException {
        writer = writer.beginArray();
        TNTInsightClient.writeNamedValue("StrideRun", getStrideLengthRunningUnit(), getStrideLengthRunning(), writer);
        TNTInsightClient.writeNamedValue("StrideWalk", getStrideLengthWalkingUnit(), getStrideLengthWalking(), writer);
        TNTInsightClient.writeNamedList("StepsRun", getStepsRunningUnit(), getStepsRunningArray(), writer);
        TNTInsightClient.writeNamedList("StepsWalk", getStepsWalkingUnit(), getStepsWalkingArray(), writer);
        TNTInsightClient.writeNamedList("EnergyRun", TNTUnit.getEnergyUnit(deviceType), getList(25405), writer);
        TNTInsightClient.writeNamedList("EnergyWalk", TNTUnit.getEnergyUnit(deviceType), getList(25406), writer);
        TNTInsightClient.writeNamedList("EnergyLive", TNTUnit.getEnergyUnit(deviceType), getList(25407), writer);
        TNTInsightClient.writeNamedList("RestMetabo", TNTUnit.getEnergyUnit(deviceType), getList(25408), writer);
        TNTInsightClient.writeNamedList("BurnFatRun", TNTUnit.getBurningFatUnit(deviceType), getList(25409), writer);
        TNTInsightClient.writeNamedList("BurnFatWalk", TNTUnit.getBurningFatUnit(deviceType), getList(25410), writer);
        TNTInsightClient.writeNamedList("BurnFatLive", TNTUnit.getBurningFatUnit(deviceType), getList(25411), writer);
        TNTInsightClient.writeNamedList("TimeRun", TNTUnit.getTimeUnit(deviceType), getList(25412), writer);
        TNTInsightClient.writeNamedList("TimeWalk", TNTUnit.getTimeUnit(deviceType), getList(25413), writer);
        TNTInsightClient.writeNamedList("TimeLive", TNTUnit.getTimeUnit(deviceType), getList(25414), writer);
        writer.endArray();
    }

	/**
	 * Gives the parsed date and time, or the creation time when no date tags were read.
	 */
	public Date getDate() {
		return calendar.getTime();
	}
	
	/**
	 * Hex keys in the accessors match the parser's decimal tags: 0x6022 is 24610, the body-fat
	 * tag.
	 */
	public String getBodyFat() {
		return getString(0x6022, null);
	}

	public String getBodyFatUnit() {
		return TNTUnit.getRatioUnit(deviceType);
	}

	/**
	 * The regional keys 0x6042, 0x6048, 0x603c, 0x6036 and 0x6030 are 24642, 24648, 24636, 24630
	 * and 24624, all in the parser's readVersion group.
	 */
	public String getBodyFatLeftArm() {
		return getString(0x6042, null);
	}

	public String getBodyFatTrunk() {
		return getString(0x6048, null);
	}

	public String getBodyFatRightArm() {
		return getString(0x603c, null);
	}

	public String getBodyFatLeftFoot() {
		return getString(0x6036, null);
	}

	public String getBodyFatRightFoot() {
		return getString(0x6030, null);
	}

	/**
	 * Each region uses the same ratio unit as total body fat.
	 */
	public String getBodyFatLeftArmUnit() {
		return TNTUnit.getRatioUnit(deviceType);
	}

	public String getBodyFatRightArmUnit() {
		return TNTUnit.getRatioUnit(deviceType);
	}

	public String getBodyFatLeftFootUnit() {
		return TNTUnit.getRatioUnit(deviceType);
	}

	public String getBodyFatRightFootUnit() {
		return TNTUnit.getRatioUnit(deviceType);
	}

	public String getBodyFatTrunkUnit() {
		return TNTUnit.getRatioUnit(deviceType);
	}

	public String getBodyMassIndex() {
		return getString(0x6056, null);
	}

	/**
	 * 0x6076 is 24694, which is stored after 0xff is mapped to 0, so 0 means either no value or a
	 * raw 0.
	 */
	public int getBodyMassIndexJudgement() {
		return getInt(0x6076, 0);
	}

	/**
	 * Keys 0x6071 to 0x6075 are 24689 to 24693, one-byte tags on which 0xff becomes 0.
	 */
	public int getBodyFatJudgementLeftArm() {
		return getInt(0x6074, 0);
	}

	public int getBodyFatJudgementRightArm() {
		return getInt(0x6073, 0);
	}

	public int getBodyFatJudgementLeftFoot() {
		return getInt(0x6072, 0);
	}

	public int getBodyFatJudgementRightFoot() {
		return getInt(0x6071, 0);
	}

	public int getBodyFatJudgementTrunk() {
		return getInt(0x6075, 0);
	}

	public int getBodyFatJudgement() {
		return getInt(0x6070, 0);
	}

	public String getStrideLengthWalking() {
		return getString(0x633a, null);
	}

	public String getStrideLengthWalkingUnit() {
		return TNTUnit.getLengthUnit(deviceType);
	}

	public String getStrideLengthRunning() {
		return getString(0x633b, null);
	}

	public String getStrideLengthRunningUnit() {
		return TNTUnit.getLengthUnit(deviceType);
	}

	/**
	 * Returns the stored list itself, created empty if absent, which parseMeasurement fills in
	 * place for tag 25416.
	 */
	public List getStepsWalkingArray() {
		return getList(0x6348);
	}

	/**
	 * Fixed unit that does not depend on deviceType.
	 */
	public String getStepsWalkingUnit() {
		return "step";
	}

	public List getStepsRunningArray() {
		return getList(0x6347);
	}

	public String getStepsRunningUnit() {
		return "step";
	}

	public String getHeight() {
		return getString(0x6a3e, null);
	}

	public String getHeightUnit() {
		return TNTUnit.getLengthUnit(deviceType);
	}

	/**
	 * 0x6a3b and 0x6a38 are 27195 and 27192, which are stored as raw bytes with no 0xff mapping.
	 */
	public int getActivityLevel() {
		return getInt(0x6a3b, 0);
	}

	public int getFigure() {
		return getInt(0x6a38, 0);
	}

	public String getWeight() {
		return getString(0x6021, null);
	}

	public String getWeightUnit() {
		return TNTUnit.getWeightUnit(deviceType);
	}
	
	/**
	 * Replaces the whole calendar time, including any date and time that were parsed.
	 */
	public void setDate(Date date) {
		calendar.setTime(date);
	}

	/**
	 * Setters write the map directly under the same keys the getters read; a null argument is
	 * stored as a null value, which getString returns as null, just as for a missing tag.
	 */
	public void setBodyFat(String bodyFat) {
		values.put(Integer.valueOf(0x6022), bodyFat);
	}

	public void setBodyFatLeftArm(String bodyFatLeftArm) {
		values.put(Integer.valueOf(0x6042), bodyFatLeftArm);
	}

	public void setBodyFatTrunk(String bodyFatTrunk) {
		values.put(Integer.valueOf(0x6048), bodyFatTrunk);
	}

	public void setBodyFatRightArm(String bodyFatRightArm) {
		values.put(Integer.valueOf(0x603c), bodyFatRightArm);
	}

	public void setBodyFatLeftFoot(String bodyFatLeftFoot) {
		values.put(Integer.valueOf(0x6036), bodyFatLeftFoot);
	}

	public void setBodyFatRightFoot(String bodyFatRightFoot) {
		values.put(Integer.valueOf(0x6030), bodyFatRightFoot);
	}

	public void setBodyMassIndex(String bodyMassIndex) {
		values.put(Integer.valueOf(0x6056), bodyMassIndex);
	}

	/**
	 * Stored as an Integer, so getInt reads it and getString on this key returns null.
	 */
	public void setBodyMassIndexJudgement(int judgement) {
		values.put(Integer.valueOf(0x6076), Integer.valueOf(judgement));
	}

	public void setBodyFatJudgementLeftArm(int judgement) {
		values.put(Integer.valueOf(0x6074), Integer.valueOf(judgement));
	}

	public void setBodyFatJudgementRightArm(int judgement) {
		values.put(Integer.valueOf(0x6073), Integer.valueOf(judgement));
	}

	public void setBodyFatJudgementLeftFoot(int judgement) {
		values.put(Integer.valueOf(0x6072), Integer.valueOf(judgement));
	}

	public void setBodyFatJudgementRightFoot(int judgement) {
		values.put(Integer.valueOf(0x6071), Integer.valueOf(judgement));
	}

	public void setBodyFatJudgementTrunk(int judgement) {
		values.put(Integer.valueOf(0x6075), Integer.valueOf(judgement));
	}

	public void setBodyFatJudgement(int judgement) {
		values.put(Integer.valueOf(0x6070), Integer.valueOf(judgement));
	}

	public void setStrideLengthWalking(String strideLengthWalking) {
		values.put(Integer.valueOf(0x633a), strideLengthWalking);
	}

	public void setStrideLengthRunning(String strideLengthRunning) {
		values.put(Integer.valueOf(0x633b), strideLengthRunning);
	}

	public void setHeight(String height) {
		values.put(Integer.valueOf(0x6a3e), height);
	}

	public void setActivityLevel(int activityLevel) {
		values.put(Integer.valueOf(0x6a3b), Integer.valueOf(activityLevel));
	}

	public void setFigure(int figure) {
		values.put(Integer.valueOf(0x6a38), Integer.valueOf(figure));
	}

	/**
	 * 0x6021 is 24609, the weight tag in the parser.
	 */
	public void setWeight(String weight) {
		values.put(Integer.valueOf(0x6021), weight);
	}
}
