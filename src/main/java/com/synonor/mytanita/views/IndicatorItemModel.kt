/*
 * Holds what one legend row shows: resource ids for the icon, color and label, the range text, and
 * two display flags.
 */
package com.synonor.mytanita.views

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IndicatorItemModel(
    @DrawableRes val image: Int,
    @ColorRes val color: Int,
    val range: String,
    @StringRes val classification: Int,
    val isSelectedRange: Boolean,
    val isSingleProgress: Boolean)
