/*
 * Runnable that reports an RSSI of -1 to the peripheral's listener to signal that no reading was
 * obtained.
 */
package jp.co.synonor.comm.ble;

/**
 * RSSIとして-1を通知する。
 *
 */
final class RssiFailureTask implements Runnable {

    private TNTBLEPeripheral peripheral;

    RssiFailureTask(TNTBLEPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void run() {
        this.peripheral.listener.onRssiUpdated(this.peripheral, -1);
    }
}
