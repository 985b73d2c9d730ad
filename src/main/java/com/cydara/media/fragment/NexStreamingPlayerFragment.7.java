package com.cydara.media.fragment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.HashMap;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener,
        OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private AdaptivePlayer player;
    private NexStreamingPlayerUIController playerController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private STBPlayerUIController stbPlayerUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private SettingUIController settingUIController;
    private IntroOutroUIController introOutroUIController;
    private LikeSumShareUIController likeSumShareUIController;
    private FrameLayout danmuContainer;
    /**
     * Stays 0 until set; while it is 0 the time-shift controller gets no full-screen updates.
     */
    private int duration = 0;
    private LikeSumShareConfig mLikeSumShareConfig = null;
    private boolean hasShowedLikeSumShare = false;
    private FrameLayout adPlaceHolder;
    private FrameLayout mVideoRendererView;
    private NativeCustomFormatAd mUshapeAd;
    private boolean isShowUshape = false;
    private boolean isDisableShowUshape = false;
    /**
     * -1 means no U-shape start time is recorded.
     */
    private long mLiveAdUwallStartTime = -1;
    private DisplayStatus mUshapeDisplayerStatus = DisplayStatus.USHAPE_ENABLE;
    private DisplayStatus mLiveMRDisplayerStatus = DisplayStatus.LIVE_MR_ENABLE;
    /**
     * Static, so one handler is shared by all instances of this fragment. The no-argument Handler
     * binds to the looper of the thread that loads the class. Posted runnables keep this fragment
     * reachable until they run or are removed.
     */
    public static final Handler mHandler = new Handler();
    private boolean isEpgMode = false;
    private boolean isFullScreen = false;
    private boolean showClose = false;
    private String memberToken = null;
    private boolean isPause = false;
    private boolean mTouchEnable = true;
    /**
     * Hide and show alternate every 5 minutes (5 * 60 * 1000 = 300000 ms). This runnable hides the
     * panel and schedules the show runnable. The show path then re-arms this hide runnable, so the
     * cycle runs until a non-show LIKE_SUM_SHARE status removes both callbacks.
     */
    Runnable likeSumShareHideRunnable = new Runnable() {
        public void run() {
            hideLikeSumShare();
            mHandler.postDelayed(likeSumShareShowRunnable, 5 * 60 * 1000);
        }
    };
    Runnable likeSumShareShowRunnable = new Runnable() {
        public void run() {
            setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_BUTTON_SHOW);
        }
    };

    /**
     * -1 until the first OTHER_BANNER status is received.
     */
    private long mLoadedBannerTime = -1;
    private boolean mIsLoadedBanner = false;

    @Override
    public boolean setUIStatus(VideoPlayerUIComponent uiComponent, DisplayStatus displayStatus) {
        Log.i(TAG, "setUIStatus VideoPlayerUIComponent " + uiComponent + " DisplayStatus" + displayStatus);
        if (uiComponent == VideoPlayerUIComponent.FULL_SCREEN_BUTTON) {

            // While paused, full-screen changes are rejected with false and isFullScreen keeps its
            // old value.
            if (isPause) return false;

            if (displayStatus == DisplayStatus.FULL_SCREEN_LANDSCAPE || displayStatus == DisplayStatus.FULL_SCREEN_PORTRAIT) {
                isFullScreen = true;
            } else {
                isFullScreen = false;
            }
            // The time-shift controller gets full-screen changes only once duration is positive.
            if (timeShiftPlayerUIController!=null && duration > 0) {
                timeShiftPlayerUIController.setViewStatus(uiComponent, displayStatus);
            }

            if (playerController != null) {
                playerController.setViewStatus(uiComponent, displayStatus);
            }

            if (interactiveLiveUIController!=null){
                interactiveLiveUIController.setViewStatus(uiComponent,displayStatus);
            }
            // U-shape resizing and key-up handling apply only to non-STB devices.
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                // Entering full screen with a U-shape ad hides all controllers before the ad
                // manager resizes the player. Leaving it restores the size and re-enables the
                // controllers.
                if (isFullScreen && isShowUshape && mUshapeAd != null) {
                    if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB)
                    hideAllController();
                    if (currentlyAssociatedActivity != null) {
                        TVBAdManager.getInstance(currentlyAssociatedActivity).willChangePlayerSizeForL(mVideoRendererView, adPlaceHolder, mUshapeAd, true);
                    }
                } else if(!isFullScreen && isShowUshape && mUshapeAd != null) {
                    if (currentlyAssociatedActivity != null) {
                        TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSize(mVideoRendererView, adPlaceHolder, mUshapeAd, false);
                    }
                    if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        if (playerController != null) {
                            playerController.enableUI();
                        }

                        if (timeShiftPlayerUIController != null) {
                            timeShiftPlayerUIController.enableUI();
                        }
                    }
                } else {
                    // With no U-shape ad active, the key-up view is shown only in full screen.
                    if (isFullScreen) {
                        showKeyUp();
                    } else if(!isFullScreen){
                        hideKeyUp();
                    }
                }
            }
        } else if (uiComponent == VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER) {
            if (timeShiftPlayerUIController!=null){
                timeShiftPlayerUIController.setViewStatus(uiComponent,displayStatus);
                // Languages are pushed after the status change so the shown controller lists the
                // player's current tracks.
                if (player!=null) {
                    timeShiftPlayerUIController.setCurrentSubtitle(player.getCurrentSubtitleLanguage());
                    timeShiftPlayerUIController.setCurrentAudio(player.getCurrentAudioLanguage());
                    timeShiftPlayerUIController.setAudio(player.getAudioLanguage());
                    timeShiftPlayerUIController.setSubtitle(player.getSubtitleLanguage());
                }
            }

            // The key-up view is hidden while the time-shift controller is shown and restored when
            // it hides.
            if (displayStatus == DisplayStatus.SHOW_TIME_SHIFT_UICONTROLLER){
                hideKeyUp();
            }else if (displayStatus == DisplayStatus.HIDE_TIME_SHIFT_UICONTROLLER){
                showKeyUp();
            }

        } else if (uiComponent == VideoPlayerUIComponent.PLAYER_UICONTROLLER) {
            // Showing the player controls hides the intro/outro controller first.
            if (displayStatus == DisplayStatus.SHOW_UICONTROLLER) {
                if (introOutroUIController != null) {
                    introOutroUIController.hide();
                }
            }
            if (stbPlayerUIController!=null){
                stbPlayerUIController.setViewStatus(uiComponent,displayStatus);
                if (player!=null) {
                    stbPlayerUIController.setCurrentSubtitle(player.getCurrentSubtitleLanguage());
                    stbPlayerUIController.setCurrentAudio(player.getCurrentAudioLanguage());
                    stbPlayerUIController.setAudio(player.getAudioLanguage());
                    stbPlayerUIController.setSubtitle(player.getSubtitleLanguage());
                }
            }
            if (playerController!=null){
                playerController.setViewStatus(uiComponent, displayStatus);
            }
            // The key-up view and the player controls are shown in turn, never both.
            if (displayStatus == DisplayStatus.SHOW_UICONTROLLER){
                hideKeyUp();
            }else if (displayStatus == DisplayStatus.HIDE_UICONTROLLER){
                showKeyUp();
            }
        } else if (uiComponent == VideoPlayerUIComponent.SETTING_UICONTROLLER) {
            if (settingUIController != null) {
                settingUIController.setViewStatus(uiComponent, displayStatus);
            }
        } else if (uiComponent == VideoPlayerUIComponent.USHAPE) {
            // While the U-shape is showing, U-shape status updates are rejected with false and not
            // recorded.
            if (isShowUshape) {
                return false;
            }
            mUshapeDisplayerStatus = displayStatus;
            // Enabling clears a pending disable: the shown flag is reset and the start time goes
            // back to -1.
            if (displayStatus == DisplayStatus.USHAPE_ENABLE) {
                if (isDisableShowUshape) {
                    TimeLogManager.getInstance().showAded(1);
                    isShowUshape = false;
                    mLiveAdUwallStartTime = -1;

                    if (currentlyAssociatedActivity != null) {
                        TVBAdManager.getInstance(currentlyAssociatedActivity).setShapeShowStatus(isShowUshape);
                    }
                    isDisableShowUshape = false;
                }
            }
        } else if (uiComponent == VideoPlayerUIComponent.LIVE_MR) {
            mLiveMRDisplayerStatus = displayStatus;
        } else if (uiComponent == VideoPlayerUIComponent.TOUCH) {
            // Any status other than DISABLE_TOUCH enables touch.
            if(displayStatus == DisplayStatus.DISABLE_TOUCH) mTouchEnable = false;
            else mTouchEnable = true;
        } else if(uiComponent == VideoPlayerUIComponent.OTHER_BANNER) {
            // The banner load time is recorded whatever displayStatus is passed.
            mLoadedBannerTime = System.currentTimeMillis();
            mIsLoadedBanner = true;
        } else if(uiComponent == VideoPlayerUIComponent.EPG) {
            // The old isEpgMode is checked before it is updated below. The LikeSumShare button
            // therefore returns only when leaving EPG mode, not on a HIDE_EPG outside it.
            if(isEpgMode && displayStatus == DisplayStatus.HIDE_EPG) {
                if(mLikeSumShareConfig != null) {
                    setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_BUTTON_SHOW);
                }
            }else if(displayStatus == DisplayStatus.SHOW_EPG) {
                if(mLikeSumShareConfig != null) {
                    setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_HIDE);
                }
            }
            // Any status other than SHOW_EPG ends EPG mode.
            isEpgMode = (displayStatus == DisplayStatus.SHOW_EPG);
        }else if (uiComponent == VideoPlayerUIComponent.NEXT_EPISODE_BUTTON){
            if (stbPlayerUIController!=null){
                // Any status other than HIDE makes the button visible.
                stbPlayerUIController.setViewVisibility(STBPlayerUIController.PlayerUIControllerViewEvent.NEXT_EPISODE,displayStatus == DisplayStatus.HIDE ? View.GONE : View.VISIBLE);
            }
        }else if (uiComponent == VideoPlayerUIComponent.PREVIOUS_EPISODE_BUTTON){
            if (stbPlayerUIController!=null){
                stbPlayerUIController.setViewVisibility(STBPlayerUIController.PlayerUIControllerViewEvent.PREVIOUS_EPISODE,displayStatus == DisplayStatus.HIDE ? View.GONE : View.VISIBLE);
            }
        }  else if (uiComponent == VideoPlayerUIComponent.LIKE_SUM_SHARE){

            Log.d(TAG, "LikeSumShareUIController component" + uiComponent);
            Log.d(TAG, "LikeSumShareUIController status" + displayStatus);

            // Any status other than the two show statuses tears the panel down. Both timers are
            // cleared first so the 5-minute cycle cannot bring it back.
            if(displayStatus != DisplayStatus.LIKE_SUM_SHARE_SHOW && displayStatus != DisplayStatus.LIKE_SUM_SHARE_BUTTON_SHOW) {

                //Reset LikeSumShare Controller
                if(mHandler != null) {
                    mHandler.removeCallbacks(likeSumShareHideRunnable);
                    mHandler.removeCallbacks(likeSumShareShowRunnable);
                }
                hideLikeSumShare();
                if(timeShiftPlayerUIController != null) {
                    timeShiftPlayerUIController.disableLiveSumShare();
                }

            } else {
                Log.d(TAG, "LikeSumShareUIController likeSumShareUIController" + likeSumShareUIController);
                // A panel is built only when none exists, a config is set and an activity is
                // attached. A show request for an existing panel does nothing, so its timers are
                // not reset.
                if (likeSumShareUIController == null && mLikeSumShareConfig != null) {

                    if(currentlyAssociatedActivity != null) {
                        Log.d(TAG, "LikeSumShareUIController create");
                        likeSumShareUIController = new LikeSumShareUIController(currentlyAssociatedActivity);

                        likeSumShareUIController.setAdaptivePlayer(player);
                        likeSumShareUIController.setViewEventListener(this);

                        likeSumShareUIController.setConnectionUrl(mLikeSumShareConfig.getConnectionUrl());
                        likeSumShareUIController.setLiveChatDeepLink(mLikeSumShareConfig.getLiveChatDeepLink());
                        // An empty config token falls back to memberToken, and an empty platform
                        // falls back to "STB".
                        likeSumShareUIController.setUserToken(!TextUtils.isEmpty(mLikeSumShareConfig.getUserToken()) ? mLikeSumShareConfig.getUserToken() : memberToken);
                        likeSumShareUIController.setChannelNo(mLikeSumShareConfig.getChannelNo());
                        likeSumShareUIController.setPlatform(!TextUtils.isEmpty(mLikeSumShareConfig.getPlatform()) ? mLikeSumShareConfig.getPlatform() : "STB");
                        likeSumShareUIController.setProfileName(mLikeSumShareConfig.getProfileName());
                        likeSumShareUIController.setProfileIconId(mLikeSumShareConfig.getProfileIconId());
                        // Null icon maps are replaced with empty maps.
                        likeSumShareUIController.setProfileIconList(mLikeSumShareConfig.getProfileIconList() != null ? mLikeSumShareConfig.getProfileIconList() : new HashMap<>());
                        likeSumShareUIController.setArtistProfileIconList(mLikeSumShareConfig.getArtistProfileIconList() != null ? mLikeSumShareConfig.getArtistProfileIconList() : new HashMap<>());
                        likeSumShareUIController.setTimeIntervalBtwSendIconEvent(mLikeSumShareConfig.getTimeIntervalBtwSendIconEvent());

                        likeSumShareUIController.initialize();
                        if (likeSumShareUIController != null) {
                            try {
                                // The container view is detached from any earlier parent before it
                                // is added, because addView throws if the child already has a
                                // parent. Any exception here, including a null danmuContainer, is
                                // only printed and the timers below still run.
                                ViewParent parent = likeSumShareUIController.getContainerView().getParent();
                                if (parent != null && parent instanceof ViewGroup) {
                                    ((ViewGroup) parent).removeView(likeSumShareUIController.getContainerView());
                                }
                                danmuContainer.addView(likeSumShareUIController.getContainerView());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A first show, or a button-only show, restarts the 5-minute hide timer. A
                        // repeat full show instead expands the panel after 800 ms, if it is not
                        // already expanded.
                        if (!hasShowedLikeSumShare || displayStatus != DisplayStatus.LIKE_SUM_SHARE_SHOW) {
                            if(mHandler != null) {
                                mHandler.removeCallbacks(likeSumShareHideRunnable);
                                mHandler.removeCallbacks(likeSumShareShowRunnable);
                                mHandler.postDelayed(likeSumShareHideRunnable, 5 * 60 * 1000);
                            }
                        } else if(hasShowedLikeSumShare && displayStatus == DisplayStatus.LIKE_SUM_SHARE_SHOW) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (likeSumShareUIController != null && !likeSumShareUIController.isExpand()) {
                                        likeSumShareUIController.expandController();
                                    }
                                }
                            }, 800);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Destroys the panel and detaches it, fading it out first when it is showing and an activity
     * is attached.
     */
    private void hideLikeSumShare() {
        Log.d(TAG, "likeSumShareUIController hideLikeSumShare");
        if(likeSumShareUIController != null) {
            likeSumShareUIController.destory();
        }
        // Without a container only destory() runs and the controller reference is kept.
        if (likeSumShareUIController != null && danmuContainer != null) {
            if (currentlyAssociatedActivity != null && likeSumShareUIController.isShowing()) {
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(currentlyAssociatedActivity, com.cydara.mediaplayer.R.anim.fade_out);
                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (currentlyAssociatedActivity != null) {
                            currentlyAssociatedActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This clears every child of danmuContainer, not only the
                                    // faded panel's view.
                                    if (danmuContainer != null) {
                                        danmuContainer.removeAllViews();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                if (likeSumShareUIController.getContainerView() != null) {
                    likeSumShareUIController.getContainerView().startAnimation(fadeOutAnimation);
                }

                // The field is cleared at once, not when the fade ends, so a new panel can be
                // created while the old one is still fading out.
                likeSumShareUIController = null;

            } else {
                if (likeSumShareUIController.getContainerView() != null) {
                    danmuContainer.removeView(likeSumShareUIController.getContainerView());
                }
                likeSumShareUIController = null;
            }
        }
    }

    @Override
    public <E extends ViewController.ViewEvent> void setViewVisibility(E viewEvent, int value) {
        // Events are routed by their enum type to the matching controller.
        if (viewEvent instanceof NexStreamingPlayerUIController.PlayerUIControllerViewEvent){
            if (playerController!=null){
                playerController.setViewVisibility(viewEvent,value);
            }
            // showClose tracks CLOSE visibility from the player and time-shift controllers only;
            // STB events never change it.
            if (viewEvent == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CLOSE){
                showClose = value == View.VISIBLE;
            }
        }else if (viewEvent instanceof TimeShiftPlayerUIController.PlayerUIControllerViewEvent){
            if (timeShiftPlayerUIController!=null){
                timeShiftPlayerUIController.setViewVisibility(viewEvent,value);
            }
            if (viewEvent == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLOSE){
                showClose = value == View.VISIBLE;
            }
        }else if (viewEvent instanceof STBPlayerUIController.PlayerUIControllerViewEvent){
            if (stbPlayerUIController != null) {
                stbPlayerUIController.setViewVisibility(viewEvent, value);
            }
        }
    }
}
