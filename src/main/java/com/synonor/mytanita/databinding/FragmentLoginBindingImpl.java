/*
 * Binds the login screen's email and password edit texts both ways to the MutableLiveData fields
 * of viewModel.getLoginForm(), and routes log-in button clicks to viewModel.onViewClicked. In one
 * direction, a LiveData change reaches onFieldChange, which sets a dirty bit; requestRebind then
 * runs executeBindings, which re-reads the value and calls setText. In the other direction, typing
 * fires an inverse listener that writes the current text into the same LiveData. The bitmask at
 * the end drives every step: bit 0 is password, bit 1 is email, bit 2 is the model, and bit 3
 * attaches the listeners once per full invalidation.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;
import com.synonor.mytanita.ui.forms.LoginForm;
import com.synonor.mytanita.viewModels.AuthViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 are views with ids but no expressions. Slots 1 to 3 (the two edit texts and
        // the button) are bound views, and slot 0 is the root, giving 8 slots in all.
        sViewsWithIds.put(R.id.bgLeftLogIn, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tanitanWhiteBg, 6);
        sViewsWithIds.put(R.id.bgRightLogIn, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginForm.email
            //         is viewModel.getLoginForm().getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.loginForm.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginFormEmail = null;
            // viewModel
            AuthViewModel viewModel = mViewModel;
            // viewModel.loginForm != null
            boolean viewModelLoginFormJavaLangObjectNull = false;
            // viewModel.loginForm
            LoginForm viewModelLoginForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginForm.email != null
            boolean viewModelLoginFormEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginForm = viewModel.getLoginForm();

                viewModelLoginFormJavaLangObjectNull = (viewModelLoginForm) != (null);
                if (viewModelLoginFormJavaLangObjectNull) {




                    viewModelLoginFormEmail = viewModelLoginForm.getEmail();

                    viewModelLoginFormEmailJavaLangObjectNull = (viewModelLoginFormEmail) != (null);
                    if (viewModelLoginFormEmailJavaLangObjectNull) {




                        // The text watcher runs on the main thread, so MutableLiveData.setValue is
                        // allowed here. The write then marks bit 1 and leads to a setText call
                        // with the same string.
                        viewModelLoginFormEmail.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Mirror of the email listener: it copies mboundView2's text into loginForm.password and uses
     * the same null checks.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginForm.password
            //         is viewModel.getLoginForm().getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.loginForm.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginFormPassword = null;
            // viewModel
            AuthViewModel viewModel = mViewModel;
            // viewModel.loginForm != null
            boolean viewModelLoginFormJavaLangObjectNull = false;
            // viewModel.loginForm.password != null
            boolean viewModelLoginFormPasswordJavaLangObjectNull = false;
            // viewModel.loginForm
            LoginForm viewModelLoginForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginForm = viewModel.getLoginForm();

                viewModelLoginFormJavaLangObjectNull = (viewModelLoginForm) != (null);
                if (viewModelLoginFormJavaLangObjectNull) {




                    viewModelLoginFormPassword = viewModelLoginForm.getPassword();

                    viewModelLoginFormPasswordJavaLangObjectNull = (viewModelLoginFormPassword) != (null);
                    if (viewModelLoginFormPasswordJavaLangObjectNull) {




                        viewModelLoginFormPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the five bound or id-bearing views in slots 1 to 3, and the four
        // id-only views in slots 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives registration slot 0 for the password LiveData and slot 1
        // for the email LiveData. These match the ids passed to updateLiveDataRegistration and the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.logInBtn.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x8, yet executeBindings still re-reads everything: 0x8
                // & 0xf, 0x8 & 0xd and 0x8 & 0xe are all non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is viewModel. Any other id returns false.
        if (2 == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) appears in both 0xd and 0xe, so a new model re-reads and re-registers
            // both password and email.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginFormPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginFormEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginFormPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginFormPassword, int fieldId) {
        // LiveData changes arrive with fieldId 0. Setting bit 0 reruns only the password path: 0x1
        // & 0xd is non-zero, while 0x1 & 0xe is 0.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoginFormEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginFormEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 1 (0x2) is covered by 0xe but not 0xd, so an email change leaves the
                    // password view untouched.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loginForm.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginFormPassword = null;
        // viewModel
        AuthViewModel viewModel = mViewModel;
        // viewModel.loginForm
        LoginForm viewModelLoginForm = null;
        java.lang.String viewModelLoginFormEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginFormEmail = null;
        java.lang.String viewModelLoginFormPasswordGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // 0xf covers all four bits, so loginForm is fetched whenever anything is dirty. It stays
        // null if viewModel is null.
        if ((dirtyFlags & 0xfL) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLoginForm = viewModel.getLoginForm();
                }


            // 0xd covers bits 0, 2 and 3. For example, an email-only change gives 0x2 & 0xd = 0,
            // so password is neither read nor set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelLoginForm != null) {
                        // read viewModel.loginForm.password
                        viewModelLoginFormPassword = viewModelLoginForm.getPassword();
                    }
                    // Re-registers slot 0 on the current password LiveData, which drops the
                    // observer on any earlier one. Passing null only unregisters it.
                    updateLiveDataRegistration(0, viewModelLoginFormPassword);

                if (viewModelLoginFormPassword != null) {
                    // read viewModel.loginForm.password.getValue()
                    viewModelLoginFormPasswordGetValue = viewModelLoginFormPassword.getValue();
                }
            }
            // 0xe covers bits 1, 2 and 3: an email change, a new model, or full setup.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelLoginForm != null) {
                        // read viewModel.loginForm.email
                        viewModelLoginFormEmail = viewModelLoginForm.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelLoginFormEmail);

                if (viewModelLoginFormEmail != null) {
                    // read viewModel.loginForm.email.getValue()
                    viewModelLoginFormEmailGetValue = viewModelLoginFormEmail.getValue();
                }
            }
        }
        // Only invalidateAll sets bit 3, so the click listener and text watchers are attached on
        // the first pass and after each full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.logInBtn.setOnClickListener(mCallback22);
            // The before and on-change hooks are null. Only the after-change inverse listener is
            // wired, and it performs the write back into email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginFormEmailGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when viewModel, loginForm or the password LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginFormPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        AuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {












            viewModel.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginForm.password
        flag 1 (0x2L): viewModel.loginForm.email
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
