/*
 * Integer codes for the electrode count kept by TNTDeviceInformation.
 */
package jp.co.synonor.comm.ble;

public class TNTElectrodeNumberType {
	public static final int FOUR_ELECTRODE = 0;
	public static final int EIGHT_ELECTRODE = 1;

	private TNTElectrodeNumberType() {
		// no-op
	}
}
