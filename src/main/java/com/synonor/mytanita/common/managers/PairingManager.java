/*
 * Runs one Bluetooth session with a scale or monitor: it checks the radio, connects through
 * TNTBLEManager, writes the user's profile to the device, starts a measurement, reads back the
 * stored records and saves the newest as a Measurement. Each step is started from the callback of
 * the one before, and both TNT listeners are registered with one main-looper Handler. The
 * connectionStatus field carries the outcome: paths that end a session set it first, then call
 * disconnect. disconnect tears down the peripheral and the manager and reports that status to the
 * weakly held PairingListener. A new manager is built on the next connect.
 */
package com.synonor.mytanita.common.managers;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synonor.mytanita.common.enums.DeviceType;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.listeners.PairingInterface;
import com.synonor.mytanita.common.listeners.PairingListener;
import com.synonor.mytanita.data.PrefsStorage;
import com.synonor.mytanita.model.domain.Measurement;
import com.synonor.mytanita.model.persistance.DeviceDB;
import com.synonor.mytanita.model.persistance.UserProfileDB;
import com.synonor.mytanita.repository.MeasurementRepository;
import com.synonor.mytanita.util.ValueGenerator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jp.co.synonor.comm.ble.TNTBLEManager;
import jp.co.synonor.comm.ble.TNTBLEPeripheral;
import jp.co.synonor.comm.ble.TNTDeviceInformation;
import jp.co.synonor.comm.ble.TNTMeasurementInformation;
import jp.co.synonor.comm.ble.TNTUserInformation;

import timber.log.Timber;

import static com.synonor.mytanita.common.managers.PairingManager.ConnectionStatus.*;

/**
 * One instance acts as both the manager and the peripheral listener, so it holds a single session
 * at a time; connect and connectAny reuse the same fields.
 */
