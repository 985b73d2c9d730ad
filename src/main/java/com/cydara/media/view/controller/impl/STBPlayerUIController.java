/*
 * Builds and runs an on-screen playback controller driven by remote-control focus and keys. It
 * inflates one layout and wires a seek bar, a play/pause icon, speed choices, episode buttons,
 * subtitle and audio selectors and a back button, reporting each user action as a
 * PlayerUIControllerViewEvent to the registered ViewEventListener. A Handler on the main thread
 * runs three jobs: a progress refresh about once a second, auto-hide after a timeout, and delayed
 * seeks. Each D-pad left/right press on the seek bar adds a 30-second step to mSeekTime and
 * updates the bar, time label and thumbnail at once, but the player only seeks after two seconds
 * without another press. enableUI() must be called before show() has any effect, and
 * setMediaPlayerControl() supplies the player that progress, seeking, speed and track changes rely
 * on.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.info.ThumbnailInfo;
import com.cydara.media.info.TrackInfo;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.MediaPlayerControl;
import com.cydara.media.util.Util;
import com.cydara.media.view.TimeShiftSeekBar;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.widgets.LabelButton;
import com.cydara.media.widgets.TrackSelectLayout;
import com.cydara.mediaplayer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class STBPlayerUIController implements ViewController, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Message codes switched on by mHandler; a SEEK_TO message carries its target position as an
     * Integer in msg.obj, in the same units as the player's getCurrentPosition().
     */
    private static final int SEEK_TO = 3;
    //fade out
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int PLAYORPAUSE = 4;

    public static final String TAG = STBPlayerUIController.class.getName();
    /**
     * Milliseconds that show() waits before posting FADE_OUT, which hides the controller.
     */
    private static final int sDefaultTimeout = 3000;
    /**
     * Delay after the last D-pad seek step before SEEK_TO is delivered, so a run of quick presses
     * becomes a single seek on the player.
     */
    private static final int sDefaultSeekToTimeout = 2000;
    /**
     * Size of one D-pad seek step; it is added to or subtracted from mSeekTime on each press.
     */
    private static final long sDefaultSeekTime = 30000;
    //STB player controller layout
    private LayoutInflater inflater;
    private View controller;
    private LinearLayout stb_player_controller;
    private RelativeLayout time_shift_controller;
    private LabelButton backLabelButton;
    //ad ui container
    private FrameLayout adUiContainer;
    private ConstraintLayout media_controller_container;
    private TimeShiftSeekBar seekBar;
    private TextView mCurrentTime;
    private ImageView ivPlayOrPause;
    private LinearLayout prosition_over_duration_layout;
    private TrackSelectLayout<TrackInfo> subtitleSelectLayout;
    private TrackSelectLayout<TrackInfo> audioSelectLayout;
    private Context mContext;
    private WeakReference<Activity> mActivityRef;
    /**
     * Set while a touch drag or a D-pad seek is in progress, so that setProgress and SHOW_PROGRESS
     * do not overwrite the previewed position. Only onStopTrackingTouch and removeSeekMessage
     * clear it; the SEEK_TO handler leaves it set.
     */
    public boolean mDragging;
    /**
     * Set by setSeekProgress and cleared when SEEK_TO runs; while it is set, the periodic refresh
     * skips setProgress.
     */
    public boolean mSeekLock = false;
    private boolean mShowing;
    private boolean mShowSeekbar = true;
    private boolean mShowClose = true;
    private boolean allowUI;
    private MediaPlayerControl mPlayer;
    private ViewController.ViewEventListener viewEventListener = null;
    /**
     * Offset from currentPosition built up by D-pad steps. It is clamped so that currentPosition +
     * mSeekTime stays within [0, duration], and only removeSeekMessage resets it to 0.
     */
    public long mSeekTime = 0;
    /**
     * Player position captured when a seek starts; it is the base for D-pad stepping and the
     * reference for reporting SEEK_FORWARD, SEEK_BACKWARD or SEEK_STAY.
     */
    private int currentPosition = 0;
    /**
     * CTS of the most recently added thumbnail, used to decide whether a preview position is past
     * what has arrived so far.
     */
    private int mLastThumbnailCTS = 0;
    private boolean mIsDynamicThumbnailRecvEnd = false;
    private boolean mUseDynamicThumbnail = false;
    private boolean mIsTrackingTouch = false;
    // episode button
    private LinearLayout llNextEpisodeContainer;
    private LinearLayout llPreviousEpisodeContainer;

    private TextView tvNextEpisode;
    private TextView tvPreEpisode;
    // dynamic thumbnail
    private LinearLayout prosition_dynamic_thumbnail_layout;
    private ImageView mCurrentThumbnail;

    // speed setting
    private LinearLayout ll_speed_container;
    private TextView tv_speed_title;
    private TextView tvSpeed1X;
    private TextView tvSpeed2X;
    private TextView tvSpeed4X;
    /**
     * Selected playback speed, either 1, 2 or 4; it decides which speed label is drawn white and
     * underlined.
     */
    private int currentSpeed = 1;
    private int collapseWidth = 0;
    private int expandWidth = 0;
    private boolean isSetCollapseWidth = false;
    private boolean isSetExpandWidth = false;
    /**
     * Thumbnails in the order they were added; findThumbnailInfo expects ascending CTS.
     */
    private ArrayList<ThumbnailInfo> mThumbnailList = null;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so the
     * controller has to be constructed on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    // The display refreshes only when the controller is visible, nothing is being
                    // sought and the player is playing. Otherwise the loop keeps polling once a
                    // second so it picks up again by itself.
                    if (!mDragging && !mSeekLock && mShowing && mPlayer != null && mPlayer.isPlaying()) {
                        pos = setProgress();
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Lines the next tick up with the next whole second of playback: at
                        // position 12345 the delay is 1000 - 345 = 655 ms, so the shown seconds
                        // change on the boundary.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    } else {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000);
                    }
                    break;
                case SEEK_TO:
                    // Without a payload the target is -1, and that value is passed to seekTo
                    // unchanged.
                    pos = -1;
                    if (msg != null && msg.obj != null) {
                        pos = (int) msg.obj;
                    }
                    if (mPlayer != null) {
                        mPlayer.seekTo(pos);
                    }
                    if (viewEventListener != null) {
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING);
                        // Compares the target with the position captured when the seek began to
                        // report its direction; equal positions give SEEK_STAY.
                        if (pos > currentPosition) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FORWARD);
                        } else if (pos < currentPosition) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_BACKWARD);
                        } else {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_STAY);
                        }
                    }
                    if (viewEventListener != null) {
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_TO, (long) pos);
                    }

                    // Lets the progress loop run again. mDragging stays set, so setProgress still
                    // returns early until removeSeekMessage or onStopTrackingTouch clears it.
                    mSeekLock = false;
                    mIsTrackingTouch = false;
                    break;
            }
        }
    };

    /**
     * Keeps only a weak reference to the activity and uses the application context for resources
     * and inflation. Every view exists as soon as the constructor returns.
     */
    public STBPlayerUIController(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
        mContext = activity.getApplicationContext();
        initView();
    }

    /**
     * Inflates the layout without a parent, so the caller has to add getContainerView() to its own
     * hierarchy. show() only resizes the controller when that parent is a FrameLayout.
     */
    private void initView() {
        mThumbnailList = new ArrayList<>();
        // Loaded before the layout listener below calls itemSelector, which uses both drawables.
        drawableBottom = mContext.getResources()
                .getDrawable(R.drawable.player_controller_item_select_bottom);
        unDrawableBottom = mContext.getResources()
                .getDrawable(R.drawable.player_controller_item_unselect_bottom);
        inflater = LayoutInflater.from(mContext);
        controller = inflater.inflate(R.layout.stb_player_controller, null, false);
        time_shift_controller = controller.findViewById(R.id.time_shift_controller);
        stb_player_controller = controller.findViewById(R.id.stb_player_controller2);
        // The time-shift bar stays invisible until show() makes it visible.
        time_shift_controller.setVisibility(View.INVISIBLE);
        adUiContainer = controller.findViewById(R.id.adUiContainer);
        media_controller_container = controller.findViewById(R.id.media_controller_container2);
        seekBar = controller.findViewById(R.id.seekbar2);
        ivPlayOrPause = controller.findViewById(R.id.iv_play);
        prosition_over_duration_layout = controller.findViewById(R.id.prosition_over_duration_layout2);
        mCurrentTime = controller.findViewById(R.id.current_time2);
        subtitleSelectLayout = controller.findViewById(R.id.ts_subtitle);
        audioSelectLayout = controller.findViewById(R.id.ts_audio);
        backLabelButton = controller.findViewById(R.id.lb_back);
        tvPreEpisode = controller.findViewById(R.id.icon_pre_episode_title);
        tvNextEpisode = controller.findViewById(R.id.icon_next_episode_title);
        ll_speed_container = controller.findViewById(R.id.ll_speed_container);
        tv_speed_title = controller.findViewById(R.id.tv_speed_title);
        tvSpeed1X = controller.findViewById(R.id.tv_speed_1x);
        tvSpeed2X = controller.findViewById(R.id.tv_speed_2x);
        tvSpeed4X = controller.findViewById(R.id.tv_speed_4x);
        // All three speed labels share one highlighted container: focusing any of them switches
        // the container background and bolds the shared title, and losing focus undoes it.
        tvSpeed1X.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_speed_container.setBackgroundResource(b ? R.drawable.background_player_control_select
                        : R.drawable.background_player_control_unselect);
                tv_speed_title.setSelected(b);
                tv_speed_title.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
            }
        });
        tvSpeed2X.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_speed_container.setBackgroundResource(b ? R.drawable.background_player_control_select
                        : R.drawable.background_player_control_unselect);
                tv_speed_title.setSelected(b);
                tv_speed_title.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
            }
        });
        tvSpeed4X.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ll_speed_container.setBackgroundResource(b ? R.drawable.background_player_control_select
                        : R.drawable.background_player_control_unselect);
                tv_speed_title.setSelected(b);
                tv_speed_title.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
            }
        });

        tvSpeed1X.setFocusable(true);
        tvSpeed2X.setFocusable(true);
        tvSpeed4X.setFocusable(true);
        tvSpeed1X.setOnClickListener(this);
        tvSpeed2X.setOnClickListener(this);
        tvSpeed4X.setOnClickListener(this);
        // currentSpeed always starts at 1, so on first build the 1x label is the white one.
        if (currentSpeed == 1) {
            tvSpeed1X.setTextColor(Color.WHITE);
        }

        // itemSelector sizes the underline from the label's width, which is 0 before layout. So it
        // waits for the first global layout, then removes itself so it runs once.
        tvSpeed1X.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                itemSelector(tvSpeed1X, currentSpeed == 1);
                itemSelector(tvSpeed2X, currentSpeed == 2);
                itemSelector(tvSpeed4X, currentSpeed == 4);
                if (tvSpeed1X.getViewTreeObserver() != null) {
                    tvSpeed1X.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        llPreviousEpisodeContainer = controller.findViewById(R.id.ll_previous_episode_container);
        llPreviousEpisodeContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (tvPreEpisode != null) {
                    tvPreEpisode.setSelected(b);
                    tvPreEpisode.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        });
        llNextEpisodeContainer = controller.findViewById(R.id.ll_next_episode_container);
        llNextEpisodeContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (tvNextEpisode != null) {
                    tvNextEpisode.setSelected(b);
                    tvNextEpisode.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        });
        // track type 1: subtitle
        subtitleSelectLayout.setActivityRef(mActivityRef.get())
                .setTrackType(1)
                .setDrawable(mContext.getResources().getDrawable(R.drawable.player_controller_subtitle_icon_selector))
                .setTitle(mContext.getResources().getString(R.string.subtitle))
                .setTrackChangeListener(new TrackSelectLayout.TrackChangeListener <TrackInfo>() {
                    @Override
                    public void onTrackChange(final TrackInfo trackInfo) {
                        // Does nothing when no player is attached. Otherwise it posts to the
                        // activity's UI thread, applies the chosen subtitle track, and forwards
                        // the track string in a SUBTITLE event; an item with no track is ignored.
                        if (mPlayer != null && mPlayer.getPlayer() != null && mActivityRef != null) {
                            mActivityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (trackInfo != null && trackInfo.getTrack() != null) {
                                        mPlayer.getPlayer()
                                                .setSubtitleLanguage(trackInfo.getTrack());
                                        if (viewEventListener != null) {
                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SUBTITLE, trackInfo.getTrack());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
        // track type 0: audio
        audioSelectLayout.setActivityRef(mActivityRef.get())
                .setTrackType(0)
                .setDrawable(mContext.getResources().getDrawable(R.drawable.player_controller_audio_icon_selector))
                .setTitle(mContext.getResources().getString(R.string.audio))
                .setTrackChangeListener(new TrackSelectLayout.TrackChangeListener <TrackInfo>() {
                    @Override
                    public void onTrackChange(final TrackInfo trackInfo) {
                        // Same flow as the subtitle selector, but it calls setAudioLanguage and
                        // reports an AUDIO event with the track string.
                        if (mPlayer != null && mPlayer.getPlayer() != null && mActivityRef != null) {
                            mActivityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (trackInfo != null && trackInfo.getTrack() != null) {
                                        mPlayer.getPlayer()
                                                .setAudioLanguage(trackInfo.getTrack());
                                        if (viewEventListener != null) {
                                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.AUDIO, trackInfo.getTrack());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
        // The back button only reports BACK; the listener decides what leaving playback means.
        backLabelButton.setText(mContext.getResources()
                .getString(R.string.exit))
                .setDrawable(mContext.getResources()
                        .getDrawable(R.drawable.icon_back))
                .setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewEventListener != null) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.BACK);
                        }
                    }
                });

        prosition_dynamic_thumbnail_layout = controller.findViewById(R.id.prosition_dynamic_thumbnail_layout);
        mCurrentThumbnail = controller.findViewById(R.id.current_thumbnail);

        if (mCurrentTime != null) {
            mCurrentTime.getPaint()
                    .setFakeBoldText(true);
        }
        llNextEpisodeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewEventListener != null){
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.NEXT_EPISODE);
                }
            }
        });
        llPreviousEpisodeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewEventListener != null){
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PREVIOUS_EPISODE);
                }
            }
        });
        // The bar works in per-mille of the duration, from 0 to 1000: position 90000 of 600000
        // gives progress 90000 * 1000 / 600000 = 150.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
            seekBar.setMax(1000);
            // A click (OK press) on the focused seek bar toggles play/pause.
            seekBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playorpause();
                }
            });
            // Focus on the seek bar shows the position label and switches the play/pause icon to
            // its selected variant; losing focus hides the label and switches to the unselected
            // variant. When the player is completed or not in a playback state, the icon is left
            // as it is.
            seekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focus) {
                    if (focus) {
                        moveDutationContainer();
                        if (prosition_over_duration_layout != null && prosition_over_duration_layout.getVisibility() == View.GONE) {
                            prosition_over_duration_layout.setVisibility(View.VISIBLE);
                        }
                        if (mPlayer != null) {
                            if (mPlayer.isPlaying()) {
                                ivPlayOrPause.setImageDrawable(mContext.getResources()
                                        .getDrawable(R.drawable.icon_pause_select));
                            } else if (mPlayer.getPlayer() != null && mPlayer.getPlayer()
                                    .isInPlaybackState() && mPlayer.getPlayer()
                                    .getState() != AdaptivePlayer.VideoState.PLAYBACK_COMPLETED) {
                                ivPlayOrPause.setImageDrawable(mContext.getResources()
                                        .getDrawable(R.drawable.icon_play_select));
                            }
                        }
                    } else {
                        if (prosition_over_duration_layout != null && prosition_over_duration_layout.getVisibility() == View.VISIBLE) {
                            prosition_over_duration_layout.setVisibility(View.GONE);
                        }
                        if (mPlayer != null) {
                            if (mPlayer.isPlaying()) {
                                ivPlayOrPause.setImageDrawable(mContext.getResources()
                                        .getDrawable(R.drawable.icon_pause_unselect));
                            } else if (mPlayer.getPlayer() != null && mPlayer.getPlayer()
                                    .isInPlaybackState() && mPlayer.getPlayer()
                                    .getState() != AdaptivePlayer.VideoState.PLAYBACK_COMPLETED) {
                                ivPlayOrPause.setImageDrawable(mContext.getResources()
                                        .getDrawable(R.drawable.icon_play_unselect));
                            }
                        }
                    }
                }
            });
            // Returning false lets the seek bar run its own key handling after these D-pad steps.
            seekBar.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        backWard();
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        forWard();
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Stores the player and redraws the play/pause icon to match its state; until this is called,
     * progress, seeking and speed changes do nothing.
     */
    public void setMediaPlayerControl(MediaPlayerControl playerControl) {
        mPlayer = playerControl;
        updatePausePlay();
    }


    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * A timeout of 0 keeps the controller visible until hide() is called. Nothing happens unless
     * enableUI() was called, and all work runs on the activity's UI thread.
     */
    public void show(final int timeout) {
        if (!allowUI) {
            return;
        }

        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Layout work and the SHOW event happen only when the controller goes from hidden
                // to shown. Repeat calls only refresh the icon, restart the progress loop and
                // reset the hide timer.
                if (!mShowing) {
                    moveDutationContainer();
                    time_shift_controller.setVisibility(View.VISIBLE);
                    seekBar.requestFocus();
                    // After 100 ms, once the seek bar has asked for focus, animation is turned on
                    // and the back, audio and subtitle controls are made focusable.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backLabelButton.setEnableAnimation(true);
                            audioSelectLayout.enableAnimation()
                                    .setFocusable(true);
                            subtitleSelectLayout.enableAnimation()
                                    .setFocusable(true);
                        }
                    }, 100);
                    if (prosition_over_duration_layout != null) {
                        prosition_over_duration_layout.setVisibility(View.VISIBLE);
                    }
                    // The thumbnail preview appears only after at least one thumbnail has arrived.
                    if (prosition_dynamic_thumbnail_layout != null
                            && mThumbnailList != null
                            && mThumbnailList.size() > 0) {
                        prosition_dynamic_thumbnail_layout.setVisibility(View.VISIBLE);
                    }
                    if (viewEventListener != null) {
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SHOW);
                    }
                    sectionTime();
                    setProgress();

                    // adjust media controller position
                    if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams && mPlayer != null) {
                        View playerSurface = mPlayer.getPlayer()
                                .getSurface();
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(playerSurface.getWidth(),
                                playerSurface.getHeight(), Gravity.CENTER);
                        controller.setLayoutParams(layoutParams);
                    }
                    mShowing = true;
                }
                updatePausePlay();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(SHOW_PROGRESS);
                    Message msg = mHandler.obtainMessage(FADE_OUT);
                    // Each call replaces any pending FADE_OUT: show() restarts a 3000 ms
                    // countdown, and show(0) cancels auto-hide.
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
     * Acts only when the controller is showing. It stops the progress loop before hiding the
     * views, so no refresh runs on hidden views. If an IllegalArgumentException is thrown, it is
     * logged and the controller is still marked hidden.
     */
    public void hide() {
        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mShowing) {
                    try {
                        if (mHandler != null) {
                            mHandler.removeMessages(SHOW_PROGRESS);
                        }
                        backLabelButton.setEnableAnimation(false);
                        time_shift_controller.setVisibility(View.GONE);
                        subtitleSelectLayout.disableAnimation()
                                .setFocusable(false);
                        audioSelectLayout.disableAnimation()
                                .setFocusable(false);
                        if (prosition_over_duration_layout != null) {
                            prosition_over_duration_layout.setVisibility(View.GONE);
                        }
                        if (prosition_dynamic_thumbnail_layout != null) {
                            prosition_dynamic_thumbnail_layout.setVisibility(View.GONE);
                        }
                        if (viewEventListener != null) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.HIDE);
                        }
                    } catch (IllegalArgumentException ex) {
                        Log.w("MediaController", "already removed");
                    }
                    mShowing = false;
                }
            }
        });
    }

    /**
     * Only cancels a pending auto-hide; it does not hide or show anything.
     */
    void lockUI() {
        if (mHandler != null) {
            mHandler.removeMessages(FADE_OUT);
        }
    }

    @Override
    public View getContainerView() {
        return controller;
    }

    @Override
    public View getViewById(int resId) {
        if (controller == null) {
            return null;
        }
        return controller.findViewById(resId);
    }

    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }

    @Override
    public View getViewByTag(Object tag) {
        return null;
    }

    @Override
    public void onViewEventComplete(ViewController.ViewEvent viewEvent, Object... objects) {
        // nothing to do here.
    }

    /**
     * Acts only for NEXT_EPISODE and PREVIOUS_EPISODE, showing or hiding the matching button;
     * every other event is ignored.
     */
    @Override
    public <E extends ViewEvent> void setViewVisibility(E viewEvent, int visibility) {
        if (viewEvent == PlayerUIControllerViewEvent.NEXT_EPISODE) {
            if (llNextEpisodeContainer != null) {
                llNextEpisodeContainer.setVisibility(visibility);
            }
        }
        if (viewEvent == PlayerUIControllerViewEvent.PREVIOUS_EPISODE) {
            if (llPreviousEpisodeContainer != null) {
                llPreviousEpisodeContainer.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent uiType, DisplayStatus displayStatus) {
        // An external show request uses timeout 0, so the controller stays up until an explicit
        // hide.
        if (uiType == VideoPlayerUIComponent.PLAYER_UICONTROLLER && displayStatus == DisplayStatus.SHOW_UICONTROLLER) {
            show(0);
        } else if (uiType == VideoPlayerUIComponent.PLAYER_UICONTROLLER && displayStatus == DisplayStatus.HIDE_UICONTROLLER) {
            hide();
        }
    }

    /**
     * Hides the controller, cancels the auto-hide timer and blocks later show() calls until
     * enableUI().
     */
    public void disableUI() {
        allowUI = false;
        hide();
        lockUI();
    }

    /**
     * Drops every queued handler message, releases the child widgets, and detaches the listener
     * and the player. After this, every path that checks mPlayer or viewEventListener does
     * nothing; the inflated views themselves stay.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (audioSelectLayout != null) {
            audioSelectLayout.release();
        }
        if (subtitleSelectLayout != null) {
            subtitleSelectLayout.release();
        }
        if (backLabelButton != null) {
            backLabelButton.release();
        }
        viewEventListener = null;
        mPlayer = null;
        if (adUiContainer != null) {
            adUiContainer.removeAllViews();
        }
    }

    public void enableUI() {
        allowUI = true;
    }

    /**
     * Returns 0 without touching the UI when there is no player or a seek is in progress. When the
     * duration is 0 or less, the bar is left as it is but the time text still updates. The return
     * value feeds the second alignment in SHOW_PROGRESS.
     */
    private int setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = 0;
        moveDutationContainer();
        position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(Util.stringForTime((int) position));
        }
        return position;
    }

    /**
     * Scrolls the position label so it follows the seek bar thumb. The offset is half the label
     * width, minus the play icon's width and start padding, minus the bar's start padding, minus
     * the thumb's x along the track: progress 500/1000 on an 800 px track puts the thumb 400 px
     * in. It does nothing while the play icon still has width 0, that is, before layout.
     */
    private void moveDutationContainer() {
        if (prosition_over_duration_layout == null || media_controller_container == null
                || (ivPlayOrPause != null && ivPlayOrPause.getWidth() == 0)) {
            return;
        }
        prosition_over_duration_layout.scrollTo(
                mCurrentTime.getWidth() / 2 - ivPlayOrPause.getWidth() - ivPlayOrPause.getPaddingStart() - seekBar.getPaddingStart() - (int) ((float) seekBar.getProgress() / (float) seekBar.getMax() * (seekBar
                        .getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())), 0);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_speed_1x) {
            currentSpeed = 1;
            tvSpeed1X.setTextColor(Color.WHITE);
            tvSpeed2X.setTextColor(mContext.getResources()
                    .getColor(R.color.player_controll_item_unselect_text));
            tvSpeed4X.setTextColor(mContext.getResources()
                    .getColor(R.color.player_controll_item_unselect_text));
        } else if (id == R.id.tv_speed_2x) {
            currentSpeed = 2;
            tvSpeed2X.setTextColor(Color.WHITE);
            tvSpeed1X.setTextColor(mContext.getResources()
                    .getColor(R.color.player_controll_item_unselect_text));
            tvSpeed4X.setTextColor(mContext.getResources()
                    .getColor(R.color.player_controll_item_unselect_text));
        } else if (id == R.id.tv_speed_4x) {
            currentSpeed = 4;
            tvSpeed4X.setTextColor(Color.WHITE);
            tvSpeed1X.setTextColor(mContext.getResources()
                    .getColor(R.color.player_controll_item_unselect_text));
            tvSpeed2X.setTextColor(mContext.getResources()
                    .getColor(R.color.player_controll_item_unselect_text));
        }
        itemSelector(tvSpeed1X, currentSpeed == 1);
        itemSelector(tvSpeed2X, currentSpeed == 2);
        itemSelector(tvSpeed4X, currentSpeed == 4);
        if (mPlayer != null && mPlayer.getPlayer() != null) {
            mPlayer.getPlayer()
                    .setPlaySpeed(currentSpeed);
        }
        if (view.getId() == R.id.tv_speed_1x || view.getId() == R.id.tv_speed_2x || view.getId() == R.id.tv_speed_4x) {
            if (viewEventListener != null) {
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SPEED, currentSpeed);
            }
        }
    }

    /**
     * Posts an icon update to the UI thread: the pause icon while playing, otherwise the play
     * icon, always using the selected variants.
     */
    public void updatePausePlay() {
        if (mActivityRef.get() == null) {
            return;
        }

        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPlayer == null || !mPlayer.isPlaying()) {
                    ivPlayOrPause.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_play_select));
                } else {
                    ivPlayOrPause.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_pause_select));
                }
            }
        });
    }

    /**
     * Set once the section labels are built and never reset, so the end label keeps the first
     * positive duration seen.
     */
    boolean isInitSctionTime = false;

    /**
     * Gives the seek bar four section labels: "00:00" at the start, two blank middle labels, and
     * the formatted duration at the end. It runs only once the duration is positive.
     */
    public void sectionTime() {
        if (seekBar != null && mPlayer != null && !isInitSctionTime && mPlayer.getDuration() > 0) {
            isInitSctionTime = true;
            String[] array = new String[4];
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    array[i] = "00" + ":" + "00";
                } else if (i == 3) {
                    String time = "";
                    if (mPlayer != null) {
                        time = Util.stringForTime(mPlayer.getDuration());
                    }
                    array[i] = time;
                } else {
                    array[i] = "";
                }
            }
            seekBar.setSectionTime(array);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            moveDutationContainer();
            return;
        }
        if (mPlayer != null) {
            long newPosition = (long) mPlayer.getDuration() * progress / 1000L;

            if (mCurrentTime != null) {
                mCurrentTime.setText(Util.stringForTime((int) newPosition));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Records the starting position so onStopTrackingTouch can classify the seek direction.
        mDragging = true;
        if (mPlayer != null) {
            currentPosition = mPlayer.getCurrentPosition();
            Log.e("UIController", "onStartTrackingTouch(): this.mPlayer.getCurrentPosition() = " + mPlayer.getCurrentPosition());
        }
        show(0); // no auto hide while touching the seek bar
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        mDragging = false;
        if (mPlayer != null) {
            int progress = bar.getProgress();
            long newPosition = (long) mPlayer.getDuration() * progress / 1000L;
            mPlayer.seekTo((int) newPosition);
            if(viewEventListener != null){
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING);
                if (newPosition > currentPosition) {
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FORWARD);
                } else if (newPosition < currentPosition) {
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_BACKWARD);
                } else {
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_STAY);
                }
            }
            Log.e("UIController", "onStopTrackingTouch(): this.mPlayer.getCurrentPosition() = " + mPlayer.getCurrentPosition());
        }
        show();
    }

    @Override
    public void initialize() {
        initView();
    }

    @Override
    public void setViewEventListener(ViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    /**
     * Posts a PLAYORPAUSE message 200 ms later, replacing one still pending, so a quick run of
     * calls leaves only the last one queued.
     */
    public void playorpauseToggle() {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(PLAYORPAUSE);
            mHandler.removeMessages(PLAYORPAUSE);
            mHandler.sendMessageDelayed(msg, 200);
        }
    }

    /**
     * Pauses when playing. Otherwise it starts only if the player is in a playback state and has
     * not completed, so a finished stream is not restarted here. The event is sent before the
     * player is told to change state.
     */
    public void playorpause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PAUSE_BUTTON);
                mPlayer.controlpause();
            } else if (mPlayer.getPlayer() != null && mPlayer.getPlayer()
                    .isInPlaybackState() && mPlayer.getPlayer()
                    .getState() != AdaptivePlayer.VideoState.PLAYBACK_COMPLETED) {
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PLAY_BUTTON);
                mPlayer.controlstart();
            }
        }
        updatePausePlay();
    }

    /**
     * One 30-second step back, applied after the usual two-second delay.
     */
    public void backWard() {
        setSeekProgress(-sDefaultSeekTime, true);
    }

    /**
     * One 30-second step forward, applied after the usual two-second delay.
     */
    public void forWard() {
        setSeekProgress(sDefaultSeekTime, true);
    }

    /**
     * Cancels a pending D-pad seek, resets the accumulated offset and the drag flag, and redraws
     * the player's real position.
     */
    public void removeSeekMessage() {
        Log.d("STBPlyaerUIController", "removeSeekMessage");
        if (mHandler != null) {
            mDragging = false;
            mSeekTime = 0;
            mHandler.removeMessages(SEEK_TO);
            setProgress();
        }
    }

    /**
     * On the first step of a run, while mDragging is still false, it captures the player position
     * and reports SEEK_FROM; later steps reuse that base and add to mSeekTime. A duration of 0 or
     * less clears the flags and returns without queuing a seek. With isDelay false, SEEK_TO is
     * sent at once instead of after 2000 ms.
     */
    public void setSeekProgress(final long time, final boolean isDelay) {
        if (mActivityRef == null || mActivityRef.get() == null) {
            return;
        }

        mActivityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mDragging) {
                    if (mPlayer != null) {
                        currentPosition = mPlayer.getCurrentPosition();
                    }
                    if (viewEventListener != null) {
                        viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FROM, (long) currentPosition);
                    }
                }
                mDragging = true;
                mSeekLock = true;
                mIsTrackingTouch = true;
                if (mHandler != null) {
                    mHandler.removeMessages(SEEK_TO);
                }
                long newposition = 0;
                if (seekBar != null && mPlayer != null) {
                    long duration = (long) mPlayer.getDuration();
                    long position = currentPosition;
                    if (duration <= 0) {
                        mDragging = false;
                        mSeekLock = false;
                        mIsTrackingTouch = false;
                        return;
                    }

                    // Clamps the accumulated offset at both ends. From position 20000, one back
                    // step gives -30000, clamped to -20000, so the target is 0. From 590000 with
                    // duration 600000, a forward step is clamped to +10000, so the target is
                    // 600000.
                    mSeekTime += time;
                    if (position + mSeekTime < 0) {
                        mSeekTime = -position;
                    } else if (position + mSeekTime > duration) {
                        mSeekTime = duration - position;
                    }

                    long gotoPosition = position + mSeekTime;

                    System.err.println("duration" + duration);
                    System.err.println("newPosition" + gotoPosition);
                    newposition = (gotoPosition < 0) ? 0 : ((gotoPosition > duration) ? duration : gotoPosition);
                    // Maps the target to the bar's 0–1000 scale: 150000 of 600000 gives 250.
                    long pos = 1000L * (gotoPosition < 0 ? 0 : newposition) / duration;
                    seekBar.setProgress((int) pos);
                }
                if (mCurrentTime != null) {
                    mCurrentTime.setText((Util.stringForTime((int) newposition)));
                }
                // Shows the thumbnail for the previewed target only once thumbnails exist.
                if (mThumbnailList != null && mThumbnailList.size() > 0) {
                    setThumbnailBitmap((int) newposition);
                }
                moveDutationContainer();
                if (mHandler != null) {
                    // Any earlier pending SEEK_TO is removed, so only the latest target is ever
                    // sent to the player.
                    Message msg = mHandler.obtainMessage(SEEK_TO);
                    msg.obj = (int) newposition;
                    mHandler.removeMessages(SEEK_TO);
                    if (isDelay) {
                        mHandler.sendMessageDelayed(msg, sDefaultSeekToTimeout);
                    } else {
                        mHandler.sendMessage(msg);
                    }

                }
            }
        });
    }

    /**
     * Appends a thumbnail and records its CTS as the newest; callers need to add them in ascending
     * CTS order for findThumbnailInfo to work.
     */
    public void addDynamicThumbnailInfo(int cts, Bitmap bitmap) {
        mThumbnailList.add(new ThumbnailInfo(cts, bitmap));
        mLastThumbnailCTS = cts;
    }

    /**
     * Marks that no more thumbnails will arrive, so setThumbnailBitmap stops blanking positions
     * past the last one.
     */
    public void dynamicThumbnailRecvEnd() {
        mIsDynamicThumbnailRecvEnd = true;
    }

    // DynamicThumbnail

    private void setThumbnailBitmap(int cts) {
        // While thumbnails are still arriving, a position more than 10 past the last received CTS
        // shows a blank preview: last CTS 60000, target 60011 gives blank. Otherwise the nearest
        // thumbnail is shown, unless the target is more than 8000 past it.
        if (mThumbnailList.size() > 0) {
            //判斷是否動態加載或到達最後一秒
            if (mIsDynamicThumbnailRecvEnd == false && mLastThumbnailCTS + 10 < cts) {
                mCurrentThumbnail.setImageBitmap(null);
            } else {
                ThumbnailInfo findThumbnailInfo = findThumbnailInfo(cts);
                //判斷是否在當前的最大進度
                if (findThumbnailInfo != null && cts - 8000 > findThumbnailInfo.getCTS()) {
                    mCurrentThumbnail.setImageBitmap(null);
                } else {
                    mCurrentThumbnail.setImageBitmap(findThumbnailInfo.getBitmap());
                }
            }
        }
    }

    /**
     * Linear scan from the start that stops as soon as the distance stops shrinking, so it finds
     * the nearest entry only when CTS values ascend. For list 0, 10000, 20000 and target 14000,
     * the distances are 14000, 4000, 6000, so it stops and returns 10000; on a tie the earlier
     * entry wins. The list must not be empty.
     */
    private ThumbnailInfo findThumbnailInfo(int cts) {
        int resultIndex = 0;
        int neededTimeError = Math.abs(mThumbnailList.get(resultIndex).getCTS() - cts);
        for (int i = 1; i < mThumbnailList.size(); i++) {
            int present = Math.abs(mThumbnailList.get(i).getCTS() - cts);
            if (present < neededTimeError) {
                neededTimeError = present;
                resultIndex = i;
            } else {
                break;
            }
        }

        return mThumbnailList.get(resultIndex);
    }

    /**
     * Blank entries are skipped, so a list of only blanks hands the selector an empty list. A null
     * or empty list hides the audio selector instead.
     */
    public void setAudio(List<String> audioList) {
        List<TrackInfo> trackInfoList = null;
        if (audioList != null && !audioList.isEmpty()) {
            trackInfoList = new ArrayList<>();
            for (String native_audio : audioList) {
                if (!TextUtils.isEmpty(native_audio)){
                    trackInfoList.add(new TrackInfo(Util.getAudioText(native_audio, mContext), native_audio));
                }

            }
            audioSelectLayout.setDataList(trackInfoList);
        } else {
            audioSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setAudio, no entries are skipped. A null or empty list hides the subtitle selector.
     */
    public void setSubtitle(List<String> subtitleList) {
        List<TrackInfo> trackInfoList = null;
        if (subtitleList != null && !subtitleList.isEmpty()) {
            trackInfoList = new ArrayList<>();
            for (String native_subtitle : subtitleList) {
                trackInfoList.add(new TrackInfo(Util.getSubtitleText(native_subtitle, mContext), native_subtitle));
            }
            subtitleSelectLayout.setDataList(trackInfoList);
        } else {
            subtitleSelectLayout.setVisibility(View.GONE);
        }
    }

    public void setCurrentSubtitle(String subtitle) {
        if (subtitleSelectLayout != null) {
            subtitleSelectLayout.setCurrentTrack(subtitle);
        }
    }

    public void setCurrentAudio(String audio) {
        if (audioSelectLayout != null) {
            audioSelectLayout.setCurrentTrack(audio);
        }
    }

    private Drawable drawableBottom;
    private Drawable unDrawableBottom;

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set here to the label's
     * width and a fixed height. Before layout that width is 0, which is why initView waits for a
     * layout pass.
     */
    public void itemSelector(TextView v, boolean isSelected) {
        if (v == null) return;
        if (isSelected) {
            drawableBottom.setBounds(0, 0, v.getWidth(), mContext.getResources()
                    .getDimensionPixelSize(R.dimen.player_controller_item_select_bottom_height));
        } else {
            unDrawableBottom.setBounds(0, 0, v.getWidth(), mContext.getResources()
                    .getDimensionPixelSize(R.dimen.player_controller_item_select_bottom_height));

        }
        v.setCompoundDrawables(null, null, null, isSelected ? drawableBottom : unDrawableBottom);
    }


    /**
     * Events sent to ViewEventListener.onViewEvent. SEEK_FROM and SEEK_TO carry a long position,
     * SUBTITLE and AUDIO a track string, and SPEED the integer speed. STOP_BUTTON,
     * BACKWARD_BUTTON, FORWARD_BUTTON and SEEKBAR are never sent by this class.
     */
    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        PLAY_BUTTON, // play event
        PAUSE_BUTTON,
        STOP_BUTTON,
        BACKWARD_BUTTON,
        FORWARD_BUTTON,
        SEEKBAR,
        SEEK_STAY,
        SEEK_FORWARD,
        SEEK_BACKWARD,
        SEEK_FROM,
        SEEK_TO,
        CLEAR_CAPTIONSTRING,
        SHOW,
        HIDE,
        BACK,
        NEXT_EPISODE,
        PREVIOUS_EPISODE,
        SUBTITLE,
        AUDIO,
        SPEED
    }
}
