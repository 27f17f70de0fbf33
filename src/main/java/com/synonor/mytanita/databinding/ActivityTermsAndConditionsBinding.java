/*
 * Gives typed access to the toolbar and web view of the activity_terms_and_conditions layout and
 * to the MoreViewModel bound to it. Static factories inflate the layout or wrap an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one, so every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_terms_and_conditions. The concrete subclass supplies both views through the
 * constructor and implements setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MoreViewModel;

/**
 * Binding for the activity_terms_and_conditions layout: the views with an id and the MoreViewModel it is bound to.
 */
public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  /**
   * This field and termsWebView are set once by the constructor from the views the subclass
   * resolved by id, and they are never reassigned.
   */
  @NonNull
  public final Toolbar termsToolbar;

  @NonNull
  public final WebView termsWebView;

  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * The toolbar comes before the web view. The types differ, so a swapped order would not compile.
   */
  protected ActivityTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar termsToolbar,
      WebView termsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsToolbar = termsToolbar;
    this.termsWebView = termsWebView;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which the overload below accepts even when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout parameters, and attaches to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_terms_and_conditions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, so the caller must add the binding's root view to a parent.
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, null, false, component);
  }

  public static ActivityTermsAndConditionsBinding bind(@NonNull View view) {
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
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated hierarchy of this layout instead of inflating a new one.
    return (ActivityTermsAndConditionsBinding)bind(component, view, R.layout.activity_terms_and_conditions);
  }
}
