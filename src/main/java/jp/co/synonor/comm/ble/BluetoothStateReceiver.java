/*
 * Mirrors adapter power changes onto the TNTBLEManager it was built with. Any broadcast other than
 * the adapter state change is ignored, so a receiver registered with a wider filter leaves the
 * manager alone. Turning on only promotes a manager that was NOT_READY, while both turning-off
 * steps tear the connection down.
 */
package jp.co.synonor.comm.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the Bluetooth adapter state for the manager: turning on makes a NOT_READY manager
 * READY; turning off cancels any connection and makes it NOT_READY.
 */
final class BluetoothStateReceiver extends BroadcastReceiver {
    private TNTBLEManager manager;

    BluetoothStateReceiver(TNTBLEManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which matches neither branch, so the manager is left
        // untouched.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            // Only NOT_READY is promoted, so a manager in any other state keeps it when the
            // adapter reports on again.
            if (manager.getState() == TNTBLEManager.TNTBLEManagerState.NOT_READY) {
                manager.setState(TNTBLEManager.TNTBLEManagerState.READY);
            }
        } else if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            // Both STATE_TURNING_OFF and STATE_OFF reach here, so one power-down usually runs
            // cancelConnection twice before the state is set.
            manager.cancelConnection();
            manager.setState(TNTBLEManager.TNTBLEManagerState.NOT_READY);
        }
    }
}
