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

import jp.co.synonor.comm.ble.A;
import jp.co.synonor.comm.ble.TNTBLEPeripheral;
import jp.co.synonor.comm.ble.s;
import jp.co.synonor.comm.ble.w;
import jp.co.synonor.comm.ble.y;

/**
 * Drives one pairing session through BLE callbacks: connect, check the model, read and write the
 * user slot, save the UUID for a new device, measure, then fetch every stored measurement. Every
 * failure path funnels into disconnect(), which reports the last connectionStatus through
 * onPairingEnded.
 */
public class PairingHelper implements PairingInterface, s.a_2, TNTBLEPeripheral.a_2 {

  private TNTBLEPeripheral peripheral;
  private List<y> measurements;
  private int retryCount;
  private int measurementCount;
  private ConnectionStatus connectionStatus;
  private PairingCallback syncListener;
  private UserProfile userProfile;
  private MeasurementRepository measurementRepository;
  private boolean newDevice;
  private Context context;
  private boolean connected;
  private boolean finished;
  private boolean saveLocally;

  private Handler handler;

  private Device device;
  private StaticDevice staticDevice;
  private s tntManager;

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

    // Callbacks from the manager and the peripheral are posted to this main-looper handler, so the
    // state fields are only touched on the main thread.
    handler = new Handler(context.getMainLooper());
    measurements = new ArrayList<>();
    createTntManager();
  }

  /**
   * Sets connectionStatus on failure so the disconnect() that callers run next reports why the
   * attempt stopped. A manager released by an earlier disconnect() is rebuilt here.
   */
  private boolean isReadyToConnect() {
    if (tntManager == null) {
      createTntManager();
    }

    if (!isBluetoothEnabled(context)) {
      connectionStatus = ConnectionStatus.BLUETOOTH_NOT_READY;
      return false;
    }

    // state 1 means the manager is ready
    if (tntManager.c() != 1) {
      connectionStatus = ConnectionStatus.NOT_READY;
      return false;
    }

    return true;
  }

  /**
   * Safe to call more than once: the peripheral and manager are nulled after release, and their
   * listeners are cleared first so teardown does not call back into this helper. onPairingEnded is
   * still sent on every call, with the current status.
   */
  private void disconnect() {
    if (this.peripheral != null && this.connected) {
      this.connected = false;
      this.peripheral.a(null);
      try {
        logError("Attempting to disconnect peripheral...");
        this.peripheral.e();
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      this.peripheral = null;
    }

    if (tntManager != null) {
      tntManager.a(null);
      try {
        logError("Attempting to cancel tnt manager connection...");
        tntManager.b();
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      tntManager = null;
    }

    if (measurements != null) {
      measurements.clear();
    }

    logError("Device disconnected");
    // connectionStatus must be set before calling disconnect(), because this reports whatever
    // value it holds.
    syncListener.onPairingEnded(device, connectionStatus);
  }

  /**
   * Throws IllegalArgumentException if the stored UUID is malformed; the new-device path catches
   * it and reports INVALID_UUID.
   */
  private UUID getDeviceUuid() {
    return UUID.fromString(device.getUUID());
  }

  private void createTntManager() {
    tntManager = new s(context);
    tntManager.a(this, handler);
  }

  private boolean isSmartActiveMonitor() {
    return staticDevice.getDeviceType() == DeviceType.SMART_ACTIVE_MONITOR;
  }

  /**
   * Smart active monitors and devices not yet known are found by scanning for their type again;
   * known devices reconnect by address and UUID. The count is raised after the attempt, and reset
   * to 0 once a device is found.
   */
  private void retryConnection() {
    Analytics.getInstance().logEvent("Retry connection");

    if (device == null || isSmartActiveMonitor()) {
      connectNewDevice(staticDevice);
    } else {
      connectDevice(device);
    }

    retryCount++;
    logError("Retrying connection...");
  }

  @Override
  public void a(s tntManager, int resultCode) {
    logError("onTNTBLEPeripheralConnectionIgnored: " + resultCode);
    handleError(resultCode);
  }

  @Override
  public void a(s tntManager, String macAddress, int rssi) {
    logError("onTNTBLEPeripheralDeviceDiscovered");
  }

  /**
   * Measurements are pulled one at a time, counting down: with 3 stored, indices 2 and 1 are
   * requested after the first reply, then the list is saved once the count reaches 0. Any reply
   * that is not -1, or that has no data, drops the whole batch.
   */
  @Override
  public void a(TNTBLEPeripheral peripheral, int resultCode, y deviceInfo, int index, int status) {
    if (status == -1 && deviceInfo != null) {
      measurements.add(deviceInfo);

      measurementCount--;
      if (measurementCount > 0) {
        this.peripheral.a(measurementCount);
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
   * Each index is read from the repository before the save, so it is read again for every item.
   * Items the repository rejects (null) are skipped. The callback gets the last non-null result,
   * or whatever the last item returned, which may be null.
   */
  private void saveMeasurements(List<y> measurements) {
    Measurement latestMeasurement = null;

    for (y measurementInfo : measurements) {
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

      // Runs before saveMeasurement, so syncing only applies while the id is still 0, that is, to
      // a record not yet stored locally.
      if (latestMeasurement.getId() == 0 && saveLocally && context != null) {
        GoogleSignInHelper.getInstance().syncMeasurement(context, latestMeasurement);
      }

      long id = measurementRepository.saveMeasurement(latestMeasurement);
      latestMeasurement.setId((int) id);
    }

    // finished is set before disconnect() so that any later disconnect or error callback does not
    // retry or replace MEASUREMENT_COMPLETE with a failure.
    syncListener.onMeasurementCompleted(latestMeasurement);
    connectionStatus = ConnectionStatus.MEASUREMENT_COMPLETE;

    finished = true;
    disconnect();
  }

  @Override
  public void a(TNTBLEPeripheral peripheral, int result) {
    // Only code 6 on a live connection is handled as a request failure; every other non -1 result
    // goes through handleError.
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
  public void a(TNTBLEPeripheral peripheral, A userInfo, int resultCode, int status) {
    if (isSuccess(resultCode, status)) {
      logDebug("  [New userProfile information]");
      logDebug("\tdate: " + userInfo.h());
      logDebug("\tnickname: " + userInfo.n());
      logDebug("\tfugure: " + userInfo.j());
      logDebug("\tarea: " + userInfo.e());
      logDebug("\tdateOfBirth: " + DateFormat.format("yyyy/MM/dd", userInfo.i()));
      logDebug("\tActivity level: " + userInfo.d());
      logDebug("\tBody fat: " + userInfo.f() + " " + userInfo.g());
      logDebug("\tGender: " + userInfo.k());
      logDebug("\tHeight: " + userInfo.l() + " " + userInfo.m());
      logDebug("\tWeight: " + userInfo.w() + " " + userInfo.x());
      logDebug("\tStep distinction level: " + userInfo.o());
      logDebug("\tStride length running: " + userInfo.p() + " " + userInfo.q());
      logDebug("\tStride length walking: " + userInfo.r() + " " + userInfo.s());
      logDebug("\tTare: " + userInfo.t() + " " + userInfo.u());
      logDebug("\tUnit: " + userInfo.v());

      // A new device first gets the app's UUID written, and measuring continues in the UUID-saved
      // callback. A known device starts measuring right away.
      if (newDevice) {
        try {
          peripheral.b(getDeviceUuid());
        } catch (Exception ex) {
          Crashlytics.logException(ex);
          connectionStatus = ConnectionStatus.INVALID_UUID;
          disconnect();
          return;
        }
      } else {
        peripheral.j();
      }

      connectionStatus = ConnectionStatus.MEASURING;
      syncListener.onStatusChanged(connectionStatus);
    } else {
      logError("onUserInformationSaved: " + status);
      handleError(status);
    }
  }

  @Override
  public void a(TNTBLEPeripheral peripheral, int result, int type, int status) {
    // A count of 0 is treated as an error, so a device with nothing stored ends with
    // FAILED_CONNECTION and never reaches the save step.
    if (result > 0 && isSuccess(type, status)) {
      measurementCount = result;
      this.peripheral.a(measurementCount);
    } else {
      logError("onMeasurementCountRetrieved: " + status);
      handleError(status);
    }
  }

  /**
   * Ignored after a completed measurement, so teardown noise cannot overwrite
   * MEASUREMENT_COMPLETE. Code 3 is reported as WRONG_DEVICE and every other code as
   * FAILED_CONNECTION.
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
  public void b(TNTBLEPeripheral peripheral, int result, int status) {
    if (isSuccess(result, status)) {
      connectionStatus = ConnectionStatus.SYNCING;
      syncListener.onStatusChanged(connectionStatus);

      this.peripheral.i();
    } else {
      logError("onMeasurementFinished: " + status);
      handleError(status);
    }
  }

  @Override
  public void b(TNTBLEPeripheral peripheral, int result) {
    logError("onRssiUpdated");
  }

  @Override
  public void b(TNTBLEPeripheral peripheral, int result, int resultCode, int status) {
    if (result == 0 && isSuccess(resultCode, status)) {
      // Smart active monitors skip the measurement step by calling the measurement-finished
      // handler directly with a success pair, which goes straight to the count query.
      if (isSmartActiveMonitor()) {
        b(peripheral, 0, -1);
      } else {
        this.peripheral.j();
      }
    } else {
      logError("onUUIDSaved -> result: " + result);
      handleError(status);
    }
  }

  @Override
  public void b(TNTBLEPeripheral peripheral, A userInfo, int resultCode, int status) {
    if (isSuccess(resultCode, status) && isPeripheralConnected()) {
      measurementRepository.updateUserInformation(staticDevice.getModel(), staticDevice.getDeviceType().getCode(), userInfo, userProfile);
      // The profile order starts at 1, while the device user slot starts at 0: order 1 maps to
      // slot 0.
      this.peripheral.a(userInfo, userProfile.getProfileOrder() - 1);
    } else {
      logError("onUserInformationRetrieved: " + status);
      handleError(status);
    }
  }

  @Override
  public void a(s tntManager, TNTBLEPeripheral peripheral, w deviceInfo) {
    this.retryCount = 0;

    // Checked before the peripheral is adopted, so a mismatched device is never stored or given a
    // listener.
    if (!staticDevice.matches(deviceInfo)) {
      connectionStatus = ConnectionStatus.WRONG_DEVICE;
      disconnect();
      return;
    }

    this.peripheral = peripheral;
    this.peripheral.a(this, handler);

    logDebug("  [StaticDevice]");
    logDebug("\tName: " + this.peripheral.g());
    logDebug("\tAddr: " + this.peripheral.f());
    logDebug("  [DeviceInfo]");
    logDebug("\tBattery Lv: " + deviceInfo.d() + " " + deviceInfo.e());
    logDebug("\tBluetooth Address: " + deviceInfo.f());
    logDebug("\tCountry: " + deviceInfo.g());
    logDebug("\tFirmware Version: " + deviceInfo.h());
    logDebug("\tISMNModel: " + deviceInfo.i());
    logDebug("\tISMNVendor: " + deviceInfo.j());
    logDebug("\tMAX Person Memory: " + deviceInfo.l());
    logDebug("\tMeasure timeout: " + deviceInfo.m() + " " + deviceInfo.n());
    logDebug("\tModel name: " + deviceInfo.o());
    logDebug("\tMYH Serial number: " + deviceInfo.k());
    logDebug("\tSoftware version: " + deviceInfo.p());
    logDebug("\tUnit: " + deviceInfo.r());

    if (!isPeripheralConnected()) {
      connectionStatus = ConnectionStatus.DISCONNECTED;
      disconnect();
      return;
    }

    // A first-time device gets a fixed UUID. That same value is written to the scale later in the
    // new-device path, and is what later reconnects pass back.
    if (device == null) {
      device = new Device();
      device.setAvailableDeviceId(staticDevice.getId());
      device.setUUID("1a02dc75-5ab6-4d80-9175-c0459cf5dc4a");
      device.setBluetoothAddress(peripheral.f());
    }

    // connected must be true before any request, because disconnect() only closes the peripheral
    // while this flag is set.
    connected = true;
    this.peripheral.b(userProfile.getProfileOrder() - 1);

    connectionStatus = ConnectionStatus.CONNECTED;
    syncListener.onDeviceConnected(device);
  }

  private boolean isPeripheralConnected() {
    return peripheral.h() == 2;
  }

  /**
   * An unexpected disconnect before completion is retried up to 5 times (retryCount 0 through 4)
   * before the session is given up.
   */
  @Override
  public void a(s tntManager, TNTBLEPeripheral peripheral, int resultCode) {
    if (!finished) {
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
  public void b(s tntManager, TNTBLEPeripheral peripheral, int resultCode) {
    logError("onTNTBLEPeripheralConnectionFailed: " + resultCode);
    handleError(resultCode);
  }

  @Override
  public void a(TNTBLEPeripheral peripheral, int resultCode, int status) {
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

        if (isSmartActiveMonitor() || ViewUtils.isEmpty(device.getUUID())) {
          newDevice = true;
          tntManager.a(availableDevice.getDeviceType().getCode());
        } else {
          newDevice = false;
          Analytics.getInstance().logEvent("Pair existing device");
          tntManager.a(device.getBluetoothAddress(), getDeviceUuid(), availableDevice.getDeviceType().getCode(), false);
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
      tntManager.a(staticDevice.getDeviceType().getCode());
    } else {
      disconnect();
    }
  }

  @Override
  public void stopPairing() {
    connectionStatus = ConnectionStatus.DISCONNECTED;
    disconnect();
  }

  /**
   * Manager state 0 is first reported as NOT_READY through onPairingEnded, then the stored status
   * moves to READY. Codes not listed keep the previous status, which is still broadcast.
   */
  @Override
  public void a(int resultCode) {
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
   * Despite the parameter names, success means the first argument is 0 and the second is -1.
   * Callers pass (resultCode, status) in that order.
   */
  private boolean isSuccess(int status, int resultCode) {
    boolean result = status == 0 && resultCode == -1;

    if (!result) {
      logError("status: " + status);
      logError("error: " + resultCode);
    }

    return result;
  }

  /**
   * Assumes the device has a Bluetooth adapter; getAdapter() returning null is not handled.
   */
  private boolean isBluetoothEnabled(Context context) {
    final BluetoothManager bluetoothManager =
        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

    BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
    return mBluetoothAdapter.isEnabled();
  }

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
