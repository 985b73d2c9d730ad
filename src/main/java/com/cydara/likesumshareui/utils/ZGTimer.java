package com.cydara.likesumshareui.utils;

import android.os.SystemClock;

/**
 * The danmaku clock in ms: syncTime sets its current value, after which it runs with the
 * elapsed-realtime clock. Items are scheduled against it.
 */
public class ZGTimer {
    private static ZGTimer mInstance;

    private long mBaseTime = 0;
    private long mSyncedAt = SystemClock.elapsedRealtime();

    public static synchronized ZGTimer getInstance() {
        if (mInstance == null) {
            mInstance = new ZGTimer();
        }
        return mInstance;
    }

    public synchronized void syncTime(long time) {
        mBaseTime = time;
        mSyncedAt = SystemClock.elapsedRealtime();
    }

    public synchronized long getTime() {
        return mBaseTime + (SystemClock.elapsedRealtime() - mSyncedAt);
    }
}
