/*
 * Feeds the description tour list from a DescriptionTourViewModel into the layout's RecyclerView
 * through BindingAdapters.setData. Setting the view model or a change of the list LiveData sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears the bits,
 * re-observes the current LiveData and hands its value to the adapter. All flag access happens
 * under the object's lock.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.BR;

/**
 * Binds the fragment_description_tour layout to its DescriptionTourViewModel.
 */
public class FragmentDescriptionTourBindingImpl extends FragmentDescriptionTourBinding {

    /**
     * Both are null: there are no included layouts, and the two views are found through their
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDescriptionTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 is the root FrameLayout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDescriptionTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the single observed LiveData, descriptionTourList, under
        // local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // The binding tags are cleared once the views are found, and the binding is stored on the
        // root view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. That bit lies inside the 0x7 mask, so a full pass re-reads and
                // rebinds the list.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.DescriptionTourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.DescriptionTourViewModel ViewModel) {
        // The field is written before the flag, so the pass that clears 0x2 reads the new view
        // model. Example: flags 0x2, and 0x2 & 0x7 is nonzero, so the list is re-read from the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionTourList((androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.common.enums.StaticIndicator>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTourList(androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.common.enums.StaticIndicator>> ViewModelDescriptionTourList, int fieldId) {
        // Only a whole-value change (BR._all) marks the list bit. Returning true lets the base
        // class schedule a rebind.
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
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.DescriptionTourViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.common.enums.StaticIndicator>> viewModelDescriptionTourList = null;
        java.util.List<com.synonor.mytanita.common.enums.StaticIndicator> viewModelDescriptionTourListGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionTourList
                    viewModelDescriptionTourList = viewModel.getDescriptionTourList();
                }
                // This is called even when the LiveData is null, so the observer follows the
                // current view model's list or is removed.
                updateLiveDataRegistration(0, viewModelDescriptionTourList);

                // If the view model or its LiveData is null, setData receives null.
                if (viewModelDescriptionTourList != null) {
                    // read viewModel.descriptionTourList.getValue()
                    viewModelDescriptionTourListGetValue = viewModelDescriptionTourList.getValue();
                }
        }
        // Both blocks use the same 0x7 mask, so whenever the list is read it is also passed to the
        // RecyclerView.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.synonor.mytanita.util.BindingAdapters.setData(this.mboundView1, viewModelDescriptionTourListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel.descriptionTourList
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
