/*
 * Runs the Bluetooth pairing and measurement screen for one device type and one user profile. The
 * intent carries availableDeviceId for the device type and id for the profile, and createPresenter
 * and createPairingHelper each look up that profile. onCreate hands the pairing helper to the
 * presenter, selects the device and starts the age check. Pairing events arrive through the
 * PairingCallback methods, are logged, and are forwarded to the presenter. The presenter replies
 * through DevicePairingView methods that update the status image, texts, action button label and
 * ripple. Back, the back arrow and closePairing all cancel pairing through the presenter before
 * finishing.
 */
package com.synonor.mytanita.scenes.devicepairing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.interfaces.PairingInterface;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.base.interfaces.PairingCallback;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.AppSettings;
import com.synonor.mytanita.common.helpers.PairingHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.models.Device;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.UserProfile;

public class DevicePairingActivity extends BaseMvpActivity<DevicePairingView, DevicePairingPresenter>
    implements DevicePairingView, PairingCallback {
    /**
     * Request code matched in onActivityResult so that measurement restarts once the user enables
     * Bluetooth.
     */
    private static final int REQUEST_CODE_ENABLE_BLUETOOTH = 13;




    /**
     * View fields are package-private so the binding class can assign them. They are null before
     * binding and after unbind.
     */
    ImageView ivStatus;

    TextView tvStatus;

    TextView tvHint;

    Button btnAction;

    View container;

    View rippleView;



    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_pairing;
    }

  /** =========================================================
   *   Activity
   * ========================================================= */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Values below 1 are rejected, including the -1 default for a missing extra. The early
        // return skips all presenter setup, so the presenter keeps no pairing helper and its
        // cancelPairing calls do nothing.
        int deviceTypeId = getIntent().getIntExtra("availableDeviceId", -1);
        if(deviceTypeId < 1) {
          reportError("Could not find a device");
          return;
        }
      Analytics.getInstance().log("Starting pairing with device: " + deviceTypeId);

      // createPairingHelper returns null when the profile is missing, and startPairing then logs
      // an exception instead of connecting.
      presenter.setPairingHelper(createPairingHelper(AppContainer.getActivityLifecycle()));
      // closed starts out false, so status callbacks are shown and the first cancelPairing takes
      // effect.
      presenter.setClosed(false);
      presenter.selectDevice(deviceTypeId);
      // checkAge must follow selectDevice, because it may call startMeasurement, which connects
      // using the device type and any stored device that selectDevice loaded.
      presenter.checkAge();
    }

    @Override
    protected void onDestroy() {
      // Stops the pairing helper however the screen goes away. The presenter ignores repeated
      // cancels once closed is set.
      presenter.cancelPairing();
        super.onDestroy();
    }

    /**
     * Called from the action button. The presenter picks cancel, retry or continue from its
     * current button state.
     */
    public void onViewClicked()
    {
        presenter.onActionButtonClicked();
    }

    @Override
    public void onBackPressed() {
      goBack();
    }

    public void goBack() {
      presenter.cancelPairing();
      // closePairing calls cancelPairing again, and the presenter ignores that second call.
      closePairing();
    }


    /** =========================================================
    *   PairingCallback
    * ========================================================= */
    @Override
    public void onConnectionStatusChanged(PairingHelper.ConnectionStatus connectionStatus) {
      Log.e("onStatusChange", connectionStatus.name());
        // The presenter ignores this once pairing has been cancelled.
        presenter.onConnectionStatusChanged(connectionStatus);
    }

    @Override
    public void onDisconnected(Device device, PairingHelper.ConnectionStatus connectionStatus) {
      Log.e("onDisconnect", connectionStatus.name());
      Analytics.getInstance().log("Pairing disconnected. Status: " + connectionStatus.name());
        presenter.onDisconnected(device, connectionStatus);
    }


    @Override
    public void onDeviceConnected(Device device) {
      Log.e("onStatusChange", device.getBluetoothAddress());
      Analytics.getInstance().log("Device " + device.getAvailableDeviceId() + " connected.");
        // The presenter inserts the device into storage and keeps it as its current device.
        presenter.onDeviceConnected(device);
    }

    @Override
    public void onMeasurementSaved(Measurement measurement) {
      Log.e("onMeasurementSaved", String.valueOf(measurement.getId()));
      Analytics.getInstance().log("Measurement created");
        // Resets the status view to the pairing image and the non-primary colour before the
        // presenter starts the fade-out.
        updateStatusView(false);
        presenter.onMeasurementSaved(measurement);
    }

    /** =========================================================
     *   DevicePairingView
     * ========================================================= */

    public void updateStatusView(boolean isMeasuring) {
      // true gives the measuring look (hexagon image and primary colour); false restores the
      // pairing image and the other colour.
      ivStatus.setImageResource(isMeasuring ? R.drawable.congratulations_hexagon : R.drawable.pairing);
      tvStatus.setTextColor(ContextCompat.getColor(this, isMeasuring ? R.color.colorPrimary : R.color.chart_gradient_bottom_color));
    }

    public void setRippleVisible(boolean visible) {
        // INVISIBLE keeps the ripple's layout space, so the rest of the screen does not shift.
        rippleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void closePairing() {
        setRippleVisible(false);
        presenter.cancelPairing();
        finish();
    }

    @Override
    public void startMeasurement() {
        setRippleVisible(true);
        presenter.startPairing();
    }

    @Override
    public void showFadeOut(int measurementId) {
        // Fades the whole container from opaque to transparent over 2000 ms with an accelerating
        // curve. FadeOutListener is given this activity and the measurement id.
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(2000);
        fadeOut.setAnimationListener(new FadeOutListener(this, measurementId));
        container.startAnimation(fadeOut);
    }


    @Override
    public void showBluetoothNotReady() {
        setRippleVisible(false);
        // The button label becomes retry, and the system enable dialog is started right after. A
        // RESULT_OK answer restarts measurement through onActivityResult.
        showStatus(getString(R.string.start_measurement_help_body_analyser0), getString(R.string.start_measurement_help_body_analyser_description0), getString(R.string.retry));
        // request bluetooth
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_ENABLE_BLUETOOTH);
    }

    @Override
    public void showPairingState(boolean alreadyPaired, boolean mifflin) {
        // A monitor always gets the monitor pairing hint. Otherwise the text depends on whether
        // the device is already paired. Example: alreadyPaired=true with mifflin=false gives
        // syncing status, a please-wait hint and a cancel button; alreadyPaired=false gives
        // pairing status with the pairing hint.
        showStatus(getString(alreadyPaired ? R.string.pairing_syncing : R.string.pairing_status_pairing),
                getString(mifflin ? R.string.pairing_hint_am_pair : (alreadyPaired ? R.string.results_measurement_please_wait : R.string.pairing_hint_bcm_pair)),
                getString(R.string.alert_dialog_cancel));
    }

    @Override
    public void showMeasuringState() {
        // A null button keeps the previous label, so it still matches whatever button state the
        // presenter last set.
        showStatus(getString(R.string.pairing_status_stepon), getString(R.string.pairing_hint_start_measurement), null);
        updateStatusView(true);
    }

    @Override
    public void showSyncing() {
        showStatus(getString(R.string.pairing_syncing), getString(R.string.results_measurement_please_wait), null);
    }

    @Override
    public void showMeasurementDone() {
        showStatus(getString(R.string.measurement_done), null, null);
    }

    @Override
    public void showInvalidUuid() {
        setRippleVisible(false);
        showStatus(getString(R.string.connection_fail), getString(R.string.invalid_uuid_description), getString(R.string.retry));
    }

    @Override
    public void showWrongDevice() {
        setRippleVisible(false);
        showStatus(getString(R.string.wrong_device), getString(R.string.pairing_error_wrong_device), getString(R.string.alert_dialog_go_back));
    }

    @Override
    public void showConnectionFailed() {
        setRippleVisible(false);
        showStatus(getString(R.string.connection_fail), getString(R.string.connection_fail_description), getString(R.string.retry));
    }

    @Override
    public void showConnected() {
        showStatus(getString(R.string.connected), null, null);
    }

    @Override
    public void showDisconnected() {
        setRippleVisible(false);
        showStatus(getString(R.string.disconnected), getString(R.string.pairing_error_device_disconnected), getString(R.string.retry));
        updateStatusView(false);
    }

    @Override
    public void showAgeRestriction() {
      Analytics.getInstance().log("Weight restriction");
      setRippleVisible(false);
      // 18 is the format argument of the under-age text. The continue label matches the
      // presenter's CONTINUE state.
      showStatus(getString(R.string.age_restriction), getString(R.string.tab_sync_under_18, 18), getString(R.string.alert_dialog_continue));
    }

    @Override
    public void showAgeRestricted() {
      Analytics.getInstance().log("Age restriction");
        setRippleVisible(false);
        // 5 is the format argument of the minimum-age text, matching the presenter's age < 5
        // check.
        showStatus(getString(R.string.age_restriction), getString(R.string.minimum_age_error, 5), getString(R.string.alert_dialog_go_back));
    }

    /** =========================================================
     *   Utils
     * ========================================================= */

    private void showStatus(String status, String hint, String button)
    {
        // A null argument keeps that view's current text, so callers can update only some of the
        // lines.
        if(status != null)  tvStatus.setText(status);
        if(hint != null)  tvHint.setText(hint);
        if(button != null)  btnAction.setText(button);
    }

    /** =========================================================
     *   Mvp
     * ========================================================= */
    @Override
    public DevicePairingPresenter createPresenter(ActivityLifecycle lifeCycle, AppComponent appComponent)
    {
        // A missing profile is reported, but the presenter is still built, with a null profile,
        // which makes checkAge close the screen.
        int id = getIntent().getIntExtra("id", -1);
        UserProfile profile = lifeCycle.findById(UserProfile.class, id);
        if(profile == null) {
            reportError("Could not find a profile with id: " + id);
        }
        DevicePairingPresenter presenter = new DevicePairingPresenter(lifeCycle, appComponent, AppSettings.getInstance());
        presenter.setProfile(profile);
        return presenter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful enable-Bluetooth result restarts measurement. A refusal leaves the
        // retry status on screen.
        if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            startMeasurement();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public PairingInterface createPairingHelper(ActivityLifecycle lifeCycle) {
        // Runs from onCreate after createPresenter and looks the profile up again by the same id
        // extra.
        int id = getIntent().getIntExtra("id", -1);
        UserProfile profile = lifeCycle.findById(UserProfile.class, id);
        if(profile == null) {
            reportError("Could not find a profile with id: " + id);
            return null;
        }
        // The activity is passed twice, alongside the profile, the data store and the pairing
        // config from AppSettings.
        return new PairingHelper(this, profile , lifeCycle.getDataStore() ,this, AppSettings.getInstance().getPairingConfig());
    }
}
