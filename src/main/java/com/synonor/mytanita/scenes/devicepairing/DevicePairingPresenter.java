/*
 * Drives the pairing screen's state. It holds the chosen device type, any stored device for it,
 * the profile, the pairing helper and what the single action button does. The activity calls
 * selectDevice and then checkAge, which either blocks with an age message or starts measurement.
 * startPairing then connects to the stored device or searches for a new one of that type.
 * Connection statuses from the helper are mapped to view messages and a button state, and
 * onActionButtonClicked acts on that state. cancelPairing stops the helper once and sets closed,
 * after which status callbacks are ignored.
 */
package com.synonor.mytanita.scenes.devicepairing;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.base.interfaces.PairingInterface;
import com.synonor.mytanita.base.interfaces.PairingCallback;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.common.enums.DeviceType;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.SettingsStore;
import com.synonor.mytanita.common.helpers.PairingHelper;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.models.Device;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.UserProfile;

public class DevicePairingPresenter  extends AbstractPresenter<DevicePairingView> implements PairingCallback {

    private StaticDevice staticDevice;
    private Device device;
    private PairingInterface pairingHelper;
    private UserProfile profile;
    /**
     * Set once cancelPairing runs. Status handling stops, and further cancels are ignored.
     */
    private boolean closed;
    /**
     * Decides what the action button does. The view sets its labels separately, so each status
     * case sets the state and the message together.
     */
    private ButtonState buttonState;
    private SettingsStore settings;

    public enum ButtonState {
        CANCEL,
        RETRY,
        CONTINUE;
    }

    public DevicePairingPresenter(ActivityLifecycle activity, AppComponent appComponent, SettingsStore settings) {
        super(activity, appComponent);
        this.settings = settings;
        setButtonState(ButtonState.CANCEL);
    }

    private void handleConnectionStatus(PairingHelper.ConnectionStatus connectionStatus) {
        // Checked before reaching the view, so late helper callbacks after a cancel change
        // nothing.
        if(closed) return;
        withView(view -> {
            switch (connectionStatus) {
                case CONNECTING:
                case SCANNING:
                    setButtonState(ButtonState.CANCEL);
                    // device != null means a device of this type is stored, and the view then
                    // shows syncing rather than pairing.
                    view.showPairingState(device != null, isSmartActiveMonitor());
                    break;
                case CONNECTED:
                    view.showConnected();
                    break;
                // A cancelled connection is treated as a disconnect and offers retry.
                case CANCELING_CONNECTION:
                case DISCONNECTED:
                    setButtonState(ButtonState.RETRY);
                    view.showDisconnected();
                    break;
                case FAILED_CONNECTION:
                  setButtonState(ButtonState.RETRY);
                    view.showConnectionFailed();
                    break;
                case MEASURING:
                    view.showMeasuringState();
                    break;
                case SYNCING:
                    view.showSyncing();
                    break;
                case WRONG_DEVICE: // wrong device
                  setButtonState(ButtonState.CANCEL);
                  view.showWrongDevice();
                    break;
                case INVALID_UUID:
                    // The stored record is deleted and forgotten, so unless loadDevice finds
                    // another on retry, startPairing pairs a new device.
                    if(device != null) {
                        dataManager.deleteDevice(device);
                        device = null;
                    }
                  setButtonState(ButtonState.RETRY);
                    view.showInvalidUuid();
                    break;
                case BLUETOOTH_NOT_READY:
                  setButtonState(ButtonState.RETRY);
                    view.showBluetoothNotReady();
                    break;
                // The button state is left as it was. Any status not listed here leaves the view
                // untouched.
                case MEASUREMENT_COMPLETE:
                    view.showMeasurementDone();
            }
        });
    }

    private boolean isSmartActiveMonitor()
    {
        // staticDevice must already be set by selectDevice, otherwise this throws
        // NullPointerException.
        return staticDevice.getDeviceType() == DeviceType.SMART_ACTIVE_MONITOR;
    }

