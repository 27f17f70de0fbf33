/*
 * Declares the typed binding for the profile synchronisation layout: final references to its
 * switch, container, label and box, plus a bindable MyProfileViewModel slot that a concrete
 * subclass fills through setViewModelSecondary. The static inflate and bind factories all pass
 * R.layout.profile_synchronisation_layout to ViewDataBinding, which builds the binding for that
 * layout. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MyProfileViewModel;

public abstract class ProfileSynchronisationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat googleFitSwitch;

  @NonNull
  public final ConstraintLayout syncContainer;

  @NonNull
  public final AppCompatTextView syncLabel;

  @NonNull
  public final LinearLayout weightBox;

  @Bindable
  protected MyProfileViewModel mViewModelSecondary;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the sync subclass
   * passes 1.
   */
  protected ProfileSynchronisationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat googleFitSwitch, ConstraintLayout syncContainer,
      AppCompatTextView syncLabel, LinearLayout weightBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleFitSwitch = googleFitSwitch;
    this.syncContainer = syncContainer;
    this.syncLabel = syncLabel;
    this.weightBox = weightBox;
  }

  /**
   * Implementations store the model, set its dirty bit and schedule a rebind.
   */
  public abstract void setViewModelSecondary(@Nullable MyProfileViewModel viewModelSecondary);

  @Nullable
  public MyProfileViewModel getViewModelSecondary() {
    return mViewModelSecondary;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ProfileSynchronisationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSynchronisationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileSynchronisationLayoutBinding>inflateInternal(inflater, R.layout.profile_synchronisation_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not
   * attached.
   */
  @NonNull
  public static ProfileSynchronisationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSynchronisationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileSynchronisationLayoutBinding>inflateInternal(inflater, R.layout.profile_synchronisation_layout, null, false, component);
  }

  /**
   * The view must have been inflated from this layout, because the result is bound and cast to
   * this type.
   */
  public static ProfileSynchronisationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSynchronisationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileSynchronisationLayoutBinding)bind(component, view, R.layout.profile_synchronisation_layout);
  }
}
