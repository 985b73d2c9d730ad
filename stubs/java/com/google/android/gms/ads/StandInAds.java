// Stand-in for the Google Mobile Ads API (not served): the ad data every load answers with, from stubs/ads/gam.json
// (system property ads.data; "{base}" there is the backend.url setting): one plain ad per format, "banner" and
// "custom_format", and under "ad_units" the ads that one ad unit gets instead (keyed by the unit's path below its network
// code and app segments, e.g. "kids/sb"). A format the file does not hold gets
// "no fill". An image asset given as {"width", "height", "color"} is served as a plain PNG of that size (a data URL).
package com.google.android.gms.ads;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StandInAds {

    private StandInAds() {
    }

    /** The ad of [format] for [adUnitId] from the data file (the unit's own, else the format's), or null (no fill). */
    public static JSONObject ad(String format, String adUnitId) {
        try {
            String path = System.getProperty("ads.data", "stubs/ads/gam.json");
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)
                    .replace("{base}", System.getProperty("backend.url", "http://127.0.0.1:8980"));
            JSONObject data = new JSONObject(text);
            JSONObject unit = data.optJSONObject("ad_units") == null ? null : data.optJSONObject("ad_units").optJSONObject(String.valueOf(adUnitId).replaceFirst("^/[^/]*/[^/]*/", ""));
            return unit != null && unit.has(format) ? unit.optJSONObject(format) : data.optJSONObject(format);
        } catch (Exception e) {
            return null;
        }
    }

    /** An image asset's URL: the given one, or a plain PNG of the given width, height and colour as a data URL. */
    public static String imageUrl(Object asset) {
        if (!(asset instanceof JSONObject)) {
            return String.valueOf(asset);
        }
        JSONObject spec = (JSONObject) asset;
        Bitmap bitmap = Bitmap.createBitmap(spec.optInt("width", 1), spec.optInt("height", 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(spec.optString("color", "#808080")));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /** Answers a load later on the main thread, as the SDK does once its request returns. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
