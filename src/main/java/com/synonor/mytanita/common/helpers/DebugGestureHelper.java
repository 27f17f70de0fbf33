package com.synonor.mytanita.common.helpers;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * A hidden gesture of debug builds: the action runs once the same gesture has come the given
 * number of times, each within two seconds of the last.
 */
public final class DebugGestureHelper {

    private static final long MAX_PAUSE_MS = 2000;

    private static int count;
    private static int target;
    private static long lastTime;

    private DebugGestureHelper() {
    }

    public static void handle(Activity activity, int times, Runnable action) {
        long now = SystemClock.uptimeMillis();
        if (times != target || now - lastTime > MAX_PAUSE_MS) {
            count = 0;
            target = times;
        }
        lastTime = now;
        if (++count >= times) {
            count = 0;
            Toast.makeText(activity, "Debug: refresh", Toast.LENGTH_SHORT).show();
            action.run();
        }
    }
}
