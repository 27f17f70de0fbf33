/*
 * Declares the abstract binding for the "more" layout: six CustomListItem entries, a LinearLayout
 * that holds them, and a bindable MoreViewModel that a concrete subclass sets. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_more. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MoreViewModel;
import com.synonor.mytanita.views.CustomListItem;

/**
 * The view fields are non-null and final, assigned once in the constructor from the views found in
 * the layout.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final CustomListItem appTourBtn;

  @NonNull
  public final CustomListItem faqBtn;

  @NonNull
  public final CustomListItem feedbackBtn;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final CustomListItem mySynonorWebBtn;

  @NonNull
  public final CustomListItem tcBtn;

  @NonNull
  public final CustomListItem webshopBtn;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers with the base
   * class.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomListItem appTourBtn, CustomListItem faqBtn, CustomListItem feedbackBtn,
      LinearLayout linearLayoutContent, CustomListItem mySynonorWebBtn, CustomListItem tcBtn,
      CustomListItem webshopBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTourBtn = appTourBtn;
    this.faqBtn = faqBtn;
    this.feedbackBtn = feedbackBtn;
    this.linearLayoutContent = linearLayoutContent;
    this.mySynonorWebBtn = mySynonorWebBtn;
    this.tcBtn = tcBtn;
    this.webshopBtn = webshopBtn;
  }

  /**
   * A subclass keeps the model and schedules a rebind, so a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_more, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_more under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree. The cast assumes it was inflated from R.layout.fragment_more.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
