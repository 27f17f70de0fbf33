package com.synonor.mytanita.scenes.measurementresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.views.LockableViewPager;

/**
 * Connects MeasurementResultActivity's view fields and click handling to its layout. Every lookup
 * is required, so construction throws if a view is absent or, where a type is given, of another
 * type. Each of the seven clickable views gets its own listener object, created with this binding
 * and the activity, and the views that carry no activity field are held only here. unbind nulls
 * the activity's view fields, detaches every listener and throws IllegalStateException if called a
 * second time.
 */
public class MeasurementResultActivity_ViewBinding implements Unbinder {
  private MeasurementResultActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View resultToggleView;
  private View bodyBalanceToggleView;
  private View finishView;
  private View shareFacebookView;
  private View shareTwitterView;
  private View shareWhatsAppView;
  private View doneView;

  public MeasurementResultActivity_ViewBinding(MeasurementResultActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once for both the field and the click listener; the description names both, so the
    // error for a missing view says which one.
    view = Utils.findRequiredView(source, R.id.results_measurement_list_view_icon, "field 'ivResultToggle' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.ivResultToggle = Utils.castView(view, R.id.results_measurement_list_view_icon, "field 'ivResultToggle'", ImageView.class);
    resultToggleView = view;
    view.setOnClickListener(new ResultToggleClickListener(this, target) );
    view = Utils.findRequiredView(source, R.id.results_measurement_body_balance_view_icon, "field 'ivBodyBalance' and method 'onClick'");
    target.ivBodyBalance = Utils.castView(view, R.id.results_measurement_body_balance_view_icon, "field 'ivBodyBalance'", ImageView.class);
    bodyBalanceToggleView = view;
    view.setOnClickListener(new BodyBalanceClickListener(this, target) );
    // The layout id topPager backs the indicatorPager field.
    target.indicatorPager = Utils.findRequiredViewAsType(source, R.id.topPager, "field 'indicatorPager'", LockableViewPager.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.mainPager, "field 'mainPager'", ViewPager.class);
    // Typed only as View, so any view at that id is accepted.
    target.congratzView = Utils.findRequiredView(source, R.id.congratulations, "field 'congratzView'");
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.congratulations_target_value, "field 'tvTargetValue'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.congratulations_current_value, "field 'tvCurrentValue'", TextView.class);
    target.tvResultValue = Utils.findRequiredViewAsType(source, R.id.congratulations_result_value, "field 'tvResultValue'", TextView.class);
    target.tvResultUnit = Utils.findRequiredViewAsType(source, R.id.congratulations_unit, "field 'tvResultUnit'", TextView.class);
    target.tvIndicatorName = Utils.findRequiredViewAsType(source, R.id.congratulations_indicator_name, "field 'tvIndicatorName'", TextView.class);
    // These five views are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.results_measurement_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new FinishClickListener(this, target) );
    view = Utils.findRequiredView(source, R.id.ivShareFB, "method 'onClick'");
    shareFacebookView = view;
    view.setOnClickListener(new ShareFacebookClickListener(this, target) );
    view = Utils.findRequiredView(source, R.id.ivShareTwitter, "method 'onClick'");
    shareTwitterView = view;
    view.setOnClickListener(new ShareTwitterClickListener(this, target) );
    view = Utils.findRequiredView(source, R.id.ivShareWA, "method 'onClick'");
    shareWhatsAppView = view;
    view.setOnClickListener(new ShareWhatsAppClickListener(this, target) );
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DoneClickListener(this, target) );
  }

  @Override
  public void unbind() {
    MeasurementResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call trips the guard above.
    this.target = null;

    target.ivResultToggle = null;
    target.ivBodyBalance = null;
    // With indicatorPager null, onPageSelected only logs instead of paging.
    target.indicatorPager = null;
    target.mainPager = null;
    target.congratzView = null;
    target.tvTargetValue = null;
    target.tvCurrentValue = null;
    target.tvResultValue = null;
    target.tvResultUnit = null;
    target.tvIndicatorName = null;

    // Removing the listeners keeps clicks after unbind from reaching the activity.
    resultToggleView.setOnClickListener(null);
    resultToggleView = null;
    bodyBalanceToggleView.setOnClickListener(null);
    bodyBalanceToggleView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    shareFacebookView.setOnClickListener(null);
    shareFacebookView = null;
    shareTwitterView.setOnClickListener(null);
    shareTwitterView = null;
    shareWhatsAppView.setOnClickListener(null);
    shareWhatsAppView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
