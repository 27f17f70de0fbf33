/*
 * Declares the binding for the registration layout: seven view references and a bindable
 * AuthViewModel, with static factories that either inflate the layout or attach to a view already
 * inflated from it. Every factory ends in the library's inflateInternal or bind with the
 * fragment_registration_layout id, and the object returned is the binding the library maps to that
 * layout, such as FragmentRegistrationLayoutBindingImpl, which implements setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AuthViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentRegistrationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final FrameLayout dummyContainer;

  @NonNull
  public final CircleIndicator pagerIndicator;

  @NonNull
  public final ViewPager registrationPager;

  @NonNull
  public final ConstraintLayout rootLogin;

  @NonNull
  public final AppCompatTextView signUpLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as stored, which is
   * null until a model is set.
   */
  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the view arguments arrive
   * already cast from the subclass's binding array.
   */
  protected FragmentRegistrationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backgroundImage, FrameLayout dummyContainer,
      CircleIndicator pagerIndicator, ViewPager registrationPager, ConstraintLayout rootLogin,
      AppCompatTextView signUpLabel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.dummyContainer = dummyContainer;
    this.pagerIndicator = pagerIndicator;
    this.registrationPager = registrationPager;
    this.rootLogin = rootLogin;
    this.signUpLabel = signUpLabel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the others pass DataBindingUtil's default
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_registration_layout, null, false, bindingComponent);
  }

  /**
   * root supplies the layout params for the inflated view and, when attachToRoot is true, becomes
   * its parent.
   */
  @NonNull
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_registration_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds to a view already inflated from fragment_registration_layout instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentRegistrationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRegistrationLayoutBinding)bind(bindingComponent, view, R.layout.fragment_registration_layout);
  }
}
