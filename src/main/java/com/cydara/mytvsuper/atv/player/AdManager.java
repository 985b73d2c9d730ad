/*
 * Holds process-wide ad state in static fields and turns it into key-value targeting bundles for
 * ad requests. getAdConfig fetches remote config values and parses them with Gson-based helpers
 * that yield 0 or null on bad input. setupAdConfig then copies them into the static fields before
 * the optional AdConfigCallback fires. getAdid resolves the advertising ID on a background thread,
 * putting a persisted random UUID in its place when tracking is limited or the ID is all zeros.
 * setCustomer, setVideoStage, the PPID and segment setters and updatePpId supply what
 * addDefaultBundle writes into each Bundle, so they should run before bundles are built.
 */
package com.cydara.mytvsuper.atv.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper;
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey;
import com.cydara.mytvsuper.atv.helper.Utils;
import com.cydara.mytvsuper.atv.helper.UtilsSHA;
import com.cydara.mytvsuper.atv.model.Customer;

import io.swagger.client.model.EpisodeObject;
import io.swagger.client.model.ProgrammeDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Every member is static, so this state is shared by all callers in the process; getAdid writes
 * advertisingId and adInfo from its own thread while the other methods read them on their callers'
 * threads.
 */
public class AdManager {
    public interface CustomAdParamsCallback {
        void done();
    }

    public static String TAG = "AdManager";

    //ad config
    public static long AD_DISPLAY_TIME = 5 * 1000l;
    /**
     * Milliseconds; setUShapeAdDisplayTime keeps it at 5000 or more.
     */
    public static long AD_USHAPE_DISPLAY_TIME = 15 * 1000l;
    /**
     * setupAdConfig replaces this with the remote scte_offset exactly as given, even when that is
     * 0.
     */
    public static long AD_USHAPE_SCTE_OFFSET = 4 * 1000;
    /**
     * Overwritten on every config setup, becoming 0 when the remote value is missing or not an
     * integer.
     */
    public static int adbkctrl_threshold = 0;
    /**
     * Matched case-insensitively by isProgrammePathInSpecialList; replaced only when the remote
     * list parses.
     */
    private static ArrayList<String> specialProgrammes = new ArrayList<>();
    /**
     * ppId and cid stay empty until updatePpId computes them from the current customer.
     */
    private static String ppId = "";
    private static String cid = "";
    /**
     * updatePpId hashes only for "hash"; "plain" and any other value leave the IDs unhashed.
     */
    private static String ppIdFormat = "plain";
    /**
     * Null until the first completed fetch; several getters below dereference it directly and need
     * it set.
     */
    private static AdConfig adConfig = null;
    public static String realAdvertisingId = null;
    /**
     * realAdvertisingId keeps the platform ID, while advertisingId may hold the persisted UUID
     * used in its place.
     */
    public static String advertisingId = null;
    public static AdvertisingIdClient.Info adInfo = null;
    public static Customer customer = null;
    public static String vStage = null;
    /**
     * Prefix of every ad unit path; setupAdConfig rebuilds it as "/" + network code + "/" + site.
     */
    public static String SITE = "/NETWORK_CODE/app.ctv.android.prod";
    public static String CMS = "CMS_ID";
    public static ArrayList<String> types;
    /**
     * Navigation stack pushed by addNevigation and popped by removeLastNevigation.
     */
    private static ArrayList<String> paths = new ArrayList<>();
    /**
     * Raw Gson map from the cust_params key; every entry is written into each default bundle.
     */
    private static Map<String, String> api_custom_params = null;
    /**
     * Each map is expected to carry "key" and "value" entries, read by getPPIDCustomParams and
     * putPPIDCustomParamsToBundle.
     */
    private static ArrayList<Map<String, String>> ppid_custom_params = null;
    private static ArrayList<String> mam_segment_ids = null;
    public static String DEFAULT_HOME_LANDING = "home/lib_homehighlights";
    /**
     * Gson-parsed map from channel-number strings to lists of numbers, which Gson yields as
     * Doubles.
     */
    private static Map liveUWall = null;
    private static Map liveOffRoll = null;
    /**
     * Channel numbers per live ad type; setupAdConfig replaces each list wholesale when its remote
     * value parses.
     */
    private static ArrayList<Integer> livePreroll = new ArrayList<>();
    private static ArrayList<Integer> liveMidroll = new ArrayList<>();
    private static ArrayList<Integer> liveLiveRoll = new ArrayList<>();
    private static ArrayList<Integer> liveGis = new ArrayList<>();
    /**
     * Channel numbers that must not get an EPG banner; needEpgBanner returns the inverse of
     * membership.
     */
    private static ArrayList<Integer> epgskinBlockList = new ArrayList<>();
    private static Map ad_path_patterns = null;
    /**
     * Maps a programme key to a numeric ID, read by getSpotXChannelId.
     */
    private static Map spotx_ch = null;

