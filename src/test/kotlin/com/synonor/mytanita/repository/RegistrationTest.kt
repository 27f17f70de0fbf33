/*
 * Registers an account and signs in twice. Before the activation link is opened, sign-in answers
 * with a non-zero status and an error, and nobody is logged in. After activation it answers with
 * status 0 and the user is logged in.
 */
package com.synonor.mytanita.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RegistrationTest : BackendTest() {

    @Test
    fun registeredUserSignsInOnlyAfterOpeningTheActivationLink() = runBlocking {
        register("anna@example.org")

        val before = signIn("anna@example.org")
        assertNotEquals(0, before.status.toInt())
        assertTrue(before.error != null)
        assertFalse(users.isUserLoggedIn())

        activate("anna@example.org")

        val after = signIn("anna@example.org")
        assertEquals(0, after.status.toInt())
        assertTrue(users.isUserLoggedIn())
    }
}
