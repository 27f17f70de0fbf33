/*
 * Sends each event name of the older screens to the Crashlytics log as one plain log line; all
 * four event methods end in log, so every event looks the same there.
 */
package com.synonor.mytanita.common.helpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records the events of the older screens with the crash-reporting service's log.
 */
public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics getTracker() {
        return INSTANCE;
    }

    /**
     * Goes through FirebaseCrashlytics.getInstance() on every call, so this singleton itself holds
     * no state.
     */
    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void logEvent(String event) {
        log(event);
    }

    public void track(String event) {
        log(event);
    }

    public void trackEvent(String event) {
        log(event);
    }
}
