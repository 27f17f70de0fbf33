/*
 * Shared conversion helpers for epoch times, dates, ages and body units, plus small setup helpers
 * for pickers, database models and EventBus. Length values are stored in centimetres and weights
 * in kilograms, and the paired functions convert between those and the display units. A timestamp
 * of 0 is treated as unset.
 */
package com.synonor.mytanita.common.extensions

import android.app.DatePickerDialog
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.Gender
import com.synonor.mytanita.common.enums.LengthUnit
import com.synonor.mytanita.model.persistance.BaseDbModel
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.util.FormatterUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * A zero timestamp means no birth date has been chosen yet, so the register placeholder text is
 * shown.
 */
fun Long.toFormattedBirthDate(res: ResourceRepository) = if (this == 0L) {
    res.getString(R.string.register_birthdate)
} else {
    toFormattedDate()
}

fun Long.inSeconds() = this / 1000

/**
 * Keeps this timestamp's time of day but moves it to today's date, and caps it at now; a 23:00
 * time at 10:00 today returns the current instant.
 */
fun Long.toCurrentDay(): Long {

    val cal = Calendar.getInstance()
    val currentCal = Calendar.getInstance()
    currentCal.timeInMillis = this
    currentCal.set(Calendar.YEAR, cal.get(Calendar.YEAR))
    currentCal.set(Calendar.MONTH, cal.get(Calendar.MONTH))
    currentCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH))
    return if (currentCal.timeInMillis > cal.timeInMillis) {
        cal.timeInMillis
    } else
        currentCal.timeInMillis
}


fun Long.toFormattedDate(): String {
    if (this == 0L) {
        return ""
    }
    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return sdf.format(this)
}
fun Float.toFormattedNumber() : String = FormatterUtil.formattedSize(this)
fun Double.toFormattedNumber(precision:Int) : String = FormatterUtil.formattedSize(this,precision)
/**
 * Converts from centimetres; "ft in" gives total feet as a fraction, for example 182.88 becomes
 * 6.0.
 */
fun Float.convertedLengthValue(unit: String): Float {
    return when (unit) {
        "ft in" -> {
            this / 30.48f
        }
        "in" -> {
            this / 2.54f
        }
        else -> {
            this
        }
    }
}

/**
 * Converts from kilograms; "st_lb" gives stones, because one stone is 6.350293 kg.
 */
fun Float.convertedWeightValue(unit: String): Float {
    return when (unit) {
        "lb" -> {
            this * 2.2046225f
        }
        "st_lb" -> {
            this / 6.350293f
        }
        else -> {
            this
        }
    }
}

/**
 * Inverse of convertedLengthValue, so the same unit strings must be used in both directions.
 */
fun Float.convertToCm(unit: String): Float {
    return when (unit) {
        "ft in" -> {
            this * 30.48f
        }
        "in" -> {
            this * 2.54f
        }
        else -> {
            this
        }
    }
}

fun Float.convertToKg(unit: String): Float {
    return when (unit) {
        "lb" -> {
            this / 2.2046225f
        }
        "st_lb" -> {
            this * 6.350293f
        }
        else -> {
            this
        }
    }
}

/**
 * Expects this to be epoch seconds, and returns whole years elapsed using 365.25-day years.
 */
fun Long.getAge(): Int {
    val actualDate = System.currentTimeMillis() / 1000
    val age = actualDate - this
    // Seconds in an average year (365.25 days)
    return (age / 31557600).toInt()
}

/**
 * An empty string gives MALE, and any text other than the gender_m string gives FEMALE.
 */
fun String.getSelectedGender(res: ResourceRepository) = if (this.isEmpty()) {
    Gender.MALE
} else {
    when (this) {
        res.getString(R.string.gender_m) -> Gender.MALE
        else -> Gender.FEMALE
    }
}

/**
 * An empty string gives centimetres, and any text other than the cm or in strings gives feet and
 * inches.
 */
fun String.getSelectedUnit(res: ResourceRepository) = if (this.isEmpty()) {
    LengthUnit.LENGTH_UNIT_CM
} else {
    when (this) {
        res.getString(R.string.unit_cm) -> LengthUnit.LENGTH_UNIT_CM
        res.getString(R.string.unit_in) -> LengthUnit.LENGTH_UNIT_INCH
        else -> LengthUnit.LENGTH_UNIT_FEET_INCH
    }
}

/**
 * Changes the models in place; nothing is saved here.
 */
fun List<BaseDbModel>.markAsSynced() {
    forEach {
        it.syncedToServer = true
    }
}

fun Long.inMiliseconds() = this * 1000
fun Long.toMillis() = if (this == 0L) 0L else this * 1000

/**
 * Limits the picker to dates from 1 January 1910, keeping the current time of day, through now.
 */
fun DatePickerDialog.limitDates() {
    val currentDate = Calendar.getInstance()
    currentDate.set(1910, Calendar.JANUARY, 1)
    datePicker.minDate = currentDate.timeInMillis
    datePicker.maxDate = System.currentTimeMillis()
}

/**
 * Checks first, so calling this more than once does not register the same subscriber twice.
 */
fun EventBus.registerSafely(any: Any) {
    if (!isRegistered(any))
        register(any)
}

fun EventBus.unRegisterSafely(any: Any) {
    if (isRegistered(any))
        unregister(any)
}
