/*
 * Implements the website binding. It resolves the root, an unnamed button and the toolbar, then
 * routes clicks on that button to MoreViewModel.goToBrowser. The click listener is built once in
 * the constructor and attached in executeBindings whenever the 0x2 bit is set, which the
 * constructor's invalidateAll guarantees for the first pass. Because the handler reads mViewModel
 * only when a click arrives, setViewModel just flags a change and never re-attaches the listener.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.R;

/**
 * Binds the activity_synonor_website layout to its MoreViewModel.
 */
public class ActivitySynonorWebsiteBindingImpl extends ActivitySynonorWebsiteBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar has an id mapping, at slot 2. The button occupies slot 1 and is still
        // counted, so mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.synonorWebSiteToolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    // Inverse Binding Event Handlers

    public ActivitySynonorWebsiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySynonorWebsiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button gets no public field. It is kept here so that executeBindings can attach the
        // click listener to it.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback101 is created, so the first executeBindings, driven by the 0x2 bit
        // set here, has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach the click listener.
                // setViewModel sets only 0x1, so the listener is attached once per full
                // invalidation, not once per view model change.
                mDirtyFlags = 0x2L;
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
        // Only this id is accepted. A non-MoreViewModel value throws ClassCastException, null
        // clears the view model, and any other id returns false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1 under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before the 0x2 test. A pass triggered
        // only by setViewModel carries just 0x1 and skips the listener.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback101);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
        // viewModel != null
        if ((viewModel) != (null)) {

            // A click before any view model is set does nothing. The local copy of mViewModel
            // keeps the null check and the call on the same object even if setViewModel runs in
            // between. sourceId is not checked, since mCallback101 is the only callback this
            // binding creates.
            viewModel.goToBrowser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
flag mapping end*/
