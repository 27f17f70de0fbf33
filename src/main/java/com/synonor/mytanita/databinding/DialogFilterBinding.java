/*
 * Gives typed access to the views of the dialog_filter layout and holds the
 * TrendsFullScreenViewModel that the layout's expressions read. Callers get an instance from a
 * static inflate overload, which inflates R.layout.dialog_filter, or from a bind overload, which
 * wraps a view that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its counterpart that takes one. A concrete subclass
 * supplies setViewModel, which stores the model in mViewModel; getViewModel only reads that field
 * back.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.TrendsFullScreenViewModel;

public abstract class DialogFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout calculateDifferenceContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout indicatorContainer;

  @NonNull
  public final FrameLayout outerContainer;

  @NonNull
  public final ConstraintLayout segmentalPartContainer;

  @NonNull
  public final AppCompatTextView sortLabel;

  @NonNull
  public final ConstraintLayout timeLineContainer;

  /**
   * Written only by the subclass's setViewModel. It stays null until a model is supplied, and
   * getViewModel returns whatever is stored, null included.
   */
  @Bindable
  protected TrendsFullScreenViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy.
   * _localFieldCount tells the base class how many observable sources the subclass may register.
   */
  protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout calculateDifferenceContainer, Guideline guideline, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, ConstraintLayout indicatorContainer,
      FrameLayout outerContainer, ConstraintLayout segmentalPartContainer,
      AppCompatTextView sortLabel, ConstraintLayout timeLineContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateDifferenceContainer = calculateDifferenceContainer;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.indicatorContainer = indicatorContainer;
    this.outerContainer = outerContainer;
    this.segmentalPartContainer = segmentalPartContainer;
    this.sortLabel = sortLabel;
    this.timeLineContainer = timeLineContainer;
  }

  public abstract void setViewModel(
      @Nullable com.synonor.mytanita.viewModels.TrendsFullScreenViewModel viewModel);

  @Nullable
  public com.synonor.mytanita.viewModels.TrendsFullScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, null, false, component);
  }

  public static DialogFilterBinding bind(@NonNull View view) {
    // Forwards to the component overload with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.dialog_filter. The cast depends on view being
    // the root of that layout.
    return (DialogFilterBinding)bind(component, view, R.layout.dialog_filter);
  }
}
