/*
 * Attaches device details to Firebase Crashlytics reports as custom keys: primary ABI, current
 * locale, whether Google Play Services is usable, and, on Android 11 and later, the installing
 * package. The Context comes from a ResourceRepository fetched from Koin, so Koin must be started
 * before sendCustomKeys runs.
 */
package com.synonor.mytanita.util

import android.content.Context
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.repository.ResourceRepository
import java.util.Locale
import org.koin.core.component.KoinComponent

object CrashlyticsHelper : KoinComponent {

    val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Resolved lazily, so the Koin lookup happens on the first sendCustomKeys call rather than
     * when the object is created.
     */
    val res: ResourceRepository by lazy {
        getKoin().get(clazz = ResourceRepository::class, qualifier = null, parameters = null)
    }

    fun sendCustomKeys() {
        // The first entry of SUPPORTED_ABIS is the device's most preferred ABI.
        crashlytics.setCustomKey("abi", Build.SUPPORTED_ABIS[0])
        crashlytics.setCustomKey("locale", getLocale(res.context).toString())
        crashlytics.setCustomKey(
            "isGooglePlayServicesAvailable",
            isGooglePlayServicesAvailable(res.context)
        )
        val installSource = getInstallSource(res.context)
        // The key is left unset when no install source is known, which is always the case below
        // Android 11.
        if (installSource != null) {
            crashlytics.setCustomKey("installSource", installSource)
        }
    }

    private fun getLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private fun getInstallSource(context: Context): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val source = context.packageManager.getInstallSourceInfo(context.packageName)
            source.initiatingPackageName
        } else {
            null
        }
    }
}
