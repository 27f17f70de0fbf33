/*
 * Keeps the account settings views in step with an AccountViewModel. The email text view shows the
 * current value of the view model's email LiveData, and clicks on email, password,
 * deleteAccountBtn and logOutBtn all go to the view model's onViewClicked. Setting the view model,
 * or a change in the observed LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and does only the work they call for. Every
 * read and write of mDirtyFlags happens under the object's lock, so a bit set from another thread
 * is never wiped between marking and rebinding.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.BR;

/**
 * Binds the fragment_account_settings layout to its AccountViewModel.
 */
public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts, and every needed view is found through
     * its binding tag rather than by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    // Inverse Binding Event Handlers

    public FragmentAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root LinearLayout, 1 is email, 2 is
        // password, 3 is deleteAccountBtn and 4 is logOutBtn. The casts in the next call depend on
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one LiveData, the view model's email, is
        // observed, under local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to locate the views during mapping, so they are cleared. setRootTag
        // then stores this binding on the root view so it can be retrieved from there.
        this.mboundView0.setTag(null);
        this.email.setTag(null);
        this.password.setTag(null);
        this.deleteAccountBtn.setTag(null);
        this.logOutBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        mCallback104 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 3);
        mCallback106 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 4);
        // This runs last, so the first binding pass sees every view field and listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 and replaces any other bits. 0x4 falls inside every mask in
                // executeBindings, so a full pass both attaches the listeners and refreshes the
                // text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one only just set and not yet applied, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; it is the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows nothing was set.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AccountViewModel ViewModel) {
        // Example: flags become 0x2. Since 0x2 & 0x7 is nonzero, email is re-read and observed on
        // the new view model. Since 0x2 & 0x4 is zero, the listeners are left alone, which is fine
        // because they read mViewModel only at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change through this binding's Observable side before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the email LiveData, is registered; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only a whole-value change (BR._all) marks the email bit, and returning true lets the
        // base class schedule a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.AccountViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // This is called even when viewModelEmail is null, so the observer moves to the
                // current LiveData or is removed when there is none.
                updateLiveDataRegistration(0, viewModelEmail);

                // If the view model or its email LiveData is null, the text is set to null.
                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.email.setOnClickListener(mCallback103);
            // Reached only when the 0x4 bit was set, so setting or changing the view model never
            // reattaches listeners.
            this.password.setOnClickListener(mCallback104);
            this.deleteAccountBtn.setOnClickListener(mCallback105);
            this.logOutBtn.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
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

            // mViewModel is read once into a local variable, so a concurrent setViewModel(null)
            // cannot slip in between the check and the call. With no view model the click is
            // dropped, and onViewClicked receives the view to tell the four sources apart.
            viewModel.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel.email
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
