/*
 * Overlays skip-intro and skip-outro buttons on a video player and drives their countdown progress
 * from the player position. Callers set the player and the intro and outro times in seconds, then
 * call showIntro or showOutro. Each of these moves its view changes onto the UI thread, shows the
 * shared container, reveals one button layout and starts a 100 ms Timer. Every tick posts through
 * mHandler to fill the visible button's progress or reset the hidden one. Once the position leaves
 * the window, the tick calls hideIntro or hideOutro, which also stops the timer. Clicks report a
 * view event, seek the player past the section and hide the container.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.widgets.ProgressButton;
import com.cydara.mediaplayer.R;

import java.util.Timer;
import java.util.TimerTask;

public class IntroOutroUIController implements ViewController, View.OnClickListener {

    /**
     * These are the events passed to the listener; in this class SKIP_INTRO and SKIP_OUTRO are
     * only acted on by setViewVisibility, while the other six are emitted.
     */
    public enum PlayerUIControllerViewEvent implements ViewEvent {
        SHOW_INTRO,
        HIDE_INTRO,
        CLICK_INTRO,
        SHOW_OUTRO,
        HIDE_OUTRO,
        CLICK_OUTRO,
        SKIP_INTRO,
        SKIP_OUTRO
    }

    /**
     * Static, so one handler is shared by every instance; Timer threads post their view work
     * through it rather than touching views directly.
     */
    public static final Handler mHandler = new Handler();
    /**
     * Timer and timertask are replaced together by initTimer and cleared together by destoryTimer,
     * so at most one schedule is live per instance.
     */
    private Timer timer;
    private IntroOutroTimerTask timertask;
    private Activity mActivity;
    private LayoutInflater inflater;
    private View controller;
    private LinearLayout intro_button_layout;
    private LinearLayout outro_button_layout;
    private ProgressButton intro;
    private ProgressButton outro;
    private TextView next_episode;
    private AdaptivePlayer mPlayer;
    private ViewController.ViewEventListener viewEventListener;
    /**
     * Window bounds in milliseconds, converted from the second values given to setIntroTime and
     * setOutroTime.
     */
    private long introStartTime;
    private long introEndTime;
    private long outroStartTime;

    public IntroOutroUIController(Activity activity) {
        this.mActivity = activity;
        init();
    }

    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    /**
     * Multiplying by 1000L makes the product a long; for example start 30 and end 90 become 30000
     * and 90000.
     */
    public void setIntroTime(int start, int end) {
        introStartTime = start * 1000L;
        introEndTime = end * 1000L;
    }

    public void setOutroTime(int start) {
        outroStartTime = start * 1000L;
    }

    private void init() {
        inflater = LayoutInflater.from(mActivity);
        // Inflated without a parent, so the container has no layout params until the caller adds
        // it to a layout; show and onConfigurationChanged check this before resizing.
        controller = inflater.inflate(R.layout.intro_outro_controller, null, false);
        controller.setVisibility(View.GONE);
        intro_button_layout = (LinearLayout) controller.findViewById(R.id.intro_button_layout);
        outro_button_layout = (LinearLayout) controller.findViewById(R.id.outro_button_layout);
        intro = (ProgressButton) controller.findViewById(R.id.intro);
        outro = (ProgressButton) controller.findViewById(R.id.outro);
        next_episode = (TextView) controller.findViewById(R.id.next_episode);
        intro_button_layout.setClickable(true);
        outro_button_layout.setClickable(true);
        intro_button_layout.setOnClickListener(this);
        outro_button_layout.setOnClickListener(this);
        // This 10 s maximum is only initial; every progress tick overwrites it with the real
        // section length.
        intro.setMaxProgress(10 * 1000); //10sec
        outro.setMaxProgress(10 * 1000); //10sec
    }

    /**
     * show() is queued first, so the container becomes visible before the intro layout does on the
     * UI thread.
     */
    public void showIntro() {
        show();
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The visibility guard makes repeated calls a no-op, so the timer is not
                    // restarted and SHOW_INTRO is not sent twice while the intro is already up.
                    if (null != intro_button_layout && intro_button_layout.getVisibility() != View.VISIBLE) {
                        if (null != intro_button_layout) {
                            intro_button_layout.setVisibility(View.VISIBLE);
                            intro_button_layout.requestFocus();
                        }
                        if (null != outro_button_layout) {
                            outro_button_layout.setVisibility(View.GONE);
                            next_episode.setVisibility(View.GONE);
                        }
                        // Starting the timer only here and in showOutro means progress ticks run
                        // only after a button has been shown.
                        initTimer();
                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SHOW_INTRO);

                    }
                }
            });
        }
    }

    /**
     * hide() collapses the whole container; the runnable then hides the intro layout, fires
     * HIDE_INTRO and stops the timer only if the intro was visible.
     */
    public void hideIntro() {
        hide();
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != intro_button_layout && intro_button_layout.getVisibility() == View.VISIBLE) {
                        intro_button_layout.setVisibility(View.GONE);
                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.HIDE_INTRO);
                        destoryTimer();
                    }
                }
            });
        }
    }

    public void showOutro() {
        show();
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The intro layout is hidden unconditionally so both buttons are never visible
                    // together after this call.
                    if (null != intro_button_layout)
                        intro_button_layout.setVisibility(View.GONE);
                    if (null != outro_button_layout && outro_button_layout.getVisibility() != View.VISIBLE) {
                        outro_button_layout.setVisibility(View.VISIBLE);
                        outro_button_layout.requestFocus();
                        if (null != next_episode)
                            next_episode.setVisibility(View.VISIBLE);

                        initTimer();
                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SHOW_OUTRO);
                    }
                }
            });
        }
    }

    public void hideOutro() {
        hide();
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != outro_button_layout && outro_button_layout.getVisibility() == View.VISIBLE) {
                        outro_button_layout.setVisibility(View.GONE);
                        if (null != next_episode)
                            next_episode.setVisibility(View.GONE);

                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.HIDE_OUTRO);
                        destoryTimer();
                    }
                }
            });
        }
    }


    /**
     * Only stops the timer; the views and the listener stay in place.
     */
    public void destory() {
        destoryTimer();
    }

    /**
     * Periodically refreshes the intro/outro skip progress on the main thread
     * while the corresponding button is visible.
     */
    class IntroOutroTimerTask extends TimerTask {

        /**
         * Runs on the Timer's background thread every 100 ms; all view reads and writes happen in
         * the posted runnable, and nothing happens until both activity and player are set.
         */
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity != null && mPlayer != null) {
                            // A hidden button is set back to progress 0, so it starts empty the
                            // next time it is shown.
                            if (null != intro_button_layout && intro_button_layout.getVisibility() == View.VISIBLE)
                                updateIntroProgress();
                            else
                                resetIntroProgress();

                            if (null != outro_button_layout && outro_button_layout.getVisibility() == View.VISIBLE)
                                updateOutroProgress();
                            else
                                resetOutroProgress();
                        }
                    }
                });
            }
        }
    }

    /**
     * Cancels any previous timer and task before scheduling, so two shows in a row leave a single
     * 100 ms schedule that fires immediately; a cancelled Timer cannot be reused, hence the new
     * instance.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        if (timertask != null) {
            timertask.cancel();
        }

        timertask = new IntroOutroTimerTask();
        timer.schedule(timertask, 0, 100);
    }

    public void destoryTimer() {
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
     * Reflects the intro layout's own visibility, not the container's; after hide() alone this can
     * still return true.
     */
    public boolean isShowingIntro() {
        return null != intro_button_layout && intro_button_layout.getVisibility() == View.VISIBLE;
    }

    public boolean isShowingOutro() {
        return null != outro_button_layout && outro_button_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Resizes the container to the player surface's current width and height, centred; skipped
     * while the container is not inside a FrameLayout, for example before it is attached.
     */
    public void onConfigurationChanged() {
        if (null != mPlayer && null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        View v = mPlayer.getSurface();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight(), Gravity.CENTER);
                        controller.setLayoutParams(params);
                    }
                }
            });
        }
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
     * SKIP_OUTRO toggles the outro layout together with its next-episode label, and SKIP_INTRO
     * toggles the intro layout; other events are ignored, no event is sent and the timer is
     * untouched.
     */
    @Override
    public <E extends ViewEvent> void setViewVisibility(E e, int visibility) {
        if (PlayerUIControllerViewEvent.SKIP_OUTRO == e) {
            if (null != outro_button_layout) {
                outro_button_layout.setVisibility(visibility);
                next_episode.setVisibility(visibility);
            }
        }
        if (PlayerUIControllerViewEvent.SKIP_INTRO == e) {
            if (null != intro_button_layout) {
                intro_button_layout.setVisibility(visibility);
            }
        }
    }

    /**
     * Matches either the layout or its button and routes to that section's click handler.
     */
    public void onClick(View v) {
        if (v == intro_button_layout || v == intro) {
            clickIntro();
        } else if (v == outro_button_layout || v == outro) {
            clickOutro();
        }
    }

    @Override
    public void initialize() {
    }

    public void show() {
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        if (null != mPlayer && controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            View v = mPlayer.getSurface();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight(), Gravity.CENTER);
                            controller.setLayoutParams(params);
                        }
                        controller.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void hide() {
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != controller)
                        controller.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * These lookups return null; the view is reached through getContainerView.
     */
    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }

    @Override
    public View getViewById(int resId) {
        return null;
    }

    @Override
    public View getViewByTag(Object tag) {
        return null;
    }

    @Override
    public void onViewEventComplete(ViewEvent e, Object... args) {

    }

    public void resetIntroProgress() {
        if (null != intro) {
            intro.setProgress(0);
        }
    }

    public void updateIntroProgress() {
        // Example: with a window of 30000 to 90000 and a position of 45000, max is 60000 and
        // progress is 15000. A position of 95000 falls outside the window, so hideIntro runs and
        // stops the timer. The position is compared directly with the millisecond bounds.
        long duration = introEndTime - introStartTime;
        int currentTime = mPlayer != null ? mPlayer.getPosition() : 0;

        if (intro != null)
            intro.setMaxProgress((int) duration);
        if (currentTime > introEndTime || currentTime < introStartTime) {
            hideIntro();
        } else {
            intro.setProgress((int) (currentTime - introStartTime));
        }
    }

    public void resetOutroProgress() {
        if (null != outro) {
            outro.setProgress(0);
        }
    }

    /**
     * The maximum is the media length remaining after the outro start. For example, an outro at
     * 1200000 with a duration of 1260000 gives 60000, and a position of 1230000 shows 30000. A
     * position before the start hides the outro, and with no player both times stay 0.
     */
    public void updateOutroProgress() {
        int currentTime = 0;
        int totalTime = 0;
        if (mPlayer != null) {
            currentTime = mPlayer.getPosition();
            totalTime = mPlayer.getDuration();
        }
        int max = (int) (totalTime - outroStartTime);
        if (outro != null)
            outro.setMaxProgress(max);
        if (currentTime < outroStartTime) {
            hideOutro();
        } else {
            outro.setProgress((int) (currentTime - outroStartTime));
        }
    }

    /**
     * The listener hears CLICK_INTRO before the seek to the intro end; hide() collapses only the
     * container, and the intro layout keeps its own visibility.
     */
    public void clickIntro() {
        if (viewEventListener != null) {
            Log.d("IntroOutroUIController", "onClick(): intro_button_layout clicked");
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLICK_INTRO);
        }
        if (mPlayer != null)
            mPlayer.seekTo((int) introEndTime);

        hide();
    }

    /**
     * Seeks to the player's reported duration, that is the end of the media; without a player no
     * seek happens but the container still hides.
     */
    public void clickOutro() {
        if (viewEventListener != null) {
            Log.d("IntroOutroUIController", "onClick(): outro_button_layout clicked");
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLICK_OUTRO);
        }

        int totalTime = 0;
        if (mPlayer != null)
            totalTime = mPlayer.getDuration();
        if (mPlayer != null)
            mPlayer.seekTo(totalTime);

        hide();
    }

    /**
     * The text is set on the UI thread; the label is visible only while the outro layout is shown.
     */
    public void setEpisode(final String episode) {
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != next_episode) {
                        next_episode.setText(episode);
                    }
                }
            });
        }
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent type, DisplayStatus status) {

    }
}
