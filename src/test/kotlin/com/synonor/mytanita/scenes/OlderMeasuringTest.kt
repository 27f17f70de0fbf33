/*
 * Robolectric tests of the older measuring flow over the older database reached through `data`.
 * Each test first inserts a profile, measurements, entries or devices, and then opens the screen,
 * because the screens read their rows during setup. `open` builds an activity from an intent and
 * waits for it to settle, and `started` takes the next intent that an activity launched. The tests
 * follow each launched intent by building the next activity from that same intent. They check the
 * visible texts, the launched intents and the rows that are stored in the end.
 */
package com.synonor.mytanita.scenes

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.synonor.mytanita.AppTest
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.helpers.AppContainer
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.models.Device
import com.synonor.mytanita.models.Measurement
import com.synonor.mytanita.models.MeasurementEntry
import com.synonor.mytanita.models.MeasurementEntryBodyPart
import com.synonor.mytanita.models.UserProfile
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.scenes.bodypartdetails.BodyPartDetailsActivity
import com.synonor.mytanita.scenes.deviceselect.DeviceSelectActivity
import com.synonor.mytanita.scenes.home.more.items.devices.DevicesActivity
import com.synonor.mytanita.scenes.measurementfinish.MeasurementFinishActivity
import com.synonor.mytanita.scenes.measurementresult.MeasurementResultActivity
import com.synonor.mytanita.scenes.measurementresult.fragments.AlternateResultFragment
import com.synonor.mytanita.scenes.newmeasurement.NewMeasurementActivity
import com.synonor.mytanita.scenes.newmeasurement.manual.ManualMeasurementFragment
import com.synonor.mytanita.ui.AppRun
import com.synonor.mytanita.ui.activities.AVAILABLE_DEVICE_ID
import com.synonor.mytanita.ui.activities.DevicePairingActivity
import com.synonor.stub.scale.FakeScale
import com.synonor.stub.scale.FakeScaleBluetooth
import com.synonor.stub.scale.MeasurementInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The older version's measuring and result screens, started by intent as Android starts them,
 * over the older database "mytanita".
 */
class OlderMeasuringTest : AppTest() {

    /**
     * A getter rather than a stored value, so every use asks `AppContainer` for the lifecycle
     * object anew.
     */
    private val data get() = AppContainer.getActivityLifecycle()

    private fun settle(ms: Long = 500) = AppRun.settle(ms)

    private fun texts(activity: Activity) = AppRun.visibleTexts(activity.window.decorView)

    /**
     * Inserts the profile before returning it, so callers can use the id the insert leaves on it.
     */
    private fun me(): UserProfile = UserProfile().apply {
        name = "Anna"; weight = 70.0; height = 168.0; sex = 2; birthday = 631152000; active = 1; profileOrder = 1
        weightUnit = "kg"; lengthUnit = "cm"
    }.also { data.insert(it) }

    /**
     * The entry is inserted before its body-part rows, because each row takes `e.id` as its
     * `measurementEntryId`; an empty map inserts the entry alone.
     */
    private fun entry(measurement: Measurement, indicator: StaticIndicator, value: Double, parts: Map<StaticBodyPart, Double>) =
        MeasurementEntry().apply { measurementId = measurement.id; indicatorId = indicator.id; this.value = value }.also { e ->
            data.insert(e)
            parts.forEach { (part, v) ->
                data.insert(MeasurementEntryBodyPart().apply { measurementEntryId = e.id; bodypartId = part.id; this.value = v })
            }
        }

