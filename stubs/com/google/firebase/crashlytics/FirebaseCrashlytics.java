// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics), a
// crash-reporting service: it sends nothing anywhere and writes what it is given to the log
// (android.util.Log, tag "FirebaseCrashlytics") instead.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** A message for the next crash report. */
    public void log(@NonNull String message) {
        if (collectionEnabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    /** A non-fatal exception for the next report. */
    public void recordException(@NonNull Throwable throwable) {
        if (collectionEnabled) {
            Log.w(TAG, "Non-fatal exception recorded", throwable);
        }
    }

    public void setCustomKey(@NonNull String key, @NonNull String value) {
        if (collectionEnabled) {
            Log.i(TAG, "Custom key " + key + " = " + value);
        }
    }

    public void setCustomKey(@NonNull String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Held only in memory for this process, while the real setting is kept across app
        // launches.
        collectionEnabled = enabled;
        Log.i(TAG, "Collection " + (enabled ? "enabled" : "disabled"));
    }
}
