/*
 * Runs one Bluetooth sync session with a device through the TNT BLE classes and saves what it
 * measured. The session connects by device type for new or UUID-less devices, or by address and
 * UUID for known ones. It then checks the device, reads and writes back the user slot, writes the
 * UUID for new devices and starts a measurement. Finally it fetches the stored measurements one
 * index at a time and saves them through MeasurementRepository. Each step is started from the
 * success callback of the step before, so the order lives in the listener methods. Failures set
 * connectionStatus and end in disconnect(), which reports that status through
 * PairingCallback.onPairingEnded.
 */
package com.synonor.mytanita.common.helpers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.interfaces.pairing.PairingCallback;
import com.synonor.mytanita.interfaces.pairing.PairingInterface;
import com.synonor.mytanita.data.MeasurementRepository;
import com.synonor.mytanita.common.enums.DeviceType;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.models.Device;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jp.co.synonor.comm.ble.TNTUserInformation;
import jp.co.synonor.comm.ble.TNTBLEPeripheral;
import jp.co.synonor.comm.ble.TNTBLEManager;
import jp.co.synonor.comm.ble.TNTDeviceInformation;
import jp.co.synonor.comm.ble.TNTMeasurementInformation;

/**
 * Acts as the PairingInterface entry point and as listener for both the manager, which handles
 * connection and state callbacks, and the peripheral, which handles per-request callbacks.
 */
public class PairingHelper implements PairingInterface, TNTBLEManager.TNTBLEManagerListener, TNTBLEPeripheral.TNTBLEPeripheralListener {

  private TNTBLEPeripheral peripheral;
  private List<TNTMeasurementInformation> measurements;
  /**
   * Reconnect attempts since the last successful connection; it is reset in
   * onTNTBLEPeripheralConnected and limited to 5 in onTNTBLEPeripheralDisconnected.
   */
  private int retryCount;
  /**
   * Index of the next measurement to request; it counts down from the total the device reports to
   * zero.
   */
  private int measurementCount;
  private ConnectionStatus connectionStatus;
  private PairingCallback syncListener;
  private UserProfile userProfile;
  private MeasurementRepository measurementRepository;
  /**
   * True when the connection was made by type instead of by stored UUID; onUserInformationSaved
   * then writes the UUID before measuring.
   */
  private boolean newDevice;
  private Context context;
  /**
   * Set only after the connected callback passes its checks; disconnect() calls
   * peripheral.disconnect() only while this is true.
   */
  private boolean connected;
  /**
   * Set once measurements are saved; after that handleError and the disconnected callback do
   * nothing, so teardown is neither retried nor reported as a failure.
   */
  private boolean finished;
  private boolean saveLocally;

  private Handler handler;

  private Device device;
  private StaticDevice staticDevice;
  private TNTBLEManager tntManager;

  public PairingHelper(Context context, UserProfile userProfile, MeasurementRepository measurementRepository, PairingCallback syncListener, boolean saveLocally) {
    this.context = context;
    this.userProfile = userProfile;
    this.measurementRepository = measurementRepository;
    this.syncListener = syncListener;

    connectionStatus = ConnectionStatus.DISCONNECTED;

    newDevice = false;
    connected = false;
    finished = false;
    this.saveLocally = saveLocally;

    // This handler is bound to the main looper and is passed to both listener registrations.
    handler = new Handler(context.getMainLooper());
    measurements = new ArrayList<>();
    // disconnect() sets the manager to null, and isReadyToConnect() creates a new one before the
    // next connection.
    createTntManager();
  }

  private boolean isReadyToConnect() {
    if (tntManager == null) {
      createTntManager();
    }

    // The failure status set here is what the caller's following disconnect() reports through
    // onPairingEnded.
    if (!isBluetoothEnabled(context)) {
      connectionStatus = ConnectionStatus.BLUETOOTH_NOT_READY;
      return false;
    }

    // state 1 means the manager is ready
    if (tntManager.getState() != 1) {
      connectionStatus = ConnectionStatus.NOT_READY;
      return false;
    }

    return true;
  }

