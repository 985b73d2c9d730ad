/*
 * Builds and fills the Android Bundles that set up the video player's DRM and its ad schedule. The
 * DRM method maps a type string to a DrmType and, for Widevine, adds headers. The prefix methods
 * build ad request URLs from AdManager state: a SpotX tag when the ad unit has a SpotX channel id,
 * otherwise the ad server tag. Each ad put method first asks RemoteConfigAdManager whether that ad
 * kind is needed. It then appends one AdBundle to the shared "adbundles" list in the caller's
 * Bundle, so repeated calls on one Bundle add entries in call order.
 */
package com.cydara.mytvsuper.atv.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.timelogmanager.info.AdEventPoint;

import io.swagger.client.model.SponsoredAdBreakpoints;
import io.swagger.client.model.VideoCheckoutResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PlayerBundleManager {

    public static int DEFAULT_TS_SEGMENT =8;

    public static final double UWALL_OFFSET = 300d;

    /**
     * Template ids passed as a String array with every U-shape AdBundle built here, whether live,
     * flash-sync or VOD.
     */
    public final static ArrayList<String> ADMOB_AD_TEMPLATE_ID_USHAPE = new ArrayList<>(Arrays.asList("11836748", "11772567", "11951194"));

    /**
     * Sets "drm_type" in bp from substrings of drm_type and returns the same bundle. The checks
     * run in order and a later match overwrites an earlier one, so "plain,cenc" ends as WIDEVINE;
     * only "cenc" also stores the headers, key path and device-serial URL.
     */
    public static Bundle putVideoDRMBundle(
            String drm_type,
            Bundle bp,
            HashMap<String, String> widevine_key_headers,
            String videoPath) {

        if (drm_type != null) {

            if (drm_type.contains("plain")) {
                bp.putSerializable("drm_type", VideoPlayerFactory.DrmType.PLAIN);
            }
            if (drm_type.contains("mps")) {
                bp.putSerializable("drm_type", VideoPlayerFactory.DrmType.MPS);
            }
            if (drm_type.contains("vmx")) {
                bp.putSerializable("drm_type", VideoPlayerFactory.DrmType.VMX);
            }

            if (drm_type.contains("cenc")) {
                // Only the three named headers are copied from widevine_key_headers and any other
                // entries are dropped; a null map gives an empty header map.
                HashMap<String, String> drmHeader = new HashMap<String, String>();
                if (widevine_key_headers != null) {
                    if (widevine_key_headers.containsKey("X-Service-ID")) {
                        drmHeader.put("X-Service-ID", widevine_key_headers.get("X-Service-ID"));
                    }

                    if (widevine_key_headers.containsKey("X-User-Token")) {
                        drmHeader.put("X-User-Token", widevine_key_headers.get("X-User-Token"));
                    }

                    if (widevine_key_headers.containsKey("X-Client-Platform")) {
                        drmHeader.put("X-Client-Platform", widevine_key_headers.get("X-Client-Platform"));
                    }

                }

                bp.putSerializable("drm_type", VideoPlayerFactory.DrmType.WIDEVINE);
                bp.putSerializable("widevine_key_headers", drmHeader);
                bp.putString("wv_key", videoPath);
                // The device-serial URL uses the "backend.url" system property when it is set,
                // otherwise a local default.
                bp.putString("wv_device_id_server", System.getProperty("backend.url", "http://127.0.0.1:8980") + "/wvproxy/dvserial_m?contentid=test");
            }

        }
        // A null or unmatched drm_type falls back to WIDEVINE, but a "drm_type" key already in bp
        // before the call is kept.
        if (!bp.containsKey("drm_type")) {
            //Default
            bp.putSerializable("drm_type", VideoPlayerFactory.DrmType.WIDEVINE);
        }

        return bp;
    }

    /**
     * Copies every Bundle entry into a String map; each value is cast to String, so a non-String
     * value throws ClassCastException.
     */
    public static HashMap<String, String> hashMapToBundle(Bundle bundle) {
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, (String) bundle.get(key));
        }
        return map;
    }

    public static String[] toStringArray(ArrayList<String> list) {
        return list.toArray(new String[0]);
    }

    /**
     * Appends the advertising-id and device query parameters only when AdManager reports RDID as
     * enabled; otherwise the prefix comes back unchanged.
     */
    public static String appendCommonAdPrefix(String preFix) {
        if (AdManager.isEnableRDID())
            preFix += "&is_lat=" + AdManager.getAdIsLat() + "&idtype=adid&rdid=" + AdManager.advertisingId + "&ppid=" + AdManager.getPPId() + "&devt=stb";

        return preFix;
    }

    public static String getLiveAdPrefix(String network_code, String channel_no, String adUnit, String adType) {
        // The correlator is Unix time in seconds, so two requests made in the same second share
        // it.
        long time = Calendar.getInstance().getTimeInMillis() / 1000;
        String correlator = time + "";
        String urlEncodedDescriptionUrl = "";
        String currentLang = "tc";
        // Only an exact match with Locale.ENGLISH switches to "en"; for example en_US is not equal
        // to it and stays "tc".
        if (Locale.getDefault().equals(Locale.ENGLISH)) {
            currentLang = "en";
        }
        try {
            urlEncodedDescriptionUrl = URLEncoder.encode("https://www.streaming.example/" + currentLang + "/getInfo/channel/" + network_code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, description_url stays empty in the tag.
            e.printStackTrace();
        }

        String preFix = getSpotXPrefix(adUnit, adType);
        // When the ad unit has a SpotX channel id, the SpotX tag replaces the ad server tag
        // entirely.
        if (!TextUtils.isEmpty(preFix)) return preFix;

        // The ad server tag takes its domain from AdManager for the ad unit, uses the channel
        // number as vid and the encoded channel page as description_url, then gets the common
        // device parameters.
        preFix = AdManager.getAdDomain(adUnit) + "?sz=1920x1080|3840x2160&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=com.cydara.mytvsuper.atv&correlator=" + correlator + "&ad_rule=1&cmsid=" + AdManager.CMS + "&vid=" + channel_no + "&description_url=" + urlEncodedDescriptionUrl;
        preFix = appendCommonAdPrefix(preFix);
        return preFix;
    }

    /**
     * Makes the same choice as getLiveAdPrefix, but for an episode. With a SpotX channel it uses a
     * fixed playlist id whatever adType is. Otherwise it builds an ad server tag with videoId as
     * vid and the episode page as description URL.
     */
    public static String getVodAdPrefix(String videoId, String episodeId, String adUnit, String adType) {
        Log.e("getVodAdPrefix", "debugdebug getVodAdPrefix adUnit: " + adUnit);
        if (adUnit != null) {
            int spotxChannelId = AdManager.getSpotXChannelId(adUnit);
            if (spotxChannelId != 0) {
                //spotx channel id exist
                String preFix = "https://search.spotxchange.com/vmap/1.0/282967?adPlaylistId=4733&channelId=" + spotxChannelId + "&VPI=MP4&player_width=1920&player_height=1080&app[bundle]=com.cydara.mytvsuper.atv&device[ifa]=" + AdManager.advertisingId + "&media_transcoding=high&omidpn=mytvsuper&omidpv=1";
                Log.e("getVodAdPrefix", "debugdebug getVodAdPrefix preFix: " + preFix);
                return preFix;
            }
        }
        long time = Calendar.getInstance().getTimeInMillis() / 1000;
        String correlator = time + "";
        String currentLang = "tc";
        if (Locale.getDefault().equals(Locale.ENGLISH)) {
            currentLang = "en";
        }
        // The single-argument encode uses the platform default charset and throws no checked
        // exception, so there is nothing to catch here.
        String urlEncodedDescriptionUrl = URLEncoder.encode("https://www.streaming.example/" + currentLang + "/getInfo/episode/" + episodeId);
        String preFix = AdManager.getAdDomain(adUnit) + "?sz=1920x1080|3840x2160&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=com.cydara.mytvsuper.atv&correlator=" + correlator + "&ad_rule=1&cmsid=" + AdManager.CMS + "&vid=" + videoId + "&description_url=" + urlEncodedDescriptionUrl;
        preFix = appendCommonAdPrefix(preFix);
        return preFix;
    }

    /**
     * Returns "" when adUnit is null or has no SpotX channel (id 0), which getLiveAdPrefix reads
     * as "use the ad server tag". Once a channel exists, adType must be non-null, since equals is
     * called on it.
     */
    private static String getSpotXPrefix(String adUnit, String adType) {
        if (adUnit != null) {
            int spotxChannelId = AdManager.getSpotXChannelId(adUnit);
            if (spotxChannelId != 0) {
                //spotx channel id exist
                String adPlayListId = "5428";
                // "pr" selects a different playlist id; any other ad type keeps the default one.
                if (adType.equals("pr")) adPlayListId = "5454";
                String preFix = "https://search.spotxchange.com/vmap/1.0/282967?adPlaylistId=" + adPlayListId + "&channelId=" + spotxChannelId + "&VPI=MP4&player_width=1920&player_height=1080&app[bundle]=com.cydara.mytvsuper.atv&device[ifa]=" + AdManager.advertisingId + "&media_transcoding=high&omidpn=mytvsuper&omidpv=1";
                Log.e("getVodAdPrefix", "debugdebug getVodAdPrefix preFix: " + preFix);
                return preFix;
            }
        }
        return "";
    }

    /**
     * Delegates with a null prefix, so no ad tag prefix is set on the AdBundle.
     */
    public static Bundle putAdBundles(Bundle bundle, AdNature adNature, String adUnit, Bundle params, String adType, ArrayList<String> templateId, boolean isLive) {
        return putAdBundles(bundle, adNature, null, adUnit, params, adType, templateId, isLive);
    }

    /**
     * Delegates with an empty template list, so the AdBundle gets an empty template array.
     */
    public static Bundle putAdBundles(Bundle bundle, AdNature adNature, String adPrefix, String adUnit, Bundle customParams, String adType, boolean isLive) {
        return putAdBundles(bundle, adNature, adPrefix, adUnit, customParams, adType, new ArrayList<>(), isLive);
    }

    /**
     * Appends one AdBundle for a generic ad slot to "adbundles" and returns the same bundle.
     */
    public static Bundle putAdBundles(Bundle bundle, AdNature adNature, String adPrefix, String adUnit, Bundle params, String adType, ArrayList<String> templateId, boolean isLive) {
        ArrayList<AdBundle> adBundles = new ArrayList<>();

        // Reusing the stored list keeps the AdBundles added by earlier calls.
        if (bundle.containsKey("adbundles")) {
            adBundles = bundle.getParcelableArrayList("adbundles");
        }

        HashMap<String, String> custParam = hashMapToBundle(params);

        AdBundle adBundle = new AdBundle();
        // The SpotX flag is set before RemoteConfigAdManager.updateAdBundle receives the bundle.
        // Nature and unit are set after it returns, so these values are the ones stored.
        if (AdManager.isSpotXChannel(adUnit)) {
            adBundle.setIsSpotX(true);
        }
        adBundle = RemoteConfigAdManager.updateAdBundle(adNature, adBundle, isLive);
        adBundle.setAdNature(adNature);
        adBundle.setAdUnit(adUnit);

        // "adtype" is removed from the common parameters because the ad type is stored on its own
        // below, from adType.
        custParam.remove("adtype");
        adBundle.setCommonCustParams(custParam);

        adBundle.setCustParamAdtype(adType);
        if (adPrefix != null)
            adBundle.setAdTagPrefix(adPrefix);

        // A null templateId leaves the template ids unset.
        if (templateId != null)
            adBundle.setTemplateId(templateId.toArray(new String[templateId.size()]));

        adBundles.add(adBundle);
        bundle.putParcelableArrayList("adbundles", adBundles);

        Log.e("putAdBundles", "putAdBundles size " + adBundles.size() +
                "\nadPrefix: " + adPrefix +
                "\nadUnit: " + adUnit +
                "\ncustomParams: " + custParam +
                "\nadType: " + adType +
                "\ntemplateId: " + templateId +
                "\n");
        return bundle;
    }


    /**
     * Adds a U-shape wall ad, with event points from AdManager keyed by channel_no when live or by
     * "vodlive" otherwise.
     */
    public static Bundle putLiveUShapeBundle(Bundle bundle, String adUnitId, Bundle params, String network_code, String channel_no, boolean isLive) {
        Log.e("I/Ads", "I/Ads putUShapeBundle USHAPE_ADUNIT " + adUnitId);
        if (!RemoteConfigAdManager.needCallAd(RemoteConfigAdManager.Companion.getAdType_LShape(), true)) {
            return bundle;
        }

        bundle = putUShapeBundle(bundle);

        int[] eventPoints = AdManager.getUshapeAdData(isLive ? channel_no : "vodlive");
        AdBundle adBundle = new AdBundle();

        // With no preset points the wall is initialised without events, and the traffic-log API
        // URL for network_code is stored under "ushape_ad_api".
        if (eventPoints == null) {
            adBundle.initForUwallAd(adUnitId, hashMapToBundle(params), "uwall", toStringArray(ADMOB_AD_TEMPLATE_ID_USHAPE), AdManager.getUWallTimeoutInit());
            String ad_api = "https://content-api.streaming.example/v1/trafficlog?platform=android_tv&network_code=" + network_code;
            bundle.putString("ushape_ad_api", ad_api);
        } else {
            ArrayList<AdEventPoint> events = new ArrayList<>();
            HashMap<String, String> customParams = new HashMap<>();
            // Each preset point becomes an AdEventPoint with an empty action, and all points share
            // one empty params map.
            for (int point : eventPoints) {
                AdEventPoint eventPoint = new AdEventPoint();
                eventPoint.init(point, "", customParams);
                events.add(eventPoint);
            }
            adBundle.initForPresetUwallAd(adUnitId, hashMapToBundle(params), "uwall", toStringArray(ADMOB_AD_TEMPLATE_ID_USHAPE), AdManager.getUWallTimeoutInit(), events);
        }

        return putAdBundle(bundle, adBundle);
    }

    /**
     * Adds a preset off-roll ("or") ad for a live channel at points looked up by channel number.
     * Its ad tag comes from getLiveAdPrefix, so it is SpotX or ad server depending on adUnit.
     */
    public static Bundle putLiveOffRollBundle(Bundle bundle, String adUnit, Bundle adParams, String _networkCode, String _channelNo, String adType) {
        if (!RemoteConfigAdManager.needCallAd(RemoteConfigAdManager.Companion.getAdType_Offroll(), true)) {
            return bundle;
        }
        Log.e("I/Ads", "I/Ads putUShapeBundle OFFROLL_ADUNIT " + adUnit);

        int[] eventPoints = AdManager.getLiveOffRollAdData(_channelNo);
        AdBundle adBundle = new AdBundle();

        if (eventPoints != null) {
            ArrayList<AdEventPoint> events = new ArrayList<>();
            HashMap<String, String> customParams = new HashMap<>();
            for (int point : eventPoints) {
                AdEventPoint eventPoint = new AdEventPoint();
                eventPoint.init(point, "", customParams);
                events.add(eventPoint);
            }

            adBundle.initForPresetRoll(getLiveAdPrefix(_networkCode, _channelNo, adUnit, adType), adUnit, AdManager.isSpotXChannel(adUnit), hashMapToBundle(adParams), "or", events);

        }

        return putAdBundle(bundle, adBundle);
    }

    /**
     * Adds a flash-sync U-shape wall whose event points come from the caller rather than from
     * AdManager. It is gated by the same live L-shape check as putLiveUShapeBundle and passes no
     * timeout.
     */
    public static Bundle putFlashBundle(Bundle bundle, String adUnitId, Bundle params, String channel_no, boolean isLive, ArrayList<AdEventPoint> adEventPoints) {
        Log.e("I/Ads", "I/Ads putUShapeBundle USHAPE_ADUNIT " + adUnitId);
        if (!RemoteConfigAdManager.needCallAd(RemoteConfigAdManager.Companion.getAdType_LShape(), true)) {
            return bundle;
        }

        bundle = putUShapeBundle(bundle);
        AdBundle adBundle = new AdBundle();
        adBundle.initForFlashSyncUwallAd(adUnitId, hashMapToBundle(params), "uwall", toStringArray(ADMOB_AD_TEMPLATE_ID_USHAPE), adEventPoints);

        return putAdBundle(bundle, adBundle);
    }


    /**
     * Adds a preset U-shape wall for VOD, gated by the non-live L-shape check; events are built
     * only when the checkout has breakpoints.
     */
    public static Bundle putVODUShapeBundle(Bundle bundle, String adUnitId, Bundle params, VideoCheckoutResponse videoCheckout) {
        Log.e("I/Ads", "I/Ads putUShapeBundle USHAPE_ADUNIT " + adUnitId);
        if (!RemoteConfigAdManager.needCallAd(RemoteConfigAdManager.Companion.getAdType_LShape(), false)) {
            return bundle;
        }

        bundle = putUShapeBundle(bundle);

        AdBundle adBundle = new AdBundle();
        Log.e("I/Ads", "I/Ads putUShapeBundle videoCheckout.getBreakpoint() " + videoCheckout.getBreakpoints());
        if (videoCheckout.getBreakpoints() != null) {
            ArrayList<AdEventPoint> events = new ArrayList<>();
            HashMap<String, String> customParams = new HashMap<>();
            if (videoCheckout.getSponsoredAdBreakpoints() != null) {
                // Only sponsored breakpoints with ad type "L" become events, keeping their action.
                // Null entries are skipped, and intValue truncates the time, so 15.9 becomes 15.
                for (SponsoredAdBreakpoints point : videoCheckout.getSponsoredAdBreakpoints()) {

                    if (point == null) continue;
                    if ("L".equals(point.getAdType())) {
                        AdEventPoint eventPoint = new AdEventPoint();
                        eventPoint.init(point.getTime().intValue(), point.getAction(), customParams);
                        events.add(eventPoint);
                    }
                }
            }

            adBundle.initForPresetUwallAd(adUnitId, hashMapToBundle(params), "uwall", toStringArray(ADMOB_AD_TEMPLATE_ID_USHAPE), AdManager.getUWallTimeoutInit(), events);

        }

        return putAdBundle(bundle, adBundle);
    }

    /**
     * Copies AdManager's U-shape display time and insertion offset into the bundle; every U-shape
     * method here calls it before adding its AdBundle.
     */
    public static Bundle putUShapeBundle(Bundle bundle) {
        bundle.putLong("ushape_display_time", AdManager.AD_USHAPE_DISPLAY_TIME);
        bundle.putLong("adinsertion_adjustment_time", AdManager.AD_USHAPE_SCTE_OFFSET);

        return bundle;
    }

    /**
     * Appends adBundle to the "adbundles" list, creating the list when absent, without the
     * parameter handling or logging of putAdBundles.
     */
    private static Bundle putAdBundle(Bundle bundle, AdBundle adBundle) {
        ArrayList<AdBundle> adBundles = new ArrayList<>();

        if (bundle.containsKey("adbundles")) {
            adBundles = bundle.getParcelableArrayList("adbundles");
        }
        adBundles.add(adBundle);
        bundle.putParcelableArrayList("adbundles", adBundles);
        return bundle;
    }
}
