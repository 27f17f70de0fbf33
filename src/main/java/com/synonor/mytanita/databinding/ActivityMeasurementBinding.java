/*
 * Gives typed access to the measurement layout's cancel button and holds the MeasurementViewModel
 * bound to it. A caller gets an instance from an inflate overload, which builds the tree from
 * R.layout.activity_measurement, or from bind on a view already inflated from that layout. A
 * concrete subclass supplies setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasurementViewModel;

/**
 * Binding for the activity_measurement layout: the views with an id and the MeasurementViewModel it is bound to.
 */
public abstract class ActivityMeasurementBinding extends ViewDataBinding {
  /**
   * The constructor sets this once, and it stays the same for the binding's whole life.
   */
  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * Marked Bindable so that a change of model can be announced as a property change. It is null
   * until a model is set.
   */
  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * ActivityMeasurementBindingImpl passes 0 for _localFieldCount, because it observes nothing.
   */
  protected ActivityMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
  }

  /**
   * The subclass must store the model in mViewModel, because getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the tree is added to root. With root null, no parent layout params
   * apply. The default component is null unless one was registered.
   */
  @NonNull
  public static ActivityMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_measurement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_measurement and returns its binding cast to this type.
    return ViewDataBinding.<ActivityMeasurementBinding>inflateInternal(inflater, R.layout.activity_measurement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_measurement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasurementBinding>inflateInternal(inflater, R.layout.activity_measurement, null, false, component);
  }

  /**
   * The view must have been inflated from activity_measurement for the cast in the overload below
   * to hold.
   */
  public static ActivityMeasurementBinding bind(@NonNull View view) {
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
  public static ActivityMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeasurementBinding)bind(component, view, R.layout.activity_measurement);
  }
}
