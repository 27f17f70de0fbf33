/*
 * Validates, parses and formats strings for input checks and text display; each function uses only
 * its receiver and arguments.
 */
package com.synonor.mytanita.common.extensions

import android.graphics.Typeface
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import java.math.BigInteger
import java.util.regex.Pattern

import timber.log.Timber

fun String.isValidEmail(): Boolean {
    val emailPattern = "^[öäüÖÄÜ_A-Za-z0-9-\\+]+(\\.[öäüÖÄÜ_A-Za-z0-9-]+)*@" +
            "[öäüÖÄÜA-Za-z0-9-]+(\\.[öäüÖÄÜA-Za-z0-9]+)*" + "(\\.[A-Za-z]{2,})$"
    return Pattern.compile(emailPattern).matcher(this).matches()
}

fun String.isValidLength(maxLength: Int): Boolean {
    return length <= maxLength
}

fun String.isNumeric(): Boolean {
    return try {
        // Only an optional sign and digits parse, so "-7" is true but "12.5" is false.
        BigInteger(this)
        true
    } catch (e: NumberFormatException) {
        false
    }
}

fun String.capitalizeWords(): String {
    return split(" ").joinToString(" ") { it.toLowerCase().capitalize() }
}

fun String.setValueAsBoldTextFont(): Spannable {
    val spannableString: Spannable = SpannableString(this)
    try {
        // With no space the index is -1, the span call throws, and the text is returned unstyled.
        val lastSpaceIndex = this.lastIndexOf(" ")
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, 0, lastSpaceIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (exception: Exception) {
        Timber.e(exception)
    }
    return spannableString
}

fun String.fromHtml(): Spanned {
    return if (SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}

fun String.fromHtmlWithLineBreaks(): Spanned {
    return this
        .replace("\\\"", "&quot;")
        .replace("</p>", "</p><br/>")
        .fromHtml()
}

/**
 * Accepts a comma decimal separator, so "1,5" gives 1.5.
 */
fun String.toSafeFloat(): Float {
    return this.replace(",", ".").toFloat()
}
