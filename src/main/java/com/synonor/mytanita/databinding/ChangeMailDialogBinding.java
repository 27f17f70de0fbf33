/*
 * Declares the typed button references and the AccountViewModel variable of the change-mail dialog
 * layout, and leaves setViewModel abstract so a subclass decides how a new model triggers a
 * rebind. The static inflate and bind overloads all resolve R.layout.change_mail_dialog through
 * the data binding library. When no component is passed, they supply the default one.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AccountViewModel;

public abstract class ChangeMailDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton changeMailBtn;

  /**
   * getViewModel returns whatever the subclass stored here; it stays null until a model is set.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * Both buttons come already resolved from the inflated tree; _localFieldCount is passed up so
   * the base class can size its tracking of observed fields.
   */
  protected ChangeMailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelBtn, AppCompatButton changeMailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.changeMailBtn = changeMailBtn;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads that field and
   * nothing else.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangeMailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChangeMailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only has an effect when a root is given, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ChangeMailDialogBinding>inflateInternal(inflater, R.layout.change_mail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeMailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChangeMailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the dialog content comes back detached for the caller
    // to set on the dialog.
    return ViewDataBinding.<ChangeMailDialogBinding>inflateInternal(inflater, R.layout.change_mail_dialog, null, false, component);
  }

  public static ChangeMailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChangeMailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a change_mail_dialog layout.
    return (ChangeMailDialogBinding)bind(component, view, R.layout.change_mail_dialog);
  }
}
