/*
 * Feeds the targets list from two view-model LiveData sources, userProfile and
 * userTargetsMediator, through BindingAdapters.setAdapterAndUserProfile. Each source sits in its
 * own observable slot, 0 and 1. A change in either, a new view model, or invalidateAll sets a bit
 * in mDirtyFlags and schedules executeBindings. That pass re-reads both sources from the current
 * view model, re-registers them, and hands both current values to the adapter call together.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

public class ProfileTargetsLayoutBindingImpl extends ProfileTargetsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is listed; the list in slot 1 is found by its layout tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.personalTargetLabel, 2);
    }

    public ProfileTargetsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container, 1 is the list and 2 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileTargetsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for userProfile and 1 for userTargetsMediator.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.synonor.mytanita.views.DisabledRecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.targetsContainer.setTag(null);
        this.rvTargets.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the 0xf mask in executeBindings also covers it.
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
            // Bit 0x4 marks a new view model, which leads to re-reading and re-registering both
            // sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers must match the updateLiveDataRegistration calls in
                // executeBindings, or the casts here would be applied to the wrong LiveData.
                return onChangeViewModelSecondaryUserProfile((androidx.lifecycle.LiveData<com.synonor.mytanita.model.persistance.UserProfileDB>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryUserTargetsMediator((androidx.lifecycle.MediatorLiveData<java.util.List<com.synonor.mytanita.model.domain.SetTargetModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryUserProfile(androidx.lifecycle.LiveData<com.synonor.mytanita.model.persistance.UserProfileDB> ViewModelSecondaryUserProfile, int fieldId) {
        // Bit 0x1 marks the profile; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryUserTargetsMediator(androidx.lifecycle.MediatorLiveData<java.util.List<com.synonor.mytanita.model.domain.SetTargetModel>> ViewModelSecondaryUserTargetsMediator, int fieldId) {
        // Bit 0x2 marks the targets.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set mid-pass lead to another pass.
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.MyProfileViewModel viewModelSecondary = mViewModelSecondary;
        com.synonor.mytanita.model.persistance.UserProfileDB viewModelSecondaryUserProfileGetValue = null;
        androidx.lifecycle.LiveData<com.synonor.mytanita.model.persistance.UserProfileDB> viewModelSecondaryUserProfile = null;
        java.util.List<com.synonor.mytanita.model.domain.SetTargetModel> viewModelSecondaryUserTargetsMediatorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.synonor.mytanita.model.domain.SetTargetModel>> viewModelSecondaryUserTargetsMediator = null;

        // Example: if only the targets change, the flags are 0x2, yet the profile is still
        // re-read, because the adapter call needs both values.
        if ((dirtyFlags & 0xfL) != 0) {


                // With no view model, both sources stay null and both registrations are dropped.
                if (viewModelSecondary != null) {
                    // read viewModelSecondary.userProfile
                    viewModelSecondaryUserProfile = viewModelSecondary.getUserProfile();
                    // read viewModelSecondary.userTargetsMediator
                    viewModelSecondaryUserTargetsMediator = viewModelSecondary.getUserTargetsMediator();
                }
                // Replaces each slot's observer with the current LiveData; the order of these
                // calls does not matter, but the slot numbers do.
                updateLiveDataRegistration(0, viewModelSecondaryUserProfile);
                updateLiveDataRegistration(1, viewModelSecondaryUserTargetsMediator);


                // A value is null when its source is missing or not yet set.
                if (viewModelSecondaryUserProfile != null) {
                    // read viewModelSecondary.userProfile.getValue()
                    viewModelSecondaryUserProfileGetValue = viewModelSecondaryUserProfile.getValue();
                }
                if (viewModelSecondaryUserTargetsMediator != null) {
                    // read viewModelSecondary.userTargetsMediator.getValue()
                    viewModelSecondaryUserTargetsMediatorGetValue = viewModelSecondaryUserTargetsMediator.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Either argument may be null, as traced above.
            com.synonor.mytanita.util.BindingAdapters.setAdapterAndUserProfile(this.rvTargets, viewModelSecondaryUserTargetsMediatorGetValue, viewModelSecondaryUserProfileGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSecondary.userProfile
        flag 1 (0x2L): viewModelSecondary.userTargetsMediator
        flag 2 (0x4L): viewModelSecondary
        flag 3 (0x8L): null
    flag mapping end*/
}
