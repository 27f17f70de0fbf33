/*
 * Backs a profile settings screen: each time the stored profile list changes, it re-reads the
 * active profile, points the targets mediator at that profile's targets and fills the display
 * strings. Setters for gender, units, activity level and birth date write the change through the
 * repository in a background call and then run syncData. Click handling turns view ids into dialog
 * events. Dialog results come back through resolveNewProfileName, onHeightChanged, deleteProfile
 * and the property setters. Target rows are one reused list of SetTargetModel objects whose target
 * fields are cleared and refilled in place.
 */
package com.synonor.mytanita.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.ActivityLevel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.Gender
import com.synonor.mytanita.common.enums.LengthUnit
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.heightIndex
import com.synonor.mytanita.common.extensions.inSeconds
import com.synonor.mytanita.common.extensions.map
import com.synonor.mytanita.common.extensions.toFormattedBirthDate
import com.synonor.mytanita.common.extensions.toMillis
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.model.domain.SetTargetModel
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.FormatterUtil
import com.synonor.mytanita.util.SingleEventLiveData
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.LengthConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyProfileViewModel(
    private val userRepository: UserRepository,
    private val prefsStorage: PrefsStorage
) : BaseViewModel() {

    private val userProfiles: LiveData<List<UserProfileDB>> = userRepository.getAllProfiles()
    /**
     * Runs on every emission of the profile list. It swaps the targets source to the active
     * profile first, then fills the display fields. It then clears the targets on the current
     * rows, which are the same shared objects, so stale targets do not show until the new source
     * delivers.
     */
    val userProfile: LiveData<UserProfileDB?> = userProfiles.map {
        initTargetsMediator()

        val activeProfile = userRepository.getActiveProfile()
        setProfileData(activeProfile)
        userTargetsMediator.value?.forEach {
            it.target = null
        }
        activeProfile
    }

    /**
     * Only profile number 1 counts as the default; with no profile loaded this is false.
     */
    val isDefaultProfile: LiveData<Boolean> = userProfile.map {
        userProfile.value != null && userProfile.value!!.profileNumber == 1
    }

    val hideSyncContainer: LiveData<Boolean> = isDefaultProfile.map { !it }

    /**
     * Reads the full list even though it is triggered by the active profile. For example, 4
     * profiles give true and 3 give false.
     */
    val hideAddProfileBtn: LiveData<Boolean> = userProfile.map {
        userProfiles.value != null && userProfiles.value!!.isNotEmpty() && userProfiles.value!!.size > 3
    }

    var userTargetsMediator = MediatorLiveData<List<SetTargetModel>>()

    /**
     * Kept so the previous profile's source can be removed before a new one is added; otherwise
     * old and new profiles would both write into the mediator.
     */
    private var userTargetsLiveData: LiveData<List<TargetDB>>? = null

    val dateOfBirth = MutableLiveData<String>()
    val genderText = MutableLiveData<String>()
    val heightLabelWithUnit = MutableLiveData<String>()
    val heightUnitText = MutableLiveData<String>()
    val height = MutableLiveData<String>()
    val weightUnitText = MutableLiveData<String>()
    val activityUnitText = MutableLiveData<String>()
    val profileName = MutableLiveData<String>()
    val profileNumber = MutableLiveData<String>()

    val errorEvent = SingleEventLiveData<String>()
    val authEvent = SingleEventLiveData<AuthViewModel.AuthStates.Logout>()

    /**
     * Built once; prepareTargets mutates and returns this same list, so every mediator value is
     * this instance.
     */
    private val emptyTargets = initEmptyTargets()

    /**
     * Writes only when a profile is loaded, but syncData runs either way; the backing field is
     * assigned after both calls. The assignment in init also goes through this setter.
     */
    var gender = Gender.MALE
        set(value) {
            if (userProfile.value != null) {
                suspendedCall(false) {
                    userRepository.updateProfileGender(value.identifier)
                }
            }
            syncData()
            field = value
        }

    var heightUnit = LengthUnit.LENGTH_UNIT_CM
        set(value) {
            suspendedCall(false) {
                userRepository.updateLengthProfileUnit(value.identifier)
            }
            syncData()
            field = value
        }

    var weightUnit = WeightUnit.WEIGHT_UNIT_KG
        set(value) {
            suspendedCall(false) {
                userRepository.updateWeightProfileUnit(value.identifier)
            }
            startSync()
            field = value
        }

    /**
     * The in-memory profile is updated first, then the repository. identifier.toInt() throws
     * NumberFormatException if the identifier is not numeric.
     */
    var activityLevel = ActivityLevel.ACTIVITY_LEVEL_MEDIUM
        set(value) {
            someNewValue(value.identifier.toInt())
            updateActivityLevel(value.identifier.toInt())
            field = value
        }

    /**
     * Index positions in this list are the picker selections that onHeightChanged receives.
     */
    private val lengthConverters: List<LengthConverter> by lazy {
        getKoin().get<List<LengthConverter>>()
    }

    private fun someNewValue(newValue: Int){
        if (userProfile.value != null) {
            userProfile.value!!.activityLevel = newValue
        }
    }

    /**
     * Stays -1 until setHeightValues runs for the height dialog.
     */
    private var defaultHeightIndex = -1

    var dateOfBirthTimestamp = 0L
        set(value) {
            // Persists only for a loaded profile and a real change, so the init assignment of 0 to
            // a field that is already 0 writes nothing.
            if (userProfile.value != null && field != value) {
                updateBirthDate(value)
            }
            field = value
        }


    init {
        dateOfBirthTimestamp = 0L
        gender = Gender.MALE
        userTargetsMediator.value = emptyTargets
    }

    /**
     * Must run before the new profile's data is shown, because the mediator keeps only the latest
     * repository source.
     */
    private fun initTargetsMediator() {
        userTargetsLiveData?.also {
            userTargetsMediator.removeSource(it)
        }
        userTargetsLiveData = userRepository.getTargetsForProfile(userRepository.getActiveProfileId())
        userTargetsMediator.addSource(userTargetsLiveData!!) { list ->
            suspendedCall(false) {
                userTargetsMediator.value = prepareTargets(list)
            }
        }
    }

    /**
     * Each row gets the first target whose indicatorAbbrv matches its indicator, or null if none
     * matches; the work runs on the Default dispatcher.
     */
    private suspend fun prepareTargets(targets: List<TargetDB>) = withContext(Dispatchers.Default) {
        emptyTargets.forEach {
            it.target = targets.firstOrNull { target -> target.indicatorAbbrv == it.indicator.abbrv }
        }
        return@withContext emptyTargets
    }

    /**
     * One row per targetable indicator, in the order StaticIndicator returns them, each starting
     * with no target.
     */
    private fun initEmptyTargets() = StaticIndicator.getTargetableIndicators()
        .map { SetTargetModel(it, null) }


    /**
     * Height is stored in metric and fed to the converter as metricValue, then shown in the
     * profile's own length unit. A null profile falls through to clearData.
     */
    private fun setProfileData(data: UserProfileDB?) {
        data?.also {
            val lengthConverter = LengthConverter()
            lengthConverter.metricValue = it.height.toDouble()
            val userHeightUnit = LengthUnit.byIdentifier(it.lengthUnit)

            profileName.value = it.name
            profileNumber.value = res.getString(R.string.profile_settings_number, it.profileNumber)
            heightLabelWithUnit.value = res.getString(R.string.profile_settings_height, res.getString(userHeightUnit.getResId()))
            heightUnitText.value = res.getString(userHeightUnit.getResId())
            weightUnitText.value = res.getString(WeightUnit.byIdentifier(it.weightUnit).getResId())
            height.value = UnitsUtil.getLengthConverterTextValue(lengthConverter, userHeightUnit, null)
            genderText.value = res.getString(Gender.byIdentifier(it.sex).getResId())
            activityUnitText.value = res.getString(ActivityLevel.byIdentifier(it.activityLevel.toString()).getResId())
            dateOfBirth.value = it.birthday.toMillis().toFormattedBirthDate(res)
        } ?: clearData()
    }

    /**
     * The activity label falls back to the current activityLevel property, because there is no
     * profile to read it from.
     */
    private fun clearData() {
        profileName.value=""
        profileNumber.value = res.getString(R.string.profile_settings_number, 0)
        dateOfBirthTimestamp = 0L
        activityUnitText.value = res.getString(ActivityLevel.byIdentifier(activityLevel.identifier).getResId())
        dateOfBirth.value = 0L.toFormattedBirthDate(res)
    }

    private fun updateActivityLevel(value: Int) {
        suspendedCall(false) {
            userRepository.updateActivityLevelForActiveProfile(value)
        }
        startSync()
    }

    private fun updateBirthDate(value: Long) {
        suspendedCall(false) {
            userRepository.updateDateOfBirthForActiveProfile(value.inSeconds())
        }
        startSync()
    }

    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.genderData -> {
                showDialogLiveData.value = DialogEvent.Gender
            }
            R.id.heightData -> {
                setHeightValues()
                // With no profile loaded, the dialog defaults to centimetres.
                val profileHeightEvent = DialogEvent.ProfileHeight(lengthConverters, defaultHeightIndex, LengthUnit.byIdentifier(userProfile.value?.lengthUnit?:"cm"))
                showDialogLiveData.value = profileHeightEvent
            }
            R.id.dateOfBirthData -> {
                showDialogLiveData.value = DialogEvent.DatePicker(userProfile.value?.birthday?.toMillis() ?: 0L)
            }
            R.id.profileData -> {
                showDialogLiveData.value = DialogEvent.ProfileName(userProfile.value?.name ?: "")
            }
            R.id.lengthUnit -> {
                showDialogLiveData.value = DialogEvent.Units
            }
            R.id.weightUnit -> {
                showDialogLiveData.value = DialogEvent.WeightUnits
            }
            R.id.activityLevelData -> {
                showDialogLiveData.value = DialogEvent.ActivityLevel
            }
            R.id.deleteProfileBtn -> {
                showDialogLiveData.value = DialogEvent.DeleteProfile
            }
        }
    }

    /**
     * A null, empty or whitespace-only name is rejected with a required-field message on
     * errorEvent instead of being saved.
     */
    fun resolveNewProfileName(newName: String?) {
        if (!newName.isNullOrBlank()) {
            setNewName(newName)
        } else {
            errorEvent.value = res.getString(R.string.validation_required, res.getString(R.string.register_name))
        }
    }

    /**
     * The name shown on screen is set inside the background call, just before the repository
     * write.
     */
    private fun setNewName(newName: String) {
        suspendedCall(false) {
            profileName.value = newName
            userRepository.updateActiveProfileName(newName)
        }
        syncData()
    }

    /**
     * Ignored when no profile is loaded, so no sync is started in that case.
     */
    private fun setNewHeight(newValue: Float) {
        if (userProfile.value != null) {
            suspendedCall(false) {
                userRepository.updateActiveProfileHeight(newValue)
            }
            syncData()
        }
    }

    /**
     * After the delete, the first profile is made active so the screen has a profile to show.
     * Nothing happens if no profile is loaded.
     */
    fun deleteProfile() {
        userProfile.value?.also {
            suspendedCall(false) {
                userRepository.deleteProfile(it)
                userRepository.markFirstProfileAsActive()
            }

            syncData()
        }
    }

    /**
     * Rounds the stored height to a whole number, for example 175.4 to 175, and locates it within
     * 90..220 to preselect the picker row. A missing profile uses 0.
     */
    private fun setHeightValues() {
        val height = userProfile.value?.height?.toDouble()?:0.toDouble()
        val default = FormatterUtil.round(height, 0)
        defaultHeightIndex = (90..220).heightIndex(default)
    }

    /**
     * The selection indexes lengthConverters, and its metric value is what gets stored as the new
     * height.
     */
    fun onHeightChanged(selection: Int) {
        defaultHeightIndex = selection
        setNewHeight(lengthConverters[selection].metricValue.toFloat())
    }

    fun isFirstMeasuringDone() = userRepository.isFirstMeasuringDone()

    /**
     * Turning sync off also logs out of Google Fit, not just clearing the preference.
     */
    fun onSyncGoogleFitChanged(checked: Boolean) {
        prefsStorage.googleFitEnabled = checked
        if (!checked) {
            userRepository.logoutFromGoogleFitness()
        }
    }

    /**
     * Public entry point that simply runs syncData.
     */
    fun startSync() {
        syncData()
    }

    fun isGoogleFitEnabled() = userRepository.isGoogleFitEnabled()
}
