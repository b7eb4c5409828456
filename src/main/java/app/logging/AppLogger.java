/*
 * Writes debug messages to Logcat under one fixed tag; showLog is only an alias of log, and a null
 * message prints as "null".
 */
package app.logging;

import android.util.Log;

/** The app's debug logger; the one helper behind every AppLogger name in the code. */
public final class AppLogger {
    private static final String TAG = "RentalCars";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void showLog(String message) {
        log(message);
    }
}
