/*
 * Declares the typed binding for the profile targets layout: a label, the targets list and their
 * container, plus a bindable MyProfileViewModel filled by a concrete subclass. Each inflate and
 * bind factory passes R.layout.profile_targets_layout to ViewDataBinding, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MyProfileViewModel;
import com.synonor.mytanita.views.DisabledRecyclerView;

public abstract class ProfileTargetsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView personalTargetLabel;

  @NonNull
  public final DisabledRecyclerView rvTargets;

  @NonNull
  public final ConstraintLayout targetsContainer;

  @Bindable
  protected MyProfileViewModel mViewModelSecondary;

  /**
   * The targets subclass passes 2 for _localFieldCount, one slot for each LiveData it watches.
   */
  protected ProfileTargetsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView personalTargetLabel, DisabledRecyclerView rvTargets,
      ConstraintLayout targetsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalTargetLabel = personalTargetLabel;
    this.rvTargets = rvTargets;
    this.targetsContainer = targetsContainer;
  }

  /**
   * Implementations store the model, set its dirty bit and request a rebind.
   */
  public abstract void setViewModelSecondary(@Nullable MyProfileViewModel viewModelSecondary);

  @Nullable
  public MyProfileViewModel getViewModelSecondary() {
    return mViewModelSecondary;
  }

  /**
   * With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static ProfileTargetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileTargetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileTargetsLayoutBinding>inflateInternal(inflater, R.layout.profile_targets_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is unattached.
   */
  @NonNull
  public static ProfileTargetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileTargetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileTargetsLayoutBinding>inflateInternal(inflater, R.layout.profile_targets_layout, null, false, component);
  }

  /**
   * The view must come from this layout for the cast to hold.
   */
  public static ProfileTargetsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTargetsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileTargetsLayoutBinding)bind(component, view, R.layout.profile_targets_layout);
  }
}
