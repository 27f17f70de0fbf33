/*
 * Keeps the sync container's visibility in step with the view model's hideSyncContainer LiveData.
 * Setting the view model, or any change to that LiveData, sets a dirty bit and schedules
 * executeBindings. That pass re-reads the LiveData from the current view model, re-registers it in
 * observable slot 0, and passes its value to BindingAdapters.setVisibility. mDirtyFlags is shared
 * by the callbacks and the rebind pass, and it is read or written only under the binding's lock.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

public class ProfileSynchronisationLayoutBindingImpl extends ProfileSynchronisationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3; slot 0 is the root, which the constructor casts to syncContainer.
        sViewsWithIds.put(R.id.weightBox, 1);
        sViewsWithIds.put(R.id.googleFitSwitch, 2);
        sViewsWithIds.put(R.id.syncLabel, 3);
    }

    public ProfileSynchronisationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileSynchronisationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which holds hideSyncContainer.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.syncContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings masks with 0x7, so any single bit
                // causes a full refresh.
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
        // Id 3 is viewModelSecondary; any other id is rejected with false.
        if (3 == variableId) {
            setViewModelSecondary((com.synonor.mytanita.viewModels.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelSecondary(@Nullable com.synonor.mytanita.viewModels.MyProfileViewModel ViewModelSecondary) {
        this.mViewModelSecondary = ViewModelSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot executeBindings registers hideSyncContainer into, so the cast
                // matches.
                return onChangeViewModelSecondaryHideSyncContainer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryHideSyncContainer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSecondaryHideSyncContainer, int fieldId) {
        // LiveData changes arrive as BR._all; returning true tells the base class to schedule a
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means bits set during the pass start a new pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryHideSyncContainerGetValue = null;
        com.synonor.mytanita.viewModels.MyProfileViewModel viewModelSecondary = mViewModelSecondary;
        java.lang.Boolean viewModelSecondaryHideSyncContainerGetValueViewModelGetValue = null;

        // Example: a new view model sets 0x2, a LiveData change sets 0x1 and invalidateAll sets
        // 0x4; 0x7 catches each of them.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, which also drops the old
                // registration below.
                if (viewModelSecondary != null) {
                    // read viewModelSecondary.hideSyncContainer
                    viewModelSecondaryHideSyncContainerGetValue = viewModelSecondary.getHideSyncContainer();
                }
                // Swaps the observer in slot 0 to the current LiveData; LiveData is observed only
                // once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelSecondaryHideSyncContainerGetValue);


                if (viewModelSecondaryHideSyncContainerGetValue != null) {
                    // read viewModelSecondary.hideSyncContainer.getValue()
                    viewModelSecondaryHideSyncContainerGetValueViewModelGetValue = viewModelSecondaryHideSyncContainerGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when there is no view model or the LiveData holds no value yet.
            com.synonor.mytanita.util.BindingAdapters.setVisibility(this.syncContainer, viewModelSecondaryHideSyncContainerGetValueViewModelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSecondary.hideSyncContainer
        flag 1 (0x2L): viewModelSecondary
        flag 2 (0x4L): null
    flag mapping end*/
}
