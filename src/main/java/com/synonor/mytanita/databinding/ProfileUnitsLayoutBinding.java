/*
 * Declares the typed binding for the profile units layout: a divider, length and weight boxes with
 * their unit labels, a container and a heading label, plus a bindable MyProfileViewModel set
 * through an abstract setter. Each static inflate and bind overload passes
 * R.layout.profile_units_layout to ViewDataBinding, and overloads without a component argument
 * pass DataBindingUtil's default component. The constructor only stores the views it receives; all
 * binding logic sits in the concrete subclass.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MyProfileViewModel;

public abstract class ProfileUnitsLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout lengthBox;

  @NonNull
  public final AppCompatTextView lengthUnit;

  @NonNull
  public final ConstraintLayout unitsContainer;

  @NonNull
  public final AppCompatTextView unitsLabel;

  @NonNull
  public final LinearLayout weightBox;

  @NonNull
  public final AppCompatTextView weightUnit;

  @Bindable
  protected MyProfileViewModel mViewModelSecondary;

  /**
   * The subclass supplies each view from its mapped bindings array, along with the number of
   * observable slots it uses.
   */
  protected ProfileUnitsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, LinearLayout lengthBox, AppCompatTextView lengthUnit,
      ConstraintLayout unitsContainer, AppCompatTextView unitsLabel, LinearLayout weightBox,
      AppCompatTextView weightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.lengthBox = lengthBox;
    this.lengthUnit = lengthUnit;
    this.unitsContainer = unitsContainer;
    this.unitsLabel = unitsLabel;
    this.weightBox = weightBox;
    this.weightUnit = weightUnit;
  }

  /**
   * Implementations are expected to store the model and request a rebind.
   */
  public abstract void setViewModelSecondary(@Nullable MyProfileViewModel viewModelSecondary);

  @Nullable
  public MyProfileViewModel getViewModelSecondary() {
    return mViewModelSecondary;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ProfileUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileUnitsLayoutBinding>inflateInternal(inflater, R.layout.profile_units_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static ProfileUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUnitsLayoutBinding>inflateInternal(inflater, R.layout.profile_units_layout, null, false, component);
  }

  /**
   * The view passed in must have been inflated from this layout.
   */
  public static ProfileUnitsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUnitsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding having built a binding for profile_units_layout.
    return (ProfileUnitsLayoutBinding)bind(component, view, R.layout.profile_units_layout);
  }
}
