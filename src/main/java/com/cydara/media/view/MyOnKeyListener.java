package com.cydara.media.view;

import android.view.KeyEvent;
import android.view.View;

import java.util.Calendar;

/*
 * OnKeyListener wrapper to discard duplicate key press. A MyOnKeyListener will not trigger onKeyDown on a left or right
 * key hit that comes within MIN_CLICK_DELAY_TIME milliseconds of the last accepted left or right key hit.
 */
public abstract class MyOnKeyListener implements View.OnKeyListener {
    /**
     * Key hits on left or right closer together than this many milliseconds are dropped. A gap of
     * exactly 300 counts as too close, because the gap must be strictly greater.
     */
    public static final int MIN_CLICK_DELAY_TIME = 300;
    private long lastClickTime = 0;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 21 and 22 are the D-pad left and right key codes. All other keys pass straight through
        // to onKeyDown.
        if (keyCode == 21 || keyCode == 22) {
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                return onKeyDown(v, keyCode, event);
            } else {
                // Returning true consumes the dropped hit, so no other handler acts on it.
                return true;
            }
        } else {
            return onKeyDown(v, keyCode, event);
        }

    }

    protected abstract boolean onKeyDown(View v, int keyCode, KeyEvent event);
}
