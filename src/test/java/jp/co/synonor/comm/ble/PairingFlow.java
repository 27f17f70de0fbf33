package jp.co.synonor.comm.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Drives the library step for step as common/managers/PairingManager does (for a body
 * composition scale in metric units), with the values MeasurementRepository.populateUserInformation
 * sends. PairingManager itself cannot be built yet: its app classes (StaticDevice, DeviceDB,
 * UserProfileDB, MeasurementRepository, PrefsStorage, ...) are still outside the build.
 */
final class PairingFlow implements TNTBLEManager.TNTBLEManagerListener, TNTBLEPeripheral.TNTBLEPeripheralListener {

    /** The UUID PairingManager stores for every device. */
    static final UUID APP_UUID = UUID.fromString("1a02dc75-5ab6-4d80-9175-c0459cf5dc4a");

    /** The profile fields PairingManager and MeasurementRepository read (UserProfileDB). */
    static final class Profile {
        int profileNumber = 1;
        String name = "Alice";
        float height = 165.7f;
        String sex = "F";
        /** seconds */
        long birthday;
        /** 1-based, as the app stores it */
        int activityLevel = 3;
        float phoneWeight = 0.17f;
        float clothesWeight = 1.0f;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> modelNames;
    private final Profile profile;
    private TNTBLEManager manager;
    private TNTBLEPeripheral peripheral;
    private boolean freshConnection;
    private int currentIndex;

    final List<TNTMeasurementInformation> records = new ArrayList<>();
    /** MEASUREMENT_COMPLETE, WRONG_DEVICE or FAILED_CONNECTION once finished. */
    String result;
    TNTMeasurementInformation newest;

    PairingFlow(Context context, Profile profile, String... modelNames) {
        this.profile = profile;
        this.modelNames = java.util.Arrays.asList(modelNames);
        manager = new TNTBLEManager(context);
        manager.setTNTBLEManagerListener(this, handler);
    }

    /** PairingManager.connectAny: a fresh pairing by scanning. */
    void connectAny() {
        freshConnection = true;
        manager.connect(0);
    }

    /** PairingManager.connect(device) for a paired device: direct, with its UUID. */
    void connect(String address) {
        freshConnection = false;
        manager.connect(address, APP_UUID, 0, false);
    }

    boolean finished() {
        return result != null;
    }

    private void finish(String result) {
        this.result = result;
        if (peripheral != null) {
            peripheral.setTNTBLEPeripheralListener(null);
            peripheral.disconnect();
            peripheral = null;
        }
        manager.setTNTBLEManagerListener(null);
        manager.cancelConnection();
    }

    private boolean ok(int status, int error) {
        return status == 0 && error == -1;
    }

    private void fail(int error) {
        if (result == null) {
            finish(error == 3 ? "WRONG_DEVICE" : "FAILED_CONNECTION");
        }
    }

    @Override
    public void onTNTBLEPeripheralConnected(TNTBLEManager mgr, TNTBLEPeripheral p, TNTDeviceInformation info) {
        // StaticDevice.compareWithExternalDevice
        String model = info.getModelName().toUpperCase(Locale.getDefault());
        boolean matches = false;
        for (String name : modelNames) {
            matches |= model.contains(name);
        }
        if (!matches) {
            finish("WRONG_DEVICE");
            return;
        }
        peripheral = p;
        p.setTNTBLEPeripheralListener(this, handler);
        if (p.getState() != 2) {
            finish("DISCONNECTED");
            return;
        }
        p.retrieveUserInformation(profile.profileNumber - 1);
    }

    @Override
    public void onUserInformationRetrieved(TNTBLEPeripheral p, TNTUserInformation info, int status, int error) {
        if (!ok(status, error)) {
            fail(error);
            return;
        }
        // MeasurementRepository.populateUserInformation, metric, device type 0
        int activityLevel = profile.activityLevel - 1;
        info.setDate(new Date());
        info.setNickname(profile.name);
        info.setDateOfBirth(new Date(profile.birthday * 1000L));
        info.setGender("M".equals(profile.sex) ? 0 : 1);
        info.setUnit(1);
        info.setHeight(Float.toString(profile.height));
        info.setFigure(activityLevel == 3 ? 1 : 0);
        info.setActivityLevel(activityLevel);
        info.setTare(Double.toString((double) profile.phoneWeight + profile.clothesWeight));
        p.saveUserInformation(info, profile.profileNumber - 1);
    }

    @Override
    public void onUserInformationSaved(TNTBLEPeripheral p, TNTUserInformation info, int status, int error) {
        if (!ok(status, error)) {
            fail(error);
        } else if (freshConnection) {
            p.saveUUID(APP_UUID);
        } else {
            p.startMeasurement();
        }
    }

    @Override
    public void onUUIDSaved(TNTBLEPeripheral p, int flag, int status, int error) {
        if (flag == 0 && ok(status, error)) {
            p.startMeasurement();
        } else {
            fail(error);
        }
    }

    @Override
    public void onMeasurementFinished(TNTBLEPeripheral p, int status, int error) {
        if (ok(status, error)) {
            p.retrieveMeasurementCount();
        } else {
            fail(error);
        }
    }

    @Override
    public void onMeasurementCountRetrieved(TNTBLEPeripheral p, int count, int status, int error) {
        if (count > 0 && ok(status, error)) {
            currentIndex = count;
            p.retrieveMeasurementInformation(count);
        } else {
            fail(error);
        }
    }

    @Override
    public void onMeasurementInformationRetrieved(TNTBLEPeripheral p, int index, TNTMeasurementInformation info, int status, int error) {
        if (error != -1 || info == null) {
            finish("FAILED_CONNECTION");
            return;
        }
        records.add(info);
        if (--currentIndex > 0) {
            p.retrieveMeasurementInformation(currentIndex);
            return;
        }
        newest = records.get(0);
        for (TNTMeasurementInformation m : records) {
            if (newest.getDate().getTime() < m.getDate().getTime()) {
                newest = m;
            }
        }
        finish("MEASUREMENT_COMPLETE");
    }

    @Override
    public void onRequestFailed(TNTBLEPeripheral p, int error) {
        fail(error);
    }

    @Override
    public void onTNTBLEPeripheralConnectionFailed(TNTBLEManager mgr, TNTBLEPeripheral p, int error) {
        fail(error);
    }

    @Override
    public void onTNTBLEPeripheralConnectionIgnored(TNTBLEManager mgr, int error) {
        fail(error);
    }

    @Override
    public void onTNTBLEPeripheralDisconnected(TNTBLEManager mgr, TNTBLEPeripheral p, int error) {
        if (result == null) {
            finish("DISCONNECTED");
        }
    }

    @Override
    public void onDisconnectionRequested(TNTBLEPeripheral p, int status, int error) {
    }

    @Override
    public void onRssiUpdated(TNTBLEPeripheral p, int rssi) {
    }

    @Override
    public void onTNTBLEPeripheralDeviceDiscovered(TNTBLEManager mgr, String address, int rssi) {
    }

    @Override
    public void onTNTBLEPeripheralDiscoverIgnored(TNTBLEManager mgr, int error) {
    }

    @Override
    public void onTNTBLEManagerStateUpdated(int state) {
    }
}
