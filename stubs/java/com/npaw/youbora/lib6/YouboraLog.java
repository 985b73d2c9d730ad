// Stand-in for the Youbora lib6 (NPAW) logger: only the members this project calls.
package com.npaw.youbora.lib6;

import android.util.Log;

public class YouboraLog {
    public enum Level { SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE }

    private static Level debugLevel = Level.ERROR;

    public static void setDebugLevel(Level level) {
        debugLevel = level == null ? Level.ERROR : level;
    }

    public static Level getDebugLevel() {
        return debugLevel;
    }

    public static void debug(String message) {
        if (debugLevel.ordinal() >= Level.DEBUG.ordinal()) {
            Log.d("Youbora", String.valueOf(message));
        }
    }
}
