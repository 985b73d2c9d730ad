package com.cydara.stb.nuplayerlibrary;

import java.util.UUID;

/**
 * Access to the set-top box player service. Off the box there is no such service; the unique id
 * is then one random id kept for the life of the process.
 */
public class NuPlayerManager {
    private static NuPlayerManager mInstance;

    private String mUniqueID;

    public static synchronized NuPlayerManager getInstance() {
        if (mInstance == null) {
            mInstance = new NuPlayerManager();
        }
        return mInstance;
    }

    public synchronized String getUniqueID() {
        if (mUniqueID == null) {
            mUniqueID = UUID.randomUUID().toString();
        }
        return mUniqueID;
    }
}
