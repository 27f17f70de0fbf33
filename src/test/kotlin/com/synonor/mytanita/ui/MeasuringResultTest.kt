/*
 * Drives the measurement result screen in Robolectric, starting from one measurement saved through
 * the repository for a newly signed-in user. The tests then follow the screen out to segments,
 * body balance, share, PDF export and delete, and also in from a tapped row in the main screen's
 * list. `savedMeasurement` must run first, because it registers, signs in and returns the id that
 * `open` passes as the intent extra. `open` blocks until the three full-body rows are drawn. The
 * export and delete tests call `sync` first so that the server holds the measurement before the
 * screen acts on it.
 */
package com.synonor.mytanita.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.synonor.mytanita.AppTest
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.SyncRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.activities.BodyBalanceActivity
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.ui.activities.MeasuringResultActivity
import com.synonor.mytanita.ui.activities.SegmentActivity
import com.synonor.mytanita.util.ValueGenerator
import com.synonor.mytanita.views.MeasurementResultView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The result screen of a measurement: its segments, body balance, share, PDF and delete; the results list opens it. */
class MeasuringResultTest : AppTest() {

    @get:Rule
    val folder = TemporaryFolder()

    /** A signed-in user with one RD-545 measurement (weight, body fat and muscle mass by body part). */
    private fun savedMeasurement(email: String): Int {
        // Sign-up and sign-in give an active profile; without one, `getActiveProfile()!!` below
        // throws.
        registerActivated(email)
        signIn(email)
        // Body part i takes `StaticBodyPart.values()[i]`, so vararg order follows the enum order,
        // and more parts than enum entries would throw; the segment test below expects the first
        // value under Trunk and the fifth under Right leg.
        fun entry(abbrv: String, value: Float, vararg parts: Float) = MeasurementEntryDB(
            value = value, indicatorAbbrv = abbrv, identifier = ValueGenerator.generateUUID()
        ).apply {
            // With no parts given, as for weight, the list is empty.
            bodyParts = parts.mapIndexed { i, v ->
                MeasurementEntryBodyPartDB(value = v, bodyPartAbbrv = StaticBodyPart.values()[i].abbrv, identifier = ValueGenerator.generateUUID())
            }
        }
        // The id 0 lets the repository assign one, and the returned Int is that id; `datetime` is
        // in seconds, not milliseconds.
        return koin<MeasurementRepository>().saveMeasurement(Measurement(
            0, datetime = System.currentTimeMillis() / 1000, availableDeviceId = StaticDevice.RD_545.id,
            availableDeviceAbbrv = StaticDevice.RD_545.abbrv, userProfileId = koin<UserRepository>().getActiveProfile()!!.id,
            identifier = ValueGenerator.generateUUID()
        ).apply {
            // Three entries, so `open` waits for exactly three full-body rows.
            measurementEntries = listOf(
                entry("weight", 72.35f),
                entry("body_fat", 21.4f, 24f, 18f, 19f, 22f, 23f),
                entry("muscle_mass", 54.15f, 28.1f, 3.1f, 3.3f, 9.7f, 9.9f)
            )
        })
    }

    /**
     * `setup()` takes the activity through create, start and resume; the data loads after that, so
     * the wait is needed before any lookup.
     */
    private fun open(intent: Intent): MeasuringResultActivity {
        val activity = Robolectric.buildActivity(MeasuringResultActivity::class.java, intent).setup().get()
        // A count of 3 matches the three entries saved by `savedMeasurement`; results with another
        // entry count would never satisfy this wait.
        waitFor("the result") { activity.findViewById<ViewGroup>(R.id.fullBodyContainer).childCount == 3 }
        assertFalse(activity.findViewById<View>(R.id.loadingText).isShown)
        return activity
    }

    /**
     * Builds the intent the result list would send, carrying only the measurement id.
     */
    private fun open(id: Int) = open(Intent(app, MeasuringResultActivity::class.java).putExtra(MeasuringResultActivity.KEY_MEASUREMENT_ID, id))

    /**
     * `startSync` is a suspend call, so it runs in `runBlocking`; a false result fails the test
     * right here.
     */
    private fun sync() = assertTrue(runBlocking { koin<SyncRepository>().startSync() })

    /**
     * Counts the server's `created` array for this account, read with that user's device token
     * over a fixed time range.
     */
    private fun measurementsOnServer(email: String) = JsonParser.parseString(
        http("GET", server.baseUrl() + "measurements?from=0&to=4102444800", token = deviceToken(email)).second
    ).asJsonObject.getAsJsonArray("created").size()

