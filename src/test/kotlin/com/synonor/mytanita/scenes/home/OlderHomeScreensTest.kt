/*
 * Robolectric tests of the older home screen, its four tabs and the screens they open. Before each
 * test, `threeMeasurements` stores the profile Anna with three measurements a day apart, each
 * holding a weight and a body-fat entry. Most tests open `HomeActivity` on a tab through `home`
 * and work its views. Others build a presenter directly and attach a `Proxy` view that records
 * each call, which tests the presenter's output without any layout. `views` keeps those proxies
 * reachable, and `measurements` keeps the stored rows in insertion order for tests that need their
 * ids.
 */
package com.synonor.mytanita.scenes.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.synonor.mytanita.AppTest
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.helpers.ActivityHelper
import com.synonor.mytanita.common.helpers.AppContainer
import com.synonor.mytanita.common.helpers.DialogHelper
import com.synonor.mytanita.common.helpers.ForgotPasswordForm
import com.synonor.mytanita.models.Measurement
import com.synonor.mytanita.models.MeasurementEntry
import com.synonor.mytanita.models.Target
import com.synonor.mytanita.models.UserProfile
import com.synonor.mytanita.scenes.home.dashboard.ChartPresenter
import com.synonor.mytanita.scenes.home.dashboard.ChartTabFragment
import com.synonor.mytanita.scenes.home.measurementlist.MeasurementListFragment
import com.synonor.mytanita.scenes.home.profile.ProfileDetailsFragment
import com.synonor.mytanita.scenes.home.dashboard.ChartTabPresenter
import com.synonor.mytanita.scenes.home.dashboard.ChartTabView
import com.synonor.mytanita.scenes.home.dashboard.ChartView
import com.synonor.mytanita.scenes.home.profile.ProfileDetailsPresenter
import com.synonor.mytanita.scenes.login.LoginActivity
import com.synonor.mytanita.scenes.measurementdetails.MeasurementDetailsActivity
import com.synonor.mytanita.scenes.targets.TargetsActivity
import com.synonor.mytanita.scenes.valuepicker.ValuePickerActivity
import com.synonor.mytanita.ui.AppRun
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.fragments.more.MoreFragment
import com.synonor.mytanita.ui.fragments.more.apptour.AppTourActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/**
 * The older home screen, its tabs and the screens they open, tried as a new user with three
 * measurements of the current profile in the older database.
 */
class OlderHomeScreensTest : AppTest() {

    /**
     * A getter, so every use fetches the current lifecycle object from `AppContainer`.
     */
    private val data get() = AppContainer.getActivityLifecycle()
    private lateinit var anna: UserProfile
    /**
     * Holds the measurements in insertion order, so index 1 is the middle one, shown as
     * "Measurement 2".
     */
    private val measurements = mutableListOf<Measurement>()

    @Before
    fun threeMeasurements() {
        anna = UserProfile().apply { name = "Anna"; weight = 70.0; height = 170.0; profileOrder = 1; active = 1 }
        data.insert(anna)
        // The days 0, 1 and 2 give datetimes 1_700_000_000, 1_700_086_400 and 1_700_172_800, with
        // weight 72, 71, 70 and body fat 22, 21.5, 21.
        listOf(72.0 to 22.0, 71.0 to 21.5, 70.0 to 21.0).forEachIndexed { day, (weight, fat) ->
            val measurement = Measurement().apply { datetime = 1_700_000_000 + day * 86_400; userProfileId = anna.id }
            data.insert(measurement)
            listOf(StaticIndicator.WEIGHT to weight, StaticIndicator.BODY_FAT to fat).forEach { (indicator, value) ->
                data.insert(MeasurementEntry().apply { indicatorId = indicator.id; this.value = value; setMeasurement(measurement) })
            }
            measurements += measurement
        }
    }

    /** The recording views, held here: a Mosby presenter keeps its view only weakly, as a screen's is held by the screen. */
    private val views = mutableListOf<Any>()

