/*
 * Steps through screens a new user meets in Robolectric against the test server: FAQ search,
 * setting a target, multi-step registration, the add-profile form, feedback, refused sign-ins, and
 * the text of several screens. Most screens are built directly with `open`, while registration and
 * sign-in start from `AppRun.launch()`. Asynchronous results are awaited with `settle`, which
 * fails with a named message after 20 000. Tests that need server data call
 * `signedInWithAMeasurement`, which posts a measurement under the account's device token and then
 * signs in. Toast texts are the main signal for refusals.
 */
package com.synonor.mytanita.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.synonor.mytanita.AppTest
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.model.domain.ReachedTarget
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.repository.TargetRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.activities.AddProfileActivity
import com.synonor.mytanita.ui.activities.AuthActivity
import com.synonor.mytanita.ui.activities.ENTRY_ABBRV
import com.synonor.mytanita.ui.activities.ENTRY_ID
import com.synonor.mytanita.ui.activities.FullScreenTrendsActivity
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.ui.activities.ReachedTargetsActivity
import com.synonor.mytanita.ui.activities.SegmentActivity
import com.synonor.mytanita.ui.dialogs.LoadingDialog
import com.synonor.mytanita.ui.dialogs.SetNewTargetBottomSheetDialog
import com.synonor.mytanita.ui.fragments.auth.LoginFragment
import com.synonor.mytanita.ui.fragments.auth.RegistrationFragment
import com.synonor.mytanita.ui.fragments.more.FeedbackActivity
import com.synonor.mytanita.ui.fragments.more.apptour.AppTourActivity
import com.synonor.mytanita.ui.fragments.more.faq.FaqActivity
import com.synonor.mytanita.ui.fragments.profile.AccountSettingsFragment
import com.synonor.mytanita.ui.fragments.profile.MyProfileFragment
import com.synonor.mytanita.viewModels.TargetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The screens a new user meets, from the launcher and the drawer, on the backend stand-in. */
class NewUserTest : AppTest() {

    /**
     * Builds and resumes the activity with the optional intent, then gives pending work time with
     * `AppRun.settle(1_000)`.
     */
    private inline fun <reified T : Activity> open(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppRun.settle(1_000) }

