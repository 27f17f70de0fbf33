package com.synonor.mytanita.util.helpers

interface FabricHelper {

    /** Logs an exception message to Crashlytics  */
    fun logException(message: String)

    /**
     * Records a named event.
     */
    fun logEvent(eventName: String)

    fun logContentView(contentName: String)

}
