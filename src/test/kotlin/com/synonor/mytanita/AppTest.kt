/*
 * Base class for tests that run the whole app under Robolectric against a local BackendServer. The
 * companion starts the server once per class and sets the mytanita.* system properties before any
 * test runs, so they are in place when the application is created. Each test ends by closing the
 * Room database and stopping Koin. The helpers act either inside the app (UserRepository,
 * AuthViewModel, with waitFor looping the main thread) or as another client over a raw
 * HttpURLConnection. A test can therefore register, activate and sign in an account, then compare
 * the app's state with what the backend holds.
 */
package com.synonor.mytanita

import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.viewModels.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app as Robolectric starts it from src/main/AndroidManifest.xml (App.onCreate and its Koin
 * graph), with the backend stand-in running on 127.0.0.1 and the app's settings pointing at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Robolectric creates the manifest's application class, so this cast to App holds; under a
     * plain Application it would throw ClassCastException.
     */
    protected val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Resolves from the global Koin context that App.onCreate started, so it works only between
     * application start and stopApp.
     */
    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun stopApp() {
        koin<MySynonorDB>().close()
        stopKoin()
    }

    /** Runs the main looper until [done] holds (coroutines of the ViewModels post to it). */
    protected fun waitFor(what: String, done: () -> Boolean) {
        // A 20-second deadline; once it has passed, check throws IllegalStateException with the
        // message and fails the test.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main looper is paused under Robolectric, so idle runs only the tasks posted so
            // far. The sleep gives network and database threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** An account made through the app and activated with the link the backend mailed. */
    protected fun registerActivated(email: String) {
        // createUser is a suspend function, so runBlocking is needed; the request goes through the
        // app's own repository and network stack.
        runBlocking {
            koin<UserRepository>().createUser(
                CreateUserRequest(
                    email = email, password = PASSWORD, name = "Anna", height = 168f, birthday = 631152000L,
                    activityLevel = 2, sex = "F", userProfileId = 1, lengthUnit = "cm"
                )
            )
        }
        // The backend answers with the mails recorded for this address as a JSON array.
        val mails = JsonParser.parseString(http("GET", server.baseUrl() + "outbox?to=$email").second).asJsonArray
        // The newest mail with a link is used; mails whose link is missing or JSON null are
        // skipped. If no mail has a link, last throws NoSuchElementException.
        val link = mails.last { it.asJsonObject.get("link")?.isJsonNull == false }.asJsonObject.get("link").asString
        // Opening the link activates the account; any answer other than 200 fails the check.
        check(http("GET", link).first == 200)
    }

    /** Signs in through AuthViewModel as the login screen does, and waits for the logged-in state. */
    protected fun signIn(email: String): AuthViewModel {
        val viewModel = koin<AuthViewModel>()
        // The form fields are set the way the login screen binds them. The click then comes from a
        // View carrying the login button's id, so onViewClicked reacts as it does to that button.
        viewModel.loginForm.email.value = email
        viewModel.loginForm.password.value = PASSWORD
        viewModel.onViewClicked(View(app).apply { id = R.id.logInBtn })
        // The login runs in ViewModel coroutines that post to the main looper, so waitFor has to
        // keep idling it until registrationAction reaches LoggedIn.
        waitFor("the logged-in state") { viewModel.registrationAction.value == AuthViewModel.AuthStates.LoggedIn }
        return viewModel
    }

    /** The token another phone of the user gets when it signs in. */
    protected fun deviceToken(email: String): String {
        // The JSON is built by templating without escaping, so email and PASSWORD must not contain
        // quotes or backslashes.
        val body = """{"email":"$email","password":"$PASSWORD","type":"regular_user"}"""
        // Takes the jwt field of the login answer; if the login fails and the field is absent, get
        // returns null and the call to asString throws.
        return JsonParser.parseString(http("POST", server.baseUrl() + "auth/login", body).second).asJsonObject.get("jwt").asString
    }

    /** A request of another client of the backend (another phone of the user, or the mail reader). */
    protected fun http(method: String, url: String, body: String? = null, token: String? = null): Pair<Int, String> {
        // Every request carries the Basic client credential. The user token, when given, goes in
        // Application-Authorization, never in Authorization.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Basic $CLIENT_CREDENTIAL")
        token?.let { connection.setRequestProperty("Application-Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading responseCode sends the request and waits for the answer. For codes of 400 and
        // above, inputStream throws, so the body is read from errorStream instead. A missing
        // stream gives an empty body.
        val code = connection.responseCode
        val stream = if (code < 400) connection.inputStream else connection.errorStream
        return code to (stream?.bufferedReader()?.readText() ?: "")
    }

    companion object {
        /** Base64 of "test-client:test-secret", the client credential the stand-in is started with. */
        const val CLIENT_CREDENTIAL = "dGEblK1ngNccjkZ2zQGejY5wESLcLFU="
        const val PASSWORD = "secret-1"

        /**
         * Set by startBackend before any test of the class; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Port 0 lets the server choose a free port, which is read back through baseUrl and
            // port. The version argument is in the position BackendTest fills with its minVersion.
            server = BackendServer.start(0, CLIENT_CREDENTIAL, "4.0", "")
            // These properties must exist before the application is created, because the app takes
            // its API and feedback addresses, client header and probe host and port from them.
            System.setProperty("mytanita.apiBaseUrl", server.baseUrl())
            System.setProperty("mytanita.feedbackBaseUrl", server.baseUrl())
            System.setProperty("mytanita.authHeader", CLIENT_CREDENTIAL)
            System.setProperty("mytanita.probeHost", "127.0.0.1")
            System.setProperty("mytanita.probePort", server.port().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Runs once, after every test of the class has finished.
            server.stop()
        }
    }
}
