/*
 * Assigns MeasurementFinishActivity's ivCheck from the layout, throwing if it is absent or not an
 * ImageView. unbind clears it once and throws IllegalStateException on a second call.
 */
package com.synonor.mytanita.scenes.measurementfinish;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MeasurementFinishActivity_ViewBinding implements Unbinder {
  private MeasurementFinishActivity target;

  public MeasurementFinishActivity_ViewBinding(MeasurementFinishActivity target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeasurementFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setCheckImage finds ivCheck null and stops the animator.
    target.ivCheck = null;
  }
}
