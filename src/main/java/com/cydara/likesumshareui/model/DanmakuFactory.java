package com.cydara.likesumshareui.model;

import android.content.Context;

/**
 * Holds the application context the danmaku items use when none is given to them.
 */
public class DanmakuFactory {
    private static Context sGlobalContext;

    public static void setGlobalContext(Context context) {
        sGlobalContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getGlobalContext() {
        return sGlobalContext;
    }
}
