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
import com.cydara.media.info.InteractiveLiveInfo;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;

import java.util.ArrayList;
import java.util.List;

/**
 * The interactive-live overlay: clickable areas over the video (placed by fractions of the player
 * size) that report CHANNEL with the area's id, or a message when the channel offers none, and a
 * done button that reports DONE.
 */
public class InteractiveLiveUIController implements ViewController {

    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        DONE,
        CHANNEL
    }

    private final Activity mActivity;

    private final FrameLayout mContainer;

    private final FrameLayout mAreas;

    private final TextView mMessage;

    private ViewEventListener mViewEventListener;

    private AdaptivePlayer mPlayer;

    private List<InteractiveLiveInfo> mData = new ArrayList<>();

    private boolean mShowing = false;

    public InteractiveLiveUIController(Activity activity) {
        mActivity = activity;
        mContainer = new FrameLayout(activity);
        mContainer.setVisibility(View.GONE);
        mAreas = new FrameLayout(activity);
        mContainer.addView(mAreas, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mMessage = new TextView(activity);
        mMessage.setTextColor(Color.WHITE);
        mContainer.addView(mMessage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView done = new TextView(activity);
        done.setText(android.R.string.ok);
        done.setTextColor(Color.WHITE);
        done.setPadding(16, 8, 16, 8);
        done.setFocusable(true);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewEventListener != null) {
                    mViewEventListener.onViewEvent(PlayerUIControllerViewEvent.DONE);
                }
            }
        });
        mContainer.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The areas are sized from the container, which has no size until it is laid out, so
        // they are placed again whenever its size changes.
        mContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    layoutAreas();
                }
            }
        });
    }

    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    /**
     * @param data     the areas to offer
     * @param errorMsg shown instead when not empty
     */
    public void setUIData(ArrayList<InteractiveLiveInfo> data, String errorMsg) {
        mData = data != null ? data : new ArrayList<InteractiveLiveInfo>();
        mMessage.setText(errorMsg);
        mMessage.setVisibility(errorMsg == null || errorMsg.isEmpty() ? View.GONE : View.VISIBLE);
        layoutAreas();
    }

    private void layoutAreas() {
        mAreas.removeAllViews();
        int width = mContainer.getWidth();
        int height = mContainer.getHeight();
        for (final InteractiveLiveInfo info : mData) {
            View area = new View(mActivity);
            area.setFocusable(true);
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewEventListener != null) {
                        mViewEventListener.onViewEvent(PlayerUIControllerViewEvent.CHANNEL, info.getId());
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * info.getWidth()),
                    (int) (height * info.getHeight()));
            params.leftMargin = (int) (width * info.getX());
            params.topMargin = (int) (height * info.getY());
            mAreas.addView(area, params);
        }
    }

    public void show() {
        mShowing = true;
        mContainer.setVisibility(View.VISIBLE);
        layoutAreas();
    }

    public void hide() {
        mShowing = false;
        mContainer.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void onConfigurationChanged() {
        if (mShowing) {
            layoutAreas();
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
        if (component == VideoPlayerUIComponent.INTERACTIVE_LIVE_UICONTROLLER) {
            if (status == DisplayStatus.SHOW) {
                show();
            } else if (status == DisplayStatus.HIDE) {
                hide();
            }
        } else if (component == VideoPlayerUIComponent.FULL_SCREEN_BUTTON) {
            onConfigurationChanged();
        }
    }
}
