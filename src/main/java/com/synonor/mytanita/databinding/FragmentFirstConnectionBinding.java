/*
 * Declares the typed binding for the fragment_first_connection layout. It exposes the Bluetooth
 * image, the connect button and the root ConstraintLayout as final fields, and holds a
 * MyProfileViewModel variable that a concrete subclass sets. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload attaches to a view
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MyProfileViewModel;

public abstract class FragmentFirstConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bluetoothImg;

  @NonNull
  public final AppCompatButton connectMyDevice;

  @NonNull
  public final ConstraintLayout rootLogin;

  @Bindable
  protected MyProfileViewModel mViewModel;

  protected FragmentFirstConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bluetoothImg, AppCompatButton connectMyDevice, ConstraintLayout rootLogin) {
    // _localFieldCount is the number of observable objects the concrete binding can watch at once.
    // The first-connection implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothImg = bluetoothImg;
    this.connectMyDevice = connectMyDevice;
    this.rootLogin = rootLogin;
  }

  /**
   * Abstract, so each concrete binding decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFirstConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. When attachToRoot
    // is false, root only supplies layout params.
    return ViewDataBinding.<FragmentFirstConnectionBinding>inflateInternal(inflater, R.layout.fragment_first_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so the root gets no parent
    // layout params.
    return ViewDataBinding.<FragmentFirstConnectionBinding>inflateInternal(inflater, R.layout.fragment_first_connection, null, false, component);
  }

  public static FragmentFirstConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout, creating it if needed. The cast
    // holds because the layout id is fixed here.
    return (FragmentFirstConnectionBinding)bind(component, view, R.layout.fragment_first_connection);
  }
}
