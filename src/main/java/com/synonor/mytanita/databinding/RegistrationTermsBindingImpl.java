/*
 * Keeps the registration terms screen in step with an AuthViewModel. Two checkboxes mirror the
 * signUpForm terms1 and terms2 LiveData values in both directions, and the sign-up button forwards
 * its clicks to the view model. Setting the view model, or a change in either LiveData, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views the bits cover. The two inverse listeners carry checkbox taps
 * back into the LiveData, and that change returns as a field change that marks the matching bit.
 * The constructor ends with invalidateAll, whose initial-pass bit 0x8 is the only one that
 * attaches the listeners.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.R;
import com.synonor.mytanita.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the one click listener built in the constructor can call
 * back into _internalCallbackOnClick with its source id.
 */
public class RegistrationTermsBindingImpl extends RegistrationTermsBinding  implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their slots in the bindings array for views that are reached by ID, indices
     * 4 to 8. Slots 0 to 3 hold the root, terms1, terms2 and signUpBtn, which the constructor
     * casts from those indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.linkTerms1, 5);
        sViewsWithIds.put(R.id.termsDivider, 6);
        sViewsWithIds.put(R.id.linkTerms2, 7);
        sViewsWithIds.put(R.id.termsDivider2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and attached to signUpBtn only on the initial
     * pass.
     */
    @NonNull
    private final View.OnClickListener mCallback57;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener terms1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when terms1's checked state changes. It walks viewModel, then signUpForm, then
        // terms1, and writes nothing if any link is null, so the tap then lives only in the view.
        @Override
        public void onChange() {
            // Writes the checked state back to viewModel.getSignUpForm().getTerms1()
            boolean callbackArg_0 = terms1.isChecked();
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getTerms1()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignUpFormTerms1 = null;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getTerms1() != null
            boolean viewModelSignUpFormTerms1JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {




                    viewModelSignUpFormTerms1 = viewModelSignUpForm.getTerms1();

                    viewModelSignUpFormTerms1JavaLangObjectNull = (viewModelSignUpFormTerms1) != (null);
                    if (viewModelSignUpFormTerms1JavaLangObjectNull) {




                        // Setting the LiveData fires onFieldChange for slot 1, which marks bit 0x2
                        // and rebinds. CompoundButtonBindingAdapter.setChecked then finds the box
                        // already in that state and leaves it alone, which ends the round trip
                        // instead of looping.
                        viewModelSignUpFormTerms1.setValue(((java.lang.Boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Mirrors the terms1 listener for terms2, whose LiveData is watched in slot 0 and marks bit
     * 0x1 when it changes.
     */
    private androidx.databinding.InverseBindingListener terms2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back to viewModel.getSignUpForm().getTerms2()
            boolean callbackArg_0 = terms2.isChecked();
            // viewModel.getSignUpForm().getTerms2()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignUpFormTerms2 = null;
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getTerms2() != null
            boolean viewModelSignUpFormTerms2JavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {




                    viewModelSignUpFormTerms2 = viewModelSignUpForm.getTerms2();

                    viewModelSignUpFormTerms2JavaLangObjectNull = (viewModelSignUpFormTerms2) != (null);
                    if (viewModelSignUpFormTerms2JavaLangObjectNull) {




                        // Same write-back as for terms1. The checkbox callback runs on the main
                        // thread, which LiveData.setValue requires.
                        viewModelSignUpFormTerms2.setValue(((java.lang.Boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signUpForm.terms2
        flag 1 (0x2L): viewModel.signUpForm.terms1
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public RegistrationTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the array mapBindings fills, one entry for each index 0 to 8 that the
        // next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegistrationTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots this binding observes: slot 0 for terms2 and slot 1
        // for terms1. The base class sizes its observer table from this number, and it must cover
        // every id passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that let mapBindings find these views, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.signUpBtn.setTag(null);
        this.terms1.setTag(null);
        this.terms2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 1);
        // Sets only the initial-pass bit and schedules the first executeBindings, which attaches
        // the listeners and reads both terms values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is part of every mask in executeBindings, for
                // example 0x8 & 0xd and 0x8 & 0xe are both non-zero, so this one bit forces a full
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending executeBindings pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted. Any other id leaves the binding unchanged and returns
        // false, so callers can tell the variable was not taken.
        boolean variableSet = true;
        // 2: viewModel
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
        // The model is stored before bit 0x4 is set, so the rebind reads the new one. Bit 0x4 lies
        // in both the 0xd and the 0xe masks, so both checkboxes are re-read; the listeners,
        // guarded by 0x8 alone, are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers registered on this binding that the viewModel property changed, before
        // the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by ViewDataBinding when an observed LiveData changes. localFieldId is the slot
        // given to updateLiveDataRegistration, and a true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignUpFormTerms2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSignUpFormTerms1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change a LiveData observer reports, marks the terms2 bit
     * 0x1. Other ids return false and cause no rebind.
     */
    private boolean onChangeViewModelSignUpFormTerms2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignUpFormTerms2, int fieldId) {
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
    /**
     * Same rule as for terms2, but it marks bit 0x2 so that only the terms1 branch runs.
     */
    private boolean onChangeViewModelSignUpFormTerms1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignUpFormTerms1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears them inside one lock. A change that arrives during
        // this pass then sets fresh bits and gets its own rebind instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.signUpForm.terms2
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignUpFormTerms2 = null;
        // viewModel.signUpForm.terms1
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignUpFormTerms1 = null;
        // viewModel.signUpForm.terms2.getValue()
        java.lang.Boolean viewModelSignUpFormTerms2AndroidLangBooleanObject = null;
        // viewModel.signUpForm
        com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
        // viewModel.signUpForm.terms1.getValue()
        java.lang.Boolean viewModelSignUpFormTerms1AndroidLangBooleanObject = null;
        // safeUnbox(viewModel.signUpForm.terms2.getValue())
        boolean safeUnboxViewModelSignUpFormTerms2 = false;
        // safeUnbox(viewModel.signUpForm.terms1.getValue())
        boolean safeUnboxViewModelSignUpFormTerms1 = false;
        // viewModel
        com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;


        // 0xf covers all four flags, so any pending bit starts a walk down the view model chain.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.signUpForm
                viewModelSignUpForm = viewModel.getSignUpForm();
            }
            // 0xd is terms2 (0x1), viewModel (0x4) and initial (0x8). For example, after a terms1
            // change only 0x2 is set, 0x2 & 0xd is 0, and terms2 is neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelSignUpForm != null) {
                        // read viewModel.signUpForm.terms2
                        viewModelSignUpFormTerms2 = viewModelSignUpForm.getTerms2();
                    }
                    // Moves the slot 0 observer to the current terms2 LiveData, or drops it when
                    // the chain yields null. It runs even then, so a LiveData from an old view
                    // model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelSignUpFormTerms2);


                    if (viewModelSignUpFormTerms2 != null) {
                        // read viewModel.signUpForm.terms2.getValue()
                        viewModelSignUpFormTerms2AndroidLangBooleanObject = viewModelSignUpFormTerms2.getValue();
                    }
                    // safeUnbox turns a null value into false, so a missing view model, form or
                    // value shows an unchecked box.
                    safeUnboxViewModelSignUpFormTerms2 = safeUnbox(viewModelSignUpFormTerms2AndroidLangBooleanObject);
            }
            // 0xe is terms1 (0x2), viewModel (0x4) and initial (0x8); the slot 1 observer is moved
            // the same way below.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelSignUpForm != null) {
                        // read viewModel.signUpForm.terms1
                        viewModelSignUpFormTerms1 = viewModelSignUpForm.getTerms1();
                    }
                    updateLiveDataRegistration(1, viewModelSignUpFormTerms1);


                    if (viewModelSignUpFormTerms1 != null) {
                        // read viewModel.signUpForm.terms1.getValue()
                        viewModelSignUpFormTerms1AndroidLangBooleanObject = viewModelSignUpFormTerms1.getValue();
                    }
                    safeUnboxViewModelSignUpFormTerms1 = safeUnbox(viewModelSignUpFormTerms1AndroidLangBooleanObject);
            }
        }

        // Only the initial pass wires listeners. Passing a null OnCheckedChangeListener means
        // check changes reach only the inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.signUpBtn.setOnClickListener(mCallback57);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.terms1, (android.widget.CompoundButton.OnCheckedChangeListener)null, terms1androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.terms2, (android.widget.CompoundButton.OnCheckedChangeListener)null, terms2androidCheckedAttrChanged);
        }
        // Uses the same mask as the read above, so it only pushes a value that was actually read
        // in this pass and never a leftover default false.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.terms1, safeUnboxViewModelSignUpFormTerms1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.terms2, safeUnboxViewModelSignUpFormTerms2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewClicked(callbackArg_0);
        }
    }
}
