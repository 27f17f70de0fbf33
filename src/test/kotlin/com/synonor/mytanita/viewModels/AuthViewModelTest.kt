/*
 * Registers and activates an account, expects the auth view model to stay at NotLoggedIn until
 * sign-in, then expects UserRepository to report a logged-in user whose active profile is named
 * Anna.
 */
package com.synonor.mytanita.viewModels

import com.synonor.mytanita.AppTest
import com.synonor.mytanita.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthViewModelTest : AppTest() {

    @Test
    fun signsInARegisteredActivatedUser() {
        registerActivated("anna@example.org")
        assertEquals(AuthViewModel.AuthStates.NotLoggedIn, koin<AuthViewModel>().registrationAction.value)

        signIn("anna@example.org")

        val users = koin<UserRepository>()
        assertTrue(users.isUserLoggedIn())
        assertEquals("Anna", users.getActiveProfile()?.name)
    }
}
