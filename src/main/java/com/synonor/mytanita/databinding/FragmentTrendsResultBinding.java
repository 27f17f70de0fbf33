/*
 * Gives typed access to the views of the trends result screen and holds the MeasurementViewModel
 * that feeds them, on top of the data binding library's ViewDataBinding. A binding can come from
 * two places. The inflate overloads build the view tree from R.layout.fragment_trends_result. The
 * bind overloads attach a binding to a view that has already been inflated from that layout. Both
 * paths go through ViewDataBinding, which creates the concrete subclass, and that subclass fills
 * the final view fields through the protected constructor. Setting the model is abstract so the
 * subclass can mark its state dirty and schedule a rebind.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasurementViewModel;
import com.synonor.mytanita.views.LineChartClickable;

public abstract class FragmentTrendsResultBinding extends ViewDataBinding {
  @NonNull
  public final LineChartClickable chartTrends;

  @NonNull
  public final AppCompatTextView currentLabel;

  @NonNull
  public final AppCompatTextView currentTrendValue;

  @NonNull
  public final View gradientContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final AppCompatTextView trendIndicator;

  @NonNull
  public final LinearLayout zoomContainer;

  /**
   * May be null. The subclass copies it into a local before each use and checks for null, so an
   * absent model leaves the views unbound instead of throwing.
   */
  @Nullable
  @Bindable
  protected MeasurementViewModel mViewModelSecondary;

  /**
   * The views arrive already located in the inflated tree and cast. _localFieldCount is the number
   * of observable fields the subclass tracks. The trends Impl passes 3, one for each LiveData it
   * watches.
   */
  protected FragmentTrendsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChartClickable chartTrends, AppCompatTextView currentLabel,
      AppCompatTextView currentTrendValue, View gradientContainer, LinearLayout statusContainer,
      AppCompatTextView trendIndicator, LinearLayout zoomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTrends = chartTrends;
    this.currentLabel = currentLabel;
    this.currentTrendValue = currentTrendValue;
    this.gradientContainer = gradientContainer;
    this.statusContainer = statusContainer;
    this.trendIndicator = trendIndicator;
    this.zoomContainer = zoomContainer;
  }

  public abstract void setViewModelSecondary(@Nullable MeasurementViewModel viewModelSecondary);

  @Nullable
  public MeasurementViewModel getViewModelSecondary() {
    return mViewModelSecondary;
  }

  @NonNull
  public static FragmentTrendsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so any adapters registered there still apply
    // when the caller does not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The caller must then add
    // getRoot() to a parent.
    return ViewDataBinding.<FragmentTrendsResultBinding>inflateInternal(inflater, R.layout.fragment_trends_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so layout parameters from the root element are not resolved
    // against a container.
    return ViewDataBinding.<FragmentTrendsResultBinding>inflateInternal(inflater, R.layout.fragment_trends_result, null, false, component);
  }

  public static FragmentTrendsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendsResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the fragment_trends_result layout id. The cast only holds if the
    // view really is the root of that layout.
    return (FragmentTrendsResultBinding)bind(component, view, R.layout.fragment_trends_result);
  }
}
