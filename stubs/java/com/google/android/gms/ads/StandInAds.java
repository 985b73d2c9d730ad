// Stand-in for the Google Mobile Ads API (not served): the ad data every load answers with, from stubs/ads/gam.json
// (system property ads.data; "{base}" there is the backend.url setting): one plain ad per format, "banner" and
// "custom_format". A format the file does not hold gets "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StandInAds {

    private StandInAds() {
    }

    /** The ad of [format] from the data file, or null (no fill). */
    public static JSONObject ad(String format) {
        try {
            String path = System.getProperty("ads.data", "stubs/ads/gam.json");
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)
                    .replace("{base}", System.getProperty("backend.url", "http://127.0.0.1:8980"));
            return new JSONObject(text).optJSONObject(format);
        } catch (Exception e) {
            return null;
        }
    }

    /** Answers a load later on the main thread, as the SDK does once its request returns. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
