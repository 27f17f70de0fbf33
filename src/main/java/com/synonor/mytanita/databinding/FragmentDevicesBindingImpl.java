/*
 * Keeps the devices screen in step with a DevicesViewModel through three observed LiveData values.
 * The device list goes to devicesRecyclerView through BindingAdapters.setData. One Boolean sets
 * the list's visibility and another sets the visibility of the no-device text view. Each LiveData
 * has its own dirty bit, the view model has one and a full invalidate has one. executeBindings
 * combines them in masks so that a change to one LiveData refreshes only the view that depends on
 * it. All flag access happens under the object's lock, so concurrent marks are kept until a pass
 * clears them.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.BR;

/**
 * Binds the fragment_devices layout to its DevicesViewModel.
 */
public class FragmentDevicesBindingImpl extends FragmentDevicesBinding {

    /**
     * Both are null: there are no included layouts, and all three views are found through their
     * binding tags.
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
    /**
     * A private text view whose visibility follows isNoDeviceMessageHidden.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 is devicesRecyclerView and
        // 2 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, matching local ids 0 (devices), 1 (isDeviceListHidden) and 2
        // (isNoDeviceMessageHidden) used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.devicesRecyclerView.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The tags are cleared after mapping, and the binding is stored on the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. Every mask in executeBindings contains 0x10, so a full pass
                // re-reads all three values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.DevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.DevicesViewModel ViewModel) {
        // The view model bit is 0x8, which appears in all three masks. Example: after setViewModel
        // the flags are 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all nonzero, so all
        // three LiveData values are re-read from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id chooses which LiveData changed and so which single bit to set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.lifecycle.LiveData<java.util.List<com.synonor.mytanita.model.persistance.DeviceDB>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeviceListHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoDeviceMessageHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevices(androidx.lifecycle.LiveData<java.util.List<com.synonor.mytanita.model.persistance.DeviceDB>> ViewModelDevices, int fieldId) {
        // Each handler marks its bit only for a whole-value change (BR._all). Returning true lets
        // the base class schedule a rebind, and other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceListHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceListHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoDeviceMessageHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoDeviceMessageHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the pass sets
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.DevicesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.synonor.mytanita.model.persistance.DeviceDB>> viewModelDevices = null;
        java.util.List<com.synonor.mytanita.model.persistance.DeviceDB> viewModelDevicesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviceListHidden = null;
        java.lang.Boolean viewModelIsDeviceListHiddenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoDeviceMessageHidden = null;
        java.lang.Boolean viewModelIsNoDeviceMessageHiddenGetValue = null;

        // 0x19 is devices (0x1), view model (0x8) and full invalidate (0x10). A change in either
        // Boolean does not reach this block.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.devices
                    viewModelDevices = viewModel.getDevices();
                }
                // This is called even with null, so the observer follows the current view model or
                // is removed when there is none.
                updateLiveDataRegistration(0, viewModelDevices);

                if (viewModelDevices != null) {
                    // read viewModel.devices.getValue()
                    viewModelDevicesGetValue = viewModelDevices.getValue();
                }
        }

        // 0x1a is isDeviceListHidden (0x2) plus the view model and full-invalidate bits.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDeviceListHidden
                    viewModelIsDeviceListHidden = viewModel.isDeviceListHidden();
                }
                updateLiveDataRegistration(1, viewModelIsDeviceListHidden);

                if (viewModelIsDeviceListHidden != null) {
                    // read viewModel.isDeviceListHidden.getValue()
                    viewModelIsDeviceListHiddenGetValue = viewModelIsDeviceListHidden.getValue();
                }
        }

        // 0x1c is isNoDeviceMessageHidden (0x4) plus the view model and full-invalidate bits.
        // Example: flags 0x4 match only this mask, since 0x4 & 0x19 and 0x4 & 0x1a are zero.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoDeviceMessageHidden
                    viewModelIsNoDeviceMessageHidden = viewModel.isNoDeviceMessageHidden();
                }
                updateLiveDataRegistration(2, viewModelIsNoDeviceMessageHidden);

                if (viewModelIsNoDeviceMessageHidden != null) {
                    // read viewModel.isNoDeviceMessageHidden.getValue()
                    viewModelIsNoDeviceMessageHiddenGetValue = viewModelIsNoDeviceMessageHidden.getValue();
                }
        }
        // The apply steps reuse the read masks, so each view is updated exactly when its value was
        // read. A null view model or LiveData passes null.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.synonor.mytanita.util.BindingAdapters.setData(this.devicesRecyclerView, viewModelDevicesGetValue);
        }
        // devicesRecyclerView gets both setData and setVisibility, each from its own bit, so a
        // visibility change does not resend the list.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.synonor.mytanita.util.BindingAdapters.setVisibility(this.devicesRecyclerView, viewModelIsDeviceListHiddenGetValue);
        }
        // The no-device text view depends only on the 0x4 bit, the view model bit and the
        // full-invalidate bit.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.synonor.mytanita.util.BindingAdapters.setVisibility(this.mboundView2, viewModelIsNoDeviceMessageHiddenGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel.devices
    flag 1 (0x2L): viewModel.isDeviceListHidden
    flag 2 (0x4L): viewModel.isNoDeviceMessageHidden
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
flag mapping end*/
