/*
 * Binds the registration layout, which has no expressions to evaluate: it finds the seven views
 * once and keeps the view model reference. The root is slot 0 and six views are found by id into
 * slots 1 to 6; with zero observed fields, onFieldChange never asks for a rebind and
 * executeBindings only clears the dirty bits.
 */
package com.synonor.mytanita.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public class FragmentRegistrationLayoutBindingImpl extends FragmentRegistrationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synonor.mytanita.R.id.background_image, 1);
        sViewsWithIds.put(com.synonor.mytanita.R.id.signUpLabel, 2);
        sViewsWithIds.put(com.synonor.mytanita.R.id.dummy_container, 3);
        sViewsWithIds.put(com.synonor.mytanita.R.id.registration_pager, 4);
        sViewsWithIds.put(com.synonor.mytanita.R.id.pager_indicator, 5);
        sViewsWithIds.put(com.synonor.mytanita.R.id.toolbar, 6);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed local fields; rootLogin is the root view itself, slot 0.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (CircleIndicator) bindings[5]
            , (ViewPager) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (Toolbar) bindings[6]
            );
        // Clears the tag mapBindings used on the root; the other six views were found by id.
        this.rootLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the null flag of the mapping; executeBindings clears it without
                // touching any view.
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
        // Accepts only variable id 2; for any other id it stores nothing and returns false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AuthViewModel ViewModel) {
        // Only stores the reference; no dirty bit or rebind follows, since executeBindings reads
        // no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call returns false and no change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the bits, after which hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
