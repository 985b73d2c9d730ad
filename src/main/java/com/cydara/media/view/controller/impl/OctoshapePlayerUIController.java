/*
 * Turns a seek-bar drag into a seek back from the live edge and puts the player controller overlay
 * on screen until it fades out after a timeout. The overlay also carries a title, a fullscreen
 * toggle, a settings button, a close button and a learn-more area. The seek bar counts from 0 to
 * osaDuration, while player positions are signed offsets where 0 is live and negatives are
 * earlier. sliderUnitsToOctoUnits and octoUnitsToSliderUnits convert between the two, and
 * osaLatency holds the current seek-back distance. Button clicks and finished drags go out as
 * PlayerUIControllerViewEvent values to the registered ViewEventListener. Showing and hiding is
 * gated by allowUI, and a Handler message schedules the timed hide.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.MediaPlayerControl;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

/**
 * Keeps the inflated layout in view and the toolbar inside it in controller; only controller is
 * shown and hidden, so view stays attached while the toolbar fades.
 */
public class OctoshapePlayerUIController implements ViewController, SeekBar.OnSeekBarChangeListener, View.OnClickListener{
    private View view;
    private View controller;
    private LayoutInflater inflater;
    private ViewEventListener viewEventListener = null;
    private MediaPlayerControl mPlayer;
    private Activity mActivity;
    private SeekBar seekBar;
    private TextView position_over_duration;
    private ImageView fullscreen;
    private RelativeLayout learn_more_container;
    private TextView learn_more;
    /**
     * Set through setViewStatus and read by updateFullScreen to choose the title visibility and
     * the fullscreen icon.
     */
    private DisplayStatus currentDisplayStatus;
    private TextView share_title;
    private TextView setting_title;
    private LinearLayout setting_button_layout;
    private TextView mTitle;
    /**
     * Fade-out delay in milliseconds used by show().
     */
    private static final int sDefaultTimeout = 3000;
    private static final int FADE_OUT = 1;
    private static final int SEEK_PROGRESS = 2;
    /**
     * mShowing is changed only inside UI-thread runnables, so show and hide skip repeated work;
     * allowUI starts false, so nothing appears until enableUI() is called.
     */
    private boolean mShowing;
    private boolean mDragging;
    private boolean allowUI;
    private ImageView close;

    /**
     * Current distance behind live, kept positive; the slider shows it as the negative offset
     * -osaLatency.
     */
    private long osaLatency = 0;
    private long osaDuration;

    /**
     * The layout is inflated at construction, so all child view fields are set before any other
     * call.
     */
    public OctoshapePlayerUIController(Activity activity) {
        this.mActivity = activity;
        initView();
    }