    // Domains
    public static String AD_Domain_Doubleclick = "https://securepubads.g.doubleclick.net/gampad/ads";
    public static String AD_Domain_Mai = "https://ads.example/a/api/v2";

    // workflow
    private static boolean trackingFired = false;

    // ad tag
    public static String TEMPLATE_MAIN = "%%MAIN%%";
    public static String TEMPLATE_CP = "%%CP%%";
    public static String TEMPLATE_LIB = "%%LIB%%";
    public static String TEMPLATE_CAT = "%%CAT%%";

    public static String PATH_CATCHUP = "catchup";
    public static String PATH_HOME = "home";
    public static String PATH_SVOD = "svod";
    public static String PATH_TVOD = "tvod";
    public static String PATH_HISTORY = "his";

    public static String PATH_VIDEO_TYPE_VOD = "vod";
    public static String PATH_VIDEO_TYPE_CATCHUP = "catchup";
    public static String PATH_VIDEO_TYPE_SHORTCLIP = "shortclip";

    public static String PATH_PROG = "prog";

    /**
     * Clamps to a floor of 3000 ms, e.g. 2000 becomes 3000 while 8000 is kept.
     */
    public static void setAdDisplayTime(long time) {
        //3sec
        time = Math.max(3000, time);
        AD_DISPLAY_TIME = time;
    }

    /**
     * setupAdConfig passes uwall seconds times 1000, so uwall 3 gives 3000 and then the 5000
     * floor.
     */
    public static void setUShapeAdDisplayTime(long time) {
        time = Math.max(5000, time);
        AD_USHAPE_DISPLAY_TIME = time;
    }

