/*
 * Drives the login, sign-up and password-reset screens: view clicks are routed through
 * onViewClicked to validation, repository calls and dialog or navigation events.
 * registrationAction carries the auth state out to observers, and is seeded on creation from
 * whether a user is already logged in. A successful login runs on the IO dispatcher and, in order,
 * registers the default device, authenticates, pulls profiles, targets and measurements, stamps
 * the sync time and schedules periodic background work. Failures end in either an
 * account-not-activated message or a generic error plus logout. Root and emulator checks are
 * exposed for the UI to call.
 */
package com.synonor.mytanita.viewModels

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.extensions.debounce
import com.synonor.mytanita.common.extensions.isValidEmail
import com.synonor.mytanita.common.managers.FaqWorkManager
import com.synonor.mytanita.common.managers.SyncWorkManager
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.TargetRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.forms.LoginForm
import com.synonor.mytanita.ui.forms.SignUpForm
import com.synonor.mytanita.util.ErrorHandler
import com.synonor.mytanita.util.SingleEventLiveData
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AuthViewModel(private val userRepository: UserRepository,
                    private val measurementRepository: MeasurementRepository,
                    private val targetRepository: TargetRepository,
                    private val deviceRepository: DeviceRepository)
    : BaseViewModel() {

    val resetPassEmail = MutableLiveData<String>()
    val registrationAction = SingleEventLiveData<AuthStates>()
    /**
     * A debounced view of registrationAction, driven by debounceHandler with a 600 delay, so
     * observers of isUserLoggedInDebounced() get the state only after it stops changing.
     */
    private val isUserLoggedInDebounced = registrationAction.debounce(debounceHandler, 600)
    val signUpForm = SignUpForm(res)
    val loginForm = LoginForm(res)

    init {
        // Runs before the first auth state is published, so a version check is already in progress
        // when observers first see LoggedIn or NotLoggedIn.
        syncRepository.checkAppVersion(true)
        registrationAction.value = if (userRepository.isUserLoggedIn()) AuthStates.LoggedIn else AuthStates.NotLoggedIn
    }

    fun isUserLoggedInDebounced(): MediatorLiveData<AuthStates> {
        return isUserLoggedInDebounced
    }

    private suspend fun attemptLogin(request: LoginRequest) {
        withContext(Dispatchers.IO) {
            // Registers the default scale as the active device before logging in.
            setDefaultDevice()
            val response = userRepository.login(request)
            // A status of 0 is the only success path; any other status throws, so the caller does
            // not mark the user as logged in.
            if (response.status.toInt() == 0) {
                // Profiles are fetched from the server first, then read back locally, so the map
                // below holds local records with their server ids.
                userRepository.fetchUserProfiles()
                val localProfiles = userRepository.getProfiles()
                val profiles = SparseArray<UserProfileDB>()
                // Keyed by serverId so targets and measurements can be matched to their profile;
                // if two local profiles share a serverId, the later one wins.
                localProfiles.forEach { profiles.put(it.serverId, it) }
                // Pushes profiles to the server only when marking the first profile active
                // returned true.
                if (userRepository.markFirstProfileAsActive()) {
                    syncRepository.updateProfiles()
                }
                targetRepository.fetchTargets(profiles)
                measurementRepository.fetchMeasurements(profiles)
                syncRepository.setLastSyncTime()
                Timber.e("Logged in")
                // Workers are scheduled only after the login data has been fetched, so they start
                // from a filled local store.
                attachSyncWorker()
            } else {
                // A non-null error becomes IllegalAccessException, which onViewClicked maps to the
                // account-not-activated message; every other failure status becomes
                // IllegalStateException and takes the generic error path.
                if (response.error != null) {
                    throw IllegalAccessException(response.error)
                }
                throw IllegalStateException("Login failed with status ${response.status}")
            }
        }
    }

    /**
     * Activates the fixed StaticDevice.RD_953 entry under its localized display name, so a device
     * is registered even before the user pairs one.
     */
    private suspend fun setDefaultDevice() {
        val device = StaticDevice.RD_953
        val deviceId = device.id
        val deviceName = res.context.getString(device.deviceNameRes)
        deviceRepository.checkAndSetDeviceAsActive(deviceId, deviceName, 0L, "")
    }

    /**
     * Both requests share a connected-network constraint and are enqueued as periodic work: FAQ
     * data once a day, sync once an hour.
     */
    private fun attachSyncWorker() {
        val workManager = WorkManager.getInstance(res.context)
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val syncWorker = getSyncWorkRequest(constraints)
        val faqWorker = getFaqWorkRequest(constraints)
        workManager.enqueue(faqWorker)
        workManager.enqueue(syncWorker)
    }

    private fun getFaqWorkRequest(constraints: Constraints): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(FaqWorkManager::class.java, 1, TimeUnit.DAYS)
                .setConstraints(constraints).addTag(FaqWorkManager.FAQ_WORKER_TAG).build()

    }

    private fun getSyncWorkRequest(constraints: Constraints): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(SyncWorkManager::class.java, 1, TimeUnit.HOURS)
                .setConstraints(constraints).addTag(SyncWorkManager.SYNC_WORKER_TAG).build()

    }

    private fun attemptSignUp() {
        // validateForm returns null for an invalid form, in which case nothing is sent; setContent
        // is deferred so it is only called after the account is created.
        signUpForm.validateForm()?.let { request ->
            suspendedCall(setContent = false) {
                try {
                    userRepository.createUser(request)
                    registrationAction.value = AuthStates.CreatedUser
                    setContent()
                    setMessage(R.string.activate_email_message)
                } catch (e: Exception) {
                    // A failed sign-up uses the same handling as a failed login, which also logs
                    // the user out.
                    handleLoginError(e)
                }
            }
        }
    }

    private fun attemptResetPassword() {
        val email = resetPassEmail.value
        // Errors are reported through signUpForm's delegate methods: a missing email gets the
        // required-field message, a malformed one the format message, and only a valid email
        // reaches the server.
        if (email == null) {
            signUpForm.delegateRequiredErrorMessage(R.string.login_email)
        } else if (!email.isValidEmail()) {
            signUpForm.delegateFormatErrorMessage(R.string.login_email)
        } else {
            suspendedCall {
                userRepository.resetPassword(email)
                setMessage(R.string.reset_password_success)
            }
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            // The login request runs inside suspendedCall, and the LoggedIn state is published
            // only after attemptLogin has finished all its fetching.
            R.id.logInBtn -> loginForm.validateForm()?.let { request ->
                suspendedCall(setContent = false) {
                    try {
                        attemptLogin(request)
                        setContent()
                        registrationAction.value = AuthStates.LoggedIn
                    } catch (exception: IllegalAccessException) {
                        setError(R.string.account_not_activated)
                    } catch (exception: Exception) {
                        handleLoginError(exception)
                    }
                }
            }
            R.id.signUpBtn -> attemptSignUp()
            R.id.dateBirthInput -> showDialogLiveData.value = DialogEvent.DatePicker(signUpForm.dateOfBirthTimestamp)
            R.id.genderInput -> showDialogLiveData.value = DialogEvent.Gender
            R.id.activityLevelInput -> showDialogLiveData.value = DialogEvent.ActivityLevel
            R.id.heightValueInput -> {
                // Height values are prepared before the dialog opens so the converters, default
                // index and unit passed to it are current.
                signUpForm.setHeightValues()
                showDialogLiveData.value = DialogEvent.ProfileHeight(signUpForm.lengthConverters, signUpForm.defaultHeightIndex, signUpForm.unit)
            }
            R.id.resetButton -> attemptResetPassword()
            R.id.unitsLayout -> showDialogLiveData.value = DialogEvent.Units
            // The step buttons only emit a navigation action once their step's inputs pass the
            // check; any other unlisted id is forwarded as-is for the screen to handle.
            R.id.next1Btn -> if (signUpForm.checkAreInputsEnteredForFirstStep()) {
                registrationAction.value = AuthStates.BtnAction(view.id)
            }
            R.id.next2Btn -> if (signUpForm.checkAreInputsValid()) {
                registrationAction.value = AuthStates.BtnAction(view.id)
            }
            else -> registrationAction.value = AuthStates.BtnAction(view.id)
        }
    }

    /**
     * Posts an error event with a message id resolved from the exception, then logs the user out
     * so a half-finished login leaves no session behind.
     */
    private suspend fun handleLoginError(throwable: Throwable) {
        uiEventLiveData.value = Error(ErrorHandler.resolveExceptionMessageId(throwable, res.context))
        userRepository.logoutUser(false)
        Timber.e(throwable)
    }

    /**
     * Receives the height picker's result and passes it on to the sign-up form.
     */
    fun onHeightChanged(selection: Int, result: String) {
        signUpForm.onHeightChanged(selection, result)
    }

    fun isAppVersionValid(): Boolean {
        return syncRepository.isAppVersionValid()
    }

    /**
     * Because && binds tighter than ||, this reads as (not emulator and build tags contain
     * test-keys) or Superuser.apk exists or (not emulator and su exists); an emulator with
     * Superuser.apk present still returns true.
     */
    fun isRooted(context: Context): Boolean {
        val isEmulator = isEmulator(context)
        return !isEmulator && Build.TAGS != null && Build.TAGS.contains("test-keys") || File("/system/app/Superuser.apk").exists()
                || !isEmulator && File("/system/xbin/su").exists()
    }

    /**
     * A missing ANDROID_ID is also treated as an emulator, along with the two SDK product names.
     */
    private fun isEmulator(context: Context): Boolean {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || androidId == null
    }

    /**
     * The states that observers of registrationAction react to; BtnAction carries the clicked
     * view's id for step navigation.
     */
    sealed class AuthStates {
        object LoggedIn : AuthStates()
        object NotLoggedIn : AuthStates()
        object Logout : AuthStates()
        object SyncBeforeLogout : AuthStates()
        object CreatedUser : AuthStates()
        object CreatedProfile : AuthStates()
        object DeletedUser : AuthStates()
        data class BtnAction(val btnId: Int) : AuthStates()
    }
}
