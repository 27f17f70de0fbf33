/*
 * Keeps the dialog's two edit texts in two-way sync with the newEmail and confirmEmail LiveData of
 * an AccountViewModel, and sends change-mail button clicks through mCallback44 to the model's
 * onViewClicked. Setting the model, or a change in either LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and re-reads only the
 * affected LiveData. It also re-registers observation of them and pushes their values into the
 * views. Text typed into the fields flows back through the two InverseBindingListeners into the
 * same LiveData. The flag bits are listed after the class.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

public class ChangeMailDialogBindingImpl extends ChangeMailDialogBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cancelBtn gets slot 4 among the 5 mapped views, the same slot the constructor reads
        // for it.
        sViewsWithIds.put(R.id.cancelBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Edit text for the new address, shown from and written back to viewModel.newEmail.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Edit text for the repeated address, tied to viewModel.confirmEmail the same way.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Fires through the text watcher installed in executeBindings whenever mboundView1's text
     * changes. If there is no model, or its newEmail is null, the edit is not stored anywhere.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newEmail: writes the edited text back into it
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.newEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newEmail != null
            boolean viewModelNewEmailJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewEmail = viewModel.getNewEmail();

                // viewModel.newEmail != null
                viewModelNewEmailJavaLangObjectNull = (viewModelNewEmail) != (null);
                if (viewModelNewEmailJavaLangObjectNull) {




                    // The watcher runs on the UI thread, where LiveData.setValue must be called.
                    // The resulting rebind does not loop back here, because
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged.
                    viewModelNewEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as above, but from mboundView2 into confirmEmail.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmEmail: writes the edited text back into it
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmEmail = null;
            // viewModel.confirmEmail != null
            boolean viewModelConfirmEmailJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmEmail = viewModel.getConfirmEmail();

                // viewModel.confirmEmail != null
                viewModelConfirmEmailJavaLangObjectNull = (viewModelConfirmEmail) != (null);
                if (viewModelConfirmEmailJavaLangObjectNull) {




                    viewModelConfirmEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ChangeMailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots: root, two edit texts, changeMailBtn and cancelBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangeMailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the observed LiveData: id 0 is confirmEmail and id 1 is newEmail,
        // matching onFieldChange. Slot 4 holds cancelBtn and slot 3 holds changeMailBtn.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Tags are cleared on each mapped view except cancelBtn, which was located through
        // sViewsWithIds.
        this.changeMailBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback44 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet 0x8 alone covers everything. Both masks 0xe and 0xd
                // contain it, so a full pass re-reads both LiveData, installs the listeners and
                // sets both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id
        if (2 == variableId) {
            // A variable of another type here throws ClassCastException; ids other than 2 return
            // false so the caller knows this binding has no such variable.
            setViewModel((com.synonor.mytanita.viewModels.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both masks 0xe and 0xd, so a new model re-reads both LiveData and
            // re-registers observation under ids 1 and 0 against the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmEmail, int fieldId) {
        // A LiveData change arrives as BR._all; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.newEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmail = null;
        // viewModel.confirmEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmEmail = null;
        java.lang.String viewModelConfirmEmailGetValue = null;
        java.lang.String viewModelNewEmailGetValue = null;
        com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;

        // Mask 0xe is newEmail 0x2, viewModel 0x4 and 0x8 together. For example, a confirmEmail
        // change sets only 0x1: since 0x1 & 0xe is 0, this block and the mboundView1 update are
        // skipped, while 0x1 & 0xd is 1 and the confirmEmail path runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.newEmail
                    viewModelNewEmail = viewModel.getNewEmail();
                }
                // Called even with null, so a missing model or LiveData drops the observation
                // under id 1 and the field is then given null text.
                updateLiveDataRegistration(1, viewModelNewEmail);


                if (viewModelNewEmail != null) {
                    // read viewModel.newEmail.getValue()
                    viewModelNewEmailGetValue = viewModelNewEmail.getValue();
                }
        }
        // Mask 0xd is confirmEmail 0x1, viewModel 0x4 and 0x8, the mirror of the block above.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmEmail
                    viewModelConfirmEmail = viewModel.getConfirmEmail();
                }
                updateLiveDataRegistration(0, viewModelConfirmEmail);


                if (viewModelConfirmEmail != null) {
                    // read viewModel.confirmEmail.getValue()
                    viewModelConfirmEmailGetValue = viewModelConfirmEmail.getValue();
                }
        }
        // Only a full invalidation reaches this block, so the click listener and both text
        // watchers are installed once and kept across later partial passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.changeMailBtn.setOnClickListener(mCallback44);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Guarded by the same mask as the read, so the value pushed is the one just fetched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNewEmailGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelConfirmEmailGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//flag 0 (0x1L): viewModel.confirmEmail
//flag 1 (0x2L): viewModel.newEmail
//flag 2 (0x4L): viewModel
//flag 3 (0x8L): null
// end
