/*
 * Assigns the device list activity's empty-state text and RecyclerView from the root view and
 * attaches a click listener to the back view, whose lookup message names onBack. unbind clears the
 * two fields and detaches that listener, and throws on a second call.
 */
package com.synonor.mytanita.scenes.home.more.items.devices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class DevicesActivity_ViewBinding implements Unbinder {
  private DevicesActivity target;

  private View backView;

  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmptyListText = Utils.findRequiredViewAsType(source, R.id.tvEmptyListText, "field 'tvEmptyListText'", TextView.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rvDevices, "field 'rvDevices'", RecyclerView.class);
    // The back view is not stored on the activity; it is kept only here, so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    backView = view;
    backView.setOnClickListener(new DevicesBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    DevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyListText = null;
    target.rvDevices = null;

    // Detaching the listener drops the view's reference to a listener built with the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
