/*
 * Turns a color resource id receiver into a resolved color int for the context.
 */
package com.synonor.mytanita.common.extensions

import android.content.Context

import androidx.core.content.ContextCompat

fun Int.getColor(context: Context): Int {
    return ContextCompat.getColor(context, this);
}
