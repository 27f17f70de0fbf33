/*
 * Binding for the measurement-details layout, which has no views with ids and no variables, so it
 * exposes nothing beyond the root view kept by the base class. Its purpose is to create or wrap
 * the view tree for R.layout.activity_measurement_details. The inflate overloads build a new tree,
 * and bind wraps a view already inflated from that layout.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

/**
 * Binding for the activity_measurement_details layout: the views with an id.
 */
public abstract class ActivityMeasurementDetailsBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so the arguments pass straight to the base class.
   */
  protected ActivityMeasurementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the tree is added to root. With root null, no parent layout params
   * apply. The default component is null unless one was registered through DataBindingUtil.
   */
  @NonNull
  public static ActivityMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_measurement_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_measurement_details and returns its binding cast to this
    // type.
    return ViewDataBinding.<ActivityMeasurementDetailsBinding>inflateInternal(inflater, R.layout.activity_measurement_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_measurement_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasurementDetailsBinding>inflateInternal(inflater, R.layout.activity_measurement_details, null, false, component);
  }

  /**
   * The view must have been inflated from activity_measurement_details for the cast in the
   * overload below to hold.
   */
  public static ActivityMeasurementDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMeasurementDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (ActivityMeasurementDetailsBinding)bind(component, view, R.layout.activity_measurement_details);
  }
}
