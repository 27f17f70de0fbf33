/*
 * Gives typed access to the toolbar of the activity_synonor_website layout and to the
 * MoreViewModel bound to it. Static factories inflate the layout or wrap an existing view.
 * Factories without a component pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one, so every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_synonor_website. The subclass passes in the toolbar, implements setViewModel,
 * and routes the layout's button clicks to the stored view model.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MoreViewModel;

/**
 * Binding for the activity_synonor_website layout: the views with an id and the MoreViewModel it is bound to.
 */
public abstract class ActivitySynonorWebsiteBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final Toolbar synonorWebSiteToolbar;

  /**
   * Null until setViewModel is called. The subclass reads this field when a click arrives, so
   * replacing it changes which view model later clicks reach.
   */
  @Bindable
  protected MoreViewModel mViewModel;

  protected ActivitySynonorWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar synonorWebSiteToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.synonorWebSiteToolbar = synonorWebSiteToolbar;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel and the click
   * handling both read that field.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySynonorWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which the overload below accepts even when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_synonor_website, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySynonorWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout parameters, and attaches to it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySynonorWebsiteBinding>inflateInternal(inflater, R.layout.activity_synonor_website, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySynonorWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_synonor_website, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySynonorWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with root null and attachToRoot false, so the caller must add the
    // root view itself.
    return ViewDataBinding.<ActivitySynonorWebsiteBinding>inflateInternal(inflater, R.layout.activity_synonor_website, null, false, component);
  }

  public static ActivitySynonorWebsiteBinding bind(@NonNull View view) {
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
  public static ActivitySynonorWebsiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated hierarchy. The cast assumes the binding created for this layout id
    // is of this type.
    return (ActivitySynonorWebsiteBinding)bind(component, view, R.layout.activity_synonor_website);
  }
}
