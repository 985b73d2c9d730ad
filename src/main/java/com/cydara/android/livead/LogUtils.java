package com.cydara.android.livead;

import android.util.Log;

/**
 * Log helper of the live ad code: messages at or above the chosen verbosity go to logcat.
 */
public class LogUtils {

    public enum Verbosity {
        VERBOSE, DEBUG, INFO, WARN, ERROR, NONE
    }

    private static Verbosity sVerbosity = Verbosity.INFO;

    public static void setVerbosity(Verbosity verbosity) {
        sVerbosity = verbosity == null ? Verbosity.NONE : verbosity;
    }

    public static Verbosity getVerbosity() {
        return sVerbosity;
    }

    /**
     * Logs at DEBUG level.
     */
    public static void log(String tag, String message) {
        if (sVerbosity.ordinal() <= Verbosity.DEBUG.ordinal()) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
