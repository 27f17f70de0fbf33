/*
 * Defines the closed set of dialog requests. Object cases carry no data. Data class cases carry
 * what their dialog needs: a timestamp, a name, converter lists with an Int selection and a unit,
 * or an indicator with its value.
 */
package com.synonor.mytanita.common.enums

import com.synonor.mytanita.util.converters.LengthConverter
import com.synonor.mytanita.util.converters.WeightConverter
import com.synonor.mytanita.util.helpers.Recommendation

/**
 * Sealed, so a when over DialogEvent can cover every case without an else branch.
 */
sealed class DialogEvent {
    object Gender : DialogEvent()
    data class DatePicker(val time: Long) : DialogEvent()
    object Units : DialogEvent()
    object WeightUnits : DialogEvent()
    object ActivityLevel : DialogEvent()
    object DeleteAccount : DialogEvent()
    object DeleteProfile : DialogEvent()
    object ChangeMailDialog : DialogEvent()
    object ChangePasswordDialog : DialogEvent()
    object AlertDialog : DialogEvent()
    object LogoutAlert : DialogEvent()
    object DeviceDialog : DialogEvent()
    object PriorityDialog : DialogEvent()
    data class PhoneWeight(
        val weightConverters: List<WeightConverter>,
        val selection: Int,
        val weightUnit: WeightUnit
    ) : DialogEvent()

    /**
     * Holds the same fields as PhoneWeight, but the two stay distinct types so a when can tell the
     * two dialogs apart.
     */
    data class ClothesWeight(
        val weightConverters: List<WeightConverter>,
        val selection: Int, val weightUnit: WeightUnit
    ) : DialogEvent()

    data class ProfileName(val name: String) : DialogEvent()
    data class ProfileHeight(
        val converters: List<LengthConverter>,
        val defaultHeightIndex: Int, val unit: LengthUnit
    ) : DialogEvent()

    /**
     * Recommendation may be null. Unlike PhoneWeight and ClothesWeight, weightUnit here is a plain
     * String, not a WeightUnit value.
     */
    data class IndicatorBottomSheet(
        val indicator: StaticIndicator,
        val recommendation: Recommendation?,
        val value: Float,
        val weightUnit: String
    ) : DialogEvent()
}
