package com.cydara.media.extension.ima;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.cydara.media.enums.AdSourceHybridPriority;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.extension.ima.listener.TVBMobileVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the IMA ads of one video for the player fragment. It makes the ad agent (GAM or MAI ad tag),
 * hands the agent's callbacks on to the fragment's {@link AdPlayerControl}, and gives IMA a video ad
 * player ({@link CustomVideoAdPlayer}) that plays the ads through the fragment's player.
 */
public class IMAManager implements TVBMobileVideoAdListener {

    /** Position in the break of the ad being played, -1 before the first. */
    public int currentAdPosition = -1;

    /** Position of an ad whose preparation failed and is still to be retried, -1 when none. */
    public int pendingAdPrepareErrorAdPosition = -1;

    /** When the last ad request was sent, in milliseconds; 0 when none is outstanding. */
    public long initCallAdsTime = 0L;

    public boolean mIsSkiped = false;

    /** The ad source (GAM or MAI) that plays first; null until one is ready. */
    public TVBMobileVideoAdAgent.Type mType = null;

    private final Activity mActivity;

    private final CustomVideoAdPlayer mCustomVideoAdPlayer = new CustomVideoAdPlayer();

    private AdPlayerControl mAdPlayerControl;

    private TVBMobileVideoAdAgent mTvbMobileVideoAdAgent;

    private FrameLayout mAdUiContainer;

    private View mSkipAdTitle;

    private List<AdOverlayInfo> mOverlayViews;

    private String mAdSite;

    private String mPpid;

    private boolean mEnableOMID;

    private boolean mLive;

    private boolean mOffline;

    private boolean mWithOutNetwork;

    private int mStartTime;

    private AdSourceHybridPriority mAdSourceHybridPriority;

    private boolean mContentProgressLocked = false;

    private boolean mSkippable = false;

    private boolean mIsPostRoll = false;

    private boolean mContentCompleteSent = false;

    public IMAManager(Activity activity) {
        mActivity = activity;
    }

    public void initAdAgent(String adTag) {
        initAdAgent(adTag, null, true, false, null);
    }

    public void initAdAgent(String adTag, HashMap<String, String> custParams, boolean preload, boolean ignorePreRoll, String[] adsFree) {
        initAgent(TVBMobileVideoAdAgent.Type.GAM, adTag, custParams, preload, ignorePreRoll, adsFree);
    }

    public void initAdAgentMAI(String adTag, HashMap<String, String> custParams, boolean preload, boolean ignorePreRoll, String[] adsFree) {
        initAgent(TVBMobileVideoAdAgent.Type.MAI, adTag, custParams, preload, ignorePreRoll, adsFree);
    }

