/*
 * Each navigation step is one method taking the calling activity; it builds an explicit intent
 * with the extras the target screen reads. Methods that expect an answer use
 * startActivityForResult with the codes in the companion, so the caller matches those codes in
 * onActivityResult. startMainActivity and closeMainAfterLogout also finish the caller, so it
 * leaves the back stack.
 */
package com.synonor.mytanita.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.domain.ReachedTarget
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.ui.activities.AVAILABLE_DEVICE_ID
import com.synonor.mytanita.ui.activities.AddProfileActivity
import com.synonor.mytanita.ui.activities.AuthActivity
import com.synonor.mytanita.ui.activities.BodyBalanceActivity
import com.synonor.mytanita.ui.activities.DevicePairingActivity
import com.synonor.mytanita.ui.activities.ENTRY_ABBRV
import com.synonor.mytanita.ui.activities.ENTRY_BODY_MASS_ID
import com.synonor.mytanita.ui.activities.ENTRY_ID
import com.synonor.mytanita.ui.activities.ENTRY_MUSCLE_MASS_ID
import com.synonor.mytanita.ui.activities.FullScreenTrendsActivity
import com.synonor.mytanita.ui.activities.INDICATOR
import com.synonor.mytanita.ui.activities.IndicatorTourActivity
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.ui.activities.MeasuringResultActivity
import com.synonor.mytanita.ui.activities.ReachedTargetsActivity
import com.synonor.mytanita.ui.activities.SegmentActivity
import com.synonor.mytanita.ui.activities.SelectDeviceActivity
import com.synonor.mytanita.ui.activities.StartPairingActivity
import com.synonor.mytanita.ui.activities.UpgradeActivity
import com.synonor.mytanita.ui.fragments.descriptionTour.DescriptionTourActivity
import com.synonor.mytanita.ui.fragments.more.faq.SingleFaqActivity

/**
 * Starts the app's screens and the system screens it needs. One instance is shared through Koin;
 * each method takes the activity it starts from.
 */
class Navigator {

