/*
 * An abstract binding for the first registration step layout, holding five text inputs and the
 * next button as final fields plus an AuthViewModel. Static inflate and bind factories create the
 * binding for R.layout.registration_step_1 or attach it to an existing view. The shorter overloads
 * pass DataBindingUtil's default component to the deprecated overloads that take a component
 * explicitly.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AuthViewModel;

public abstract class RegistrationStep1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText activityLevelInput;

  @NonNull
  public final AppCompatEditText dateBirthInput;

  @NonNull
  public final AppCompatEditText genderInput;

  @NonNull
  public final AppCompatEditText heightUnitInput;

  @NonNull
  public final AppCompatEditText heightValueInput;

  @NonNull
  public final AppCompatButton next1Btn;

  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * Each view field is assigned once here from views found in the inflated layout;
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected RegistrationStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText activityLevelInput, AppCompatEditText dateBirthInput,
      AppCompatEditText genderInput, AppCompatEditText heightUnitInput,
      AppCompatEditText heightValueInput, AppCompatButton next1Btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLevelInput = activityLevelInput;
    this.dateBirthInput = dateBirthInput;
    this.genderInput = genderInput;
    this.heightUnitInput = heightUnitInput;
    this.heightValueInput = heightValueInput;
    this.next1Btn = next1Btn;
  }

  /**
   * Left to a subclass; getViewModel returns whatever is stored in mViewModel, which is null until
   * it is set.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<RegistrationStep1Binding>inflateInternal(inflater, R.layout.registration_step_1, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached.
    return ViewDataBinding.<RegistrationStep1Binding>inflateInternal(inflater, R.layout.registration_step_1, null, false, component);
  }

  public static RegistrationStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can match the view to this layout before the
    // result is cast.
    return (RegistrationStep1Binding)bind(component, view, R.layout.registration_step_1);
  }
}
