/*
 * Connects HelpFragment to its layout by finding the help pager and the indicator container by id.
 * unbind clears both fields and can run only once; a second call throws IllegalStateException.
 */
package com.synonor.mytanita.scenes.newmeasurement.help;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail at once instead of leaving the field
    // null.
    target.helpPager = Utils.findRequiredViewAsType(source, R.id.helpPager, "field 'helpPager'", ViewPager.class);
    target.llCircleIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.llCircleIndicatorContainer, "field 'llCircleIndicatorContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // The null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpPager = null;
    target.llCircleIndicatorContainer = null;
  }
}
