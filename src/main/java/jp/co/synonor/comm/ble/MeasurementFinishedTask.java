/*
 * Runnable that defers reporting a finished measurement, passing its result code and value
 * unchanged to the peripheral's listener when run.
 */
package jp.co.synonor.comm.ble;

final class MeasurementFinishedTask implements Runnable {
    private TNTBLEPeripheral peripheral;
    private int result;
    private int value;

    MeasurementFinishedTask(TNTBLEPeripheral peripheral, int result, int value) {
        this.peripheral = peripheral;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        this.peripheral.listener.onMeasurementFinished(this.peripheral, this.result, this.value);
    }

}