    /**
     * `setClass` points the intent at `T`, so callers only add extras. `setup` takes the activity
     * through create, start and resume, and the 500 ms settle lets posted work finish before any
     * assertions.
     */
    private inline fun <reified T : Activity> open(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get().also { settle() }

    /**
     * Robolectric hands out each started intent once: every call returns the next one not yet
     * taken, or null when none is left.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Under native graphics, as on a phone: the result pages decode their ring image, the finish screen its frames. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun resultShowsValuesSwitchesViewsOpensABodyPartSharesAndFinishesToHome() {
        // One measurement with two indicators, each with a left-arm and a right-arm part value;
        // `fat` is kept so its id can pick the body-fat page below.
        val profile = me()
        val measurement = Measurement().apply { datetime = 1_700_000_000; userProfileId = profile.id; availableDeviceId = StaticDevice.RD_545.id }
        data.insert(measurement)
        entry(measurement, StaticIndicator.WEIGHT, 72.4, mapOf(StaticBodyPart.LEFT_ARM to 3.5, StaticBodyPart.RIGHT_ARM to 3.6))
        val fat = entry(measurement, StaticIndicator.BODY_FAT, 21.5, mapOf(StaticBodyPart.LEFT_ARM to 19.0, StaticBodyPart.RIGHT_ARM to 20.0))

        val result = open<MeasurementResultActivity>(Intent().putExtra("measurementId", measurement.id))
        val pager = result.findViewById<ViewPager>(R.id.mainPager)
        // The pager has one page per entry, so two entries give two pages.
        assertEquals(2, pager.adapter!!.count)
        assertTrue(texts(result).toString(), texts(result).containsAll(listOf("Weight", "72.4")))
        pager.currentItem = 1
        settle()
        // Part values of 19.0 and 20.0 are expected on screen as "19" and "20".
        assertTrue(texts(result).toString(), texts(result).containsAll(listOf("Body fat", "21.5", "19", "20")))

        // the list view and back
        result.findViewById<View>(R.id.results_measurement_list_view_icon).performClick()
        settle()
        // The first click on the icon puts an `AlternateResultFragment` in `resultContent`, with
        // one row per entry; the second click removes it again.
        val list = (result as FragmentActivity).supportFragmentManager.findFragmentById(R.id.resultContent) as AlternateResultFragment
        assertEquals(2, list.requireView().findViewById<RecyclerView>(R.id.rvMeasurementList).adapter!!.itemCount)
        result.findViewById<View>(R.id.results_measurement_list_view_icon).performClick()
        settle()
        assertNull(result.supportFragmentManager.findFragmentById(R.id.resultContent))

        // a body part of the body-fat page
        val page = (result.supportFragmentManager.fragments.first { it.view?.findViewById<View>(hexagon("left_arm")) != null && it.arguments?.getInt("id") == fat.id })
        page.requireView().findViewById<View>(hexagon("left_arm")).performClick()
        val details = started(result)
        assertEquals(BodyPartDetailsActivity::class.java.name, details.component!!.className)
        // The details screen is built from the launched intent itself, so it gets exactly the
        // extras the result screen sent.
        val detailsScreen = Robolectric.buildActivity(BodyPartDetailsActivity::class.java, details).setup().get().also { settle() }
        assertTrue(texts(detailsScreen).toString(), texts(detailsScreen).containsAll(listOf("21.5", "19", "20")))

        // sharing hands on the values as text
        result.findViewById<View>(R.id.ivShareFB).performClick()
        // The started intent holds the share intent under `EXTRA_INTENT`, as a chooser does, and
        // the values travel as lines such as "Weight: 72.4".
        val share = started(result).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Weight: 72.4") && text.contains("Body fat: 21.5"))

        settle(1_000)
        result.findViewById<View>(R.id.results_measurement_finish).performClick()
        val finish = started(result)
        assertEquals(MeasurementFinishActivity::class.java.name, finish.component!!.className)
        // Moving on to the finish screen also closes the result screen.
        assertTrue(result.isFinishing)
        val finishScreen = Robolectric.buildActivity(MeasurementFinishActivity::class.java, finish).setup().get()
        // Ten seconds of settling let the frame animation run to its end and the finish screen go
        // on to the home screen.
        settle(10_000)
        assertEquals(com.synonor.mytanita.scenes.home.HomeActivity::class.java.name, started(finishScreen).component!!.className)
        // every frame was shown: the last one stays, and the images other screens show are not recycled with the frames
        val lastFrame = (finishScreen.findViewById<ImageView>(R.id.ivCheck).drawable as BitmapDrawable).bitmap
        // `sameAs` compares pixels, so the frame left in `ivCheck` must match `finish_animation_2`
        // decoded fresh.
        assertTrue(BitmapFactory.decodeResource(app.resources, R.drawable.finish_animation_2).sameAs(lastFrame))
        assertFalse((finishScreen.getDrawable(R.drawable.ic_profile_polygon) as BitmapDrawable).bitmap.isRecycled)
        // nor are the frames a second finish screen gets from the resources
        assertFalse((finishScreen.getDrawable(R.drawable.finish_animation_0) as BitmapDrawable).bitmap.isRecycled)
    }

    @Test
    fun judgementPageShowsTheScaleAndEachBodyPartsJudgement() {
        val profile = me()
        val measurement = Measurement().apply { datetime = 1_700_000_000; userProfileId = profile.id; availableDeviceId = StaticDevice.RD_545.id }
        data.insert(measurement)
        // The entry gets no parts through `entry`; its parts are inserted directly so each row can
        // carry a judgement, for example left arm 2.9 with judgement 2 and right leg 9.1 with
        // judgement 3.
        val muscle = entry(measurement, StaticIndicator.MUSCLE_MASS, 54.2, emptyMap())
        mapOf(StaticBodyPart.LEFT_ARM to (2.9 to 2), StaticBodyPart.RIGHT_LEG to (9.1 to 3)).forEach { (part, valueAndJudgement) ->
            data.insert(MeasurementEntryBodyPart().apply {
                measurementEntryId = muscle.id; bodypartId = part.id; value = valueAndJudgement.first; judgement = valueAndJudgement.second
            })
        }

        // a tap on the page of an indicator without recommended ranges
        val result = open<MeasurementResultActivity>(Intent().putExtra("measurementId", measurement.id))
        // A tap on the page root, not on a hexagon, opens the judgement view.
        result.supportFragmentManager.fragments.first { it.view?.findViewById<View>(hexagon("left_arm")) != null }.requireView().performClick()
        settle()
        val shown = texts(result)
        assertTrue(shown.toString(), shown.containsAll(listOf("Muscle mass Judgement", "1", "2", "3", "Left arm", "2.9", "kg", "Right leg", "9.1")))
        // Only parts that have a row are listed, so no trunk row appears.
        assertTrue(shown.toString(), "Trunk" !in shown)
        // judgement 2 of 3 fills six of the nine bricks
        fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
        val leftArm = result.findViewById<View>(id("judgement_left_arm"))
        // Bricks are numbered up to nine, and judgement 2 of 3 fills 2/3 × 9 = 6 of them: brick 6
        // is shown and brick 7 is not.
        assertEquals(listOf(true, false), listOf(6, 7).map { leftArm.findViewById<View>(id("judgement_brick$it")).isShown })
    }

    /**
     * Resolves the hexagon's view id by name at run time; an unknown name gives 0, and
     * `findViewById(0)` then finds nothing.
     */
    private fun hexagon(part: String) = app.resources.getIdentifier("hexagon_$part", "id", app.packageName)

    @Test
    fun deviceSelectListsTheScalesAndOpensANewMeasurementForTheChosenOne() {
        val select = open<DeviceSelectActivity>()
        val rows = select.findViewById<LinearLayout>(R.id.llDeviceContainer)
        // The container also holds children that are not device rows; only the rows tagged with an
        // Int stand for devices, and their tags must follow the supported list in order.
        val devices = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.tag is Int }
        assertEquals(StaticDevice.getSupportedDevicesAsList().map { it.id }, devices.map { it.tag })
        assertTrue(texts(select).toString(), texts(select).containsAll(listOf("RD-545", "RD-953", "BC-401")))

        devices[1].performClick()
        val intent = started(select)
        assertEquals(NewMeasurementActivity::class.java.name, intent.component!!.className)
        // The tag order checked above makes row 1 the RD-953, whose id is passed on as
        // "availableDeviceId".
        assertEquals(StaticDevice.RD_953.id, intent.getIntExtra("availableDeviceId", 0))
    }

