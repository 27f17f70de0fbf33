/*
 * Base class for repository tests, where each test gets its own local BackendServer, in-memory
 * Room database, preferences and Koin graph. startBackend sets the system properties before
 * startKoin, so the network modules see the server's address and credential when they build their
 * clients. The test module supplies PrefsStorage, api_key and the database next to the app's
 * network, service and repository modules. stopBackend tears these down in reverse order. The
 * helpers take an account through register, activation by the mailed link and sign-in with sync,
 * or talk to the server directly as another device would.
 */
package com.synonor.mytanita.repository

import android.app.Application
import android.content.Context
import android.util.SparseArray
import androidx.room.Room
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.di.feedbackNetworkModule
import com.synonor.mytanita.di.networkModule
import com.synonor.mytanita.di.repositoryModule
import com.synonor.mytanita.di.serviceModule
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.model.responseModels.LoginResponse
import com.tumblr.remember.Remember
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The data layer as the app builds it (its network, service and repository modules), against an
 * in-memory database and the backend stand-in started on a free port of 127.0.0.1; the app's
 * settings point at it. Helpers act as the ViewModels do, or as another device would through the
 * REST API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class BackendTest {

    protected lateinit var server: BackendServer
    protected lateinit var context: Context
    protected lateinit var database: MySynonorDB

    /** The lowest app version the backend accepts. */
    protected open val minVersion = "4.0"

    /**
     * Each access resolves from Koin again, so these work only between startBackend and
     * stopBackend.
     */
    protected val prefs: PrefsStorage get() = inject()
    protected val users: UserRepository get() = inject()
    protected val sync: SyncRepository get() = inject()
    protected val measurements: MeasurementRepository get() = inject()
    protected val targets: TargetRepository get() = inject()

    @Before
    fun startBackend() {
        // Port 0 picks a free port for each test, so a server from an earlier test cannot clash
        // with it.
        server = BackendServer.start(0, CLIENT_CREDENTIAL, minVersion, "")
        System.setProperty("mytanita.apiBaseUrl", server.baseUrl())
        System.setProperty("mytanita.feedbackBaseUrl", server.baseUrl())
        System.setProperty("mytanita.authHeader", CLIENT_CREDENTIAL)
        System.setProperty("mytanita.probeHost", "127.0.0.1")
        System.setProperty("mytanita.probePort", server.port().toString())
        context = RuntimeEnvironment.getApplication()
        // Installed from a store, as on a phone (the crash reports of failed requests name the source).
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        // Initialised before startKoin, ahead of any definition that reads preferences.
        Remember.init(context, "test-prefs")
        // Main-thread queries are needed because the test thread is Robolectric's main thread and
        // the helpers reach the DAOs directly.
        database = Room.inMemoryDatabaseBuilder(context, MySynonorDB::class.java).allowMainThreadQueries().build()
        val testModule = module {
            single { PrefsStorage() }
            single(named("api_key")) { "" }
            single { database }
        }
        // startKoin fails while another context is running, which is why stopBackend calls
        // stopKoin after every test.
        startKoin {
            androidContext(context)
            modules(listOf(testModule, networkModule, feedbackNetworkModule, serviceModule, repositoryModule))
        }
    }

    @After
    fun stopBackend() {
        // Torn down in the reverse order of startBackend: Koin, then the database, then the
        // server.
        stopKoin()
        database.close()
        server.stop()
    }

    protected inline fun <reified T : Any> inject(): T = GlobalContext.get().get()

    /** Registration as AuthViewModel sends the sign-up form. */
    protected suspend fun register(email: String, password: String = PASSWORD, name: String = "Anna") {
        // Only email, password and name vary; the profile data, including userProfileId 1, is
        // fixed.
        users.createUser(
            CreateUserRequest(
                email = email, password = password, name = name, height = 168f, birthday = 631152000L,
                activityLevel = 2, sex = "F", userProfileId = 1, lengthUnit = "cm"
            )
        )
    }

    /** Opens the activation link of the last mail the backend sent to email. */
    protected fun activate(email: String) {
        // The outbox is read with the client credential through http.
        val mails = JsonParser.parseString(http("GET", "outbox?to=$email").second).asJsonArray
        val link = mails.last { it.asJsonObject.get("link")?.isJsonNull == false }.asJsonObject.get("link").asString
        // The link is absolute, so baseUrl is stripped and the path is requested without a Basic
        // credential, as a mail reader's browser would. A link that does not start with baseUrl
        // would be appended whole and fail.
        val (code, _) = request("GET", link.removePrefix(server.baseUrl()), null, null, basic = null)
        check(code == 200) { "activation link answered $code" }
    }

    protected suspend fun registerActivated(email: String, password: String = PASSWORD) {
        register(email, password)
        activate(email)
    }

    /** Sign-in as AuthViewModel.attemptLogin does it (without its device and worker set-up). */
    protected suspend fun signIn(email: String, password: String = PASSWORD): LoginResponse {
        val response = users.login(LoginRequest(email, password, "regular_user"))
        // Only status 0 goes on to fetch data; any other status returns the response without
        // touching local data.
        if (response.status.toInt() == 0) {
            users.fetchUserProfiles()
            // The profiles are keyed by serverId, the id the server uses, and passed to the target
            // and measurement fetches.
            val profiles = SparseArray<UserProfileDB>()
            users.getProfiles().forEach { profiles.put(it.serverId, it) }
            // When markFirstProfileAsActive returns true, the profiles are pushed with
            // updateProfiles before any targets or measurements are fetched.
            if (users.markFirstProfileAsActive()) {
                sync.updateProfiles()
            }
            targets.fetchTargets(profiles)
            measurements.fetchMeasurements(profiles)
            // The sync time is recorded last, after every fetch has finished.
            sync.setLastSyncTime()
        }
        return response
    }

    /** A request of another client of the backend; returns the status code and body. */
    protected fun http(method: String, path: String, body: String? = null, token: String? = null) =
        request(method, path, body, token, CLIENT_CREDENTIAL)

    /** Signs in as another device would and returns its token. */
    protected fun deviceToken(email: String, password: String = PASSWORD): String {
        val body = """{"email":"$email","password":"$password","type":"regular_user"}"""
        // If the login fails, the jwt field is missing, get returns null and the call to asString
        // throws.
        return JsonParser.parseString(http("POST", "auth/login", body).second).asJsonObject.get("jwt").asString
    }

    /** The "created" list of a GET of profiles, measurements or targets, as another device sees it. */
    protected fun serverList(path: String, token: String): JsonArray =
        JsonParser.parseString(http("GET", path, token = token).second).asJsonObject.getAsJsonArray("created")

    /** A request to the backend with the given Basic credential (none when null). */
    protected fun request(method: String, path: String, body: String?, token: String? = null, basic: String?): Pair<Int, String> {
        // The path is appended to baseUrl, which ends in a slash; paths are written without a
        // leading one, as in auth/login.
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        basic?.let { connection.setRequestProperty("Authorization", "Basic $it") }
        token?.let { connection.setRequestProperty("Application-Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Codes from 400 up are read from errorStream, because inputStream throws for them; a
        // missing stream gives an empty body.
        val code = connection.responseCode
        val stream = if (code < 400) connection.inputStream else connection.errorStream
        return code to (stream?.bufferedReader()?.readText() ?: "")
    }

    companion object {
        /** Base64 of "test-client:test-secret", the client credential of these tests. */
        const val CLIENT_CREDENTIAL = "dGEblK1ngNccjkZ2zQGejY5wESLcLFU="
        /**
         * The default password of every helper, used by both registration and sign-in.
         */
        const val PASSWORD = "secret-1"
    }
}
