package com.cydara.media.fragment;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.android.livead.LogUtils;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.timelogmanager.TimeLogManager;
import com.cydara.timelogmanager.info.AdEventPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Glue between the player, TimeLogManager and LiveAdSingleton. Every live-ad callback reads and
 * writes the fields below, and the fields are not guarded by a lock. A value of -1 in the
 * live_programe_offset and timestamp fields means "nothing pending".
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener,OnMediaPlayerListener,
        AdPlayerControl, View.OnTouchListener,HdmiListener.UpdateHdmiStateListenner,
        DisplayListener.UpdateDisplayStateListener {

    private int adBreakControlDivisor;

    private boolean isShowTcomm = false;
    private boolean isShowLiveAd = false;
    private boolean canShowLiveAd = true;
    private NativeCustomFormatAd mUshapeAd;
    private AdaptivePlayer player;
    private VideoPlayerFactory.DrmType drmType;

    private ArrayList<AdEventPoint> mPresetUwallAdEventPoints = null;
    private ArrayList<AdEventPoint> mPresetRollAdEventPoints = null;
    private ArrayList<AdEventPoint> mFlashSyncUwallAdEventPoints = null;

    private HashMap<Integer, Boolean> mAdsInsertions;
    private TimeLogManager.TimeLogMode mLiveAdMode;
    private String mLiveAdUshapeApi;
    private TimeLogManager.TimeLogMode mLiveAdUshapeMode;
    private HashMap<Integer, Integer> mPlannedDurations;
    private STBPlayerUIController stbPlayerUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private ProgressBar loadingProgressBar = null;
    private String videoUrl = null;
    private int duration = 0;
    private long live_programe_startTime = 0L;
    private long live_programe_offset = 0L;
    private long live_programe_startDateTime = 0L;
    private long last_live_startProgrameDate = 0L;
    private long last_live_endProgrameDate = 0L;
    private long adinsertion_adjustment_start_time = 0L;
    private long last_live_startAdsDateForLSS = 0L;
    private long last_live_endAdsDateForLSS = 0L;
    private long adinsertion_adjustment_time = 0L;
    private int planned_duration_adjustment_time = 0;
    private long disable_midroll_time = 0L;
    private boolean live_isInsertMidroll = false;
    private boolean live_seekToLiveAfterAd = false;
    private long live_programe_episode_startTime = 0L;
    private long lastTimeShiftTimeStamp = 0L;
    private boolean isLive = false;
    private ArrayList<AdEventPoint> ushapeVodBreakPointList = null;
    private HashMap<AdNature, AdBundle> adBundleMap = null;
    private IMAManager imaManager = null;
    private boolean isPlayingInstreamAd = true;
    private TVBMobileVideoAdAgent.TVBAdError tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
    private long mLiveAdDisplayTime = -1L;
    private AdNature mAdType = AdNature.InStreamAd;
    private long mLiveAdUwallStartTime = -1L;
    private long mUwallTimeoutCountDownStartTime = -1L;
    private DisplayStatus mLiveMRDisplayerStatus = DisplayStatus.LIVE_MR_ENABLE;
    private boolean isQrCode = false;
    private boolean isOCB = false;

    private Lock lock = new ReentrantLock();
    public static final Handler mHandler = new Handler();

    private void initLiveAd() {
        Log.d(TAG,"initLiveAd");
        TimeLogManager.getInstance().setTimeLogListener(new TimeLogManager.TimeLogListener() {
            @Override
            public void onLoadAd(long startTime, final long endOffset, TimeLogManager.UwallType uwallType, String channelId, String episodeId,
                                 String channelName, HashMap<String, String> extraParam,final HashMap<String,String> flashSyncParam) {
                if(isShowTcomm){
                    return;
                }
                AdBundle data = null;

                if (uwallType != null) {
                    if (uwallType == TimeLogManager.UwallType.SCTE) {
                        if(adBundleMap.containsKey(AdNature.Uwall)) {
                            data = adBundleMap.get(AdNature.Uwall);
                        }
                    } else if (uwallType == TimeLogManager.UwallType.PRESET) {
                        if(adBundleMap.containsKey(AdNature.PresetUwall)) {
                            data = adBundleMap.get(AdNature.PresetUwall);
                        }

                    } else if (uwallType == TimeLogManager.UwallType.FLASHSYNC) {
                        if(adBundleMap.containsKey(AdNature.FlashSyncUwall)) {
                            data = adBundleMap.get(AdNature.FlashSyncUwall);
                        }
                    }


                    if(data!=null && currentlyAssociatedActivity!=null ) {

                        //get the uwall timeout value at current level
                        int []uwallTimeoutArray = data.getUwallTimeoutInit();
                        if(uwallTimeoutArray!= null && uwallTimeoutArray.length>0){
                            // Timeout entries are in seconds. Example: an entry of 30 gives 30000
                            // ms, and "ready" is sent once 30000 ms have passed since the last ad
                            // was ready. The count-down start is -1 until the first ad, so the
                            // first request is always "ready".
                            long timeoutValueInMilliSec=uwallTimeoutArray[data.getUwallTimeoutIndex()]*1000L;
                            long timeSpent = System.currentTimeMillis() -mUwallTimeoutCountDownStartTime;
                            String uwallcountdown="counting";
                            if((timeSpent - timeoutValueInMilliSec) >= 0){
                                uwallcountdown="ready";
                            }
                            if(extraParam==null) {
                                extraParam = new HashMap<String, String>();
                            }

                            Log.d(TAG,"uwallcountdown intervalTime:"+timeoutValueInMilliSec+" offsetTime:"+timeSpent+" uwallcountdown:"+uwallcountdown);
                            extraParam.put("uwallcountdown",uwallcountdown);
                        }


                        if(uwallType != TimeLogManager.UwallType.SCTE && uwallType != TimeLogManager.UwallType.PRESET) {
                            if (uwallType == TimeLogManager.UwallType.FLASHSYNC) {
                                TVBAdManager.getInstance(currentlyAssociatedActivity).initAd(data.getAdUnit(), data.getTemplateId(), data.generateCustParamsForFlashSyncUwallAd(flashSyncParam));
                            }
                        }else{
                            TVBAdManager.getInstance(currentlyAssociatedActivity).initAd(data.getAdUnit(), data.getTemplateId(),  data.generateCustParamsForUShapeAd());
                        }
                    }
                }
                // Covers a null Uwall type, a type with no configured bundle, and a missing
                // activity after the bundle lookup.
                if (data == null) {
                    return;
                }

                // The end offset is stored before loading, so it belongs to this request even if
                // an earlier load is still running.
                mLiveAdUwallStartTime = endOffset;
                TVBAdManager.getInstance(currentlyAssociatedActivity).loadAd(false, channelId, episodeId, channelName, extraParam, new TVBAdManager.Callback() {
                    @Override
                    public void onAdStartLoad() {
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_START_LOAD);
                        }
                    }

                    @Override
                    public void onAdReady(NativeCustomFormatAd nativeCustomFormatAd) {

                        // The previous ad's drawable callback is detached and the ad destroyed
                        // before it is replaced, so only one U-shape ad is ever held.
                        if(mUshapeAd != null) {
                            NativeAd.Image imgAD = mUshapeAd.getImage("Image");
                            if(imgAD != null){
                                Drawable drawable = imgAD.getDrawable();
                                if(drawable !=null){
                                    drawable.setCallback(null);
                                }
                            }

                            TVBAdManager.getInstance(getContext()).destroyMethod(mUshapeAd);
                            mUshapeAd = null;
                        }
                        // LSHAPE is the default and USHAPE is used on STB. A "Type" of
                        // "Inverted-L-Shape" overrides both.
                        TVBAdManager.AdType adType = TVBAdManager.AdType.LSHAPE;
                        if( VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB)
                            adType = TVBAdManager.AdType.USHAPE;
                        mUshapeAd = nativeCustomFormatAd;
                        if (mUshapeAd != null) {
                            String duration = (String) mUshapeAd.getText("Duration");
                            if (!TextUtils.isEmpty(duration)) {
                                // "Duration" is given in seconds and stored in milliseconds; for
                                // example "15" becomes 15000. An empty value keeps the previous
                                // display time.
                                mLiveAdDisplayTime = Long.parseLong(duration) * 1000L;
                            }
                            if (!TextUtils.isEmpty(nativeCustomFormatAd.getText("Type")) && nativeCustomFormatAd.getText("Type").equals("Inverted-L-Shape")) {
                                adType = TVBAdManager.AdType.INVERTED_LSHAPE;
                            }

                            if(uwallType != null) {
                                AdBundle data = null;

                                if (uwallType == TimeLogManager.UwallType.SCTE) {
                                    if(adBundleMap.containsKey(AdNature.Uwall)) {
                                        data = adBundleMap.get(AdNature.Uwall);
                                    }
                                } else {
                                    if (uwallType == TimeLogManager.UwallType.PRESET) {
                                        if(adBundleMap.containsKey(AdNature.PresetUwall)) {
                                            data = adBundleMap.get(AdNature.PresetUwall);
                                        }

                                    } else if (uwallType == TimeLogManager.UwallType.FLASHSYNC) {
                                        if(adBundleMap.containsKey(AdNature.FlashSyncUwall)) {
                                            data = adBundleMap.get(AdNature.FlashSyncUwall);
                                        }
                                    }
                                }

                                // The count-down restarts on every ready ad, even when no bundle
                                // matches the Uwall type.
                                mUwallTimeoutCountDownStartTime =System.currentTimeMillis();
                                if (data != null) {
                                    //increase this level index of uwallTimeout
                                    int currentUwallTimeoutIndex = data.getUwallTimeoutIndex();

                                    //if there is list of timeout exist.
                                    if (data.getUwallTimeoutInit() != null && currentUwallTimeoutIndex + 1 < data.getUwallTimeoutInit().length) {
                                        //current time item ++
                                        data.setUwallTimeoutIndex(currentUwallTimeoutIndex + 1);
                                    }
                                }

                            }

                        }
                        // Reported after the ad is stored, so a show triggered by this can find
                        // mUshapeAd set.
                        TimeLogManager.getInstance().loadAded(1);
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_LOADED,adType);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        // Clicks are ignored while no ad is held. The image asset's URI wins over
                        // the "ImageURL" text.
                        if (lifeCycleListener != null && mUshapeAd != null) {
                            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                                onClickLearnMore();
                            } else {
                                if (mUshapeAd.getImage("Image")!=null) {

                                    NativeAd.Image imgAD = mUshapeAd.getImage("Image");
                                    if(imgAD != null) {
                                        String imageUrl = imgAD.getUri().toString();
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imageUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }
                                } else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))) {
                                    String imageUrl = mUshapeAd.getText("ImageURL").toString();
                                    if(lifeCycleListener!=null) {
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imageUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }

                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onShowAd(TimeLogManager.UwallType uwallType) {
                // QR-code and OCB flags are cleared on every show so they do not carry over from
                // the previous U-shape.
                isQrCode = false;
                isOCB = false;
                showUshape();
            }

            @Override
            public void onFinishedAd() {
                LiveAdSingleton.getInstance().onLiveAdEnd();
            }

            @Override
            public void onLoadLiveAd(long startTime, int inPoint, final int adType,int eventID, HashMap<String, String> custParam, final int plannedDuration) {

                Log.i("TimeLogManager", "onLoadLiveAd " + "dfn:" + startTime + " part:" + inPoint+" eventID:"+eventID +" custParam"+ custParam);
                live_seekToLiveAfterAd = false;
                // Any pending ad is cancelled before a new break is requested. NON_SCTE also
                // resets the end offset to 0.
                TimeLogManager.getInstance().cancelAd();
                if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                    TimeLogManager.getInstance().setEndTimeOffset(0);
                }
                // When live midroll display is disabled, no request is made and tvbAdError keeps
                // its previous value.
                if(mLiveMRDisplayerStatus == DisplayStatus.LIVE_MR_DISABLE) {
                    live_isInsertMidroll = false;
                } else if(isShowTcomm || (timeShiftPlayerUIController != null
                && timeShiftPlayerUIController.getOffset() >= 60000L && lastTimeShiftTimeStamp > 0 && System.currentTimeMillis() - lastTimeShiftTimeStamp <= disable_midroll_time)) {
                    tvbAdError = TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR;
                } else {
                    //release old
                    if(imaManager !=null){
                        imaManager.onEnd();
                        imaManager.destory();
                        imaManager = null;
                    }
                    //create new
                    initIMA();
                    if(imaManager != null) {
                        // Content progress stays locked until onShowLiveAd unlocks it.
                        imaManager.contentProgressLock();
                    }
                    tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
                    AdBundle data = null;

                    Log.i("TimeLogManager", "onLoadLiveAd mLiveAdMode:" + mLiveAdMode);
                    // && binds tighter than ||. A request is made when the manager exists and
                    // either the event id has not been inserted yet or the mode is NON_SCTE. If
                    // mAdsInsertions is null, only NON_SCTE proceeds.
                    if (imaManager != null && (mAdsInsertions != null && !mAdsInsertions.containsKey(eventID) || mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE)) {

                        // Only one watchdog message 0 stays pending; it is re-armed to fire 15000
                        // ms from now.
                        if (imaVastHandler != null) {
                            imaVastHandler.removeMessages(0);
                            imaVastHandler.sendEmptyMessageDelayed(0, 15000);
                        }

                        String param = "";
                        String adTagUrl = "";
                        if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                            mAdType = AdNature.PresetRoll;
                            data = adBundleMap.get(AdNature.PresetRoll);
                            if (data != null) {
                                if(data.isSpotX()) {
                                    // A start time or in-point of -1 is sent in the tag as "x".
                                    adTagUrl = data.generateAdTagForSpotX(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }else {
                                    adTagUrl = data.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }
                            }

                            // The MAI tag is optional. An empty URL makes the second posted
                            // runnable skip initAdAgentMAI.
                            AdBundle mai = adBundleMap.get(AdNature.PresetRollMAI);
                            String maiUrl = "";
                            if(mai != null){
                                maiUrl= mai.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                            }

                            if (live_isInsertMidroll) {
                                isShowLiveAd = true;
                            }
                            AdBundle finalData = data;
                            // Preloading is only requested for live playback on the Exo player.
                            boolean preload = isLive && player != null && player instanceof ExoAdaptivePlayer;
                            final String finalAdTagUrl = adTagUrl;
                            final String finalMAIUrl = maiUrl;
                            Log.d(TAG,"last_live_startProgrameDate:"+ Util.stringForHHMMSSProgramTime(last_live_startProgrameDate));
                            // Both agents are posted in order, main tag before MAI. Each runnable
                            // rechecks imaManager because it may be released before the post runs.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null) {
                                        imaManager.initAdAgent(finalAdTagUrl, custParam, preload, true, null);
                                    }
                                }
                            });
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null && !TextUtils.isEmpty(finalMAIUrl)) {
                                        imaManager.initAdAgentMAI(finalMAIUrl, custParam, preload, true, null);
                                    }
                                }
                            });


                            if (lifeCycleListener != null && finalData !=null) {

                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST,finalData);
                            }
                        } else if ((timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L) || live_isInsertMidroll) {
                            mAdType = AdNature.AdInsertionAtMidroll;
                            data = adBundleMap.get(AdNature.AdInsertionAtMidroll);

                            AdBundle mai = adBundleMap.get(AdNature.AdInsertionAtMidrollMAI);
                            if(data!=null){
                                if (data.isSpotX()) {
                                    adTagUrl = data.generateAdTagForSpotX(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }else {
                                    adTagUrl = data.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }
                            }


                            String maiUrl = "";
                            if(mai != null){
                                maiUrl= mai.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                            }

                            if (live_isInsertMidroll) {
                                isShowLiveAd = true;
                            }
                            AdBundle finalData = data;
                             boolean preload = isLive && player != null && player instanceof ExoAdaptivePlayer;
                            final String finalAdTagUrl = adTagUrl;
                            final String finalMAIUrl = maiUrl;
                            Log.d(TAG,"last_live_startProgrameDate:"+ Util.stringForHHMMSSProgramTime(last_live_startProgrameDate));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null) {
                                        imaManager.initAdAgent(finalAdTagUrl, custParam, preload, true, null);
                                    }
                                }
                            });
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null && !TextUtils.isEmpty(finalMAIUrl)) {
                                        imaManager.initAdAgentMAI(finalMAIUrl, custParam, preload, true, null);
                                    }
                                }
                            });

                            if (lifeCycleListener != null && finalData !=null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST,finalData);
                            }

                        }else {
                            // The live bundle takes precedence. adType 1 (a reverted live
                            // programme) uses its own bundle only when no live bundle is
                            // configured.
                            if(adBundleMap != null &&  adBundleMap.containsKey(AdNature.AdInsertionAtLive)) {
                                mAdType = AdNature.AdInsertionAtLive;
                                data = adBundleMap.get(AdNature.AdInsertionAtLive);
                                // Whether to jump to the live edge after the break comes from the
                                // live bundle only. It is reset to false at the start of every
                                // request.
                                live_seekToLiveAfterAd=data.isSeekToLiveAfterAd();
                            }else if(adType == 1){
                                mAdType = AdNature.AdInsertionAtRevertedLiveProg;
                                data = adBundleMap.get(AdNature.AdInsertionAtRevertedLiveProg);
                            }

                            AdBundle mai = null;

                            if(adBundleMap != null &&  adBundleMap.containsKey(AdNature.AdInsertionAtLiveMAI)) {
                                mai = adBundleMap.get(AdNature.AdInsertionAtLiveMAI);
                            }else if(adType == 1){
                                mAdType = AdNature.AdInsertionAtRevertedLiveProg;
                                data = adBundleMap.get(AdNature.AdInsertionAtRevertedLiveProg);
                            }


                            // Integer division. Example: a planned duration of 120 with divisor 4
                            // gives 30. The result is 0 when either value is not positive.
                            final int adBreakDuration = (plannedDuration > 0 && adBreakControlDivisor > 0) ? (plannedDuration/adBreakControlDivisor) : 0;
                            // Prefers the duration recorded for this event by onNewMidroll.
                            // Otherwise it uses the last programme span in seconds; for example, a
                            // 95,000 ms span gives 95.
                            int pd = mPlannedDurations != null && mPlannedDurations.containsKey(eventID) ? mPlannedDurations.get(eventID) : (int)((last_live_endProgrameDate-last_live_startProgrameDate)/1000);
                            if(data!=null){
                                if (data.isSpotX()) {
                                    // A negative planned duration is sent as 0.
                                    adTagUrl = data.generateAdTagForSpotX(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam,adBreakDuration,plannedDuration<0?0:plannedDuration,pd);
                                }else {
                                    adTagUrl = data.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam, adBreakDuration, plannedDuration < 0 ? 0 : plannedDuration, pd);
                                }
                            }

                            String maiUrl = "";
                            if(mai != null){
                                maiUrl = mai.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam,adBreakDuration, plannedDuration<0?0:plannedDuration,pd);
                            }

                            if (live_isInsertMidroll) {
                                isShowLiveAd = true;
                            }
                            AdBundle finalData = data;
                             boolean preload = isLive && player != null && player instanceof ExoAdaptivePlayer;
                            final String finalAdTagUrl = adTagUrl;
                            final String finalMAIUrl = maiUrl;
                            Log.d(TAG,"last_live_startProgrameDate:"+ Util.stringForHHMMSSProgramTime(last_live_startProgrameDate));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null) {
                                        imaManager.initAdAgent(finalAdTagUrl, custParam, preload, true, null);
                                    }
                                }
                            });
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null && !TextUtils.isEmpty(finalMAIUrl)) {
                                        imaManager.initAdAgentMAI(finalMAIUrl, custParam, preload, true, null);
                                    }
                                }
                            });

                            if (lifeCycleListener != null && finalData !=null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST,finalData);
                            }
                        }


                    }
                }
            }

            @Override
            public void onShowLiveAd(long startTime, long endTime, boolean isCancelled,long lastTime,int ScteFlags,int segNum,int eventId) {

                Log.i("TimeLogManager", "onShowLiveAd liveAdStartTime:" + startTime + " liveAdEndTime:" + endTime+" eventID:"+eventId);
                // Equal start and end times leave any scheduled ad in place.
                if (startTime != endTime) {
                    TimeLogManager.getInstance().cancelAd();
                }

                // With live midrolls disabled, NON_SCTE marks the break shown at once and no ad
                // plays.
                if(mLiveMRDisplayerStatus == DisplayStatus.LIVE_MR_DISABLE) {
                    if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                        live_programe_offset = -1;
                        TimeLogManager.getInstance().showLiveAded();
                    }
                    return;
                }

                Log.i("TimeLogManager", "onShowLiveAd tvbAdError:" + tvbAdError);
                // NON_SCTE with a playlist error ends here. SCTE errors and cancellations fall
                // through, so the event is recorded and the break is finished below.
                if (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY || isCancelled) {
                    if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE && (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY)) {
                        live_programe_offset = -1;
                        TimeLogManager.getInstance().showLiveAded();
                        return;
                    }
                } else if (mLiveAdMode != TimeLogManager.TimeLogMode.NON_SCTE) {
                    // Shows the loading bar while a time-shifted SCTE break is being prepared.
                    if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L) {
                        loadingProgressBar(true);
                    }
                }
                isShowLiveAd = true;


                if (endTime > 0) {
                    if(player != null && player.getBasePlayer() != null) {
                        // jump three hours ahead so playback resumes at the live edge
                        if(live_seekToLiveAfterAd)
                            endTime=startTime+10800000L;

                        // techPosition is the wall-clock time at player position 0. Example: date
                        // time 100,000,000, position 3,000,000 and duration 3,600,000 give
                        // 97,000,000, so the window ends at 100,600,000. A target end time of
                        // 99,000,000 then gives offset 1,600,000 and position 2,000,000.
                        long techPosition = player.getCurrentDateTime() - player.getPosition();

                        long endPosition = -1;
                        long startPosition = -1;
                        if (player instanceof ExoAdaptivePlayer) {
                            // Only the Exo player supplies a window here. Other players keep
                            // -1/-1, so position becomes -1 - offset and is clamped to 0 below.
                            endPosition = player.getDuration();
                            startPosition = 0;
                        }

                        long techEndTime = techPosition + endPosition;
                        long offset = (techEndTime) - endTime;
                        long position = endPosition - offset;
                        if (startPosition > 0 && position - startPosition < 0) {
                            position = startPosition;
                        } else if (position < 0) {
                            position = 0;
                        }

                        // The offset is kept so onFinishedLiveAd can restore the time-shift bar
                        // after the break. onFinishedLiveAd treats -1 as "no restore pending".
                        live_programe_startTime = position;
                        live_programe_offset = offset;
                    }
                    live_programe_startDateTime = endTime;
                } else {
                    // Without an end time, the break is measured from the player's current date
                    // time. Only the Exo player provides it.
                    if (player != null && player instanceof ExoAdaptivePlayer) {
                        Log.d(TAG,"getcurrentPosition"+((ExoAdaptivePlayer) player).getCurrentPosition());
                        live_programe_startDateTime = player.getCurrentDateTime();
                    }
                }

                // Pairs with contentProgressLock in onLoadLiveAd.
                if(imaManager != null) {
                    imaManager.contentProgressUnLock();
                }
                // Playback needs the Exo player, an IMA manager, either a loaded ads manager or a
                // positioned insertion, and no playlist error.
                if(player != null && player instanceof ExoAdaptivePlayer && imaManager!=null && (live_isInsertMidroll || imaManager.getAdsManager()!=null) && tvbAdError != TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR && tvbAdError != TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY) {
                    startedPlayAd();
                    ((ExoAdaptivePlayer)player).playAds(true,-1,-1,imaManager);
                }else if(player != null && player instanceof ExoAdaptivePlayer && mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE){
                    live_programe_offset = -1;
                    isShowLiveAd = false;
                    TimeLogManager.getInstance().showLiveAded();
                }
                // The insertion bookkeeping below applies only to SCTE.
                if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                    return;
                }

                // An event id that was already inserted is treated as a failed fetch, so it never
                // plays twice.
                if (mAdsInsertions != null && mAdsInsertions.containsKey(eventId)) {
                    onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR);
                } else {
                    // The event is recorded unless playback is time-shifted and the shift was
                    // recent. Those events can be requested again.
                    boolean playMidroll = (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L) ? false : true;
                    boolean isShiftRecent = (lastTimeShiftTimeStamp > 0 && System.currentTimeMillis() - lastTimeShiftTimeStamp <= disable_midroll_time) ? true : false;
                    if (mAdsInsertions != null && (playMidroll || !isShiftRecent)) {
                        mAdsInsertions.put(eventId, true);
                    }
                    if ((imaManager == null || (!live_isInsertMidroll && imaManager.getAdsManager()==null)) || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY) {

                        // On live SCTE with no ad yet and no error, the watchdog is re-armed
                        // instead of finishing the break, because the ad may still arrive.
                        if (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL && mLiveAdMode == TimeLogManager.TimeLogMode.SCTE && timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L) {
                            if (imaVastHandler != null) {
                                imaVastHandler.removeMessages(0);
                                imaVastHandler.sendEmptyMessageDelayed(0, 15000);
                            }
                        } else {
                            tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
                            NexStreamingPlayerFragment.this.onFinishedLiveAd();
                        }
                    }
                }

                // The positioned-insertion flag lasts for one break only.
                live_isInsertMidroll = false;
            }

            @Override
            public void onFinishedLiveAd(long startTime, long l1) {
                Log.i("TimeLogManager", "onFinishedLiveAd : " + live_programe_offset + "  l1:" + l1+" mLiveAdMode:"+mLiveAdMode);
                // NON_SCTE always restores from the current bar offset. SCTE restores only when
                // onShowLiveAd stored one.
                if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                    if (timeShiftPlayerUIController != null) {
                        live_programe_offset = timeShiftPlayerUIController.getOffset();
                    }
                } else {
                    if (live_programe_offset == -1) {
                        return;
                    }
                }

                long position = live_programe_offset;
                // Example: a program time 20,000 ms after the recorded start date, plus l1 =
                // 5,000, puts the bar at 25,000.
                if (player != null && player instanceof ExoAdaptivePlayer && live_programe_startDateTime > 0) {
                    long programeTime = ((ExoAdaptivePlayer) player).getProgramTime();
                    position = programeTime - live_programe_startDateTime;
                }

                position += l1;
                if (position < 0) {
                    position = 0;
                }
                if (timeShiftPlayerUIController != null && position >= 0) {
                    timeShiftPlayerUIController.setTimeShiftProgress((int) position, true);
                    // Cleared so the same offset is not applied twice.
                    live_programe_offset = -1;
                }

                // Releases the lock taken in onInsertMidroll or onSeek.
                LiveAdSingleton.getInstance().unlock();
            }

            @Override
            public void onRefreshComplete() {

            }

            @Override
            public void onRefreshError(TimeLogManager.Error error) {

            }
        });

       TimeLogManager.getInstance().setVideoTimeProvider(new TimeLogManager.VideoTimeProvider() {
           @Override
           public long getVideoTime() {
               // Live playback reports wall-clock date time and VOD reports the player position.
               // It returns -1 when there is no player.
               if (player != null) {
                   if (isLive) {
                       return player.getCurrentDateTime();
                   } else {
                       return player.getPosition();
                   }
               } else {
                   return -1;
               }
           }

           @Override
           public boolean canShowLiveAd() {
               // Becomes false once onInsertMidroll or onSeek moves playback.
               return canShowLiveAd;
           }
       });

        // Modes and listeners are set before start so the first events use them.
        TimeLogManager.getInstance().setUshapeMode(mLiveAdUshapeMode);
        TimeLogManager.getInstance().setLiveAdMode(mLiveAdMode);
        TimeLogManager.getInstance().setDisableKeyUp(true);
        TimeLogManager.getInstance().start(this.currentlyAssociatedActivity, mLiveAdUshapeApi);
        Log.d(TAG,"UshapeMode: "+mLiveAdUshapeMode);
        Log.d(TAG,"AdMode: "+mLiveAdMode);

        // VOD U-shapes follow a break-point list. Other modes use the preset and flash-sync
        // intervals.
        if (mLiveAdUshapeMode == TimeLogManager.TimeLogMode.VOD) {
            TimeLogManager.getInstance().setBreakPointList(ushapeVodBreakPointList,null);
        }else {
            TimeLogManager.getInstance().setInterval(mPresetUwallAdEventPoints);
            TimeLogManager.getInstance().updateFlashSyncUwall(mFlashSyncUwallAdEventPoints);
        }

        // Preset roll intervals drive breaks only in NON_SCTE mode.
        if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
            TimeLogManager.getInstance().setLiveAdInterval(mPresetRollAdEventPoints);
        }

        // LiveAdSingleton is started only when both the ad mode and the U-shape mode are SCTE.
        if (mLiveAdMode == TimeLogManager.TimeLogMode.SCTE && mLiveAdUshapeMode == TimeLogManager.TimeLogMode.SCTE) {
            LogUtils.setVerbosity(LogUtils.Verbosity.DEBUG);

            LiveAdSingleton.getInstance().init(this);

            LiveAdSingleton.LiveAdCallback liveAdCallback = new LiveAdSingleton.LiveAdCallback() {
                @Override
                public void onNewUShape(int type, long returnTime, long startTime) {
                    Log.i("TimeLogManager", "onNewUShape:" + startTime);

                    // The start and end for LSS are set to the same adjusted time.
                    last_live_startAdsDateForLSS = adinsertion_adjustment_time + startTime;
                    last_live_endAdsDateForLSS =  adinsertion_adjustment_time + startTime ;
                    startTime = startTime + adinsertion_adjustment_time;
                    // Type 1 records the episode start.
                    if (type == 1) {
                        live_programe_episode_startTime = startTime;
                    }
                    TimeLogManager.getInstance().updateUshapeContent(type, returnTime, startTime);
                }

                @Override
                public void onNewMidroll(final long timestamp, long startTime, long endTime, final long startDfn, final int startIndex,final int type ,int eventId, boolean isFinal) {
                    Log.i("TimeLogManager", "onNewMidroll startProgramDate:" + Util.stringForHHMMSSProgramTime(startTime) + "  endProgramDate:" + Util.stringForHHMMSSProgramTime(endTime)+" dfn:"+startDfn+" part:"+startIndex);

                    // The LSS start is set 500 ms before the reported start.
                    last_live_startAdsDateForLSS = startTime-500;
                    last_live_endAdsDateForLSS = adinsertion_adjustment_time + endTime;

                    // On live (offset under 60000 ms), a break needs the bundle for its type. A
                    // repeat of the last start date is ended instead of scheduled. Without a
                    // controller, neither check runs.
                    if ((timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L)) {
                        if(!adBundleMap.containsKey(AdNature.AdInsertionAtLive) && type != 1){
                            return;
                        }
                        if(!adBundleMap.containsKey(AdNature.AdInsertionAtRevertedLiveProg) &&type == 1){
                            return;
                        }
                        if (last_live_startProgrameDate == startTime) {
                            LiveAdSingleton.getInstance().onLiveAdEnd();
                            return;
                        }
                    } else if(timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L){
                        if(!adBundleMap.containsKey(AdNature.AdInsertionAtMidroll)){
                            return;
                        }
                    }

                    long adjustedStartTime;
                    // A reverted live programme on live is shifted forward by the insertion
                    // adjustment. All others are shifted back by the start adjustment.
                    if (type == 1 && (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L)) {
                       adjustedStartTime = adinsertion_adjustment_time + startTime;
                    }else{
                        adjustedStartTime = startTime - adinsertion_adjustment_start_time;
                    }
                    long adjustedEndTime = endTime + adinsertion_adjustment_time;
                    // While an ad is showing, only a changed end time for the same break is
                    // applied, as a new restore offset. No new break is scheduled.
                    if (isShowLiveAd && isPlayingInstreamAd) {
                        if (adjustedEndTime > 0 ){
                            if(last_live_startProgrameDate == startTime && last_live_endProgrameDate != endTime ) {

                                long endPosition = -1;
                                long startPosition = -1;
                                if (player != null && player instanceof ExoAdaptivePlayer) {
                                    endPosition = player.getDuration();
                                    startPosition = 0;
                                }
                                long techEndTime = (player.getCurrentDateTime() - player.getPosition()) + endPosition;
                                long offset = (techEndTime) - adjustedEndTime;
                                long position = (endPosition - offset);
                                if (startPosition > 0 && position - startPosition < 0) {
                                    position = startPosition;
                                }
                                live_programe_startTime = position;
                                live_programe_offset = offset;
                                live_programe_startDateTime = adjustedEndTime;
                            }

                        }
                        return;
                    }
                    if (mPlannedDurations != null) {
                        // Stored in seconds. Example: a 90,000 ms span gives 90, minus
                        // planned_duration_adjustment_time unless this is the final update.
                        int pd = (int)((adjustedEndTime - adjustedStartTime)/1000);
                        mPlannedDurations.put(eventId,pd - ((isFinal)?0:planned_duration_adjustment_time));
                    }
                    // This local shadows the field and means an offset under 60000 ms.
                    boolean isLive =  (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L);
                    // Unadjusted dates are kept for the duplicate checks above.
                    last_live_startProgrameDate = startTime;
                    last_live_endProgrameDate = endTime;
                    TimeLogManager.getInstance().updateLiveAd(adjustedStartTime, adjustedEndTime, 0, false, isLive , startDfn,startIndex,type,eventId);
                }

                @Override
                public void onInsertMidroll(long timestamp, long startTime, long endTime, long startDfn, int startIndex,final int type, int eventId, boolean isFinal) {
                    Log.i("TimeLogManager", "onInsertMidroll startProgramDate:" + Util.stringForHHMMSSProgramTime(startTime) + "  endProgramDate:" + Util.stringForHHMMSSProgramTime(endTime)+" dfn:"+startDfn+" part:"+startIndex);
                    last_live_startProgrameDate = startTime;
                    last_live_endProgrameDate = endTime;
                    long adjustedEndTime = adinsertion_adjustment_time + endTime;

                    boolean isPositionHour = false;
                    live_isInsertMidroll = false;
                    // Equal non-zero start and end times mark a positioned insertion. The flag is
                    // set for the seek and cleared after it.
                    if (startTime > 0 && endTime > 0 && startTime == endTime) {
                        live_isInsertMidroll = true;
                        isPositionHour = true;
                    }

                    if (adjustedEndTime > 0 && player != null && player.getBasePlayer() != null) {
                        // Live ads are blocked and the singleton is locked until onFinishedLiveAd
                        // unlocks it.
                        canShowLiveAd = false;
                        LiveAdSingleton.getInstance().lock();
                        long techPosition = player.getCurrentDateTime() - player.getPosition();

                        long endPosition = -1;
                        long startPosition = -1;
                        if (player instanceof ExoAdaptivePlayer) {
                            endPosition = player.getDuration();
                            startPosition = 0;
                        }
                        long techEndTime = techPosition + endPosition;
                        long offset = (techEndTime) - adjustedEndTime;
                        long position = (endPosition - offset);
                        // A position within 5000 ms of the window start snaps to the start.
                        if ((startPosition > 0 && position - startPosition < 5000L) || (startPosition==0 && position - startPosition < 5000L)) {
                            position = startPosition;
                        }

                        // A position closer to the end than LIVE_NEED_BUFFER_TIME is pulled back
                        // to leave that much buffer.
                        if(endPosition > 0 && endPosition - position < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME){
                            position = (int) (endPosition - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                        }
                        player.seekTo((int) (position));
                        if (timeShiftPlayerUIController != null && offset > 0) {
                            timeShiftPlayerUIController.setTimeShiftProgress((int) offset,true);
                        }
                    }

                    if(isPositionHour){
                        live_isInsertMidroll = false;
                    }

                    // On live, the last dates are cleared so the next midroll is not taken as a
                    // duplicate.
                    if ((timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L)) {
                        last_live_startProgrameDate = -1;
                        last_live_endProgrameDate = -1;
                        TimeLogManager.getInstance().showLiveAded();
                        LiveAdSingleton.getInstance().onLiveAdEnd();
                    }

                }

                @Override
                public void onGis(final long timestamp, long startTime, long endTime, long dfn, int part , int eventId) {
                }

                @Override
                public void onSeek(long seekTime) {
                   Log.i("TimeLogManager", "onSeek seekDateTime:" + seekTime);
                    // Uses the same date-to-position mapping as the breaks, with the seek date as
                    // the target.
                    if (seekTime > 0 && player != null && player.getBasePlayer() != null) {
                        canShowLiveAd = false;
                        LiveAdSingleton.getInstance().lock();
                        long techPosition = player.getCurrentDateTime() - player.getPosition();

                        long endPosition = -1;
                        long startPosition = -1;
                        if (player instanceof ExoAdaptivePlayer) {
                            endPosition = player.getDuration();
                            startPosition = 0;
                        }
                        long techEndTime = techPosition + endPosition;
                        long offset = (techEndTime) - seekTime;
                        Log.i("TimeLogManager", "offset" + offset);
                        long position = (endPosition - offset);
                        Log.i("TimeLogManager", "position" + position);
                        if (startPosition > 0 && position - startPosition < 0) {
                            position = startPosition;
                        } else if (position < 0) {
                            position = 0;
                        }

                        if(endPosition > 0 && endPosition - position < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME){
                            position = (int) (endPosition - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                        }
                        player.seekTo((int) (position));
                        if (timeShiftPlayerUIController != null && offset > 0) {
                            timeShiftPlayerUIController.setTimeShiftProgress((int) offset,true);
                        }
                    }
                }

                @Override
                public void onCancelLiveAd() {
                    TimeLogManager.getInstance().cancelAd();
                }
            };

            // Widevine or AKB on STB registers the callback and starts without a URL. All other
            // cases pass the stream URL.
            if ((this.drmType == VideoPlayerFactory.DrmType.WIDEVINE || this.drmType == VideoPlayerFactory.DrmType.AKB) && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                LiveAdSingleton.getInstance().setLiveAdCallback(liveAdCallback);
                LiveAdSingleton.getInstance().init();
            } else {
                LiveAdSingleton.getInstance().setUrlAndStart(videoUrl, liveAdCallback);
            }

            if(timeShiftPlayerUIController!=null){
                // Live ads on the time-shift bar are enabled only when a midroll bundle is
                // configured.
                timeShiftPlayerUIController.setEnableLiveAd(adBundleMap.containsKey(AdNature.AdInsertionAtMidroll));
            }
        }
    }
}
