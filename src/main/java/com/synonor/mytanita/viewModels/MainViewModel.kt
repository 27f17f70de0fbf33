/*
 * Drives the main screen by merging the device list and the active profile's measurement count
 * into showFirstConnection. That merge sets myMeasurementsState once both values have arrived.
 * Each new profile list is mapped to the active profile, and that step rebinds the measurement
 * source, updates the badge id and posts a ProfileSwitchedEvent. Profile switching and CSV export
 * run inside suspendedCall.
 */
package com.synonor.mytanita.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.extensions.map
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.events.ProfileSwitchedEvent
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.SingleEventLiveData
import org.greenrobot.eventbus.EventBus

class MainViewModel(
  private val userRepository: UserRepository,
  deviceRepository: DeviceRepository,
  private val measurementRepository: MeasurementRepository,
) : BaseViewModel() {
  val showFirstConnection = MediatorLiveData<Boolean>() //depends on device and measurements lists
  /**
   * Starts as Loading and changes only when resolveShouldShowFirstConnection has both flags.
   */
  var myMeasurementsState = MutableLiveData<MyMeasurementsState>()
  val devices = deviceRepository.devices
  val deviceAdded = devices.map { it.isNotEmpty() }
  var userProfiles = userRepository.getAllProfiles()
  val userProfile = userProfiles.map {
    val active = userRepository.getActiveProfile()
    if (active != null) {
      reInitMeasurements()
      // indexOf is zero-based, so the first profile gives 1 and profile1. A profile missing from
      // the list gives -1 + 1 = 0, which falls back to profile1.
      activeProfileViewId.value = resolveActiveProfileImageViewId(it.indexOf(active) + 1)
      EventBus.getDefault().post(ProfileSwitchedEvent())
    }
    active
  }
  val hideAddProfileBtn = userProfile.map {
    // A null list gives false. Otherwise the result is true only for more than three profiles, so
    // four profiles hide the button.
    userProfiles.value?.isNotEmpty() ?: false && userProfiles.value!!.size > 3
  }
  val dismissSwitchDialog = SingleEventLiveData<Boolean>()
  val activeProfileViewId = MutableLiveData<Int>()

  /**
   * Null means the source has not reported yet. This keeps the screen in Loading instead of
   * guessing.
   */
  private var deviceExists: Boolean? = null
  private var measurementExists: Boolean? = null
  private var measurementsExistsLiveData: LiveData<Boolean>? = null

  init {
    myMeasurementsState.value = MyMeasurementsState.Loading
    with(showFirstConnection) {
      addSource(deviceAdded) {
        deviceExists = it
        resolveShouldShowFirstConnection()
      }
    }
  }

  private fun reInitMeasurements() { // To allow listening for measurements depending on Active Profile
    // Removes the previous profile's count source, so its updates can no longer overwrite
    // measurementExists.
    measurementsExistsLiveData?.let {
      showFirstConnection.removeSource(it)
    }
    // The count is read for the active profile id. For example, a count of 0 becomes false.
    measurementsExistsLiveData = measurementRepository.getMeasurementsCountByProfileNumber(userRepository.getActiveProfileId()).map { count -> count > 0 }
    showFirstConnection.addSource(measurementsExistsLiveData!!) {
      measurementExists = it
      resolveShouldShowFirstConnection()
    }
  }

  fun startSync() {
    syncData(forceSync = false)
  }

  private fun resolveShouldShowFirstConnection() {
    // Both flags must be true to show ShowMeasure. For example, a device with no measurements
    // gives ShowFirstConnection.
    if (deviceExists != null && measurementExists != null) {
      myMeasurementsState.value = when (deviceExists == true && measurementExists == true) {
        true -> MyMeasurementsState.ShowMeasure
        false -> MyMeasurementsState.ShowFirstConnection
      }
    }
  }

  fun onSwitchProfileClick(view: View) {
    when (view.id) {
      // Each badge or name view maps to a list index. A missing index gives null, so nothing is
      // switched.
      R.id.profile1, R.id.profile1Name -> userProfiles.value?.getOrNull(0)
      R.id.profile2, R.id.profile2Name -> userProfiles.value?.getOrNull(1)
      R.id.profile3, R.id.profile3Name -> userProfiles.value?.getOrNull(2)
      R.id.profile4, R.id.profile4Name -> userProfiles.value?.getOrNull(3)
      else -> null
    }?.let { newActive ->
      suspendedCall(loading = false) {
        userRepository.markNewProfileAsActive(
          oldActiveProfile = userProfile.value!!,
          newActiveProfile = newActive
        )
        syncData()
        dismissSwitchDialog.postValue(true)
        // Runs only after the repository marks the new profile active and syncData returns.
        setContent()
      }
    }
  }

  fun onCsvDownloadClicked() {
    // Shown before the export starts. The second toast appears only if sendCsvToMail returns.
    res.context.toast(R.string.export_dialog_measurement_share_for_private_use_only)
    suspendedCall {
      userRepository.sendCsvToMail()
      res.context.toast(R.string.export_dialog_measurements_share_csv_email_sent)
    }
  }

  /**
   * The badge of the switch dialog's slot (1..4, the profile's place in the list); any other
   * number falls back to profile1.
   */
  private fun resolveActiveProfileImageViewId(number: Int) = when (number) {
    2 -> R.id.profile2
    else -> when (number) {
      3 -> R.id.profile3
      4 -> R.id.profile4
      else -> R.id.profile1
    }
  }

  /**
   * The three states myMeasurementsState can hold, with Loading set in init.
   */
  sealed class MyMeasurementsState {
    object ShowMeasure : MyMeasurementsState()
    object ShowFirstConnection : MyMeasurementsState()
    object Loading : MyMeasurementsState()
  }
}
