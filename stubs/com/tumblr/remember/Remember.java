// Stand-in for com.tumblr.remember.Remember (Tumblr's Remember), a key-value store over one
// SharedPreferences file: values written are readable at once and saved in the background.
package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

public class Remember {
    private static Remember sInstance;

    private final SharedPreferences mPreferences;

    private Remember(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /** Opens (or creates) the preferences file of that name; call once before anything else. */
    public static synchronized Remember init(Context context, String sharedPrefsName) {
        if (context == null || sharedPrefsName == null) {
            throw new IllegalArgumentException("Remember needs a context and a file name");
        }
        sInstance = new Remember(context.getApplicationContext()
                .getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE));
        return sInstance;
    }

    private static synchronized SharedPreferences prefs() {
        if (sInstance == null) {
            throw new IllegalStateException("Remember was not initialized: call Remember.init");
        }
        return sInstance.mPreferences;
    }

    public static Remember putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return sInstance;
    }

    /**
     * Every get here reads the SharedPreferences file directly, whereas Tumblr's Remember answers
     * gets from an in-memory map of the values.
     */
    public static String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    public static Remember putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return sInstance;
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return prefs().getBoolean(key, fallback);
    }

    public static Remember putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return sInstance;
    }

    public static long getLong(String key, long fallback) {
        return prefs().getLong(key, fallback);
    }

    public static Remember putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return sInstance;
    }

    public static int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }
}
