/*
 * Binds a profile units layout to a MyProfileViewModel. It shows the view model's height and
 * weight unit texts in two text views and forwards clicks on those views back to the view model.
 * Setting the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears the flags under a lock and re-reads
 * only the parts whose bits were set. The two click listeners are built once in the constructor,
 * and each reports its own id to _internalCallbackOnClick.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;

public class ProfileUnitsLayoutBindingImpl extends ProfileUnitsLayoutBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 3 to 6 in the bindings
        // array, and the constructor casts each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unitsLabel, 3);
        sViewsWithIds.put(R.id.weightBox, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.lengthBox, 6);
    }
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback37;

    public ProfileUnitsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0 is the root container, slots 1 and 2 are the weight and
        // length unit text views, and slots 3 to 6 are the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileUnitsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching LiveData ids 0 and 1 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.lengthUnit.setTag(null);
        this.unitsContainer.setTag(null);
        this.weightUnit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh flag so the first executeBindings attaches the listeners and reads
        // both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full rebind because the masks 0xd and 0xe in
                // executeBindings both contain it, and so does the listener check.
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
        // Variable id 3 is the only one accepted, and it is the same id that setViewModelSecondary
        // passes to notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setViewModelSecondary((com.synonor.mytanita.viewModels.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelSecondary(@Nullable com.synonor.mytanita.viewModels.MyProfileViewModel ViewModelSecondary) {
        this.mViewModelSecondary = ViewModelSecondary;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model makes executeBindings
            // re-read both unit texts and re-register both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the height unit LiveData and field 1 the weight unit LiveData, as
        // registered in executeBindings; a true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryHeightUnitText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryWeightUnitText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryHeightUnitText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryHeightUnitText, int fieldId) {
        // Only a whole-object change (BR._all) marks the height text dirty, and other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryWeightUnitText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryWeightUnitText, int fieldId) {
        // Same rule as for the height text, but it sets bit 0x2, which only the 0xe mask picks up.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryHeightUnitText = null;
        java.lang.String viewModelSecondaryHeightUnitTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryWeightUnitText = null;
        com.synonor.mytanita.viewModels.MyProfileViewModel viewModelSecondary = mViewModelSecondary;
        java.lang.String viewModelSecondaryWeightUnitTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a height unit change sets 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is
            // zero, so only the height branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelSecondary != null) {
                        // read viewModelSecondary.heightUnitText
                        viewModelSecondaryHeightUnitText = viewModelSecondary.getHeightUnitText();
                    }
                    // This runs even when the view model or its LiveData is null, so a stale
                    // observer is dropped and slot 0 follows the current LiveData.
                    updateLiveDataRegistration(0, viewModelSecondaryHeightUnitText);


                    // If the view model or its LiveData is null, the text stays null and setText
                    // below receives null.
                    if (viewModelSecondaryHeightUnitText != null) {
                        // read viewModelSecondary.heightUnitText.getValue()
                        viewModelSecondaryHeightUnitTextGetValue = viewModelSecondaryHeightUnitText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelSecondary != null) {
                        // read viewModelSecondary.weightUnitText
                        viewModelSecondaryWeightUnitText = viewModelSecondary.getWeightUnitText();
                    }
                    updateLiveDataRegistration(1, viewModelSecondaryWeightUnitText);


                    if (viewModelSecondaryWeightUnitText != null) {
                        // read viewModelSecondary.weightUnitText.getValue()
                        viewModelSecondaryWeightUnitTextGetValue = viewModelSecondaryWeightUnitText.getValue();
                    }
            }
        }
        // The listeners are attached only on a pass that includes the full-refresh bit from
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.lengthUnit.setOnClickListener(mCallback38);
            this.weightUnit.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lengthUnit, viewModelSecondaryHeightUnitTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightUnit, viewModelSecondaryWeightUnitTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModelSecondary != null
        boolean viewModelSecondaryJavaLangObjectNull = false;
        // viewModelSecondary
        com.synonor.mytanita.viewModels.MyProfileViewModel viewModelSecondary = mViewModelSecondary;



        switch(sourceId) {
            case 2: {
                // viewModelSecondary != null
                viewModelSecondaryJavaLangObjectNull = (viewModelSecondary) != (null);
                // A click made while no view model is set does nothing.
                if (viewModelSecondaryJavaLangObjectNull) {


                    viewModelSecondary.onViewClicked(callbackArg_0);
                }
                break;
            }
            // Both ids call the same onViewClicked with the clicked view, so the view model has to
            // tell the weight and length views apart from that argument.
            case 1: {
                // viewModelSecondary != null
                viewModelSecondaryJavaLangObjectNull = (viewModelSecondary) != (null);
                if (viewModelSecondaryJavaLangObjectNull) {


                    viewModelSecondary.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSecondary.heightUnitText
        flag 1 (0x2L): viewModelSecondary.weightUnitText
        flag 2 (0x4L): viewModelSecondary
        flag 3 (0x8L): null
    flag mapping end*/
}
