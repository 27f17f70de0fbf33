/*
 * Declares the typed handle to the FAQ screen's layout: a public final field for each view with an
 * id, the bound MoreViewModel, and static factories. The factories either inflate the layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_faq, which builds the concrete binding for that
 * layout. The shorter overloads only add DataBindingUtil's default component. Subclasses fill the
 * view fields once in the constructor and implement setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MoreViewModel;

/**
 * Binding for the activity_faq layout: the views with an id and the MoreViewModel it is bound to.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  /**
   * The view fields are set once by the constructor from the subclass's bindings array and are
   * never reassigned.
   */
  @NonNull
  public final FrameLayout faqContainer;

  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final AppCompatEditText faqSearchInput;

  @NonNull
  public final Toolbar faqToolbar;

  @NonNull
  public final TextView noDataFound;

  /**
   * This stays null until a view model is set; the subclass's setViewModel writes it and
   * getViewModel reads it back.
   */
  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks: 2 for
   * ActivityFaqBindingImpl, its search query and its FAQ list.
   */
  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout faqContainer,
      RecyclerView faqRecycler,
      AppCompatEditText faqSearchInput,
      Toolbar faqToolbar,
      TextView noDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqContainer = faqContainer;
    this.faqRecycler = faqRecycler;
    this.faqSearchInput = faqSearchInput;
    this.faqToolbar = faqToolbar;
    this.noDataFound = noDataFound;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: when it is true and root is given, the new views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_faq, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_faq, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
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
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding is built for activity_faq, then casts the result to this
    // type.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
