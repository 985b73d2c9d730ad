package com.cydara.media.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.liveadbreaklib.LiveAdBreakLib;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.manager.TVBKeyUpManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NetworkConnectUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import com.cydara.media.view.dialog.SettingDialog;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.Timer;

/**
 * Video player fragment that owns the main player, the ad player, the IMA manager and the overlay
 * UI controllers. Pending U-shape, advisory and QR code hides survive a pause as a stored
 * remaining time and are posted again on resume.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener,
        AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    /**
     * Static, so one handler is shared by every instance of this fragment. The hide runnables
     * below are posted to it.
     */
    public static final Handler mHandler = new Handler();

    private SubtitleUIController subtitleUIController;

    private boolean isResume = false;
    private AudioManager mAm;

    private ProgressBar loadingProgressBar = null;


    private AdaptivePlayer player;
    private AdaptivePlayer adplayer;

    private NexStreamingPlayerUIController playerController;
    private AnyWhereSettingUIController anyWhereSettingUIController;
    private SettingDialog settingDialog;
    private InteractiveLiveUIController interactiveLiveUIController;
    private ChapterUIController chapterUIController;
    private WatermarkUIController watemarkUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private STBPlayerUIController stbPlayerUIController;
    private IntroOutroUIController introOutroUIController;
    private NetworkConnectUIController networkConnectUIController;

    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private PreviewTimeUIController previewTimeUIController;

    private OrientationEventListener mOrientationListener;
    private PlayerGesture playerGesture;

    private boolean offline = false;

    private FrameLayout mVideoRendererView;
    private SettingUIController settingUIController;
    private LikeSumShareUIController likeSumShareUIController;

    private IMAManager imaManager = null;
    /**
     * Starts true, so the pause status callback in onPause and the heartbeat in onResume stay off
     * until this flag is cleared.
     */
    private boolean isPlayingInstreamAd = true;
    private boolean isFullScreen = false;
    private boolean heartbeatEnable = false;

    private boolean isCallinBackground = false;
    private boolean mEnableLiveAd = true;

    // Ushape Live Ad Display Timer and variables
    private boolean isShowUshape = false;
    private boolean isShowAdVisory = false;
    /**
     * -1 means no display is in progress. onPause only computes a remaining time when the last
     * show time is above zero.
     */
    private long mLiveAdDisplayTime = -1;
    private long mLastLshapeShowTime = -1;
    private long mLiveAdRemainingTime = -1;

    // Advisory Ad Display Timer and variables
    private long mAdvisoryDisplayTime = -1;
    private long mlastAdvisoryShowTime = -1;
    private long mAdvisoryRemainingTime = -1;

    private DisplayListener mDisplayListener;
    private HdmiListener mHdmiListener;

    private FrameLayout danmuContainer;

    private Timer heartBeatTimer = null;

    private boolean isPause = false;
    private boolean isPressPause = false;
    private boolean isEnd = false;


    Runnable ushapeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideUshape();
        }
    };

    private boolean isQrCode = false;
    private QRCodeUIController mQrCodeUIController;
    Runnable qrcodeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideQRCode(true);
        }
    };

    private boolean isOCB = false;
    Runnable adVisoryHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideAdVisory(true);
        }
    };

    private final BroadcastReceiver mRemoteToPlayerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "RemoteToPlayerReceiver" + intent);
            remoteToPlayer(intent);
        }
    };

    private NativeCustomFormatAd mUshapeAd, mKeyUpAd;

    /**
     * Use this factory so the lifecycle listener and the tracking controller are set before the
     * fragment is attached.
     */
    public static NexStreamingPlayerFragment newInstance(TvbPlayerLifeCycleListener listener,
                                                         TvbPlayerTrackingController trackingController) {
        NexStreamingPlayerFragment fragment = new NexStreamingPlayerFragment();
        fragment.setListener(listener, trackingController);
        return fragment;
    }

    @Override
    protected void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        Log.d(TAG, "NexStreamingPlayerFragment" + getActivity());
        // The remote and hide-view receivers are registered only on STB. onDestroy unregisters the
        // same two under the same check.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            if (getActivity() != null) {
                Log.d(TAG, "registerReceiver RemoteToPlayerReceiver");
                // The IllegalArgumentException is caught so a failed registration does not break
                // attaching.
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.cydara.stb.action.REMOTE_TO_PLAYER");
                    getActivity().registerReceiver(mRemoteToPlayerReceiver, intentFilter);
                    IntentFilter rchIntentFilter = new IntentFilter();
                    rchIntentFilter.addAction("com.cydara.okbuy.hideview");
                    getActivity().registerReceiver(mTcommerceReceiver, rchIntentFilter);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume()");
        if (imaManager != null) {
            imaManager.resume();
        }

        if (player != null && mVideoRendererView != null) {
            // Together with the inner check, onPrepared runs again only when resuming after
            // onPause with the player still in playback state. A first resume, with isPause still
            // false, does nothing here.
            if (!isPause || player.isInPlaybackState()) {
                if (isPause) {
                    isResume = true;
                    isPause = false;
                    onPrepared(player);
                }
            }
        }

        if (currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).playHandler();
        }
        TimeLogManager.getInstance().resume();


        if (networkConnectUIController == null) {
            Log.e(TAG, "onResume(): controller == null, new NetworkConnectUIController");
            networkConnectUIController = new NetworkConnectUIController(currentlyAssociatedActivity);
            networkConnectUIController.setOffline(offline);
        }

        if (networkConnectUIController != null) {
            Log.e(TAG, "onResume(): networkConnectUIController.register()");
            networkConnectUIController.register();
            networkConnectUIController.onResume();
        }

        if (!isPlayingInstreamAd && heartbeatEnable) {
            Log.e(TAG, "onResume(): !isPlayingInstreamAd, schedule timer task");
            // Created only when null, so repeated resumes never stack timers. onPause cancels it
            // and sets it back to null.
            if (heartBeatTimer == null) {
                // Daemon timer, so it never keeps the process alive. The task runs at once and
                // then every 5 * 60 * 1000 = 300000 ms (5 minutes).
                heartBeatTimer = new Timer(true);
                heartBeatTimer.schedule(getHeartBeatTask(), 0, 5 * 60 * 1000);
            }
        }

        // Resume the U shape hide timer with its remaining time
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            if (isShowUshape && mHandler != null && ushapeHideRunnable != null) {
                // Restarts the measurement from now, so the next pause subtracts only the time
                // shown since this resume.
                mLastLshapeShowTime = System.currentTimeMillis();
                mHandler.removeCallbacks(ushapeHideRunnable);
                // A negative remaining time is clamped to 0, so an overdue hide runs as soon as
                // the handler gets to it.
                mHandler.postDelayed(ushapeHideRunnable, mLiveAdRemainingTime > 0 ? mLiveAdRemainingTime : 0);
            }
        }

        // Check Advisory Ad feature
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            if (isShowAdVisory && mHandler != null && adVisoryHideRunnable != null) {
                // Same scheme as the U-shape: reset the start time and post the hide with the
                // clamped remaining time.
                mlastAdvisoryShowTime = System.currentTimeMillis();
                mHandler.removeCallbacks(adVisoryHideRunnable);
                mHandler.postDelayed(adVisoryHideRunnable, mAdvisoryRemainingTime > 0 ? mAdvisoryRemainingTime : 0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by onResume to decide whether onPrepared must run again.
        isPause = true;
        isCallinBackground = true;

        Log.e(TAG, "onPause()");
        if (networkConnectUIController != null) {
            Log.e(TAG, "onPause(): networkConnectUIController.unregister()");
            networkConnectUIController.unregister();
        }


        // Status is only reported for the main video, never while an instream ad is playing.
        if (lifeCycleListener != null && !isPlayingInstreamAd) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
        }
        isPressPause = true;

        if (imaManager != null) {
            imaManager.pause();
        }

        if (player != null) {
            player.onPause();

            // A player that has left playback state is released. One that is still in playback
            // state is kept so onResume can prepare it again.
            if (!player.isInPlaybackState()) {
                player.release();

                if (currentlyAssociatedActivity != null) {
                    YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
                }
            } else {
                if (currentlyAssociatedActivity != null) {
                    YouboraManager.getInstance(currentlyAssociatedActivity).endedHandler();
                }
            }
            if (timeShiftPlayerUIController != null && !isPlayingInstreamAd) {
                timeShiftPlayerUIController.pause();
            }


        }

        if (adplayer != null) {
            adplayer.onPause();

            if (!adplayer.isInPlaybackState()) {
                adplayer.release();
            }
        }

        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            if (isShowUshape && mLastLshapeShowTime > 0) {
                // Remaining = display time - elapsed. For example, 10000 ms shown for 4000 ms
                // leaves 6000 ms for onResume to repost. The result can be negative.
                mLiveAdRemainingTime = mLiveAdDisplayTime - (System.currentTimeMillis() - mLastLshapeShowTime);
                if (mHandler != null && ushapeHideRunnable != null) {
                    mHandler.removeCallbacks(ushapeHideRunnable);
                }
            }

            // On STB the QR code hide is dropped rather than saved, and the QR and OCB flags are
            // reset, so nothing of them survives the pause.
            if (mHandler != null && qrcodeHideRunnable != null) {
                mHandler.removeCallbacks(qrcodeHideRunnable);
            }
            isQrCode = false;
            isOCB = false;
        } else if (isShowUshape && mLastLshapeShowTime > 0) {
            mLiveAdRemainingTime = mLiveAdDisplayTime - (System.currentTimeMillis() - mLastLshapeShowTime);
            if (mHandler != null && ushapeHideRunnable != null) {
                mHandler.removeCallbacks(ushapeHideRunnable);
            }
        }

        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            TimeLogManager.getInstance().pause();
        } else {
            TimeLogManager.getInstance().pause();
        }

        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            // Same remaining-time formula as the U-shape, applied to the advisory display.
            if (isShowAdVisory && mlastAdvisoryShowTime > 0) {
                mAdvisoryRemainingTime = mAdvisoryDisplayTime - (System.currentTimeMillis() - mlastAdvisoryShowTime);
                if (mHandler != null && adVisoryHideRunnable != null) {
                    mHandler.removeCallbacks(adVisoryHideRunnable);
                }
            }
        } else if (isShowAdVisory && mlastAdvisoryShowTime > 0) {
            mAdvisoryRemainingTime = mAdvisoryDisplayTime - (System.currentTimeMillis() - mlastAdvisoryShowTime);
            if (mHandler != null && adVisoryHideRunnable != null) {
                mHandler.removeCallbacks(adVisoryHideRunnable);
            }
        }

        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }

        // Cancels and purges the timer and always sets it to null, even if cancel throws, so
        // onResume can create a fresh one.
        if (heartBeatTimer != null) {
            Log.e(TAG, "onPause(): cancel heart beat task");
            try {
                heartBeatTimer.cancel();
                heartBeatTimer.purge();
                heartBeatTimer = null;
            } catch (Exception e) {
                heartBeatTimer = null;
            }
        }

        if (watemarkUIController != null) {
            watemarkUIController.pauseWaterMark();
        }

        // cancel(true) allows the running task to be interrupted. The field is cleared either way.
        if (redirectVideoURLTask != null) {
            Log.e(TAG, "onPause(): cancel redirect video url task");
            try {
                redirectVideoURLTask.cancel(true);
                redirectVideoURLTask = null;
            } catch (Exception e) {
                redirectVideoURLTask = null;
            }
        }


        Log.e(TAG, "onPause(): end");
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        // One outer catch wraps all cleanup. An exception in any step skips the steps after it.
        try {
            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                if (getActivity() != null) {
                    try {
                        getActivity().unregisterReceiver(mRemoteToPlayerReceiver);
                        getActivity().unregisterReceiver(mTcommerceReceiver);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            LiveAdSingleton.getInstance().stop();
            LiveAdSingleton.getInstance().onLiveAdEnd();
            TimeLogManager.getInstance().stop();
            TVBAdManager.getInstance(currentlyAssociatedActivity).destory();

            if (mEnableLiveAd) {
                LiveAdBreakLib.stopAll();
            }

            isEnd = true;
            isFullScreen = false;
            QRCodeUIController.mShowing = false;

            // Removing all callbacks before dropping each handler stops delayed work from running
            // after destroy.
            if (watermarkDisplayHandler != null) {
                watermarkDisplayHandler.removeCallbacksAndMessages(null);
                watermarkDisplayHandler = null;
            }

            if (imaVastHandler != null) {
                imaVastHandler.removeCallbacksAndMessages(null);
                imaVastHandler = null;
            }
            if (postRollHandler != null) {
                postRollHandler.removeCallbacksAndMessages(null);
                postRollHandler = null;
            }
            if (preViewHandler != null) {
                preViewHandler.removeCallbacksAndMessages(null);
                preViewHandler = null;
            }

            if (networkConnectUIController != null) {
                Log.e(TAG, "onDestroy(): networkConnectUIController.onDestroy()");
                networkConnectUIController.onDestroy();
                networkConnectUIController = null;
            }
            if (mHdmiListener != null && currentlyAssociatedActivity != null) {
                currentlyAssociatedActivity.getApplicationContext().unregisterReceiver(mHdmiListener);
                mHdmiListener = null;
            }

            if (mDisplayListener != null) {
                mDisplayListener.stopListener();
                mDisplayListener = null;
            }

            // Audio focus is abandoned only when both the manager and the listener exist. Both are
            // then cleared together.
            if (mAm != null && afChangeListener != null) {
                mAm.abandonAudioFocus(afChangeListener);
                afChangeListener = null;
                mAm = null;
            }

            if (imaManager != null) {
                imaManager.onEnd();
                imaManager.destory(true);
                imaManager = null;
            }

            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
            }

            if (player != null) {
                player.release();
                // The Exo player also holds a DRM session manager provider, which is released
                // after the player itself.
                if (player instanceof ExoAdaptivePlayer) {
                    ((ExoAdaptivePlayer) player).releaseDrmSessionManagerProvider();
                }
                player = null;
            }

            if (adplayer != null) {
                adplayer.release();
                adplayer = null;
            }

            mVideoRendererView = null;

            TVBKeyUpManager.getInstance(currentlyAssociatedActivity).destroy();
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
            if (mOrientationListener != null) {
                mOrientationListener.disable();
                mOrientationListener = null;
            }

            if (heartBeatTimer != null) {
                Log.e(TAG, "onPause(): cancel heart beat task");
                try {
                    heartBeatTimer.cancel();
                    heartBeatTimer.purge();
                    heartBeatTimer = null;
                } catch (Exception e) {
                    heartBeatTimer = null;
                }
            }

            if (watemarkUIController != null) {
                watemarkUIController.destoryWaterMark();
            }

            if (subtitleUIController != null) {
                subtitleUIController.clearCaptionString();
            }
            loadingProgressBar = null;
            if (playerController != null) {
                playerController.release();
                playerController = null;
            }
            if (stbPlayerUIController != null) {
                stbPlayerUIController.release();
                stbPlayerUIController = null;
            }

            if (timeShiftPlayerUIController != null) {
                timeShiftPlayerUIController.release();
                timeShiftPlayerUIController = null;
            }

            settingUIController = null;
            anyWhereSettingUIController = null;
            interactiveLiveUIController = null;
            chapterUIController = null;
            watemarkUIController = null;
            nextEpisodeUIController = null;

            if (introOutroUIController != null) {
                introOutroUIController.destory();
            }
            introOutroUIController = null;
            if (likeSumShareUIController != null) {
                likeSumShareUIController.destory();
                // After destroy, the container view is removed from the danmu container so the
                // view tree no longer holds it.
                if (likeSumShareUIController != null && danmuContainer != null) {
                    danmuContainer.removeView(likeSumShareUIController.getContainerView());
                }
            }
            if (previewTimeUIController != null) {
                previewTimeUIController.destory();
                previewTimeUIController = null;
            }
            likeSumShareUIController = null;

            networkConnectUIController = null;
            subtitleUIController = null;

            if (playerGesture != null) {
                playerGesture = null;
            }


            mQrCodeUIController = null;

            // Native ads are handed back to TVBAdManager before the references are dropped.
            if (mUshapeAd != null) {
                TVBAdManager.getInstance(getContext()).destroyMethod(mUshapeAd);
            }

            if (mKeyUpAd != null) {
                TVBAdManager.getInstance(getContext()).destroyMethod(mKeyUpAd);
            }

            mUshapeAd = null;
            mKeyUpAd = null;
            stopCheckCurrentProgress();
            // Because the handler is static, this removes every pending callback and message on
            // it, not only this fragment's.
            NexStreamingPlayerFragment.mHandler.removeCallbacksAndMessages(null);
            try {
                Runtime.getRuntime().gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(boolean isLandscape) {
        if (player != null) {
            // A player failure is caught so the setting panel and dialog below are still hidden on
            // rotation.
            try {
                player.onConfigurationChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (anyWhereSettingUIController != null) {
            anyWhereSettingUIController.hide();
        }

        if (settingDialog != null) {
            settingDialog.hide();
        }
    }

}
