/*
 * Checks two rules on the path between the app and the backend. First, the backend admits only
 * requests with its client credential and, for user data, a valid user token. Second, the app logs
 * each request through Timber as a curl command that contains neither the client credential nor
 * the user's token. A Timber tree collects the messages into log and is uprooted after each test,
 * so later tests do not log into it.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.model.requestModels.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

class BackendRulesTest : BackendTest() {

    /**
     * Guarded by synchronized because the network stack may log from threads other than the
     * test's.
     */
    private val log = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(log) { log += message }
        }
    }

    @After
    fun uproot() {
        // Timber.uproot throws for a tree that was never planted, and the first test never plants
        // it.
        if (Timber.forest().contains(tree)) Timber.uproot(tree)
    }

    @Test
    fun onlyTheAppsClientCredentialAndAUsersTokenAreLetIn() = runBlocking {
        registerActivated("gil@example.org")
        val token = deviceToken("gil@example.org")

        // A login without any Basic credential, or with one other than the server's, is refused
        // with 401.
        assertEquals(401, request("POST", "auth/login", """{"email":"gil@example.org"}""", basic = null).first)
        assertEquals(401, request("POST", "auth/login", """{"email":"gil@example.org"}""", basic = "d3Jvbmc6d3Jvbmc=").first)
        // http sends the client credential; profiles are still refused without a user token or
        // with a made-up one, and given only for the real one.
        assertEquals(401, http("GET", "profiles?timestamp=0").first)
        assertEquals(401, http("GET", "profiles?timestamp=0", token = "not-a-token").first)
        assertEquals(200, http("GET", "profiles?timestamp=0", token = token).first)
    }

    @Test
    fun requestsAreLoggedAsCurlCommandsWithoutCredentials() = runBlocking {
        registerActivated("hana@example.org")
        // The tree is planted after registration, so only the login and the profile fetch reach
        // the log.
        Timber.plant(tree)

        users.login(LoginRequest("hana@example.org", PASSWORD, "regular_user"))
        users.fetchUserProfiles()

        val curls = synchronized(log) { log.filter { it.startsWith("curl ") } }
        assertTrue(curls.any { it.contains("-X POST") && it.contains("auth/login") })
        assertTrue(curls.any { it.contains("-X GET") && it.contains("profiles?timestamp=0") })
        // prefs.token is the token the app stored from this login, so it must not appear in any
        // logged command.
        assertFalse(curls.any { it.contains(CLIENT_CREDENTIAL) || it.contains(prefs.token) })
    }
}
