/*
 * Holds typed references to the add-profile form's views and to the AddProfileViewModel they bind
 * to, and provides static ways to get an instance for the activity_add_profile layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, with or without a
 * parent. The bind overloads wrap a view tree that is already inflated. The subclass supplies
 * setViewModel and all of the rebinding work, so callers only see final view fields and the model
 * accessor.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AddProfileViewModel;

/**
 * Abstract, so the view lookup and the change tracking live in the subclass; each view field is
 * final and set once, by the constructor.
 */
public abstract class ActivityAddProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText activityLevelInput;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatEditText dateBirthInput;

  @NonNull
  public final AppCompatEditText genderInput;

  @NonNull
  public final AppCompatEditText heightUnitInput;

  @NonNull
  public final AppCompatEditText heightValueInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ConstraintLayout rootLogin;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AddProfileViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout, and _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected ActivityAddProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText activityLevelInput, AppCompatButton addBtn,
      AppCompatImageView backgroundImage, AppCompatEditText dateBirthInput,
      AppCompatEditText genderInput, AppCompatEditText heightUnitInput,
      AppCompatEditText heightValueInput, AppCompatEditText nameInput,
      ConstraintLayout rootLogin, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLevelInput = activityLevelInput;
    this.addBtn = addBtn;
    this.backgroundImage = backgroundImage;
    this.dateBirthInput = dateBirthInput;
    this.genderInput = genderInput;
    this.heightUnitInput = heightUnitInput;
    this.heightValueInput = heightValueInput;
    this.nameInput = nameInput;
    this.rootLogin = rootLogin;
    this.toolbar = toolbar;
  }

  /**
   * The subclass accepts null here, in which case its next binding pass writes null text into the
   * form fields.
   */
  public abstract void setViewModel(@Nullable AddProfileViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public AddProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater returns the tree without adding it to root, though
    // root can still supply layout parameters.
    return ViewDataBinding.<ActivityAddProfileBinding>inflateInternal(inflater, R.layout.activity_add_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ActivityAddProfileBinding>inflateInternal(inflater, R.layout.activity_add_profile, null, false, component);
  }

  public static ActivityAddProfileBinding bind(@NonNull View view) {
    // For a tree that was inflated from activity_add_profile by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id belonging to this binding class.
    return (ActivityAddProfileBinding)bind(component, view, R.layout.activity_add_profile);
  }
}
