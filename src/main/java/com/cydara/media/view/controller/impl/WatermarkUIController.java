package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;

import java.util.Random;

/**
 * Shows the viewer's watermark (boss id or member token) over the video, at a new random spot each
 * time it is shown. It stays hidden while paused.
 */
public class WatermarkUIController implements ViewController {

    private static final int[] GRAVITIES = {
            Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END, Gravity.CENTER,
            Gravity.BOTTOM | Gravity.START, Gravity.BOTTOM | Gravity.END};

    private final Random mRandom = new Random();

    private final FrameLayout mContainer;

    private final TextView mWaterMark;

    private ViewEventListener mViewEventListener;

    private AdaptivePlayer mPlayer;

    private boolean mShow = false;

    private boolean mPaused = false;

    public WatermarkUIController(Activity activity) {
        mContainer = new FrameLayout(activity);
        mWaterMark = new TextView(activity);
        mWaterMark.setTextColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        mWaterMark.setVisibility(View.GONE);
        mContainer.addView(mWaterMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    public void setWaterMarkValue(String value) {
        mWaterMark.setText(value);
    }

    public void show() {
        mShow = true;
        if (mPaused) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mWaterMark.getLayoutParams();
        params.gravity = GRAVITIES[mRandom.nextInt(GRAVITIES.length)];
        mWaterMark.setLayoutParams(params);
        mWaterMark.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mShow = false;
        mWaterMark.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return mShow;
    }

    public void pauseWaterMark() {
        mPaused = true;
        mWaterMark.setVisibility(View.GONE);
    }

    public void playWaterMark() {
        mPaused = false;
        if (mShow) {
            show();
        }
    }

    public void destoryWaterMark() {
        hide();
        mWaterMark.setText("");
        mPlayer = null;
    }

    public void onConfigurationChanged() {
        if (mShow && !mPaused) {
            show();
        }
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
    }

    @Override
    public <E extends ViewEvent> void setViewVisibility(E event, int visibility) {
    }

    @Override
    public void setViewStatus(VideoPlayerUIComponent component, DisplayStatus status) {
    }
}
