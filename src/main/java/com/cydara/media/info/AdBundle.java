/*
 * Holds the settings for one ad request and turns them into ad tag strings or Android Bundles of
 * targeting pairs. One of the initFor methods sets the AdNature and the fields that nature uses,
 * and the generate methods then read those fields. The generateAdTag overloads join adTagPrefix, a
 * URL-encoded iu ad unit and a URL-encoded cust_params value, while the SpotX overloads join
 * adTagPrefix with unencoded custom[...] pairs. Every string builder merges commonCustParams with
 * per-call customParams and then appends dfn, part, keyword and adtype. The class is Parcelable,
 * so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.cydara.media.info;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydara.timelogmanager.info.AdEventPoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances are mutable: setters and initFor methods replace fields by reference, and the
 * generateAdTag overloads may rewrite adUnit in place.
 */
public class AdBundle implements Parcelable {
    /**
     * The builders append '&iu=' or '&' straight onto this value, so it must already end inside a
     * query string.
     */
    private String adTagPrefix;
    private String adUnit;
    /**
     * Holds the base targeting pairs for every builder; in the string builders, per-call
     * customParams replace entries that have the same key.
     */
    private HashMap<String, String> commonCustParams;
    private AdNature adNature;

    private String[] templateId;
    private int[] uwallTimeoutInit;

    /**
     * Stays null until an initFor method or setter supplies a list; unparcelling always creates a
     * list.
     */
    private ArrayList<AdEventPoint> adEventPoints = null;
    /**
     * Defaults to true, no initFor method changes it, and it travels through the parcel as 1 or 0.
     */
    private boolean seekToLiveAfterAd = true;
    private boolean isSpotX = false;

    private String custParamAdtype;

    private int uwallTimeoutIndex = 0;

    /**
     * Null unless the six-argument initForStreamAd or setAdsFree supplies it; writeToParcel
     * replaces null with an empty array.
     */
    private String[] ads_free = null;

    /**
     * Fields keep their defaults until an initFor method or the setters fill them.
     */
    public AdBundle() {

    }

    /**
     * Unlike the other initFor methods, this one takes the nature from the caller; fields it does
     * not set, such as ads_free and adEventPoints, keep whatever value they already had.
     */
    public void initForStreamAd(AdNature adNature, String adTagPrefix, String adUnit, HashMap<String, String> params, String custParamAdtype) {
        this.adNature = adNature;
        this.adTagPrefix = adTagPrefix;
        this.adUnit = adUnit;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
    }

    /**
     * Same as the five-argument form plus ads_free; a null array passed here becomes an empty one
     * when the bundle is parcelled.
     */
    public void initForStreamAd(AdNature adNature, String adTagPrefix, String adUnit, HashMap<String, String> params, String custParamAdtype, String[] ads_free) {
        this.adNature = adNature;
        this.adTagPrefix = adTagPrefix;
        this.adUnit = adUnit;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.ads_free = ads_free;
    }

    /**
     * Fixes the nature to PresetRoll and leaves templateId and uwallTimeoutInit as they were. The
     * params map and event list are stored by reference, so later changes the caller makes to them
     * show up here.
     */
    public void initForPresetRoll(String adTagPrefix, String adUnit, boolean isSpotX, HashMap<String, String> params, String custParamAdtype, ArrayList<AdEventPoint> adEventPoints) {
        this.adNature = AdNature.PresetRoll;
        this.adTagPrefix = adTagPrefix;
        this.adUnit = adUnit;
        this.isSpotX = isSpotX;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.adEventPoints = adEventPoints;
    }

    /**
     * Identical to initForPresetRoll except for the PresetRollMAI nature, which gets the same
     * '/or' ad unit rewrite in generateAdTag.
     */
    public void initForPresetRollMAI(String adTagPrefix, String adUnit, boolean isSpotX, HashMap<String, String> params, String custParamAdtype, ArrayList<AdEventPoint> adEventPoints) {
        this.adNature = AdNature.PresetRollMAI;
        this.adTagPrefix = adTagPrefix;
        this.adUnit = adUnit;
        this.isSpotX = isSpotX;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.adEventPoints = adEventPoints;
    }

