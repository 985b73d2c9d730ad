package com.cydara.media.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.mediaplayer.R;

/**
 * Video player fragment that runs an 800 ms polling loop (checkProgress) to drive mirroring
 * blocks, watermarks, next-episode, intro, mini EPG and social-bar overlays from the player
 * position.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener,  OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    /* View */
    private FrameLayout        mVideoRendererView;
    private FrameLayout        adPlaceHolder;


    private ProgressBar loadingProgressBar = null;
    private String videoUrl = null;
    private int duration = 0;

    /* Player */
    private AdaptivePlayer player;

    /* Mutli-Screen */
    private DisplayListener mDisplayListener;

    /* Thread Manager */
    public final static Handler mHandler = new Handler();

    /* Controller and States */
    private IntroOutroUIController introOutroUIController;
    private LikeSumShareUIController likeSumShareUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private STBPlayerUIController stbPlayerUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private NativeCustomFormatAd mUshapeAd;
    private long adinsertion_adjustment_time = 0;
    private long live_programe_episode_startTime = 0;
    private int mIntroStartTime = 0;
    private int mIntroEndTime = 0;
    private int mOutroStartTime = 0;
    private LikeSumShareConfig mLikeSumShareConfig = null;
    private boolean isLive = false;
    private boolean isShareMoment = false;
    private boolean isHdmi      = false;
    private boolean isMutilDisplay = false;
    private boolean isBlockMirroring = false;
    private boolean isPlayingInstreamAd = true;
    private boolean isShowUshape = false;
    private boolean mUshapeShowed = false;
    private long mLiveAdDisplayTime = -1;
    private boolean isEpgMode = false;
    private boolean shownNextEpisode = false;

    private int milliSecWatermark = 0;
    private int secondWatermarkDisplayTime = 0;
    private long mCurrentTimeMillis = 0;
    private int watemark_interval = 0;

    private QRCodeUIController mQrCodeUIController;

    private boolean needRemoveOKForUwallWorkaround = false;


    /**
     * Kept as a single instance so removeCallbacks can match and cancel the pending tick.
     */
    private final Runnable checkProgressAction = new Runnable() {
        @Override
        public void run() {
            checkProgress();
        }
    };

    long show_epg_time = 0;

    int count = 0;

    /**
     * One polling tick. It always ends by posting itself again, so the loop only stops through
     * stopCheckCurrentProgress. Failures inside are caught and logged so the next tick still runs.
     */
    private void checkProgress() {
        if (player != null && player.isInPlaybackState()) {
            int currentPosition = player.getPosition();
            // This local duration hides the field of the same name.
            int duration = player.getDuration();

            // In VOD, ticks at or past the end skip all overlay work but still reschedule.
            if (currentPosition < duration || isLive) {
                try {
                    // This local hides the isMutilDisplay field. Both it and the field are checked
                    // below.
                    boolean isMutilDisplay = (mDisplayListener != null) && mDisplayListener.isMutilDisplay();

                    // Stop playback when mirroring to HDMI or a second display is blocked
                    if ((isHdmi || this.isMutilDisplay || isMutilDisplay)  && this.isBlockMirroring && VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        // The player is released but the field is kept, so later ticks keep
                        // calling into it. The error listener is posted to the handler rather than
                        // called inline.
                        if (player != null) {
                            player.release();
                        }
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                            if (mHandler != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10006), videoUrl);
                                    }
                                });
                            } else {
                                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10006), videoUrl);
                            }
                        }
                    }

                    if (player != null) {

                        // Clears the mini EPG latch once the stream time is before it or more than
                        // 10 s past it, so a later episode start can trigger again.
                        if (isLive && show_epg_time != 0 && (show_epg_time > player.getCurrentDateTime() || (show_epg_time + 10000 < player.getCurrentDateTime()))) {
                            show_epg_time = 0;
                        }
                        // Fires SHOW_MINI_EPG once within 10 s of the live episode start.
                        // show_epg_time latches it for that window.
                        if (isLive && live_programe_episode_startTime > 0 && player.getCurrentDateTime() >= live_programe_episode_startTime && player.getCurrentDateTime() <= live_programe_episode_startTime + 10000 &&  show_epg_time == 0) {
                            if (timeShiftPlayerUIController != null && !timeShiftPlayerUIController.isShowing()) {
                                show_epg_time = live_programe_episode_startTime;
                                if (lifeCycleListener != null)
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_MINI_EPG);
                            }
                        }
                        // count cycles 0..9, so seek-bar events go out every 10th tick, about
                        // every 8 s (10 × 800 ms).
                        if (count == 9) {
                            if (lifeCycleListener != null)
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_MOVMENT_DETECTED, isLive ? player.getCurrentDateTime() : currentPosition);
                            if (isLive && lifeCycleListener != null && timeShiftPlayerUIController != null)
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_MOVMENT_DETECTED, timeShiftPlayerUIController.getOffset());

                            count = 0;
                        } else {
                            count++;
                        }

                        Log.e(TAG, "onProgressUpdate(): currentPosition = " + currentPosition);
                        // Given the outer check, a position at or past duration only gets here in
                        // live mode.
                        if (isShareMoment && currentPosition >= duration) {
                            if (player != null) {
                                player.pause();
                                if (lifeCycleListener != null) {
                                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.SHARING_END);
                                }
                            }
                        }
                        int temp          = 10 * 1000; // 10 sec
                        boolean isAdPlaying = player != null && player instanceof ExoAdaptivePlayer && ((ExoAdaptivePlayer)player).isAdPlaying();
                        // Outro start is in seconds. For example, duration 1,500,000 ms and outro
                        // 1,440 s give a 60,000 ms window before the end.
                        if (mOutroStartTime > 0) temp = duration - mOutroStartTime * 1000;
                        // The STB clause is true only when an STB controller exists and is not
                        // showing. With no STB controller, next-episode never shows.
                        if (duration - currentPosition <= temp && !isAdPlaying && (stbPlayerUIController == null || stbPlayerUIController.isShowing()) == false && (mQrCodeUIController == null || !mQrCodeUIController.showed())) {
                            if (nextEpisodeUIController != null) {
                                // Percent of the window already played. With 30,000 ms left of a
                                // 60,000 ms window this gives 50.
                                nextEpisodeUIController.setProgress((int) (100.0F - (float) (duration - currentPosition) / temp * 100.0F));
                                if (!shownNextEpisode && !isShareMoment) {
                                    Log.e(TAG, "show next episode button");
                                    shownNextEpisode = true;
                                    nextEpisodeUIController.setOutroMode(mOutroStartTime > 0);
                                    nextEpisodeUIController.show();
                                }
                            }
                        } else if (nextEpisodeUIController != null && shownNextEpisode) {
                            Log.e(TAG, "hide next episode button");
                            shownNextEpisode = false;
                            nextEpisodeUIController.hide();
                        }

                        // Show intro / outro button only in vod mode
                        if (!isLive && introOutroUIController != null) {
                            // Show intro
                            if (!isAdPlaying && (stbPlayerUIController == null || stbPlayerUIController.isShowing()) == false && (mQrCodeUIController == null || !mQrCodeUIController.showed())) {

                                // Intro times are in seconds. Both bounds are exclusive.
                                if (currentPosition > (mIntroStartTime * 1000L) && currentPosition < (mIntroEndTime * 1000L)){
                                    introOutroUIController.showIntro();
                                } else {
                                    introOutroUIController.resetIntroProgress();
                                    introOutroUIController.hideIntro();
                                }
                            } else {
                                introOutroUIController.resetIntroProgress();
                                introOutroUIController.resetOutroProgress();
                                introOutroUIController.hide();
                            }
                        }

                        if (isLive) {
                            // 0 means the live watermark timer is not started, and -1 means it was
                            // already shown. The live watermark shows once, watemark_interval ms
                            // after the first live tick.
                            if (mCurrentTimeMillis == 0) {
                                mCurrentTimeMillis = System.currentTimeMillis();
                            }
                            if (mCurrentTimeMillis != -1 && (System.currentTimeMillis() - mCurrentTimeMillis) >= watemark_interval) {
                                mCurrentTimeMillis = -1;
                                showWatermark();
                            }
                        } else {
                            // For example, duration 2,400,000 ms with milliSecWatermark 30,000
                            // puts the second watermark at 1,230,000 ms.
                            secondWatermarkDisplayTime = duration / 2 + milliSecWatermark;

                            Log.e(TAG, "onProgressUpdate(): secondWatermarkDisplayTime" + secondWatermarkDisplayTime);
                            Log.e(TAG, "onProgressUpdate(): currentPosition" + currentPosition);
                            // Each window covers two whole seconds, so with 800 ms ticks at least
                            // one tick lands inside during normal playback. showWatermark may run
                            // two or three times per window.
                            if (currentPosition / 1000 >= 60 && currentPosition / 1000 <= 60 + 1) {
                                Log.e(TAG, "onProgressUpdate(): currentPosition == 60 * 1000");
                                showWatermark();
                            } else if (currentPosition / 1000 >= secondWatermarkDisplayTime / 1000 && currentPosition / 1000 <= (secondWatermarkDisplayTime + 1000) / 1000) {
                                Log.e(TAG, "onProgressUpdate(): currentPosition == secondWatermarkDisplayTime");
                                showWatermark();
                            }
                        }
                        try {
                            // Restores the player size 5 s after the live ad display time has
                            // passed since the U-shape was shown.
                            if (mLastUshapeShowTimeWorkaround > 0 && System.currentTimeMillis() >= (mLastUshapeShowTimeWorkaround + mLiveAdDisplayTime + 5000)) {
                                if (mVideoRendererView != null) {
                                    if (mVideoRendererView.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                                        if (mHandler != null) mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSizeWorkround(mVideoRendererView, adPlaceHolder, mUshapeAd);
                                            }
                                        });
                                    }
                                    // Cleared even when the width is already MATCH_PARENT, so the
                                    // restore runs at most once per showing.
                                    mLastUshapeShowTimeWorkaround = -1;
                                }
                            }

                            if (!isShowUshape && mVideoRendererView != null && mVideoRendererView.findViewById(R.id.uwall_learnmore_layout) != null) {
                                Log.d(TAG, "needRemoveOKForUwallWorkaround:" + needRemoveOKForUwallWorkaround);
                                // Two passes: the first posted run only sets the flag, and a later
                                // tick that still finds the layout removes it. The layout
                                // therefore survives at least one extra tick.
                                if (mHandler != null) mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (needRemoveOKForUwallWorkaround) {
                                            View oldView = mVideoRendererView.findViewById(R.id.uwall_learnmore_layout);
                                            if (oldView != null) {
                                                Log.d(TAG, "needRemoveOKForUwallWorkaround remove view uwall_learnmore_layout");
                                                mVideoRendererView.removeView(oldView);
                                            }
                                            needRemoveOKForUwallWorkaround = false;
                                        } else {
                                            needRemoveOKForUwallWorkaround = true;
                                        }
                                    }
                                });
                            }

                            // Hides the spinner once the player reports it is playing.
                            if (loadingProgressBar != null && loadingProgressBar.isShown() && getPlayer() != null && getPlayer().isPlaying()) {
                                loadingProgressBar(false);
                            }

                            if (!isPlayingInstreamAd && player != null && player instanceof ExoAdaptivePlayer && !((ExoAdaptivePlayer)player).isAdPlaying() && getView() != null) {
                                View vSkipAD = getView().findViewById(R.id.skip_ad_layout);
                                if (vSkipAD != null && vSkipAD.getVisibility() == View.VISIBLE) {
                                    Log.d(TAG, "needRemoveOKBuyWorkaround");
                                    vSkipAD.setVisibility(View.GONE);
                                }
                            }

                            if (likeSumShareUIController != null) {
                                boolean isBlockByOtherUI = false;
                                if (currentlyAssociatedActivity != null) {
                                    try {
                                        // The list id is resolved by name from the host activity's
                                        // package at run time.
                                        int listId =  getResources().getIdentifier("rv_channel_list", "id", currentlyAssociatedActivity.getPackageName());
                                        ViewGroup viewGroup = (ViewGroup) currentlyAssociatedActivity.findViewById(listId);
                                        if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) isBlockByOtherUI = true;
                                        if (isEpgMode) isBlockByOtherUI = true;
                                        if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.isShowing()) isBlockByOtherUI = true;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                player.getCurrentDateTime();
                                boolean isInDttAdPeriod = true; // for vod
                                if (isLive) {
                                    // Live mode casts the player to ExoAdaptivePlayer. Any other
                                    // type throws, and the catch below ends this tick's overlay
                                    // work.
                                    isInDttAdPeriod = ((ExoAdaptivePlayer)player).isInDTTAd(this.adinsertion_adjustment_time);
                                }
                                // While time-shifted 60 s or more behind live, the social bar is
                                // hidden. The toast is posted again on every tick.
                                if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60 * 1000) {
                                    if (currentlyAssociatedActivity != null) {
                                        currentlyAssociatedActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.showCenterToast(currentlyAssociatedActivity, null, currentlyAssociatedActivity.getResources().getString(R.string.social_bar_message_2));
                                            }
                                        });
                                    }
                                    hideLikeSumShare();
                                } else if (likeSumShareUIController.isShowing()) {
                                    Log.d(TAG, "fragment.likeSumShareUIController.isShowing()");
                                    // While showing, the bar is hidden when another overlay covers
                                    // it, an ad plays, or a DTT ad period is active within 60 s of
                                    // live.
                                    if (isBlockByOtherUI || isAdPlaying || ((timeShiftPlayerUIController == null || timeShiftPlayerUIController.getOffset() < 60 * 1000) && isInDttAdPeriod)) {
                                        likeSumShareUIController.pause();
                                        likeSumShareUIController.hide();
                                    }
                                } else if (!isBlockByOtherUI && !isAdPlaying && !isInDttAdPeriod && !mUshapeShowed && (timeShiftPlayerUIController == null || (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60 * 1000))) {
                                    likeSumShareUIController.show();
                                    likeSumShareUIController.resume();
                                }
                            }

                            // Live sum-share on the time-shift bar follows the same ad period and
                            // 60 s offset rule as the social bar.
                            if (mLikeSumShareConfig != null && isLive && !((ExoAdaptivePlayer)player).isInDTTAd(this.adinsertion_adjustment_time)
                                    && (timeShiftPlayerUIController == null || (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60 * 1000))) {
                                if (timeShiftPlayerUIController != null) {
                                    timeShiftPlayerUIController.enableLiveSumShare();
                                }
                            } else if (timeShiftPlayerUIController != null) {
                                timeShiftPlayerUIController.disableLiveSumShare();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        mHandler.postDelayed(checkProgressAction, 800);
    }

    /**
     * Resets the EPG latch and tick counter, then replaces any pending tick so only one loop runs
     * on the shared static handler.
     */
    private void startCheckCurrentProgress() {
        Log.d(TAG, "startCheckCurrentProgress");
        show_epg_time = 0;
        count = 0;
        int duration = 0;
        if (player != null) duration = getPlayerDuration();
        if (!isLive)
            YouboraManager.getInstance(getContext()).setMediaDuration(duration);
        mHandler.removeCallbacks(checkProgressAction);
        mHandler.postDelayed(checkProgressAction, 800);
    }

    private void stopCheckCurrentProgress() {
        Log.d(TAG, "stopCheckCurrentProgress");
        mHandler.removeCallbacks(checkProgressAction);
    }

    /**
     * -1 means no U-shape size restore is pending. checkProgress sets it back to -1 after
     * scheduling one.
     */
    private long mLastUshapeShowTimeWorkaround = -1;
}
