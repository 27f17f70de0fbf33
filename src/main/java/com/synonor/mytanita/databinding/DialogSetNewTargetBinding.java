/*
 * Gives typed access to the views of the dialog_set_new_target layout and holds the
 * TargetViewModel bound to it. The static inflate overloads inflate
 * R.layout.dialog_set_new_target, either into an optional parent or standalone. The bind overloads
 * wrap a view that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the one that takes it. A subclass implements
 * setTargetViewModel, and getTargetViewModel returns the stored field.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.TargetViewModel;

public abstract class DialogSetNewTargetBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView currentTarget;

  @NonNull
  public final AppCompatTextView currentTargetLabel;

  @NonNull
  public final AppCompatEditText newTargetInput;

  @NonNull
  public final AppCompatTextView newTargetMessage;

  @NonNull
  public final AppCompatTextView newTargetTitle;

  @NonNull
  public final AppCompatTextView newTargetUnit;

  @NonNull
  public final AppCompatButton setNewTargetBtn;

  /**
   * Stays null until setTargetViewModel is called. getTargetViewModel returns it unchanged.
   */
  @Bindable
  protected TargetViewModel mTargetViewModel;

  /**
   * The subclass locates the views and passes them in. _localFieldCount sets how many observable
   * sources it can track.
   */
  protected DialogSetNewTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, AppCompatTextView currentTarget, AppCompatTextView currentTargetLabel,
      AppCompatEditText newTargetInput, AppCompatTextView newTargetMessage,
      AppCompatTextView newTargetTitle, AppCompatTextView newTargetUnit,
      AppCompatButton setNewTargetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.currentTarget = currentTarget;
    this.currentTargetLabel = currentTargetLabel;
    this.newTargetInput = newTargetInput;
    this.newTargetMessage = newTargetMessage;
    this.newTargetTitle = newTargetTitle;
    this.newTargetUnit = newTargetUnit;
    this.setNewTargetBtn = setNewTargetBtn;
  }

  public abstract void setTargetViewModel(@Nullable TargetViewModel targetViewModel);

  @Nullable
  public TargetViewModel getTargetViewModel() {
    return mTargetViewModel;
  }

  @NonNull
  public static DialogSetNewTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetNewTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetNewTargetBinding>inflateInternal(inflater, R.layout.dialog_set_new_target, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetNewTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetNewTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<DialogSetNewTargetBinding>inflateInternal(inflater, R.layout.dialog_set_new_target, null, false, component);
  }

  public static DialogSetNewTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetNewTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.dialog_set_new_target. The cast relies on
    // view being that layout's root.
    return (DialogSetNewTargetBinding)bind(component, view, R.layout.dialog_set_new_target);
  }
}