    /**
     * Inflates the controller layout and caches its child views, wiring this object as their click
     * and seek listener; the toolbar starts GONE.
     */
    private void initView() {
        inflater = LayoutInflater.from(mActivity);

        //get controller view
        view = inflater.inflate(R.layout.octoshape_player_controller, null, false);
        controller = view.findViewById(R.id.controller);
        learn_more_container = view.findViewById(R.id.learn_more_container);
        learn_more = view.findViewById(R.id.learn_more);
        mTitle = view.findViewById(R.id.title);

        // ui control default hide
        controller.setVisibility(View.GONE);

        // The seek bar is null-checked here, but fullscreen, learn_more, setting_button_layout and
        // close are used below without checks, so the layout must contain all four.
        seekBar = (SeekBar) view.findViewById(R.id.seekbar1);
        position_over_duration = view.findViewById(R.id.position_over_duration);
        fullscreen = view.findViewById(R.id.fullscreen);
        close = view.findViewById(R.id.close);

        if(seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
            // A placeholder range; setOsaDuration replaces the maximum with the real duration.
            seekBar.setMax(1000);
        }
        share_title = view.findViewById(R.id.share_title);
        setting_title = view.findViewById(R.id.setting_title);
        setting_button_layout = controller.findViewById(R.id.setting_button_layout);

        fullscreen.setOnClickListener(this);
        learn_more.setOnClickListener(this);
        setting_button_layout.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this controller; message 0 comes from showLearnMore and 1 (FADE_OUT) from show's timer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sizes the overlay to the player surface and shows titles only when the screen is
                // wider than tall, then reveals the learn-more area.
                case 0:
                    if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        View surfaceView = mPlayer.getPlayer().getSurface();
                        DisplayMetrics dm = getDisplayMetrics(mActivity);
                        // With metrics of 1920x1080 this is true and titles show; a 1080x1920
                        // portrait screen gives false.
                        boolean isVisible = dm.widthPixels > dm.heightPixels;
                        System.err.println("isVisible" + isVisible);
                        titleVisibility(isVisible);
                        //Update layout params according to the surface view
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceView.getWidth(), surfaceView.getHeight(), Gravity.CENTER);
                        view.setLayoutParams(layoutParams);
                    }

                    //Update the learn more button layout
                    if(learn_more_container != null) {
                        learn_more_container.setVisibility(View.VISIBLE);
                    }
                    break;
                // Equal to FADE_OUT, so the delayed message queued in show() lands here and hides
                // the toolbar.
                case 1:
                    hide();
                    break;
            }
        }
    };

    private void disableUnsupportedButtons() {
    }

    /**
     * Must be set before show() or showLearnMore() run with a FrameLayout parent, because both
     * read the surface through it.
     */
    public void setMediaPlayerControl(MediaPlayerControl player) {
        mPlayer = player;
    }



    public boolean isShowing() {
        return mShowing;
    }


    /**
     * Show the controller on screen. It will go away
     * automatically after 3 seconds of inactivity.
     */
    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 'timeout' milliseconds of inactivity.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show
     *                the controller until hide() is called.
     */
    public void show(final int timeout) {
        // Does nothing while disableUI() is in effect.
        if (!allowUI) {
            return;
        }
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Resizing and the icon update run only on the change from hidden to shown;
                    // later calls just reset the fade timer.
                    if (!mShowing) {
                        disableUnsupportedButtons();
                        // Matches the overlay to the surface's current width and height, centred,
                        // only when the parent is a FrameLayout.
                        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            View surfaceView = mPlayer.getPlayer().getSurface();
                            updateFullScreen();
                            //Update layout params according to the surface view
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceView.getWidth(), surfaceView.getHeight(), Gravity.CENTER);
                            view.setLayoutParams(layoutParams);
                        }
                        controller.setVisibility(View.VISIBLE);
                        mShowing = true;
                    }
                    // Any pending fade is removed before a new one is queued, so each call
                    // restarts the countdown: show(3000) at t=0 and again at t=2000 hides at
                    // t=5000.
                    Message msg = mHandler.obtainMessage(FADE_OUT);
                    // A zero timeout only cancels the pending fade, which keeps the toolbar up
                    // until hide() is called.
                    if (timeout != 0) {
                        mHandler.removeMessages(FADE_OUT);
                        mHandler.sendMessageDelayed(msg, timeout);
                    } else {
                        mHandler.removeMessages(FADE_OUT);
                    }
                }
            });
        }
    }

    /**
     * Queued on the UI thread; it hides only the toolbar, leaving the learn-more area and the root
     * view as they are.
     */
    public void hide() {
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mShowing) {
                        // An IllegalArgumentException here is caught and logged, and mShowing is
                        // still cleared afterwards.
                        try {
                            mHandler.removeMessages(SEEK_PROGRESS);
                            controller.setVisibility(View.GONE);
                        } catch (IllegalArgumentException ex) {
                            Log.w("MediaController", "already removed");
                        }
                        mShowing = false;
                    }
                }
            });
        }
    }

    /**
     * Cancels a pending fade without hiding, for callers that need the toolbar to stay in its
     * present state.
     */
    void lockUI(){
        mHandler.removeMessages(FADE_OUT);
    }

    /**
     * The flag is cleared first so any show() posted after this returns early, then the toolbar is
     * hidden and any queued fade removed.
     */
    public void disableUI(){
        allowUI = false;
        hide();
        lockUI();
    }

    /**
     * Only permits later show() calls; it does not show the toolbar itself.
     */
    public void enableUI(){
        allowUI = true;
    }

    public boolean isEnable(){
        return allowUI;
    }

    /**
     * Sends message 0 to mHandler, which resizes the overlay, sets the titles by orientation and
     * makes the learn-more area visible.
     */
    public void showLearnMore() {
        mHandler.sendEmptyMessage(0);
    }

    public void hideLearnMore() {
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //Hide the learn more button layout
                    if (learn_more_container != null) {
                        learn_more_container.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Both full-screen states show the titles with the "mini" icon; any other or null status hides
     * the titles and shows the "full" icon.
     */
    private void updateFullScreen() {
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (currentDisplayStatus == DisplayStatus.FULL_SCREEN_LANDSCAPE || currentDisplayStatus == DisplayStatus.FULL_SCREEN_PORTRAIT) {
                        titleVisibility(true);
                        fullscreen.setImageResource(R.drawable.btn_player_mini);
                    } else {
                        titleVisibility(false);
                        fullscreen.setImageResource(R.drawable.btn_player_full);
                    }
                }
            });
        }
    }

    /**
     * Posted to the UI thread, so it may be called from any thread; the text is set even while the
     * title is hidden.
     */
    public void setTitle(final String title) {
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTitle != null) {
                        mTitle.setText(title);
                    }
                }
            });
        }
    }


    //Update title visibility
    private void titleVisibility(final boolean isVisible) {
        // Applies one visibility to the share, setting and title labels, skipping any that the
        // layout does not contain.
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (share_title != null) {
                        share_title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                    if (setting_title != null) {
                        setting_title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                    if (mTitle != null) {
                        mTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                    if (close != null) {
                        close.setVisibility(isVisible ? View.GONE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns physical screen size; only its width and height matter to the caller.
     */
    private DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // API 17 and later read the full display size, including system bars, with getRealMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getRealMetrics(dm);
        } else if (Build.VERSION.SDK_INT >= 14) {
            // On API 14 to 16 the raw size comes from hidden Display methods called by reflection;
            // if that fails the exception is logged and both sizes stay 0, which counts as not
            // landscape.
            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                dm.widthPixels = (Integer) Display.class.getMethod("getRawWidth", new Class[0]).invoke(display, new Object[0]);
                dm.heightPixels = (Integer) Display.class.getMethod("getRawHeight", new Class[0]).invoke(display, new Object[0]);
            } catch (Exception e) {
                Log.i("Logger", e.toString());
            }
        } else {
            // Below API 14 the resource metrics object is returned itself rather than a fresh
            // copy.
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }

    /**
     * Updates the label while the user drags, using the same offset scale as a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
        // Progress set in code through setSliderPosInOctoUnits also lands here, and this check
        // keeps it from rewriting the label.
        if (!fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }
        // With osaDuration 60000 and progress 45000 this gives -15000, shown as 15 seconds behind
        // live.
        long mediaPosition = sliderUnitsToOctoUnits(progress);
        System.err.println("onProgressChanged" + mediaPosition);

        // Only the far right of the bar, progress equal to osaDuration, reaches 0 and shows
        // "Live".
        if(mediaPosition < 0) {
            position_over_duration.setText(Util.stringForTime((int) Math.abs(mediaPosition)));
        } else {
            position_over_duration.setText("Live");
        }
    }

    /**
     * show(0) keeps the toolbar visible for the whole drag, with no fade running.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mDragging = true;
        show(0); // show until hide is called
    }

    /**
     * The listener is told about the seek before it happens, then the fade timer restarts with the
     * default timeout and the player seeks.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEKBAR);
        }
        int sliderPosition = seekBar.getProgress();
        long mediaPosition = sliderUnitsToOctoUnits(sliderPosition);
        show();
        octoMediaPlayerSeekTo(mediaPosition);
    }


    /**
     * Resets the position label to "Live" on the UI thread, for example before a new stream
     * starts.
     */
    public void initPosition(){
        if(mActivity != null && position_over_duration != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    position_over_duration.setText("Live");
                }
            });
        }
    }

    /**
     * Maps slider units to a signed offset from live: 0 is the oldest point (-osaDuration) and the
     * maximum is 0.
     */
    long sliderUnitsToOctoUnits(int sliderUnits) {
        System.err.println("sliderUnitsToOctoUnits" + getOsaDuration());
        return sliderUnits - getOsaDuration();
    }

    /**
     * The inverse mapping: an offset of -15000 with osaDuration 60000 gives slider position 45000.
     */
    int octoUnitsToSliderUnits(long mediaUnits) {
        return (int)(getOsaDuration() + mediaUnits);
    }

    /**
     * A media position of -15000 stores a latency of 15000, moves the slider to match, pauses
     * playback and passes 15000 to seekTo, so the player gets a distance behind live.
     */
    void octoMediaPlayerSeekTo(long mediaPosition) {
        setOsaLatency(-mediaPosition);
        if (mPlayer != null) {
            mPlayer.controlpause();
            mPlayer.seekTo((int) getOsaLatency());
        }
    }

    /**
     * Inflates a new layout and replaces view and every child reference, so a container obtained
     * earlier from getContainerView is no longer updated.
     */
    @Override
    public void initialize() {
        initView();
    }

    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }

    @Override
    public void setViewEventListener(ViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    /**
     * Returns the root of the inflated layout, which callers add to their own hierarchy.
     */
    @Override
    public View getContainerView() {
        return view;
    }

    @Override
    public View getViewById(int id) {
        return view.findViewById(id);
    }

    @Override
    public View getViewByTag(Object tag) {
        return view.findViewWithTag(tag);
    }

    @Override
    public void onViewEventComplete(ViewEvent viewEvent, Object... args) {

    }

    /**
     * Maps each event to one child view and ignores any other event; none of these views is
     * null-checked, and this method does not switch to the UI thread.
     */
    @Override
    public <E extends ViewEvent> void setViewVisibility(E viewEvent, int visibility) {
        if (PlayerUIControllerViewEvent.CLOSE == viewEvent) {
            close.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.FULL_SCREEN == viewEvent) {
            fullscreen.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.LEARN_MORE == viewEvent) {
            learn_more_container.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.SEEKBAR == viewEvent) {
            seekBar.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.SETTING == viewEvent) {
            setting_button_layout.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.SHARE == viewEvent) {
            share_title.setVisibility(visibility);
        }
    }

    /**
     * Only the fullscreen button status is stored; any other component is ignored.
     */
    @Override
    public void setViewStatus(VideoPlayerUIComponent videoPlayerUIComponent, DisplayStatus currentDisplayStatus) {
        if (videoPlayerUIComponent == VideoPlayerUIComponent.FULL_SCREEN_BUTTON) {
            this.currentDisplayStatus = currentDisplayStatus;
            updateFullScreen();
        }
    }

    /**
     * Each of the four wired views is forwarded as its matching event, and a click is dropped when
     * no listener is set.
     */
    @Override
    public void onClick(View view) {
        if (view == fullscreen) {
            if(viewEventListener != null){
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.FULL_SCREEN);
            }
        } else if (view == learn_more) {
            if(viewEventListener != null){
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.LEARN_MORE);
            }
        } else if (view == setting_button_layout) {
            if(viewEventListener != null){
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SETTING);
            }
        } else if (view == close) {
            if(viewEventListener != null){
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.CLOSE);
            }
        }
    }

    /**
     * Events sent to the ViewEventListener and keys for setViewVisibility; SEEKBAR is sent after a
     * drag ends.
     */
    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        /**
         * Seek bar controller to seek position
         */
        SEEKBAR,
        FULL_SCREEN,
        SHARE,
        SETTING,
        CLOSE,
        LEARN_MORE
    }

    public long getOsaDuration() {
        return osaDuration;
    }

    /**
     * Sets the slider range to the duration and moves the thumb to the current latency; the long
     * is cast to int for the maximum.
     */
    public void setOsaDuration(long osaDuration) {
        System.err.println("setOsaDuration" + osaDuration);
        this.osaDuration = osaDuration;
        seekBar.setMax((int)osaDuration);
        // Done after the new maximum is set, so the position is mapped with the new duration.
        setSliderPosInOctoUnits(-osaLatency);
    }

    public long getOsaLatency() {
        return osaLatency;
    }

    /**
     * The slider is moved before the field is stored; the move uses only the argument, so the
     * order does not change its result.
     */
    public void setOsaLatency(long osaLatency) {
        setSliderPosInOctoUnits(-osaLatency);
        this.osaLatency = osaLatency;
    }

    /**
     * Takes a signed offset from live and moves the thumb; because fromuser is false, the position
     * label is left unchanged.
     */
    void setSliderPosInOctoUnits(long dataPosition) {

        seekBar.setProgress(octoUnitsToSliderUnits(dataPosition));
    }
}
