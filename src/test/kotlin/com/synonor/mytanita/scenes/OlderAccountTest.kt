/*
 * Drives account and profile screens through Robolectric the way a user would. It builds
 * activities, types into fields, taps views and dialog items, and gives background work time with
 * AppRun.settle or waitFor. Results are read from the local store returned by
 * AppContainer.getActivityLifecycle, from recorded started intents and result codes, from field
 * errors and toasts, and from the server over raw HTTP. The tests cover registration with field
 * checks, sign-in and refusal, changing e-mail and password, adding profiles, the profile-first
 * path of the login screen, and accepting the privacy policy.
 */
package com.synonor.mytanita.scenes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.synonor.mytanita.AppTest
import com.synonor.mytanita.R
import com.synonor.mytanita.common.fragments.ProfileTabFragment
import com.synonor.mytanita.common.helpers.ActivityHelper
import com.synonor.mytanita.common.helpers.AppContainer
import com.synonor.mytanita.models.User
import com.synonor.mytanita.models.UserProfile
import com.synonor.mytanita.scenes.addprofile.AddUserProfileActivity
import com.synonor.mytanita.scenes.edituser.EditUserActivity
import com.synonor.mytanita.scenes.home.HomeActivity
import com.synonor.mytanita.scenes.login.LoginActivity
import com.synonor.mytanita.scenes.privacypolicy.MtpPrivacyPolicyActivity
import com.synonor.mytanita.scenes.registeruser.RegisterUserActivity
import com.synonor.mytanita.scenes.synchronization.SynchronizationActivity
import com.synonor.mytanita.ui.AppRun
import com.synonor.mytanita.ui.fragments.auth.LoginFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older account and profile screens, used as a new user would, on the backend stand-in. */
class OlderAccountTest : AppTest() {

    /**
     * A getter, so every use fetches what AppContainer holds at that moment instead of a value
     * captured when the test object was built.
     */
    private val data get() = AppContainer.getActivityLifecycle()

    /**
     * Builds the activity and takes it through setup(): create, start, resume and visible. It then
     * settles for 500 ms so the screen's background work has run before the test reads it. The
     * reified type lets the class be named from the type argument alone.
     */
    private inline fun <reified T : Activity> open(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppRun.settle(500) }

    /**
     * Every tap is followed by 300 ms of settling, so dialogs, field errors and started screens
     * exist before the next step.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { AppRun.settle(300) }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * The view is cast to AdapterView, so the id must name a spinner or another adapter view; the
     * position is an index into its adapter.
     */
    private fun Activity.select(id: Int, position: Int) = (findViewById<View>(id) as AdapterView<*>).setSelection(position)
    /**
     * The EditText's error text, or null when the field shows none.
     */
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()

    /**
     * A profile stored locally before any screen opens, with order 1 and marked active. The
     * add-profile test relies on it to be first, so the new profiles come after it.
     */
    private fun localProfile(name: String) = UserProfile().apply {
        this.name = name; height = 168.0; birthday = 631152000; sex = 2; activityLevel = 2; profileOrder = 1; active = 1
        data.insert(this)
    }

