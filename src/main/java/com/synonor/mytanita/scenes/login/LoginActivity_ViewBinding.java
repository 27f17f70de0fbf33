/*
 * Binds the login screen's tab bar, tab container, pager and logo layout to a LoginActivity, and
 * clears those fields again on unbind.
 */
package com.synonor.mytanita.scenes.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.views.LockableViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each lookup throws if its id is missing or has the wrong type, so a layout change shows up
   * when the activity is created.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tabOptions = Utils.findRequiredViewAsType(source, R.id.tab_options, "field 'tabOptions'", TabLayout.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tabContainer, "field 'tabContainer'", FrameLayout.class);
    target.vpLoginTabs = Utils.findRequiredViewAsType(source, R.id.vpLoginTabs, "field 'vpLoginTabs'", LockableViewPager.class);
    target.profileLayoutLogo = Utils.findRequiredViewAsType(source, R.id.profileLayoutLogo, "field 'profileLayoutLogo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so the activity holds no views once bindings are released.
    target.tabOptions = null;
    target.tabContainer = null;
    target.vpLoginTabs = null;
    target.profileLayoutLogo = null;
  }
}
