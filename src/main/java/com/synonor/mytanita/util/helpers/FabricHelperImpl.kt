/*
 * Sends messages to Firebase Crashlytics through a lazily created shared FabricHelper instance.
 */
package com.synonor.mytanita.util.helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FabricHelperImpl : FabricHelper {

    companion object {

        /**
         * Stays null until instance is first read, then holds that one object for reuse.
         */
        private var helperInstance: FabricHelper? = null

        /**
         * Returns the shared fabric helper, creating it on first use
         * @return The {@link FabricHelper}
         */
        @JvmStatic
        val instance: FabricHelper
            get() {
                if (helperInstance == null) {
                    helperInstance = FabricHelperImpl()
                }
                return helperInstance!!
            }

    }

    override fun logException(message: String) {
        // Adds the text to the Crashlytics log that accompanies reports, rather than recording an
        // exception.
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logEvent(eventName: String) {
    }

    override fun logContentView(contentName: String) {
    }

}
