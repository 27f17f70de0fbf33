/*
 * Keeps the scale picked for pairing in device, the presenter's only state. setDevice is reached
 * directly or through onDeviceSelected; it stores the scale and, when a view is attached, shows
 * the scale's image and title. startPairing then looks the scale up in the older database and
 * hands the view both ids. It does nothing while no device has been set.
 */
package com.synonor.mytanita.scenes.newmeasurement.sync;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.models.Device;

import java.util.List;

/**
 * The sync page of one scale: shows the scale and starts its pairing, with the scale's row of the
 * older database where it was paired before (0 where not).
 */
public class SyncPresenter extends MvpBasePresenter<SyncView> {

    private final ActivityLifecycle dataManager;
    private StaticDevice device;

    public SyncPresenter(ActivityLifecycle dataManager) {
        this.dataManager = dataManager;
    }

    public void setDevice(StaticDevice device) {
        this.device = device;
        ifViewAttached(view -> {
            view.setDeviceImage("add_new_device_" + device.getAbbrv());
            view.showSyncTitle();
        });
    }

    public void onDeviceSelected(int deviceId) {
        // An id with no matching scale gives null and is ignored, so the scale set before stays.
        StaticDevice selected = StaticDevice.Companion.getDeviceById(deviceId);
        if (selected != null) {
            setDevice(selected);
        }
    }

    public void startPairing() {
        if (device == null) {
            return;
        }
        List<Device> paired = dataManager.findAll(Device.class, "availabledevice_id = ?", String.valueOf(device.getId()));
        // Only the first matching row is used. Its id goes to the view's deviceId and the scale's
        // own id to availableDeviceId.
        int localId = paired.isEmpty() ? 0 : paired.get(0).getId();
        ifViewAttached(view -> view.startPairingActivity(localId, device.getId()));
    }
}
