/*
 * Validates the two sign-in fields and turns them into a LoginRequest with a fixed login type.
 * Failures go through BaseForm's message LiveData.
 */
package com.synonor.mytanita.ui.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.isValidEmail
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.repository.ResourceRepository

/**
 * The sign-in form: e-mail and password, bound two-way in fragment_login.
 */
class LoginForm(res: ResourceRepository) : BaseForm(res) {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    /**
     * Exposes the shared message LiveData under a login-specific name.
     */
    val loginValidationError: LiveData<String>
        get() = validationError

    /**
     * The request for the entered credentials, or null (with a message in [loginValidationError])
     * when a field is empty or the e-mail is badly formed.
     */
    fun validateForm(): LoginRequest? {
        // The e-mail is trimmed but the password is not, so spaces inside or around a password are
        // kept. A password of only spaces still fails isBlank.
        val email = email.value.orEmpty().trim()
        val password = password.value.orEmpty()
        when {
            email.isBlank() -> delegateRequiredErrorMessage(R.string.login_email)
            !email.isValidEmail() -> delegateFormatErrorMessage(R.string.login_email)
            password.isBlank() -> delegateRequiredErrorMessage(R.string.login_password)
            else -> return LoginRequest(email, password, LOGIN_TYPE)
        }
        return null
    }

    companion object {
        /**
         * Sent as the login type of every request this form builds.
         */
        const val LOGIN_TYPE = "regular_user"
    }
}