    /**
     * Leaves adTagPrefix and adEventPoints unchanged and stores the timeout array as
     * uwallTimeoutInit.
     */
    public void initForUwallAd(String adUnit, HashMap<String, String> params, String custParamAdtype, String[] templateId, int[] uwallTimeoutSecs) {
        this.adNature = AdNature.Uwall;
        this.adUnit = adUnit;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.templateId = templateId;
        this.uwallTimeoutInit = uwallTimeoutSecs;
    }

    /**
     * Like initForUwallAd but with the PresetUwall nature, and it also stores the event points.
     */
    public void initForPresetUwallAd(String adUnit, HashMap<String, String> params, String custParamAdtype, String[] templateId, int[] uwallTimeoutSecs, ArrayList<AdEventPoint> adEventPoints) {
        this.adNature = AdNature.PresetUwall;
        this.adUnit = adUnit;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.templateId = templateId;
        this.adEventPoints = adEventPoints;
        this.uwallTimeoutInit = uwallTimeoutSecs;
    }

    /**
     * Sets only the ad unit, params, adtype and template ids, so timeouts and event points keep
     * their prior values.
     */
    public void initForKeyUp(String adUnit, HashMap<String, String> params, String custParamAdtype, String[] templateId) {
        this.adNature = AdNature.KeyUp;
        this.adUnit = adUnit;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.templateId = templateId;
    }

