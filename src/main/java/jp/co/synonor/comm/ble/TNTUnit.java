/*
 * Unit flags and the unit strings used when measurement values are written. KILOGRAM, POUND and
 * ST_POUND are distinct bits, so a device's unit field can combine them.
 */
package jp.co.synonor.comm.ble;

public class TNTUnit {

	public final static int NONE = 0;
	public final static int KILOGRAM = 1;
	public final static int POUND = 2;
	public final static int ST_POUND = 4;
	public final static String STEP_UNIT = "step";
	public final static String COUNT_UNIT = "cnt";

	private TNTUnit() {
		// no-op
	}

	/**
	 * Angle, energy, impedance, level, ratio and time units ignore the argument.
	 */
	public static String getAngleUnit(int userUnit) {
		return "rad";
	}

	public static String getBurningFatUnit(int userUnit) {
		String unitString = null;

		// Matches exact values only, so NONE or a combined value such as 3 returns an empty
		// string.
		switch (userUnit) {
			case KILOGRAM: {
				unitString = "g";
				break;
			}

			case POUND: {
				unitString = "lb";
				break;
			}

			case ST_POUND: {
				unitString = "st-lb";
				break;
			}

			default: {
				unitString = "";
				break;
			}
		}

		return unitString;
	}

	public static String getEnergyUnit(int userUnit) {
		return "kcal";
	}

	public static String getImpedanceUnit(int userUnit) {
		return "ohm";
	}

	public static String getLengthUnit(int userUnit) {
		String unitString = null;

		switch (userUnit) {
			case KILOGRAM: {
				unitString = "cm";
				break;
			}

			// Both pound settings share the feet-and-inches unit.
			case POUND:
			case ST_POUND: {
				unitString = "ft-in";
				break;
			}

			default: {
				unitString = "";
				break;
			}
		}

		return unitString;
	}

	public static String getLevelUnit(int userUnit) {
		return "level";
	}

	public static String getRatioUnit(int userUnit) {
		return "%";
	}

	public static String getTimeUnit(int userUnit) {
		return "min";
	}

	public static String getWeightUnit(int userUnit) {
		String unitString = null;

		switch (userUnit) {
			case KILOGRAM: {
				unitString = "kg";
				break;
			}

			case POUND: {
				unitString = "lb";
				break;
			}

			case ST_POUND: {
				unitString = "st-lb";
				break;
			}

			default: {
				unitString = "";
				break;
			}
		}

		return unitString;
	}
}
