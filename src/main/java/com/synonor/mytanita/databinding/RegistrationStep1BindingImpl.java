/*
 * Keeps the first registration screen and the sign-up form of an AuthViewModel in step, in both
 * directions. Values flow out through executeBindings, which reads five MutableLiveData<String>
 * fields of the view model's SignUpForm and writes them into five text inputs. Edits flow back
 * through five InverseBindingListener objects that push the typed text into the same LiveData. A
 * bit mask in mDirtyFlags, guarded by synchronizing on this object, records what changed:
 * onFieldChange, setViewModel and invalidateAll set bits, and executeBindings consumes them so
 * only the affected views are touched. Clicks on the five inputs and the next button all end in
 * viewModel.onViewClicked with the clicked view.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.synonor.mytanita.generated.callback.OnClickListener;

/**
 * The binding is its own click target: each OnClickListener built in the constructor carries a
 * numeric id and calls back into _internalCallbackOnClick with that id.
 */
public class RegistrationStep1BindingImpl extends RegistrationStep1Binding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are passed to mapBindings in the constructor; null tells it there are no
     * included layouts and no extra id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each callback is created once in the constructor and attached to its view only in the 0x40
     * pass of executeBindings. The digit in a field name does not match the id it carries;
     * mCallback2 carries id 1, for example.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private InverseBindingListener activityLevelInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the activity level input's text changes. It reads the current text, then walks
        // viewModel, signUpForm and the activityLevelText LiveData, stopping at the first null, so
        // an edit made before a view model or form exists is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpForm().getActivityLevelText()
            //         is viewModelSignUpFormActivityLevelText1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(activityLevelInput);
            // localize variables for thread safety
            // viewModel.getSignUpForm().getActivityLevelText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormActivityLevelText1 = null;
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getActivityLevelText() != null
            boolean viewModelSignUpFormActivityLevelTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {


                    viewModelSignUpFormActivityLevelText1 = viewModelSignUpForm.getActivityLevelText();

                    viewModelSignUpFormActivityLevelTextJavaLangObjectNull = (viewModelSignUpFormActivityLevelText1) != (null);
                    if (viewModelSignUpFormActivityLevelTextJavaLangObjectNull) {




                        // LiveData.setValue must be called on the main thread, which holds because
                        // text change callbacks run there. It notifies this binding's own observer
                        // in slot 1, so onFieldChange sets bit 0x2 and a later pass writes the
                        // same text back to the view.
                        viewModelSignUpFormActivityLevelText1.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener dateBirthInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same null-guarded path as the activity level listener, but it targets dateOfBirth; its
        // writes come back through slot 2 and bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpForm().getDateOfBirth()
            //         is viewModelSignUpFormDateOfBirth1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dateBirthInput);
            // localize variables for thread safety
            // viewModel.getSignUpForm().getDateOfBirth()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormDateOfBirth1 = null;
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getDateOfBirth() != null
            boolean viewModelSignUpFormDateOfBirthJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {


                    viewModelSignUpFormDateOfBirth1 = viewModelSignUpForm.getDateOfBirth();

                    viewModelSignUpFormDateOfBirthJavaLangObjectNull = (viewModelSignUpFormDateOfBirth1) != (null);
                    if (viewModelSignUpFormDateOfBirthJavaLangObjectNull) {




                        viewModelSignUpFormDateOfBirth1.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener genderInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for genderText; its writes come back through slot 3 and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpForm().getGenderText()
            //         is viewModelSignUpFormGenderText1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(genderInput);
            // localize variables for thread safety
            // viewModel.getSignUpForm().getGenderText() != null
            boolean viewModelSignUpFormGenderTextJavaLangObjectNull = false;
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel.getSignUpForm().getGenderText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormGenderText1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {


                    viewModelSignUpFormGenderText1 = viewModelSignUpForm.getGenderText();

                    viewModelSignUpFormGenderTextJavaLangObjectNull = (viewModelSignUpFormGenderText1) != (null);
                    if (viewModelSignUpFormGenderTextJavaLangObjectNull) {




                        viewModelSignUpFormGenderText1.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener heightUnitInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for heightUnit; its writes come back through slot 4 and bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpForm().getHeightUnit()
            //         is viewModelSignUpFormHeightUnit1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(heightUnitInput);
            // localize variables for thread safety
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getHeightUnit()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormHeightUnit1 = null;
            // viewModel.getSignUpForm().getHeightUnit() != null
            boolean viewModelSignUpFormHeightUnitJavaLangObjectNull = false;
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {


                    viewModelSignUpFormHeightUnit1 = viewModelSignUpForm.getHeightUnit();

                    viewModelSignUpFormHeightUnitJavaLangObjectNull = (viewModelSignUpFormHeightUnit1) != (null);
                    if (viewModelSignUpFormHeightUnitJavaLangObjectNull) {




                        viewModelSignUpFormHeightUnit1.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener heightValueInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for heightLiveData, with writes coming back through slot 0 and bit 0x1. The
        // height is stored as the raw input string, so empty or non-numeric text reaches the
        // LiveData exactly as typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpForm().getHeightLiveData()
            //         is viewModelSignUpFormHeightLiveData1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(heightValueInput);
            // localize variables for thread safety
            // viewModel.getSignUpForm()
            com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
            // viewModel.getSignUpForm().getHeightLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormHeightLiveData1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
            // viewModel.getSignUpForm() != null
            boolean viewModelSignUpFormJavaLangObjectNull = false;
            // viewModel.getSignUpForm().getHeightLiveData() != null
            boolean viewModelSignUpFormHeightLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpForm = viewModel.getSignUpForm();

                viewModelSignUpFormJavaLangObjectNull = (viewModelSignUpForm) != (null);
                if (viewModelSignUpFormJavaLangObjectNull) {


                    viewModelSignUpFormHeightLiveData1 = viewModelSignUpForm.getHeightLiveData();

                    viewModelSignUpFormHeightLiveDataJavaLangObjectNull = (viewModelSignUpFormHeightLiveData1) != (null);
                    if (viewModelSignUpFormHeightLiveDataJavaLangObjectNull) {




                        viewModelSignUpFormHeightLiveData1.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x10 stand for LiveData slots 0 to 4, 0x20 for the view model and 0x40 for a
     * full rebind that also attaches listeners. The all-ones start value marks everything dirty.
     * The constructor's invalidateAll then narrows it to 0x40, which still reaches every block
     * because each mask tested in executeBindings includes 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegistrationStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array that mapBindings fills: index 0 is the root
        // ConstraintLayout and 1 to 6 are the five inputs and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RegistrationStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching the LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The array entries are passed in the parent
        // constructor's parameter order, so reordering them would bind fields to the wrong views.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view, leaving the tag free for
        // other use.
        this.activityLevelInput.setTag(null);
        this.dateBirthInput.setTag(null);
        this.genderInput.setTag(null);
        this.heightUnitInput.setTag(null);
        this.heightValueInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next1Btn.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        // Ids 1 to 6 select a case in _internalCallbackOnClick. executeBindings pairs them with
        // views as 1 heightValueInput, 2 heightUnitInput, 3 activityLevelInput, 4 genderInput, 5
        // dateBirthInput and 6 next1Btn.
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 4);
        // Must come after the callbacks are assigned, because the pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x40 is enough because every mask in
                // executeBindings contains it, so one bit forces a full pass including listener
                // setup.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations made
        // before the pass runs fold into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change not yet applied, means the views
            // lag behind the form.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false so the caller knows the value was not taken. A
        // value of another type under id 2 fails the cast.
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in all five value masks, so a new view model re-reads every
            // LiveData and re-registers each slot, which drops observation of the old form's
            // fields. It does not redo listener setup, because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Tells anyone observing this binding's viewModel property, under the same id 2, that it
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so this
        // switch must stay aligned with those slots and with the dirty bits. Returning true asks
        // the caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignUpFormHeightLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSignUpFormActivityLevelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSignUpFormDateOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSignUpFormGenderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSignUpFormHeightUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 4 marks nothing and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelSignUpFormHeightLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormHeightLiveData, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and triggers no rebind.
        // The four methods below follow the same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormActivityLevelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormActivityLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormDateOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUpFormGenderText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormGenderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked case: a heightUnit change sets 0x10. The next executeBindings sees dirtyFlags 0x10,
     * passes the 0x7f test, re-reads only heightUnit under mask 0x70, and calls setText only on
     * heightUnitInput. The 0x40 listener block is skipped.
     */
    private boolean onChangeViewModelSignUpFormHeightUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpFormHeightUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any view work. A change that
        // arrives during the pass then sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignUpFormHeightValueInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormActivityLevelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormDateOfBirth = null;
        com.synonor.mytanita.ui.forms.SignUpForm viewModelSignUpForm = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormGenderText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormHeightUnit = null;
        java.lang.String viewModelSignUpFormHeightUnitInput = null;
        java.lang.String viewModelSignUpFormGenderTextInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpFormHeightLiveData = null;
        com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
        java.lang.String viewModelSignUpFormActivityLevelTextInput = null;
        java.lang.String viewModelSignUpFormDateOfBirthInput = null;

        // 0x7f covers every bit. The form is looked up once here and shared by the five blocks
        // below, and it is null whenever the view model is null.
        if ((dirtyFlags & 0x7fL) != 0) {

                // read viewModel.signUpForm
                viewModelSignUpForm = (viewModel != null) ? viewModel.getSignUpForm() : null;

            // 0x61 is the heightLiveData bit 0x1 plus the view model bit 0x20 and the full-rebind
            // bit 0x40. Each mask below follows the same pattern with its own slot bit: 0x62,
            // 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.signUpForm.heightLiveData
                    viewModelSignUpFormHeightLiveData = (viewModelSignUpForm != null) ? viewModelSignUpForm.getHeightLiveData() : null;
                    // Re-registering on each read keeps slot 0 pointed at whichever LiveData the
                    // current form holds. Passing null stops observation of the previous one.
                    updateLiveDataRegistration(0, viewModelSignUpFormHeightLiveData);
                    // read viewModel.signUpForm.heightLiveData.value
                    viewModelSignUpFormHeightValueInput = (viewModelSignUpFormHeightLiveData != null) ? viewModelSignUpFormHeightLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.signUpForm.activityLevelText
                    viewModelSignUpFormActivityLevelText = (viewModelSignUpForm != null) ? viewModelSignUpForm.getActivityLevelText() : null;
                    updateLiveDataRegistration(1, viewModelSignUpFormActivityLevelText);
                    // read viewModel.signUpForm.activityLevelText.value
                    viewModelSignUpFormActivityLevelTextInput = (viewModelSignUpFormActivityLevelText != null) ? viewModelSignUpFormActivityLevelText.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.signUpForm.dateOfBirth
                    viewModelSignUpFormDateOfBirth = (viewModelSignUpForm != null) ? viewModelSignUpForm.getDateOfBirth() : null;
                    updateLiveDataRegistration(2, viewModelSignUpFormDateOfBirth);
                    // read viewModel.signUpForm.dateOfBirth.value
                    viewModelSignUpFormDateOfBirthInput = (viewModelSignUpFormDateOfBirth != null) ? viewModelSignUpFormDateOfBirth.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.signUpForm.genderText
                    viewModelSignUpFormGenderText = (viewModelSignUpForm != null) ? viewModelSignUpForm.getGenderText() : null;
                    updateLiveDataRegistration(3, viewModelSignUpFormGenderText);
                    // read viewModel.signUpForm.genderText.value
                    viewModelSignUpFormGenderTextInput = (viewModelSignUpFormGenderText != null) ? viewModelSignUpFormGenderText.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.signUpForm.heightUnit
                    viewModelSignUpFormHeightUnit = (viewModelSignUpForm != null) ? viewModelSignUpForm.getHeightUnit() : null;
                    updateLiveDataRegistration(4, viewModelSignUpFormHeightUnit);
                    // read viewModel.signUpForm.heightUnit.value
                    viewModelSignUpFormHeightUnitInput = (viewModelSignUpFormHeightUnit != null) ? viewModelSignUpFormHeightUnit.getValue() : null;
            }
        }
        // Listeners and text watchers are attached only on a full rebind, so they are set once
        // after construction or invalidateAll rather than on every value change. Passing null for
        // the three plain text callbacks leaves only the InverseBindingListener, which feeds edits
        // back into the form.
        if ((dirtyFlags & 0x40L) != 0) {

            this.activityLevelInput.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityLevelInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityLevelInputandroidTextAttrChanged);
            this.dateBirthInput.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateBirthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateBirthInputandroidTextAttrChanged);
            this.genderInput.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.genderInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, genderInputandroidTextAttrChanged);
            this.heightUnitInput.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.heightUnitInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, heightUnitInputandroidTextAttrChanged);
            this.heightValueInput.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.heightValueInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, heightValueInputandroidTextAttrChanged);
            this.next1Btn.setOnClickListener(mCallback3);
        }
        // setText runs under the same mask that read the value. When the view model, form or
        // LiveData is missing, null is passed to the adapter.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityLevelInput, viewModelSignUpFormActivityLevelTextInput);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateBirthInput, viewModelSignUpFormDateOfBirthInput);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderInput, viewModelSignUpFormGenderTextInput);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightUnitInput, viewModelSignUpFormHeightUnitInput);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Pushes heightLiveData's string into heightValueInput unchanged, mirroring the
            // listener that stores the typed text unparsed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightValueInput, viewModelSignUpFormHeightValueInput);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every id from 1 to 6 runs the same null-guarded call, so onViewClicked must tell the
        // source apart by the view passed in. A click before a view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.synonor.mytanita.viewModels.AuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 6 belongs to next1Btn, and it forwards the button view the same way as
                    // the input cases.
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.signUpForm.heightLiveData
//   flag 1 (0x2L): viewModel.signUpForm.activityLevelText
//   flag 2 (0x4L): viewModel.signUpForm.dateOfBirth
//   flag 3 (0x8L): viewModel.signUpForm.genderText
//   flag 4 (0x10L): viewModel.signUpForm.heightUnit
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): null
