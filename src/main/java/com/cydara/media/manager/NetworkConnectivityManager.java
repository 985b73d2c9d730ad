package com.cydara.media.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, as last seen by the player's network overlay
 * ({@link com.cydara.media.view.controller.impl.NetworkConnectUIController}), which updates it on
 * every connectivity change. UNKNOWN until the first update.
 */
public final class NetworkConnectivityManager {

    public enum State {
        CONNECTED,
        NOT_CONNECTED,
        UNKNOWN
    }

    private static final NetworkConnectivityManager INSTANCE = new NetworkConnectivityManager();

    private volatile State mState = State.UNKNOWN;

    private NetworkConnectivityManager() {
    }

    public static NetworkConnectivityManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return mState;
    }

    /**
     * Reads the state again from the system and returns it.
     */
    public State update(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            mState = State.UNKNOWN;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            mState = info != null && info.isConnected() ? State.CONNECTED : State.NOT_CONNECTED;
        }
        return mState;
    }
}
