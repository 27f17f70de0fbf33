/*
 * Concrete binding for the body balance layout. Eleven ids are registered in a static table,
 * mapBindings fills a twelve-entry array with the root ScrollView at index 0, and the private
 * constructor passes the slots up in the parent's argument order. The layout has no expressions,
 * so setting the view model changes no view and executeBindings only resets the dirty flags.
 */
package com.synonor.mytanita.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

public class ActivityBodyBalanceBindingImpl extends ActivityBodyBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.muscleMassLabel, 3);
        sViewsWithIds.put(R.id.muscleMassContainer, 4);
        sViewsWithIds.put(R.id.muscleMassArms, 5);
        sViewsWithIds.put(R.id.muscleMassLegs, 6);
        sViewsWithIds.put(R.id.bodyFatLabel, 7);
        sViewsWithIds.put(R.id.bodyFatContainer, 8);
        sViewsWithIds.put(R.id.bodyFatArms, 9);
        sViewsWithIds.put(R.id.bodyFatLegs, 10);
        sViewsWithIds.put(R.id.bottomSpace, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityBodyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBodyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are needed. The casts reorder the slots to fit the parent's
        // parameters, for example bodyFatArms takes slot 9 and toolbar takes slot 1.
        super(bindingComponent, root, 0
            , (com.synonor.mytanita.views.BodyBalanceItem) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.synonor.mytanita.views.BodyBalanceItem) bindings[10]
            , (android.widget.Space) bindings[11]
            , (com.synonor.mytanita.views.BodyBalanceItem) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.synonor.mytanita.views.BodyBalanceItem) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, and requestRebind schedules the pass that clears it.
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
        // Only variable id 2 is handled. Other ids are rejected by returning false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.BodyBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.BodyBalanceViewModel ViewModel) {
        // Store only. No dirty bit is set because nothing in the layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, and the binding is simply marked clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
