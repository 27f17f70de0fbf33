/*
 * Keeps the single password field of the delete-account dialog in two-way sync with the password
 * LiveData of an AccountViewModel, and passes clicks on deleteAccountConfirmBtn to the view
 * model's onViewClicked. Bits in mDirtyFlags, guarded by this binding's lock, record what changed.
 * 0x1 means the password LiveData changed (set through onFieldChange), 0x2 comes from
 * setViewModel, and 0x4 from invalidateAll. executeBindings takes and clears them, re-registers
 * the observer and sets the text, while the inverse listener writes typed text back.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

/**
 * Binds the delete_account_dialog layout to its AccountViewModel.
 */
public class DeleteAccountDialogBindingImpl extends DeleteAccountDialogBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only cancelBtn is looked up by id, and it lands in slot 3 of the four-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Edit text in slot 1, bound two-way to viewModel.password.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Fires on each edit of mboundView1 and writes its text into viewModel.password; with no
        // view model, or a null LiveData, the edit is not recorded. The LiveData's observer then
        // sets bit 0x1, and the setText in the rebind that follows finds the text unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

            if ((viewModel) != (null)) {
                viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills slots 0 to 3 with the root layout, the edit text, the confirm button and
     * the cancel button.
     */
    public DeleteAccountDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Declares one local field for the password LiveData in slot 0; slots 3 and 2 become cancelBtn
     * and deleteAccountConfirmBtn, matching the parent's parameter order.
     */
    private DeleteAccountDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared only on the views found through them; cancelBtn, found by id, is not
        // touched here.
        this.deleteAccountConfirmBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so that the first pass installs the click listener and text watcher and
        // reads the password.
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright. Both masks in executeBindings contain it (0x7 and 0x4), so everything
     * is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 maps to setViewModel with an unchecked cast; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which is part of mask 0x7, so the next pass reads the password LiveData from
     * the new model and moves the observer to it; a null model clears the field's text.
     */
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered LiveData; any other slot returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; other field ids return false.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any view is touched, so changes
     * arriving mid-pass are kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;

        // 0x7 is 0x4 | 0x2 | 0x1, so any set bit reloads the password. For example, a lone
        // LiveData change gives 0x1; 0x1 & 0x7 is non-zero, so the text is set, while the 0x4
        // listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Runs even with null, so a previous view model's LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.deleteAccountConfirmBtn.setOnClickListener(mCallback102);
            // The listener and watcher are installed only on a 0x4 pass; they read mViewModel when
            // they fire, so a later setViewModel needs no reinstall.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;
        // viewModel != null
        if ((viewModel) != (null)) {

            // The confirm button with source id 1 is the only click source, so sourceId is
            // ignored; nothing happens while no view model is set.
            viewModel.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel.password
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
