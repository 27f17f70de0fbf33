/*
 * Backs the add-profile screen by routing clicks either to dialog events or to form submission,
 * and sends the collected profile values to the repository once AddProfileForm reports itself
 * valid. The form object holds all field state, including the height unit, converters and date of
 * birth, and this class reads from it and asks it to refresh height values. A created profile and
 * any unhandled button click both go out on registrationAction, while submission failures become
 * error events on uiEventLiveData.
 */
package com.synonor.mytanita.viewModels

import android.view.View
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.extensions.inSeconds
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.forms.AddProfileForm
import com.synonor.mytanita.util.ErrorHandler
import com.synonor.mytanita.util.SingleEventLiveData

class AddProfileViewModel(private val userRepository: UserRepository) :
    BaseViewModel() {

    val registrationAction: SingleEventLiveData<AuthViewModel.AuthStates> =
        SingleEventLiveData()

    /**
     * Single form instance shared by the dialogs and by submission, so its values persist for the
     * life of the view model.
     */
    val addProfileForm: AddProfileForm = AddProfileForm(res)

    /**
     * Submit an add profile call.
     */
    private fun attemptAddProfile() {
        // An invalid form returns without any repository call.
        if (addProfileForm.isFormValid()) {
            suspendedCall(false, false) {
                try {
                    // The !! reads expect the form to hold these values; a null throws inside the
                    // try and is reported through the catch like a repository failure.
                    val name = addProfileForm.name.value!!
                    val heightUnit = addProfileForm.heightUnit.value!!
                    val heightCM =
                        addProfileForm.height.toInt()
                    val activityLevelIndex =
                        addProfileForm.activity.identifier.toInt()
                    val gender =
                        addProfileForm.gender.identifier
                    // The stored birth timestamp is converted with inSeconds before it is sent.
                    val dob =
                        addProfileForm.dateOfBirthTimestamp.inSeconds()

                    userRepository.createProfile(
                        name,
                        heightUnit,
                        heightCM,
                        activityLevelIndex,
                        gender,
                        dob
                    )
                    registrationAction.value =
                        AuthViewModel.AuthStates.CreatedProfile
                } catch (exception: Exception) {
                    // The exception is mapped to a message id by ErrorHandler and emitted as an
                    // Error event.
                    uiEventLiveData.value = com.synonor.mytanita.common.Error(
                        ErrorHandler.resolveExceptionMessageId(exception, res.context)
                    )
                }
            }
        }
    }


    fun onHeightChanged(selection: Int, result: String) {
        addProfileForm.onHeightChanged(selection, result)
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.activityLevelInput -> {
                showDialogLiveData.value = DialogEvent.ActivityLevel
            }
            R.id.addBtn -> {
                attemptAddProfile()
            }
            R.id.dateBirthInput -> {
                showDialogLiveData.value  =
                    DialogEvent.DatePicker(addProfileForm.dateOfBirthTimestamp)
            }
            R.id.genderInput -> {
                showDialogLiveData.value  = DialogEvent.Gender
            }
            R.id.heightInput -> {
                showDialogLiveData.value  = DialogEvent.Units
            }
            R.id.heightValueInput -> {
                // Refreshes the form's height values first, so the dialog receives the current
                // converters, default index and unit.
                addProfileForm.setHeightValues()
                showDialogLiveData.value  =
                    DialogEvent.ProfileHeight(
                        addProfileForm.lengthConverters,
                        addProfileForm.defaultHeightIndex,
                        addProfileForm.unit
                    )
            }
            else -> {
                // Any other clicked id is forwarded as BtnAction carrying that id, for the screen
                // to handle.
                registrationAction.value =
                    AuthViewModel.AuthStates.BtnAction(view.id)
            }
        }
    }

}
