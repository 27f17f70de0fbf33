/*
 * Context helpers for resource lookup by name, network checks, toasts, system bar sizes and the
 * current locale. Each helper takes a different path depending on the platform version where the
 * Android APIs differ.
 */
package com.synonor.mytanita.common.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import es.dmoral.toasty.Toasty
import java.util.Locale
import timber.log.Timber

/**
 * getIdentifier returns 0 when no resource of that type and name exists.
 */
fun Context.getResourceId(type: String, key: String) =
    resources.getIdentifier(key, type, packageName)

/**
 * A missing key yields an empty string instead of an exception.
 */
fun Context.getLocalizedString(key: String): String {
    val resourceId = getResourceId("string", key)
    return if (resourceId != 0) {
        getString(resourceId)
    } else return ""
}

/**
 * Below API 23 a connected active network is enough; from API 23 the network must also report the
 * validated capability, so a connection that has not passed validation counts as offline.
 */
fun Context.isConnected(): Boolean { return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
    val activeNetwork =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    (activeNetwork != null && activeNetwork.isConnected)
} else {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork = cm.activeNetwork
    if (activeNetwork == null) {
        Timber.e("No active network.")
        return false
    }
    val connection = cm.getNetworkCapabilities(activeNetwork)
    val networkValidated = connection?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ?: false
    Timber.e("Network capability validated: $networkValidated")
    networkValidated
}
}

fun Context.toast(resId: Int) {
    Toasty.info(this, resId, Toast.LENGTH_SHORT, true).show()
}

fun Context.toast(message: String) {
    Toasty.info(this, message, Toast.LENGTH_SHORT, true).show()
}

fun Context.errorToast(resId: Int) {
    Toasty.error(this, resId, Toast.LENGTH_SHORT, true).show()
}

fun Context.errorToast(message: String) {
    Toasty.error(this, message, Toast.LENGTH_SHORT, true).show()
}

/**
 * Returns 0 when the platform has no status_bar_height dimension.
 */
fun Context.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Resolves the theme's actionBarSize attribute and converts it to pixels using the current display
 * metrics.
 */
fun Context.getActionbarHeight(): Int {
    val tv = TypedValue()
    theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
    return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
}

/**
 * From API 24 the first locale in the configuration's list is used, since the single locale field
 * is deprecated there.
 */
fun Context.getCurrentLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales.get(0)
    } else {
        resources.configuration.locale
    }
}