    private fun newMeasurement(device: StaticDevice): NewMeasurementActivity =
        open(Intent().putExtra("availableDeviceId", device.id))

    /**
     * Opens the picker dialog of one manual row and taps the option at the given position of its
     * list.
     */
    private fun pick(activity: NewMeasurementActivity, row: Int, option: Int) {
        val manual = activity.supportFragmentManager.fragments.filterIsInstance<ManualMeasurementFragment>().single()
        val list = manual.requireView().findViewById<RecyclerView>(R.id.rvMeasurementList)
        // Rows only get view holders once the list is measured and laid out, and the tall 5000 px
        // area makes sure the chosen row is laid out; otherwise `findViewHolderForAdapterPosition`
        // returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        settle()
        val list2 = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        list2.performItemClick(null, option, list2.adapter.getItemId(option))
        settle()
    }

    @Test
    fun manualPageSavesMeasurementsIntoTheOlderDatabaseAndRefusesEmptyOrOutOfRange() {
        me()
        val activity = newMeasurement(StaticDevice.RD_545)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        val manual = activity.supportFragmentManager.fragments.filterIsInstance<ManualMeasurementFragment>().single()
        val save = manual.requireView().findViewById<View>(R.id.btnAction)

        // Saving with every field empty only shows a message and stores nothing.
        save.performClick()
        settle()
        assertTrue(texts(activity).toString(), texts(activity).contains("Please fill in at least one field."))

        // body fat 22 % (options from 0) and BMI 24 (options from 15)
        pick(activity, 2, 22)
        pick(activity, 1, 9)
        // A value of 500 in the first target item makes the save fail with the generic error.
        // Setting it back to null lets the next save go through.
        manual.presenter.targetItems[0].value = 500.0
        settle(1_000)
        save.performClick()
        settle()
        assertTrue(texts(activity).toString(), texts(activity).contains("Something went wrong. Please try again."))
        manual.presenter.targetItems[0].value = null

        settle(1_000)
        save.performClick()
        settle()
        assertEquals(MeasurementFinishActivity::class.java.name, started(activity).component!!.className)

        // A second save with body fat alone (option 25, so 25) gives the profile two measurements.
        val second = newMeasurement(StaticDevice.RD_545)
        second.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        pick(second, 2, 25)
        second.supportFragmentManager.fragments.filterIsInstance<ManualMeasurementFragment>().single()
            .requireView().findViewById<View>(R.id.btnAction).performClick()
        settle()

        val mine = data.userManager.currentProfile
        val saved = data.measurementManager.loadMeasurements(false, mine.id)
        assertEquals(2, saved.size)
        // Measurements load newest first and are numbered in the order they were saved, so the
        // list reads 2, 1.
        assertEquals(listOf(2, 1), saved.map { it.number })
        assertEquals(listOf(25.0), saved[0].measurementEntries.map { it.value })
        // The entries are compared as a set, so their order does not matter.
        assertEquals(setOf(22.0, 24.0), saved[1].measurementEntries.map { it.value }.toSet())

        val result = open<MeasurementResultActivity>(Intent().putExtra("measurementId", saved[1].id))
        assertTrue(texts(result).toString(), texts(result).containsAll(listOf("BMI", "24", "Body fat", "22")))
    }

