/*
 * Declares the views and the MainViewModel variable of the profile switcher layout, along with the
 * static entry points that inflate that layout or bind an existing view to it. Each inflate or
 * bind overload without a component argument passes DataBindingUtil's default component to its
 * deprecated partner. That partner hands the switch_profile_layout resource to ViewDataBinding,
 * which builds the concrete binding. The view fields are final and set once in the constructor.
 * mViewModel changes only through the abstract setViewModel, which the implementing class uses to
 * also mark its state dirty and schedule a rebind.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.viewModels.MainViewModel;

public abstract class SwitchProfileLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addNewProfileBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile1Name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile2Name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile3Name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profile4Name;
    @NonNull
    public final android.widget.LinearLayout profilesContainer;
    @Bindable
    protected MainViewModel mViewModel;

    protected SwitchProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView addNewProfileBtn
        , androidx.appcompat.widget.AppCompatTextView profile1
        , androidx.appcompat.widget.AppCompatTextView profile1Name
        , androidx.appcompat.widget.AppCompatTextView profile2
        , androidx.appcompat.widget.AppCompatTextView profile2Name
        , androidx.appcompat.widget.AppCompatTextView profile3
        , androidx.appcompat.widget.AppCompatTextView profile3Name
        , androidx.appcompat.widget.AppCompatTextView profile4
        , androidx.appcompat.widget.AppCompatTextView profile4Name
        , android.widget.LinearLayout profilesContainer
    ) {
        // _localFieldCount is the number of LiveData slots the subclass observes, and the base
        // class sizes its observer table with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewProfileBtn = addNewProfileBtn;
        this.profile1 = profile1;
        this.profile1Name = profile1Name;
        this.profile2 = profile2;
        this.profile2Name = profile2Name;
        this.profile3 = profile3;
        this.profile3Name = profile3Name;
        this.profile4 = profile4;
        this.profile4Name = profile4Name;
        this.profilesContainer = profilesContainer;
    }
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SwitchProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot then has no parent to attach the new view to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SwitchProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the binding from the switch_profile_layout resource id, so the returned object
        // is whatever binding that layout maps to.
        return ViewDataBinding.<SwitchProfileLayoutBinding>inflateInternal(inflater, com.synonor.mytanita.R.layout.switch_profile_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SwitchProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SwitchProfileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's XML layout_ attributes are not turned into
        // layout params until a parent adds it.
        return ViewDataBinding.<SwitchProfileLayoutBinding>inflateInternal(inflater, com.synonor.mytanita.R.layout.switch_profile_layout, null, false, component);
    }

    @NonNull
    public static SwitchProfileLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SwitchProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a switch_profile_layout inflation, because
        // the layout id decides which binding class is built.
        return (SwitchProfileLayoutBinding)bind(component, view, com.synonor.mytanita.R.layout.switch_profile_layout);
    }
}
