/*
 * Writes debug messages to logcat under one fixed tag, so all of the app's lines can be filtered
 * together.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class AppLogger {
    private static final String TAG = "BatterySaver";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
