/*
 * Sends three requests that must fail: a wrong password, an e-mail never registered, and a second
 * registration of a taken e-mail. For each one it checks the exception class the repository call
 * throws. It also checks the string resource ErrorHandler.resolveExceptionMessageId picks for that
 * exception.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.R
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.util.ErrorHandler
import com.synonor.mytanita.util.UserAlreadyExistsError
import com.synonor.mytanita.util.UserDontExistsError
import com.synonor.mytanita.util.WrongCredentialsError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMappingTest : BackendTest() {

    /**
     * Runs the block and returns what it threw; a block that finishes normally fails the test with
     * "no error", so each expected refusal must really happen.
     */
    private suspend fun failure(block: suspend () -> Unit): Throwable =
        runCatching { block() }.exceptionOrNull() ?: throw AssertionError("no error")

    @Test
    fun wrongPasswordUnknownEmailAndTakenEmailMapToTheAppsErrors() = runBlocking {
        registerActivated("finn@example.org")

        val wrongPassword = failure { users.login(LoginRequest("finn@example.org", "not-it", "regular_user")) }
        val unknownEmail = failure { users.login(LoginRequest("nobody@example.org", PASSWORD, "regular_user")) }
        // The address was registered at the start of the test, so this registration must be
        // refused.
        val takenEmail = failure { register("finn@example.org") }

        assertEquals(WrongCredentialsError::class, wrongPassword::class)
        assertEquals(UserDontExistsError::class, unknownEmail::class)
        assertEquals(UserAlreadyExistsError::class, takenEmail::class)
        assertEquals(R.string.invalid_credentials, ErrorHandler.resolveExceptionMessageId(wrongPassword, context))
        assertEquals(R.string.email_no_exist, ErrorHandler.resolveExceptionMessageId(unknownEmail, context))
        assertEquals(R.string.error_email_exists, ErrorHandler.resolveExceptionMessageId(takenEmail, context))
    }
}
