/*
 * Connects the full-screen trends layout to a TrendsFullScreenViewModel: it shows the model's
 * recommendation status icon and passes taps on the status container to the model. All pending
 * work sits in mDirtyFlags, a bit set guarded by the instance lock. setViewModel, LiveData changes
 * and invalidateAll each set a bit and request a rebind. executeBindings later reads and clears
 * the bits and updates only the affected views. The icon comes from a MutableLiveData that
 * executeBindings registers as local field 0, so later values arrive through onFieldChange.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

/**
 * Binds the activity_full_screen_trends layout to its TrendsFullScreenViewModel.
 */
public class ActivityFullScreenTrendsBindingImpl extends ActivityFullScreenTrendsBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array. Slots 0 to 2 hold the
        // root, statusContainer and statusIcon, which this map does not cover.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.bodyIndicatorImage, 4);
        sViewsWithIds.put(R.id.filterButton, 5);
        sViewsWithIds.put(R.id.currentMeasurementContent, 6);
        sViewsWithIds.put(R.id.fromLastMeasurementContent, 7);
        sViewsWithIds.put(R.id.fullScreenTrends, 8);
        sViewsWithIds.put(R.id.initProgressBar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    // Inverse Binding Event Handlers

    public ActivityFullScreenTrendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, one for each index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenTrendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the recommendation icon LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.synonor.mytanita.views.TrendsContentView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.synonor.mytanita.views.TrendsContentView) bindings[7]
            , (com.synonor.mytanita.views.LineChartClickable) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the views that carry bound expressions, now that mapBindings has used
        // them to find those views.
        this.mboundView0.setTag(null);
        this.statusContainer.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which executeBindings treats as a full pass. The bit falls
                // inside the 0x7 mask for the icon, and on its own it triggers attaching the click
                // listener. It replaces the all-ones initial value, so the first pass binds
                // everything once.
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
        // Id 2 is the id that setViewModel announces. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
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
            // Bit 0x2 marks a new model, whose icon LiveData must be looked up and registered
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecommendationStatusIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecommendationStatusIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelRecommendationStatusIcon, int fieldId) {
        // Only BR._all marks the icon dirty. Returning true makes the base class request a rebind.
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
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // updated then set fresh bits and cause another pass, so none is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.TrendsFullScreenViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelRecommendationStatusIcon = null;
        android.graphics.drawable.Drawable viewModelRecommendationStatusIconGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recommendationStatusIcon
                    viewModelRecommendationStatusIcon = viewModel.getRecommendationStatusIcon();
                }
                // Registers the current LiveData as local field 0. When there is no model this
                // passes null, which drops the old observation so a previous model's icon no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelRecommendationStatusIcon);

                if (viewModelRecommendationStatusIcon != null) {
                    // read viewModel.recommendationStatusIcon.getValue()
                    viewModelRecommendationStatusIconGetValue = viewModelRecommendationStatusIcon.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.statusContainer.setOnClickListener(mCallback107);
        }
        // For example, a new drawable posted to the icon LiveData sets 0x1. The next pass re-reads
        // the value and calls setImage, but skips the listener step because 0x4 is clear. With no
        // model, the icon is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.synonor.mytanita.util.BindingAdapters.setImage(this.statusIcon, viewModelRecommendationStatusIconGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.synonor.mytanita.viewModels.TrendsFullScreenViewModel viewModel = mViewModel;
        // viewModel != null
        if ((viewModel) != (null)) {

            // Reached only when a model is set, so a tap with no model does nothing. The model was
            // read once into a local, so the null check and the call see the same object.
            viewModel.onViewClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): viewModel.recommendationStatusIcon
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
