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
import androidx.viewpager.widget.ViewPager;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasuringResultViewModel;

/**
 * Binding for the activity_measuring_result layout: the views with an id and the MeasuringResultViewModel it is bound to.
 */
public abstract class ActivityMeasuringResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final ViewPager measuringResultPager;

  @Bindable
  protected MeasuringResultViewModel mViewModel;

  protected ActivityMeasuringResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton doneBtn,
      ViewPager measuringResultPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.measuringResultPager = measuringResultPager;
  }

  public abstract void setViewModel(@Nullable MeasuringResultViewModel viewModel);

  @Nullable
  public MeasuringResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeasuringResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<ActivityMeasuringResultBinding>inflateInternal(inflater, R.layout.activity_measuring_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasuringResultBinding inflate(@NonNull LayoutInflater inflater) {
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
    return ViewDataBinding.<ActivityMeasuringResultBinding>inflateInternal(inflater, R.layout.activity_measuring_result, null, false, component);
  }

  public static ActivityMeasuringResultBinding bind(@NonNull View view) {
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
    return (ActivityMeasuringResultBinding)bind(component, view, R.layout.activity_measuring_result);
  }
}
