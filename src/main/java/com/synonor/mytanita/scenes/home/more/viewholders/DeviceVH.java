/*
 * Shows one Device row in a list: an image chosen by the device abbreviation, the device name, and
 * two tap areas. A tap on the read area or on the delete icon reports the row position to the
 * holder's listener with CrudAction.READ or CrudAction.DELETE. DeviceVH_ViewBinding fills the view
 * fields.
 */
package com.synonor.mytanita.scenes.home.more.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.OnItemActionListener;
import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.enums.CrudAction;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.Device;

public class DeviceVH extends BaseViewHolder<Device> {

    View readArea;
    ImageView ivDeviceImage;
    TextView tvDeviceName;
    View ivDeleteDevice;

    private Context context;

    public DeviceVH(View itemView) {
        super(itemView);

        context = itemView.getContext();
    }

    @Override
    public void bind(Device model) {
        // The drawable is looked up by name, as the prefix plus the abbreviation; the check below
        // treats 0 as no drawable found.
        int drawableResourceId = ViewUtils.getDrawableResId(context, "add_new_device_" + model.getAvailableDevice().getAbbrv());
        // Devices without their own image show the generic Bluetooth logo
        if (drawableResourceId == 0) {
            drawableResourceId = R.drawable.bluetooth_logo;
        }

        ivDeviceImage.setImageResource(drawableResourceId);

        tvDeviceName.setText(model.getAvailableDevice().getDeviceNameRes());

        // Listeners are set again on each bind, so a recycled holder reports getItemPosition() as
        // it is at tap time.
        readArea.setOnClickListener(view -> {
            // The listener is read when the tap happens, so one set after bind still gets taps,
            // and a null listener makes taps do nothing.
            OnItemActionListener listener = this.listener;
            if (listener != null) {
                listener.onItemAction(getItemPosition(), CrudAction.READ);
            }
        });

        ivDeleteDevice.setOnClickListener(view -> {
            OnItemActionListener listener = this.listener;
            if (listener != null) {
                listener.onItemAction(getItemPosition(), CrudAction.DELETE);
            }
        });
    }
}
