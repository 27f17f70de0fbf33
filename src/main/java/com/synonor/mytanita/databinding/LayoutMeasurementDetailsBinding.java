/*
 * Gives typed access to the two buttons, two labels and three containers of the measurement
 * details layout, and holds an optional MeasuringResultViewModel. The inflate overloads create the
 * layout from R.layout.layout_measurement_details. The bind overloads wrap a root view that has
 * already been inflated from that layout. In both cases ViewDataBinding creates the concrete
 * subclass, and that subclass supplies the views through the protected constructor. The model
 * setter is abstract, so the subclass decides which dirty bits a new model sets.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasuringResultViewModel;

public abstract class LayoutMeasurementDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final AppCompatButton exportAsPdfBtn;

  @NonNull
  public final LinearLayoutCompat fullBodyContainer;

  @NonNull
  public final AppCompatTextView fullBodyLabel;

  @NonNull
  public final LinearLayoutCompat resultsContainer;

  @NonNull
  public final AppCompatTextView segmentLabel;

  @NonNull
  public final LinearLayoutCompat segmentalContainer;

  /**
   * Nullable. The subclass reads it only when a click happens, and ignores the click when it is
   * null.
   */
  @Nullable
  @Bindable
  protected MeasuringResultViewModel mViewModelSecondary;

  /**
   * A _localFieldCount of zero from the subclass means no observable field of the model is
   * watched.
   */
  protected LayoutMeasurementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton doneBtn, AppCompatButton exportAsPdfBtn,
      LinearLayoutCompat fullBodyContainer, AppCompatTextView fullBodyLabel,
      LinearLayoutCompat resultsContainer, AppCompatTextView segmentLabel,
      LinearLayoutCompat segmentalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.exportAsPdfBtn = exportAsPdfBtn;
    this.fullBodyContainer = fullBodyContainer;
    this.fullBodyLabel = fullBodyLabel;
    this.resultsContainer = resultsContainer;
    this.segmentLabel = segmentLabel;
    this.segmentalContainer = segmentalContainer;
  }

  /**
   * The only entry point for changing the model. The subclass implementation also notifies
   * property observers.
   */
  public abstract void setViewModelSecondary(@Nullable MeasuringResultViewModel viewModelSecondary);

  @Nullable
  public MeasuringResultViewModel getViewModelSecondary() {
    return mViewModelSecondary;
  }

  @NonNull
  public static LayoutMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the new tree is
    // added to root.
    return ViewDataBinding.<LayoutMeasurementDetailsBinding>inflateInternal(inflater, R.layout.layout_measurement_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return ViewDataBinding.<LayoutMeasurementDetailsBinding>inflateInternal(inflater, R.layout.layout_measurement_details, null, false, component);
  }

  public static LayoutMeasurementDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeasurementDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the layout_measurement_details id. The cast fails if the view came
    // from a different layout.
    return (LayoutMeasurementDetailsBinding)bind(component, view, R.layout.layout_measurement_details);
  }
}