    /** Asks the user to switch Bluetooth on; the answer comes back with [REQUEST_BLUETOOTH]. */
    fun startBluetoothActivityForResult(activity: Activity) {
        // ACTION_REQUEST_ENABLE shows the system's own prompt. Its result code tells whether
        // Bluetooth was switched on.
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH)
    }

    /** Opens the location settings; the return comes back with [REQUEST_GPS_SETTINGS]. */
    fun startGPSLocationSettingsForResult(activity: Activity) {
        // The location settings are a system screen. The caller only learns of the user's return
        // through REQUEST_GPS_SETTINGS.
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTINGS)
    }

    /** Opens the main screen and closes the sign-in screen it starts from. */
    fun startMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // finish() right after startActivity keeps Back on the main screen from returning to
        // sign-in.
        activity.finish()
    }

    /** Back to the sign-in screen after a logout or a deleted account, with nothing left behind it. */
    fun closeMainAfterLogout(activity: Activity) {
        // NEW_TASK with CLEAR_TASK removes every activity of the task before AuthActivity starts,
        // so Back cannot reach a screen of the signed-out session.
        activity.startActivity(Intent(activity, AuthActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /**
     * Opens the upgrade screen on top of the caller, which stays on the back stack.
     */
    fun startUpgradeActivity(activity: Activity) {
        activity.startActivity(Intent(activity, UpgradeActivity::class.java))
    }

    /**
     * Starts the description tour with no extras.
     */
    fun startDescriptionTourActivity(activity: Activity) {
        activity.startActivity(Intent(activity, DescriptionTourActivity::class.java))
    }

    /**
     * The indicator is sent as an extra under the INDICATOR key.
     */
    fun startIndicatorTourActivity(activity: Activity, indicator: StaticIndicator) {
        activity.startActivity(Intent(activity, IndicatorTourActivity::class.java).putExtra(INDICATOR, indicator))
    }

    /**
     * The whole FaqDB object is put in the intent under SingleFaqActivity.KEY_FAQ, rather than an
     * id.
     */
    fun startSingleFaqActivity(activity: Activity, faq: FaqDB) {
        activity.startActivity(Intent(activity, SingleFaqActivity::class.java).putExtra(SingleFaqActivity.KEY_FAQ, faq))
    }

    /**
     * Starts adding a profile with no extras.
     */
    fun startAddProfileActivity(activity: Activity) {
        activity.startActivity(Intent(activity, AddProfileActivity::class.java))
    }

    /** Picks the scale model; with [isSetPairedDevice] the chosen scale is paired next. */
    fun startSelectDeviceActivity(activity: Activity, isSetPairedDevice: Boolean) {
        // The flag is sent under SelectDeviceActivity's own key.
        activity.startActivity(Intent(activity, SelectDeviceActivity::class.java)
            .putExtra(SelectDeviceActivity.KEY_SET_PAIRED_DEVICE, isSetPairedDevice))
    }

    fun startStartPairingActivity(activity: Activity, device: StaticDevice) {
        // The chosen model is sent under StartPairingActivity.KEY_DEVICE.
        activity.startActivity(Intent(activity, StartPairingActivity::class.java).putExtra(StartPairingActivity.KEY_DEVICE, device))
    }

    /** Connects to the paired scale [deviceId] (a StaticDevice id) and takes a measurement. */
    fun startScanning(activity: Activity, deviceId: Int) {
        // The id is sent under AVAILABLE_DEVICE_ID, a key declared in the activities package.
        activity.startActivity(Intent(activity, DevicePairingActivity::class.java).putExtra(AVAILABLE_DEVICE_ID, deviceId))
    }

    fun startMeasuringResultActivity(activity: Activity, measurementId: Int) {
        // Only the measurement id is sent; ResultsFragment passes MeasurementDB.id here.
        activity.startActivity(Intent(activity, MeasuringResultActivity::class.java)
            .putExtra(MeasuringResultActivity.KEY_MEASUREMENT_ID, measurementId))
    }

    /** The body parts of one measurement entry ([entryId], indicator [indicatorAbbrv]). */
    fun startSegmentActivity(activity: Activity, entryId: Int, indicatorAbbrv: String) {
        // Entry id and indicator abbreviation go as separate extras under ENTRY_ID and
        // ENTRY_ABBRV.
        activity.startActivity(Intent(activity, SegmentActivity::class.java)
            .putExtra(ENTRY_ID, entryId).putExtra(ENTRY_ABBRV, indicatorAbbrv))
    }

    /** Left against right of a measurement's body fat and muscle mass entries (0 for one it lacks). */
    fun startBodyBalanceActivity(activity: Activity, bodyFatEntryId: Int, muscleMassEntryId: Int) {
        // The body fat entry id goes under ENTRY_BODY_MASS_ID, and the muscle mass id under
        // ENTRY_MUSCLE_MASS_ID.
        activity.startActivity(Intent(activity, BodyBalanceActivity::class.java)
            .putExtra(ENTRY_BODY_MASS_ID, bodyFatEntryId).putExtra(ENTRY_MUSCLE_MASS_ID, muscleMassEntryId))
    }

    /** Offers [text] to the apps the user shares plain text with. */
    fun shareText(activity: Activity, text: String) {
        // With a null title the chooser has no heading. It is shown every time instead of using a
        // default app, and the text is its only extra.
        activity.startActivity(Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    fun startReachedTargetsActivity(activity: Activity, targets: List<ReachedTarget>) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type.
        activity.startActivity(Intent(activity, ReachedTargetsActivity::class.java)
            .putParcelableArrayListExtra(ReachedTargetsActivity.KEY_REACHED_TARGETS, ArrayList(targets)))
    }

    /** The full-screen chart of [indicatorId]; the picked point comes back to [fragment] with [requestCode]. */
    fun startFullScreenTrendsActivityForResultFromFragment(activity: Activity, fragment: Fragment, indicatorId: Int, requestCode: Int) {
        // The activity is started from the fragment, so the result reaches that fragment's
        // onActivityResult with requestCode. The activity only supplies the context for the
        // intent.
        fragment.startActivityForResult(Intent(activity, FullScreenTrendsActivity::class.java)
            .putExtra(FullScreenTrendsActivity.INDICATOR_ID, indicatorId), requestCode)
    }

    companion object {
        /**
         * The calling activity matches these in onActivityResult, so they must not clash with its
         * other request codes.
         */
        const val REQUEST_BLUETOOTH = 13
        const val REQUEST_GPS_SETTINGS = 15
    }
}
