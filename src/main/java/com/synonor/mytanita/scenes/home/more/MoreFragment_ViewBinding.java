/*
 * Assigns the menu container from the fragment's layout to its field and clears it in unbind; a
 * second call to unbind throws.
 */
package com.synonor.mytanita.scenes.home.more;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout has no view with this id.
    target.llMenuContainer = Utils.findRequiredViewAsType(source, R.id.llMenuContainer, "field 'llMenuContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenuContainer = null;
  }
}