    /** A view of the interface that records each call's method name and arguments. */
    private inline fun <reified V : Any> recording(calls: MutableList<Pair<String, List<Any?>>>): V =
        (Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList()); null
        } as V).also { views += it }

    /** The home screen as the app opens it, on the tab the user picks. */
    private fun home(tab: Int): HomeActivity {
        // Each call builds a new activity, so repeated calls return different screens that share
        // only what the app stores.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        AppRun.settle(500)
        return home
    }

    @Test
    fun homeShowsItsTabs() {
        val home = home(2)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        val pager = home.findViewById<ViewPager>(R.id.mainPager)
        assertEquals(4, tabs.tabCount)
        assertEquals(listOf(ChartTabFragment::class, MeasurementListFragment::class, ProfileDetailsFragment::class, MoreFragment::class),
            (0 until 4).map { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it)::class })
        assertEquals(2, pager.currentItem)
        assertEquals(app.getString(R.string.tab_profile_title), home.supportActionBar!!.title.toString())
        // the next start opens on the tab the user left
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(2, again.findViewById<ViewPager>(R.id.mainPager).currentItem)

        // the app tour on the first start only, once it ended by its skip button
        val tour = shadowOf(home).nextStartedActivityForResult
        assertEquals(AppTourActivity::class.java.name, tour.intent.component!!.className)
        val tourScreen = Robolectric.buildActivity(AppTourActivity::class.java, tour.intent).setup().get()
        tourScreen.findViewById<View>(R.id.skipBtn).performClick()
        shadowOf(home).receiveResult(tour.intent, shadowOf(tourScreen).resultCode, shadowOf(tourScreen).resultIntent)
        shadowOf(home).clearNextStartedActivities()
        assertNull(shadowOf(home(0)).nextStartedActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dashboardTabChartsTheChosenIndicatorsValues() {
        val home = home(0)
        val dots = home.findViewById<android.widget.LinearLayout>(R.id.llCircleIndicatorContainer)
        // The dashboard shows one dot per charted indicator, so weight and body fat give two dots;
        // the second dot selects the body-fat page.
        assertEquals(2, dots.childCount)
        dots.getChildAt(1).performClick()
        AppRun.settle(500)
        // `instantiateItem` returns the fragment the adapter already holds for the current
        // position, so the view checked is the one on screen.
        val page = home.findViewById<ViewPager>(R.id.vpMainPager).let { pager ->
            (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as androidx.fragment.app.Fragment
        }.requireView()
        assertEquals(StaticIndicator.BODY_FAT.getName(app), page.findViewById<TextView>(R.id.tab_dashboard_indicator_name).text.toString())
        val chart = page.findViewById<LineChart>(R.id.chart)
        val values = chart.data.getDataSetByIndex(0) as com.github.mikephil.charting.data.LineDataSet
        // The chart holds the body-fat values oldest first.
        assertEquals(listOf(22.0f, 21.5f, 21.0f), values.entries.map { it.y })
        // the values are drawn as bullets
        val drawn = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        chart.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 320, 240)
        chart.draw(Canvas(drawn))
        val bullet = BitmapFactory.decodeResource(app.resources, R.drawable.bullet_active).let { it.getPixel(it.width / 2, it.height / 2) }
        // The chart is drawn at 320 × 240 into a bitmap, and some pixel must equal the centre
        // pixel of `bullet_active`; only native graphics produce real pixels here.
        assertTrue((0 until 240).any { y -> (0 until 320).any { x -> drawn.getPixel(x, y) == bullet } })
    }

    @Test
    fun measurementListShowsTheProfilesMeasurementsAndDeletesOne() {
        val home = home(1)
        val list = home.findViewById<RecyclerView>(R.id.rvMeasurementList)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(AppRun.visibleTexts(list).containsAll(listOf("Measurement 3", "Measurement 2", "Measurement 1")))
        // Row 1 is the middle measurement; after the delete the numbers left are 3 and 1, so
        // numbers are not reassigned.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        AppRun.settle(300)
        // The delete item of the list's popup menu, then "Yes".
        val windows = android.view.WindowManagerGlobal.getInstance()
        // Collects every `ListView` under a view; the popup menu lives in its own window, so every
        // window root is searched and the last list found is taken as the menu.
        fun lists(view: android.view.View): List<ListView> = if (view is ListView) listOf(view)
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList()
        val menu = windows.viewRootNames.flatMap { lists(windows.getRootView(it)) }.last()
        // Item 0 of the popup is the delete item, and the dialog that follows asks for
        // confirmation.
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        AppRun.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle(300)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf(3, 1), data.measurementManager.loadMeasurements(false, anna.id).map { it.number })

        // a recreated screen's refresh reaches the pages restored with it
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppRun.settle(500)
        controller.recreate()
        AppRun.settle(500)
        // The fourth measurement is inserted after the recreate. The restored list reaches 3 rows
        // only if `refreshAll` reaches the pages restored with the screen: 2 left after the delete
        // plus this one.
        data.insert(Measurement().apply { datetime = 1_700_400_000; userProfileId = anna.id })
        controller.get().refreshAll()
        AppRun.settle(300)
        assertEquals(3, controller.get().findViewById<RecyclerView>(R.id.rvMeasurementList).adapter!!.itemCount)
    }

    @Test
    fun profileTabShowsTheProfileAndEachSpinnerChoice() {
        val home = home(2)
        assertEquals("Anna", home.findViewById<TextView>(R.id.tvProfileName).text.toString())
        // The height is checked with `startsWith` only, so any decimals or unit after "170" are
        // accepted.
        assertTrue(home.findViewById<TextView>(R.id.tvProfileHeight).text.toString().startsWith("170"))

        val spinners = listOf(R.id.spinnerProfileSex, R.id.spinnerActivityLevel, R.id.spinnerWeightUnit, R.id.spinnerLengthUnit)
        fun stored() = data.userManager.currentProfile.let { listOf(it.sex, it.activityLevel, it.weightUnit, it.lengthUnit) }
        fun shown() = home(2).let { again -> spinners.map { again.findViewById<Spinner>(it).selectedItem.toString() } }
        // Two rounds of spinner positions. For sex and activity the stored value equals the
        // position, for example 4 → 4; for the units, position 2 stores "lb" and "in" and position
        // 1 stores "kg" and "cm".
        for ((positions, values) in listOf(listOf(2, 4, 2, 2) to listOf(2, 4, "lb", "in"), listOf(1, 1, 1, 1) to listOf(1, 1, "kg", "cm"))) {
            spinners.zip(positions).forEach { (id, position) -> home.findViewById<Spinner>(id).setSelection(position); AppRun.settle(300) }
            assertEquals(values, stored())
        }
        // `shown` reopens the home screen, so the labels come from the stored profile: sex 1 reads
        // "Male" and activity 1 reads "Low".
        assertEquals(listOf("Male", "Low", "kg", "cm"), shown())
    }

    @Test
    fun logoutEndsTheSignInsSessionAndACancelledWarningAsksAgain() {
        registerActivated("older-logout@example.org")
        signIn("older-logout@example.org")
        // The signed-in user is saved with its password, so logging out has a session to end.
        ActivityHelper(app).saveSignedInUser(PASSWORD)
        val home = home(2)
        // Logout asks twice: the first dialog is confirmed here, and the second must be the
        // unsynced-data warning.
        fun logoutWarning(): AlertDialog {
            home.findViewById<View>(R.id.llLogout).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppRun.settle(300)
            return (ShadowDialog.getLatestDialog() as AlertDialog).also {
                assertEquals(app.getString(R.string.unsynced_data_logout_warning), it.findViewById<TextView>(android.R.id.message)!!.text.toString())
            }
        }
        // Cancelling the warning leaves the user signed in, and the next logout asks again;
        // confirming it ends the session.
        logoutWarning().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        logoutWarning().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle(300)
        // The home screen may have launched several activities, so every started intent is scanned
        // for the login screen.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component!!.className == LoginActivity::class.java.name })
        assertFalse(koin<UserRepository>().isUserLoggedIn())

        // the sign-in waits for credentials
        shadowOf(home).clearNextStartedActivities()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRun.settle(2_000)
        // With no stored session, even two seconds after opening, the login screen goes nowhere on
        // its own.
        assertNull(shadowOf(login).nextStartedActivity)
    }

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
        // Only the indicator is given; both other parameters are null.
        chart.setParameters(StaticIndicator.BODY_FAT, null, null)
        chart.loadChartData()
        @Suppress("UNCHECKED_CAST")
        val points = calls.first { it.first == "showChartData" }.second[0] as List<com.github.mikephil.charting.data.Entry>
        assertEquals(listOf(22.0f, 21.5f, 21.0f), points.map { it.y })
        chart.loadValues()
        // The first two arguments of `showValues` are the latest value, 21.0, and its change from
        // the one before: 21.0 − 21.5 = −0.5.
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
        // The middle measurement has two entries, weight and body fat.
        assertEquals(2, details.findViewById<RecyclerView>(R.id.rvEntries).adapter!!.itemCount)

        details.findViewById<Button>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The delete finishes on posted work, so the main looper is run until idle before checking
        // the result and the row.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MeasurementDetailsActivity.RESULT_DELETED, shadowOf(details).resultCode)
        assertNull(data.findById(Measurement::class.java, measurements[1].id.toLong()))
        // The other two measurements keep their numbers, 3 and 1.
        assertEquals(listOf(3, 1), data.measurementManager.loadMeasurements(false, anna.id).map { it.number })
    }

    @Test
    fun profileNameIsSavedAndAnEmptyNameGivesItsMessage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A plain activity with the app theme only hosts the dialog; the presenter below is used
        // without any screen.
        activity.setTheme(R.style.AppTheme)
        val presenter = ProfileDetailsPresenter(data)
        presenter.profile
        val entered = mutableListOf<String>()
        DialogHelper.showTextInput(activity, "Name", "Anna", ForgotPasswordForm(null)) { entered += it }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(android.R.id.edit)!!
        input.setText("  ")
        // Blank input counts as empty: the field gets the required-field error and the callback is
        // not called, so `entered` stays empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.edittext_field_is_required), input.error.toString())

        input.setText("Anna Maria")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Exactly one name was handed back, and saving it must clear `syncedToServer` so the
        // change gets synced.
        presenter.onNameEntered(entered.single())
        assertEquals("Anna Maria", data.userManager.currentProfile.name)
        assertEquals(0, data.userManager.currentProfile.syncedToServer)
    }

    @Test
    fun targetsListASetTargetAndTakeANewOne() {
        data.insert(Target().apply { indicatorId = StaticIndicator.WEIGHT.id; value = 68.0; userProfileId = anna.id })
        val targets = Robolectric.buildActivity(TargetsActivity::class.java).setup().get()
        // The weight target inserted just before is listed as the only row.
        assertEquals(1, targets.findViewById<RecyclerView>(R.id.rvTargets).adapter!!.itemCount)

        val indicators = StaticIndicator.getTargetableIndicators()
        // The spinner lists `getTargetableIndicators` in order, so the index of body fat in that
        // list selects it.
        targets.findViewById<android.widget.Spinner>(R.id.spinnerIndicator).setSelection(indicators.indexOf(StaticIndicator.BODY_FAT))
        targets.findViewById<EditText>(R.id.etTargetValue).setText("19.5")
        targets.findViewById<Button>(R.id.btnAddTarget).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(targets).resultCode)
        assertEquals(2, targets.findViewById<RecyclerView>(R.id.rvTargets).adapter!!.itemCount)
        val saved = data.findAll(Target::class.java, "indicator_id = ?", StaticIndicator.BODY_FAT.id.toString()).single()
        // The new body-fat target is stored with value 19.5 and `targetLower` 1.
        assertEquals(19.5 to 1, saved.value to saved.targetLower)
    }
}