    @Test
    fun registersTwoUsersAndShowsTheFieldMessages() {
        localProfile("Anna")
        // The whole registration runs twice; after each pass exactly one User is stored, so the
        // second registration leaves a single user row, not two.
        for (email in listOf("older-one@example.com", "older-two@example.com")) {
            val screen = open<RegisterUserActivity>()
            screen.click(R.id.rlAcceptTermsProtection)
            screen.click(R.id.rlAcceptTermsMeasurement)
            screen.click(R.id.bottomActionButton)
            val required = app.getString(R.string.edittext_field_is_required)
            // With nothing typed, the e-mail, password and country fields each show the
            // required-field message.
            assertEquals(listOf(required, required, required), listOf(R.id.etEmail, R.id.etPassword, R.id.etCountry).map { screen.error(it) })

            // A bad e-mail shape and a confirmation that differs from the password; the mismatch
            // is reported on the password field, not on the confirmation.
            screen.type(R.id.etEmail, "anna@"); screen.type(R.id.etPassword, "secret-1"); screen.type(R.id.etConfirmPassword, "secret-2")
            screen.click(R.id.bottomActionButton)
            assertEquals(app.getString(R.string.invalid_email_format), screen.error(R.id.etEmail))
            assertEquals(app.getString(R.string.edittext_passwords_do_not_match), screen.error(R.id.etPassword))

            screen.click(R.id.etCountry)
            // The country field opens an AlertDialog list; "Austria" is found by its label, not by
            // a fixed position, so the check does not depend on the list's order.
            val countries = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
            val austria = (0 until countries.adapter.count).first { countries.adapter.getItem(it).toString() == "Austria" }
            countries.performItemClick(null, austria, austria.toLong())
            AppRun.settle(300)
            assertEquals("Austria", screen.findViewById<EditText>(R.id.etCountry).text.toString())
            // Only the e-mail and the confirmation are retyped; the password "secret-1" and the
            // chosen country stay as they were.
            screen.type(R.id.etEmail, email); screen.type(R.id.etConfirmPassword, "secret-1")
            screen.click(R.id.bottomActionButton)
            // A successful registration closes the screen with RESULT_OK.
            waitFor("the registration of $email") { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

            // The server's outbox for this address must hold exactly one mail, and its link must
            // point to auth/activate.
            val mails = JsonParser.parseString(http("GET", server.baseUrl() + "outbox?to=$email").second).asJsonArray
            assertTrue(mails.single().asJsonObject.get("link").asString.contains("auth/activate"))
            // The stored user carries the country code "AT" for the country picked from the list.
            assertEquals(email to "AT", data.findAll(User::class.java).single().let { it.email to it.countryCode })
        }
    }

    /** The login screen with the e-mail and password typed into its sign-in page and sent. */
    private fun signInOnLoginScreen(email: String, password: String): LoginActivity {
        // The host's part, as for an app installed from a store (the crash reports of refused requests name it).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        // The installer set above must be in place before the screen opens.
        val screen = open<LoginActivity>()
        val form = screen.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireView()
        // The first two touchable EditTexts of the sign-in page are taken as e-mail and password,
        // in view order; the destructuring fails if there are fewer than two.
        val (emailField, passwordField) = form.touchables.filterIsInstance<EditText>()
        emailField.setText(email); passwordField.setText(password)
        form.findViewById<View>(R.id.logInBtn).performClick()
        return screen
    }

    @Test
    fun loginSignsInAnActivatedUserAndItsProfilesComeIn() {
        registerActivated("older-login@example.com")
        val screen = signInOnLoginScreen("older-login@example.com", PASSWORD)
        // Robolectric only records started intents, so the test waits for the intent and then
        // builds SynchronizationActivity from it by hand.
        waitFor("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SynchronizationActivity::class.java.name, next.component!!.className)

        val sync = Robolectric.buildActivity(SynchronizationActivity::class.java, next).setup().get()
        waitFor("the home screen") { shadowOf(sync).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(sync).nextStartedActivity.component!!.className)
        // The local User row holds the e-mail and password typed on the login screen.
        assertEquals("older-login@example.com" to PASSWORD, data.findAll(User::class.java).single().let { it.email to it.password })
        // The profiles came from the server: the account starts with one profile named "Anna".
        assertEquals(listOf("Anna"), data.findAll(UserProfile::class.java).map { it.name })
    }

    @Test
    fun loginWithAWrongPasswordShowsItsMessage() {
        registerActivated("older-wrong@example.com")
        val screen = signInOnLoginScreen("older-wrong@example.com", "not-it")
        // Waits for the refusal toast; no screen is started and no User is stored afterwards.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "E-mail or password is wrong." }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(data.findAll(User::class.java).isEmpty())
    }

    @Test
    fun signedInUserChangesEmailAndPassword() {
        registerActivated("older-edit@example.com")
        signIn("older-edit@example.com")
        // What the login pager and the synchronisation screen do after a sign-in.
        val helper = ActivityHelper(app)
        helper.saveSignedInUser(PASSWORD)
        // importProfiles returns how many profiles it brought in: 1, the account's starting
        // profile, which then becomes the current one.
        assertEquals(1, helper.importProfiles())
        assertEquals("Anna", data.userManager.currentProfile.name)

        val screen = open<EditUserActivity>()
        assertEquals("older-edit@example.com", screen.findViewById<EditText>(R.id.etEmail).text.toString())
        screen.type(R.id.etEmail, "older-new@example.com")
        screen.type(R.id.etPassword, "secret-9"); screen.type(R.id.etConfirmPassword, "secret-8")
        screen.click(R.id.bottomActionButton)
        // A confirmation that differs from the password is refused on the password field, and the
        // screen stays open.
        assertEquals(app.getString(R.string.edittext_passwords_do_not_match), screen.error(R.id.etPassword))
        screen.type(R.id.etConfirmPassword, "secret-9")
        screen.click(R.id.bottomActionButton)
        // With a matching confirmation, the update finishes the screen with RESULT_OK once the
        // server has answered.
        waitFor("the account update") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Posts straight to the server's auth/login and keeps only the HTTP status code, the first
        // value of the pair.
        fun login(email: String, password: String) =
            http("POST", server.baseUrl() + "auth/login", """{"email":"$email","password":"$password","type":"regular_user"}""").first
        assertEquals(200, login("older-new@example.com", "secret-9"))
        // The new e-mail refuses the old password with 401, while the old e-mail gives 404 with
        // either password because it no longer exists.
        assertEquals(listOf(401, 404, 404), listOf(login("older-new@example.com", PASSWORD),
            login("older-edit@example.com", "secret-9"), login("older-edit@example.com", PASSWORD)))
        // The local User row follows the change too.
        assertEquals("older-new@example.com" to "secret-9", data.findAll(User::class.java).single().let { it.email to it.password })
    }

    /** The profile form filled in as a user does: name, height 181 cm, a birthday, sex and activity level "High". */
    private fun fillProfile(screen: FragmentActivity, form: ProfileTabFragment, name: String, female: Boolean) {
        screen.type(R.id.editTextName, name)
        // Tapping the height field opens a dialog whose NumberPicker value is an index into
        // displayedValues, so the index of "181 cm" is set, then confirmed.
        screen.click(R.id.editTextHeight)
        val heights = ShadowDialog.getLatestDialog()
        val wheel = heights.findViewById<NumberPicker>(R.id.number_picker)
        wheel.value = wheel.displayedValues.indexOf("181 cm")
        heights.findViewById<Button>(R.id.btnConfirm).performClick()
        screen.click(R.id.editTextBirthday)
        // The date picker is found by its fragment tag. The test passes a year, month and day
        // straight to the form's onDateSet, as the picker would, and then dismisses the picker.
        val birthday = screen.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        form.onDateSet(birthday, 1988, 6, 3)
        birthday.dismiss()
        // Spinner positions: sex position 1 for male and 2 for female, stored as sex 1 and 2;
        // activity position 3 is stored as activity level 3.
        screen.select(R.id.spinnerSex, if (female) 2 else 1)
        screen.select(R.id.spinnerActivityLevel, 3)
    }

    @Test
    fun addsTwoProfilesAndAsksForAName() {
        localProfile("Anna")
        for ((name, female) in listOf("Ben" to false, "Clara" to true)) {
            val screen = open<AddUserProfileActivity>()
            // The profile form is the ProfileTabFragment placed in fgContent; fillProfile needs it
            // to deliver the birthday.
            val form = screen.supportFragmentManager.findFragmentById(R.id.fgContent) as ProfileTabFragment
            screen.click(R.id.bottomActionButton)
            // Saving with no name is refused on the name field, and the screen stays open.
            assertEquals(app.getString(R.string.edittext_field_is_required), screen.error(R.id.editTextName))

            fillProfile(screen, form, name, female)
            // The same position 1 is chosen on both passes, yet the stored orders come out 2 and 3
            // after Anna's 1.
            screen.select(R.id.spinnerProfileNumber, 1)
            AppRun.settle(300)
            screen.click(R.id.bottomActionButton)
            // Saving finishes the screen at once, with no wait.
            assertTrue(screen.isFinishing)
        }
        val profiles = data.findAll(UserProfile::class.java)
        assertEquals(listOf("Anna" to 1, "Ben" to 2, "Clara" to 3), profiles.map { it.name to it.profileOrder })
        assertEquals(listOf(181.0, 181.0), profiles.drop(1).map { it.height })
        assertEquals(listOf(1, 2), profiles.drop(1).map { it.sex })
        assertEquals(listOf(3, 3), profiles.drop(1).map { it.activityLevel })
        // The added profiles are stored inactive (0), and only Anna keeps active = 1.
        assertEquals(listOf(0, 0), profiles.drop(1).map { it.active })
    }

    @Test
    fun laterOnTheLoginProfilesAccountPromptGoesHome() {
        val screen = open<LoginActivity>()
        // Tab 1 of tab_options shows the profile form inside the login screen; its
        // ProfileTabFragment is then found among the screen's fragments.
        screen.findViewById<TabLayout>(R.id.tab_options).getTabAt(1)!!.select()
        AppRun.settle(300)
        fillProfile(screen, screen.supportFragmentManager.fragments.filterIsInstance<ProfileTabFragment>().single(), "Dora", true)
        AppRun.settle(300)
        screen.click(R.id.bottomActionButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppRun.settle(300)
        // Declining the account goes straight to HomeActivity, and only the profile typed here,
        // "Dora", is stored.
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(listOf("Dora"), data.findAll(UserProfile::class.java).map { it.name })
    }

    @Test
    fun showsThePolicyAndRecordsItsAcceptance() {
        // The type extra selects which policy is shown and recorded.
        val screen = open<MtpPrivacyPolicyActivity>(Intent(app, MtpPrivacyPolicyActivity::class.java).putExtra("type", 3))
        assertEquals(app.getString(R.string.mtp_privacy_policy_text), screen.findViewById<TextView>(R.id.tvPrivacyPolicyText).text.toString())
        // The accept button stays disabled until the acceptance row is tapped, which ticks the
        // checkbox.
        assertFalse(screen.findViewById<View>(R.id.bottomActionButton).isEnabled)
        screen.click(R.id.rlAcceptPrivacyPolicy)
        assertTrue(screen.findViewById<CheckBox>(R.id.cbPrivacyPolicy).isChecked)
        screen.click(R.id.bottomActionButton)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(AppContainer.getInstance().settings.isPolicyAccepted(3))
        // Acceptance is recorded per policy type: 3 is accepted here, while 2 stays unaccepted.
        assertFalse(AppContainer.getInstance().settings.isPolicyAccepted(2))
    }
}