    /**
     * `check` throws IllegalStateException with "no <what>" when `AppRun.settle` reports that
     * `done` never held within its limit.
     */
    private fun settle(what: String, done: () -> Boolean) = check(AppRun.settle(20_000, done)) { "no $what" }
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
    private fun texts(view: View) = AppRun.visibleTexts(view)
    /**
     * Clicks an entry of the latest alert dialog by zero-based index, then lets the selection
     * apply.
     */
    private fun pickItem(index: Int) = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index).also { AppRun.settle(300) }
    /**
     * `single()` throws when the activity has none or more than one fragment of that type.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** An activated account whose other phone has put a measurement on the backend; signed in here. */
    private fun signedInWithAMeasurement(email: String) {
        registerActivated(email)
        // The token is used as if another phone made the calls.
        val token = deviceToken(email)
        val profileId = serverList("profiles", token)[0].asJsonObject.get("id").asInt
        // Whole days in seconds, one day back: for now = 200 000 s, 200 000 / 86 400 = 2, times 86
        // 400 is 172 800, minus 86 400 gives 86 400, the start of the previous UTC day.
        val day = System.currentTimeMillis() / 1000 / 86400 * 86400 - 86400
        // The measurement carries only weight 64.2 and body fat 24.5, which is why muscle mass
        // reads as unmeasured later on.
        http("POST", server.baseUrl() + "measurements", """[{"id":0,"externalId":"m-1","datetime":$day,
            "userProfileId":$profileId,"availableDeviceAbbrv":"rd953","number":0,"measurementEntries":[
            {"id":0,"externalId":"e-1","value":64.2,"indicatorAbbrv":"weight"},
            {"id":0,"externalId":"e-2","value":24.5,"indicatorAbbrv":"body_fat"}]}]""", token)
        // Signing in comes after the post, so the app finds the measurement already on the server.
        signIn(email)
    }

    /**
     * Returns the `created` array from the server for `path`, asked from timestamp 0, so it covers
     * every record of that kind for the account.
     */
    private fun serverList(path: String, token: String): JsonArray =
        JsonParser.parseString(http("GET", server.baseUrl() + "$path?timestamp=0", token = token).second)
            .asJsonObject.getAsJsonArray("created")

    @Test
    fun faqListsTheStoredQuestionsAndTheSearchNarrowsThem() {
        // Two FAQ entries are stored on the server before the screen opens, so both rows must
        // show.
        server.putFaq(0, "How do I pair my scale?", "Step on it when the app asks.")
        server.putFaq(0, "How do I export my data?", "Use the export action.")
        val faq = open<FaqActivity>()
        val list = faq.findViewById<RecyclerView>(R.id.faqRecycler)
        settle("FAQ list") { list.childCount == 2 }

        // Typing into the search field narrows the list without any button press.
        faq.findViewById<EditText>(R.id.faqSearchInput).setText("export")
        settle("search result") { list.childCount == 1 }
        assertTrue("How do I export my data?" in texts(list))
    }

    @Test
    fun aTargetSetUnderTheProfileReachesTheDatabaseAndTheBackend() {
        signedInWithAMeasurement("tess@example.org")
        val main = open<MainActivity>()
        // Opens the profile section as a drawer selection would.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.profile_navigation, 0)
        // The list may not exist yet, so the lookup is null-safe; more than one row means the
        // targets have loaded.
        settle("target rows") { main.findViewById<RecyclerView>(R.id.rvTargets)?.let { it.isShown && it.childCount > 1 } == true }
        val rows = main.findViewById<RecyclerView>(R.id.rvTargets)

        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Body Fat" in texts(it) }.performClick()
        val profile = main.fragment<MyProfileFragment>()
        // The target sheet is a child of the profile fragment, not of the activity.
        settle("target sheet") { profile.childFragmentManager.fragments.any { it is SetNewTargetBottomSheetDialog && it.isResumed } }
        val sheet = profile.childFragmentManager.fragments.filterIsInstance<SetNewTargetBottomSheetDialog>().single().requireView()
        assertTrue("New target" in texts(sheet))
        // The input is still empty, so this press must be refused with a toast.
        sheet.findViewById<Button>(R.id.setNewTargetBtn).performClick()
        settle("message") { toast() == "Please enter a target value." }
        sheet.findViewById<EditText>(R.id.newTargetInput).setText("21.5")
        sheet.findViewById<Button>(R.id.setNewTargetBtn).performClick()

        val profileId = koin<UserRepository>().getActiveProfileId()
        // The target lands in the local repository first; the server copy is checked separately by
        // polling below.
        settle("stored target") { koin<TargetRepository>().getActiveTargets(profileId).isNotEmpty() }
        assertEquals(21.5f, koin<TargetRepository>().getActiveTargets(profileId).single().value)
        val token = deviceToken("tess@example.org")
        settle("target on the backend") { serverList("targets", token).size() == 1 }
        assertEquals(21.5f, serverList("targets", token)[0].asJsonObject.get("value").asFloat)

        // an indicator not measured yet shows zero as its current value
        val unmeasured = koin<TargetViewModel>().apply { getCurrentIndicatorValue(StaticIndicator.MUSCLE_MASS) }
        settle("current value") { unmeasured.currentIndicatorValue.value != null }
        assertTrue(unmeasured.currentIndicatorValue.value!!.startsWith("0"))
    }

    @Test
    fun registrationShowsItsStepsAndCreatesTheAccountFromThem() {
        // Registering this e-mail first makes the later sign-up with it fail.
        registerActivated("taken@example.org")
        val auth = AppRun.launch().get() as FragmentActivity
        val startNow = auth.findViewById<Button>(R.id.startNowBtn)
        settle("start screen") { startNow.isShown }
        startNow.performClick()
        settle("step 1") { auth.findViewById<View>(R.id.dateBirthInput)?.isShown == true }
        val pager = auth.findViewById<ViewPager>(R.id.registrationPager)
        // Each click is followed by a short settle so that dialogs and pages can appear.
        fun click(id: Int) = auth.findViewById<View>(id).performClick().also { AppRun.settle(300) }

        // `updateDate` takes a zero-based month, so 1990, 4, 17 is 17 May 1990 and shows as
        // "17.05.1990".
        click(R.id.dateBirthInput)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 17) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Item 1 of the gender list shows as "Female", and item 2 of the activity list as "High".
        click(R.id.genderInput); pickItem(1)
        click(R.id.activityLevelInput); pickItem(2)
        click(R.id.heightValueInput)
        val heights = ShadowDialog.getLatestDialog()
        val wheel = heights.findViewById<NumberPicker>(R.id.number_picker)
        // Sets the wheel to the position of the "172 cm" label among the displayed values.
        wheel.value = wheel.displayedValues.indexOf("172 cm")
        heights.findViewById<Button>(R.id.btnConfirm).performClick()
        AppRun.settle(300)
        // All four picks must show in the first page before moving on.
        assertTrue(texts(pager).containsAll(listOf("17.05.1990", "Female", "High", "172 cm")))

        click(R.id.next1Btn)
        settle("step 2") { pager.currentItem == 1 }
        // Fills name, both e-mails and both passwords, using the taken e-mail on purpose.
        mapOf(R.id.nameInput to "Nora", R.id.emailInput to "taken@example.org", R.id.confirmEmailInput to "taken@example.org",
            R.id.passwordInput to PASSWORD, R.id.passwordRepeatInput to PASSWORD)
            .forEach { (id, text) -> auth.findViewById<EditText>(id).setText(text) }
        click(R.id.next2Btn)
        // The terms page is page index 2 of the pager.
        settle("terms") { pager.currentItem == 2 }
        assertTrue(texts(pager).contains("I agree that my measurements are stored with my account."))
        auth.findViewById<CheckBox>(R.id.terms1).isChecked = true
        auth.findViewById<CheckBox>(R.id.terms2).isChecked = true
        click(R.id.signUpBtn)
        // The sign-up is refused while the e-mail belongs to an account.
        settle("refusal") { toast() == "An account with this e-mail address already exists." }

        // Both e-mail fields must match, so both are changed.
        listOf(R.id.emailInput, R.id.confirmEmailInput).forEach { auth.findViewById<EditText>(it).setText("nora@example.org") }
        click(R.id.signUpBtn)
        // The registration fragment is removed once the account has been created.
        settle("account created") { auth.supportFragmentManager.fragments.none { it is RegistrationFragment } }
        // The account must be activated before its device token can read the profile.
        AppRun.activate(server, "nora@example.org")
        val profile = serverList("profiles", deviceToken("nora@example.org"))[0].asJsonObject
        assertEquals("Nora", profile.get("name").asString)
        // The height picked on the wheel reaches the server as the number 172.
        assertEquals(172, profile.get("height").asInt)
    }

    @Test
    fun anIncompleteNewProfileFormSaysWhatIsMissing() {
        val add = open<AddProfileActivity>()
        // Each press reports one missing field: the name comes first, then the date of birth once
        // a name is given.
        add.findViewById<View>(R.id.addBtn).performClick()
        settle("message") { toast() == "Name is required." }
        add.findViewById<EditText>(R.id.nameInput).setText("Leo")
        add.findViewById<View>(R.id.addBtn).performClick()
        settle("message") { toast() == "Date of birth is required." }
    }

    @Test
    fun feedbackSendsTheProductPickedInTheList() {
        val feedback = open<FeedbackActivity>()
        feedback.findViewById<View>(R.id.feedbackDeviceInput).performClick()
        AppRun.settle(300)
        // Lists the models offered in the product picker, in order.
        assertEquals(listOf("RD-545", "RD-953", "BC-401"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        // Index 2 picks the third model, and index 1 of the priority list gives "Medium".
        pickItem(2)
        feedback.findViewById<View>(R.id.feedbackPriorityInput).performClick()
        AppRun.settle(300)
        pickItem(1)
        feedback.findViewById<EditText>(R.id.feedbackEmailInput).setText("anna@example.org")
        feedback.findViewById<EditText>(R.id.feedbackMessageInput).setText("The display is dim.")
        feedback.findViewById<View>(R.id.sendFeedback).performClick()

        // `feedbackReceived` returns a JSON array as text, and "[]" means nothing has arrived yet.
        settle("feedback on the backend") { server.feedbackReceived() != "[]" }
        // `single()` also proves that one press sent exactly one ticket.
        val ticket = JsonParser.parseString(server.feedbackReceived()).asJsonArray.single().asJsonObject
        assertEquals("BC-401", ticket.get("product").asString)
        assertEquals("Medium", ticket.get("priority").asString)
        assertEquals("The display is dim.", ticket.get("message").asString)
    }

    @Test
    fun refusedSignInsShowTheirMessage() {
        registerActivated("finn@example.org")
        val auth = AppRun.launch().get() as FragmentActivity
        val signIn = auth.findViewById<Button>(R.id.signInBtn)
        settle("start screen") { signIn.isShown }
        signIn.performClick()
        settle("sign-in screen") { auth.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } }
        val login = auth.fragment<LoginFragment>().requireView()
        // Takes the first two EditTexts among the touchable views as e-mail and password; fewer
        // than two throws.
        val (email, password) = login.touchables.filterIsInstance<EditText>()

        // A known e-mail with a wrong password gets the wrong-credentials message.
        email.setText("finn@example.org"); password.setText("not-it")
        login.findViewById<View>(R.id.logInBtn).performClick()
        settle("refusal") { toast() == "E-mail or password is wrong." }
        // An unknown e-mail gets the no-account message, so the two cases are told apart.
        email.setText("nobody@example.org"); password.setText(PASSWORD)
        login.findViewById<View>(R.id.logInBtn).performClick()
        settle("refusal") { toast() == "There is no account with this e-mail address." }

        // the loading dialog restored with a recreated screen goes with the next hide
        val again = AppRun.launch()
        (again.get() as AuthActivity).setLoading(true)
        // After `recreate`, `again.get()` returns the new activity, which gets back the restored
        // loading dialog fragment.
        again.recreate()
        (again.get() as AuthActivity).setLoading(false)
        // The hide is called on the new instance, and the restored dialog must go with it.
        AppRun.settle(300)
        assertTrue((again.get() as FragmentActivity).supportFragmentManager.fragments.none { it is LoadingDialog })
    }

    @Test
    fun screensShowTheirTextsWithTheirValues() {
        signedInWithAMeasurement("ida@example.org")

        val tour = open<AppTourActivity>()
        // Moves to the last page, where skip and finish both show.
        tour.findViewById<ViewPager>(R.id.appTourViewPager).apply { currentItem = adapter!!.count - 1 }
        AppRun.settle(500)
        assertEquals(listOf("Skip", "Finish"), texts(tour.window.decorView).filter { it == "Skip" || it == "Finish" })

        // The body fat entry of the posted measurement, read from the local database after
        // sign-in; the `!!` throws when there is no measurement.
        val entry = koin<MySynonorDB>().measurementDao().getLastMeasurement(koin<UserRepository>().getActiveProfileId())!!
            .measurementEntries!!.single { it.indicatorAbbrv == "body_fat" }
        // The segment screen takes an entry id and its indicator abbreviation as extras.
        val segment = open<SegmentActivity>(Intent().putExtra(ENTRY_ID, entry.id).putExtra(ENTRY_ABBRV, "body_fat"))
        assertTrue("Segmental results: Body fat" in texts(segment.window.decorView))

        val trends = open<FullScreenTrendsActivity>(Intent().putExtra(FullScreenTrendsActivity.INDICATOR_ID, StaticIndicator.WEIGHT.id))
        assertTrue(texts(trends.window.decorView).containsAll(listOf("Current value", "From last")))

        // A target built in memory only, handed to the screen inside a reached-target parcel.
        val target = TargetDB(id = 1, value = 24f, indicatorId = 3, indicatorAbbrv = "body_fat", userProfileId = 1,
            targetLower = 0f, startValue = 26f, dateUpdated = 0L, identifier = "t-1", syncedToServer = true)
        val reached = open<ReachedTargetsActivity>(Intent().putParcelableArrayListExtra(ReachedTargetsActivity.KEY_REACHED_TARGETS,
            arrayListOf(ReachedTarget(23.8f, 24f, 2.2f, StaticIndicator.BODY_FAT, target))))
        val reachedTexts = texts(reached.window.decorView)
        assertTrue(reachedTexts.containsAll(listOf("Target reached", "You reached your BODY FAT target!")))
        // No shown text may still hold a format placeholder such as "%1$s".
        assertFalse(reachedTexts.any { "%" in it && "$" in it })

        val main = open<MainActivity>()
        // Opens the account section as a drawer selection would.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.myAccount_navigation, 0)
        settle("account screen") { main.findViewById<View>(R.id.deleteAccountBtn)?.isShown == true }
        main.findViewById<View>(R.id.deleteAccountBtn).performClick()
        val account = main.fragment<AccountSettingsFragment>()
        // The password dialog is a child fragment of the account settings.
        settle("password dialog") { account.childFragmentManager.fragments.any { it.isResumed } }
        // `single()` needs that dialog to be the only child fragment.
        val passwordDialog = account.childFragmentManager.fragments.single().requireView()
        passwordDialog.touchables.filterIsInstance<EditText>().single().setText(PASSWORD)
        passwordDialog.findViewById<View>(R.id.deleteAccountConfirmBtn).performClick()
        // The test ends at the final confirmation and does not delete the account.
        settle("confirmation") { "Are you sure? This cannot be undone." in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }
}
