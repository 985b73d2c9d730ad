/*
 * Reads and writes one content provider table, picking rows by a "type" column, and caches two of
 * those rows as parsed JSON: localized UI text and a config map. initAppString must be called
 * first, because it stores the context that every query uses; it then picks the language code and
 * loads both JSON rows. The getAppString overloads look up text in that cache by key and language
 * code, and getTVBConfig reads config entries. The remaining methods query or insert one typed row
 * on each call. UpdateReceiver reloads a cache when a broadcast names its type, and a failed text
 * load is retried on a Handler.
 */
package com.cydara.stb.sniper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.fasterxml.uuid.EthernetAddress;
import com.fasterxml.uuid.Generators;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.Locale;

public class SniperManager {

    private static final String TAG = "SniperManager ";
    private static final String PROVIDER_NAME = "com.cydara.stb.utils.provider";
    /**
     * Every query and insert goes to this one URI; the "type" selection picks the row.
     */
    private static final String URL = "content://" + PROVIDER_NAME + "/utils";
    private static final Uri CONTENT_URI = Uri.parse(URL);
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Created on the first failed text load and bound to the looper of the thread where that
     * failure happened.
     */
    private static Handler retryHandler;

    private static final String COLUMN_TYPE = "type";
    public static final String COLUMN_VALUE = "value";

    private static final String TYPE_CONFIG = "config";
    private static final String TYPE_VERSION = "version";
    private static final String TYPE_RESOURCE = "resource";
    public static final String TYPE_ECID = "ecid";
    public static final String TYPE_DPID = "dpid";
    public static final String TYPE_IS_LAT = "isLat";

    private static final String TYPE_CURRENT_UI_DISPLAY_LEVEL = "currentUiDisplayLevel";
    private static final String TYPE_CURRENT_SUB_UI_DISPLAY_LEVEL = "currentSubUiDisplayLevel";

    /**
     * Parsed "resource" row: each key maps to an object whose members are language codes. Stays
     * null until a load succeeds.
     */
    private static JsonObject allText;
    /**
     * Parsed "config" row: each key maps to an object with a "value" member.
     */
    private static JsonObject tvbConfig;
    /**
     * Language code used by the getAppString overloads that take no Locale; set by setLang.
     */
    private static String lang;

    public static void initAppString(Context context) {
        mContext = context;

        setLang();
        setAllText();
        setTvbConfig();
    }

    private static void setLang() {
        try {
            // Read the system configuration locale through the hidden activity manager API
            Class iActMag = Class.forName("android.app.IActivityManager");
            Class actMagNat = Class.forName("android.app.ActivityManagerNative");
            Object iActMag2 = actMagNat.getDeclaredMethod("getDefault")
                    .invoke(actMagNat);

            Method m1;
            m1 = iActMag.getDeclaredMethod("getConfiguration");

            Configuration config;
            config = (Configuration) m1.invoke(iActMag2);

            Locale loc = config.locale;
            lang = getLangByLocale(loc);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the reflective calls falls back to the process default locale.
            lang = getLangByLocale(Locale.getDefault());
        }
        Log.d(TAG, "setLang: " + lang);
    }

    /**
     * Only a locale equal to Locale.ENGLISH (language "en" with no country or variant) maps to
     * "en". Every other locale maps to "zh-Hant", including en_US.
     */
    public static String getLangByLocale(Locale locale) {
        if (locale.equals(Locale.ENGLISH)) {
            return "en";
        } else {
            return "zh-Hant";
        }
    }

