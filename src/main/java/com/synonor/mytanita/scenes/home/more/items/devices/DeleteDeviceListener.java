/*
 * Runs when the remove-device dialog is confirmed and hands the device to the activity's
 * presenter, whose deleteDevice also reloads the list.
 */
package com.synonor.mytanita.scenes.home.more.items.devices;

import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.models.Device;

/**
 * "Yes" on the question whether to remove a device: the device is deleted.
 */
class DeleteDeviceListener implements DialogHelper.DialogListener {

    private final DevicesActivity activity;
    private final Device device;

    DeleteDeviceListener(DevicesActivity activity, Device device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void actionConfirmed() {
        activity.getPresenter().deleteDevice(device);
    }
}
