/*
 * Holds the profile fields shared by sign-up and add-profile. Each value has a bound text LiveData
 * that its setter keeps in step, so the screen assigns values and the layout shows their formatted
 * text. The height comes from the picker through onHeightChanged, as an index into the injected
 * lengthConverters. Its text is reformatted when the unit changes. checkProfileInputs reports the
 * first missing field through BaseForm.
 */
package com.synonor.mytanita.ui.forms

import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.ActivityLevel
import com.synonor.mytanita.common.enums.Gender
import com.synonor.mytanita.common.enums.LengthUnit
import com.synonor.mytanita.common.extensions.heightIndex
import com.synonor.mytanita.common.extensions.toFormattedBirthDate
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.util.FormatterUtil
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.LengthConverter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The profile part shared by the sign-up form (its first step) and the add-profile form: birth
 * date, gender, activity level, height and its unit. The screen sets [gender], [activity],
 * [dateOfBirthTimestamp] and [unit] after its dialogs; the bound texts follow.
 */
abstract class ProfileForm(res: ResourceRepository) : BaseForm(res), KoinComponent {

    /**
     * Starts as the formatted form of timestamp 0, while checkProfileInputs treats a timestamp of
     * 0 as not picked.
     */
    val dateOfBirth = MutableLiveData<String>(0L.toFormattedBirthDate(res))
    /**
     * Empty until the gender setter runs. The default MALE below does not fill it, so
     * checkProfileInputs reports the gender as missing until the screen assigns one.
     */
    val genderText = MutableLiveData<String>()
    val activityLevelText = MutableLiveData<String>()
    val heightUnit = MutableLiveData<String>()
    val heightLiveData = MutableLiveData<String>()

    /** Heights from 90 to 220 cm, one per centimetre, as the height picker lists them. */
    val lengthConverters: List<LengthConverter> by inject()

    /**
     * -1 until setHeightValues or onHeightChanged sets it.
     */
    var defaultHeightIndex = -1
        private set

    /** The height in centimetres; 0 until one is picked. */
    var height: Number = 0
        /**
         * Changed only by onHeightChanged, from the picker's converter.
         */
        private set

    /** Birth date in milliseconds; 0 until one is picked. */
    var dateOfBirthTimestamp = 0L
        set(value) {
            field = value
            // The bound date text is refreshed on each assignment.
            dateOfBirth.value = value.toFormattedBirthDate(res)
        }

    var gender: Gender = Gender.MALE
        set(value) {
            field = value
            genderText.value = res.getString(value.getResId())
        }

    var activity: ActivityLevel = ActivityLevel.ACTIVITY_LEVEL_MEDIUM
        set(value) {
            field = value
            activityLevelText.value = res.getString(value.getResId())
        }

    var unit: LengthUnit = LengthUnit.LENGTH_UNIT_CM
        set(value) {
            field = value
            heightUnit.value = res.getString(value.getResId())
            // Reformats the existing height in the new unit; with no height there is nothing to
            // show.
            if (height.toDouble() > 0) showHeight()
        }

    init {
        // A property initializer does not run the custom setter, so the text for the default unit
        // is set here.
        heightUnit.value = res.getString(unit.getResId())
    }

    /** Preselects the picked height in the picker, or 170 cm before one is picked. */
    fun setHeightValues() {
        // The height is rounded to whole centimetres before heightIndex looks it up: 172.6 becomes
        // 173.
        defaultHeightIndex = (90..220).heightIndex(FormatterUtil.round(height.toDouble(), 0))
    }

    /** The height picker's answer: the index into [lengthConverters] and its text. */
    fun onHeightChanged(selection: Int, result: String) {
        defaultHeightIndex = selection
        // selection must be a valid index into lengthConverters. The text is taken as the picker
        // gives it, not formatted here.
        height = lengthConverters[selection].metricValue
        heightLiveData.value = result
    }

    private fun showHeight() {
        // Builds a converter around the stored centimetres so the text follows the current unit.
        val converter = LengthConverter().apply { metricValue = height.toDouble() }
        heightLiveData.value = UnitsUtil.getLengthConverterTextValue(res.context, converter, unit)
    }

    /** True when birth date, gender, activity level and height are given; else reports the first missing. */
    protected fun checkProfileInputs(): Boolean {
        // Checked in the order birth date, gender, activity level, height, and only the first
        // missing one is reported.
        return when {
            dateOfBirthTimestamp == 0L -> false.also { delegateRequiredErrorMessage(R.string.register_birthdate) }
            genderText.value.isNullOrBlank() -> false.also { delegateRequiredErrorMessage(R.string.register_gender) }
            activityLevelText.value.isNullOrBlank() -> false.also { delegateRequiredErrorMessage(R.string.register_activity_level) }
            height.toDouble() <= 0 -> false.also { delegateRequiredErrorMessage(R.string.register_height) }
            else -> true
        }
    }
}
