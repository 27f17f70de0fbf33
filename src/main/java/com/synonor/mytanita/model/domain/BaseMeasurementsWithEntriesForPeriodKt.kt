/*
 * Date helpers for chart labels that work on Unix timestamps in seconds: one picks a pattern by a
 * point's age, and the others turn a Long into text.
 */
package com.synonor.mytanita.model.domain

import com.synonor.mytanita.common.extensions.inMiliseconds
import com.synonor.mytanita.util.UnitsUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picks a pattern by age: up to 300 days old gives "dd.MM.yyyy", up to 1095 days "MMM yy", older
 * or future times "yyyy".
 */
fun BaseMeasurementsWithEntriesForPeriod.getBestDateChartFormat(): String {
    val measurementTime = this.dateTime
    val now = Date().time / 1000
    // 300 days times 86400 seconds gives 25,920,000 seconds, and a point exactly on this bound
    // still gets the first pattern because both bounds are inclusive.
    val tenMonthsBack = (Date().time / 1000) - (24 * 3600 * 300)
    // 1095 days come to 94,608,000 seconds, and each Date() call reads the clock again.
    val threeYearsBack = (Date().time / 1000) - (24 * 3600 * 1095)

    return if (tenMonthsBack <= measurementTime && measurementTime <= now) {
        "dd.MM.yyyy"
    } else if (threeYearsBack <= measurementTime && measurementTime <= tenMonthsBack) {
        "MMM yy"
    } else {
        "yyyy"
    }
}

fun Long.getDateInDayFormat(): String {
    val currentYear = UnitsUtil.getFormattedDateFromTimestamp(Date().time / 1000, "yy")
    val date = UnitsUtil.getFormattedDateFromTimestamp(this, "dd.MM.yy").toUpperCase()
    // Drops the last two characters when they match the current two-digit year, so "dd.MM.yy"
    // keeps "dd.MM." with its trailing dot.
    if (date.substring(
            date.length - 2,
            date.length - 0
        ) == currentYear
    ) return date.substring(0, date.length - 2)

    return date
}

/**
 * Builds a new SimpleDateFormat on each call, using the device's default locale.
 */
fun Long.getDateFormatted(dateFormat: String) : String =
    SimpleDateFormat(dateFormat, Locale.getDefault()).format(this.inMiliseconds())
