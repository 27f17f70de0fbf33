/*
 * Keeps the views of the new-target dialog in step with a TargetViewModel. Three LiveData strings
 * are pushed into two text views and an edit field, user edits to those three views are written
 * back through inverse listeners, and taps on the button reach the view model's onViewClicked.
 * Each change is recorded as a bit in mDirtyFlags (0x1 indicator value, 0x2 new target, 0x4 label,
 * 0x8 view model replaced, 0x10 full rebind) by onFieldChange, setTargetViewModel or
 * invalidateAll. executeBindings later reads and clears those bits to decide which views to
 * refresh. The three LiveData objects are observed in slots 0 to 2, and each pass that reads them
 * registers them again.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.synonor.mytanita.R;

/**
 * Implements the OnClickListener.Listener callback so that the single click handler mCallback2 can
 * route button taps back into _internalCallbackOnClick.
 */
public class DialogSetNewTargetBindingImpl extends DialogSetNewTargetBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views that have an id but no binding expression to fixed slots 5 to 8 of the
        // bindings array, after the root at 0 and the bound views at 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newTargetTitle, 5);
        sViewsWithIds.put(R.id.newTargetMessage, 6);
        sViewsWithIds.put(R.id.labelOne, 7);
        sViewsWithIds.put(R.id.bottomSpace, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Two-way half for currentTarget: when its text changes, the text is read back as a string and
     * stored in the view model's currentIndicatorValue. Nothing happens if the view model or that
     * LiveData is null. Storing the value fires onFieldChange slot 0 and a rebind that sets the
     * text again; the library setText adapter skips text equal to what is already shown, so the
     * round trip stops there.
     */
    private InverseBindingListener currentTargetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentIndicatorValue.getValue()
            //         is viewModel.currentIndicatorValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentTarget);
            // localize variables for thread safety
            // viewModel.currentIndicatorValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentIndicatorValue = null;
            // viewModel.currentIndicatorValue != null
            boolean viewModelCurrentIndicatorValueJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.TargetViewModel viewModel = mTargetViewModel;
            if (viewModel != null) {
                // viewModel.currentIndicatorValue
                viewModelCurrentIndicatorValue = viewModel.getCurrentIndicatorValue();

                viewModelCurrentIndicatorValueJavaLangObjectNull = (viewModelCurrentIndicatorValue) != (null);
                if (viewModelCurrentIndicatorValueJavaLangObjectNull) {

                    viewModelCurrentIndicatorValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for currentTarget, here from currentTargetLabel into the view model's
     * currentLabel, with the same null checks.
     */
    private InverseBindingListener currentTargetLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentLabel.getValue()
            //         is viewModel.currentLabel.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentTargetLabel);
            // localize variables for thread safety
            // viewModel.currentLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentLabel = null;
            // viewModel.currentLabel != null
            boolean viewModelCurrentLabelJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.TargetViewModel viewModel = mTargetViewModel;
            if (viewModel != null) {
                // viewModel.currentLabel
                viewModelCurrentLabel = viewModel.getCurrentLabel();

                viewModelCurrentLabelJavaLangObjectNull = (viewModelCurrentLabel) != (null);
                if (viewModelCurrentLabelJavaLangObjectNull) {

                    viewModelCurrentLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for the edit field, which sits one level deeper: both newTargetForm and its
     * newTarget LiveData must be non-null, otherwise the typed text is dropped with no error.
     */
    private InverseBindingListener newTargetInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newTargetForm.newTarget.getValue()
            //         is viewModel.newTargetForm.newTarget.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newTargetInput);
            // localize variables for thread safety
            // viewModel.newTargetForm.newTarget != null
            boolean viewModelNewTargetFormNewTargetJavaLangObjectNull = false;
            // viewModel.newTargetForm.newTarget
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewTargetFormNewTarget = null;
            // viewModel.newTargetForm
            com.synonor.mytanita.ui.forms.NewTargetForm viewModelNewTargetForm = null;
            // viewModel.newTargetForm != null
            boolean viewModelNewTargetFormJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.TargetViewModel viewModel = mTargetViewModel;

            if (viewModel != null) {
                // viewModel.newTargetForm
                viewModelNewTargetForm = viewModel.getNewTargetForm();

                viewModelNewTargetFormJavaLangObjectNull = (viewModelNewTargetForm) != (null);
                if (viewModelNewTargetFormJavaLangObjectNull) {


                    // viewModel.newTargetForm.newTarget
                    viewModelNewTargetFormNewTarget = viewModelNewTargetForm.getNewTarget();

                    viewModelNewTargetFormNewTargetJavaLangObjectNull = (viewModelNewTargetFormNewTarget) != (null);
                    if (viewModelNewTargetFormNewTargetJavaLangObjectNull) {

                        viewModelNewTargetFormNewTarget.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    public DialogSetNewTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the four bound views at 1 to 4, and the four id-only views at
        // 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSetNewTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange.
        // The casts hand array slots to the base class in its own parameter order, so slot 8 (the
        // Space) goes first and slot 4 (the button) goes last.
        super(bindingComponent, root, 3
                , (android.widget.Space) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                );
        // Views found while mapping the bindings have their tags cleared; setRootTag then tags the
        // root so that this binding can be looked up from it.
        this.currentTarget.setTag(null);
        this.currentTargetLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newTargetInput.setTag(null);
        this.setNewTargetBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every view update in executeBindings, because each mask there
                // includes that bit. It is also the only bit that attaches the text watchers and
                // the click listener.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the only variable this layout accepts; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setTargetViewModel((com.synonor.mytanita.viewModels.TargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTargetViewModel(@Nullable com.synonor.mytanita.viewModels.TargetViewModel TargetViewModel) {
        // Replacing the view model sets 0x8, which falls inside all three text masks. Every text
        // view is refreshed and every LiveData slot registered again, but the watchers and the
        // click listener are not attached again.
        this.mTargetViewModel = TargetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration in executeBindings: 0 for
        // indicator value, 1 for new target, 2 for label.
        switch (localFieldId) {
            case 0 :
                return onChangeTargetViewModelCurrentIndicatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTargetViewModelNewTargetFormNewTarget((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTargetViewModelCurrentLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTargetViewModelCurrentIndicatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> TargetViewModelCurrentIndicatorValue, int fieldId) {
        // Only fieldId 0, a whole-value change of the LiveData, marks bit 0x1. Returning true
        // tells the base class the change matters; false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetViewModelNewTargetFormNewTarget(androidx.lifecycle.MutableLiveData<java.lang.String> TargetViewModelNewTargetFormNewTarget, int fieldId) {
        // Same as above, setting bit 0x2 for newTargetForm.newTarget.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetViewModelCurrentLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TargetViewModelCurrentLabel, int fieldId) {
        // Same as above, setting bit 0x4 for currentLabel.
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.currentLabel.getValue()
        java.lang.String viewModelCurrentLabelGetValue = null;
        // viewModel.currentLabel
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentLabel = null;
        // viewModel.currentIndicatorValue
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentIndicatorValue = null;
        // viewModel.newTargetForm.newTarget
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewTargetFormNewTarget = null;
        // viewModel.currentIndicatorValue.getValue()
        java.lang.String viewModelCurrentIndicatorValueGetValue = null;
        // viewModel.newTargetForm.newTarget.getValue()
        java.lang.String viewModelNewTargetFormNewTargetGetValue = null;
        // viewModel
        com.synonor.mytanita.viewModels.TargetViewModel viewModel = mTargetViewModel;
        // viewModel.newTargetForm
        com.synonor.mytanita.ui.forms.NewTargetForm viewModelNewTargetForm = null;

        // 0x1f covers every bit, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full rebind, a new view model, or a changed indicator
            // value. For example, a label change alone (0x4) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentIndicatorValue
                        viewModelCurrentIndicatorValue = viewModel.getCurrentIndicatorValue();
                    }
                    // Points observed slot 0 at whatever LiveData the current view model returns,
                    // possibly null, so that later changes to it arrive at onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelCurrentIndicatorValue);


                    if (viewModelCurrentIndicatorValue != null) {
                        // read viewModel.currentIndicatorValue.getValue()
                        viewModelCurrentIndicatorValueGetValue = viewModelCurrentIndicatorValue.getValue();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the label's mask; the steps mirror the indicator block,
            // using slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentLabel
                        viewModelCurrentLabel = viewModel.getCurrentLabel();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentLabel);


                    if (viewModelCurrentLabel != null) {
                        // read viewModel.currentLabel.getValue()
                        viewModelCurrentLabelGetValue = viewModelCurrentLabel.getValue();
                    }
            }

            // 0x1a is 0x10 | 0x8 | 0x2. Only the inner newTarget LiveData is observed, not
            // newTargetForm itself, so a new form object is read only on a pass that carries 0x8
            // or 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.newTargetForm
                    viewModelNewTargetForm = viewModel.getNewTargetForm();
                }
                if (viewModelNewTargetForm != null) {
                    // read viewModel.newTargetForm.newTarget
                    viewModelNewTargetFormNewTarget = viewModelNewTargetForm.getNewTarget();
                }
                // Slot 1; this stays null when either the view model or its form is null.
                updateLiveDataRegistration(1, viewModelNewTargetFormNewTarget);


                if (viewModelNewTargetFormNewTarget != null) {
                    // read viewModel.newTargetForm.newTarget.getValue()
                    viewModelNewTargetFormNewTargetGetValue = viewModelNewTargetFormNewTarget.getValue();
                }
            }
        }
        // The value is null when the view model, the LiveData or its value is null, and it is
        // passed to setText as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTarget, viewModelCurrentIndicatorValueGetValue);
        }
        // Runs only after invalidateAll, so the three text watchers and the click listener are
        // attached on full rebinds and not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentTarget, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentTargetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentTargetLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentTargetLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newTargetInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newTargetInputandroidTextAttrChanged);
            this.setNewTargetBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTargetLabel, viewModelCurrentLabelGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newTargetInput, viewModelNewTargetFormNewTargetGetValue);
        }
    }

    /**
     * Called through mCallback2 when setNewTargetBtn is tapped. It passes the tapped view to
     * onViewClicked, and the tap is dropped if no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.synonor.mytanita.viewModels.TargetViewModel viewModel = mTargetViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewClicked(callbackArg_0);
        }
    }
}
