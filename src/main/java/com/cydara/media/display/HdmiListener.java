package com.cydara.media.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the HDMI plug broadcasts and reports whether a cable is connected to one
 * UpdateHdmiStateListenner. Registered and unregistered by the player fragment.
 */
public class HdmiListener extends BroadcastReceiver {

    public static final String ACTION_HDMI_PLUGGED = "android.intent.action.HDMI_PLUGGED";

    public static final String ACTION_HDMI_HW_PLUGGED = "android.intent.action.HDMI_HW_PLUGGED";

    private UpdateHdmiStateListenner mUpdateHdmiStateListenner;

    public void setUpdateHdmiStateListenner(UpdateHdmiStateListenner updateHdmiStateListenner) {
        mUpdateHdmiStateListenner = updateHdmiStateListenner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || mUpdateHdmiStateListenner == null) {
            return;
        }
        if (ACTION_HDMI_PLUGGED.equals(intent.getAction()) || ACTION_HDMI_HW_PLUGGED.equals(intent.getAction())) {
            mUpdateHdmiStateListenner.onUpdateHdmiState(intent.getBooleanExtra("state", false));
        }
    }

    public interface UpdateHdmiStateListenner {
        void onUpdateHdmiState(boolean isConnected);
    }
}
