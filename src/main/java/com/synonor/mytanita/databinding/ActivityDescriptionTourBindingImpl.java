/*
 * Concrete binding for the description tour layout. It keeps the recycler view in step with the
 * view model's LiveData list. setViewModel and LiveData changes set dirty bits and schedule a
 * rebind, and executeBindings reads the current list and passes it to BindingAdapters.setData on
 * the recycler view. The one observable slot is moved to whichever LiveData the current model
 * exposes, so a replaced model stops driving the view.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

public class ActivityDescriptionTourBindingImpl extends ActivityDescriptionTourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only three ids are listed. Slot 1, the recycler view, is found by its binding tag
        // instead, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.toolbarDescriptionTour, 2);
        sViewsWithIds.put(R.id.toolbarDescriptionTourTitle, 3);
        sViewsWithIds.put(R.id.descriptionTourContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDescriptionTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots means the root at 0, the recycler view at 1, and the ids at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDescriptionTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the list LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tag used to locate this view during mapping.
        this.descriptionTourRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Bits 0x1 and 0x2 are taken by the list and the view
                // model.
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
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.DescriptionTourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.DescriptionTourViewModel ViewModel) {
        // Sets bit 0x2, notifies listeners of property 2, and schedules a rebind so the recycler
        // view receives the new model's list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionTourList((androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.common.enums.StaticIndicator>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTourList(androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.common.enums.StaticIndicator>> ViewModelDescriptionTourList, int fieldId) {
        // fieldId 0 means the LiveData value changed. Returning true tells the base class to
        // schedule a rebind.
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
        // Copies the flags and resets them under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.synonor.mytanita.common.enums.StaticIndicator> viewModelDescriptionTourListGetValue = null;
        com.synonor.mytanita.viewModels.DescriptionTourViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.common.enums.StaticIndicator>> viewModelDescriptionTourList = null;

        // Any of the three bits triggers a refresh. For example, setViewModel sets 0x2, and 0x2 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionTourList
                    viewModelDescriptionTourList = viewModel.getDescriptionTourList();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when there is no
                // model or no list. LiveData updates arrive only after a lifecycle owner has been
                // set on the binding.
                updateLiveDataRegistration(0, viewModelDescriptionTourList);

                if (viewModelDescriptionTourList != null) {
                    // read viewModel.descriptionTourList.getValue()
                    viewModelDescriptionTourListGetValue = viewModelDescriptionTourList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, no LiveData or no value, a null list is passed to the adapter method.
            com.synonor.mytanita.util.BindingAdapters.setData(this.descriptionTourRecyclerView, viewModelDescriptionTourListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionTourList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