    /**
     * Returns at once; advertisingId, realAdvertisingId and adInfo are filled later on the new
     * thread, so a read straight after this call can still see null.
     */
    public static void getAdid(final Context context) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {

                    // This local shadows the static field, which is assigned only after the
                    // replacement logic, so getAdIsLat sees the info only once the whole lookup
                    // has succeeded.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    boolean isLat = adInfo.isLimitAdTrackingEnabled();
                    advertisingId = adInfo.getId();
                    realAdvertisingId = advertisingId;
                    boolean isAaidAllZero = false;
                    try {
                        // Parsing the dashless ID yields 0 only when every digit is zero, e.g. 32
                        // zero characters parse to 0; any hex letter or value beyond int range
                        // throws NumberFormatException, which is swallowed and leaves the flag
                        // false.
                        int top9 = Integer.valueOf(advertisingId.replace("-", ""));
                        if (top9 == 0)
                            isAaidAllZero = true;
                    } catch (NumberFormatException e) {
                    }
                    // With limited tracking or an all-zero ID, advertisingId is replaced while
                    // realAdvertisingId keeps the platform value.
                    if (isLat || isAaidAllZero) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
                        String deviceID = sharedPreferences.getString("DEVICE_ID", "");
                        // Reusing the stored DEVICE_ID keeps the replacement ID the same across
                        // launches; on first use a random UUID is generated and committed
                        // synchronously so later reads find it.
                        if (deviceID.length() > 0) {
                            advertisingId = deviceID;
                        } else {
                            advertisingId = UUID.randomUUID().toString();
                            SharedPreferences.Editor spe = sharedPreferences.edit();
                            spe.putString("DEVICE_ID", advertisingId);
                            spe.commit();
                        }
                        Log.d("[AdManager]", "isLat: " + isLat + ", isAaidAllZero: " + isAaidAllZero + ", advertisingId: " + advertisingId + ", realAdvertisingId: " + realAdvertisingId);
                    }
                    AdManager.adInfo = adInfo;
                } catch (Exception e) {
                    // On any failure, such as the lookup throwing, the fields keep whatever was
                    // assigned before the exception.
                    Log.e("[AdManager]", "advertisingId: " + advertisingId + ", realAdvertisingId: " + realAdvertisingId, e);
                }
            }
        };
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be called on the main
        // thread, so the lookup runs on a new thread with its own looper. The looper is quit
        // safely once the lookup has run, so the thread then ends.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                new Handler().post(runnable);
                // Quitting before loop() still works because quitSafely only drops messages
                // scheduled for later; the runnable posted just before is already due, so loop()
                // runs it and then returns.
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }.start();
    }

    public interface AdConfigCallback {
        public void onReady();
    }

    /**
     * A single listener: setAdConfigCallback replaces any previous one, and it is called after
     * each completed fetch.
     */
    public static AdConfigCallback mCallback = null;

    public static void setAdConfigCallback(AdConfigCallback callback) {
        mCallback = callback;
    }

    /**
     * Asynchronous; when the fetch completes, a fresh AdConfig is built from individual key
     * lookups, and values that fail to parse become 0 or null, which setupAdConfig mostly treats
     * as keeping the current setting.
     */
    public static void getAdConfig() {
        RemoteConfigHelper.fetchRemoteConfig(new RemoteConfigHelper.OnFetchRemoteConfigListener() {
            @Override
            public void onCompleted(AdConfig config) {
                AdConfig adConfig = new AdConfig();
                adConfig.adsite = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_AD_SITE);
                adConfig.adNetworkCode = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_AD_NETWORK_CODE);
                // A missing or non-numeric CMS ID parses to 0, which setupAdConfig skips so CMS
                // keeps its value.
                adConfig.cmsid = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_CMS_ID));
                adConfig.cust_params = parseMap(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_CUST_PARAMS));
                adConfig.ppid = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_PPID);
                adConfig.skins = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_SKINS));
                adConfig.uwall = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_UWALL));
                adConfig.smart = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_SMART);
                adConfig.live_uwall = parseMap(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LIVE_UWALL));
                adConfig.live_offroll = parseMap(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LIVE_OFFROLL));
                adConfig.live_preroll = parseArrayInteger(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LIVE_PREROLL));
                adConfig.live_midroll = parseArrayInteger(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LIVE_MIDROLL));
                adConfig.live_liveroll = parseArrayInteger(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LIVE_LIVEROLL));
                adConfig.live_gis = parseArrayInteger(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_LIVE_GIS));
                adConfig.scte_offset = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_SCTE_OFFSET));
                adConfig.special_prog = parseArrayString(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_SPECIAL_PROG));
                adConfig.adbkctrl_threshold = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_ADBKCTRL_THRESHOLD));
                adConfig.nt_domain = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_NT_DOMAIN);
                adConfig.ad_path_patterns = parseMap(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_AD_PATH_PATTERNS));
                adConfig.spotx_ch = parseMap(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_SPOTX_CH));
                adConfig.epgskin_block = parseArrayInteger(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_EPGSKIN_BLOCK));
                adConfig.instream_qr_sec = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_INSTREAM_QR_SEC));
                adConfig.instream_qr_url = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_INSTREAM_QR_URL);
                adConfig.uWallTimeoutInit = parseArrayInteger(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_UWALL_TIMEOUT_INIT));
                adConfig.mai_ch = parseArrayString(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_MAI_CH));
                adConfig.ad_free_time = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_AD_FREE_TIME));
                adConfig.planned_duration_adjustment_time = parseInt(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_PLANNED_DURATION_ADJESTMENT_TIME));

                Gson gson = new Gson();
                adConfig.adsVolumeControl = RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_ADS_VOLUME_CONTROL);
                // Unlike the other keys this JSON is parsed by Gson directly with no catch, so a
                // JsonSyntaxException here would leave setupAdConfig and onReady unrun.
                adConfig.vasAdFree = gson.fromJson(RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_VAS_AD_FREE), VasAdFree.class);

                // The statics are updated before onReady so the listener reads the new values.
                setupAdConfig(adConfig);
                if (mCallback != null)
                    mCallback.onReady();
            }

            @Override
            public void onFailed() {
            }
        });

    }

    /**
     * Returns 0 for null, empty or non-numeric input, e.g. "15" gives 15 and "abc" gives 0.
     */
    private static int parseInt(String input) {
        int value = 0;
        try {
            value = Integer.parseInt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Raw HashMap target, so Gson turns JSON numbers into Double and arrays into ArrayList; null
     * or empty JSON gives null without an exception, and malformed JSON is caught and gives null.
     */
    private static Map parseMap(String json) {
        Map map;
        try {
            Gson gson = new Gson();
            map = gson.fromJson(json, new TypeToken<HashMap>() {
            }.getType());
        } catch (Exception e) {
            map = null;
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Typed parse, e.g. {"a":0.5} gives a mapped to 0.5f; null on failure.
     */
    private static HashMap<String, Float> parseMapFloat(String json) {
        HashMap<String, Float> map;
        try {
            Gson gson = new Gson();
            map = gson.fromJson(json, new TypeToken<HashMap<String, Float>>() {
            }.getType());
        } catch (Exception e) {
            map = null;
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Null when the JSON is missing or malformed.
     */
    private static ArrayList<String> parseArrayString(String json) {
        ArrayList<String> list = null;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * e.g. "[81,83]" gives [81, 83]; a fractional element such as 81.5 makes Gson throw, so the
     * result is null.
     */
    private static ArrayList<Integer> parseArrayInteger(String json) {
        ArrayList<Integer> list = null;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Stores the config and pushes its values into the statics; zero numbers and null collections
     * keep the current setting, except scte_offset and adbkctrl_threshold, which are always
     * copied.
     */
    private static void setupAdConfig(AdConfig _adConfig) {
        adConfig = _adConfig;
        // e.g. network code "123" and site "app.ctv" give "/123/app.ctv".
        SITE = "/" + adConfig.adNetworkCode + "/" + adConfig.adsite;

        if (_adConfig.cmsid != 0)
            CMS = "" + _adConfig.cmsid;

        if (_adConfig.cust_params != null)
            setAPICustomParams(_adConfig.cust_params);

        setPPidFormat(_adConfig.ppid);

        // Seconds become milliseconds before the floor applies, e.g. skins 2 gives 2000 and then
        // 3000.
        if (_adConfig.skins != 0)
            setAdDisplayTime(_adConfig.skins * 1000);

        if (_adConfig.uwall != 0)
            setUShapeAdDisplayTime(_adConfig.uwall * 1000);

        if (_adConfig.live_uwall != null)
            setLiveUWall(_adConfig.live_uwall);
        if (_adConfig.live_offroll != null)
            setLiveOffRoll(_adConfig.live_offroll);

        // The list is taken by reference, so the static and the AdConfig share one list.
        if (_adConfig.live_preroll != null)
            livePreroll = _adConfig.live_preroll;

        if (_adConfig.live_midroll != null)
            liveMidroll = _adConfig.live_midroll;

        if (_adConfig.live_liveroll != null)
            liveLiveRoll = _adConfig.live_liveroll;

        if (_adConfig.live_gis != null)
            liveGis = _adConfig.live_gis;

        if (_adConfig.spotx_ch != null)
            spotx_ch = _adConfig.spotx_ch;

        if (_adConfig.ad_path_patterns != null)
            ad_path_patterns = _adConfig.ad_path_patterns;

        if (_adConfig.epgskin_block != null)
            epgskinBlockList = _adConfig.epgskin_block;

        if (_adConfig.special_prog != null)
            specialProgrammes = _adConfig.special_prog;

        adbkctrl_threshold = _adConfig.adbkctrl_threshold;

        AD_USHAPE_SCTE_OFFSET = _adConfig.scte_offset;

        if (!TextUtils.isEmpty(_adConfig.nt_domain)) {
        }

    }

    /**
     * Null until a config has been set up.
     */
    public static VasAdFree getVasAdFree() {
        return adConfig != null ? adConfig.vasAdFree : null;
    }

    //custom values
    public static void setCustomer(Customer _customer) {
        customer = _customer;
    }

    public static void setVideoStage(String vstage) {
        vStage = vstage;
    }

    //ppid
    public static String getPPIDCustomParams() {
        // Collects every entry value across all maps except values equal to "sid", e.g.
        // [{key:"sid", value:"123"}] gives "123"; a null or empty list gives "".
        ArrayList<String> list = new ArrayList<>();
        if (ppid_custom_params != null) {
            for (Map<String, String> mAdParams : ppid_custom_params) {
                for (Map.Entry<String, String> entry : mAdParams.entrySet()) {
                    if (!entry.getValue().equals("sid")) {
                        list.add(entry.getValue());
                    }
                }
            }
        }
        return String.join(",", list);
    }

    public static String getMAMSegmentIdsString() {
        // "x" when no IDs were ever set; an empty list gives "".
        String ret = "x";
        if (mam_segment_ids != null) {
            ret = String.join(",", mam_segment_ids);
        }
        return ret;
    }

    /**
     * Plain concatenation, e.g. SITE "/123/app" with "/ctv" and "/home" gives "/123/app/ctv/home";
     * callers supply the slashes.
     */
    public static String getAdUnit(String devicePath, String appPath) {
        return SITE + devicePath + appPath;
    }

    //bundle
    public static Bundle getVODAdBundle(Context context, ProgrammeDetailResponse programmeDetail, EpisodeObject episodeObject, double episodeDuration, String adType, String type) {

        Bundle bundle = new Bundle();

        // The default fill already set episode, programme, programmeId and vtype to "x"; the puts
        // below overwrite them, so the placeholders survive only for null inputs.
        bundle = (Bundle) (addDefaultBundle(context, bundle, adType));
        bundle.putString("mode", "streaming");
        if (programmeDetail != null) {
            if (programmeDetail.getAdtargetGenre() != null && programmeDetail.getAdtargetGenre().size() > 0) {
                // Targets are joined with commas, e.g. ["drama","news"] gives "drama,news".
                String genre = getCustParamFromProgrammeDetail(programmeDetail.getAdtargetGenre());
                if (!TextUtils.isEmpty(genre))
                    bundle.putString("genre", genre);
            }
            if (programmeDetail.getAdtargetCategory() != null && programmeDetail.getAdtargetCategory().size() > 0) {
                String category = getCustParamFromProgrammeDetail(programmeDetail.getAdtargetCategory());
                if (!TextUtils.isEmpty(category))
                    bundle.putString("category", category);
            }

            if (programmeDetail.getAdtargetSubCategory() != null && programmeDetail.getAdtargetSubCategory().size() > 0) {
                String subCategory = getCustParamFromProgrammeDetail(programmeDetail.getAdtargetSubCategory());
                if (!TextUtils.isEmpty(subCategory))
                    bundle.putString("sub_category", subCategory);
            }

            if (programmeDetail.getAdCustomParams() != null) {
                // Each entry is stored through toString, overwriting any key already in the
                // bundle, defaults included.
                Map adCustomParams = Utils.INSTANCE.getPropertyFromAdCustomParams(programmeDetail.getTags());
                Set<Map.Entry<String, Object>> set = adCustomParams.entrySet();
                // Get an iterator
                Iterator itr = set.iterator();
                while (itr.hasNext()) {
                    Map.Entry me = (Map.Entry) itr.next();
                    bundle.putString((String) me.getKey(), me.getValue().toString());
                }
            }

            bundle.putString("programme", programmeDetail.getPath());
            bundle.putString("programmeId", String.valueOf(programmeDetail.getProgrammeId()));
        }
        if (episodeObject != null) {
            bundle.putString("episode", "" + episodeObject.getEpisodeNo());
        }

        // An exception here stops the remaining puts in this block, but the bundle is still
        // returned.
        try {
            bundle.putString("vtype", type);
            if (vStage != null) {
                bundle.putString("vstage", vStage);
                if (customer != null) {
                    // Concatenated with no separator, e.g. customer stage "A" and vStage "B" give
                    // "AB".
                    bundle.putString("uservstage", customer.getCustomerStage() + vStage);
                }
            }
            if (episodeDuration > 0) {
                // Minutes rounded up, e.g. 125 seconds gives "3".
                bundle.putString("vodduration", getVODDurationForTracking(episodeDuration));
            }
        } catch (Exception ex) {
        }

        return bundle;
    }

    /**
     * These keys go in before the default fill, which only adds missing keys, so channel and vtype
     * survive unless an API or PPID custom param with the same key overwrites them; with no
     * channel the default fill writes "x".
     */
    public static Bundle getAdBundle(Context context, String channel, String adType, String type) {
        Bundle bundle = new Bundle();

        bundle.putString("adtype", adType);
        bundle.putString("vtype", type);

        bundle.putString("mode", "streaming");

        if (!TextUtils.isEmpty(channel)) {
            bundle.putString("channel", channel);
        }

        if (vStage != null) {
            bundle.putString("vstage", vStage);
            if (customer != null) {
                bundle.putString("uservstage", customer.getCustomerStage() + vStage);
            }
        }

        bundle = (Bundle) (addDefaultBundle(context, bundle, adType));

        return bundle;
    }

    /**
     * Case-insensitive; a null path or an empty list gives false.
     */
    public static boolean isProgrammePathInSpecialList(String programmePath) {
        for (String programme : specialProgrammes) {
            if (programme.equalsIgnoreCase(programmePath)) {
                return true;
            }
        }

        return false;
    }

    //configs
    private static void setAPICustomParams(Map params) {
        api_custom_params = params;
    }

    public static void setPPIDCustomParams(ArrayList<Map<String, String>> params) {
        ppid_custom_params = params;
    }

    public static void setMAMSegmentIds(ArrayList<String> ids) {
        mam_segment_ids = ids;
    }

    /**
     * Each Double is truncated, e.g. 81.0 becomes 81, and appended to the existing list instead of
     * replacing it.
     */
    private static void setLivePreroll(List<Double> params) {
        if (params != null) {
            for (Double param : params) {
                livePreroll.add((Integer) param.intValue());
            }

        }
    }

    private static void setLiveUWall(Map params) {
        if (params != null)
            liveUWall = params;
    }

    private static void setLiveOffRoll(Map params) {
        if (params != null)
            liveOffRoll = params;
    }

    /**
     * Every API custom param is written, overwriting keys already present.
     */
    private static Bundle putAPICustomParamsToBundle(Bundle bundle) {

        if (api_custom_params != null) {
            for (Map.Entry<String, String> entry : api_custom_params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        return bundle;
    }

    /**
     * Writes each entry that has both "key" and "value"; when the bundle already holds that key
     * the values are comma-joined, e.g. "A" then "B" gives "A,B".
     */
    private static Bundle putPPIDCustomParamsToBundle(Bundle bundle) {

        if (ppid_custom_params != null) {
            for (Map<String, String> mAdParams : ppid_custom_params) {
                if ((mAdParams.containsKey("key")) && (mAdParams.containsKey("value"))) {
                    String key = mAdParams.get("key").toString();
                    String value = mAdParams.get("value").toString();
                    // Since addDefaultBundle always sets "sid" before this runs, a first entry
                    // keyed "sid" returns at once and no entry of the list is added; indexOf
                    // compares by equality, so a later map equal to the first also counts as index
                    // 0.
                    if (ppid_custom_params.indexOf(mAdParams) == 0 && bundle.containsKey(key)) {
                        // first key already set: leave the bundle as it is
                        return bundle;
                    } else {
                        if (bundle.containsKey(key)) {
                            value = bundle.getString(key) + "," + value;
                            bundle.putString(mAdParams.get("key").toString(), value);
                        } else {
                            bundle.putString(mAdParams.get("key").toString(), mAdParams.get("value").toString());
                        }
                    }
                }
            }
        }
        return bundle;
    }

    //parameters
    public static Bundle addDefaultBundle(Context context, Bundle bundle, String adType) {
        bundle.putString("dtype", "ctv");

        if (customer != null) {
            bundle.putString("user", customer.getCustomerStage());

            bundle.putString("saleschannel", customer.getSalesChannel());
            bundle.putString("service", Utils.INSTANCE.getMemberTypeDisplay(customer));
            bundle.putString("subservice", Utils.INSTANCE.getMemberSubTypeDisplay(customer));
            bundle.putString("pkgid", customer.getPkgid());
            // The customer ID is sent only as its hash under hcid.
            bundle.putString("hcid", Utils.INSTANCE.getSHA(customer.getId()));

            bundle.putString("profileClass", customer.getProfileClass());
        }


        // Both become "x" when there is no customer or its ID is "-1"; otherwise they carry the
        // joined PPID values and segment IDs.
        bundle.putString("sid", (customer == null || customer.getId().equals("-1")) ? "x" : getPPIDCustomParams());
        bundle.putString("mamsid", (customer == null || customer.getId().equals("-1")) ? "x" : getMAMSegmentIdsString());

        // Still null if getAdid has not finished; Bundle stores null string values as they are.
        bundle.putString("did2", advertisingId);
        bundle.putString("uilanguage", Utils.INSTANCE.getCustomParamUILanguage(context));


        bundle.putString("adtype", adType);

        if (customer != null && !TextUtils.isEmpty(customer.getProfileNumber())) {
            // ID and profile number are concatenated, e.g. "100" and "2" give "1002".
            bundle.putString("cidup", customer.getId() + customer.getProfileNumber());
        }

        //api custom parameters
        bundle = (Bundle) (putPPIDCustomParamsToBundle(putAPICustomParamsToBundle(bundle)));

        bundle = addDefaultBannerBundle(bundle);

        return bundle;
    }

    /**
     * Fills placeholders only for absent keys: "x" for most, "other" for entry and "ctv" for
     * platform.
     */
    private static Bundle addDefaultBannerBundle(Bundle bundle) {
        if (!bundle.containsKey("episode"))
            bundle.putString("episode", "x");
        if (!bundle.containsKey("programme"))
            bundle.putString("programme", "x");
        if (!bundle.containsKey("programmeId"))
            bundle.putString("programmeId", "x");
        if (!bundle.containsKey("vtype"))
            bundle.putString("vtype", "x");
        if (!bundle.containsKey("status"))
            bundle.putString("status", "x");
        if (!bundle.containsKey("filter"))
            bundle.putString("filter", "x");
        if (!bundle.containsKey("entry"))
            bundle.putString("entry", "other");
        if (!bundle.containsKey("channel"))
            bundle.putString("channel", "x");
        // getCId is empty until updatePpId has run.
        if (!bundle.containsKey("cid"))
            bundle.putString("cid", getCId());
        // hdid carries the hash of advertisingId, or "x" when that is still null or empty.
        if (!bundle.containsKey("hdid"))
            if (TextUtils.isEmpty(advertisingId))
                bundle.putString("hdid", "x");
            else
                bundle.putString("hdid", Utils.INSTANCE.getSHA(advertisingId));
        if (!bundle.containsKey("clip"))
            bundle.putString("clip", "x");
        if (!bundle.containsKey("did")) {
        }
        if (!bundle.containsKey("platform")) {
            bundle.putString("platform", "ctv");
        }
        return bundle;
    }

    /**
     * Separate smaller default set for filter, category and programme; existing keys are kept.
     */
    public static Bundle addDefaultAdBundle(Bundle bundle) {
        if (!bundle.containsKey("filter"))
            bundle.putString("filter", "x");
        if (!bundle.containsKey("category"))
            bundle.putString("category", "x");
        if (!bundle.containsKey("programme"))
            bundle.putString("programme", "x");

        return bundle;
    }

    public static void addNevigation(String path) {
        paths.add(path);
    }

    /**
     * Does nothing on an empty stack.
     */
    public static void removeLastNevigation() {
        if (paths.size() > 0) {
            paths.remove(paths.size() - 1);
        }
    }

    //uwall
    public static boolean isPrerollAvailableForChannel(int channel_no) {
        // The int is autoboxed, so contains compares Integer values by equals.
        return (livePreroll.contains(channel_no));
    }

    /**
     * Values come from Gson as Doubles and are truncated, e.g. key "81" with [10.0, 20.7] gives
     * {10, 20}; null when the map or the key is absent.
     */
    private static int[] getAdBreakPointData(Map data, String channel_no) {
        if (data != null && data.containsKey(channel_no)) {
            ArrayList<Double> ts = (ArrayList<Double>) data.get(channel_no);
            int[] result = new int[ts.size()];
            for (int i = 0; i < ts.size(); i++) {
                result[i] = ts.get(i).intValue();
            }
            return result;
        } else
            return null;
    }

    public static int[] getUshapeAdData(String channel_no) {
        return getAdBreakPointData(liveUWall, channel_no);
    }

    public static int[] getLiveOffRollAdData(String channel_no) {
        return getAdBreakPointData(liveOffRoll, channel_no);
    }

    private static void setPPidFormat(final String format) {
        Log.e("ppid", "setPPidFormat" + format);
        // Stores the remote value as it is, so it may be any string.
        ppIdFormat = format;
    }

    /**
     * The cid is taken from the current customer when its ID is non-empty and cleared when there
     * is no customer; the ppId is then rebuilt from it in any case.
     */
    public static void updatePpId() {
        Log.e("ppid", "updatePpId");
        if (TextUtils.isEmpty(ppIdFormat)) {
            ppId = "";
            cid = "";
        }
        if (customer != null) {
            if (!TextUtils.isEmpty(customer.getId())) {
                cid = customer.getId();
            }
        } else {
            ppId = "";
            cid = "";
        }
        // 23 zeros are prefixed, e.g. cid "12345" gives "00000000000000000000000" followed by
        // "12345".
        ppId = String.format("%23s", "").replace(' ', '0') + cid;
        switch (ppIdFormat) {
            case "plain":
                break;
            case "hash":
                // In hash mode both the padded ppId and the cid are replaced by their SHA1
                // strings.
                ppId = UtilsSHA.SHA1(ppId);
                cid = UtilsSHA.SHA1(cid);
                break;
            default:
                break;
        }
    }

    public static String getPPId() {
        Log.d("ppid", "getPPId" + ppId);
        return ppId;
    }

    public static String getCId() {
        Log.d("cid", "cid" + cid);
        return cid;
    }

    public static int getQRInstreamTime() {
        // Falls back to 30 before any config is set.
        if (adConfig != null)
            return adConfig.instream_qr_sec;
        else
            return 30;
    }

    public static Integer getAdFreeTime() {
        if (adConfig != null) {
            // Falls back to 60 before any config is set.
            return adConfig.ad_free_time;
        } else {
            return 60;
        }
    }


    public static String getQrUrl() {
        // Empty string when no config or no URL is set.
        if (adConfig != null && !TextUtils.isEmpty(adConfig.instream_qr_url))
            return adConfig.instream_qr_url;
        else
            return "";
    }

    public static int[] getUWallTimeoutInit() {
        if (adConfig != null && adConfig.uWallTimeoutInit != null && adConfig.uWallTimeoutInit.size() > 0) {
            try {
                // Guava unboxes the list; a null element throws, which is caught and gives the
                // empty array.
                return Ints.toArray(adConfig.uWallTimeoutInit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new int[0];
    }

    public static HashMap<String, Float> getAdsVolumeControl() {
        HashMap<String, Float> adsVolumeControlHashMap = null;
        try {
            // Null when no config is set, since the dereference throws and is caught, or when the
            // JSON fails to parse.
            adsVolumeControlHashMap = parseMapFloat(adConfig.adsVolumeControl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adsVolumeControlHashMap;
    }

    public static boolean needLivePreroll(int channelNum) {
        return livePreroll.contains(channelNum);
    }

    public static boolean needLiveMidroll(int channelNum) {
        // Short-circuit: needCallAd is consulted only for channels in the midroll list, and the
        // same holds for the liveroll and GIS checks below.
        return liveMidroll.contains(channelNum)
                && RemoteConfigAdManager.Companion.needCallAd(RemoteConfigAdManager.Companion.getAdType_Midroll(), true);
    }

    public static boolean needLiveLiveroll(int channelNum) {
        return liveLiveRoll.contains(channelNum)
                && RemoteConfigAdManager.Companion.needCallAd(RemoteConfigAdManager.Companion.getAdType_Liveroll(), true);
    }

    public static boolean needLiveGIS(int channelNum) {
        return liveGis.contains(channelNum)
                && RemoteConfigAdManager.Companion.needCallAd(RemoteConfigAdManager.Companion.getAdType_Gis(), true);
    }

    public static boolean needEpgBanner(int channelNum) {
        return !epgskinBlockList.contains(channelNum);
    }

    public static Integer getPlannedDurationAdjustmentTime() {
        // Needs a completed config setup, since adConfig is dereferenced directly; the same holds
        // for getSkins and getUWall.
        return adConfig.planned_duration_adjustment_time;
    }

    public static Integer getSkins() {
        return adConfig.skins;
    }

    public static Integer getUWall() {
        return adConfig.uwall;
    }

    public static String getAdPathPattern(String type) {
        // Empty string when no pattern is configured for the type.
        String path_pattern = "";

        if (ad_path_patterns != null && ad_path_patterns.containsKey(type)) {
            path_pattern = ad_path_patterns.get(type).toString();
        }
        return path_pattern;
    }

    public static boolean isSpotXChannel(String program) {
        // Any non-zero configured ID counts as a match.
        return getSpotXChannelId(program) != 0;
    }

    public static String getAdIsLat() {
        // "1" only after the ID lookup succeeded with limited ad tracking on, otherwise "0".
        String adIsLat = "0";

        if (adInfo != null && adInfo.isLimitAdTrackingEnabled()) {
            adIsLat = "1";
        }
        return adIsLat;
    }

    public static int getSpotXChannelId(String program) {
        int spotx_ch_ = 0;
        if (spotx_ch != null && spotx_ch.containsKey(program)) {
            try {
                // Gson holds numbers as Doubles, so the value is read back through its string,
                // e.g. "81.0" gives 81; a non-numeric value is caught and gives 0.
                double spotx_ch_double = Double.parseDouble(spotx_ch.get(program).toString());
                spotx_ch_ = (int) spotx_ch_double;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return spotx_ch_;
    }

    public static String getAdDomain(String channel) {
        return getAdDomain(isMaiChannel(channel));
    }

    public static String getAdDomain(boolean isMai) {
        return AD_Domain_Mai;
    }

    public static boolean isMaiChannel(String channel) {
        // A channel matches an entry by exact equality or by a regex that must match the whole
        // channel string, e.g. "8[0-9]" matches "81"; an empty channel never matches.
        if (adConfig != null && adConfig.mai_ch != null) {
            for (String s : adConfig.mai_ch) {
                if (!TextUtils.isEmpty(channel) && (channel.equals(s) || channel.matches(s)))
                    return true;
            }
        }
        return false;
    }

    public static String getVODDurationForTracking(double durationInSec) {
        // Minutes rounded up, e.g. 61 seconds gives "2"; zero gives "".
        return durationInSec != 0 ? "" + (int) Math.ceil(durationInSec / 60) : "";
    }

    public static String getCustParamFromProgrammeDetail(List<String> adtargets) {

        // Joins the targets with commas, e.g. ["a","b"] gives "a,b"; an empty list gives "".
        StringBuffer sb = new StringBuffer();

        Iterator itr = adtargets.iterator();
        while (itr.hasNext()) {
            String str = (String) itr.next();
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(str);
        }
        return sb.toString();
    }

    public static boolean isEnableRDID() {
        // Always true; no config or state is consulted.
        return true;
    }
}
