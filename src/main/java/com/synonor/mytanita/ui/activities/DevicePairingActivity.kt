/*
 * Runs the screen that pairs with, syncs from and takes a measurement on one chosen scale device.
 * renderContent reads a device id from the launching intent, gives the matching StaticDevice to
 * the view model and binds the layout. It then reacts to each state on devicePairingStatesLiveData
 * by rewriting the status, hint and button texts, or by navigating. The pair button first runs the
 * runtime permission checks: Bluetooth scan plus coarse location on Android 12 (S) and later,
 * location otherwise. Only once they pass does it call actionButtonPressed, and permission,
 * Bluetooth and GPS-settings results feed back into those checks or into connect.
 */
package com.synonor.mytanita.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.databinding.ActivityDevicePairingBinding
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.util.PulsateAnimationUtils
import com.synonor.mytanita.viewModels.DevicePairingViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.lang.ref.WeakReference

class DevicePairingActivity : BaseActivity<DevicePairingViewModel>() {

    private lateinit var pulsateUtils: PulsateAnimationUtils

    override val viewModel: DevicePairingViewModel by viewModel()

    /**
     * Resolved from Koin on first use rather than at construction; the navigator getter below only
     * forwards to it.
     */
    private val navigatorLazy: Navigator by lazy { getKoin().get() }
    private val navigator: Navigator
        get() = navigatorLazy

    /**
     * Each flag is set when its permission dialog is shown and cleared in
     * onRequestPermissionsResult; while set, the matching check returns at once, so repeated taps
     * do not stack dialogs.
     */
    private var requestedLocationPermission = false
    private var requestedSDK32Permissions = false

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity; it only
     * carries the delayed step-on text and is emptied in onDestroy.
     */
    private val measuringHandler = Handler()

    override fun renderContent() {

        // Falls back to -1 when the extra is absent; if no StaticDevice matches, the activity
        // quits before any layout is set.
        val availableDeviceId = intent.getIntExtra(AVAILABLE_DEVICE_ID, -1)
        val staticDevice = StaticDevice.getDeviceById(availableDeviceId)
        if (staticDevice == null) {
            exceptionQuit("Could not find a device")
            return
        }

        // setDeviceModel can throw SecurityException; on S and later the user gets the Bluetooth
        // alert, below S it is swallowed, and rendering continues in both cases.
        try {
            viewModel.setDeviceModel(staticDevice)
        } catch (e: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                showLimitedBlueToothFunctionalityAlert()
            }
        }

        val binding = DataBindingUtil.setContentView<ActivityDevicePairingBinding>(
            this,
            R.layout.activity_device_pairing
        )
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // findViewById only works after setContentView above, so the device image is set here.
        findViewById<AppCompatImageView>(R.id.scaleImage).setImageResource(staticDevice.image)

        viewModel.devicePairingStatesLiveData.observe(this) { devicePairingState: DevicePairingViewModel.DevicePairingStates ->
            handlePairingStates(
                devicePairingState
            )
        }

        findViewById<AppCompatButton>(R.id.pairBtn).setOnClickListener {
            // The button's role follows its current text: once a state has set it to the cancel
            // string, a tap finishes the screen; otherwise it starts the permission checks.
            if (findViewById<AppCompatButton>(R.id.pairBtn).text == getString(R.string.cancel)) {
                onCancelPairing()
            } else {
                checkPermissions()
            }
        }

