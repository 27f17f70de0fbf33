/*
 * Defines the typed handle for the log-in screen: six views that carry an id, plus the
 * AuthViewModel the layout is bound to. The static inflate and bind methods create or look up an
 * instance for the fragment_login layout. The concrete subclass supplies the views through the
 * constructor and implements setViewModel. Callers inflate, then set the view model; until then
 * getViewModel returns null.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AuthViewModel;

/**
 * Binding for the fragment_login layout: the sign-in form bound to the AuthViewModel (its
 * loginForm e-mail and password, and the log-in button).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * These view references, including the Guideline and the ConstraintLayout rootLogin, are
   * assigned once by the constructor and are final, so callers can use them directly.
   */
  @NonNull
  public final AppCompatImageView bgRightLogIn;

  @NonNull
  public final AppCompatImageView bgLeftLogIn;

  @NonNull
  public final AppCompatTextView tanitanWhiteBg;

  /**
   * A Guideline is a layout helper that positions other views; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton logInBtn;

  @NonNull
  public final ConstraintLayout rootLogin;

  @Bindable
  protected AuthViewModel mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgRightLogIn,
      AppCompatImageView bgLeftLogIn,
      AppCompatTextView tanitanWhiteBg,
      Guideline guideline,
      AppCompatButton logInBtn,
      ConstraintLayout rootLogin) {
    // The local field count tells the base class how many observable values the subclass will
    // watch. The six view arguments are stored in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRightLogIn = bgRightLogIn;
    this.bgLeftLogIn = bgLeftLogIn;
    this.tanitanWhiteBg = tanitanWhiteBg;
    this.guideline = guideline;
    this.logInBtn = logInBtn;
    this.rootLogin = rootLogin;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    // May be null when no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_login layout.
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
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the binding produced for it is of this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
