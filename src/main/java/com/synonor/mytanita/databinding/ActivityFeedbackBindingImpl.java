/*
 * Connects the feedback screen's five text inputs and its send button to a MoreViewModel in both
 * directions. Each input's text comes from a MutableLiveData<String> on the view model's
 * FeedbackForm, and each edit is written back into that same LiveData by an
 * InverseBindingListener. A bit mask of pending changes, guarded by synchronizing on this binding,
 * records which inputs need refreshing. The LiveData observers and setViewModel set bits in it,
 * and executeBindings takes a copy, clears it, and refreshes only the affected views. Clicks on
 * the device input, the priority input and the send button are routed by source id to the view
 * model's onViewClicked.
 */
package com.synonor.mytanita.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synonor.mytanita.R;

/**
 * Implements the click Listener interface so that the three OnClickListener objects it creates can
 * call back into _internalCallbackOnClick. mViewModel is not declared here, so it comes from
 * ActivityFeedbackBinding.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements com.synonor.mytanita.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slots in the bindings
        // array. Slots 7 and 8 match the Toolbar and TextView casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.helpToolbar, 7);
        sViewsWithIds.put(R.id.feedbackToolbarTitle, 8);
    }
    /**
     * This is the root ConstraintLayout, taken from bindings slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks, dispatched to _internalCallbackOnClick by source id
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 3, installed on the send button.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 1, installed on the device input.
     */
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener feedbackDeviceInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the device input's text changes. It reads the text, then walks viewModel, its
        // feedbackForm and the device LiveData, and writes the text only if every link is
        // non-null. If any link is null, the edit is dropped and the view model keeps its old
        // value.
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackForm.device
            //         is viewModel.feedbackForm.getDevice().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackDeviceInput);
            // localize variables for thread safety
            // viewModel
            com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
            // viewModel.getFeedbackForm().getDevice()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormDevice = null;
            // viewModel.feedbackForm
            com.synonor.mytanita.ui.forms.FeedbackForm viewModelFeedbackForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackForm != null
            boolean viewModelFeedbackFormJavaLangObjectNull = false;
            // viewModel.getFeedbackForm().getDevice() != null
            boolean viewModelFeedbackFormDeviceJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // getFeedbackForm is called again on every edit, so the text goes to whatever form
                // the view model holds at that moment.
                viewModelFeedbackForm = viewModel.getFeedbackForm();

                viewModelFeedbackFormJavaLangObjectNull = (viewModelFeedbackForm) != (null);
                if (viewModelFeedbackFormJavaLangObjectNull) {

                    viewModelFeedbackFormDevice = viewModelFeedbackForm.getDevice();

                    viewModelFeedbackFormDeviceJavaLangObjectNull = (viewModelFeedbackFormDevice) != (null);
                    if (viewModelFeedbackFormDeviceJavaLangObjectNull) {

                        // The new value reaches this binding's own observer on slot 2, sets dirty
                        // bit 0x4 and schedules a rebind. That rebind writes the same text back,
                        // and the text adapter leaves the view alone because the content has not
                        // changed.
                        viewModelFeedbackFormDevice.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same walk as the device listener, for the email input and the email LiveData. A
     * successful write marks dirty bit 0x2 through onChangeViewModelFeedbackFormEmail.
     */
    private androidx.databinding.InverseBindingListener feedbackEmailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackForm.email
            //         is viewModel.feedbackForm.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEmailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackForm
            com.synonor.mytanita.ui.forms.FeedbackForm viewModelFeedbackForm1 = null;
            // viewModel.feedbackForm != null
            boolean viewModelFeedbackFormJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
            // viewModel.feedbackForm.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormEmail = null;
            // viewModel.feedbackForm.email != null
            boolean viewModelFeedbackFormEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFeedbackForm1 = viewModel.getFeedbackForm();

                viewModelFeedbackFormJavaLangObjectNull = (viewModelFeedbackForm1) != (null);
                if (viewModelFeedbackFormJavaLangObjectNull) {

                    viewModelFeedbackFormEmail = viewModelFeedbackForm1.getEmail();

                    viewModelFeedbackFormEmailJavaLangObjectNull = (viewModelFeedbackFormEmail) != (null);
                    if (viewModelFeedbackFormEmailJavaLangObjectNull) {

                        viewModelFeedbackFormEmail.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same walk for the message input. A successful write marks dirty bit 0x1.
     */
    private androidx.databinding.InverseBindingListener feedbackMessageInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackForm.message
            //         is viewModel.feedbackForm.getMessage().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackMessageInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackForm
            com.synonor.mytanita.ui.forms.FeedbackForm viewModelFeedbackForm1 = null;
            // viewModel.feedbackForm != null
            boolean viewModelFeedbackFormJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
            // viewModel.feedbackForm.message
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormMessage = null;
            // viewModel.feedbackForm.message != null
            boolean viewModelFeedbackFormMessageJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFeedbackForm1 = viewModel.getFeedbackForm();

                viewModelFeedbackFormJavaLangObjectNull = (viewModelFeedbackForm1) != (null);
                if (viewModelFeedbackFormJavaLangObjectNull) {

                    viewModelFeedbackFormMessage = viewModelFeedbackForm1.getMessage();

                    viewModelFeedbackFormMessageJavaLangObjectNull = (viewModelFeedbackFormMessage) != (null);
                    if (viewModelFeedbackFormMessageJavaLangObjectNull) {

                        viewModelFeedbackFormMessage.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same walk for the phone input. A successful write marks dirty bit 0x8.
     */
    private androidx.databinding.InverseBindingListener feedbackPhoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackForm.phone
            //         is viewModel.feedbackForm.getPhone().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackPhoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackForm
            com.synonor.mytanita.ui.forms.FeedbackForm viewModelFeedbackForm1 = null;
            // viewModel.feedbackForm != null
            boolean viewModelFeedbackFormJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
            // viewModel.feedbackForm.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormPhone = null;
            // viewModel.feedbackForm.phone != null
            boolean viewModelFeedbackFormPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFeedbackForm1 = viewModel.getFeedbackForm();

                viewModelFeedbackFormJavaLangObjectNull = (viewModelFeedbackForm1) != (null);
                if (viewModelFeedbackFormJavaLangObjectNull) {

                    viewModelFeedbackFormPhone = viewModelFeedbackForm1.getPhone();

                    viewModelFeedbackFormPhoneJavaLangObjectNull = (viewModelFeedbackFormPhone) != (null);
                    if (viewModelFeedbackFormPhoneJavaLangObjectNull) {

                        viewModelFeedbackFormPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same walk for the priority input. A successful write marks dirty bit 0x10.
     */
    private androidx.databinding.InverseBindingListener feedbackPriorityInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackForm.priority
            //         is viewModel.feedbackForm.getPriority().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackPriorityInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackForm != null
            boolean viewModelFeedbackFormJavaLangObjectNull = false;
            // viewModel
            com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
            // viewModel.feedbackForm
            com.synonor.mytanita.ui.forms.FeedbackForm viewModelFeedbackForm = null;
            // viewModel.feedbackForm.priority
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormPriority = null;
            // viewModel.feedbackForm.priority != null
            boolean viewModelFeedbackFormPriorityJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFeedbackForm = viewModel.getFeedbackForm();

                viewModelFeedbackFormJavaLangObjectNull = (viewModelFeedbackForm) != (null);
                if (viewModelFeedbackFormJavaLangObjectNull) {

                    viewModelFeedbackFormPriority = viewModelFeedbackForm.getPriority();

                    viewModelFeedbackFormPriorityJavaLangObjectNull = (viewModelFeedbackFormPriority) != (null);
                    if (viewModelFeedbackFormPriorityJavaLangObjectNull) {

                        viewModelFeedbackFormPriority.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * This is the inflation entry point. mapBindings walks the root's view tree into a 9-slot
     * array: slot 0 is the root, slots 1 to 6 are tagged views, and slots 7 and 8 come from
     * sViewsWithIds. The private constructor then casts those slots.
     */
    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots. It matches local field ids 0 to 4, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.feedbackDeviceInput.setTag(null);
        this.feedbackEmailInput.setTag(null);
        this.feedbackMessageInput.setTag(null);
        this.feedbackPhoneInput.setTag(null);
        this.feedbackPriorityInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendFeedback.setTag(null);
        // setRootTag ties the root view to this binding, so a later lookup from that view finds
        // it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 2);
        // Each view gets its own source id: 2 for mCallback3 on the priority input, 3 here for the
        // send button, and 1 for the device input. _internalCallbackOnClick switches on these ids.
        mCallback4 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.synonor.mytanita.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so executeBindings installs every listener and fills all five
        // inputs.
        invalidateAll();
    }

    /**
     * Assigns 0x40, the full-refresh bit, instead of ORing it, which overwrites the initial -1L.
     * The 0x40 bit alone satisfies every mask in executeBindings, so every read, registration,
     * listener and text setter runs. The bit layout is: 0x1 message, 0x2 email, 0x4 device, 0x8
     * phone, 0x10 priority, 0x20 view model, 0x40 everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, casts it to MoreViewModel and passes it to setViewModel. Any
     * other id returns false, so the caller can tell the variable does not belong here. An object
     * of another type would fail the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.synonor.mytanita.viewModels.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, then sets bit 0x20, which is part of every per-input mask (0x61
     * to 0x70). The next pass therefore re-reads all five LiveData from the new form and moves the
     * observers onto them. Listeners are not reinstalled, because the inverse and click handlers
     * read mViewModel only when they run.
     */
    @Override
    public void setViewModel(@Nullable com.synonor.mytanita.viewModels.MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding using the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData fires. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 message, 1 email, 2 device, 3 phone, 4 priority. Returning
     * true requests a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackFormMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackFormEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackFormDevice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackFormPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFeedbackFormPriority((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit and returns true; any other fieldId leaves the flags unchanged.
     * The four methods below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelFeedbackFormMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackFormMessage, int fieldId) {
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
    private boolean onChangeViewModelFeedbackFormEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackFormEmail, int fieldId) {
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
    private boolean onChangeViewModelFeedbackFormDevice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackFormDevice, int fieldId) {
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
    private boolean onChangeViewModelFeedbackFormPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackFormPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackFormPriority(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackFormPriority, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty mask under the lock, then works only from the copy. A change
     * that arrives mid-pass sets fresh bits and triggers another pass instead of being lost. For
     * example, if only the email LiveData changed, the flags are 0x2. Masks 0x7f and 0x62 match,
     * while 0x61, 0x64, 0x68 and 0x70 do not, so only email is re-read and only feedbackEmailInput
     * gets setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;
        // viewModel.feedbackForm.message
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormMessage = null;
        // viewModel.feedbackForm.device.getValue()
        java.lang.String viewModelFeedbackFormDeviceGetValue = null;
        // viewModel.getFeedbackForm().getDevice()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormDevice = null;
        // viewModel.feedbackForm.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormPhone = null;
        // viewModel.feedbackForm.email.getValue()
        java.lang.String viewModelFeedbackFormEmailGetValue = null;
        // viewModel.getFeedbackForm()
        com.synonor.mytanita.ui.forms.FeedbackForm viewModelFeedbackForm = null;
        // viewModel.feedbackForm.priority
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormPriority = null;
        // viewModel.feedbackForm.priority.getValue()
        java.lang.String viewModelFeedbackFormPriorityGetValue = null;
        // viewModel.feedbackForm.message.getValue()
        java.lang.String viewModelFeedbackFormMessageGetValue = null;
        // viewModel.feedbackForm.phone.getValue()
        java.lang.String viewModelFeedbackFormPhoneGetValue = null;
        // viewModel.feedbackForm.email
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackFormEmail = null;

        // Any of the seven bits means at least one input must be re-read. The form is fetched once
        // here and shared by all five branches.
        if ((dirtyFlags & 0x7fL) != 0) {

            // With no view model, every form reference stays null. Each branch below then
            // unregisters its observer and later sets null text.
            if (viewModel != null) {
                // read viewModel.feedbackForm
                viewModelFeedbackForm = viewModel.getFeedbackForm();
            }

            // Mask 0x61 combines the message bit with the view-model and full-refresh bits. Each
            // branch below uses its own input bit in the same way.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModelFeedbackForm != null) {
                        // read viewModel.feedbackForm.message
                        viewModelFeedbackFormMessage = viewModelFeedbackForm.getMessage();
                    }
                    // Re-registering slot 0 on each pass moves the observer when the form returns
                    // a different LiveData, and passing null drops the old observer.
                    updateLiveDataRegistration(0, viewModelFeedbackFormMessage);

                    if (viewModelFeedbackFormMessage != null) {
                        // read viewModel.feedbackForm.message.getValue()
                        viewModelFeedbackFormMessageGetValue = viewModelFeedbackFormMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModelFeedbackForm != null) {
                        // read viewModel.feedbackForm.email
                        viewModelFeedbackFormEmail = viewModelFeedbackForm.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelFeedbackFormEmail);

                    if (viewModelFeedbackFormEmail != null) {
                        // read viewModel.feedbackForm.email.getValue()
                        viewModelFeedbackFormEmailGetValue = viewModelFeedbackFormEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModelFeedbackForm != null) {
                        // read viewModel.feedbackForm.device
                        viewModelFeedbackFormDevice = viewModelFeedbackForm.getDevice();
                    }
                    updateLiveDataRegistration(2, viewModelFeedbackFormDevice);

                    if (viewModelFeedbackFormDevice != null) {
                        // read viewModel.feedbackForm.device.getValue()
                        viewModelFeedbackFormDeviceGetValue = viewModelFeedbackFormDevice.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModelFeedbackForm != null) {
                        // read viewModel.feedbackForm.phone
                        viewModelFeedbackFormPhone = viewModelFeedbackForm.getPhone();
                    }
                    updateLiveDataRegistration(3, viewModelFeedbackFormPhone);

                    if (viewModelFeedbackFormPhone != null) {
                        // read viewModel.feedbackForm.phone.getValue()
                        viewModelFeedbackFormPhoneGetValue = viewModelFeedbackFormPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModelFeedbackForm != null) {
                        // read viewModel.feedbackForm.priority
                        viewModelFeedbackFormPriority = viewModelFeedbackForm.getPriority();
                    }
                    updateLiveDataRegistration(4, viewModelFeedbackFormPriority);

                    if (viewModelFeedbackFormPriority != null) {
                        // read viewModel.feedbackForm.priority.getValue()
                        viewModelFeedbackFormPriorityGetValue = viewModelFeedbackFormPriority.getValue();
                    }
            }
        }
        // Listeners are set only on a full refresh, marked by the 0x40 bit, and never on
        // view-model or value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // The device input and, below, the priority input also get click listeners, which
            // reach onViewClicked with source ids 1 and 2.
            this.feedbackDeviceInput.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackDeviceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackDeviceInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEmailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEmailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackMessageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackMessageInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackPhoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackPhoneInputandroidTextAttrChanged);
            this.feedbackPriorityInput.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackPriorityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackPriorityInputandroidTextAttrChanged);
            this.sendFeedback.setOnClickListener(mCallback4);
        }
        // Each text setter uses the same mask as its read above, so a view only receives a value
        // read in this pass. An input whose bit is clear keeps its text and is not overwritten
        // with null.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackDeviceInput, viewModelFeedbackFormDeviceGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEmailInput, viewModelFeedbackFormEmailGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackMessageInput, viewModelFeedbackFormMessageGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackPhoneInput, viewModelFeedbackFormPhoneGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackPriorityInput, viewModelFeedbackFormPriorityGetValue);
        }
    }
    // Callback Methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids do the same thing: pass the clicked view to
        // viewModel.onViewClicked. Any distinction between the device input, the priority input
        // and the send button rests on the view passed in. A click before a view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;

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
                com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;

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
                com.synonor.mytanita.viewModels.MoreViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
