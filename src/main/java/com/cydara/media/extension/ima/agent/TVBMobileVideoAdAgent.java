/*
 * Wraps the IMA SDK so a content player can request, schedule and play video ads, reporting each
 * stage to a TVBMobileVideoAdListener. initAdsLoader builds the display container and AdsLoader
 * and attaches a loader-level error listener and AdsLoadedListener. requestVideoAdByAdTagURL then
 * sends the request. When the AdsManager arrives, cue points are recorded, an AdEvent listener is
 * wired, and init is called with settings shaped by startTime, ignorePreRoll and preload. Events
 * update shared state (podIndex, loadState, mIsAdPlaying, shouldSkipAdBreak, info,
 * mClickThroughUrl) that the public methods read, while destory ends the session through isEnd and
 * tears down manager, loader and container.
 */
package com.cydara.media.extension.ima.agent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.signals.SecureSignals;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.TVBMobileVideoAdListener;
import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.mediaplayer.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Relies on the parent TVBMobileAd for getContext, getAppName and isTablet, which shape the loader
 * context and the ad tag URL.
 */
public class TVBMobileVideoAdAgent extends TVBMobileAd {
    /**
     * Values held in loadState. Only LOADED_STATE lets discardAdBreak drop a break immediately;
     * resumeContent returns the agent to IDEL_STATE.
     */
    public static final int IDEL_STATE = 0;
    public static final int LOADED_STATE = 1;
    public static final int LOG_ERROR_STATE = 2;

    /**
     * Passed back in many listener callbacks and printed by log, so each callback and log line
     * carries the kind of agent that produced it.
     */
    public enum Type {
        GAM,
        MAI
    }
    private ImaSdkFactory mSdkFactory;
    /**
     * Created in initAdsLoader; requestAds, contentComplete and release all go through it and skip
     * silently when it is null.
     */
    private AdsLoader mAdsLoader;
    private String mAdTag;
    protected VideoAdPlayer videoAdPlayer;
    private TVBMobileVideoAdListener videoAdListener;
    private String videoAdType;
    /**
     * Replaced on each onAdsManagerLoaded and set to null after ALL_ADS_COMPLETED, a post-roll
     * dropped through adsFree, or destory, so every use null-checks it.
     */
    private AdsManager mAdsManager;
    /**
     * Built only when a listener is present at initAdsLoader time, because its UI container comes
     * from the listener.
     */
    private AdDisplayContainer mAdDisplayContainer;
    private String adSite = null;
    private String language = "zh-TW";
    /**
     * Set when a request is sent with a listener attached, and cleared by the first manager load
     * or loader error, so onVideoAdsDataResponese fires at most once per request.
     */
    private boolean isRequest = false;
    /**
     * Once true, set by destory or by a PLAYLIST_ERROR resume, a newly loaded AdsManager is torn
     * down instead of initialised, and discardAdBreak returns at once.
     */
    public boolean isEnd = false;
    /**
     * Set when a cue point of -1 appears; reset only in initAdsLoader, so it carries over between
     * requests made on the same loader.
     */
    public boolean hasPostRoll = false;
    private Type type = Type.GAM;
    private String imaPpid;
    /**
     * Metadata of the ad now playing, filled on STARTED and cleared on COMPLETED; its asset path
     * is reported when a 402 error arrives.
     */
    private Info info;
    private List<AdOverlayInfo> overlayViews;
    private IMAManager.CustomVideoAdPlayer customVideoAdPlayer;
    /**
     * Pod of the current or expected break: 0 for the pre-roll, 1, 2, ... for mid-rolls in cue
     * order, and -1 for the post-roll. It is also estimated from the content position on LOG
     * events.
     */
    public int podIndex = 0;
    /**
     * Last non-zero pod reported through onRemoveTypeForMAIGAMPlayed, so that callback fires once
     * per change of pod rather than once per event.
     */
    private int prePodIndex = 0;
    /**
     * Shared by all instances. It is built with no explicit Looper, so it runs posted work on the
     * looper of the thread that loads this class.
     */
    private static final Handler mHandler = new Handler();
    private static final String PREFS_NAME = "TimeslotPrefsFile";
    private HashMap<String, String> custParam;
    /**
     * True between a content pause and the next resume, and toggled by PAUSED and RESUMED. destory
     * reads it to choose delayed or immediate teardown.
     */
    public boolean mIsAdPlaying;
    public int loadState = IDEL_STATE;
    /**
     * Consecutive AD_PROGRESS events whose ad time did not move. It starts at -1, so the first
     * stalled event makes it 0.
     */
    private int countLimitForTimeout = -1;
    private long lastAdCurrentTime = 0;
    /**
     * Break kinds to drop when they load: "pr" for pod 0, "mr" for positive pods, "postroll" for
     * pod -1.
     */
    private String[] adsFree;
    /**
     * Content start position in milliseconds, converted to seconds when choosing playAdsAfterTime.
     */
    private int startTime;
    private boolean enableOMID = false;
    private boolean preload = false;
    private boolean ignorePreRoll = false;
    private String mClickThroughUrl = null;
    private String tradeDeskToken;
    /**
     * Requests that the next loaded break be discarded. The LOADED handler consumes it, and
     * resumeContent and a VAST error clear it.
     */
    public boolean shouldSkipAdBreak = false;
    /**
     * Count of positive cue points, which is the pod index of the last mid-roll; LOG handling
     * compares podIndex with it to guess the post-roll.
     */
    public int lastMidRollPodIndex = 0;

