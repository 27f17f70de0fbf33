/*
 * Checks the login, sign-up and new-target forms built on ResourceRepository from Koin. On bad
 * input, validateForm gives null or false and the form's error LiveData holds the app's message.
 * On good input it gives a LoginRequest or true. The expected messages come from the same string
 * resources with the field's label filled in, so they follow the app's wording.
 */
package com.synonor.mytanita.ui.forms

import com.synonor.mytanita.AppTest
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.repository.ResourceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormsTest : AppTest() {

    private val res get() = koin<ResourceRepository>()
    private fun required(label: Int) = res.getString(R.string.validation_required, res.getString(label))
    private fun wrongFormat(label: Int) = res.getString(R.string.validation_wrong_format, res.getString(label))

    @Test
    fun formsAcceptGoodInputAndGiveTheAppsMessageOtherwise() {
        val login = LoginForm(res)
        // With both fields empty, the message expected is the email's, not the password's.
        assertNull(login.validateForm())
        assertEquals(required(R.string.login_email), login.loginValidationError.value)
        // An address with no dot after the @ must fail the format check.
        login.email.value = "anna@example"
        login.password.value = "secret-1"
        assertNull(login.validateForm())
        assertEquals(wrongFormat(R.string.login_email), login.loginValidationError.value)
        // The spaces around the address are expected to be trimmed from the request.
        login.email.value = " anna@example.org "
        assertEquals(LoginRequest("anna@example.org", "secret-1", "regular_user"), login.validateForm())

        val signUp = SignUpForm(res).apply {
            name.value = "Anna"; email.value = "anna@example.org"; confirmEmail.value = "anna@example.org"
            password.value = "secret-1"; confirmPassword.value = "secret-2"
        }
        assertFalse(signUp.checkAreInputsValid())
        assertEquals(res.getString(R.string.error_password_matching), signUp.validationError.value)
        signUp.confirmPassword.value = "secret-1"
        assertTrue(signUp.checkAreInputsValid())

        val target = NewTargetForm(res).apply { indicator = StaticIndicator.WEIGHT }
        target.newTarget.value = "abc"
        assertFalse(target.validateForm())
        assertEquals(res.getString(R.string.error_message_empty_target_value), target.validationError.value)
        // A comma as the decimal separator is accepted.
        target.newTarget.value = "62,5"
        assertTrue(target.validateForm())
    }
}
