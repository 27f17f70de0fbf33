/*
 * Loads the regular and bold font resources through ResourcesCompat on each call, with no caching
 * here, and returns a nullable Typeface.
 */
package com.synonor.mytanita.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.synonor.mytanita.R

class TextUtil {
    companion object {

        fun getRegularTypeface(context: Context): Typeface? {
            return ResourcesCompat.getFont(context, R.font.gotham_normal)
        }

        fun getBoldTypeface(context: Context): Typeface? {
            return ResourcesCompat.getFont(context, R.font.gotham_bold)
        }
    }
}
