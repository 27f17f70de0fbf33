/*
 * Backs a target-setting screen: clicking the set button validates the new-target form, then
 * either saves a target through the target repository and fires a one-shot success event, or posts
 * an error event. The saved record is either a fresh TargetDB or the existing target in
 * setTargetModel, changed in place. setTargetModel must be assigned before the button is clicked,
 * or the lateinit read throws. getCurrentIndicatorValue loads the profile's last measurement for
 * an indicator and publishes a label and a formatted value.
 */
package com.synonor.mytanita.viewModels

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.synonor.mytanita.R
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.capitalizeWords
import com.synonor.mytanita.common.extensions.toSafeFloat
import com.synonor.mytanita.model.domain.SetTargetModel
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.repository.TargetRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.ui.forms.NewTargetForm
import com.synonor.mytanita.util.SingleEventLiveData
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.ValueGenerator
import com.synonor.mytanita.util.converters.WeightConverter

class TargetViewModel(
  private val userRepository: UserRepository,
  private val measurementRepository: MeasurementRepository,
  private val targetRepository: TargetRepository,
  private val resourceRepository: ResourceRepository,
  private val context: Context
) : BaseViewModel() {

  val userProfile: UserProfileDB?
    get() = userRepository.getActiveProfile()

  val userProfileWeightUnit: String
    get() = userRepository.getActiveProfileWeightUnit()

  val newTargetForm = NewTargetForm(res)
  /**
   * Carries an empty string only as a signal, so observers should react to the event, not its
   * content.
   */
  val newTargetSuccessLiveData = SingleEventLiveData<String>()
  val currentIndicatorValue = MutableLiveData<String>()
  val currentLabel = MutableLiveData<String>()

  lateinit var setTargetModel: SetTargetModel

  fun onViewClicked(view: View) {
    when (view.id) {
      R.id.setNewTargetBtn -> createNewTarget(newTargetForm.validateForm())
    }
  }

  private fun createNewTarget(it: Boolean) {
    when (it) {
      true -> suspendedCall {
        targetRepository.createTarget(createTargetModel())
        // Set inside the suspended block after createTarget returns, so success is reported only
        // once the save has run.
        newTargetSuccessLiveData.value = ""
      }
      false -> uiEventLiveData.value =
        Error(R.string.error_message_empty_target_value)
    }
  }

  private fun createTargetModel(): TargetDB {
    val targetValue: Float
    // -1 means no unit-converted value was set, so the typed text is used instead
    if (newTargetForm.newTargetOriginalUnitValue != -1f) {
      targetValue = newTargetForm.newTargetOriginalUnitValue
    } else {
      // A null form value falls back to 0f, so a target of zero can be saved.
      targetValue = newTargetForm.newTarget.value?.toSafeFloat() ?: 0f
    }

    return when (setTargetModel.target) {
      // A new target starts from the last measured value of the indicator, with id 0 and a lower
      // bound of 0.
      null -> TargetDB(
        id = 0,
        indicatorId = newTargetForm.indicator.id,
        indicatorAbbrv = newTargetForm.indicator.abbrv,
        userProfileId = userRepository.getActiveProfileId(),
        targetLower = 0f,
        startValue = userRepository.getLastMeasurementValueByIndicator(newTargetForm.indicator.id),
        identifier = ValueGenerator.generateUUID(),
        dateUpdated = System.currentTimeMillis(),
        syncedToServer = false,
        value = targetValue
      )
      else -> {
        // The existing target is reset to not done and not synced, and its start value is
        // refreshed from the latest measurement.
        setTargetModel.target?.apply {
          dateUpdated = System.currentTimeMillis()
          syncedToServer = false
          targetDone = false
          value = targetValue
          startValue =
            userRepository.getLastMeasurementValueByIndicator(newTargetForm.indicator.id)
        }
        setTargetModel.target!!
      }
    }
  }

  fun setNewTargetValue(value: Float) {
    // Writing the form field as well means createTargetModel uses this value instead of the typed
    // text.
    setTargetModel.target?.value = value
    newTargetForm.newTargetOriginalUnitValue = value
  }

  fun getCurrentIndicatorValue(indicator: StaticIndicator) {
    userRepository.getActiveProfile()?.let { profile ->
      suspendedCall(loading = false) {
        val measurement = measurementRepository.getLastMeasurementIndicatorValue(
          profile.id,
          indicator.id
        )
        val weightConverter = WeightConverter()
         // A missing measurement becomes 0.0, so the screen shows zero rather than nothing. The
         // value is passed in as metric and then formatted in the profile's weight unit.
         weightConverter.setMetricValue((measurement ?: 0.0).toDouble())
        currentLabel.value = resourceRepository.getString(
          R.string.set_target_current,
          indicator
            .getName(resourceRepository.context).capitalizeWords()
        )
        // The text is the converted value, a space, then the unit for the indicator's
        // abbreviation.
        currentIndicatorValue.value =
          "${UnitsUtil.getWeightConverterTextValue(
            weightConverter, WeightUnit.byIdentifier(profile.weightUnit), null
          )} ${UnitsUtil.getUnitByIndicatorAbbrv(indicator.abbrv, context)}"
      }
    }
  }
}
