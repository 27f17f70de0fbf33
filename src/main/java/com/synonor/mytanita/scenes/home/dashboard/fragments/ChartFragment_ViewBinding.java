/*
 * Assigns ChartFragment's six text views, the chart and the recommendation icon from the inflated
 * layout. It also attaches click listeners to the recommendation icon and the body-part picker
 * row. Each required lookup fails at once when its id is missing. unbind nulls all eight fields,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.synonor.mytanita.scenes.home.dashboard.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.synonor.mytanita.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  /**
   * Both clickable views are kept here because the picker row has no field on the fragment, and
   * the icon's field is already null by the time listeners are detached.
   */
  private View viewRecommendation;

  private View viewBodyPartPicker;

  public ChartFragment_ViewBinding(final ChartFragment target, View source) {
    this.target = target;

    View view;
    target.tvIndicatorName = Utils.findRequiredViewAsType(source, R.id.tab_dashboard_indicator_name, "field 'tvIndicatorName'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tab_dashboard_last_value, "field 'tvCurrentValue'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tab_dashboard_measurement_unit1, "field 'tvUnit'", TextView.class);
    target.tvDiffValue = Utils.findRequiredViewAsType(source, R.id.tab_dashboard_difference_value, "field 'tvDiffValue'", TextView.class);
    target.tvDiffUnit = Utils.findRequiredViewAsType(source, R.id.tab_dashboard_measurement_unit2, "field 'tvDiffUnit'", TextView.class);
    target.tvBodyPartLabel = Utils.findRequiredViewAsType(source, R.id.tvBodyPartLabel, "field 'tvBodyPartLabel'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    // The icon is first found as a plain View so the same object can be stored, given a listener
    // and cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.ivRecommendation, "field 'ivRecommendation' and method 'onControlClicked'");
    target.ivRecommendation = Utils.castView(view, R.id.ivRecommendation, "field 'ivRecommendation'", ImageView.class);
    viewRecommendation = view;
    view.setOnClickListener(new RecommendationClickListener(this, target));
    // The picker row is only clickable; the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.llBodyPartPicker, "method 'onControlClicked'");
    viewBodyPartPicker = view;
    view.setOnClickListener(new BodyPartPickerClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndicatorName = null;
    target.tvCurrentValue = null;
    target.tvUnit = null;
    target.tvDiffValue = null;
    target.tvDiffUnit = null;
    target.tvBodyPartLabel = null;
    target.chart = null;
    target.ivRecommendation = null;

    // Listeners are removed through the saved views, because the fragment's fields no longer point
    // to them after being nulled above.
    viewRecommendation.setOnClickListener(null);
    viewRecommendation = null;
    viewBodyPartPicker.setOnClickListener(null);
    viewBodyPartPicker = null;
  }
}
