/*
 * Runs one custom-format ad from the Google Mobile Ads SDK that appears around a video player, and
 * resizes the player to make room for it. initAd and the setters supply the ad unit, template ids
 * and targeting bundle. loadAd then builds an AdLoader whose shared format listener parses text
 * and image assets into fields: the action type, the scan landing and tracking URLs, and the
 * click-through image. cacheImage prefetches images with Glide into mUwall. changePlayerSize (or
 * willChangePlayerSizeForL followed by setOutputPos) shrinks the player and calls displayAd. The
 * reverse call grows it back and ends in dismissAd, which clears views and destroys the ad. All of
 * this runs on one mutable instance, so one ad at a time is the working assumption.
 */
package com.cydara.media.manager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.info.BannerInfo;
import com.cydara.mediaplayer.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Most state lives in instance fields that several flows share: the load listener writes them, and
 * display, resize and the getters read them. The constructor is public, so callers may create
 * separate instances alongside the shared one from getInstance.
 */
public class TVBAdManager {
    public static final String TAG = "AdManager";

    public static final int SCTE_MODE = 0;
    public static final int NON_SCTE_MODE = 1;
    public static final int VOD_MODE = 2;

    // 1. Add Custom Template ids you want to support.
    private String[] mTemplate;
    // 2. Add Adunit id
    private String mAdUnitId;
    // 3. Get the Bundle ready with ads data
    private Bundle mBundle;
    /**
     * Set true by displayAd and false by dismissAd, changePlayerSizeForFull and initAd; callers
     * read it to tell whether the ad view is up.
     */
    public boolean isADDisplaying = false;
    /**
     * Written only through setShapeShowStatus and cleared by initAd; the class keeps the flag for
     * callers and does not act on it.
     */
    private boolean isShowingForShape = false;
    private Context mContext;
    /**
     * Both listeners are built once in the constructor and handed to every AdLoader that loadAd
     * builds, so each load reports into the same fields of this instance.
     */
    NativeCustomFormatAd.OnCustomFormatAdLoadedListener mOnCustomFormatAdLoadedListener;
    NativeCustomFormatAd.OnCustomClickListener mOnCustomClickListener;
    /**
     * Reset to NORMAL by initAd, destory, loadAd and at the start of each loaded ad, then chosen
     * from the ad's "Action" text asset; it drives the learn-more overlay texts and the scan
     * tracking URL rewrite.
     */
    private ActionType mActionType = ActionType.NORMAL;
    private String mOneClickBuyFeedURL = null;

    private String assetPath;

    public enum AdType{
        USHAPE,
        LSHAPE,
        INVERTED_LSHAPE,
    }
    /**
     * Becomes INVERTED_LSHAPE only when the "Type" asset equals "Inverted-L-Shape";
     * changePlayerSize re-reads that asset itself rather than this field.
     */
    public AdType mAdType = AdType.USHAPE;
    public enum ActionType{
        NORMAL,
        OCB,
        OKBUY,
        UNILINK,
        TCOMM
    }

    /**
     * The application context is kept rather than the caller's, so the manager holds no reference
     * to an Activity and can outlive it.
     */
    public TVBAdManager(Context context){
        mContext = context.getApplicationContext();
        initOnCustomFormatAdLoadedListener();
        initOnCustomClickListener();
    }


    private static TVBAdManager MANAGER = null;

    /**
     * Creates the shared instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each building one. The context passed on any later call is
     * ignored.
     */
    public static TVBAdManager getInstance(Context context){
        if(MANAGER == null){
            synchronized (TVBAdManager.class) {
                if (MANAGER == null){
                    MANAGER = new TVBAdManager(context.getApplicationContext());
                }
            }
        }
        return MANAGER;
    }

    /**
     * Prepares a new ad session: stores the request inputs and clears display flags, the L-scale
     * guard and the parsed action and shape types, but leaves mUwall, callbacks and parsed URLs as
     * they were.
     */
    public void initAd(String adUnitId, String[] templates, Bundle bundle){
        setAdUnitId(adUnitId);
        setTemplate(templates);
        setBundle(bundle);
        isADDisplaying = false;
        isShowingForShape = false;
        isScale = false;
        mActionType = ActionType.NORMAL;
        mAdType = AdType.USHAPE;
    }

    /**
     * Drops both callbacks and the reach reports while keeping the ad unit, templates, bundle and
     * any cached image, so a later loadAd works without another initAd but reports to no callback
     * until one is given.
     */
    public void destory(){
        mCallback = null;
        mAdUIStatusCallback = null;
        mActionType = ActionType.NORMAL;
        mAdType = AdType.USHAPE;
        adRechReportInfos.clear();
    }

    private String mPpid;
    private String mParamsId;

    public void setAdUnitId(String adUnitId){
        this.mAdUnitId = adUnitId;
    }

    public void setTemplate(String[] template){
        this.mTemplate = template;
    }

    public void setBundle(Bundle bundle){
        this.mBundle = bundle;
    }

    public void setPpid(String ppid){
        mPpid = ppid;
    }

    public void setParamsId(String paramsId){
        mParamsId = paramsId;
    }

    public Bundle getBundle(){
        return mBundle;
    }

    public BannerInfo mBannerInfo = null;
    private String mBossId;
    private String mDeviceId;

    public String getBossId(){
        return mBossId;
    }
    public void setBossId(String bossId){
        mBossId = bossId;
    }
    public String getDeviceId(){
        return mDeviceId;
    }
    public void setDeviceId(String deviceId){
        mDeviceId = deviceId;
    }

    public void setShapeShowStatus(boolean isShow){
        isShowingForShape = isShow;
    }

    public boolean isShowingForShape(){
        return isShowingForShape;
    }

    private String mClickthroughImage;
    private String mScanTrackUrl;
    private String mSanLandingUrl;
    private String mImage;
    private String mSite;
    private String mSku;
    private int mCat;
    private String mRdid;
    private String mEcid;

