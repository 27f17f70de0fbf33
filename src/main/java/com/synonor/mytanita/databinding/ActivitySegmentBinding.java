/*
 * Declares the typed handle for the activity_segment layout. It holds public final references to
 * the toolbar, its title text and the RecyclerView, plus a SegmentViewModel slot. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass implements setViewModel and fills the view fields through the protected
 * constructor, and getViewModel reads back whatever model was stored last.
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
import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.SegmentViewModel;

/**
 * Binding for the activity_segment layout: the views with an id and the SegmentViewModel it is bound to.
 */
public abstract class ActivitySegmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView segmentRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Holds the last model given to setViewModel; null before that.
   */
  @Bindable
  protected SegmentViewModel mViewModel;

  /**
   * The fields are assigned once here and never change, so each keeps pointing at the view found
   * when the layout was mapped.
   */
  protected ActivitySegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView segmentRecyclerView,
      Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentRecyclerView = segmentRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable SegmentViewModel viewModel);

  @Nullable
  public SegmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form picks the default DataBindingComponent and forwards to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_segment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates and returns.
    return ViewDataBinding.<ActivitySegmentBinding>inflateInternal(inflater, R.layout.activity_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_segment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySegmentBinding>inflateInternal(inflater, R.layout.activity_segment, null, false, component);
  }

  public static ActivitySegmentBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout with the default component.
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
  public static ActivitySegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, hence the cast to this layout's binding.
    return (ActivitySegmentBinding)bind(component, view, R.layout.activity_segment);
  }
}
