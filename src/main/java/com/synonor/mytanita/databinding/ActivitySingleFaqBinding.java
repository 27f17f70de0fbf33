/*
 * Gives typed access to the views of the activity_single_faq layout and to the MoreViewModel bound
 * to it. Static factories either inflate the layout or wrap a view that is already inflated. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_single_faq. The concrete subclass resolves the three
 * views, passes them to the constructor, and implements setViewModel, which stores mViewModel and
 * schedules a rebind.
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
import com.synonor.mytanita.viewModels.MoreViewModel;

/**
 * Binding for the activity_single_faq layout: the views with an id and the MoreViewModel it is bound to.
 */
public abstract class ActivitySingleFaqBinding extends ViewDataBinding {
  /**
   * This field and the two below it are set once by the constructor from the views the subclass
   * resolved by id, and they are never reassigned.
   */
  @NonNull
  public final AppCompatTextView singleFaqAnswer;

  @NonNull
  public final AppCompatTextView singleFaqQuestion;

  @NonNull
  public final Toolbar singleFaqToolbar;

  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * The argument order is answer, question, toolbar, and the subclass must pass the views in that
   * order. The two text views share a type, so swapping them would still compile but would put
   * each view in the wrong field.
   */
  protected ActivitySingleFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView singleFaqAnswer,
      AppCompatTextView singleFaqQuestion,
      Toolbar singleFaqToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleFaqAnswer = singleFaqAnswer;
    this.singleFaqQuestion = singleFaqQuestion;
    this.singleFaqToolbar = singleFaqToolbar;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySingleFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds. The receiving overload accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_single_faq, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySingleFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters, or nothing when it is null.
    return ViewDataBinding.<ActivitySingleFaqBinding>inflateInternal(inflater, R.layout.activity_single_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_single_faq, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySingleFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, because root is null and attachToRoot is false. The caller must
    // add the binding's root view to a parent itself.
    return ViewDataBinding.<ActivitySingleFaqBinding>inflateInternal(inflater, R.layout.activity_single_faq, null, false, component);
  }

  public static ActivitySingleFaqBinding bind(@NonNull View view) {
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
  public static ActivitySingleFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view hierarchy instead of inflating a new one. The cast assumes the
    // binding created for this layout id is of this type.
    return (ActivitySingleFaqBinding)bind(component, view, R.layout.activity_single_faq);
  }
}
