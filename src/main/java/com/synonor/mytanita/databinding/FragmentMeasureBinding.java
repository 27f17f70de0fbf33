/*
 * Declares the typed binding for the fragment_measure layout. It exposes fourteen final view
 * fields and holds a MeasurementViewModel variable that a concrete subclass sets. The fields are a
 * header, date and device name texts, a device image, three ProfileDataHolder views, three
 * guidelines, a start button, two switch texts and a plain shadow View. Every inflate and bind
 * factory resolves to R.layout.fragment_measure through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.MeasurementViewModel;
import com.synonor.mytanita.views.ProfileDataHolder;

public abstract class FragmentMeasureBinding extends ViewDataBinding {
  /**
   * ProfileDataHolder is a custom view type from the views package. Three fields share it:
   * clothesWeight, mobilePhoneWeight and profileData.
   */
  @NonNull
  public final ProfileDataHolder clothesWeight;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppCompatTextView deviceName;

  /**
   * The three Guideline fields are layout anchors that the layout positions by constraint. Through
   * this binding they are only exposed, not changed.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProfileDataHolder mobilePhoneWeight;

  @NonNull
  public final ProfileDataHolder profileData;

  @NonNull
  public final AppCompatButton startMeasurementBtn;

  @NonNull
  public final AppCompatTextView switchDeviceBtn;

  @NonNull
  public final AppCompatTextView switchProfileBtn;

  /**
   * Held as a plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View toolbarShadow;

  @Bindable
  protected MeasurementViewModel mViewModel;

  protected FragmentMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileDataHolder clothesWeight, AppCompatTextView date, AppCompatImageView deviceImage,
      AppCompatTextView deviceName, Guideline guideline1, Guideline guideline2,
      Guideline guidelineHorizontal, ConstraintLayout header, ProfileDataHolder mobilePhoneWeight,
      ProfileDataHolder profileData, AppCompatButton startMeasurementBtn,
      AppCompatTextView switchDeviceBtn, AppCompatTextView switchProfileBtn, View toolbarShadow) {
    // A subclass must pass the views in exactly this parameter order. Several share a type (three
    // ProfileDataHolder, three Guideline and four AppCompatTextView), so swapping two of them
    // would still compile but bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clothesWeight = clothesWeight;
    this.date = date;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineHorizontal = guidelineHorizontal;
    this.header = header;
    this.mobilePhoneWeight = mobilePhoneWeight;
    this.profileData = profileData;
    this.startMeasurementBtn = startMeasurementBtn;
    this.switchDeviceBtn = switchDeviceBtn;
    this.switchProfileBtn = switchProfileBtn;
    this.toolbarShadow = toolbarShadow;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<FragmentMeasureBinding>inflateInternal(inflater, R.layout.fragment_measure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, with no parent layout
    // params.
    return ViewDataBinding.<FragmentMeasureBinding>inflateInternal(inflater, R.layout.fragment_measure, null, false, component);
  }

  public static FragmentMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout. The cast holds because the
    // layout id is fixed.
    return (FragmentMeasureBinding)bind(component, view, R.layout.fragment_measure);
  }
}
