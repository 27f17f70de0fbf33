/*
 * Gives an IndicatorItem zero width and weight 1, so rows split a LinearLayoutCompat's width
 * equally.
 */
@file:JvmName("IndicatorItemKt")

package com.synonor.mytanita.views

import androidx.appcompat.widget.LinearLayoutCompat

internal fun IndicatorItem.setParams() {
    layoutParams = LinearLayoutCompat.LayoutParams(0,
        LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
}
