/*
 * Shows Device rows from device_list_item and forwards each row's position and action to the
 * DeviceActionListener set on it.
 */
package com.synonor.mytanita.scenes.home.more.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.DeviceActionListener;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.models.Device;
import com.synonor.mytanita.scenes.home.more.viewholders.DeviceVH;

import java.util.List;

/**
 * The paired devices, each row opening or deleting its device.
 */
public class DevicesAdapter extends BaseRecyclerAdapter<Device, DeviceVH> {

    private DeviceActionListener listener;

    public void setListener(DeviceActionListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<Device> devices) {
        setItems(devices);
    }

    @Override
    public DeviceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        DeviceVH holder = new DeviceVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list_item, parent, false));
        // The listener is checked on each action, so actions before setListener are dropped and a
        // later listener applies to rows that already exist.
        holder.setListener((position, action) -> {
            if (listener != null) {
                listener.notifyAction(position, action);
            }
        });
        return holder;
    }
}
