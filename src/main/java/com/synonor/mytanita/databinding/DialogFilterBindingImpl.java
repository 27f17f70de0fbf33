/*
 * Keeps five TextView and container states of the filter dialog in step with LiveData fields of
 * TrendsFullScreenViewModel. Setting the model, or a change to any observed LiveData, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes the accumulated bits and
 * re-reads, re-observes and re-applies only the values whose bits are set. Bits 0x1 to 0x10 belong
 * to the five LiveData fields, 0x20 to the model itself and 0x40 to invalidateAll. Every read and
 * reset of mDirtyFlags happens under the instance lock, so a change that arrives during a binding
 * pass lands in the next pass.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

public class DialogFilterBindingImpl extends DialogFilterBinding {

    /**
     * Always null here, because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slots 6 to 13
        // are views found by id; slots 0 to 5 are the root and the views that carry binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortLabel, 6);
        sViewsWithIds.put(R.id.indicatorContainer, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.timeLineContainer, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.calculateDifferenceContainer, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public DialogFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots, 0 through 13, so every index used in the private constructor
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields this class observes, local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clears the tag the layout used to mark this view for binding, so the tag cannot be
        // mistaken for later view state.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.outerContainer.setTag(null);
        this.segmentalPartContainer.setTag(null);
        // Associates this binding with the root view so a later bind call on that view can find
        // it.
        setRootTag(root);
        // Forces a first pass that reads every value, even if the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is included in every mask that executeBindings
                // tests, so this one bit makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // reported as not handled by returning false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.TrendsFullScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.TrendsFullScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five value masks, 0x61 through 0x70. A new model therefore makes
            // every LiveData be fetched again from it and re-observed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave updateLiveDataRegistration, so case
        // 0 is segmentalPartFilter and case 4 is calculateDifferenceFilter. An unknown id returns
        // false, and the base class then requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSegmentalPartFilter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorFilter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeLineFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSegmentalBodyPartFilterHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCalculateDifferenceFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSegmentalPartFilter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSegmentalPartFilter, int fieldId) {
        // Only BR._all, meaning the LiveData's value changed as a whole, marks bit 0x1. The true
        // return tells the base class to request a rebind. The four handlers below follow the same
        // pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorFilter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIndicatorFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLineFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTimeLineFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSegmentalBodyPartFilterHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSegmentalBodyPartFilterHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalculateDifferenceFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCalculateDifferenceFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them in one locked step. A change that arrives while views
        // are being updated sets fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSegmentalPartFilterGetValue = null;
        java.lang.String viewModelIndicatorFilterGetValue = null;
        com.synonor.mytanita.viewModels.TrendsFullScreenViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSegmentalBodyPartFilterHiddenGetValue = null;
        int viewModelTimeLineFilterGetValue = 0;
        int viewModelCalculateDifferenceFilterGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSegmentalBodyPartFilterHidden = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSegmentalPartFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIndicatorFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCalculateDifferenceFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTimeLineFilter = null;

        // 0x7f covers all seven bits, so with no bit set no getter is called and no observation
        // changes.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 means the model or invalidateAll changed, or segmentalPartFilter itself
                // changed. For example, if only indicatorFilter fired, dirtyFlags is 0x2. Then
                // only the 0x62 block and mboundView1 are processed.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.segmentalPartFilter
                        viewModelSegmentalPartFilter = viewModel.getSegmentalPartFilter();
                    }
                    // Observes the LiveData just read, replacing whatever was observed in slot 0
                    // before. With a null model a null is passed here, which leaves the slot
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelSegmentalPartFilter);

                    if (viewModelSegmentalPartFilter != null) {
                        // read viewModel.segmentalPartFilter.getValue()
                        viewModelSegmentalPartFilterGetValue = viewModelSegmentalPartFilter.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorFilter
                        viewModelIndicatorFilter = viewModel.getIndicatorFilter();
                    }
                    updateLiveDataRegistration(1, viewModelIndicatorFilter);

                    if (viewModelIndicatorFilter != null) {
                        // read viewModel.indicatorFilter.getValue()
                        viewModelIndicatorFilterGetValue = viewModelIndicatorFilter.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeLineFilter
                        viewModelTimeLineFilter = viewModel.getTimeLineFilter();
                    }
                    // The value is unboxed with safeUnbox. A null model, a null LiveData or a null
                    // value therefore all give 0.
                    updateLiveDataRegistration(2, viewModelTimeLineFilter);

                    // read viewModel.timeLineFilter.getValue()
                    viewModelTimeLineFilterGetValue = ViewDataBinding.safeUnbox(viewModelTimeLineFilter != null ? viewModelTimeLineFilter.getValue() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSegmentalBodyPartFilterHidden
                        viewModelIsSegmentalBodyPartFilterHidden = viewModel.isSegmentalBodyPartFilterHidden();
                    }
                    updateLiveDataRegistration(3, viewModelIsSegmentalBodyPartFilterHidden);

                    if (viewModelIsSegmentalBodyPartFilterHidden != null) {
                        // read viewModel.isSegmentalBodyPartFilterHidden.getValue()
                        viewModelIsSegmentalBodyPartFilterHiddenGetValue = viewModelIsSegmentalBodyPartFilterHidden.getValue();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calculateDifferenceFilter
                        viewModelCalculateDifferenceFilter = viewModel.getCalculateDifferenceFilter();
                    }
                    // The same registration and unboxing as for timeLineFilter, but in slot 4 and
                    // guarded by bit 0x10.
                    updateLiveDataRegistration(4, viewModelCalculateDifferenceFilter);

                    // read viewModel.calculateDifferenceFilter.getValue()
                    viewModelCalculateDifferenceFilterGetValue = ViewDataBinding.safeUnbox(viewModelCalculateDifferenceFilter != null ? viewModelCalculateDifferenceFilter.getValue() : null);
                }
        }
        // Each view update uses the same mask as the block that read its value. A view is written
        // only in a pass where its value was actually recomputed.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIndicatorFilterGetValue);
        }
        // The int overload of setText is used, which looks the value up as a string resource id
        // rather than showing the number.
        if ((dirtyFlags & 0x64L) != 0) {
            // the value is a string resource id
            this.mboundView2.setText(viewModelTimeLineFilterGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSegmentalPartFilterGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // the value is a string resource id
            this.mboundView5.setText(viewModelCalculateDifferenceFilterGetValue);
        }
        // The possibly null Boolean is passed as is to the project's BindingAdapters.setVisibility
        // for segmentalPartContainer.
        if ((dirtyFlags & 0x68L) != 0) {
            com.synonor.mytanita.util.BindingAdapters.setVisibility(this.segmentalPartContainer, viewModelIsSegmentalBodyPartFilterHiddenGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
