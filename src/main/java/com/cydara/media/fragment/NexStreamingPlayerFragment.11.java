package com.cydara.media.fragment;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.InteractiveBundle;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.NetworkConnectUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController.PlayerUIControllerViewEvent;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import com.cydara.media.view.dialog.SettingDialog;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Player fragment that builds its overlay controllers from device type, player type, live flag,
 * DRM type and feature flags, then starts ads and the player.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    private ProgressBar loadingProgressBar = null;
    private int playerType = 0;
    private int duration = 0;
    private int previewTime = 0;
    private String nextEpisodeName = null;
    private String nextEpisodeThumbnailUrl = null;
    private int timeshiftBoundary = 0;
    private int mIntroStartTime = 0;
    private int mIntroEndTime = 0;
    private int mOutroStartTime = 0;
    private float mSpeed = 1.0f;
    private boolean isLive = false;
    private boolean isShareMoment = false;
    private boolean shareEnable = false;
    private boolean offline = false;
    private boolean mCanZoomToFill = false;
    private boolean mDisableWindowsMode = false;
    private ArrayList<? extends Parcelable> chapterMarkList = null;
    private boolean isShowTcomm = false;
    private int mTsSegment = 8;
    private boolean showClose = false;
    private String memberToken = null;
    private String boss_id = null;
    private boolean watermarkEnable = false;
    private String quality;
    private String dubbing;
    private String subtitle;
    private String mTimeShiftDisabledText;
    private boolean enableGesture;
    private int hls_version;
    private float mFlingMinVelocity;
    private InteractiveBundle mInteractiveBundle;

    // View
    private FrameLayout mVideoRendererView;
    private FrameLayout playerContainer, adUiContainer;
    private FrameLayout adPlaceHolder;
    private FrameLayout danmuContainer;
    private PlayerGesture playerGesture;
    private NexStreamingPlayerUIController playerController;
    private STBPlayerUIController stbPlayerUIController;
    private WatermarkUIController watemarkUIController;
    private NetworkConnectUIController networkConnectUIController;
    private AnyWhereSettingUIController anyWhereSettingUIController;
    private ChapterUIController chapterUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private IntroOutroUIController introOutroUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private PreviewTimeUIController previewTimeUIController;
    private SettingDialog settingDialog;
    private SettingUIController settingUIController;
    private SubtitleUIController subtitleUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;

    /**
     * Builds the controllers in order. Later steps read controllers made earlier, so the order of
     * blocks matters.
     */
    @Override
    protected void initialUIComponents(View view) {
        // A null view leaves every controller and container unset.
        if (view==null) {
            return;
        }

        // Without an attached activity, no ratio is measured and mCanZoomToFill keeps its earlier
        // value.
        if (currentlyAssociatedActivity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            currentlyAssociatedActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int w_screen = dm.widthPixels;
            int h_screen = dm.heightPixels;
            Log.d(TAG, "Device ratio width:"+w_screen + " height"+h_screen);
            float ratio = 0.0f;
            if (w_screen > h_screen) {
                ratio = (float)w_screen / (float)h_screen;
                // Landscape ratios are rounded to two places before the exact float compare.
                // 1920x1080 gives 1.7777, which rounds to 1.78, so zoom-to-fill stays off.
                // 2340x1080 gives 2.1666, which rounds to 2.17, so zoom-to-fill is turned on.
                ratio = new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                if (ratio != 1.78f)
                    mCanZoomToFill = true;
            } else {
                // The portrait ratio is not rounded, so only an exact 9:16 screen matches.
                // 1080x1920 gives exactly 0.5625, while 1080x2340 enables zoom-to-fill.
                ratio = (float)w_screen / (float)h_screen;
                if (ratio != 0.5625f)
                    mCanZoomToFill = true;
            }
            Log.d(TAG, "Device ratio:"+ratio);
        }

        loadingProgressBar = view.findViewById(com.cydara.mediaplayer.R.id.loading);
        loadingProgressBar.setIndeterminate(true);

        // The spinner is shown before any controller is built, so loading is visible while the
        // player is set up.
        loadingProgressBar(true);

        // On a set-top box, only non-live playback gets a control bar. Live on a set-top box
        // creates neither controller here, and relies on the time-shift controller when a duration
        // is known.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && !isLive) {
            stbPlayerUIController = new STBPlayerUIController(currentlyAssociatedActivity);
            stbPlayerUIController.setViewEventListener(this);
        } else {
            if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                // An existing playerController is reused. Zoom, window mode and interactive
                // visibility are set only when it is first built, while the listener is rebound
                // every time.
                if (playerController == null) {
                    playerController = new NexStreamingPlayerUIController(currentlyAssociatedActivity, playerType);
                    playerController.setCanZoomToFill(mCanZoomToFill);
                    playerController.setDisableWindowsMode(mDisableWindowsMode);
                    if (mInteractiveBundle != null && mInteractiveBundle.isEnable()) {
                        playerController.setViewVisibility(PlayerUIControllerViewEvent.INTERACTIVE_LIVE, View.VISIBLE);
                    } else {
                        playerController.setViewVisibility(PlayerUIControllerViewEvent.INTERACTIVE_LIVE, View.GONE);
                    }
                }
                playerController.setViewEventListener(this);
            }
        }

        // playerType 0 uses the inline setting controller, and only on non-set-top devices. Type 1
        // uses the anywhere controller plus a dialog. Any other value builds no settings UI.
        if (playerType == 0) {
            if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                settingUIController = new SettingUIController(currentlyAssociatedActivity);
                settingUIController.setViewEventListener(this);
                settingUIController.setSettingValue(quality, dubbing, subtitle);
            }
        } else if (playerType == 1) {
            anyWhereSettingUIController = new AnyWhereSettingUIController(currentlyAssociatedActivity, isLive);
            anyWhereSettingUIController.setViewEventListener(this);
            // The two settings UIs mirror each other. Each listener copies the new values onto the
            // other UI and then applies them once through onSettingChange. The settingDialog null
            // check covers a callback that arrives before the dialog below is created.
            anyWhereSettingUIController.setSettingListener(new AnyWhereSettingUIController.OnSettingListener() {
                @Override
                public void onSettings(String quality, String dubbing, String subtitle, float speed) {
                    if (settingDialog != null) {
                        settingDialog.setCurrentQuality(quality);
                        settingDialog.setCurrentAudioLanguage(dubbing);
                        settingDialog.setCurrentSubtitleLanguage(subtitle);
                        settingDialog.setCurrentSpeed(speed);
                    }

                    onSettingChange(quality, dubbing, subtitle, speed);
                }
            });
            settingDialog = new SettingDialog(currentlyAssociatedActivity, isLive);
            settingDialog.setSettingListener(new SettingDialog.OnSettingListener() {
                @Override
                public void onSettings(String quality, String dubbing, String subtitle, float speed) {
                    if (anyWhereSettingUIController != null) {
                        anyWhereSettingUIController.setCurrentQuality(quality);
                        anyWhereSettingUIController.setCurrentAudioLanguage(dubbing);
                        anyWhereSettingUIController.setCurrentSubtitleLanguage(subtitle);
                        anyWhereSettingUIController.setCurrentSpeed(speed);
                    }

                    onSettingChange(quality, dubbing, subtitle, speed);
                }
            });
            anyWhereSettingUIController.setCurrentSpeed(mSpeed);
            settingDialog.setCurrentSpeed(mSpeed);
        }

        if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
            interactiveLiveUIController = new InteractiveLiveUIController(currentlyAssociatedActivity);
            interactiveLiveUIController.setViewEventListener(this);

            initInteractiveLive();
        }

        // A null or empty chapter list hides the chapter button. Live streams hide it again below
        // regardless.
        if (chapterMarkList == null || chapterMarkList.isEmpty()) {
            if (playerController != null) {
                playerController.setViewVisibility(PlayerUIControllerViewEvent.CHAPTER, View.GONE);
            }
        }

        // The controller exists for live streams too, but gets the episode values only for VOD. A
        // null thumbnail URL is passed as an empty string.
        if (nextEpisodeName != null) {
            nextEpisodeUIController = new NextEpisodeUIController(currentlyAssociatedActivity);
            nextEpisodeUIController.setViewEventListener(this);
            if (!isLive) {
                nextEpisodeUIController.setNextEpisodeValue(nextEpisodeName, nextEpisodeThumbnailUrl != null ? nextEpisodeThumbnailUrl : "");
            }
        }

        // && binds tighter than ||, so this reads as (valid intro range) or (outro start > 0). An
        // outro alone still creates the controller, but the intro time is passed only when the
        // intro range is valid.
        if (mIntroStartTime >= 0 && mIntroEndTime > 0 || mOutroStartTime > 0) {
            introOutroUIController = new IntroOutroUIController(currentlyAssociatedActivity);
            introOutroUIController.setViewEventListener(this);
            if (mIntroStartTime >= 0 && mIntroEndTime > 0)
                introOutroUIController.setIntroTime(mIntroStartTime, mIntroEndTime);
        }

        watemarkUIController =new WatermarkUIController(currentlyAssociatedActivity);
        // boss_id wins when it is non-empty. Otherwise the member token is used, even if that is
        // null.
        if (watermarkEnable) {
            if (!TextUtils.isEmpty(boss_id))
                watemarkUIController.setWaterMarkValue(boss_id);
            else
                watemarkUIController.setWaterMarkValue(memberToken);
        }

        // Built only once, so setOffline takes effect only on first creation and a later call
        // keeps the earlier offline flag.
        if (networkConnectUIController == null) {
            Log.e(TAG, "initialUIComponents(): controller == null, new NetworkConnectUIController()");
            networkConnectUIController = new NetworkConnectUIController(currentlyAssociatedActivity);
            networkConnectUIController.setOffline(offline);
        }

        // No subtitle overlay is built under Widevine or AKB DRM. Later code must allow
        // subtitleUIController to be null.
        if (VideoPlayerFactory.getDrmType() != VideoPlayerFactory.DrmType.WIDEVINE && VideoPlayerFactory.getDrmType() != VideoPlayerFactory.DrmType.AKB) {
            subtitleUIController = new SubtitleUIController(currentlyAssociatedActivity, playerType);
            subtitleUIController.setTcomm(isShowTcomm);
        }
        if (enableGesture && VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
            playerGesture = new PlayerGesture(currentlyAssociatedActivity);
            playerGesture.setViewEventListener(this);
            playerGesture.setFlingMinVelocity(mFlingMinVelocity);
            if (isShareMoment) {
                playerGesture.setEnableGestureSeek(false);
            } else {
                // Gesture seeking is off for shared moments, and for live streams with no
                // duration, since there is no range to seek within.
                if (isLive && duration <= 0)
                    playerGesture.setEnableGestureSeek(false);
                else
                    playerGesture.setEnableGestureSeek(true);
            }
        }


        // Live: hide VOD-only controls, and switch to the time-shift controller when a duration is known
        if (isLive) {
            // On live streams below HLS version 4, the audio, quality and subtitle choices are
            // hidden, matching the SETTING button being hidden below.
            if (settingUIController != null && hls_version < 4) {
                settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.AUDIO, View.GONE);
                settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.QUALITY, View.GONE);
                settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.SUBTITLE, View.GONE);
                settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.DONE, View.GONE);
                settingUIController.hide();
            }
            if (chapterUIController != null) {
                chapterUIController.hide();
            }
            if (nextEpisodeUIController != null) {
                nextEpisodeUIController.hide();
            }

            if (playerController != null) {
                playerController.setViewVisibility(PlayerUIControllerViewEvent.CHAPTER, View.GONE);
                // The close button follows showClose only on live streams. The time-shift
                // controller below applies the same rule.
                if (showClose) {
                    playerController.setViewVisibility(PlayerUIControllerViewEvent.CLOSE, View.VISIBLE);
                } else {
                    playerController.setViewVisibility(PlayerUIControllerViewEvent.CLOSE, View.GONE);
                }
                playerController.setViewVisibility(PlayerUIControllerViewEvent.PAUSE_BUTTON, View.GONE);
                playerController.setViewVisibility(PlayerUIControllerViewEvent.PLAY_BUTTON, View.GONE);
                playerController.setViewVisibility(PlayerUIControllerViewEvent.SETTING, hls_version < 4 ? View.GONE: View.VISIBLE);
                playerController.setViewVisibility(PlayerUIControllerViewEvent.SHARE, View.GONE);
                playerController.setViewVisibility(PlayerUIControllerViewEvent.SEEKBAR, View.GONE);
            }

            // A duration of 0 still selects the time-shift controller. Only a negative duration
            // keeps the plain live controls and shows the disabled-time-shift text instead.
            if (duration >= 0) {
                timeShiftPlayerUIController = new TimeShiftPlayerUIController(currentlyAssociatedActivity, playerType);
                timeShiftPlayerUIController.setCanZoomToFill(mCanZoomToFill);
                timeShiftPlayerUIController.setViewEventListener(this);
                timeShiftPlayerUIController.setTimeshiftBoundary(timeshiftBoundary);
                timeShiftPlayerUIController.setTSSegment(mTsSegment);
                // INVISIBLE rather than GONE, so the seek bar keeps its space in the layout when
                // the duration is 0.
                timeShiftPlayerUIController.setViewVisibility(TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR, duration > 0 ? View.VISIBLE : View.INVISIBLE);
                if (timeShiftPlayerUIController != null) {
                    if (showClose) {
                        timeShiftPlayerUIController.setViewVisibility(TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLOSE, View.VISIBLE);
                    } else {
                        timeShiftPlayerUIController.setViewVisibility(TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLOSE, View.GONE);
                    }
                }

                if (mInteractiveBundle != null && mInteractiveBundle.isEnable()) {
                    if (timeShiftPlayerUIController != null)
                        timeShiftPlayerUIController.setInteractiveLiveEnable(true);
                    timeShiftPlayerUIController.setViewVisibility(TimeShiftPlayerUIController.PlayerUIControllerViewEvent.INTERACTIVE_LIVE, View.VISIBLE);
                } else {
                    if (timeShiftPlayerUIController != null)
                        timeShiftPlayerUIController.setInteractiveLiveEnable(false);
                    timeShiftPlayerUIController.setViewVisibility(TimeShiftPlayerUIController.PlayerUIControllerViewEvent.INTERACTIVE_LIVE, View.GONE);
                }
                // With time-shift on, the regular and set-top box controllers are disabled and
                // hidden, so the time-shift controller is the only one driving playback.
                if (playerController != null) {
                    playerController.disableUI();
                    playerController.hide();
                }
                if (stbPlayerUIController != null) {
                    stbPlayerUIController.disableUI();
                    stbPlayerUIController.hide();
                }
                // This runs after the hls_version < 4 block above, so with time-shift on, the
                // audio, quality, subtitle and done items are shown again.
                if (settingUIController != null) {
                    settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.AUDIO, View.VISIBLE);
                    settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.QUALITY, View.VISIBLE);
                    settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.SUBTITLE, View.VISIBLE);
                    settingUIController.setViewVisibility(SettingUIController.PlayerUIControllerViewEvent.DONE, View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(mTimeShiftDisabledText)) {
                    if (playerController != null)
                        playerController.setTimeShiftDisabledText(mTimeShiftDisabledText);
                }
            }
        }

        // This runs after the live block, so shareEnable overrides the SHARE hiding done there.
        if (shareEnable) {
            if (playerController != null)
                playerController.setViewVisibility(PlayerUIControllerViewEvent.SHARE, View.VISIBLE);
        } else {
            if (playerController != null)
                playerController.setViewVisibility(PlayerUIControllerViewEvent.SHARE, View.GONE);
        }

        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            mVideoRendererView = view.findViewById(com.cydara.mediaplayer.R.id.surface);
            mVideoRendererView.setOnTouchListener(this);
            mVideoRendererView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoRendererView.getLayoutParams();
            // With Tcomm shown, the surface keeps its layout size from the XML. Otherwise it fills
            // the parent.
            if (!isShowTcomm) {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
        }

        playerContainer = view.findViewById(com.cydara.mediaplayer.R.id.playerContainer);
        adUiContainer = view.findViewById(com.cydara.mediaplayer.R.id.adUiContainer);
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            // Keep ad web views from taking focus on set-top boxes
            adUiContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if(child instanceof WebView) {
                        ((WebView)child).setFocusable(false);
                    }

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
        }
        adPlaceHolder = view.findViewById(com.cydara.mediaplayer.R.id.fl_adplaceholder);
        danmuContainer = view.findViewById(com.cydara.mediaplayer.R.id.danmuContainer);

        // The preview limit overlay exists only for a positive preview time. A value of 0 or less
        // means no limit is shown.
        if (previewTime > 0) {
            previewTimeUIController = new PreviewTimeUIController(currentlyAssociatedActivity);
            previewTimeUIController.setPreviewTime(previewTime);
            previewTimeUIController.setViewEventListener(this);
        }

        // Runs last, after every controller and container has been resolved, since the player is
        // attached into playerContainer.
        initIMA();
        initPlayer(playerContainer);
    }
}