    /**
     * True only while the last loaded ad supplied a click-through image; loadAd clears the value
     * before each request.
     */
    public boolean hasClickthroughImage(){
        return !TextUtils.isEmpty(mClickthroughImage);
    }

    public boolean hasScanTrackUrl(){
        return !TextUtils.isEmpty(mScanTrackUrl);
    }

    public String getScanTrackUrl(){
        return mScanTrackUrl;
    }

    public String getClickthroughImage(){
        return mClickthroughImage;
    }

    public String getSanLandingUrl(){
        return mSanLandingUrl;
    }

    public String getImage(){
        return mImage;
    }

    public void setImage(String image){
        mImage = image;
    }

    public String getSite(){
        return mSite;
    }

    public void setSite(String site){
        mSite = site;
    }

    public String getSku(){
        return mSku;
    }

    public void setSku(String sku){
        mSku = sku;
    }

    public int getCat(){
        return mCat;
    }

    public void setCat(int cat){
        mCat = cat;
    }

    public void setRDID(String rdid){
        mRdid = rdid;
    }

    public void setECID(String ecid){
        mEcid = ecid;
    }

    public ActionType getActionType(){
        return mActionType;
    }

    public void setActionType(ActionType type){
        mActionType = type;
    }

    public String getOneClickBuyFeedURL(){
        return mOneClickBuyFeedURL;
    }

    /**
     * Returned by reference from getAdRechReportInfos, so callers fill and read this map directly;
     * destory is the only place here that empties it.
     */
    private HashMap<String, AdReachReport> adRechReportInfos = new HashMap<String, AdReachReport>();

    public HashMap<String, AdReachReport> getAdRechReportInfos() {
        return adRechReportInfos;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    /**
     * onAdReady receives null when loading fails, so implementations must handle a null ad.
     */
    public interface Callback{
        void onAdReady(NativeCustomFormatAd nativeAd);
        void onAdStartLoad();
        void onAdClick();
    }
    public interface AdUIStatusCallback{
        void onAdUIStatus(AdUIStatus status);
    }

    public enum AdUIStatus{
        SHOWED,
        HIDED;
    }

    private AdUIStatusCallback mAdUIStatusCallback;
    public void setAdUIStatusCallback(AdUIStatusCallback callback) {
        this.mAdUIStatusCallback = callback;
    }

    private Callback mCallback;
    /**
     * Returns right away; the ad arrives later through mOnCustomFormatAdLoadedListener or a
     * failure through the AdListener, both of which call onAdReady on the callback stored here.
     */
    public void loadAd(boolean autoResume, String quality, String gmfId, String source, HashMap<String, String> custParams, Callback callback){
        Log.e("I/Ads", "loadAd ");
        // Nothing is requested, and no callback fires, without an ad unit, at least one template
        // id and a bundle; the values are only logged.
        if(TextUtils.isEmpty(mAdUnitId)
                || mTemplate == null
                || mTemplate.length == 0
                || mBundle == null) {
            Log.e("I/Ads", "loadAd Unit:"+mAdUnitId +
                    " Template:"+mTemplate +
                    " Bundle:"+mBundle);
            return;
        }
        if (mContext == null) {
            return;
        }
        // Clears the per-ad results of the previous ad before the new request. mSite, mSku and
        // mCat are not cleared, so they keep the last ad's values when the next ad lacks those
        // assets.
        mClickthroughImage = null;
        mScanTrackUrl = null;
        mSanLandingUrl = null;
        mImage = null;
        mCallback = callback;
        mUwall = null;

        mLearnmoreButton = null;
        mActionType = ActionType.NORMAL;
        mOneClickBuyFeedURL = null;
        mAdType = AdType.USHAPE;
        // Make sure the ad unit path ends with "/uwall"
        if (mAdUnitId.endsWith("uwall") && !mAdUnitId.endsWith("/uwall")) {
            // replace() rewrites every occurrence of "uwall", not just the end; for example
            // "/1/homeuwall" becomes "/1/home/uwall".
            mAdUnitId = mAdUnitId.replace("uwall", "/uwall");
        } else if(!mAdUnitId.endsWith("/uwall")) {
            // Any other unit gets the suffix added, for example "/1/home" becomes "/1/home/uwall".
            // The field is overwritten, so later loads find it already ending in "/uwall" and
            // leave it alone.
            StringBuffer sb = new StringBuffer(mAdUnitId);
            sb.append("/uwall");
            mAdUnitId = sb.toString();
        }
        AdLoader.Builder builder = new AdLoader.Builder(mContext, mAdUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load is reported as onAdReady(null), so callers learn of
                        // failure through the same method as success.
                        Log.e("I/Ads", "onAdFailedToLoad " + adError);
                        if (mCallback != null) {
                            mCallback.onAdReady(null);
                        }
                        super.onAdFailedToLoad(adError);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Only logs; the ad object itself reaches the app through the
                        // custom-format listener registered below.
                        Log.e("I/Ads", "onAdLoaded " + mAdUnitId);
                        super.onAdLoaded();
                    }
                });

        // Every template id is registered with the same load listener. The click listener is
        // passed only on STB devices; on other devices the image's own click listener in
        // displayCustomTemplateAd calls performClick.
        for (String templateId : mTemplate){
            builder = builder.forCustomFormatAd(
                    templateId,
                    mOnCustomFormatAdLoadedListener,
                    VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB
                            ? mOnCustomClickListener : null);
        }
        AdLoader adLoader = builder.build();
        // Build the Ad Manager request for the custom format ads.
        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();

        if (mBundle == null) {
            mBundle = new Bundle();
        }

