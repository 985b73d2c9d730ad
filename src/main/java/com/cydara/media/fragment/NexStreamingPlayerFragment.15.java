package com.cydara.media.fragment;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.cydara.android.addownload.helper.AdDownloadManager;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.media.info.AdvisorySlate;
import com.cydara.media.manager.NetworkConnectivityManager;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.manager.TVBKeyUpManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.mediaplayer.R;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Player fragment that plays the main video and its ads, and reacts to view, player, ad, touch,
 * HDMI and display events.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl,
                View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner,
                DisplayListener.UpdateDisplayStateListener {

    /**
     * Static, so every instance posts to the same queue, on the Looper of the thread that first
     * loads this class.
     */
    public static final Handler mHandler = new Handler();
    private FrameLayout adUiContainer;
    private AdaptivePlayer adplayer;
    private AdaptivePlayer player;
    private AudioManager mAm;
    private QRCodeUIController mQrCodeUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private PreviewTimeUIController previewTimeUIController;
    private FrameLayout mVideoRendererView;
    private ProgressBar loadingProgressBar = null;
    private String videoUrl = null;
    private String adTag = null;
    private String adTagMAI = null;
    private String[] adsFree = null;
    private String videoPath = null;
    private int startTime = 0;
    private int duration = 0;
    private String store_path = null;
    private int mMaxBW = 0;
    private String subtitles = null;
    private String vmx_env = null;
    private String wv_key_server = null;
    private String wv_device_id_server = null;
    private VideoPlayerFactory.DrmType drmType;
    private String audio_language = null;
    private String subtitle_language = null;
    private boolean mEnableThumbnail = false;
    private boolean isStreamRoot = false;
    private boolean isLive = false;
    private boolean isHdmi = false;
    private boolean isMutilDisplay = false;
    private int hls_version;
    private boolean is_ttml = false;
    private boolean isBlockMirroring = false;
    private boolean offline = false;
    private ArrayList<AdvisorySlate> advisorySlates = null;
    private HashMap<AdNature, AdBundle> adBundleMap = null;
    private IMAManager imaManager = null;
    /**
     * Starts true and is cleared only in playMainVideo after its early-return checks pass, so
     * onSurfaceCreated treats the fragment as in an ad until the main video starts.
     */
    private boolean isPlayingInstreamAd = true;
    private AdNature mAdType = AdNature.InStreamAd;
    private boolean isEpgMode = false;

    private HashMap<String, String> mHeaders;
    private HashMap<String, String> mWideVineKeyHeaders;

    /**
     * Guards the one-time ad and player setup in onSurfaceCreated.
     */
    private boolean isFirst = false;

    private boolean isPreRoll = true;

    private boolean isResume = false;

    private String memberToken = null;

    /**
     * When set, onSurfaceCreated will not auto-resume a player that is already in playback state.
     */
    private boolean isPause = false;

    private boolean isPressPause = false;

    private boolean isError = false;

    /**
     * Once set, playMainVideo returns before touching the player or audio focus.
     */
    private boolean isEnd = false;

    private String storeFrontType = null;

    /**
     * Starts the main video, or resumes it without reloading when isResume is true. With advisory
     * slates pending on a fresh start it only posts checkAdVisory and returns, so no flag or
     * player state changes.
     */
    private void playMainVideo(final boolean isResume) {

        Log.d(TAG, "playMainVideo isResume:" + isResume);

        if (!isResume) {
            if (advisorySlates != null && advisorySlates.size() > 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkAdVisory();
                    }
                });
                return;
            }
        }

        isPressPause = false;

        isError = false;

        if (isEnd) {
            return;
        }

        if(VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getView().findViewById(R.id.skip_ad_layout) != null){
            getView().findViewById(R.id.skip_ad_layout).setVisibility(View.GONE);
        }

        if(VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getAdQrContainer() != null && getAdQrContainer().findViewById(R.id.banner_skip_ad_layout) != null && !isChannelInfoForCurrentControlFragment()){
            getAdQrContainer().findViewById(R.id.banner_skip_ad_layout).setVisibility(View.GONE);
        }

        if (adplayer != null) {
            adplayer.release();
        }

        if (mVideoRendererView != null) {
            mVideoRendererView.setVisibility(View.VISIBLE);
        }

        if (lifeCycleListener != null && !isResume){
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_START);
        }

        if(this.timeShiftPlayerUIController != null)
            this.timeShiftPlayerUIController.setTimeShiftIconVisibility(true);

        if (player != null && player instanceof  ExoAdaptivePlayer && !isLive) {
            loadingProgressBar(false);
        } else {
            loadingProgressBar(true);
        }

        if (adUiContainer != null) {
            adUiContainer.removeAllViews();
        }

        // The ad player is already released, the ad container cleared and MAIN_VIDEO_START
        // reported before this return.
        if (mAm == null) {
            Log.e(TAG, "the AudioManager is null, so return");
            return;
        }

        // Audio focus is required. A refusal is reported as error 10005 and nothing is played.
        if (!requestFocus()) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10005), videoUrl);
            }
            return;
        }

        // Mirroring to an external display is blocked outside set-top boxes
        if ((isHdmi || isMutilDisplay) &&
                isBlockMirroring &&
                VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
            loadingProgressBar(false);

            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10006), videoUrl);
            }

            return;
        }

        // Cleared only after the audio and mirroring guards pass, so a failed start leaves the ad
        // state unchanged.
        isPlayingInstreamAd = false;

        YouboraManager.getInstance(currentlyAssociatedActivity).setPlayingInstreamAdStatus(isPlayingInstreamAd);

        // The parameter shadows the field. This copies it so later callbacks see whether this was
        // a resume.
        this.isResume = isResume;

        if (previewTimeUIController != null) {
            previewTimeUIController.show();
        }

        // Resume skips reconfiguration and calls onPrepared directly on the existing player.
        if (player != null) {
            if (isResume) {
                loadingProgressBar(false);
                onPrepared(player);
            } else {
                // A negative duration is clamped to 0.
                player.setDuration(duration > 0 ? duration : 0);
                player.toggleVMXEnv(vmx_env);
                player.toggleWVKeyServer(wv_key_server);
                player.toggleWVDeviceIdServer(wv_device_id_server);
                player.toggleDrmType(drmType);
                player.setOffline(offline);
                player.setLive(isLive);
                player.setStreamRoot(isStreamRoot);
                player.setEnableThumbnail(mEnableThumbnail);
                player.setStorePath(store_path);
                player.setStartTime(startTime);
                // videoUrl is copied from videoPath on the first surface creation.
                player.setVideoPath(videoUrl);
                player.setHeaders(mHeaders);
                player.setWideVineKeyHeaders(mWideVineKeyHeaders);
                player.setVideoAudioText(audio_language, subtitle_language);
                player.setMaxBW(mMaxBW);
                player.setUserToken(memberToken);
                player.setStoreFrontType(storeFrontType);

                // When subtitles is null, setSubtitle is not called and the player keeps its
                // previous value. With hls_version 3 and no TTML, null is passed. With hls_version
                // 2, or with TTML, the subtitles value is passed.
                if(subtitles != null){
                    if(hls_version > 2 && !is_ttml){
                        player.setSubtitle(null);
                    }else{
                        player.setSubtitle(subtitles);
                    }
                }

                // Mode 1 on a set-top box asks AdDownloadManager for a file for this URL first. A
                // non-empty path replaces the video path, while an empty path or an error plays
                // the source already set. The callbacks re-check player because it may be cleared
                // before they run.
                if (mPlayMode == 1 && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                    AdDownloadManager.GetAdCallback adCallback = new AdDownloadManager.GetAdCallback() {

                        @Override
                        public void onAdDownloadComplete(String path) {
                            Log.d(TAG,"onAdDownloadComplete" + path);
                            if(!TextUtils.isEmpty(path)){
                                if (player != null) {
                                    player.setVideoPath(path);
                                    player.playVideo();
                                }
                            } else if (player != null) {
                                player.playVideo();
                            }
                        }

                        @Override
                        public void onAdDownloadError(AdDownloadManager.AdError error) {
                            if (player != null) {
                                player.playVideo();
                            }
                        }
                    };
                    AdDownloadManager.getInstance().getAd(currentlyAssociatedActivity.getApplicationContext(), videoUrl, adCallback);
                }else {
                    player.playVideo();
                }
            }

            TimeLogManager.getInstance().resume();
        }
    }

    /**
     * Three cases: a player already in playback resumes, the first surface runs the one-time ad
     * setup, and later surfaces restart playVideo. Nothing happens when player is null or an
     * in-stream ad is playing after the pre-roll phase.
     */
    @Override
    public void onSurfaceCreated() {

        Log.e(TAG, "onSurfaceCreated()");

        if (player != null && (isPreRoll || !isPlayingInstreamAd)) {
            if (player.isInPlaybackState()) {
                Log.d(TAG, "onSurfaceCreated resume");
                isPressPause = false;
                // A finished video is not restarted by a new surface.
                if (player.getState() == AdaptivePlayer.VideoState.PLAYBACK_COMPLETED){
                    return;
                }

                if(isPause)
                    return;

                player.resume();
                if (timeShiftPlayerUIController != null && !isPlayingInstreamAd) {
                    timeShiftPlayerUIController.play(false);
                }

                if (lifeCycleListener != null && !isPlayingInstreamAd) {
                    // Live reports the time-shift offset (0 without a controller). VOD reports the
                    // player position.
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY, isLive ? timeShiftPlayerUIController != null ? timeShiftPlayerUIController.getOffset() : 0L : player.getPosition());
                }

                // Reaching here with an ad playing implies isPreRoll is still true.
                if (isPlayingInstreamAd && imaManager != null && imaManager.getAdPlayerCallback() != null) {
                    imaManager.getAdPlayerCallback().onResume();
                }
            } else if(!isFirst){
                // Set before any early return, so this setup never runs twice, even when the
                // offline path returns.
                isFirst = true;
                System.err.println("onSurfaceCreated isFirst");
                videoUrl = videoPath;
                NetworkConnectivityManager.State state = NetworkConnectivityManager.getInstance().getState();
                // UNKNOWN is treated the same as no connection.
                boolean withoutNetwork = state == NetworkConnectivityManager.State.NOT_CONNECTED || state == NetworkConnectivityManager.State.UNKNOWN;
                if (mQrCodeUIController != null && mQrCodeUIController.showed() && (mQrCodeUIController.getState() == QRCodeUIController.State.QRCODE || mQrCodeUIController.getState() == QRCodeUIController.State.SMS)) {
                    if(lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_LANDING);
                    }
                }

                if (imaManager != null) {
                    imaManager.setOffline(offline);
                    imaManager.setWithOutNetwork(withoutNetwork);
                }

                // Offline without a network plays a random downloaded ad. This returns before the
                // online ad setup, TVBAdManager and key-up loading, so none of those run in this
                // case.
                if (offline && withoutNetwork) {
                    AdDownloadManager.GetAdCallback adCallback = new AdDownloadManager.GetAdCallback() {

                        @Override
                        public void onAdDownloadComplete(String path) {
                            if (player != null && !TextUtils.isEmpty(path)) {
                                gotoPlayAd(path, null, null);
                            }else{
                                onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL);
                            }
                        }

                        @Override
                        public void onAdDownloadError(AdDownloadManager.AdError error) {
                            onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL);
                        }
                    };

                    AdDownloadManager.getInstance().getRandomAd(currentlyAssociatedActivity.getApplicationContext(), adCallback);
                    return;
                }

                if (imaManager != null) {
                    if (imaVastHandler != null) {
                        imaVastHandler.removeMessages(0);
                        // Replaces any pending message 0 with a single 15000 ms timeout. The
                        // non-live DRM branch below removes it again.
                        imaVastHandler.sendEmptyMessageDelayed(0, 15000);
                    }
                    mAdType = AdNature.InStreamAd;

                    // This branch casts player to ExoAdaptivePlayer, so any other player type
                    // throws here.
                    if ((VideoPlayerFactory.getDrmType() == VideoPlayerFactory.DrmType.WIDEVINE || VideoPlayerFactory.getDrmType() == VideoPlayerFactory.DrmType.AKB) && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB){
                        if (isLive) {
                            ((ExoAdaptivePlayer) player).initializePlayer();

                            if (!TextUtils.isEmpty(adTag)) {
                                // Posted so the agents initialise after initializePlayer and after
                                // this method returns. The MAI agent is posted second on the same
                                // queue, so it runs after the main agent.
                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // EPG mode passes an empty tag instead of adTag.
                                        imaManager.initAdAgent(isEpgMode ? "" : adTag, null, true, false, null);
                                    }
                                });

                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(!TextUtils.isEmpty(adTagMAI))
                                            imaManager.initAdAgentMAI(isEpgMode ? "" : adTagMAI, null, true, false, null);
                                    }
                                });

                                // Requires a non-null InStreamAd bundle. EPG mode never reports
                                // the request.
                                if (!isEpgMode && lifeCycleListener != null && adBundleMap != null && adBundleMap.containsKey(AdNature.InStreamAd) && adBundleMap.get(AdNature.InStreamAd) != null) {
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST, adBundleMap.get(AdNature.InStreamAd));
                                }
                            } else {
                                // Without adTag, the MAI tag is ignored and the pre-roll failure
                                // path runs.
                                onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL);
                            }

                        } else {
                            if (imaVastHandler != null) {
                                imaVastHandler.removeMessages(0);
                            }

                            ((ExoAdaptivePlayer) player).initializePlayer();

                            // A "pr" entry in adsFree skips the pre-roll. The full list is also
                            // passed to the agent.
                            boolean ignorePreRoll = adsFree != null && Arrays.asList(adsFree).contains("pr");

                            if (!TextUtils.isEmpty(adTag)) {
                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        imaManager.initAdAgent(adTag, null, true, ignorePreRoll, adsFree);

                                    }
                                });

                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(!TextUtils.isEmpty(adTagMAI))
                                            imaManager.initAdAgentMAI(adTagMAI, null, true, ignorePreRoll, adsFree);
                                    }
                                });

                            } else {
                                onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL);
                            }
                        }
                    } else {
                        // Other devices or DRM types use the one-argument init synchronously, with
                        // no MAI agent.
                        imaManager.initAdAgent(isEpgMode ? "" : adTag);

                        if (!isEpgMode && lifeCycleListener != null && adBundleMap != null && adBundleMap.containsKey(AdNature.InStreamAd) && adBundleMap.get(AdNature.InStreamAd) != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST, adBundleMap.get(AdNature.InStreamAd));
                        }
                    }
                }

                // Runs even when imaManager is null.
                TVBAdManager.getInstance(currentlyAssociatedActivity).setLive(isLive);
                TVBAdManager.getInstance(currentlyAssociatedActivity).setAdUIStatusCallback(mAdUIStatusCallback);

                // Checks only for the key, so a null KeyUp bundle still loads key-up.
                if (adBundleMap != null && adBundleMap.containsKey(AdNature.KeyUp)) {
                    TVBKeyUpManager.getInstance(currentlyAssociatedActivity).setVideoRendererView(mVideoRendererView);
                    loadKeyUp();
                }
            }else{
                // The surface was recreated after setup but before playback began, so playback is
                // started again.
                Log.d(TAG, "onSurfaceCreated playvideo");
                loadingProgressBar(true);
                if(lifeCycleListener != null && !isPlayingInstreamAd){
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                }

                isPressPause = false;

                if(!player.isInPlaybackState()){
                    player.playVideo();
                }
            }
        }else{
            System.err.println("onSurfaceCreated null");
        }
    }

}