    @Test
    fun helpPageShowsTheChosenScalesPages() {
        me()
        val activity = newMeasurement(StaticDevice.BC_401)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        settle()
        val help = activity.supportFragmentManager.fragments.single { it.view?.findViewById<View>(R.id.helpPager) != null }
        val pager = help.requireView().findViewById<ViewPager>(R.id.helpPager)
        assertEquals(3, help.requireView().findViewById<LinearLayout>(R.id.llCircleIndicatorContainer).childCount)
        assertTrue(texts(activity).toString(), texts(activity).contains("Step on the scale"))
        pager.currentItem = pager.currentItem + 1
        settle()
        assertTrue(texts(activity).toString(), texts(activity).contains("Enter your profile"))
    }

    @Test
    fun syncPageOpensTheMainPairingScreenWhichMeasuresWithTheScale() {
        // The nanosecond suffix gives each run an address that has not been registered yet.
        val email = "older-sync${System.nanoTime()}@example.org"
        registerActivated(email)
        signIn(email)
        // The fake scale answers with this measurement; its first value, 72.35, is the weight
        // checked at the end.
        val air = FakeScaleBluetooth.install(FakeScale("00:11:22:33:44:55", "RD-545").apply {
            setMeasurement(MeasurementInput(72.35, 21.4, 55.2, 54.15, 2.9, 7.5, 1680, 31))
        })
        // Location and Bluetooth scan and connect permissions are granted before pairing, so the
        // pairing screen can scan and connect.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

        me()
        val activity = newMeasurement(StaticDevice.RD_545)
        // A tap on the device image opens the pairing screen for the chosen scale under
        // `AVAILABLE_DEVICE_ID`.
        activity.findViewById<View>(R.id.ivDeviceImage).performClick()
        val pairing = started(activity)
        assertEquals(DevicePairingActivity::class.java.name, pairing.component!!.className)
        assertEquals(StaticDevice.RD_545.id, pairing.getIntExtra(AVAILABLE_DEVICE_ID, 0))

        val screen = Robolectric.buildActivity(DevicePairingActivity::class.java, pairing).setup().get()
        screen.findViewById<View>(R.id.pairBtn).performClick()
        val profileId = koin<UserRepository>().getActiveProfileId()
        // This result lands in the database from koin, not in the older one. `runUntil` drives the
        // fake radio until a measurement exists for the active profile, with 20_000 as its limit.
        air.runUntil({ koin<MySynonorDB>().measurementDao().getLastMeasurement(profileId) != null }, 20_000)
        val measured = koin<MySynonorDB>().measurementDao().getLastMeasurement(profileId)!!
        // Entry values are Floats in this database, so the weight is compared as 72.35f.
        assertEquals(72.35f, measured.measurementEntries!!.single { it.indicatorId == StaticIndicator.WEIGHT.id }.value)
    }

    @Test
    fun devicesListsTheOlderDatabasesDevicesAndDeletesOne() {
        // The screen is first opened before any device exists, so it shows the empty message.
        assertTrue(texts(open<DevicesActivity>()).contains("No devices paired yet."))
        data.insert(Device().apply { bluetoothAddress = "00:11:22:33:44:55"; uuid = "u-1"; availableDeviceId = StaticDevice.RD_545.id })
        data.insert(Device().apply { bluetoothAddress = "00:11:22:33:44:66"; uuid = "u-2"; availableDeviceId = StaticDevice.BC_401.id })

        val devices = open<DevicesActivity>()
        val list = devices.findViewById<RecyclerView>(R.id.rvDevices)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(devices).toString(), texts(devices).containsAll(listOf("RD-545", "BC-401")))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDeleteDevice).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Confirming the delete on row 0 removes the RD-545 from the list and from the database,
        // so only the BC-401 is left.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf(StaticDevice.BC_401.id), data.findAll(Device::class.java, null).map { it.availableDeviceId })
    }
}
