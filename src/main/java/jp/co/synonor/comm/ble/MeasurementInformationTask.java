/*
 * Runnable that defers delivering one measurement information record, with its index, sequence
 * number and flags, to the peripheral's listener.
 */
package jp.co.synonor.comm.ble;

final class MeasurementInformationTask implements Runnable {

    private int index;
    private int sequence;
    private TNTMeasurementInformation information;
    private int flags;
    private TNTBLEPeripheral peripheral;

    /**
     * Arguments arrive as index, information, sequence, flags and are handed to the listener in
     * that same order, unchanged.
     */
    MeasurementInformationTask(TNTBLEPeripheral peripheral, int index, TNTMeasurementInformation information, int sequence, int flags) {
        this.peripheral = peripheral;
        this.index = index;
        this.information = information;
        this.sequence = sequence;
        this.flags = flags;
    }

    @Override
    public final void run() {
        this.peripheral.listener.onMeasurementInformationRetrieved(this.peripheral, this.index, this.information, this.sequence, this.flags);
    }

}
