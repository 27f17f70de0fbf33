/*
 * Declares the abstract binding for the measuring-result layout: five non-null view fields and a
 * bindable MeasuringResultViewModel that a concrete subclass sets. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_measuring_result. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasuringResultViewModel;

/**
 * Holds views found once at binding time. Callers reach them directly instead of looking them up
 * by id.
 */
public abstract class FragmentMeasuringResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView polygon;

  @NonNull
  public final AppCompatImageView polygonBorder;

  @NonNull
  public final AppCompatImageView polygonInside;

  @NonNull
  public final AppCompatTextView resultPercentage;

  @NonNull
  public final AppCompatTextView resultUnit;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It is null until a view model
   * is set.
   */
  @Bindable
  protected MeasuringResultViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected FragmentMeasuringResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView polygon, AppCompatImageView polygonBorder,
      AppCompatImageView polygonInside, AppCompatTextView resultPercentage,
      AppCompatTextView resultUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.polygon = polygon;
    this.polygonBorder = polygonBorder;
    this.polygonInside = polygonInside;
    this.resultPercentage = resultPercentage;
    this.resultUnit = resultUnit;
  }

  /**
   * A subclass stores the model, marks it dirty and requests a rebind, so a null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable MeasuringResultViewModel viewModel);

  @Nullable
  public MeasuringResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasuringResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_measuring_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeasuringResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_measuring_result into root and returns the binding for that
    // layout.
    return ViewDataBinding.<FragmentMeasuringResultBinding>inflateInternal(inflater, R.layout.fragment_measuring_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasuringResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_measuring_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeasuringResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<FragmentMeasuringResultBinding>inflateInternal(inflater, R.layout.fragment_measuring_result, null, false, component);
  }

  @NonNull
  public static FragmentMeasuringResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeasuringResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view of this layout. The cast assumes the view came from
    // R.layout.fragment_measuring_result.
    return (FragmentMeasuringResultBinding)bind(component, view, R.layout.fragment_measuring_result);
  }
}
