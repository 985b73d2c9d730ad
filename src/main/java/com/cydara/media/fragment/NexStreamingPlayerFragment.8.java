package com.cydara.media.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdsInfo;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.timelogmanager.TimeLogManager;
import com.cydara.timelogmanager.info.AdEventPoint;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private DisplayListener mDisplayListener;

    private HdmiListener mHdmiListener;

    private HashMap<Integer, Boolean> mAdsInsertions;

    private HashMap<Integer, Integer> mPlannedDurations;

    private AudioManager mAm;

    private TimeLogManager.TimeLogMode mLiveAdMode;

    private TimeLogManager.TimeLogMode mLiveAdUshapeMode;

    private SharedPreferences sharedPreferences;

    private String videoId = "x";

    private String programmeId = "x";

    private int startTime = 0;

    private long live_programe_startTime = 0L;

    private long live_programe_offset = 0L;

    private long last_live_startProgrameDate = 0L;

    private long last_live_endProgrameDate = 0L;

    private long last_live_startAdsDateForLSS = 0L;

    private long last_live_endAdsDateForLSS = 0L;

    private boolean live_isInsertMidroll = false;

    private long live_programe_episode_startTime = 0L;

    private long mTimeshiftForTimeStamp = 0L;

    private LikeSumShareConfig mLikeSumShareConfig = null;

    private boolean hasShowedLikeSumShare = false;

    private boolean isCatchUp = false;

    private boolean isHdmi = false;

    private boolean isMutilDisplay = false;

    private boolean mIsEndofContentOrAAC = false;

    private boolean mIsCompletion = false;

    private ArrayList<AdEventPoint> mPresetUwallAdEventPoints = null;

    private ArrayList<AdEventPoint> mPresetRollAdEventPoints = null;

    private boolean isPlayingInstreamAd = true;

    private String pendingAdaUrl = "";

    private HashMap<TVBMobileVideoAdAgent.Type, AdsInfo> pendingAds = new HashMap<>();

    private boolean mIsStartCheckCurrentProgress = false;

    private boolean isShowLiveAd = false;

    private boolean canShowLiveAd = true;

    private boolean hasReLoadKeyUp = false;

    private boolean isShowLiveAdResume = false;

    private boolean isShowBanner = false;

    private boolean isFirst = false;

    private boolean isPreRoll = true;

    private boolean isResume = false;

    private boolean isEnd = false;

    private boolean isCompleted = false;

    long last_live_programe_startTime = 0L;

    private boolean needRemoveAdUIContainerWorkaround = false;

    private boolean needRemoveOKForUwallWorkaround = false;

    private long mLastUshapeShowTimeWorkaround = -1L;

    private boolean isQrCode = false;

    private boolean isOCB = false;

    private boolean mIsLoadedBanner = false;

    /***
     * 1. Device resource initialization 2. Variable initialization
     */
    @Override
    protected void initialize() {

        if(VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB){
            // The memory release broadcast goes out only on STB devices whose model name matches
            // A12, ignoring case.
            if(currentlyAssociatedActivity!=null && Build.MODEL.equalsIgnoreCase("A12")){
                Intent intent = new Intent("com.cydara.stb.action.RELEASE_MEMORY");
                currentlyAssociatedActivity.sendBroadcast(intent);
            }
            try {
                Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
                Method getInstance = windowManagerGlobalClass.getMethod("getInstance");
                final Object windowManagerGlobal = getInstance.invoke(null);
                // Reaches the hidden WindowManagerGlobal API by reflection and passes the level 80
                // as given. Any lookup or invocation failure is only printed, so initialization
                // carries on on devices without this method.
                final Method trimMemory = Class.forName("android.view.WindowManagerGlobal")
                        .getDeclaredMethod("trimMemory",int.class);
                trimMemory.invoke(windowManagerGlobal, 80);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }


       // Installs a new process-wide default cookie handler on every call, replacing whatever was
       // set before. ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the
       // responding host.
       CookieManager cookieManager = new CookieManager();
       cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
       CookieHandler.setDefault(cookieManager);
       // Requires a non-null activity; this line and the next two dereference it without a check.
       sharedPreferences = currentlyAssociatedActivity.getApplicationContext().getSharedPreferences(currentlyAssociatedActivity.getPackageName(), 0);
       mAm = (AudioManager) currentlyAssociatedActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
       // Keeps the screen on while this fragment plays.
       currentlyAssociatedActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initial some resources.
        startTime = 0;
        mTimeshiftForTimeStamp =0;
        live_programe_episode_startTime = 0;
        isCatchUp = false;
        isFirst = false;
        isPreRoll = true;
        isResume = false;
        isEnd = false;
        isCompleted = false;
        isPlayingInstreamAd = true;
        isHdmi = false;
        isMutilDisplay = false;
        isShowLiveAd = false;
        hasShowedLikeSumShare=false;
        live_isInsertMidroll = false;
        isShowLiveAdResume = false;
        canShowLiveAd = true;
        mIsLoadedBanner = false;
        mAdsInsertions = new HashMap<Integer, Boolean>();
        mPlannedDurations = new HashMap<Integer, Integer>();
        hasReLoadKeyUp = false;
        mPresetUwallAdEventPoints = null;
        mPresetRollAdEventPoints = null;
        // Both live ad timing modes start as SCTE.
        mLiveAdUshapeMode = TimeLogManager.TimeLogMode.SCTE;
        mLiveAdMode = TimeLogManager.TimeLogMode.SCTE;
        isShowBanner = false;
        videoId = "x";
        programmeId = "x";
        isQrCode = false;
        // This is a static flag, so clearing it affects every QRCodeUIController user, not just
        // this fragment.
        QRCodeUIController.mShowing = false;
        isOCB = false;
        mLastUshapeShowTimeWorkaround = -1;
        needRemoveAdUIContainerWorkaround = false;
        needRemoveOKForUwallWorkaround = false;
        mIsStartCheckCurrentProgress = false;
        mIsEndofContentOrAAC = false;
        mIsCompletion = false;
        pendingAdaUrl = "";
        // Cleared rather than recreated, so the existing map instance is kept.
        if(pendingAds!=null){
            pendingAds.clear();
        }

        if (currentlyAssociatedActivity != null && !currentlyAssociatedActivity.isFinishing()
                && !currentlyAssociatedActivity.isDestroyed()) {
            // Ad manager calls are made only while the activity is alive.
            TVBAdManager.getInstance(currentlyAssociatedActivity).setActionType(TVBAdManager.ActionType.NORMAL);
            // The banner is shown only when banner info exists and the channel info belongs to the
            // current control fragment.
            if (TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null && isChannelInfoForCurrentControlFragment()) {
                isShowBanner = true;
            }
        }
        last_live_programe_startTime = 0;
        live_programe_startTime = 0;
        live_programe_offset = 0;
        last_live_startProgrameDate = 0;
        last_live_endProgrameDate = 0;
        last_live_startAdsDateForLSS = 0;
        last_live_endAdsDateForLSS = 0;
        mLikeSumShareConfig = null;

        // For HDMI ON/OFF
        if (mHdmiListener != null && currentlyAssociatedActivity != null) {
            // The old receiver is unregistered before a new one is registered, so repeated calls
            // do not stack receivers. It must use the application context, the same one used to
            // register.
            currentlyAssociatedActivity.getApplicationContext().unregisterReceiver(mHdmiListener);
            mHdmiListener = null;
        }

        // For Multi-Display
        if(mDisplayListener!=null){
            // The previous display listener is stopped before a new one starts, for the same
            // reason.
            mDisplayListener.stopListener();
            mDisplayListener = null;
        }

        mHdmiListener = new HdmiListener();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HdmiListener.ACTION_HDMI_PLUGGED);
        intentFilter.addAction(HdmiListener.ACTION_HDMI_HW_PLUGGED);
        // The callback is set before registration so no HDMI broadcast arrives without a target.
        mHdmiListener.setUpdateHdmiStateListenner(this);
        if (currentlyAssociatedActivity != null) {
            currentlyAssociatedActivity.getApplicationContext().registerReceiver(mHdmiListener, intentFilter);
        }

        // For Multi-Display
        if(currentlyAssociatedActivity != null){
            mDisplayListener = new DisplayListener(currentlyAssociatedActivity);
            mDisplayListener.setUpdateDisplayStateListener(this);
            mDisplayListener.startListener();
        }

        // Extract External data from Bundle.
        Bundle bundle = getArguments();
        // Runs after all the resets above, so whatever it sets is not overwritten by the defaults.
        extractBundledMetadate(bundle);
        // UIComponent initialization.
        View rootView = getView();
        initialUIComponents(rootView);
    }
}
