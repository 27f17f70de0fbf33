/*
 * Parses a device-information payload from a Bluetooth LE device into a value object with getters
 * and setters. parse first reads two fixed 16-bit fields, the vendor and the model number. It then
 * reads a run of 16-bit tags, each followed by its own payload, and fills only the fields those
 * tags name. Fields it does not set keep their Java defaults until a setter runs. getUnitType and
 * isSupportedModel then derive values from the stored unit bits and the model string.
 */
package jp.co.synonor.comm.ble;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.synonor.comm.ble.log.BleLog;

public class TNTDeviceInformation {
	/**
	 * Fallback model names keyed by the 16-bit model number read in parse. They are used only when
	 * the payload carries no model name, and a number missing here leaves the name null.
	 */
	private static final Map modelNames = new LinkedHashMap();

	/**
	 * Model numbers for which isSupportedModel returns false, compared with the model string
	 * parsed back from hex.
	 */
	private final static int[] excludedModelCodes = new int[]{(144), (150), (259), (276)};
	/**
	 * Checked in this order by getUnitType, so when several bits are set the earliest entry wins.
	 */
	private final static int[] unitFlags = new int[]{TNTUnit.KILOGRAM, TNTUnit.POUND, TNTUnit.ST_POUND};
	/**
	 * Fixed at construction; TNTInsightClient.buildReport uses it to choose which measurement
	 * writer fills the report.
	 */
	private final int deviceType;
	private String bluetoothAddress;
	private String firmwareVersion;
	private String ismnModel;	// ism number model
	private String ismnVendor; // ism number vendor
	private String modelName;
	private String softwareVersion;
	private String myhSerialNumber;
	private String batteryLevel;
	private int maxPersonMemory;
	private int country;
	/**
	 * Bit set of TNTUnit flags read from the device as four bytes, not a single unit; getUnitType
	 * reduces it to one flag.
	 */
	private int unit;
	/**
	 * Seconds with one decimal, stored as text; getMeasurementTimeoutUnit supplies "sec".
	 */
	private String measurementTimeout;
	private int totalMeasurementCount;
	/**
	 * parse never assigns these three; only the setters below do.
	 */
	private int nicknameAvailableLength;
	private boolean isActiveHabitVisible;
	private int electrodeNumberType;

	static {
		modelNames.put((0x88), "RD-900 ");
		modelNames.put((0x89), "RD-901 ");
		modelNames.put((0x90), "AM-160 ");

	}

