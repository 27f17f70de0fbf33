/*
 * Exposes the trends layout's progress bar, tab layout, shadow view and result container as typed
 * fields, and holds the MeasurementViewModel the layout binds to. Every inflate and bind factory
 * routes to ViewDataBinding with the fragment_trends layout, using DataBindingUtil's default
 * component when none is given. The concrete subclass implements setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasurementViewModel;

public abstract class FragmentTrendsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarTrends;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabLayoutShadow;

  @NonNull
  public final LinearLayout trendsContainer;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel, so it is null before a
   * model is set.
   */
  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected FragmentTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarTrends, TabLayout tabLayout, View tabLayoutShadow,
      LinearLayout trendsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarTrends = progressBarTrends;
    this.tabLayout = tabLayout;
    this.tabLayoutShadow = tabLayoutShadow;
    this.trendsContainer = trendsContainer;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent, as with LayoutInflater.
    return ViewDataBinding.<FragmentTrendsBinding>inflateInternal(inflater, R.layout.fragment_trends, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentTrendsBinding>inflateInternal(inflater, R.layout.fragment_trends, null, false, component);
  }

  @NonNull
  public static FragmentTrendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_trends rather than inflating a new one, and the
    // cast assumes that layout.
    return (FragmentTrendsBinding)bind(component, view, R.layout.fragment_trends);
  }
}
