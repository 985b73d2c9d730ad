package com.cydara.media.fragment;

import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.mediaplayer.R;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private AnyWhereSettingUIController anyWhereSettingUIController;
    private ChapterUIController chapterUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private QRCodeUIController mQrCodeUIController;
    private AdaptivePlayer player;
    private NexStreamingPlayerUIController playerController;
    private PlayerGesture playerGesture;
    private SettingUIController settingUIController;
    private STBPlayerUIController stbPlayerUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    /**
     * Zero means no time-shift: getController and the tap toggle only use the time-shift
     * controller when this is above zero.
     */
    private int duration = 0;
    private IMAManager imaManager = null;
    /**
     * Starts true, so touch gestures stay blocked until this is cleared.
     */
    private boolean isPlayingInstreamAd = true;
    private boolean mTouchEnable = true;


    @Override
    public void onVideoAdsSkip() {
        Log.d(TAG, "onVideoAdsSkip");
        if(VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            if (getView() != null && getView().findViewById(R.id.skip_ad_layout) != null) {

                // The skip flag is set before the early returns below, so it is recorded even when
                // the skip UI is not shown.
                if (imaManager != null) {
                    imaManager.mIsSkiped = true;
                }

                if (mQrCodeUIController != null && mQrCodeUIController.showed()) {
                    return;
                }
                // A skip UI that is already visible is not laid out again and SHOW_ADS_SKIP_UI is
                // not fired twice.
                if (getView().findViewById(R.id.skip_ad_container).getVisibility() == View.VISIBLE) {
                    return;
                }
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_ADS_SKIP_UI);
                }
                getView().findViewById(R.id.skip_ad_layout).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.skip_ad_container).setVisibility(View.VISIBLE);
                ((ImageView) getView().findViewById(R.id.skip_ad_icon)).setImageDrawable(getResources().getDrawable(R.drawable.back_icon));

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) (getView().findViewById(R.id.ad_container).getLayoutParams());
                // The ad container sits below the second guideline only when learn-more is allowed
                // and its container is visible; otherwise it uses the first guideline.
                if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().canShowLearnMore()) {
                    if (getView().findViewById(R.id.learn_more_container).getVisibility() == View.VISIBLE) {
                        params.topToTop = R.id.scan_track_horizontal_guideline2;
                    } else {
                        params.topToTop = R.id.scan_track_horizontal_guideline;
                    }
                } else {
                    params.topToTop = R.id.scan_track_horizontal_guideline;
                }
                getView().findViewById(R.id.ad_container).setLayoutParams(params);
                ((LinearLayout) getView().findViewById(R.id.learn_more_container)).setGravity(Gravity.CENTER);
                getView().findViewById(R.id.learn_more_container).setPadding(40, 0, 0, 0);

                getView().findViewById(R.id.skip_ad_container).setPadding(40, 0, 0, 0);

                // Focus is set in a posted runnable, after the visibility and padding changes have
                // been laid out; the view is checked again because the fragment may have lost it
                // by then.
                getView().findViewById(R.id.skip_ad_container).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null && getView().findViewById(R.id.skip_ad_container) != null) {
                            getView().findViewById(R.id.skip_ad_container).setFocusable(true);

                            if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().isBlank()) {
                                getView().findViewById(R.id.skip_ad_container).requestFocus();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClickLearnMore() {
        // Replays the click as a released key with code 23 (KEYCODE_DPAD_CENTER), so learn-more
        // from touch goes through the same onkeyevent path as a remote's centre key.
        onkeyevent(null, 23, new KeyEvent(1, 23));
    }

    @Override
    public void onClickSkipAd() {
        // Replays the skip click as a released key with code 67 (KEYCODE_DEL), reusing the
        // remote's skip path in onkeyevent.
        onkeyevent(null, 67, new KeyEvent(1, 67));
    }


    @Override
    public AdaptivePlayer getPlayer() {
        return player;
    }

    @Override
    public ViewController getController() {
        // The time-shift controller wins only with a positive duration; otherwise the STB
        // controller is returned, or null when neither exists.
        if (timeShiftPlayerUIController != null && duration > 0) {
            return timeShiftPlayerUIController;
        } else if (stbPlayerUIController != null) {
            return stbPlayerUIController;
        }
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch is reported, even when touch is disabled below.
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.VIDEO_PLAYER_TOUCH);
        }
        if(!mTouchEnable){
            return true;
        }
        if (event != null) {
            if (playerGesture != null && playerGesture.isGestureIcon()) {
                return true;
            }
            // Gestures run only during playback, outside an in-stream ad, and while no controller
            // overlay is showing.
            if ((getPlayer() != null) && getPlayer().isInPlaybackState() && (!isPlayingInstreamAd)) {
                if (playerController == null || (playerController != null && !playerController.isShowing())) {
                    if (timeShiftPlayerUIController == null || (timeShiftPlayerUIController != null && !timeShiftPlayerUIController.isShowing())) {
                        if (settingUIController == null || (settingUIController != null && !settingUIController.isShowing())) {
                            if (anyWhereSettingUIController == null || (anyWhereSettingUIController != null && !anyWhereSettingUIController.isShowing())) {
                                if (interactiveLiveUIController == null || (interactiveLiveUIController != null && !interactiveLiveUIController.isShowing())) {
                                    if (chapterUIController == null || (chapterUIController != null && !chapterUIController.isShowing())) {
                                        if (playerGesture != null && playerGesture.touch(v, event)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // An open settings, anywhere-setting or interactive-live overlay swallows the touch,
            // so the tap toggle below does not run.
            if (settingUIController != null && settingUIController.isShowing()) {
                return true;
            }

            if (anyWhereSettingUIController != null && anyWhereSettingUIController.isShowing()) {
                return true;
            }

            if (interactiveLiveUIController != null && interactiveLiveUIController.isShowing()) {
                return true;
            }
            // Only a finger lift toggles controls, and only the first match in the order
            // time-shift, player, STB is toggled.
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if ((getPlayer() != null) && getPlayer().isInPlaybackState() && timeShiftPlayerUIController != null && duration > 0) {
                    if (timeShiftPlayerUIController.isShowing()) {
                        timeShiftPlayerUIController.hide();
                    } else {
                        timeShiftPlayerUIController.show();
                    }
                    return true;
                }

                if ((getPlayer() != null) && getPlayer().isInPlaybackState() && playerController != null) {
                    if (playerController.isShowing()) {
                        playerController.hide();
                    } else {
                        playerController.show();
                    }
                    return true;
                }

                if ((getPlayer() != null) && getPlayer().isInPlaybackState() && stbPlayerUIController != null) {
                    if (stbPlayerUIController.isShowing()) {
                        stbPlayerUIController.hide();
                    } else {
                        stbPlayerUIController.show();
                    }
                }
            }
        }
        // Every touch is consumed, even one that changed nothing.
        return true;
    }

}