    /**
     * Sets template ids and event points for FlashSyncUwall but no timeouts and no tag prefix.
     */
    public void initForFlashSyncUwallAd(String adUnit, HashMap<String, String> params, String custParamAdtype, String[] templateId, ArrayList<AdEventPoint> adEventPoints) {
        this.adNature = AdNature.FlashSyncUwall;
        this.adUnit = adUnit;
        this.commonCustParams = params;
        this.custParamAdtype = custParamAdtype;
        this.templateId = templateId;
        this.adEventPoints = adEventPoints;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected AdBundle(Parcel in) {
        adNature = in.readParcelable(AdNature.class.getClassLoader());
        commonCustParams = in.readHashMap(HashMap.class.getClassLoader());
        custParamAdtype = in.readString();
        adTagPrefix = in.readString();
        adUnit = in.readString();
        templateId = in.createStringArray();
        // adEventPoints is always null when this constructor runs, so a fresh list is created and
        // readList fills it in place.
        if (adEventPoints == null)
            adEventPoints = new ArrayList<>();
        in.readList(adEventPoints, getClass().getClassLoader());
        // Booleans travel as ints, with 1 meaning true; any other value reads as false.
        seekToLiveAfterAd = in.readInt() == 1;
        isSpotX = in.readInt() == 1;
        // Receives an empty array rather than null when the sender had no ads_free, because
        // writeToParcel substitutes one.
        ads_free = in.createStringArray();
    }

    /**
     * Parcelable requires this field; Android uses it to rebuild instances through the protected
     * constructor.
     */
    public static final Creator<AdBundle> CREATOR = new Creator<AdBundle>() {
        @Override
        public AdBundle createFromParcel(Parcel in) {
            return new AdBundle(in);
        }

        @Override
        public AdBundle[] newArray(int size) {
            return new AdBundle[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getter & Setter
     */

    public AdNature getAdNature() {
        return adNature;
    }

    public void setAdNature(AdNature adNature) {
        this.adNature = adNature;
    }

    /**
     * Returns the stored map itself, so changes made through it affect every later builder call.
     */
    public Map<String, String> getCommonCustParams() {
        return commonCustParams;
    }

    public void setCommonCustParams(HashMap<String, String> commonCustParams) {
        this.commonCustParams = commonCustParams;
    }

    public String getCustParamAdtype() {
        return custParamAdtype;
    }

    public void setCustParamAdtype(String custParamAdtype) {
        this.custParamAdtype = custParamAdtype;
    }

    public String getAdTagPrefix() {
        return adTagPrefix;
    }

    public void setAdTagPrefix(String adTagPrefix) {
        this.adTagPrefix = adTagPrefix;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public String[] getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String[] templateId) {
        this.templateId = templateId;
    }

    public int[] getUwallTimeoutInit() {
        return uwallTimeoutInit;
    }

    public void setUwallTimeoutInit(int[] uwallTimeoutInit) {
        this.uwallTimeoutInit = uwallTimeoutInit;
    }

    public int getUwallTimeoutIndex() {
        return uwallTimeoutIndex;
    }

    public void setUwallTimeoutIndex(int uwallTimeoutIndex) {
        this.uwallTimeoutIndex = uwallTimeoutIndex;
    }

    /**
     * May return null when no event points were ever set and the object was not unparcelled.
     */
    public ArrayList<AdEventPoint> getAdEventPoints() {
        return adEventPoints;
    }

    public boolean isSeekToLiveAfterAd() {
        return seekToLiveAfterAd;
    }

    public void setSeekToLiveAfterAd(boolean seekToLiveAfterAd) {
        this.seekToLiveAfterAd = seekToLiveAfterAd;
    }

    public boolean isSpotX() {
        return isSpotX;
    }

    public void setIsSpotX(boolean isSpotX) {
        this.isSpotX = isSpotX;
    }

    public void setAdEventPoints(ArrayList<AdEventPoint> adEventPoints) {
        this.adEventPoints = adEventPoints;
    }

    public String[] getAdsFree() {
        return ads_free;
    }

    public void setAdsFree(String[] ads_free) {
        this.ads_free = ads_free;
    }

    /**
     * Builds adTagPrefix + '&iu=' + the URL-encoded ad unit + '&cust_params=' + the encoded output
     * of generateCustParams, after possibly rewriting the adUnit field itself.
     */
    public String generateAdTag(String dfn,String part,String keyword,HashMap<String,String> customParams) {
        StringBuffer buffer = new StringBuffer();
        try {
            if(!TextUtils.isEmpty(adUnit)) {
                // Inserts a slash before a trailing segment that matches the ad nature and stores
                // the result back in adUnit. For example, InStreamAd with 'site/homevod' becomes
                // 'site/home/vod', and later calls leave it alone because it now ends with '/vod'.
                // Only the first matching branch applies, so for InStreamAd 'catchup' is tried
                // before 'vod', 'shortclip' and 'pr'.
                if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("catchup") && !adUnit.endsWith("/catchup"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("catchup")) + "/catchup";
                else if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("vod") && !adUnit.endsWith("/vod"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("vod")) + "/vod";
                else if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("shortclip") && !adUnit.endsWith("/shortclip"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("shortclip")) + "/shortclip";
                else if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("pr") && !adUnit.endsWith("/pr"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("pr")) + "/pr";
                else if((adNature == AdNature.AdInsertionAtMidroll || adNature == AdNature.AdInsertionAtMidrollMAI) && adUnit.endsWith("mr") && !adUnit.endsWith("/mr"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("mr")) + "/mr";
                else if((adNature == AdNature.AdInsertionAtLive || adNature == AdNature.AdInsertionAtLiveMAI) && adUnit.endsWith("live") && !adUnit.endsWith("/live"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("live")) + "/live";
                else if((adNature == AdNature.AdInsertionAtRevertedLiveProg) && adUnit.endsWith("gis") && !adUnit.endsWith("/gis"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("gis")) + "/gis";
                else if((adNature == AdNature.PresetRoll || adNature == AdNature.PresetRollMAI) && adUnit.endsWith("or") && !adUnit.endsWith("/or"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("or")) + "/or";
            }
            // Encoding turns the slashes in the ad unit into %2F, so 'site/home/vod' is sent as
            // 'site%2Fhome%2Fvod'.
            return buffer.append(adTagPrefix + "&iu=" + URLEncoder.encode(adUnit, "UTF-8") + "&cust_params=" + generateCustParams(dfn,part,keyword,customParams)).toString();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this empty-string path is
            // not reached in practice.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike generateAdTag, this adds no iu parameter and does not rewrite adUnit; the prefix and
     * the custom[...] pairs are joined by a single '&'.
     */
    public String generateAdTagForSpotX(String dfn, String part, String keyword, HashMap<String, String> customParams) {
        StringBuffer buffer = new StringBuffer();
        try {
            return buffer.append(adTagPrefix + "&" + generateCustParamsForSpotX(dfn, part, keyword, customParams)).toString();
        } catch (Exception e) {
            // Every exception is caught, so a failure while building the pairs returns an empty
            // tag instead of propagating.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The pod values come from the caller and are appended after the custom pairs.
     */
    public String generateAdTagForSpotX(String dfn, String part, String keyword, HashMap<String, String> customParams, int adbkctrl, int podpassdur, int podplandur) {
        StringBuffer buffer = new StringBuffer();
        try {
            return buffer.append(adTagPrefix + "&" + generateCustParamsForSpotX(dfn, part, keyword, customParams, adbkctrl, podpassdur, podplandur)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same adUnit rewrite as the four-argument generateAdTag, so any change to the
     * rewrite rules has to be made in both overloads; cust_params comes from the pod-aware
     * generateCustParams.
     */
    public String generateAdTag(String dfn,String part,String keyword,HashMap<String,String> customParams, int adbkctrl, int podpassdur, int podplandur) {
        StringBuffer buffer = new StringBuffer();
        try {
            if(!TextUtils.isEmpty(adUnit)) {
                if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("catchup") && !adUnit.endsWith("/catchup"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("catchup")) + "/catchup";
                else if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("vod") && !adUnit.endsWith("/vod"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("vod")) + "/vod";
                else if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("shortclip") && !adUnit.endsWith("/shortclip"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("shortclip")) + "/shortclip";
                else if((adNature == AdNature.InStreamAd || adNature == AdNature.InStreamAdMAI) && adUnit.endsWith("pr") && !adUnit.endsWith("/pr"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("pr")) + "/pr";
                else if((adNature == AdNature.AdInsertionAtMidroll || adNature == AdNature.AdInsertionAtMidrollMAI) && adUnit.endsWith("mr") && !adUnit.endsWith("/mr"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("mr")) + "/mr";
                else if((adNature == AdNature.AdInsertionAtLive || adNature == AdNature.AdInsertionAtLiveMAI) && adUnit.endsWith("live") && !adUnit.endsWith("/live"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("live")) + "/live";
                else if((adNature == AdNature.AdInsertionAtRevertedLiveProg) && adUnit.endsWith("gis") && !adUnit.endsWith("/gis"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("gis")) + "/gis";
                else if((adNature == AdNature.PresetRoll || adNature == AdNature.PresetRollMAI) && adUnit.endsWith("or") && !adUnit.endsWith("/or"))
                    adUnit = adUnit.substring(0, adUnit.lastIndexOf("or")) + "/or";
            }
            return buffer.append(adTagPrefix + "&iu=" + URLEncoder.encode(adUnit, "UTF-8") + "&cust_params=" + generateCustParams(dfn,part,keyword,customParams,adbkctrl,podpassdur,podplandur)).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses only commonCustParams and adtype, and sends adUnit as stored, without the suffix
     * rewrite.
     */
    public String generateAdTagForAnyWhere() {
        StringBuffer buffer = new StringBuffer();
        try {
            return buffer.append(adTagPrefix + "&iu=" + URLEncoder.encode(adUnit, "UTF-8") + "&cust_params=" + generateCustParams()).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Produces one URL-encoded query string that sits as the single cust_params value.
     */
    public String generateCustParams(String dfn,String part,String keyword,HashMap<String,String> customParams) {
        StringBuffer buffer = new StringBuffer();
        HashMap<String,String> paramsMap = new HashMap<String,String>();

        // commonCustParams goes in first so that per-call customParams replace any entry with the
        // same key.
        if(commonCustParams != null) paramsMap.putAll(commonCustParams);
        if(customParams != null) {
            for(Map.Entry<String, String> entry : customParams.entrySet()) {
              paramsMap.put(entry.getKey(), entry.getValue());
            }
        }

        // HashMap iteration order is unspecified, so maps with the same content can produce their
        // pairs in a different order.
        Iterator iterator = paramsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            // The separator is added only when the buffer already holds text, so the string never
            // starts with '&'.
            buffer.append(((buffer.length() == 0) ? "" : "&") + map.getKey() + "=" + map.getValue());
        }

        // Empty or null values are skipped rather than sent as a bare 'dfn='.
        if(!TextUtils.isEmpty(dfn)) buffer.append(((buffer.length() == 0) ? "" : "&") + "dfn=" + dfn);
        if(!TextUtils.isEmpty(part)) buffer.append(((buffer.length() == 0) ? "" : "&") + "part=" + part);
        if(!TextUtils.isEmpty(keyword)) buffer.append(((buffer.length() == 0) ? "" : "&") + "keyword=" + keyword);

        if (!TextUtils.isEmpty(custParamAdtype)) {
            buffer.append(((buffer.length() == 0) ? "" : "&") + "adtype=" + custParamAdtype);
        }

        String params = buffer.toString();
        try {
            // Encoding the whole string turns '&' and '=' into %26 and %3D, which keeps the pairs
            // inside one outer parameter. For example, {a=1} with dfn 'x' gives 'a=1&dfn=x',
            // encoded as 'a%3D1%26dfn%3Dx'.
            params = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the unencoded string is returned.
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Merges and orders the pairs the same way as the four-argument form, then adds the four pod
     * values after adtype.
     */
    public String generateCustParams(String dfn,String part,String keyword,HashMap<String,String> customParams, int adbkctrl, int podpassdur, int podplandur) {
        StringBuffer buffer = new StringBuffer();
        HashMap<String,String> paramsMap = new HashMap<String,String>();

        if(commonCustParams != null) paramsMap.putAll(commonCustParams);
        if(customParams != null) {
            for(Map.Entry<String, String> entry : customParams.entrySet()) {
              paramsMap.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator iterator = paramsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            buffer.append(((buffer.length() == 0) ? "" : "&") + map.getKey() + "=" + map.getValue());
        }

        if(!TextUtils.isEmpty(dfn)) buffer.append(((buffer.length() == 0) ? "" : "&") + "dfn=" + dfn);
        if(!TextUtils.isEmpty(part)) buffer.append(((buffer.length() == 0) ? "" : "&") + "part=" + part);
        if(!TextUtils.isEmpty(keyword)) buffer.append(((buffer.length() == 0) ? "" : "&") + "keyword=" + keyword);

        if (!TextUtils.isEmpty(custParamAdtype)) {
            buffer.append(((buffer.length() == 0) ? "" : "&") + "adtype=" + custParamAdtype);
        }

        // The pod values are always appended, even when they are zero.
        buffer.append(((buffer.length() == 0) ? "" : "&") + "adbkctrl=" + adbkctrl);
        buffer.append(((buffer.length() == 0) ? "" : "&") + "podpassdur=" + podpassdur);
        buffer.append(((buffer.length() == 0) ? "" : "&") + "podplandur=" + podplandur);
        // Remaining duration is plan minus passed: podplandur 30 and podpassdur 10 give
        // podremaindur=20, and the value is negative when passed exceeds plan.
        buffer.append(((buffer.length() == 0) ? "" : "&") + "podremaindur=" + (podplandur - podpassdur));

        String params = buffer.toString();
        try {
            params = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Wraps each key as custom[key] and returns the result without URL encoding, because the SpotX
     * tag builders append it directly after adTagPrefix.
     */
    public String generateCustParamsForSpotX(String dfn, String part, String keyword, HashMap<String, String> customParams) {
        StringBuffer buffer = new StringBuffer();
        HashMap<String, String> paramsMap = new HashMap<String, String>();

        if (commonCustParams != null) paramsMap.putAll(commonCustParams);
        if (customParams != null) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                paramsMap.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator iterator = paramsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();

            // category and sid values are comma lists sent as repeated array entries, so
            // 'news,sport' becomes 'custom[category][]=news&custom[category][]=sport'.
            if (map != null && "category".equals(map.getKey())) {
                // Values for these keys must be non-null Strings; a null makes split throw, and
                // the SpotX tag builders catch that.
                String[] categoryArr = ((String) map.getValue()).split(",");
                for (String value : categoryArr) {
                    buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[category][]=" + value);
                }
            } else if (map != null && "sid".equals(map.getKey())) {
                String[] sidArr = ((String) map.getValue()).split(",");
                for (String value : sidArr) {
                    buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[sid][]=" + value);
                }
            } else {
                buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[" + map.getKey() + "]=" + map.getValue());
            }
        }

        // Per-call fields use the same custom[...] wrapping as the map entries and are skipped
        // when empty.
        if (!TextUtils.isEmpty(dfn)) buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[dfn]=" + dfn);
        if (!TextUtils.isEmpty(part))
            buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[part]=" + part);
        if (!TextUtils.isEmpty(keyword))
            buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[keyword]=" + keyword);

        if (!TextUtils.isEmpty(custParamAdtype)) {
            buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[adtype]=" + custParamAdtype);
        }

        String params = buffer.toString();

        return params;
    }

    /**
     * Handles custom[...] pairs exactly like the four-argument SpotX form, then appends the pod
     * values.
     */
    public String generateCustParamsForSpotX(String dfn, String part, String keyword, HashMap<String, String> customParams, int adbkctrl, int podpassdur, int podplandur) {
        StringBuffer buffer = new StringBuffer();
        HashMap<String, String> paramsMap = new HashMap<String, String>();

        if (commonCustParams != null) paramsMap.putAll(commonCustParams);
        if (customParams != null) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                paramsMap.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator iterator = paramsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();

            if (map != null && "category".equals(map.getKey())) {
                String[] categoryArr = ((String) map.getValue()).split(",");
                for (String value : categoryArr) {
                    buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[category][]=" + value);
                }
            } else if (map != null && "sid".equals(map.getKey())) {
                String[] sidArr = ((String) map.getValue()).split(",");
                for (String value : sidArr) {
                    buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[sid][]=" + value);
                }
            } else {
                buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[" + map.getKey() + "]=" + map.getValue());
            }
        }

        if (!TextUtils.isEmpty(dfn)) buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[dfn]=" + dfn);
        if (!TextUtils.isEmpty(part))
            buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[part]=" + part);
        if (!TextUtils.isEmpty(keyword))
            buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[keyword]=" + keyword);

        if (!TextUtils.isEmpty(custParamAdtype)) {
            buffer.append(((buffer.length() == 0) ? "" : "&") + "custom[adtype]=" + custParamAdtype);
        }

        // Unlike every other key in this method, the pod keys are not wrapped in custom[...].
        buffer.append(((buffer.length() == 0) ? "" : "&") + "adbkctrl=" + adbkctrl);
        buffer.append(((buffer.length() == 0) ? "" : "&") + "podpassdur=" + podpassdur);
        buffer.append(((buffer.length() == 0) ? "" : "&") + "podplandur=" + podplandur);
        // Uses the same plan-minus-passed subtraction as the non-SpotX pod builder.
        buffer.append(((buffer.length() == 0) ? "" : "&") + "podremaindur=" + (podplandur - podpassdur));

        String params = buffer.toString();

        return params;
    }

    /**
     * Builds a Bundle of the common pairs plus adtype, with no encoding and no per-call values;
     * commonCustParams must be non-null because it is iterated directly.
     */
    public Bundle generateCustParamsForUShapeAd() {
        Bundle params = new Bundle();

        Iterator iterator = commonCustParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            params.putString((String) map.getKey(), (String) map.getValue());
        }

        if (!TextUtils.isEmpty(custParamAdtype)) {
            // Written after the common pairs, so it replaces any 'adtype' key that
            // commonCustParams already holds.
            params.putString("adtype", custParamAdtype);
        }

        return params;
    }

    /**
     * A Bundle keeps only the last value for a key, so customParams wins over adtype, and adtype
     * wins over commonCustParams.
     */
    public Bundle generateCustParamsForFlashSyncUwallAd(HashMap<String,String> customParams) {
        Bundle params = new Bundle();

        Iterator iterator = commonCustParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            params.putString((String) map.getKey(), (String) map.getValue());
        }

        if (!TextUtils.isEmpty(custParamAdtype)) {
            params.putString("adtype", custParamAdtype);
        }

        // With a null customParams the result holds only the common pairs and adtype.
        if(customParams != null) {
            iterator = customParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry map = (Map.Entry) iterator.next();
                params.putString((String) map.getKey(), (String) map.getValue());
            }
        }

        return params;
    }

    /**
     * Encodes only commonCustParams plus adtype and is used by generateAdTagForAnyWhere;
     * commonCustParams must be non-null because it is iterated directly.
     */
    public String generateCustParams() {
        StringBuffer buffer = new StringBuffer();

        Iterator iterator = commonCustParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();
            buffer.append(((buffer.length() == 0) ? "" : "&") + map.getKey() + "=" + map.getValue());
        }

        if (!TextUtils.isEmpty(custParamAdtype)) {
            buffer.append(((buffer.length() == 0) ? "" : "&") + "adtype=" + custParamAdtype);
        }

        String params = buffer.toString();
        try {
            params = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * The order here must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(adNature, flags);
        dest.writeMap(commonCustParams);
        dest.writeString(custParamAdtype);
        dest.writeString(adTagPrefix);
        dest.writeString(adUnit);
        dest.writeStringArray(templateId);
        dest.writeList(adEventPoints);
        dest.writeInt(seekToLiveAfterAd ? 1 : 0);
        dest.writeInt(isSpotX ? 1 : 0);
        // Replaces a null ads_free with an empty array on this object, so after parcelling
        // getAdsFree returns an empty array instead of null.
        if (ads_free == null)
            ads_free = new String[0];
        dest.writeStringArray(ads_free);
    }
}
