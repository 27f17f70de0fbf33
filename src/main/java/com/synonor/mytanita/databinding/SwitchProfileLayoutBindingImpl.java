/*
 * Keeps the profile switcher in step with a MainViewModel. Four profile views and their four name
 * labels send clicks to onSwitchProfileClick, and the LinearLayout at index 10 takes its
 * visibility from hideAddProfileBtn. activeProfileViewId is handed to each of the four profile
 * views, and the userProfiles list goes to profilesContainer, with all rendering left to
 * BindingAdapters. Setting the view model, or a change in any of the three LiveData values, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * reads and applies only the values they cover. The constructor ends with invalidateAll, whose
 * initial-pass bit 0x10 is the only one that attaches the click listeners.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.R;
import com.synonor.mytanita.generated.callback.OnClickListener;
import com.synonor.mytanita.util.BindingAdapters;

/**
 * The eight click listeners built in the constructor each carry a source id from 1 to 8, and
 * _internalCallbackOnClick switches on that id.
 */
public class SwitchProfileLayoutBindingImpl extends SwitchProfileLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only addNewProfileBtn is found by ID, at index 11. Indices 0 to 10 hold the root,
        // profilesContainer, the eight profile views and the LinearLayout whose visibility follows
        // hideAddProfileBtn.
        sViewsWithIds.put(R.id.addNewProfileBtn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held here because the base class has no field for it; its visibility follows
     * hideAddProfileBtn.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Each field number is two above its source id, from mCallback3 with id 1 up to mCallback10
     * with id 8.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hideAddProfileBtn
        flag 1 (0x2L): viewModel.activeProfileViewId
        flag 2 (0x4L): viewModel.userProfiles
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public SwitchProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, one entry for each index 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SwitchProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots are observed: 0 for hideAddProfileBtn, 1 for activeProfileViewId and 2
        // for userProfiles. In the array each name label comes just before its profile view, for
        // example profile1Name is bindings[2] and profile1 is bindings[3].
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.profile1.setTag(null);
        this.profile1Name.setTag(null);
        this.profile2.setTag(null);
        this.profile2Name.setTag(null);
        this.profile3.setTag(null);
        this.profile3Name.setTag(null);
        this.profile4.setTag(null);
        this.profile4Name.setTag(null);
        this.profilesContainer.setTag(null);
        // Clears the lookup tags on the bound views and ties the root to this binding before any
        // listener exists.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Sets only bit 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10
                // itself), so this one bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MainViewModel ViewModel) {
        // Bit 0x8 lies in 0x19, 0x1a and 0x1c, so a new view model re-reads all three LiveData
        // values. It is not in 0x10, so the click listeners stay as they are, and they read
        // mViewModel at click time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces the viewModel property change to observers of this binding before the rebind
        // is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings, and each cast
        // relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideAddProfileBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelActiveProfileViewId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUserProfiles((androidx.lifecycle.LiveData<java.util.List<com.synonor.mytanita.model.persistance.UserProfileDB>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1, which only the 0x19 and 0x1f masks cover. Other ids return
     * false and cause no rebind.
     */
    private boolean onChangeViewModelHideAddProfileBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideAddProfileBtn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x2, which among the apply masks only 0x1a covers, so only the active-profile state of
     * the four views is re-applied.
     */
    private boolean onChangeViewModelActiveProfileViewId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActiveProfileViewId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x4, which only 0x1c covers, so a changed list rebinds just profilesContainer.
     */
    private boolean onChangeViewModelUserProfiles(androidx.lifecycle.LiveData<java.util.List<com.synonor.mytanita.model.persistance.UserProfileDB>> ViewModelUserProfiles, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits inside one lock, so a change that arrives mid-pass
        // sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.hideAddProfileBtn
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHideAddProfileBtn = null;
        // viewModel.activeProfileViewId
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActiveProfileViewId = null;
        // viewModel.userProfiles
        androidx.lifecycle.LiveData<java.util.List<com.synonor.mytanita.model.persistance.UserProfileDB>> viewModelUserProfiles = null;
        // viewModel.activeProfileViewId.getValue()
        java.lang.Integer activeProfileViewIdAndroidLangIntegerObject = null;
        // viewModel
        com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;
        // viewModel.hideAddProfileBtn.getValue()
        java.lang.Boolean viewModelHideAddProfileBtnAndroidxLifecycleLiveDataOfBooleanJavaLangBooleanObject = null;
        // viewModel.userProfiles.getValue()
        java.util.List<com.synonor.mytanita.model.persistance.UserProfileDB> viewModelUserProfilesAndroidxLifecycleLiveDataOfJavaUtilListOfCom_synonor_mytanita_model_persistance_UserProfileDBJavaUtilListJavaLangObjectNull = null;


        // 0x1f covers every flag, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is hideAddProfileBtn (0x1), viewModel (0x8) and initial (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideAddProfileBtn
                        viewModelHideAddProfileBtn = viewModel.getHideAddProfileBtn();
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when there is
                    // none, so an old view model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelHideAddProfileBtn);


                    // The Boolean is kept boxed and may stay null, and it is passed on to
                    // setVisibility as it is.
                    if (viewModelHideAddProfileBtn != null) {
                        // read viewModel.hideAddProfileBtn.getValue()
                        viewModelHideAddProfileBtnAndroidxLifecycleLiveDataOfBooleanJavaLangBooleanObject = viewModelHideAddProfileBtn.getValue();
                    }
            }
            // 0x1a is activeProfileViewId (0x2), viewModel (0x8) and initial (0x10); slot 1 is
            // re-registered the same way.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeProfileViewId
                        viewModelActiveProfileViewId = viewModel.getActiveProfileViewId();
                    }
                    updateLiveDataRegistration(1, viewModelActiveProfileViewId);


                    if (viewModelActiveProfileViewId != null) {
                        // read viewModel.activeProfileViewId.getValue()
                        activeProfileViewIdAndroidLangIntegerObject = viewModelActiveProfileViewId.getValue();
                    }
            }
            // 0x1c is userProfiles (0x4), viewModel (0x8) and initial (0x10). For example, a list
            // change sets 0x4, and 0x4 & 0x19 and 0x4 & 0x1a are both 0, so only this read and the
            // profilesContainer update run.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userProfiles
                        viewModelUserProfiles = viewModel.getUserProfiles();
                    }
                    updateLiveDataRegistration(2, viewModelUserProfiles);


                    if (viewModelUserProfiles != null) {
                        // read viewModel.userProfiles.getValue()
                        viewModelUserProfilesAndroidxLifecycleLiveDataOfJavaUtilListOfCom_synonor_mytanita_model_persistance_UserProfileDBJavaUtilListJavaLangObjectNull = viewModelUserProfiles.getValue();
                    }
            }
        }

        // Applied under the same mask as the read, so a value is only pushed in a pass that read
        // it.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setVisibility(this.mboundView10, viewModelHideAddProfileBtnAndroidxLifecycleLiveDataOfBooleanJavaLangBooleanObject);
        }
        // Runs on the initial pass only. Each profile view gets an even source id and its name
        // label the odd id just below it: profile1 gets 2 and profile1Name gets 1, up to profile4
        // with 8 and profile4Name with 7.
        if ((dirtyFlags & 0x10L) != 0) {

            this.profile1.setOnClickListener(mCallback4);
            this.profile1Name.setOnClickListener(mCallback3);
            this.profile2.setOnClickListener(mCallback6);
            this.profile2Name.setOnClickListener(mCallback5);
            this.profile3.setOnClickListener(mCallback8);
            this.profile3Name.setOnClickListener(mCallback7);
            this.profile4.setOnClickListener(mCallback10);
            this.profile4Name.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same Integer, possibly null, goes to all four profile views, one call per view.
            BindingAdapters.setActiveProfile(this.profile1, activeProfileViewIdAndroidLangIntegerObject);
            BindingAdapters.setActiveProfile(this.profile2, activeProfileViewIdAndroidLangIntegerObject);
            BindingAdapters.setActiveProfile(this.profile3, activeProfileViewIdAndroidLangIntegerObject);
            BindingAdapters.setActiveProfile(this.profile4, activeProfileViewIdAndroidLangIntegerObject);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list may be null when there is no view model or no value yet, and it is passed
            // on unchanged.
            BindingAdapters.setUserProfiles(this.profilesContainer, viewModelUserProfilesAndroidxLifecycleLiveDataOfJavaUtilListOfCom_synonor_mytanita_model_persistance_UserProfileDBJavaUtilListJavaLangObjectNull);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 8 all make the same call, so the clicked view passed along is the only thing
        // that differs between the profile clicks. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                // mViewModel is read at click time, so a view model set after the listeners were
                // attached still receives clicks. With none set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSwitchProfileClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
