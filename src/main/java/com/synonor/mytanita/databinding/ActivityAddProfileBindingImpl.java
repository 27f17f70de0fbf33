/*
 * Keeps the add-profile edit texts and the view model's AddProfileForm LiveData values in two-way
 * sync, and forwards clicks to the view model. A bitmask in mDirtyFlags records what has changed:
 * setViewModel, invalidateAll and onFieldChange set bits under the instance lock, then ask for a
 * rebind. executeBindings takes and clears the mask, re-reads only the affected form fields,
 * re-registers their LiveData observers and writes their values into the views. In the other
 * direction, one InverseBindingListener per edit text writes the typed text back into the matching
 * LiveData. Six click callbacks share _internalCallbackOnClick, which passes each click to
 * viewModel.onViewClicked.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.synonor.mytanita.BR;
import com.synonor.mytanita.R;
import com.synonor.mytanita.generated.callback.OnClickListener;
import com.synonor.mytanita.ui.forms.AddProfileForm;
import com.synonor.mytanita.viewModels.AddProfileViewModel;

public class ActivityAddProfileBindingImpl extends ActivityAddProfileBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the background image and the toolbar are found by resource id, landing at slots 8
        // and 9 of the bindings array; the other eight views take slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Each callback field wraps this object with a source id that _internalCallbackOnClick
     * switches on; the field's number and its id differ, e.g. mCallback29 carries id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // Inverse Binding Event Handlers
    // each pushes the edited text back into the matching form field
    private InverseBindingListener activityLevelInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(activityLevelInput);
            // The model is read into a local once; a null model, form or LiveData anywhere in the
            // chain drops the edit, so typing before a model is set changes only the view.
            AddProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddProfileForm addProfileForm = viewModel.getAddProfileForm();
                if (addProfileForm != null) {
                    MutableLiveData<String> activityLevelText = addProfileForm.getActivityLevelText();
                    if (activityLevelText != null) {
                        // If this LiveData is being observed, the new value comes back through
                        // onFieldChange slot 5, which sets flag 0x20 and asks for a rebind.
                        activityLevelText.setValue(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener dateBirthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(dateBirthInput);
            // Same null-checked chain as the activity-level listener, writing to dateOfBirth,
            // which is observed in slot 0 under flag 0x1.
            AddProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddProfileForm addProfileForm = viewModel.getAddProfileForm();
                if (addProfileForm != null) {
                    MutableLiveData<String> dateOfBirth = addProfileForm.getDateOfBirth();
                    if (dateOfBirth != null) {
                        dateOfBirth.setValue(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener genderInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(genderInput);
            // Writes to genderText, observed in slot 4 under flag 0x10; a null link in the chain
            // drops the edit.
            AddProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddProfileForm addProfileForm = viewModel.getAddProfileForm();
                if (addProfileForm != null) {
                    MutableLiveData<String> genderText = addProfileForm.getGenderText();
                    if (genderText != null) {
                        genderText.setValue(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener heightUnitInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(heightUnitInput);
            // Writes to heightUnit, observed in slot 1 under flag 0x2; a null link in the chain
            // drops the edit.
            AddProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddProfileForm addProfileForm = viewModel.getAddProfileForm();
                if (addProfileForm != null) {
                    MutableLiveData<String> heightUnit = addProfileForm.getHeightUnit();
                    if (heightUnit != null) {
                        heightUnit.setValue(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener heightValueInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(heightValueInput);
            // The height value field feeds heightLiveData, observed in slot 2 under flag 0x4.
            AddProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddProfileForm addProfileForm = viewModel.getAddProfileForm();
                if (addProfileForm != null) {
                    MutableLiveData<String> heightLiveData = addProfileForm.getHeightLiveData();
                    if (heightLiveData != null) {
                        heightLiveData.setValue(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nameInput);
            // Writes to name, observed in slot 3 under flag 0x8; nameInput is the only edit text
            // without a click callback.
            AddProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                AddProfileForm addProfileForm = viewModel.getAddProfileForm();
                if (addProfileForm != null) {
                    MutableLiveData<String> name = addProfileForm.getName();
                    if (name != null) {
                        name.setValue(textString);
                    }
                }
            }
        }
    };

    public ActivityAddProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills a ten-slot array, indices 0 to 9, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots watched, matching cases 0 to 5 of onFieldChange. The
        // casts must follow the base constructor's parameter order, e.g. bindings[4] is
        // activityLevelInput and bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Resets each bound view's tag to null now that mapBindings has placed it in the array.
        this.activityLevelInput.setTag(null);
        this.addBtn.setTag(null);
        this.dateBirthInput.setTag(null);
        this.genderInput.setTag(null);
        this.heightUnitInput.setTag(null);
        this.heightValueInput.setTag(null);
        this.nameInput.setTag(null);
        this.rootLogin.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can return the binding for that
        // view later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // Source ids 1 to 6 end up on heightValueInput, heightUnitInput, activityLevelInput,
        // genderInput, dateBirthInput and addBtn in that order, as shown by the setOnClickListener
        // calls in executeBindings.
        mCallback29 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 6);
        mCallback31 = new OnClickListener(this, 5);
        // Replaces the all-ones starting mask with just 0x80. That bit is part of every mask
        // tested in executeBindings, so the first pass attaches the listeners and reads all six
        // form fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // An assignment rather than an OR, because 0x80 already triggers every block that any
        // other pending bit would.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts, and it goes to setViewModel; any other
        // id returns false, so the caller knows the variable is not declared here.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.AddProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AddProfileViewModel ViewModel) {
        // The field is written before the flag is set, so any pass that sees 0x40 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask from 0xc1 to 0xe0, so replacing the model re-reads
            // all six form fields and moves all six observers to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // dateOfBirth, 1 heightUnit, 2 heightLiveData, 3 name, 4 genderText, 5 activityLevelText.
        // A true result asks for a rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddProfileFormDateOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddProfileFormHeightUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddProfileFormHeightLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddProfileFormName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddProfileFormGenderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddProfileFormActivityLevelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddProfileFormDateOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddProfileFormDateOfBirth, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddProfileFormHeightUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddProfileFormHeightUnit, int fieldId) {
        // Same check as for dateOfBirth, setting bit 0x2 for heightUnit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddProfileFormHeightLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddProfileFormHeightLiveData, int fieldId) {
        // Same check, setting bit 0x4 for heightLiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddProfileFormName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddProfileFormName, int fieldId) {
        // Same check, setting bit 0x8 for name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddProfileFormGenderText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddProfileFormGenderText, int fieldId) {
        // Same check, setting bit 0x10 for genderText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddProfileFormActivityLevelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddProfileFormActivityLevelText, int fieldId) {
        // Same check, setting bit 0x20 for activityLevelText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddProfileFormDateOfBirthGetValue = null;
        java.lang.String viewModelAddProfileFormHeightUnitGetValue = null;
        java.lang.String viewModelAddProfileFormHeightLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddProfileFormDateOfBirth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddProfileFormHeightUnit = null;
        com.synonor.mytanita.ui.forms.AddProfileForm viewModelAddProfileForm = null;
        java.lang.String viewModelAddProfileFormNameGetValue = null;
        // Read once, so the whole pass works against one model even if setViewModel runs in the
        // meantime.
        com.synonor.mytanita.viewModels.AddProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelAddProfileFormGenderTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddProfileFormHeightLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddProfileFormName = null;
        java.lang.String viewModelAddProfileFormActivityLevelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddProfileFormActivityLevelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddProfileFormGenderText = null;

        // 0xff covers all eight flags, so any recorded change gets in. The form is read once here
        // and shared by all six field blocks below.
        if ((dirtyFlags & 0xffL) != 0) {



                // With a null model, the form stays null and so does every LiveData below; each
                // slot is then unregistered and each view is given null text.
                if (viewModel != null) {
                    // read viewModel.addProfileForm
                    viewModelAddProfileForm = viewModel.getAddProfileForm();
                }


                // Worked example: when only name changed, the flags are 0x8. 0xc1 & 0x8 is 0, so
                // this block is skipped, while 0xc8 & 0x8 is 0x8, so only the name block and its
                // setText run.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelAddProfileForm != null) {
                            // read viewModel.addProfileForm.dateOfBirth
                            viewModelAddProfileFormDateOfBirth = viewModelAddProfileForm.getDateOfBirth();
                        }
                        // Moves slot 0's observer to the current LiveData, dropping the old one
                        // when the model or form has changed; passing null just clears the slot.
                        updateLiveDataRegistration(0, viewModelAddProfileFormDateOfBirth);


                        if (viewModelAddProfileFormDateOfBirth != null) {
                            // read viewModel.addProfileForm.dateOfBirth.getValue()
                            viewModelAddProfileFormDateOfBirthGetValue = viewModelAddProfileFormDateOfBirth.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelAddProfileForm != null) {
                            // read viewModel.addProfileForm.heightUnit
                            viewModelAddProfileFormHeightUnit = viewModelAddProfileForm.getHeightUnit();
                        }
                        // Slot and bit numbers must stay paired: slot 1 here matches case 1 in
                        // onFieldChange, which sets 0x2, the bit this block tests.
                        updateLiveDataRegistration(1, viewModelAddProfileFormHeightUnit);


                        if (viewModelAddProfileFormHeightUnit != null) {
                            // read viewModel.addProfileForm.heightUnit.getValue()
                            viewModelAddProfileFormHeightUnitGetValue = viewModelAddProfileFormHeightUnit.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelAddProfileForm != null) {
                            // read viewModel.addProfileForm.heightLiveData
                            viewModelAddProfileFormHeightLiveData = viewModelAddProfileForm.getHeightLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelAddProfileFormHeightLiveData);


                        if (viewModelAddProfileFormHeightLiveData != null) {
                            // read viewModel.addProfileForm.heightLiveData.getValue()
                            viewModelAddProfileFormHeightLiveDataGetValue = viewModelAddProfileFormHeightLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelAddProfileForm != null) {
                            // read viewModel.addProfileForm.name
                            viewModelAddProfileFormName = viewModelAddProfileForm.getName();
                        }
                        updateLiveDataRegistration(3, viewModelAddProfileFormName);


                        if (viewModelAddProfileFormName != null) {
                            // read viewModel.addProfileForm.name.getValue()
                            viewModelAddProfileFormNameGetValue = viewModelAddProfileFormName.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelAddProfileForm != null) {
                            // read viewModel.addProfileForm.genderText
                            viewModelAddProfileFormGenderText = viewModelAddProfileForm.getGenderText();
                        }
                        updateLiveDataRegistration(4, viewModelAddProfileFormGenderText);


                        if (viewModelAddProfileFormGenderText != null) {
                            // read viewModel.addProfileForm.genderText.getValue()
                            viewModelAddProfileFormGenderTextGetValue = viewModelAddProfileFormGenderText.getValue();
                        }
                }
                // 0xe0 is bit 0x20 plus the model and invalidate bits, the same mask that later
                // guards writing activityLevelInput.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelAddProfileForm != null) {
                            // read viewModel.addProfileForm.activityLevelText
                            viewModelAddProfileFormActivityLevelText = viewModelAddProfileForm.getActivityLevelText();
                        }
                        updateLiveDataRegistration(5, viewModelAddProfileFormActivityLevelText);


                        if (viewModelAddProfileFormActivityLevelText != null) {
                            // read viewModel.addProfileForm.activityLevelText.getValue()
                            viewModelAddProfileFormActivityLevelTextGetValue = viewModelAddProfileFormActivityLevelText.getValue();
                        }
                }
        }
        // Runs only on the first pass or after invalidateAll, because the callbacks and inverse
        // listeners are final objects that never need replacing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.activityLevelInput.setOnClickListener(mCallback29);
            // The three null handlers leave only the inverse listener active, which pushes the
            // edited text into the form after each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLevelInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityLevelInputandroidTextAttrChanged);
            this.addBtn.setOnClickListener(mCallback32);
            this.dateBirthInput.setOnClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateBirthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateBirthInputandroidTextAttrChanged);
            this.genderInput.setOnClickListener(mCallback30);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.genderInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, genderInputandroidTextAttrChanged);
            this.heightUnitInput.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.heightUnitInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, heightUnitInputandroidTextAttrChanged);
            this.heightValueInput.setOnClickListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.heightValueInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, heightValueInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
        }
        // Each setText uses the same mask that guarded reading its value, so a view is only
        // written in a pass that re-read its field.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLevelInput, viewModelAddProfileFormActivityLevelTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateBirthInput, viewModelAddProfileFormDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderInput, viewModelAddProfileFormGenderTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightUnitInput, viewModelAddProfileFormHeightUnitGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightValueInput, viewModelAddProfileFormHeightLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelAddProfileFormNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.synonor.mytanita.viewModels.AddProfileViewModel viewModel = mViewModel;



        // Each case reads the model from the same local and skips the call when it is null, so a
        // click before a model is set does nothing; an id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel.onViewClicked(android.view.View)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The clicked view itself is passed on, so onViewClicked has to tell the six
                    // sources apart by the view it receives.
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel.onViewClicked(android.view.View)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel.onViewClicked(android.view.View)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel.onViewClicked(android.view.View)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel.onViewClicked(android.view.View)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel.onViewClicked(android.view.View)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 6 belongs to addBtn, which reaches the same handler as the five edit
                    // texts.
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addProfileForm.dateOfBirth
        flag 1 (0x2L): viewModel.addProfileForm.heightUnit
        flag 2 (0x4L): viewModel.addProfileForm.heightLiveData
        flag 3 (0x8L): viewModel.addProfileForm.name
        flag 4 (0x10L): viewModel.addProfileForm.genderText
        flag 5 (0x20L): viewModel.addProfileForm.activityLevelText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