    /**
     * Takes the first row of type "resource", parses its column at index 1 as a JSON object and
     * caches it. A query with no rows keeps the previous cache. A read without an exception also
     * cancels any pending retry.
     */
    public static void setAllText() {
        try {
            Cursor cursor = mContext.getContentResolver()
                    .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_RESOURCE}, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    JsonParser parser = new JsonParser();
                    cursor.moveToFirst();
                    allText = parser.parse(cursor.getString(1)).getAsJsonObject();
                    if (allText != null) Log.d(TAG, "setAllTextResult: " + allText.toString());
                }
                cursor.close();
            }
            if (retryHandler != null) {
                retryHandler.removeCallbacks(retrySetAllText);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            if (retryHandler == null) retryHandler = new Handler();
            // A failed read schedules one attempt 5000 ms later, replacing any still pending.
            retryHandler.removeCallbacks(retrySetAllText);
            retryHandler.postDelayed(retrySetAllText, 5000);
        }
    }

    /**
     * Follows the same steps as setAllText for the "config" row, but a failed query is only logged
     * and never retried.
     */
    public static void setTvbConfig() {
        try {
            Cursor cursor = mContext.getContentResolver()
                    .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_CONFIG}, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    JsonParser parser = new JsonParser();
                    cursor.moveToFirst();
                    tvbConfig = parser.parse(cursor.getString(1)).getAsJsonObject();
                    if (tvbConfig != null) Log.d(TAG, "setTvbConfigResult: " + tvbConfig.toString());
                }
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches any exception from the delayed reload so it is logged instead of being thrown out of
     * the Handler's looper.
     */
    private static final Runnable retrySetAllText = new Runnable() {
        @Override
        public void run() {
            try {
                setAllText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns "" when the cache is null, the key is missing, or the key has no entry for the
     * current language code.
     */
    public static String getAppString(String key) {
        String result = "";
        if (allText != null && allText.has(key) && allText.get(key).getAsJsonObject().has(lang)) {
            result = allText.get(key).getAsJsonObject().get(lang).getAsString();
        }

        return result;
    }

    /**
     * Runs the same lookup, but returns defaultString instead of "" when any check fails.
     */
    public static String getAppString(String key, String defaultString) {
        String result = defaultString;
        if (allText != null && allText.has(key) && allText.get(key).getAsJsonObject().has(lang)) {
            result = allText.get(key).getAsJsonObject().get(lang).getAsString();
        }

        return result;
    }

    /**
     * Uses the code for the given locale instead of lang, and checks only that the key exists
     * before it reads that code's member.
     */
    public static String getAppString(String key, Locale locale) {
        String result = "";
        if (allText != null && allText.has(key)) {
            String localeStr = getLangByLocale(locale);
            result = allText.get(key).getAsJsonObject().get(localeStr).getAsString();
        }

        return result;
    }

    public static String getAppString(String key, String defaultString, Locale locale) {
        String result = defaultString;
        if (allText != null && allText.has(key)) {
            String localeStr = getLangByLocale(locale);
            result = allText.get(key).getAsJsonObject().get(localeStr).getAsString();
        }

        return result;
    }

    /**
     * Formats the localized text with the params as arguments, so "%s left" with param "3" gives
     * "3 left". A missing key returns "" and does not use defaultString. defaultString is
     * formatted only when the lookup or String.format throws, and if that also throws the result
     * stays "".
     */
    public static String getAppString(String key, String defaultString, String... param) {
        String result = "";
        try {
            if (allText != null && allText.has(key)) {
                result = String.format(allText.get(key).getAsJsonObject().get(lang).getAsString(), param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                result = String.format(defaultString, param);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Works like the previous overload, but the language code comes from the given locale.
     */
    public static String getAppString(String key, String defaultString, Locale locale, String... param) {
        String result = "";
        try {
            if (allText != null && allText.has(key)) {
                String localeStr = getLangByLocale(locale);
                result = String.format(allText.get(key).getAsJsonObject().get(localeStr).getAsString(), param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                result = String.format(defaultString, param);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Reads the key's "value" member as a string; returns defaultString when the config cache is
     * null or has no such key.
     */
    public static String getTVBConfig(String key, String defaultString) {
        String result = defaultString;
        if (tvbConfig != null && tvbConfig.has(key)) {
            result = tvbConfig.get(key).getAsJsonObject().get("value").getAsString();
        }

        return result;
    }

    /**
     * Returns column 1 of the first "version" row, or "" when the provider returns no cursor or no
     * rows.
     */
    public static String getVersion() {
        String versionStr = "";
        Cursor cursor = mContext.getContentResolver()
                .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_VERSION}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                versionStr = cursor.getString(1);
                Log.d(TAG, "getVersionResult: " + versionStr.toString());
            }

            cursor.close();
        }


        return versionStr;
    }

    /**
     * Accepts any caller-supplied type. Returns "" when no row matches, and null only when the
     * query or read throws.
     */
    public static String getRemoteConfig(String command) {
        try {
            String remoteConfig = "";
            Cursor cursor = mContext.getContentResolver()
                    .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{command}, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    remoteConfig = cursor.getString(1);
                    Log.d(TAG, "getRemoteConfig: " + remoteConfig.toString());
                }
                cursor.close();
            }

            return remoteConfig;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Generates a time-based UUID from a network interface's Ethernet address and inserts it as
     * the "dpid" row; the returned URI is only logged.
     */
    public static void updateDPID() {
        String uniqueId = Generators.timeBasedGenerator
                (EthernetAddress.fromInterface()).generate().toString();
        Log.d(TAG, "uniqueId: " + uniqueId);
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TYPE, TYPE_DPID);
        contentValues.put(COLUMN_VALUE, uniqueId);
        Uri uri = mContext.getContentResolver().insert(CONTENT_URI, contentValues);
        if (uri != null) {
            Log.d(TAG, "updateDPID: " + uri.toString());
        }
    }

    /**
     * Returns "" until a "dpid" row exists.
     */
    public static String getDPID() {
        String dpid = "";
        Cursor cursor = mContext.getContentResolver()
                .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_DPID}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                dpid = cursor.getString(1);
                Log.d(TAG, "getDPIDResult: " + dpid.toString());
            }
            cursor.close();
        }
        return dpid;
    }

    /**
     * Reads the "ecid" row, which no method in this class writes.
     */
    public static String getECID() {
        String ecid = "";
        Cursor cursor = mContext.getContentResolver()
                .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_ECID}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                ecid = cursor.getString(1);
                Log.d(TAG, "getECIDResult: " + ecid.toString());
            }
            cursor.close();
        }
        return ecid;
    }

    /**
     * Flips the stored flag. A stored 0, a missing row and an unparsable value all read as 0 and
     * write "1"; any other number writes "0", so "1" becomes "0" and "7" also becomes "0".
     */
    public static void updateIsLat() {
        int isLat;

        if (getIsLat() == 0) {
            isLat = 1;
        } else {
            isLat = 0;
        }

        Log.d(TAG, "isLat: " + isLat);
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TYPE, TYPE_IS_LAT);
        contentValues.put(COLUMN_VALUE, "" + isLat);
        Uri uri = mContext.getContentResolver().insert(CONTENT_URI, contentValues);
        if (uri != null) {
            Log.d(TAG, "updateIsLat: " + uri.toString());
        }
    }

    /**
     * Both a missing row and a value that doesn't parse as an int give 0.
     */
    public static int getIsLat() {
        String isLatStr = "";
        Cursor cursor = mContext.getContentResolver()
                .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_IS_LAT}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                isLatStr = cursor.getString(1);
                Log.d(TAG, "getIsLatResult: " + isLatStr.toString());
            }
            cursor.close();
        }
        try {
            return Integer.parseInt(isLatStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Stores the level as an integer value; getCurrentUiDisplayLevel reads it back as a string and
     * parses it.
     */
    public static void updateCurrentUiDisplayLevel(int currentUiDisplayLevel) {
        Log.d(TAG, "[updateCurrentUiLevel] start; currentUiDisplayLevel: " + currentUiDisplayLevel);
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TYPE, TYPE_CURRENT_UI_DISPLAY_LEVEL);
        contentValues.put(COLUMN_VALUE, currentUiDisplayLevel);
        Uri uri = mContext.getContentResolver().insert(CONTENT_URI, contentValues);
        if (uri != null) {
            Log.d(TAG, "[updateCurrentUiDisplayLevel] uri: " + uri.toString());
        }
        Log.d(TAG, "[updateCurrentUiDisplayLevel] end");
    }

    /**
     * Returns 0 when no row exists or the stored value doesn't parse.
     */
    public static int getCurrentUiDisplayLevel() {
        Log.d(TAG, "[getCurrentUiDisplayLevel] start");
        int currentUiDisplayLevel = 0;
        String dbValue;
        Cursor cursor = mContext.getContentResolver()
                .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_CURRENT_UI_DISPLAY_LEVEL}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                dbValue = cursor.getString(1);
                try {
                    currentUiDisplayLevel = Integer.parseInt(dbValue);
                } catch (Exception e) {
                    Log.e(TAG, "[getCurrentUiDisplayLevel] can't parse to integer, dbValue: " + dbValue, e);
                }
            }
            cursor.close();
        }
        Log.d(TAG, "[getCurrentUiDisplayLevel] end; result: " + currentUiDisplayLevel);
        return currentUiDisplayLevel;
    }

    /**
     * Works like updateCurrentUiDisplayLevel, but stores under the sub-level type.
     */
    public static void updateCurrentSubUiDisplayLevel(int currentUiDisplayLevel) {
        Log.d(TAG, "[updateCurrentSubUiDisplayLevel] start; currentSubUiDisplayLevel: " + currentUiDisplayLevel);
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TYPE, TYPE_CURRENT_SUB_UI_DISPLAY_LEVEL);
        contentValues.put(COLUMN_VALUE, currentUiDisplayLevel);
        Uri uri = mContext.getContentResolver().insert(CONTENT_URI, contentValues);
        if (uri != null) {
            Log.d(TAG, "[updateCurrentSubUiDisplayLevel] uri: " + uri.toString());
        }
        Log.d(TAG, "[updateCurrentSubUiDisplayLevel] end");

    }

    /**
     * Defaults to 10 here, not the 0 used for the main level, when no row exists or parsing fails.
     */
    public static int getCurrentSubUiDisplayLevel() {
        Log.d(TAG, "[getCurrentSubUiDisplayLevel] start");
        int currentSubUiDisplayLevel = 10;
        String dbValue;
        Cursor cursor = mContext.getContentResolver()
                .query(CONTENT_URI, new String[]{"*"}, "type =? ", new String[]{TYPE_CURRENT_SUB_UI_DISPLAY_LEVEL}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                dbValue = cursor.getString(1);
                try {
                    currentSubUiDisplayLevel = Integer.parseInt(dbValue);
                } catch (Exception e) {
                    Log.e(TAG, "[getCurrentSubUiDisplayLevel] can't parse to integer, dbValue: " + dbValue, e);
                }
            }
            cursor.close();
        }
        Log.d(TAG, "[getCurrentSubUiDisplayLevel] end; result: " + currentSubUiDisplayLevel);
        return currentSubUiDisplayLevel;
    }

    /**
     * Reloads a cache when the intent carries a "dbUpdate" extra: "resource" reloads the text and
     * "config" reloads the config. Other values are ignored.
     */
    public static class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent mintent) {
            // Lets a reload query the provider even when initAppString has not run in this
            // process.
            if (mContext == null) {
                mContext = context;
            }
            Log.d(TAG, "onReceiveA: " + context.getPackageName());

            if (mintent != null && mintent.getExtras() != null && mintent.hasExtra("dbUpdate")) {
                Log.d(TAG, "onReceiveB: " + mintent.getStringExtra("dbUpdate") + " " + context.getPackageName());
                if (mintent.getStringExtra("dbUpdate").equals(SniperManager.TYPE_RESOURCE)) {
                    setAllText();
                } else if (mintent.getStringExtra("dbUpdate").equals(SniperManager.TYPE_CONFIG)) {
                    setTvbConfig();
                }
            }
        }
    }
}
