/*
 * Declares the abstract binding for the registration_terms layout. It holds final references to
 * the layout's button, two checkboxes with their texts, two dividers and the title, plus the
 * bindable AuthViewModel. Static factories inflate or bind that layout: the variants without a
 * component pass DataBindingUtil's default component to the deprecated variants, which then call
 * ViewDataBinding. Subclasses supply setViewModel.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AuthViewModel;

public abstract class RegistrationTermsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton signUpBtn;
    @NonNull
    public final CheckBox terms1;
    @NonNull
    public final AppCompatTextView terms1Text;
    @NonNull
    public final CheckBox terms2;
    @NonNull
    public final AppCompatTextView terms2Text;
    @NonNull
    public final View termsDivider;
    @NonNull
    public final View termsDivider2;
    @NonNull
    public final AppCompatTextView title;
    @Bindable
    protected AuthViewModel mViewModel;

    protected RegistrationTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton signUpBtn
        , CheckBox terms1
        , AppCompatTextView terms1Text
        , CheckBox terms2
        , AppCompatTextView terms2Text
        , View termsDivider
        , View termsDivider2
        , AppCompatTextView title
    ) {
        // _localFieldCount sets how many observable slots the subclass can register, as the step 2
        // binding does with 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.signUpBtn = signUpBtn;
        this.terms1 = terms1;
        this.terms1Text = terms1Text;
        this.terms2 = terms2;
        this.terms2Text = terms2Text;
        this.termsDivider = termsDivider;
        this.termsDivider2 = termsDivider2;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable AuthViewModel ViewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static RegistrationTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistrationTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot decides whether the inflated layout is added to
        // root.
        return ViewDataBinding.<RegistrationTermsBinding>inflateInternal(inflater, R.layout.registration_terms, root, attachToRoot, component);
    }

    @NonNull
    public static RegistrationTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistrationTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<RegistrationTermsBinding>inflateInternal(inflater, R.layout.registration_terms, null, false, component);
    }

    @NonNull
    public static RegistrationTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegistrationTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of the registration_terms layout, which is
        // the layout id passed in here.
        return (RegistrationTermsBinding)bind(component, view, R.layout.registration_terms);
    }
}
