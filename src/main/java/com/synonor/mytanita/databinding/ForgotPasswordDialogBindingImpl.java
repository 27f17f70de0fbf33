/*
 * Ties the forgot-password dialog to an AuthViewModel. The email edit field shows resetPassEmail
 * and writes user edits back to it, and taps on the reset button go to the view model's
 * onViewClicked. Changes are kept as bits in mDirtyFlags (0x1 email LiveData changed, 0x2 view
 * model replaced, 0x4 full rebind), set by onFieldChange, setViewModel and invalidateAll, and
 * executeBindings reads and clears them. The email LiveData is observed in slot 0 and registered
 * again on each pass that reads it.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.synonor.mytanita.R;

public class ForgotPasswordDialogBindingImpl extends ForgotPasswordDialogBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cancelBtn is found by id alone, at slot 3, after the root at 0, the email field at
        // 1 and the reset button at 2.
        sViewsWithIds.put(R.id.cancelBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.resetPassEmail.getValue()
            //         is viewModel.resetPassEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.resetPassEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelResetPassEmail = null;
            // viewModel.resetPassEmail != null
            boolean viewModelResetPassEmailJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.resetPassEmail
                viewModelResetPassEmail = viewModel.getResetPassEmail();

                viewModelResetPassEmailJavaLangObjectNull = (viewModelResetPassEmail) != (null);
                if (viewModelResetPassEmailJavaLangObjectNull) {

                    viewModelResetPassEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Every bit is set at first; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = -1;
    public ForgotPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot; bindings[3] goes to cancelBtn and bindings[2] to
        // resetButton.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches both blocks of executeBindings, and it is the only bit that
                // attaches the text watcher and the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the only variable accepted, and here it carries the AuthViewModel.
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
            // 0x2 falls inside mask 0x7, so the email text is read again and slot 0 is registered
            // against the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResetPassEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResetPassEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelResetPassEmail, int fieldId) {
        // Only whole-value changes (fieldId 0) mark bit 0x1 and return true so that a rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass starts a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.resetPassEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelResetPassEmail = null;
        // viewModel
        com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
        // viewModel.resetPassEmail.getValue()
        java.lang.String viewModelResetPassEmailGetValue = null;

        // 0x7 covers all three bits, so any dirty state reads the email again; for example,
        // setViewModel alone (0x2) still refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetPassEmail
                        viewModelResetPassEmail = viewModel.getResetPassEmail();
                    }
                    // Points slot 0 at the current view model's LiveData, or at null when there is
                    // no view model.
                    updateLiveDataRegistration(0, viewModelResetPassEmail);


                    if (viewModelResetPassEmail != null) {
                        // read viewModel.resetPassEmail.getValue()
                        viewModelResetPassEmailGetValue = viewModelResetPassEmail.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelResetPassEmailGetValue);
        }
        // The watcher and click listener are attached only on full rebinds, not on each email
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.resetButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Called through mCallback2 when resetButton is tapped. It passes the tapped view to
     * onViewClicked, or drops the tap when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewClicked(callbackArg_0);
        }
    }
}
