/*
 * Binds a sign-up form layout to an AuthViewModel in both directions. When the view model or one
 * of its sign-up form's five MutableLiveData text fields changes, a bit is set in mDirtyFlags and
 * a rebind is requested. executeBindings then re-reads only the dirty fields and pushes their
 * values into the matching edit texts. In the other direction, each edit text gets a text watcher,
 * installed on the first full pass, that writes typed text back into its LiveData, and the button
 * click is forwarded to the view model. The dirty mask is the state shared by all these paths and
 * is guarded by synchronizing on this.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.synonor.mytanita.ui.forms.SignUpForm;
import com.synonor.mytanita.viewModels.AuthViewModel;

/**
 * Implements the click callback listener so that mCallback39 can route button clicks back into
 * _internalCallbackOnClick.
 */
public class RegistrationStep2BindingImpl extends RegistrationStep2Binding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null because every view this binding needs comes through the bindings array filled by
     * mapBindings, not through a separate id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Fires when confirmEmailInput's text changes, through the watcher that executeBindings
     * installs. It reads the current text and stores it in signUpForm.confirmEmail. Each link of
     * viewModel, signUpForm and confirmEmail is null-checked in turn, so the typed text is dropped
     * without error if any link is null, for example before setViewModel has been called.
     */
    private InverseBindingListener confirmEmailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

                String textString = TextViewBindingAdapter.getTextString(confirmEmailInput);

                // Copies mViewModel into a local so that a concurrent setViewModel cannot swap it
                // between the null check and its use.
                AuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelSignUpFormJavaLangObjectNull = false;
                boolean viewModelSignUpFormConfirmEmailJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SignUpForm viewModelSignUpForm = viewModel.getSignUpForm();

                    viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                    if (viewModelSignUpFormJavaLangObjectNull) {


                        MutableLiveData<String> viewModelSignUpFormConfirmEmail = viewModelSignUpForm.getConfirmEmail();

                        viewModelSignUpFormConfirmEmailJavaLangObjectNull = (viewModelSignUpFormConfirmEmail) != (null);
                        if (viewModelSignUpFormConfirmEmailJavaLangObjectNull) {




                            // Setting the value notifies the LiveData observer registered in slot
                            // 0, which marks bit 0x1 and causes a rebind that writes the same text
                            // back. The adapter's setText leaves the view alone when the text
                            // already matches, so this round trip does not loop.
                            // MutableLiveData.setValue must be called on the main thread.
                            viewModelSignUpFormConfirmEmail.setValue(textString);
                        }
                    }
                }
        }
    };
    /**
     * Works the same way as the confirm-email listener, but copies emailInput's text into
     * signUpForm.email.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

                String textString = TextViewBindingAdapter.getTextString(emailInput);

                AuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelSignUpFormJavaLangObjectNull = false;
                boolean viewModelSignUpFormEmailJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SignUpForm viewModelSignUpForm = viewModel.getSignUpForm();

                    viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                    if (viewModelSignUpFormJavaLangObjectNull) {


                        MutableLiveData<String> viewModelSignUpFormEmail = viewModelSignUpForm.getEmail();

                        viewModelSignUpFormEmailJavaLangObjectNull = (viewModelSignUpFormEmail) != (null);
                        if (viewModelSignUpFormEmailJavaLangObjectNull) {




                            viewModelSignUpFormEmail.setValue(textString);
                        }
                    }
                }
        }
    };
    /**
     * Works the same way as the confirm-email listener, but copies nameInput's text into
     * signUpForm.name.
     */
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

                String textString = TextViewBindingAdapter.getTextString(nameInput);

                AuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelSignUpFormJavaLangObjectNull = false;
                boolean viewModelSignUpFormNameJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SignUpForm viewModelSignUpForm = viewModel.getSignUpForm();

                    viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                    if (viewModelSignUpFormJavaLangObjectNull) {


                        MutableLiveData<String> viewModelSignUpFormName = viewModelSignUpForm.getName();

                        viewModelSignUpFormNameJavaLangObjectNull = (viewModelSignUpFormName) != (null);
                        if (viewModelSignUpFormNameJavaLangObjectNull) {




                            viewModelSignUpFormName.setValue(textString);
                        }
                    }
                }
        }
    };
    /**
     * Works the same way as the confirm-email listener, but copies passwordInput's text into
     * signUpForm.password.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

                String textString = TextViewBindingAdapter.getTextString(passwordInput);

                AuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelSignUpFormJavaLangObjectNull = false;
                boolean viewModelSignUpFormPasswordJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SignUpForm viewModelSignUpForm = viewModel.getSignUpForm();

                    viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                    if (viewModelSignUpFormJavaLangObjectNull) {


                        MutableLiveData<String> viewModelSignUpFormPassword = viewModelSignUpForm.getPassword();

                        viewModelSignUpFormPasswordJavaLangObjectNull = (viewModelSignUpFormPassword) != (null);
                        if (viewModelSignUpFormPasswordJavaLangObjectNull) {




                            viewModelSignUpFormPassword.setValue(textString);
                        }
                    }
                }
        }
    };
    /**
     * Works the same way as the confirm-email listener, but copies passwordRepeatInput's text into
     * signUpForm.confirmPassword; the view name and the form field name differ.
     */
    private InverseBindingListener passwordRepeatInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

                String textString = TextViewBindingAdapter.getTextString(passwordRepeatInput);

                AuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelSignUpFormJavaLangObjectNull = false;
                boolean viewModelSignUpFormConfirmPasswordJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SignUpForm viewModelSignUpForm = viewModel.getSignUpForm();

                    viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                    if (viewModelSignUpFormJavaLangObjectNull) {


                        MutableLiveData<String> viewModelSignUpFormConfirmPassword = viewModelSignUpForm.getConfirmPassword();

                        viewModelSignUpFormConfirmPasswordJavaLangObjectNull = (viewModelSignUpFormConfirmPassword) != (null);
                        if (viewModelSignUpFormConfirmPasswordJavaLangObjectNull) {




                            viewModelSignUpFormConfirmPassword.setValue(textString);
                        }
                    }
                }
        }
    };

    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Starts with every bit set, so anything checked before the constructor's invalidateAll sees
     * all parts as dirty. The constructor's invalidateAll then narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings collects the 7 tagged views of root into an array. The private constructor then
     * picks the views out of that array by index.
     */
    public RegistrationStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RegistrationStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of observable slots; slots 0 to 4 are later filled by
        // updateLiveDataRegistration. The array indices must follow the order of the superclass
        // constructor's parameters, for example index 6 is the button and index 1 is nameInput.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                );
        // Clears the layout tags that mapBindings used to locate each view, now that the
        // references are held in fields.
        this.confirmEmailInput.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInput.setTag(null);
        this.next2Btn.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordRepeatInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Sets the first-pass flag so that the first executeBindings populates every view and
        // installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone is enough because every branch mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x7f and 0x40) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view has not yet been updated from its source.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, the same id that setViewModel notifies. Any other id
        // returns false, which tells the caller that the variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask, so a new view model makes the next pass
            // re-read all five fields and re-register their observers. Because 0x40 is not set,
            // the watchers and the click listener are not reinstalled.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the bindable viewModel property under the same id 2 accepted by
        // setVariable. The rebind request then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n maps to
        // dirty bit 1<<n. For example, slot 3 (confirmPassword) maps to 0x8. A true result tells
        // the caller that the binding has become dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignUpFormConfirmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSignUpFormPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSignUpFormName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSignUpFormConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSignUpFormEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormConfirmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormConfirmEmail, int fieldId) {
        // Only field id 0 marks the slot dirty. Any other id leaves mDirtyFlags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String viewModelSignUpFormConfirmEmailGetValue = null;
            java.lang.String viewModelSignUpFormPasswordGetValue = null;
            java.lang.String viewModelSignUpFormConfirmPasswordGetValue = null;
            java.lang.String viewModelSignUpFormNameGetValue = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormConfirmEmail = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormPassword = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormName = null;
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormConfirmPassword = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormEmail = null;
            java.lang.String viewModelSignUpFormEmailGetValue = null;
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;

        // Mask 0x7f covers all seven bits, so any dirty bit causes the form to be read.
        if ((dirtyFlags & 0x7fL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getSignUpForm()
                        viewModelSignUpForm = viewModel.getSignUpForm();
                    }


                    // Mask 0x61 combines the confirmEmail bit (0x1), the view model bit (0x20) and
                    // the first-pass bit (0x40). For example, if only email changed (0x10), then
                    // 0x10 & 0x61 is 0 and this block is skipped.
                    if ((dirtyFlags & 0x61L) != 0) {

                            if (viewModelSignUpForm != null) {
                                // read viewModel.getSignUpForm().getConfirmEmail()
                                viewModelSignUpFormConfirmEmail = viewModelSignUpForm.getConfirmEmail();
                            }
                            // Moves the slot 0 observer to the current LiveData. The call is made
                            // even with null so that an observer on a previous view model's field
                            // is dropped.
                            updateLiveDataRegistration(0, viewModelSignUpFormConfirmEmail);


                            // If the LiveData is null, the value stays null and the view is given
                            // null text.
                            if (viewModelSignUpFormConfirmEmail != null) {
                                // read viewModel.getSignUpForm().getConfirmEmail().getValue()
                                viewModelSignUpFormConfirmEmailGetValue = viewModelSignUpFormConfirmEmail.getValue();
                            }
                    }
                    // Mask 0x62 selects the password bit (0x2) plus the view model and first-pass
                    // bits.
                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewModelSignUpForm != null) {
                                // read viewModel.getSignUpForm().getPassword()
                                viewModelSignUpFormPassword = viewModelSignUpForm.getPassword();
                            }
                            updateLiveDataRegistration(1, viewModelSignUpFormPassword);


                            if (viewModelSignUpFormPassword != null) {
                                // read viewModel.getSignUpForm().getPassword().getValue()
                                viewModelSignUpFormPasswordGetValue = viewModelSignUpFormPassword.getValue();
                            }
                    }
                    // Mask 0x64 selects the name bit (0x4) plus the view model and first-pass
                    // bits.
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (viewModelSignUpForm != null) {
                                // read viewModel.getSignUpForm().getName()
                                viewModelSignUpFormName = viewModelSignUpForm.getName();
                            }
                            updateLiveDataRegistration(2, viewModelSignUpFormName);


                            if (viewModelSignUpFormName != null) {
                                // read viewModel.getSignUpForm().getName().getValue()
                                viewModelSignUpFormNameGetValue = viewModelSignUpFormName.getValue();
                            }
                    }
                    // Mask 0x68 selects the confirmPassword bit (0x8) plus the view model and
                    // first-pass bits.
                    if ((dirtyFlags & 0x68L) != 0) {

                            if (viewModelSignUpForm != null) {
                                // read viewModel.getSignUpForm().getConfirmPassword()
                                viewModelSignUpFormConfirmPassword = viewModelSignUpForm.getConfirmPassword();
                            }
                            updateLiveDataRegistration(3, viewModelSignUpFormConfirmPassword);


                            if (viewModelSignUpFormConfirmPassword != null) {
                                // read viewModel.getSignUpForm().getConfirmPassword().getValue()
                                viewModelSignUpFormConfirmPasswordGetValue = viewModelSignUpFormConfirmPassword.getValue();
                            }
                    }
                    // Mask 0x70 selects the email bit (0x10) plus the view model and first-pass
                    // bits.
                    if ((dirtyFlags & 0x70L) != 0) {

                            if (viewModelSignUpForm != null) {
                                // read viewModel.getSignUpForm().getEmail()
                                viewModelSignUpFormEmail = viewModelSignUpForm.getEmail();
                            }
                            updateLiveDataRegistration(4, viewModelSignUpFormEmail);


                            if (viewModelSignUpFormEmail != null) {
                                // read viewModel.getSignUpForm().getEmail().getValue()
                                viewModelSignUpFormEmailGetValue = viewModelSignUpFormEmail.getValue();
                            }
                    }
        }
        // Each setText below uses the same mask as the read above, so a view is written only with
        // a value read in this pass and never with the null default from a skipped branch.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEmailInput, viewModelSignUpFormConfirmEmailGetValue);
        }
        // Only invalidateAll sets bit 0x40, so the watchers and the click listener are installed
        // once per full invalidation rather than on every change. Only the last watcher argument
        // is non-null, which means text changes are reported only to the inverse listeners that
        // write back to the form.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEmailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmEmailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            // Sets the button's click listener to mCallback39, which leads to
            // _internalCallbackOnClick.
            this.next2Btn.setOnClickListener(mCallback39);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordRepeatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordRepeatInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelSignUpFormEmailGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelSignUpFormNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelSignUpFormPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordRepeatInput, viewModelSignUpFormConfirmPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;



        // A click with no view model set does nothing. sourceId is not checked because mCallback39
        // is the only callback created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.signUpForm.confirmEmail
        flag 1 (0x2L): viewModel.signUpForm.password
        flag 2 (0x4L): viewModel.signUpForm.name
        flag 3 (0x8L): viewModel.signUpForm.confirmPassword
        flag 4 (0x10L): viewModel.signUpForm.email
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
