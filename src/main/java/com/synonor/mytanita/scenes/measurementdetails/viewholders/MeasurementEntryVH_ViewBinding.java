/*
 * Assigns a MeasurementEntryVH's four view fields from its item layout, throwing at construction
 * if a required view is absent or, for the typed ones, of the wrong type. unbind nulls them again
 * and throws IllegalStateException on a second call.
 */
package com.synonor.mytanita.scenes.measurementdetails.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MeasurementEntryVH_ViewBinding implements Unbinder {
  private MeasurementEntryVH target;

  public MeasurementEntryVH_ViewBinding(MeasurementEntryVH target, View source) {
    this.target = target;

    target.ivIndicatorImage = Utils.findRequiredViewAsType(source, R.id.ivIndicatorImage, "field 'ivIndicatorImage'", ImageView.class);
    target.tvIndicatorName = Utils.findRequiredViewAsType(source, R.id.tvIndicatorName, "field 'tvIndicatorName'", TextView.class);
    target.tvIndicatorValue = Utils.findRequiredViewAsType(source, R.id.tvIndicatorValue, "field 'tvIndicatorValue'", TextView.class);
    // The layout id llIconContainer differs from the field name, and the view is kept as a plain
    // View, so any view type is accepted there.
    target.iconContainer = Utils.findRequiredView(source, R.id.llIconContainer, "field 'iconContainer'");
  }

  @Override
  public void unbind() {
    MeasurementEntryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndicatorImage = null;
    target.tvIndicatorName = null;
    target.tvIndicatorValue = null;
    target.iconContainer = null;
  }
}
