/*
 * Finds the four row views of DeviceVH by id and assigns them to its fields; readArea and
 * ivDeleteDevice stay plain Views. unbind clears these fields once, and a second call throws
 * IllegalStateException.
 */
package com.synonor.mytanita.scenes.home.more.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class DeviceVH_ViewBinding implements Unbinder {
  private DeviceVH target;

  public DeviceVH_ViewBinding(DeviceVH target, View source) {
    this.target = target;

    // readArea comes from the rlReadArea id, so the field name and the id name differ.
    target.readArea = Utils.findRequiredView(source, R.id.rlReadArea, "field 'readArea'");
    target.ivDeviceImage = Utils.findRequiredViewAsType(source, R.id.ivDeviceImage, "field 'ivDeviceImage'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.ivDeleteDevice = Utils.findRequiredView(source, R.id.ivDeleteDevice, "field 'ivDeleteDevice'");
  }

  @Override
  public void unbind() {
    DeviceVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readArea = null;
    target.ivDeviceImage = null;
    target.tvDeviceName = null;
    target.ivDeleteDevice = null;
  }
}
