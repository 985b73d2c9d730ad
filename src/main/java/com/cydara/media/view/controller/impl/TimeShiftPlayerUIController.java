/*
 * Drives the on-screen controls for time-shifted live playback. A SeekBar scaled 0..10000, where
 * 10000 is the live edge, is mapped onto the player's window, and mOffset holds milliseconds
 * behind live. initView inflates a set-top-box layout or one of two mobile layouts. Step,
 * go-to-live and timestamp seeks go through setSeekProgress, which updates labels at once and
 * posts SEEK_TO for mHandler to turn into a player seek or a live-ad event. mHandler also runs the
 * one-second SHOW_PROGRESS tick, auto-hide and debounced play/pause, while pause() starts a Timer
 * that reports a paused position leaving the window.
 */
package com.cydara.media.view.controller.impl;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.info.ThumbnailInfo;
import com.cydara.media.info.TrackInfo;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.MediaPlayerControl;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.TimeShiftSeekBar;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.widgets.TrackSelectLayout;
import com.cydara.mediaplayer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimeShiftPlayerUIController implements ViewController, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public static final String TAG = "com.cydara.media.view.controller.impl.TimeShiftPlayerUIController";

    /**
     * Minimum distance in ms kept between a seek target and the end of an ExoAdaptivePlayer's
     * duration; SEEK_TO pulls any closer target back to this distance. Being static and non-final,
     * a setTSSegment call on any instance replaces it for all instances.
     */
    public static long LIVE_NEED_BUFFER_TIME = 8000 * 3;// 24 sec

    /**
     * Offset from live, in ms, at or above which playback counts as time-shifted. There the
     * time-shift icon appears and the interactive-live button hides. With live ads enabled, a seek
     * to such an offset is reported as LIVEAD_TIMESHIFT instead of being performed.
     */
    public final static int DEFAULT_TIMESHIFT_MODE_TIME = 60000;

    private static final long sDefaultSeekTime = 30000L;
    /**
     * Auto-hide delay in ms used by show(); show(0) keeps the controls up until hide() is called.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * Debounce in ms before a locally triggered step seek is sent as SEEK_TO; each new step
     * removes the pending message, so only the last press of a burst seeks.
     */
    private static final int sDefaultSeekToTimeout = 1500;
    /**
     * Message codes handled by mHandler.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int SEEK_TO = 3;
    private static final int PLAYORPAUSE = 4;

    /**
     * Held weakly so the controller does not keep the Activity alive; each UI-thread hop returns
     * early once it has been collected.
     */
    private WeakReference<Activity> mActivityRef;
    private Context mContext;

    private SeekBar seekBar;

    private VideoPlayerFactory.DeviceType deviceType;
    private LinearLayout interactive_live_button_layout, play_button_layout, setting_button_layout, seekbar_container, prosition_over_duration_layout, prosition_dynamic_thumbnail_layout, gesture_layout, background_top, background_bottom;
    private TextView play_title, setting_title, mTitle, interactive_live_title, back_ward_time, for_ward_time, current_date_time_for_seekbar, tvGoToLive;
    private TextView real_time_title, mCurrentDateTime, playing_time_title, mPosition_over_duration, backLabelButton, epgLabelButton;
    private ImageView likesumshareLabelButton;
    private LinearLayout current_date_time_for_seekbar_container, time_shift_icon;
    private ImageView mCurrentThumbnail, play_button, fullscreen, close, ivPlayOrPause;
    private ConstraintLayout seekbar_container2, media_controller_container;
    private TrackSelectLayout<TrackInfo> subtitleSelectLayout, audioSelectLayout;
    private MediaPlayerControl mPlayer;
    ViewGroup time_shift_controller;
    private View controller;
    private TextView mCurrentTime;
    private Timer timer;
    /**
     * True between a show() that did its first-time setup and the matching hide(); it guards both
     * methods against repeating that work.
     */
    private boolean mShowing;
    /**
     * show() does nothing while this is false; it starts false and is set only by enableUI.
     */
    private boolean allowUI;
    /**
     * Set by onStartTrackingTouch and setSeekProgress and cleared only by seekComplete. While
     * true, the progress refresh, the paused-offset tick and play() leave the thumb where the user
     * or the pending seek put it.
     */
    private boolean mDragging;
    private boolean mShare;
    private boolean mShowSeekbar = true;
    private boolean mShowClose = true;
    /**
     * True while playback is paused through pause() or pause4Buffering; play() and the SEEK_TO
     * handler clear it.
     */
    private boolean mPause = false;
    /**
     * Keeps mTitle visible in titleVisibility even when the other titles are hidden.
     */
    private boolean mShowTitle = false;
    private boolean mEnableLiveAd = false;
    private boolean mCanZoomToFill = false;

    private LayoutInflater inflater;

    private ViewEventListener viewEventListener = null;
    private Rect mRect;

    /**
     * Wall-clock ms at which the current pause began, or 0 when no pause is being timed. play(),
     * the SEEK_TO handler and the boundary timer reset it.
     */
    private long mCurrentSystemTime = 0;

    /**
     * Wall-clock ms of the last paused SHOW_PROGRESS tick. The offset is advanced from the later
     * of this and the pause start, so each stretch of elapsed time is added once.
     */
    private long mLastPauseTickTime = 0;

    private TimeShiftBoundaryTimerTask timertask;

    /**
     * Absolute target handed to mPlayer.seekTo. setSeekProgress computes it as the
     * ExoAdaptivePlayer duration minus the offset from live, and SEEK_TO may pull it back to keep
     * LIVE_NEED_BUFFER_TIME before the end.
     */
    private long mSeekToPosition = 0;
    /**
     * Milliseconds behind the live edge; 0 means live. The icons, go-to-live, interactive-live,
     * live-ad and boundary decisions all compare against it.
     */
    public long mOffset = 0;

    /**
     * Earliest allowed program date-time in ms; a value of 0 or less turns the clamp off. Seeks
     * and labels that would fall before it are moved up to it.
     */
    private long mVodLiveStartTime = 0;

    /**
     * Grace period in seconds that a paused position may lag past the oldest end of the window
     * before EXCEEDTIMESHIFTBOUNDARY is reported.
     */
    private int timeshiftBoundary = 0;

    /**
     * Last toast shown for the start-time clamp. It is cancelled before a new one is made, so
     * repeated clamps do not queue messages.
     */
    private Toast toast;

    /**
     * Either 0 or 1. In full screen with zoom-to-fill allowed, 0 shows the fill icon and 1 the
     * exit icon. updateFullScreen forces 1 when zoom is not allowed and resets to 0 outside full
     * screen.
     */
    private int mFullScreenMode = 0;
    /**
     * Composition time of the most recently added thumbnail, used to tell whether the thumb has
     * moved past what has been received.
     */
    private int mLastThumbnailCTS = 0;

    /**
     * Set once the thumbnail sender reports it is done; until then, positions beyond the last
     * received thumbnail show no image.
     */
    private boolean mIsDynamicThumbnailRecvEnd = false;
    private boolean mUseDynamicThumbnail = false;
    private boolean mIsTrackingTouch = false;

    private boolean mInteractiveLiveEnable = false;

    /**
     * Thumbnails in the order they were added; findThumbnailInfo relies on ascending composition
     * times. Each initView recreates the list empty.
     */
    private  ArrayList<ThumbnailInfo> mThumbnailList = null;

    private int currentThumbnailX;
    private int currentThumbnailY;
    private FrameLayout adUiContainer;

    private DisplayStatus currentDisplayStatus;
    private int mType = 0; //0: standard mobile layout, 1: "anywhere" mobile layout

    /**
     * Set once sectionTime has written labels from a positive duration, so the labels are built
     * only once.
     */
    boolean isInitSctionTime = false;

    /**
     * Inflates the layout at once, so the Activity must be usable and mType already chosen.
     * mHandler, a field initializer, exists before initView runs.
     */
    public TimeShiftPlayerUIController(Activity activity, int mType) {
        mActivityRef = new WeakReference<>(activity);
        mContext = activity.getApplicationContext();
        deviceType = VideoPlayerFactory.getDeviceType();
        this.mType = mType;
        initView();
    }

    /**
     * Attaching a player immediately refreshes the play/pause text from its state.
     */
    public void setMediaPlayerControl(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    public void setCanZoomToFill(boolean canZoomToFill) {
        mCanZoomToFill = canZoomToFill;
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * @param showTitle keep the title shown even while the rest of the bar is hidden
     */
    public void setTitle(String title, boolean showTitle) {
        mShowTitle = showTitle;
        setTitle(title);
    }

    public long getVodLiveStartTime() {
        return mVodLiveStartTime;
    }

    public void setVodLiveStartTime(long mVodLiveStartTime) {
        this.mVodLiveStartTime = mVodLiveStartTime;
    }

    public long getOffset() {
        return mOffset;
    }

    @Override
    public void initialize() {
        // Inflates a fresh layout and replaces every view reference and the thumbnail list. Views
        // obtained from getContainerView before this call are no longer updated.
        initView();
    }

    @Override
    public void setViewEventListener(ViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    @Override
    public View getContainerView() {
        return controller;
    }

    /**
     * Value in seconds; the boundary check multiplies it by 1000.
     */
    public void setTimeshiftBoundary(int timeshiftBoundary) {
        this.timeshiftBoundary = timeshiftBoundary;
    }

    @Override
    public View getViewById(int id) {
        if (controller == null)
            return null;
        return controller.findViewById(id);
    }

    @Override
    public View getViewByTag(Object tag) {
        return null;
    }

    @Override
    public <E extends ViewEvent> void setViewVisibility(E id, int visibility) {
        // CLOSE only records the wish. The close button follows it on the next titleVisibility
        // call, which happens on the next full-screen update.
        if (PlayerUIControllerViewEvent.CLOSE == id) {
            if (visibility == View.VISIBLE) {
                mShowClose = true;
            } else {
                mShowClose = false;
            }
        } else if (PlayerUIControllerViewEvent.GESTURE == id) {
            if (gesture_layout != null)
                gesture_layout.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.INTERACTIVE_LIVE == id) {
            if (interactive_live_button_layout != null)
                interactive_live_button_layout.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.SEEKBAR == id) {
            // Hiding the seekbar row also disables the bar so it cannot be dragged, and points
            // upward focus from it to the audio selector.
            if (media_controller_container != null)
                media_controller_container.setVisibility(visibility);
            if (seekBar != null) {
                seekBar.setEnabled(visibility == View.VISIBLE);
                if (visibility != View.VISIBLE)
                    seekBar.setNextFocusUpId(R.id.ts_audio);
            }
            // Only INVISIBLE, not GONE, drops the go-to-live reference. After that, every later
            // visibility update skips that view until initView runs again.
            if (null != tvGoToLive && visibility == View.INVISIBLE) {
                tvGoToLive.setVisibility(View.INVISIBLE);
                tvGoToLive = null;
            }
        }
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent id, DisplayStatus status) {
        // SHOW uses a timeout of 0, so the controller stays up until HIDE arrives.
        if (id == VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER) {
            if (status == DisplayStatus.SHOW_TIME_SHIFT_UICONTROLLER)
                show(0);
            else if (status == DisplayStatus.HIDE_TIME_SHIFT_UICONTROLLER)
                hide();
        } else if (id == VideoPlayerUIComponent.FULL_SCREEN_BUTTON) {
            // Stored before updateFullScreen because that method reads it to pick the icons,
            // titles and zoom mode.
            this.currentDisplayStatus = status;
            updateFullScreen();
        }
    }

    /**
     * Reset layout due to configuration changed
     */
    public void onConfigurationChanged() {

        // The player is needed because the controller is sized to its video surface.
        if (mPlayer == null || mActivityRef.get() == null)
            return;
        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a controller with FrameLayout params is resized; in other containers the
                // controller keeps its own layout.
                if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    View videoView = mPlayer.getPlayer().getSurface();
                    int gravity = Gravity.CENTER;
                    try {
                        // While an ad is on screen the controls move to the top: top-left for an
                        // inverted L-shape ad, top-centre otherwise. If the ad manager throws,
                        // gravity stays centred.
                        if (TVBAdManager.getInstance(mContext).isADDisplaying)
                            gravity = TVBAdManager.getInstance(mContext).mAdType == TVBAdManager.AdType.INVERTED_LSHAPE ? Gravity.TOP | Gravity.LEFT : Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FrameLayout.LayoutParams lpControllerParams = new FrameLayout.LayoutParams(videoView.getWidth(), videoView.getHeight(), gravity);

                    // Margins from setMargins apply only here; show() and hide() rebuild the
                    // params without them.
                    if (mRect != null)
                        lpControllerParams.setMargins(mRect.left, mRect.top, mRect.right, mRect.bottom);
                    controller.setLayoutParams(lpControllerParams);
                }
            }
        });
    }

    /**
     * Show the time shift controller.
     */
    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Show the time shift controller using a timeout.
     *
     * @param timeout in millisecond
     */
    public void show(final int timeout) {

        // Does nothing until enableUI has been called, and again after disableUI.
        if (!allowUI) return;

        if (mActivityRef.get() == null)
            return;
        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // First-time setup runs only while hidden. The part after this block runs on every
                // call, so calling show() while visible just restarts the progress tick and the
                // fade-out timer.
                if (!mShowing) {

                    // Builds the STB section labels once a positive duration is known.
                    sectionTime();

                    setProgress();
                    // Focus goes to the first usable control: the seekbar if enabled, else a
                    // visible subtitle selector, else a visible audio selector. A selector that
                    // takes focus is also expanded.
                    if (seekBar.isEnabled()) {
                        seekBar.requestFocus();
                    } else if (subtitleSelectLayout != null && subtitleSelectLayout.getVisibility() == View.VISIBLE) {
                        subtitleSelectLayout.requestFocus();
                        subtitleSelectLayout.expand();
                    } else if (audioSelectLayout != null && audioSelectLayout.getVisibility() == View.VISIBLE) {
                        audioSelectLayout.requestFocus();
                        audioSelectLayout.expand();
                    }


                    if (prosition_over_duration_layout != null) {
                        prosition_over_duration_layout.setVisibility(View.VISIBLE);
                    }

                    // This Handler is created inside runOnUiThread, so the delayed Runnable runs
                    // on the UI thread. The selectors regain animation and focusability 100 ms
                    // after showing; hide() turns both off again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (subtitleSelectLayout != null)
                                subtitleSelectLayout.enableAnimation().setFocusable(true);
                            if (audioSelectLayout != null)
                                audioSelectLayout.enableAnimation().setFocusable(true);
                        }
                    }, 100);


                    if (mPlayer != null) {

                        // Matches the controller to the video surface size, using the same
                        // ad-aware gravity as onConfigurationChanged but without the margins.
                        if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            View videoView = mPlayer.getPlayer().getSurface();
                            int gravity = Gravity.CENTER;
                            try {
                                if (TVBAdManager.getInstance(mContext).isADDisplaying)
                                    gravity = TVBAdManager.getInstance(mContext).mAdType == TVBAdManager.AdType.INVERTED_LSHAPE ? Gravity.TOP | Gravity.LEFT : Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FrameLayout.LayoutParams lpControllerParams = new FrameLayout.LayoutParams(videoView.getWidth(), videoView.getHeight(), gravity);
                            controller.setLayoutParams(lpControllerParams);
                        }

                    }

                    time_shift_controller.setVisibility(View.VISIBLE);

                    // The small time-shift icon stays hidden while the full controller is visible;
                    // hide() brings it back when the offset is 60000 ms or more.
                    time_shift_icon.setVisibility(View.GONE);

                    // Interactive live is offered only near live. For example, it shows at an
                    // offset of 45000 ms but not at 60000 ms.
                    if (mInteractiveLiveEnable) {
                        if (interactive_live_button_layout != null)
                            interactive_live_button_layout.setVisibility(mOffset < DEFAULT_TIMESHIFT_MODE_TIME ? View.VISIBLE : View.GONE);
                    } else {
                        if (interactive_live_button_layout != null)
                            interactive_live_button_layout.setVisibility(View.GONE);
                    }

                    // Go-to-live is offered whenever there is any offset. At live, focus is first
                    // moved from it to the seekbar before it turns invisible, so D-pad focus is
                    // not left on a hidden view.
                    if (mOffset > 0) {
                        if (tvGoToLive != null) {
                            tvGoToLive.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tvGoToLive != null) {
                            if (tvGoToLive.isFocused()) {
                                if (seekBar != null) {
                                    seekBar.requestFocus();
                                }
                            }
                            tvGoToLive.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (viewEventListener != null)
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SHOW);

                    // The floating labels are repositioned over the thumb before they appear.
                    if (current_date_time_for_seekbar_container != null) {
                        moveDutationContainer();
                        current_date_time_for_seekbar_container.setVisibility(View.VISIBLE);
                    }

                    // The thumbnail preview appears only when at least one thumbnail has been
                    // received.
                    if (prosition_dynamic_thumbnail_layout != null && mThumbnailList != null && mThumbnailList.size() > 0) {
                        moveDutationContainer();
                        prosition_dynamic_thumbnail_layout.setVisibility(View.VISIBLE);
                    }

                    mShowing = true;
                }


                // Replaces the key listener set in initView. DPAD_DOWN is consumed for both press
                // and release. It moves focus to the first visible of subtitles, audio and EPG,
                // and records that view as the next-down target.
                if (likesumshareLabelButton!=null) {
                    likesumshareLabelButton.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {

                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && likesumshareLabelButton.isFocused()) {
                                if (subtitleSelectLayout != null && subtitleSelectLayout.getVisibility() == View.VISIBLE) {
                                    likesumshareLabelButton.setNextFocusDownId(R.id.ts_subtitle);
                                    subtitleSelectLayout.requestFocus();
                                } else if (audioSelectLayout != null && audioSelectLayout.getVisibility() == View.VISIBLE) {
                                    likesumshareLabelButton.setNextFocusDownId(R.id.ts_audio);
                                    audioSelectLayout.requestFocus();
                                } else if (epgLabelButton != null && epgLabelButton.getVisibility() == View.VISIBLE) {
                                    likesumshareLabelButton.setNextFocusDownId(R.id.lb_epg);
                                    epgLabelButton.requestFocus();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                }

                updatePausePlay();
                updateFullScreen();

                // Restarts the progress tick immediately. A timeout of 0 cancels any pending
                // fade-out, so the controller stays until hide(). Otherwise the fade-out is
                // rescheduled from now: show() at t and again at t+2000 hides at t+5000.
                if (mHandler != null) {
                    mHandler.removeMessages(SHOW_PROGRESS);
                    mHandler.sendEmptyMessage(SHOW_PROGRESS);
                    Message msg = mHandler.obtainMessage(FADE_OUT);
                    if (timeout != 0) {
                        mHandler.removeMessages(FADE_OUT);
                        mHandler.sendMessageDelayed(msg, timeout);
                    } else {
                        mHandler.removeMessages(FADE_OUT);
                    }
                }
            }
        });


    }

    /**
     * Remove the controller from the screen.
     */
    public void hide() {
        if (mActivityRef.get() == null) return;
        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignores calls while already hidden.
                if (mShowing) {
                    try {
                        // The progress tick is stopped only while actually playing. While paused
                        // it keeps running, because the same tick advances mOffset during a pause.
                        if (mPlayer != null && mPlayer.isPlaying() && !mPause) {
                            if (mHandler != null) {
                                mHandler.removeMessages(SHOW_PROGRESS);
                            }
                        }

                        if (prosition_over_duration_layout != null) {
                            prosition_over_duration_layout.setVisibility(View.INVISIBLE);
                        }

                        if (mPlayer != null) {

                            // Resets to a centred, surface-sized frame, dropping any ad gravity
                            // set by show().
                            if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                View videoView = mPlayer.getPlayer().getSurface();
                                FrameLayout.LayoutParams lpControllerParams = new FrameLayout.LayoutParams(videoView.getWidth(), videoView.getHeight(), Gravity.CENTER);
                                controller.setLayoutParams(lpControllerParams);
                            }

                        }
                        // The selectors lose animation and focusability, so the hidden controller
                        // cannot take D-pad focus.
                        isEnableAnimation = false;
                        if (subtitleSelectLayout != null)
                            subtitleSelectLayout.disableAnimation().setFocusable(false);
                        if (audioSelectLayout != null)
                            audioSelectLayout.disableAnimation().setFocusable(false);
                        time_shift_controller.setVisibility(View.GONE);
                        time_shift_icon.setVisibility(View.GONE);
                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.HIDE);
                        if (current_date_time_for_seekbar_container != null)
                            current_date_time_for_seekbar_container.setVisibility(View.GONE);
                        if (prosition_dynamic_thumbnail_layout != null)
                            prosition_dynamic_thumbnail_layout.setVisibility(View.GONE);

                        // After hiding, the small time-shift icon remains as the cue that playback
                        // is 60000 ms or more behind live.
                        if (mOffset >= DEFAULT_TIMESHIFT_MODE_TIME) {
                            time_shift_icon.setVisibility(View.VISIBLE);
                        }

                    } catch (IllegalArgumentException ex) {
                        Log.w("MediaController", "already removed");
                    }
                    // Cleared even when the view updates threw, so the next show() performs its
                    // setup again.
                    mShowing = false;
                }
            }
        });

    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Cancels only a pending auto-hide; it does not hide anything.
     */
    void lockUI() {
        if (mHandler != null)
            mHandler.removeMessages(FADE_OUT);
    }

    /**
     * Blocks future show() calls, hides the controller and drops any pending auto-hide.
     */
    public void disableUI() {
        allowUI = false;

        hide();
        lockUI();
    }

    /**
     * Stops the boundary timer, every pending mHandler message (including the progress tick and
     * any queued seek) and the selector animators. It then detaches the listener and player, so
     * later calls that check them do nothing.
     */
    public void release() {
        destoryTimeShiftBoundaryTimer();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (collapse != null && collapse.isRunning())
            collapse.cancel();
        if (expand != null && expand.isRunning())
            expand.cancel();
        viewEventListener = null;
        mPlayer = null;
        if (adUiContainer != null)
            adUiContainer.removeAllViews();
    }

    public void enableUI() {
        allowUI = true;
    }

    public void setEnableLiveAd(boolean enable) {
        mEnableLiveAd = enable;
    }

    public void enableLiveSumShare() {
        if (likesumshareLabelButton != null)
            likesumshareLabelButton.setVisibility(View.VISIBLE);
    }

    public void disableLiveSumShare() {
        if (likesumshareLabelButton != null)
            likesumshareLabelButton.setVisibility(View.GONE);
    }

    /**
     * Cancels a queued seek, such as a debounced step, without touching mDragging or the thumb.
     */
    public void removeSeekTo() {
        if (mHandler != null)
            mHandler.removeMessages(SEEK_TO);
    }

    /**
     * Refreshes the time labels from the player and returns a tick spacing in ms for
     * SHOW_PROGRESS. It returns 0 when skipped (no player or a drag in progress), otherwise 1000.
     * Either way the handler schedules 1000 - result % 1000, which is 1000 ms.
     */
    private int setProgress() {
        Log.i("TimeLogManager", "setProgress " + mDragging);


        if (mPlayer == null || mDragging)
            return 0;

        moveDutationContainer();

        updatePausePlay();

        if (mPlayer != null) {

            // STB shows the player's current program date-time in both the thumb label and the
            // current-time label.
            if (deviceType == VideoPlayerFactory.DeviceType.STB) {

                if (mPlayer.getPlayer() != null) {
                    try {
                        long playerDateTime = mPlayer.getPlayer().getCurrentDateTime();
                        // Clamped so nothing earlier than the event start is shown; a start of
                        // 10:00 with the player at 09:58 shows 10:00. A null formatted string
                        // falls back to the localised live label.
                        playerDateTime = mVodLiveStartTime > 0 && playerDateTime < mVodLiveStartTime ? mVodLiveStartTime : playerDateTime;
                        String dateTime = Util.stringForProgramTime(playerDateTime);
                        String defaultLiveLabel = "Live";
                        if (mContext != null)
                            defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                        if (current_date_time_for_seekbar != null)
                            current_date_time_for_seekbar.setText(dateTime == null ? defaultLiveLabel : dateTime);

                        if (mCurrentTime != null) {
                            mCurrentTime.setText(dateTime == null ? defaultLiveLabel : dateTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB && mPlayer.getPlayer() != null) {
                try {
                    // Mobile derives the thumb position from progress. Duration 3600000 at
                    // progress 5000 gives 1800000, leaving 1800000 to live, so the date is shown;
                    // only when nothing remains is the live label shown.
                    int seekProgress = seekBar.getProgress();
                    long duration = mPlayer.getDuration();
                    long position = ((long) duration * seekProgress / 10000L);
                    // Clamp to [0, duration].
                    if (position < 0) {
                        position = 0;
                    } else if (position > duration) {
                        position = duration;
                    }
                    long over_duration = duration - position;
                    // The date shown is the player's current date-time, clamped to the event start
                    // as in the STB branch, not the date at the thumb's position.
                    long currentDateTime = mPlayer.getPlayer().getCurrentDateTime();

                    currentDateTime = mVodLiveStartTime > 0 && currentDateTime < mVodLiveStartTime ? mVodLiveStartTime : currentDateTime;
                    String timeStr = Util.stringForProgramTime(currentDateTime);

                    String defaultLiveLabel = "Live";
                    if (mContext != null)
                        defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                    mPosition_over_duration.setText(over_duration > 0 ? timeStr : defaultLiveLabel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return 1000;
    }

    /**
     * Slides the floating position label along the seekbar by scrolling its container. The scroll
     * x is half the time-label width, minus the play icon width and the start paddings, minus the
     * thumb's x on the track. At progress 5000 of 10000 with 800 px of track, 400 px is
     * subtracted; a negative scroll moves the content right. Only the STB layout assigns this
     * container, so on mobile the guard makes the call do nothing.
     */
    private void moveDutationContainer() {
        if (prosition_over_duration_layout != null && media_controller_container != null) {
            prosition_over_duration_layout.scrollTo(mCurrentTime.getWidth() / 2 - ivPlayOrPause.getWidth() - ivPlayOrPause.getPaddingStart() - seekBar.getPaddingStart() - (int) ((float) seekBar.getProgress() / (float) seekBar.getMax() * (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the mobile buttons registered in initView; STB controls use their
        // own listeners.
        if (v == play_button_layout) {
            // Goes through the 200 ms debounce, not straight to the toggle.
            playorpause();
        } else if (v == setting_button_layout) {
            if (viewEventListener != null)
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SETTING);
        } else if (v == fullscreen) {
            // In full screen with zoom-to-fill allowed, the first tap only moves mFullScreenMode
            // from 0 to 1 and swaps the icon. The next tap resets it to 0 and asks the listener to
            // change the full-screen state.
            if (mCanZoomToFill && (currentDisplayStatus == DisplayStatus.FULL_SCREEN_LANDSCAPE || currentDisplayStatus == DisplayStatus.FULL_SCREEN_PORTRAIT) && mFullScreenMode == 0) {
                mFullScreenMode++;
                updateFullScreen();
            } else {
                mFullScreenMode = 0;
                if (viewEventListener != null)
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.FULL_SCREEN);
            }
        } else if (v == close) {
            if (viewEventListener != null)
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLOSE);
        } else if (v == interactive_live_button_layout) {
            if (viewEventListener != null)
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.INTERACTIVE_LIVE);
        }

    }

    /**
     * Reflects the player's state when the Runnable runs, not when the method is called. STB only
     * changes the play title text. Mobile swaps the icon, the title and the accessibility
     * description, and only when both the icon and title views exist.
     */
    public void updatePausePlay() {
        if (mActivityRef.get() == null) return;
        if (mPlayer == null) return;

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPlayer.isPlaying()) {
                    if (deviceType == VideoPlayerFactory.DeviceType.STB) {
                        if (play_title != null)
                            play_title.setText(mContext.getString(R.string.time_shift_pause));
                    } else {
                        if (play_button != null && play_title != null) {
                            play_button.setImageResource(R.drawable.btn_player_pause);
                            play_title.setText(R.string.pause);
                            play_button_layout.setContentDescription(mContext.getString(R.string.pause));
                        }
                    }
                } else {
                    if (deviceType == VideoPlayerFactory.DeviceType.STB) {
                        if (play_title != null)
                            play_title.setText(mContext.getString(R.string.time_shift_play));
                    } else {
                        if (play_button != null && play_title != null) {

                            play_button.setImageResource(R.drawable.btn_player_play);
                            play_title.setText(R.string.play);
                            play_button_layout.setContentDescription(mContext.getString(R.string.play));
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the full-screen icon and title visibility from currentDisplayStatus and
     * mFullScreenMode. Layouts without a full-screen button, STB among them, return early.
     */
    private void updateFullScreen() {
        if (mActivityRef.get() == null) return;
        if (fullscreen == null) return;
        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentDisplayStatus == DisplayStatus.FULL_SCREEN_LANDSCAPE || currentDisplayStatus == DisplayStatus.FULL_SCREEN_PORTRAIT) {
                    titleVisibility(true);
                    // Without zoom-to-fill there is no fill step, so mode 1 and its exit icon are
                    // forced.
                    if (!mCanZoomToFill) {
                        mFullScreenMode = 1;
                    }
                    if (mFullScreenMode == 0) {
                        fullscreen.setImageResource(R.drawable.icon_full_screen_fill);
                    } else if (mFullScreenMode == 1) {
                        fullscreen.setImageResource(R.drawable.btn_player_mini);
                    }
                    fullscreen.setContentDescription(mContext.getString(R.string.reduce));
                } else {
                    // Leaving full screen resets the zoom step, so the next entry starts at the
                    // fill icon.
                    mFullScreenMode = 0;
                    titleVisibility(false);
                    fullscreen.setImageResource(R.drawable.btn_player_full);
                    fullscreen.setContentDescription(mContext.getString(R.string.enlarge));
                }
            }
        });
    }

    /**
     * Button titles appear only in full screen. mTitle also shows when mShowTitle is set, and the
     * close button follows mShowClose regardless of isVisible.
     */
    private void titleVisibility(final boolean isVisible) {
        if (mActivityRef.get() == null) return;
        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (play_title != null)
                    play_title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                if (setting_title != null)
                    setting_title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                if (mTitle != null)
                    mTitle.setVisibility(mShowTitle || isVisible ? View.VISIBLE : View.GONE);
                if (close != null)
                    close.setVisibility(mShowClose ? View.VISIBLE : View.GONE);
                if (interactive_live_title != null)
                    interactive_live_title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Runs for user drags and for every programmatic setProgress alike, since fromuser is not
     * checked. It moves the floating label and previews the date the thumb points to; it does not
     * seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromuser) {

        moveDutationContainer();


        if (mPlayer == null) {
            return;
        }
        long duration = mPlayer.getDuration();
        long newposition = (duration * progress / 10000L);

        // STB previews the date at the pending seek target: the current date plus the distance
        // from the current position to mSeekToPosition.
        if (mCurrentTime != null && deviceType == VideoPlayerFactory.DeviceType.STB) {
            String defaultLiveLabel = "Live";
            if (mContext != null)
                defaultLiveLabel = mContext.getString(R.string.time_shift_live);

            if (mCurrentTime != null) {
                String timeStr = Util.stringForProgramTime(mPlayer.getCurrentDateTime() + mSeekToPosition - mPlayer.getCurrentPosition());
                mCurrentTime.setText(timeStr == null ? defaultLiveLabel : timeStr);
            }
        } else if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB && duration > 0) {
            // Fires MOBILE_SEEK_START on every change, including programmatic ones.
            if (viewEventListener != null)
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.MOBILE_SEEK_START);

            long position = mPlayer.getCurrentDateTime();
            long over_duration = duration - newposition;
            long newpostion = position + newposition;
            try {
                // The preview date is the current date shifted by how far the thumb moved since
                // the drag began. With duration 3600000, a drag from progress 10000 to 9000 gives
                // 3240000 - 3600000, so the preview is 360000 ms earlier than now.
                long seekDateTime = newpostion - mCurrentPositionForStartTracking;

                // A preview before the event start pushes the thumb forward by the shortfall. A
                // preview 120000 ms early at position 3240000 moves the thumb to 3360000 (progress
                // 9333), and a toast explains why. That setProgress re-enters this method.
                if (mVodLiveStartTime > 0 && seekDateTime < mVodLiveStartTime) {
                    long timeAdjust = mVodLiveStartTime - seekDateTime + newposition;
                    seekBar.setProgress((int) ((long) timeAdjust * 10000L / (long) duration));
                    if (mContext != null) {
                        if (toast != null) {
                            toast.cancel();
                            toast = null;
                        }
                        toast = Toast.makeText(mContext, R.string.live_event_start_time, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    seekDateTime = mVodLiveStartTime;
                }

                String dateStr = Util.stringForProgramTime(seekDateTime);
                String defaultLiveLabel = "Live";
                if (mContext != null)
                    defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                // The remaining distance to live, not the date, decides whether a date or the live
                // label is shown.
                mPosition_over_duration.setText(over_duration > 0 ? dateStr : defaultLiveLabel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onViewEventComplete(ViewEvent viewEvent, Object... values) {

    }

    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }

    /**
     * Reports the seek start and the origin offset only on the first touch of a gesture. It then
     * records the thumb's position in ms for the preview in onProgressChanged and shows the
     * controller with no timeout for the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {

        if (mDragging == false && viewEventListener != null) {
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.MOBILE_SEEK_START);
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FROM, mOffset);
        }

        mDragging = true;

        // Progress 7500 on a 3600000 ms window records 2700000; with no player it records 0.
        mCurrentPositionForStartTracking = ((long) (mPlayer == null ? 0 : mPlayer.getDuration()) * (long) bar.getProgress() / 10000L);

        show(0); // cancel any timeouts when user starts trying to seek

    }

    /**
     * Lifting the thumb does nothing here; mDragging stays true until seekComplete.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * Debounces play/pause by 200 ms. Each call drops the pending toggle and schedules a new one,
     * so two taps within 200 ms cause one toggle.
     */
    public void playorpause() {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(PLAYORPAUSE);
            mHandler.removeMessages(PLAYORPAUSE);
            mHandler.sendMessageDelayed(msg, 200);
        }

    }

    /**
     * Runs from the PLAYORPAUSE message. Pausing goes through pause() and playing through
     * play(false), so the pause clock and offset bookkeeping are kept. The selected-state icon
     * shows the action the next press will take.
     */
    public void playorpauseToggle() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                if (viewEventListener != null)
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PAUSE_BUTTON);
                if (ivPlayOrPause != null) ivPlayOrPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_play_select));
                pause();
            } else {
                if (viewEventListener != null)
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PLAY_BUTTON);
                if (ivPlayOrPause != null) ivPlayOrPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_pause_select));

                play(false);
            }
        }
        // The labels and the time-shift icon are refreshed from the new state and offset.
        updatePausePlay();
        setTimeShiftIconVisibility(true);
    }

    /**
     * Replaces any running timer and task, so repeated pauses never leave two pollers. The task
     * first runs 1 s after the pause and then every second.
     */
    private void initTimeShiftBoundaryTimer() {
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        if (timertask != null)
            timertask.cancel();
        timertask = new TimeShiftBoundaryTimerTask();
        timer.schedule(timertask, 1000, 1000);


    }

    /**
     * Does nothing for parts that are not scheduled. Both references are cleared, so
     * initTimeShiftBoundaryTimer starts fresh.
     */
    public void destoryTimeShiftBoundaryTimer() {
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Resumes from a pause and catches up on the time spent paused, or reports that the paused
     * position fell out of the window.
     */
    public void play(final boolean isFromBuffered) {
        destoryTimeShiftBoundaryTimer();

        if (mPlayer == null) return;

        // The room behind the pause point is the window length minus the offset at pause, and
        // playTime is how far the pause outlasted it. Take a 7200000 window, a pause at offset
        // 600000 and 6700000 ms paused: playTime = 6700000 - 6600000 = 100000, which exceeds a 60
        // s boundary (60000).
        long duration = mPlayer.getDuration() - offset4pause;

        long totalTime = System.currentTimeMillis() - mCurrentSystemTime;

        long playTime = totalTime - duration;
        boolean isExceedTimeshiftBoundary = (playTime >= timeshiftBoundary * 1000);

        // Counts as exceeded only when the offset has already reached the window length and a
        // pause is being timed. The listener then decides, and nothing resumes here.
        if (mOffset >= mPlayer.getDuration() && mPause && mCurrentSystemTime > 0 && isExceedTimeshiftBoundary) {
            if (viewEventListener != null) {
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.EXCEEDTIMESHIFTBOUNDARY, playTime);
            }
        }
        else {
            // Adds the time since the later of the pause start and the last paused tick, because
            // SHOW_PROGRESS already added the earlier paused time. The result is capped at the
            // window length.
            if (mCurrentSystemTime > 0) {
                // Update seekbar
                long offset = mOffset + (System.currentTimeMillis() - Math.max(mCurrentSystemTime, mLastPauseTickTime));

                offset = offset > mPlayer.getDuration() ? mPlayer.getDuration() : offset;
                mOffset = offset;

                if (viewEventListener != null)
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEKBAR_OFFSET, mOffset);

                long duration1 = mPlayer.getDuration();
                // Returning here skips the state resets at the end of this method.
                if (duration1 <= 0) return;// mediaPlayer is unavailable or reset
                long newposition = (duration1 - mOffset);
                // The thumb sits at window minus offset: a 3600000 window with offset 900000 gives
                // progress 7500.
                newposition = newposition < 0L ? 0L : (newposition > duration1 ? duration1 : newposition);

                int newProgress = (int) (newposition * 10000L / duration1);

                if (mDragging == false) seekBar.setProgress(newProgress);

                String defaultLiveLabel = "Live";
                if (mContext != null)
                    defaultLiveLabel = mContext.getString(R.string.time_shift_live);

                // STB shows the offset as a negative time; mobile rebuilds its label through
                // setProgress.
                if (mDragging == false && (mPosition_over_duration != null) && deviceType == VideoPlayerFactory.DeviceType.STB) {
                    mPosition_over_duration.setText(offset > 0 ? "-" + Util.stringForTime((int) offset) : defaultLiveLabel);
                } else if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB) {
                    setProgress();
                }
            }

            // If pausing pushed the offset to the oldest end of the window, playback restarts from
            // there. The thumb goes to 0 and an immediate SEEK_TO carries the window length, which
            // becomes the new mOffset.
            if (mOffset >= mPlayer.getDuration() && mPause) {
                if ((seekBar != null) && mDragging == false) {
                    seekBar.setProgress(0); // for playing the live event, the progress will be zero
                }
                long newposition = mPlayer.getDuration();
                if (mPlayer.getPlayer() != null && mPlayer.getPlayer() instanceof ExoAdaptivePlayer) {
                    // For an ExoAdaptivePlayer the target is the player's duration minus the
                    // controller's duration, which is the start of its window when the two agree.
                    mSeekToPosition = mPlayer.getPlayer().getDuration() - newposition;
                }
                if (mHandler != null) {
                    mHandler.removeMessages(SEEK_TO);
                    Message msg = mHandler.obtainMessage(SEEK_TO);
                    msg.obj = newposition;
                    mHandler.sendMessage(msg);
                }
            } else if (!isFromBuffered) {
                // play4Buffered passes true, so only the bookkeeping above runs and the player is
                // not started here.
                mPlayer.controlstart();
            }
        }

        // Pause bookkeeping is reset on every path that reaches here, including the
        // exceeded-boundary one.
        mCurrentSystemTime = 0;
        mPause = false;
        offset4pause = 0;
    }

    /**
     * Thumb position in ms, on the window scale, when the current drag began; onProgressChanged
     * measures the preview from it.
     */
    long mCurrentPositionForStartTracking = 0;

    /**
     * mOffset captured at pause; it shortens the room before the paused position leaves the
     * window.
     */
    private long offset4pause = 0;

    /**
     * Pauses the player and starts the pause clock and the boundary poller. On mobile the position
     * label shows the player's date-time at the moment of pausing.
     */
    public void pause() {
        if (mPlayer != null) {
            mPlayer.controlpause();

            mCurrentSystemTime = System.currentTimeMillis();
            offset4pause = mOffset;
            if (mPlayer.getPlayer() != null) {
                long playerDateTime = mPlayer.getPlayer().getCurrentDateTime();
                String dateTime = Util.stringForProgramTime(playerDateTime);
                if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB) {
                    mPosition_over_duration.setText(dateTime);
                }
            }
            initTimeShiftBoundaryTimer();
            mPause = true;
        }
    }

    /**
     * Resumes the bookkeeping after buffering without starting the player; see play.
     */
    public void play4Buffered() {
        play(true);

        setTimeShiftIconVisibility(true);
    }

    /**
     * Starts the pause clock without pausing the player or starting the boundary timer. It does so
     * only while the offset is below the window length, so nothing is timed once the offset has
     * reached it.
     */
    public void pause4Buffering() {
        if (mPlayer != null && mOffset < mPlayer.getDuration()) {

            mCurrentSystemTime = System.currentTimeMillis();
            offset4pause = mOffset;
            mPause = true;
        }
    }

    /**
     * Moves the thumb to the live edge and seeks through setSeekProgress with no step. That gives
     * an offset of 0 and, after the 1500 ms debounce, a SEEK_TO that targets live. For an
     * ExoAdaptivePlayer that target is then pulled back to LIVE_NEED_BUFFER_TIME before the end,
     * 24000 ms by default.
     */
    public void seekToRealTime() {

        if (mDragging == false && viewEventListener != null)
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FROM, mOffset);

        if (seekBar != null)
            seekBar.setProgress(10 * 1000);

        setSeekProgress(0, true);
    }

    /**
     * Steps 30 s back from the thumb's current position. Only the first press of a burst sends
     * SEEK_FROM, because setSeekProgress sets mDragging. Steps accumulate on the thumb until the
     * debounced seek fires.
     */
    public void backWard() {
        if (mDragging == false && viewEventListener != null)
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FROM, mOffset);

        setSeekProgress(-30 * 1000L, true);
    }

    /**
     * Same as backWard, but 30 s toward live.
     */
    public void forWard() {
        if (mDragging == false && viewEventListener != null)
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FROM, mOffset);
        setSeekProgress(30 * 1000L, true);
    }

    /**
     * seek = true marks a local step seek: it is debounced and can be diverted to a live ad.
     */
    public void setSeekProgress(long seekTime, boolean seek) {
        setSeekProgress(seekTime, seek, false);
    }

    /**
     * Moves the thumb by seekTime ms from its current position and updates the labels at once. The
     * real seek is queued as SEEK_TO carrying the new offset from live; local seeks wait 1500 ms,
     * while remote and non-seek calls are sent at once.
     */
    public void setSeekProgress(final long seekTime, final boolean seek, final boolean fromRemote) {

        if (mActivityRef.get() == null) return;

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keeps progress refreshes from moving the thumb until seekComplete.
                mDragging = true;
                if (mHandler != null)
                    mHandler.removeMessages(SEEK_TO);

                // Distance from the live edge, or -1 when unknown.
                long offsetFromLive = -1;

                if (seekBar != null && mPlayer != null) {

                    int seekProgress = seekBar.getProgress();
                    long duration = mPlayer.getDuration();
                    // Without a usable duration nothing is queued and mDragging stays set.
                    if (duration <= 0) return;// mediaPlayer is unavailable or reset
                    // Duration 3600000, progress 10000 and seekTime -30000 give 3570000. After the
                    // clamp to [0, duration], integer division gives progress 9916.
                    long newposition = ((duration * seekProgress / 10000L) + seekTime);

                    newposition = newposition < 0L ? 0L : (newposition > duration ? duration : newposition);
                    int newProgress = (int) (newposition * 10000L / duration);

                    if (mPlayer.getPlayer() != null) {

                        long defaultLiveDiff = -1;
                        // Only an ExoAdaptivePlayer supplies a player duration here; with other
                        // players defaultLiveDiff stays -1.
                        if (mPlayer.getPlayer() instanceof ExoAdaptivePlayer) {
                            defaultLiveDiff = mPlayer.getPlayer().getDuration();
                        }

                        // Distance to live is 30000 in the example, so mSeekToPosition is the
                        // player duration minus 30000.
                        offsetFromLive = duration - newposition;
                        mSeekToPosition = defaultLiveDiff - offsetFromLive;

                        // Program date-time at the target: the current date plus the distance from
                        // the current position to the target.
                        long seekDateTime = mPlayer.getCurrentDateTime() + mSeekToPosition - mPlayer.getCurrentPosition();

                        boolean isAdjustedToStart = false;
                        // A target before the event start is moved up by the shortfall. Progress,
                        // target and offset are shifted together so they stay consistent.
                        if (mVodLiveStartTime > 0 && seekDateTime < mVodLiveStartTime) {
                            long timeAdjust = mVodLiveStartTime - seekDateTime;
                            newProgress = (int) ((long) (newposition + timeAdjust) * 10000L / (long) duration);
                            mSeekToPosition += timeAdjust;
                            offsetFromLive -= timeAdjust;
                            seekDateTime = mVodLiveStartTime;
                            isAdjustedToStart = true;
                        }

                        String dateStr = Util.stringForProgramTime(seekDateTime);
                        if (deviceType == VideoPlayerFactory.DeviceType.STB) {
                            String defaultLiveLabel = "Live";
                            if (mContext != null)
                                defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                            if (current_date_time_for_seekbar != null) {
                                // When clamped, STB replaces the date with the start-time notice.
                                if (isAdjustedToStart) {
                                    current_date_time_for_seekbar.setText(mContext.getString(R.string.live_event_start_time));
                                } else
                                    current_date_time_for_seekbar.setText(dateStr == null ? defaultLiveLabel : dateStr);
                            }
                        } else if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB) {
                            String defaultLiveLabel = "Live";
                            if (mContext != null)
                                defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                            mPosition_over_duration.setText(offsetFromLive > 0 ? dateStr : defaultLiveLabel);

                            // When clamped, mobile shows a toast instead, cancelling any earlier
                            // one.
                            if (mContext != null) {
                                if (isAdjustedToStart) {
                                    if (toast != null) {
                                        toast.cancel();
                                        toast = null;
                                    }
                                    toast = Toast.makeText(mContext, R.string.live_event_start_time, Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                            }
                        }

                    }

                    // This fires onProgressChanged, which refreshes the preview labels again.
                    seekBar.setProgress(newProgress);
                }
                moveDutationContainer();

                // offsetFromLive is still -1 when there was no seekbar or player, which shows the
                // live label.
                if ((mPosition_over_duration != null) && deviceType == VideoPlayerFactory.DeviceType.STB) {
                    String defaultLiveLabel = "Live";
                    if (mContext != null)
                        defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                    mPosition_over_duration.setText((offsetFromLive > 0) ? "-" + Util.stringForTime((int) offsetFromLive) : defaultLiveLabel);
                }

                if (mHandler != null) {
                    final Message msg = mHandler.obtainMessage(SEEK_TO);
                    msg.obj = offsetFromLive;
                    Bundle msgData = new Bundle();
                    // Only calls with both seek and fromRemote false set this flag, and SEEK_TO
                    // never diverts such calls to a live ad.
                    msgData.putBoolean("isTimeShiftForTimeStamp", !seek && !fromRemote);
                    msg.setData(msgData);

                    mHandler.removeMessages(SEEK_TO);
                    // Local step seeks are debounced; remote and non-seek calls are sent at once.
                    if (seek && !fromRemote) {
                        mHandler.sendMessageDelayed(msg, sDefaultSeekToTimeout);
                    } else {
                        mHandler.sendMessage(msg);
                    }

                }
            }
        });
    }

    /**
     * Seeks to an absolute program timestamp on the same clock as getCurrentDateTime. A current
     * date 720000 ms after pts gives relativeTime 720000 and a step of -720000, sent at once as a
     * remote seek. Returns that distance, or 0 with no player.
     */
    public long setSeekProgressForTimestamp(long pts) {
        long relativeTime = 0;
        if (mPlayer != null) {
            relativeTime = mPlayer.getCurrentDateTime() - pts;
            Log.d("TimeShiftPlayerUIController", "setSeekProgressForTimestamp: " + relativeTime);
            setSeekProgress(-relativeTime, true, true);
        }
        return relativeTime;
    }

    /**
     * Applies an externally known offset in ms: stores it as mOffset, optionally moves the thumb,
     * and updates the thumbnail, labels and icons. Offset 900000 on a 3600000 window gives
     * position 2700000 and progress 7500.
     */
    public void setTimeShiftProgress(final int offset, final boolean isSetProgress) {
        if (mActivityRef.get() == null) return;
        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seekBar == null || mPlayer == null) return;

                long duration = mPlayer.getDuration();
                if (duration <= 0) return;// mediaPlayer is unavailable or reset
                long newposition = (duration - (long) ((long) offset));
                newposition = newposition < 0L ? 0L : (newposition > duration ? duration : newposition);
                int newProgress = (int) (newposition * 10000L / duration);

                mOffset = offset;
                if (isSetProgress) {
                    seekBar.setProgress(newProgress);
                }

                // The thumbnail lookup uses the thumb position cast to int.
                if (mThumbnailList != null && mThumbnailList.size() > 0) {
                    setThumbnailBitmap((int) newposition);
                }

                String defaultLiveLabel = "Live";
                if (mContext != null)
                    defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                if ((mPosition_over_duration != null) && deviceType == VideoPlayerFactory.DeviceType.STB) {
                    mPosition_over_duration.setText((offset > 0) ? "-" + Util.stringForTime(offset) : defaultLiveLabel);
                    setProgress();
                } else if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB) {
                    setProgress();
                }

                if (offset >= DEFAULT_TIMESHIFT_MODE_TIME) {
                    time_shift_icon.setVisibility(View.VISIBLE);
                } else {
                    time_shift_icon.setVisibility(View.GONE);
                }

                if (offset > 0) {
                    if (tvGoToLive != null) {
                        tvGoToLive.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvGoToLive != null) {
                        if (tvGoToLive.isFocused()) {
                            if (seekBar != null) {
                                seekBar.requestFocus();
                            }
                        }
                        tvGoToLive.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });
    }

    /**
     * The only place mDragging is cleared. Until it is called after a seek, the progress tick and
     * play() leave the thumb alone.
     */
    public void seekComplete() {
        Log.i("TimeLogManager", "seekComplete");

        mDragging = false;
    }

    /**
     * Shows the icon only when enable is true and the offset is at least 60000 ms.
     */
    public void setTimeShiftIconVisibility(final boolean enable) {

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(time_shift_icon==null){
                    return;
                }
                if (enable) {
                    if (mOffset >= DEFAULT_TIMESHIFT_MODE_TIME) {
                        time_shift_icon.setVisibility(View.VISIBLE);
                    } else {
                        time_shift_icon.setVisibility(View.GONE);
                    }
                } else {
                    time_shift_icon.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Returns the program date-time at the thumb shifted by offset ms, or 0 without a seekbar or
     * an ExoAdaptivePlayer. A 3600000 window at progress 10000 with offset -60000 gives 3540000.
     * With the player at 3600000, the result is one minute before the current date.
     */
    public long getCurrentDateTime(long offset) {
        long newDateTime = 0;
        if (mPlayer != null) {
            if (seekBar != null) {

                int seekProgress = seekBar.getProgress();
                long duration = mPlayer.getDuration();

                long newposition = ((duration * seekProgress / 10000L) + offset);

                newposition = newposition < 0L ? 0L : (newposition > duration ? duration : newposition);

                if (mPlayer.getPlayer() != null && mPlayer.getPlayer() instanceof ExoAdaptivePlayer) {
                    newDateTime = mPlayer.getCurrentDateTime() + newposition - mPlayer.getCurrentPosition();
                }

            }
        }

        return newDateTime;
    }

    /**
     * Must be called in ascending cts order, because findThumbnailInfo stops at the first entry
     * that is not closer.
     */
    public void addDynamicThumbnailInfo(int cts, Bitmap bitmap) {
        mThumbnailList.add(new ThumbnailInfo(cts, bitmap));
        mLastThumbnailCTS = cts;
    }

    public void dynamicThumbnailRecvEnd() {
        mIsDynamicThumbnailRecvEnd = true;
    }

    /**
     * While thumbnails are still arriving, a position more than 10 past the last received cts
     * shows no image instead of a stale one. With a last cts of 100, position 111 clears the image
     * but 110 does not.
     */
    private void setThumbnailBitmap(int currentPosition) {
        if (mThumbnailList.size() > 0) {
            if (mIsDynamicThumbnailRecvEnd == false && (mLastThumbnailCTS + 10 < currentPosition)) {
                mCurrentThumbnail.setImageBitmap(null);
            } else {
                ThumbnailInfo info = findThumbnailInfo(currentPosition);
                mCurrentThumbnail.setImageBitmap(info.getBitmap());
            }
        }
    }

    /**
     * Scans forward while each entry is closer than the previous one and stops at the first that
     * is not, which finds the nearest entry in an ascending list. For cts 0, 10 and 20 at position
     * 13 the differences are 13, 3 and 7, so the entry at 10 is returned. On a tie the earlier
     * entry wins, and the list must not be empty.
     */
    private ThumbnailInfo findThumbnailInfo(int currentPosition) {
        int idx = 0;
        int prevDiff = Math.abs(mThumbnailList.get(0).getCTS() - currentPosition);

        for (int i = 1; i < mThumbnailList.size(); i++) {
            int diff = Math.abs(mThumbnailList.get(i).getCTS() - currentPosition);
            if (diff < prevDiff) {
                idx = i;
                prevDiff = diff;
            } else {
                break;
            }

        }

        return mThumbnailList.get(idx);
    }

    /**
     * Tracks are labelled 1, 2, 3 in the given order, with the raw name as the track; an empty or
     * null list hides the selector.
     */
    public void setAudio(List<String> audios) {
        if (audios != null && audios.size() > 0) {
            List<TrackInfo> audioList = new ArrayList<>();
            int index = 1;
            for (String a : audios) {
                audioList.add(new TrackInfo("" + (index++), a));
            }
            audioSelectLayout.setDataList(audioList);
        } else {
            audioSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty names are skipped, and an off entry is appended whenever the list is non-empty, so a
     * list of only empty names yields just off.
     */
    public void setSubtitle(List<String> subtitles) {
        if (subtitles != null && subtitles.size() > 0) {
            List<TrackInfo> subtitleList = new ArrayList<>();
            for (String subtitle : subtitles) {
                if (!TextUtils.isEmpty(subtitle)) {
                    subtitleList.add(new TrackInfo(Util.getSubtitleText(subtitle, mContext), subtitle));
                }
            }
            subtitleList.add(new TrackInfo(Util.getSubtitleText("off", mContext), "off"));
            subtitleSelectLayout.setDataList(subtitleList);
        } else {
            subtitleSelectLayout.setVisibility(View.GONE);
        }
    }

    public void setCurrentSubtitle(String subtitle) {
        if (subtitleSelectLayout != null)
            subtitleSelectLayout.setCurrentTrack(subtitle);
    }

    public void setCurrentAudio(String audio) {
        if (audioSelectLayout != null)
            audioSelectLayout.setCurrentTrack(audio);
    }

    /**
     * Events sent to the ViewEventListener. SEEK_FORWARD, SEEK_BACKWARD and SEEK_STAY carry the
     * new offset and whether it is time-shifted. SEEK_FROM, SEEKBAR_OFFSET and SEEK_TO carry
     * offsets, and EXCEEDTIMESHIFTBOUNDARY carries how far the pause overran.
     */
    public enum PlayerUIControllerViewEvent implements ViewEvent {
        PLAY_BUTTON,
        PAUSE_BUTTON,
        SEEKBAR,
        SEEK_STAY,
        SEEK_FORWARD,
        SEEK_BACKWARD,
        SEEK_FROM,
        SEEK_TO,
        CLEAR_CAPTIONSTRING,
        SETTING,
        FULL_SCREEN,
        CLOSE,
        LIVEAD_TIMESHIFT,
        GESTURE,
        MOBILE_SEEK_START,
        SEEKBAR_OFFSET,
        EXCEEDTIMESHIFTBOUNDARY,
        SHOW,
        HIDE,
        INTERACTIVE_LIVE,
        BACK,
        EPG,
        LIKE_SUM_SHARE,
        SEEK_TO_LIVE,
        SEEK_TO_FORWARD
    }

    /**
     * Three segments' worth in ms when segment is in seconds: 8 gives 3 * 8 * 1000 = 24000. It
     * changes the static value for every instance.
     */
    public void setTSSegment(long segment) {
        LIVE_NEED_BUFFER_TIME = 3 * segment * 1000;
        Log.d("TimeShiftPlayerUIController", "LIVE_NEED_BUFFER_TIME: " + LIVE_NEED_BUFFER_TIME);
    }

    public void setInteractiveLiveEnable(boolean enable) {
        mInteractiveLiveEnable = enable;
    }

    /**
     * Read only by onConfigurationChanged.
     */
    public void setMargins(Rect rect) {
        mRect = rect;
    }

    /**
     * Polls once a second while paused. It runs on the Timer thread, so it posts its check to
     * mHandler and all state is read on the handler's thread.
     */
    class TimeShiftBoundaryTimerTask extends TimerTask {

        @Override
        public void run() {
            if (mHandler != null)
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops itself once playback resumes or the player is gone, clearing the
                        // pause clock.
                        if (mPlayer == null || mPlayer.getPlayer() == null || mPlayer.getPlayer().isPlaying()) {
                            destoryTimeShiftBoundaryTimer();
                            offset4pause =0 ;
                            mCurrentSystemTime = 0;
                            return;
                        }
                        // Same playTime as in play(), but the offset condition is replaced by the
                        // thumb being at 0, the oldest end.
                        long duration = mPlayer.getDuration() - offset4pause;

                        long playTime = System.currentTimeMillis() - mCurrentSystemTime - duration;

                        int progress = seekBar != null ? seekBar.getProgress() : 0;

                        boolean isExceedTimeshiftBoundary = (playTime >= timeshiftBoundary * 1000);

                        // Reports at most once per pause, then stops the timer and clears the
                        // clock. play() will then not report it again, because its check needs
                        // mCurrentSystemTime above 0.
                        if (progress <= 0 && mPause && mCurrentSystemTime > 0 && isExceedTimeshiftBoundary) {
                            if (viewEventListener != null) {
                                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.EXCEEDTIMESHIFTBOUNDARY, playTime);
                            }
                            destoryTimeShiftBoundaryTimer();
                            offset4pause =0 ;
                            mCurrentSystemTime = 0;
                        }
                    }
                });
        }
    }

    /**
     * Created with the no-argument constructor, so its messages run on the thread that constructed
     * the controller; the view updates in them need that to be the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                // Self-rescheduling one-second tick that runs until its messages are removed; it
                // has the two modes below.
                case SHOW_PROGRESS:
                    // While visible and playing, the tick refreshes the labels from the player.
                    if (!mDragging && mShowing && mPlayer != null && mPlayer.isPlaying()) {
                        int result = setProgress();
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (result % 1000));
                    } else {
                        // Otherwise the tick keeps running. If paused with a running pause clock
                        // and no drag, the offset grows by the time since the previous tick, so
                        // the thumb drifts away from live while the player stands still. Ticks at
                        // pause+1000 and pause+2000 each add 1000.
                        sendMessageDelayed(obtainMessage(SHOW_PROGRESS), 1000);

                        if (!mDragging && mPlayer != null && !mPlayer.isPlaying() && mPause && seekBar != null && mCurrentSystemTime > 0) {
                            long timeShift = mOffset + (System.currentTimeMillis() - Math.max(mCurrentSystemTime, mLastPauseTickTime));
                            // Resetting the tick's own reference time on each tick means later
                            // ticks add only their own delta. For example, ticks at t=1000 and
                            // t=2000 add 1000 ms each instead of 1000 and then 2000. The pause
                            // start time itself is kept.
                            mLastPauseTickTime = System.currentTimeMillis();
                            // Capped at the window length; beyond that, play() or the boundary
                            // timer handles the pause.
                            timeShift = timeShift > mPlayer.getDuration() ? mPlayer.getDuration() : timeShift;
                            mOffset = timeShift;

                            if (viewEventListener != null) {
                                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEKBAR_OFFSET, mOffset);
                            }

                            long duration = mPlayer.getDuration();

                            // The next tick is already scheduled, so returning here does not stop
                            // the loop.
                            if (duration <= 0) return;// mediaPlayer is unavailable or reset
                            long offset = duration - (long) ((long) timeShift);
                            offset = offset < 0L ? 0L : (offset > duration ? duration : offset);
                            // A 3600000 window with timeShift 120000 gives progress 9666.
                            int newProgress = (int) (offset * 10000L / duration);
                            seekBar.setProgress(newProgress);

                            String defaultLiveLabel = "Live";
                            if (mContext != null)
                                defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                            if ((mPosition_over_duration != null) && deviceType == VideoPlayerFactory.DeviceType.STB) {
                                mPosition_over_duration.setText((timeShift > 0) ? "-" + Util.stringForTime((int) timeShift) : defaultLiveLabel);
                                setProgress();
                            } else if (mPosition_over_duration != null && deviceType != VideoPlayerFactory.DeviceType.STB) {
                                setProgress();
                            }

                            if (timeShift >= DEFAULT_TIMESHIFT_MODE_TIME) {
                                time_shift_icon.setVisibility(View.VISIBLE);
                            } else {
                                time_shift_icon.setVisibility(View.GONE);
                            }

                            if (timeShift > 0) {
                                if (tvGoToLive != null) {
                                    tvGoToLive.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (tvGoToLive != null) {
                                    if (tvGoToLive.isFocused()) {
                                        if (seekBar != null) {
                                            seekBar.requestFocus();
                                        }
                                    }
                                    tvGoToLive.setVisibility(View.INVISIBLE);
                                }
                            }

                            if (mInteractiveLiveEnable) {
                                if (interactive_live_button_layout != null)
                                    interactive_live_button_layout.setVisibility(timeShift >= DEFAULT_TIMESHIFT_MODE_TIME ? View.GONE : View.VISIBLE);
                            } else {
                                if (interactive_live_button_layout != null)
                                    interactive_live_button_layout.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                // msg.obj is the target offset from live in ms, or -1 when setSeekProgress could
                // not compute one.
                case SEEK_TO:
                    long seekTo = -1L;
                    if (msg != null) {
                        if (msg.obj != null)
                            seekTo = (long) msg.obj;
                    }
                    Bundle data = msg.getData();
                    boolean isTimeShiftForTimeStamp = false;
                    if (data != null) {
                        isTimeShiftForTimeStamp = data.getBoolean("isTimeShiftForTimeStamp", false);
                    }
                    if (mPlayer != null) {
                        // A target of 0 means live, and here only an ExoAdaptivePlayer is seeked,
                        // pulled back to leave LIVE_NEED_BUFFER_TIME before its end. Leaving a
                        // deep time-shift (current offset 60000 or more) with live ads enabled is
                        // reported as LIVEAD_TIMESHIFT instead of seeked.
                        if (seekTo == 0) {

                            if (mPlayer.getPlayer() != null) {
                                if (mPlayer.getPlayer() instanceof ExoAdaptivePlayer) {

                                    boolean isEnterLiveAd = mOffset >= DEFAULT_TIMESHIFT_MODE_TIME;
                                    long videoDuration = mPlayer.getPlayer().getDuration();

                                    if (videoDuration > 0 && videoDuration - mSeekToPosition < LIVE_NEED_BUFFER_TIME) {
                                        mSeekToPosition = (int) (videoDuration - LIVE_NEED_BUFFER_TIME);
                                    }
                                    if (isEnterLiveAd && mEnableLiveAd) {
                                        if (viewEventListener != null) {
                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIVEAD_TIMESHIFT, seekTo);
                                        }
                                    } else
                                        mPlayer.seekTo((int) mSeekToPosition);
                                }
                            }
                        } else {
                            // For any other target, a time-shifted target with live ads enabled
                            // goes to the listener unless the message came from a non-seek call.
                            // Otherwise the player seeks, with the same buffer clamp for an
                            // ExoAdaptivePlayer. A -1 target seeks to whatever mSeekToPosition
                            // holds.
                            boolean isEnterLiveAd = seekTo >= DEFAULT_TIMESHIFT_MODE_TIME;
                            if (isEnterLiveAd && mEnableLiveAd && !isTimeShiftForTimeStamp) {
                                if (viewEventListener != null) {
                                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIVEAD_TIMESHIFT, seekTo);
                                }
                            } else {
                                if (mPlayer.getPlayer() != null) {
                                    if (mPlayer.getPlayer() instanceof ExoAdaptivePlayer) {
                                        long videoDuration = mPlayer.getPlayer().getDuration();
                                        if (videoDuration > 0 && videoDuration - mSeekToPosition < LIVE_NEED_BUFFER_TIME) {
                                            mSeekToPosition = (int) (videoDuration - LIVE_NEED_BUFFER_TIME);
                                        }
                                    }
                                }
                                mPlayer.seekTo((int) mSeekToPosition);
                            }
                        }
                        // The pause counts as over once a seek has been issued or handed off.
                        mPause = false;
                        mCurrentSystemTime = 0;
                    }

                    if (viewEventListener != null)
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING);

                    // Direction is judged against the old offset: moving from 300000 to 60000 is
                    // SEEK_FORWARD (toward live), and the reverse is SEEK_BACKWARD. A -1 target
                    // leaves mOffset unchanged.
                    if (seekTo >= 0) {
                        if (mOffset > seekTo)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FORWARD, seekTo, seekTo >= DEFAULT_TIMESHIFT_MODE_TIME);
                        else if (mOffset < seekTo)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_BACKWARD, seekTo, seekTo >= DEFAULT_TIMESHIFT_MODE_TIME);
                        else
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_STAY, seekTo, seekTo >= DEFAULT_TIMESHIFT_MODE_TIME);

                        mOffset = seekTo;
                    }

                    if (mPosition_over_duration != null && deviceType == VideoPlayerFactory.DeviceType.STB) {
                        String defaultLiveLabel = "Live";
                        if (mContext != null)
                            defaultLiveLabel = mContext.getString(R.string.time_shift_live);
                        mPosition_over_duration.setText((mOffset > 0) ? "-" + Util.stringForTime((int) mOffset) : defaultLiveLabel);
                    }

                    // The remaining updates mirror show(): the icon, go-to-live and
                    // interactive-live follow the new offset.
                    if (mOffset >= DEFAULT_TIMESHIFT_MODE_TIME) {
                        time_shift_icon.setVisibility(View.VISIBLE);
                    } else {
                        time_shift_icon.setVisibility(View.GONE);
                    }

                    if (mOffset > 0) {
                        if (tvGoToLive != null) {
                            tvGoToLive.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tvGoToLive != null) {
                            if (tvGoToLive.isFocused()) {
                                if (seekBar != null) {
                                    seekBar.requestFocus();
                                }
                            }
                            tvGoToLive.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (mInteractiveLiveEnable) {
                        if (interactive_live_button_layout != null)
                            interactive_live_button_layout.setVisibility(mOffset >= DEFAULT_TIMESHIFT_MODE_TIME ? View.GONE : View.VISIBLE);
                    } else {
                        if (interactive_live_button_layout != null)
                            interactive_live_button_layout.setVisibility(View.GONE);
                    }

                    if (viewEventListener != null)
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_TO, mOffset);

                    break;
                case PLAYORPAUSE:
                    playorpauseToggle();
                    break;
            }
        }
    };

    /**
     * Builds the view tree for the device type and caches the view references. STB and the two
     * mobile layouts assign different subsets of fields, and views absent from a layout stay null,
     * which the null checks elsewhere rely on.
     */
    private void initView() {
        mThumbnailList = new ArrayList<>();

        inflater = LayoutInflater.from(mContext);
        // The STB layout is D-pad driven, with EPG, back, like/share, subtitle and audio controls
        // and a go-to-live button.
        if (deviceType == VideoPlayerFactory.DeviceType.STB) {
            controller = inflater.inflate(R.layout.time_shift_player_controller_v2, null, false);
            background_top = controller.findViewById(R.id.background_top);
            background_bottom = controller.findViewById(R.id.background_bottom);

            tvGoToLive = controller.findViewById(R.id.tv_go_to_live);
            if (tvGoToLive != null) {
                // Go-to-live starts invisible and appears once the offset is above 0.
                tvGoToLive.setVisibility(View.INVISIBLE);
            }
            adUiContainer = controller.findViewById(R.id.adUiContainer);
            adUiContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (background_top != null && background_bottom != null && adUiContainer != null) {
                        adUiContainer.getChildCount();
                    }
                }
            });
            seekbar_container = controller.findViewById(R.id.seekbar_container);
            play_title = controller.findViewById(R.id.play_title);
            real_time_title = controller.findViewById(R.id.real_time_title);
            back_ward_time = controller.findViewById(R.id.back_ward_title);
            for_ward_time = controller.findViewById(R.id.for_ward_title);
            current_date_time_for_seekbar_container = controller.findViewById(R.id.current_date_time_for_seekbar_container);
            current_date_time_for_seekbar = controller.findViewById(R.id.current_date_time_for_seekbar);
            prosition_dynamic_thumbnail_layout = controller.findViewById(R.id.prosition_dynamic_thumbnail_layout);
            mCurrentThumbnail = controller.findViewById(R.id.current_thumbnail);
            seekbar_container2 = controller.findViewById(R.id.seekbar_container2);
            seekBar = controller.findViewById(R.id.seekbar2);
            ivPlayOrPause = controller.findViewById(R.id.iv_play);
            prosition_over_duration_layout = controller.findViewById(R.id.prosition_over_duration_layout2);
            subtitleSelectLayout = controller.findViewById(R.id.ts_subtitle);
            audioSelectLayout = controller.findViewById(R.id.ts_audio);

            media_controller_container = controller.findViewById(R.id.media_controller_container2);
            mCurrentTime = controller.findViewById(R.id.current_time2);

            epgLabelButton = controller.findViewById(R.id.lb_epg);
            backLabelButton = controller.findViewById(R.id.lb_back);
            epgLabelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewEventListener != null)
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.EPG);
                }
            });

            likesumshareLabelButton = controller.findViewById(R.id.lb_likesumshare);
            // Hidden until enableLiveSumShare is called.
            likesumshareLabelButton.setVisibility(View.GONE);
            likesumshareLabelButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.player_controller_likesumshare_icon_selector));
            // Until show() replaces this listener, DPAD_DOWN moves focus to the subtitle selector;
            // returning false lets normal key handling continue.
            likesumshareLabelButton.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    Log.d("TimeShiftPlayerUIController", "onKey = " + keyEvent.getKeyCode());
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (mActivityRef.get() != null) {
                            mActivityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    subtitleSelectLayout.requestFocus();
                                }
                            });
                        }
                    }
                    return false;
                }
            });
            likesumshareLabelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewEventListener != null)
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LIKE_SUM_SHARE);
                    hide();
                }
            });

            backLabelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewEventListener != null)
                        viewEventListener.onViewEvent(STBPlayerUIController.PlayerUIControllerViewEvent.BACK);
                }
            });

            // The subtitle selector is track type 1 and the audio selector type 0. A chosen track
            // is applied to the player's language on the UI thread.
            subtitleSelectLayout.setActivityRef(mActivityRef.get()).setTrackType(1).setDrawable(mContext.getResources().getDrawable(R.drawable.player_controller_subtitle_icon_selector)).setTitle(mContext.getResources().getString(R.string.subtitle)).setTrackChangeListener(new TrackSelectLayout.TrackChangeListener<TrackInfo>() {
                @Override
                public void onTrackChange(final TrackInfo trackInfo) {
                    if (mPlayer != null && mPlayer.getPlayer() != null && mActivityRef != null) {
                        mActivityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (trackInfo != null && trackInfo.getTrack() != null) {
                                    mPlayer.getPlayer().setSubtitleLanguage(trackInfo.getTrack());
                                }
                            }
                        });
                    }
                }
            });
            audioSelectLayout.setActivityRef(mActivityRef.get()).setTrackType(0).setDrawable(mContext.getResources().getDrawable(R.drawable.player_controller_audio_icon_selector)).setTitle(mContext.getResources().getString(R.string.audio)).setTrackChangeListener(new TrackSelectLayout.TrackChangeListener<TrackInfo>() {
                @Override
                public void onTrackChange(final TrackInfo trackInfo) {
                    if (mPlayer != null && mPlayer.getPlayer() != null && mActivityRef != null) {
                        mActivityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (trackInfo != null && trackInfo.getTrack() != null) {
                                    mPlayer.getPlayer().setAudioLanguage(trackInfo.getTrack());
                                }
                            }
                        });
                    }
                }
            });

            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(this);
                // The shared block below sets max 10000 afterwards, so every layout ends up on the
                // 0..10000 scale.
                seekBar.setMax(1000);
                seekBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playorpause();
                    }
                });
                seekBar.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        // Left and right on key-down step 30 s. Returning false leaves the event
                        // to the SeekBar's own key handling as well.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                backWard();
                        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            if (viewEventListener != null)
                                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_TO_FORWARD);
                            forWard();
                        }

                        return false;
                    }
                });
                // Posted so it runs after layout, when the widths it reads are known.
                seekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        moveDutationContainer();
                    }
                });
            }
            if (tvGoToLive != null) {
                tvGoToLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (seekBar != null && mPlayer != null) {
                            if (viewEventListener != null)
                                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_TO_LIVE);
                            seekToRealTime();
                        }
                    }
                });
            }

        } else {
            // mType 0 is the standard layout with the interactive-live button; mType 1 is the
            // anywhere layout without it.
            if (mType == 0) {
                controller = (View) inflater.inflate(R.layout.mobile_time_shift_player_controller, null, false);
                interactive_live_button_layout = controller.findViewById(R.id.interactive_live_button_layout);
                interactive_live_button_layout.setOnClickListener(this);
                interactive_live_title = controller.findViewById(R.id.interactive_live_title);
            } else if (mType == 1) {
                controller = (View) inflater.inflate(R.layout.mobile_time_shift_player_controller_anywhere, null, false);
            }

            seekBar = controller.findViewById(R.id.seekbar1);
            play_button_layout = controller.findViewById(R.id.play_button_layout);
            setting_button_layout = controller.findViewById(R.id.setting_button_layout);
            gesture_layout = controller.findViewById(R.id.gesture_layout);

            play_button = controller.findViewById(R.id.play_button);
            fullscreen = controller.findViewById(R.id.fullscreen);
            close = controller.findViewById(R.id.close);
            play_title = controller.findViewById(R.id.play_title);
            setting_title = controller.findViewById(R.id.setting_title);
            mTitle = controller.findViewById(R.id.title);

            play_button_layout.setOnClickListener(this);
            setting_button_layout.setOnClickListener(this);

            fullscreen.setOnClickListener(this);
            close.setOnClickListener(this);

            seekbar_container = controller.findViewById(R.id.seekbar_container);
            // Forward touches near the seekbar to it, pinned to its vertical centre.
            seekbar_container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches within 500 px above or below the bar and inside its horizontal
                    // extent are re-created at the bar's vertical centre, with x relative to its
                    // left edge. With a hit rect of left 40, top 900, right 1040 and bottom 960, a
                    // touch at (540, 700) becomes (500, 930).
                    Rect rect = new Rect();
                    seekBar.getHitRect(rect);
                    if (event.getY() >= (rect.top - 500) && event.getY() <= (rect.bottom + 500) && event.getX() >= rect.left && event.getX() <= rect.right) {
                        float y = rect.top + (rect.height() / 2);
                        float x = event.getX() - rect.left;
                        if (x < 0.0f) {
                            x = 0.0f;
                        } else if (x > rect.width()) {
                            x = rect.width();
                        }

                        MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());

                        return seekBar.onTouchEvent(me);
                    } else {
                        return false;
                    }
                }
            });
        }
        // Shared by every layout: the controller starts invisible, the icon hidden and the
        // position label visible.
        time_shift_controller = controller.findViewById(R.id.time_shift_controller);
        time_shift_icon = controller.findViewById(R.id.time_shift_icon);
        time_shift_controller.setVisibility(View.INVISIBLE);
        time_shift_icon.setVisibility(View.GONE);
        mPosition_over_duration = controller.findViewById(R.id.position_over_duration);
        mPosition_over_duration.setVisibility(View.VISIBLE);


        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
            // Progress 10000 is the live edge, so a new controller starts at live.
            seekBar.setMax(10000);
            seekBar.setProgress(10000);
            // On focus the position label is shown and the play/pause icon switches to its
            // selected look; on focus loss both revert. A paused-state icon is set only when the
            // player is in a playback state other than completed.
            seekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {
                        if (prosition_over_duration_layout != null && prosition_over_duration_layout.getVisibility() == View.INVISIBLE) {
                            prosition_over_duration_layout.setVisibility(View.VISIBLE);
                        }
                        if (mPlayer != null) {
                            if (mPlayer.isPlaying()) {
                                if (ivPlayOrPause != null) ivPlayOrPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_pause_select));
                            } else {
                                if (mPlayer.getPlayer() != null && mPlayer.getPlayer().isInPlaybackState() && mPlayer.getPlayer().getState() != AdaptivePlayer.VideoState.PLAYBACK_COMPLETED) {
                                    if (ivPlayOrPause != null) ivPlayOrPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_play_select));
                                }
                            }
                        }
                    } else {
                        if (prosition_over_duration_layout != null && prosition_over_duration_layout.getVisibility() == View.VISIBLE) {
                            prosition_over_duration_layout.setVisibility(View.INVISIBLE);
                        }
                        if (mPlayer != null) {
                            if (mPlayer.isPlaying()) {
                                if (ivPlayOrPause != null) ivPlayOrPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_pause_unselect));
                            } else {

                                if (mPlayer.getPlayer() != null && mPlayer.getPlayer().isInPlaybackState() && mPlayer.getPlayer().getState() != AdaptivePlayer.VideoState.PLAYBACK_COMPLETED) {
                                    if (ivPlayOrPause != null) ivPlayOrPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_play_unselect));
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * release() cancels these if they are running.
     */
    ObjectAnimator collapse, expand;

    /**
     * Cleared by hide().
     */
    boolean isEnableAnimation = false;

    private int collapseWidth = 0;
    private int expandWidth = 0;

    private boolean isSetCollapseWidth = false;
    private boolean isSetExpandWidth = false;

    /**
     * Labels the STB TimeShiftSeekBar's sections once: three equal steps back from the oldest end,
     * plus the real-time label at the live end. A 7200000 ms window gives a period of 2400000 and
     * labels for -7200000, -4800000 and -2400000, formatted by Util.stringForSectionTime, then
     * real time.
     */
    public void sectionTime() {
        if (seekBar != null && mPlayer != null && !isInitSctionTime && deviceType == VideoPlayerFactory.DeviceType.STB) {

            int duration = 0;
            // For an ExoAdaptivePlayer its duration field is read directly instead of getDuration.
            if (mPlayer.getPlayer() instanceof ExoAdaptivePlayer)
                duration = ((ExoAdaptivePlayer) mPlayer.getPlayer()).duration;
            else
                duration = mPlayer.getDuration();
            // Marked done only for a positive duration, so a zero duration is retried on the next
            // show().
            if (duration > 0) {
                isInitSctionTime = true;
            }


            if (duration > 0) {
                int mSinglePeriod = duration / 3;

                String[] sectionTimes = new String[4];
                for (int i = 0; i < sectionTimes.length; i++) {
                    if (i == 3)
                        sectionTimes[i] = mContext.getString(R.string.time_shift_real_time);
                    else
                        sectionTimes[i] = "-" + Util.stringForSectionTime(mContext, (duration - mSinglePeriod * i));
                }
                ((TimeShiftSeekBar) seekBar).setSectionTime(sectionTimes);
            }
        }
    }
}
