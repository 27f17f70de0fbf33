/*
 * Looks up the row's three text views by id and assigns them to the holder's fields; unbind clears
 * them and throws if it is called twice.
 */
package com.synonor.mytanita.scenes.home.measurementlist.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MeasurementVH_ViewBinding implements Unbinder {
  private MeasurementVH target;

  public MeasurementVH_ViewBinding(MeasurementVH target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row layout lacks this id.
    target.tvMonthSeparator = Utils.findRequiredViewAsType(source, R.id.tvMonthSeparator, "field 'tvMonthSeparator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasurementVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthSeparator = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
