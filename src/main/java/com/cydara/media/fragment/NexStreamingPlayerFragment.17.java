package com.cydara.media.fragment;

import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.cydara.android.addownload.helper.AdDownloadManager;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdNature;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.mediaplayer.R;
import com.cydara.timelogmanager.TimeLogManager;

/**
 * Hosts the main video and in-stream ads on AdaptivePlayer instances. Player, seek and error
 * callbacks are routed to IMA while isPlayingInstreamAd is set, and to the main video status and
 * error reporting otherwise.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    private AdaptivePlayer adplayer;
    private AnyWhereSettingUIController anyWhereSettingUIController;
    private ChapterUIController chapterUIController;
    private VideoPlayerFactory.DrmType drmType;
    private InteractiveLiveUIController interactiveLiveUIController;
    private IntroOutroUIController introOutroUIController;
    private AudioManager mAm;
    private NextEpisodeUIController nextEpisodeUIController;
    private AdaptivePlayer player;
    private NexStreamingPlayerUIController playerController;
    private SettingUIController settingUIController;
    private STBPlayerUIController stbPlayerUIController;
    private SubtitleUIController subtitleUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private WatermarkUIController watemarkUIController;
    private ProgressBar loadingProgressBar = null;
    private String videoUrl = null;
    private int startTime = 0;
    private boolean live_isInsertMidroll = false;
    private boolean isLive = false;
    private boolean isTestMaiGam = true;
    private boolean isHdmi = false;
    private boolean isMutilDisplay = false;
    private boolean offline = false;
    private IMAManager imaManager = null;
    private boolean isPlayingInstreamAd = true;
    private boolean isShowUshape = false;
    private boolean isShowTcomm = false;
    private boolean isShowLiveAd = false;
    private boolean canShowLiveAd = true;
    private boolean isShowLiveAdResume = false;
    private AdNature mAdType = AdNature.InStreamAd;
    private boolean hasShowedForQRCode = false;
    private boolean hasF7ForQRcode = false;
    private boolean isShowBanner = false;
    private boolean isEpgMode = false;
    private boolean isPreRoll = true;
    private boolean isPressPause = false;
    private boolean isError = false;

    private boolean needRemoveAdUIContainerWorkaround = false;

    @Override
    public void onError(AdaptivePlayer player, int what, int pendingAdPrepareErrorAdPosition, int extra) {
        Log.d(TAG, "onError" + extra + " isPlayingInstreamAd:" + isPlayingInstreamAd);
        isPressPause = false;
        isError = true;
        // Errors go to the IMA ad callback only while an in-stream ad is playing and IMA has a
        // callback. Every other error is reported as a main video error.
        if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null) && (isPlayingInstreamAd)) {
            if (player != null) {
                if (player instanceof ExoAdaptivePlayer) {
                    // On the Exo player, an error for an ad position other than the current one is
                    // stored as pending rather than reported. It only reaches IMA at once when the
                    // positions match.
                    if (imaManager.currentAdPosition != pendingAdPrepareErrorAdPosition) {
                        imaManager.pendingAdPrepareErrorAdPosition = pendingAdPrepareErrorAdPosition;
                    } else {
                        imaManager.getAdPlayerCallback().onError();
                    }
                } else {
                    imaManager.getAdPlayerCallback().onError();
                }
            } else {
                imaManager.getAdPlayerCallback().onError();
            }
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
            }
        } else {
            if (player != null) {
                Log.d(TAG, "getPosition:" + player.getPosition());
            }
            loadingProgressBar(false);
            if (trackingController != null) {
                trackingController.doTvbPlayerVideoTracking("video end");
            }
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                if (player != null) {
                    // The playback position is included only when a player was passed in.
                    lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(extra), videoUrl, player.getPosition());
                } else {
                    lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(extra), videoUrl);
                }
            }
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
        }
    }

    @Override
    public void onCodedError(AdaptivePlayer player, int what, int extra) {
        // This reports what as the code, whereas onError and onDRMError report extra. No status
        // change is sent here.
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(what), videoUrl);
        }
    }

    @Override
    public void onDRMError(AdaptivePlayer player, int what, int extra) {
        if (trackingController != null) {
            trackingController.doTvbPlayerVideoTracking("video end");
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
            lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(extra), videoUrl);
        }
    }

    @Override
    public void onUpdateHdmiState(boolean isConnected) {
        isHdmi = isConnected;
    }

    @Override
    public void onUpdateDisplayState(boolean isConnected) {
        isMutilDisplay = isConnected;
    }

    @Override
    public void onSeekStart(AdaptivePlayer player) {
        Log.e(TAG, "onSeekStart()");
        // A seek during an ad pauses the ad through IMA. onSeekComplete resumes it.
        if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null) && (isPlayingInstreamAd)) {
            imaManager.getAdPlayerCallback().onPause();
        } else {
            // For VOD, content progress is locked for the seek and unlocked in onSeekComplete.
            // Content complete is only ensured when the Exo player is not playing an ad.
            if ((imaManager != null) && (!isLive)) {
                imaManager.contentProgressLock();
                if (!isPlayingInstreamAd) {
                    if (player != null) {
                        if (player instanceof ExoAdaptivePlayer) {
                            if (!((ExoAdaptivePlayer) player).isAdPlaying()) {
                                imaManager.ensureSentContentCompleteIfAtEndOfStream();
                            }
                        }
                    }
                }
            } else {
                // A live time-shift seek pauses for buffering. onSeekComplete resumes it with
                // play4Buffered.
                if ((!isPlayingInstreamAd) && (isLive)) {
                    if (timeShiftPlayerUIController != null) {
                        timeShiftPlayerUIController.pause4Buffering();
                    }
                }
            }
        }
        loadingProgressBar(true);
    }

    @Override
    public void onSeekComplete(AdaptivePlayer player, boolean isBuffered) {
        Log.e(TAG, "onSeekComplete");
        loadingProgressBar(false);
        // A paused playback reports MAIN_VIDEO_PLAY only once the seek has buffered. The flag is
        // then cleared, so this happens once per pause.
        if (isPressPause && isBuffered) {
            if (lifeCycleListener != null && !isPlayingInstreamAd)
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
            TimeLogManager.getInstance().resume();
            isPressPause = false;
        }
        if (player != null) {
            canShowLiveAd = true;
            // The live ad lock stays held while a live midroll is inserted.
            if (!live_isInsertMidroll) {
                LiveAdSingleton.getInstance().unlock();
            }
            if ((imaManager != null) && (!isLive)) {
                imaManager.contentProgressUnLock();
            }
        }

        if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null) && (isPlayingInstreamAd)) {
            imaManager.getAdPlayerCallback().onResume();
        } else if ((!isPlayingInstreamAd) && (isLive)) {
            if (timeShiftPlayerUIController != null) {
                timeShiftPlayerUIController.play4Buffered();
            }
        }
        YouboraManager.getInstance(currentlyAssociatedActivity).ignoreBufferEvent(false);
    }

    @Override
    public void onSeekError(AdaptivePlayer player) {
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
            // A seek error is reported as code 10007. The time-shift view then jumps back to real
            // time.
            lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10007), videoUrl);
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.seekToRealTime();
        }
    }

    public void hideAllController() {
        Log.d(TAG, "hideAllController");
        if (subtitleUIController != null) {
            // STB hides the caption. Other devices clear the caption string.
            if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                subtitleUIController.clearCaptionString();
            } else {
                subtitleUIController.hideCaptionString();
            }
        }
        if (playerController != null) {
            playerController.disableUI();
        }
        if (stbPlayerUIController != null) {
            stbPlayerUIController.disableUI();
        }
        if (settingUIController != null) {
            settingUIController.hide();
        }
        if (anyWhereSettingUIController != null) {
            anyWhereSettingUIController.hide();
        }

        if (interactiveLiveUIController != null) {
            interactiveLiveUIController.hide();
        }

        if (chapterUIController != null) {
            chapterUIController.hide();
        }

        if (nextEpisodeUIController != null) {
            nextEpisodeUIController.hide();
        }
        if (introOutroUIController != null) {
            introOutroUIController.hide();
        }
        if (watemarkUIController != null) {
            watemarkUIController.hide();
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.hide();
        }
    }

    @Override
    public void loadAd(final String advertiseUrl, final AdPodInfo adPodInfo, final TVBMobileVideoAdAgent.Type type) {
        Log.d(TAG, "loadAd isPreRoll:" + isPreRoll + " isEpgMode:" + isEpgMode);
        // On STB in EPG mode without a live ad, the ad is ended at once. isPreRoll is cleared, so
        // later ads take the mid/post-roll path.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && isEpgMode && !isShowLiveAd) {
            if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null)) {
                imaManager.getAdPlayerCallback().onEnded();
            }
            isPreRoll = false;
            return;
        } else if (isShowTcomm) {
            return;
        }
        // No player yet means the QR flags are reset for a fresh session.
        if (player == null) {
            hasF7ForQRcode = false;
            hasShowedForQRCode = false;
        }
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB &&
                getView() != null &&
                getView().findViewById(R.id.skip_ad_layout) != null &&
                player == null) {
            isShowBanner = false;
            getView().findViewById(R.id.skip_ad_layout).setVisibility(View.GONE);
            if (getAdQrContainer() != null && getAdQrContainer().findViewById(R.id.banner_skip_ad_layout) != null) {
                getAdQrContainer().findViewById(R.id.banner_skip_ad_layout).setVisibility(View.GONE);
            }
        }
        // Offline and STB playback fetch the ad through AdDownloadManager. Other devices stream
        // advertiseUrl directly.
        if (offline || VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            AdDownloadManager.GetAdCallback callback = new AdDownloadManager.GetAdCallback() {
                @Override
                public void onAdDownloadComplete(String localAdPath) {
                    Log.d(TAG, "onAdDownloadComplete" + localAdPath);
                    // An empty local path falls back to the remote URL.
                    if (!TextUtils.isEmpty(localAdPath)) {
                        gotoPlayAd(localAdPath, adPodInfo, type);
                    } else {
                        gotoPlayAd(advertiseUrl, adPodInfo, type);
                    }
                }

                @Override
                public void onAdDownloadError(AdDownloadManager.AdError error) {
                    if (imaManager != null && isPlayingInstreamAd) {
                        // A null error keeps the bare 12303. An AdError outside the four listed
                        // keeps index 0, the same as AD_FILE_DELETED. For example, NETWORK_ERROR
                        // gives 123031 and NO_AD_AVAILABLE gives 123032.
                        int errorCode = 12303;
                        if (error != null) {
                            int errorIndex = 0;
                            if (error == AdDownloadManager.AdError.AD_FILE_DELETED) {
                                errorIndex = 0;
                            } else if (error == AdDownloadManager.AdError.NETWORK_ERROR) {
                                errorIndex = 1;
                            } else if (error == AdDownloadManager.AdError.NO_AD_AVAILABLE) {
                                errorIndex = 2;
                            } else if (error == AdDownloadManager.AdError.GENERAL_ERROR) {
                                errorIndex = 3;
                            }
                            // the error kind is appended as the last digit of the code
                            errorCode = Integer.parseInt(errorCode + "" + errorIndex);
                        }
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                            lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(errorCode), videoUrl);
                        }
                    }
                    // The ad is still attempted from advertiseUrl after a download error, whether
                    // or not the error was reported.
                    gotoPlayAd(advertiseUrl, adPodInfo, type);
                }
            };
            AdDownloadManager.getInstance().getAd(currentlyAssociatedActivity.getApplicationContext(), advertiseUrl, callback);
        } else {
            gotoPlayAd(advertiseUrl, adPodInfo, type);
        }

    }

    private void gotoPlayAd(String assetPath, AdPodInfo adPodInfo, TVBMobileVideoAdAgent.Type type) {
        Log.e(TAG, "loadAd()");
        // Failures while building the reach report are only printed, so ad playback still goes
        // ahead.
        try {
            String fileName = URLUtil.guessFileName(assetPath, null, null);
            TVBAdManager.getInstance(currentlyAssociatedActivity).setAssetPath(fileName);
            // Anything starting with "http", including "https", counts as streaming. An empty path
            // or a file path counts as local.
            String playFrom = (TextUtils.isEmpty(assetPath) || !assetPath.startsWith("http")) ? "local" : "streaming";
            AdReachReport adRechReportInfo = new AdReachReport();
            adRechReportInfo.setUrl(assetPath);
            adRechReportInfo.setFilename(fileName);
            adRechReportInfo.setPreRoll(isPreRoll);
            adRechReportInfo.setPlayFrom(playFrom);

            // Reports are keyed by the guessed file name, so a later ad with the same name
            // replaces the earlier entry.
            TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos().put(fileName, adRechReportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content-to-ad switch runs only for the first ad of a pre-roll pod.
        if (isPreRoll && adPodInfo != null && adPodInfo.getAdPosition() == 1) {
            startedPlayAd();
        }

        // With no player, nothing is played. The download and the report above still happen.
        if (player != null) {
            if (isPreRoll || isTestMaiGam || (isLive && (drmType == VideoPlayerFactory.DrmType.WIDEVINE || drmType == VideoPlayerFactory.DrmType.AKB) && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB)) {
                if (player != null) {
                    // The else branch is reached only when isLive or isTestMaiGam holds, the DRM
                    // is WIDEVINE or AKB, and the device is STB. There the Exo player preloads the
                    // ad instead of swapping the main video path.
                    if ((!isLive && !isTestMaiGam) || (drmType != VideoPlayerFactory.DrmType.WIDEVINE && drmType != VideoPlayerFactory.DrmType.AKB) || VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        // The main player is reused for the ad. Duration and start are reset to 0,
                        // DRM is set to PLAIN, and subtitles and store path are cleared, so the ad
                        // plays from its start.
                        player.setDuration(0);
                        player.setStartTime(0);
                        player.toggleDrmType(VideoPlayerFactory.DrmType.PLAIN);
                        player.setVideoPath(assetPath);
                        player.setSubtitle(null);
                        player.setOffline(offline);
                        player.setStorePath(null);
                        player.playVideo();
                    } else {
                        player.setLive(isLive);
                        player.setStartTime(0);
                        ((ExoAdaptivePlayer) player).preloadAd(assetPath, adPodInfo, type);
                    }
                }
            } else {//mid roll and post roll
                // Mid-roll and post-roll ads play on adplayer and leave the main player untouched.
                // Nothing plays if adplayer is null.
                if (adplayer != null) {
                    adplayer.setDuration(0);
                    adplayer.setStartTime(0);
                    adplayer.toggleDrmType(VideoPlayerFactory.DrmType.PLAIN);
                    adplayer.setVideoPath(assetPath);
                    adplayer.setSubtitle(null);
                    adplayer.setOffline(offline);
                    adplayer.setStorePath(null);
                    adplayer.playVideo();
                }
            }
        }
    }

    private void startedPlayAd() {
        Log.d(TAG, "startedPlayAd");
        if (isShowUshape) {
            hideUshape();
        }
        hideKeyUp();
        if ((player != null) && (player instanceof ExoAdaptivePlayer)) {
            ((ExoAdaptivePlayer) player).setSpeedForAds();
        }
        // Pending what-0 messages on both handlers are dropped so they cannot fire during the ad.
        needRemoveAdUIContainerWorkaround = false;
        if (imaVastHandler != null) {
            imaVastHandler.removeMessages(0);
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }
        if ((getPlayer() != null) && (getPlayer().isInPlaybackState())) {
            if ((stbPlayerUIController != null) && (!isLive)) {
                stbPlayerUIController.removeSeekMessage();
            }
        }
        if (isLive && isShowLiveAd && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            isShowLiveAdResume = true;
        }
        if (watemarkUIController != null) {
            watemarkUIController.pauseWaterMark();
        }
        hideAllController();
        if ((timeShiftPlayerUIController != null)) {
            timeShiftPlayerUIController.setTimeShiftIconVisibility(false);
            timeShiftPlayerUIController.removeSeekTo();
        }

        // The spinner is hidden for VOD on the Exo player and shown in every other case.
        if ((player != null) && (player instanceof ExoAdaptivePlayer) && !isLive) {
            loadingProgressBar(false);
        } else {
            loadingProgressBar(true);
        }
        // The resume position is taken only on the switch from content to ad. Later ads in the
        // same pod leave startTime unchanged.
        if ((player != null) && !isPlayingInstreamAd) {
            startTime = player.getPosition();
            Log.e(TAG, "loadAd() startTime" + startTime);
        }

        // This is set before the audio checks, so the ad state holds even when they return early.
        isPlayingInstreamAd = true;

        // Without an AudioManager, no start status is sent and Youbora and TimeLogManager are not
        // paused.
        if (mAm == null) {
            Log.e(TAG, "the AudioManager is null, so return");
            return;
        }
        // A failure to get audio focus is reported as in-stream ad error 10005.
        if (!requestFocus()) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(10005), videoUrl);
            }
            return;
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STREAM_AD_START, isPreRoll, mAdType);
        }

        YouboraManager youboraManager = YouboraManager.getInstance(currentlyAssociatedActivity);
        youboraManager.pauseHandler();
        youboraManager.ignoringAdHandler();
        youboraManager.setPlayingInstreamAdStatus(isPlayingInstreamAd);
        TimeLogManager.getInstance().pause();
    }
}