	public TNTDeviceInformation(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Returns null for a null array, for a stream read failure, or for a tag that is neither
	 * handled below nor accepted by BtUtil.isSupportedDeviceType; those exceptions are logged and
	 * swallowed here. The first four bytes must be vendor then model, since they are read before
	 * any tag.
	 */
	static TNTDeviceInformation parse(int deviceType, byte[] value) {
		TNTDeviceInformation deviceInfo = null;

		if (value != null) {
			ByteArrayInputStream is = new ByteArrayInputStream(value);

			try {
				deviceInfo = new TNTDeviceInformation(deviceType);

				// ISMN vendor
				deviceInfo.ismnVendor = String.format("%04X", BtUtil.readUInt16(is));

				// ISMN model
				int modelNo = BtUtil.readUInt16(is);
				// The raw number stays in modelNo for the model-name fallback after the loop.
				deviceInfo.ismnModel = String.format("%04X", modelNo);

				// Each pass consumes one tag and exactly the bytes its case reads; a case that
				// read the wrong length would misalign every later tag.
				while (is.available() > 0) {
					int tag = BtUtil.readUInt16(is);

					switch (tag) {
						case 0x6332: {
							// max person memory
							deviceInfo.maxPersonMemory = is.read();
							break;
						}

						case 0x682a: {
							// total measurement count
							deviceInfo.totalMeasurementCount = BtUtil.readUInt32(is);
							break;
						}

						case 0x6a29: {
							// bluetooth address
							StringBuilder bc = new StringBuilder();
							// Six bytes become twelve uppercase hex digits with no separators.
							for (int i = 0; i < 6; ++i) {
								bc.append(String.format("%02X", is.read()));
							}

							deviceInfo.bluetoothAddress = bc.toString();
							break;
						}

						case 0x6a11: {
							// battery level
							deviceInfo.batteryLevel = "" + is.read();
							break;
						}

						case 0x6a12: {
							// measurement timeout
							deviceInfo.measurementTimeout = String.format("%.01f", BtUtil.readUInt16(is) / 10.f);
							break;
						}

						case 0x6a14: {
							deviceInfo.country = is.read();
							break;
						}

						case 0x6a15: {
							deviceInfo.unit = BtUtil.readUInt32(is);
							break;
						}

						case 0x6a16: {
							deviceInfo.modelName = BtUtil.readString(is, 8);
							break;
						}

						case 0x6a2f: {
							// software version
							int soft = is.read();
							// The high nibble is the major number and the low nibble the minor:
							// byte 0x23 gives "2.3".
							deviceInfo.softwareVersion = String.format("%d.%d", (soft >> 4) & 0xf, soft & 0xf);
							break;
						}

						case 0x6a30: {
							// firmware version
							int firm = is.read();
							deviceInfo.firmwareVersion = String.format("%d.%d", (firm >> 4) & 0xf, firm & 0xf);
							break;
						}

						case 0x6a2e: {
							// MYH serial number
							deviceInfo.myhSerialNumber = String.format("%010d", BtUtil.readUInt32(is));
							break;
						}

						default: {
							// Tags accepted by BtUtil are read as a value block; only a block
							// whose value is 0x6a16 is used, and any other is skipped.
							if (BtUtil.isSupportedDeviceType(tag)) {
								BtUtil block = BtUtil.readValueBlock(is);

								if (block.getValue() == 0x6a16) {
									// model name
									deviceInfo.modelName = BtUtil.bytesToString(block.getPayload());
								}
							}
							else {
								// Caught below, so an unsupported tag makes parse return null
								// rather than a partly filled object.
								throw new IllegalStateException(String.format("found unsupported tag: %02X", tag));
							}

							break;
						}
					}
				}

				// if the device does not send the model name we use a predefined model name
				if (deviceInfo.modelName == null) {
					// Runs after the whole loop, so a name sent by the device takes precedence
					// over the table.
					deviceInfo.modelName = (String)modelNames.get(modelNo);
				}
			}
			catch (IOException e) {
				BleLog.logInfo(e, "failed to parse device information");

				// Drops the partly filled object, so a failed parse yields null.
				deviceInfo = null;
			}
			catch (IllegalStateException e) {
				BleLog.logInfo(e, "failed to parse device information");

				deviceInfo = null;
			}
			finally {
				try {
					is.close();
				}
				catch (IOException e) {
					// no -op
				}
			}
		}

		return deviceInfo;
	}

	public String getBatteryLevel() {
		return batteryLevel;
	}

	/**
	 * Always "%", because getRatioUnit ignores the unit bits.
	 */
	public String getBatteryLevelUnit() {
		return TNTUnit.getRatioUnit(unit);
	}

	public String getBluetoothAddress() {
		return bluetoothAddress;
	}

	public int getCountry() {
		return country;
	}

	public int getElectrodeNumberType() {
		return electrodeNumberType;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public String getISMNModel() {
		return ismnModel;
	}

	public String getISMNVendor() {
		return ismnVendor;
	}

	public String getMYHSerialNumber() {
		return myhSerialNumber;
	}

	public int getMaxPersonMemory() {
		return maxPersonMemory;
	}

	public String getMeasurementTimeout() {
		return measurementTimeout;
	}

	public String getMeasurementTimeoutUnit() {
		return "sec";
	}

	public String getModelName() {
		return modelName;
	}

	public int getNicknameAvailableLength() {
		return nicknameAvailableLength;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public int getTotalMeasurementCount() {
		return totalMeasurementCount;
	}

	public int getUnit() {
		return unit;
	}

	/**
	 * Example: unit 6 (POUND and ST_POUND bits) returns POUND; unit 0 falls through to KILOGRAM.
	 */
	final int getUnitType() {
		for (int flag : unitFlags) {
			if ((unit & flag) != 0) {
				return flag;
			}
		}

		return TNTUnit.KILOGRAM;
	}

	final int getDeviceType() {
		return deviceType;
	}

	/**
	 * Needs ismnModel to hold hex text, as parse sets it. "0090" parses to 144, which is in the
	 * excluded list, so the result is false. A null or non-hex string makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	final boolean isSupportedModel() {
		boolean supported = true;

		int value = Integer.parseInt(ismnModel, 16);
		for (int code : excludedModelCodes) {
			if (code == value) {
				supported = false;
				break;
			}
		}

		return supported;
	}

	public boolean isActiveHabitVisible(){
		return isActiveHabitVisible;
	}

	public void setActiveHabitVisible(boolean isActiveHabitVisible){
		this.isActiveHabitVisible = isActiveHabitVisible;
	}

	public void setBatteryLevel(String batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public void setBluetoothAddress(String bluetoothAddress) {
		this.bluetoothAddress = bluetoothAddress;
	}

	public void setCountry(int country) {
		this.country = country;
	}

	public void setElectrodeNumberType(int electrodeNumberType) {
		this.electrodeNumberType = electrodeNumberType;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setISMNModel(String ismnModel) {
		this.ismnModel = ismnModel;
	}

	public void setISMNVendor(String ismnVendor) {
		this.ismnVendor = ismnVendor;
	}

	public void setMYHSerialNumber(String myhSerialNumber) {
		this.myhSerialNumber = myhSerialNumber;
	}

	public void setMaxPersonMemory(int maxPersonMemory) {
		this.maxPersonMemory = maxPersonMemory;
	}

	public void setMeasurementTimeout(String measurementTimeout) {
		this.measurementTimeout = measurementTimeout;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setNicknameAvailableLength(int nicknameAvailableLength) {
		// Negative lengths are stored as 0.
		this.nicknameAvailableLength = nicknameAvailableLength < 0 ? 0 : nicknameAvailableLength;
	}

	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public void setTotalMeasurementCount(int totalMeasurementCount) {
		this.totalMeasurementCount = totalMeasurementCount;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}
}
