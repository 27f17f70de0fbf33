/*
 * Assigns a MeasurementDetailVH's three view fields from child views of its item layout, throwing
 * at construction if an id is missing or its view has the wrong type. unbind nulls those fields
 * again and can run only once; a second call throws IllegalStateException.
 */
package com.synonor.mytanita.scenes.measurementdetails.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MeasurementDetailVH_ViewBinding implements Unbinder {
  private MeasurementDetailVH target;

  public MeasurementDetailVH_ViewBinding(MeasurementDetailVH target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasurementDetailVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind trips the guard above.
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvValue = null;
  }
}
