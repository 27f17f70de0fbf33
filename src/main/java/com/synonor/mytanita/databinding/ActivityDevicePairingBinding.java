/*
 * Declares the typed holder for the device pairing layout. It keeps final references to a pair
 * button, a scale image container, and two status text views, plus a slot for a
 * DevicePairingViewModel. The static inflate and bind factories return the concrete subclass the
 * data binding library creates for activity_device_pairing, and setViewModel supplies the model.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.DevicePairingViewModel;

/**
 * The four public views are assigned once in the constructor and never reassigned, so callers can
 * hold on to them for as long as the binding lives.
 */
public abstract class ActivityDevicePairingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton pairBtn;

  @NonNull
  public final View scaleImageContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusMessage;

  /**
   * Written only by the subclass's setViewModel, and null until a model is supplied.
   */
  @Bindable
  protected DevicePairingViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical field order, and the subclass must pass its mapped views in
   * that same order.
   */
  protected ActivityDevicePairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton pairBtn, View scaleImageContainer, TextView status, TextView statusMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairBtn = pairBtn;
    this.scaleImageContainer = scaleImageContainer;
    this.status = status;
    this.statusMessage = statusMessage;
  }

  public abstract void setViewModel(@Nullable DevicePairingViewModel viewModel);

  @Nullable
  public DevicePairingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_device_pairing. With attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityDevicePairingBinding>inflateInternal(inflater, R.layout.activity_device_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the hierarchy is returned detached.
    return ViewDataBinding.<ActivityDevicePairingBinding>inflateInternal(inflater, R.layout.activity_device_pairing, null, false, component);
  }

  public static ActivityDevicePairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicePairingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a hierarchy already inflated from activity_device_pairing. The cast
    // holds because the layout id selects this type.
    return (ActivityDevicePairingBinding)bind(component, view, R.layout.activity_device_pairing);
  }
}
