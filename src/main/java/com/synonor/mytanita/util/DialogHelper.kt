/*
 * Shows Android AlertDialogs that either ask for a yes/no answer or let the user tap one row of a
 * list, turning the row index into an enum value passed to a callback. Every public method builds
 * its dialog inside a lambda handed to safeShow, which decides whether the dialog may appear at
 * all. Because this is a singleton object, canShow and shownDialog are shared by every caller in
 * the process. A dialog opens only when the previous one was dismissed or its owning Activity is
 * destroyed.
 */
package com.synonor.mytanita.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.ActivityLevel
import com.synonor.mytanita.common.enums.DifferenceCalculationType
import com.synonor.mytanita.common.enums.Gender
import com.synonor.mytanita.common.enums.LengthUnit
import com.synonor.mytanita.common.enums.Priority
import com.synonor.mytanita.common.enums.SortType
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import java.lang.ref.WeakReference

object DialogHelper {
    /**
     * Set to false as each dialog is shown and back to true only by that dialog's dismiss
     * listener.
     */
    private var canShow = true
    /**
     * Held weakly so a remembered dialog does not keep its Activity alive; safeShow reads it only
     * to check whether that Activity is destroyed.
     */
    private var shownDialog: WeakReference<AlertDialog>? = null

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity turns up. For example, a
     * ContextThemeWrapper around an Activity returns that Activity after one step. It returns null
     * when the chain ends without one, as with an application context.
     */
    private fun Context.activity(): Activity? =
            this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /**
     * The negative button has no listener, so it only dismisses. The callback runs only on the
     * positive button. With setCancelable(false), the back key cannot close the dialog, so the
     * user has to press a button.
     */
    fun promptDialog(context: Context, title: Int,
                     callback: () -> Unit,
                     positiveText: Int = R.string.ok, negativeText: Int = R.string.cancel) {
        // If safeShow refuses, the request is dropped rather than queued, and the callback is
        // never called.
        safeShow {
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setNegativeButton(negativeText, null)
                    .setPositiveButton(positiveText) { _, _ -> callback() }
                    .setCancelable(false)
        }
    }

    /**
     * Unlike promptDialog, both buttons report back: true for the positive button and false for
     * the negative one.
     */
    fun rateUsersPromptDialog(context: Context, rateString: Int, callback: (Boolean) -> Unit) {
        safeShow {
            AlertDialog.Builder(context)
                    .setTitle(rateString)
                    .setNegativeButton(R.string.cancel) { _, _ -> callback(false) }
                    .setPositiveButton(R.string.ok) { _, _ -> callback(true) }
                    .setCancelable(false)
        }
    }

