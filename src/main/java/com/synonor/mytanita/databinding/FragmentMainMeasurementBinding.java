/*
 * Declares the typed binding for fragment_main_measurement. It exposes one FrameLayout container
 * field and holds a MeasurementViewModel variable that a subclass sets. Its inflate and bind
 * factories resolve to that layout id through ViewDataBinding, and the overloads that lack a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasurementViewModel;

public abstract class FragmentMainMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout measurementFragmentContainer;

  @Bindable
  protected MeasurementViewModel mViewModel;

  protected FragmentMainMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout measurementFragmentContainer) {
    // The local field count passes straight to ViewDataBinding. The main-measurement
    // implementation passes 0, as it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementFragmentContainer = measurementFragmentContainer;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentMainMeasurementBinding>inflateInternal(inflater, R.layout.fragment_main_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached.
    return ViewDataBinding.<FragmentMainMeasurementBinding>inflateInternal(inflater, R.layout.fragment_main_measurement, null, false, component);
  }

  public static FragmentMainMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout. The cast holds
    // because the layout id is fixed.
    return (FragmentMainMeasurementBinding)bind(component, view, R.layout.fragment_main_measurement);
  }
}
