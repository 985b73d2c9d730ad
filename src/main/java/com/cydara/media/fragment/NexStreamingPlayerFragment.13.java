package com.cydara.media.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.AdSourceHybridPriority;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.timelogmanager.TimeLogManager;
import com.cydara.timelogmanager.info.AdEventPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    /**
     * This handler is static, so callbacks posted on it are shared by every instance of this
     * fragment.
     */
    public static final Handler mHandler = new Handler();
    private FrameLayout adPlaceHolder;
    private FrameLayout adUiContainer;
    private FrameLayout danmuContainer;
    private IntroOutroUIController introOutroUIController;
    private LikeSumShareUIController likeSumShareUIController;
    private TimeLogManager.TimeLogMode mLiveAdMode;
    private TimeLogManager.TimeLogMode mLiveAdUshapeMode;
    private NativeCustomFormatAd mUshapeAd;
    private NextEpisodeUIController nextEpisodeUIController;
    private AdaptivePlayer player;
    private FrameLayout playerContainer;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private ProgressBar loadingProgressBar = null;
    private String videoUrl = null;
    private String imaPpid = null;
    private boolean enableOMID = false;
    private int startTime = 0;
    private int duration = 0;
    private LikeSumShareConfig mLikeSumShareConfig = null;
    private boolean hasShowedLikeSumShare = false;
    private boolean isLive = false;
    private ArrayList<AdEventPoint> ushapeVodBreakPointList = null;
    private ArrayList<AdBundle> adBundles = null;
    private AdSourceHybridPriority adSourceHybridPriority = AdSourceHybridPriority.AdSourceHybridPriorityGAM;
    private HashMap<AdNature, AdBundle> adBundleMap = null;
    private ArrayList<AdEventPoint> mPresetUwallAdEventPoints = null;
    private ArrayList<AdEventPoint> mPresetRollAdEventPoints = null;
    private ArrayList<AdEventPoint> mFlashSyncUwallAdEventPoints = null;
    private IMAManager imaManager = null;
    private long mLiveAdUwallStartTime = -1L;

    // Hides the like-sum-share overlay and schedules it to show again after five minutes
    Runnable likeSumShareHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideLikeSumShare();
            mHandler.postDelayed(likeSumShareShowRunnable, 300000L);
        }
    };

    @Override
    public void updateFlashSyncUwall(ArrayList<AdEventPoint> mFlashSyncUwallAdEventPoints) {
        this.mFlashSyncUwallAdEventPoints = mFlashSyncUwallAdEventPoints;
        // The same list reference is both stored here and handed to TimeLogManager.
        TimeLogManager.getInstance().updateFlashSyncUwall(this.mFlashSyncUwallAdEventPoints);
    }

    @Override
    public void updateAdBundles(ArrayList<AdBundle> adBundles) {
        try {
            this.adBundles = adBundles;
            // Only the natures listed below are kept. A later bundle with the same nature replaces
            // an earlier one, and a null or empty list leaves the map unchanged.
            if (adBundles != null && adBundles.size() > 0) {
                for (AdBundle bundle : adBundles) {
                    AdNature adNature = bundle.getAdNature();
                    Log.d(TAG, "AdNature:" + adNature);
                    if (adNature != AdNature.Uwall && adNature != AdNature.AdInsertionAtMidroll && adNature != AdNature.AdInsertionAtRevertedLiveProg && adNature != AdNature.AdInsertionAtLive && adNature != AdNature.KeyUp && adNature != AdNature.PresetUwall && adNature != AdNature.PresetRoll) {
                        continue;
                    }
                    adBundleMap.put(adNature, bundle);
                }
                // PresetUwall takes precedence over Uwall, so at most one u-shape ad is
                // initialised per update.
                if (adBundleMap.containsKey(AdNature.PresetUwall)) {
                    AdBundle bundle = adBundleMap.get(AdNature.PresetUwall);
                    // For live streams the preset points drive NON_SCTE timing. For VOD they
                    // become fixed break points.
                    if (isLive) {
                        mPresetUwallAdEventPoints = bundle.getAdEventPoints();
                        mLiveAdUshapeMode = TimeLogManager.TimeLogMode.NON_SCTE;
                    } else {
                        ushapeVodBreakPointList = bundle.getAdEventPoints();
                        mLiveAdUshapeMode = TimeLogManager.TimeLogMode.VOD;
                    }
                    if (bundle != null) {
                        TVBAdManager.getInstance(currentlyAssociatedActivity).initAd(bundle.getAdUnit(), bundle.getTemplateId(), bundle.generateCustParamsForUShapeAd());
                    }
                } else if (adBundleMap.containsKey(AdNature.Uwall)) {
                    AdBundle bundle = adBundleMap.get(AdNature.Uwall);
                    if (bundle != null) {
                        TVBAdManager.getInstance(currentlyAssociatedActivity).initAd(bundle.getAdUnit(), bundle.getTemplateId(), bundle.generateCustParamsForUShapeAd());
                    }
                }
                if (adBundleMap.containsKey(AdNature.PresetRoll)) {
                    ArrayList<AdEventPoint> adEventPoints = adBundleMap.get(AdNature.PresetRoll).getAdEventPoints();
                    mPresetRollAdEventPoints = adEventPoints;
                    // Live roll ads switch to NON_SCTE only when the preset list has at least one
                    // point.
                    if (adEventPoints != null && adEventPoints.size() > 0) {
                        mLiveAdMode = TimeLogManager.TimeLogMode.NON_SCTE;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getVideoPath() {
        return videoUrl;
    }

    @Override
    public int timeshiftForTimestamp(long timestamp) {
        Log.d(TAG, "timeshiftForTimestamp timestamp" + timestamp);
        if (isLive && duration > 0 && timeShiftPlayerUIController != null && player != null) {
            Log.d(TAG, "timeshiftForTimestamp getCurrentDateTime:" + player.getCurrentDateTime());
            long seekProgress = timeShiftPlayerUIController.setSeekProgressForTimestamp(timestamp);
            // A target up to 60 seconds before the window start still counts as reachable. With a
            // duration of 3600000, a seek progress of -30000 returns 0, while -90000 or 3700000
            // returns 1.
            if (seekProgress <= duration && seekProgress >= -60000L) {
                return 0;
            }
        }
        // 1 is also returned when not live, when the duration is zero, or when the controller or
        // player is missing.
        return 1;
    }

    @Override
    public boolean canLoadAd() {
        if (mUshapeAd == null) {
            return true;
        }
        // No ad may load within 30 seconds before the live u-shape ad starts
        if (mLiveAdUshapeMode == TimeLogManager.TimeLogMode.NON_SCTE) {
            // The blocked window is inclusive at both ends: with a start of 100000 ms, loading is
            // refused from 70000 to 100000 ms. NON_SCTE measures against the TimeLogManager
            // live-ad clock, while SCTE measures against the player's wall-clock date time.
            if (mUshapeAd != null && TimeLogManager.getInstance().getLiveAdIntervalCurrentTime() >= mLiveAdUwallStartTime - 30000L && TimeLogManager.getInstance().getLiveAdIntervalCurrentTime() <= mLiveAdUwallStartTime) {
                return false;
            }
        } else if (mLiveAdUshapeMode == TimeLogManager.TimeLogMode.SCTE && mUshapeAd != null && player.getCurrentDateTime() >= mLiveAdUwallStartTime - 30000L && player.getCurrentDateTime() <= mLiveAdUwallStartTime) {
            return false;
        }
        // Any other mode, such as VOD, never blocks loading, even while a u-shape ad is held.
        return true;
    }

    @Override
    public int canDispatchKeyEvent(KeyEvent event) {
        // Action 0 is ACTION_DOWN. While the overlay shows, every down event is taken here, so the
        // key branches below only ever act on the matching up events.
        if (event.getAction() == 0 && likeSumShareUIController != null && likeSumShareUIController.isShowing()) {
            return 1;
        }
        // Key code 23 is DPAD_CENTER. It cancels the pending auto-hide so the expanded overlay
        // stays up.
        if (event.getKeyCode() == 23) {
            if (likeSumShareUIController != null && likeSumShareUIController.isShowing()) {
                if (mHandler != null) {
                    mHandler.removeCallbacks(likeSumShareHideRunnable);
                }
                if (likeSumShareUIController != null && !likeSumShareUIController.isExpand()) {
                    if (!hasShowedLikeSumShare) {
                        hasShowedLikeSumShare = true;
                    }
                    likeSumShareUIController.expandController();
                }
                return 1;
            }
        } else if (event.getKeyCode() == 20 || event.getKeyCode() == 19 || event.getKeyCode() == 21 || event.getKeyCode() == 22) {
            if (likeSumShareUIController != null && likeSumShareUIController.isShowing() && likeSumShareUIController.isExpand()) {
                return 1;
            }
        } else if (event.getKeyCode() == 4 && likeSumShareUIController != null && likeSumShareUIController.isShowing() && likeSumShareUIController.isLikeSumShareStarted) {
            if (likeSumShareUIController.isShowQRCodeSumMsg()) {
                Log.d(TAG, "closeQRCODESumMsg");
                likeSumShareUIController.closeQRCODESumMsg();
            } else if (likeSumShareUIController.isExpand()) {
                Log.d(TAG, "closeController");
                likeSumShareUIController.closeController();
            } else {
                Log.d(TAG, "removeView closeController");
                likeSumShareUIController.destory();
                if (likeSumShareUIController != null && danmuContainer != null) {
                    Log.d(TAG, "LikeSumShareUIController removeView into danmuContainer 11");
                    // The container view is read before the field is nulled. Nulling the field
                    // lets later key checks fall through to normal handling.
                    danmuContainer.removeView(likeSumShareUIController.getContainerView());
                }
                likeSumShareUIController = null;
            }
            return 0;
        }
        return -1;
    }

    @Override
    public boolean canKeyEvent(int keyCode) {
        Log.d(TAG, "canKeyEvent:" + keyCode);
        // A true return means the key is consumed. DPAD_CENTER is also held back while the intro,
        // outro or next-episode prompt is showing.
        if (keyCode == 23) {
            if (likeSumShareUIController != null && likeSumShareUIController.isShowing()) {
                if (mHandler != null) {
                    mHandler.removeCallbacks(likeSumShareHideRunnable);
                }
                if (!likeSumShareUIController.isExpand()) {
                    if (!hasShowedLikeSumShare) {
                        hasShowedLikeSumShare = true;
                    }
                    likeSumShareUIController.expandController();
                }
                return true;
            } else if (introOutroUIController != null && (introOutroUIController.isShowingIntro() || introOutroUIController.isShowingOutro())) {
                return true;
            } else {
                if (nextEpisodeUIController != null && nextEpisodeUIController.isShowing()) {
                    return true;
                }
            }
        } else if (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) {
            Log.d(TAG, "likeSumShareUIController:" + likeSumShareUIController);
            if (likeSumShareUIController != null) {
                Log.d(TAG, "likeSumShareUIController.isShowing:" + likeSumShareUIController.isShowing());
                Log.d(TAG, "likeSumShareUIController.isExpand:" + likeSumShareUIController.isExpand());
            }
            if (likeSumShareUIController != null && likeSumShareUIController.isShowing() && likeSumShareUIController.isExpand()) {
                return true;
            }
        } else if (keyCode == 183 || keyCode == 184 || keyCode == 185 || keyCode == 186 || keyCode == 82) {
            if (likeSumShareUIController != null && likeSumShareUIController.isShowing() && likeSumShareUIController.isExpand()) {
                return true;
            }
        } else {
            // Unlike canDispatchKeyEvent, this check does not require isLikeSumShareStarted before
            // BACK closes the overlay.
            if (keyCode == 4 && likeSumShareUIController != null && likeSumShareUIController.isShowing()) {
                if (likeSumShareUIController.isShowQRCodeSumMsg()) {
                    Log.d(TAG, "closeQRCODESumMsg");
                    likeSumShareUIController.closeQRCODESumMsg();
                } else if (likeSumShareUIController.isExpand()) {
                    Log.d(TAG, "closeController");
                    likeSumShareUIController.closeController();
                } else {
                    Log.d(TAG, "removeView closeController");
                    likeSumShareUIController.destory();
                    if (likeSumShareUIController != null && danmuContainer != null) {
                        danmuContainer.removeView(likeSumShareUIController.getContainerView());
                    }
                    likeSumShareUIController = null;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateLSSConfig(LikeSumShareConfig config) {
        // The superclass is updated first, and then the local copy is kept for this fragment's own
        // use.
        super.updateLSSConfig(config);
        this.mLikeSumShareConfig = config;
    }

    @Override
    public void clearLSSConfig() {
        super.clearLSSConfig();
        mLikeSumShareConfig = null;
    }

    /**
     * This method calls getView(), so it must run only after the fragment's view exists.
     */
    private void initIMA() {
        Log.d(TAG, "initIMA");
        // A new IMAManager replaces any earlier one on each call.
        imaManager = new IMAManager(currentlyAssociatedActivity);
        imaManager.setAdPlayerControl(this);
        imaManager.setAdUiContainer(adUiContainer);
        imaManager.setSkipAdTitle(getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout));
        imaManager.setAdSite("app.player.dev.example");
        imaManager.setPpid(imaPpid);
        imaManager.setEnableOMID(enableOMID);
        imaManager.setLive(isLive);
        imaManager.setStartTime(startTime);
        imaManager.setAdSourceHybridPriority(adSourceHybridPriority);
        // These views are registered with IMA as friendly obstructions, so that viewability
        // measurement does not treat them as covering the ad. Each view is added only if it is
        // present.
        List<AdOverlayInfo> friendlyObs = new ArrayList<>();
        if (loadingProgressBar != null) {
            friendlyObs.add(new AdOverlayInfo(loadingProgressBar, 3, "Transparent overlay does not impact viewability"));
        }
        if (adPlaceHolder != null) {
            friendlyObs.add(new AdOverlayInfo(adPlaceHolder, 3, "Transparent overlay does not impact viewability"));
        }
        if (getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout) != null) {
            friendlyObs.add(new AdOverlayInfo(getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout), 2, "This is the Ads skip ad button"));
        }
        if (playerContainer != null) {
            friendlyObs.add(new AdOverlayInfo(playerContainer, 0));
        }
        imaManager.setOverlayViews(friendlyObs);
    }
}
