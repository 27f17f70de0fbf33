/*
 * Declares the typed holder for the app tour screen layout. It keeps final references to the pager
 * and its circle indicator, two text buttons, the toolbar with its title, and a view below the
 * toolbar, plus a slot for a view model. Callers get an instance from the static inflate or bind
 * factories, which return the concrete subclass the data binding library creates for this layout,
 * and then supply a view model through setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MoreViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityAppTourBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator appTourPagerIndicator;

  @NonNull
  public final ViewPager appTourViewPager;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final AppCompatTextView skipBtn;

  @NonNull
  public final Toolbar toolbarAppTour;

  @NonNull
  public final AppCompatTextView toolbarAppTourTitle;

  @NonNull
  public final View underToolbarAppTourView;

  /**
   * Only the concrete subclass's setViewModel writes this field. It stays null until a view model
   * is supplied, and getViewModel returns it unchanged.
   */
  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy, so these fields point at the same
   * views for the whole life of the binding. _localFieldCount tells the base class how many
   * observable slots to allocate.
   */
  protected ActivityAppTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator appTourPagerIndicator, ViewPager appTourViewPager,
      AppCompatTextView nextBtn, AppCompatTextView skipBtn, Toolbar toolbarAppTour,
      AppCompatTextView toolbarAppTourTitle, View underToolbarAppTourView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTourPagerIndicator = appTourPagerIndicator;
    this.appTourViewPager = appTourViewPager;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
    this.toolbarAppTour = toolbarAppTour;
    this.toolbarAppTourTitle = toolbarAppTourTitle;
    this.underToolbarAppTourView = underToolbarAppTourView;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_app_tour and returns the binding built for it. With attachToRoot false,
    // root only provides layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityAppTourBinding>inflateInternal(inflater, R.layout.activity_app_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the hierarchy detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAppTourBinding>inflateInternal(inflater, R.layout.activity_app_tour, null, false, component);
  }

  public static ActivityAppTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppTourBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy inflated from activity_app_tour. The cast holds because the
    // layout id selects this binding type.
    return (ActivityAppTourBinding)bind(component, view, R.layout.activity_app_tour);
  }
}
