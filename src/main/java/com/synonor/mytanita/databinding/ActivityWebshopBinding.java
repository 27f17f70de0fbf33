/*
 * Holds direct references to the toolbar, its title text and the web view of the webshop layout,
 * so callers reach them without view lookups. Each static factory ends in the data binding
 * library's inflateInternal or bind with R.layout.activity_webshop. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

public abstract class ActivityWebshopBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar webshopToolbar;

  @NonNull
  public final TextView webshopToolbarTitle;

  @NonNull
  public final WebView webshopWebView;

  /**
   * The three views arrive already resolved from the inflated tree, and the final fields keep them
   * fixed for the binding's life; _localFieldCount tells the base class how many observable fields
   * it tracks.
   */
  protected ActivityWebshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar webshopToolbar, TextView webshopToolbarTitle, WebView webshopWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webshopToolbar = webshopToolbar;
    this.webshopToolbarTitle = webshopToolbarTitle;
    this.webshopWebView = webshopWebView;
  }

  @NonNull
  public static ActivityWebshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; as with LayoutInflater.inflate, attachToRoot only has an effect when a
    // root is given.
    return ViewDataBinding.<ActivityWebshopBinding>inflateInternal(inflater, R.layout.activity_webshop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityWebshopBinding>inflateInternal(inflater, R.layout.activity_webshop, null, false, component);
  }

  public static ActivityWebshopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWebshopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_webshop layout.
    return (ActivityWebshopBinding)bind(component, view, R.layout.activity_webshop);
  }
}
