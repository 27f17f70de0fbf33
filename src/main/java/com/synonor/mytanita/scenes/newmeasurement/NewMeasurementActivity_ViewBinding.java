/*
 * Connects NewMeasurementActivity to its layout. It finds the pager, profile spinner and tab
 * layout by id, stores them in the activity's fields, and attaches a click listener to the back
 * button. unbind undoes all of this once; a second call throws IllegalStateException.
 */
package com.synonor.mytanita.scenes.newmeasurement;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.views.LockableViewPager;

public class NewMeasurementActivity_ViewBinding implements Unbinder {
  private NewMeasurementActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View backButtonView;

  public NewMeasurementActivity_ViewBinding(final NewMeasurementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has the
    // wrong type, rather than leaving a null field.
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.mainPager, "field 'mainPager'", LockableViewPager.class);
    target.spinnerProfile = Utils.findRequiredViewAsType(source, R.id.spinnerProfile, "field 'spinnerProfile'", Spinner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackBtn, "method 'goBack'");
    backButtonView = view;
    // The click listener receives both this binding and the target activity.
    view.setOnClickListener(new GoBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    NewMeasurementActivity target = this.target;
    // The null target marks bindings that were already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPager = null;
    target.spinnerProfile = null;
    target.tabLayout = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
