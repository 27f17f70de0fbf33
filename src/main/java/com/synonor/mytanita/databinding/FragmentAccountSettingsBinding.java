/*
 * Defines the typed handle for the account settings screen: it exposes the four views that carry
 * an id and holds the AccountViewModel they are bound to. The static inflate and bind methods
 * create or look up an instance for the fragment_account_settings layout. The concrete subclass
 * supplies the views through the constructor and implements setViewModel. Callers inflate first,
 * then set the view model; until then getViewModel returns null.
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

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AccountViewModel;

/**
 * Binding for the fragment_account_settings layout: the views with an id and the AccountViewModel it is bound to.
 */
public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  /**
   * The four view references are assigned once by the constructor and are final. Callers can use
   * them directly without a findViewById lookup.
   */
  @NonNull
  public final AppCompatButton deleteAccountBtn;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatButton logOutBtn;

  @NonNull
  public final AppCompatTextView password;

  @Bindable
  protected AccountViewModel mViewModel;

  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton deleteAccountBtn,
      AppCompatTextView email,
      AppCompatButton logOutBtn,
      AppCompatTextView password) {
    // The local field count tells the base class how many observable values the subclass will
    // register and watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountBtn = deleteAccountBtn;
    this.email = email;
    this.logOutBtn = logOutBtn;
    this.password = password;
  }

  /**
   * The subclass implementation records the view model, marks it dirty and schedules a rebind
   * instead of updating the views at once.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    // Returns the last value passed to setViewModel, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it. When
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_account_settings layout.
   */
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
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
  public static FragmentAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here: the binding produced for that id is of this
    // type.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}