    @Override
    public void onMeasurementSaved(Measurement m) {
      // The profile's weight is updated from the weight entry. Without a profile or a weight entry
      // the update is skipped, but the fade-out still runs.
      if(profile != null) {
        MeasurementEntry entry = m.getEntryByIndicator(StaticIndicator.WEIGHT);
        if(entry != null) {
          profile.setWeight(entry.getValue());
          dataManager.getProfileDao().update(profile);
        }
      }
        withView(view -> view.showFadeOut( m.getId()));
    }

    public void selectDevice(int staticDeviceId) {
      staticDevice = StaticDevice.fromId(staticDeviceId);
        loadDevice();
        // The view gets the state at once, and device != null picks syncing over pairing text.
        withView(view -> view.showPairingState(device != null, isSmartActiveMonitor()));
    }

    public void onActionButtonClicked()
    {
        // buttonState is set by the constructor, so it is not null here.
        switch (buttonState) {
            case CANCEL:
                cancelPairing();
                withView(view -> view.closePairing());
                break;
            case CONTINUE:
              // The confirmation is stored in settings, so checkAge skips the prompt while that
              // setting holds.
              settings.setUnderAgeConfirmed(true);
              // falls through to start the pairing
            case RETRY:
                // Reloading lets a retry use the current stored record, such as one saved by
                // onDeviceConnected.
                loadDevice();
                withView(view -> view.startMeasurement());
                break;
        }
    }

    public void checkAge()
    {
      if(profile != null) {
        int age = profile.getAge();
        // Example: age 4 blocks with CANCEL. Age 12 without prior confirmation shows the prompt
        // with CONTINUE. Age 12 after confirmation, or age 30, starts measuring directly.
        if (age < 5) {
          setButtonState(ButtonState.CANCEL);
          withView(view -> view.showAgeRestricted());
        } else if (!settings.isUnderAgeConfirmed() && age < 18) {
          setButtonState(ButtonState.CONTINUE);
          withView(view -> view.showAgeRestriction());
        } else {
          withView(view -> view.startMeasurement());
        }
      } else {
        // Without a profile the screen is closed.
        withView(view -> view.closePairing());
      }
    }

    public void loadDevice() {
      // When the lookup gives null, startPairing connects a new device of this type.
      device = dataManager.getDeviceDao().findByStaticDevice(staticDevice);
    }

    public void startPairing() {
        // Nothing happens while staticDevice is unset. A missing helper is only logged.
        if(pairingHelper != null) {
            if (staticDevice != null) {
                if (device != null) {
                  pairingHelper.connectDevice(device);
                } else {
                  pairingHelper.connectNewDevice(staticDevice);
                }
            }
        } else {
            Crashlytics.logException(new Exception("Pairing interface is null"));
        }
    }

    public void cancelPairing() {
        // The helper is dropped after stopping, so a later startPairing logs instead of
        // connecting.
        if(!closed && pairingHelper != null) {
            closed = true;
            pairingHelper.stopPairing();
            pairingHelper = null;
        }
    }


    @Override
    public void onDeviceConnected(Device newDevice) {
            // The row id from insertDevice is cast to int and set on the device before it becomes
            // the current device.
            newDevice.setId((int)dataManager.insertDevice(newDevice));
            device = newDevice;
    }


    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setButtonState(ButtonState state) {
        buttonState = state;
    }

    /** =========================================================
     *   PairingCallback
     * ========================================================= */
    @Override
    public void onConnectionStatusChanged(PairingHelper.ConnectionStatus connectionStatus) {
        // Both helper callbacks share this mapping.
        handleConnectionStatus(connectionStatus);
    }

    @Override
    public void onDisconnected(Device currentDevice, PairingHelper.ConnectionStatus connectionStatus) {
        // The disconnected device argument is not used; only the status is mapped.
        handleConnectionStatus(connectionStatus);
    }


    /** =========================================================
     *   Getters, setters
     * ========================================================= */
    public void setProfile(UserProfile profile)
    {
        this.profile = profile;
    }

    public void setPairingHelper(PairingInterface pairingHelper)
    {
        this.pairingHelper = pairingHelper;
    }
}
