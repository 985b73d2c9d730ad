/*
 * Shows a preview countdown overlay and reports its life cycle to a ViewEventListener.
 * setPreviewTime sets the length in minutes, and start() runs a CountDownTimer that writes the
 * time left into a label and sends PREVIEW_STARTED and then PREVIEW_STOPED. show() and hide()
 * switch the overlay on the UI thread, sizing it to the AdaptivePlayer surface when one is set,
 * and send PREVIEW_SHOW and PREVIEW_HIDE. destory() cancels the timer and hides the overlay, so a
 * later start() can run again.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

/**
 * The overlay starts hidden and is built once, in the constructor.
 */
public class PreviewTimeUIController implements ViewController, View.OnClickListener {

    private LayoutInflater inflater;
    private View controller;
    private ConstraintLayout next_episode_button_layout;

    //preview time
    private TextView previewTimeCountDown;
    /**
     * Countdown length in milliseconds, passed straight to CountDownTimer; setPreviewTime replaces
     * it.
     */
    private int mPreviewTime = 8 ;
    private AdaptivePlayer mPlayer;
    /**
     * Non-null from start() until destory(), and start() checks it to avoid a second timer.
     */
    private CountDownTimer countDownTimer;
    public static final String TAG = "PreviewTimeUIController";
    private ViewEventListener viewEventListener;
    private Activity mActivity;
    private Guideline preview_time_guideline;

    public static final float UWALL = 0.775f;
    public static final float NORMAL = 0.98f;

    /**
     * Optional; without it show() and onConfigurationChanged() keep the overlay's present layout
     * size.
     */
    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    public PreviewTimeUIController(Activity activity) {
        mActivity = activity;
        init();
    }

    /**
     * Inflates the overlay, hides it and caches the guideline and countdown label; no click
     * listeners are set.
     */
    private void init() {
        //Get layout inflater
        inflater = LayoutInflater.from(mActivity);
        //Get controller view
        controller = inflater.inflate(R.layout.preview_time_controller,null,false);
        controller.setVisibility(View.GONE);
        //Get view from control view
        preview_time_guideline = controller.findViewById(R.id.preview_time_guideline);
        previewTimeCountDown = controller.findViewById(R.id.preview_time);
    }

    /**
     * Set preview time
     * The time unit of previewTime's parameter is minute
     * @param previewTime
     */
    public void setPreviewTime(int previewTime) {
        // Converts minutes to milliseconds in int arithmetic: 2 becomes 120000; values above 35791
        // minutes overflow.
        mPreviewTime = previewTime*60*1000;
    }

    /**
     * Start preview time countdown functionality
     */
    public void start() {
        // Return if the count down handler have been running.
        if(countDownTimer != null) return;
        // Launch preview started event
        if(viewEventListener!=null) {
            // Sent before the timer is created, so listeners hear about the start even on the
            // first tick.
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PREVIEW_STARTED);
        }
        //Init countDownTimer according to mPreviewTime
        countDownTimer = new CountDownTimer(mPreviewTime, 800) {

            // Runs about every 800 ms with the time left, for example 119200 formatted by
            // Util.stringForTime into the preview string.
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "millisUntilFinished" + millisUntilFinished);
                String remain = Util.stringForTime((int)millisUntilFinished);
                if(previewTimeCountDown != null) {
                    previewTimeCountDown.setText(mActivity.getResources().getString(R.string.linear_player_preview, remain));
                }

            }

            // The field is not cleared here, so start() stays a no-op after the countdown ends
            // until destory() runs.
            public void onFinish() {
                Log.d(TAG, "onFinish");
                if(previewTimeCountDown != null) {
                    previewTimeCountDown.setText(mActivity.getResources().getString(R.string.linear_player_preview,"00:00"));
                }
                // Tells the listener the preview has run out after the label is set to zero.
                if(viewEventListener!=null){
                    viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PREVIEW_STOPED);
                }
            }
        }.start();
    }

    /**
     * Update the preview time guideline position
     * @param bottom
     */
    public void updatePreviewBottom(float bottom) {
        // bottom is the guideline's fractional position within the layout, as taken by
        // setGuidelinePercent.
        if(preview_time_guideline!=null){
            preview_time_guideline.setGuidelinePercent(bottom);
        }
    }


    /**
     * Release destory countDownTimer
     */
    public void destory() {
        // Cancelling and clearing the timer lets a later start() begin a fresh countdown; hide()
        // then sends PREVIEW_HIDE.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        hide();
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
     * Returns the inflated overlay; the caller adds it to its own hierarchy.
     */
    @Override
    public View getContainerView() {
        return controller;
    }

    @Override
    public View getViewById(int id) {
        return null;
    }

    @Override
    public View getViewByTag(Object tag) {
        return null;
    }

    @Override
    public void onViewEventComplete(ViewEvent viewEvent, Object... args) {

    }

    /**
     * Only PREVIEW_SHOW is handled, and only when that layout reference is set.
     */
    @Override
    public <E extends ViewEvent> void setViewVisibility(E viewEvent, int visibility) {
        if (PlayerUIControllerViewEvent.PREVIEW_SHOW == viewEvent && next_episode_button_layout != null) {
            next_episode_button_layout.setVisibility(visibility);
        }
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent videoPlayerUIComponent, DisplayStatus currentDisplayStatus) {

    }

    /**
     * Resizes the overlay to the player surface after a screen change, on the UI thread, only when
     * a player is set and the parent is a FrameLayout.
     */
    public void onConfigurationChanged() {
        if (mPlayer != null && mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        View surfaceView = mPlayer.getSurface();
                        //Update layout params according to the surface view
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceView.getWidth(), surfaceView.getHeight(), Gravity.CENTER);
                        controller.setLayoutParams(layoutParams);
                    }
                }
            });

        }
    }

    /**
     * Reads the view's visibility directly, so it matches the last show or hide that ran on the UI
     * thread.
     */
    public boolean isShowing() {
        return controller != null && controller.getVisibility() == View.VISIBLE;
    }

    /**
     * Sends PREVIEW_SHOW on every call, even when the overlay is already visible.
     */
    public void show() {
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        // The surface is read for sizing only when a player is set; otherwise the
                        // overlay is shown at its current size.
                        if (mPlayer != null) {
                            if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                View surfaceView = mPlayer.getSurface();
                                //Update layout params according to the surface view
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceView.getWidth(), surfaceView.getHeight(), Gravity.CENTER);
                                controller.setLayoutParams(layoutParams);
                            }
                        }
                        controller.setVisibility(View.VISIBLE);
                        if (viewEventListener != null) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PREVIEW_SHOW);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends PREVIEW_HIDE on every call, even when the overlay is already hidden.
     */
    public void hide() {
        if( mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        controller.setVisibility(View.GONE);
                        if (viewEventListener != null) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.PREVIEW_HIDE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initialize() {

    }

    /**
     * Enum view events
     */
    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent{
        /**
         * STARTED and STOPED come from the countdown, and SHOW and HIDE from overlay visibility.
         */
        PREVIEW_STARTED,
        PREVIEW_STOPED,
        PREVIEW_SHOW,
        PREVIEW_HIDE
    }
}
