package com.cydara.android.addownload.singleton;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * One shared Jackson mapper for the ad list. Fields the pojos do not declare are skipped.
 */
public class ObjectMapperSingleton {
    private static ObjectMapper mInstance;

    public static synchronized ObjectMapper getInstance() {
        if (mInstance == null) {
            mInstance = new ObjectMapper();
            mInstance.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return mInstance;
    }
}
