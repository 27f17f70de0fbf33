/*
 * Validates registration step by step and then builds the CreateUserRequest. Step 1 is the shared
 * profile check, and step 2 checks name, e-mail and password with their confirmations.
 * validateForm repeats both steps before checking the two terms, so a final submit reports the
 * first problem of any step. The request takes the birth date in seconds and the ids of the chosen
 * gender and activity level.
 */
package com.synonor.mytanita.ui.forms

import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.inSeconds
import com.synonor.mytanita.common.extensions.isValidEmail
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.repository.ResourceRepository

/**
 * The three-step registration form: the profile (step 1), name, e-mail and password with their
 * confirmations (step 2) and the two terms (last step), bound two-way in the step layouts.
 */
class SignUpForm(res: ResourceRepository) : ProfileForm(res) {

    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val confirmEmail = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    /**
     * Both start unchecked, so validateForm fails until both boxes are ticked.
     */
    val terms1 = MutableLiveData<Boolean>(false)
    val terms2 = MutableLiveData<Boolean>(false)

    fun checkAreInputsEnteredForFirstStep(): Boolean = checkProfileInputs()

    /** Step 2: stops at the first field that is missing, badly formed or not confirmed. */
    fun checkAreInputsValid(): Boolean {
        val email = email.value.orEmpty().trim()
        val password = password.value.orEmpty()
        when {
            name.value.isNullOrBlank() -> delegateRequiredErrorMessage(R.string.register_name)
            email.isBlank() -> delegateRequiredErrorMessage(R.string.login_email)
            !email.isValidEmail() -> delegateFormatErrorMessage(R.string.login_email)
            confirmEmail.value.isNullOrBlank() -> delegateRequiredErrorMessage(R.string.account_settings_confirm_email)
            // Both addresses are trimmed before comparing, and the comparison is case-sensitive.
            email != confirmEmail.value.orEmpty().trim() -> setError(res.getString(R.string.account_settings_change_email_hint))
            password.isBlank() -> delegateRequiredErrorMessage(R.string.login_password)
            confirmPassword.value.isNullOrBlank() -> delegateRequiredErrorMessage(R.string.register_confirm_password)
            // The passwords are compared untrimmed, exactly as typed.
            password != confirmPassword.value -> setError(res.getString(R.string.error_password_matching))
            else -> return true
        }
        return false
    }

    /** The account to create, or null with a message when a step is incomplete or a term is not accepted. */
    fun validateForm(): CreateUserRequest? {
        // Runs both steps again, so their messages are posted here too.
        if (!checkAreInputsEnteredForFirstStep() || !checkAreInputsValid()) return null
        // A null value counts as not accepted.
        if (terms1.value != true || terms2.value != true) {
            setError(res.getString(R.string.invalid_fields_error))
            return null
        }
        // The height is sent in centimetres. lengthUnit is the displayed text of heightUnit, the
        // resource string of the selected unit.
        return CreateUserRequest(
            email = email.value.orEmpty().trim(),
            password = password.value.orEmpty(),
            name = name.value.orEmpty().trim(),
            height = height.toFloat(),
            birthday = dateOfBirthTimestamp.inSeconds(),
            activityLevel = activity.identifier.toInt(),
            sex = gender.identifier,
            userProfileId = 1,
            lengthUnit = heightUnit.value.orEmpty()
        )
    }
}