public class PairingManager implements PairingInterface, TNTBLEManager.TNTBLEManagerListener,
        TNTBLEPeripheral.TNTBLEPeripheralListener {

    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * disconnect sets this to null and canConnect rebuilds it through initManager, so each session
     * after a teardown gets a new manager and listener registration.
     */
    private TNTBLEManager tntManager;
    /**
     * Assigned only after the connected device passes its model check; cleared in disconnect.
     */
    private TNTBLEPeripheral peripheral;
    /**
     * Model being sought; its device type supplies the TNT device ID and decides whether the Smart
     * Active Monitor path is taken.
     */
    private StaticDevice deviceModel;
    /**
     * Stays null on the connectAny path until onTNTBLEPeripheralConnected builds one from the
     * model; once it is set, a retry for a non-monitor reconnects to it by address.
     */
    private DeviceDB device;
    private MeasurementRepository measurementRepository;
    private UserProfileDB userProfile;
    /**
     * Held weakly, so the listener may be collected; each notification checks get() for null
     * first.
     */
    private WeakReference<PairingListener> pairingListener;
    /**
     * Number of the next record to fetch; it starts at the device's count and counts down to 1.
     */
    private int currentMeasurementIndex;
    private List<TNTMeasurementInformation> measurementInformationList;
    /**
     * Becomes true only after every check in onTNTBLEPeripheralConnected has passed; it gates
     * peripheral teardown in disconnect and the error-6 branch of onRequestFailed.
     */
    private boolean peripheralConnected;
    /**
     * Once true, later disconnection callbacks no longer retry and handleTntError does nothing;
     * connect and connectAny reset it.
     */
    private boolean measurementFinished;
    /**
     * When true, the UUID from getUuid is written to the device after the user information is
     * saved and before measuring starts.
     */
    private boolean freshConnection;
    private ConnectionStatus connectionStatus;

    // One Handler so there is no concurrent issue on each callback
    private Handler handler;
    /**
     * Retries since the last successful connection; onTNTBLEPeripheralConnected resets it and
     * MAX_TRIES caps it.
     */
    private int tries;
    private static final int MAX_TRIES = 5;

    private static final String TAG = "PairingHelper";

    // TNT manager states
    private static final int TNT_STATE_NOT_READY = 0;
    /**
     * These values are compared with TNTBLEManager.getState() and with the state passed to
     * onTNTBLEManagerStateUpdated.
     */
    private static final int TNT_STATE_READY = 1;
    private static final int TNT_STATE_CONNECTING = 2;
    private static final int TNT_STATE_CANCELING_CONNECTION = 3;
    private static final int TNT_STATE_SCANNING = 4;

    /**
     * Compared with TNTBLEPeripheral.getState() in verifyPeripheralReady;
     * ERROR_NOT_SUPPORTED_PRODUCT is the code that handleTntError maps to WRONG_DEVICE.
     */
    private static final int PERIPHERAL_STATE_CONNECTED = 2;
    private static final int ERROR_NOT_SUPPORTED_PRODUCT = 3;

    private PrefsStorage prefsStorage;
    private GoogleFitManager googleFitManager;

    /**
     * Builds the manager at once, so manager state callbacks can arrive before connect is called.
     */
    public PairingManager(Context context, UserProfileDB userProfile,
                          MeasurementRepository measurementRepository,
                          PairingListener pairingListener, PrefsStorage prefsStorage,
                          GoogleFitManager googleFitManager) {
        this.context = context;
        this.userProfile = userProfile;
        this.measurementRepository = measurementRepository;
        this.pairingListener = new WeakReference<>(pairingListener);
        connectionStatus = DISCONNECTED;
        freshConnection = false;
        peripheralConnected = false;
        measurementFinished = false;
        this.prefsStorage = prefsStorage;
        // Passed with each listener registration, so TNT callbacks are delivered through the main
        // looper.
        handler = new Handler(context.getMainLooper());
        measurementInformationList = new ArrayList<>();
        this.googleFitManager = googleFitManager;
        // Must come after handler is assigned, because initManager registers the listener with it.
        initManager();
    }

    private void initManager() {
        tntManager = new TNTBLEManager(context);
        tntManager.setTNTBLEManagerListener(this, handler);
    }

    /**
     * Requires deviceModel to be set; connect and connectAny set it before starting a connection.
     */
    private boolean isSmartActiveMonitor() {
        return deviceModel.getDeviceType() == DeviceType.SMART_ACTIVE_MONITOR;
    }

    private UUID getUuid() {
        // A device stored without a UUID is paired afresh and gets the UUID that a new device gets.
        return UUID.fromString(device.getUuid().isEmpty() ? "1a02dc75-5ab6-4d80-9175-c0459cf5dc4a" : device.getUuid());
    }

    /**
     * A Smart Active Monitor, or a device with no stored UUID, is found by device type alone and
     * marked fresh so that a UUID gets written; any other device is reached by its saved address
     * and UUID.
     */
    @Override
    public void connect(DeviceDB device) {
        if (canConnect()) {
            StaticDevice deviceModel = device.getStaticDeviceById();
            if (deviceModel != null) {
                this.device = device;
                this.deviceModel = deviceModel;
                measurementFinished = false;

                if (isSmartActiveMonitor() || device.getUuid().isEmpty()) {
                    freshConnection = true;
                    tntManager.connect(deviceModel.getDeviceType().getTNTDeviceId());
                } else {
                    freshConnection = false;
                    tntManager.connect(device.getBluetoothAddress(), getUuid(),
                            deviceModel.getDeviceType().getTNTDeviceId(), false);
                }
            } else {
                // A device whose model cannot be resolved ends the attempt, and disconnect reports
                // CANCELING_CONNECTION.
                connectionStatus = CANCELING_CONNECTION;
                disconnect();
            }
        } else {
            // canConnect has already stored the reason, such as BLUETOOTH_NOT_READY, and
            // disconnect reports it.
            disconnect();
        }
    }

    /**
     * device is not cleared here, so a device left over from an earlier session is reused in
     * onTNTBLEPeripheralConnected and only its address is updated.
     */
    @Override
    public void connectAny(StaticDevice deviceModel) {
        if (canConnect()) {
            this.deviceModel = deviceModel;
            measurementFinished = false;
            freshConnection = true;
            tntManager.connect(deviceModel.getDeviceType().getTNTDeviceId());
        } else {
            disconnect();
        }
    }

    /**
     * Takes the same route as the first attempt unless device has been set since then; after a
     * connectAny session has connected once, device is non-null, so a retry for a non-monitor goes
     * through connect(device) by address.
     */
    private void retryConnection() {
        if (device != null && !isSmartActiveMonitor()) {
            connect(device);
        } else {
            connectAny(deviceModel);
        }
        // Counted after the attempt has started; with MAX_TRIES at 5, the sixth disconnect without
        // a successful connection in between gives up.
        tries++;
        logError("Retrying connection...");
    }

    @Override
    public void cancelConnection() {
        // Sets DISCONNECTED first so that onDisconnect reports it instead of whatever status was
        // last set.
        connectionStatus = DISCONNECTED;
        disconnect();
    }

    /**
     * Tears down in a fixed order: the peripheral, then the manager, then the buffered records,
     * then the listener is told. Each TNT listener is set to null before its teardown call.
     * Exceptions from the library are only logged, so the remaining steps still run.
     */
    private void disconnect() {
        if (peripheral != null && peripheralConnected) {
            peripheralConnected = false;
            peripheral.setTNTBLEPeripheralListener(null);
            try {
                logError("Attempting to disconnect peripheral...");
                peripheral.disconnect();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
            }
            peripheral = null;
        }

        if (tntManager != null) {
            tntManager.setTNTBLEManagerListener(null);
            try {
                logError("Attempting to cancel tnt manager connection...");
                tntManager.cancelConnection();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
            }
            // Set to null so that the next canConnect builds a new manager through initManager.
            tntManager = null;
        }

        if (measurementInformationList != null) {
            measurementInformationList.clear();
        }
        logError("Device disconnected");
        // Also reached when no connection was ever made, so device can still be null here on a
        // connectAny session.
        if (pairingListener.get() != null) {
            pairingListener.get().onDisconnect(device, connectionStatus);
        }
    }

    /**
     * Checks Bluetooth, then location (only on Android 9 and above), then manager readiness. The
     * first check that fails sets connectionStatus, which the caller's disconnect then reports.
     */
    private boolean canConnect() {
        if (tntManager == null) {
            // Recreates the manager after an earlier disconnect set it to null.
            initManager();
        }

        if (!verifyBluetoothConnection(context)) {
            connectionStatus = BLUETOOTH_NOT_READY;
            return false;
        } else if (!isGPSEnabled(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            connectionStatus = GPS_NOT_ENABLED;
            return false;
        } else if (tntManager.getState() != TNT_STATE_READY) {
            connectionStatus = NOT_READY;
            return false;
        }
        return true;
    }

    //---- Tnt BLE Manager callbacks ----//

    @Override
    public void onTNTBLEManagerStateUpdated(int state) {
        // Maps the manager state to a ConnectionStatus and always reports it through
        // onStatusChange; an unknown state leaves the previous status unchanged and still reports
        // it.
        switch (state) {
            case TNT_STATE_NOT_READY:
                // NOT_READY is sent as a disconnect first, then the status becomes READY, so
                // onStatusChange below receives READY.
                connectionStatus = NOT_READY;
                if (pairingListener.get() != null) {
                    pairingListener.get().onDisconnect(device, connectionStatus);
                }
                connectionStatus = READY;
                break;
            case TNT_STATE_READY:
                connectionStatus = READY;
                break;
            case TNT_STATE_CANCELING_CONNECTION:
                connectionStatus = CANCELING_CONNECTION;
                break;
            case TNT_STATE_CONNECTING:
                connectionStatus = CONNECTING;
                break;
            case TNT_STATE_SCANNING:
                connectionStatus = SCANNING;
                break;

            default:
                break;
        }
        if (pairingListener.get() != null) {
            pairingListener.get().onStatusChange(connectionStatus);
        }
    }

    @Override
    public void onTNTBLEPeripheralConnected(TNTBLEManager tntbleManager, TNTBLEPeripheral tntblePeripheral,
                                            TNTDeviceInformation tntDeviceInformation) {

        // A connection has succeeded, so the retry count starts over.
        tries = 0;
        // Checked before the new peripheral is adopted, so on a mismatch WRONG_DEVICE is reported
        // and tntblePeripheral is never stored in peripheral.
        if (!deviceModel.compareWithExternalDevice(tntDeviceInformation)) {
            connectionStatus = WRONG_DEVICE;
            disconnect();
            return;
        }
        peripheral = tntblePeripheral;
        tntblePeripheral.setTNTBLEPeripheralListener(this, handler);

        log("  [StaticDevice]");
        log("\tName: " + peripheral.getName());
        log("\tAddr: " + peripheral.getAddress());
        log("  [DeviceInfo]");
        log("\tBattery Lv: " + tntDeviceInformation.getBatteryLevel() + " " + tntDeviceInformation.getBatteryLevelUnit());
        log("\tBluetooth Address: " + tntDeviceInformation.getBluetoothAddress());
        log("\tCountry: " + tntDeviceInformation.getCountry());
        log("\tFirmware Version: " + tntDeviceInformation.getFirmwareVersion());
        log("\tISMNModel: " + tntDeviceInformation.getISMNModel());
        log("\tISMNVendor: " + tntDeviceInformation.getISMNVendor());
        log("\tMAX Person Memory: " + tntDeviceInformation.getMaxPersonMemory());
        log("\tMeasure timeout: " + tntDeviceInformation.getMeasurementTimeout() + " " + tntDeviceInformation.getMeasurementTimeoutUnit());
        log("\tModel name: " + tntDeviceInformation.getModelName());
        log("\tMYH Serial number: " + tntDeviceInformation.getMYHSerialNumber());
        log("\tSoftware version: " + tntDeviceInformation.getSoftwareVersion());
        log("\tUnit: " + tntDeviceInformation.getUnit());

        // Reads the state of the peripheral just assigned, so this check must follow the
        // assignment above.
        if (!verifyPeripheralReady()) {
            connectionStatus = DISCONNECTED;
            disconnect();
            return;
        }

        String deviceName = context != null ? context.getString(deviceModel.getDeviceNameRes()) : "";
        // Null on the connectAny path: a new DeviceDB is built from the model, with the UUID
        // literal that getUuid falls back to and a value from ValueGenerator.generateUUID.
        if (device == null) {
            device = new DeviceDB(
                    deviceModel.getId(),
                    deviceName,
                    false,
                    System.currentTimeMillis(),
                    "1a02dc75-5ab6-4d80-9175-c0459cf5dc4a",
                    ValueGenerator.generateUUID(),
                    0,
                    false,
                    false

            );
            device.setBluetoothAddress(peripheral.getAddress());
        } else {
            device.setBluetoothAddress(peripheral.getAddress());
        }

        // Set only here, after every check has passed, so a setup that is cut short never marks
        // the peripheral connected.
        peripheralConnected = true;
        // The slot is profileNumber - 1, so profile 2 uses slot 1; onUserInformationRetrieved
        // writes back to that same slot and carries the session on.
        peripheral.retrieveUserInformation(userProfile.getProfileNumber() - 1);
        connectionStatus = CONNECTED;
        if (pairingListener.get() != null) {
            pairingListener.get().onConnect(device);
        }
    }

    @Override
    public void onTNTBLEPeripheralDisconnected(TNTBLEManager tntbleManager, TNTBLEPeripheral tntblePeripheral,
                                               int error) {
        // Once the measurement is finished, the device dropping the link is expected and ignored;
        // before that, up to MAX_TRIES reconnects are tried.
        if (!measurementFinished) {
            if (tries < MAX_TRIES) {
                retryConnection();
            } else {
                logError("onTNTBLEPeripheralDisconnected: " + error);
                connectionStatus = DISCONNECTED;
                disconnect();
            }
        }
    }

    @Override
    public void onTNTBLEPeripheralConnectionFailed(TNTBLEManager tntbleManager, TNTBLEPeripheral tntblePeripheral,
                                                   int error) {
        logError("onTNTBLEPeripheralConnectionFailed: " + error);
        // Failed or ignored connection requests end the session through handleTntError.
        handleTntError(error);
    }

    @Override
    public void onTNTBLEPeripheralConnectionIgnored(TNTBLEManager tntbleManager, int error) {
        logError("onTNTBLEPeripheralConnectionIgnored: " + error);
        handleTntError(error);
    }

    @Override
    public void onTNTBLEPeripheralDeviceDiscovered(TNTBLEManager tntbleManager, String bleAddress, int error) {
        // Only logged; discovery results are not used to choose a device.
        logError("onTNTBLEPeripheralDeviceDiscovered");
    }

    @Override
    public void onTNTBLEPeripheralDiscoverIgnored(TNTBLEManager tntbleManager, int error) {
        logError("onTNTBLEPeripheralDiscoverIgnored: " + error);
        handleTntError(error);
    }

    //---- Tnt BLE Peripheral callbacks ----//

    @Override
    public void onDisconnectionRequested(TNTBLEPeripheral tntblePeripheral, int status, int error) {
        logError("onDisconnectionRequested");
        connectionStatus = DISCONNECTED;
        disconnect();
    }

    @Override
    public void onUUIDSaved(TNTBLEPeripheral peripheral, int defaltSaveFlag, int status, int error) {
        // Goes on only when the flag is 0 and the write succeeded. A Smart Active Monitor skips
        // startMeasurement and moves straight to reading records by calling onMeasurementFinished
        // with status 0 and error -1. The parameter peripheral hides the field, so the else branch
        // uses this.peripheral.
        if (defaltSaveFlag == 0 && checkStatus(status, error)) {
            if (isSmartActiveMonitor()) {
                onMeasurementFinished(peripheral, 0, -1);
            } else {
                this.peripheral.startMeasurement();
            }
        } else {
            logError("onUUIDSaved -> result: " + defaltSaveFlag);
            handleTntError(error);
        }
    }

    @Override
    public void onUserInformationRetrieved(TNTBLEPeripheral tntblePeripheral, TNTUserInformation tntUserInformation,
                                           int status, int error) {
        // Requires the peripheral to still be connected; the repository merges the profile into
        // the device's user record for the model's device type and imperial support, and the
        // result is written back to the same slot.
        if (checkStatus(status, error) && verifyPeripheralReady()) {
            TNTUserInformation tntUserInfo = measurementRepository.populateUserInformation(
                    this.deviceModel.getImperialSupport(),
                    this.deviceModel.getDeviceType().getTNTDeviceId(),
                    tntUserInformation,
                    userProfile
            );
            peripheral.saveUserInformation(tntUserInfo, userProfile.getProfileNumber() - 1);
        } else {
            logError("onUserInformationRetrieved: " + error);
            handleTntError(error);
        }
    }

    @Override
    public void onUserInformationSaved(TNTBLEPeripheral tntblePeripheral, TNTUserInformation tntUserInformation,
                                       int status, int error) {

        if (checkStatus(status, error)) {

            log("  [New userProfile information]");
            log("\tdate: " + tntUserInformation.getDate());
            log("\tnickname: " + tntUserInformation.getNickname());
            log("\tfugure: " + tntUserInformation.getFigure());
            log("\tarea: " + tntUserInformation.getArea());
            log("\tdateOfBirth: " + DateFormat.format("yyyy/MM/dd", tntUserInformation.getDateOfBirth()));
            log("\tActivity level: " + tntUserInformation.getActivityLevel());
            log("\tBody fat: " + tntUserInformation.getBodyFat() + " " + tntUserInformation.getBodyFatUnit());
            log("\tGender: " + tntUserInformation.getGender());
            log("\tHeight: " + tntUserInformation.getHeight() + " " + tntUserInformation.getHeightUnit());
            log("\tWeight: " + tntUserInformation.getWeight() + " " + tntUserInformation.getWeightUnit());
            log("\tStep distinction level: " + tntUserInformation.getStepsDistinctionLevel());
            log("\tStride length running: " + tntUserInformation.getStrideLengthRunning() + " " + tntUserInformation.getStrideLengthRunningUnit());
            log("\tStride length walking: " + tntUserInformation.getStrideLengthWalking() + " " + tntUserInformation.getStrideLengthWalkingUnit());
            log("\tTare: " + tntUserInformation.getTare() + " " + tntUserInformation.getTareUnit());
            log("\tUnit: " + tntUserInformation.getUnit());

            // A fresh session writes the UUID and measuring starts from onUUIDSaved; a known
            // device starts measuring at once.
            if (freshConnection) {
                try {
                    tntblePeripheral.saveUUID(getUuid());
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    // getUuid throws IllegalArgumentException for a malformed stored string; that
                    // or any other failure here ends the session as INVALID_UUID before MEASURING
                    // is reported.
                    connectionStatus = INVALID_UUID;
                    disconnect();
                    return;
                }
            } else {
                tntblePeripheral.startMeasurement();
            }

            // Set on both branches, so MEASURING is reported whether or not a UUID write is still
            // pending.
            connectionStatus = MEASURING;
            if (pairingListener.get() != null) {
                pairingListener.get().onStatusChange(connectionStatus);
            }
        } else {
            logError("onUserInformationSaved: " + error);
            handleTntError(error);
        }
    }

    @Override
    public void onMeasurementFinished(TNTBLEPeripheral tntblePeripheral, int status, int error) {
        // On success the records are read next, starting with their count.
        if (checkStatus(status, error)) {
            connectionStatus = SYNCING;
            if (pairingListener.get() != null) {
                pairingListener.get().onStatusChange(connectionStatus);
            }
            peripheral.retrieveMeasurementCount();
        } else {
            logError("onMeasurementFinished: " + error);
            handleTntError(error);
        }
    }

    @Override
    public void onMeasurementCountRetrieved(TNTBLEPeripheral tntblePeripheral, int measurementCount, int status,
                                            int error) {
        // A count of 0 counts as an error even when status and error report success:
        // handleTntError(-1) sets FAILED_CONNECTION, because -1 is not
        // ERROR_NOT_SUPPORTED_PRODUCT.
        if (measurementCount > 0 && checkStatus(status, error)) {
            currentMeasurementIndex = measurementCount;
            // Records are fetched from the highest number down, one callback per record.
            peripheral.retrieveMeasurementInformation(measurementCount);
        } else {
            logError("onMeasurementCountRetrieved: " + error);
            handleTntError(error);
        }
    }

    @Override
    public void onMeasurementInformationRetrieved(TNTBLEPeripheral tntblePeripheral, int measurementId,
                                                  TNTMeasurementInformation tntMeasurementInformation, int status, int error) {
        // Only error is checked here, not status. With a count of 3, records 3, 2 and 1 are
        // fetched, and once the index reaches 0 the three buffered entries are saved.
        if (error == -1 && tntMeasurementInformation != null) {
            measurementInformationList.add(tntMeasurementInformation);
            currentMeasurementIndex--;
            if (currentMeasurementIndex > 0) {
                peripheral.retrieveMeasurementInformation(currentMeasurementIndex);
            } else {
                //All measurements retrieved
                saveMeasurementData(measurementInformationList);
            }
        } else {
            // A single missing record throws away all buffered ones, since disconnect clears the
            // list.
            logError("onMeasurementInformationRetrieved: " + measurementId);
            FirebaseCrashlytics.getInstance().log("No measurement data");
            connectionStatus = FAILED_CONNECTION;
            disconnect();
        }
    }

    /**
     * Keeps only the record with the latest date. On a tie it keeps the one seen first, the
     * highest-numbered record, because the comparison is strict.
     */
    @SuppressLint("DefaultLocale")
    private void saveMeasurementData(List<TNTMeasurementInformation> measurementInformationList) {
        Measurement measurement = null;
        if (measurementInformationList != null && measurementInformationList.size() > 0) {
            TNTMeasurementInformation tntMeasurementInfo = measurementInformationList.get(0);
            for (TNTMeasurementInformation measurementInfo : measurementInformationList) {
                if (tntMeasurementInfo.getDate().getTime() < measurementInfo.getDate().getTime()) {
                    tntMeasurementInfo = measurementInfo;
                }
            }
            // The repository turns the record into a Measurement; a null result skips saving, but
            // the listener is still called, with null.
            measurement = measurementRepository.createMeasurementFromTntInfo(tntMeasurementInfo, deviceModel, userProfile);
            if (measurement != null) {
                // Only a measurement whose ID is still 0 goes to Google Fit, and only when Fit is
                // enabled and a Google account is signed in; with no signed-in account the Fit
                // preference is switched off.
                if (measurement.getMeasurementId() == 0 && prefsStorage.getGoogleFitEnabled()
                        && context != null && googleFitManager != null) {
                    GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
                    if (lastSignedInAccount != null) {
                        boolean fitAddedStatus = googleFitManager.insertMeasurement(context, measurement, lastSignedInAccount);
                        Timber.e("SuccessGoogleFit %s", fitAddedStatus);
                    } else {
                        prefsStorage.setGoogleFitEnabled(false);
                    }
                }
                // The ID the repository returns is stored on the measurement before the listener
                // receives it.
                measurement.setMeasurementId(measurementRepository.saveMeasurement(measurement));
            }
            if (pairingListener.get() != null) {
                pairingListener.get().onMeasurementSaved(measurement);
            }
        }
        // measurementFinished is set before disconnect, so later disconnect or error callbacks
        // neither retry nor replace MEASUREMENT_COMPLETE.
        connectionStatus = MEASUREMENT_COMPLETE;
        measurementFinished = true;
        disconnect();
    }

    @Override
    public void onRssiUpdated(TNTBLEPeripheral tntblePeripheral, int rssi) {
        logError("onRssiUpdated");
    }

    @Override
    public void onRequestFailed(TNTBLEPeripheral tntblePeripheral, int error) {
        // Error 6 while connected ends the session as FAILED_CONNECTION; -1 means no error and is
        // ignored; any other code goes through handleTntError.
        if (error == 6 && peripheralConnected) {
            logError("onRequestFailed");
            connectionStatus = FAILED_CONNECTION;
            disconnect();
        } else if (error != -1) {
            handleTntError(error);
        }
    }

    private void handleTntError(int error) {
        // Ignored once the measurement has been saved, so errors during teardown don't replace
        // MEASUREMENT_COMPLETE.
        if (!measurementFinished) {
            FirebaseCrashlytics.getInstance().log("TNT error: " + error);
            if (error != ERROR_NOT_SUPPORTED_PRODUCT) {
                connectionStatus = FAILED_CONNECTION;
            } else {
                connectionStatus = WRONG_DEVICE;
            }
            disconnect();
        }
    }

    /**
     * Writes to the debug log only; logError also sends the text to Crashlytics.
     */
    private synchronized void log(String s) {
        Log.d(TAG, s);
    }

    private synchronized void logError(String error) {
        Log.e(TAG, error);
        FirebaseCrashlytics.getInstance().log(error);
    }

    /**
     * Success means exactly status 0 with error -1; any other pair is logged and rejected.
     */
    private boolean checkStatus(int status, int error) {
        boolean success = status == 0 && error == -1;
        if (!success) {
            logError("status: " + status);
            logError("error: " + error);
        }
        return success;
    }

    /**
     * Needs a non-null peripheral; the callers run only after onTNTBLEPeripheralConnected has
     * assigned one.
     */
    private boolean verifyPeripheralReady() {
        return peripheral.getState() == PERIPHERAL_STATE_CONNECTED;
    }

    private boolean verifyBluetoothConnection(Context context) {

        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        return bluetoothAdapter.isEnabled();
    }

    /**
     * If querying the GPS provider throws, location counts as enabled, so the connection attempt
     * is not blocked.
     */
    private boolean isGPSEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Progress and outcome codes passed to PairingListener.onStatusChange and onDisconnect;
     * disconnect reports whichever value was set last.
     */
    public enum ConnectionStatus {
        BLUETOOTH_NOT_READY,
        GPS_NOT_ENABLED,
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
        MEASUREMENT_COMPLETE;
    }
}
