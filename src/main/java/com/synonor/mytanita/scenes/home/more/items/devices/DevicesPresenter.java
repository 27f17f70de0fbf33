/*
 * Loads the stored devices into a field and shows either them or the empty state. Row actions then
 * come back as positions into that same list, so loadDevices must run before onDeviceAction can
 * find a device.
 */
package com.synonor.mytanita.scenes.home.more.items.devices;

import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.enums.CrudAction;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of the older database: a tapped one is paired again, a deleted one (once confirmed)
 * leaves the database and the list.
 */
public class DevicesPresenter extends AbstractPresenter<DevicesView> {

    /**
     * Row positions index this list, so it must match the list the view last showed.
     */
    private List<Device> devices = new ArrayList<>();

    public DevicesPresenter(ActivityLifecycle dataManager, AppComponent appComponent) {
        super(dataManager, appComponent);
    }

    public void loadDevices() {
        devices = dataManager.findAll(Device.class, null);
        ifViewAttached(view -> {
            if (devices.isEmpty()) {
                view.showEmptyState();
            } else {
                view.showDevices(devices);
            }
        });
    }

    public void onDeviceAction(int position, CrudAction action) {
        // A position outside the list, such as one from a list shown before a delete, is ignored.
        if (position < 0 || position >= devices.size()) {
            return;
        }
        Device device = devices.get(position);
        if (action == CrudAction.DELETE) {
            ifViewAttached(view -> view.confirmDeleteDevice(device));
        } else if (action == CrudAction.READ) {
            ifViewAttached(view -> view.startPairing(position, device.getAvailableDeviceId()));
        }
    }

    public void deleteDevice(Device device) {
        dataManager.delete(device);
        // Reloading replaces the list, so later positions refer to the list without the deleted
        // device.
        loadDevices();
    }
}