        // The helper gets the border view only through a WeakReference; pulsateUtils is assigned
        // only when renderContent gets this far.
        pulsateUtils = PulsateAnimationUtils(WeakReference<View>(findViewById<AppCompatImageView>(R.id.polygonBorder)))
        pulsateUtils.setBorderPulsateAnimation()
    }

    override fun onDestroy() {
        // Disconnects before the base teardown runs.
        viewModel.disconnect()
        super.onDestroy()
        // The isInitialized guard covers the early return in renderContent, where pulsateUtils was
        // never assigned.
        if (::pulsateUtils.isInitialized) pulsateUtils.removeBorderPulsateAnimation()
        // Drops any pending onMeasuring runnable so it cannot write to views after destroy.
        measuringHandler.removeCallbacksAndMessages(null);
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks the permission set by API level; both paths end in actionButtonPressed once nothing is
     * missing.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermissionsForSDK32()
        } else {
            checkLocationPermission()
        }
    }


    private fun checkPermissionsForSDK32(){
        if (requestedSDK32Permissions) {
            return
        }

        // Check if permissions are granted
        val missingPermissions =
            (checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) ||
                    (checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)

        if (!missingPermissions) {
            viewModel.actionButtonPressed()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Ask for a permission
                requestedSDK32Permissions = true
                showBluetoothScanPermissionRequestDialog()
            } else {
                showLimitedFunctionalityAlert()
            }
        }
    }

    private fun checkLocationPermission() {
        if (requestedLocationPermission) {
            return
        }

        // Check if we have permissions
        val missingPermissions =
            checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

        if (!missingPermissions){
            viewModel.actionButtonPressed()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Ask for a permission
                requestedLocationPermission = true
                showLocationPermissionRequestDialog()
            } else {
                showLimitedBlueToothFunctionalityAlert()
            }
        }
    }

    private fun showLocationPermissionRequestDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.tab_sync_permission_request_title))
            setMessage(getString(R.string.tab_sync_permission_request_test))
            setPositiveButton(android.R.string.ok, null)
            // The system prompt is requested from the dismiss listener, so it appears only after
            // the explanation dialog closes, by OK or any other dismissal; code 14 is matched in
            // onRequestPermissionsResult.
            setOnDismissListener {
                ActivityCompat.requestPermissions(
                    this@DevicePairingActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    14
                )
            }
        }.show()
    }

    private fun showBluetoothScanPermissionRequestDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.tab_sync_bluetooth_scan_permission_request_title))
            setMessage(getString(R.string.tab_sync_bluetooth_scan_permission_request_test))
            setPositiveButton(android.R.string.ok, null)
            // Code 16 asks for both permissions at once; their results arrive in this order, scan
            // then location.
            setOnDismissListener {
                ActivityCompat.requestPermissions(
                    this@DevicePairingActivity,
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_COARSE_LOCATION),
                    16
                )
            }
        }.show()
    }

    /**
     * Only informs the user; nothing is retried until the button is tapped again.
     */
    private fun showLimitedFunctionalityAlert() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.tab_sync_permission_denied_title))
            setMessage(getString(R.string.tab_sync_permission_denied_text))
            setPositiveButton(android.R.string.ok, null)
        }.show()
    }

    private fun showLimitedBlueToothFunctionalityAlert() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.tab_sync_permission_denied_title))
            setMessage(getString(R.string.tab_sync_bluetooth_scan_permission_denied_text))
            setPositiveButton(android.R.string.ok, null)
        }.show()
    }


    private fun handlePairingStates(state: DevicePairingViewModel.DevicePairingStates){
        // Disconnected and ConnectionFailed share one handler; any state not listed is ignored.
        when (state) {
            is DevicePairingViewModel.DevicePairingStates.Pairing -> {
                onPairing(state.existingDevice, state.staticDevice, state.activityMonitor)
            }
            is DevicePairingViewModel.DevicePairingStates.Connected -> { onConnected() }
            is DevicePairingViewModel.DevicePairingStates.Syncing -> { onSyncing() }
            is DevicePairingViewModel.DevicePairingStates.Measuring -> { onMeasuring() }
            is DevicePairingViewModel.DevicePairingStates.StartPairing -> { startPairing() }
            is DevicePairingViewModel.DevicePairingStates.ShowAgeRestriction -> { showAgeRestrictionMessage() }
            is DevicePairingViewModel.DevicePairingStates.BluetoothDialog -> { showBluetoothDialog() }
            is DevicePairingViewModel.DevicePairingStates.InvalidUUid -> { onInvalidUUid() }
            is DevicePairingViewModel.DevicePairingStates.FinishingPairing -> { finishPairing() }
            is DevicePairingViewModel.DevicePairingStates.MeasurementComplete -> { onMeasurementComplete() }
            is DevicePairingViewModel.DevicePairingStates.GPSDialog -> { showEnableGPSLocationDialog() }
            is DevicePairingViewModel.DevicePairingStates.Disconnected -> { onConnectionFailed() }
            is DevicePairingViewModel.DevicePairingStates.CancelPairing -> { onCancelPairing() }
            is DevicePairingViewModel.DevicePairingStates.ConnectionFailed -> { onConnectionFailed() }
            is DevicePairingViewModel.DevicePairingStates.WrongDevice -> { onWrongDevice() }
            else -> Unit
        }
    }

    private fun onWrongDevice() {
        setTexts(getString(R.string.pairing_error_wrong_device_title), getString(R.string.pairing_error_wrong_device_subtitle), getString(R.string.retry))
    }

    private fun finishPairing() {
        Timber.e("finishPairing")
    }

    private fun onCancelPairing() {
        finish()
    }

    private fun onMeasurementComplete() {
        // A positive id is needed to open the result screen. For example, an id of 0 quits through
        // exceptionQuit instead.
        if(viewModel.savedMeasurementId > 0){
            navigator.startMeasuringResultActivity(this, viewModel.savedMeasurementId)
            finish()
        }else{
            exceptionQuit("savedMeasurementId is 0")
        }
    }

    private fun onConnectionFailed() {
        setTexts(getString(R.string.pairing_error_connection_failure_title), getString(R.string.pairing_error_connection_failure_subtitle), getString(R.string.retry))
    }

    private fun onPairing(existingDevice: Boolean, staticDevice: StaticDevice?, activityMonitor: Boolean) {
        // The hint is chosen in this order: activity monitor first, then an existing device, then
        // the BC_401-specific text. For example, a new BC_401 that is not an activity monitor gets
        // the pairing title with the bcm401 hint.
        val hint =
            if (activityMonitor) getString(R.string.pairing_status_scanning_am_hint)
            else if (existingDevice){
                getString(R.string.please_wait)
            }else{
                if(staticDevice == StaticDevice.BC_401)  getString(R.string.pairing_status_scanning_hint_bcm401_pair)
                else getString(R.string.pairing_status_scanning_hint)
            }

        val title =
            if (existingDevice) R.string.pairing_status_syncing
            else R.string.pairing_status_pairing

        // The button becomes cancel, so the next tap finishes the screen instead of re-running
        // permission checks.
        setTexts(getString(title), hint, getString(R.string.cancel))
    }

    private fun onConnected(){
        // The null hint and button leave those views showing their previous text.
        setTexts(getString(R.string.pairing_device_connected), null, null)
    }

    private fun onSyncing() {
        // An empty string clears the hint, unlike null, which leaves it unchanged.
        setTexts(getString(R.string.pairing_status_syncing), "", null)
    }

    /**
     * Shows the step-on text 3000 ms later so the preceding status stays visible first; every
     * Measuring state posts its own runnable.
     */
    private fun onMeasuring() = measuringHandler.postDelayed({
        setTexts(getString(R.string.pairing_device_step_on), getString(R.string.pairing_device_step_on_subtitle), null)
     }, MEASURING_DISPLAYED_DELAY)

    private fun showAgeRestrictionMessage() {
        // 5 is the minimum measurement age
        val text = getString(R.string.age_restriction, 5)
        toast(text)
        // Finishes right after the toast, so pairing never starts for this user.
        finish()
    }

    private fun startPairing(){
       // Only the button changes; status and hint keep whatever the layout or an earlier state
       // set.
       setTexts(null, null, getString(R.string.cancel))
    }

    private fun onInvalidUUid() {
        // Uses the same texts as a connection failure, but the cancel button makes the next tap
        // finish instead of retrying.
        setTexts(getString(R.string.pairing_error_connection_failure_title), getString(R.string.pairing_error_connection_failure_subtitle), getString(R.string.cancel))
    }

    private fun showBluetoothDialog() {
        // onActivityResult handles Navigator.REQUEST_BLUETOOTH by connecting on RESULT_OK and
        // finishing otherwise.
        navigator.startBluetoothActivityForResult(this)
    }

    private fun showEnableGPSLocationDialog() {

        // The check is repeated inside the OK handler because the activity may start finishing
        // while the dialog is open.
        if (isFinishing) {
            //Since we're supposed to trigger a navigation intent,
            //make sure the calling activity is not finishing.
            return
        }

        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.enable_gps_location_title))
            setMessage(getString(R.string.enable_gps_location_text))
            setPositiveButton(android.R.string.ok) { _, _ ->
                if (!isFinishing) {
                    navigator.startGPSLocationSettingsForResult(this@DevicePairingActivity)
                }
            }
        }.show()
    }

    /**
     * A null argument leaves its view unchanged, while an empty string clears it.
     */
    private fun setTexts(statusText:String?, hintText:String?, buttonText:String?){
        statusText?.apply { findViewById<TextView>(R.id.status).text = this }
        hintText?.apply { findViewById<TextView>(R.id.statusMessage).text = this }
        buttonText?.apply { findViewById<AppCompatButton>(R.id.pairBtn).text = this }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 14: location permission request
        if (requestCode == 14) {
            // The flag is cleared before re-checking, otherwise checkLocationPermission would
            // return at once.
            requestedLocationPermission = false

            // On a grant, the check is re-run rather than acting directly, so actionButtonPressed
            // is reached through the single path that verifies the permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else {
                showLimitedFunctionalityAlert()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        // 16: bluetooth scan and location permission request
        if (requestCode == 16) {
            // The flag is cleared first for the same reason, so checkPermissionsForSDK32 can run
            // again.
            requestedSDK32Permissions = false

            // Both entries must be granted; the size check guards against a shorter array, such as
            // an empty one from an interrupted request.
            if (grantResults.size >= 2 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionsForSDK32()
            } else {
                showLimitedBlueToothFunctionalityAlert()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // bluetooth activity result
            Navigator.REQUEST_BLUETOOTH -> {
                if (resultCode == RESULT_OK) {
                    viewModel.connect()
                } else {
                    finish()
                }
            }
            // GPS location settings result
            Navigator.REQUEST_GPS_SETTINGS -> {
                // Re-runs the location check whatever resultCode the settings screen returns.
                checkLocationPermission()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
