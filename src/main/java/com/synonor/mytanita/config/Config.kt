/*
 * Each setting is a top-level property whose getter calls System.getProperty on every read, so a
 * property set before a client reads it takes effect, while a value copied earlier stays as it
 * was. feedbackBaseUrl falls back to whatever apiBaseUrl gives at that moment, so one property
 * moves both APIs. RUSSIAN_MONTHS is built once, and a month outside 0..11 finds no entry.
 */
package com.synonor.mytanita.config

import com.synonor.mytanita.R

/**
 * Settings of the app's backend addresses and client credential. Each is read from a system
 * property when used, so a run or a test points the app at its own backend; the defaults name this
 * machine (the backend stand-in in stubs/server on its default port), never an outside address.
 */

/** Base URL of the main REST API; Retrofit needs it to end with "/". */
val apiBaseUrl: String get() = System.getProperty("mytanita.apiBaseUrl", "http://127.0.0.1:8089/")

/** Base URL of the feedback API (SynonorFeedbackAPI). */
val feedbackBaseUrl: String get() = System.getProperty("mytanita.feedbackBaseUrl", apiBaseUrl)

/** Value sent after "Basic " in every request: Base64 of the client credential "client:secret". */
val authHeader: String get() = System.getProperty("mytanita.authHeader", "bXl0YW5pdGEtYXBwOmxvY2FsLXNlY3JldA==")

/** Host and port SyncRepository connects to when the network capability reports no connection. */
val connectivityProbeHost: String get() = System.getProperty("mytanita.probeHost", "127.0.0.1")
/**
 * The property text goes through toInt, so a value that isn't a plain decimal integer throws
 * NumberFormatException on every read rather than falling back to 8089.
 */
val connectivityProbePort: Int get() = System.getProperty("mytanita.probePort", "8089").toInt()

/** Calendar month (0..11) to the string id of its Russian name, for dates shown in ru-RU. */
val RUSSIAN_MONTHS: Map<Int, Int> = mapOf(
    0 to R.string.month_ru_january,
    1 to R.string.month_ru_february,
    2 to R.string.month_ru_march,
    3 to R.string.month_ru_april,
    4 to R.string.month_ru_may,
    5 to R.string.month_ru_june,
    6 to R.string.month_ru_july,
    7 to R.string.month_ru_august,
    8 to R.string.month_ru_september,
    9 to R.string.month_ru_october,
    10 to R.string.month_ru_november,
    11 to R.string.month_ru_december
)
