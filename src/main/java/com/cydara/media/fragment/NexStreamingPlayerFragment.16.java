package com.cydara.media.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import com.google.android.exoplayer2.Player;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NetworkConnectUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import com.cydara.media.youbora.YouboraManager;
import java.util.HashMap;
import java.util.Timer;

/**
 * Player fragment that drives the adaptive player, IMA ads, live time-shift, reach reports,
 * heartbeat and the overlay UI controllers from player callbacks.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that initializes
     * this class. All instances share it.
     */
    public static final Handler mHandler = new Handler();

    private IMAManager imaManager = null;
    private PlayerGesture playerGesture;
    private NexStreamingPlayerUIController playerController;
    private STBPlayerUIController stbPlayerUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private PreviewTimeUIController previewTimeUIController;
    private ChapterUIController chapterUIController;
    private SettingUIController settingUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private IntroOutroUIController introOutroUIController;
    private WatermarkUIController watemarkUIController;
    private LikeSumShareUIController likeSumShareUIController;
    private NetworkConnectUIController networkConnectUIController;
    private ProgressBar loadingProgressBar = null;
    private SharedPreferences sharedPreferences;
    private int playerType = 0;

    private AdaptivePlayer player;
    private String videoPath = null;
    private int startTime = 0;
    private int duration = 0;
    private long live_programe_startTime = 0;

    /**
     * Program start time used by the previous seek. 0 means no seek has happened yet.
     */
    long last_live_programe_startTime = 0;

    /**
     * Target date-time for a one-shot seek when the main video starts. 0 means none.
     */
    private long mTimeshiftForTimeStamp = 0;
    private float mSpeed=1.0f;
    private boolean isLive = false;
    /**
     * Starts true, so callbacks are treated as ad playback until this field is changed.
     */
    private boolean isPlayingInstreamAd = true;
    /**
     * Set after the first of the two end events for a video with a post-roll.
     */
    private boolean mIsEndofContentOrAAC = false;
    private boolean isTestMaiGam = true;
    private String pendingAdaUrl = "";

    private boolean mIsStartCheckCurrentProgress = false;
    private boolean mEnableLiveAd = true;
    private boolean isShowLiveAd = false;
    private boolean isShowLiveAdResume = false;

    private long mUwallTimeoutCountDownStartTime = -1;
    private boolean isResume = false;
    private boolean isSetTrackList = false;
    private boolean watermarkEnable = false;
    private boolean heartbeatEnable = false;
    private boolean isCallinBackground = false;

    private Timer heartBeatTimer = null;
    private boolean isPause = false;
    private boolean isPressPause = false;
    private boolean isEnd = false;
    private boolean isCompleted = false;

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                        @Player.DiscontinuityReason int reason) {
        if (oldPosition != null && oldPosition.mediaItem !=null)
            Log.d(TAG, "onPositionDiscontinuity oldPosition:" + oldPosition.mediaItem.mediaId);
        if (newPosition != null && newPosition.mediaItem !=null)
            Log.d(TAG, "onPositionDiscontinuity newPosition:" + newPosition.mediaItem.mediaId);
        Log.d(TAG, "onPositionDiscontinuity reason:" + reason);
        // This runs on every discontinuity during on-demand content, not only at the end. The IMA
        // manager decides whether the stream has actually ended.
        if (!isLive && !isPlayingInstreamAd) {
            if (player != null && player instanceof ExoAdaptivePlayer &&!((ExoAdaptivePlayer)player).isAdPlaying()) {
                if (imaManager != null) {
                    imaManager.ensureSentContentCompleteIfAtEndOfStream();
                }
            }
        }

        // reason 0: automatic transition to the next period
        if (reason == 0 && isLive) {
            // The same non-empty id on both sides is not an ad boundary, so the ad callback must
            // not see an end.
            if (oldPosition != null && oldPosition.mediaItem !=null
                    && newPosition != null && newPosition.mediaItem !=null
                    && !TextUtils.isEmpty(oldPosition.mediaItem.mediaId) && !TextUtils.isEmpty(newPosition.mediaItem.mediaId)
                    && newPosition.mediaItem.mediaId.equals(oldPosition.mediaItem.mediaId)) {
                return;
            }
            if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onEnded();
            }
        } else if (reason == 0 && !isLive && isPlayingInstreamAd) {
            if (oldPosition != null && oldPosition.mediaItem !=null
                    && newPosition != null && newPosition.mediaItem !=null
                    && !TextUtils.isEmpty(oldPosition.mediaItem.mediaId) && !TextUtils.isEmpty(newPosition.mediaItem.mediaId)
                    && newPosition.mediaItem.mediaId.equals(oldPosition.mediaItem.mediaId)) {
                return;
            }
            if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onEnded();
            }
        } else if (reason == 0 && !isLive && !isPlayingInstreamAd
                && oldPosition != null && oldPosition.mediaItem !=null && "VOD".equals(oldPosition.mediaItem.mediaId)
                && newPosition != null && newPosition.mediaItem !=null && newPosition.mediaItem.mediaId.contains("Ads")) {
            isCompleted = true;
            if (player != null) {
                player.pause();
            }
            onCompletion(getPlayer());
        }
    }

    @Override
    public void onVideoStart() {
        try {
            //timeshift for timestamp
            Log.d(TAG, "timeshiftForTimestamp isPlayingInstreamAd:" +isPlayingInstreamAd );
            Log.d(TAG, "timeshiftForTimestamp mTimeshiftForTimeStamp:" +mTimeshiftForTimeStamp );
            if (!isPlayingInstreamAd && mTimeshiftForTimeStamp > 0) {
                long currentDateTime = 0;
                if (player != null && player instanceof ExoAdaptivePlayer) {
                    currentDateTime = player.getCurrentDateTime();
                }
                long timeshiftForTimestamp = mTimeshiftForTimeStamp;
                Log.d(TAG, "timeshiftForTimestamp currentDateTime:" +currentDateTime );
                if (isLive && duration > 0 && timeShiftPlayerUIController != null && player != null && currentDateTime > 0) {
                    // Both values are date-times from the stream clock. For example,
                    // currentDateTime 1,000,120,000 and a target of 1,000,000,000 give offset_
                    // 120,000. The seek bar then gets -120,000, a seek back by that amount.
                    long offset_ = currentDateTime - timeshiftForTimestamp;
                    Log.d(TAG, "timeshiftForTimestamp offset_:" +offset_ );
                    timeShiftPlayerUIController.getOffset();

                    timeShiftPlayerUIController.setSeekProgress((int) -offset_, false);
                }
                // Cleared even when the seek above is skipped, so a requested timestamp is applied
                // at most once.
                mTimeshiftForTimeStamp = 0;
            }

            // Track lists are pushed to the controllers once per playback. The flag is cleared
            // again in onCompletion.
            if (player != null && !isPlayingInstreamAd && !isSetTrackList) {
                isSetTrackList = true;
                if (stbPlayerUIController != null) {
                    stbPlayerUIController.setCurrentAudio(player.getCurrentAudioLanguage());
                    stbPlayerUIController.setCurrentSubtitle(player.getCurrentSubtitleLanguage());
                    stbPlayerUIController.setAudio(player.getAudioLanguage());
                    stbPlayerUIController.setSubtitle(player.getSubtitleLanguage());
                }
                if (timeShiftPlayerUIController != null) {
                    timeShiftPlayerUIController.setCurrentAudio(player.getCurrentAudioLanguage());
                    timeShiftPlayerUIController.setCurrentSubtitle(player.getCurrentSubtitleLanguage());
                    timeShiftPlayerUIController.setAudio(player.getAudioLanguage());
                    timeShiftPlayerUIController.setSubtitle(player.getSubtitleLanguage());
                }
            }

            if (previewTimeUIController != null) {
                previewTimeUIController.start();
                if (!isPlayingInstreamAd) {//only show for main video
                    previewTimeUIController.show();
                } else {
                    previewTimeUIController.hide();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PREPAREDSTART);
        }
    }

    @Override
    public void onPreViewStarted(AdaptivePlayer player, long currentSession) {
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.MPS_PREVIEW_STARTED, currentSession);
        }
    }

    @Override
    public void onPreViewStopped(AdaptivePlayer player, long currentSession) {
        Log.i(TAG, "onPreViewStopped");
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.MPS_PREVIEW_STOPPED, currentSession);
        }
        // Quality monitoring stops when the preview ends.
        YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
    }

    @Override
    public void onVideoResume() {
        Log.i(TAG, "TimeLogManager onVideoResume isLive:"+isLive+" live_programe_startTime:"+live_programe_startTime + " isShowLiveAd:" + isShowLiveAd);
        if (isShowLiveAd) {
            isShowLiveAdResume = false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isLive && live_programe_startTime > 0 && !(isShowLiveAd && (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB))) {
                    Log.i(TAG, "TimeLogManager onsizechange");
                    if(player != null) {
                        if(last_live_programe_startTime != 0) {
                            // live_programe_startTime is a pending seek target. It is used only
                            // while above 0 and set to -1 once consumed, so each value causes one
                            // seek. On STB the seek waits while a live ad is shown.
                            long offset = live_programe_startTime - last_live_programe_startTime;
                            Log.i(TAG, "TimeLogManager onsizechange offset" + Util.stringForHHMMSSProgramTime(offset));
                        }
                        // ad_time and offset are computed only for logging.
                        long ad_time = live_programe_startTime - player.getPosition();
                        Log.i(TAG, "TimeLogManager onsizechange ad_time" + Util.stringForTime((int) ad_time));
                        player.seekTo(checkProgrameStartTime(live_programe_startTime));
                        last_live_programe_startTime  = live_programe_startTime;
                        live_programe_startTime = -1;
                    }
                }
            }
        });
    }

    @Override
    public void onTracksChanged(int type, String text) {
        // Types 3 and 1 are ExoPlayer's text and audio track types. Changes to any other type are
        // ignored.
        if(type == 3) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SUBTITLE, text);
            }
        } else if(type == 1) {//C.TRACK_TYPE_AUDIO
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_AUDIO, text);
            }
        }
    }

    @Override
    public void onSizeChanged() {
        if (chapterUIController != null) {
            chapterUIController.onConfigurationChanged();
        }
        if (settingUIController != null) {
            settingUIController.onConfigurationChanged();
        }
        if (interactiveLiveUIController != null) {
            interactiveLiveUIController.onConfigurationChanged();
        }
        if (nextEpisodeUIController != null) {
            nextEpisodeUIController.onConfigurationChanged();
        }
        if (introOutroUIController != null) {
            introOutroUIController.onConfigurationChanged();
        }
        if (watemarkUIController != null) {
            watemarkUIController.onConfigurationChanged();
        }
        if (likeSumShareUIController != null) {
            likeSumShareUIController.onConfigurationChanged();
        }
        if (networkConnectUIController != null) {
            Log.e(TAG, "onConfigurationChanged(): networkConnectUIController.onConfigurationChanged()");
            networkConnectUIController.onConfigurationChanged();
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.onConfigurationChanged();
        }
        if (playerController != null) {
            playerController.onConfigurationChanged();
        }

    }

    /**
     * Posting lets callers on any thread change visibility. The bar is checked inside the runnable
     * because it can be gone by the time it runs.
     */
    private void loadingProgressBar(final boolean visible) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingProgressBar == null) {
                    return;
                }
                loadingProgressBar.setVisibility(visible? View.VISIBLE: View.GONE);
            }
        });
    }

    @Override
    public void onPrepared(AdaptivePlayer mp) {
        Log.d(TAG, "onPrepared isPlayingInstreamAd: " + isPlayingInstreamAd + " isResume:" + isResume);

        if (trackingController != null) {
            trackingController.doTvbPlayerVideoTracking("video prepared");
        }
        loadingProgressBar(false);
        isCallinBackground = false;
        if (mp != null) {
            // If playback was ended while preparing, the newly prepared player is released and
            // nothing else starts.
            if (isEnd) {
                if(mp != null) {
                    mp.release();
                }

                return;
            }

            // Prepare does not change the paused state the user last chose.
            if (!isPause) {
                mp.resume();
            } else if (isPause) {
                mp.pause();
            }

            if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onPlay();
                String adPlayUrl = mp.getVideoPath();
                if (mp != null && mp instanceof ExoAdaptivePlayer) {
                    // For ExoAdaptivePlayer the reach report is keyed on pendingAdaUrl, not the
                    // player's path. With no pending URL, no report is sent.
                    if (TextUtils.isEmpty(pendingAdaUrl)) {
                        return;
                    }
                    adPlayUrl = pendingAdaUrl;
                }
                Log.d(TAG, "player.getVideoPath():" + adPlayUrl);
                if (!TextUtils.isEmpty(adPlayUrl)) {
                    String filename = URLUtil.guessFileName(adPlayUrl, null, null);
                    if (lifeCycleListener != null) {
                        HashMap<String, AdReachReport> adReachReportHashMap = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
                        if (adReachReportHashMap !=null && adReachReportHashMap.containsKey(filename)) {
                            // Removing the entry means each file name is reported at most once.
                            AdReachReport adReachReport = adReachReportHashMap.remove(filename);
                            if (adReachReport != null) {
                                Log.e(TAG, "loadAd() filename:" + filename + " playFrom:" + adReachReport.getPlayFrom());
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS
                                        , filename, adReachReport.isPreRoll(), adReachReport.getPlayFrom(), true);
                            }
                        }

                    }
                }
            } else if (!isPlayingInstreamAd) {

                if (watemarkUIController != null && watermarkEnable) {
                    watemarkUIController.playWaterMark();
                }

                Log.e(TAG, "onPrepared(): play main video, start heart beat");
                if (heartBeatTimer == null && heartbeatEnable) {
                    // The daemon timer does not keep the process alive. It fires immediately and
                    // then every 5*60*1000 = 300000 ms, or 5 minutes. Only one timer is created
                    // while the field stays set.
                    heartBeatTimer = new Timer(true);
                    heartBeatTimer.schedule(getHeartBeatTask(), 0, 5* 60* 1000);
                }

                if (playerController !=null) {
                    playerController.enableUI();
                }
                if (stbPlayerUIController !=null) {
                    stbPlayerUIController.enableUI();
                }
                if (timeShiftPlayerUIController !=null) {
                    timeShiftPlayerUIController.enableUI();
                }

                // The flag is written before the icon is shown, so the icon appears on the first
                // prepared on-demand video only. On STB the flag is still set but no icon is
                // shown.
                if (!isLive && playerGesture != null && sharedPreferences!=null && !sharedPreferences.getBoolean("GESTURE_ICON_SHOW", false)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("GESTURE_ICON_SHOW", true);
                    editor.commit();
                    //show player_gesture at the first time,
                    if (VideoPlayerFactory.getDeviceType() != null && VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        playerGesture.showPlayerGestureIcon();
                    }
                }

                if (mp != null && mp.getBasePlayer() != null && playerType == 1) {
                    Log.d(TAG, "onPrepared SPEED:" + mSpeed);
                }
                if (mp != null && mp instanceof ExoAdaptivePlayer) {
                    onSurfaceCreated();
                }
                // After a resume, an already running progress check is kept. The return also skips
                // live ad setup and the timeout start time below.
                if (isResume) {
                    isResume = false;
                    if (mIsStartCheckCurrentProgress) {
                        return;
                    }
                }
                mIsStartCheckCurrentProgress = true;
                // Stopping before starting keeps a single progress checker running when prepare
                // fires again.
                stopCheckCurrentProgress();
                startCheckCurrentProgress();
                if (mEnableLiveAd) {
                    initLiveAd();
                }
                mUwallTimeoutCountDownStartTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onCompletion(AdaptivePlayer mp) {
        Log.d(TAG, "main video onCompletion isPlayingInstreamAd" +isPlayingInstreamAd);
        isPressPause = false;
        isSetTrackList = false;
        if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
            imaManager.getAdPlayerCallback().onEnded();
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STREAM_AD_END);
            }
            if (!isLive) {
                if (player != null &&player instanceof ExoAdaptivePlayer) {
                    Log.d(TAG, "onCompletion hasPostRoll:" + imaManager.hasPostRoll() + " isPostRoll" + imaManager.isPostRoll() + " mIsEndofContentOrAAC:" + mIsEndofContentOrAAC);

                    // When this flag is set, only the end of a post-roll ad counts toward
                    // completion. Earlier ad breaks return here.
                    if (isTestMaiGam && !imaManager.isPostRoll()) {
                        return;
                    }

                    // Content end and post-roll end both pass through here. The first of the two
                    // only sets this flag, and the second reports MAIN_VIDEO_COMPLETION and clears
                    // it, so completion is reported once, after both.
                    if (mIsEndofContentOrAAC && !isLive) {
                        if (trackingController != null) {
                            trackingController.doTvbPlayerVideoTracking("video end");
                        }
                        YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                        }
                        mIsEndofContentOrAAC = false;
                    } else {
                        mIsEndofContentOrAAC = true;
                    }
                }
            }
        } else {
            if (!isLive && nextEpisodeUIController != null) {
                nextEpisodeUIController.setProgress(100);
            }

            if (trackingController != null) {
                trackingController.doTvbPlayerVideoTracking("video end");
            }

            if (imaManager != null) {
                imaManager.contentComplete();

            }

            isCompleted = true;

            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();

            if (imaManager != null && imaManager.hasPostRoll()) {
                // With a post-roll pending, the first end event only arms the flag. The main video
                // is reported complete when the post-roll's end arrives, or by postRollHandler
                // after the delay.
                if (mIsEndofContentOrAAC && !isLive) {
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                    }
                    mIsEndofContentOrAAC = false;
                } else {
                    mIsEndofContentOrAAC = true;
                    if (postRollHandler != null) {
                        // Clearing any queued message first keeps only one timeout pending. The
                        // delay is 30000 ms, so 30 s.
                        postRollHandler.removeMessages(0);
                        postRollHandler.sendEmptyMessageDelayed(0, 30000);
                    }
                }
            } else {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                }
            }

            if (isLive) {
                if (timeShiftPlayerUIController !=null) {
                    timeShiftPlayerUIController.mOffset = 0;
                }
                // A live stream that completes is restarted from the beginning with the seek
                // offset cleared.
                startTime = 0;
                playMainVideo(false);
            }
        }
    }
}
