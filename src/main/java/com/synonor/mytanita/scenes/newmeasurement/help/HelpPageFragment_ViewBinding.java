/*
 * Connects HelpPageFragment to its layout by finding the image, title and description views by id.
 * unbind sets all three fields to null and can run only once, throwing IllegalStateException on a
 * second call.
 */
package com.synonor.mytanita.scenes.newmeasurement.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class HelpPageFragment_ViewBinding implements Unbinder {
  private HelpPageFragment target;

  public HelpPageFragment_ViewBinding(HelpPageFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the expected type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpPageFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
