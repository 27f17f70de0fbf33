/*
 * Assigns ChartTabFragment's view fields from the inflated layout and makes the default container
 * clickable. Each required lookup fails at once when its id is missing from the layout. unbind
 * clears the fields and the click listener, and throws if it is called a second time.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class ChartTabFragment_ViewBinding implements Unbinder {
  private ChartTabFragment target;

  /**
   * The default container is kept here so unbind can detach its listener after the fragment's own
   * field has been nulled.
   */
  private View viewDefaultContainer;

  public ChartTabFragment_ViewBinding(final ChartTabFragment target, View source) {
    this.target = target;

    View view;
    target.ivStepCounter = Utils.findRequiredViewAsType(source, R.id.no_measurements_step_counter, "field 'ivStepCounter'", ImageView.class);
    target.ivScale = Utils.findRequiredViewAsType(source, R.id.no_measurements_scale, "field 'ivScale'", ImageView.class);
    target.pagerContainer = Utils.findRequiredView(source, R.id.llPagerContainer, "field 'pagerContainer'");
    view = Utils.findRequiredView(source, R.id.rlDefaultContainer, "field 'defaultContainer' and method 'startNewMeasurement'");
    target.defaultContainer = view;
    viewDefaultContainer = view;
    view.setOnClickListener(new DefaultContainerClickListener(this, target));
    target.llCircleIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.llCircleIndicatorContainer, "field 'llCircleIndicatorContainer'", LinearLayout.class);
    target.vpMainPager = Utils.findRequiredViewAsType(source, R.id.vpMainPager, "field 'vpMainPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChartTabFragment target = this.target;
    // target becomes null after the first unbind, so a second call is rejected rather than
    // clearing stale views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStepCounter = null;
    target.ivScale = null;
    target.pagerContainer = null;
    target.defaultContainer = null;
    target.llCircleIndicatorContainer = null;
    target.vpMainPager = null;

    // The listener holds the fragment, so it is detached here as well as the fields being cleared.
    viewDefaultContainer.setOnClickListener(null);
    viewDefaultContainer = null;
  }
}
