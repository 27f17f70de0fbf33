/*
 * Exposes the target-reached layout as typed fields: the label, value and unit text views, the
 * container of new target values and an image. It also holds a MyProfileViewModel for the layout.
 * Every inflate and bind factory goes through ViewDataBinding with the fragment_target_reached
 * layout. The short overloads pass DataBindingUtil's default component. The concrete subclass
 * implements setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MyProfileViewModel;

public abstract class FragmentTargetReachedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView currentUnit;

  @NonNull
  public final AppCompatTextView currentValue;

  @NonNull
  public final AppCompatTextView currentValueLabel;

  @NonNull
  public final AppCompatTextView differenceValue;

  @NonNull
  public final AppCompatTextView differenceValueLabel;

  @NonNull
  public final AppCompatTextView differenceValueUnit;

  @NonNull
  public final LinearLayout newTargetValuesContainer;

  @NonNull
  public final AppCompatImageView newTaskImage;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel, so it stays null until a
   * model is set.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, in the order listed. _localFieldCount is the
   * number of observed fields the base class sets aside room for.
   */
  protected FragmentTargetReachedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView currentUnit, AppCompatTextView currentValue,
      AppCompatTextView currentValueLabel, AppCompatTextView differenceValue,
      AppCompatTextView differenceValueLabel, AppCompatTextView differenceValueUnit,
      LinearLayout newTargetValuesContainer, AppCompatImageView newTaskImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUnit = currentUnit;
    this.currentValue = currentValue;
    this.currentValueLabel = currentValueLabel;
    this.differenceValue = differenceValue;
    this.differenceValueLabel = differenceValueLabel;
    this.differenceValueUnit = differenceValueUnit;
    this.newTargetValuesContainer = newTargetValuesContainer;
    this.newTaskImage = newTaskImage;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTargetReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, like the other overloads that take none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent controls whether the inflated root is added to parent, as with
    // LayoutInflater.
    return ViewDataBinding.<FragmentTargetReachedBinding>inflateInternal(inflater, R.layout.fragment_target_reached, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTargetReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentTargetReachedBinding>inflateInternal(inflater, R.layout.fragment_target_reached, null, false, component);
  }

  @NonNull
  public static FragmentTargetReachedBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetReachedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, and the cast assumes the view came from
    // fragment_target_reached.
    return (FragmentTargetReachedBinding)bind(component, view, R.layout.fragment_target_reached);
  }
}
