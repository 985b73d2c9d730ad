package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.manager.NetworkConnectivityManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;

/**
 * Watches connectivity while registered: it keeps {@link NetworkConnectivityManager} up to date
 * and shows a no-network notice over an online video while the device is offline.
 */
public class NetworkConnectUIController implements ViewController {

    private final Activity mActivity;

    private final FrameLayout mContainer;

    private final TextView mNotice;

    private ViewEventListener mViewEventListener;

    private AdaptivePlayer mPlayer;

    private boolean mOffline = false;

    private boolean mRegistered = false;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public NetworkConnectUIController(Activity activity) {
        mActivity = activity;
        mContainer = new FrameLayout(activity);
        mNotice = new TextView(activity);
        mNotice.setTextColor(Color.WHITE);
        mNotice.setText("No network connection");
        mNotice.setVisibility(View.GONE);
        mContainer.addView(mNotice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        NetworkConnectivityManager.getInstance().update(activity);
    }

    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    /**
     * A downloaded video plays without network, so no notice is shown for it.
     */
    public void setOffline(boolean offline) {
        mOffline = offline;
        refresh();
    }

    public void register() {
        if (!mRegistered) {
            mActivity.getApplicationContext().registerReceiver(mReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mRegistered = true;
        }
    }

    public void unregister() {
        if (mRegistered) {
            mActivity.getApplicationContext().unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public void onResume() {
        refresh();
    }

    public void onConfigurationChanged() {
    }

    public void onDestroy() {
        unregister();
        mPlayer = null;
    }

    private void refresh() {
        NetworkConnectivityManager.State state = NetworkConnectivityManager.getInstance().update(mActivity);
        mNotice.setVisibility(!mOffline && state == NetworkConnectivityManager.State.NOT_CONNECTED ? View.VISIBLE : View.GONE);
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
