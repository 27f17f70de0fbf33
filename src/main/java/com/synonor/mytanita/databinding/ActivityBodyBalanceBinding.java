/*
 * Declares the typed holder for the body balance screen layout. It keeps final references to a
 * toolbar and its title, two labelled containers that each hold a pair of BodyBalanceItem views,
 * and a bottom spacer, plus a slot for a BodyBalanceViewModel. The static inflate and bind
 * factories return the concrete subclass the data binding library creates for
 * activity_body_balance. After that, callers pass a view model in through setViewModel and can
 * read it back with getViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.BodyBalanceViewModel;
import com.synonor.mytanita.views.BodyBalanceItem;

/**
 * The eleven public view fields are fixed at construction and annotated non-null, so callers can
 * reach the views directly without calling findViewById.
 */
public abstract class ActivityBodyBalanceBinding extends ViewDataBinding {
  @NonNull
  public final BodyBalanceItem bodyFatArms;

  @NonNull
  public final LinearLayoutCompat bodyFatContainer;

  @NonNull
  public final AppCompatTextView bodyFatLabel;

  @NonNull
  public final BodyBalanceItem bodyFatLegs;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final BodyBalanceItem muscleMassArms;

  @NonNull
  public final LinearLayoutCompat muscleMassContainer;

  @NonNull
  public final AppCompatTextView muscleMassLabel;

  @NonNull
  public final BodyBalanceItem muscleMassLegs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Written only by the subclass's setViewModel. It is null until a model is supplied.
   */
  @Bindable
  protected BodyBalanceViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical field order. The subclass maps each one from its layout slot,
   * so the position of every argument must match the order of the parameters.
   */
  protected ActivityBodyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BodyBalanceItem bodyFatArms, LinearLayoutCompat bodyFatContainer,
      AppCompatTextView bodyFatLabel, BodyBalanceItem bodyFatLegs, Space bottomSpace,
      BodyBalanceItem muscleMassArms, LinearLayoutCompat muscleMassContainer,
      AppCompatTextView muscleMassLabel, BodyBalanceItem muscleMassLegs, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFatArms = bodyFatArms;
    this.bodyFatContainer = bodyFatContainer;
    this.bodyFatLabel = bodyFatLabel;
    this.bodyFatLegs = bodyFatLegs;
    this.bottomSpace = bottomSpace;
    this.muscleMassArms = muscleMassArms;
    this.muscleMassContainer = muscleMassContainer;
    this.muscleMassLabel = muscleMassLabel;
    this.muscleMassLegs = muscleMassLegs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable BodyBalanceViewModel viewModel);

  @Nullable
  public BodyBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBodyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityBodyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_body_balance. When attachToRoot is false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityBodyBalanceBinding>inflateInternal(inflater, R.layout.activity_body_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBodyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityBodyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityBodyBalanceBinding>inflateInternal(inflater, R.layout.activity_body_balance, null, false, component);
  }

  public static ActivityBodyBalanceBinding bind(@NonNull View view) {
    // Convenience form that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBodyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view hierarchy already inflated from activity_body_balance. The
    // cast depends on the layout id selecting this type.
    return (ActivityBodyBalanceBinding)bind(component, view, R.layout.activity_body_balance);
  }
}