  private void disconnect() {
    if (this.peripheral != null && this.connected) {
      this.connected = false;
      // The listener is removed before disconnecting so that later peripheral callbacks are no
      // longer routed to this helper.
      this.peripheral.setTNTBLEPeripheralListener(null);
      try {
        logError("Attempting to disconnect peripheral...");
        this.peripheral.disconnect();
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      this.peripheral = null;
    }

    if (tntManager != null) {
      tntManager.setTNTBLEManagerListener(null);
      try {
        logError("Attempting to cancel tnt manager connection...");
        tntManager.cancelConnection();
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      // Setting this to null forces a fresh manager, with this helper registered again, on the
      // next connect call.
      tntManager = null;
    }

    if (measurements != null) {
      measurements.clear();
    }

    logError("Device disconnected");
    // Always the last step, reporting whatever connectionStatus the caller assigned beforehand, so
    // every path sets the status before calling disconnect().
    syncListener.onPairingEnded(device, connectionStatus);
  }

  private UUID getDeviceUuid() {
    // UUID.fromString throws IllegalArgumentException on a malformed string; only
    // onUserInformationSaved catches it, mapping it to INVALID_UUID.
    return UUID.fromString(device.getUUID());
  }

  private void createTntManager() {
    tntManager = new TNTBLEManager(context);
    tntManager.setTNTBLEManagerListener(this, handler);
  }

  private boolean isSmartActiveMonitor() {
    return staticDevice.getDeviceType() == DeviceType.SMART_ACTIVE_MONITOR;
  }

  private void retryConnection() {
    Analytics.getInstance().logEvent("Retry connection");

    // Without a stored Device, or for a smart active monitor, the retry scans again by type;
    // otherwise it reconnects by address and UUID.
    if (device == null || isSmartActiveMonitor()) {
      connectNewDevice(staticDevice);
    } else {
      connectDevice(device);
    }

    // The counter is raised after the connect call and is reset to 0 by
    // onTNTBLEPeripheralConnected.
    retryCount++;
    logError("Retrying connection...");
  }

  @Override
  public void onTNTBLEPeripheralConnectionIgnored(TNTBLEManager tntManager, int resultCode) {
    logError("onTNTBLEPeripheralConnectionIgnored: " + resultCode);
    handleError(resultCode);
  }

  @Override
  public void onTNTBLEPeripheralDeviceDiscovered(TNTBLEManager tntManager, String macAddress, int rssi) {
    logError("onTNTBLEPeripheralDeviceDiscovered");
  }

  @Override
  public void onMeasurementInformationRetrieved(TNTBLEPeripheral peripheral, int resultCode, TNTMeasurementInformation deviceInfo, int index, int status) {
    // Success means status -1 with non-null data; anything else fails the whole session.
    if (status == -1 && deviceInfo != null) {
      measurements.add(deviceInfo);

      // Example: a reported count of 3 requests index 3, then 2, then 1; when the counter reaches
      // 0 the three collected items are saved in that order.
      measurementCount--;
      if (measurementCount > 0) {
        this.peripheral.retrieveMeasurementInformation(measurementCount);
      } else {
        saveMeasurements(measurements);
      }
    } else {
      logError("onMeasurementInformationRetrieved: " + resultCode);
      Crashlytics.logException(new Exception("No measurement data"));
      connectionStatus = ConnectionStatus.FAILED_CONNECTION;
      disconnect();
    }
  }

  /**
   * Converts and stores each retrieved measurement, reports the last one, marks the session
   * finished and tears the connection down.
   */
  private void saveMeasurements(List<TNTMeasurementInformation> measurements) {
    Measurement latestMeasurement = null;

    for (TNTMeasurementInformation measurementInfo : measurements) {
      // The index is read again for each measurement, after the previous one has been saved.
      int index = measurementRepository.getMeasurementIndex(userProfile.getId());

      latestMeasurement = measurementRepository.createMeasurement(
          measurementInfo,
          staticDevice,
          userProfile,
          index
      );

      if (latestMeasurement == null) {
        continue;
      }

      // syncMeasurement is called only when saveLocally is set and the created measurement's id is
      // still 0 before saving.
      if (latestMeasurement.getId() == 0 && saveLocally && context != null) {
        GoogleSignInHelper.getInstance().syncMeasurement(context, latestMeasurement);
      }

      long id = measurementRepository.saveMeasurement(latestMeasurement);
      // The long id returned by saveMeasurement is narrowed to int.
      latestMeasurement.setId((int) id);
    }

    // The listener receives the result of the final createMeasurement call, which is null if that
    // call returned null.
    syncListener.onMeasurementCompleted(latestMeasurement);
    connectionStatus = ConnectionStatus.MEASUREMENT_COMPLETE;

    // finished is set before disconnect() so that the disconnection callbacks are ignored rather
    // than retried.
    finished = true;
    disconnect();
  }

  @Override
  public void onRequestFailed(TNTBLEPeripheral peripheral, int result) {
    // A result of -1 is ignored. Code 6 while connected fails the session directly, without the
    // finished check or the exception log in handleError.
    if (result != -1) {
      if (result == 6 && connected) {
        logError("onRequestFailed");
        connectionStatus = ConnectionStatus.FAILED_CONNECTION;
        disconnect();
        return;
      }

      handleError(result);
    }
  }

  @Override
  public void onUserInformationSaved(TNTBLEPeripheral peripheral, TNTUserInformation userInfo, int resultCode, int status) {
    if (isSuccess(resultCode, status)) {
      logDebug("  [New userProfile information]");
      logDebug("\tdate: " + userInfo.getDate());
      logDebug("\tnickname: " + userInfo.getNickname());
      logDebug("\tfugure: " + userInfo.getFigure());
      logDebug("\tarea: " + userInfo.getArea());
      logDebug("\tdateOfBirth: " + DateFormat.format("yyyy/MM/dd", userInfo.getDateOfBirth()));
      logDebug("\tActivity level: " + userInfo.getActivityLevel());
      logDebug("\tBody fat: " + userInfo.getBodyFat() + " " + userInfo.getBodyFatUnit());
      logDebug("\tGender: " + userInfo.getGender());
      logDebug("\tHeight: " + userInfo.getHeight() + " " + userInfo.getHeightUnit());
      logDebug("\tWeight: " + userInfo.getWeight() + " " + userInfo.getWeightUnit());
      logDebug("\tStep distinction level: " + userInfo.getStepsDistinctionLevel());
      logDebug("\tStride length running: " + userInfo.getStrideLengthRunning() + " " + userInfo.getStrideLengthRunningUnit());
      logDebug("\tStride length walking: " + userInfo.getStrideLengthWalking() + " " + userInfo.getStrideLengthWalkingUnit());
      logDebug("\tTare: " + userInfo.getTare() + " " + userInfo.getTareUnit());
      logDebug("\tUnit: " + userInfo.getUnit());

      // New devices get their UUID written first and continue in onUUIDSaved; known devices start
      // measuring immediately.
      if (newDevice) {
        try {
          peripheral.saveUUID(getDeviceUuid());
        } catch (Exception ex) {
          Crashlytics.logException(ex);
          connectionStatus = ConnectionStatus.INVALID_UUID;
          disconnect();
          return;
        }
      } else {
        peripheral.startMeasurement();
      }

      connectionStatus = ConnectionStatus.MEASURING;
      syncListener.onStatusChanged(connectionStatus);
    } else {
      logError("onUserInformationSaved: " + status);
      handleError(status);
    }
  }

  @Override
  public void onMeasurementCountRetrieved(TNTBLEPeripheral peripheral, int result, int type, int status) {
    // The result is the stored measurement count, so a count of 0 is handled as an error.
    if (result > 0 && isSuccess(type, status)) {
      measurementCount = result;
      this.peripheral.retrieveMeasurementInformation(measurementCount);
    } else {
      logError("onMeasurementCountRetrieved: " + status);
      handleError(status);
    }
  }

  /**
   * After finished is set, errors are ignored. Code 3 maps to WRONG_DEVICE and any other code to
   * FAILED_CONNECTION; both end the session.
   */
  private void handleError(int resultCode) {
    if (!finished) {
      Crashlytics.logException(new Exception("TNT error: " + resultCode));

      if (resultCode != 3) {
        connectionStatus = ConnectionStatus.FAILED_CONNECTION;
      } else {
        connectionStatus = ConnectionStatus.WRONG_DEVICE;
      }

      disconnect();
    }
  }

  @Override
  public void onMeasurementFinished(TNTBLEPeripheral peripheral, int result, int status) {
    if (isSuccess(result, status)) {
      connectionStatus = ConnectionStatus.SYNCING;
      syncListener.onStatusChanged(connectionStatus);

      // Continues in onMeasurementCountRetrieved.
      this.peripheral.retrieveMeasurementCount();
    } else {
      logError("onMeasurementFinished: " + status);
      handleError(status);
    }
  }

  @Override
  public void onRssiUpdated(TNTBLEPeripheral peripheral, int result) {
    logError("onRssiUpdated");
  }

  @Override
  public void onUUIDSaved(TNTBLEPeripheral peripheral, int result, int resultCode, int status) {
    if (result == 0 && isSuccess(resultCode, status)) {
      if (isSmartActiveMonitor()) {
        // Smart active monitors skip startMeasurement. Passing 0 and -1 satisfies isSuccess, so
        // the flow goes straight to syncing.
        onMeasurementFinished(peripheral, 0, -1);
      } else {
        this.peripheral.startMeasurement();
      }
    } else {
      logError("onUUIDSaved -> result: " + result);
      handleError(status);
    }
  }

  @Override
  public void onUserInformationRetrieved(TNTBLEPeripheral peripheral, TNTUserInformation userInfo, int resultCode, int status) {
    if (isSuccess(resultCode, status) && isPeripheralConnected()) {
      // The repository is updated from the device's user slot before the slot is written back.
      // Slot = profile order − 1, so profile order 1 uses slot 0.
      measurementRepository.updateUserInformation(staticDevice.getModel(), staticDevice.getDeviceType().getCode(), userInfo, userProfile);
      this.peripheral.saveUserInformation(userInfo, userProfile.getProfileOrder() - 1);
    } else {
      logError("onUserInformationRetrieved: " + status);
      handleError(status);
    }
  }

  @Override
  public void onTNTBLEPeripheralConnected(TNTBLEManager tntManager, TNTBLEPeripheral peripheral, TNTDeviceInformation deviceInfo) {
    this.retryCount = 0;

    // A device that doesn't match the selected StaticDevice is dropped before its listener is set,
    // so none of its callbacks reach this helper.
    if (!staticDevice.matches(deviceInfo)) {
      connectionStatus = ConnectionStatus.WRONG_DEVICE;
      disconnect();
      return;
    }

    this.peripheral = peripheral;
    this.peripheral.setTNTBLEPeripheralListener(this, handler);

    logDebug("  [StaticDevice]");
    logDebug("\tName: " + this.peripheral.getName());
    logDebug("\tAddr: " + this.peripheral.getAddress());
    logDebug("  [DeviceInfo]");
    logDebug("\tBattery Lv: " + deviceInfo.getBatteryLevel() + " " + deviceInfo.getBatteryLevelUnit());
    logDebug("\tBluetooth Address: " + deviceInfo.getBluetoothAddress());
    logDebug("\tCountry: " + deviceInfo.getCountry());
    logDebug("\tFirmware Version: " + deviceInfo.getFirmwareVersion());
    logDebug("\tISMNModel: " + deviceInfo.getISMNModel());
    logDebug("\tISMNVendor: " + deviceInfo.getISMNVendor());
    logDebug("\tMAX Person Memory: " + deviceInfo.getMaxPersonMemory());
    logDebug("\tMeasure timeout: " + deviceInfo.getMeasurementTimeout() + " " + deviceInfo.getMeasurementTimeoutUnit());
    logDebug("\tModel name: " + deviceInfo.getModelName());
    logDebug("\tMYH Serial number: " + deviceInfo.getMYHSerialNumber());
    logDebug("\tSoftware version: " + deviceInfo.getSoftwareVersion());
    logDebug("\tUnit: " + deviceInfo.getUnit());

    // isPeripheralConnected() reads this.peripheral, so the check must come after the assignment
    // above.
    if (!isPeripheralConnected()) {
      connectionStatus = ConnectionStatus.DISCONNECTED;
      disconnect();
      return;
    }

    // A first-time device, or one with no stored UUID, gets a fixed UUID. That same value is
    // written to the scale later in the
    // new-device path, and is what later reconnects pass back.
    if (device == null) {
      device = new Device();
      device.setAvailableDeviceId(staticDevice.getId());
      device.setUUID("1a02dc75-5ab6-4d80-9175-c0459cf5dc4a");
      device.setBluetoothAddress(peripheral.getAddress());
    } else if (ViewUtils.isEmpty(device.getUUID())) {
      device.setUUID("1a02dc75-5ab6-4d80-9175-c0459cf5dc4a");
    }

    // connected is set only here, after every check has passed, so disconnect() then also calls
    // peripheral.disconnect().
    connected = true;
    this.peripheral.retrieveUserInformation(userProfile.getProfileOrder() - 1);

    connectionStatus = ConnectionStatus.CONNECTED;
    syncListener.onDeviceConnected(device);
  }

  private boolean isPeripheralConnected() {
    // Requires this.peripheral to be non-null; state 2 is the only state accepted as connected.
    return peripheral.getState() == 2;
  }

  @Override
  public void onTNTBLEPeripheralDisconnected(TNTBLEManager tntManager, TNTBLEPeripheral peripheral, int resultCode) {
    if (!finished) {
      // Up to 5 reconnects are attempted, after which the session ends as DISCONNECTED.
      if (retryCount < 5) {
        retryConnection();
      } else {
        logError("onTNTBLEPeripheralDisconnected: " + resultCode);
        connectionStatus = ConnectionStatus.DISCONNECTED;
        disconnect();
      }
    }
  }

  @Override
  public void onTNTBLEPeripheralConnectionFailed(TNTBLEManager tntManager, TNTBLEPeripheral peripheral, int resultCode) {
    logError("onTNTBLEPeripheralConnectionFailed: " + resultCode);
    handleError(resultCode);
  }

  @Override
  public void onDisconnectionRequested(TNTBLEPeripheral peripheral, int resultCode, int status) {
    logError("onDisconnectionRequested");
    connectionStatus = ConnectionStatus.DISCONNECTED;
    disconnect();
  }

  @Override
  public void connectDevice(Device device) {
    if (isReadyToConnect()) {
      StaticDevice availableDevice = device.getAvailableDevice();

      if (availableDevice != null) {
        this.device = device;
        this.staticDevice = availableDevice;

        // Smart active monitors and devices without a stored UUID are always handled as new and
        // connected by type code.
        if (isSmartActiveMonitor() || ViewUtils.isEmpty(device.getUUID())) {
          newDevice = true;
          tntManager.connect(availableDevice.getDeviceType().getCode());
        } else {
          newDevice = false;
          Analytics.getInstance().logEvent("Pair existing device");
          // The final argument false is passed unchanged to the manager.
          tntManager.connect(device.getBluetoothAddress(), getDeviceUuid(), availableDevice.getDeviceType().getCode(), false);
        }
      } else {
        connectionStatus = ConnectionStatus.CANCELING_CONNECTION;
        disconnect();
      }
    } else {
      disconnect();
    }
  }

  @Override
  public void connectNewDevice(StaticDevice staticDevice) {
    if (isReadyToConnect()) {
      this.staticDevice = staticDevice;

      newDevice = true;
      Analytics.getInstance().logEvent("Pair new device");
      tntManager.connect(staticDevice.getDeviceType().getCode());
    } else {
      disconnect();
    }
  }

  @Override
  public void stopPairing() {
    connectionStatus = ConnectionStatus.DISCONNECTED;
    disconnect();
  }

  @Override
  public void onTNTBLEManagerStateUpdated(int resultCode) {
    // Code 0 reports the end of the session as NOT_READY and then resets the status to READY.
    // Codes not listed leave the status unchanged.
    switch (resultCode) {
      case 0:
        connectionStatus = ConnectionStatus.NOT_READY;
        syncListener.onPairingEnded(device, connectionStatus);
        connectionStatus = ConnectionStatus.READY;
        break;
      case 1:
        connectionStatus = ConnectionStatus.READY;
        break;
      case 2:
        connectionStatus = ConnectionStatus.CONNECTING;
        break;
      case 3:
        connectionStatus = ConnectionStatus.CANCELING_CONNECTION;
        break;
      case 4:
        connectionStatus = ConnectionStatus.SCANNING;
        break;
    }

    // Runs for every code, including unlisted ones, and reports the possibly unchanged status.
    syncListener.onStatusChanged(connectionStatus);
  }

  private synchronized void logDebug(String s) {
    Log.d("PairingHelper", s);
  }

  private synchronized void logError(String s) {
    Log.e("PairingHelper", s);
    Crashlytics.log(s);
  }

  /**
   * Returns true only when the first argument is 0 and the second is -1; callers pass the result
   * code first and the status second. Failures are logged.
   */
  private boolean isSuccess(int status, int resultCode) {
    boolean result = status == 0 && resultCode == -1;

    if (!result) {
      logError("status: " + status);
      logError("error: " + resultCode);
    }

    return result;
  }

  private boolean isBluetoothEnabled(Context context) {
    final BluetoothManager bluetoothManager =
        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

    BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
    return mBluetoothAdapter.isEnabled();
  }

  /**
   * Values passed to PairingCallback through onStatusChanged and onPairingEnded.
   */
  public enum ConnectionStatus {
    BLUETOOTH_NOT_READY,
    NOT_READY,
    WRONG_DEVICE,
    INVALID_UUID,
    FAILED_CONNECTION,
    READY,
    CONNECTING,
    CANCELING_CONNECTION,
    SCANNING,
    MEASURING,
    SYNCING,
    DISCONNECTED,
    CONNECTED,
    MEASUREMENT_COMPLETE
  }
}
