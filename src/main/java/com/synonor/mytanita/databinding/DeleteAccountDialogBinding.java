/*
 * Declares the binding type for the delete-account dialog. It holds the cancel and confirm buttons
 * and the AccountViewModel variable, and its static inflate and bind factories obtain a concrete
 * subclass for layout delete_account_dialog from the data binding runtime.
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

/**
 * Binding for the delete_account_dialog layout: the views with an id and the AccountViewModel it is bound to.
 */
public abstract class DeleteAccountDialogBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass found in its bindings array.
   */
  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * Set in the same way; it is the second button parameter of the constructor.
   */
  @NonNull
  public final AppCompatButton deleteAccountConfirmBtn;

  /**
   * Holds the model passed to setViewModel; getViewModel returns it unchanged, and it stays null
   * until one is set.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. The
   * buttons arrive already cast, in the order cancel, then confirm, which the subclass must
   * follow.
   */
  protected DeleteAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelBtn,
      AppCompatButton deleteAccountConfirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.deleteAccountConfirmBtn = deleteAccountConfirmBtn;
  }

  /**
   * The subclass stores the model, marks its binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component from DataBindingUtil, which may
   * be null.
   */
  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.delete_account_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates delete_account_dialog, adds it to root only when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<DeleteAccountDialogBinding>inflateInternal(inflater, R.layout.delete_account_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.delete_account_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountDialogBinding>inflateInternal(inflater, R.layout.delete_account_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static DeleteAccountDialogBinding bind(@NonNull View view) {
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
  public static DeleteAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from delete_account_dialog.
    return (DeleteAccountDialogBinding)bind(component, view, R.layout.delete_account_dialog);
  }
}
