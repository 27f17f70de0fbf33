/*
 * Connects the activity_measuring_result views to a MeasuringResultViewModel and forwards that
 * model to the two included layouts. The constructor maps six slots (the root, an inner
 * LinearLayout, two include bindings, the toolbar and the loading text) and calls invalidateAll.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, passes the model to both includes when either bit is set, then runs
 * their pending bindings. hasPendingBindings and setLifecycleOwner cover the includes as well as
 * this binding.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.R;

/**
 * Binds the activity_measuring_result layout to its MeasuringResultViewModel and hands that
 * model to the two included measurement-details layouts.
 */
public class ActivityMeasuringResultBindingImpl extends ActivityMeasuringResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit under the view in slot 1 and take slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The three arrays are parallel: entry 0 of each describes the view-pager include and
        // entry 1 the plain details include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_measurement_details_view_pager", "layout_measurement_details"},
            new int[] {2, 3},
            new int[] {R.layout.layout_measurement_details_view_pager, R.layout.layout_measurement_details});
        // The toolbar and loading text are found by id and placed in slots 4 and 5, which the
        // constructor casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.loadingText, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMeasuringResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the LinearLayout holding the includes, the two include bindings,
        // the toolbar and the loading text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMeasuringResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.synonor.mytanita.databinding.LayoutMeasurementDetailsBinding) bindings[3]
            , (com.synonor.mytanita.databinding.LayoutMeasurementDetailsViewPagerBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-rebind flag. Assigning instead of OR-ing drops a
                // pending 0x1L, which loses nothing because 0x2L alone still passes the 0x3L test
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so their own views are rebound in the same pass.
        measurementDetailsViewPager.invalidateAll();
        measurementDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with unapplied changes counts as pending for the whole screen, even when this
        // binding's own flags are clear.
        if (measurementDetailsViewPager.hasPendingBindings()) {
            return true;
        }
        if (measurementDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setViewModel announces with notifyPropertyChanged. Any other id is
        // rejected with false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MeasuringResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MeasuringResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2L set. Example: right after construction the flags are 0x2,
            // and setting a model makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their lifecycle-aware bindings follow this screen's
        // owner.
        measurementDetailsViewPager.setLifecycleOwner(lifecycleOwner);
        measurementDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a bit set after this point survives for
            // the following pass.
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.MeasuringResultViewModel viewModel = mViewModel;
        // The includes get the same view model as their viewModelSecondary.
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit sends the model down: 0x2 on the first pass after construction, 0x1 after
            // setViewModel. A null model is passed on as null.
            this.measurementDetailsViewPager.setViewModelSecondary(viewModel);
            this.measurementDetails.setViewModelSecondary(viewModel);
        }
        // Runs the includes' pending bindings now, so they show the new model in the same pass as
        // this binding.
        executeBindingsOn(measurementDetailsViewPager);
        executeBindingsOn(measurementDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
flag mapping end*/
