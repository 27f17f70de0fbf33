package com.synonor.mytanita.scenes.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.helpers.AppContainer
import com.synonor.mytanita.common.helpers.DialogHelper
import com.synonor.mytanita.common.helpers.ForgotPasswordForm
import com.synonor.mytanita.models.Measurement
import com.synonor.mytanita.models.MeasurementEntry
import com.synonor.mytanita.models.Target
import com.synonor.mytanita.models.UserProfile
import com.synonor.mytanita.scenes.home.dashboard.ChartPresenter
import com.synonor.mytanita.scenes.home.dashboard.ChartTabPresenter
import com.synonor.mytanita.scenes.home.dashboard.ChartTabView
import com.synonor.mytanita.scenes.home.dashboard.ChartView
import com.synonor.mytanita.scenes.home.profile.ProfileDetailsPresenter
import com.synonor.mytanita.scenes.measurementdetails.MeasurementDetailsActivity
import com.synonor.mytanita.scenes.targets.TargetsActivity
import com.synonor.mytanita.scenes.valuepicker.ValuePickerActivity
import com.tumblr.remember.Remember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/**
 * The older home screens that stand alone, tried as a new user with three measurements of the
 * current profile in the older database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlderHomeScreensTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val data get() = AppContainer.getActivityLifecycle()
    private lateinit var anna: UserProfile
    private val measurements = mutableListOf<Measurement>()

    @Before
    fun threeMeasurements() {
        startKoin { androidContext(app) }
        Remember.init(app, "older-home-test")
        anna = UserProfile().apply { name = "Anna"; weight = 70.0; height = 170.0; profileOrder = 1; active = 1 }
        data.insert(anna)
        listOf(72.0 to 22.0, 71.0 to 21.5, 70.0 to 21.0).forEachIndexed { day, (weight, fat) ->
            val measurement = Measurement().apply { datetime = 1_700_000_000 + day * 86_400; number = day + 1; userProfileId = anna.id }
            data.insert(measurement)
            listOf(StaticIndicator.WEIGHT to weight, StaticIndicator.BODY_FAT to fat).forEach { (indicator, value) ->
                data.insert(MeasurementEntry().apply { indicatorId = indicator.id; this.value = value; setMeasurement(measurement) })
            }
            measurements += measurement
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** The recording views, held here: a Mosby presenter keeps its view only weakly, as a screen's is held by the screen. */
    private val views = mutableListOf<Any>()

    /** A view of the interface that records each call's method name and arguments. */
    private inline fun <reified V : Any> recording(calls: MutableList<Pair<String, List<Any?>>>): V =
        (Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList()); null
        } as V).also { views += it }

    @Test
    fun dashboardChartsTheIndicatorsValuesAndThePickerChoosesAnother() {
        val tabCalls = mutableListOf<Pair<String, List<Any?>>>()
        val tab = ChartTabPresenter(AppContainer.getInstance())
        tab.attachView(recording<ChartTabView>(tabCalls))
        tab.loadData()
        assertEquals(listOf(StaticIndicator.WEIGHT, StaticIndicator.BODY_FAT),
            tabCalls.first { it.first == "showChart" }.second[2])

        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val chart = ChartPresenter(AppContainer.getInstance())
        chart.attachView(recording<ChartView>(calls))
        chart.setParameters(StaticIndicator.BODY_FAT, null, null)
        chart.loadChartData()
        @Suppress("UNCHECKED_CAST")
        val points = calls.first { it.first == "showChartData" }.second[0] as List<com.github.mikephil.charting.data.Entry>
        assertEquals(listOf(22.0f, 21.5f, 21.0f), points.map { it.y })
        chart.loadValues()
        assertEquals(listOf<Any?>(21.0f, -0.5f), calls.last { it.first == "showValues" }.second.take(2))

        // The picker lists the values, marks the current one and gives back the one tapped.
        val picker = Robolectric.buildActivity(ValuePickerActivity::class.java,
            ValuePickerActivity.newIntent(app, "Period", arrayOf("Daily", "Weekly", "Monthly"), 0)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvValues)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(2, shadowOf(picker).resultIntent.getIntExtra("selectedValue", -1))
    }

    @Test
    fun detailsShowTheEntriesAndDeleteTheMeasurement() {
        val intent = Intent(app, MeasurementDetailsActivity::class.java).putExtra("measurementId", measurements[1].id)
        val details = Robolectric.buildActivity(MeasurementDetailsActivity::class.java, intent).setup().get()
        assertEquals("Measurement 2", details.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, details.findViewById<RecyclerView>(R.id.rvEntries).adapter!!.itemCount)

        details.findViewById<Button>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MeasurementDetailsActivity.RESULT_DELETED, shadowOf(details).resultCode)
        assertNull(data.findById(Measurement::class.java, measurements[1].id.toLong()))
        assertEquals(listOf(3, 1), data.measurementManager.loadMeasurements(false, anna.id).map { it.number })
    }

    @Test
    fun profileNameIsSavedAndAnEmptyNameGivesItsMessage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val presenter = ProfileDetailsPresenter(data)
        presenter.profile
        val entered = mutableListOf<String>()
        DialogHelper.showTextInput(activity, "Name", "Anna", ForgotPasswordForm(null)) { entered += it }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(android.R.id.edit)!!
        input.setText("  ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.edittext_field_is_required), input.error.toString())

        input.setText("Anna Maria")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        presenter.onNameEntered(entered.single())
        assertEquals("Anna Maria", data.userManager.currentProfile.name)
        assertEquals(0, data.userManager.currentProfile.syncedToServer)
    }

    @Test
    fun targetsListASetTargetAndTakeANewOne() {
        data.insert(Target().apply { indicatorId = StaticIndicator.WEIGHT.id; value = 68.0; userProfileId = anna.id })
        val targets = Robolectric.buildActivity(TargetsActivity::class.java).setup().get()
        assertEquals(1, targets.findViewById<RecyclerView>(R.id.rvTargets).adapter!!.itemCount)

        val indicators = StaticIndicator.getTargetableIndicators()
        targets.findViewById<android.widget.Spinner>(R.id.spinnerIndicator).setSelection(indicators.indexOf(StaticIndicator.BODY_FAT))
        targets.findViewById<EditText>(R.id.etTargetValue).setText("19.5")
        targets.findViewById<Button>(R.id.btnAddTarget).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(targets).resultCode)
        assertEquals(2, targets.findViewById<RecyclerView>(R.id.rvTargets).adapter!!.itemCount)
        val saved = data.findAll(Target::class.java, "indicator_id = ?", StaticIndicator.BODY_FAT.id.toString()).single()
        assertEquals(19.5 to 1, saved.value to saved.targetLower)
    }
}
