/*
 * Declares the view fields and factory methods for the fragment_my_profile layout. These cover the
 * profile data holders, the add, delete and switch profile controls, labels, containers and a
 * guideline, plus a bindable MyProfileViewModel. The inflate and bind methods build an instance
 * through ViewDataBinding, either from a LayoutInflater or from an existing view. setViewModel is
 * left abstract for a concrete subclass. The view fields are final and set once by the
 * constructor, so each reference stays fixed for the binding's life.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MyProfileViewModel;
import com.synonor.mytanita.views.ProfileDataHolder;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ProfileDataHolder activityLevelData;

  @NonNull
  public final AppCompatButton addNewProfileBtn;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final ProfileDataHolder dateOfBirthData;

  @NonNull
  public final AppCompatButton deleteProfileBtn;

  @NonNull
  public final ProfileDataHolder genderData;

  @NonNull
  public final ProfileDataHolder heightData;

  @NonNull
  public final AppCompatTextView informationLabel;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ProfileDataHolder profileData;

  @NonNull
  public final AppCompatTextView profileLabel;

  @NonNull
  public final AppCompatTextView switchProfileBtn;

  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected MyProfileViewModel mViewModel;

  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileDataHolder activityLevelData, AppCompatButton addNewProfileBtn,
      LinearLayout btnsContainer, ProfileDataHolder dateOfBirthData, AppCompatButton deleteProfileBtn,
      ProfileDataHolder genderData, ProfileDataHolder heightData, AppCompatTextView informationLabel,
      ConstraintLayout profileContainer, ProfileDataHolder profileData, AppCompatTextView profileLabel,
      AppCompatTextView switchProfileBtn, Guideline verticalGuideline) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must keep a listener
    // slot for.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLevelData = activityLevelData;
    this.addNewProfileBtn = addNewProfileBtn;
    this.btnsContainer = btnsContainer;
    this.dateOfBirthData = dateOfBirthData;
    this.deleteProfileBtn = deleteProfileBtn;
    this.genderData = genderData;
    this.heightData = heightData;
    this.informationLabel = informationLabel;
    this.profileContainer = profileContainer;
    this.profileData = profileData;
    this.profileLabel = profileLabel;
    this.switchProfileBtn = switchProfileBtn;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. With attachToRoot false, the parent only supplies layout params and
    // the view is not added to it.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_my_profile, using the layout id to pick the
    // binding, and casts the result to this type.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
