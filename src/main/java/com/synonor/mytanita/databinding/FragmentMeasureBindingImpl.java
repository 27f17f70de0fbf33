/*
 * Connects the measure screen's views to a MeasurementViewModel by observing nine of its LiveData
 * fields and refreshing only the views whose data changed. Each LiveData change reaches
 * onFieldChange, which sets one bit in mDirtyFlags. setViewModel sets bit 0x200 and invalidateAll
 * sets bit 0x400. executeBindings takes and clears the flag word under the lock, re-reads and
 * re-observes each affected LiveData, then writes those values into the views. Clicks on three
 * views go through numbered OnClickListener callbacks into _internalCallbackOnClick, and text
 * typed into deviceName is written back to the view model's deviceName LiveData by an
 * inverse-binding listener.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.R;

/**
 * Fills the abstract FragmentMeasureBinding and acts as the Listener that the OnClickListener
 * callbacks report back to with their source id.
 */
public class FragmentMeasureBindingImpl extends FragmentMeasureBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array. Slots
     * 0 to 6 are the tagged views that do have expressions, with the root in slot 0, so these
     * entries start at 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.toolbar_shadow, 8);
        sViewsWithIds.put(R.id.connect_info, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.guidelineHorizontal, 11);
        sViewsWithIds.put(R.id.measure_button, 12);
        sViewsWithIds.put(R.id.text_plus_icon, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 15-entry array. Indices 0 to 6 come from
        // binding tags and 7 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, which matches LiveData slots 0 to 8 used
        // by updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
        // constructor's parameter order, and a wrong index would throw ClassCastException here.
        super(bindingComponent, root, 9
            , (com.synonor.mytanita.views.ProfileDataHolder) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.synonor.mytanita.views.ProfileDataHolder) bindings[5]
            , (com.synonor.mytanita.views.ProfileDataHolder) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.clothesWeight.setTag(null);
        this.date.setTag(null);
        this.deviceImage.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mobilePhoneWeight.setTag(null);
        this.profileData.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback25 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id for _internalCallbackOnClick. Id 1 (mCallback23) goes
        // on profileData, id 2 (mCallback24) on mobilePhoneWeight, and id 3 (mCallback25) on
        // clothesWeight.
        mCallback23 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag word with 0x400, so the first executeBindings both
        // reads every field and attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x400 alone refreshes everything because every per-field mask in executeBindings
     * contains it. For example, 0x400 & 0x601 = 0x400, which is not zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run later rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // not missed.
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
        // Variable id 2 is the only one this binding accepts. Any other id returns false so the
        // caller can tell the variable was not taken.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MeasurementViewModel ViewModel) {
        // Bit 0x200 is in every per-field mask but not in 0x400. Swapping the view model therefore
        // re-fetches and re-observes all nine LiveData fields but does not re-attach the click
        // listeners or the text watcher.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example, slot 7 (date) sets 0x80. Returning true requests a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClothesWeight((androidx.lifecycle.MutableLiveData<android.text.Spannable>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelClothesLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMobilePhoneLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMobilePhoneWeight((androidx.lifecycle.MutableLiveData<android.text.Spannable>) object, fieldId);
            case 7 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 8 :
                return onChangeViewModelProfileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed, and any other id is ignored. The other
     * eight handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelProfileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 sets bit 0x2, which drives the clothesWeight value span.
     */
    private boolean onChangeViewModelClothesWeight(androidx.lifecycle.MutableLiveData<android.text.Spannable> ViewModelClothesWeight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 2 sets bit 0x4, which drives the device image resource.
     */
    private boolean onChangeViewModelDeviceImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDeviceImageRes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3 sets bit 0x8. It also fires after the inverse listener writes edited text back into
     * deviceName.
     */
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelClothesLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClothesLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelMobilePhoneLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobilePhoneLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelMobilePhoneWeight(androidx.lifecycle.MutableLiveData<android.text.Spannable> ViewModelMobilePhoneWeight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Slot 7 sets bit 0x80, which drives the date view.
     */
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelProfileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Copies and clears the flags while holding the lock. A change that arrives during binding
     * then sets a fresh bit and causes another pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, so with no view model each view receives null or 0.
        java.lang.String viewModelProfileNameGetValue = null;
        com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileName = null;
        android.text.Spannable viewModelClothesWeightGetValue = null;
        int viewModelDeviceImageResGetValueUnboxed = 0;
        java.lang.Integer viewModelDeviceImageResGetValue = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClothesLabel = null;
        java.lang.String viewModelClothesLabelGetValue = null;
        java.lang.String viewModelMobilePhoneLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobilePhoneLabel = null;
        android.text.Spannable viewModelMobilePhoneWeightGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spannable> viewModelMobilePhoneWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelDate = null;
        java.lang.Long viewModelDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileNumber = null;
        java.lang.String viewModelProfileNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spannable> viewModelClothesWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDeviceImageRes = null;

        // 0x7ff covers all eleven flag bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is this field's bit 0x1 plus the view-model bit 0x200 and the invalidate bit
            // 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileName
                        viewModelProfileName = viewModel.getProfileName();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or drops it when that
                    // is null. This runs even for null so that a replaced view model's old
                    // LiveData stops reporting here.
                    updateLiveDataRegistration(0, viewModelProfileName);


                    if (viewModelProfileName != null) {
                        // read viewModel.profileName.getValue()
                        viewModelProfileNameGetValue = viewModelProfileName.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clothesWeight
                        viewModelClothesWeight = viewModel.getClothesWeight();
                    }
                    updateLiveDataRegistration(1, viewModelClothesWeight);


                    if (viewModelClothesWeight != null) {
                        // read viewModel.clothesWeight.getValue()
                        viewModelClothesWeightGetValue = viewModelClothesWeight.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceImageRes
                        viewModelDeviceImageRes = viewModel.getDeviceImageRes();
                    }
                    updateLiveDataRegistration(2, viewModelDeviceImageRes);


                    // The image resource is read only when bit 0x4, 0x200 or 0x400 is set.
                    if (viewModelDeviceImageRes != null) {
                        // read viewModel.deviceImageRes.getValue()
                        viewModelDeviceImageResGetValue = viewModelDeviceImageRes.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceImageRes.getValue())
                viewModelDeviceImageResGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceImageResGetValue);
            }
            // 0x608 groups the deviceName bit 0x8 with the view-model and invalidate bits.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateLiveDataRegistration(3, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clothesLabel
                        viewModelClothesLabel = viewModel.getClothesLabel();
                    }
                    updateLiveDataRegistration(4, viewModelClothesLabel);


                    if (viewModelClothesLabel != null) {
                        // read viewModel.clothesLabel.getValue()
                        viewModelClothesLabelGetValue = viewModelClothesLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobilePhoneLabel
                        viewModelMobilePhoneLabel = viewModel.getMobilePhoneLabel();
                    }
                    updateLiveDataRegistration(5, viewModelMobilePhoneLabel);


                    if (viewModelMobilePhoneLabel != null) {
                        // read viewModel.mobilePhoneLabel.getValue()
                        viewModelMobilePhoneLabelGetValue = viewModelMobilePhoneLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobilePhoneWeight
                        viewModelMobilePhoneWeight = viewModel.getMobilePhoneWeight();
                    }
                    updateLiveDataRegistration(6, viewModelMobilePhoneWeight);


                    if (viewModelMobilePhoneWeight != null) {
                        // read viewModel.mobilePhoneWeight.getValue()
                        viewModelMobilePhoneWeightGetValue = viewModelMobilePhoneWeight.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(7, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            // 0x700 is 0x100 (profileNumber) together with 0x200 and 0x400.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileNumber
                        viewModelProfileNumber = viewModel.getProfileNumber();
                    }
                    updateLiveDataRegistration(8, viewModelProfileNumber);


                    if (viewModelProfileNumber != null) {
                        // read viewModel.profileNumber.getValue()
                        viewModelProfileNumberGetValue = viewModelProfileNumber.getValue();
                    }
            }
        }
        // Runs only after invalidateAll, so the listeners and watcher are attached on the first
        // pass and kept across view-model swaps.
        if ((dirtyFlags & 0x400L) != 0) {

            this.clothesWeight.setOnClickListener(mCallback25);
            // Only the after-change hook is supplied, so each edit of deviceName calls
            // deviceNameandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceNameandroidTextAttrChanged);
            this.mobilePhoneWeight.setOnClickListener(mCallback24);
            this.profileData.setOnClickListener(mCallback23);
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when that value was re-read. clothesWeight gets its label here and its
        // value span in the next block.
        if ((dirtyFlags & 0x610L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setName(this.clothesWeight, viewModelClothesLabelGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValueAsSpan(this.clothesWeight, viewModelClothesWeightGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setPairedAt(this.date, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // A null or missing resource value has already been unboxed to 0, so no
            // NullPointerException occurs here.
            this.deviceImage.setImageResource(viewModelDeviceImageResGetValueUnboxed);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // This adapter skips the write when the text is unchanged. A value just pushed back by
            // the inverse listener therefore does not reset the field or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setName(this.mobilePhoneWeight, viewModelMobilePhoneLabelGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValueAsSpan(this.mobilePhoneWeight, viewModelMobilePhoneWeightGetValue);
        }
        // profileData takes profileNumber as its name and, in the next block, profileName as its
        // value.
        if ((dirtyFlags & 0x700L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setName(this.profileData, viewModelProfileNumberGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.synonor.mytanita.util.BindingAdapters.setValue(this.profileData, viewModelProfileNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids call the same onViewClicked with the clicked view, so the view
        // model has to tell the views apart by the view it receives. mViewModel is copied to a
        // local so the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener deviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of deviceName and stores it in viewModel.deviceName. If the view
        // model or its LiveData is null, the edit is dropped. The setValue then reports through
        // slot 3, setting bit 0x8 and rebinding deviceName.
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName.getValue()
            //         is viewModel.deviceName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceName);
            // localize variables for thread safety
            // viewModel.deviceName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
            // viewModel.deviceName != null
            boolean viewModelDeviceNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.MeasurementViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDeviceName = viewModel.getDeviceName();

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {




                    viewModelDeviceName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // the mapped callback IDs
    private final android.view.View.OnClickListener mCallback25;
    /**
     * These listeners are created once in the constructor and attached only in the 0x400 pass of
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileName
        flag 1 (0x2L): viewModel.clothesWeight
        flag 2 (0x4L): viewModel.deviceImageRes
        flag 3 (0x8L): viewModel.deviceName
        flag 4 (0x10L): viewModel.clothesLabel
        flag 5 (0x20L): viewModel.mobilePhoneLabel
        flag 6 (0x40L): viewModel.mobilePhoneWeight
        flag 7 (0x80L): viewModel.date
        flag 8 (0x100L): viewModel.profileNumber
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
