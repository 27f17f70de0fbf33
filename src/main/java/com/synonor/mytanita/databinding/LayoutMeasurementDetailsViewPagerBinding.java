/*
 * Gives typed access to the view pager, its circle page indicator, the status frame and the tab
 * bar of the measurement details pager layout, along with an optional MeasuringResultViewModel.
 * The inflate overloads build the view tree from R.layout.layout_measurement_details_view_pager.
 * The bind overloads attach to a root already inflated from that layout. ViewDataBinding creates
 * the concrete subclass, which passes the located views to the protected constructor. The subclass
 * must also implement the abstract model setter.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasuringResultViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class LayoutMeasurementDetailsViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager measuringResultViewPager;

  @NonNull
  public final CircleIndicator resultPagerIndicator;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nullable and unset until setViewModelSecondary is called. The getter simply returns this
   * field.
   */
  @Nullable
  @Bindable
  protected MeasuringResultViewModel mViewModelSecondary;

  /**
   * The four views are final and non-null once the constructor has run. Callers can use them
   * directly without lookups.
   */
  protected LayoutMeasurementDetailsViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager measuringResultViewPager,
      CircleIndicator resultPagerIndicator, FrameLayout statusContainer, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measuringResultViewPager = measuringResultViewPager;
    this.resultPagerIndicator = resultPagerIndicator;
    this.statusContainer = statusContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModelSecondary(@Nullable MeasuringResultViewModel viewModelSecondary);

  @Nullable
  public MeasuringResultViewModel getViewModelSecondary() {
    return mViewModelSecondary;
  }

  @NonNull
  public static LayoutMeasurementDetailsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so that app-wide adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementDetailsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pager layout and returns its binding. With attachToRoot false, root only shapes
    // the layout parameters.
    return ViewDataBinding.<LayoutMeasurementDetailsViewPagerBinding>inflateInternal(inflater, R.layout.layout_measurement_details_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasurementDetailsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementDetailsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<LayoutMeasurementDetailsViewPagerBinding>inflateInternal(inflater, R.layout.layout_measurement_details_view_pager, null, false, component);
  }

  public static LayoutMeasurementDetailsViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeasurementDetailsViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for the pager layout id. The cast holds only for a root
    // inflated from that layout.
    return (LayoutMeasurementDetailsViewPagerBinding)bind(component, view, R.layout.layout_measurement_details_view_pager);
  }
}
