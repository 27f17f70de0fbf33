/*
 * Keeps the FAQ screen and its MoreViewModel in step. The search field is two-way: executeBindings
 * writes viewModel.searchQuery into it, and faqSearchInputandroidTextAttrChanged copies each edit
 * back. The FAQ list LiveData is pushed to faqRecycler through BindingAdapters.setData. Both
 * LiveData objects are observed under local ids 0 and 1. A change sets a bit in mDirtyFlags
 * through onFieldChange, a rebind runs executeBindings, and that pass rereads only the values
 * whose bits are set.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

/**
 * Binds the activity_faq layout to its MoreViewModel: the search field two-way to
 * viewModel.searchQuery, the list to viewModel.faqListLiveData.
 */
public class ActivityFaqBindingImpl extends ActivityFaqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists the views that have ids and no expression: faqToolbar, faqContainer and
        // noDataFound in slots 3 to 5. The search field and the recycler take slots 1 and 2, and
        // the root takes slot 0.
        sViewsWithIds.put(R.id.faqToolbar, 3);
        sViewsWithIds.put(R.id.faqContainer, 4);
        sViewsWithIds.put(R.id.noDataFound, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener faqSearchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of the search field, through the watcher attached in
        // executeBindings. It reads the text as a String and stores it only when both the view
        // model and its searchQuery are set; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.getValue()
            //         is viewModel.searchQuery.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(faqSearchInput);
            // localize variables for thread safety
            // viewModel.searchQuery
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
            // viewModel
            com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    // MutableLiveData.setValue must run on the main thread, where TextWatcher
                    // callbacks arrive, and it notifies observers at once. That sets bit 0x1
                    // through onFieldChange and schedules a rebind of the field.
                    viewModelSearchQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots: 0 for searchQuery and 1 for faqListLiveData, matching
        // the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.faqRecycler.setTag(null);
        this.faqSearchInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; on its own it selects all three blocks in
                // executeBindings, including attaching the text watcher.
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
            // 0x4 marks the view model as replaced. It falls in both masks 0xd and 0xe, so both
            // LiveData values are reread and re-registered from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFaqListLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.model.persistance.FaqDB>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        // A LiveData change arrives with fieldId BR._all, so only that case sets the bit and
        // returns true to ask for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaqListLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.model.persistance.FaqDB>> ViewModelFaqListLiveData, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
        java.lang.String viewModelSearchQueryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.synonor.mytanita.model.persistance.FaqDB>> viewModelFaqListLiveData = null;
        java.util.List<com.synonor.mytanita.model.persistance.FaqDB> viewModelFaqListLiveDataGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8, so the query is reread when it changed, when the model changed
        // or on a full rebind. For example, typing sets only 0x1: 0xd matches, 0xe (0x2 | 0x4 |
        // 0x8) does not, and the list is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                // Observes the current searchQuery under id 0, replacing any earlier registration;
                // with no model it passes null, which stops the observing.
                updateLiveDataRegistration(0, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.faqListLiveData
                    viewModelFaqListLiveData = viewModel.getFaqListLiveData();
                }
                updateLiveDataRegistration(1, viewModelFaqListLiveData);

                if (viewModelFaqListLiveData != null) {
                    // read viewModel.faqListLiveData.getValue()
                    viewModelFaqListLiveDataGetValue = viewModelFaqListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.synonor.mytanita.util.BindingAdapters.setData(this.faqRecycler, viewModelFaqListLiveDataGetValue);
        }
        // TextViewBindingAdapter.setText returns without touching the field when its contents
        // already match. Echoing a value the user just typed therefore does not rewrite the text
        // or start another change.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faqSearchInput, viewModelSearchQueryGetValue);
        }
        // The watcher is attached only when the full-rebind bit 0x8 is set, at construction or
        // after invalidateAll, not on every query change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.faqSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, faqSearchInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel.searchQuery
    flag 1 (0x2L): viewModel.faqListLiveData
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
flag mapping end*/
