/*
 * BroadcastReceiver that hands every received intent, with its context, to the peripheral's
 * handleBroadcast; it does no filtering of its own.
 */
package jp.co.synonor.comm.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PeripheralBroadcastReceiver extends BroadcastReceiver {
    private TNTBLEPeripheral peripheral;

    PeripheralBroadcastReceiver(TNTBLEPeripheral peripheral) {
        super();
        this.peripheral = peripheral;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.peripheral.handleBroadcast(context, intent);
    }
}
