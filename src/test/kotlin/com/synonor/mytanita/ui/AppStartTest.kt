/*
 * Drives the launcher activity under Robolectric against one BackendServer shared by the whole
 * class. The server is started before any test and stopped after the last one, while Koin is
 * stopped after every test. The sign-in test creates its account through the app's own repository
 * and fills the login fragment's two fields. It then takes the intent the auth screen recorded and
 * builds the main screen from it by hand.
 */
package com.synonor.mytanita.ui

import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.synonor.mytanita.R
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.activities.AuthActivity
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.ui.fragments.auth.LoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The app from its manifest: the start screen, and signing in from it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun stopApp() {
        // Each test's newly created app starts Koin again, and that fails while the previous
        // test's container is still running.
        stopKoin()
    }

    @Test
    fun theLauncherShowsTheSignInChoice() {
        val activity = AppRun.launch().get()
        assertTrue(activity is AuthActivity)

        val signIn = activity.findViewById<AppCompatButton>(R.id.signInBtn)
        assertTrue(AppRun.settle { signIn.isShown })
        assertTrue(activity.findViewById<AppCompatButton>(R.id.startNowBtn).isShown)
        // The title comes first, then the two button labels in brackets, in screen order.
        assertEquals(listOf("Synonor", "[Sign in]", "[Create account]"), AppRun.visibleTexts(activity.window.decorView))
    }

    @Test
    fun signingInOpensTheMainScreen() {
        val users = GlobalContext.get().get<UserRepository>()
        runBlocking {
            users.createUser(CreateUserRequest(email = "anna@example.org", password = "secret-1", name = "Anna",
                height = 168f, birthday = 631152000L, activityLevel = 2, sex = "F", userProfileId = 1, lengthUnit = "cm"))
        }
        AppRun.activate(server, "anna@example.org")
        val auth = AppRun.launch().get() as FragmentActivity
        val signIn = auth.findViewById<AppCompatButton>(R.id.signInBtn)
        AppRun.settle { signIn.isShown }

        signIn.performClick()
        // requireView below throws unless the fragment has its view, so the test waits for a
        // resumed login fragment.
        AppRun.settle { auth.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } }
        val login = auth.supportFragmentManager.fragments.first { it is LoginFragment }.requireView()
        // Takes the first two text fields among the touchables, email then password; fewer than
        // two throws.
        val (email, password) = login.touchables.filterIsInstance<EditText>()
        email.setText("anna@example.org")
        password.setText("secret-1")
        login.findViewById<AppCompatButton>(R.id.logInBtn).performClick()

        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        assertTrue(AppRun.settle(20_000) { shadowOf(auth).peekNextStartedActivity() != null })
        val started = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Robolectric records started activities without launching them, so the main screen is
        // built from the recorded intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        AppRun.settle(2_000)
        assertTrue(main.findViewById<DrawerLayout>(R.id.drawerLayout).isShown)
    }

    companion object {
        // Started before Robolectric creates the app, which reads the backend settings.
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppRun.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }
}