        if (mBundle != null) {
            // Targeting values go into the stored bundle itself, so keys from earlier loads stay
            // unless overwritten; here "dfn", "part" and "keyword" carry quality, gmfId and source
            // when non-empty.
            if (!TextUtils.isEmpty(quality)) {
                mBundle.putString("dfn",quality);
            }
            if (!TextUtils.isEmpty(gmfId)) {
                mBundle.putString("part",gmfId);
            }

            if (!TextUtils.isEmpty(source)) {
                mBundle.putString("keyword",source);
            }

            if (custParams != null) {
                for (Map.Entry<String, String> en : custParams.entrySet()){
                    Log.d(TAG, "custParam Key = " + en.getKey() + ", Value = " + en.getValue());
                    // Custom params can overwrite any key set above; a null or empty value is sent
                    // as "x", so the key is still present in the request.
                    mBundle.putString(en.getKey(), TextUtils.isEmpty(en.getValue()) ? "x" : en.getValue());
                }
            }
        }
        Log.e("I/Ads", "mBundle " + mBundle);
        // The publisher-provided id may be null when setPpid was never called.
        adRequestBuilder.setPublisherProvidedId(mPpid);
        // The bundle is attached as AdMob network extras, which is how the custom targeting keys
        // reach the request.
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, mBundle);

        try {
            // Writes a fixed flag into the "google_ads_flags" preferences before each request;
            // commit() writes synchronously, and any failure is only logged so the load still goes
            // ahead.
            SharedPreferences googleAdsFlags = mContext.getSharedPreferences("google_ads_flags", 0);
            SharedPreferences.Editor editor = googleAdsFlags.edit();
            editor.putBoolean("gads:nativeads:image:sample:enabled", false);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adLoader.loadAd(adRequestBuilder.build());

        // Fires after the request has been handed to the SDK but before any result, so
        // onAdStartLoad always comes before onAdReady for the same load.
        if (mCallback != null){
            mCallback.onAdStartLoad();
        }
    }

    /**
     * The listener created here parses each loaded ad into this manager's fields.
     */
    private void initOnCustomFormatAdLoadedListener(){
        mOnCustomFormatAdLoadedListener = new NativeCustomFormatAd.OnCustomFormatAdLoadedListener() {
            @Override
            public void onCustomFormatAdLoaded(NativeCustomFormatAd customFormatAd) {
                Log.e("I/Ads", "onCustomTemplateAdLoaded "+ (customFormatAd != null ? customFormatAd.getAvailableAssetNames() : ""));
                // Per-ad results are reset first, so an ad lacking an asset never inherits the
                // previous ad's value for it.
                mActionType = ActionType.NORMAL;
                mOneClickBuyFeedURL = null;
                mAdType = AdType.USHAPE;
                // onAdReady runs before the assets below are parsed, so code inside that callback
                // still sees the action type, shape and URLs as reset by loadAd, not this ad's
                // values.
                if (mCallback != null) {
                    mCallback.onAdReady(customFormatAd);
                }

                if (customFormatAd != null) {
                    // Matching is exact and case-sensitive; any other "Type" leaves the shape as
                    // USHAPE.
                    if (!TextUtils.isEmpty(customFormatAd.getText("Type")) && customFormatAd.getText("Type").equals("Inverted-L-Shape")) {
                        mAdType = AdType.INVERTED_LSHAPE;
                    }

                    // The "Image" asset URI is prefetched as the uwall image, which
                    // displayCustomTemplateAd can later show without another download.
                    if (customFormatAd.getImage("Image") != null) {
                        cacheImage(true, customFormatAd.getImage("Image").getUri().toString());
                    }

                    // An image asset wins over a "ClickthroughImageURL" text; only the text form
                    // is prefetched, and it is not kept as the uwall.
                    if (customFormatAd.getImage("ClickthroughImage") != null
                            && !TextUtils.isEmpty(customFormatAd.getImage("ClickthroughImage").getUri().toString())) {
                        Log.e("I/Ads", "onCustomTemplateAdLoaded ClickthroughImage" + customFormatAd.getImage("ClickthroughImage").getUri().toString());
                        mClickthroughImage = customFormatAd.getImage("ClickthroughImage").getUri().toString();
                    } else if (customFormatAd.getText("ClickthroughImageURL") != null && !TextUtils.isEmpty(customFormatAd.getText("ClickthroughImageURL").toString())) {
                        mClickthroughImage = customFormatAd.getText("ClickthroughImageURL").toString();
                        cacheImage(false,mClickthroughImage);
                    }

                    //check action type
                    if (!TextUtils.isEmpty(customFormatAd.getText("Action")) && customFormatAd.getText("Action").equals("ocb")) {
                        mActionType = ActionType.OCB;
                    } else if (!TextUtils.isEmpty(customFormatAd.getText("Action")) && customFormatAd.getText("Action").equals("okbuy")) {
                        mActionType = ActionType.OKBUY;
                    } else if (!TextUtils.isEmpty(customFormatAd.getText("Action")) && customFormatAd.getText("Action").equals("unilink")) {
                        mActionType = ActionType.UNILINK;
                    } else if (!TextUtils.isEmpty(customFormatAd.getText("Action")) && customFormatAd.getText("Action").equals("tcomm")) {
                        mActionType = ActionType.TCOMM;
                    }

                    if (!TextUtils.isEmpty(customFormatAd.getText("OneClickBuyFeedURL"))) {
                        mOneClickBuyFeedURL = customFormatAd.getText("OneClickBuyFeedURL").toString();
                    }
                    // Placeholders are filled with the boss and device ids, or removed when those
                    // are null.
                    if (customFormatAd.getText("scanLandingUrl") != null && !TextUtils.isEmpty(customFormatAd.getText("scanLandingUrl").toString())) {
                        Log.e("I/Ads", "onCustomTemplateAdLoaded scanLandingUrl" + customFormatAd.getText("scanLandingUrl").toString());
                        mSanLandingUrl = customFormatAd.getText("scanLandingUrl").toString();
                        mSanLandingUrl = mSanLandingUrl.replace("[[bossId]]", mBossId != null ? mBossId : "");
                        mSanLandingUrl = mSanLandingUrl.replace("[[deviceId]]", mDeviceId != null ? mDeviceId : "");
                    }

                    // The capitalised key is read second, so when both spellings exist its value
                    // replaces the lowercase one.
                    if (customFormatAd.getText("ScanLandingURL") != null && !TextUtils.isEmpty(customFormatAd.getText("ScanLandingURL").toString())) {
                        Log.e("I/Ads", "onCustomTemplateAdLoaded ScanLandingURL" + customFormatAd.getText("ScanLandingURL").toString());
                        mSanLandingUrl = customFormatAd.getText("ScanLandingURL").toString();
                        mSanLandingUrl = mSanLandingUrl.replace("[[bossId]]", mBossId != null ? mBossId : "");
                        mSanLandingUrl = mSanLandingUrl.replace("[[deviceId]]", mDeviceId != null ? mDeviceId : "");
                    }

                    if (customFormatAd.getText("scanTrackUrl") != null && !TextUtils.isEmpty(customFormatAd.getText("scanTrackUrl").toString())) {
                        Log.e("I/Ads", "onCustomTemplateAdLoaded scanTrackUrl" + customFormatAd.getText("scanTrackUrl").toString());
                        mScanTrackUrl = customFormatAd.getText("scanTrackUrl").toString();
                    }
                    // As with the landing URL, "ScanTrackingURL" overrides "scanTrackUrl" when
                    // both are present.
                    if (customFormatAd.getText("ScanTrackingURL") != null && !TextUtils.isEmpty(customFormatAd.getText("ScanTrackingURL").toString())) {
                        Log.e("I/Ads", "onCustomTemplateAdLoaded ScanTrackingURL" + customFormatAd.getText("ScanTrackingURL").toString());
                        mScanTrackUrl = customFormatAd.getText("ScanTrackingURL").toString();
                    }

                    // Turns the tracking template into a final URL. With action NORMAL and rdid
                    // "R", the template "a=[[actionValue]]&rdid=[[rdid]]" becomes
                    // "a=ANTVUShape&aaid=[[rdid]]", then "a=ANTVUShape&aaid=R", then gets
                    // "&platform=AndroidTV" added. Any exception stops the rewrite and leaves the
                    // URL as far as it got.
                    if (mScanTrackUrl != null && !TextUtils.isEmpty(mScanTrackUrl)) {
                        try{
                            String tempImage;
                            // The image reported in the tracking URL comes from the first
                            // non-empty of: the "Image" text, the "ImageURL" text, the "Image"
                            // asset URI; otherwise it is empty.
                            if (!TextUtils.isEmpty(customFormatAd.getText("Image"))) {
                                tempImage = customFormatAd.getText("Image").toString();
                            } else if (!TextUtils.isEmpty(customFormatAd.getText("ImageURL"))) {
                                tempImage = customFormatAd.getText("ImageURL").toString();
                            } else if (customFormatAd != null
                                    && customFormatAd.getImage("Image") != null) {
                                tempImage = customFormatAd.getImage("Image").getUri().toString();
                            } else {
                                tempImage = "";
                            }
                            mImage = tempImage;
                            if (mActionType == ActionType.OKBUY) {
                                // For OKBUY, both "STBUShape" and "ANTVUShape" end up as
                                // "antvokbuyushape", because the first replace feeds the second.
                                mScanTrackUrl = mScanTrackUrl.replace("STBUShape", "ANTVUShape").replace("ANTVUShape", "antvokbuyushape").replace("[[actionValue]]", "antvokbuyushape");
                            } else {
                                mScanTrackUrl = mScanTrackUrl.replace("[[actionValue]]", "ANTVUShape").replace("STBUShape", "ANTVUShape");
                            }
                            mScanTrackUrl = mScanTrackUrl.replace("rdid=", "aaid=").replace("[[AAID]]", mRdid);
                            mScanTrackUrl = mScanTrackUrl.replace("[[bossId]]", mBossId != null ? mBossId : "").replace("[[actionKey]]", "qrScanFrom");
                            mScanTrackUrl = mScanTrackUrl.replace("[[deviceId]]", mDeviceId != null ? mDeviceId : "");
                            // The asset path and destination URL are URL-encoded as UTF-8, so
                            // their own "&" and "=" do not split the tracking query.
                            mScanTrackUrl = mScanTrackUrl.replace("[[assetPath]]", URLEncoder.encode(TextUtils.isEmpty(tempImage) ? "" : tempImage, "utf-8"));
                            mScanTrackUrl = mScanTrackUrl.replace("[[destUrl]]", URLEncoder.encode(mSanLandingUrl != null ? mSanLandingUrl : "", "utf-8"));
                            mScanTrackUrl = mScanTrackUrl.replace("[[rdid]]", mRdid);
                            // The platform parameter is added at most once, even when the template
                            // already carries it.
                            if(!mScanTrackUrl.contains("platform=AndroidTV")){
                                StringBuffer sbScanTrackUrl = new StringBuffer(mScanTrackUrl);
                                sbScanTrackUrl.append("&platform=AndroidTV");
                                mScanTrackUrl = sbScanTrackUrl.toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // A non-empty "ImageURL" text is also prefetched as the uwall; when an "Image"
                    // asset was prefetched too, whichever Glide load finishes last is kept in
                    // mUwall.
                    if (!TextUtils.isEmpty(customFormatAd.getText("ImageURL"))) {
                        cacheImage(true, customFormatAd.getText("ImageURL").toString());
                    }
                    if (!TextUtils.isEmpty(customFormatAd.getText("TSite"))) {
                        mSite = customFormatAd.getText("TSite").toString();
                    }
                    if (!TextUtils.isEmpty(customFormatAd.getText("TSku"))) {
                        mSku = customFormatAd.getText("TSku").toString();
                    }
                    // A "TCat" value that is not an integer is logged and mCat keeps its previous
                    // value.
                    if (!TextUtils.isEmpty(customFormatAd.getText("TCat"))) {
                        try {
                            mCat = Integer.parseInt(customFormatAd.getText("TCat").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    /**
     * Registered only on STB devices and only logs the asset name; it does not call onAdClick.
     */
    private void initOnCustomClickListener(){
        mOnCustomClickListener = new NativeCustomFormatAd.OnCustomClickListener() {
            @Override
            public void onCustomClick(NativeCustomFormatAd customFormatAd, String assetName) {
                Log.e("I/Ads", "onCustomClick "+assetName);
            }
        };
    }

    /**
     * Set only by willChangePlayerSizeForL; besides holding the pending resize's ad, cacheImage
     * uses it as a gate and prefetches nothing while it is null.
     */
    private NativeCustomFormatAd ad;
    /**
     * Tears down what displayAd and the resize methods built: the learn-more overlay in target,
     * the holder's views and image, the display flags, mUwall and the ad itself. target must be a
     * ViewGroup when an overlay exists, and the ad cannot be shown again after destroyMethod.
     */
    public void dismissAd(View target, ViewGroup holder, NativeCustomFormatAd nativeAd){
        Log.e("I/Ads", "dismissAd ");
        if(mLearnmoreButton != null) {
            ((ViewGroup) target).removeView(mLearnmoreButton);
            mLearnmoreButton = null;
        }

        if (holder != null) {
            ImageView imageView = holder.findViewById(R.id.contentad_image);
            if (imageView != null) {
                // The drawable is detached and the ImageView emptied before mUwall is released
                // below, so the view never holds a stale bitmap or GIF frame.
                Drawable d = imageView.getDrawable();
                if (d != null) {
                    d.setCallback(null);
                }
                imageView.setImageDrawable(null);
            }
            holder.removeAllViews();
        }
        // Clearing isScale lets the next L-shape scale-down run again.
        isADDisplaying = false;
        isScale = false;

        if (mUwall != null && mUwall instanceof Bitmap) {
            // The bitmap is owned by Glide's cache, so only the reference is dropped below.
        } else if (mUwall != null && mUwall instanceof GifDrawable) {
            ((GifDrawable) mUwall).stop();
        }
        // Dropping the reference makes the next displayCustomTemplateAd fetch through Glide
        // instead of reusing this image.
        mUwall = null;
        if(nativeAd != null) {
            destroyMethod(nativeAd);
        }
    }

    /**
     * Marks the ad as displaying before inflating, so the flag is true even when nativeAd is null
     * and only the empty layout is shown.
     */
    public void displayAd(ViewGroup holder, NativeCustomFormatAd nativeAd){
        Log.e("I/Ads", "I/AdsdisplayAd ");
        isADDisplaying = true;
        displayUshapeAd(holder, nativeAd);

    }

    private void displayUshapeAd(ViewGroup holder, NativeCustomFormatAd nativeAd) {
        Log.e("I/Ads", "I/AdsdisplayUshapeAd ");
        if(holder == null){
            return;
        }
        // The holder is cleared first so repeated calls never stack layouts. The layout is added
        // even for a null ad, while assets are bound and an impression recorded only for a real
        // ad.
        holder.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) holder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nativeAdView = inflater.inflate(R.layout.layout_ad_ushape, holder, false);
        holder.addView(nativeAdView);
        if (nativeAd == null) {
            return;
        }
        displayCustomTemplateAd(holder, nativeAdView, nativeAd);
        nativeAd.recordImpression();
    }


    /**
     * Binds the ad image into the layout's image view. The source is the "Image" asset first;
     * otherwise the "ImageURL" text, loaded as a GIF or a bitmap depending on the URL. Each path
     * reuses mUwall when present and falls back to a Glide load.
     */
    public void displayCustomTemplateAd(ViewGroup holder,View nativeAdView, final NativeCustomFormatAd nativeAd) {
        ImageView imageView = nativeAdView.findViewById(R.id.contentad_image);
        Log.e("I/Ads", "getAvailableAssetNames " + nativeAd.getAvailableAssetNames());
        if (nativeAd != null && nativeAd.getImage("Image") != null) {
            final String imageUrl = nativeAd.getImage("Image").getUri().toString();
            RequestOptions options = new RequestOptions();
            // ALL keeps both the source and the decoded result on disk, so the prefetch in
            // cacheImage serves this load.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.override(-1, -1);
            options.placeholder(null);
            options.error(null);
            // A cached uwall bitmap is used directly. Otherwise Glide loads the URL straight into
            // the view.
            if (mUwall instanceof Bitmap) {
                try {
                    imageView.setImageBitmap((Bitmap) mUwall);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Both listeners return false, so Glide still sets the image or error state on the
                // view itself.
                Glide.with(mContext).asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        })
                        .into(imageView);
            }

        } else if ( nativeAd != null && !TextUtils.isEmpty(nativeAd.getText("ImageURL"))) {
            // The image view takes the holder's current size; before the holder is laid out,
            // getWidth() and getHeight() are 0.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = holder.getWidth();
            lp.height = holder.getHeight();
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.override(-1, -1);
            options.placeholder(null);
            options.error(null);
            final String imageUrl = nativeAd.getText("ImageURL").toString();
            Log.e("I/Ads", "ImageURL:" + imageUrl);
            // The test is a substring check, so ".gif" anywhere in the URL, even in the query,
            // picks the GIF path.
            if(imageUrl.contains(".gif")){
                if (mUwall != null) {
                    // Relies on cacheImage having stored a GifDrawable for this URL, since it
                    // makes the same ".gif" choice.
                    imageView.setImageDrawable((GifDrawable)mUwall);
                } else {
                    Glide.with(mContext).asGif()
                        .load(imageUrl)
                        .apply(options)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        })
                        .into(imageView);
                }
            }else{
                if (mUwall != null) {
                    imageView.setImageBitmap((Bitmap) mUwall);
                } else {
                    Glide.with(mContext).asBitmap()
                        .load(imageUrl)
                        .apply(options)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        })
                        .into(imageView);
                }
            }

        }
        // On STB devices clicks go through the SDK's custom click listener, so only other devices
        // attach a view click here that reports through performClick and onAdClick.
        if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(nativeAd != null) {
                        nativeAd.performClick("Image");
                        if(mCallback != null){
                            mCallback.onAdClick();
                        }
                    }
                }
            });
        }
    }

    /**
     * target, adPlaceHolder and scaleDown hold the resize requested through
     * willChangePlayerSizeForL until setOutputPos applies it.
     */
    private View target;
    private ViewGroup adPlaceHolder;
    private boolean scaleDown;
    /**
     * Video output rectangle in pixels from setOutputPos; the L-shape and full-size paths size and
     * place the player from it.
     */
    private int left;
    private int top;
    private int width;
    private int height;
    /**
     * STB devices animate, taking the J path for an "Inverted-L-Shape" ad and the U path
     * otherwise, including a null ad; other devices use the instant L path. scaleDown true shows
     * the ad and false hides it.
     */
    public void changePlayerSize(final View target, ViewGroup adPlaceHolder, NativeCustomFormatAd ad, boolean scaleDown){
        if(target == null || adPlaceHolder == null) return;
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            if (ad != null && !TextUtils.isEmpty(ad.getText("Type"))
                    && "Inverted-L-Shape".equals(ad.getText("Type").toString())) {
                changePlayerSizeForJ(target, adPlaceHolder, ad, scaleDown);
            } else {
                changePlayerSizeForU(target, adPlaceHolder, ad, scaleDown);
            }
        } else {
            changePlayerSizeForL(target, adPlaceHolder, ad, scaleDown);
        }
    }

    /**
     * Static, so shared by all instances; saved at the start of a scale-down and restored at the
     * start of the following scale-up, and -1 until the first scale-down.
     */
    private static float mPivotX = -1;
    private static float mPivotY = -1;
    /**
     * The learn-more overlay added to the player view; dismissAd and changePlayerSizeForFull
     * remove it.
     */
    private View mLearnmoreButton;

    /**
     * Over 250 ms the placeholder is scaled about its top centre, from 1.2 to 1 when showing and
     * from 1 to 1.2 when hiding. The player view itself is resized only at the animation's start
     * or end.
     */
    private void changePlayerSizeForU(final View target, final ViewGroup adPlaceHolder, final NativeCustomFormatAd ad, final boolean scaleDown) {
        ValueAnimator animator = ValueAnimator.ofFloat(0,1);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if(target == null || adPlaceHolder == null) return;
                float startValue = scaleDown ? 1.2f : 1;
                float endValue = scaleDown ? 1 : 1.2f;
                // Linear blend of the endpoints; showing with an animated value of 0.5 gives 1.2 +
                // (1 - 1.2) * 0.5 = 1.1.
                float scale = startValue + (endValue - startValue) * value;
                target.setPivotX(screenWidth()/2);
                target.setPivotY(0);
                adPlaceHolder.setPivotX(screenWidth()/2);
                adPlaceHolder.setPivotY(0);
                adPlaceHolder.setScaleX(scale);
                adPlaceHolder.setScaleY(scale);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(target == null || adPlaceHolder == null) return;
                // When showing, the ad is displayed at the start so it is visible while the
                // placeholder shrinks into place; the player keeps its size until the end.
                if(scaleDown){
                    mPivotX = target.getPivotX();
                    mPivotY = target.getPivotY();
                    displayAd(adPlaceHolder, ad);
                    if (mAdUIStatusCallback != null) {
                        mAdUIStatusCallback.onAdUIStatus(AdUIStatus.SHOWED);
                    }
                } else {
                    // When hiding, the player returns to full size at the start, while the ad
                    // stays on screen until onAnimationEnd dismisses it.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) target.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    if(scaleDown){
                        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    } else {
                        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    }
                    target.setPivotX(mPivotX);
                    target.setPivotY(mPivotY);
                    target.requestLayout();
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(target == null || adPlaceHolder == null) return;
                if (scaleDown) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) target.getLayoutParams();
                    // The player shrinks to 80% of the screen in each direction; on a 1920x1080
                    // display that is 1536x864, anchored at the top centre.
                    layoutParams.width = (int) (screenWidth() * 0.8f);
                    layoutParams.height = (int) (screenHeight() * 0.8f);
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    target.requestLayout();
                    // The learn-more overlay is shown only when the ad produced a scan tracking
                    // URL.
                    if(!TextUtils.isEmpty(mScanTrackUrl)) {
                        try {
                            LayoutInflater mInflater = LayoutInflater.from(mContext);
                            // Inflated without a parent and added to target at the end of this
                            // block, so target must be a ViewGroup; any failure is logged and the
                            // overlay skipped.
                            mLearnmoreButton = mInflater.inflate(R.layout.learnmore_ad_layout, null, false);
                            mLearnmoreButton.setId(R.id.uwall_learnmore_layout);
                            TextView mTitle = (TextView) mLearnmoreButton.findViewById(R.id.skip_ad_title1);
                            TextView mTitle2 = (TextView) mLearnmoreButton.findViewById(R.id.skip_ad_title2);
                            ImageView mLogo = (ImageView)mLearnmoreButton.findViewById(R.id.learn_more_logo);
                            LinearLayout adContainer = (LinearLayout) mLearnmoreButton.findViewById(R.id.ad_container);
                            if (adContainer != null) {
                                adContainer.setVisibility(View.VISIBLE);
                            }
                            LinearLayout skipLayout;
                            skipLayout = (LinearLayout) mLearnmoreButton.findViewById(R.id.skip_ad_container);
                            if (skipLayout != null) {
                                skipLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Pressing the overlay reports a click through the same
                                        // onAdClick callback as the ad image.
                                        if(mCallback != null){
                                            mCallback.onAdClick();
                                        }
                                    }
                                });
                            }
                            skipLayout.requestFocus();
                            // OKBUY and TCOMM set only the second title, so the first keeps
                            // whatever text the layout defines.
                            if (mActionType == ActionType.OCB) {
                                mTitle.setText(mContext.getResources().getString(R.string.ocb_press));
                                mTitle2.setText(mContext.getResources().getString(R.string.ocb_to_buy));
                            } else if (mActionType == ActionType.OKBUY || mActionType == ActionType.TCOMM) {
                                mTitle2.setText(mContext.getResources().getString(R.string.ok_buy_msg));
                            } else {
                                mTitle.setText(mContext.getResources().getString(R.string.learn_more_press));
                                mTitle2.setText(mContext.getResources().getString(R.string.learn_more_msg));
                            }
                            // This flag picks the overlay icon and the spacing; the margin and
                            // padding numbers are raw pixels, not dp.
                            boolean isOKBuyState = (mActionType == ActionType.OKBUY || mActionType == ActionType.TCOMM);
                            LinearLayout.LayoutParams logolp = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
                            logolp.height = mContext.getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                            mLogo.setLayoutParams(logolp);
                            mLogo.setImageDrawable(mContext.getResources().getDrawable(isOKBuyState ? R.drawable.ok_buy_icon : R.drawable.ok_btn));
                            LinearLayout.LayoutParams skipLayoutlp = (LinearLayout.LayoutParams) skipLayout.getLayoutParams();
                            skipLayoutlp.bottomMargin = isOKBuyState ? 15 : 6;
                            skipLayoutlp.height = mContext.getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                            skipLayout.setLayoutParams(skipLayoutlp);
                            skipLayout.setPadding(20, isOKBuyState ? 4 : 0, 0, isOKBuyState ? 4 : 0);
                            ((ViewGroup) target).addView(mLearnmoreButton);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!scaleDown) {
                    // Hiding ends by destroying the ad and reporting HIDED, which happens only
                    // after the 250 ms grow-back has played.
                    dismissAd(target, adPlaceHolder, ad);
                    if (mAdUIStatusCallback != null) {
                        mAdUIStatusCallback.onAdUIStatus(AdUIStatus.HIDED);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Reads the current display metrics on each call, so the sizes follow the orientation at the
     * time of the call.
     */
    private int screenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int screenHeight() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Blocks a second L-shape scale-down until a scale-up or dismissAd clears the flag.
     */
    private boolean isScale;
    /**
     * Resizes at once with no animation, using the rectangle from setOutputPos. With width 1920,
     * height 1080 and top 0, the player becomes 1420x799 (1920 * 0.74 and 1080 * 0.74, truncated)
     * with a left margin of 249 (1920 * 0.13).
     */
    private void changePlayerSizeForL(View target, ViewGroup holder, NativeCustomFormatAd nativeAd, boolean scaleDown) {
        if (scaleDown) {
            if (isScale) {
                return;
            }
            // Pivot at the screen's right edge and the output's top edge.
            target.setPivotX(screenWidth());
            target.setPivotY(top);

            // The holder's gravity is changed only for non-live content; live playback keeps the
            // gravity the holder already has.
            if (!isLive) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getLayoutParams();
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                holder.requestLayout();
            }
            displayAd(holder, nativeAd);
            if (mAdUIStatusCallback != null) {
                mAdUIStatusCallback.onAdUIStatus(AdUIStatus.SHOWED);
            }

            float scale = 0.74f;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
            params.width = (int) (width * scale);
            params.height = (int) (height * scale);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.leftMargin = (int) (width * 0.26f / 2f);
            params.topMargin = top;
            target.requestLayout();
            isScale = true;
        } else {
            // Hiding restores full size with zero margins, then dismisses and destroys the ad
            // before reporting HIDED.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.leftMargin = 0;
            params.topMargin = 0;
            target.requestLayout();
            dismissAd(target, holder, nativeAd);
            if (mAdUIStatusCallback != null) {
                mAdUIStatusCallback.onAdUIStatus(AdUIStatus.HIDED);
            }
            isScale = false;
        }
    }

    /**
     * Works like changePlayerSizeForU but pivots at the top-left and pins the player top-left, so
     * the ad fills the right and bottom. The overlay also needs a non-null ad here and keeps the
     * skip container's layout margin and height.
     */
    public void changePlayerSizeForJ(final View target, final ViewGroup adPlaceHolder, final NativeCustomFormatAd ad, final boolean scaleDown){
        ValueAnimator animator = ValueAnimator.ofFloat(0,1);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if(target == null || adPlaceHolder == null) return;
                float startValue = scaleDown ? 1.2f : 1;
                float endValue = scaleDown ? 1 : 1.2f;
                float scale = startValue + (endValue - startValue) * value;
                // Pivots at the origin keep the top-left corner fixed while the placeholder
                // scales.
                target.setPivotX(0);
                target.setPivotY(0);
                adPlaceHolder.setPivotX(0);
                adPlaceHolder.setPivotY(0);
                adPlaceHolder.setScaleX(scale);
                adPlaceHolder.setScaleY(scale);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(target == null || adPlaceHolder == null) return;
                if(scaleDown){
                    mPivotX = target.getPivotX();
                    mPivotY = target.getPivotY();
                    displayAd(adPlaceHolder, ad);
                    if (mAdUIStatusCallback != null) {
                        mAdUIStatusCallback.onAdUIStatus(AdUIStatus.SHOWED);
                    }
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) target.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    if(scaleDown){
                        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    } else {
                        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    }
                    target.setPivotX(mPivotX);
                    target.setPivotY(mPivotY);
                    target.requestLayout();
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(target == null || adPlaceHolder == null) return;
                if (scaleDown) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) target.getLayoutParams();
                    // The same 80% sizing as the U path, anchored top-left instead of centred.
                    layoutParams.width = (int) (screenWidth() * 0.8f);
                    layoutParams.height = (int) (screenHeight() * 0.8f);
                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    target.requestLayout();
                    if(!TextUtils.isEmpty(mScanTrackUrl)  && ad != null) {
                        try {
                            LayoutInflater mInflater = LayoutInflater.from(mContext);
                            mLearnmoreButton = mInflater.inflate(R.layout.learnmore_ad_layout, null, false);
                            mLearnmoreButton.setId(R.id.uwall_learnmore_layout);
                            TextView mTitle = (TextView) mLearnmoreButton.findViewById(R.id.skip_ad_title1);
                            TextView mTitle2 = (TextView) mLearnmoreButton.findViewById(R.id.skip_ad_title2);
                            ImageView mLogo = (ImageView)mLearnmoreButton.findViewById(R.id.learn_more_logo);
                            ConstraintLayout adContainer = (ConstraintLayout) mLearnmoreButton.findViewById(R.id.ad_container);
                            if (adContainer != null) {
                                adContainer.setVisibility(View.VISIBLE);
                            }
                            LinearLayout skipLayout;
                            skipLayout = (LinearLayout) mLearnmoreButton.findViewById(R.id.skip_ad_container);
                            if (skipLayout != null) {
                                skipLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(mCallback != null){
                                            mCallback.onAdClick();
                                        }
                                    }
                                });
                            }
                            skipLayout.requestFocus();
                            if (mActionType == ActionType.OCB) {
                                mTitle.setText(mContext.getResources().getString(R.string.ocb_press));
                                mTitle2.setText(mContext.getResources().getString(R.string.ocb_to_buy));
                            } else if (mActionType == ActionType.OKBUY || mActionType == ActionType.TCOMM) {
                                mTitle2.setText(mContext.getResources().getString(R.string.ok_buy_msg));
                            } else {
                                mTitle.setText(mContext.getResources().getString(R.string.learn_more_press));
                                mTitle2.setText(mContext.getResources().getString(R.string.learn_more_msg));
                            }
                            boolean isOKBuyState = (mActionType == ActionType.OKBUY || mActionType == ActionType.TCOMM);
                            LinearLayout.LayoutParams logolp = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
                            logolp.height = mContext.getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                            mLogo.setLayoutParams(logolp);
                            mLogo.setImageDrawable(mContext.getResources().getDrawable(isOKBuyState ? R.drawable.ok_buy_icon : R.drawable.ok_btn));
                            skipLayout.setPadding(20, isOKBuyState ? 4 : 0, 0, isOKBuyState ? 4 : 0);
                            ((ViewGroup) target).addView(mLearnmoreButton);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!scaleDown) {
                    dismissAd(target, adPlaceHolder, ad);
                    if (mAdUIStatusCallback != null) {
                        mAdUIStatusCallback.onAdUIStatus(AdUIStatus.HIDED);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Returns the player to full size at once, placed at the left and top margins from
     * setOutputPos, and resets the holder's scale. The ad is neither dismissed nor destroyed here,
     * and no status callback fires.
     */
    public void changePlayerSizeForFull(View target, ViewGroup holder, NativeCustomFormatAd nativeAd) {
        if(target == null || holder == null) return;
        if (mLearnmoreButton != null) {
            ((ViewGroup) target).removeView(mLearnmoreButton);
            mLearnmoreButton = null;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.leftMargin = left;
        params.topMargin = top;
        target.requestLayout();
        holder.setPivotX(screenWidth()/2);
        holder.setPivotY(0);
        holder.setScaleX(1);
        holder.setScaleY(1);
        isADDisplaying = false;
    }

    /**
     * Records the resize and applies it on the next setOutputPos, so the L-shape math uses the
     * final output rectangle. Storing nativeAd here also opens the gate in cacheImage.
     */
    public void willChangePlayerSizeForL(View target, ViewGroup holder, NativeCustomFormatAd nativeAd, boolean scaleDown) {
        isWill = true;
        this.target = target;
        this.adPlaceHolder = holder;
        this.ad = nativeAd;
        this.scaleDown = scaleDown;
    }

    /**
     * A pending request is replayed through changePlayerSize, so on STB devices it still takes the
     * animated U or J path.
     */
    public void setOutputPos(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        // Apply a resize that was requested before the output position was known
        if(isWill){
            isWill = false;
            changePlayerSize(target, adPlaceHolder, ad, scaleDown);
        }
    }

    private boolean isWill = false;
    /**
     * Read only by changePlayerSizeForL when deciding whether to change the holder's gravity.
     */
    private boolean isLive = false;
    public void setLive(boolean v) {
        isLive = v;
    }

    /**
     * Prefetches an image asynchronously; nothing happens while the ad field is null or the URL is
     * empty. URLs containing ".gif" load as GifDrawable and others as Bitmap. Only a uwall image
     * is kept, and it is kept when Glide delivers it, not when this method returns.
     */
    public void cacheImage(final boolean isUwall, final String image) {
        if (ad != null && !TextUtils.isEmpty(image)) {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.override(-1, -1);
            options.placeholder(null);
            options.error(null);
            Log.e("I/Ads", "ImageURL:" + image);
            if (image.contains(".gif")) {
                Glide.with(mContext).asGif()
                        .load(image)
                        .apply(options)
                        .into(new CustomTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                // Only uwall images are kept. Others are just warmed into the disk
                                // cache by DiskCacheStrategy.ALL. The kept object stays owned by
                                // Glide; dismissAd only drops the reference.
                                if (isUwall) {
                                    mUwall = resource;
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                Glide.with(mContext).asBitmap()
                        .load(image)
                        .apply(options)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (isUwall) {
                                    mUwall = resource;
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }

    /**
     * Holds a Bitmap or a GifDrawable from cacheImage, read by displayCustomTemplateAd and cleared
     * by loadAd and dismissAd.
     */
    private Object mUwall;
    /**
     * Releases the SDK resources of the given ad; the ad must not be displayed or clicked
     * afterwards.
     */
    public void destroyMethod(NativeCustomFormatAd nativeAd) {

        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Does in one step what the U scale-up does over its animation: full size, pivot at top
     * centre, dismiss, then HIDED. Any exception, such as target's params not being
     * FrameLayout.LayoutParams, is logged and skips the remaining steps.
     */
    public void changePlayerSizeWorkround(View target, ViewGroup holder, NativeCustomFormatAd nativeAd) {
        try{
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            target.setPivotX(screenWidth()/2);
            target.setPivotY(0);
            target.requestLayout();
            dismissAd(target, holder, nativeAd);
            if (mAdUIStatusCallback != null) {
                mAdUIStatusCallback.onAdUIStatus(AdUIStatus.HIDED);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
