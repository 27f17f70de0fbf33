/*
 * Connects the export and done buttons of the measurement details layout to a
 * MeasuringResultViewModel. No model field is observed, so the dirty mask has only two bits: the
 * model bit 0x1 and the one-time setup bit 0x2. The first executeBindings pass attaches callback 1
 * to exportAsPdfBtn and callback 2 to doneBtn. Each click reads the current model and calls its
 * onViewClicked with the clicked view. Replacing the model only sets 0x1, which no view update
 * tests.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

public class LayoutMeasurementDetailsBindingImpl extends LayoutMeasurementDetailsBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are the views with ids but no bound expression. Slots 0 to 2 are the root
        // container and the two buttons.
        sViewsWithIds.put(R.id.segmentLabel, 3);
        sViewsWithIds.put(R.id.segmentalContainer, 4);
        sViewsWithIds.put(R.id.fullBodyLabel, 5);
        sViewsWithIds.put(R.id.fullBodyContainer, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public LayoutMeasurementDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        // Seven slots: the root, the two buttons and the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMeasurementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing on the model is observed. bindings[0], the root, is
        // resultsContainer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.doneBtn.setTag(null);
        this.exportAsPdfBtn.setTag(null);
        this.resultsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the setup bit alone, replacing the all-ones start value. The button
                // listeners are attached on the first pass only.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same variable id 3 used by the other bindings for viewModelSecondary. Any other id
        // returns false.
        if (3 == variableId) {
            setViewModelSecondary((com.synonor.mytanita.viewModels.MeasuringResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelSecondary(@Nullable com.synonor.mytanita.viewModels.MeasuringResultViewModel ViewModelSecondary) {
        this.mViewModelSecondary = ViewModelSecondary;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit changes no view. A new model still takes
            // effect at once, because each click reads the field when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no LiveData or observable field is registered.
        switch (localFieldId) {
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
        com.synonor.mytanita.viewModels.MeasuringResultViewModel viewModelSecondary = mViewModelSecondary;
        // True only after invalidateAll. Later model changes skip this branch, and the listeners
        // set the first time stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doneBtn.setOnClickListener(mCallback2);
            this.exportAsPdfBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from exportAsPdfBtn and 2 from doneBtn. Both reach the same
        // onViewClicked, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModelSecondary
                com.synonor.mytanita.viewModels.MeasuringResultViewModel viewModelSecondary1 = mViewModelSecondary;
                // viewModelSecondary != null
                boolean viewModelSecondary1JavaLangObjectNull = false;



                // With no model set, the export click is ignored.
                viewModelSecondary1JavaLangObjectNull = (viewModelSecondary1) != (null);
                if (viewModelSecondary1JavaLangObjectNull) {


                    viewModelSecondary1.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModelSecondary
                com.synonor.mytanita.viewModels.MeasuringResultViewModel viewModelSecondary2 = mViewModelSecondary;
                // viewModelSecondary != null
                boolean viewModelSecondary2JavaLangObjectNull = false;



                // With no model set, the done click is ignored.
                viewModelSecondary2JavaLangObjectNull = (viewModelSecondary2) != (null);
                if (viewModelSecondary2JavaLangObjectNull) {


                    viewModelSecondary2.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSecondary
        flag 1 (0x2L): null
    flag mapping end*/
}