    /**
     * Row 0 means MALE and any other row means FEMALE. Cancelling with back or an outside tap
     * skips the callback, but the dismiss listener still reopens the gate.
     */
    fun showGenderPickDialog(context: Context, callback: (Gender) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(R.array.genders, { _, which -> callback(if (which == 0) Gender.MALE else Gender.FEMALE) })
                    .setCancelable(true)
        }
    }

    fun showUnitPickDialog(context: Context, callback: (LengthUnit) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(R.array.units, { _, which ->
                        callback(when (which) {
                            0 -> LengthUnit.LENGTH_UNIT_CM
                            1 -> LengthUnit.LENGTH_UNIT_INCH
                            else -> LengthUnit.LENGTH_UNIT_FEET_INCH
                        })
                    })
                    .setCancelable(true)
        }
    }

    fun showWeightUnitPickDialog(context: Context, callback: (WeightUnit) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(R.array.weightUnits, { _, which ->
                        callback(when (which) {
                            0 -> WeightUnit.WEIGHT_UNIT_KG
                            1 -> WeightUnit.WEIGHT_UNIT_LB
                            else -> WeightUnit.WEIGHT_UNIT_ST_LB
                        })
                    })
                    .setCancelable(true)
        }
    }

    fun showActivityLevelPickDialog(context: Context, callback: (ActivityLevel) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(R.array.activity_levels, { _, which ->
                        callback(when (which) {
                            0 -> ActivityLevel.ACTIVITY_LEVEL_LOW
                            1 -> ActivityLevel.ACTIVITY_LEVEL_MEDIUM
                            2 -> ActivityLevel.ACTIVITY_LEVEL_HIGH
                            else -> ActivityLevel.ACTIVITY_LEVEL_ATHLETE
                        })
                    })
                    .setCancelable(true)
        }
    }

    fun showPriorityPickDialog(context: Context, callback: (Priority) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setTitle(R.string.feedback_choose_priority)
                    .setItems(R.array.priorities, { _, which ->
                        callback(when (which) {
                            0 -> Priority.LOW
                            1 -> Priority.MEDIUM
                            else -> Priority.HIGH
                        })
                    })
                    .setCancelable(true)
        }
    }

    fun showDevicePicker(context: Context, supportedDevices: Array<String>,
                         callback: (StaticDevice) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setTitle(R.string.select_device_title)
                    .setItems(supportedDevices, { _, which ->
                        callback(when (which) {
                            0 -> StaticDevice.RD_545
                            1 -> StaticDevice.RD_953
                            2 -> StaticDevice.BC_401
                            else -> StaticDevice.RD_901
                        })
                    })
                    .setCancelable(true)
        }
    }

    fun showBodyPartPicker(context: Context, items: Array<String>,
                           callback: (StaticBodyPart) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(items, { _, which ->
                        val part = when (which) {
                            0 -> StaticBodyPart.FULL_BODY
                            1 -> StaticBodyPart.LEFT_ARM
                            2 -> StaticBodyPart.RIGHT_ARM
                            3 -> StaticBodyPart.LEFT_LEG
                            4 -> StaticBodyPart.RIGHT_LEG
                            else -> StaticBodyPart.TRUNK
                        }
                        callback(part)
                    })
                    .setCancelable(true)
        }
    }

    fun showCalculationDifferencePicker(context: Context, callback: (DifferenceCalculationType) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(R.array.ValuePickerCalculationDifference, { _, which ->
                        callback(if (which == 0) DifferenceCalculationType.FROM_LAST
                        else DifferenceCalculationType.FROM_FIRST)
                    })
                    .setCancelable(true)
        }
    }

    fun showPeriodPicker(context: Context, callback: (SortType) -> Unit) {
        safeShow {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(R.array.ValuePickerPeriod, { _, which ->
                        callback(when (which) {
                            0 -> SortType.DAILY
                            1 -> SortType.WEEKLY
                            2 -> SortType.MONTHLY
                            else -> SortType.YEARLY
                        })
                    })
                    .setCancelable(true)
        }
    }

    fun showIndicatorPicker(context: Context, limitedAge: Boolean, callback: (StaticIndicator) -> Unit) {
        safeShow {
            // limitedAge only changes which labels are shown. The tapped index is always looked up
            // in getIndicatorsInDescriptionTour().
            val indicators = if (limitedAge) StaticIndicator.getAgeLimitedIndicatorsArray(context)
            else StaticIndicator.getIndicatorsInDescriptionTourArray(context)
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                    .setItems(indicators, { _, which ->
                        callback(StaticIndicator.getIndicatorsInDescriptionTour()[which])
                    })
                    .setCancelable(true)
        }
    }

    /**
     * Stacks the given EditTexts vertically at full width, with 48-pixel side margins, because
     * setMargins takes pixels. All children share one params object. Each input must not already
     * have a parent, or addView throws. The result is never null, despite the nullable return
     * type.
     */
    private fun createCustomView(context: Context, vararg inputs: EditText): View? {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(48, 0, 48, 0)

        inputs.forEach {
            linearLayout.addView(it, params)
        }

        return linearLayout
    }

    // Shows at most one dialog at a time; the flag is reset when the dialog is dismissed.
    private fun safeShow(builder: () -> AlertDialog.Builder): AlertDialog? {
        // True when no dialog has been recorded yet, when the weak reference has been cleared, or
        // when the recorded dialog's context leads to a destroyed Activity. If that context leads
        // to no Activity, the value is false. This lets a new dialog through after an Activity
        // died with its dialog open and its dismiss listener never ran.
        val ownerGone = shownDialog?.get()?.let { it.context.activity()?.isDestroyed == true } ?: true
        if (canShow || ownerGone) {
            canShow = false
            // The dismiss listener is attached after builder() runs, so it replaces any dismiss
            // listener the builder set. It runs on button presses, item taps and cancels alike.
            val dialog = builder().setOnDismissListener { canShow = true }.create()
            // Recorded before show() so the next call can check this dialog's owner.
            shownDialog = WeakReference(dialog)
            dialog.show()
            return dialog
        }
        else return null
    }

}
