package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.MediaPlayerControl;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;

import java.util.EnumMap;
import java.util.Map;

/**
 * The control bar of the player on phones and tablets: title, play/pause, seek bar with times, and
 * the close, setting, chapter, share, interactive-live and full-screen buttons. Each button reports
 * its {@link PlayerUIControllerViewEvent} to the listener; the bar hides itself a few seconds after
 * it is shown.
 */
public class NexStreamingPlayerUIController implements ViewController, SeekBar.OnSeekBarChangeListener {

    private static final int HIDE_DELAY_MS = 5000;

    private static final int PROGRESS_INTERVAL_MS = 1000;

    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        PLAY_BUTTON,
        PAUSE_BUTTON,
        SEEKBAR,
        SEEK_FORWARD,
        SEEK_BACKWARD,
        SEEK_STAY,
        SEEK_TO,
        SEEK_FROM,
        FULL_SCREEN,
        CLOSE,
        CHAPTER,
        SETTING,
        SHARE,
        INTERACTIVE_LIVE,
        CLEAR_CAPTIONSTRING,
        SHOW,
        HIDE
    }

    private final Activity mActivity;

    private final int mPlayerType;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final FrameLayout mContainer;

    private final TextView mTitle;

    private final TextView mTime;

    private final SeekBar mSeekBar;

    private final Map<PlayerUIControllerViewEvent, View> mButtons = new EnumMap<>(PlayerUIControllerViewEvent.class);

    private ViewEventListener mViewEventListener;

    private MediaPlayerControl mPlayer;

    private boolean mShowing = false;

    private boolean mEnabled = true;

    private boolean mShare = false;

    private boolean mCanZoomToFill = false;

    private boolean mDisableWindowsMode = false;

    private String mTimeShiftDisabledText;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mShowing) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public NexStreamingPlayerUIController(Activity activity, int playerType) {
        mActivity = activity;
        mPlayerType = playerType;
        mContainer = new FrameLayout(activity);
        mContainer.setVisibility(View.GONE);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(button(PlayerUIControllerViewEvent.CLOSE, "X"));
        mTitle = new TextView(activity);
        mTitle.setTextColor(Color.WHITE);
        top.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(button(PlayerUIControllerViewEvent.SHARE, "Share"));
        top.addView(button(PlayerUIControllerViewEvent.CHAPTER, "Chapter"));
        top.addView(button(PlayerUIControllerViewEvent.INTERACTIVE_LIVE, "Interactive"));
        top.addView(button(PlayerUIControllerViewEvent.SETTING, "Setting"));
        mContainer.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(activity);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.addView(button(PlayerUIControllerViewEvent.PLAY_BUTTON, "Play"));
        bottom.addView(button(PlayerUIControllerViewEvent.PAUSE_BUTTON, "Pause"));
        mSeekBar = new SeekBar(activity);
        mSeekBar.setOnSeekBarChangeListener(this);
        mButtons.put(PlayerUIControllerViewEvent.SEEKBAR, mSeekBar);
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mTime = new TextView(activity);
        mTime.setTextColor(Color.WHITE);
        bottom.addView(mTime);
        bottom.addView(button(PlayerUIControllerViewEvent.FULL_SCREEN, "Full"));
        mContainer.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mButtons.get(PlayerUIControllerViewEvent.SHARE).setVisibility(View.GONE);
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    private View button(final PlayerUIControllerViewEvent event, String label) {
        TextView button = new TextView(mActivity);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setPadding(16, 8, 16, 8);
        button.setFocusable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEnabled) {
                    return;
                }
                if (event == PlayerUIControllerViewEvent.PLAY_BUTTON || event == PlayerUIControllerViewEvent.PAUSE_BUTTON) {
                    if (mPlayer != null) {
                        if (event == PlayerUIControllerViewEvent.PLAY_BUTTON) {
                            mPlayer.controlstart();
                        } else {
                            mPlayer.controlpause();
                        }
                    }
                    updatePausePlay();
                }
                report(event);
                show();
            }
        });
        mButtons.put(event, button);
        return button;
    }

    private void report(PlayerUIControllerViewEvent event, Object... args) {
        if (mViewEventListener != null) {
            mViewEventListener.onViewEvent(event, args);
        }
    }

    public void setMediaPlayerControl(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * @param marquee whether a long title scrolls
     */
    public void setTitle(String title, boolean marquee) {
        mTitle.setText(title);
        mTitle.setSingleLine(marquee);
        mTitle.setEllipsize(marquee ? TextUtils.TruncateAt.MARQUEE : null);
        mTitle.setSelected(marquee);
    }

    public void setShare(boolean share) {
        mShare = share;
        mButtons.get(PlayerUIControllerViewEvent.SHARE).setVisibility(share ? View.VISIBLE : View.GONE);
    }

    public void setCanZoomToFill(boolean canZoomToFill) {
        mCanZoomToFill = canZoomToFill;
    }

    public void setDisableWindowsMode(boolean disableWindowsMode) {
        mDisableWindowsMode = disableWindowsMode;
        mButtons.get(PlayerUIControllerViewEvent.FULL_SCREEN).setVisibility(disableWindowsMode ? View.GONE : View.VISIBLE);
    }

    public void setTimeShiftDisabledText(String timeShiftDisabledText) {
        mTimeShiftDisabledText = timeShiftDisabledText;
    }

    public void show() {
        mShowing = true;
        mContainer.setVisibility(View.VISIBLE);
        updatePausePlay();
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, HIDE_DELAY_MS);
        report(PlayerUIControllerViewEvent.SHOW);
    }

    public void hide() {
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.removeCallbacks(mProgressRunnable);
        if (mShowing) {
            mShowing = false;
            mContainer.setVisibility(View.GONE);
            report(PlayerUIControllerViewEvent.HIDE);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void enableUI() {
        mEnabled = true;
        mSeekBar.setEnabled(true);
    }

    public void disableUI() {
        mEnabled = false;
        mSeekBar.setEnabled(false);
    }

    public void updatePausePlay() {
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        mButtons.get(PlayerUIControllerViewEvent.PLAY_BUTTON).setVisibility(playing ? View.GONE : View.VISIBLE);
        mButtons.get(PlayerUIControllerViewEvent.PAUSE_BUTTON).setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    public void onConfigurationChanged() {
        if (mShowing) {
            show();
        }
    }

    public void onViewEventComplete(ViewEvent event) {
        onViewEventComplete(event, new Object[0]);
    }

    public void release() {
        hide();
        mPlayer = null;
        mViewEventListener = null;
    }

    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        int duration = mPlayer.getDuration();
        int position = mPlayer.getCurrentPosition();
        if (duration > 0) {
            mSeekBar.setMax(duration);
            mSeekBar.setProgress(position);
        }
        mTime.setText(Util.stringForTime(position) + "/" + Util.stringForTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mTime.setText(Util.stringForTime(progress) + "/" + Util.stringForTime(seekBar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.removeCallbacks(mProgressRunnable);
        report(PlayerUIControllerViewEvent.SEEK_FROM, (long) seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mPlayer != null) {
            mPlayer.seekTo(seekBar.getProgress());
        }
        report(PlayerUIControllerViewEvent.SEEK_TO, (long) seekBar.getProgress());
        show();
    }

    @Override
    public void setViewEventListener(ViewEventListener listener) {
        mViewEventListener = listener;
    }

    @Override
    public View getContainerView() {
        return mContainer;
    }

    @Override
    public ViewGroup getLayoutContainer() {
        return mContainer;
    }

    @Override
    public View getViewById(int id) {
        return mContainer.findViewById(id);
    }

    @Override
    public View getViewByTag(Object tag) {
        return mContainer.findViewWithTag(tag);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onViewEventComplete(ViewEvent event, Object... args) {
        if (event == PlayerUIControllerViewEvent.PLAY_BUTTON || event == PlayerUIControllerViewEvent.PAUSE_BUTTON) {
            updatePausePlay();
        }
    }

    @Override
    public <E extends ViewEvent> void setViewVisibility(E event, int visibility) {
        View view = mButtons.get(event);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent component, DisplayStatus status) {
        if (component == VideoPlayerUIComponent.PLAYER_UICONTROLLER) {
            if (status == DisplayStatus.SHOW) {
                show();
            } else if (status == DisplayStatus.HIDE) {
                hide();
            }
        }
    }
}