    /**
     * Collects texts depth-first: a TextView (Buttons included) gives its text, a ViewGroup gives
     * its children's, and any other view gives nothing; visibility is not checked.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList()

    @Test
    fun segmentsAndBodyBalanceOpenFromTheResult() {
        val result = open(savedMeasurement("sara@example.org"))
        val items = result.findViewById<ViewGroup>(R.id.segmentalContainer).children.toList()
        // The assertion is on the joined list, so each of the three items must hold exactly one
        // text.
        assertEquals(listOf("Body fat", "Muscle mass", "Body balance"), items.flatMap { texts(it) })

        // The click only records a start intent; `nextStartedActivity` takes it and builds the
        // segment screen from it.
        items[0].performClick()
        val segments = Robolectric.buildActivity(SegmentActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        val list = segments.findViewById<RecyclerView>(R.id.segmentRecyclerView)
        // Five rows, one per body-part value of body fat.
        waitFor("the body parts") { list.childCount == 5 }
        // The message argument prints the collected texts when the check fails.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Trunk", "24 %", "Left arm", "18 %", "Right leg", "23 %")))

        // The third item is body balance; its intent is read the same way as the first one.
        items[2].performClick()
        val balance = Robolectric.buildActivity(BodyBalanceActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        // Both containers can show only because body fat and muscle mass were both saved with part
        // values.
        waitFor("both balances") {
            balance.findViewById<View>(R.id.bodyFatContainer).isShown && balance.findViewById<View>(R.id.muscleMassContainer).isShown
        }
    }

    @Test
    fun shareSendsTheResultAsText() {
        val result = open(savedMeasurement("tom@example.org"))
        // `clickMenuItem` runs the menu handler without any toolbar touch.
        shadowOf(result).clickMenuItem(R.id.action_share)

        // The started activity is a chooser, and the real send intent sits inside it under
        // `EXTRA_INTENT`.
        val send = shadowOf(result).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must carry the model name, the body fat and the weight, in the given form.
        assertTrue(text, text.startsWith("My") && text.contains("RD-545") && text.contains("21.4") && text.contains("72.35"))
    }

    @Test
    fun pdfIsSavedToThePickedFile() {
        val id = savedMeasurement("ugo@example.org")
        // The measurement is synced before the screen opens, as for deletion.
        sync()
        val result = open(id)
        result.findViewById<View>(R.id.exportAsPdfBtn).performClick()
        // The dialog fragment is added asynchronously, so the wait lasts until its view exists.
        waitFor("the export dialog") { result.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        result.supportFragmentManager.fragments.first { it is DialogFragment }.requireView().findViewById<View>(R.id.exportPdf).performClick()
        // The confirmation appears as a plain dialog, not as a fragment.
        assertTrue(AppRun.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Download the report of this measurement as a PDF?"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()

        // `peek` leaves the intent in the queue, and the next line removes it.
        waitFor("the file picker") { shadowOf(result).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(result).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        val file = folder.newFile("report.pdf")
        // Handing back a file Uri stands in for the user's pick; the screen then writes the PDF
        // there.
        shadowOf(result).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        waitFor("the saved PDF") { file.length() > 0 }
        // ISO-8859-1 maps each byte to one char, so binary parts of the PDF cannot break the text
        // checks.
        val pdf = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("body_fat: 21.4") && pdf.trimEnd().endsWith("%%EOF"))

        // a file that cannot be written is reported
        ShadowToast.reset()
        // The folder `gone` does not exist, so the write fails; the reset before it keeps an
        // earlier toast from passing the wait.
        shadowOf(result).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(folder.root, "gone/report.pdf"))))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.unknown_error) }
    }

    @Test
    fun deletionReachesTheBackendAfterSync() {
        // The first sync puts the measurement on the server, so the count of 1 proves the later
        // drop to 0 came from the deletion.
        val id = savedMeasurement("vera@example.org")
        sync()
        assertEquals(1, measurementsOnServer("vera@example.org"))

        val result = open(id)
        // The delete action asks for confirmation, and the screen closes only after `tv_yes`.
        shadowOf(result).clickMenuItem(R.id.action_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        waitFor("the result to close") { result.isFinishing }
        // The deletion reaches the server only with this second sync.
        sync()

        assertEquals(0, measurementsOnServer("vera@example.org"))
    }

    @Test
    fun aTappedResultRowOpensItsResult() {
        val id = savedMeasurement("walt@example.org")
        // The main screen loads the list of the user signed in by `savedMeasurement`.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Depth-first search that returns the first view passing `test`, or null.
        fun find(view: View, test: (View) -> Boolean): View? =
            if (test(view)) view else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, test) }
        // The tabs Trends, Measure and Measurements; the last one lists the results.
        waitFor("the measurement tabs") { find(main.window.decorView) { it is TabLayout && it.tabCount == 3 } != null }
        (find(main.window.decorView) { it is TabLayout && it.tabCount == 3 } as TabLayout).getTabAt(2)!!.select()
        // List rows come in asynchronously after the tab is selected.
        waitFor("a results row") { find(main.window.decorView) { it is MeasurementResultView } != null }
        find(main.window.decorView) { it is MeasurementResultView }!!.performClick()

        // Takes the intent the row click started, then opens the result screen with it unchanged.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(id, started.getIntExtra(MeasuringResultActivity.KEY_MEASUREMENT_ID, 0))
        // The weight row shows the saved 72.35 together with its unit.
        assertTrue(texts(open(started).findViewById(R.id.fullBodyContainer)).contains("72.35 kg"))
    }
}
