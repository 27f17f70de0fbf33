/*
 * Implemented by the devices screen; DevicesPresenter calls it with the loaded list, with a device
 * to confirm deleting, or with one to pair again.
 */
package com.synonor.mytanita.scenes.home.more.items.devices;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.models.Device;

import java.util.List;

/**
 * The devices paired with the app.
 */
public interface DevicesView extends MvpView {

    void showEmptyState();

    void showDevices(List<Device> devices);

    void startPairing(int devicePosition, int availableDeviceId);

    void confirmDeleteDevice(Device device);
}
