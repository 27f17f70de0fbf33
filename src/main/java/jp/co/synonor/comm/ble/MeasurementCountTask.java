/*
 * Runnable that defers passing a measurement count, with its index and total, to the peripheral's
 * listener until the task is run.
 */
package jp.co.synonor.comm.ble;

final class MeasurementCountTask implements Runnable {
    private TNTBLEPeripheral peripheral;
    /**
     * Index, count and total are passed through unchanged; nothing here checks or converts them.
     */
    private int index;
    private int count;
    private int total;

    MeasurementCountTask(TNTBLEPeripheral peripheral, int index, int count, int total) {
        this.peripheral = peripheral;
        this.index = index;
        this.count = count;
        this.total = total;
    }

    @Override
    public final void run() {
        this.peripheral.listener.onMeasurementCountRetrieved(this.peripheral, this.index, this.count, this.total);
    }

}
