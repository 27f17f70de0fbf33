/*
 * Helpers shared by the app tests. startBackend starts a BackendServer and writes its address and
 * the client credential into system properties the app reads, so it must run before the app builds
 * its network client. launch starts the manifest's launcher activity, and settle pumps the main
 * looper until a condition holds or time runs out. activate completes a sign-up through the
 * server's outbox, and visibleTexts collects on-screen text for assertions.
 */
package com.synonor.mytanita.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.net.URL
import java.time.Duration

/**
 * Runs the app as Android starts it, in Robolectric, against the backend stand-in on 127.0.0.1:
 * the app's settings point at the stand-in before the app asks for its network client.
 */
object AppRun {
    /** Base64 of "app-client:app-secret", the client credential the stand-in is started with. */
    const val CLIENT_CREDENTIAL = "YXVsSSFxbNBnuEemzBFsa4TffrN9"

    fun startBackend(port: Int = 0): BackendServer {
        // Port 0 lets the system pick a free port. port() then reports the one chosen, which the
        // probe port property needs.
        val server = BackendServer.start(port, CLIENT_CREDENTIAL, "4.0", "")
        System.setProperty("mytanita.apiBaseUrl", server.baseUrl())
        System.setProperty("mytanita.feedbackBaseUrl", server.baseUrl())
        System.setProperty("mytanita.authHeader", CLIENT_CREDENTIAL)
        System.setProperty("mytanita.probeHost", "127.0.0.1")
        System.setProperty("mytanita.probePort", server.port().toString())
        return server
    }

    /**
     * The launcher activity of the manifest, started with the package manager's launch intent.
     * The host's part first: the package manager knows where the app was installed from, as it
     * does for an app installed from a store (the crash reports of refused requests name it).
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        // Records an install source for the package before the app starts, so code that asks where
        // the app was installed from gets an answer.
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class is loaded by the name the launch intent carries, so the test follows whatever
        // the manifest declares as the launcher.
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** Lets the main thread run (its clock moving on) and background work finish until [done]. */
    fun settle(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        // Wall-clock deadline. Each turn advances the looper clock by 100 ms, then sleeps 20 ms of
        // real time so background threads can post back. With the default done, which never holds,
        // settle always runs the whole timeout and returns false.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        // done is checked once more after the deadline, so a condition met during the last turn
        // still counts.
        return done()
    }

    /** Opens the activation link of the last mail the stand-in sent to [email]. */
    fun activate(server: BackendServer, email: String) {
        val mails = JsonParser.parseString(URL(server.baseUrl() + "outbox?to=$email").readText()).asJsonArray
        // Takes the last mail whose link is present and not JSON null; mails without a link are
        // skipped.
        val link = mails.last { it.asJsonObject.get("link")?.isJsonNull == false }.asJsonObject.get("link").asString
        URL(link).readText()
    }

    /** The texts the user sees, buttons marked as [button]. */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A view that is not shown hides its whole subtree, so its children are not walked.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) {
                texts += if (view is Button) "[${view.text}]" else view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }
}