    private void initAgent(TVBMobileVideoAdAgent.Type type, String adTag, HashMap<String, String> custParams,
                           boolean preload, boolean ignorePreRoll, String[] adsFree) {
        if (mTvbMobileVideoAdAgent != null) {
            mTvbMobileVideoAdAgent.destory(true, true, false);
            mTvbMobileVideoAdAgent = null;
        }
        if (adTag == null || adTag.isEmpty()) {
            // No ad tag, no ads: the content starts at once.
            if (mAdPlayerControl != null) {
                mAdPlayerControl.onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL);
            }
            return;
        }
        mIsSkiped = false;
        mIsPostRoll = false;
        mContentCompleteSent = false;
        TVBMobileVideoAdAgent agent = new TVBMobileVideoAdAgent(mActivity, mCustomVideoAdPlayer, mCustomVideoAdPlayer,
                null, mPpid, type);
        agent.setVideoAdListener(this);
        agent.setAdSite(mAdSite);
        agent.setEnableOMID(mEnableOMID);
        agent.setOverlayViews(mOverlayViews);
        agent.setPreload(preload);
        agent.setIgnorePreRoll(ignorePreRoll);
        agent.setAdsFree(adsFree);
        agent.setStartTime(mStartTime);
        agent.setCustParam(custParams);
        mTvbMobileVideoAdAgent = agent;
        agent.initAdsLoader();
        initCallAdsTime = System.currentTimeMillis();
        agent.requestVideoAdByAdTagURL(adTag, null);
    }

    public TVBMobileVideoAdAgent getTvbMobileVideoAdAgent() {
        return mTvbMobileVideoAdAgent;
    }

    public AdsManager getAdsManager() {
        return mTvbMobileVideoAdAgent != null ? mTvbMobileVideoAdAgent.getAdsManager() : null;
    }

    /**
     * Reports the state of the ad being played to IMA.
     */
    public AdPlayerCallback getAdPlayerCallback() {
        return mCustomVideoAdPlayer.videoAdPlayerCallback;
    }

    public void setAdPlayerControl(AdPlayerControl adPlayerControl) {
        mAdPlayerControl = adPlayerControl;
    }

    public void setAdUiContainer(FrameLayout adUiContainer) {
        mAdUiContainer = adUiContainer;
    }

    public void setSkipAdTitle(View skipAdTitle) {
        mSkipAdTitle = skipAdTitle;
    }

    public void setOverlayViews(List<AdOverlayInfo> overlayViews) {
        mOverlayViews = overlayViews;
    }

    public void setAdSite(String adSite) {
        mAdSite = adSite;
    }

    public void setPpid(String ppid) {
        mPpid = ppid;
    }

    public void setEnableOMID(boolean enableOMID) {
        mEnableOMID = enableOMID;
    }

    public void setLive(boolean live) {
        mLive = live;
    }

    public void setOffline(boolean offline) {
        mOffline = offline;
    }

    public void setWithOutNetwork(boolean withOutNetwork) {
        mWithOutNetwork = withOutNetwork;
    }

    public void setStartTime(int startTime) {
        mStartTime = startTime;
    }

    public void setAdSourceHybridPriority(AdSourceHybridPriority adSourceHybridPriority) {
        mAdSourceHybridPriority = adSourceHybridPriority;
    }

    public boolean hasPostRoll() {
        return mTvbMobileVideoAdAgent != null && mTvbMobileVideoAdAgent.hasPostRoll;
    }

    /**
     * Whether the ads now playing are the post-roll, that is, the content was reported complete.
     */
    public boolean isPostRoll() {
        return mIsPostRoll;
    }

    public boolean isSkippable() {
        return mSkippable;
    }

    public boolean IsSkiped() {
        return mIsSkiped;
    }

    public void adsSkip() {
        mIsSkiped = true;
        if (mTvbMobileVideoAdAgent != null) {
            mTvbMobileVideoAdAgent.adsSkip();
        }
    }

    /**
     * While locked, IMA is told the content has not started, so no mid-roll is triggered.
     */
    public void contentProgressLock() {
        mContentProgressLocked = true;
    }

    public void contentProgressUnLock() {
        mContentProgressLocked = false;
    }

    public void contentComplete() {
        if (mContentCompleteSent) {
            return;
        }
        mContentCompleteSent = true;
        mIsPostRoll = true;
        if (mTvbMobileVideoAdAgent != null) {
            mTvbMobileVideoAdAgent.contentComplete();
        }
        mCustomVideoAdPlayer.notifyContentComplete();
    }

    /**
     * Sends the content-complete once, when the content has reached its end.
     */
    public void ensureSentContentCompleteIfAtEndOfStream() {
        if (mAdPlayerControl == null) {
            return;
        }
        int duration = mAdPlayerControl.getPlayerDuration();
        if (duration > 0 && mAdPlayerControl.getPlayerCurrentPosition() >= duration) {
            contentComplete();
        }
    }

    public void pause() {
        if (mTvbMobileVideoAdAgent != null) {
            mTvbMobileVideoAdAgent.pause();
        }
    }

    public void resume() {
        if (mTvbMobileVideoAdAgent != null) {
            mTvbMobileVideoAdAgent.resume();
        }
    }

    /**
     * The video has ended or is left: no more ads of this session are played.
     */
    public void onEnd() {
        mType = null;
        currentAdPosition = -1;
        pendingAdPrepareErrorAdPosition = -1;
        initCallAdsTime = 0L;
    }

    public void destory() {
        destory(false);
    }

    /**
     * @param isDestory true when the fragment itself goes away, so the ad display container is
     *                  dropped too.
     */
    public void destory(boolean isDestory) {
        if (mTvbMobileVideoAdAgent != null) {
            mTvbMobileVideoAdAgent.destory(true, isDestory, mTvbMobileVideoAdAgent.mIsAdPlaying);
            mTvbMobileVideoAdAgent = null;
        }
        mCustomVideoAdPlayer.release();
    }

    // TVBMobileVideoAdListener: the agent's callbacks, handed on to the fragment.

    @Override
    public ContentProgressProvider getContentProgressProvider() {
        return mCustomVideoAdPlayer.mContentProgressProvider;
    }

    @Override
    public ViewGroup getAdUiContainer() {
        return mAdUiContainer;
    }

    @Override
    public View getSkipAdTitle() {
        return mSkipAdTitle;
    }

    @Override
    public void onVideoAdsSkip(boolean skippable, double retryTime) {
        mSkippable = skippable;
        if (skippable && mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdsSkip();
        }
    }

    @Override
    public void onVideoAdsReady(TVBMobileVideoAdAgent.Type type, boolean added) {
        if (added && mType == null) {
            mType = type;
            if (mAdPlayerControl != null) {
                mAdPlayerControl.playAdForMAIGAM(type);
            }
        }
    }

    @Override
    public void onClickSkipAd() {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onClickSkipAd();
        }
    }

    @Override
    public void onClickLearnMore() {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onClickLearnMore();
        }
    }

    @Override
    public void onVideoAdErrorOrIgnore(TVBMobileVideoAdAgent.Type type) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.removeAds(type);
        }
    }

    @Override
    public void onVideoAdsDataSendingRequest() {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdsDataSendingRequest();
        }
    }

    @Override
    public void onVideoAdsDataResponese(TVBMobileVideoAdAgent.Type type, boolean success) {
        initCallAdsTime = 0L;
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdsDataResponese(success);
        }
    }

    @Override
    public void onVideoAdFetchSuccess(TVBMobileVideoAdAgent.Type type) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdFetchSuccess();
        }
    }

    @Override
    public void onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError errorCode, TVBMobileVideoAdAgent.Type type) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdFetchFailure(errorCode);
        }
    }

    @Override
    public void onAdsTimeOut(String tag) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onAdsTimeOut(tag);
        }
    }

    @Override
    public void onFinishedVideoAd(TVBMobileVideoAdAgent.Type type) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onFinishedVideoAd();
        }
    }

    @Override
    public void onVideoAdsEventResponse(boolean success, int adGroupIndex, int adIndexInAdGroup, int podIndex,
                                        double cuePointTimeOffset, String adsId) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdsEventResponse(success, adGroupIndex, adIndexInAdGroup, podIndex, cuePointTimeOffset, adsId);
        }
    }

    @Override
    public int getContentPosition() {
        return mAdPlayerControl != null ? mAdPlayerControl.getPlayerCurrentPosition() : 0;
    }

    @Override
    public int getContentDuration() {
        return mAdPlayerControl != null ? mAdPlayerControl.getPlayerDuration() : 0;
    }

    @Override
    public void onVideoAdsReachReport() {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.onVideoAdsReachReport();
        }
    }

    @Override
    public void onRemoveTypeForMAIGAMPlayed(TVBMobileVideoAdAgent.Type type) {
        if (mAdPlayerControl != null) {
            mAdPlayerControl.removeAds(type);
        }
    }

    /**
     * The state of the ad being played, as the fragment reports it.
     */
    public interface AdPlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        void onEnded();

        void onError();
    }

    /**
     * The video ad player IMA drives: it has the fragment load and play each ad, and reports the
     * ad's state back to IMA's callbacks.
     */
    public class CustomVideoAdPlayer implements VideoAdPlayer {

        private final List<VideoAdPlayerCallback> mCallbacks = new ArrayList<>();

        private AdMediaInfo mAdMediaInfo;

        public final AdPlayerCallback videoAdPlayerCallback = new AdPlayerCallback() {
            @Override
            public void onPlay() {
                for (VideoAdPlayerCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPlay(mAdMediaInfo);
                }
            }

            @Override
            public void onPause() {
                for (VideoAdPlayerCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPause(mAdMediaInfo);
                }
            }

            @Override
            public void onResume() {
                for (VideoAdPlayerCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onResume(mAdMediaInfo);
                }
            }

            @Override
            public void onEnded() {
                for (VideoAdPlayerCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onEnded(mAdMediaInfo);
                }
            }

            @Override
            public void onError() {
                for (VideoAdPlayerCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onError(mAdMediaInfo);
                }
            }
        };

        /**
         * The content's progress; not ready while the content is locked or has no duration yet.
         */
        public final ContentProgressProvider mContentProgressProvider = new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                int duration = getContentDuration();
                if (mContentProgressLocked || duration <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(getContentPosition(), duration);
            }
        };

        void notifyContentComplete() {
            for (VideoAdPlayerCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onContentComplete();
            }
        }

        @Override
        public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
            mAdMediaInfo = adMediaInfo;
            if (adPodInfo != null) {
                currentAdPosition = adPodInfo.getAdPosition();
            }
            if (mAdPlayerControl != null) {
                mAdPlayerControl.loadAd(adMediaInfo.getUrl(), adPodInfo, mTvbMobileVideoAdAgent != null ? mType : null);
            }
        }

        @Override
        public void playAd(AdMediaInfo adMediaInfo) {
            mAdMediaInfo = adMediaInfo;
            if (mAdPlayerControl != null) {
                mAdPlayerControl.playAd(adMediaInfo.getUrl(), currentAdPosition, mType);
            }
        }

        @Override
        public void pauseAd(AdMediaInfo adMediaInfo) {
            if (mAdPlayerControl != null) {
                mAdPlayerControl.pauseAd();
            }
        }

        @Override
        public void stopAd(AdMediaInfo adMediaInfo) {
            if (mAdPlayerControl != null) {
                mAdPlayerControl.stopAd();
            }
        }

        @Override
        public void release() {
            mAdMediaInfo = null;
        }

        @Override
        public void addCallback(VideoAdPlayerCallback callback) {
            mCallbacks.add(callback);
        }

        @Override
        public void removeCallback(VideoAdPlayerCallback callback) {
            mCallbacks.remove(callback);
        }

        @Override
        public VideoProgressUpdate getAdProgress() {
            if (mAdPlayerControl == null || mAdPlayerControl.getAdDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(mAdPlayerControl.getAdCurrentPosition(), mAdPlayerControl.getAdDuration());
        }

        @Override
        public int getVolume() {
            return mAdPlayerControl != null ? mAdPlayerControl.getVolume() : 0;
        }
    }
}
