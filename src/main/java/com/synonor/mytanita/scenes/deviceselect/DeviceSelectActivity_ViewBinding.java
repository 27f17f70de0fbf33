/*
 * Binds DeviceSelectActivity's views: the constructor fills llDeviceContainer and attaches a click
 * listener to the back button, keeping that button so unbind can detach it. findRequiredView
 * throws if either id is missing from the source view.
 */
package com.synonor.mytanita.scenes.deviceselect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class DeviceSelectActivity_ViewBinding implements Unbinder {
  private DeviceSelectActivity target;

  private View backButtonView;

  public DeviceSelectActivity_ViewBinding(final DeviceSelectActivity target, View source) {
    this.target = target;

    View view;
    target.llDeviceContainer = Utils.findRequiredViewAsType(source, R.id.llDeviceContainer, "field 'llDeviceContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBackBtn, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    DeviceSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDeviceContainer = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