    /**
     * Runs once per successful ad request. It stores the manager, reports the response, scans cue
     * points, wires the event handling and then either initialises or tears down depending on
     * isEnd.
     */
    private class AdsLoadedListener implements AdsLoader.AdsLoadedListener {
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            log("Ad onAdsManagerLoaded: ");
            mAdsManager = adsManagerLoadedEvent.getAdsManager();
            TVBMobileVideoAdListener listener = getVideoAdListener();
            // The response is reported only for a request this agent sent, since isRequest is set
            // in requestVideoAdByAdTagURL.
            if (listener != null && isRequest) {
                isRequest = false;
                getVideoAdListener().onVideoAdsDataResponese(type, true);
            }
            // Errors from the manager itself go to AdsLoadError, which resumes content with
            // ADS_ERROR.
            mAdsManager.addAdErrorListener(new AdsLoadError());
            // Example: cue points [0, 300, 600, -1] leave lastMidRollPodIndex at 2 and hasPostRoll
            // true; 0 counts as neither.
            lastMidRollPodIndex = 0;
            for(float point: mAdsManager.getAdCuePoints()){
                log("getAdCuePoints: " + point);
                if (point > 0) {
                    lastMidRollPodIndex++;
                }
                if (point == -1) {
                    hasPostRoll = true;
                }
            }
            // Every event is handled on the SDK callback thread; listener calls that must reach
            // the UI go through mHandler in pauseContent, resumeContent and the posted runnables
            // below.
            mAdsManager.addAdEventListener(new AdEvent.AdEventListener() {
                @Override
                public void onAdEvent(AdEvent adEvent) {
                    log("Event: " + adEvent.getType());
                    switch (adEvent.getType()) {
                        case LOADED:
                            log("VAST Loaded");
                            // Marks the break as loaded, which lets discardAdBreak(true) discard
                            // it directly instead of waiting for the next load.
                            loadState = LOADED_STATE;

                            if (adsFree != null) {
                                log("adsFree:" + Arrays.toString(adsFree));
                            }
                            if (adEvent != null && adEvent.getAd() != null && adEvent.getAd().getAdPodInfo() != null) {
                                log("getPodIndex():" + adEvent.getAd().getAdPodInfo().getPodIndex());
                                // Pod 0, the pre-roll, never triggers onRemoveTypeForMAIGAMPlayed;
                                // only a change to a mid-roll or post-roll pod does.
                                podIndex = adEvent.getAd().getAdPodInfo().getPodIndex();
                                if (podIndex != 0) {
                                    if (prePodIndex != podIndex) {
                                        prePodIndex = podIndex;
                                        if (getVideoAdListener() != null) {
                                            getVideoAdListener().onRemoveTypeForMAIGAMPlayed(type);
                                        }
                                    }
                                }

                                // The adsFree checks run before start(), so a dropped break is
                                // never shown; each branch returns and skips onVideoAdsReady.
                                if (adEvent.getAd().getAdPodInfo().getPodIndex() == 0 && adsFree != null && Arrays.asList(adsFree).contains("pr")) {
                                    log("adsFree pr");
                                    if (mAdsManager != null) {
                                        mAdsManager.discardAdBreak();
                                        return;
                                    }
                                } else if (adEvent.getAd().getAdPodInfo().getPodIndex() > 0 && adsFree != null && Arrays.asList(adsFree).contains("mr")) {
                                    log("adsFree mr");
                                    if (mAdsManager != null) {
                                        mAdsManager.discardAdBreak();
                                        return;
                                    }
                                } else if (adEvent.getAd().getAdPodInfo().getPodIndex() == -1 && adsFree != null && Arrays.asList(adsFree).contains("postroll")) {
                                    log("adsFree postroll");
                                    if (mAdsManager != null) {

                                        // For the post-roll the whole manager is destroyed and set
                                        // to null rather than just the break discarded, so later
                                        // calls on this agent find no manager.
                                        mAdsManager.destroy();
                                        mAdsManager = null;
                                        return;
                                    }
                                }

                            }
                            // A skip requested by discardAdBreak before this load is honoured here
                            // and consumed, so only one break is dropped per request.
                            if (mAdsManager != null && mAdsManager.getCurrentAd() != null) {
                                log("Event: discardAdBreak" + mAdsManager.getCurrentAd().getAdPodInfo().getPodIndex() + " shouldSkipAdBreak" + shouldSkipAdBreak);
                                if (shouldSkipAdBreak) {
                                    shouldSkipAdBreak = false;
                                    mAdsManager.discardAdBreak();
                                    return;
                                }
                            }

                            // start() runs only when no adsFree rule or pending skip dropped the
                            // break.
                            if (mAdsManager != null) {
                                mAdsManager.start();
                            }

                            if (getVideoAdListener() != null) {
                                getVideoAdListener().onVideoAdsReady(type,true);
                            }
                            break;
                        case LOG:
                            // LOG events mark an error state. When content is playing, they also
                            // re-estimate podIndex from the content position, because no pod info
                            // comes with the event.
                            loadState = LOG_ERROR_STATE;
                            if (mAdsManager != null) {
                                if (mAdsManager.getAdCuePoints().size() > 0) {
                                    log("videoAdListener:" + String.valueOf(videoAdListener));
                                    if (videoAdListener != null) {

                                        // The listener reports positions in milliseconds; cue
                                        // points are in seconds, so both are scaled down.
                                        float currentTime = videoAdListener.getContentPosition() / 1000f;
                                        float durationTime = videoAdListener.getContentDuration() / 1000f;
                                        log("currentTime: " + currentTime);
                                        log("durationTime: " + durationTime);
                                        if (currentTime > 0) {
                                            // index becomes the ordinal of the last positive cue
                                            // point less than 9 s ahead, counting every non-zero
                                            // cue point including -1. Example: cues [0, 300, 600,
                                            // -1] at 295 s: 300 is count 1 and 304 > 300, so index
                                            // 1; 600 is count 2 and fails, and -1 is count 3 and
                                            // is not positive.
                                            int count = 0;
                                            int index = 0;
                                            for (float adCuePoint : mAdsManager.getAdCuePoints()) {
                                                if (adCuePoint != 0) {
                                                    log("adCuePoint: " + adCuePoint);
                                                    count++;
                                                    if (adCuePoint > 0 && currentTime + 9 > adCuePoint){
                                                        index = count;
                                                    }
                                                }
                                            }
                                            // The post-roll (-1) is chosen when the last mid-roll
                                            // pod was already reached, or when content is within 5
                                            // s of its end. Example: duration 1800, current 1796
                                            // gives 1801 >= 1800. Otherwise the estimated index is
                                            // taken.
                                            if (lastMidRollPodIndex == podIndex && currentTime > 0 && hasPostRoll) {
                                                podIndex = -1;
                                            } else if (currentTime != 0 && durationTime > 1 && currentTime + 5 >= durationTime && hasPostRoll){
                                                podIndex = -1;
                                            } else if(podIndex != index) {
                                                podIndex = index;
                                            }

                                            if (podIndex != 0) {
                                                if (prePodIndex != podIndex) {
                                                    prePodIndex = podIndex;
                                                    if (getVideoAdListener() != null) {
                                                        getVideoAdListener().onRemoveTypeForMAIGAMPlayed(type);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    log("podIndex: " + podIndex);
                                }
                            }
                            if (adEvent.getAdData() != null) {
                                log("LOG: " + adEvent.getAdData().toString());

                                // Only events whose data carries errorCode are treated as VAST
                                // errors; other LOG data is just printed.
                                if (adEvent.getAdData().containsKey("errorCode")) {

                                    log("VAST error");
                                    // Code 402 is reported as a timeout together with the asset
                                    // path recorded by setCurrentAdVideoPath, or "" when info is
                                    // null.
                                    if("402".equals(adEvent.getAdData().get("errorCode"))){
                                        String uri = (info != null)?info.getAssetPath():"";
                                        adsTimeOut(uri);
                                    }
                                    try {
                                        // Every error code except 400 is reported as an error or
                                        // ignore; a failing listener call is caught so the skip
                                        // flag below is still cleared.
                                        if (getVideoAdListener() != null &&  !"400".equals(adEvent.getAdData().get("errorCode"))) {
                                           getVideoAdListener().onVideoAdErrorOrIgnore(type);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    shouldSkipAdBreak = false;
                                }
                            }
                            break;
                        case ALL_ADS_COMPLETED:

                            if (mHandler != null) {
                                // The finish callback is posted, so it runs after the manager
                                // below has already been destroyed and set to null.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getVideoAdListener() != null) {
                                            getVideoAdListener().onFinishedVideoAd(
                                                    type);
                                        }

                                    }
                                });
                            }


                            if (mAdsManager != null) {
                                mAdsManager.destroy();
                                mAdsManager = null;
                            }
                            break;
                        case CONTENT_PAUSE_REQUESTED:
                            if (adEvent.getAd() != null && adEvent.getAd().getAdPodInfo() != null) {
                                // The pod of the break about to play is taken from the ad before
                                // content pauses, so listeners see the correct podIndex.
                                podIndex = adEvent.getAd().getAdPodInfo().getPodIndex();
                                log("podIndex: " + podIndex);
                            }
                            pauseContent();
                            break;

                        case CONTENT_RESUME_REQUESTED:
                            // With ignorePreRoll and a pre-roll cue at 0, a resume with no ad
                            // playing reports PLAYLIST_EMPTY instead of ADS_NO_PREROLL.
                            if (ignorePreRoll) {
                                if (mAdsManager != null) {
                                    if (mAdsManager.getAdCuePoints() != null && mAdsManager.getAdCuePoints().size() > 0 && mAdsManager.getAdCuePoints().get(0) == 0) {
                                        resumeContent(mIsAdPlaying ? TVBAdError.ADS_NORMRL : TVBAdError.PLAYLIST_EMPTY);
                                        return;
                                    }
                                }
                            }
                            // ADS_NORMRL means an ad was playing when content resumed;
                            // ADS_NO_PREROLL means none had started.
                            resumeContent(mIsAdPlaying ? TVBAdError.ADS_NORMRL : TVBAdError.ADS_NO_PREROLL);
                            break;
                        case AD_BREAK_FETCH_ERROR:
                            if (getVideoAdListener() != null) {
                                getVideoAdListener().onVideoAdErrorOrIgnore(type);
                            }
                            break;
                        case STARTED:
                            // Stall tracking and the click URL are reset per ad before
                            // videoAdClickThroug parses the new one.
                            countLimitForTimeout = -1;
                            lastAdCurrentTime = 0;
                            mClickThroughUrl = null;
                            videoAdClickThroug(adEvent);

                            if (mHandler != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getVideoAdListener() != null) {
                                            getVideoAdListener().onVideoAdsReachReport();
                                        }
                                    }
                                });
                            }
                            break;
                        case PAUSED:
                            mIsAdPlaying = false;
                            break;
                        case RESUMED:
                            mIsAdPlaying = true;
                            break;
                        // Example: after the ad time last changes, each identical reading adds
                        // one, and the 42nd identical reading makes the count 41, which exceeds
                        // 40. Without videoAdPlayer or its progress, the count never rises.
                        case AD_PROGRESS:
                            if (videoAdPlayer != null && videoAdPlayer.getAdProgress() != null) {
                                log("getCurrentTimeMs" + videoAdPlayer.getAdProgress().getCurrentTimeMs());
                                long currentTimeMS = videoAdPlayer.getAdProgress().getCurrentTimeMs();
                                if (lastAdCurrentTime != currentTimeMS) {
                                    lastAdCurrentTime = currentTimeMS;
                                    countLimitForTimeout = -1;
                                } else {
                                    countLimitForTimeout++;
                                }
                            }

                            if (countLimitForTimeout > COUNT_LIMIT_FOR_TIMEOUT) {
                                log("Time out for the ad progress has not been updated for a long time.");
                                countLimitForTimeout = -1;
                                if (customVideoAdPlayer != null && customVideoAdPlayer.videoAdPlayerCallback != null) {
                                    // A stalled ad is reported through the player callback's
                                    // onError, and the counter is reset so it fires once per
                                    // stall.
                                    customVideoAdPlayer.videoAdPlayerCallback.onError();
                                }
                            }
                            break;
                        case COMPLETED:
                            // Dropping info after each ad keeps the next 402 timeout from
                            // reporting a finished ad's asset path.
                            info = null;
                            break;
                        default:
                            break;
                    }
                }
            });
            // If destory ran while the request was in flight, the late manager is torn down
            // instead of started.
            if (isEnd) {
                destory(true, false, false);
            } else {
                AdsRenderingSettings adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
                ArrayList<String> mimeTypes = new ArrayList<String>();
                mimeTypes.add("video/mp4");
                // Ads must load within 30000 ms and only MP4 media is accepted; skip-button focus
                // is left to the app.
                adsRenderingSettings.setLoadVideoTimeout(30000);
                adsRenderingSettings.setMimeTypes(mimeTypes);
                adsRenderingSettings.setFocusSkipButtonWhenAvailable(false);
                log("ignorePreRoll" + ignorePreRoll + " startTime: " + startTime);
                // Without a start position, currentTime stays 0, no cue point qualifies, and
                // playAdsAfterTime stays 0.
                double currentTime = 0;
                if (startTime > 0) {
                    currentTime = startTime / 1000.0;
                }
                // pick the first mid-roll cue point before the start time and play ads after the
                // midpoint between it and the preceding cue point
                double playAdsAfterTime = 0;
                double prevCuePoint = 0;
                if (mAdsManager != null && mAdsManager.getAdCuePoints() != null) {
                    int cueIndex = 0;
                    // Example: cues [0, 300, 600] and startTime 700000 give currentTime 700. Index
                    // 1 (300) is the first positive cue below 700, so cueIndex is 1, the previous
                    // cue is 0, and playAdsAfterTime becomes (300 + 0) / 2 = 150.
                    for (int j = 0; j < mAdsManager.getAdCuePoints().size(); j++) {
                        float cuePoint = mAdsManager.getAdCuePoints().get(j);
                        if (cuePoint > 0 && currentTime > cuePoint) {
                            playAdsAfterTime = cuePoint;
                            cueIndex = j;
                            break;
                        }
                    }
                    // When no cue qualifies, cueIndex stays 0, prevIndex is -1 and prevCuePoint
                    // falls back to 0.
                    int prevIndex = cueIndex - 1;
                    prevCuePoint = (prevIndex >= 0 && mAdsManager.getAdCuePoints().size() > prevIndex)
                            ? mAdsManager.getAdCuePoints().get(prevIndex) : 0.0;
                }
                if (playAdsAfterTime > 0) {
                    playAdsAfterTime = (playAdsAfterTime + prevCuePoint) / 2.0;
                }
                // Otherwise ignorePreRoll sets 1 s, so the cue at 0 lies before the threshold and
                // the pre-roll is skipped.
                if (playAdsAfterTime > 0) {
                    adsRenderingSettings.setPlayAdsAfterTime(playAdsAfterTime);
                } else if (ignorePreRoll) {
                    adsRenderingSettings.setPlayAdsAfterTime(1);
                }
                adsRenderingSettings.setEnablePreloading(preload);
                // mAdsManager was assigned at the top of this callback, so init runs on the
                // manager just loaded.
                mAdsManager.init(adsRenderingSettings);
            }

        }
    }

    /**
     * Handles errors raised by a loaded AdsManager. It reports a failed event with zero pod data
     * and resumes content with ADS_ERROR.
     */
    private class AdsLoadError implements AdErrorEvent.AdErrorListener {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            log("VAST error");
            log("Ad Error: " + adErrorEvent.getError().getMessage());
            if (getVideoAdListener() != null) {
                getVideoAdListener().onVideoAdsEventResponse(false, 0, 0, 0, 0, null);
            }
            resumeContent(TVBAdError.ADS_ERROR);
        }
    }

    /**
     * Leaves info null and type GAM; info is later created by initAdsLoader, setCurrentAdVideoPath
     * or videoAdClickThroug.
     */
    public TVBMobileVideoAdAgent(Context context, VideoAdPlayer player) {
        super(context);
        videoAdPlayer = player;
    }

    public TVBMobileVideoAdAgent(Context context, VideoAdPlayer player, String language) {
        super(context);
        videoAdPlayer = player;
        this.language = language;
    }

    public TVBMobileVideoAdAgent(Context context, VideoAdPlayer player, String language, String imaPpid) {
        super(context);
        videoAdPlayer = player;
        this.language = language;
        this.imaPpid = imaPpid;
        this.info = new Info();
    }

    /**
     * The only constructor that sets customVideoAdPlayer and type; the stall timeout and the
     * content progress provider both need customVideoAdPlayer.
     */
    public TVBMobileVideoAdAgent(Context context, IMAManager.CustomVideoAdPlayer customVideoAdPlayer, VideoAdPlayer player, String language, String imaPpid, Type type) {
        super(context);
        videoAdPlayer = player;
        this.language = language;
        this.imaPpid = imaPpid;
        this.type = type;
        this.info = new Info();
        this.customVideoAdPlayer = customVideoAdPlayer;
    }

    /**
     * Metadata of the current ad, filled from its trafficking parameters on STARTED; ids default
     * to "0" when the parameters omit them.
     */
    public static class Info {
        /**
         * Chosen from the action= trafficking parameter; it selects the label and logo set in the
         * learn-more panel.
         */
        public enum Type {
            NORMAL,
            OCB,
            OKBUY,
            UNILINK,
            TCOMM
        }

        private String orderId = "0";
        private String advertiserId = "0";
        private String vastAdId = "0";
        private String creativeId = "0";
        private String assetPath = "";
        private String destUrl = "";
        private Type type;
        /**
         * Every key=value pair from the trafficking parameters, keyed by the text before the first
         * "=".
         */
        private HashMap<String, String> adParameters;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAdvertiserId() {
            return advertiserId;
        }

        public void setAdvertiserId(String advertiserId) {
            this.advertiserId = advertiserId;
        }

        public String getVastAdId() {
            return vastAdId;
        }

        public void setVastAdId(String vastAdId) {
            this.vastAdId = vastAdId;
        }

        public String getCreativeId() {
            return creativeId;
        }

        public void setCreativeId(String creativeId) {
            this.creativeId = creativeId;
        }

        public String getAssetPath() {
            return assetPath;
        }

        public void setAssetPath(String assetPath) {
            this.assetPath = assetPath;
        }

        public String getDestUrl() {
            return destUrl;
        }

        public void setDestUrl(String destUrl) {
            this.destUrl = destUrl;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public HashMap<String, String> getAdParameters() {
            return adParameters;
        }

        public void setAdParameters(HashMap<String, String> adParameters) {
            this.adParameters = adParameters;
        }
    }

    /**
     * Calls initAdsLoader on every call, so each call builds a new loader and container and resets
     * hasPostRoll, mIsAdPlaying and info.
     */
    public AdsLoader getAdsLoader() {
        initAdsLoader();
        return mAdsLoader;
    }

    /**
     * Must be set before initAdsLoader, which is where the views are registered as friendly
     * obstructions.
     */
    public void setOverlayViews(List<AdOverlayInfo> overlayViews) {
        this.overlayViews = overlayViews;
    }

    public void setAdSite(String adSite) {
        this.adSite = adSite;
    }

    public void setEnableOMID(boolean enableOMID) {
        this.enableOMID = enableOMID;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    /**
     * Read when a manager loads and when content resumes, so it should be set before the request.
     */
    public void setIgnorePreRoll(boolean ignorePreRoll) {
        this.ignorePreRoll = ignorePreRoll;
    }

    public void setAdsFree(String[] adsFree) {
        this.adsFree = adsFree;
    }

    /**
     * In milliseconds; read only when a manager loads.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setCustParam(HashMap<String, String> custParams) {
        this.custParam = custParams;
    }

    public HashMap<String, String> getCustParam() {
        return custParam;
    }

    public void setTradeDeskToken(String tradeDeskToken) {
        this.tradeDeskToken = tradeDeskToken;
    }

    /**
     * Builds a tag URL from size, ad unit path (adSite/contentId), fixed VAST flags, referrer, a
     * correlator and custParams. custParams is appended as given, so callers must encode it. The
     * result ends with "&".
     */
    protected String getAdTagURL(String contentId, String custParams) {
        StringBuffer buffer = new StringBuffer("");
        buffer.append("http://pubads.g.doubleclick.net/gampad/ads?");
        buffer.append("sz=").append(getVideoAdSize());
        buffer.append("&").append("iu=").append("/7299/").append(this.adSite).append("/").append(contentId);
        buffer.append("&ciu_szs=&env=vp&gdfp_req=1&impl=s&output=xml_vast3&unviewed_position_start=1&m_ast=vast");
        buffer.append("&").append("url=").append(getReferrelUrl());
        // The correlator is the current time down to the second, in the default time zone, so two
        // requests within one second share it.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();
        buffer.append("&correlator=").append(df.format(currentTime));
        buffer.append("&cust_params=").append(custParams);
        buffer.append("&");
        return buffer.toString();
    }



    /**
     * Produces the same URL layout as the two-argument overload, from contentId and custParams.
     */
    protected String getAdTagURL(String contentId, String custParams, HashMap<String,String> cust_params) {
        StringBuffer buffer = new StringBuffer("");
        buffer.append("http://pubads.g.doubleclick.net/gampad/ads?");
        buffer.append("sz=").append(getVideoAdSize());
        buffer.append("&").append("iu=").append("/7299/").append(this.adSite).append("/").append(contentId);
        buffer.append("&ciu_szs=&env=vp&gdfp_req=1&impl=s&output=xml_vast3&unviewed_position_start=1&m_ast=vast");
        buffer.append("&").append("url=").append(getReferrelUrl());
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();
        buffer.append("&correlator=").append(df.format(currentTime));
        buffer.append("&cust_params=").append(custParams);
        buffer.append("&");
        return buffer.toString();
    }


    /**
     * contentId is the full ad tag URL: it is stored in mAdTag and sent with setAdTagUrl.
     * initAdsLoader must run first so that mSdkFactory exists.
     */
    public void requestVideoAdByAdTagURL(final String contentId, final String adType) {

        log("VIDEO_AD:::requestVideoAdByAdtagURL:::adTagUrl is:::" + contentId);
        log("VIDEO_AD:::requestVideoAdByAdtagURL:::adType is:::" + adType);

        // Only "preroll" and "midroll" are recorded; any other value leaves the previous ad type
        // in place.
        if (adType != null && (adType.equals("preroll") || adType.equals("midroll"))) {
            setVideoAdType(adType);
        }
        // The old manager is destroyed, but the field keeps it until the next load replaces it.
        if (mAdsManager != null) {
            mAdsManager.destroy();
        }
        AdsRequest request = mSdkFactory.createAdsRequest();
        log("tradeDeskToken:" + (tradeDeskToken != null ? "<set>" : null));

        // Add SecureSignals
        try {
            // The signal is built from tradeDeskToken. If creation throws, the error is printed
            // and the request goes ahead without signals.
            request.setSecureSignals(SecureSignals.create(tradeDeskToken));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        mAdTag = contentId;
        // VAST responses must arrive within 2000 ms.
        request.setVastLoadTimeout(2000);
        request.setAdTagUrl(contentId);
        // The progress provider lets the SDK schedule mid-rolls from content time; it is attached
        // only when both the listener and customVideoAdPlayer exist.
        if (getVideoAdListener() != null && customVideoAdPlayer != null) {
            request.setContentProgressProvider(customVideoAdPlayer.mContentProgressProvider);
        }
        if (mAdsLoader != null) {
            mAdsLoader.requestAds(request);
        }
        // The listener is told the request went out, and isRequest arms the one-time response
        // callback.
        if (getVideoAdListener() != null) {
            isRequest = true;
            getVideoAdListener().onVideoAdsDataSendingRequest();
        }
    }

    /**
     * Resets per-session flags and builds the SDK settings, display container, friendly
     * obstructions and AdsLoader, then attaches the loader error and load listeners. It must run
     * before requestVideoAdByAdTagURL.
     */
    public void initAdsLoader() {
        hasPostRoll = false;
        mIsAdPlaying = false;
        this.info = new Info();
        ImaSdkSettings imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        // The SDK language comes from the device locale as language plus country; for example, zh
        // and TW give "zh-TW".
        String lang = Locale.getDefault().getLanguage();
        lang += ("-" + Locale.getDefault().getCountry());
        imaSdkSettings.setLanguage(lang);
        if (!TextUtils.isEmpty(imaPpid)) {
            imaSdkSettings.setPpid(imaPpid);
        }
        mSdkFactory = ImaSdkFactory.getInstance();
        // Without a listener no container is built, and the previous one, or null, is handed to
        // createAdsLoader.
        if (getVideoAdListener() != null) {
            mAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(getVideoAdListener().getAdUiContainer(), videoAdPlayer);

        }

        if (mAdDisplayContainer != null && overlayViews != null && overlayViews.size() > 0) {
            for (AdOverlayInfo overlayInfo : overlayViews) {
                mAdDisplayContainer.registerFriendlyObstruction(ImaSdkFactory.getInstance().
                        createFriendlyObstruction(
                                overlayInfo.view,
                                getFriendlyObstructionPurpose(overlayInfo.purpose),
                                overlayInfo.reasonDetail));
            }
        }

        // If creation throws, the error is printed and mAdsLoader keeps its previous value.
        try {
            mAdsLoader = mSdkFactory.createAdsLoader(getContext().getApplicationContext(), imaSdkSettings, mAdDisplayContainer);

        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        YouboraManager.getInstance(getContext()).updateIMA(mAdsLoader);
        if (mAdsLoader != null) {
            // Handles request-level failures. The one-time response and ready callbacks report
            // false, and content resumes.
            mAdsLoader.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
                @Override
                public void onAdError(AdErrorEvent adErrorEvent) {
                    if (getVideoAdListener() != null && isRequest) {
                        isRequest = false;
                        getVideoAdListener().onVideoAdsDataResponese(type, false);
                        getVideoAdListener().onVideoAdsReady(type,false);
                    }
                    log("VMAP error");
                    log("AdsLoader Ad Error: " + adErrorEvent.getError().getMessage());
                    log("AdsLoader Ad Error: " + adErrorEvent.getError().getErrorCodeNumber());
                    log("AdsLoader Ad Error: " + adErrorEvent.getError().getErrorCode());
                    // UNKNOWN_AD_RESPONSE is treated as an empty playlist; any other error resumes
                    // with PLAYLIST_ERROR, which makes resumeContent set isEnd.
                    if (adErrorEvent != null && adErrorEvent.getError() != null && adErrorEvent.getError().getErrorCode() == AdError.AdErrorCode.UNKNOWN_AD_RESPONSE) {
                        resumeContent(TVBAdError.PLAYLIST_EMPTY);
                    } else {
                        resumeContent(TVBAdError.PLAYLIST_ERROR);
                    }
                }
            });
            mAdsLoader.addAdsLoadedListener(new AdsLoadedListener());

        }
    }


    /**
     * Example: app name "news" gives "app.news.android.tvb". A null name yields null, which
     * StringBuffer appends as "null".
     */
    private String getReferrelUrl() {
        String returnValue;
        if (getAppName() != null) {
            returnValue = "app." + getAppName() + ".android.tvb";
        } else {
            returnValue = null;
        }
        return returnValue;
    }

    public String getClickThroughUrl() {
        return mClickThroughUrl;
    }

    /**
     * Tablets request the larger size in the sz parameter.
     */
    private String getVideoAdSize() {
        return this.isTablet ? "1024x768" : "480x320";
    }

    public void setVideoAdListener(TVBMobileVideoAdListener listener) {
        this.videoAdListener = listener;
    }

    protected TVBMobileVideoAdListener getVideoAdListener() {
        return videoAdListener;
    }

    protected String getVideoAdType() {
        return this.videoAdType;
    }

    protected void setVideoAdType(String adType) {
        this.videoAdType = adType;
    }

    public String getAdTag() {
        return mAdTag;
    }

    /**
     * Identical AD_PROGRESS readings allowed before the ad is reported as stalled.
     */
    private static final int COUNT_LIMIT_FOR_TIMEOUT = 40;


    public void setAdTag(String adTag) {
        this.mAdTag = adTag;
    }

    /**
     * Records the media path so a 402 timeout can name it; it creates info if COMPLETED or a
     * constructor left it null.
     */
    public void setCurrentAdVideoPath(String assetPath) {
        if (this.info == null) {
            this.info = new Info();
        }
        info.setAssetPath(assetPath);
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Maps 0, 1 and 3 to controls, close-ad and not-visible; every other value, 2 included,
     * becomes OTHER.
     */
    public static FriendlyObstructionPurpose getFriendlyObstructionPurpose(int purpose) {
        switch (purpose) {
            case 0:
                return FriendlyObstructionPurpose.VIDEO_CONTROLS;
            case 1:
                return FriendlyObstructionPurpose.CLOSE_AD;
            case 3:
                return FriendlyObstructionPurpose.NOT_VISIBLE;
            default:
                return FriendlyObstructionPurpose.OTHER;
        }
    }

    /**
     * Posts the fetch-success callback and marks an ad as playing on the handler's thread, after
     * the pause event returns.
     */
    private void pauseContent() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getVideoAdListener() != null) {
                        getVideoAdListener().onVideoAdFetchSuccess(type);
                    }
                    mIsAdPlaying = true;

                }
            });
        }
    }

    /**
     * Outcome passed to onVideoAdFetchFailure when content resumes; PLAYLIST_ERROR also ends the
     * agent.
     */
    public enum TVBAdError {
        PLAYLIST_EMPTY, PLAYLIST_ERROR, ADS_ERROR, ADS_NORMRL, ADS_NO_PREROLL
    }

    /**
     * Posted so the listener and the state reset run together on the handler thread, clearing the
     * skip flag, the playing flag and loadState for the next break.
     */
    private void resumeContent(final TVBAdError error) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getVideoAdListener() != null) {
                        getVideoAdListener().onVideoAdFetchFailure(error, type);
                    }

                    shouldSkipAdBreak = false;
                    mIsAdPlaying = false;
                    loadState = IDEL_STATE;
                    if (error == TVBAdError.PLAYLIST_ERROR) {
                        isEnd = true;
                    }
                }
            });
        }
    }

    /**
     * Posted so onAdsTimeOut runs on the handler's thread with the path captured at error time.
     */
    private void adsTimeOut(final String path){
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getVideoAdListener() != null) {
                        getVideoAdListener().onAdsTimeOut(path);
                    }
                }
            });
        }
    }

    /**
     * Always arms shouldSkipAdBreak unless the agent has ended. With isShow and an already loaded
     * break, the break is also discarded now; otherwise the next LOADED event discards it.
     */
    public void discardAdBreak(boolean isShow) {
        log("discardAdBreak discard:" + isShow + " isLoaded:" + loadState);
        if (isEnd) {
            log("discardAdBreak isEnd:" + isEnd);
            return;
        }

        shouldSkipAdBreak = true;
        if (isShow) {
            if (mAdsManager != null) {
                if (loadState == LOADED_STATE) {
                    mAdsManager.discardAdBreak();
                }
            }
        }
    }

    public void adsSkip() {
        if (mAdsManager != null) {
            mAdsManager.skip();
        }
    }

    /**
     * Returns null when no manager is loaded, for example before a load or after completion or
     * destory.
     */
    public List<Float> getAdCuePoints() {
        if (mAdsManager != null) {
            return mAdsManager.getAdCuePoints();
        }
        return null;
    }

    /**
     * Called on STARTED. It reports skippability, parses trafficking parameters into info, reads
     * the click-through URL, sets up the skip and learn-more overlay, and reports pod details.
     */
    public void videoAdClickThroug(AdEvent adEvent) {
        String survery = null;
        if (adEvent.getAd() != null) {
            double skiptime = adEvent.getAd().getSkipTimeOffset();

            boolean isSkippable = adEvent.getAd().isSkippable();

            survery = adEvent.getAd().getSurveyUrl();
            log("surveryUrl: " + survery);

            if (getVideoAdListener() != null) {
                getVideoAdListener().onVideoAdsSkip(isSkippable, skiptime);
            }

            HashMap<String, String> params = new HashMap<>();

            Info.Type type = Info.Type.NORMAL;
            String orderId = "0";
            String advertiserId = "0";
            // Example: "orderId=12,advertiserId=34,action=ocb" gives params {orderId=12,
            // advertiserId=34, action=ocb}, orderId "12", advertiserId "34" and type OCB. A later
            // action= entry overrides an earlier one.
            String traffickingParameters = adEvent.getAd().getTraffickingParameters();
            if (!TextUtils.isEmpty(traffickingParameters)) {
                String[] parmsArr = traffickingParameters.split(",");
                for (String parm : parmsArr) {
                    // Only entries with text before "=" are stored, and only the first two parts
                    // of a split are kept, so "k=a=b" stores k=a.
                    if (!TextUtils.isEmpty(parm) && parm.indexOf("=") > 0) {
                        String[] tmp = parm.split("=");
                        if (tmp.length > 1) {
                            log("Key:" + tmp[0] + " value:" + tmp[1]);
                            params.put(tmp[0], tmp[1]);
                        }
                    }
                    if (parm.contains("orderId")) {
                        orderId = parm.replace("orderId=", "");
                    }
                    if (parm.contains("advertiserId")) {
                        advertiserId = parm.replace("advertiserId=", "");
                    }
                    if (parm.contains("action=ocb")) {
                        type = Info.Type.OCB;
                    } else if (parm.contains("action=okbuy")) {
                        type = Info.Type.OKBUY;
                    } else if (parm.contains("action=unilink")) {
                        type = Info.Type.UNILINK;
                    } else if (parm.contains("action=unilink")) {
                        type = Info.Type.UNILINK;
                    } else if (parm.contains("action=tcomm")) {
                        type = Info.Type.TCOMM;
                    }
                }
            }
            if (info == null) {
                info = new Info();
            }
            info.setOrderId(orderId);
            info.setAdvertiserId(advertiserId);
            info.setVastAdId(adEvent.getAd().getAdId());
            info.setCreativeId(adEvent.getAd().getCreativeId());
            info.setType(type);
            info.setAdParameters(params);
            // The SDK Ad exposes no getter for the click-through URL, so the field is read by
            // reflection; a missing field leaves the URL null.
            mClickThroughUrl = (String) getObjFromFields(adEvent.getAd(), "clickThroughUrl");
            // The skip button is wired here but kept invisible; showLearnMore(true) reveals it.
            if(getVideoAdListener() != null && getVideoAdListener().getSkipAdTitle() != null){
                View more = getVideoAdListener().getSkipAdTitle().findViewById(R.id.skip_ad_container);
                if(more != null){
                    more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(getVideoAdListener() != null) {
                                getVideoAdListener().onClickSkipAd();
                            }
                        }
                    });
                    if (more != null){
                        more.setVisibility(View.INVISIBLE);
                    }
                }
            }

            log("mClickThroughUrl: " + mClickThroughUrl);
            if (canShowLearnMore()) {
                // The adurl query parameter, when present, is the destination; otherwise the whole
                // click-through URL is used.
                String adURL = Uri.parse(mClickThroughUrl).getQueryParameter("adurl");
                info.setDestUrl((TextUtils.isEmpty(adURL))?mClickThroughUrl:adURL);

                if (getVideoAdListener() != null && getVideoAdListener().getSkipAdTitle() != null) {
                    // The learn-more panel is built only on STB devices and only for a non-blank
                    // destination.
                    if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && !isBlank()) {
                        getVideoAdListener().getSkipAdTitle().setVisibility(View.VISIBLE);
                        View more = getVideoAdListener().getSkipAdTitle().findViewById(R.id.learn_more_container);
                        more.setFocusable(true);
                        more.requestFocus();
                        if(more != null){
                            more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(getVideoAdListener() != null) {
                                        getVideoAdListener().onClickLearnMore();
                                    }
                                }
                            });
                        }
                        ImageView learnMoreLogo = getVideoAdListener().getSkipAdTitle().findViewById(R.id.learn_more_logo);
                        // OKBUY and TCOMM share the shopping logo, top-aligned image and the 4 px
                        // vertical padding below.
                        boolean isOkbuy = (type == Info.Type.OKBUY || type == Info.Type.TCOMM);
                        if (more != null) {
                            TextView learn_more_title1 = more.findViewById(R.id.learn_more_title1);
                            TextView learn_more_title2 = more.findViewById(R.id.learn_more_title2);
                            if (type == Info.Type.OCB) {
                                learn_more_title1.setText(getContext().getResources().getString(R.string.ocb_press));
                                learn_more_title2.setText(getContext().getResources().getString(R.string.ocb_to_buy));
                            } else if (type == Info.Type.OKBUY || type == Info.Type.TCOMM) {
                                learn_more_title2.setText(getContext().getResources().getString(R.string.ok_buy_msg));
                            } else {
                                learn_more_title1.setText(getContext().getResources().getString(R.string.learn_more_press));
                                learn_more_title2.setText(getContext().getResources().getString(R.string.learn_more_msg));
                            }
                            more.setVisibility(View.VISIBLE);
                            more.requestFocus();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) more.getLayoutParams();
                            more.setLayoutParams(layoutParams);
                            ((LinearLayout) more).setGravity(Gravity.CENTER);
                            more.setPadding(0, isOkbuy ? 4 : 0, 0, isOkbuy ? 4 : 0);
                        }

                        if (learnMoreLogo != null) {
                            learnMoreLogo.setImageDrawable(getContext().getResources().getDrawable(isOkbuy ? R.drawable.ok_buy_icon : R.drawable.ok_btn));
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) learnMoreLogo.getLayoutParams();
                            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                            layoutParams.gravity = isOkbuy ? (Gravity.TOP | Gravity.CENTER_HORIZONTAL) : Gravity.CENTER;
                            learnMoreLogo.setLayoutParams(layoutParams);
                            learnMoreLogo.setScaleType(isOkbuy ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_CENTER);
                        }

                        // adjust the ad title
                        View adTitle = getVideoAdListener().getSkipAdTitle().findViewById(R.id.ad_container);
                        // Anchors the ad label to scan_track_horizontal_guideline, the same anchor
                        // click and showLearnMore(false) use.
                        if (adTitle != null) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adTitle.getLayoutParams();
                            layoutParams.topToTop = R.id.scan_track_horizontal_guideline;
                            adTitle.setLayoutParams(layoutParams);
                        }

                    }
                }
            } else if(getVideoAdListener() != null && getVideoAdListener().getSkipAdTitle() != null) {
                // On STB with no usable click-through, the overlay is shown without the learn-more
                // panel.
                if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && !canShowLearnMore()) {
                    getVideoAdListener().getSkipAdTitle().setVisibility(View.VISIBLE);
                    getVideoAdListener().getSkipAdTitle().findViewById(R.id.learn_more_container).setVisibility(View.GONE);
                }
            }
            log("getDuration(): " + adEvent.getAd().getDuration());
            log("getTraffickingParameters: " + adEvent.getAd().getTraffickingParameters());
            log("getAdId: " + adEvent.getAd().getAdId());
            log("getCreativeId: " + adEvent.getAd().getCreativeId());
            log("getCreativeAdId: " + adEvent.getAd().getCreativeAdId());
        }

        // this.podIndex is overwritten from the ad's own pod info here, replacing any LOG-based
        // estimate.
        if (adEvent.getAd() != null && adEvent.getAd().getAdPodInfo() != null) {
            int totalAds = adEvent.getAd().getAdPodInfo().getTotalAds();
            int adPosition = adEvent.getAd().getAdPodInfo().getAdPosition();
            int podIndex = adEvent.getAd().getAdPodInfo().getPodIndex();
            double maxDuration = adEvent.getAd().getAdPodInfo().getMaxDuration();
            log("totalAds: " + totalAds);
            log("adPosition: " + adPosition);
            log("podIndex: " + podIndex);
            log("maxDuration: " + maxDuration);
            this.podIndex = podIndex;
            if (getVideoAdListener() != null) {
                getVideoAdListener().onVideoAdsEventResponse(true, totalAds, adPosition, podIndex, maxDuration, survery);
            }

        } else {
            // Ads without pod info are reported as a failed event with zero counts, still carrying
            // any survey URL.
            if (getVideoAdListener() != null) {
                getVideoAdListener().onVideoAdsEventResponse(false, 0, 0, 0, 0, survery);
            }
        }
    }

    /**
     * True only with a non-empty click-through URL, no QR code on screen, and a destination that
     * isBlank rejects.
     */
    public boolean canShowLearnMore() {
        getInfo();
        return (!TextUtils.isEmpty(mClickThroughUrl) && !QRCodeUIController.mShowing && !isBlank());
    }


    /**
     * Reads a field declared on the object's own class, not inherited ones, by temporarily making
     * it accessible. Any exception, such as a missing field, is printed and null is returned.
     */
    public Object getObjFromFields(Object obj, String fieldName) {
        //根据 属性名 获取属性对象
        Object value = null;
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.getName();
            boolean flag = field.isAccessible();
            if (!flag) {
                field.setAccessible(Boolean.TRUE);
            }
            //获取当前对象中当前Field的value
            value = field.get(obj);
            //重新设置Accessible属性
            if (!flag) {
                field.setAccessible(Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Prints to standard error with the agent type so logs from several agents can be told apart.
     */
    private void log(String msg) {
        System.err.println("TVBMobileVideoAdAgent Type: " + this.type + " " + msg);
    }

    /**
     * Tells the loader content has ended, which lets the SDK play a post-roll.
     */
    public void contentComplete() {

        if (mAdsLoader != null) {
            mAdsLoader.contentComplete();
        }
    }

    public AdsManager getAdsManager() {
        return mAdsManager;
    }

    public void pause() {
        if (mAdsManager != null) {
            mAdsManager.pause();
        }
    }

    public void resume() {
        if (mAdsManager != null) {
            mAdsManager.resume();
        }
    }

    /**
     * On click with a known URL, the learn-more panel is hidden. Except for UNILINK ads, the whole
     * overlay and skip button are hidden too. The ad label is then re-anchored to the first
     * guideline, with layout failures printed.
     */
    public void click() {
        if (!TextUtils.isEmpty(mClickThroughUrl)) {
            if (getVideoAdListener() != null && getVideoAdListener().getSkipAdTitle() != null) {
                View more = getVideoAdListener().getSkipAdTitle().findViewById(R.id.learn_more_container);
                if (more != null) {
                    more.setVisibility(View.GONE);
                }
                View skip = getVideoAdListener().getSkipAdTitle().findViewById(R.id.skip_ad_container);
                if(info == null || info.getType() != Info.Type.UNILINK) {
                    getVideoAdListener().getSkipAdTitle().setVisibility(View.GONE);
                    if (skip != null){
                        skip.setVisibility(View.INVISIBLE);
                    }
                }
                try {
                    View adText = getVideoAdListener().getSkipAdTitle().findViewById(R.id.ad_container);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adText.getLayoutParams();
                    layoutParams.topToTop = R.id.scan_track_horizontal_guideline;
                    getVideoAdListener().getSkipAdTitle().findViewById(R.id.ad_container).setLayoutParams(layoutParams);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the overlay and learn-more panel for a non-blank destination. The skip button and the
     * ad label's anchor follow isSkiped.
     */
    public void showLearnMore(boolean isSkiped){
        log("showLearnMore iSSkiped:" + isSkiped);
        if (!TextUtils.isEmpty(mClickThroughUrl)) {
            if (getVideoAdListener() != null && getVideoAdListener().getSkipAdTitle() != null && !isBlank()) {
                getVideoAdListener().getSkipAdTitle().setVisibility(View.VISIBLE);
                View more = getVideoAdListener().getSkipAdTitle().findViewById(R.id.learn_more_container);
                if (more != null) {
                    more.setVisibility(View.VISIBLE);
                    more.requestFocus();
                }

                View skip = getVideoAdListener().getSkipAdTitle().findViewById(R.id.skip_ad_container);
                if(skip != null) {
                    skip.setVisibility((isSkiped) ? View.VISIBLE : View.INVISIBLE);
                }

                // adjust the ad title
                View adTitle = getVideoAdListener().getSkipAdTitle().findViewById(R.id.ad_container);
                if (adTitle != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adTitle.getLayoutParams();
                    // With the skip button visible, the label moves to the second guideline so the
                    // two do not overlap.
                    if(isSkiped) {
                        layoutParams.topToTop = R.id.scan_track_horizontal_guideline2;
                    } else {
                        layoutParams.topToTop = R.id.scan_track_horizontal_guideline;
                    }
                    adTitle.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * True when there is no click-through URL, or when its destination (adurl or the URL itself)
     * contains the blank-host marker in raw or URL-encoded form. An encoding failure returns
     * false.
     */
    public boolean isBlank(){
        if(!TextUtils.isEmpty(mClickThroughUrl)) {
            String query = Uri.parse(mClickThroughUrl).getQueryParameter("adurl");
            query  = (TextUtils.isEmpty(query)) ? mClickThroughUrl: query;
            try {
                if (!query.contains("://blank.org") && !query.contains(URLEncoder.encode("://blank.org", "UTF-8"))) {
                    return false;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * onSendDestory releases the loader, isDestory drops the display container, and
     * lastIsAdDisplayed forces the playing path. The listener is cleared first, so posted
     * callbacks that check getVideoAdListener reach nobody.
     */
    public void destory(boolean onSendDestory, boolean isDestory, boolean lastIsAdDisplayed) {
        log("destory mIsAdPlaying:"+ mIsAdPlaying +" isDestory:"+ isDestory +" isAdDisplayed:"+ lastIsAdDisplayed);
        this.isEnd = true;
        this.videoAdListener = null;
        if (mAdsManager != null) {
            // While an ad is shown, the break is discarded first and the manager is destroyed 500
            // ms later on the handler, instead of immediately.
            if (mIsAdPlaying || lastIsAdDisplayed) {
                mAdsManager.discardAdBreak();
                if (mAdsLoader != null && onSendDestory) {
                    mAdsLoader.release();
                }

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdsManager != null) {
                            mAdsManager.destroy();
                            mAdsManager = null;
                        }

                        if (mAdDisplayContainer != null) {
                            mAdDisplayContainer.unregisterAllFriendlyObstructions();
                            mAdDisplayContainer.getAdContainer();

                            if (isDestory) {
                                mAdDisplayContainer = null;
                            } else {
                                getVideoAdListener();
                            }
                        }
                    }
                }, 500);

            } else {

                if (mAdsLoader != null && onSendDestory) {
                    mAdsLoader.release();
                }

                // With no ad on screen, the manager and container are torn down at once.
                mAdsManager.destroy();
                mAdsManager = null;

                if (mAdDisplayContainer != null) {
                    mAdDisplayContainer.unregisterAllFriendlyObstructions();
                    mAdDisplayContainer.getAdContainer();

                    if (isDestory) {
                        mAdDisplayContainer = null;
                    } else {
                        getVideoAdListener();
                    }

                }
            }
        } else {
            // Without a manager, only the loader release and obstruction cleanup apply.
            if (mAdsLoader != null && onSendDestory) {
                mAdsLoader.release();
            }
            if (mAdDisplayContainer != null) {
                mAdDisplayContainer.unregisterAllFriendlyObstructions();
                if (isDestory) {
                    mAdDisplayContainer = null;
                }
            }
        }

    }
}
