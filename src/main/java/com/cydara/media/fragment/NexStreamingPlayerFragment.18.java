package com.cydara.media.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdNature;
import com.cydara.media.info.AdsInfo;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.HashMap;
import java.util.Map;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    private AdaptivePlayer player;
    private AdaptivePlayer adplayer;

    private int startTime = 0;

    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private PreviewTimeUIController previewTimeUIController;
    private LikeSumShareUIController likeSumShareUIController;

    private int duration = 0;
    private TimeLogManager.TimeLogMode mLiveAdMode;

    private long live_programe_startTime = 0;
    private long live_programe_offset = 0;
    private long live_programe_startDateTime = 0;
    private long live_programe_currentDateTime_for_resume = 0;

    private boolean isLive = false;
    private boolean isTestMaiGam = true;
    /**
     * Set by the first of content end and ad finish, cleared when completion is reported.
     */
    private boolean mIsEndofContentOrAAC = false;
    private Map<String, Float> adsVolumeControl = null;
    private IMAManager imaManager = null;

    /**
     * Starts true so the first ad is handled as in-stream; each finished or failed ad clears it.
     */
    private boolean isPlayingInstreamAd = true;
    private String pendingAdaUrl = "";
    private HashMap<TVBMobileVideoAdAgent.Type, AdsInfo> pendingAds = new HashMap<>();
    private boolean isShowTcomm = false;
    private boolean isShowLiveAd = false;

    private TVBMobileVideoAdAgent.TVBAdError tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
    private boolean isShowLiveAdResume = false;

    private AdNature mAdType = AdNature.InStreamAd;
    private boolean hasShowedForQRCode = false;

    private boolean hasF7ForQRcode = false;
    private boolean isShowBanner = false;
    private boolean isPreRoll = true;
    private boolean isError = false;
    private boolean isCompleted = false;

    @Override
    public void playAd(String url, int adPosition, TVBMobileVideoAdAgent.Type type) {
        Log.e(TAG, "playAd() pendingAds:" + pendingAds + " type:" + type);
        if (imaManager != null) {
            Log.e(TAG, "playAd() imaManager.mType:" + imaManager.mType);
        }
        // The first ad of each type is parked while imaManager has no type chosen. A later call
        // for a type already parked skips this guard and plays, which playAdForMAIGAM relies on.
        if (pendingAds != null && type != null && !pendingAds.containsKey(type) && imaManager != null && imaManager.mType == null) {
            Log.d(TAG, "type: " + type + " pendingAds url: " + url + " adPosition:" + adPosition);
            pendingAds.put(type, new AdsInfo(url, adPosition));
            return;
        }

        if (likeSumShareUIController != null && likeSumShareUIController.isShowing()) {
            likeSumShareUIController.pause();
            likeSumShareUIController.hide();
        }

        if (!TextUtils.isEmpty(url)) {
            // Ad volume goes to the player that renders the ad. ExoAdaptivePlayer and pre-rolls
            // use the main player; other mid-rolls use adplayer.
            if (player != null && player instanceof ExoAdaptivePlayer) {
                player.setVolume(Util.getAdsVolume(url, adsVolumeControl));
            } else {
                if (isPreRoll && player != null) {
                    player.setVolume(Util.getAdsVolume(url, adsVolumeControl));
                } else {
                    if (adplayer != null) {
                        adplayer.setVolume(Util.getAdsVolume(url, adsVolumeControl));
                    }
                }
            }
        }

        if (isLive || isTestMaiGam) {
            if (player != null && player instanceof ExoAdaptivePlayer) {
                if (player != null && player instanceof ExoAdaptivePlayer) {
                    ((ExoAdaptivePlayer) player).playAds(false, adPosition,
                            imaManager != null ? imaManager.pendingAdPrepareErrorAdPosition : -1, imaManager);
                    if (hasF7ForQRcode) {
                        hasF7ForQRcode = false;
                    }
                }
            }
        }

        if (imaManager != null && imaManager.getAdPlayerCallback() != null) {
            imaManager.getAdPlayerCallback().onPlay();
            imaManager.getAdPlayerCallback().onResume();
        }

        pendingAdaUrl = url;
        // With isShowTcomm set, the ad is reported as an error right after the play and resume
        // callbacks.
        if (isShowTcomm) {
            if (imaManager != null && imaManager.getAdPlayerCallback() != null) {
                imaManager.getAdPlayerCallback().onError();
            }
        }
    }

    @Override
    public void pauseAd() {
        Log.e(TAG, "pauseAd()");
        // The paused player follows the same routing as the ad volume. The onPause callback is
        // sent only for in-stream ads.
        if (isPreRoll) {
            if (player != null && isPlayingInstreamAd) {
                player.pause();
            }
        } else {
            if (player != null && player instanceof ExoAdaptivePlayer && isPlayingInstreamAd) {
                player.pause();
            } else {
                if (adplayer != null) {
                    adplayer.pause();
                }
            }
        }

        if (imaManager != null && imaManager.getAdPlayerCallback() != null) {
            if (isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onPause();
            }
        }
    }

    @Override
    public void stopAd() {
        Log.e(TAG, "stopAd()");

        pendingAdaUrl = "";
        // Skip-ad layouts exist only on STB. The banner copy is hidden only when the channel info
        // is not the current control fragment.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout) != null) {
            getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout).setVisibility(View.GONE);
        }

        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getAdQrContainer() != null && getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout) != null && !isChannelInfoForCurrentControlFragment()) {
            getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishedVideoAd() {
        Log.e(TAG, "onFinishedVideoAd()");
        if (!isPlayingInstreamAd) {
            // Outside an in-stream ad, the finished ad counts as played only when the time-shift
            // offset is at least 60000. An in-stream ad always counts.
            if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000) {
                hasInstreamAdPlayed = true;
            }
        } else {
            hasInstreamAdPlayed = true;
        }
        isPlayingInstreamAd = false;
        Log.d(TAG, "onFinishedVideoAd isShowLiveAd:" + isShowLiveAd);
        if (isLive && isShowLiveAd) {
            isShowLiveAd = false;
            TimeLogManager.getInstance().showLiveAded();
            LiveAdSingleton.getInstance().onLiveAdEnd();
            Log.d(TAG, "player " + player + " isShowLiveAdResume:" + isShowLiveAdResume + " live_programe_startTime:" + live_programe_startTime + " live_programe_startDateTime:" + live_programe_startDateTime);
            if (player != null && !isShowLiveAdResume && live_programe_startTime > 0) {
                Log.e(TAG, "GisIssie() live_programe_startTime:" + live_programe_startTime);
                // The seek back to the programme start happens only if an ad counted as played.
                // The start time is then set to -1 so the positive check does not seek again.
                if (player != null && hasInstreamAdPlayed) {
                    player.seekTo(checkProgrameStartTime(live_programe_startTime));
                }
                Log.e(TAG, "onFinishedVideoAd()" + live_programe_offset);
                live_programe_startTime = -1;
            } else {
                // Other paths with a known start date time resume content and seek from the stored
                // start time.
                if (player != null && player instanceof ExoAdaptivePlayer && live_programe_startDateTime > 0) {
                    Log.e(TAG, "onFinishedVideoAd() exoplayer resume content");
                    ((ExoAdaptivePlayer) player).resumeContent();
                    player.seekTo(checkProgrameStartTime(live_programe_startTime));
                    live_programe_startTime = -1;
                }
            }
        } else {
            if (isLive && player != null && player instanceof ExoAdaptivePlayer && !isShowLiveAd && ((ExoAdaptivePlayer) player).hasAds()) {
                ((ExoAdaptivePlayer) player).resumeContent();
                // Resume point for a live mid-roll: offset is how far programme time moved since
                // the ad began. Example: duration 3,600,000 and offset 30,000 gives seekTime
                // 3,570,000.
                long offset = ((ExoAdaptivePlayer) player).getProgramTime() - live_programe_currentDateTime_for_resume;
                Log.d(TAG, "((ExoAdaptivePlayer) player).getProgramTime()" + ((ExoAdaptivePlayer) player).getProgramTime());
                Log.d(TAG, "live_programe_currentDateTime_for_resume" + live_programe_currentDateTime_for_resume);
                Log.d(TAG, "offset" + offset);
                int duration = player.getDuration();
                int seekTime = (int) (duration - offset);
                // With a time-shift offset under 60000, the ad seek time is ignored and playback
                // lands LIVE_NEED_BUFFER_TIME short of the end. Otherwise the seek is clamped only
                // when it falls inside that buffer.
                if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000) {
                    seekTime = (int) (duration - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                } else {
                    if (duration > 0 && (duration - seekTime < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME)) {
                        seekTime = (int) (duration - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                    }
                }
                player.seekTo(seekTime);
            } else if (!isLive) {
                if (player != null && player instanceof ExoAdaptivePlayer && ((ExoAdaptivePlayer) player).hasAds()) {
                    ((ExoAdaptivePlayer) player).resumeContent();
                }
            }
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }
        Log.e(TAG, "onFinishedVideoAd()" + imaManager + " mIsEndofContentOrAAC:" + mIsEndofContentOrAAC);
        // With a post-roll pending, completion is reported only when the content end flag was
        // already set and playback completed. Otherwise the flag is set, so the next finished ad
        // can report it.
        if (!isLive && imaManager != null && imaManager.hasPostRoll()) {
            if (mIsEndofContentOrAAC && isCompleted) {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION);
                }
                mIsEndofContentOrAAC = false;
            } else {
                mIsEndofContentOrAAC = true;
            }
        } else {
            // Same two-step rule without a post-roll: the first call only sets the flag, and a
            // later call with the flag set and isCompleted true reports completion and clears it.
            if (mIsEndofContentOrAAC && !isLive && isCompleted) {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION);
                }
                mIsEndofContentOrAAC = false;
            } else {
                mIsEndofContentOrAAC = true;
                if (!isLive) {
                    if (player != null && player instanceof ExoAdaptivePlayer && ((ExoAdaptivePlayer) player).hasMidRoll) {
                        Log.e(TAG, "workaround to fix video freeze issue" + isPreRoll);
                        player.seekTo(((ExoAdaptivePlayer) player).getCurrentPosition());
                    }
                }
            }
        }
        // Per-ad state is reset at the end of every finished ad, whichever branch ran.
        isShowLiveAdResume = false;
        hasInstreamAdPlayed = false;
    }

    /**
     * Live counterpart of onFinishedVideoAd, reached from onVideoAdFetchFailure on playlist
     * errors. When it does not seek, buffer events are still ignored.
     */
    public void onFinishedLiveAd() {
        Log.e(TAG, "onFinishedLiveAd from Error");
        if (!isPlayingInstreamAd) {
            if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000) {
                hasInstreamAdPlayed = true;
            }
        } else {
            hasInstreamAdPlayed = true;
        }
        isPlayingInstreamAd = false;
        if (isLive && isShowLiveAd) {
            isShowLiveAd = false;
            TimeLogManager.getInstance().showLiveAded();
            LiveAdSingleton.getInstance().onLiveAdEnd();
            Log.e(TAG, "onFinishedLiveAd isShowLiveAdResume:" + isShowLiveAdResume);
            if (player != null && !isShowLiveAdResume && live_programe_startTime > 0) {
                if (player != null && hasInstreamAdPlayed) {
                    player.seekTo(checkProgrameStartTime(live_programe_startTime));
                } else {
                    YouboraManager.getInstance(currentlyAssociatedActivity).ignoreBufferEvent(true);
                }
                Log.e(TAG, "onFinishedLiveAd from Error" + live_programe_offset);
                live_programe_startTime = -1;
            }
            // In SCTE mode an empty or failed playlist near the live edge, offset under 60000,
            // drops the stored start time so no later seek uses it.
            if (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR) {
                if (mLiveAdMode == TimeLogManager.TimeLogMode.SCTE) {
                    if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000) {
                        live_programe_startTime = -1;
                    }
                }
            }
        }
        isShowLiveAdResume = false;
        hasInstreamAdPlayed = false;
    }

    private boolean hasInstreamAdPlayed = false;

    // Turns a programme start time into a seek position, keeping a buffer away from the live edge.
    private int checkProgrameStartTime(long checkProgrameStartTime) {
        Log.e(TAG, "GisIssie checkProgrameStartTime() checkProgrameStartTime:" + checkProgrameStartTime);
        // Positions are int, so values above Integer.MAX_VALUE milliseconds wrap on the cast.
        int live_programe_startTime_need_buffer = (int) checkProgrameStartTime;
        YouboraManager.getInstance(currentlyAssociatedActivity).ignoreBufferEvent(true);
        if (player != null && player.getBasePlayer() != null) {
            long diff = -1;
            long duration = -1;
            long seekTime = checkProgrameStartTime;
            if (player instanceof ExoAdaptivePlayer) {
                // For ExoAdaptivePlayer the seek position is counted back from the end by the time
                // elapsed since the programme start. Example: duration 3,600,000 and diff
                // 1,200,000 give 2,400,000. For other players duration stays -1, so the given time
                // is used as is and never clamped.
                diff = ((ExoAdaptivePlayer) player).getProgramTime() - live_programe_startDateTime;
                Log.d(TAG, "((ExoAdaptivePlayer) player).getProgramTime()" + ((ExoAdaptivePlayer) player).getProgramTime());
                Log.d(TAG, "live_programe_startDateTime" + live_programe_startDateTime);
                Log.d(TAG, "offset" + diff);
                duration = player.getDuration();
                seekTime = duration - diff;
                live_programe_startTime_need_buffer = (int) seekTime;
            }
            Log.e(TAG, "GisIssie checkProgrameStartTime() duration:" + duration);
            // Example of the clamp: with duration 3,600,000 and diff 5,000 the seek would be
            // 3,595,000. If that is closer to the end than LIVE_NEED_BUFFER_TIME, it becomes
            // duration minus that buffer.
            if (duration > 0 && (duration - seekTime < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME)) {
                live_programe_startTime_need_buffer = (int) (duration - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
            }
        }
        // The start date time is consumed on every call, so later checks for a positive value fail
        // until it is set again.
        live_programe_startDateTime = -1;
        Log.e(TAG, "GisIssie checkProgrameStartTime() live_programe_startTime_need_buffer:" + live_programe_startTime_need_buffer);
        return live_programe_startTime_need_buffer;
    }

    @Override
    public void onVideoAdFetchSuccess() {
        Log.e(TAG, "onVideoAdFetchSuccess()");
        if (player != null && player instanceof ExoAdaptivePlayer && !isLive) {
            hasF7ForQRcode = false;
            hasShowedForQRCode = false;
            // Starting a new VOD ad on STB clears the QR flags and hides both skip layouts before
            // playback.
            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout) != null) {
                isShowBanner = false;
                getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout).setVisibility(View.GONE);

                if (getAdQrContainer() != null && getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout) != null) {
                    getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout).setVisibility(View.GONE);
                }
            }
            mAdType = AdNature.InStreamAd;
            startedPlayAd();
        } else {
            if (player != null && player instanceof ExoAdaptivePlayer && isLive) {
                if (!isPreRoll) {
                    startedPlayAd();
                    // Records where the live stream was when the mid-roll began; onFinishedVideoAd
                    // measures the resume offset from it.
                    live_programe_currentDateTime_for_resume = player.getCurrentDateTime();
                }
                // Any live fetch on ExoAdaptivePlayer marks an in-stream ad as playing, pre-roll
                // or not.
                isPlayingInstreamAd = true;
            }
        }

        if (previewTimeUIController != null) {
            previewTimeUIController.hide();
        }
    }

    @Override
    public void playAdForMAIGAM(TVBMobileVideoAdAgent.Type type) {
        // Keeps only the chosen type and replays its parked ad. The entry stays in the map so
        // playAd does not park it again.
        if (pendingAds != null) {
            if (type == TVBMobileVideoAdAgent.Type.GAM) {
                pendingAds.remove(TVBMobileVideoAdAgent.Type.MAI);
            } else {
                pendingAds.remove(TVBMobileVideoAdAgent.Type.GAM);
            }
            AdsInfo info = pendingAds.get(type);
            if (info != null) {
                playAd(info.getUrl(), info.getAdPosition(), type);
            }
        }
    }

    @Override
    public void onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError error) {
        Log.e(TAG, "onVideoAdFetchFailure()" + error);
        // Stored before onFinishedLiveAd runs, since that method branches on tvbAdError.
        tvbAdError = error;
        if (pendingAds != null) {
            // Cleared so a later playAdForMAIGAM finds nothing to replay after a failed fetch.
            pendingAds.clear();
        }
        if (isLive) {
            Log.d(TAG, "isShowLiveAd: " + isShowLiveAd);
            if (isShowLiveAd) {
                if (player != null && player instanceof ExoAdaptivePlayer) {
                    Log.d(TAG, "resumeContent: ");
                    ((ExoAdaptivePlayer) player).resumeContent();
                }
            }
            if (error == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || error == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY) {
                onFinishedLiveAd();
            }
        } else {
            if (isTestMaiGam && !isLive && isPlayingInstreamAd && !isCompleted) {
                ((ExoAdaptivePlayer) player).resumeContent();
                player.seekTo(startTime);
                Log.d(TAG, "onVideoAdFetchFailure seekTo startTime:" + startTime);
            }
        }

        if (player != null && player instanceof ExoAdaptivePlayer) {
            ((ExoAdaptivePlayer) player).setSpeedForResumeContent();
        }

        if (player != null && !isPlayingInstreamAd) {
            // Captured only outside an in-stream ad. It is the position a later VOD fetch failure
            // seeks back to.
            startTime = player.getPosition();
            Log.d(TAG, "onVideoAdFetchFailure startTime:" + startTime);
        }

        if (imaVastHandler != null) {
            imaVastHandler.removeMessages(0);
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_SET_COMPLETED);
        }

        // A live ad with no pre-roll returns here, skipping the main video restart, the volume
        // reset and showKeyUp.
        if (isLive && isShowLiveAd && tvbAdError == TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL) {
            return;
        }

        if (isPlayingInstreamAd && currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).ignoredAdHandler();
            YouboraManager.getInstance(currentlyAssociatedActivity).resumeHandler();
        }
        if (!isPlayingInstreamAd) {
            if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000) {
                hasInstreamAdPlayed = true;
            }
        } else {
            hasInstreamAdPlayed = true;
        }
        isPlayingInstreamAd = false;
        // Only the first failure takes the pre-roll path; isPreRoll is cleared after it, so later
        // failures restart as mid-roll.
        if (isPreRoll) {
            Log.e(TAG, "onVideoAdFetchFailure() playMainVideo");
            if (player != null && player instanceof ExoAdaptivePlayer) {
                if (!isLive && !isTestMaiGam) {
                    playMainVideo(true);
                } else {
                    ((ExoAdaptivePlayer) player).initializePlayer();
                    playMainVideo(false);
                }
            } else {
                playMainVideo(false);
            }
            isPreRoll = false;
        } else {
            if (player != null && player instanceof ExoAdaptivePlayer && isError) {
                playMainVideo(false);
            } else if (!isCompleted) {
                playMainVideo(true);
            }
        }

        if (imaManager != null) {
            // Reset to 0 so the next ad request starts its timing afresh.
            imaManager.initCallAdsTime = 0L;
        }

        if (player != null) {
            // Restores full volume after per-ad scaling from getAdsVolume.
            player.setVolume(1.0f);
        }
        showKeyUp();
    }

}
