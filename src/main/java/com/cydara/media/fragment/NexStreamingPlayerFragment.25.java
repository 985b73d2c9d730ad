package com.cydara.media.fragment;

import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.cydara.media.api.MediaAPI;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.enums.VideoPlayerTrackingType;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This fragment hosts the content player and the ad player, the IMA ad session, the overlay UI
 * controllers, the periodic heartbeat and audio focus handling.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements
        ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    private AdaptivePlayer player;
    private AdaptivePlayer adplayer;
    private FrameLayout mVideoRendererView;
    private FrameLayout danmuContainer;
    private ProgressBar loadingProgressBar = null;
    private FrameLayout playerContainer;

    private NexStreamingPlayerUIController playerController;
    private STBPlayerUIController stbPlayerUIController;
    private SettingUIController settingUIController;
    private AnyWhereSettingUIController anyWhereSettingUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private ChapterUIController chapterUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private IntroOutroUIController introOutroUIController;
    private LikeSumShareUIController likeSumShareUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private WatermarkUIController watemarkUIController;
    private PlayerGesture playerGesture;
    private String videoUrl = null;
    private SubtitleUIController subtitleUIController;
    private IMAManager imaManager = null;
    /**
     * An empty value means there is no ad URL, and the reach report is then skipped.
     */
    private String pendingAdaUrl = "";
    private boolean hasShowedForQRCode = false;
    private String memberToken = null;
    private String uuid = null;
    private Timer heartBeatTimer = null;
    private PreviewTimeUIController previewTimeUIController;

    private AudioManager mAm;
    private boolean mEnableAudioFocus = true;
    private QRCodeUIController mQrCodeUIController;
    private VideoPlayerFactory.DrmType drmType;

    /**
     * Showing is skipped when there is no controller or the watermark is already visible. Any
     * pending message 0 is removed before a new one is queued, so only one 15000 ms (15 s)
     * countdown is pending and each show restarts it.
     */
    private void showWatermark() {
        if (watemarkUIController == null) {
            return;
        }
        if (watemarkUIController != null && watemarkUIController.isShow()) {
            return;
        }
        if (watemarkUIController != null) {
            watemarkUIController.show();
        }
        if (watermarkDisplayHandler != null) {
            watermarkDisplayHandler.removeMessages(0);
            watermarkDisplayHandler.sendEmptyMessageDelayed(0, 15 * 1000);
        }
    }

    /**
     * Each run sends one heartbeat with memberToken, uuid and 5 * 60 * 1000 = 300000 ms (five
     * minutes). A status of UNKNOWN or any other status leaves playback untouched.
     */
    private TimerTask getHeartBeatTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "VideoHeartBeatHelper.run(): Send heart beat");
                MediaAPI.requestVideoHeartBeat(new MediaAPI.VideoHeartBeatListener() {
                    @Override
                    public void onReceiveHeartBeat(MediaAPI.HeartBeatStatus status) {
                        Log.e(TAG, "VideoHeartBeatHelper.onReceiveHeartBeat(): status = " + status.name());

                        boolean showDialog = false;
                        if (status == MediaAPI.HeartBeatStatus.KICK_OUT) {
                            showDialog = true;
                            if (lifeCycleListener != null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.HEART_BEAT_KICK_OUT);
                            }
                        } else if (status == MediaAPI.HeartBeatStatus.USAGE_EXCEED_LIMIT) {
                            showDialog = true;
                            if (lifeCycleListener != null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.HEART_BEAT_USAGE_EXCEED_LIMIT);
                            }
                        } else if (status == MediaAPI.HeartBeatStatus.UNKNOWN) {
                            showDialog = false;
                        } else {
                            showDialog = false;
                        }
                        // Only KICK_OUT and USAGE_EXCEED_LIMIT stop playback here. The listener
                        // has already been told, so from this point the players, the IMA session
                        // and every overlay are torn down, and the heartbeat timer is cancelled.
                        if (showDialog) {
                            if (player != null) {
                                player.release();
                                player = null;
                            }

                            if (adplayer != null) {
                                adplayer.release();
                                adplayer = null;
                            }

                            if (imaManager != null) {
                                imaManager.destory();
                                imaManager = null;
                            }
                            if (mVideoRendererView != null) {
                                mVideoRendererView.setVisibility(View.GONE);
                            }
                            if (watemarkUIController != null) {
                                watemarkUIController.destoryWaterMark();
                            }
                            if (subtitleUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(subtitleUIController.getContainerView());
                            }
                            if (playerController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(playerController.getContainerView());
                            }
                            if (stbPlayerUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(stbPlayerUIController.getContainerView());
                            }
                            if (settingUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(settingUIController.getContainerView());
                            }
                            if (anyWhereSettingUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(anyWhereSettingUIController.getContainerView());
                            }

                            if (interactiveLiveUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(interactiveLiveUIController.getContainerView());
                            }

                            if (chapterUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(chapterUIController.getContainerView());
                            }

                            if (nextEpisodeUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(nextEpisodeUIController.getContainerView());
                            }

                            if (introOutroUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(introOutroUIController.getContainerView());
                            }

                            // This overlay lives in danmuContainer, not playerContainer, so it
                            // must be removed from there.
                            if (likeSumShareUIController != null) {
                                if (danmuContainer != null)
                                    danmuContainer.removeView(likeSumShareUIController.getContainerView());
                            }

                            if (timeShiftPlayerUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(timeShiftPlayerUIController.getContainerView());
                            }

                            if (watemarkUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(watemarkUIController.getContainerView());
                            }

                            if (playerGesture != null) {
                                playerContainer.removeView(playerGesture);
                            }
                            if (mQrCodeUIController != null && playerContainer != null) {
                                playerContainer.removeView(mQrCodeUIController.getContainerView());
                            }
                            // The QR view may sit under a parent other than playerContainer, so it
                            // is also removed from whatever parent it actually has. Removing a
                            // view that is not a child does nothing.
                            if (mQrCodeUIController != null && mQrCodeUIController.getContainerView() != null) {
                                try {
                                    ViewParent parent = mQrCodeUIController.getContainerView().getParent();
                                    if (parent != null && parent instanceof ViewGroup) {
                                        ViewGroup parentView = (ViewGroup) parent;
                                        parentView.removeView(mQrCodeUIController.getContainerView());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // The preview timer is destroyed first, then its view is detached from
                            // whatever parent holds it, and the field is cleared.
                            if (previewTimeUIController != null) {
                                previewTimeUIController.destory();
                                if (previewTimeUIController != null && previewTimeUIController.getContainerView() != null) {
                                    try {
                                        ViewParent parent = previewTimeUIController.getContainerView().getParent();
                                        if (parent != null && parent instanceof ViewGroup) {
                                            ViewGroup parentView = (ViewGroup) parent;
                                            parentView.removeView(previewTimeUIController.getContainerView());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                previewTimeUIController = null;
                            }

                            // Only these controllers are cleared. Later null checks therefore skip
                            // them, while the other controllers keep their references even though
                            // their views are detached.
                            watemarkUIController = null;
                            nextEpisodeUIController = null;
                            introOutroUIController = null;
                            likeSumShareUIController = null;
                            timeShiftPlayerUIController = null;
                            playerGesture = null;

                            // Cancel heart beat task if necessary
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
                        }
                    }
                }, memberToken, uuid, 5 * 60 * 1000L);
            }
        };
    }


    /**
     * Returns true without asking for focus when the DRM type is WIDEVINE or AKB, or when audio
     * focus is disabled. Otherwise it requests permanent focus on the music stream and returns
     * true only if the request is granted.
     */
    private boolean requestFocus() {

        boolean focus = true;

        if (drmType == VideoPlayerFactory.DrmType.WIDEVINE || drmType == VideoPlayerFactory.DrmType.AKB) {
            focus = true;
        } else {

            if (!mEnableAudioFocus) {
                return true;
            }
            int result = mAm.requestAudioFocus(afChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
            Log.e(TAG, "requestFocus" + result);
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focus = false;
            }
        }
        return focus;
    }


    /**
     * The reach report map is cleared on every new ad data request, so entries left from an
     * earlier request are never reported against the new one.
     */
    @Override
    public void onVideoAdsDataSendingRequest() {
        HashMap<String, AdReachReport> reportHashMap = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
        if (reportHashMap != null)
            reportHashMap.clear();
        if (trackingController != null)
            trackingController.doTvbInStreamAdTracking(VideoPlayerTrackingType.IN_STREAM_ADS_DATA_REQUEST);
    }

    @Override
    public void onVideoAdsDataResponese(boolean isSuccess) {
        if (trackingController != null)
            trackingController.doTvbInStreamAdTracking(VideoPlayerTrackingType.IN_STREAM_ADS_DATA_RESPONSE, isSuccess);
    }

    /**
     * Creative, order and advertiser ids stay empty strings when no agent info is available or
     * reading it throws. The listener is still notified either way.
     */
    @Override
    public void onVideoAdsEventResponse(boolean isSuccess, int isVod, int episodeId, int adPosition, double adServingCount, String extra) {
        if (trackingController != null)
            trackingController.doTvbInStreamAdTracking(VideoPlayerTrackingType.IN_STREAM_ADS_EVENT_RESPONSE, isSuccess, isVod, episodeId, adPosition, adServingCount);

        String creativeId = "";
        String orderId = "";
        String advertiId = "";
        try {
            if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null) {
                TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                orderId = info.getOrderId();
                advertiId = info.getAdvertiserId();
                creativeId = info.getCreativeId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_RESPONSE, isSuccess, isVod, episodeId, adPosition, adServingCount, extra, creativeId, orderId, advertiId);
        }

    }

    /**
     * A reach report is sent only for an ExoAdaptivePlayer with a non-empty pendingAdaUrl. The key
     * is the file name of that URL: a path ending in /spot.mp4 gives "spot.mp4". The entry is
     * removed on use, so each ad file is reported at most once per request.
     */
    @Override
    public void onVideoAdsReachReport() {
        String videoPath = "";
        if (player != null && (player instanceof ExoAdaptivePlayer)) {
            if (TextUtils.isEmpty(pendingAdaUrl)) {
                return;
            }
            videoPath = pendingAdaUrl;
        }
        Log.d(TAG, "player.getVideoPath():" + videoPath);
        if (!TextUtils.isEmpty(videoPath)) {
            String adFileName = URLUtil.guessFileName(videoPath, null, null);
            if (lifeCycleListener != null) {
                HashMap<String, AdReachReport> reportHashMap = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();

                if (reportHashMap != null && reportHashMap.containsKey(adFileName)) {
                    AdReachReport value = reportHashMap.remove(adFileName);
                    if (value != null) {
                        Log.e(TAG, "loadAd() filename:" + adFileName + " playFrom:" + value.getPlayFrom());
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS, adFileName, value.isPreRoll(), value.getPlayFrom(), true);
                    }
                }
            }
        }

        // The QR flag stays set only while the controller's tag equals the current agent's
        // click-through URL. Any other URL clears it.
        if (hasShowedForQRCode && mQrCodeUIController != null && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && mQrCodeUIController != null && mQrCodeUIController.getTag() != null && !mQrCodeUIController.getTag().equals(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl())) {
            hasShowedForQRCode = false;
        }
    }

    /**
     * The player, when non-null, must be an ExoAdaptivePlayer, or this cast throws
     * ClassCastException.
     */
    @Override
    public void removeAds(TVBMobileVideoAdAgent.Type type) {
        if (player != null) {
            ((ExoAdaptivePlayer) player).removeAds(type);
        }
    }

    /**
     * The loading bar is hidden and any queued message 0 on imaVastHandler is dropped first. The
     * IMA session is ended, and the error is reported with the code as a string and the current
     * videoUrl, but only when an IMA manager exists.
     */
    @Override
    public void onVideoAdsError(int errorCode) {
        Log.d(TAG, "onVideoAdsError");

        loadingProgressBar(false);
        if (imaVastHandler != null) imaVastHandler.removeMessages(0);
        if (imaManager != null) {
            imaManager.onEnd();
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(errorCode), videoUrl);
            }
        }
    }
}
