/*
 * Binds HomeActivity's loading view, toolbar, pager and tab layout from the source view; each
 * lookup is required and throws if its id is missing. No listeners are attached here, so unbind
 * only nulls the four fields.
 */
package com.synonor.mytanita.scenes.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.views.LockableViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.circle_progress_bar_layout, "field 'loadingView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.mainPager, "field 'mainPager'", LockableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.toolbar = null;
    target.mainPager = null;
    target.tabLayout = null;
  }
}
