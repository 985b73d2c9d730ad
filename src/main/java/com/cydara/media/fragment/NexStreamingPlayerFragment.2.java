package com.cydara.media.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.google.android.exoplayer2.Player;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Player fragment that drives a main AdaptivePlayer and a separate ad player, and coordinates
 * in-stream ads, audio focus, remote-key broadcasts and on-screen overlays.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    private AdaptivePlayer player, adplayer;
    private FrameLayout mVideoRendererView, adPlaceHolder;
    private SubtitleUIController subtitleUIController;
    private ProgressBar loadingProgressBar = null;
    private String videoUrl = null;
    private boolean isLive = false;
    private IMAManager imaManager = null;
    /**
     * Starts true, so main-video status callbacks from the focus listener stay suppressed until an
     * ad path clears it.
     */
    private boolean isPlayingInstreamAd = true;
    private boolean isShowTcomm = false;
    private String mTcommFrom = "instreamAd";
    private boolean mUshapeShowed = false;
    private LikeSumShareUIController likeSumShareUIController;
    private boolean isShowLiveAd = false;
    private TVBMobileVideoAdAgent.TVBAdError tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
    private boolean isPreRoll = true;
    private boolean isCallinBackground = false;
    private boolean isPause = false;
    private AudioManager mAm;
    private boolean isPressPause = false;
    private boolean isEnd = false;

    private boolean hasInstreamAdPlayed = false;
    private boolean needRemoveAdUIContainerWorkaround = false;
    private boolean needRemoveOKForUwallWorkaround = false;

    private final Runnable checkProgressAction = new Runnable() {
        @Override
        public void run() {
            checkProgress();
        }
    };

    long show_epg_time = 0;
    int count = 0;
    private Lock lock = new ReentrantLock();
    private long mLastUshapeShowTimeWorkaround = -1;

    TVBAdManager.AdUIStatusCallback mAdUIStatusCallback = new TVBAdManager.AdUIStatusCallback() {
        @Override
        public void onAdUIStatus(TVBAdManager.AdUIStatus status) {
            Log.d(TAG, "onAdUIStatus:" + status);
            if (status == TVBAdManager.AdUIStatus.HIDED) {
                // The like-sum-share controls return only if they were started and no QR code is
                // pending.
                if (likeSumShareUIController != null && likeSumShareUIController.isLikeSumShareStarted && !isQrCode) {
                    likeSumShareUIController.show();
                    likeSumShareUIController.resume();
                }
                showKeyUp();
                mUshapeShowed = false;
                // Restore the pending OCB or QR code overlay on set-top boxes once the ad UI is gone
                if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && isOCB) {
                    showOCB(true);
                    isOCB = false;
                } else if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && isQrCode) {
                    showQRCode(true);
                    isQrCode = false;
                }
            } else {
                // Any status other than HIDED counts as the U-shape being shown.
                mUshapeShowed = true;
            }
        }
    };

    Runnable ushapeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideUshape();
        }
    };

    private boolean isUshape = false;
    private boolean isQrCode = false;

    Runnable qrcodeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideQRCode(true);
        }
    };

    private boolean isOCB = false;
    private String assetPath = "";
    private int adVisoryIndex = 0;

    Runnable adVisoryHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideAdVisory(true);
        }
    };

    private boolean mEnableAudioFocus = true;
    private long mLoadedBannerTime = -1;
    private boolean mIsLoadedBanner = false;
    /**
     * Pauses on transient or permanent focus loss and resumes on gain, always trying the ad player
     * before the main player.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    Log.e(TAG, "onAudioFocusChange" + focusChange);
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                        // Main-video status is reported only when no in-stream ad is playing.
                        if (lifeCycleListener != null && !isPlayingInstreamAd) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
                        }
                        isPressPause = true;
                        // The ad player takes precedence, so at most one of the two players is
                        // paused.
                        if(adplayer != null && adplayer.isInPlaybackState()){
                            adplayer.pause();
                        }else if(player != null && player.isInPlaybackState()){
                            player.pause();
                        }
                        // Pause playback
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Resume playback
                        Log.e(TAG, "AUDIOFOCUS_GAIN");
                        if (lifeCycleListener != null && !isPlayingInstreamAd) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                        }
                        isPressPause = false;
                        // Resume is skipped while isCallinBackground is set, and the flag is then
                        // cleared below so a later gain resumes normally.
                        if(adplayer != null && adplayer.isInPlaybackState() && !isCallinBackground){
                            adplayer.resume();
                        }else if (player != null && player.isInPlaybackState() && !isCallinBackground) {
                            player.resume();
                        }

                        if(isCallinBackground){
                            isCallinBackground = false;
                        }
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        Log.e(TAG, "AUDIOFOCUS_LOSS");

                        // Ignore an audio focus loss within 5 seconds after a banner was loaded
                        if (System.currentTimeMillis() - mLoadedBannerTime > 5000 && !mIsLoadedBanner) {
                            if(mAm != null){
                               mAm.abandonAudioFocus(afChangeListener);
                            }
                            // Stop playback
                            if (lifeCycleListener != null && !isPlayingInstreamAd) {
                                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
                            }
                            isPressPause = true;
                            if(adplayer != null && adplayer.isInPlaybackState()){
                                adplayer.pause();
                            }else if(player != null && player.isInPlaybackState()){
                                player.pause();
                            }
                        } else {
                            // Clearing the flag means only one focus loss is swallowed per loaded
                            // banner; the next loss pauses playback.
                            mIsLoadedBanner = false;
                        }
                    }
                }
            };
    private long mLastClickF7Time = -1;
    private boolean isClickGreenOrBlue = false;

    private final BroadcastReceiver mRemoteToPlayerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "RemoteToPlayerReceiver" + intent);
            remoteToPlayer(intent);
        }
    };

    private final BroadcastReceiver mTcommerceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "mTcommerceReceiver" + intent);
            // Tcomm state is cleared before the player is resized and the listener is told where
            // the tcomm came from.
            isShowTcomm = false;
            if(subtitleUIController != null){
                subtitleUIController.setTcomm(false);
            }

            TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSizeForJ(mVideoRendererView, adPlaceHolder, null, false);

            if(lifeCycleListener != null){
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TCOMM_HIDE, mTcommFrom);
            }
        }
    };

    /**
     * Handler() binds to the looper of the thread that creates the fragment, so messages are
     * handled there. Message 0 means the VAST request timed out.
     */
    public Handler imaVastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Teardown runs before playMainVideo, so the ad manager is gone and the ad flag is
            // cleared by the time main playback starts.
            if (msg.what == 0) {
                Log.e(TAG, "ima vast timeout");
                if(imaManager != null){
                    imaManager.destory();
                    imaManager = null;
                }
                isPlayingInstreamAd = false;
                if (isLive) {
                    tvbAdError = TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR;
                    onFinishedLiveAd();
                }
                isShowLiveAd = false;

                // isPreRoll is cleared after the first timeout, so later timeouts take the other
                // branch.
                if (isPreRoll) {
                    playMainVideo(false);
                    isPreRoll = false;
                } else {
                    playMainVideo(true);
                }
            }
        }
    };

    /**
     * Message 0 reports main-video completion when the post-roll does not arrive in time.
     */
    public Handler postRollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.e(TAG, "post roll timeout");
                // The fragment may have been detached by the time the delayed message arrives.
                if (NexStreamingPlayerFragment.this.isAdded()) {
                    if (NexStreamingPlayerFragment.this.lifeCycleListener != null) {
                        NexStreamingPlayerFragment.this.lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                    }
                }
            }
        }
    };

    /**
     * Message 0 reports the end of a preview, deferred while an ad plays.
     */
    public Handler preViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // This polls every 1000 ms while an in-stream ad plays and stops once isEnd is
                // set.
                if(!isEnd && !isPlayingInstreamAd && lifeCycleListener != null){
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIEW_STOPPED);
                }else if(isPlayingInstreamAd && !isEnd && preViewHandler != null) {
                    // Check again later while an in-stream ad is still playing
                    preViewHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    private boolean isDelayPreRolled = false;
    private DelayPreRollActionRunnable delayPreRollAction = null;
    /**
     * Posted to start the ad agent later instead of at setup.
     */
    class DelayPreRollActionRunnable implements Runnable{
        /**
         * This is read when run() executes, so a value set after posting but before running still
         * applies.
         */
        private boolean ignorePreRoll;

        public void setIgnorePreRoll(boolean ignorePreRoll){
            this.ignorePreRoll = ignorePreRoll;
        }

        @Override
        public void run() {
            // The flag is set before the ad agent is initialised.
            isDelayPreRolled = true;
            initIMA();

            imaManager.initAdAgent(adTag, null, true, ignorePreRoll, null);
        }
    }

    /**
     * Callbacks from the ad player, which forward state to the IMA ad player callback and the
     * lifecycle listener.
     */
    OnMediaPlayerListener adMediaPlayerListener = new OnMediaPlayerListener() {

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onSurfaceCreated() {
            Log.e(TAG, "ad onSurfaceCreated()");
            // This only acts when the ad is not a pre-roll and an in-stream ad is flagged. It
            // resumes a player already in playback, otherwise it starts it.
            if(adplayer != null && !isPreRoll && isPlayingInstreamAd) {
                if (adplayer.isInPlaybackState()){
                    System.err.println("ad onSurfaceCreated resume");
                    isPressPause = false;
                    adplayer.resume();
                    if(imaManager != null && imaManager.getAdPlayerCallback() != null){
                        imaManager.getAdPlayerCallback().onResume();
                    }
                } else {
                    System.err.println("ad onSurfaceCreated playad");
                    loadingProgressBar(true);
                    isPressPause = false;
                    if(!adplayer.isInPlaybackState()){
                        adplayer.playVideo();
                    }
                }
            }else{
                System.err.println("onSurfaceCreated null");
            }
        }

        @Override
        public void onSeekStart(AdaptivePlayer player) {
            Log.e(TAG, "ad onSeekStart()");
            if(imaManager != null && imaManager.getAdPlayerCallback() != null){
                imaManager.getAdPlayerCallback().onPause();
            }
            loadingProgressBar(true);
        }

        @Override
        public void onPrepared(AdaptivePlayer player) {
            Log.e(TAG, "ad onPrepared()");
            if(trackingController != null){
                trackingController.doTvbPlayerVideoTracking("video prepared");
            }

            loadingProgressBar(false);
            isCallinBackground = false;
            if(isLive && subtitleUIController != null){
                subtitleUIController.clearCaptionString();
            }

            // Inside this callback `player` is the prepared ad player passed in, which shadows the
            // field of the same name; the main player field is not touched here.
            if(player != null){
                // After playback has ended, a late prepare only releases the player, and no ad
                // callbacks fire.
                if(isEnd){
                    if(player != null){
                        player.release();
                    }
                    return;
                }else if(!isPause) {
                    player.resume();
                }

                if(imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                    imaManager.getAdPlayerCallback().onPlay();

                    if(!TextUtils.isEmpty(player.getVideoPath())){
                        String filename = URLUtil.guessFileName(player.getVideoPath(), null, null);

                        if(lifeCycleListener != null) {
                            HashMap<String, AdReachReport> adRechReportInfos = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
                            // The report is removed when sent, so each file name is reported at
                            // most once. Names are guessed from the path, so two URLs with the
                            // same file name share one entry.
                            if(adRechReportInfos != null && adRechReportInfos.containsKey(filename)){
                                AdReachReport adReachReport = adRechReportInfos.remove(filename);

                                if(adReachReport != null){
                                    Log.e(TAG, "loadAd() filename:" + filename +
                                            " playFrom:" + adReachReport.getPlayFrom());

                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS, filename, adReachReport.isPreRoll(),
                                            adReachReport.getPlayFrom(), true);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCompletion(AdaptivePlayer player) {
            System.err.println("ads onCompletion");
            isPressPause = false;
            // Ad completion is forwarded only while an in-stream ad is flagged; otherwise it is
            // dropped.
            if(imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onEnded();
                if(lifeCycleListener != null){
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STREAM_AD_END);
                }
            }
        }

        @Override
        public void onSeekComplete(AdaptivePlayer player, boolean isSuccuessful) {
            Log.e(TAG, "ad onSeekComplete");
            loadingProgressBar(false);

            // `player` here is the callback argument, not the main player field.
            if(isPressPause && player != null){
                if (lifeCycleListener != null && !isPlayingInstreamAd) {
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                }
                isPressPause = false;
            }

            if(imaManager != null && imaManager.getAdPlayerCallback() != null){
                imaManager.getAdPlayerCallback().onResume();

            }
        }

        @Override
        public void onSeekError(AdaptivePlayer player) {
            if(lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10007), videoUrl);
            }
        }

        @Override
        public void onError(AdaptivePlayer player, int what, int extra, int errorCode) {
            Log.d(TAG, "Ad onError" + errorCode);
            isPressPause = false;
            // Ad errors are forwarded only while an in-stream ad is flagged.
            if(imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onError();
                if(lifeCycleListener != null){
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                    lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(errorCode), videoUrl);
                }
            }
        }

        @Override
        public void onCodedError(AdaptivePlayer player, int what, int extra) {

        }

        @Override
        public void onDRMError(AdaptivePlayer player, int what, int extra) {

        }

        @Override
        public void onSizeChanged() {

        }

        @Override
        public void onTracksChanged(int isVideo, String trackId) {

        }

        @Override
        public void onPreViewStarted(AdaptivePlayer player, long duration) {

        }

        @Override
        public void onPreViewStopped(AdaptivePlayer player, long duration) {

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

        }
    };


}
