/*
 * Holds the sign-up fields, with defaults for every field except email, password, name and
 * lengthUnit. normalizeUnits rewrites the two var unit fields in place, so they hold unit codes
 * only after it has run.
 */
package com.synonor.mytanita.model.requestModels

import android.content.Context
import androidx.annotation.Keep
import com.synonor.mytanita.R

@Keep
data class CreateUserRequest(
    val email: String,
    val password: String,
    val name: String,
    val height: Float = 0f,
    val birthday: Long = 0L,
    val activityLevel: Int = 0,
    val sex: String = "f",
    val userProfileId: Int = 0,
    val stepsLengthWalking: Int = 0,
    val stepsLengthRunning: Int = 0,
    val active: Boolean = false,
    var weightUnit: String = "kg",
    val type: String = "regular_user",
    var lengthUnit: String
) {
        // Replaces the localized unit labels with the unit codes the API expects.
        fun normalizeUnits(context: Context) {
            // Matching is exact equality against the current locale's labels, so any other value,
            // including the default "kg", becomes "kg".
            weightUnit = when (weightUnit) {
                context.getString(R.string.unit_lb) -> "lb"
                context.getString(R.string.unit_st_lb) -> "st_lb"
                else -> "kg"
            }

            // lengthUnit has no default, so callers always supply it; any value other than the two
            // labels becomes "cm".
            lengthUnit = when (lengthUnit) {
                context.getString(R.string.unit_ft_in) -> "ft_in"
                context.getString(R.string.unit_in) -> "in"
                else -> "cm"
            }
        }
    }
