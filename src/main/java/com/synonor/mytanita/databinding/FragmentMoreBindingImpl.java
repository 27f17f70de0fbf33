/*
 * Binds the More screen layout, which is a scroll view holding a content column and six list-item
 * buttons, and forwards each button's click to the MoreViewModel's onViewClicked. The constructor
 * maps the eight views of the inflated layout, wraps each button in a click listener carrying a
 * source id from 1 to 6, and calls invalidateAll. The first executeBindings pass then attaches
 * those listeners. Later setViewModel calls only swap the model, and each click reads it at the
 * moment it fires.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views with an id but no binding expression. linearLayoutContent lands in slot 7 of
        // the bindings array, after slots 0 to 6, which hold the root and the six buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutContent, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each callback field keeps one listener per button for the binding's lifetime. The number in
     * a field's name does not match its source id; for example, mCallback47 carries id 3.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback47;
    @NonNull
    private final android.view.View.OnClickListener mCallback48;
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;
    @NonNull
    private final android.view.View.OnClickListener mCallback50;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array: the root, six buttons and the content column.
        // Adding a mapped view needs this count raised along with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no Observable fields, which is why
        // onFieldChange returns false. Each bindings index must match its cast.
        super(bindingComponent, root, 0
            , (com.synonor.mytanita.views.CustomListItem) bindings[1]
            , (com.synonor.mytanita.views.CustomListItem) bindings[4]
            , (com.synonor.mytanita.views.CustomListItem) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.synonor.mytanita.views.CustomListItem) bindings[6]
            , (com.synonor.mytanita.views.CustomListItem) bindings[5]
            , (com.synonor.mytanita.views.CustomListItem) bindings[3]
            );
        // The tags are cleared once mapBindings has used them to find the views. setRootTag then
        // links the root view back to this binding.
        this.appTourBtn.setTag(null);
        this.faqBtn.setTag(null);
        this.feedbackBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mySynonorWebBtn.setTag(null);
        this.tcBtn.setTag(null);
        this.webshopBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 5);
        mCallback47 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 6);
        // Sets flag 0x2 so that the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending viewModel bit is dropped. Nothing is lost,
                // because executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is cleared by executeBindings without any view work, because the listeners
            // fetch mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property, id 2, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets it under the lock, so flags set by another thread during
            // the pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
        // Listeners are set only on a full invalidation. Flags 0x1 alone, from a new view model,
        // skip this block, while flags 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids map as appTour 1, feedback 2, webshop 3, faq 4, tc 5, mySynonorWeb 6;
            // changing a callback id here needs the same change in the switch below.
            this.appTourBtn.setOnClickListener(mCallback45);
            this.faqBtn.setOnClickListener(mCallback48);
            this.feedbackBtn.setOnClickListener(mCallback46);
            this.mySynonorWebBtn.setOnClickListener(mCallback50);
            this.tcBtn.setOnClickListener(mCallback49);
            this.webshopBtn.setOnClickListener(mCallback47);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case makes the same null-checked call, so the model tells buttons apart by the
        // View passed rather than by sourceId. For example, tapping tcBtn fires id 5 and calls
        // onViewClicked(tcBtn). A null model makes any click do nothing.
        switch(sourceId) {
            case 5: {
                // viewModel.onViewClicked(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel.onViewClicked(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel.onViewClicked(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel.onViewClicked(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel.onViewClicked(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel.onViewClicked(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
