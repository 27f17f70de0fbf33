// Stand-in for com.crashlytics.android.Crashlytics (the older Fabric Crashlytics kit), a
// crash-reporting service: it sends nothing anywhere and writes what it is given to the log
// (android.util.Log, tag "Crashlytics") instead.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    /** A message for the next crash report. */
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** A non-fatal exception for the next report. */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception logged", throwable);
    }
}
