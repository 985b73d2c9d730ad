package com.cydara.media.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.liveadbreaklib.LiveAdBreakLib;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.oneclickbuy.view.OneClickBuyUIController;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NetworkConnectUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.HashMap;
import java.util.Timer;

/**
 包含以下player：
 1、正式视频：player
 2、Instreamad：adplayer
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener,AdPlayerControl,View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    /**
     * Static, so every instance shares this main-thread handler. The
     * removeCallbacksAndMessages(null) call in updateVideo drops pending posts from every
     * instance, not just this one.
     */
    public static final Handler mHandler = new Handler();
    private ProgressBar loadingProgressBar = null;
    private AdaptivePlayer player,adplayer;
    private NexStreamingPlayerUIController playerController;
    private STBPlayerUIController stbPlayerUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private SettingUIController settingUIController;
    private AnyWhereSettingUIController anyWhereSettingUIController;
    private IntroOutroUIController introOutroUIController;
    private ChapterUIController chapterUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private NetworkConnectUIController networkConnectUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private LikeSumShareUIController likeSumShareUIController;
    private WatermarkUIController watemarkUIController;
    private SubtitleUIController subtitleUIController;
    private QRCodeUIController mQrCodeUIController;
    private OneClickBuyUIController mOneClickBuyUIController;
    private PlayerGesture playerGesture;
    private FrameLayout playerContainer;
    private FrameLayout danmuContainer;
    private PreviewTimeUIController previewTimeUIController;
    private FrameLayout mVideoRendererView;
    private String videoUrl=null;
    private int startTime=0;
    private int duration=0;
    private int mMaxBW=0;
    private String subtitles=null;
    private String vmx_env = null;
    private String wv_key_server = null;
    private String wv_device_id_server = null;
    private float mSpeed = 1.0f;
    private int hls_version;
    private String audio_language=null;
    private String subtitle_language=null;
    private HashMap<String,String> mHeaders;
    private boolean is_ttml=false;
    private String dubbing;
    private String subtitle;
    private String quality;
    private boolean isBlockMirroring = false;
    private VideoPlayerFactory.DrmType drmType;
    private IMAManager imaManager = null;

    /**
     * Starts true, so changeVideoChannel, changeSubtitle and changeQuality do nothing until this
     * flag is cleared. While an in-stream ad plays, those calls are ignored rather than queued.
     */
    private boolean isPlayingInstreamAd = true;
    private boolean mEnableLiveAd = true;
    private boolean hasShowedForQRCode = false;
    private boolean hasF7ForQRcode = false;
    private boolean showClose = false;

    private Timer heartBeatTimer = null;

    @Override
    protected int getContentView() {
        return com.cydara.mediaplayer.R.layout.fragment_video_player_base_exoplayer;
    }

    /**
     * Change Video URL. 注意：这个方法内部调用了player.release()。
     */
    @Override
    public void updateVideo(final Bundle bundle) {
        Log.e(TAG, "updateVideo()");
        if (mHandler != null) {
            // Pending posts are dropped first so that a queued initialize() or UI update from the
            // old video cannot run against the torn-down state.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (imaVastHandler !=null) {
            imaVastHandler.removeMessages(0);
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }

        // MAIN_VIDEO_END is reported before the players are released, so the listener sees the old
        // stream end before anything new starts.
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
        }
        if (player != null) {
            player.release();
        }
        if (adplayer != null) {
            adplayer.release();
        }
        LiveAdSingleton.getInstance().stop();
        LiveAdSingleton.getInstance().onLiveAdEnd();// stop live ad manager
        TimeLogManager.getInstance().stop();
        TVBAdManager.getInstance(currentlyAssociatedActivity).destory();
        if (mEnableLiveAd) {
            LiveAdBreakLib.stopAll();
        }
        if (imaManager != null) {
            imaManager.onEnd();
            imaManager.pause();
            imaManager.destory();
            imaManager = null;
        }

        if (currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
        }

        if (mVideoRendererView != null) {
            mVideoRendererView.setVisibility(View.GONE);
        }

        if (watemarkUIController != null) {
            watemarkUIController.destoryWaterMark();
        }

        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }

        if (subtitleUIController != null && playerContainer != null) {
            playerContainer.removeView(subtitleUIController.getContainerView());
        }

        if (playerController != null && playerContainer != null) {
            playerContainer.removeView(playerController.getContainerView());
        }
        if (stbPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(stbPlayerUIController.getContainerView());
        }
        if (settingUIController != null && playerContainer != null) {
            playerContainer.removeView(settingUIController.getContainerView());
        }
        if (anyWhereSettingUIController != null && playerContainer != null) {
            playerContainer.removeView(anyWhereSettingUIController.getContainerView());
        }
        if (interactiveLiveUIController != null && playerContainer != null) {
            playerContainer.removeView(interactiveLiveUIController.getContainerView());
        }
        if (chapterUIController != null && playerContainer != null) {
            playerContainer.removeView(chapterUIController.getContainerView());
        }
        if (networkConnectUIController != null && playerContainer != null) {
            playerContainer.removeView(networkConnectUIController.getContainerView());
        }
        if (nextEpisodeUIController != null && playerContainer != null) {
            playerContainer.removeView(nextEpisodeUIController.getContainerView());
        }
        if (introOutroUIController != null) {
            introOutroUIController.destory();
        }
        if (introOutroUIController != null && playerContainer != null) {
            playerContainer.removeView(introOutroUIController.getContainerView());
        }
        if (likeSumShareUIController != null) {
            likeSumShareUIController.destory();
        }
        if (likeSumShareUIController != null && danmuContainer != null) {
            danmuContainer.removeView(likeSumShareUIController.getContainerView());
        }
        if (watemarkUIController != null && playerContainer != null) {
            playerContainer.removeView(watemarkUIController.getContainerView());
        }
        if (timeShiftPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(timeShiftPlayerUIController.getContainerView());
        }
        if (playerGesture != null) {
            playerContainer.removeView(playerGesture);
        }
        if (mQrCodeUIController != null && playerContainer != null) {
            playerContainer.removeView(mQrCodeUIController.getContainerView());
        }
        // Besides playerContainer, the QR view may be attached to some other parent. It is
        // detached from whatever parent it has so it can be added again on the next initialize().
        // Any failure here is only logged.
        if (mQrCodeUIController != null && mQrCodeUIController.getContainerView() != null) {
            try {
                ViewParent qrParent = mQrCodeUIController.getContainerView().getParent();
                if (qrParent != null && qrParent instanceof ViewGroup) {
                    ((ViewGroup)qrParent).removeView(mQrCodeUIController.getContainerView());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mQrCodeUIController != null) {
            mQrCodeUIController.onDestroy();
            mQrCodeUIController.hide();
            mQrCodeUIController = null;
        }
        if (mOneClickBuyUIController != null) {
            mOneClickBuyUIController.onDestroy();
            mOneClickBuyUIController = null;
        }

        if (previewTimeUIController != null) {
            previewTimeUIController.destory();

            // The same parent-agnostic detach as for the QR view, done after destory() so the
            // controller is shut down before its view leaves the hierarchy.
            if (previewTimeUIController != null && previewTimeUIController.getContainerView() != null) {
                try {
                    ViewParent qrParent = previewTimeUIController.getContainerView().getParent();
                    if (qrParent != null && qrParent instanceof ViewGroup) {
                        ((ViewGroup)qrParent).removeView(previewTimeUIController.getContainerView());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            previewTimeUIController = null;
        }

        resetAdVisory();
        // These controllers were already destroyed and detached above. Nulling them makes
        // initialize() build fresh ones.
        watemarkUIController = null;
        nextEpisodeUIController = null;
        introOutroUIController = null;
        likeSumShareUIController = null;
        if (stbPlayerUIController != null) {
            stbPlayerUIController.release();
            stbPlayerUIController = null;
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.release();
            timeShiftPlayerUIController = null;
        }
        if (playerController != null) {
            playerController.release();
            playerController = null;
        }

        playerGesture = null;
        showClose = false;
        isBlockMirroring = false;
        hasF7ForQRcode = false;
        hasShowedForQRCode = false;
        // A static flag, so it is reset here or a stale "showing" state would carry over to the
        // next video.
        QRCodeUIController.mShowing = false;
        System.gc();
        // heartBeatTimer is nulled even if cancel() or purge() throws, so a new timer is always
        // created for the next video.
        if (heartBeatTimer != null) {
            Log.e(TAG, "updateVideo(): cancel heart beat task");
            try {
                heartBeatTimer.cancel();
                heartBeatTimer.purge();
                heartBeatTimer = null;
            } catch (Exception e) {
                heartBeatTimer = null;
            }
        }

        // initialize() is posted rather than called, so it runs on a later main-loop turn after
        // the teardown above. Posting also keeps it clear of the removeCallbacksAndMessages above,
        // which has already run.
        mHandler.post(new Runnable() {
            public void run() {

                Bundle updateBundle = getArguments();
                if (updateBundle == null) {
                    updateBundle = new Bundle();
                }
                // The existing arguments Bundle is emptied and refilled, so initialize() reads
                // only the new values with no keys left over from the previous video.
                updateBundle.clear();
                updateBundle.putAll(bundle);
                initialize();
            }
        });
    }


    /**
     * Change Video Channel.
     *
     * @param dubbing audio title
     * @param newUrl  audio language for HLS version above 2, otherwise the new video URL
     */
    @Override
    public void changeVideoChannel(String dubbing, String newUrl) {
        if(isPlayingInstreamAd)
            return;
        if (player != null) {
            // For HLS above version 2, newUrl is an audio language and is switched on the running
            // stream without a restart. Otherwise newUrl is a whole new stream URL and the player
            // is reloaded.
            if (hls_version>2) {
                if(settingUIController!=null)
                    settingUIController.setAudio(dubbing);
                audio_language = newUrl;
                player.setAudioLanguage(newUrl);
            } else {
                // The position is captured only while the player is in a playback state. Otherwise
                // the previous startTime is reused.
                if (player.isInPlaybackState()) {
                    startTime = player.getPosition();
                    Log.e(TAG, "changeVideoChannel() startTime"+startTime );
                }
                this.dubbing = dubbing;
                this.videoUrl = newUrl;

                loadingProgressBar(true);
                // stop current one and start new one certainly.
                if(lifeCycleListener!=null)
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
                // The same player object is released and then fully reconfigured. Every setting
                // below must be applied again because release() is called on it first.
                // setStartTime and setVideoPath go before playVideo, which stays last.
                player.release();
                isPlayingInstreamAd = false;
                YouboraManager.getInstance(currentlyAssociatedActivity).setPlayingInstreamAdStatus(isPlayingInstreamAd);
                // A negative duration is clamped to 0. For example, -1 becomes 0 and 3600 stays
                // 3600.
                player.setDuration(duration>0?duration:0);
                player.toggleVMXEnv(vmx_env);
                player.toggleWVKeyServer(wv_key_server);
                player.toggleWVDeviceIdServer(wv_device_id_server);
                player.toggleDrmType(drmType);
                player.setStartTime(startTime);
                player.setVideoPath(videoUrl);
                player.setMaxBW(mMaxBW);

                if (settingUIController != null) {
                    settingUIController.setAudio(this.dubbing);
                }
                if (subtitles != null) {
                    player.setSubtitle(subtitles);
                }
                player.playVideo();
            }
        }
    }

    /**
     * Change Subtitle URL.
     *
     * @param subtitle subtitle title
     * @param newUrl   subtitle language for HLS version above 2 without TTML, otherwise the subtitle URL
     */
    @Override
    public void changeSubtitle(String  subtitle,String newUrl) {
        if (isPlayingInstreamAd || player ==null)
            return;
        this.subtitle = subtitle;
        // subtitles keeps newUrl in both branches, even when it holds a language rather than a
        // URL. changeQuality checks the same HLS/TTML condition before passing it on as a URL.
        subtitles = newUrl;
        if (settingUIController != null) {
            settingUIController.setSubtitle(subtitle);
        }
        System.err.println("subtitle hls_version"+hls_version+"  is_ttml"+is_ttml+" value:"+subtitle+"  newUrl"+newUrl);
        // TTML subtitles are always switched by URL, even on HLS above version 2. Only non-TTML
        // subtitles on HLS above 2 are selected by language.
        if (hls_version>2&&!is_ttml) {
            subtitle_language=newUrl;
            player.setSubtitleLanguage(newUrl);

        }else {
            player.switchSubtitle(newUrl);
        }
    }

    /**
     * Change Video URL & Quality.
     *
     * @param newQuality quality title
     * @param newUrl     new video URL
     * @param headers    request headers, or null to keep the current ones
     */
    @Override
    public void changeQuality(String newQuality, String newUrl, HashMap<String, String> headers) {
        if (isPlayingInstreamAd)
            return;
        if (player != null) {
            if (player.isInPlaybackState()) {
                startTime = player.getPosition();
                Log.e(TAG, "changeQuality() startTime"+startTime );
            }
            quality = newQuality;
            videoUrl = newUrl;
            loadingProgressBar(true);
            // stop current one and start new one certainly.
            if(lifeCycleListener!=null)
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
            player.release();
            isPlayingInstreamAd = false;
            YouboraManager.getInstance(currentlyAssociatedActivity).setPlayingInstreamAdStatus(isPlayingInstreamAd);
            player.setDuration(duration>0?duration:0);
            // A null headers value keeps the headers from the previous load, so the two-argument
            // overload reuses them.
            if (headers != null) {
                mHeaders = headers;
            }
            player.setHeaders(mHeaders);
            player.toggleVMXEnv(vmx_env);
            player.toggleWVKeyServer(wv_key_server);
            player.toggleWVDeviceIdServer(wv_device_id_server);
            player.toggleDrmType(drmType);
            player.setStartTime(startTime);
            player.setVideoPath(videoUrl);
            player.setMaxBW(mMaxBW);
            // This restores the last chosen audio and subtitle languages on the reloaded stream.
            // Without it, a quality change would fall back to the stream defaults.
            player.setVideoAudioText(audio_language, subtitle_language);
            if (settingUIController != null) {
                settingUIController.setQuality(quality);
            }
            if (subtitles != null) {
                // Here subtitles holds a language name rather than a URL (see changeSubtitle), so
                // no subtitle URL is set. Selection is left to the language passed via
                // setVideoAudioText.
                if (hls_version>2&&!is_ttml){
                    player.setSubtitle(null);
                }else{
                    player.setSubtitle(subtitles);
                }


            }
            player.playVideo();
        }
    }

    /**
     * Change Video URL & Quality.
     *
     * @param newQuality newQuality
     * @param newUrl     newUrl
     */
    @Override
    public void changeQuality(String newQuality, String newUrl) {
        changeQuality(newQuality, newUrl, null);
    }

    /**
     * Change Video Speed.
     *
     * @param speed playback speed
     */
    @Override
    public void changeSpeed(float speed) {
        // The speed is stored even when there is no player yet, so it is not lost before a player
        // exists.
        mSpeed = speed;
        if (player != null) {
            player.setPlaySpeed(speed);
        }
    }

    /**
     * update setting ui controller audio text
     *
     * @param text audio text
     */
    @Override
    public void changeVideoChannelTitle(String text) {
        if (settingUIController != null) {
            settingUIController.setAudio(text);
        }
    }

    /**
     * update setting ui controller subtitle text
     *
     * @param text subtitle text
     */
    @Override
    public void changeSubtitleTitle(String text) {
        if (settingUIController != null) {
            settingUIController.setSubtitle(text);
        }
    }

    /**
     * update setting ui controller quality text
     *
     * @param text quality text
     */
    @Override
    public void changeQualityTitle(String text) {
        if (settingUIController != null) {
            settingUIController.setQuality(text);
        }
    }


}
