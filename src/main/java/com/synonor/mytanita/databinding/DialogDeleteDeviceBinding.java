/*
 * Declares the binding type for the delete-device dialog. It exposes the close, skip and delete
 * buttons and a DevicesViewModel variable, and its static inflate and bind factories obtain a
 * concrete subclass for layout dialog_delete_device from the data binding runtime.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.DevicesViewModel;

/**
 * Binding for the dialog_delete_device layout: the views with an id and the DevicesViewModel it is bound to.
 */
public abstract class DialogDeleteDeviceBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass found by id.
   */
  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Set in the constructor as the second button parameter.
   */
  @NonNull
  public final AppCompatButton deleteDeviceBtn;

  /**
   * Set in the constructor as the third button parameter.
   */
  @NonNull
  public final AppCompatButton skipDeleteBtn;

  /**
   * Holds the model passed to setViewModel; getViewModel returns it unchanged, and it stays null
   * until one is set.
   */
  @Bindable
  protected DevicesViewModel mViewModel;

  /**
   * The buttons arrive in the order close, delete, skip, which the subclass must match when it
   * casts from its bindings array; _localFieldCount is the number of observable slots it
   * registers.
   */
  protected DialogDeleteDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeBtn,
      AppCompatButton deleteDeviceBtn,
      AppCompatButton skipDeleteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.deleteDeviceBtn = deleteDeviceBtn;
    this.skipDeleteBtn = skipDeleteBtn;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

  @Nullable
  public DevicesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component from DataBindingUtil.
   */
  @NonNull
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_delete_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_delete_device, adds it to root only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<DialogDeleteDeviceBinding>inflateInternal(inflater, R.layout.dialog_delete_device, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller adds the returned root view itself.
   */
  @NonNull
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_delete_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteDeviceBinding>inflateInternal(inflater, R.layout.dialog_delete_device, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static DialogDeleteDeviceBinding bind(@NonNull View view) {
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
  public static DialogDeleteDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from dialog_delete_device.
    return (DialogDeleteDeviceBinding)bind(component, view, R.layout.dialog_delete_device);
  }
}
