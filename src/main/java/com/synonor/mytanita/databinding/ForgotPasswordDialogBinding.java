/*
 * Declares the binding for the forgot-password dialog: the cancel and reset buttons as public
 * fields and a bindable AuthViewModel. Static inflate and bind methods produce the concrete
 * binding for R.layout.forgot_password_dialog. The overloads without a component pass the default
 * one on to the deprecated overloads, which do the inflation or binding.
 */
package com.synonor.mytanita.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.viewModels.AuthViewModel;

/**
 * Data Binding class that binds data to the views of the forgot password dialog.
 */
public abstract class ForgotPasswordDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelBtn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resetButton;

    /**
     * Read by getViewModel and by the subclass's listeners and binding pass; the subclass's
     * setViewModel writes it.
     */
    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * Only the two buttons are exposed here; the subclass keeps the email edit field private.
     */
    protected ForgotPasswordDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatButton cancelBtn,
            @NonNull androidx.appcompat.widget.AppCompatButton resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.resetButton = resetButton;
    }

    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, which also supplies layout
        // parameters when non-null.
        return ViewDataBinding.<ForgotPasswordDialogBinding>inflateInternal(inflater, R.layout.forgot_password_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return ViewDataBinding.<ForgotPasswordDialogBinding>inflateInternal(inflater, R.layout.forgot_password_dialog, null, false, component);
    }

    public static ForgotPasswordDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from forgot_password_dialog; the cast relies on the view
        // having come from that layout.
        return (ForgotPasswordDialogBinding)bind(component, view, R.layout.forgot_password_dialog);
    }
}
