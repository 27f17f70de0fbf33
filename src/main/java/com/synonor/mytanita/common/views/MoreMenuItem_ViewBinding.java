/*
 * Connects MoreMenuItem's three view fields to children of a source view by id and clears them
 * again on unbind. A missing child, or one of the wrong type, makes construction fail.
 */
package com.synonor.mytanita.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MoreMenuItem_ViewBinding implements Unbinder {
  private MoreMenuItem target;

  public MoreMenuItem_ViewBinding(MoreMenuItem target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreMenuItem target = this.target;
    // Unbinding works only once: the target is dropped on the first call, so any second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
