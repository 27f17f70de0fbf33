/*
 * Keeps the profile screen's views in step with a MyProfileViewModel through Android data binding.
 * The constructor resolves the layout's views and three included layout bindings into numbered
 * slots, wires six click callbacks and marks everything for a first bind. Each of nine LiveData
 * fields on the view model owns one bit in mDirtyFlags. A LiveData change, a new view model or
 * invalidateAll sets bits under the object's lock, and executeBindings later takes and clears
 * them, re-reads only the LiveData whose bits are set and pushes the values into the views through
 * BindingAdapters. The view model is also handed to the three included bindings, which are
 * invalidated, given the lifecycle owner and executed together with this one, while clicks on six
 * views all reach the view model's onViewClicked.
 */
package com.synonor.mytanita.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.views.ProfileDataHolder;

/**
 * Implements the click callback interface so that one method, _internalCallbackOnClick, receives
 * every click, told apart by the source id each wrapper carries.
 */
public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 to 8 are the views tagged for binding, 9 to 11 the included layouts
        // and 12 to 16 the views found only by id, matching the indexes the private constructor
        // casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The three included layouts sit inside the view at slot 1, which becomes
        // profileContainer, and their bindings land in slots 9, 10 and 11.
        sIncludes.setIncludes(1, 
            new String[] {"profile_targets_layout", "profile_units_layout", "profile_synchronisation_layout"},
            new int[] {9, 10, 11},
            new int[] {com.synonor.mytanita.R.layout.profile_targets_layout, com.synonor.mytanita.R.layout.profile_units_layout, com.synonor.mytanita.R.layout.profile_synchronisation_layout});
        // Views that take part in no expression are still exposed as fields; each resource id here
        // is mapped to its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synonor.mytanita.R.id.profileLabel, 12);
        sViewsWithIds.put(2131362524, 13);
        sViewsWithIds.put(com.synonor.mytanita.R.id.verticalGuideline, 14);
        sViewsWithIds.put(com.synonor.mytanita.R.id.informationLabel, 15);
        sViewsWithIds.put(com.synonor.mytanita.R.id.btnsContainer, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.synonor.mytanita.databinding.ProfileTargetsLayoutBinding mboundView1;
    @NonNull
    private final com.synonor.mytanita.databinding.ProfileUnitsLayoutBinding mboundView11;
    @NonNull
    private final com.synonor.mytanita.databinding.ProfileSynchronisationLayoutBinding mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any bind; the bit layout is listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 17-entry array from the binding tags,
        // the include table and the id table; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 9 is the number of observed local fields, one per LiveData handled in onFieldChange; the
        // slots passed here become the base class's public view fields, in its parameter order.
        super(bindingComponent, root, 9
            , (ProfileDataHolder) bindings[4]
            , (AppCompatButton) bindings[7]
            , (LinearLayout) bindings[16]
            , (ProfileDataHolder) bindings[6]
            , (AppCompatButton) bindings[8]
            , (ProfileDataHolder) bindings[5]
            , (ProfileDataHolder) bindings[3]
            , (AppCompatTextView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (ProfileDataHolder) bindings[2]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (Guideline) bindings[14]
            );
        // Clears the tags mapBindings used to locate these views, so each view's tag is left for
        // other use.
        this.activityLevelData.setTag(null);
        this.addNewProfileBtn.setTag(null);
        this.dateOfBirthData.setTag(null);
        this.deleteProfileBtn.setTag(null);
        this.genderData.setTag(null);
        this.heightData.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.synonor.mytanita.databinding.ProfileTargetsLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.synonor.mytanita.databinding.ProfileUnitsLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.synonor.mytanita.databinding.ProfileSynchronisationLayoutBinding) bindings[11];
        setContainedBinding(this.mboundView12);
        this.profileContainer.setTag(null);
        this.profileData.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback55 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 5);
        mCallback52 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 6);
        mCallback54 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set, and every mask tested in executeBindings includes it, so
                // the next pass re-reads all nine LiveData, re-attaches the click listeners and
                // passes the view model to the includes again.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; otherwise the includes are checked in turn and the
            // first pending one makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel; for any other id nothing is
        // stored, and false tells the caller that this layout does not know the variable.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is enough: every read mask contains it, so a new view model, or null,
            // makes the next pass re-read all nine LiveData and re-point their observers, and it
            // is part of 0x600, which passes the model to the includes again; click listeners are
            // not re-attached.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to each include as well, since LiveData bound in a layout is only observed once
        // its binding has a lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first argument of updateLiveDataRegistration in executeBindings;
        // each maps to one handler and one dirty bit, 0 to 0x1 up to 8 to 0x100. An unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeightLabelWithUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGenderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActivityUnitText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHideAddProfileBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProfileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDateOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsDefaultProfile((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileName, int fieldId) {
        // Only a whole-value change, BR._all, counts; returning true makes the base class schedule
        // a rebind, while any other field id returns false and leaves the bit clear.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightLabelWithUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeightLabelWithUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivityUnitText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActivityUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the String fields, but this is a read-only LiveData of Boolean whose value
     * drives the visibility of addNewProfileBtn.
     */
    private boolean onChangeViewModelHideAddProfileBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideAddProfileBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: the height LiveData posts a value, onFieldChange gets local id 5 and lands here,
     * bit 0x20 is set, and the next executeBindings matches only the 0x620 masks, re-reading
     * height and calling setValue on heightData while the other views stay untouched.
     */
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Read-only LiveData of Boolean; its value drives the visibility of deleteProfileBtn.
     */
    private boolean onChangeViewModelIsDefaultProfile(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDefaultProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean viewModelIsDefaultProfileGetValue = null;
        // Read once into a local, so every step of this pass works with the same object even if
        // setViewModel runs meanwhile.
        com.synonor.mytanita.viewModels.MyProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelHeightLabelWithUnitGetValue = null;
        java.lang.String viewModelGenderTextGetValue = null;
        java.lang.String viewModelActivityUnitTextGetValue = null;
        java.lang.Boolean viewModelHideAddProfileBtnGetValue = null;
        java.lang.String viewModelHeightGetValue = null;
        java.lang.String viewModelProfileNumberGetValue = null;
        java.lang.String viewModelDateOfBirthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeightLabelWithUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGenderText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDefaultProfile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileNumber = null;
        java.lang.String viewModelProfileNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateOfBirth = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHideAddProfileBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActivityUnitText = null;

        // 0x7ff covers all eleven bits; each read below tests its own bit plus 0x600, so it runs
        // on a data change, on a new view model or on the first bind.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.profileName
                        viewModelProfileName = viewModel.getProfileName();
                    }
                    // Runs even when the view model or its LiveData is null, re-pointing local
                    // field 0 at the current LiveData so later changes to it come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelProfileName);

                    // With a null view model or null LiveData the value stays null and is handed
                    // to the view as null.
                    if (viewModelProfileName != null) {
                        // read ViewModel.profileName.getValue()
                        viewModelProfileNameGetValue = viewModelProfileName.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.heightLabelWithUnit
                        viewModelHeightLabelWithUnit = viewModel.getHeightLabelWithUnit();
                    }
                    updateLiveDataRegistration(1, viewModelHeightLabelWithUnit);

                    if (viewModelHeightLabelWithUnit != null) {
                        // read ViewModel.heightLabelWithUnit.getValue()
                        viewModelHeightLabelWithUnitGetValue = viewModelHeightLabelWithUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.genderText
                        viewModelGenderText = viewModel.getGenderText();
                    }
                    updateLiveDataRegistration(2, viewModelGenderText);

                    if (viewModelGenderText != null) {
                        // read ViewModel.genderText.getValue()
                        viewModelGenderTextGetValue = viewModelGenderText.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.activityUnitText
                        viewModelActivityUnitText = viewModel.getActivityUnitText();
                    }
                    updateLiveDataRegistration(3, viewModelActivityUnitText);

                    if (viewModelActivityUnitText != null) {
                        // read ViewModel.activityUnitText.getValue()
                        viewModelActivityUnitTextGetValue = viewModelActivityUnitText.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hideAddProfileBtn
                        viewModelHideAddProfileBtn = viewModel.getHideAddProfileBtn();
                    }
                    updateLiveDataRegistration(4, viewModelHideAddProfileBtn);

                    if (viewModelHideAddProfileBtn != null) {
                        // read ViewModel.hideAddProfileBtn.getValue()
                        viewModelHideAddProfileBtnGetValue = viewModelHideAddProfileBtn.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                    updateLiveDataRegistration(5, viewModelHeight);

                    if (viewModelHeight != null) {
                        // read ViewModel.height.getValue()
                        viewModelHeightGetValue = viewModelHeight.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.profileNumber
                        viewModelProfileNumber = viewModel.getProfileNumber();
                    }
                    updateLiveDataRegistration(6, viewModelProfileNumber);

                    if (viewModelProfileNumber != null) {
                        // read ViewModel.profileNumber.getValue()
                        viewModelProfileNumberGetValue = viewModelProfileNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dateOfBirth
                        viewModelDateOfBirth = viewModel.getDateOfBirth();
                    }
                    updateLiveDataRegistration(7, viewModelDateOfBirth);

                    if (viewModelDateOfBirth != null) {
                        // read ViewModel.dateOfBirth.getValue()
                        viewModelDateOfBirthGetValue = viewModelDateOfBirth.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isDefaultProfile
                        viewModelIsDefaultProfile = viewModel.isDefaultProfile();
                    }
                    updateLiveDataRegistration(8, viewModelIsDefaultProfile);

                    if (viewModelIsDefaultProfile != null) {
                        // read ViewModel.isDefaultProfile.getValue()
                        viewModelIsDefaultProfileGetValue = viewModelIsDefaultProfile.getValue();
                    }
            }
        }
        // Click listeners depend on no data, so they are attached only on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            this.activityLevelData.setOnClickListener(mCallback53);
            this.dateOfBirthData.setOnClickListener(mCallback55);
            this.deleteProfileBtn.setOnClickListener(mCallback56);
            this.genderData.setOnClickListener(mCallback54);
            this.heightData.setOnClickListener(mCallback52);
            this.profileData.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Each view update is guarded by the same mask as its read, so a view only ever
            // receives a freshly read value, never the null default of a read that was skipped.
            com.synonor.mytanita.util.BindingAdapters.setValue(this.activityLevelData, viewModelActivityUnitTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // addNewProfileBtn visibility follows hideAddProfileBtn; a null value is passed on as
            // null to BindingAdapters.
            com.synonor.mytanita.util.BindingAdapters.setVisibility(this.addNewProfileBtn, viewModelHideAddProfileBtnGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValue(this.dateOfBirthData, viewModelDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // deleteProfileBtn visibility follows isDefaultProfile, read only when bit 0x100,
            // 0x200 or 0x400 is set.
            com.synonor.mytanita.util.BindingAdapters.setVisibility(this.deleteProfileBtn, viewModelIsDefaultProfileGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValue(this.genderData, viewModelGenderTextGetValue);
        }
        // heightData takes its label and its value from two separate LiveData, so a change to the
        // label with unit (0x2) and a change to the height (0x20) refresh them independently.
        if ((dirtyFlags & 0x602L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setName(this.heightData, viewModelHeightLabelWithUnitGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValue(this.heightData, viewModelHeightGetValue);
        }
        // The includes receive the view model only on the first bind or after setViewModel, the
        // two cases 0x600 stands for.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView1.setViewModelSecondary((com.synonor.mytanita.viewModels.MyProfileViewModel) viewModel);
            this.mboundView11.setViewModelSecondary((com.synonor.mytanita.viewModels.MyProfileViewModel) viewModel);
            this.mboundView12.setViewModelSecondary((com.synonor.mytanita.viewModels.MyProfileViewModel) viewModel);
        }
        // profileData shows the profile number as its name and the profile name as its value, each
        // guarded by its own bit.
        if ((dirtyFlags & 0x640L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setName(this.profileData, viewModelProfileNumberGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValue(this.profileData, viewModelProfileNameGetValue);
        }
        // The includes execute after this binding has handed them the view model, so they bind
        // against the current one in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNull = false;
        // All six sources do the same thing, passing the clicked view to onViewClicked; a click
        // that arrives while no view model is set does nothing.
        com.synonor.mytanita.viewModels.MyProfileViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelNull = (viewModel) != (null);



        // Source ids are the numbers given to the wrappers in the constructor; an id outside 1 to
        // 6 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModelNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModelNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModelNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModelNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (viewModelNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.profileName
        flag 1 (0x2L): ViewModel.heightLabelWithUnit
        flag 2 (0x4L): ViewModel.genderText
        flag 3 (0x8L): ViewModel.activityUnitText
        flag 4 (0x10L): ViewModel.hideAddProfileBtn
        flag 5 (0x20L): ViewModel.height
        flag 6 (0x40L): ViewModel.profileNumber
        flag 7 (0x80L): ViewModel.dateOfBirth
        flag 8 (0x100L): ViewModel.isDefaultProfile
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
