/*
 * Declares the typed handle for the activity_measuring_result layout. It holds public final
 * references to the views that carry an id, child bindings for the two included
 * measurement-details layouts, and a MeasuringResultViewModel slot. Instances come from the static
 * inflate and bind factories, which hand the layout id to ViewDataBinding so the concrete subclass
 * is built. That subclass implements setViewModel and fills the fields through the protected
 * constructor, and getViewModel reads back the stored model.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasuringResultViewModel;

/**
 * Binding for the activity_measuring_result layout: the views with an id, the two included
 * measurement-details layouts and the MeasuringResultViewModel they are bound to.
 */
public abstract class ActivityMeasuringResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final LayoutMeasurementDetailsBinding measurementDetails;

  @NonNull
  public final LayoutMeasurementDetailsViewPagerBinding measurementDetailsViewPager;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MeasuringResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityMeasuringResultBindingImpl passes 0.
   */
  protected ActivityMeasuringResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView loadingText, LayoutMeasurementDetailsBinding measurementDetails,
      LayoutMeasurementDetailsViewPagerBinding measurementDetailsViewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.measurementDetails = measurementDetails;
    // Registering each include as a contained binding routes a rebind requested by the child
    // through this parent. The parent then runs the child's bindings together with its own.
    setContainedBinding(this.measurementDetails);
    this.measurementDetailsViewPager = measurementDetailsViewPager;
    setContainedBinding(this.measurementDetailsViewPager);
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind
   * that passes it on to both includes.
   */
  public abstract void setViewModel(@Nullable MeasuringResultViewModel viewModel);

  @Nullable
  public MeasuringResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeasuringResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_measuring_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeasuringResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_measuring_result and returns the binding made for
    // it, typed by the type argument.
    return ViewDataBinding.<ActivityMeasuringResultBinding>inflateInternal(inflater, R.layout.activity_measuring_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasuringResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_measuring_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeasuringResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityMeasuringResultBinding>inflateInternal(inflater, R.layout.activity_measuring_result, null, false, component);
  }

  public static ActivityMeasuringResultBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating new views, using the default
    // component.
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
  public static ActivityMeasuringResultBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast. The cast
    // relies on the view having been inflated from activity_measuring_result.
    return (ActivityMeasuringResultBinding)bind(component, view, R.layout.activity_measuring_result);
  }
}
