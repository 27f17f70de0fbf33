/*
 * Keeps the trends result views in step with a MeasurementViewModel using a five-bit dirty mask,
 * mDirtyFlags. Three events set bits and request a rebind: replacing the model, a change in one of
 * its three observed LiveData strings (indicator label, unit, measurement value), or
 * invalidateAll. executeBindings then takes the mask and clears it under the lock, and updates
 * only the views whose bits are set. The indicator text is two-way: edits to trendIndicator are
 * written back into the label LiveData through an InverseBindingListener. Clicks on
 * statusContainer pass through a callback with source id 1 to the model's onViewClicked.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

public class FragmentTrendsResultBindingImpl extends FragmentTrendsResultBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression get fixed slots 5 to 7 in the bindings
        // array. Slots 0 to 4 hold the root and the views that receive values or listeners; those
        // views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.gradientContainer, 5);
        sViewsWithIds.put(R.id.zoomContainer, 6);
        sViewsWithIds.put(R.id.currentLabel, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Runs whenever trendIndicator's text changes. It pushes the new text into the model's
     * currentIndicatorLabel. If the model or its LiveData is null, the edit is simply dropped.
     */
    private InverseBindingListener trendIndicatorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelSecondary.currentIndicatorLabel.getValue()
            //         is viewModelSecondary.getCurrentIndicatorLabel().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(trendIndicator);
            // localize variables for thread safety
            // viewModelSecondary
            com.synonor.mytanita.viewModels.MeasurementViewModel viewModelSecondary = mViewModelSecondary;
            // viewModelSecondary != null
            boolean viewModelSecondaryJavaLangObjectNull = false;
            // viewModelSecondary.getCurrentIndicatorLabel()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryCurrentIndicatorLabel = null;
            // viewModelSecondary.getCurrentIndicatorLabel() != null
            boolean viewModelSecondaryCurrentIndicatorLabelJavaLangObjectNull = false;



            viewModelSecondaryJavaLangObjectNull = (viewModelSecondary) != (null);
            if (viewModelSecondaryJavaLangObjectNull) {


                viewModelSecondaryCurrentIndicatorLabel = viewModelSecondary.getCurrentIndicatorLabel();

                viewModelSecondaryCurrentIndicatorLabelJavaLangObjectNull = (viewModelSecondaryCurrentIndicatorLabel) != (null);
                if (viewModelSecondaryCurrentIndicatorLabelJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. The change comes back
                    // through the LiveData observer as flag 0x1. The resulting
                    // TextViewBindingAdapter.setText skips text that equals what is already shown,
                    // which stops the round trip from looping.
                    viewModelSecondaryCurrentIndicatorLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentTrendsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // mapBindings walks the root hierarchy into 8 slots: the five views with bound expressions
        // plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrendsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the LiveData registration indexes 0, 1 and 2 that onFieldChange
        // dispatches on. The slot order maps 1 to the chart, 2 to statusContainer, 3 to
        // currentTrendValue and 4 to trendIndicator.
        super(bindingComponent, root, 3
            , (com.synonor.mytanita.views.LineChartClickable) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.chartTrends.setTag(null);
        this.currentTrendValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusContainer.setTag(null);
        this.trendIndicator.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same root finds it
        // instead of mapping the views again.
        setRootTag(root);
        // listeners
        mCallback33 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Called last, after every field is assigned, so the first executeBindings pass sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask, so the all-ones start value is replaced by
                // just the setup bit 0x10. Because 0x19, 0x1e and 0x18 each contain 0x10, that
                // single bit still makes the first pass read every model value. For example, 0x10
                // & 0x19 is 0x10, which is not zero, so the label is read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the one-time setup bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModelSecondary variable, the same id passed to
        // notifyPropertyChanged below. Any other id is reported as not set.
        if (3 == variableId) {
            setViewModelSecondary((com.synonor.mytanita.viewModels.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelSecondary(@Nullable com.synonor.mytanita.viewModels.MeasurementViewModel ViewModelSecondary) {
        // Bit 0x8 appears in all three masks (0x19, 0x1e and 0x18), so a new model re-reads the
        // label, the unit with the value, and the formatter.
        this.mViewModelSecondary = ViewModelSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        // Schedules an executeBindings pass instead of running it here. Several changes in a row
        // therefore collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is the label, 1 the
        // unit and 2 the measurement value. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryCurrentIndicatorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryCurrentUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryCurrentMeasurementValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryCurrentIndicatorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryCurrentIndicatorLabel, int fieldId) {
        // LiveData changes arrive as BR._all. Only those mark the label dirty; any other field id
        // returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryCurrentUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryCurrentUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryCurrentMeasurementValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryCurrentMeasurementValue, int fieldId) {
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
            // The mask is copied and cleared under the lock. A change that arrives while views are
            // being updated sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryCurrentIndicatorLabel = null;
        com.synonor.mytanita.common.LeftAxisFormatter viewModelSecondaryValueFormatter = null;
        java.lang.String viewModelSecondaryCurrentIndicatorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryCurrentUnit = null;
        java.lang.String viewModelSecondaryCurrentUnitGetValue = null;
        com.synonor.mytanita.viewModels.MeasurementViewModel viewModelSecondary = mViewModelSecondary;
        java.lang.String viewModelSecondaryCurrentMeasurementValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryCurrentMeasurementValue = null;

        // 0x1f is the union of all five bits. With an empty mask, no model getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the label bit 0x1, the model bit 0x8 and the setup bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelSecondary != null) {
                        // read viewModelSecondary.currentIndicatorLabel
                        viewModelSecondaryCurrentIndicatorLabel = viewModelSecondary.getCurrentIndicatorLabel();
                    }
                    // Moves the observer at index 0 onto the current LiveData, or removes it when
                    // that LiveData is null. The LiveData of a replaced model then stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, viewModelSecondaryCurrentIndicatorLabel);


                    if (viewModelSecondaryCurrentIndicatorLabel != null) {
                        // read viewModelSecondary.currentIndicatorLabel.getValue()
                        viewModelSecondaryCurrentIndicatorLabelGetValue = viewModelSecondaryCurrentIndicatorLabel.getValue();
                    }
            }
            // 0x1e covers unit 0x2, value 0x4, model 0x8 and setup 0x10. Unit and value are always
            // read together because setTextWithUnit takes both. For example, a unit change sets
            // 0x2: 0x2 & 0x1e is not zero, so currentTrendValue is refreshed, but 0x2 & 0x19 is
            // zero, so trendIndicator is left untouched.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModelSecondary != null) {
                        // read viewModelSecondary.currentUnit
                        viewModelSecondaryCurrentUnit = viewModelSecondary.getCurrentUnit();
                        // read viewModelSecondary.currentMeasurementValue
                        viewModelSecondaryCurrentMeasurementValue = viewModelSecondary.getCurrentMeasurementValue();
                    }
                    updateLiveDataRegistration(1, viewModelSecondaryCurrentUnit);
                    updateLiveDataRegistration(2, viewModelSecondaryCurrentMeasurementValue);


                    if (viewModelSecondaryCurrentUnit != null) {
                        // read viewModelSecondary.currentUnit.getValue()
                        viewModelSecondaryCurrentUnitGetValue = viewModelSecondaryCurrentUnit.getValue();
                    }
                    if (viewModelSecondaryCurrentMeasurementValue != null) {
                        // read viewModelSecondary.currentMeasurementValue.getValue()
                        viewModelSecondaryCurrentMeasurementValueGetValue = viewModelSecondaryCurrentMeasurementValue.getValue();
                    }
            }
            // The formatter is a plain getter and is not observed. It is re-read only when the
            // model is replaced (0x8) or on setup (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModelSecondary != null) {
                        // read viewModelSecondary.valueFormatter
                        viewModelSecondaryValueFormatter = viewModelSecondary.getValueFormatter();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The formatter passed here is null while no model is set.
            com.synonor.mytanita.util.BindingAdapters.setPairedAt(this.chartTrends, viewModelSecondaryValueFormatter);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setTextWithUnit(this.currentTrendValue, viewModelSecondaryCurrentMeasurementValueGetValue, viewModelSecondaryCurrentUnitGetValue);
        }
        // Only the setup bit reaches this branch, so the click listener and the text watcher are
        // installed once. Replacing the model does not install them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.statusContainer.setOnClickListener(mCallback33);
            // The three plain text callbacks are null. Only the inverse listener reacts to text
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trendIndicator, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, trendIndicatorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the model or its label LiveData is null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trendIndicator, viewModelSecondaryCurrentIndicatorLabelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelSecondary != null
        boolean viewModelSecondaryJavaLangObjectNull = false;
        // viewModelSecondary
        com.synonor.mytanita.viewModels.MeasurementViewModel viewModelSecondary = mViewModelSecondary;



        // sourceId is not checked because this binding has only one callback. A click made while
        // no model is set does nothing.
        viewModelSecondaryJavaLangObjectNull = (viewModelSecondary) != (null);
        if (viewModelSecondaryJavaLangObjectNull) {


            viewModelSecondary.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSecondary.currentIndicatorLabel
        flag 1 (0x2L): viewModelSecondary.currentUnit
        flag 2 (0x4L): viewModelSecondary.currentMeasurementValue
        flag 3 (0x8L): viewModelSecondary
        flag 4 (0x10L): null
    flag mapping end*/
}
