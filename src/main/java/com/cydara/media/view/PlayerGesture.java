/*
 * Overlays a gesture panel on the player and turns touch events passed to touch() into seek and
 * fling callbacks. Each event goes first to a GestureDetector. Its listener uses the first scroll
 * of a drag to pick a mode. A mainly horizontal drag with seek enabled is a seek, which reports an
 * offset in proportion to how far the finger has moved across the screen; any other drag waits for
 * a vertical fling. On ACTION_UP or ACTION_CANCEL, touch() has the progress panel hidden a second
 * later and, for a seek drag, sends a direction event and ends the speed listener's seek.
 * GESTURE_FLAG, firstScroll, isGesture and mTimeMs are shared by touch(), the listener and the
 * dismiss handler.
 */
package com.cydara.media.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

public class PlayerGesture extends FrameLayout {
    /**
     * GESTURE_MODIFY_PROGRESS and GESTURE_MODIFY_FLING are the modes stored in GESTURE_FLAG. The
     * value 0 means no mode is chosen; the dismiss handler sets it back to 0.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_FLING = 2;
    public static final String GESTURE_ICON_SHOW = "GESTURE_ICON_SHOW";
    /**
     * Milliseconds of seek for a drag across the full screen width. Dragging half the width gives
     * 0.5 × 300000 = 150000 ms.
     */
    public static final int DEFAULT_VIDEO_SPEED = 300000;
    /**
     * This is compared with the absolute ratio of the vertical fling velocity to the system's
     * maximum fling velocity, not with a velocity in pixels.
     */
    public static final float FLING_MIN_VELOCITY = 0.1F;//fling最小速度（相对最大fling速度的比例）
    public static final int FLING_MIN_DISTANCE = 20;//fling的最小距离
    private View mRoot;
    private View mPlayerGestureLayout;
    private TextView mProgressText;
    private View mProgressLayout;
    private boolean firstScroll = false;
    private GestureDetector mGestureDetector;
    /**
     * Holds the mode chosen on the first scroll of a drag. Only the HIDE_PLAYER_PROGRESS message
     * clears it, so the mode lasts about a second after the finger lifts.
     */
    private int GESTURE_FLAG = 0;
    /**
     * Set by setVideoSpeedContent or by an accepted fling. touch() runs its end-of-seek callbacks
     * only while this is true, and clears it only after those callbacks run.
     */
    private boolean isGesture = false;
    private boolean isGestureIcon = false;
    private LinearLayout player_gesture_icon_layout;
    private static final int HIDE_PLAYER_PROGRESS = 0;
    private static final int HIDE_PLAYER_GESTURE_ICON = 1;
    private static final int PLAYER_GESTURE_TIMEOUT = 3000;
    private ViewController.ViewEventListener viewEventListener = null;
    private OnVideoSpeedListener mVideoSpeedListener;//进度快进快退监听
    private OnVideoFlingListener mVideoFlingListener;//fling滑动监听
    /**
     * The last offset from onVideoSpeed; its sign gives the seek direction. It is reset to 0 after
     * onVideoSpeedStop.
     */
    private int mTimeMs = 0;
    /**
     * False by default, so every drag takes the fling mode until seeking is enabled.
     */
    private boolean mEnableGestureSeek = false;
    private float mFlingMinVelocity = FLING_MIN_VELOCITY;

