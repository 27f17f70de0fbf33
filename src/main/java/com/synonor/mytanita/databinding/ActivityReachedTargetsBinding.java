/*
 * Declares the typed handle for the activity_reached_targets layout. It holds public final
 * references to the two buttons, the subtitle text, the page indicator and the height-wrapping
 * pager, plus a MyProfileViewModel slot. The static inflate and bind factories hand the layout id
 * to ViewDataBinding, which builds the concrete subclass. That subclass fills these fields through
 * the protected constructor and implements setViewModel. There are no included layouts, so no
 * child bindings are registered.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.relex.circleindicator.CircleIndicator;

import com.synonor.mytanita.R;
import com.synonor.mytanita.util.HeightWrappingViewPager;
import com.synonor.mytanita.viewModels.MyProfileViewModel;

/**
 * Binding for the activity_reached_targets layout: the views with an id and the MyProfileViewModel it is bound to.
 */
public abstract class ActivityReachedTargetsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatTextView newTaskSubtitle;

  @NonNull
  public final CircleIndicator pagerIndicator;

  @NonNull
  public final AppCompatButton setNewTargetBtn;

  @NonNull
  public final HeightWrappingViewPager targetReachedViewPager;

  /**
   * Null until setViewModel runs. getViewModel returns whatever was last stored, including null.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * The order of the view parameters is fixed, and the subclass casts each slot of its binding
   * array to the matching type before calling this.
   */
  protected ActivityReachedTargetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelBtn,
      AppCompatTextView newTaskSubtitle,
      CircleIndicator pagerIndicator,
      AppCompatButton setNewTargetBtn,
      HeightWrappingViewPager targetReachedViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.newTaskSubtitle = newTaskSubtitle;
    this.pagerIndicator = pagerIndicator;
    this.setNewTargetBtn = setNewTargetBtn;
    this.targetReachedViewPager = targetReachedViewPager;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, but writes none of its
   * values to the views.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReachedTargetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. attachToRoot decides whether the new root
    // is added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reached_targets, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReachedTargetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_reached_targets and returns its binding, typed by
    // the type argument.
    return ViewDataBinding.<ActivityReachedTargetsBinding>inflateInternal(inflater, R.layout.activity_reached_targets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReachedTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reached_targets, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReachedTargetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ActivityReachedTargetsBinding>inflateInternal(inflater, R.layout.activity_reached_targets, null, false, component);
  }

  public static ActivityReachedTargetsBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, so no new views are created.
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
  public static ActivityReachedTargetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_reached_targets.
    return (ActivityReachedTargetsBinding)bind(component, view, R.layout.activity_reached_targets);
  }
}
