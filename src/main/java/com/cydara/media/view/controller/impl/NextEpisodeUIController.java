/*
 * Shows a next-episode card over the video with a title, a rounded thumbnail and a progress bar
 * that the caller drives through setProgress. show and hide switch the whole container on the UI
 * thread. Both report SHOW or HIDE events whose kind, outro or next episode, comes from the flag
 * set by setOutroMode. A click on the card seeks the player to its end, reports the click and
 * hides the card.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

public class NextEpisodeUIController implements ViewController, View.OnClickListener {

    /**
     * With isOutro set, the OUTRO variants of show, hide and click are emitted, otherwise the
     * NEXT_EPISODE ones; plain NEXT_EPISODE is the only value setViewVisibility acts on.
     */
    public enum PlayerUIControllerViewEvent implements ViewEvent {
        NEXT_EPISODE,
        SHOW_NEXT_EPISODE,
        HIDE_NEXT_EPISODE,
        CLICK_NEXT_EPISODE,
        SHOW_OUTRO,
        HIDE_OUTRO,
        CLICK_OUTRO
    }

    private Activity mActivity;
    private LayoutInflater inflater;
    private View controller;
    private ConstraintLayout next_episode_button_layout;
    private ImageView next_episode_thumbnail;
    private TextView next_episode;
    private ProgressBar mProgressBar;
    private AdaptivePlayer mPlayer;
    private ViewController.ViewEventListener viewEventListener;
    /**
     * Read when the queued UI-thread runnable executes, not when show or hide is called.
     */
    private boolean isOutro = false;

    public NextEpisodeUIController(Activity activity) {
        this.mActivity = activity;
        init();
    }

    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    private void init() {
        inflater = LayoutInflater.from(mActivity);
        // Inflated without a parent, so layout params stay null until the caller attaches the
        // view; show resizes only once the view sits in a FrameLayout.
        controller = inflater.inflate(R.layout.next_episode_controller, null, false);
        controller.setVisibility(View.GONE);
        next_episode_button_layout = (ConstraintLayout) controller.findViewById(R.id.next_episode_button_layout);
        next_episode_thumbnail = (ImageView) controller.findViewById(R.id.next_episode_thumbnail);
        next_episode = (TextView) controller.findViewById(R.id.next_episode);
        next_episode_button_layout.setClickable(true);
        next_episode_button_layout.setOnClickListener(this);
        mProgressBar = (ProgressBar) controller.findViewById(R.id.progressBar);
    }

    /**
     * The title update is queued on the UI thread, while the thumbnail load starts at once on the
     * calling thread.
     */
    public void setNextEpisodeValue(final String episode, final String thumbnail) {
        setEpisode(episode);
        setThumbnail(thumbnail);
    }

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

    public void setThumbnail(String url) {
        if (null != next_episode_thumbnail) {
            // Memory and disk caches are both skipped, so every call fetches the image again;
            // corners are rounded with a 10 pixel radius, and Glide.with(Activity) ties the
            // request to the activity's lifecycle.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .transform(new RoundedCorners(10))
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mActivity)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(next_episode_thumbnail);
        }
    }

    public void setOutroMode(boolean isOutro) {
        this.isOutro = isOutro;
    }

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

    /**
     * The value goes straight to the progress bar; its range comes from the layout, not from this
     * class.
     */
    public void setProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    /**
     * Checks only the container, so hiding the card through setViewVisibility leaves this true.
     */
    public boolean isShowing() {
        return controller != null && controller.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (null != mActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        // The surface size is reapplied on each show so the card matches the
                        // player's current dimensions.
                        if (null != mPlayer && controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            View v = mPlayer.getSurface();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight(), Gravity.CENTER);
                            controller.setLayoutParams(params);
                        }
                        controller.setVisibility(View.VISIBLE);
                        // Focus moves to the card so that key input reaches it first.
                        if (next_episode_button_layout != null) {
                            next_episode_button_layout.setFocusable(true);
                            next_episode_button_layout.requestFocus();
                        }
                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(isOutro ? PlayerUIControllerViewEvent.SHOW_OUTRO : PlayerUIControllerViewEvent.SHOW_NEXT_EPISODE);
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
                    if (controller != null) {
                        controller.setVisibility(View.GONE);
                        if (viewEventListener != null)
                            viewEventListener.onViewEvent(isOutro ? PlayerUIControllerViewEvent.HIDE_OUTRO : PlayerUIControllerViewEvent.HIDE_NEXT_EPISODE);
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

    @Override
    public <E extends ViewEvent> void setViewVisibility(E e, int visibility) {
        // Toggles only the card, leaving the container visible and sending no event.
        if (e == PlayerUIControllerViewEvent.NEXT_EPISODE) {
            next_episode_button_layout.setVisibility(visibility);
        }
    }

    /**
     * Seeks to the reported duration, then queues hide(), which sends its own HIDE event.
     */
    public void clickOutro() {
        int totalTime = 0;
        if (mPlayer != null)
            totalTime = mPlayer.getDuration();
        if (mPlayer != null)
            mPlayer.seekTo(totalTime);

        hide();
    }

    /**
     * With a listener, the player seeks and a hide is queued, then the CLICK event fires; without
     * one, the player is not moved and the card only hides. Each hide() call queues its own HIDE
     * event.
     */
    public void onClick(View v) {
        if (v == next_episode_button_layout) {
            if (viewEventListener != null) {
                Log.e("NextEpisodeUIController", "onClick(): next_episode_button_layout clicked");
                clickOutro();
                viewEventListener.onViewEvent(isOutro ? PlayerUIControllerViewEvent.CLICK_OUTRO : PlayerUIControllerViewEvent.CLICK_NEXT_EPISODE);
            }
            hide();
        }
    }

    @Override
    public void initialize() {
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

    @Override
    public void setViewStatus(VideoPlayerUIComponent type, DisplayStatus status) {

    }
}
