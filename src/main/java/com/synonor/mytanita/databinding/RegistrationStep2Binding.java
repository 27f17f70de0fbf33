/*
 * Declares the binding for the second registration step. It exposes the layout's five text inputs
 * and its next button as final public fields, along with the AuthViewModel variable. Its static
 * inflate and bind factories all resolve to the registration_step_2 layout. Subclasses supply
 * setViewModel.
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

public abstract class RegistrationStep2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText confirmEmailInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatButton next2Btn;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatEditText passwordRepeatInput;

  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass uses. The view
   * references are stored once as given and stay fixed for the life of the binding.
   */
  protected RegistrationStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText confirmEmailInput, AppCompatEditText emailInput, AppCompatEditText nameInput,
      AppCompatButton next2Btn, AppCompatEditText passwordInput,
      AppCompatEditText passwordRepeatInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmEmailInput = confirmEmailInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.next2Btn = next2Btn;
    this.passwordInput = passwordInput;
    this.passwordRepeatInput = passwordRepeatInput;
  }

  /**
   * getViewModel below only returns mViewModel, so it reflects whatever an implementation of this
   * method stored, or null if none has been stored.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, the same default the other
    // non-deprecated overloads pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which must be non-null
    // for this overload.
    return ViewDataBinding.<RegistrationStep2Binding>inflateInternal(inflater, R.layout.registration_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<RegistrationStep2Binding>inflateInternal(inflater, R.layout.registration_step_2, null, false, component);
  }

  @NonNull
  public static RegistrationStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, which assumes the view was inflated from
    // registration_step_2.
    return (RegistrationStep2Binding)bind(component, view, R.layout.registration_step_2);
  }
}
