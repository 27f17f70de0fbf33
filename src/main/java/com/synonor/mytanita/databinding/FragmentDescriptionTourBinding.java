/*
 * Defines the typed handle for the description tour screen. Unlike the other screens, it exposes
 * no view fields, only the DescriptionTourViewModel the layout is bound to. The static inflate and
 * bind methods create or look up an instance for the fragment_description_tour layout. The
 * concrete subclass implements setViewModel, and getViewModel reports what was last set, or null
 * before that.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.DescriptionTourViewModel;

/**
 * Binding for the fragment_description_tour layout: the views with an id and the DescriptionTourViewModel it is bound to.
 */
public abstract class FragmentDescriptionTourBinding extends ViewDataBinding {
  @Bindable
  protected DescriptionTourViewModel mViewModel;

  /**
   * The only state passed up is the local field count, the number of observable values the
   * subclass will watch. The layout's views stay private to the subclass.
   */
  protected FragmentDescriptionTourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; it does not touch
   * the views directly.
   */
  public abstract void setViewModel(@Nullable DescriptionTourViewModel viewModel);

  @Nullable
  public DescriptionTourViewModel getViewModel() {
    // May be null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDescriptionTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_description_tour, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDescriptionTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentDescriptionTourBinding>inflateInternal(inflater, R.layout.fragment_description_tour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDescriptionTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_description_tour, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDescriptionTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached.
    return ViewDataBinding.<FragmentDescriptionTourBinding>inflateInternal(inflater, R.layout.fragment_description_tour, null, false, component);
  }

  public static FragmentDescriptionTourBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_description_tour layout.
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
  public static FragmentDescriptionTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the binding produced for it is of this type.
    return (FragmentDescriptionTourBinding)bind(component, view, R.layout.fragment_description_tour);
  }
}