    public PlayerGesture(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayerGesture(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerGesture(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRoot = inflate.inflate(R.layout.player_gesture, null);
        mPlayerGestureLayout = mRoot.findViewById(R.id.player_gesture_layout);
        mProgressLayout = mRoot.findViewById(R.id.progress_layout);
        mProgressText = mRoot.findViewById(R.id.progress_text);
        player_gesture_icon_layout = mRoot.findViewById(R.id.player_gesture_icon_layout);

        // The detector sees only the events a caller passes to touch(); this class does not
        // override onTouchEvent.
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        addView(mRoot);
    }

    public void setViewEventListener(ViewController.ViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    public void setEnableGestureSeek(boolean enable) {
        mEnableGestureSeek = enable;
    }

    /**
     * seekFrom and seekTo send their value as the event payload, and they do nothing while no view
     * event listener is set.
     */
    public void seekFrom(long ms) {
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_FROM, ms);
        }
    }

    public void seekTo(long positionMs) {
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SEEK_TO, positionMs);
        }
    }

    public void gestureChanged() {
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.GESTURE_CHANGED);
        }
    }

    /**
     * Returns true when the detector consumes the event. Otherwise it returns false only on up or
     * cancel when no seek drag was active, so the caller's own handling can run.
     */
    public boolean touch(View view, MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                // The seek end is reported only when isGesture was set, the drag is in seek mode
                // and seeking is still enabled.
                if (!isGesture || GESTURE_FLAG != GESTURE_MODIFY_PROGRESS || !mEnableGestureSeek) {
                    return false;//!!!重要
                }
                // With no speed listener, no direction event is sent and mTimeMs is not reset, but
                // isGesture is still cleared.
                if (mVideoSpeedListener != null) {
                    if (viewEventListener != null) {
                        // For example, a drag a tenth of the width to the right leaves mTimeMs at
                        // 30000, which is above 0, so a forward event is sent.
                        if (mTimeMs > 0) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.DRAG_SEEK_FORWARD);
                        } else if (mTimeMs < 0) {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.DRAG_SEEK_BACKWARD);
                        } else {
                            viewEventListener.onViewEvent(PlayerUIControllerViewEvent.DRAG_SEEK_STAY);//not intend to seek
                        }
                    }

                    mVideoSpeedListener.onVideoSpeedStop(mTimeMs);
                    mTimeMs = 0;
                }
                isGesture = false;
                break;
            // Arms firstScroll so the next onScroll picks the mode again. A second tap's down is
            // consumed through onDoubleTap, so it never gets here.
            case MotionEvent.ACTION_DOWN:
                firstScroll = true;
                break;
            // Each move that the detector does not consume cancels the pending hide, so the
            // progress panel stays up while dragging.
            case MotionEvent.ACTION_MOVE:
                mDismissHandler.removeMessages(HIDE_PLAYER_PROGRESS);
                break;
        }
        return true;
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        // 隐藏
        mDismissHandler.removeMessages(HIDE_PLAYER_PROGRESS);
        // Hides the progress panel and resets the gesture mode one second after the gesture ends.
        mDismissHandler.sendEmptyMessageDelayed(HIDE_PLAYER_PROGRESS, 1000);
    }

    public void setFlingMinVelocity(float minVelocity) {
        this.mFlingMinVelocity = minVelocity;
    }

    /**
     * 是否有手势图标显示
     */
    public boolean isGestureIcon() {
        return isGestureIcon;
    }

    /**
     * Acts only when the icon is not already shown, so calling again before it hides does not
     * extend the 3000 ms timeout.
     */
    public void showPlayerGestureIcon() {
        if (player_gesture_icon_layout != null && !isGestureIcon) {
            isGestureIcon = true;
            player_gesture_icon_layout.setVisibility(View.VISIBLE);
            if (mPlayerGestureLayout != null) {
                mPlayerGestureLayout.setVisibility(View.VISIBLE);
            }
            if (mDismissHandler != null) {
                // The message is obtained before removeMessages. It is not queued yet, so the
                // removal clears only earlier icon timeouts.
                Message message = mDismissHandler.obtainMessage(HIDE_PLAYER_GESTURE_ICON);
                mDismissHandler.removeMessages(HIDE_PLAYER_GESTURE_ICON);
                mDismissHandler.sendMessageDelayed(message, PLAYER_GESTURE_TIMEOUT);
            }
        }
    }

    /**
     * Does not cancel a pending HIDE_PLAYER_GESTURE_ICON. That timeout later calls this method
     * again, which only repeats the same hiding.
     */
    public void hidePlayerGestureIcon() {
        if (player_gesture_icon_layout != null) {
            player_gesture_icon_layout.setVisibility(View.GONE);
        }
        if (mPlayerGestureLayout != null) {
            mPlayerGestureLayout.setVisibility(View.GONE);
        }
        isGestureIcon = false;

    }

    /**
     * A Handler built with no Looper binds to the looper of the thread that constructs this view,
     * so its messages run on that thread.
     */
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_PLAYER_PROGRESS:
                    if (mPlayerGestureLayout != null) {
                        mPlayerGestureLayout.setVisibility(View.GONE);
                    }
                    GESTURE_FLAG = 0;
                    break;
                case HIDE_PLAYER_GESTURE_ICON:
                    hidePlayerGestureIcon();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Chooses the gesture mode and computes the seek offset while scrolling, and detects vertical
     * flings when not seeking.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true makes the detector count the second tap's down as consumed, so
            // touch() returns early and does not re-arm firstScroll.
            return true;
        }

        // 滑动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // If the context is not an Activity, the size is taken from the resources' display
            // metrics instead.
            int screenWidth = 0;
            // The screen size is looked up again on every scroll event and is used to scale the
            // seek offset.
            int screenHeight = 0;

            try {
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }

            // On the first scroll, a step at least as horizontal as vertical picks seek mode when
            // seeking is enabled. For example, distanceX −12 and distanceY 5 gives seek mode and
            // onVideoSpeedStart; any other step gives fling mode.
            if (firstScroll) {
                if (Math.abs(distanceX) >= Math.abs(distanceY) && mEnableGestureSeek) {
                    GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                    if (mVideoSpeedListener != null) {
                        mVideoSpeedListener.onVideoSpeedStart();
                    }
                } else {
                    GESTURE_FLAG = GESTURE_MODIFY_FLING;
                }
            }

            // The mode is chosen before this null check, so a scroll without both events can still
            // set it.
            if (e1 == null || e2 == null) {
                firstScroll = false;
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            float x1 = e1.getX();
            float y1 = e1.getY();
            float x2 = e2.getX();
            float y2 = e2.getY();

            // 水平拖动调整进度
            if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                if (!mEnableGestureSeek) {
                    firstScroll = false;
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                // In seek mode, a step more vertical than horizontal sends no update but keeps the
                // mode.
                if (Math.abs(distanceX) <= Math.abs(distanceY)) {
                    firstScroll = false;
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                if (mVideoSpeedListener != null) {
                    // The offset uses the total movement since the down point, not this step's
                    // delta, so each callback carries the whole seek. A 480 px drag right on a
                    // 1920 px wide screen gives 0.25 × 300000 = 75000 ms.
                    mVideoSpeedListener.onVideoSpeedChanged(onVideoSpeed((x2 - x1) / screenWidth));
                }
            }

            // Clearing this after any scroll fixes the mode for the rest of the drag.
            firstScroll = false;
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // In seek mode flings are ignored, so a quick horizontal seek drag does not also count
            // as a fling.
            if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                return false;
            }
            // The progress panel is hidden and the mode reset even when no fling is accepted.
            endGesture();

            // The ratio of vertical velocity to the maximum fling velocity. With a maximum of 8000
            // and a velocityY of −2400, the ratio is −0.3, and its magnitude 0.3 passes the
            // default 0.1.
            float verticalMinimumVelocity = (float) velocityY / ViewConfiguration.get(getContext().getApplicationContext()).getScaledMaximumFlingVelocity();

            try {
                // An upward fling ends more than 20 raw pixels above its start; y grows downward.
                if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE
                        && Math.abs(verticalMinimumVelocity) > mFlingMinVelocity) {//fling向上
                    if (mVideoFlingListener != null) {
                        // isGesture is set only when a fling listener exists to receive the fling.
                        isGesture = true;
                        mVideoFlingListener.onVideoFlingUp();
                        return true;
                    }

                } else if (e2.getY() - e1.getY() > FLING_MIN_DISTANCE
                        && Math.abs(verticalMinimumVelocity) > mFlingMinVelocity) {//fling向下
                    if (mVideoFlingListener != null) {
                        isGesture = true;
                        mVideoFlingListener.onVideoFlingDown();
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when neither direction passes the distance and velocity checks, when no
            // listener is set, or after a caught exception.
            return false;
        }
    }

    /***********************
     * 播放器手势拖动进度条
     **********************/
    private int onVideoSpeed(float s) {
        // The cast truncates toward zero, and a leftward drag gives a negative offset. A ratio of
        // −0.1 gives −30000.
        mTimeMs = (int) (s * DEFAULT_VIDEO_SPEED);
        return mTimeMs;
    }

    public void setOnVideoSpeedListener(OnVideoSpeedListener listener) {
        mVideoSpeedListener = listener;
    }
    /***********************
     * 播放器手势上下滑动
     **********************/
    public void setOnVideoFlingListener(OnVideoFlingListener listener) {
        mVideoFlingListener = listener;
    }

    /***********************
     * 手势进度之接口监听
     **********************/
    //手势快进快退监听
    public interface OnVideoSpeedListener {
        /**
         * Start is called once for each drag that enters seek mode, Changed with the offset so
         * far, and Stop from touch() with the last offset.
         */
        void onVideoSpeedStart();
        void onVideoSpeedChanged(int timeMs);
        void onVideoSpeedStop(int timeMs);
    }

    //手势上下fling滑动监听
    public interface OnVideoFlingListener {
        /**
         * Called only outside seek mode, for flings that pass both the distance and velocity
         * checks.
         */
        void onVideoFlingUp();
        void onVideoFlingDown();
    }

    /**
     * Setting isGesture arms the end-of-seek path in touch(). The panel shown here is hidden later
     * by the delayed message that endGesture sends.
     */
    public void setVideoSpeedContent(String text) {
        isGesture = true;
        if (mProgressText != null) {
            mProgressText.setText(text);
        }
        if (mPlayerGestureLayout != null) {
            mPlayerGestureLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The DRAG_SEEK values come from touch() when a seek ends. SEEK_FROM and SEEK_TO carry a
     * millisecond payload, and GESTURE_CHANGED is sent without one.
     */
    public enum PlayerUIControllerViewEvent implements ViewController.ViewEvent {
        DRAG_SEEK_STAY,
        DRAG_SEEK_FORWARD,
        DRAG_SEEK_BACKWARD,
        SEEK_FROM,
        SEEK_TO,
        GESTURE_CHANGED,
    }
}
