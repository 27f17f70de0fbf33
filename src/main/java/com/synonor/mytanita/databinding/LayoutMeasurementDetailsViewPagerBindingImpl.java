/*
 * Binds a layout holding a pager, an indicator, a frame container and a tab strip to a
 * MeasuringResultViewModel, and sends clicks on that container to the view model's onViewClicked.
 * The constructor maps the views into a five-slot array and then calls invalidateAll to schedule
 * the first pass. Dirty bits in mDirtyFlags record what changed, and executeBindings consumes them
 * under the lock. Clicks go through mCallback12 into _internalCallbackOnClick, which reads the
 * view model at click time, so a new view model works without re-attaching the listener.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the shared click-callback listener so that mCallback12 can hand clicks back here by
 * source id.
 */
public class LayoutMeasurementDetailsViewPagerBindingImpl extends LayoutMeasurementDetailsViewPagerBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to a slot in the bindings array: slots 2, 3 and 4, which the
        // constructor casts to the tab strip, the pager and the indicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362527, 2);
        sViewsWithIds.put(2131362256, 3);
        sViewsWithIds.put(2131362408, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;

    public LayoutMeasurementDetailsViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 is the status container, and 2 to 4 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMeasurementDetailsViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, so onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.statusContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback12, because the first executeBindings attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the full-rebind bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is viewModelSecondary; any other id returns false.
        if (3 == variableId) {
            setViewModelSecondary((com.synonor.mytanita.viewModels.MeasuringResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelSecondary(@Nullable com.synonor.mytanita.viewModels.MeasuringResultViewModel ViewModelSecondary) {
        this.mViewModelSecondary = ViewModelSecondary;
        synchronized(this) {
            // Sets only 0x1, and executeBindings tests only 0x2, so changing the view model does
            // not re-attach the listener; none is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass schedules a
            // new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.MeasuringResultViewModel viewModelSecondary = mViewModelSecondary;
        // Example: after construction the flags are 0x2, so the listener is attached; after only
        // setViewModelSecondary they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.statusContainer.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only callback id 1 exists; with a null view model the
        // click does nothing.
        com.synonor.mytanita.viewModels.MeasuringResultViewModel viewModelSecondary = mViewModelSecondary;
        if (viewModelSecondary != null) {
            viewModelSecondary.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSecondary
        flag 1 (0x2L): null
    flag mapping end*/
}
