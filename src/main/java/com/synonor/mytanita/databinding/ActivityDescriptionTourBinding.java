/*
 * Declares the typed holder for the description tour layout. It keeps final references to a frame
 * container, a recycler view, and a toolbar with its title, plus a slot for a
 * DescriptionTourViewModel. The static factories inflate or bind activity_description_tour and
 * return the concrete subclass, which uses the view model to feed a list into the recycler view.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.DescriptionTourViewModel;

/**
 * Unlike the simpler bindings here, this layout's subclass observes one LiveData, so the view
 * model it holds changes what the recycler view shows.
 */
public abstract class ActivityDescriptionTourBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout descriptionTourContainer;

  @NonNull
  public final RecyclerView descriptionTourRecyclerView;

  @NonNull
  public final Toolbar toolbarDescriptionTour;

  @NonNull
  public final AppCompatTextView toolbarDescriptionTourTitle;

  /**
   * Set by the subclass's setViewModel, which also triggers a rebind. It is null until a model is
   * supplied.
   */
  @Bindable
  protected DescriptionTourViewModel mViewModel;

  /**
   * The subclass passes 1 as the local field count, which reserves one observable slot for the
   * list LiveData.
   */
  protected ActivityDescriptionTourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout descriptionTourContainer,
      RecyclerView descriptionTourRecyclerView, Toolbar toolbarDescriptionTour,
      AppCompatTextView toolbarDescriptionTourTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTourContainer = descriptionTourContainer;
    this.descriptionTourRecyclerView = descriptionTourRecyclerView;
    this.toolbarDescriptionTour = toolbarDescriptionTour;
    this.toolbarDescriptionTourTitle = toolbarDescriptionTourTitle;
  }

  public abstract void setViewModel(@Nullable DescriptionTourViewModel viewModel);

  @Nullable
  public DescriptionTourViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDescriptionTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityDescriptionTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_description_tour. root supplies layout parameters and is the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityDescriptionTourBinding>inflateInternal(inflater, R.layout.activity_description_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDescriptionTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityDescriptionTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the hierarchy is returned detached.
    return ViewDataBinding.<ActivityDescriptionTourBinding>inflateInternal(inflater, R.layout.activity_description_tour, null, false, component);
  }

  public static ActivityDescriptionTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDescriptionTourBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy already inflated from activity_description_tour. The cast relies on the
    // layout id picking this type.
    return (ActivityDescriptionTourBinding)bind(component, view, R.layout.activity_description_tour);
  }
}
