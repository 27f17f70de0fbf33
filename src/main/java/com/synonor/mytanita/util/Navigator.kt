package com.synonor.mytanita.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.ui.activities.INDICATOR
import com.synonor.mytanita.ui.activities.IndicatorTourActivity
import com.synonor.mytanita.ui.activities.UpgradeActivity

/**
 * Starts the app's screens and the system screens it needs. One instance is shared through Koin;
 * each method takes the activity it starts from.
 */
class Navigator {

    /** The screen that asks for an update when the backend no longer accepts this version. */
    fun startUpgradeActivity(activity: Activity) {
        activity.startActivity(Intent(activity, UpgradeActivity::class.java))
    }

    /** The description tour of the indicators, opened on [indicator]. */
    fun startIndicatorTourActivity(activity: Activity, indicator: StaticIndicator) {
        activity.startActivity(Intent(activity, IndicatorTourActivity::class.java).putExtra(INDICATOR, indicator))
    }

    /** Asks the user to switch Bluetooth on; the answer comes back with [REQUEST_BLUETOOTH]. */
    fun startBluetoothActivityForResult(activity: Activity) {
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH)
    }

    /** Opens the location settings; the return comes back with [REQUEST_GPS_SETTINGS]. */
    fun startGPSLocationSettingsForResult(activity: Activity) {
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTINGS)
    }

    companion object {
        const val REQUEST_BLUETOOTH = 13
        const val REQUEST_GPS_SETTINGS = 15
    }
}
