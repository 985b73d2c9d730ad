package com.cydara.media.fragment;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.media.api.dataobject.SubtitleItemObject;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.AdSourceHybridPriority;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.media.info.AdsInfo;
import com.cydara.media.info.AdvisorySlate;
import com.cydara.media.info.InteractiveBundle;
import com.cydara.media.info.VideoSettingsInfo;
import com.cydara.media.oneclickbuy.view.OneClickBuyUIController;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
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
import com.cydara.timelogmanager.TimeLogManager;
import com.cydara.timelogmanager.info.AdEventPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import com.google.android.exoplayer2.Player;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.manager.TVBAdManager;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import android.content.IntentFilter;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.liveadbreaklib.LiveAdBreakLib;
import com.cydara.media.manager.TVBKeyUpManager;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.youbora.YouboraManager;
import android.view.KeyEvent;
import com.cydara.media.util.Util;
import java.util.List;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydara.media.info.BannerInfo;
import com.cydara.mediaplayer.R;
import java.net.URLEncoder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.os.Build;
import android.view.WindowManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import android.content.pm.PackageInfo;
import com.cydara.stb.sniper.SniperManager;
import org.json.JSONException;
import java.util.Iterator;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController.PlayerUIControllerViewEvent;
import java.math.BigDecimal;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.nativead.NativeAd;
import com.cydara.android.livead.LogUtils;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.cydara.android.addownload.helper.AdDownloadManager;
import com.cydara.media.manager.NetworkConnectivityManager;
import java.util.Arrays;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import android.net.Uri;
import android.content.res.Resources;
import java.io.UnsupportedEncodingException;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydara.media.api.MediaAPI;
import com.cydara.media.enums.VideoPlayerTrackingType;
import java.util.TimerTask;
import android.view.MotionEvent;
import com.cydara.media.info.InteractiveLiveInfo;
import com.cydara.media.info.InteractiveMode;
import com.cydara.media.util.OkHttpTool;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;


/**
 * Player fragment that handles view-controller events, media-player callbacks, ad playback
 * control, touch input, and HDMI and display state updates.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener,
        OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    /**
     * Read as milliseconds, 900000 is 15 minutes.
     */
    public final static int WATEMARK_DEFAULT_INTERVAL = 900000;

    /**
     * Read as milliseconds, 300000 is 5 minutes.
     */
    public static final int HEART_BEAT_INTERVAL = 300000;

    /**
     * Read as milliseconds, 30000 is 30 seconds.
     */
    public final static int POST_ROLL_TIME_OUT = 30000;

    /**
     * Read as milliseconds, 15000 is 15 seconds, half of POST_ROLL_TIME_OUT.
     */
    public final static int IMA_TIME_OUT = 15000;

    private ChapterUIController chapterUIController;

    private IntroOutroUIController introOutroUIController;

    private PreviewTimeUIController previewTimeUIController;

    private SubtitleUIController subtitleUIController;

    private SettingUIController settingUIController;

    private NetworkConnectUIController networkConnectUIController;

    private NextEpisodeUIController nextEpisodeUIController;

    private TimeShiftPlayerUIController timeShiftPlayerUIController;

    private QRCodeUIController mQrCodeUIController;

    private AnyWhereSettingUIController anyWhereSettingUIController;

    private STBPlayerUIController stbPlayerUIController;

    private WatermarkUIController watemarkUIController;

    private LikeSumShareUIController likeSumShareUIController;

    private OneClickBuyUIController mOneClickBuyUIController;

    private InteractiveLiveUIController interactiveLiveUIController;

    private ProgressBar loadingProgressBar = null;

    // Videos and Advertisement
    private String videoUrl = null;

    private String adTag = null;

    private String adTagMAI = null;

    private String imaPpid = null;

    private boolean enableOMID = false;

    private String live_mr_adtag = null;

    private String mShortenUrl = null;

    private String[] adsFree = null;

    private int playerType = 0;////the play type

    private int adBreakControlDivisor;

    private String videoPath = null;

    /**
     * Starts as "x" rather than null, so it is non-null before any id is assigned.
     */
    private String videoId = "x";

    /**
     * Starts as "x" rather than null, like videoId.
     */
    private String programmeId = "x";

    private int startTime = 0;

    private int duration = 0;

    private int previewTime = 0;

	private String episodeName = null;

    private int episodeNumber = 0;

    private String programmeName = null;

    private String nextEpisodeName = null;

    private String nextEpisodeThumbnailUrl = null;

	private String store_path = null;

	private long live_event_startTime = 0;

	private long live_programe_startTime = 0;

	private long live_programe_offset = 0;

	private long live_programe_startDateTime = 0;

    private long live_programe_currentDateTime_for_resume = 0;

	private long last_live_startProgrameDate = 0;

	private long last_live_endProgrameDate = 0;

	private long adinsertion_adjustment_start_time = 0;

	private long last_live_startAdsDateForLSS = 0;

	private long last_live_endAdsDateForLSS = 0;

	private long adinsertion_adjustment_time = 0;

	private int planned_duration_adjustment_time = 0;

    private long disable_midroll_time = 0;

    private int timeshiftBoundary = 0;

	private boolean live_isInsertMidroll = false;

	private boolean live_seekToLiveAfterAd = false;


	private long live_programe_episode_startTime = 0;
	
	private int mMaxBW = 0;

	private long mTimeshiftForTimeStamp = 0;

	private long lastTimeShiftTimeStamp = 0;

    // Intro n Outro player.
    private int mIntroStartTime = 0;

    private int mIntroEndTime = 0;

    private int mOutroStartTime = 0;

    private String mTimeShiftDisabledText;

    // Subtitles
    private String subtitles = null;
    private String subtitle;
    /**
     * Null until a list is assigned.
     */
    private ArrayList<SubtitleItemObject> subtitleList;
    private String vmx_env = null;
    private String wv_key_server = null;
    private String wv_device_id_server = null;
    /**
     * 1.0f is normal playback rate.
     */
    private float mSpeed = 1.0f;

    // Audio Setting
    private String audio_language = null;

    private String subtitle_language = null;

    private String dubbing;

    private String quality;

	private String conviva_assetName = null;
	private String conviva_playerName = null;
	private String conviva_viewerId = null;
	private String conviva_customer_key = null;

	private HashMap<String,String> conviva_tags = null;

    private String youbora_assetName = null;
    private String youbora_playerName = null;
    private String youbora_viewerId = null;
    private String youbora_customer_key = null;
    private HashMap<String,String> youbora_tags = null;

    private LikeSumShareConfig mLikeSumShareConfig = null;
    private boolean hasShowedLikeSumShare = false;

    // Drag Thunmnail
	private boolean mEnableThumbnail = false;

    // StreamRoot
	private boolean isStreamRoot = false;

    private String[] block_mirroring_list;

	private boolean isLive = false;

    private boolean isTestMaiGam = true;

    private boolean isCatchUp = false;

    /**
     * The default list of values for block mirroring. The block_mirroring_list field is kept
     * separately from it.
     */
    public static final String[] DEFAULT_BLOCK_MIRRORING = new String[] {"mps", "vmx", "plain"};

	private boolean isDrm = false;

    private boolean isMps = false;

    private boolean isShareMoment = false ;

    private boolean shareEnable = false;

    private boolean isFromPush = false ;

    private boolean isHdmi = false;

    private boolean isMutilDisplay = false;
    
	private int hls_version;

	private boolean is_ttml = false;

	private boolean isBlockMirroring = false;

	private boolean enableGesture;

	private boolean offline = false;

    // Media Player
	private boolean mCanZoomToFill = false;

    private boolean mDisableWindowsMode = false;

	private boolean mIsEndofContentOrAAC = false;

    private boolean mIsCompletion = false;
	
	private VideoPlayerFactory.DrmType drmType;

    //DAI
    private ArrayList<Integer> breakPointList = null;
    private ArrayList<Integer> adrollSequenceList = null;
    private HashMap<Integer,Integer> mPlannedDurations;
    private HashMap<Integer,Boolean> mAdsInsertions;
    private ArrayList<? extends Parcelable> chapterMarkList = null;
    private ArrayList<? extends Parcelable> adList = null;
    private ArrayList<AdEventPoint> ushapeVodBreakPointList = null;
    private ArrayList<AdBundle> adBundles = null;
    /**
     * Defaults to the GAM priority until another is assigned.
     */
    private AdSourceHybridPriority adSourceHybridPriority = AdSourceHybridPriority.AdSourceHybridPriorityGAM;
    private ArrayList<AdvisorySlate> advisorySlates = null;
    private Map<String, Float> adsVolumeControl = null;
    private HashMap<AdNature, AdBundle> adBundleMap = null;
    private ArrayList<AdEventPoint> mPresetUwallAdEventPoints = null;
    private ArrayList<AdEventPoint> mPresetRollAdEventPoints = null;
    private ArrayList<AdEventPoint> mFlashSyncUwallAdEventPoints = null;
    private JSONArray audioChannel = null;
    private IMAManager imaManager = null;
    private HashMap<String,String> mHeaders;
    private HashMap<String,String> mWideVineKeyHeaders;
    /**
     * Starts true, so the fragment begins in the in-stream ad state.
     */
    private boolean isPlayingInstreamAd = true;
    private int adSectionPassed = 0;
    private int currentAdSection =0;
    private String pendingAdaUrl = "";
    /**
     * Holds at most one pending AdsInfo for each agent type. A second put for the same type
     * replaces the first.
     */
    private HashMap<TVBMobileVideoAdAgent.Type, AdsInfo> pendingAds = new HashMap();
    private boolean mIsStartCheckCurrentProgress = false;
	private boolean mEnableLiveAd = true;
	private boolean isShowUshape = false;
	private boolean isShowTcomm=false;
	private String mTcommFrom = "instreamAd";
	private boolean mUshapeShowed = false;
	private boolean isShowLiveAd=false;
	private boolean canShowLiveAd=true;
	private boolean isShowAdVisory=false;
    private boolean hasReLoadKeyUp = false;
    private NativeCustomFormatAd mKeyUpAd;
    private TVBMobileVideoAdAgent.TVBAdError tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
	private boolean isShowLiveAdResume = false;
	private float mFlingMinVelocity;

    private NativeCustomFormatAd mUshapeAd;
    private boolean isDisableShowUshape = false;
	private FrameLayout adPlaceHolder;
    /**
     * A value of -1 means no time has been recorded yet. The same holds for the other -1 timing
     * fields below.
     */
    private long mLiveAdDisplayTime = -1;
    private long mLastLshapeShowTime = -1;
    private long mLiveAdRemainingTime = -1;
    private AdNature mAdType = AdNature.InStreamAd;
    private TimeLogManager.TimeLogMode mLiveAdUshapeMode,mLiveAdMode;
    private String mLiveAdUshapeApi;
    private long mLiveAdUwallStartTime = -1;
    private long mUwallTimeoutCountDownStartTime = -1;
    private long mAdvisoryDisplayTime = -1;
    private long mlastAdvisoryShowTime = -1;
    private long mAdvisoryRemainingTime = -1;
    private int mTsSegment = 8;
    private long mQRCodeExceedTime = 0;
    private String mQRCodeSMSApiUrl = "";
    private String mVerifiedMobileNumber = "";
    private String mInStreamQRUrl = "";
    private String mRDID = "";
    private String mECID = "";
    private SettingDialog settingDialog;
    private boolean isPressF7 = false;
    private boolean hasShowedForQRCode = false;
    private boolean hasF7ForQRcode = false;
    private boolean isShowBanner = false;
    private FrameLayout danmuContainer;
    private DisplayStatus mUshapeDisplayerStatus = DisplayStatus.USHAPE_ENABLE;
    private DisplayStatus mLiveMRDisplayerStatus = DisplayStatus.LIVE_MR_ENABLE;
    private AudioManager mAm;
    private boolean isEpgMode = false;
    private HdmiListener mHdmiListener;
    private DisplayListener mDisplayListener;
	private OrientationEventListener mOrientationListener;
    private InteractiveBundle mInteractiveBundle;
    //-------------------------------------------------------------------

    // Player
    private boolean isFirst = false;

    /**
     * Starts true, so playback begins in the pre-roll state.
     */
    private boolean isPreRoll = true;

    private boolean isResume = false;

    private boolean isSetTrackList = false;

    private boolean isFullScreen = false;

    private boolean shownNextEpisode = false;

    private boolean showClose = false;

    //members
    private String memberToken = null;

    private String boss_id = null;

    private String device_id = null;

    private String memberId = null;

    private String uuid = null;

    private String rdid = null;

    private String ecid = null;

    private boolean watermarkEnable = false;

	private boolean heartbeatEnable = false;

	private boolean enableConviva = false;
	private boolean testConviva = false;
	private boolean enableYoubora = false;
	private boolean testYoubora = false;
	private boolean isCallinBackground = false;

    private VideoSettingsInfo videoSettingsInfo;

    private AdaptivePlayer player;

    private AdaptivePlayer adplayer;

    private FrameLayout playerContainer;

    private FrameLayout adUiContainer;

    private FrameLayout mVideoRendererView;

    private SharedPreferences sharedPreferences;

    private NexStreamingPlayerUIController playerController;

    // Hides the watermark and records when it was hidden.
    private Handler watermarkDisplayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // The controller may still be null when a delayed message arrives, so the hide is
            // skipped then. The time is still recorded.
            if (watemarkUIController != null) {

                watemarkUIController.hide();
            }

            mCurrentTimeMillis = System.currentTimeMillis();
        }

    };

    private int milliSecWatermark = 0;

    private int secondWatermarkDisplayTime = 0;

    private Timer heartBeatTimer = null;

    /**
     * Written by watermarkDisplayHandler each time the watermark is hidden.
     */
    private long mCurrentTimeMillis = 0;

    private boolean mTouchEnable = true;

    /**
     * Starts at 0, separate from WATEMARK_DEFAULT_INTERVAL.
     */
    private int watemark_interval = 0;

    private String title = null;

    private boolean isSoftWare = false;

    private boolean isPause = false;

    private boolean isPressPause = false;

    private boolean isError = false;

    private boolean isEnd = false;

    private boolean isCompleted = false;

    private String storeFrontType = null;

    private boolean isDiscardAdBreak = false;

	/**
	 * A single cached pool is shared across all fragment instances. It creates threads on demand
	 * and reuses idle ones.
	 */
	private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    private PlayerGesture playerGesture;

	public static final int DEFAULT_DISABLE_MIDROLL_TIME =300;

    /**
     * Read as milliseconds, 5000 is 5 seconds.
     */
    public static final long LOADED_BANNER_EXCEED_TIME = 5000;

	/**
	 * Static and shared by every instance, so runnables posted here are not bound to one
	 * fragment's lifetime. The no-argument Handler constructor binds to the looper of the thread
	 * that loads the class.
	 */
	public static final Handler mHandler = new Handler();

    // Hides the like/sum/share UI and shows its button again five minutes later.
    Runnable likeSumShareHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideLikeSumShare();
            // 5 * 60 * 1000 = 300000 ms. The show runnable does not post this hide again, so the
            // cycle stops after one show unless the hide is posted somewhere else.
            mHandler.postDelayed(likeSumShareShowRunnable, 5 * 60 * 1000);
        }
    };

    /**
     * Only switches the like/sum/share UI back to its button state. It schedules nothing further.
     */
    Runnable likeSumShareShowRunnable = new Runnable() {
        @Override
        public void run() {
            setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_BUTTON_SHOW);
        }
    };

    /**
     * Package-private and separate from live_programe_startTime.
     */
    long last_live_programe_startTime = 0;


    private boolean hasInstreamAdPlayed = false;
    private boolean needRemoveAdUIContainerWorkaround = false;
    private boolean needRemoveOKForUwallWorkaround = false;

    private final Runnable checkProgressAction = new Runnable() {
        @Override
        public void run() {
            checkProgress();
        }
    };

    long show_epg_time = 0;
    int count = 0;
    private Lock lock = new ReentrantLock();

    private long mLastUshapeShowTimeWorkaround = -1L;

    TVBAdManager.AdUIStatusCallback mAdUIStatusCallback = new TVBAdManager.AdUIStatusCallback() {
        @Override
        public void onAdUIStatus(TVBAdManager.AdUIStatus status) {
            Log.d(TAG, "onAdUIStatus:" + status);
            if (status == TVBAdManager.AdUIStatus.HIDED) {
                // The like-sum-share controls return only if they were started and no QR code is
                // pending.
                if (likeSumShareUIController != null && likeSumShareUIController.isLikeSumShareStarted && !isQrCode) {
                    likeSumShareUIController.show();
                    likeSumShareUIController.resume();
                }
                showKeyUp();
                mUshapeShowed = false;
                // Restore the pending OCB or QR code overlay on set-top boxes once the ad UI is gone
                if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && isOCB) {
                    showOCB(true);
                    isOCB = false;
                } else if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && isQrCode) {
                    showQRCode(true);
                    isQrCode = false;
                }
            } else {
                // Any status other than HIDED counts as the U-shape being shown.
                mUshapeShowed = true;
            }
        }
    };

    Runnable ushapeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideUshape();
        }
    };

    private boolean isUshape = false;
    private boolean isQrCode = false;

    Runnable qrcodeHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideQRCode(true);
        }
    };

    private boolean isOCB = false;
    private String assetPath = "";
    private int adVisoryIndex = 0;

    Runnable adVisoryHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideAdVisory(true);
        }
    };

    private boolean mEnableAudioFocus = true;
    private long mLoadedBannerTime = -1;
    private boolean mIsLoadedBanner = false;
    /**
     * Pauses on transient or permanent focus loss and resumes on gain, always trying the ad player
     * before the main player.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    Log.e(TAG, "onAudioFocusChange" + focusChange);
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                        // Main-video status is reported only when no in-stream ad is playing.
                        if (lifeCycleListener != null && !isPlayingInstreamAd) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
                        }
                        isPressPause = true;
                        // The ad player takes precedence, so at most one of the two players is
                        // paused.
                        if(adplayer != null && adplayer.isInPlaybackState()){
                            adplayer.pause();
                        }else if(player != null && player.isInPlaybackState()){
                            player.pause();
                        }
                        // Pause playback
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Resume playback
                        Log.e(TAG, "AUDIOFOCUS_GAIN");
                        if (lifeCycleListener != null && !isPlayingInstreamAd) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                        }
                        isPressPause = false;
                        // Resume is skipped while isCallinBackground is set, and the flag is then
                        // cleared below so a later gain resumes normally.
                        if(adplayer != null && adplayer.isInPlaybackState() && !isCallinBackground){
                            adplayer.resume();
                        }else if (player != null && player.isInPlaybackState() && !isCallinBackground) {
                            player.resume();
                        }

                        if(isCallinBackground){
                            isCallinBackground = false;
                        }
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        Log.e(TAG, "AUDIOFOCUS_LOSS");

                        // Ignore an audio focus loss within 5 seconds after a banner was loaded
                        if (System.currentTimeMillis() - mLoadedBannerTime > 5000 && !mIsLoadedBanner) {
                            if(mAm != null){
                               mAm.abandonAudioFocus(afChangeListener);
                            }
                            // Stop playback
                            if (lifeCycleListener != null && !isPlayingInstreamAd) {
                                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
                            }
                            isPressPause = true;
                            if(adplayer != null && adplayer.isInPlaybackState()){
                                adplayer.pause();
                            }else if(player != null && player.isInPlaybackState()){
                                player.pause();
                            }
                        } else {
                            // Clearing the flag means only one focus loss is swallowed per loaded
                            // banner; the next loss pauses playback.
                            mIsLoadedBanner = false;
                        }
                    }
                }
            };
    private long mLastClickF7Time = -1;
    private boolean isClickGreenOrBlue = false;

    private final BroadcastReceiver mRemoteToPlayerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "RemoteToPlayerReceiver" + intent);
            remoteToPlayer(intent);
        }
    };

    private final BroadcastReceiver mTcommerceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "mTcommerceReceiver" + intent);
            // Tcomm state is cleared before the player is resized and the listener is told where
            // the tcomm came from.
            isShowTcomm = false;
            if(subtitleUIController != null){
                subtitleUIController.setTcomm(false);
            }

            TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSizeForJ(mVideoRendererView, adPlaceHolder, null, false);

            if(lifeCycleListener != null){
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TCOMM_HIDE, mTcommFrom);
            }
        }
    };

    /**
     * Handler() binds to the looper of the thread that creates the fragment, so messages are
     * handled there. Message 0 means the VAST request timed out.
     */
    public Handler imaVastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Teardown runs before playMainVideo, so the ad manager is gone and the ad flag is
            // cleared by the time main playback starts.
            if (msg.what == 0) {
                Log.e(TAG, "ima vast timeout");
                if(imaManager != null){
                    imaManager.destory();
                    imaManager = null;
                }
                isPlayingInstreamAd = false;
                if (isLive) {
                    tvbAdError = TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR;
                    onFinishedLiveAd();
                }
                isShowLiveAd = false;

                // isPreRoll is cleared after the first timeout, so later timeouts take the other
                // branch.
                if (isPreRoll) {
                    playMainVideo(false);
                    isPreRoll = false;
                } else {
                    playMainVideo(true);
                }
            }
        }
    };

    /**
     * Message 0 reports main-video completion when the post-roll does not arrive in time.
     */
    public Handler postRollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.e(TAG, "post roll timeout");
                // The fragment may have been detached by the time the delayed message arrives.
                if (NexStreamingPlayerFragment.this.isAdded()) {
                    if (NexStreamingPlayerFragment.this.lifeCycleListener != null) {
                        NexStreamingPlayerFragment.this.lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                    }
                }
            }
        }
    };

    /**
     * Message 0 reports the end of a preview, deferred while an ad plays.
     */
    public Handler preViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // This polls every 1000 ms while an in-stream ad plays and stops once isEnd is
                // set.
                if(!isEnd && !isPlayingInstreamAd && lifeCycleListener != null){
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIEW_STOPPED);
                }else if(isPlayingInstreamAd && !isEnd && preViewHandler != null) {
                    // Check again later while an in-stream ad is still playing
                    preViewHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    private boolean isDelayPreRolled = false;
    private DelayPreRollActionRunnable delayPreRollAction = null;

    /**
     * Callbacks from the ad player, which forward state to the IMA ad player callback and the
     * lifecycle listener.
     */
    OnMediaPlayerListener adMediaPlayerListener = new OnMediaPlayerListener() {

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onSurfaceCreated() {
            Log.e(TAG, "ad onSurfaceCreated()");
            // This only acts when the ad is not a pre-roll and an in-stream ad is flagged. It
            // resumes a player already in playback, otherwise it starts it.
            if(adplayer != null && !isPreRoll && isPlayingInstreamAd) {
                if (adplayer.isInPlaybackState()){
                    System.err.println("ad onSurfaceCreated resume");
                    isPressPause = false;
                    adplayer.resume();
                    if(imaManager != null && imaManager.getAdPlayerCallback() != null){
                        imaManager.getAdPlayerCallback().onResume();
                    }
                } else {
                    System.err.println("ad onSurfaceCreated playad");
                    loadingProgressBar(true);
                    isPressPause = false;
                    if(!adplayer.isInPlaybackState()){
                        adplayer.playVideo();
                    }
                }
            }else{
                System.err.println("onSurfaceCreated null");
            }
        }

        @Override
        public void onSeekStart(AdaptivePlayer player) {
            Log.e(TAG, "ad onSeekStart()");
            if(imaManager != null && imaManager.getAdPlayerCallback() != null){
                imaManager.getAdPlayerCallback().onPause();
            }
            loadingProgressBar(true);
        }

        @Override
        public void onPrepared(AdaptivePlayer player) {
            Log.e(TAG, "ad onPrepared()");
            if(trackingController != null){
                trackingController.doTvbPlayerVideoTracking("video prepared");
            }

            loadingProgressBar(false);
            isCallinBackground = false;
            if(isLive && subtitleUIController != null){
                subtitleUIController.clearCaptionString();
            }

            // Inside this callback `player` is the prepared ad player passed in, which shadows the
            // field of the same name; the main player field is not touched here.
            if(player != null){
                // After playback has ended, a late prepare only releases the player, and no ad
                // callbacks fire.
                if(isEnd){
                    if(player != null){
                        player.release();
                    }
                    return;
                }else if(!isPause) {
                    player.resume();
                }

                if(imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                    imaManager.getAdPlayerCallback().onPlay();

                    if(!TextUtils.isEmpty(player.getVideoPath())){
                        String filename = URLUtil.guessFileName(player.getVideoPath(), null, null);

                        if(lifeCycleListener != null) {
                            HashMap<String, AdReachReport> adRechReportInfos = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
                            // The report is removed when sent, so each file name is reported at
                            // most once. Names are guessed from the path, so two URLs with the
                            // same file name share one entry.
                            if(adRechReportInfos != null && adRechReportInfos.containsKey(filename)){
                                AdReachReport adReachReport = adRechReportInfos.remove(filename);

                                if(adReachReport != null){
                                    Log.e(TAG, "loadAd() filename:" + filename +
                                            " playFrom:" + adReachReport.getPlayFrom());

                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS, filename, adReachReport.isPreRoll(),
                                            adReachReport.getPlayFrom(), true);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCompletion(AdaptivePlayer player) {
            System.err.println("ads onCompletion");
            isPressPause = false;
            // Ad completion is forwarded only while an in-stream ad is flagged; otherwise it is
            // dropped.
            if(imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onEnded();
                if(lifeCycleListener != null){
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STREAM_AD_END);
                }
            }
        }

        @Override
        public void onSeekComplete(AdaptivePlayer player, boolean isSuccuessful) {
            Log.e(TAG, "ad onSeekComplete");
            loadingProgressBar(false);

            // `player` here is the callback argument, not the main player field.
            if(isPressPause && player != null){
                if (lifeCycleListener != null && !isPlayingInstreamAd) {
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                }
                isPressPause = false;
            }

            if(imaManager != null && imaManager.getAdPlayerCallback() != null){
                imaManager.getAdPlayerCallback().onResume();

            }
        }

        @Override
        public void onSeekError(AdaptivePlayer player) {
            if(lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10007), videoUrl);
            }
        }

        @Override
        public void onError(AdaptivePlayer player, int what, int extra, int errorCode) {
            Log.d(TAG, "Ad onError" + errorCode);
            isPressPause = false;
            // Ad errors are forwarded only while an in-stream ad is flagged.
            if(imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onError();
                if(lifeCycleListener != null){
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                    lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(errorCode), videoUrl);
                }
            }
        }

        @Override
        public void onCodedError(AdaptivePlayer player, int what, int extra) {

        }

        @Override
        public void onDRMError(AdaptivePlayer player, int what, int extra) {

        }

        @Override
        public void onSizeChanged() {

        }

        @Override
        public void onTracksChanged(int isVideo, String trackId) {

        }

        @Override
        public void onPreViewStarted(AdaptivePlayer player, long duration) {

        }

        @Override
        public void onPreViewStopped(AdaptivePlayer player, long duration) {

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

        }
    };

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

    /**
     * Routes view events raised by the player UI controllers to player actions.
     */
    @Override
    public void onViewEvent(ViewController.ViewEvent event, Object... obj) {
        // Any exception from any branch is printed and swallowed here. This includes a missing or
        // wrongly typed element in obj, such as a short array or a non-Long where a long is cast.
        // When that happens, the branch stops at the failing step and no later step of that branch
        // runs.
        try {
            if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.PLAY_BUTTON ||
                event == STBPlayerUIController.PlayerUIControllerViewEvent.PLAY_BUTTON) {
                trackingController.doTvbPlayerClickEventTracking("play btn clicked");
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAY_BUTTON_CLICKED);
                // isPressPause records a user pause. TimeLogManager is resumed and paused in step
                // with the play and pause buttons.
                isPressPause = false;
                TimeLogManager.getInstance().resume();
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.PAUSE_BUTTON ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.PAUSE_BUTTON ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.PAUSE_BUTTON) {
                    trackingController.doTvbPlayerClickEventTracking("pause btn clicked");
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PAUSE_BUTTON_CLICKED);
                // Pausing sets isPressPause and pauses the time log, mirroring the play branch.
                isPressPause = true;
                TimeLogManager.getInstance().pause();
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR) {
                trackingController.doTvbPlayerClickEventTracking("seeked");
                // A seekbar release resumes the player when one exists.
                if (player != null) {
                    player.resume();
                }

            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_FORWARD ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_FORWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_FORWARD_DETECTED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_BACKWARD ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_BACKWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_BACKWARD_DETECTED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_STAY ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_STAY) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_STAY_DETECTED);
            }else if (event == PlayerGesture.PlayerUIControllerViewEvent.DRAG_SEEK_FORWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.DRAG_SEEK_FORWARD_DETECTED);
            }else if (event == PlayerGesture.PlayerUIControllerViewEvent.DRAG_SEEK_BACKWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.DRAG_SEEK_BACKWARD_DETECTED);
            }else if (event == PlayerGesture.PlayerUIControllerViewEvent.DRAG_SEEK_STAY) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.DRAG_SEEK_STAY_DETECTED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.FULL_SCREEN ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.FULL_SCREEN) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.FULL_SCREEN_BUTTON_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO  ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO  ||
                    event == PlayerGesture.PlayerUIControllerViewEvent.SEEK_TO) {
                Log.i("SEEK_TO","onTvbPlayerAction");
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEK_TO, obj);
                // The time of the last seek is recorded for every SEEK_TO source, not only
                // time-shift.
                lastTimeShiftTimeStamp = System.currentTimeMillis();
                // The like-sum-share button is shown only for a SEEK_TO from the time-shift
                // controller. It must directly follow a SEEK_TO_LIVE or SEEK_TO_FORWARD, and the
                // controller's offset must be below 60 * 1000 = 60000.
                if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO && isClickGreenOrBlue
                        && timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60 * 1000) {
                    setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_BUTTON_SHOW);
                }
                // The flag is cleared on every SEEK_TO, whatever its source. A green or blue press
                // therefore affects only the very next seek.
                isClickGreenOrBlue = false;
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_FROM ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_FROM ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_FROM ||
                    event == PlayerGesture.PlayerUIControllerViewEvent.SEEK_FROM) {
                Log.i("SEEK_FROM","onTvbPlayerAction");
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEK_FROM, obj);
            }else if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO_LIVE || event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO_FORWARD) {
                // This only arms isClickGreenOrBlue; the next SEEK_TO consumes it.
                isClickGreenOrBlue = true;
            }else if(event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CLOSE
                    || event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLOSE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CLOSE_BUTTON_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CHAPTER) {
                // The main controller completes the event and is disabled before the chapter
                // overlay shows. DONE and CHAPTER_ITEM re-enable it.
                playerController.onViewEventComplete(event);
                playerController.disableUI();
                if (chapterUIController != null)
                    chapterUIController.show();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHAPTER_MARK_BUTTON_CLICKED);

            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SETTING) {
                playerController.onViewEventComplete(event);
                // playerType 0 uses the inline setting controller and disables the main UI. Type 1
                // hides the controller and opens either the full-screen panel or the dialog. Other
                // values only report the click.
                if (playerType == 0) {
                    playerController.disableUI();
                    settingUIController.show();
                }else if (playerType == 1) {
                    Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: isFullScreen" + isFullScreen);
                    playerController.hide();
                    // For catch-up, the subtitle list is rebuilt from the player's languages on
                    // every open. For other content, the list already in videoSettingsInfo is
                    // used.
                    if (isCatchUp) {
                        List<VideoSettingsInfo.Subtitle> subtitleList = new ArrayList<>();
                        boolean hasOff = false;
                        for (String language : getSubtitleLanguage()) {
                            // This matches when language is a substring of "off", such as "off" or
                            // "of", not only exact equality.
                            if ("off".contains(language)) {
                                hasOff = true;
                            }
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle(language, language);
                            subtitleList.add(subtitle);
                        }
                        // "off" is appended as the last entry only when the language list is
                        // non-empty and no entry matched. An empty list gets no "off" entry.
                        if (!hasOff && getSubtitleLanguage() != null && getSubtitleLanguage().size() > 0) {
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle("off", "off");
                            subtitleList.add(subtitle);
                        }
                        videoSettingsInfo.setSubtitleList(subtitleList);
                    }

                    // In full screen, the panel is shown only when it exists. Otherwise nothing
                    // opens, but the click is still reported below.
                    if (isFullScreen) {
                        if (anyWhereSettingUIController != null) {
                            anyWhereSettingUIController.setQualitylist(videoSettingsInfo.getQualityList());
                            anyWhereSettingUIController.setCurrentQuality(quality);
                            anyWhereSettingUIController.setAudioLanguageList(getAudioLanguage());
                            anyWhereSettingUIController.setCurrentAudioLanguage(getCurrentAudioLanguage());
                            anyWhereSettingUIController.setSubtitleLanguageList(videoSettingsInfo.getSubtitleList());
                            // For catch-up, the selected subtitle comes from the player. Otherwise
                            // it comes from the subtitle field.
                            anyWhereSettingUIController.setCurrentSubtitleLanguage(isCatchUp ? getCurrentSubtitleLanguage() : subtitle);
                            anyWhereSettingUIController.show();
                            Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: anyWhereSettingUIController.show");
                        }
                    }else {
                        settingDialog.setQualitylist(videoSettingsInfo.getQualityList());
                        settingDialog.setCurrentQuality(quality);
                        settingDialog.setAudioLanguageList(getAudioLanguage());
                        settingDialog.setCurrentAudioLanguage(getCurrentAudioLanguage());
                        settingDialog.setSubtitleLanguageList(videoSettingsInfo.getSubtitleList());
                        settingDialog.setCurrentSubtitleLanguage(isCatchUp ? getCurrentSubtitleLanguage() : subtitle);
                        // The dialog gets the fragment's current view height, or 0 when there is
                        // no view.
                        settingDialog.setPlayerHeight(getView() != null ? getView().getHeight() : 0);
                        settingDialog.show();
                    }
                }
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SETTING_BUTTON_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.INTERACTIVE_LIVE ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.INTERACTIVE_LIVE) {
                // Both the main and time-shift controllers are disabled while the interactive-live
                // overlay is open. DONE and CHANNEL re-enable whichever exists.
                if (playerController != null) {
                    playerController.onViewEventComplete(event);
                    playerController.disableUI();
                }
                if (timeShiftPlayerUIController != null) {
                    timeShiftPlayerUIController.onViewEventComplete(event);
                    timeShiftPlayerUIController.disableUI();
                }
                if (interactiveLiveUIController != null)
                    interactiveLiveUIController.show();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_BUTTON_CLICKED);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.DONE) {
                // settingUIController and playerController are dereferenced without a null check,
                // so they must exist whenever the setting controller raises DONE.
                settingUIController.hide();
                playerController.enableUI();
                if (timeShiftPlayerUIController != null)
                    timeShiftPlayerUIController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SETTING_DONE_BUTTON_CLICKED);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.QUALITY) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_QUALITY_SELECTION);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.AUDIO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_VIDEO_CHANNEL_SELECTION);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.SUBTITLE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_SUBTITLE_SELECTION);
            }else if (event == InteractiveLiveUIController.PlayerUIControllerViewEvent.DONE) {
                // interactiveLiveUIController is dereferenced directly, so it must exist when it
                // raises its own events.
                interactiveLiveUIController.hide();
                if (playerController != null)
                    playerController.enableUI();
                if (timeShiftPlayerUIController != null)
                    timeShiftPlayerUIController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_DONE_BUTTON_CLICKED);
            }else if (event == InteractiveLiveUIController.PlayerUIControllerViewEvent.CHANNEL) {
                interactiveLiveUIController.hide();
                if (playerController != null)
                    playerController.enableUI();
                if (timeShiftPlayerUIController != null)
                    timeShiftPlayerUIController.enableUI();
                // Only for this package name is the interactive mode passed ahead of obj. This
                // path reads mInteractiveBundle, so it must be set before a CHANNEL event arrives.
                if (currentlyAssociatedActivity != null && currentlyAssociatedActivity.getPackageName().equals("com.cydara.mytvsuper")) {
                    // Passing obj after the mode nests the whole array as one varargs element. The
                    // call receives [mode, obj] rather than obj's elements spread out, unlike the
                    // call below, which passes obj as the varargs array itself.
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_ITEM_CLICKED, mInteractiveBundle.getInteractiveMode(), obj);
                }else {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_ITEM_CLICKED, obj);
                }
            }else if (event == ChapterUIController.PlayerUIControllerViewEvent.DONE) {
                if (chapterUIController != null)
                    chapterUIController.hide();
                playerController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHAPTER_MARK_DONE_BUTTON_CLICKED);
            }else if (event == ChapterUIController.PlayerUIControllerViewEvent.CHAPTER_ITEM) {
                if (chapterUIController != null)
                    chapterUIController.hide();
                playerController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHAPTER_MARK_ITEM_CLICKED);
            }else if (event == NextEpisodeUIController.PlayerUIControllerViewEvent.CLICK_NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_BUTTON_CLICKED);
            }else if (event == NextEpisodeUIController.PlayerUIControllerViewEvent.SHOW_NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_SHOW);
            }else if (event == NextEpisodeUIController.PlayerUIControllerViewEvent.HIDE_NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_HIDE);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.SHOW_INTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTRO_SHOW);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.HIDE_INTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTRO_HIDE);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.CLICK_INTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTRO_CLICKED);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.SHOW_OUTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OUTRO_SHOW);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.HIDE_OUTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OUTRO_HIDE);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.CLICK_OUTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OUTRO_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SHARE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHARE_BUTTON_CLICKED);
            }
            else if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.PLAY_BUTTON) {
                // The time-shift play button does everything the plain play button does, and also
                // ends the live-ad state.
                trackingController.doTvbPlayerClickEventTracking("play btn clicked");
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAY_BUTTON_CLICKED);
                isPressPause = false;
                TimeLogManager.getInstance().resume();
                Log.d("TimeLogManager", "PLAY_BUTTON");
                LiveAdSingleton.getInstance().onLiveAdEnd();
            }else if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_BACKWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_BACKWARD_DETECTED, obj);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_FORWARD) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_FORWARD_DETECTED, obj);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_STAY) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_STAY_DETECTED, obj);
            }else if(event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING) {
                if (subtitleUIController != null)
                    subtitleUIController.clearCaptionString();
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SETTING) {
                // Unlike the main controller's SETTING, the time-shift SETTING always rebuilds the
                // subtitle list. It also always takes the current subtitle from the player.
                timeShiftPlayerUIController.onViewEventComplete(event);
                if (playerType == 0) {
                    timeShiftPlayerUIController.disableUI();
                    settingUIController.show();
                }else if (playerType == 1) {
                    Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: isFullScreen" + isFullScreen);
                    timeShiftPlayerUIController.hide();
                    if (isFullScreen) {
                        if (anyWhereSettingUIController != null) {
                            anyWhereSettingUIController.setQualitylist(videoSettingsInfo.getQualityList());
                            anyWhereSettingUIController.setCurrentQuality(quality);
                            anyWhereSettingUIController.setAudioLanguageList(getAudioLanguage());
                            anyWhereSettingUIController.setCurrentAudioLanguage(getCurrentAudioLanguage());

                            // The rebuilt list is stored in videoSettingsInfo and also passed
                            // directly to the panel.
                            List<VideoSettingsInfo.Subtitle> subtitleList = new ArrayList<>();
                            boolean hasOff = false;
                            for (String language : getSubtitleLanguage()) {
                                if ("off".contains(language)) {
                                    hasOff = true;
                                }
                                VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle(language, language);
                                subtitleList.add(subtitle);
                            }
                            if (!hasOff && getSubtitleLanguage() != null && getSubtitleLanguage().size() > 0) {
                                VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle("off", "off");
                                subtitleList.add(subtitle);
                            }
                            videoSettingsInfo.setSubtitleList(subtitleList);

                            anyWhereSettingUIController.setSubtitleLanguageList(subtitleList);
                            anyWhereSettingUIController.setCurrentSubtitleLanguage(getCurrentSubtitleLanguage());
                            anyWhereSettingUIController.show();
                            Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: anyWhereSettingUIController.show");
                        }
                    }else {
                        settingDialog.setQualitylist(videoSettingsInfo.getQualityList());
                        settingDialog.setCurrentQuality(quality);
                        settingDialog.setAudioLanguageList(getAudioLanguage());
                        settingDialog.setCurrentAudioLanguage(getCurrentAudioLanguage());

                        List<VideoSettingsInfo.Subtitle> subtitleList = new ArrayList<>();
                        boolean hasOff = false;
                        for (String language : getSubtitleLanguage()) {
                            if ("off".contains(language)) {
                                hasOff = true;
                            }
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle(language, language);
                            subtitleList.add(subtitle);
                        }
                        if (!hasOff && getSubtitleLanguage() != null && getSubtitleLanguage().size() > 0) {
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle("off", "off");
                            subtitleList.add(subtitle);
                        }
                        videoSettingsInfo.setSubtitleList(subtitleList);

                        settingDialog.setSubtitleLanguageList(subtitleList);
                        settingDialog.setCurrentSubtitleLanguage(getCurrentSubtitleLanguage());
                        settingDialog.setPlayerHeight(getView() != null ? getView().getHeight() : 0);
                        settingDialog.show();
                    }
                }
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SETTING_BUTTON_CLICKED);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.LIVEAD_TIMESHIFT) {
                if (obj != null && obj.length > 0) {
                    // obj[0] must be a boxed Long. Any other type fails the cast, and the outer
                    // catch swallows the error.
                    long offset = (long) obj[0];
                    if (player != null && (player instanceof ExoAdaptivePlayer)) {
                        // The seek target is the current program time minus the offset. For
                        // example, a program time of 1,000,000 and an offset of 30,000 gives
                        // 970,000. This is only computed for an ExoAdaptivePlayer; other players
                        // skip the live-ad time shift.
                        long seekToDateTime = ((ExoAdaptivePlayer) player).getProgramTime() - offset;
                        Log.i("TimeLogManager", "offset" + offset);
                        Log.i("TimeLogManager", "getProgramTime" + Util.stringForHHMMSSProgramTime(((ExoAdaptivePlayer) player).getProgramTime()));
                        Log.i("TimeLogManager", "getCurrentDateTime" + Util.stringForHHMMSSProgramTime(player.getCurrentDateTime()));
                        Log.i("TimeLogManager","seekToDateTime" + Util.stringForHHMMSSProgramTime(seekToDateTime));
                        LiveAdSingleton.getInstance().timeShift(seekToDateTime);
                    }
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.MOBILE_SEEK_START ||
                    event == PlayerGesture.PlayerUIControllerViewEvent.GESTURE_CHANGED) {
                // Starting a seek or a gesture removes the live-ad mid-roll unless the mode is
                // NON_SCTE. A null mode is not NON_SCTE, so removal also happens before a mode is
                // set.
                if (mLiveAdMode != TimeLogManager.TimeLogMode.NON_SCTE) {
                    removeLiveAdMidRoll();
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR_OFFSET) {
                if (obj != null && obj.length > 0) {
                    long offset = (long) obj[0];
                    // Seekbar offsets are forwarded only for live content.
                    if (isLive && lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_MOVMENT_DETECTED, offset);
                    }
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.EXCEEDTIMESHIFTBOUNDARY) {
                if (obj != null && obj.length > 0) {
                    long timeStamp = (long) obj[0];
                    // Boundary overruns are forwarded only for live content, with the reported
                    // timestamp.
                    if (isLive && lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_EXCEEDTIMESHIFTBOUNDARY, timeStamp);
                    }
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SHOW ||
                    event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SHOW ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SHOW) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAYER_UI_CONTROLLER_SHOW);

            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.HIDE ||
                    event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.HIDE ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.HIDE) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAYER_UI_CONTROLLER_HIDE);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.HIDE_SMS) {
                hideQRCode(false);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.SHOW_QRCODE) {
                // The QR events forward five elements, so obj must hold at least five. A shorter
                // array throws, and the action is dropped.
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_SHOW, obj[0], obj[1], obj[2], obj[3], obj[4]);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.SHOW_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_SMS_SHOW, obj[0], obj[1], obj[2], obj[3], obj[4]);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.SEND_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_SMS_SEND, obj[0], obj[1], obj[2], obj[3], obj[4]);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.CLICK) {
                // A QR click is replayed as a synthetic DPAD_CENTER key-up through this fragment's
                // own key handler. It then takes the same path as a remote-control press.
                this.onkeyevent(null, KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.BACK) {
                // A QR back is replayed as a synthetic BACK key-up through the same key handler.
                this.onkeyevent(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SHOW_OCB) {
                // The OCB events forward four elements, so obj must hold at least four.
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SHOW, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SHOW_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SHOW, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.HIDE_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_HIDE, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SEND, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_SMS_SUCCESS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SEND_SUCCESS, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_SMS_FAIL) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SEND_FAIL, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_REMOTE_SUCCESS) {
                // The listener receives obj[0] to obj[3]. obj[5] and obj[6] are read separately
                // below, and obj[4] is not used.
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_REMOTE_SEND_SUCCESS, obj[0], obj[1], obj[2], obj[3]);
                // This inner catch confines a short array or a non-String at index 5 or 6 to the
                // QR hand-off. The OCB_REMOTE_SEND_SUCCESS action above has already been sent.
                try {
                    String qrcodeUrl = (String) obj[5];
                    String deviceId = (String) obj[6];
                    // The QR action and the broadcast are sent only when both the URL and the
                    // device id are non-empty.
                    if (lifeCycleListener != null && !TextUtils.isEmpty(qrcodeUrl) && !TextUtils.isEmpty(deviceId)) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_FROM_REMOTE, qrcodeUrl);
                        if (currentlyAssociatedActivity != null) {
                            Intent intent = new Intent("com.cydara.stb.action.QRCODE_URL_TO_REMOTE");
                            intent.putExtra("url", qrcodeUrl);
                            // duration is the int field of this fragment and is sent as an int
                            // extra.
                            intent.putExtra("duration", duration);
                            intent.putExtra("device_id", deviceId);
                            intent.putExtra("source", "oneclickbuy");
                            currentlyAssociatedActivity.sendBroadcast(intent);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.HIDE_OCB) {
                // The OCB flag is cleared first, before anything below can throw. The ad manager
                // is reset only while the activity is neither finishing nor destroyed.
                isOCB = false;
                if (currentlyAssociatedActivity != null && !currentlyAssociatedActivity.isFinishing() && !currentlyAssociatedActivity.isDestroyed()) {
                    TVBAdManager.getInstance(currentlyAssociatedActivity).setActionType(TVBAdManager.ActionType.NORMAL);
                }
                // The controller is destroyed and nulled before the listener call. An obj shorter
                // than four elements throws on the next call, after this teardown, and the resume
                // steps below are skipped.
                if (mOneClickBuyUIController != null) {
                    mOneClickBuyUIController.onDestroy();
                    mOneClickBuyUIController = null;
                }
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_HIDE, obj[0], obj[1], obj[2], obj[3]);
                // While an in-stream ad is active, the pre-roll case resumes the main player and
                // the other case resumes adplayer. Ad playback is then restarted with playAd(null,
                // -1, null).
                if (isPlayingInstreamAd) {
                    if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                        imaManager.getTvbMobileVideoAdAgent().showLearnMore(imaManager.IsSkiped());
                    }
                    if (isPreRoll) {
                        if (player != null)
                            player.resume();
                    } else {
                        if (adplayer != null)
                            adplayer.resume();
                    }
                    playAd(null, -1, null);
                }else {
                    // Without an in-stream ad, playback is toggled through the time-shift
                    // controller only for live content with a positive duration. Otherwise it goes
                    // through the STB controller. Neither runs unless the player is in a playback
                    // state.
                    if (getPlayer() != null && getPlayer().isInPlaybackState() && timeShiftPlayerUIController != null && isLive && duration > 0) {
                        timeShiftPlayerUIController.playorpauseToggle();
                        if (subtitleUIController != null)
                            subtitleUIController.showCaptionString();
                    }else if (getPlayer() != null && getPlayer().isInPlaybackState() && stbPlayerUIController != null) {
                        stbPlayerUIController.playorpause();
                        if (subtitleUIController != null)
                            subtitleUIController.showCaptionString();
                    }
                }
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.BACK) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.BACK);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.BACK) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.BACK);
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_BUTTON_CLICKED);
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.PREVIOUS_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIOUS_EPISODE_BUTTON_CLICKED);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.EPG){
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_EPG);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE){
                setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_SHOW);
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.SUBTITLE){
                // Handled by the STB controller itself
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.AUDIO){
                // Handled by the STB controller itself
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.SPEED){
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SPEED, obj);
            }else if(event == LikeSumShareUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE_SHOW){
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.LIKE_SUM_SHARE_SHOW, obj[0]);
            }else if(event == LikeSumShareUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE_HIDE){
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.LIKE_SUM_SHARE_HIDE);
            }else if(event == LikeSumShareUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP){
                hideLikeSumShare();
            }else if(event == PreviewTimeUIController.PlayerUIControllerViewEvent.PREVIEW_STARTED) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIEW_STARTED);
            }else if(event == PreviewTimeUIController.PlayerUIControllerViewEvent.PREVIEW_STOPED) {
                // In both cases the preview controller is destroyed and nulled, so a repeated
                // PREVIEW_STOPED does nothing to it. Without an in-stream ad, PREVIEW_STOPPED goes
                // straight to the listener.
                if (!isPlayingInstreamAd) {
                    if (previewTimeUIController != null) {
                        previewTimeUIController.destory();
                        previewTimeUIController = null;
                    }
                    if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIEW_STOPPED);
                }else {
                    // During an in-stream ad, the listener is not notified here. Instead, message
                    // 0 is posted to preViewHandler.
                    if (previewTimeUIController != null) {
                        previewTimeUIController.destory();
                        previewTimeUIController = null;
                    }
                    if (preViewHandler != null) {
                        preViewHandler.sendEmptyMessage(0);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return com.cydara.mediaplayer.R.layout.fragment_video_player_base_exoplayer;
    }

    /**
     * Change Video URL. 注意：这个方法内部调用了player.release()。
     */
    @Override
    public void updateVideo(final Bundle bundle) {
        Log.e(TAG, "updateVideo()");
        if (mHandler != null) {
            // Pending posts are dropped first so that a queued initialize() or UI update from the
            // old video cannot run against the torn-down state.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (imaVastHandler !=null) {
            imaVastHandler.removeMessages(0);
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }

        // MAIN_VIDEO_END is reported before the players are released, so the listener sees the old
        // stream end before anything new starts.
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
        }
        if (player != null) {
            player.release();
        }
        if (adplayer != null) {
            adplayer.release();
        }
        LiveAdSingleton.getInstance().stop();
        LiveAdSingleton.getInstance().onLiveAdEnd();// stop live ad manager
        TimeLogManager.getInstance().stop();
        TVBAdManager.getInstance(currentlyAssociatedActivity).destory();
        if (mEnableLiveAd) {
            LiveAdBreakLib.stopAll();
        }
        if (imaManager != null) {
            imaManager.onEnd();
            imaManager.pause();
            imaManager.destory();
            imaManager = null;
        }

        if (currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
        }

        if (mVideoRendererView != null) {
            mVideoRendererView.setVisibility(View.GONE);
        }

        if (watemarkUIController != null) {
            watemarkUIController.destoryWaterMark();
        }

        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }

        if (subtitleUIController != null && playerContainer != null) {
            playerContainer.removeView(subtitleUIController.getContainerView());
        }

        if (playerController != null && playerContainer != null) {
            playerContainer.removeView(playerController.getContainerView());
        }
        if (stbPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(stbPlayerUIController.getContainerView());
        }
        if (settingUIController != null && playerContainer != null) {
            playerContainer.removeView(settingUIController.getContainerView());
        }
        if (anyWhereSettingUIController != null && playerContainer != null) {
            playerContainer.removeView(anyWhereSettingUIController.getContainerView());
        }
        if (interactiveLiveUIController != null && playerContainer != null) {
            playerContainer.removeView(interactiveLiveUIController.getContainerView());
        }
        if (chapterUIController != null && playerContainer != null) {
            playerContainer.removeView(chapterUIController.getContainerView());
        }
        if (networkConnectUIController != null && playerContainer != null) {
            playerContainer.removeView(networkConnectUIController.getContainerView());
        }
        if (nextEpisodeUIController != null && playerContainer != null) {
            playerContainer.removeView(nextEpisodeUIController.getContainerView());
        }
        if (introOutroUIController != null) {
            introOutroUIController.destory();
        }
        if (introOutroUIController != null && playerContainer != null) {
            playerContainer.removeView(introOutroUIController.getContainerView());
        }
        if (likeSumShareUIController != null) {
            likeSumShareUIController.destory();
        }
        if (likeSumShareUIController != null && danmuContainer != null) {
            danmuContainer.removeView(likeSumShareUIController.getContainerView());
        }
        if (watemarkUIController != null && playerContainer != null) {
            playerContainer.removeView(watemarkUIController.getContainerView());
        }
        if (timeShiftPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(timeShiftPlayerUIController.getContainerView());
        }
        if (playerGesture != null) {
            playerContainer.removeView(playerGesture);
        }
        if (mQrCodeUIController != null && playerContainer != null) {
            playerContainer.removeView(mQrCodeUIController.getContainerView());
        }
        // Besides playerContainer, the QR view may be attached to some other parent. It is
        // detached from whatever parent it has so it can be added again on the next initialize().
        // Any failure here is only logged.
        if (mQrCodeUIController != null && mQrCodeUIController.getContainerView() != null) {
            try {
                ViewParent qrParent = mQrCodeUIController.getContainerView().getParent();
                if (qrParent != null && qrParent instanceof ViewGroup) {
                    ((ViewGroup)qrParent).removeView(mQrCodeUIController.getContainerView());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mQrCodeUIController != null) {
            mQrCodeUIController.onDestroy();
            mQrCodeUIController.hide();
            mQrCodeUIController = null;
        }
        if (mOneClickBuyUIController != null) {
            mOneClickBuyUIController.onDestroy();
            mOneClickBuyUIController = null;
        }

        if (previewTimeUIController != null) {
            previewTimeUIController.destory();

            // The same parent-agnostic detach as for the QR view, done after destory() so the
            // controller is shut down before its view leaves the hierarchy.
            if (previewTimeUIController != null && previewTimeUIController.getContainerView() != null) {
                try {
                    ViewParent qrParent = previewTimeUIController.getContainerView().getParent();
                    if (qrParent != null && qrParent instanceof ViewGroup) {
                        ((ViewGroup)qrParent).removeView(previewTimeUIController.getContainerView());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            previewTimeUIController = null;
        }

        resetAdVisory();
        // These controllers were already destroyed and detached above. Nulling them makes
        // initialize() build fresh ones.
        watemarkUIController = null;
        nextEpisodeUIController = null;
        introOutroUIController = null;
        likeSumShareUIController = null;
        if (stbPlayerUIController != null) {
            stbPlayerUIController.release();
            stbPlayerUIController = null;
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.release();
            timeShiftPlayerUIController = null;
        }
        if (playerController != null) {
            playerController.release();
            playerController = null;
        }

        playerGesture = null;
        showClose = false;
        isBlockMirroring = false;
        hasF7ForQRcode = false;
        hasShowedForQRCode = false;
        // A static flag, so it is reset here or a stale "showing" state would carry over to the
        // next video.
        QRCodeUIController.mShowing = false;
        System.gc();
        // heartBeatTimer is nulled even if cancel() or purge() throws, so a new timer is always
        // created for the next video.
        if (heartBeatTimer != null) {
            Log.e(TAG, "updateVideo(): cancel heart beat task");
            try {
                heartBeatTimer.cancel();
                heartBeatTimer.purge();
                heartBeatTimer = null;
            } catch (Exception e) {
                heartBeatTimer = null;
            }
        }

        // initialize() is posted rather than called, so it runs on a later main-loop turn after
        // the teardown above. Posting also keeps it clear of the removeCallbacksAndMessages above,
        // which has already run.
        mHandler.post(new Runnable() {
            public void run() {

                Bundle updateBundle = getArguments();
                if (updateBundle == null) {
                    updateBundle = new Bundle();
                }
                // The existing arguments Bundle is emptied and refilled, so initialize() reads
                // only the new values with no keys left over from the previous video.
                updateBundle.clear();
                updateBundle.putAll(bundle);
                initialize();
            }
        });
    }


    /**
     * Change Video Channel.
     *
     * @param dubbing audio title
     * @param newUrl  audio language for HLS version above 2, otherwise the new video URL
     */
    @Override
    public void changeVideoChannel(String dubbing, String newUrl) {
        if(isPlayingInstreamAd)
            return;
        if (player != null) {
            // For HLS above version 2, newUrl is an audio language and is switched on the running
            // stream without a restart. Otherwise newUrl is a whole new stream URL and the player
            // is reloaded.
            if (hls_version>2) {
                if(settingUIController!=null)
                    settingUIController.setAudio(dubbing);
                audio_language = newUrl;
                player.setAudioLanguage(newUrl);
            } else {
                // The position is captured only while the player is in a playback state. Otherwise
                // the previous startTime is reused.
                if (player.isInPlaybackState()) {
                    startTime = player.getPosition();
                    Log.e(TAG, "changeVideoChannel() startTime"+startTime );
                }
                this.dubbing = dubbing;
                this.videoUrl = newUrl;

                loadingProgressBar(true);
                // stop current one and start new one certainly.
                if(lifeCycleListener!=null)
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
                // The same player object is released and then fully reconfigured. Every setting
                // below must be applied again because release() is called on it first.
                // setStartTime and setVideoPath go before playVideo, which stays last.
                player.release();
                isPlayingInstreamAd = false;
                YouboraManager.getInstance(currentlyAssociatedActivity).setPlayingInstreamAdStatus(isPlayingInstreamAd);
                // A negative duration is clamped to 0. For example, -1 becomes 0 and 3600 stays
                // 3600.
                player.setDuration(duration>0?duration:0);
                player.toggleVMXEnv(vmx_env);
                player.toggleWVKeyServer(wv_key_server);
                player.toggleWVDeviceIdServer(wv_device_id_server);
                player.toggleDrmType(drmType);
                player.setStartTime(startTime);
                player.setVideoPath(videoUrl);
                player.setMaxBW(mMaxBW);

                if (settingUIController != null) {
                    settingUIController.setAudio(this.dubbing);
                }
                if (subtitles != null) {
                    player.setSubtitle(subtitles);
                }
                player.playVideo();
            }
        }
    }

    /**
     * Change Subtitle URL.
     *
     * @param subtitle subtitle title
     * @param newUrl   subtitle language for HLS version above 2 without TTML, otherwise the subtitle URL
     */
    @Override
    public void changeSubtitle(String  subtitle,String newUrl) {
        if (isPlayingInstreamAd || player ==null)
            return;
        this.subtitle = subtitle;
        // subtitles keeps newUrl in both branches, even when it holds a language rather than a
        // URL. changeQuality checks the same HLS/TTML condition before passing it on as a URL.
        subtitles = newUrl;
        if (settingUIController != null) {
            settingUIController.setSubtitle(subtitle);
        }
        System.err.println("subtitle hls_version"+hls_version+"  is_ttml"+is_ttml+" value:"+subtitle+"  newUrl"+newUrl);
        // TTML subtitles are always switched by URL, even on HLS above version 2. Only non-TTML
        // subtitles on HLS above 2 are selected by language.
        if (hls_version>2&&!is_ttml) {
            subtitle_language=newUrl;
            player.setSubtitleLanguage(newUrl);

        }else {
            player.switchSubtitle(newUrl);
        }
    }

    /**
     * Change Video URL & Quality.
     *
     * @param newQuality quality title
     * @param newUrl     new video URL
     * @param headers    request headers, or null to keep the current ones
     */
    @Override
    public void changeQuality(String newQuality, String newUrl, HashMap<String, String> headers) {
        if (isPlayingInstreamAd)
            return;
        if (player != null) {
            if (player.isInPlaybackState()) {
                startTime = player.getPosition();
                Log.e(TAG, "changeQuality() startTime"+startTime );
            }
            quality = newQuality;
            videoUrl = newUrl;
            loadingProgressBar(true);
            // stop current one and start new one certainly.
            if(lifeCycleListener!=null)
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
            player.release();
            isPlayingInstreamAd = false;
            YouboraManager.getInstance(currentlyAssociatedActivity).setPlayingInstreamAdStatus(isPlayingInstreamAd);
            player.setDuration(duration>0?duration:0);
            // A null headers value keeps the headers from the previous load, so the two-argument
            // overload reuses them.
            if (headers != null) {
                mHeaders = headers;
            }
            player.setHeaders(mHeaders);
            player.toggleVMXEnv(vmx_env);
            player.toggleWVKeyServer(wv_key_server);
            player.toggleWVDeviceIdServer(wv_device_id_server);
            player.toggleDrmType(drmType);
            player.setStartTime(startTime);
            player.setVideoPath(videoUrl);
            player.setMaxBW(mMaxBW);
            // This restores the last chosen audio and subtitle languages on the reloaded stream.
            // Without it, a quality change would fall back to the stream defaults.
            player.setVideoAudioText(audio_language, subtitle_language);
            if (settingUIController != null) {
                settingUIController.setQuality(quality);
            }
            if (subtitles != null) {
                // Here subtitles holds a language name rather than a URL (see changeSubtitle), so
                // no subtitle URL is set. Selection is left to the language passed via
                // setVideoAudioText.
                if (hls_version>2&&!is_ttml){
                    player.setSubtitle(null);
                }else{
                    player.setSubtitle(subtitles);
                }


            }
            player.playVideo();
        }
    }

    /**
     * Change Video URL & Quality.
     *
     * @param newQuality newQuality
     * @param newUrl     newUrl
     */
    @Override
    public void changeQuality(String newQuality, String newUrl) {
        changeQuality(newQuality, newUrl, null);
    }

    /**
     * Change Video Speed.
     *
     * @param speed playback speed
     */
    @Override
    public void changeSpeed(float speed) {
        // The speed is stored even when there is no player yet, so it is not lost before a player
        // exists.
        mSpeed = speed;
        if (player != null) {
            player.setPlaySpeed(speed);
        }
    }

    /**
     * update setting ui controller audio text
     *
     * @param text audio text
     */
    @Override
    public void changeVideoChannelTitle(String text) {
        if (settingUIController != null) {
            settingUIController.setAudio(text);
        }
    }

    /**
     * update setting ui controller subtitle text
     *
     * @param text subtitle text
     */
    @Override
    public void changeSubtitleTitle(String text) {
        if (settingUIController != null) {
            settingUIController.setSubtitle(text);
        }
    }

    /**
     * update setting ui controller quality text
     *
     * @param text quality text
     */
    @Override
    public void changeQualityTitle(String text) {
        if (settingUIController != null) {
            settingUIController.setQuality(text);
        }
    }

    @Override
    public void updateUI(VideoPlayerUIComponent component, Object... params) {
        // Events with a null component or a null params array are ignored.
        if (component == null || params == null) {
            return;
        }
        // title text; stays empty outside the title event and is then used as the fallback destination url
        String title = "";
        if (component == VideoPlayerUIComponent.TITLE) {// update title
            if (params.length > 0 && params[0] instanceof String) {
                title = (String) params[0];
            }
            // The timeshift controller takes the title only once a positive duration is known;
            // until then the VOD controller gets it.
            if (timeShiftPlayerUIController != null && duration > 0) {// timeshift
                timeShiftPlayerUIController.setTitle(title, true);
            } else if (playerController != null) {// vod
                playerController.setTitle(title, true);
            }
        } else if (component == VideoPlayerUIComponent.INTERACTIVE_LIVE_UICONTROLLER) {// live comment

            // Live-comment events are dropped when no activity is attached.
            if (currentlyAssociatedActivity == null) {
                return;
            }

            if (params != null) {
                Log.i("INTERACTIVE_LIVE_UICONTROLLER", "length" + params.length);
            }

            if (params != null && params.length > 0) {

                // When the host package matches, params[0] must be an InteractiveBundle. The
                // live-comment controller is then built from it, and the list and message path
                // below is skipped.
                if (currentlyAssociatedActivity != null && currentlyAssociatedActivity.getPackageName().equals("com.cydara.mytvsuper")) {

                    mInteractiveBundle = (InteractiveBundle) params[0];
                    initInteractiveLive();
                    return;
                }

                String msg = null;
                ArrayList data = null;

                // The message at index 1 is optional. A params[0] that is not an ArrayList reaches
                // the controller as null data.
                if (params.length > 1) {
                    msg = (String) params[1];
                }

                if (params != null) {
                    Log.i("INTERACTIVE_LIVE_UICONTROLLER", "msg" + msg);
                }

                if (params[0] != null && params[0] instanceof ArrayList) {
                    data = (ArrayList) params[0];
                }

                if (interactiveLiveUIController != null) {
                    interactiveLiveUIController.setUIData(data, msg);
                }
            }
        } else if (component == VideoPlayerUIComponent.QRCODE_UICONTROLLER) {
            if (params == null || params.length <= 0) {
                return;
            }
            // params[0] must be a DisplayStatus. Any status other than BANNER_SHOW and BANNER_HIDE
            // has no effect.
            DisplayStatus status = (DisplayStatus) params[0];
            if (status == DisplayStatus.BANNER_SHOW) {// 显示banner
                Log.d(TAG, "BANNER_SHOW");
                // Banners are refused while an in-stream ad plays. The flag starts true, and
                // forceStop sets it back to true.
                if (isPlayingInstreamAd) {
                    Log.d(TAG, "isPlayingInstreamAd BANNER_BLOCK");
                    return;
                } else {
                    // && binds tighter than ||. If either the timeshift or the STB overlay is
                    // showing, the banner skips the channel check; otherwise it must pass
                    // isChannelInfoForCurrentControlFragment.
                    if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.isShowing() || stbPlayerUIController != null && stbPlayerUIController.isShowing()) {
                        //do nothing
                    } else {
                        if (!isChannelInfoForCurrentControlFragment()) {
                            return;
                        }
                    }
                }

                TVBAdManager adManager = null;
                if (currentlyAssociatedActivity != null) {
                    adManager = TVBAdManager.getInstance(currentlyAssociatedActivity);
                    if (adManager != null) {
                        // The previous banner info is cleared before the new one is checked. A
                        // BANNER_SHOW with null info therefore leaves no stale banner to draw.
                        adManager.mBannerInfo = null;
                    }
                }

                // BANNER_SHOW must carry a BannerInfo, or null, at index 1. This read sits outside
                // the try, so a shorter params array throws out of updateUI.
                BannerInfo info = (BannerInfo) params[1];
                if (info != null && adManager != null) {
                    if (info.isOKBuy()) {
                        // OK-buy banners turn both the timeshift action literal and the generic
                        // action placeholder into the OK-buy action. Other banners only fill the
                        // placeholder with the timeshift action, so one scan url template serves
                        // both kinds.
                        info.setScanUrl(info.getScanUrl().replace("STBTimeshift", "stbokbuytimeshift").replace("[[actionValue]]", "stbokbuytimeshift"));
                    } else {
                        info.setScanUrl(info.getScanUrl().replace("[[actionValue]]", "STBTimeshift"));
                    }
                    adManager.mBannerInfo = info;
                }

                try {
                    if (adManager != null && adManager.mBannerInfo != null) {
                        // Every value placed here must be non-null, because String.replace throws
                        // on a null replacement. The catch below then skips drawing the banner,
                        // but the state flags after it are still reset.
                        adManager.mBannerInfo.setScanUrl(
                                adManager.mBannerInfo.getScanUrl().replace("[[bossId]]", boss_id)
                                        .replace("[[deviceId]]", device_id).replace("[[rdid]]", mRDID)
                                        .replace("[[ecid]]", mECID)
                                        .replace("[[actionKey]]", "qrScanFrom")
                                        .replace("[[orderId]]", adManager.mBannerInfo.getOrderId())
                                        .replace("[[advertiserId]]", adManager.mBannerInfo.getAdvertiserId())
                                        .replace("[[lineItemId]]", adManager.mBannerInfo.getLineItemId())
                                        .replace("[[creativeId]]", adManager.mBannerInfo.getCreativeId())
                                        .replace("[[destUrl]]", URLEncoder.encode(
                                                !TextUtils.isEmpty(adManager.mBannerInfo.getDestUrl()) ? adManager.mBannerInfo.getDestUrl() : title, "utf-8" )));

                        // The banner is not drawn while a QR code overlay is showing. mShowing is
                        // a static flag read across all instances.
                        if (!TextUtils.isEmpty(adManager.mBannerInfo.getScanUrl()) && !QRCodeUIController.mShowing) {
                            ViewGroup adQrContainer = getAdQrContainer();
                            View bannerView = null;
                            if (adQrContainer != null) {
                                // The container is emptied first so repeated BANNER_SHOW events
                                // never stack banners. The id set below is what BANNER_HIDE looks
                                // the view up by.
                                adQrContainer.removeAllViews();
                                bannerView = LayoutInflater.from(currentlyAssociatedActivity).inflate(R.layout.skip_ad_layout, null, false);
                                bannerView.setId(R.id.banner_skip_ad_layout);
                                adQrContainer.addView(bannerView);
                            }
                            if (bannerView != null) {
                                bannerView.setVisibility(View.VISIBLE);
                                View learnMoreLayout = bannerView.findViewById(R.id.learn_more_container);
                                if(learnMoreLayout != null){
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) learnMoreLayout.getLayoutParams();
                                    // The banner height comes from a dimension resource, so it
                                    // scales with screen density.
                                    param.height = getContext().getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                                    param.bottomMargin = 6;
                                    learnMoreLayout.setLayoutParams(param);

                                    learnMoreLayout.setPadding(20, 0, 0, 0);

                                    TextView title1 = bannerView.findViewById(R.id.learn_more_title1);
                                    TextView title2 = bannerView.findViewById(R.id.learn_more_title2);

                                    title1.setText(getResources().getString(R.string.learn_more_press));

                                    // The OK-buy flag chooses the message text. The same flag also
                                    // decides the logo, its gravity and its scale type below.
                                    if(adManager.mBannerInfo.isOKBuy()){
                                        title2.setText(getContext().getResources().getString(R.string.ok_buy_msg));
                                    }else{
                                        title2.setText(getResources().getString(R.string.learn_more_msg));
                                    }

                                    learnMoreLayout.setVisibility(View.VISIBLE);
                                }

                                View skipAdLayout = bannerView.findViewById(R.id.skip_ad_container);
                                if (skipAdLayout != null) {
                                    skipAdLayout.setVisibility(View.VISIBLE);
                                    ImageView mSkipAdLabel = skipAdLayout.findViewById(R.id.skip_ad_icon);
                                    mSkipAdLabel.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
                                }

                                ImageView mLogo = bannerView.findViewById(R.id.learn_more_logo);
                                if (mLogo != null) {
                                    mLogo.setImageDrawable(getResources().getDrawable(adManager.mBannerInfo.isOKBuy() ? R.drawable.ok_buy_icon : R.drawable.ok_btn));
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
                                    param.height = getContext().getResources().getDimensionPixelSize(R.dimen.learn_more_height);
                                    param.gravity = adManager.mBannerInfo.isOKBuy() ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
                                    mLogo.setLayoutParams(param);

                                    mLogo.setScaleType(adManager.mBannerInfo.isOKBuy() ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_CENTER);
                                }
                                View ad_container = bannerView.findViewById(R.id.ad_container);
                                if (ad_container != null) {
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ad_container.getLayoutParams();
                                    param.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ad_container_marginBottom);
                                    ad_container.setLayoutParams(param);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // These flags are reset even when no banner was drawn: on an exception, an empty
                // scan url or a showing QR overlay. Only the early returns above skip them.
                isShowBanner = true;
                hasF7ForQRcode = false;
                hasShowedForQRCode = false;
                Log.d(TAG, "isShowBanner:" + isShowBanner);
            } else if (status == DisplayStatus.BANNER_HIDE) {// 隐藏banner
                Log.d(TAG, "BANNER_HIDE");
                // Hiding only sets the view GONE and keeps it in the container. The next
                // BANNER_SHOW removes it with removeAllViews.
                isShowBanner = false;
                try{
                    ViewGroup adQrContainer = getAdQrContainer();
                    if (adQrContainer != null) {
                        View bannerView = adQrContainer.findViewById(R.id.banner_skip_ad_layout);
                        if (bannerView != null) {
                            bannerView.setVisibility(View.GONE);

                            View learnMoreLayout = bannerView.findViewById(R.id.learn_more_container);
                            if(learnMoreLayout != null){
                                learnMoreLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void forceStop() {
        Log.d(TAG, "forceStop");
        // mHandler is static and shared by every instance of this fragment, so clearing all its
        // callbacks also drops those posted by any other instance.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(preViewHandler != null){
            preViewHandler.removeCallbacksAndMessages(null);
        }
        // isPlayingInstreamAd is restored to its initial value, so banner events are refused again
        // as on a fresh fragment.
        isEnd = true;
        isPlayingInstreamAd = true;
        if (lifeCycleListener != null) {
            // Listeners learn of the end before the players and the monitoring session are shut
            // down.
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_END);
        }
        if (player != null) {
            player.release();
        }

        if (adplayer != null) {
            adplayer.release();
        }

        if (currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
        }

        //stop all module
        if (watemarkUIController != null) {
            watemarkUIController.destoryWaterMark();
        }

        // Captions are cleared before the subtitle view is detached from the container.
        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }

        if (subtitleUIController != null && playerContainer != null) {
            playerContainer.removeView(subtitleUIController.getContainerView());
        }
        if (playerController != null && playerContainer != null) {
            playerContainer.removeView(playerController.getContainerView());
        }
        if (stbPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(stbPlayerUIController.getContainerView());
        }
        if (settingUIController != null && playerContainer != null) {
            playerContainer.removeView(settingUIController.getContainerView());
        }
        if (anyWhereSettingUIController != null && playerContainer != null) {
            playerContainer.removeView(anyWhereSettingUIController.getContainerView());
        }
        if (interactiveLiveUIController != null && playerContainer != null) {
            playerContainer.removeView(interactiveLiveUIController.getContainerView());
        }
        if (chapterUIController != null && playerContainer != null) {
            playerContainer.removeView(chapterUIController.getContainerView());
        }

        if (networkConnectUIController != null && playerContainer != null) {
            playerContainer.removeView(networkConnectUIController.getContainerView());
        }

        if (nextEpisodeUIController != null && playerContainer != null) {
            playerContainer.removeView(nextEpisodeUIController.getContainerView());
        }

        if (introOutroUIController != null && playerContainer != null) {
            playerContainer.removeView(introOutroUIController.getContainerView());
        }

        // The like and share view lives in danmuContainer, not playerContainer.
        if (likeSumShareUIController != null && danmuContainer != null) {
            danmuContainer.removeView(likeSumShareUIController.getContainerView());
        }

        if (watemarkUIController != null && playerContainer != null) {
            playerContainer.removeView(watemarkUIController.getContainerView());
        }

        if (timeShiftPlayerUIController != null && playerContainer != null) {
            playerContainer.removeView(timeShiftPlayerUIController.getContainerView());
        }

        if (playerGesture != null && playerContainer != null) {
            playerContainer.removeView(playerGesture);
        }
        if (mQrCodeUIController != null && playerContainer != null) {// QR code
            playerContainer.removeView(mQrCodeUIController.getContainerView());
        }
        // The QR view may sit under a parent other than playerContainer. It is detached from
        // whatever parent it has, and failures are only logged.
        if (mQrCodeUIController != null && mQrCodeUIController.getContainerView() != null) {
            try {
                ViewParent viewParent = mQrCodeUIController.getContainerView().getParent();
                if (viewParent != null && viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(mQrCodeUIController.getContainerView());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The preview controller is destroyed, detached from its actual parent and nulled, so a
        // later forceStop skips it. The other controllers keep their references, and a repeated
        // forceStop only repeats removeView on views already detached.
        if (previewTimeUIController != null) {// preView
            previewTimeUIController.destory();
            if (previewTimeUIController != null && previewTimeUIController.getContainerView() != null) {
                try {
                    ViewParent viewParent = previewTimeUIController.getContainerView().getParent();
                    if (viewParent != null && viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(previewTimeUIController.getContainerView());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            previewTimeUIController = null;
        }
    }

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

    @Override
    protected void extractBundledMetadate(Bundle bundle) {
        if (bundle != null) {
            this.playerType = bundle.getInt("player_type", 0);
            this.videoSettingsInfo = (VideoSettingsInfo) bundle.getSerializable("video_settings_info");
            this.videoPath = bundle.getString("video_path", "");
            this.videoId = bundle.getString("videoId", "x");
            this.programmeId = bundle.getString("programmeId", "x");
            this.isLive = bundle.getBoolean("is_live", false);
            this.isStreamRoot = bundle.getBoolean("is_streamroot", false);
            this.isShareMoment = bundle.getBoolean("preview", false);
            this.isFromPush = bundle.getBoolean("is_from_push", false);
            this.memberToken = bundle.getString("member_token");
            this.boss_id = bundle.getString("boss_id");
            // The key is read exactly as spelled here, so the sender must use the same key.
            this.device_id = bundle.getString("deivce_id");
            this.memberId = bundle.getString("member_id");
            this.uuid = bundle.getString("uuid");
            this.rdid = bundle.getString("rdid");
            this.ecid = bundle.getString("ecid");
            this.adTag = bundle.getString("ad_tag", "");
            this.imaPpid = bundle.getString("imaPpid", "");
            this.enableOMID = bundle.getBoolean("enable_omid", false);
            this.live_mr_adtag = bundle.getString("live_mr_adtag", "");
            this.mShortenUrl = bundle.getString("shortenurl");
            this.title = bundle.getString("title", "");
            // getBoolean without a default gives false when the key is absent.
            this.isSoftWare = bundle.getBoolean("software_decode");
            this.hls_version = bundle.getInt("hls_version", 2);
            this.duration = bundle.getInt("duration", 0);
            this.timeshiftBoundary = bundle.getInt("timeshiftBoundary", 60);
            this.vmx_env = bundle.getString("vmx_env", "prod");
            this.wv_key_server = bundle.getString("wv_key", "");
            this.wv_device_id_server = bundle.getString("wv_device_id_server", "");
            this.isDrm = bundle.getBoolean("is_drm", false);
            try {
                // Bundle.getSerializable returns null when the key is absent. A value of another
                // type throws ClassCastException, which is caught and leaves drmType unchanged.
                this.drmType = (VideoPlayerFactory.DrmType) bundle.getSerializable("drm_type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // MPS is derived from the DRM type. VMX gives false and MPS gives true. Any other
            // non-null type follows is_drm, and a null type gives false.
            if (drmType != null) {
                if (drmType != null && drmType == VideoPlayerFactory.DrmType.VMX) {
                    isMps = false;
                } else if (drmType == VideoPlayerFactory.DrmType.MPS) {
                    isMps = true;
                } else if (isDrm == true) {
                    isMps = true;
                } else {
                    isMps = false;
                }
            } else {
                this.isMps = false;
            }
            this.audio_language = bundle.getString("audio_language");
            this.subtitle_language = bundle.getString("subtitle_language");
            // getInt without a default gives 0 when the key is absent.
            this.mMaxBW = bundle.getInt("max_bandwidth");
            this.quality = bundle.getString("default_quality");
            this.subtitle = bundle.getString("default_subtitle");
            this.dubbing = bundle.getString("default_dubbing");
            this.mSpeed = bundle.getFloat("default_speed", 1.0f);
            watermarkEnable = bundle.getBoolean("watermark_enable", false);
            heartbeatEnable = bundle.getBoolean("heartbeat_enable", false);
            shareEnable = bundle.getBoolean("share_enable", false);
            watemark_interval = bundle.getInt("watermark_interval", 900000);
            storeFrontType = bundle.getString("STORE_FONT");
            live_event_startTime = bundle.getLong("live_event_start_time", 0);
            block_mirroring_list = bundle.getStringArray("block_mirroring_list");
            // When the sender gives no list, the default list applies. Mirroring is blocked when
            // the string VideoPlayerFactory gives for drmType equals any entry.
            if (block_mirroring_list == null) {
                block_mirroring_list = DEFAULT_BLOCK_MIRRORING;
            }
            if (block_mirroring_list != null) {
                String drmTypeStr = VideoPlayerFactory.getDrmTypeString(drmType);
                for (String drmName : block_mirroring_list) {
                    if (drmName.equals(drmTypeStr)) {
                        isBlockMirroring = true;
                        break;
                    }
                }
            }
            offline = bundle.getBoolean("offline", false);
            store_path = bundle.getString("store_path");
            this.adList = bundle.getParcelableArrayList("ad_list");
            mFlingMinVelocity = bundle.getFloat("gesture_fling_min_velocity", 0.1f);
            enableGesture = bundle.getBoolean("enable_gesture", true);
            mEnableAudioFocus = bundle.getBoolean("enable_audiofocus", true);
            mEnableThumbnail = bundle.getBoolean("enable_thumbnail", false);
            mTimeshiftForTimeStamp = bundle.getLong("timeshift_for_timestamp", 0);
            // VOD-only fields. For live streams startTime, the intro and outro times, episode
            // data, subtitles and break points keep their current values.
            if (!isLive) {
                startTime = bundle.getInt("start_time", 0);
                Log.i(TAG, "START_TIME:" + startTime);
                // Random watermark offset between -9 and +10 seconds
                milliSecWatermark = ((int) (Math.random() * 20.0) + 1 - 10) * 1000;
                this.mIntroStartTime = bundle.getInt("intro_start_time", 0);
                this.mIntroEndTime = bundle.getInt("intro_end_time", 0);
                this.mOutroStartTime = bundle.getInt("outro_start_time", 0);
                this.episodeName = bundle.getString("episode_name", "");
                this.episodeNumber = bundle.getInt("episode_number", 0);
                this.programmeName = bundle.getString("programme_name", "");
                this.nextEpisodeName = bundle.getString("next_episode_name", null);
                this.nextEpisodeThumbnailUrl = bundle.getString("next_episode_thumbnail_url", null);
                this.subtitles = bundle.getString("subtitle", "");
                this.subtitleList = bundle.getParcelableArrayList("subtitle_list");
                // Every non-live stream starts as TTML. Only the catch-up check in the Youbora
                // block below turns this off, and that block runs only when an activity is
                // attached and youbora_tags is present.
                this.is_ttml = true;
                this.breakPointList = bundle.getIntegerArrayList("break_point_list");
                this.adrollSequenceList = bundle.getIntegerArrayList("adroll_sequence_list");
                this.chapterMarkList = bundle.getParcelableArrayList("chapter_mark_list");
                try {
                    // A missing "audio_channel_list" becomes "", which org.json rejects with a
                    // JSONException. The exception is caught and audioChannel stays null.
                    this.audioChannel = new JSONArray(bundle.getString("audio_channel_list", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.mTsSegment = bundle.getInt("ts_segment", 8);
            System.err.println("subtitle live" + isLive + " subtitles:" + subtitles + "  subtitle_language:"
                    + subtitle_language);
            enableConviva = bundle.getBoolean("enable_conviva", false);
            testConviva = bundle.getBoolean("test_conviva", false);
            conviva_assetName = bundle.getString("conviva_asset_name");
            conviva_playerName = bundle.getString("conviva_player_name");
            conviva_viewerId = bundle.getString("conviva_viewer_id");
            conviva_tags = (HashMap<String, String>) bundle.getSerializable("conviva_tags");
            conviva_customer_key = bundle.getString("conviva_customer_key");
            // The CDN label comes from a substring of the video path. "edgeware" is checked before
            // "akamai", and anything else is "OTHER".
            String isCDN = "OTHER";
            if (videoPath != null && videoPath.contains("edgeware")) {
                isCDN = "INHOUSE";
            } else if (videoPath != null && videoPath.contains("akamai")) {
                isCDN = "AKAMAI";
            }
            enableYoubora = bundle.getBoolean("enable_youbora", false);
            testYoubora = bundle.getBoolean("test_youbora", false);
            youbora_assetName = bundle.getString("youbora_asset_name");
            youbora_playerName = bundle.getString("youbora_player_name");
            youbora_viewerId = bundle.getString("youbora_viewer_id");
            youbora_tags = (HashMap<String, String>) bundle.getSerializable("youbora_tags");
            youbora_customer_key = bundle.getString("youbora_customer_key");
            // Youbora is configured only while an activity is attached. The tag map is filled in
            // place before it is passed on with the content info.
            if (currentlyAssociatedActivity != null) {
                YouboraManager manager = YouboraManager.getInstance(currentlyAssociatedActivity);
                manager.setEnabled(enableYoubora);
                manager.setTest(testYoubora);
                manager.setCustomerKey(youbora_customer_key);
                manager.setPlayerType(YouboraManager.PlayerType.EXOPLAYER);
                if (youbora_tags != null) {
                    try {
                        PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                                getActivity().getPackageName(),
                                0);
                        // STB devices report the numeric versionCode and a SniperManager version.
                        // Other devices report versionName and an empty stb_ver. If the package
                        // lookup throws, neither key is added, but launcher_ver still is.
                        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                            try {
                                youbora_tags.put("stb_ver", SniperManager.getVersion());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            youbora_tags.put("app_ver", "" + info.versionCode);
                        } else {
                            youbora_tags.put("stb_ver", "");
                            youbora_tags.put("app_ver", "" + info.versionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    youbora_tags.put("launcher_ver", "");
                    // The check is whether the tag value is contained in "catch_up", so "catch_up"
                    // itself and any part of it, such as "catch" or "up", mark the stream as
                    // catch-up. It also clears the is_ttml flag set earlier for VOD, so it must
                    // stay after that assignment.
                    if (youbora_tags.containsKey("play_mode") && "catch_up".contains(youbora_tags.get("play_mode"))) {
                        isCatchUp = true;
                        is_ttml = false;
                    }
                    // WIDEVINE is reported as "CENC". A null or unlisted DRM type adds no "drm"
                    // tag.
                    if (drmType != null && drmType == VideoPlayerFactory.DrmType.VMX) {
                        youbora_tags.put("drm", "VMX");
                    } else if (drmType != null && drmType == VideoPlayerFactory.DrmType.WIDEVINE) {
                        youbora_tags.put("drm", "CENC");
                    } else if (drmType != null && drmType == VideoPlayerFactory.DrmType.AKB) {
                        youbora_tags.put("drm", "AKB");
                    } else if (drmType != null && drmType == VideoPlayerFactory.DrmType.MPS) {
                        youbora_tags.put("drm", "MPS");
                    }
                }
                manager.setYouboraContentInfo(youbora_assetName, videoPath, isLive, youbora_playerName, youbora_viewerId, isCDN, youbora_tags);
                manager.setActivity(getActivity());
            }
            // getLong without a default gives 0 when the key is absent, which replaces the -1 the
            // field starts with.
            this.mLiveAdDisplayTime = bundle.getLong("ushape_display_time");
            this.mLiveAdUshapeApi = bundle.getString("ushape_ad_api");
            // getInt without a default gives 0 when absent. The int is widened into the long
            // field.
            this.mQRCodeExceedTime = bundle.getInt("qrcode_exceed_time");
            this.mQRCodeSMSApiUrl = bundle.getString("qrcode_sms_api_url");
            this.mVerifiedMobileNumber = bundle.getString("verified_mobile_number");
            this.mInStreamQRUrl = bundle.getString("instream_qr_url");
            this.mPlayMode = bundle.getInt("play_mode", 0);
            this.mEnableLiveAd = bundle.getBoolean("enable_livead", true);
            this.mHeaders = (HashMap<String, String>) bundle.getSerializable("headers");
            this.mWideVineKeyHeaders = (HashMap<String, String>) bundle.getSerializable("widevine_key_headers");
            this.adinsertion_adjustment_start_time = bundle.getLong("adinsertion_adjustment_start_time", 500);
            this.adinsertion_adjustment_time = bundle.getLong("adinsertion_adjustment_time");
            // The key is read exactly as spelled here, and 360 is used when it is absent.
            this.planned_duration_adjustment_time = bundle.getInt("planned_duration_adjestment_time", 360);
            // The bundle value is in seconds and the field holds milliseconds, e.g. the default
            // 300 becomes 300000.
            this.disable_midroll_time = bundle.getInt("disable_midroll_time", 300) * 1000;
            this.adBundles = bundle.getParcelableArrayList("adbundles");
            this.adSourceHybridPriority = (AdSourceHybridPriority) bundle.getSerializable("adSource_Hybrid_Priority");
            // An absent or non-enum value falls back to GAM, the same as the field's initial
            // value.
            if (null == this.adSourceHybridPriority)
                this.adSourceHybridPriority = AdSourceHybridPriority.AdSourceHybridPriorityGAM;
            this.advisorySlates = bundle.getParcelableArrayList("advisoryslate");
            this.adsVolumeControl = (Map<String, Float>) bundle.getSerializable("ads_volume_control");
            this.adBundleMap = new HashMap<AdNature, AdBundle>();
            Log.d(TAG, "adBundles:" + adBundles);
            // Each ad bundle is stored by its nature, so a later bundle of the same nature
            // replaces an earlier one. Only in-stream natures derive anything inside the loop; the
            // natures listed next are handled after it through adBundleMap.
            if (adBundles != null && adBundles.size() > 0) {
                for (AdBundle bundleItem : adBundles) {
                    AdNature adNature = bundleItem.getAdNature();
                    Log.d(TAG, "AdNature:" + adNature);
                    adBundleMap.put(adNature, bundleItem);
                    if (adNature == AdNature.Uwall
                            || adNature == AdNature.AdInsertionAtMidroll
                            || adNature == AdNature.AdInsertionAtRevertedLiveProg
                            || adNature == AdNature.AdInsertionAtLive
                            || adNature == AdNature.KeyUp
                            || adNature == AdNature.PresetUwall
                            || adNature == AdNature.PresetRoll) {
                        continue;
                    } else if (adNature == AdNature.InStreamAd) {
                        if (playerType == 1) {
                            if (bundleItem != null && bundleItem.isSpotX()) {
                                adTag = bundleItem.generateAdTagForSpotX("x", "x", "x", null);
                            } else if (bundleItem != null) {
                                adTag = bundleItem.generateAdTagForAnyWhere();
                            }
                        } else {
                            if (bundleItem != null && bundleItem.isSpotX()) {
                                adTag = bundleItem.generateAdTagForSpotX("x", "x", "x", null);
                            } else if (bundleItem != null) {
                                adTag = bundleItem.generateAdTag("x", "x", "x", null);
                            }
                        }
                        if (!isLive && bundleItem != null) {
                            adsFree = bundleItem.getAdsFree();
                        }
                        continue;
                    } else if (adNature == AdNature.InStreamAdMAI) {
                        if (bundleItem != null) {
                            adTagMAI = bundleItem.generateAdTag("x", "x", "x", null);
                        }
                        continue;
                    }
                }
            }
            // Both timelog modes default to SCTE. A PresetUwall bundle switches the U-shape mode
            // to NON_SCTE for live or VOD otherwise. A PresetRoll bundle with at least one event
            // point switches the live ad mode to NON_SCTE.
            mLiveAdMode = TimeLogManager.TimeLogMode.SCTE;
            mLiveAdUshapeMode = TimeLogManager.TimeLogMode.SCTE;
            TVBAdManager adManager = TVBAdManager.getInstance(currentlyAssociatedActivity);
            // PresetUwall takes precedence over Uwall, so at most one of them initialises the ad
            // manager.
            if (adBundleMap.containsKey(AdNature.PresetUwall)) {
                AdBundle adBundle = adBundleMap.get(AdNature.PresetUwall);
                if (isLive) {
                    mPresetUwallAdEventPoints = adBundle.getAdEventPoints();
                    mLiveAdUshapeMode = TimeLogManager.TimeLogMode.NON_SCTE;
                } else {
                    ushapeVodBreakPointList = adBundle.getAdEventPoints();
                    mLiveAdUshapeMode = TimeLogManager.TimeLogMode.VOD;
                }
                if (adBundle != null) {
                    adManager.initAd(adBundle.getAdUnit(), adBundle.getTemplateId(), adBundle.generateCustParamsForUShapeAd());
                }
            } else if (adBundleMap.containsKey(AdNature.Uwall)) {
                AdBundle adBundle = adBundleMap.get(AdNature.Uwall);
                if (adBundle != null) {
                    adManager.initAd(adBundle.getAdUnit(), adBundle.getTemplateId(), adBundle.generateCustParamsForUShapeAd());
                }
            }
            // FlashSyncUwall event points are used only for live streams.
            if (isLive && adBundleMap.containsKey(AdNature.FlashSyncUwall)) {
                mFlashSyncUwallAdEventPoints = adBundleMap.get(AdNature.FlashSyncUwall).getAdEventPoints();
            }
            if (adBundleMap.containsKey(AdNature.PresetRoll)) {
                mPresetRollAdEventPoints = adBundleMap.get(AdNature.PresetRoll).getAdEventPoints();
                if (mPresetRollAdEventPoints != null && mPresetRollAdEventPoints.size() > 0)
                    mLiveAdMode = TimeLogManager.TimeLogMode.NON_SCTE;
            }
            // These IDs are set on every call, whether or not any ad bundle was supplied.
            adManager.setPpid(imaPpid);
            adManager.setBossId(boss_id);
            adManager.setDeviceId(device_id);
            // The KeyUp manager is touched only when a KeyUp bundle exists. Its ppid is set even
            // if the stored bundle is null.
            if (adBundleMap.containsKey(AdNature.KeyUp)) {
                TVBKeyUpManager tvbKeyUpManager = TVBKeyUpManager.getInstance(currentlyAssociatedActivity);
                AdBundle adBundle = adBundleMap.get(AdNature.KeyUp);
                if (adBundle != null) {
                    tvbKeyUpManager.initAd(adBundle.getAdUnit(), adBundle.getTemplateId(), adBundle.generateCustParamsForUShapeAd());
                }
                tvbKeyUpManager.setPpid(imaPpid);
            }
            // On STB the IDs from SniperManager are preferred, and the bundle's rdid and ecid fill
            // in when that value is empty. If the lookup throws, the previous value is kept; on
            // first use that is "", so the bundle value is used.
            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                try {
                    mRDID = SniperManager.getDPID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(mRDID)) {
                    mRDID = rdid;
                }
                Log.d(TAG, "mRDID:" + mRDID);
                try {
                    mECID = SniperManager.getECID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(mECID)) {
                    mECID = ecid;
                }
                Log.d(TAG, "mECID:" + mECID);
                TVBAdManager.getInstance(currentlyAssociatedActivity).setRDID(mRDID);
                TVBAdManager.getInstance(currentlyAssociatedActivity).setECID(mECID);
            }
            // A missing value gives 15, and an explicit 0 is also replaced by 15, so the divisor
            // is never zero.
            adBreakControlDivisor = bundle.getInt("adbreak_control_divisor", 15);
            if (adBreakControlDivisor == 0) {
                adBreakControlDivisor = 15;
            }
            mInteractiveBundle = (InteractiveBundle) bundle.getParcelable("inter_active_bundle");
            mTimeShiftDisabledText = bundle.getString("timeshift_disabled_text");
            mDisableWindowsMode = bundle.getBoolean("disable_windows_mode", false);
            // The like-sum-share config is read only for live streams.
            if (isLive) {
                mLikeSumShareConfig = (LikeSumShareConfig) bundle.getSerializable("like_sum_share_config");
            }
            this.previewTime = bundle.getInt("preview_time", 0);
        }
    }

    /**
     * Applies a settings selection. mQuality must be non-null. Values equal to the current ones
     * send no action.
     */
    private void onSettingChange(final String mQuality, String mDubbing, String mSubtitle, float mNewSpeed) {
        Log.d(TAG, "quality :" + quality + " dubbing:" + dubbing + " subtitle:" + subtitle);
        // Same quality: speed, audio and subtitle are applied to the current stream directly.
        if (mQuality.equals(quality)) {
            // Speed changes only when a base player exists; otherwise mSpeed keeps its old value,
            // so a later call retries.
            if (player != null && player.getBasePlayer() != null && mSpeed != mNewSpeed) {
                Log.d(TAG, "SPEED:" + mNewSpeed);
                mSpeed = mNewSpeed;
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SPEED, mNewSpeed);
            }

            if (mDubbing != null && !mDubbing.equals(getCurrentAudioLanguage())) {
                // Switch the playing channel to the selected audio language
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_AUDIO, mDubbing);
                changeVideoChannel(mDubbing, mDubbing);
            }

            // videoSettingsInfo must be set here. A language not in the subtitle list is ignored
            // and sends no action.
            if (mSubtitle != null && !mSubtitle.equals(subtitle)) {
                Iterator iterator = videoSettingsInfo.getSubtitleList().iterator();
                while (iterator.hasNext()) {
                    VideoSettingsInfo.Subtitle mSubtitleData = (VideoSettingsInfo.Subtitle) iterator.next();
                    if (mSubtitleData.getLanguage().equals(mSubtitle)) {
                        if (lifeCycleListener != null)
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SUBTITLE, mSubtitle);
                        changeSubtitle(mSubtitleData.getLanguage(), mSubtitleData.getPath());
                        break;
                    }
                }
            }
        } else {
            // Quality change: mSpeed is updated only when a listener will hear it.
            if (lifeCycleListener != null) {
                if (mSpeed != mNewSpeed) {
                    mSpeed = mNewSpeed;
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SPEED, mNewSpeed);
                }
            }

            // Subtitle and audio are stored in fields rather than applied to the current player.
            if (mSubtitle != null && !mSubtitle.equals(subtitle)) {
                Iterator iterator = videoSettingsInfo.getSubtitleList().iterator();
                while (iterator.hasNext()) {
                    VideoSettingsInfo.Subtitle mSubtitleData = (VideoSettingsInfo.Subtitle) iterator.next();
                    if (mSubtitleData.getLanguage().equals(mSubtitle)) {
                        subtitle = mSubtitleData.getLanguage();
                        subtitles = mSubtitleData.getPath();
                        if (lifeCycleListener != null)
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SUBTITLE, mSubtitle);
                        break;
                    }
                }
            }
            if (mDubbing != null && !mDubbing.equals(getCurrentAudioLanguage())) {
                audio_language = mDubbing;
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_AUDIO, mDubbing);
            }

            // Sent last, after the new subtitle and audio values are stored.
            if (lifeCycleListener != null)
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_QUALITY, mQuality);
        }
    }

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
            if (mOutroStartTime > 0)
                introOutroUIController.setOutroTime(mOutroStartTime);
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

    private void initLiveAd() {
        Log.d(TAG,"initLiveAd");
        TimeLogManager.getInstance().setTimeLogListener(new TimeLogManager.TimeLogListener() {
            @Override
            public void onLoadAd(long startTime, final long endOffset, TimeLogManager.UwallType uwallType, String channelId, String episodeId,
                                 String channelName, HashMap<String, String> extraParam,final HashMap<String,String> flashSyncParam) {
                if(isShowTcomm){
                    return;
                }
                AdBundle data = null;

                if (uwallType != null) {
                    if (uwallType == TimeLogManager.UwallType.SCTE) {
                        if(adBundleMap.containsKey(AdNature.Uwall)) {
                            data = adBundleMap.get(AdNature.Uwall);
                        }
                    } else if (uwallType == TimeLogManager.UwallType.PRESET) {
                        if(adBundleMap.containsKey(AdNature.PresetUwall)) {
                            data = adBundleMap.get(AdNature.PresetUwall);
                        }

                    } else if (uwallType == TimeLogManager.UwallType.FLASHSYNC) {
                        if(adBundleMap.containsKey(AdNature.FlashSyncUwall)) {
                            data = adBundleMap.get(AdNature.FlashSyncUwall);
                        }
                    }


                    if(data!=null && currentlyAssociatedActivity!=null ) {

                        //get the uwall timeout value at current level
                        int []uwallTimeoutArray = data.getUwallTimeoutInit();
                        if(uwallTimeoutArray!= null && uwallTimeoutArray.length>0){
                            // Timeout entries are in seconds. Example: an entry of 30 gives 30000
                            // ms, and "ready" is sent once 30000 ms have passed since the last ad
                            // was ready. The count-down start is -1 until the first ad, so the
                            // first request is always "ready".
                            long timeoutValueInMilliSec=uwallTimeoutArray[data.getUwallTimeoutIndex()]*1000L;
                            long timeSpent = System.currentTimeMillis() -mUwallTimeoutCountDownStartTime;
                            String uwallcountdown="counting";
                            if((timeSpent - timeoutValueInMilliSec) >= 0){
                                uwallcountdown="ready";
                            }
                            if(extraParam==null) {
                                extraParam = new HashMap<String, String>();
                            }

                            Log.d(TAG,"uwallcountdown intervalTime:"+timeoutValueInMilliSec+" offsetTime:"+timeSpent+" uwallcountdown:"+uwallcountdown);
                            extraParam.put("uwallcountdown",uwallcountdown);
                        }


                        if(uwallType != TimeLogManager.UwallType.SCTE && uwallType != TimeLogManager.UwallType.PRESET) {
                            if (uwallType == TimeLogManager.UwallType.FLASHSYNC) {
                                TVBAdManager.getInstance(currentlyAssociatedActivity).initAd(data.getAdUnit(), data.getTemplateId(), data.generateCustParamsForFlashSyncUwallAd(flashSyncParam));
                            }
                        }else{
                            TVBAdManager.getInstance(currentlyAssociatedActivity).initAd(data.getAdUnit(), data.getTemplateId(),  data.generateCustParamsForUShapeAd());
                        }
                    }
                }
                // Covers a null Uwall type, a type with no configured bundle, and a missing
                // activity after the bundle lookup.
                if (data == null) {
                    return;
                }

                // The end offset is stored before loading, so it belongs to this request even if
                // an earlier load is still running.
                mLiveAdUwallStartTime = endOffset;
                TVBAdManager.getInstance(currentlyAssociatedActivity).loadAd(false, channelId, episodeId, channelName, extraParam, new TVBAdManager.Callback() {
                    @Override
                    public void onAdStartLoad() {
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_START_LOAD);
                        }
                    }

                    @Override
                    public void onAdReady(NativeCustomFormatAd nativeCustomFormatAd) {

                        // The previous ad's drawable callback is detached and the ad destroyed
                        // before it is replaced, so only one U-shape ad is ever held.
                        if(mUshapeAd != null) {
                            NativeAd.Image imgAD = mUshapeAd.getImage("Image");
                            if(imgAD != null){
                                Drawable drawable = imgAD.getDrawable();
                                if(drawable !=null){
                                    drawable.setCallback(null);
                                }
                            }

                            TVBAdManager.getInstance(getContext()).destroyMethod(mUshapeAd);
                            mUshapeAd = null;
                        }
                        // LSHAPE is the default and USHAPE is used on STB. A "Type" of
                        // "Inverted-L-Shape" overrides both.
                        TVBAdManager.AdType adType = TVBAdManager.AdType.LSHAPE;
                        if( VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB)
                            adType = TVBAdManager.AdType.USHAPE;
                        mUshapeAd = nativeCustomFormatAd;
                        if (mUshapeAd != null) {
                            String duration = (String) mUshapeAd.getText("Duration");
                            if (!TextUtils.isEmpty(duration)) {
                                // "Duration" is given in seconds and stored in milliseconds; for
                                // example "15" becomes 15000. An empty value keeps the previous
                                // display time.
                                mLiveAdDisplayTime = Long.parseLong(duration) * 1000L;
                            }
                            if (!TextUtils.isEmpty(nativeCustomFormatAd.getText("Type")) && nativeCustomFormatAd.getText("Type").equals("Inverted-L-Shape")) {
                                adType = TVBAdManager.AdType.INVERTED_LSHAPE;
                            }

                            if(uwallType != null) {
                                AdBundle data = null;

                                if (uwallType == TimeLogManager.UwallType.SCTE) {
                                    if(adBundleMap.containsKey(AdNature.Uwall)) {
                                        data = adBundleMap.get(AdNature.Uwall);
                                    }
                                } else {
                                    if (uwallType == TimeLogManager.UwallType.PRESET) {
                                        if(adBundleMap.containsKey(AdNature.PresetUwall)) {
                                            data = adBundleMap.get(AdNature.PresetUwall);
                                        }

                                    } else if (uwallType == TimeLogManager.UwallType.FLASHSYNC) {
                                        if(adBundleMap.containsKey(AdNature.FlashSyncUwall)) {
                                            data = adBundleMap.get(AdNature.FlashSyncUwall);
                                        }
                                    }
                                }

                                // The count-down restarts on every ready ad, even when no bundle
                                // matches the Uwall type.
                                mUwallTimeoutCountDownStartTime =System.currentTimeMillis();
                                if (data != null) {
                                    //increase this level index of uwallTimeout
                                    int currentUwallTimeoutIndex = data.getUwallTimeoutIndex();

                                    //if there is list of timeout exist.
                                    if (data.getUwallTimeoutInit() != null && currentUwallTimeoutIndex + 1 < data.getUwallTimeoutInit().length) {
                                        //current time item ++
                                        data.setUwallTimeoutIndex(currentUwallTimeoutIndex + 1);
                                    }
                                }

                            }

                        }
                        // Reported after the ad is stored, so a show triggered by this can find
                        // mUshapeAd set.
                        TimeLogManager.getInstance().loadAded(1);
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_LOADED,adType);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        // Clicks are ignored while no ad is held. The image asset's URI wins over
                        // the "ImageURL" text.
                        if (lifeCycleListener != null && mUshapeAd != null) {
                            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                                onClickLearnMore();
                            } else {
                                if (mUshapeAd.getImage("Image")!=null) {

                                    NativeAd.Image imgAD = mUshapeAd.getImage("Image");
                                    if(imgAD != null) {
                                        String imageUrl = imgAD.getUri().toString();
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imageUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }
                                } else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))) {
                                    String imageUrl = mUshapeAd.getText("ImageURL").toString();
                                    if(lifeCycleListener!=null) {
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imageUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }

                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onShowAd(TimeLogManager.UwallType uwallType) {
                // QR-code and OCB flags are cleared on every show so they do not carry over from
                // the previous U-shape.
                isQrCode = false;
                isOCB = false;
                showUshape();
            }

            @Override
            public void onFinishedAd() {
                LiveAdSingleton.getInstance().onLiveAdEnd();
            }

            @Override
            public void onLoadLiveAd(long startTime, int inPoint, final int adType,int eventID, HashMap<String, String> custParam, final int plannedDuration) {

                Log.i("TimeLogManager", "onLoadLiveAd " + "dfn:" + startTime + " part:" + inPoint+" eventID:"+eventID +" custParam"+ custParam);
                live_seekToLiveAfterAd = false;
                // Any pending ad is cancelled before a new break is requested. NON_SCTE also
                // resets the end offset to 0.
                TimeLogManager.getInstance().cancelAd();
                if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                    TimeLogManager.getInstance().setEndTimeOffset(0);
                }
                // When live midroll display is disabled, no request is made and tvbAdError keeps
                // its previous value.
                if(mLiveMRDisplayerStatus == DisplayStatus.LIVE_MR_DISABLE) {
                    live_isInsertMidroll = false;
                } else if(isShowTcomm || (timeShiftPlayerUIController != null
                && timeShiftPlayerUIController.getOffset() >= 60000L && lastTimeShiftTimeStamp > 0 && System.currentTimeMillis() - lastTimeShiftTimeStamp <= disable_midroll_time)) {
                    tvbAdError = TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR;
                } else {
                    //release old
                    if(imaManager !=null){
                        imaManager.onEnd();
                        imaManager.destory();
                        imaManager = null;
                    }
                    //create new
                    initIMA();
                    if(imaManager != null) {
                        // Content progress stays locked until onShowLiveAd unlocks it.
                        imaManager.contentProgressLock();
                    }
                    tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
                    AdBundle data = null;

                    Log.i("TimeLogManager", "onLoadLiveAd mLiveAdMode:" + mLiveAdMode);
                    // && binds tighter than ||. A request is made when the manager exists and
                    // either the event id has not been inserted yet or the mode is NON_SCTE. If
                    // mAdsInsertions is null, only NON_SCTE proceeds.
                    if (imaManager != null && (mAdsInsertions != null && !mAdsInsertions.containsKey(eventID) || mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE)) {

                        // Only one watchdog message 0 stays pending; it is re-armed to fire 15000
                        // ms from now.
                        if (imaVastHandler != null) {
                            imaVastHandler.removeMessages(0);
                            imaVastHandler.sendEmptyMessageDelayed(0, 15000);
                        }

                        String param = "";
                        String adTagUrl = "";
                        if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                            mAdType = AdNature.PresetRoll;
                            data = adBundleMap.get(AdNature.PresetRoll);
                            if (data != null) {
                                if(data.isSpotX()) {
                                    // A start time or in-point of -1 is sent in the tag as "x".
                                    adTagUrl = data.generateAdTagForSpotX(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }else {
                                    adTagUrl = data.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }
                            }

                            // The MAI tag is optional. An empty URL makes the second posted
                            // runnable skip initAdAgentMAI.
                            AdBundle mai = adBundleMap.get(AdNature.PresetRollMAI);
                            String maiUrl = "";
                            if(mai != null){
                                maiUrl= mai.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                            }

                            if (live_isInsertMidroll) {
                                isShowLiveAd = true;
                            }
                            AdBundle finalData = data;
                            // Preloading is only requested for live playback on the Exo player.
                            boolean preload = isLive && player != null && player instanceof ExoAdaptivePlayer;
                            final String finalAdTagUrl = adTagUrl;
                            final String finalMAIUrl = maiUrl;
                            Log.d(TAG,"last_live_startProgrameDate:"+ Util.stringForHHMMSSProgramTime(last_live_startProgrameDate));
                            // Both agents are posted in order, main tag before MAI. Each runnable
                            // rechecks imaManager because it may be released before the post runs.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null) {
                                        imaManager.initAdAgent(finalAdTagUrl, custParam, preload, true, null);
                                    }
                                }
                            });
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null && !TextUtils.isEmpty(finalMAIUrl)) {
                                        imaManager.initAdAgentMAI(finalMAIUrl, custParam, preload, true, null);
                                    }
                                }
                            });


                            if (lifeCycleListener != null && finalData !=null) {

                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST,finalData);
                            }
                        } else if ((timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L) || live_isInsertMidroll) {
                            mAdType = AdNature.AdInsertionAtMidroll;
                            data = adBundleMap.get(AdNature.AdInsertionAtMidroll);

                            AdBundle mai = adBundleMap.get(AdNature.AdInsertionAtMidrollMAI);
                            if(data!=null){
                                if (data.isSpotX()) {
                                    adTagUrl = data.generateAdTagForSpotX(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }else {
                                    adTagUrl = data.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                                }
                            }


                            String maiUrl = "";
                            if(mai != null){
                                maiUrl= mai.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam);
                            }

                            if (live_isInsertMidroll) {
                                isShowLiveAd = true;
                            }
                            AdBundle finalData = data;
                             boolean preload = isLive && player != null && player instanceof ExoAdaptivePlayer;
                            final String finalAdTagUrl = adTagUrl;
                            final String finalMAIUrl = maiUrl;
                            Log.d(TAG,"last_live_startProgrameDate:"+ Util.stringForHHMMSSProgramTime(last_live_startProgrameDate));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null) {
                                        imaManager.initAdAgent(finalAdTagUrl, custParam, preload, true, null);
                                    }
                                }
                            });
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null && !TextUtils.isEmpty(finalMAIUrl)) {
                                        imaManager.initAdAgentMAI(finalMAIUrl, custParam, preload, true, null);
                                    }
                                }
                            });

                            if (lifeCycleListener != null && finalData !=null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST,finalData);
                            }

                        }else {
                            // The live bundle takes precedence. adType 1 (a reverted live
                            // programme) uses its own bundle only when no live bundle is
                            // configured.
                            if(adBundleMap != null &&  adBundleMap.containsKey(AdNature.AdInsertionAtLive)) {
                                mAdType = AdNature.AdInsertionAtLive;
                                data = adBundleMap.get(AdNature.AdInsertionAtLive);
                                // Whether to jump to the live edge after the break comes from the
                                // live bundle only. It is reset to false at the start of every
                                // request.
                                live_seekToLiveAfterAd=data.isSeekToLiveAfterAd();
                            }else if(adType == 1){
                                mAdType = AdNature.AdInsertionAtRevertedLiveProg;
                                data = adBundleMap.get(AdNature.AdInsertionAtRevertedLiveProg);
                            }

                            AdBundle mai = null;

                            if(adBundleMap != null &&  adBundleMap.containsKey(AdNature.AdInsertionAtLiveMAI)) {
                                mai = adBundleMap.get(AdNature.AdInsertionAtLiveMAI);
                            }else if(adType == 1 && !adBundleMap.containsKey(AdNature.AdInsertionAtLive)){
                                mAdType = AdNature.AdInsertionAtRevertedLiveProg;
                                data = adBundleMap.get(AdNature.AdInsertionAtRevertedLiveProg);
                            }


                            // Integer division. Example: a planned duration of 120 with divisor 4
                            // gives 30. The result is 0 when either value is not positive.
                            final int adBreakDuration = (plannedDuration > 0 && adBreakControlDivisor > 0) ? (plannedDuration/adBreakControlDivisor) : 0;
                            // Prefers the duration recorded for this event by onNewMidroll.
                            // Otherwise it uses the last programme span in seconds; for example, a
                            // 95,000 ms span gives 95.
                            int pd = mPlannedDurations != null && mPlannedDurations.containsKey(eventID) ? mPlannedDurations.get(eventID) : (int)((last_live_endProgrameDate-last_live_startProgrameDate)/1000);
                            if(data!=null){
                                if (data.isSpotX()) {
                                    // A negative planned duration is sent as 0.
                                    adTagUrl = data.generateAdTagForSpotX(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam,adBreakDuration,plannedDuration<0?0:plannedDuration,pd);
                                }else {
                                    adTagUrl = data.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam, adBreakDuration, plannedDuration < 0 ? 0 : plannedDuration, pd);
                                }
                            }

                            String maiUrl = "";
                            if(mai != null){
                                maiUrl = mai.generateAdTag(startTime == -1 ? "x" : String.valueOf(startTime), inPoint == -1 ? "x" : String.valueOf(inPoint), param, custParam,adBreakDuration, plannedDuration<0?0:plannedDuration,pd);
                            }

                            if (live_isInsertMidroll) {
                                isShowLiveAd = true;
                            }
                            AdBundle finalData = data;
                             boolean preload = isLive && player != null && player instanceof ExoAdaptivePlayer;
                            final String finalAdTagUrl = adTagUrl;
                            final String finalMAIUrl = maiUrl;
                            Log.d(TAG,"last_live_startProgrameDate:"+ Util.stringForHHMMSSProgramTime(last_live_startProgrameDate));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null) {
                                        imaManager.initAdAgent(finalAdTagUrl, custParam, preload, true, null);
                                    }
                                }
                            });
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(imaManager != null && !TextUtils.isEmpty(finalMAIUrl)) {
                                        imaManager.initAdAgentMAI(finalMAIUrl, custParam, preload, true, null);
                                    }
                                }
                            });

                            if (lifeCycleListener != null && finalData !=null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST,finalData);
                            }
                        }


                    }
                }
            }

            @Override
            public void onShowLiveAd(long startTime, long endTime, boolean isCancelled,long lastTime,int ScteFlags,int segNum,int eventId) {

                Log.i("TimeLogManager", "onShowLiveAd liveAdStartTime:" + startTime + " liveAdEndTime:" + endTime+" eventID:"+eventId);
                // Equal start and end times leave any scheduled ad in place.
                if (startTime != endTime) {
                    TimeLogManager.getInstance().cancelAd();
                }

                // With live midrolls disabled, NON_SCTE marks the break shown at once and no ad
                // plays.
                if(mLiveMRDisplayerStatus == DisplayStatus.LIVE_MR_DISABLE) {
                    if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                        live_programe_offset = -1;
                        TimeLogManager.getInstance().showLiveAded();
                    }
                    return;
                }

                Log.i("TimeLogManager", "onShowLiveAd tvbAdError:" + tvbAdError);
                // NON_SCTE with a playlist error ends here. SCTE errors and cancellations fall
                // through, so the event is recorded and the break is finished below.
                if (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY || isCancelled) {
                    if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE && (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY)) {
                        live_programe_offset = -1;
                        TimeLogManager.getInstance().showLiveAded();
                        return;
                    }
                } else if (mLiveAdMode != TimeLogManager.TimeLogMode.NON_SCTE) {
                    // Shows the loading bar while a time-shifted SCTE break is being prepared.
                    if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L) {
                        loadingProgressBar(true);
                    }
                }
                isShowLiveAd = true;


                if (endTime > 0) {
                    if(player != null && player.getBasePlayer() != null) {
                        // jump three hours ahead so playback resumes at the live edge
                        if(live_seekToLiveAfterAd)
                            endTime=startTime+10800000L;

                        // techPosition is the wall-clock time at player position 0. Example: date
                        // time 100,000,000, position 3,000,000 and duration 3,600,000 give
                        // 97,000,000, so the window ends at 100,600,000. A target end time of
                        // 99,000,000 then gives offset 1,600,000 and position 2,000,000.
                        long techPosition = player.getCurrentDateTime() - player.getPosition();

                        long endPosition = -1;
                        long startPosition = -1;
                        if (player instanceof ExoAdaptivePlayer) {
                            // Only the Exo player supplies a window here. Other players keep
                            // -1/-1, so position becomes -1 - offset and is clamped to 0 below.
                            endPosition = player.getDuration();
                            startPosition = 0;
                        }

                        long techEndTime = techPosition + endPosition;
                        long offset = (techEndTime) - endTime;
                        long position = endPosition - offset;
                        if (startPosition > 0 && position - startPosition < 0) {
                            position = startPosition;
                        } else if (position < 0) {
                            position = 0;
                        }

                        // The offset is kept so onFinishedLiveAd can restore the time-shift bar
                        // after the break. onFinishedLiveAd treats -1 as "no restore pending".
                        live_programe_startTime = position;
                        live_programe_offset = offset;
                    }
                    live_programe_startDateTime = endTime;
                } else {
                    // Without an end time, the break is measured from the player's current date
                    // time. Only the Exo player provides it.
                    if (player != null && player instanceof ExoAdaptivePlayer) {
                        Log.d(TAG,"getcurrentPosition"+((ExoAdaptivePlayer) player).getCurrentPosition());
                        live_programe_startDateTime = player.getCurrentDateTime();
                    }
                }

                // Pairs with contentProgressLock in onLoadLiveAd.
                if(imaManager != null) {
                    imaManager.contentProgressUnLock();
                }
                // Playback needs the Exo player, an IMA manager, either a loaded ads manager or a
                // positioned insertion, and no playlist error.
                if(player != null && player instanceof ExoAdaptivePlayer && imaManager!=null && (live_isInsertMidroll || imaManager.getAdsManager()!=null) && tvbAdError != TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR && tvbAdError != TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY) {
                    startedPlayAd();
                    ((ExoAdaptivePlayer)player).playAds(true,-1,-1,imaManager);
                }else if(player != null && player instanceof ExoAdaptivePlayer && mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE){
                    live_programe_offset = -1;
                    isShowLiveAd = false;
                    TimeLogManager.getInstance().showLiveAded();
                }
                // The insertion bookkeeping below applies only to SCTE.
                if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                    return;
                }

                // An event id that was already inserted is treated as a failed fetch, so it never
                // plays twice.
                if (mAdsInsertions != null && mAdsInsertions.containsKey(eventId)) {
                    onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR);
                } else {
                    // The event is recorded unless playback is time-shifted and the shift was
                    // recent. Those events can be requested again.
                    boolean playMidroll = (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L) ? false : true;
                    boolean isShiftRecent = (lastTimeShiftTimeStamp > 0 && System.currentTimeMillis() - lastTimeShiftTimeStamp <= disable_midroll_time) ? true : false;
                    if (mAdsInsertions != null && (playMidroll || !isShiftRecent)) {
                        mAdsInsertions.put(eventId, true);
                    }
                    if ((imaManager == null || (!live_isInsertMidroll && imaManager.getAdsManager()==null)) || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY) {

                        // On live SCTE with no ad yet and no error, the watchdog is re-armed
                        // instead of finishing the break, because the ad may still arrive.
                        if (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL && mLiveAdMode == TimeLogManager.TimeLogMode.SCTE && timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L) {
                            if (imaVastHandler != null) {
                                imaVastHandler.removeMessages(0);
                                imaVastHandler.sendEmptyMessageDelayed(0, 15000);
                            }
                        } else {
                            tvbAdError = TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL;
                            NexStreamingPlayerFragment.this.onFinishedLiveAd();
                        }
                    }
                }

                // The positioned-insertion flag lasts for one break only.
                live_isInsertMidroll = false;
            }

            @Override
            public void onFinishedLiveAd(long startTime, long l1) {
                Log.i("TimeLogManager", "onFinishedLiveAd : " + live_programe_offset + "  l1:" + l1+" mLiveAdMode:"+mLiveAdMode);
                // NON_SCTE always restores from the current bar offset. SCTE restores only when
                // onShowLiveAd stored one.
                if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
                    if (timeShiftPlayerUIController != null) {
                        live_programe_offset = timeShiftPlayerUIController.getOffset();
                    }
                } else {
                    if (live_programe_offset == -1) {
                        return;
                    }
                }

                long position = live_programe_offset;
                // Example: a program time 20,000 ms after the recorded start date, plus l1 =
                // 5,000, puts the bar at 25,000.
                if (player != null && player instanceof ExoAdaptivePlayer && live_programe_startDateTime > 0) {
                    long programeTime = ((ExoAdaptivePlayer) player).getProgramTime();
                    position = programeTime - live_programe_startDateTime;
                }

                position += l1;
                if (position < 0) {
                    position = 0;
                }
                if (timeShiftPlayerUIController != null && position >= 0) {
                    timeShiftPlayerUIController.setTimeShiftProgress((int) position, true);
                    // Cleared so the same offset is not applied twice.
                    live_programe_offset = -1;
                }

                // Releases the lock taken in onInsertMidroll or onSeek.
                LiveAdSingleton.getInstance().unlock();
            }

            @Override
            public void onRefreshComplete() {

            }

            @Override
            public void onRefreshError(TimeLogManager.Error error) {

            }
        });

       TimeLogManager.getInstance().setVideoTimeProvider(new TimeLogManager.VideoTimeProvider() {
           @Override
           public long getVideoTime() {
               // Live playback reports wall-clock date time and VOD reports the player position.
               // It returns -1 when there is no player.
               if (player != null) {
                   if (isLive) {
                       return player.getCurrentDateTime();
                   } else {
                       return player.getPosition();
                   }
               } else {
                   return -1;
               }
           }

           @Override
           public boolean canShowLiveAd() {
               // Becomes false once onInsertMidroll or onSeek moves playback.
               return canShowLiveAd;
           }
       });

        // Modes and listeners are set before start so the first events use them.
        TimeLogManager.getInstance().setUshapeMode(mLiveAdUshapeMode);
        TimeLogManager.getInstance().setLiveAdMode(mLiveAdMode);
        TimeLogManager.getInstance().setDisableKeyUp(true);
        TimeLogManager.getInstance().start(this.currentlyAssociatedActivity, mLiveAdUshapeApi);
        Log.d(TAG,"UshapeMode: "+mLiveAdUshapeMode);
        Log.d(TAG,"AdMode: "+mLiveAdMode);

        // VOD U-shapes follow a break-point list. Other modes use the preset and flash-sync
        // intervals.
        if (mLiveAdUshapeMode == TimeLogManager.TimeLogMode.VOD) {
            TimeLogManager.getInstance().setBreakPointList(ushapeVodBreakPointList,null);
        }else {
            TimeLogManager.getInstance().setInterval(mPresetUwallAdEventPoints);
            TimeLogManager.getInstance().updateFlashSyncUwall(mFlashSyncUwallAdEventPoints);
        }

        // Preset roll intervals drive breaks only in NON_SCTE mode.
        if (mLiveAdMode == TimeLogManager.TimeLogMode.NON_SCTE) {
            TimeLogManager.getInstance().setLiveAdInterval(mPresetRollAdEventPoints);
        }

        // LiveAdSingleton is started only when both the ad mode and the U-shape mode are SCTE.
        if (mLiveAdMode == TimeLogManager.TimeLogMode.SCTE && mLiveAdUshapeMode == TimeLogManager.TimeLogMode.SCTE) {
            LogUtils.setVerbosity(LogUtils.Verbosity.DEBUG);

            LiveAdSingleton.getInstance().init(this);

            LiveAdSingleton.LiveAdCallback liveAdCallback = new LiveAdSingleton.LiveAdCallback() {
                @Override
                public void onNewUShape(int type, long returnTime, long startTime) {
                    Log.i("TimeLogManager", "onNewUShape:" + startTime);

                    // The start and end for LSS are set to the same adjusted time.
                    last_live_startAdsDateForLSS = adinsertion_adjustment_time + startTime;
                    last_live_endAdsDateForLSS =  adinsertion_adjustment_time + startTime ;
                    startTime = startTime + adinsertion_adjustment_time;
                    // Type 1 records the episode start.
                    if (type == 1) {
                        live_programe_episode_startTime = startTime;
                    }
                    TimeLogManager.getInstance().updateUshapeContent(type, returnTime, startTime);
                }

                @Override
                public void onNewMidroll(final long timestamp, long startTime, long endTime, final long startDfn, final int startIndex,final int type ,int eventId, boolean isFinal) {
                    Log.i("TimeLogManager", "onNewMidroll startProgramDate:" + Util.stringForHHMMSSProgramTime(startTime) + "  endProgramDate:" + Util.stringForHHMMSSProgramTime(endTime)+" dfn:"+startDfn+" part:"+startIndex);

                    // The LSS start is set 500 ms before the reported start.
                    last_live_startAdsDateForLSS = startTime-500;
                    last_live_endAdsDateForLSS = adinsertion_adjustment_time + endTime;

                    // On live (offset under 60000 ms), a break needs the bundle for its type. A
                    // repeat of the last start date is ended instead of scheduled. Without a
                    // controller, neither check runs.
                    if ((timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L)) {
                        if(!adBundleMap.containsKey(AdNature.AdInsertionAtLive) && type != 1){
                            return;
                        }
                        if(!adBundleMap.containsKey(AdNature.AdInsertionAtRevertedLiveProg) &&type == 1){
                            return;
                        }
                        if (last_live_startProgrameDate == startTime) {
                            LiveAdSingleton.getInstance().onLiveAdEnd();
                            return;
                        }
                    } else if(timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000L){
                        if(!adBundleMap.containsKey(AdNature.AdInsertionAtMidroll)){
                            return;
                        }
                    }

                    long adjustedStartTime;
                    // A reverted live programme on live is shifted forward by the insertion
                    // adjustment. All others are shifted back by the start adjustment.
                    if (type == 1 && (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L)) {
                       adjustedStartTime = adinsertion_adjustment_time + startTime;
                    }else{
                        adjustedStartTime = startTime - adinsertion_adjustment_start_time;
                    }
                    long adjustedEndTime = endTime + adinsertion_adjustment_time;
                    // While an ad is showing, only a changed end time for the same break is
                    // applied, as a new restore offset. No new break is scheduled.
                    if (isShowLiveAd && isPlayingInstreamAd) {
                        if (adjustedEndTime > 0 ){
                            if(last_live_startProgrameDate == startTime && last_live_endProgrameDate != endTime ) {

                                long endPosition = -1;
                                long startPosition = -1;
                                if (player != null && player instanceof ExoAdaptivePlayer) {
                                    endPosition = player.getDuration();
                                    startPosition = 0;
                                }
                                long techEndTime = (player.getCurrentDateTime() - player.getPosition()) + endPosition;
                                long offset = (techEndTime) - adjustedEndTime;
                                long position = (endPosition - offset);
                                if (startPosition > 0 && position - startPosition < 0) {
                                    position = startPosition;
                                }
                                live_programe_startTime = position;
                                live_programe_offset = offset;
                                live_programe_startDateTime = adjustedEndTime;
                            }

                        }
                        return;
                    }
                    if (mPlannedDurations != null) {
                        // Stored in seconds. Example: a 90,000 ms span gives 90, minus
                        // planned_duration_adjustment_time unless this is the final update.
                        int pd = (int)((adjustedEndTime - adjustedStartTime)/1000);
                        mPlannedDurations.put(eventId,pd - ((isFinal)?0:planned_duration_adjustment_time));
                    }
                    // This local shadows the field and means an offset under 60000 ms.
                    boolean isLive =  (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L);
                    // Unadjusted dates are kept for the duplicate checks above.
                    last_live_startProgrameDate = startTime;
                    last_live_endProgrameDate = endTime;
                    TimeLogManager.getInstance().updateLiveAd(adjustedStartTime, adjustedEndTime, 0, false, isLive , startDfn,startIndex,type,eventId);
                }

                @Override
                public void onInsertMidroll(long timestamp, long startTime, long endTime, long startDfn, int startIndex,final int type, int eventId, boolean isFinal) {
                    Log.i("TimeLogManager", "onInsertMidroll startProgramDate:" + Util.stringForHHMMSSProgramTime(startTime) + "  endProgramDate:" + Util.stringForHHMMSSProgramTime(endTime)+" dfn:"+startDfn+" part:"+startIndex);
                    last_live_startProgrameDate = startTime;
                    last_live_endProgrameDate = endTime;
                    long adjustedEndTime = adinsertion_adjustment_time + endTime;

                    boolean isPositionHour = false;
                    live_isInsertMidroll = false;
                    // Equal non-zero start and end times mark a positioned insertion. The flag is
                    // set for the seek and cleared after it.
                    if (startTime > 0 && endTime > 0 && startTime == endTime) {
                        live_isInsertMidroll = true;
                        isPositionHour = true;
                    }

                    if (adjustedEndTime > 0 && player != null && player.getBasePlayer() != null) {
                        // Live ads are blocked and the singleton is locked until onFinishedLiveAd
                        // unlocks it.
                        canShowLiveAd = false;
                        LiveAdSingleton.getInstance().lock();
                        long techPosition = player.getCurrentDateTime() - player.getPosition();

                        long endPosition = -1;
                        long startPosition = -1;
                        if (player instanceof ExoAdaptivePlayer) {
                            endPosition = player.getDuration();
                            startPosition = 0;
                        }
                        long techEndTime = techPosition + endPosition;
                        long offset = (techEndTime) - adjustedEndTime;
                        long position = (endPosition - offset);
                        // A position within 5000 ms of the window start snaps to the start.
                        if ((startPosition > 0 && position - startPosition < 5000L) || (startPosition==0 && position - startPosition < 5000L)) {
                            position = startPosition;
                        }

                        // A position closer to the end than LIVE_NEED_BUFFER_TIME is pulled back
                        // to leave that much buffer.
                        if(endPosition > 0 && endPosition - position < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME){
                            position = (int) (endPosition - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                        }
                        player.seekTo((int) (position));
                        if (timeShiftPlayerUIController != null && offset > 0) {
                            timeShiftPlayerUIController.setTimeShiftProgress((int) offset,true);
                        }
                    }

                    if(isPositionHour){
                        live_isInsertMidroll = false;
                    }

                    // On live, the last dates are cleared so the next midroll is not taken as a
                    // duplicate.
                    if ((timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000L)) {
                        last_live_startProgrameDate = -1;
                        last_live_endProgrameDate = -1;
                        TimeLogManager.getInstance().showLiveAded();
                        LiveAdSingleton.getInstance().onLiveAdEnd();
                    }

                }

                @Override
                public void onGis(final long timestamp, long startTime, long endTime, long dfn, int part , int eventId) {
                }

                @Override
                public void onSeek(long seekTime) {
                   Log.i("TimeLogManager", "onSeek seekDateTime:" + seekTime);
                    // Uses the same date-to-position mapping as the breaks, with the seek date as
                    // the target.
                    if (seekTime > 0 && player != null && player.getBasePlayer() != null) {
                        canShowLiveAd = false;
                        LiveAdSingleton.getInstance().lock();
                        long techPosition = player.getCurrentDateTime() - player.getPosition();

                        long endPosition = -1;
                        long startPosition = -1;
                        if (player instanceof ExoAdaptivePlayer) {
                            endPosition = player.getDuration();
                            startPosition = 0;
                        }
                        long techEndTime = techPosition + endPosition;
                        long offset = (techEndTime) - seekTime;
                        Log.i("TimeLogManager", "offset" + offset);
                        long position = (endPosition - offset);
                        Log.i("TimeLogManager", "position" + position);
                        if (startPosition > 0 && position - startPosition < 0) {
                            position = startPosition;
                        } else if (position < 0) {
                            position = 0;
                        }

                        if(endPosition > 0 && endPosition - position < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME){
                            position = (int) (endPosition - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                        }
                        player.seekTo((int) (position));
                        if (timeShiftPlayerUIController != null && offset > 0) {
                            timeShiftPlayerUIController.setTimeShiftProgress((int) offset,true);
                        }
                    }
                }

                @Override
                public void onCancelLiveAd() {
                    TimeLogManager.getInstance().cancelAd();
                }
            };

            // Widevine or AKB on STB registers the callback and starts without a URL. All other
            // cases pass the stream URL.
            if ((this.drmType == VideoPlayerFactory.DrmType.WIDEVINE || this.drmType == VideoPlayerFactory.DrmType.AKB) && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                LiveAdSingleton.getInstance().setLiveAdCallback(liveAdCallback);
                LiveAdSingleton.getInstance().init();
            } else {
                LiveAdSingleton.getInstance().setUrlAndStart(videoUrl, liveAdCallback);
            }

            if(timeShiftPlayerUIController!=null){
                // Live ads on the time-shift bar are enabled only when a midroll bundle is
                // configured.
                timeShiftPlayerUIController.setEnableLiveAd(adBundleMap.containsKey(AdNature.AdInsertionAtMidroll));
            }
        }
    }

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

    /*
     * Set up player UI
     */
    private void initPlayer(View view) {
        // Safe to run again on the same fragment: an existing player is reused, and each overlay
        // view is detached from its old parent before it is added to the new root.
        Log.e(TAG, "initPlayer");
        try {
            // With no device type chosen yet, this falls back to STB. A failure here is only
            // printed, and the type check below decides what happens next.
            if ( VideoPlayerFactory.getDeviceType() == null )
                VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the STB path creates and configures the player. Everything after this block uses
        // player without a null check.
        if ( VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB ){
            // Keeps an existing player so its state survives a repeated call.
            if(player ==null )
                player = new ExoAdaptivePlayer(currentlyAssociatedActivity);
            player.setPlayMode(this.isLive ? VideoPlayerFactory.PlayMode.LIVE : VideoPlayerFactory.PlayMode.VOD);
            ((ExoAdaptivePlayer)player).setAdPlayerControl(this);
            player.setVideoAudioText(audio_language, subtitle_language);
            player.setVideoPath(videoPath);
            ((ExoAdaptivePlayer)player).setAdTag(null);
            ((ExoAdaptivePlayer)player).setPpid(imaPpid);
            ((ExoAdaptivePlayer)player).setAutoPlay(true);
            ((ExoAdaptivePlayer)player).setSubtitleList(subtitleList);
            player.toggleVMXEnv(vmx_env);
            player.toggleWVKeyServer(wv_key_server);
            player.toggleWVDeviceIdServer(wv_device_id_server);
            player.toggleDrmType(drmType);
            player.setOffline(offline);
            player.setLive(isLive);
            player.setStreamRoot(isStreamRoot);
            player.setEnableThumbnail(mEnableThumbnail);
            player.setStorePath(store_path);
            player.setStartTime(startTime);
            player.setHeaders(mHeaders);
            player.setWideVineKeyHeaders(mWideVineKeyHeaders);
            player.setVideoAudioText(audio_language, subtitle_language);
            player.setMaxBW(mMaxBW);
            player.setUserToken(memberToken);
            player.setStoreFrontType(this.storeFrontType);
            // With HLS above version 2 and no TTML, the player gets a null subtitle. Otherwise it
            // gets the string. For example, version 3 without TTML gives null, version 3 with TTML
            // gives the string, and version 2 gives the string. A null subtitles field leaves the
            // player's subtitle untouched.
            if (subtitles != null) {
                if (hls_version > 2 && !is_ttml) {
                    player.setSubtitle(null);
                } else {
                    player.setSubtitle(subtitles);
                }
            }
        }

        // These settings apply to every device type, not just STB.
        player.setSoftWare(isSoftWare);
        player.toggleVMXEnv(vmx_env);
        player.toggleWVKeyServer(wv_key_server);
        player.toggleWVDeviceIdServer(wv_device_id_server);
		player.toggleDrmType(drmType);

		 // Only one main controller is attached. playerController wins when both it and
		 // stbPlayerUIController exist.
		 if(playerController != null){
             player.setPlayerController(playerController);
         }else if( stbPlayerUIController != null ){
             player.setPlayerController(stbPlayerUIController);
         }

        // Passed even when null, so the player's time-shift controller is replaced either way.
        player.setTimeShiftPlayerController(timeShiftPlayerUIController);

        player.setOnMediaPlayerListener(this);
        // Ad playback events go to a separate listener from the main player's events.
        if (adplayer != null)
            adplayer.setOnMediaPlayerListener(adMediaPlayerListener);
            player.setUserToken(memberToken);
            player.setStoreFrontType(this.storeFrontType);

        Log.e(TAG, "initPlayer() surfaceView");

        if(playerController!=null){
            playerController.setTitle(title);
            playerController.setShare(isShareMoment);
            // The landscape full-screen button state is set only on non-STB devices, and only when
            // full screen was requested.
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                if (isFullScreen)
                    playerController.setViewStatus(VideoPlayerUIComponent.FULL_SCREEN_BUTTON, DisplayStatus.FULL_SCREEN_LANDSCAPE);
            }
        }

        if(timeShiftPlayerUIController!=null){
            timeShiftPlayerUIController.setTitle(title);
            // The live event start time reaches only the time-shift controller.
            timeShiftPlayerUIController.setVodLiveStartTime(live_event_startTime);
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                if (isFullScreen)
                    timeShiftPlayerUIController.setViewStatus(VideoPlayerUIComponent.FULL_SCREEN_BUTTON, DisplayStatus.FULL_SCREEN_LANDSCAPE);
            }
        }

        if(interactiveLiveUIController!=null){
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                if (isFullScreen)
                    interactiveLiveUIController.setViewStatus(VideoPlayerUIComponent.FULL_SCREEN_BUTTON, DisplayStatus.FULL_SCREEN_LANDSCAPE);
            }
        }

        if(chapterUIController!=null)
            chapterUIController.setAdaptivePlayer(player);

        if(settingUIController!=null)
            settingUIController.setAdaptivePlayer(player);

        if(interactiveLiveUIController!=null)
            interactiveLiveUIController.setAdaptivePlayer(player);

        if(watemarkUIController!=null)
            watemarkUIController.setAdaptivePlayer(player);

        if(networkConnectUIController!=null){
            Log.e(TAG, "initPlayer(): networkConnectUIController.setAdaptivePlayer(player)");
            networkConnectUIController.setAdaptivePlayer(player);
        }

        if(subtitleUIController!=null)
            subtitleUIController.setAdaptivePlayer(player);

        if(previewTimeUIController!=null)
            previewTimeUIController.setAdaptivePlayer(player);

        // Each overlay is detached from any previous parent first, because Android refuses to add
        // a view that already has a parent. Views are stacked in the order added: this subtitle
        // view sits lowest above the surface, and the preview-time view ends up on top.
        if(subtitleUIController!=null){
            try {
                ViewParent parent = subtitleUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(subtitleUIController.getContainerView());
                }
                ((ViewGroup)view).addView(subtitleUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(playerController!=null){
            try {
                ViewParent parent = playerController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(playerController.getContainerView());
                }
                ((ViewGroup)view).addView(playerController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(stbPlayerUIController!=null){
            try {
                ViewParent parent = stbPlayerUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(stbPlayerUIController.getContainerView());
                }
                ((ViewGroup)view).addView(stbPlayerUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(settingUIController!=null){
            try {
                ViewParent parent = settingUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(settingUIController.getContainerView());
                }
                ((ViewGroup)view).addView(settingUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(anyWhereSettingUIController!=null){
            try {
                ViewParent parent = anyWhereSettingUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(anyWhereSettingUIController.getContainerView());
                }
                ((ViewGroup)view).addView(anyWhereSettingUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(interactiveLiveUIController!=null){
            try {
                ViewParent parent = interactiveLiveUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(interactiveLiveUIController.getContainerView());
                }
                ((ViewGroup)view).addView(interactiveLiveUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(chapterUIController!=null){
            try {
                ViewParent parent = chapterUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(chapterUIController.getContainerView());
                }
                ((ViewGroup)view).addView(chapterUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        if(watemarkUIController!=null){
            try {
                ViewParent parent = watemarkUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(watemarkUIController.getContainerView());
                }
                ((ViewGroup)view).addView(watemarkUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        if(networkConnectUIController!=null){
            try {
                ViewParent parent = networkConnectUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(networkConnectUIController.getContainerView());
                }
                Log.e(TAG, "initPlayer(): addView(networkConnectUIController.getContainerView())");
                ((ViewGroup)view).addView(networkConnectUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        // The gesture view is added after the network view and before the next-episode,
        // intro/outro, time-shift and preview-time views. Those four are drawn above it and get
        // touches first where they overlap it.
        if(playerGesture!=null){
            try {
                ViewParent parent = playerGesture.getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(playerGesture);
                }
                ((ViewGroup)view).addView(playerGesture);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A fling reaches the host only when lifeCycleListener is set; otherwise it is
            // dropped.
            playerGesture.setOnVideoFlingListener(new PlayerGesture.OnVideoFlingListener() {
                @Override
                public void onVideoFlingUp() {
                    if(lifeCycleListener!=null)
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.FLING_UP);
                }

                @Override
                public void onVideoFlingDown() {
                    if(lifeCycleListener!=null)
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.FLING_DOWN);
                }
            });
        }

        // The player is handed over before the view is attached, so it is set even if adding the
        // view fails.
        if(nextEpisodeUIController!=null){
            nextEpisodeUIController.setAdaptivePlayer(player);
            try {
                ViewParent parent = nextEpisodeUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(nextEpisodeUIController.getContainerView());
                }
                ((ViewGroup)view).addView(nextEpisodeUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(introOutroUIController!=null){
            introOutroUIController.setAdaptivePlayer(player);
            try {
                ViewParent parent = introOutroUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(introOutroUIController.getContainerView());
                }
                ((ViewGroup)view).addView(introOutroUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(timeShiftPlayerUIController!=null){
            try {
                ViewParent parent = timeShiftPlayerUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(timeShiftPlayerUIController.getContainerView());
                }
                ((ViewGroup)view).addView(timeShiftPlayerUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(previewTimeUIController!=null){
            try {
                ViewParent parent = previewTimeUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(previewTimeUIController.getContainerView());
                }
                ((ViewGroup)view).addView(previewTimeUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        // The player learns about the gesture view only when one exists.
        if(null != playerGesture){
            player.setPlayerGesture(playerGesture);
        }

        // The surface is attached last, after all controllers and listeners are wired to the
        // player.
        player.setSurface(mVideoRendererView);
    }

    /**
     * Starts the main video, or resumes it without reloading when isResume is true. With advisory
     * slates pending on a fresh start it only posts checkAdVisory and returns, so no flag or
     * player state changes.
     */
    private void playMainVideo(final boolean isResume) {

        Log.d(TAG, "playMainVideo isResume:" + isResume);

        if (!isResume) {
            if (advisorySlates != null && advisorySlates.size() > 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkAdVisory();
                    }
                });
                return;
            }
        }

        isPressPause = false;

        isError = false;

        if (isEnd) {
            return;
        }

        if(VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getView().findViewById(R.id.skip_ad_layout) != null){
            getView().findViewById(R.id.skip_ad_layout).setVisibility(View.GONE);
        }

        if(VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getAdQrContainer() != null && getAdQrContainer().findViewById(R.id.banner_skip_ad_layout) != null && !isChannelInfoForCurrentControlFragment()){
            getAdQrContainer().findViewById(R.id.banner_skip_ad_layout).setVisibility(View.GONE);
        }

        if (adplayer != null) {
            adplayer.release();
        }

        if (mVideoRendererView != null) {
            mVideoRendererView.setVisibility(View.VISIBLE);
        }

        if (lifeCycleListener != null && !isResume){
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_START);
        }

        if(this.timeShiftPlayerUIController != null)
            this.timeShiftPlayerUIController.setTimeShiftIconVisibility(true);

        if (player != null && player instanceof  ExoAdaptivePlayer && !isLive) {
            loadingProgressBar(false);
        } else {
            loadingProgressBar(true);
        }

        if (adUiContainer != null) {
            adUiContainer.removeAllViews();
        }

        // The ad player is already released, the ad container cleared and MAIN_VIDEO_START
        // reported before this return.
        if (mAm == null) {
            Log.e(TAG, "the AudioManager is null, so return");
            return;
        }

        // Audio focus is required. A refusal is reported as error 10005 and nothing is played.
        if (!requestFocus()) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10005), videoUrl);
            }
            return;
        }

        // Mirroring to an external display is blocked outside set-top boxes
        if ((isHdmi || isMutilDisplay) &&
                isBlockMirroring &&
                VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
            loadingProgressBar(false);

            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10006), videoUrl);
            }

            return;
        }

        // Cleared only after the audio and mirroring guards pass, so a failed start leaves the ad
        // state unchanged.
        isPlayingInstreamAd = false;

        YouboraManager.getInstance(currentlyAssociatedActivity).setPlayingInstreamAdStatus(isPlayingInstreamAd);

        // The parameter shadows the field. This copies it so later callbacks see whether this was
        // a resume.
        this.isResume = isResume;

        if (previewTimeUIController != null) {
            previewTimeUIController.show();
        }

        // Resume skips reconfiguration and calls onPrepared directly on the existing player.
        if (player != null) {
            if (isResume) {
                loadingProgressBar(false);
                onPrepared(player);
            } else {
                // A negative duration is clamped to 0.
                player.setDuration(duration > 0 ? duration : 0);
                player.toggleVMXEnv(vmx_env);
                player.toggleWVKeyServer(wv_key_server);
                player.toggleWVDeviceIdServer(wv_device_id_server);
                player.toggleDrmType(drmType);
                player.setOffline(offline);
                player.setLive(isLive);
                player.setStreamRoot(isStreamRoot);
                player.setEnableThumbnail(mEnableThumbnail);
                player.setStorePath(store_path);
                player.setStartTime(startTime);
                // videoUrl is copied from videoPath on the first surface creation.
                player.setVideoPath(videoUrl);
                player.setHeaders(mHeaders);
                player.setWideVineKeyHeaders(mWideVineKeyHeaders);
                player.setVideoAudioText(audio_language, subtitle_language);
                player.setMaxBW(mMaxBW);
                player.setUserToken(memberToken);
                player.setStoreFrontType(storeFrontType);

                // When subtitles is null, setSubtitle is not called and the player keeps its
                // previous value. With hls_version 3 and no TTML, null is passed. With hls_version
                // 2, or with TTML, the subtitles value is passed.
                if(subtitles != null){
                    if(hls_version > 2 && !is_ttml){
                        player.setSubtitle(null);
                    }else{
                        player.setSubtitle(subtitles);
                    }
                }

                // Mode 1 on a set-top box asks AdDownloadManager for a file for this URL first. A
                // non-empty path replaces the video path, while an empty path or an error plays
                // the source already set. The callbacks re-check player because it may be cleared
                // before they run.
                if (mPlayMode == 1 && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                    AdDownloadManager.GetAdCallback adCallback = new AdDownloadManager.GetAdCallback() {

                        @Override
                        public void onAdDownloadComplete(String path) {
                            Log.d(TAG,"onAdDownloadComplete" + path);
                            if(!TextUtils.isEmpty(path)){
                                if (player != null) {
                                    player.setVideoPath(path);
                                    player.playVideo();
                                }
                            } else if (player != null) {
                                player.playVideo();
                            }
                        }

                        @Override
                        public void onAdDownloadError(AdDownloadManager.AdError error) {
                            if (player != null) {
                                player.playVideo();
                            }
                        }
                    };
                    AdDownloadManager.getInstance().getAd(currentlyAssociatedActivity.getApplicationContext(), videoUrl, adCallback);
                }else {
                    player.playVideo();
                }
            }

            TimeLogManager.getInstance().resume();
        }
    }

    /**
     * Three cases: a player already in playback resumes, the first surface runs the one-time ad
     * setup, and later surfaces restart playVideo. Nothing happens when player is null or an
     * in-stream ad is playing after the pre-roll phase.
     */
    @Override
    public void onSurfaceCreated() {

        Log.e(TAG, "onSurfaceCreated()");

        if (player != null && (isPreRoll || !isPlayingInstreamAd)) {
            if (player.isInPlaybackState()) {
                Log.d(TAG, "onSurfaceCreated resume");
                isPressPause = false;
                // A finished video is not restarted by a new surface.
                if (player.getState() == AdaptivePlayer.VideoState.PLAYBACK_COMPLETED){
                    return;
                }

                if(isPause)
                    return;

                player.resume();
                if (timeShiftPlayerUIController != null && !isPlayingInstreamAd) {
                    timeShiftPlayerUIController.play(false);
                }

                if (lifeCycleListener != null && !isPlayingInstreamAd) {
                    // Live reports the time-shift offset (0 without a controller). VOD reports the
                    // player position.
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY, isLive ? timeShiftPlayerUIController != null ? timeShiftPlayerUIController.getOffset() : 0L : player.getPosition());
                }

                // Reaching here with an ad playing implies isPreRoll is still true.
                if (isPlayingInstreamAd && imaManager != null && imaManager.getAdPlayerCallback() != null) {
                    imaManager.getAdPlayerCallback().onResume();
                }
            } else if(!isFirst){
                // Set before any early return, so this setup never runs twice, even when the
                // offline path returns.
                isFirst = true;
                System.err.println("onSurfaceCreated isFirst");
                videoUrl = videoPath;
                NetworkConnectivityManager.State state = NetworkConnectivityManager.getInstance().getState();
                // UNKNOWN is treated the same as no connection.
                boolean withoutNetwork = state == NetworkConnectivityManager.State.NOT_CONNECTED || state == NetworkConnectivityManager.State.UNKNOWN;
                if (mQrCodeUIController != null && mQrCodeUIController.showed() && (mQrCodeUIController.getState() == QRCodeUIController.State.QRCODE || mQrCodeUIController.getState() == QRCodeUIController.State.SMS)) {
                    if(lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_LANDING);
                    }
                }

                if (imaManager != null) {
                    imaManager.setOffline(offline);
                    imaManager.setWithOutNetwork(withoutNetwork);
                }

                // Offline without a network plays a random downloaded ad. This returns before the
                // online ad setup, TVBAdManager and key-up loading, so none of those run in this
                // case.
                if (offline && withoutNetwork) {
                    AdDownloadManager.GetAdCallback adCallback = new AdDownloadManager.GetAdCallback() {

                        @Override
                        public void onAdDownloadComplete(String path) {
                            if (player != null && !TextUtils.isEmpty(path)) {
                                gotoPlayAd(path, null, null);
                            }else{
                                onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL);
                            }
                        }

                        @Override
                        public void onAdDownloadError(AdDownloadManager.AdError error) {
                            onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL);
                        }
                    };

                    AdDownloadManager.getInstance().getRandomAd(currentlyAssociatedActivity.getApplicationContext(), adCallback);
                    return;
                }

                if (imaManager != null) {
                    if (imaVastHandler != null) {
                        imaVastHandler.removeMessages(0);
                        // Replaces any pending message 0 with a single 15000 ms timeout. The
                        // non-live DRM branch below removes it again.
                        imaVastHandler.sendEmptyMessageDelayed(0, 15000);
                    }
                    mAdType = AdNature.InStreamAd;

                    // This branch casts player to ExoAdaptivePlayer, so any other player type
                    // throws here.
                    if ((VideoPlayerFactory.getDrmType() == VideoPlayerFactory.DrmType.WIDEVINE || VideoPlayerFactory.getDrmType() == VideoPlayerFactory.DrmType.AKB) && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB){
                        if (isLive) {
                            ((ExoAdaptivePlayer) player).initializePlayer();

                            if (!TextUtils.isEmpty(adTag)) {
                                // Posted so the agents initialise after initializePlayer and after
                                // this method returns. The MAI agent is posted second on the same
                                // queue, so it runs after the main agent.
                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // EPG mode passes an empty tag instead of adTag.
                                        imaManager.initAdAgent(isEpgMode ? "" : adTag, null, true, false, null);
                                    }
                                });

                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(!TextUtils.isEmpty(adTagMAI))
                                            imaManager.initAdAgentMAI(isEpgMode ? "" : adTagMAI, null, true, false, null);
                                    }
                                });

                                // Requires a non-null InStreamAd bundle. EPG mode never reports
                                // the request.
                                if (!isEpgMode && lifeCycleListener != null && adBundleMap != null && adBundleMap.containsKey(AdNature.InStreamAd) && adBundleMap.get(AdNature.InStreamAd) != null) {
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST, adBundleMap.get(AdNature.InStreamAd));
                                }
                            } else {
                                // Without adTag, the MAI tag is ignored and the pre-roll failure
                                // path runs.
                                onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL);
                            }

                        } else {
                            if (imaVastHandler != null) {
                                imaVastHandler.removeMessages(0);
                            }

                            ((ExoAdaptivePlayer) player).initializePlayer();

                            // A "pr" entry in adsFree skips the pre-roll. The full list is also
                            // passed to the agent.
                            boolean ignorePreRoll = adsFree != null && Arrays.asList(adsFree).contains("pr");

                            if (!TextUtils.isEmpty(adTag)) {
                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        imaManager.initAdAgent(adTag, null, true, ignorePreRoll, adsFree);

                                    }
                                });

                                this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(!TextUtils.isEmpty(adTagMAI))
                                            imaManager.initAdAgentMAI(adTagMAI, null, true, ignorePreRoll, adsFree);
                                    }
                                });

                            } else {
                                onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL);
                            }
                        }
                    } else {
                        // Other devices or DRM types use the one-argument init synchronously, with
                        // no MAI agent.
                        imaManager.initAdAgent(isEpgMode ? "" : adTag);

                        if (!isEpgMode && lifeCycleListener != null && adBundleMap != null && adBundleMap.containsKey(AdNature.InStreamAd) && adBundleMap.get(AdNature.InStreamAd) != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_REQUEST, adBundleMap.get(AdNature.InStreamAd));
                        }
                    }
                }

                // Runs even when imaManager is null.
                TVBAdManager.getInstance(currentlyAssociatedActivity).setLive(isLive);
                TVBAdManager.getInstance(currentlyAssociatedActivity).setAdUIStatusCallback(mAdUIStatusCallback);

                // Checks only for the key, so a null KeyUp bundle still loads key-up.
                if (adBundleMap != null && adBundleMap.containsKey(AdNature.KeyUp)) {
                    TVBKeyUpManager.getInstance(currentlyAssociatedActivity).setVideoRendererView(mVideoRendererView);
                    loadKeyUp();
                }
            }else{
                // The surface was recreated after setup but before playback began, so playback is
                // started again.
                Log.d(TAG, "onSurfaceCreated playvideo");
                loadingProgressBar(true);
                if(lifeCycleListener != null && !isPlayingInstreamAd){
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                }

                isPressPause = false;

                if(!player.isInPlaybackState()){
                    player.playVideo();
                }
            }
        }else{
            System.err.println("onSurfaceCreated null");
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                        @Player.DiscontinuityReason int reason) {
        if (oldPosition != null && oldPosition.mediaItem !=null)
            Log.d(TAG, "onPositionDiscontinuity oldPosition:" + oldPosition.mediaItem.mediaId);
        if (newPosition != null && newPosition.mediaItem !=null)
            Log.d(TAG, "onPositionDiscontinuity newPosition:" + newPosition.mediaItem.mediaId);
        Log.d(TAG, "onPositionDiscontinuity reason:" + reason);
        // This runs on every discontinuity during on-demand content, not only at the end. The IMA
        // manager decides whether the stream has actually ended.
        if (!isLive && !isPlayingInstreamAd) {
            if (player != null && player instanceof ExoAdaptivePlayer &&!((ExoAdaptivePlayer)player).isAdPlaying()) {
                if (imaManager != null) {
                    imaManager.ensureSentContentCompleteIfAtEndOfStream();
                }
            }
        }

        // reason 0: automatic transition to the next period
        if (reason == 0 && isLive) {
            // The same non-empty id on both sides is not an ad boundary, so the ad callback must
            // not see an end.
            if (oldPosition != null && oldPosition.mediaItem !=null
                    && newPosition != null && newPosition.mediaItem !=null
                    && !TextUtils.isEmpty(oldPosition.mediaItem.mediaId) && !TextUtils.isEmpty(newPosition.mediaItem.mediaId)
                    && newPosition.mediaItem.mediaId.equals(oldPosition.mediaItem.mediaId)) {
                return;
            }
            if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onEnded();
            }
        } else if (reason == 0 && !isLive && isPlayingInstreamAd) {
            if (oldPosition != null && oldPosition.mediaItem !=null
                    && newPosition != null && newPosition.mediaItem !=null
                    && !TextUtils.isEmpty(oldPosition.mediaItem.mediaId) && !TextUtils.isEmpty(newPosition.mediaItem.mediaId)
                    && newPosition.mediaItem.mediaId.equals(oldPosition.mediaItem.mediaId)) {
                return;
            }
            if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onEnded();
            }
        } else if (reason == 0 && !isLive && !isPlayingInstreamAd
                && oldPosition != null && oldPosition.mediaItem !=null && "VOD".equals(oldPosition.mediaItem.mediaId)
                && newPosition != null && newPosition.mediaItem !=null && newPosition.mediaItem.mediaId.contains("Ads")) {
            isCompleted = true;
            if (player != null) {
                player.pause();
            }
            onCompletion(getPlayer());
        }
    }

    @Override
    public void onVideoStart() {
        try {
            //timeshift for timestamp
            Log.d(TAG, "timeshiftForTimestamp isPlayingInstreamAd:" +isPlayingInstreamAd );
            Log.d(TAG, "timeshiftForTimestamp mTimeshiftForTimeStamp:" +mTimeshiftForTimeStamp );
            if (!isPlayingInstreamAd && mTimeshiftForTimeStamp > 0) {
                long currentDateTime = 0;
                if (player != null && player instanceof ExoAdaptivePlayer) {
                    currentDateTime = player.getCurrentDateTime();
                }
                long timeshiftForTimestamp = mTimeshiftForTimeStamp;
                Log.d(TAG, "timeshiftForTimestamp currentDateTime:" +currentDateTime );
                if (isLive && duration > 0 && timeShiftPlayerUIController != null && player != null && currentDateTime > 0) {
                    // Both values are date-times from the stream clock. For example,
                    // currentDateTime 1,000,120,000 and a target of 1,000,000,000 give offset_
                    // 120,000. The seek bar then gets -120,000, a seek back by that amount.
                    long offset_ = currentDateTime - timeshiftForTimestamp;
                    Log.d(TAG, "timeshiftForTimestamp offset_:" +offset_ );
                    timeShiftPlayerUIController.getOffset();

                    timeShiftPlayerUIController.setSeekProgress((int) -offset_, false);
                }
                // Cleared even when the seek above is skipped, so a requested timestamp is applied
                // at most once.
                mTimeshiftForTimeStamp = 0;
            }

            // Track lists are pushed to the controllers once per playback. The flag is cleared
            // again in onCompletion.
            if (player != null && !isPlayingInstreamAd && !isSetTrackList) {
                isSetTrackList = true;
                if (stbPlayerUIController != null) {
                    stbPlayerUIController.setCurrentAudio(player.getCurrentAudioLanguage());
                    stbPlayerUIController.setCurrentSubtitle(player.getCurrentSubtitleLanguage());
                    stbPlayerUIController.setAudio(player.getAudioLanguage());
                    stbPlayerUIController.setSubtitle(player.getSubtitleLanguage());
                }
                if (timeShiftPlayerUIController != null) {
                    timeShiftPlayerUIController.setCurrentAudio(player.getCurrentAudioLanguage());
                    timeShiftPlayerUIController.setCurrentSubtitle(player.getCurrentSubtitleLanguage());
                    timeShiftPlayerUIController.setAudio(player.getAudioLanguage());
                    timeShiftPlayerUIController.setSubtitle(player.getSubtitleLanguage());
                }
            }

            if (previewTimeUIController != null) {
                previewTimeUIController.start();
                if (!isPlayingInstreamAd) {//only show for main video
                    previewTimeUIController.show();
                } else {
                    previewTimeUIController.hide();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PREPAREDSTART);
        }
    }

    @Override
    public void onPreViewStarted(AdaptivePlayer player, long currentSession) {
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.MPS_PREVIEW_STARTED, currentSession);
        }
    }

    @Override
    public void onPreViewStopped(AdaptivePlayer player, long currentSession) {
        Log.i(TAG, "onPreViewStopped");
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.MPS_PREVIEW_STOPPED, currentSession);
        }
        // Quality monitoring stops when the preview ends.
        YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
    }

    @Override
    public void onVideoResume() {
        Log.i(TAG, "TimeLogManager onVideoResume isLive:"+isLive+" live_programe_startTime:"+live_programe_startTime + " isShowLiveAd:" + isShowLiveAd);
        if (isShowLiveAd) {
            isShowLiveAdResume = false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isLive && live_programe_startTime > 0 && !(isShowLiveAd && (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB))) {
                    Log.i(TAG, "TimeLogManager onsizechange");
                    if(player != null) {
                        if(last_live_programe_startTime != 0) {
                            // live_programe_startTime is a pending seek target. It is used only
                            // while above 0 and set to -1 once consumed, so each value causes one
                            // seek. On STB the seek waits while a live ad is shown.
                            long offset = live_programe_startTime - last_live_programe_startTime;
                            Log.i(TAG, "TimeLogManager onsizechange offset" + Util.stringForHHMMSSProgramTime(offset));
                        }
                        // ad_time and offset are computed only for logging.
                        long ad_time = live_programe_startTime - player.getPosition();
                        Log.i(TAG, "TimeLogManager onsizechange ad_time" + Util.stringForTime((int) ad_time));
                        player.seekTo(checkProgrameStartTime(live_programe_startTime));
                        last_live_programe_startTime  = live_programe_startTime;
                        live_programe_startTime = -1;
                    }
                }
            }
        });
    }

    @Override
    public void onTracksChanged(int type, String text) {
        // Types 3 and 1 are ExoPlayer's text and audio track types. Changes to any other type are
        // ignored.
        if(type == 3) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SUBTITLE, text);
            }
        } else if(type == 1) {//C.TRACK_TYPE_AUDIO
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_AUDIO, text);
            }
        }
    }

    @Override
    public void onSizeChanged() {
        if (chapterUIController != null) {
            chapterUIController.onConfigurationChanged();
        }
        if (settingUIController != null) {
            settingUIController.onConfigurationChanged();
        }
        if (interactiveLiveUIController != null) {
            interactiveLiveUIController.onConfigurationChanged();
        }
        if (nextEpisodeUIController != null) {
            nextEpisodeUIController.onConfigurationChanged();
        }
        if (introOutroUIController != null) {
            introOutroUIController.onConfigurationChanged();
        }
        if (watemarkUIController != null) {
            watemarkUIController.onConfigurationChanged();
        }
        if (likeSumShareUIController != null) {
            likeSumShareUIController.onConfigurationChanged();
        }
        if (networkConnectUIController != null) {
            Log.e(TAG, "onConfigurationChanged(): networkConnectUIController.onConfigurationChanged()");
            networkConnectUIController.onConfigurationChanged();
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.onConfigurationChanged();
        }
        if (playerController != null) {
            playerController.onConfigurationChanged();
        }

    }

    /**
     * Posting lets callers on any thread change visibility. The bar is checked inside the runnable
     * because it can be gone by the time it runs.
     */
    private void loadingProgressBar(final boolean visible) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingProgressBar == null) {
                    return;
                }
                loadingProgressBar.setVisibility(visible? View.VISIBLE: View.GONE);
            }
        });
    }

    @Override
    public void onPrepared(AdaptivePlayer mp) {
        Log.d(TAG, "onPrepared isPlayingInstreamAd: " + isPlayingInstreamAd + " isResume:" + isResume);

        if (trackingController != null) {
            trackingController.doTvbPlayerVideoTracking("video prepared");
        }
        loadingProgressBar(false);
        isCallinBackground = false;
        if (mp != null) {
            // If playback was ended while preparing, the newly prepared player is released and
            // nothing else starts.
            if (isEnd) {
                if(mp != null) {
                    mp.release();
                }

                return;
            }

            // Prepare does not change the paused state the user last chose.
            if (!isPause) {
                mp.resume();
            } else if (isPause) {
                mp.pause();
            }

            if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onPlay();
                String adPlayUrl = mp.getVideoPath();
                if (mp != null && mp instanceof ExoAdaptivePlayer) {
                    // For ExoAdaptivePlayer the reach report is keyed on pendingAdaUrl, not the
                    // player's path. With no pending URL, no report is sent.
                    if (TextUtils.isEmpty(pendingAdaUrl)) {
                        return;
                    }
                    adPlayUrl = pendingAdaUrl;
                }
                Log.d(TAG, "player.getVideoPath():" + adPlayUrl);
                if (!TextUtils.isEmpty(adPlayUrl)) {
                    String filename = URLUtil.guessFileName(adPlayUrl, null, null);
                    if (lifeCycleListener != null) {
                        HashMap<String, AdReachReport> adReachReportHashMap = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
                        if (adReachReportHashMap !=null && adReachReportHashMap.containsKey(filename)) {
                            // Removing the entry means each file name is reported at most once.
                            AdReachReport adReachReport = adReachReportHashMap.remove(filename);
                            if (adReachReport != null) {
                                Log.e(TAG, "loadAd() filename:" + filename + " playFrom:" + adReachReport.getPlayFrom());
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS
                                        , filename, adReachReport.isPreRoll(), adReachReport.getPlayFrom(), true);
                            }
                        }

                    }
                }
            } else if (!isPlayingInstreamAd) {

                if (watemarkUIController != null && watermarkEnable) {
                    watemarkUIController.playWaterMark();
                }

                Log.e(TAG, "onPrepared(): play main video, start heart beat");
                if (heartBeatTimer == null && heartbeatEnable) {
                    // The daemon timer does not keep the process alive. It fires immediately and
                    // then every 5*60*1000 = 300000 ms, or 5 minutes. Only one timer is created
                    // while the field stays set.
                    heartBeatTimer = new Timer(true);
                    heartBeatTimer.schedule(getHeartBeatTask(), 0, 5* 60* 1000);
                }

                if (playerController !=null) {
                    playerController.enableUI();
                }
                if (stbPlayerUIController !=null) {
                    stbPlayerUIController.enableUI();
                }
                if (timeShiftPlayerUIController !=null) {
                    timeShiftPlayerUIController.enableUI();
                }

                // The flag is written before the icon is shown, so the icon appears on the first
                // prepared on-demand video only. On STB the flag is still set but no icon is
                // shown.
                if (!isLive && playerGesture != null && sharedPreferences!=null && !sharedPreferences.getBoolean("GESTURE_ICON_SHOW", false)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("GESTURE_ICON_SHOW", true);
                    editor.commit();
                    //show player_gesture at the first time,
                    if (VideoPlayerFactory.getDeviceType() != null && VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        playerGesture.showPlayerGestureIcon();
                    }
                }

                if (mp != null && mp.getBasePlayer() != null && playerType == 1) {
                    Log.d(TAG, "onPrepared SPEED:" + mSpeed);
                }
                if (mp != null && mp instanceof ExoAdaptivePlayer) {
                    onSurfaceCreated();
                }
                // After a resume, an already running progress check is kept. The return also skips
                // live ad setup and the timeout start time below.
                if (isResume) {
                    isResume = false;
                    if (mIsStartCheckCurrentProgress) {
                        return;
                    }
                }
                mIsStartCheckCurrentProgress = true;
                // Stopping before starting keeps a single progress checker running when prepare
                // fires again.
                stopCheckCurrentProgress();
                startCheckCurrentProgress();
                if (mEnableLiveAd) {
                    initLiveAd();
                }
                mUwallTimeoutCountDownStartTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onCompletion(AdaptivePlayer mp) {
        Log.d(TAG, "main video onCompletion isPlayingInstreamAd" +isPlayingInstreamAd);
        isPressPause = false;
        isSetTrackList = false;
        if (imaManager != null && imaManager.getAdPlayerCallback() != null && isPlayingInstreamAd) {
            imaManager.getAdPlayerCallback().onEnded();
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STREAM_AD_END);
            }
            if (!isLive) {
                if (player != null &&player instanceof ExoAdaptivePlayer) {
                    Log.d(TAG, "onCompletion hasPostRoll:" + imaManager.hasPostRoll() + " isPostRoll" + imaManager.isPostRoll() + " mIsEndofContentOrAAC:" + mIsEndofContentOrAAC);

                    // When this flag is set, only the end of a post-roll ad counts toward
                    // completion. Earlier ad breaks return here.
                    if (isTestMaiGam && !imaManager.isPostRoll()) {
                        return;
                    }

                    // Content end and post-roll end both pass through here. The first of the two
                    // only sets this flag, and the second reports MAIN_VIDEO_COMPLETION and clears
                    // it, so completion is reported once, after both.
                    if (mIsEndofContentOrAAC && !isLive) {
                        if (trackingController != null) {
                            trackingController.doTvbPlayerVideoTracking("video end");
                        }
                        YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                        }
                        mIsEndofContentOrAAC = false;
                    } else {
                        mIsEndofContentOrAAC = true;
                    }
                }
            }
        } else {
            if (!isLive && nextEpisodeUIController != null) {
                nextEpisodeUIController.setProgress(100);
            }

            if (trackingController != null) {
                trackingController.doTvbPlayerVideoTracking("video end");
            }

            if (imaManager != null) {
                imaManager.contentComplete();

            }

            isCompleted = true;

            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();

            if (imaManager != null && imaManager.hasPostRoll()) {
                // With a post-roll pending, the first end event only arms the flag. The main video
                // is reported complete when the post-roll's end arrives, or by postRollHandler
                // after the delay.
                if (mIsEndofContentOrAAC && !isLive) {
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                    }
                    mIsEndofContentOrAAC = false;
                } else {
                    mIsEndofContentOrAAC = true;
                    if (postRollHandler != null) {
                        // Clearing any queued message first keeps only one timeout pending. The
                        // delay is 30000 ms, so 30 s.
                        postRollHandler.removeMessages(0);
                        postRollHandler.sendEmptyMessageDelayed(0, 30000);
                    }
                }
            } else {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION);
                }
            }

            if (isLive) {
                if (timeShiftPlayerUIController !=null) {
                    timeShiftPlayerUIController.mOffset = 0;
                }
                // A live stream that completes is restarted from the beginning with the seek
                // offset cleared.
                startTime = 0;
                playMainVideo(false);
            }
        }
    }

    @Override
    public void onError(AdaptivePlayer player, int what, int pendingAdPrepareErrorAdPosition, int extra) {
        Log.d(TAG, "onError" + extra + " isPlayingInstreamAd:" + isPlayingInstreamAd);
        isPressPause = false;
        isError = true;
        // Errors go to the IMA ad callback only while an in-stream ad is playing and IMA has a
        // callback. Every other error is reported as a main video error.
        if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null) && (isPlayingInstreamAd)) {
            if (player != null) {
                if (player instanceof ExoAdaptivePlayer) {
                    // On the Exo player, an error for an ad position other than the current one is
                    // stored as pending rather than reported. It only reaches IMA at once when the
                    // positions match.
                    if (imaManager.currentAdPosition != pendingAdPrepareErrorAdPosition) {
                        imaManager.pendingAdPrepareErrorAdPosition = pendingAdPrepareErrorAdPosition;
                    } else {
                        imaManager.getAdPlayerCallback().onError();
                    }
                } else {
                    imaManager.getAdPlayerCallback().onError();
                }
            } else {
                imaManager.getAdPlayerCallback().onError();
            }
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
            }
        } else {
            if (player != null) {
                Log.d(TAG, "getPosition:" + player.getPosition());
            }
            loadingProgressBar(false);
            if (trackingController != null) {
                trackingController.doTvbPlayerVideoTracking("video end");
            }
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                if (player != null) {
                    // The playback position is included only when a player was passed in.
                    lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(extra), videoUrl, player.getPosition());
                } else {
                    lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(extra), videoUrl);
                }
            }
            YouboraManager.getInstance(currentlyAssociatedActivity).stopMonitor();
        }
    }

    @Override
    public void onCodedError(AdaptivePlayer player, int what, int extra) {
        // This reports what as the code, whereas onError and onDRMError report extra. No status
        // change is sent here.
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(what), videoUrl);
        }
    }

    @Override
    public void onDRMError(AdaptivePlayer player, int what, int extra) {
        if (trackingController != null) {
            trackingController.doTvbPlayerVideoTracking("video end");
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
            lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(extra), videoUrl);
        }
    }

    @Override
    public void onUpdateHdmiState(boolean isConnected) {
        isHdmi = isConnected;
    }

    @Override
    public void onUpdateDisplayState(boolean isConnected) {
        isMutilDisplay = isConnected;
    }

    @Override
    public void onSeekStart(AdaptivePlayer player) {
        Log.e(TAG, "onSeekStart()");
        // A seek during an ad pauses the ad through IMA. onSeekComplete resumes it.
        if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null) && (isPlayingInstreamAd)) {
            imaManager.getAdPlayerCallback().onPause();
        } else {
            // For VOD, content progress is locked for the seek and unlocked in onSeekComplete.
            // Content complete is only ensured when the Exo player is not playing an ad.
            if ((imaManager != null) && (!isLive)) {
                imaManager.contentProgressLock();
                if (!isPlayingInstreamAd) {
                    if (player != null) {
                        if (player instanceof ExoAdaptivePlayer) {
                            if (!((ExoAdaptivePlayer) player).isAdPlaying()) {
                                imaManager.ensureSentContentCompleteIfAtEndOfStream();
                            }
                        }
                    }
                }
            } else {
                // A live time-shift seek pauses for buffering. onSeekComplete resumes it with
                // play4Buffered.
                if ((!isPlayingInstreamAd) && (isLive)) {
                    if (timeShiftPlayerUIController != null) {
                        timeShiftPlayerUIController.pause4Buffering();
                    }
                }
            }
        }
        loadingProgressBar(true);
    }

    @Override
    public void onSeekComplete(AdaptivePlayer player, boolean isBuffered) {
        Log.e(TAG, "onSeekComplete");
        loadingProgressBar(false);
        // A paused playback reports MAIN_VIDEO_PLAY only once the seek has buffered. The flag is
        // then cleared, so this happens once per pause.
        if (isPressPause && isBuffered) {
            if (lifeCycleListener != null && !isPlayingInstreamAd)
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
            TimeLogManager.getInstance().resume();
            isPressPause = false;
        }
        if (player != null) {
            canShowLiveAd = true;
            // The live ad lock stays held while a live midroll is inserted.
            if (!live_isInsertMidroll) {
                LiveAdSingleton.getInstance().unlock();
            }
            if ((imaManager != null) && (!isLive)) {
                imaManager.contentProgressUnLock();
            }
        }

        if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null) && (isPlayingInstreamAd)) {
            imaManager.getAdPlayerCallback().onResume();
        } else if ((!isPlayingInstreamAd) && (isLive)) {
            if (timeShiftPlayerUIController != null) {
                timeShiftPlayerUIController.play4Buffered();
            }
        }
        YouboraManager.getInstance(currentlyAssociatedActivity).ignoreBufferEvent(false);
    }

    @Override
    public void onSeekError(AdaptivePlayer player) {
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
            // A seek error is reported as code 10007. The time-shift view then jumps back to real
            // time.
            lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10007), videoUrl);
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.seekToRealTime();
        }
    }

    public void hideAllController() {
        Log.d(TAG, "hideAllController");
        if (subtitleUIController != null) {
            // STB hides the caption. Other devices clear the caption string.
            if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                subtitleUIController.clearCaptionString();
            } else {
                subtitleUIController.hideCaptionString();
            }
        }
        if (playerController != null) {
            playerController.disableUI();
        }
        if (stbPlayerUIController != null) {
            stbPlayerUIController.disableUI();
        }
        if (settingUIController != null) {
            settingUIController.hide();
        }
        if (anyWhereSettingUIController != null) {
            anyWhereSettingUIController.hide();
        }

        if (interactiveLiveUIController != null) {
            interactiveLiveUIController.hide();
        }

        if (chapterUIController != null) {
            chapterUIController.hide();
        }

        if (nextEpisodeUIController != null) {
            nextEpisodeUIController.hide();
        }
        if (introOutroUIController != null) {
            introOutroUIController.hide();
        }
        if (watemarkUIController != null) {
            watemarkUIController.hide();
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.hide();
        }
    }

    @Override
    public void loadAd(final String advertiseUrl, final AdPodInfo adPodInfo, final TVBMobileVideoAdAgent.Type type) {
        Log.d(TAG, "loadAd isPreRoll:" + isPreRoll + " isEpgMode:" + isEpgMode);
        // On STB in EPG mode without a live ad, the ad is ended at once. isPreRoll is cleared, so
        // later ads take the mid/post-roll path.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && isEpgMode && !isShowLiveAd) {
            if ((imaManager != null) && (imaManager.getAdPlayerCallback() != null)) {
                imaManager.getAdPlayerCallback().onEnded();
            }
            isPreRoll = false;
            return;
        } else if (isShowTcomm) {
            return;
        }
        // No player yet means the QR flags are reset for a fresh session.
        if (player == null) {
            hasF7ForQRcode = false;
            hasShowedForQRCode = false;
        }
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB &&
                getView() != null &&
                getView().findViewById(R.id.skip_ad_layout) != null &&
                player == null) {
            isShowBanner = false;
            getView().findViewById(R.id.skip_ad_layout).setVisibility(View.GONE);
            if (getAdQrContainer() != null && getAdQrContainer().findViewById(R.id.banner_skip_ad_layout) != null) {
                getAdQrContainer().findViewById(R.id.banner_skip_ad_layout).setVisibility(View.GONE);
            }
        }
        // Offline and STB playback fetch the ad through AdDownloadManager. Other devices stream
        // advertiseUrl directly.
        if (offline || VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            AdDownloadManager.GetAdCallback callback = new AdDownloadManager.GetAdCallback() {
                @Override
                public void onAdDownloadComplete(String localAdPath) {
                    Log.d(TAG, "onAdDownloadComplete" + localAdPath);
                    // An empty local path falls back to the remote URL.
                    if (!TextUtils.isEmpty(localAdPath)) {
                        gotoPlayAd(localAdPath, adPodInfo, type);
                    } else {
                        gotoPlayAd(advertiseUrl, adPodInfo, type);
                    }
                }

                @Override
                public void onAdDownloadError(AdDownloadManager.AdError error) {
                    if (imaManager != null && isPlayingInstreamAd) {
                        // A null error keeps the bare 12303. An AdError outside the four listed
                        // keeps index 0, the same as AD_FILE_DELETED. For example, NETWORK_ERROR
                        // gives 123031 and NO_AD_AVAILABLE gives 123032.
                        int errorCode = 12303;
                        if (error != null) {
                            int errorIndex = 0;
                            if (error == AdDownloadManager.AdError.AD_FILE_DELETED) {
                                errorIndex = 0;
                            } else if (error == AdDownloadManager.AdError.NETWORK_ERROR) {
                                errorIndex = 1;
                            } else if (error == AdDownloadManager.AdError.NO_AD_AVAILABLE) {
                                errorIndex = 2;
                            } else if (error == AdDownloadManager.AdError.GENERAL_ERROR) {
                                errorIndex = 3;
                            }
                            // the error kind is appended as the last digit of the code
                            errorCode = Integer.parseInt(errorCode + "" + errorIndex);
                        }
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                            lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(errorCode), videoUrl);
                        }
                    }
                    // The ad is still attempted from advertiseUrl after a download error, whether
                    // or not the error was reported.
                    gotoPlayAd(advertiseUrl, adPodInfo, type);
                }
            };
            AdDownloadManager.getInstance().getAd(currentlyAssociatedActivity.getApplicationContext(), advertiseUrl, callback);
        } else {
            gotoPlayAd(advertiseUrl, adPodInfo, type);
        }

    }

    private void gotoPlayAd(String assetPath, AdPodInfo adPodInfo, TVBMobileVideoAdAgent.Type type) {
        Log.e(TAG, "loadAd()");
        // Failures while building the reach report are only printed, so ad playback still goes
        // ahead.
        try {
            String fileName = URLUtil.guessFileName(assetPath, null, null);
            TVBAdManager.getInstance(currentlyAssociatedActivity).setAssetPath(fileName);
            // Anything starting with "http", including "https", counts as streaming. An empty path
            // or a file path counts as local.
            String playFrom = (TextUtils.isEmpty(assetPath) || !assetPath.startsWith("http")) ? "local" : "streaming";
            AdReachReport adRechReportInfo = new AdReachReport();
            adRechReportInfo.setUrl(assetPath);
            adRechReportInfo.setFilename(fileName);
            adRechReportInfo.setPreRoll(isPreRoll);
            adRechReportInfo.setPlayFrom(playFrom);

            // Reports are keyed by the guessed file name, so a later ad with the same name
            // replaces the earlier entry.
            TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos().put(fileName, adRechReportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content-to-ad switch runs only for the first ad of a pre-roll pod.
        if (isPreRoll && adPodInfo != null && adPodInfo.getAdPosition() == 1) {
            startedPlayAd();
        }

        // With no player, nothing is played. The download and the report above still happen.
        if (player != null) {
            if (isPreRoll || isTestMaiGam || (isLive && (drmType == VideoPlayerFactory.DrmType.WIDEVINE || drmType == VideoPlayerFactory.DrmType.AKB) && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB)) {
                if (player != null) {
                    // The else branch is reached only when isLive or isTestMaiGam holds, the DRM
                    // is WIDEVINE or AKB, and the device is STB. There the Exo player preloads the
                    // ad instead of swapping the main video path.
                    if ((!isLive && !isTestMaiGam) || (drmType != VideoPlayerFactory.DrmType.WIDEVINE && drmType != VideoPlayerFactory.DrmType.AKB) || VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        // The main player is reused for the ad. Duration and start are reset to 0,
                        // DRM is set to PLAIN, and subtitles and store path are cleared, so the ad
                        // plays from its start.
                        player.setDuration(0);
                        player.setStartTime(0);
                        player.toggleDrmType(VideoPlayerFactory.DrmType.PLAIN);
                        player.setVideoPath(assetPath);
                        player.setSubtitle(null);
                        player.setOffline(offline);
                        player.setStorePath(null);
                        player.playVideo();
                    } else {
                        player.setLive(isLive);
                        player.setStartTime(0);
                        ((ExoAdaptivePlayer) player).preloadAd(assetPath, adPodInfo, type);
                    }
                }
            } else {//mid roll and post roll
                // Mid-roll and post-roll ads play on adplayer and leave the main player untouched.
                // Nothing plays if adplayer is null.
                if (adplayer != null) {
                    adplayer.setDuration(0);
                    adplayer.setStartTime(0);
                    adplayer.toggleDrmType(VideoPlayerFactory.DrmType.PLAIN);
                    adplayer.setVideoPath(assetPath);
                    adplayer.setSubtitle(null);
                    adplayer.setOffline(offline);
                    adplayer.setStorePath(null);
                    adplayer.playVideo();
                }
            }
        }
    }

    private void startedPlayAd() {
        Log.d(TAG, "startedPlayAd");
        if (isShowUshape) {
            hideUshape();
        }
        hideKeyUp();
        if ((player != null) && (player instanceof ExoAdaptivePlayer)) {
            ((ExoAdaptivePlayer) player).setSpeedForAds();
        }
        // Pending what-0 messages on both handlers are dropped so they cannot fire during the ad.
        needRemoveAdUIContainerWorkaround = false;
        if (imaVastHandler != null) {
            imaVastHandler.removeMessages(0);
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }
        if ((getPlayer() != null) && (getPlayer().isInPlaybackState())) {
            if ((stbPlayerUIController != null) && (!isLive)) {
                stbPlayerUIController.removeSeekMessage();
            }
        }
        if (isLive && isShowLiveAd && VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            isShowLiveAdResume = true;
        }
        if (watemarkUIController != null) {
            watemarkUIController.pauseWaterMark();
        }
        hideAllController();
        if ((timeShiftPlayerUIController != null)) {
            timeShiftPlayerUIController.setTimeShiftIconVisibility(false);
            timeShiftPlayerUIController.removeSeekTo();
        }

        // The spinner is hidden for VOD on the Exo player and shown in every other case.
        if ((player != null) && (player instanceof ExoAdaptivePlayer) && !isLive) {
            loadingProgressBar(false);
        } else {
            loadingProgressBar(true);
        }
        // The resume position is taken only on the switch from content to ad. Later ads in the
        // same pod leave startTime unchanged.
        if ((player != null) && !isPlayingInstreamAd) {
            startTime = player.getPosition();
            Log.e(TAG, "loadAd() startTime" + startTime);
        }

        // This is set before the audio checks, so the ad state holds even when they return early.
        isPlayingInstreamAd = true;

        // Without an AudioManager, no start status is sent and Youbora and TimeLogManager are not
        // paused.
        if (mAm == null) {
            Log.e(TAG, "the AudioManager is null, so return");
            return;
        }
        // A failure to get audio focus is reported as in-stream ad error 10005.
        if (!requestFocus()) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(10005), videoUrl);
            }
            return;
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STREAM_AD_START, isPreRoll, mAdType);
        }

        YouboraManager youboraManager = YouboraManager.getInstance(currentlyAssociatedActivity);
        youboraManager.pauseHandler();
        youboraManager.ignoringAdHandler();
        youboraManager.setPlayingInstreamAdStatus(isPlayingInstreamAd);
        TimeLogManager.getInstance().pause();
    }

    @Override
    public void playAd(String url, int adPosition, TVBMobileVideoAdAgent.Type type) {
        Log.e(TAG, "playAd() pendingAds:" + pendingAds + " type:" + type);
        if (imaManager != null) {
            Log.e(TAG, "playAd() imaManager.mType:" + imaManager.mType);
        }
        // The first ad of each type is parked while imaManager has no type chosen. A later call
        // for a type already parked skips this guard and plays, which playAdForMAIGAM relies on.
        if (pendingAds != null && type != null && !pendingAds.containsKey(type) && imaManager != null && imaManager.mType == null) {
            Log.d(TAG, "type: " + type + " pendingAds url: " + url + " adPosition:" + adPosition);
            pendingAds.put(type, new AdsInfo(url, adPosition));
            return;
        }

        if (likeSumShareUIController != null && likeSumShareUIController.isShowing()) {
            likeSumShareUIController.pause();
            likeSumShareUIController.hide();
        }

        if (!TextUtils.isEmpty(url)) {
            // Ad volume goes to the player that renders the ad. ExoAdaptivePlayer and pre-rolls
            // use the main player; other mid-rolls use adplayer.
            if (player != null && player instanceof ExoAdaptivePlayer) {
                player.setVolume(Util.getAdsVolume(url, adsVolumeControl));
            } else {
                if (isPreRoll && player != null) {
                    player.setVolume(Util.getAdsVolume(url, adsVolumeControl));
                } else {
                    if (adplayer != null) {
                        adplayer.setVolume(Util.getAdsVolume(url, adsVolumeControl));
                    }
                }
            }
        }

        if (isLive || isTestMaiGam) {
            if (player != null && player instanceof ExoAdaptivePlayer) {
                if (player != null && player instanceof ExoAdaptivePlayer) {
                    ((ExoAdaptivePlayer) player).playAds(false, adPosition,
                            imaManager != null ? imaManager.pendingAdPrepareErrorAdPosition : -1, imaManager);
                    if (hasF7ForQRcode) {
                        hasF7ForQRcode = false;
                    }
                }
            }
        }

        if (imaManager != null && imaManager.getAdPlayerCallback() != null) {
            imaManager.getAdPlayerCallback().onPlay();
            imaManager.getAdPlayerCallback().onResume();
        }

        pendingAdaUrl = url;
        // With isShowTcomm set, the ad is reported as an error right after the play and resume
        // callbacks.
        if (isShowTcomm) {
            if (imaManager != null && imaManager.getAdPlayerCallback() != null) {
                imaManager.getAdPlayerCallback().onError();
            }
        }
    }

    @Override
    public void pauseAd() {
        Log.e(TAG, "pauseAd()");
        // The paused player follows the same routing as the ad volume. The onPause callback is
        // sent only for in-stream ads.
        if (isPreRoll) {
            if (player != null && isPlayingInstreamAd) {
                player.pause();
            }
        } else {
            if (player != null && player instanceof ExoAdaptivePlayer && isPlayingInstreamAd) {
                player.pause();
            } else {
                if (adplayer != null) {
                    adplayer.pause();
                }
            }
        }

        if (imaManager != null && imaManager.getAdPlayerCallback() != null) {
            if (isPlayingInstreamAd) {
                imaManager.getAdPlayerCallback().onPause();
            }
        }
    }

    @Override
    public void stopAd() {
        Log.e(TAG, "stopAd()");

        pendingAdaUrl = "";
        // Skip-ad layouts exist only on STB. The banner copy is hidden only when the channel info
        // is not the current control fragment.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout) != null) {
            getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout).setVisibility(View.GONE);
        }

        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getAdQrContainer() != null && getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout) != null && !isChannelInfoForCurrentControlFragment()) {
            getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishedVideoAd() {
        Log.e(TAG, "onFinishedVideoAd()");
        if (!isPlayingInstreamAd) {
            // Outside an in-stream ad, the finished ad counts as played only when the time-shift
            // offset is at least 60000. An in-stream ad always counts.
            if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000) {
                hasInstreamAdPlayed = true;
            }
        } else {
            hasInstreamAdPlayed = true;
        }
        isPlayingInstreamAd = false;
        Log.d(TAG, "onFinishedVideoAd isShowLiveAd:" + isShowLiveAd);
        if (isLive && isShowLiveAd) {
            isShowLiveAd = false;
            TimeLogManager.getInstance().showLiveAded();
            LiveAdSingleton.getInstance().onLiveAdEnd();
            Log.d(TAG, "player " + player + " isShowLiveAdResume:" + isShowLiveAdResume + " live_programe_startTime:" + live_programe_startTime + " live_programe_startDateTime:" + live_programe_startDateTime);
            if (player != null && !isShowLiveAdResume && live_programe_startTime > 0) {
                Log.e(TAG, "GisIssie() live_programe_startTime:" + live_programe_startTime);
                // The seek back to the programme start happens only if an ad counted as played.
                // The start time is then set to -1 so the positive check does not seek again.
                if (player != null && hasInstreamAdPlayed) {
                    player.seekTo(checkProgrameStartTime(live_programe_startTime));
                }
                Log.e(TAG, "onFinishedVideoAd()" + live_programe_offset);
                live_programe_startTime = -1;
            } else {
                // Other paths with a known start date time resume content and seek from the stored
                // start time.
                if (player != null && player instanceof ExoAdaptivePlayer && live_programe_startDateTime > 0) {
                    Log.e(TAG, "onFinishedVideoAd() exoplayer resume content");
                    ((ExoAdaptivePlayer) player).resumeContent();
                    player.seekTo(checkProgrameStartTime(live_programe_startTime));
                    live_programe_startTime = -1;
                }
            }
        } else {
            if (isLive && player != null && player instanceof ExoAdaptivePlayer && !isShowLiveAd && ((ExoAdaptivePlayer) player).hasAds()) {
                ((ExoAdaptivePlayer) player).resumeContent();
                // Resume point for a live mid-roll: offset is how far programme time moved since
                // the ad began. Example: duration 3,600,000 and offset 30,000 gives seekTime
                // 3,570,000.
                long offset = ((ExoAdaptivePlayer) player).getProgramTime() - live_programe_currentDateTime_for_resume;
                Log.d(TAG, "((ExoAdaptivePlayer) player).getProgramTime()" + ((ExoAdaptivePlayer) player).getProgramTime());
                Log.d(TAG, "live_programe_currentDateTime_for_resume" + live_programe_currentDateTime_for_resume);
                Log.d(TAG, "offset" + offset);
                int duration = player.getDuration();
                int seekTime = (int) (duration - offset);
                // With a time-shift offset under 60000, the ad seek time is ignored and playback
                // lands LIVE_NEED_BUFFER_TIME short of the end. Otherwise the seek is clamped only
                // when it falls inside that buffer.
                if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000) {
                    seekTime = (int) (duration - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                } else {
                    if (duration > 0 && (duration - seekTime < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME)) {
                        seekTime = (int) (duration - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
                    }
                }
                player.seekTo(seekTime);
            } else if (!isLive) {
                if (player != null && player instanceof ExoAdaptivePlayer && ((ExoAdaptivePlayer) player).hasAds()) {
                    ((ExoAdaptivePlayer) player).resumeContent();
                }
            }
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }
        Log.e(TAG, "onFinishedVideoAd()" + imaManager + " mIsEndofContentOrAAC:" + mIsEndofContentOrAAC);
        // With a post-roll pending, completion is reported only when the content end flag was
        // already set and playback completed. Otherwise the flag is set, so the next finished ad
        // can report it.
        if (!isLive && imaManager != null && imaManager.hasPostRoll()) {
            if (mIsEndofContentOrAAC && isCompleted) {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION);
                }
                mIsEndofContentOrAAC = false;
            } else {
                mIsEndofContentOrAAC = true;
            }
        } else {
            // Same two-step rule without a post-roll: the first call only sets the flag, and a
            // later call with the flag set and isCompleted true reports completion and clears it.
            if (mIsEndofContentOrAAC && !isLive && isCompleted) {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION);
                }
                mIsEndofContentOrAAC = false;
            } else {
                mIsEndofContentOrAAC = true;
                if (!isLive) {
                    if (player != null && player instanceof ExoAdaptivePlayer && ((ExoAdaptivePlayer) player).hasMidRoll) {
                        Log.e(TAG, "workaround to fix video freeze issue" + isPreRoll);
                        player.seekTo(((ExoAdaptivePlayer) player).getCurrentPosition());
                    }
                }
            }
        }
        // Per-ad state is reset at the end of every finished ad, whichever branch ran.
        isShowLiveAdResume = false;
        hasInstreamAdPlayed = false;
    }

    /**
     * Live counterpart of onFinishedVideoAd, reached from onVideoAdFetchFailure on playlist
     * errors. When it does not seek, buffer events are still ignored.
     */
    public void onFinishedLiveAd() {
        Log.e(TAG, "onFinishedLiveAd from Error");
        if (!isPlayingInstreamAd) {
            if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000) {
                hasInstreamAdPlayed = true;
            }
        } else {
            hasInstreamAdPlayed = true;
        }
        isPlayingInstreamAd = false;
        if (isLive && isShowLiveAd) {
            isShowLiveAd = false;
            TimeLogManager.getInstance().showLiveAded();
            LiveAdSingleton.getInstance().onLiveAdEnd();
            Log.e(TAG, "onFinishedLiveAd isShowLiveAdResume:" + isShowLiveAdResume);
            if (player != null && !isShowLiveAdResume && live_programe_startTime > 0) {
                if (player != null && hasInstreamAdPlayed) {
                    player.seekTo(checkProgrameStartTime(live_programe_startTime));
                } else {
                    YouboraManager.getInstance(currentlyAssociatedActivity).ignoreBufferEvent(true);
                }
                Log.e(TAG, "onFinishedLiveAd from Error" + live_programe_offset);
                live_programe_startTime = -1;
            }
            // In SCTE mode an empty or failed playlist near the live edge, offset under 60000,
            // drops the stored start time so no later seek uses it.
            if (tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY || tvbAdError == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR) {
                if (mLiveAdMode == TimeLogManager.TimeLogMode.SCTE) {
                    if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60000) {
                        live_programe_startTime = -1;
                    }
                }
            }
        }
        isShowLiveAdResume = false;
        hasInstreamAdPlayed = false;
    }

    // Turns a programme start time into a seek position, keeping a buffer away from the live edge.
    private int checkProgrameStartTime(long checkProgrameStartTime) {
        Log.e(TAG, "GisIssie checkProgrameStartTime() checkProgrameStartTime:" + checkProgrameStartTime);
        // Positions are int, so values above Integer.MAX_VALUE milliseconds wrap on the cast.
        int live_programe_startTime_need_buffer = (int) checkProgrameStartTime;
        YouboraManager.getInstance(currentlyAssociatedActivity).ignoreBufferEvent(true);
        if (player != null && player.getBasePlayer() != null) {
            long diff = -1;
            long duration = -1;
            long seekTime = checkProgrameStartTime;
            if (player instanceof ExoAdaptivePlayer) {
                // For ExoAdaptivePlayer the seek position is counted back from the end by the time
                // elapsed since the programme start. Example: duration 3,600,000 and diff
                // 1,200,000 give 2,400,000. For other players duration stays -1, so the given time
                // is used as is and never clamped.
                diff = ((ExoAdaptivePlayer) player).getProgramTime() - live_programe_startDateTime;
                Log.d(TAG, "((ExoAdaptivePlayer) player).getProgramTime()" + ((ExoAdaptivePlayer) player).getProgramTime());
                Log.d(TAG, "live_programe_startDateTime" + live_programe_startDateTime);
                Log.d(TAG, "offset" + diff);
                duration = player.getDuration();
                seekTime = duration - diff;
                live_programe_startTime_need_buffer = (int) seekTime;
            }
            Log.e(TAG, "GisIssie checkProgrameStartTime() duration:" + duration);
            // Example of the clamp: with duration 3,600,000 and diff 5,000 the seek would be
            // 3,595,000. If that is closer to the end than LIVE_NEED_BUFFER_TIME, it becomes
            // duration minus that buffer.
            if (duration > 0 && (duration - seekTime < TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME)) {
                live_programe_startTime_need_buffer = (int) (duration - TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME);
            }
        }
        // The start date time is consumed on every call, so later checks for a positive value fail
        // until it is set again.
        live_programe_startDateTime = -1;
        Log.e(TAG, "GisIssie checkProgrameStartTime() live_programe_startTime_need_buffer:" + live_programe_startTime_need_buffer);
        return live_programe_startTime_need_buffer;
    }

    @Override
    public void onVideoAdFetchSuccess() {
        Log.e(TAG, "onVideoAdFetchSuccess()");
        if (player != null && player instanceof ExoAdaptivePlayer && !isLive) {
            hasF7ForQRcode = false;
            hasShowedForQRCode = false;
            // Starting a new VOD ad on STB clears the QR flags and hides both skip layouts before
            // playback.
            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB && getView() != null && getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout) != null) {
                isShowBanner = false;
                getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_layout).setVisibility(View.GONE);

                if (getAdQrContainer() != null && getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout) != null) {
                    getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout).setVisibility(View.GONE);
                }
            }
            mAdType = AdNature.InStreamAd;
            startedPlayAd();
        } else {
            if (player != null && player instanceof ExoAdaptivePlayer && isLive) {
                if (!isPreRoll) {
                    startedPlayAd();
                    // Records where the live stream was when the mid-roll began; onFinishedVideoAd
                    // measures the resume offset from it.
                    live_programe_currentDateTime_for_resume = player.getCurrentDateTime();
                }
                // Any live fetch on ExoAdaptivePlayer marks an in-stream ad as playing, pre-roll
                // or not.
                isPlayingInstreamAd = true;
            }
        }

        if (previewTimeUIController != null) {
            previewTimeUIController.hide();
        }
    }

    @Override
    public void playAdForMAIGAM(TVBMobileVideoAdAgent.Type type) {
        // Keeps only the chosen type and replays its parked ad. The entry stays in the map so
        // playAd does not park it again.
        if (pendingAds != null) {
            if (type == TVBMobileVideoAdAgent.Type.GAM) {
                pendingAds.remove(TVBMobileVideoAdAgent.Type.MAI);
            } else {
                pendingAds.remove(TVBMobileVideoAdAgent.Type.GAM);
            }
            AdsInfo info = pendingAds.get(type);
            if (info != null) {
                playAd(info.getUrl(), info.getAdPosition(), type);
            }
        }
    }

    @Override
    public void onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError error) {
        Log.e(TAG, "onVideoAdFetchFailure()" + error);
        // Stored before onFinishedLiveAd runs, since that method branches on tvbAdError.
        tvbAdError = error;
        if (pendingAds != null) {
            // Cleared so a later playAdForMAIGAM finds nothing to replay after a failed fetch.
            pendingAds.clear();
        }
        if (isLive) {
            Log.d(TAG, "isShowLiveAd: " + isShowLiveAd);
            if (isShowLiveAd) {
                if (player != null && player instanceof ExoAdaptivePlayer) {
                    Log.d(TAG, "resumeContent: ");
                    ((ExoAdaptivePlayer) player).resumeContent();
                }
            }
            if (error == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_ERROR || error == TVBMobileVideoAdAgent.TVBAdError.PLAYLIST_EMPTY) {
                onFinishedLiveAd();
            }
        } else {
            if (isTestMaiGam && !isLive && isPlayingInstreamAd && !isCompleted) {
                ((ExoAdaptivePlayer) player).resumeContent();
                player.seekTo(startTime);
                Log.d(TAG, "onVideoAdFetchFailure seekTo startTime:" + startTime);
            }
        }

        if (player != null && player instanceof ExoAdaptivePlayer) {
            ((ExoAdaptivePlayer) player).setSpeedForResumeContent();
        }

        if (player != null && !isPlayingInstreamAd) {
            // Captured only outside an in-stream ad. It is the position a later VOD fetch failure
            // seeks back to.
            startTime = player.getPosition();
            Log.d(TAG, "onVideoAdFetchFailure startTime:" + startTime);
        }

        if (imaVastHandler != null) {
            imaVastHandler.removeMessages(0);
        }
        if (postRollHandler != null) {
            postRollHandler.removeMessages(0);
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_SET_COMPLETED);
        }

        // A live ad with no pre-roll returns here, skipping the main video restart, the volume
        // reset and showKeyUp.
        if (isLive && isShowLiveAd && tvbAdError == TVBMobileVideoAdAgent.TVBAdError.ADS_NO_PREROLL) {
            return;
        }

        if (isPlayingInstreamAd && currentlyAssociatedActivity != null) {
            YouboraManager.getInstance(currentlyAssociatedActivity).ignoredAdHandler();
            YouboraManager.getInstance(currentlyAssociatedActivity).resumeHandler();
        }
        if (!isPlayingInstreamAd) {
            if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60000) {
                hasInstreamAdPlayed = true;
            }
        } else {
            hasInstreamAdPlayed = true;
        }
        isPlayingInstreamAd = false;
        // Only the first failure takes the pre-roll path; isPreRoll is cleared after it, so later
        // failures restart as mid-roll.
        if (isPreRoll) {
            Log.e(TAG, "onVideoAdFetchFailure() playMainVideo");
            if (player != null && player instanceof ExoAdaptivePlayer) {
                if (!isLive && !isTestMaiGam) {
                    playMainVideo(true);
                } else {
                    ((ExoAdaptivePlayer) player).initializePlayer();
                    playMainVideo(false);
                }
            } else {
                playMainVideo(false);
            }
            isPreRoll = false;
        } else {
            if (player != null && player instanceof ExoAdaptivePlayer && isError) {
                playMainVideo(false);
            } else if (!isCompleted) {
                playMainVideo(true);
            }
        }

        if (imaManager != null) {
            // Reset to 0 so the next ad request starts its timing afresh.
            imaManager.initCallAdsTime = 0L;
        }

        if (player != null) {
            // Restores full volume after per-ad scaling from getAdsVolume.
            player.setVolume(1.0f);
        }
        showKeyUp();
    }

	@Override
	public void onVideoAdClickThrough(AdEvent event)
	{
		if(imaManager != null && imaManager.getTvbMobileVideoAdAgent() !=null)
		{
			imaManager.getTvbMobileVideoAdAgent().videoAdClickThroug(event);
		}
	}

	@Override
	public void onAdsTimeOut(String adUrl) {

		if(adUrl == null && !isLive && player!=null && player instanceof ExoAdaptivePlayer)
		{
			// For a non-live Exo stream a null URL means the stashed pending ad URL is used; it is
			// cleared so a later timeout cannot report the same ad twice.
			adUrl = pendingAdaUrl;
			pendingAdaUrl = "";
		}
		
		
		if(!TextUtils.isEmpty(adUrl))
		{
			// Reach reports are keyed by the file name guessed from the URL, not by the full URL.
			String adFileName = URLUtil.guessFileName(adUrl, null, null);

			if(lifeCycleListener != null)
			{
				HashMap<String, AdReachReport> adReachReportInfos = TVBAdManager
				.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
		
				if(adReachReportInfos != null 
						&& adReachReportInfos.containsKey(adFileName))
				{
					// Removed rather than read, so each ad file name produces at most one reach
					// report.
					AdReachReport adReachReport = adReachReportInfos.remove(adFileName);
					
					if(adReachReport!=null)
					{
						Log.e(TAG, "loadAd() filename:"+adFileName
							+" playFrom:"+adReachReport.getPlayFrom());
						lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS,
							adFileName, adReachReport.isPreRoll(), adReachReport.getPlayFrom(), false);
					}
				}
			}
		}
	}

	@Override
	public int getPlayerDuration() {

		// Checked before the null-player test, so a paused live instream ad reports 60 even with
		// no player.
		if (isPause&&isPlayingInstreamAd&&isLive) {

			return 60;

		} else {

			if (player == null) {

				return 0;
			}
			else if ((isLive&&duration <= 0) ) {

				return 60;
				
			}else if(player!= null && (player instanceof ExoAdaptivePlayer)&& isLive  && isPlayingInstreamAd)
			{
				// fixed length of 180 minutes for a live stream during an instream ad
				return 180 * 60000;
			}
			else if(player.getDuration() > 0 && !isPlayingInstreamAd)
			{
				return this.player.getDuration();
			}
			else 
			{
				// Falls back to the stored duration when the player reports zero or less, or while
				// an instream ad plays.
				return (duration);
			} 

			

		}

	}

	@Override
	public int getPlayerCurrentPosition() {
		if (isPause&&isPlayingInstreamAd&&isLive) {

			return startTime;

		} else {
			if (player == null) {

				return 0;

			}
			else if(player!= null 
					&& (player instanceof ExoAdaptivePlayer)
					&& isLive 
					&& isPlayingInstreamAd)
			{
				// fixed position of one hour for a live stream during an instream ad
				return 60000 * 60;
			}
			else if(player.getPosition() > 0  && !isPlayingInstreamAd)
			{
				return this.player.getPosition();
			}
			else {
				return (startTime);
			}

		}
	}

	@Override
	public int getAdDuration() {
		int adDuration=0;
		if(player!=null&&isPlayingInstreamAd)
		{
			// Pre-rolls and Exo players read ad timing from the main player, and only while it
			// reports an ad playing.
			if (isPreRoll || (player!= null && (player instanceof ExoAdaptivePlayer)))
			{
				if(player!= null && ((ExoAdaptivePlayer)player).isAdPlaying())
				{
					adDuration = player.getDuration();
				}
				
			} else {
				if(adplayer!= null 
						&& ((ExoAdaptivePlayer)player).isAdPlaying() )
				{
					adDuration = adplayer.getDuration();
				}
			}
		}
		// Stays 0 when no instream ad is active or no player exists.
		return adDuration;
	}

	@Override
	public int getAdCurrentPosition() {
		int adPosition = 0;
		if(player!=null&& isPlayingInstreamAd)
		{
			if (isPreRoll || (player!= null && (player instanceof ExoAdaptivePlayer))) {
				if(player!= null && ((ExoAdaptivePlayer)player).isAdPlaying())
				{
					adPosition = player.getPosition();
				}

			} else {
				if(adplayer!= null )
				{
					adPosition = adplayer.getPosition();
				}

			}

		}
		return adPosition;
	}

	@Override
	public int getPosition() {
		
		// Unlike getPlayerCurrentPosition, this gives the raw player position even during ads.
		if(player == null)
			return 0;
		else
			return this.player.getPosition();
	}

    /**
     * One polling tick. It always ends by posting itself again, so the loop only stops through
     * stopCheckCurrentProgress. Failures inside are caught and logged so the next tick still runs.
     */
    private void checkProgress() {
        if (player != null && player.isInPlaybackState()) {
            int currentPosition = player.getPosition();
            // This local duration hides the field of the same name.
            int duration = player.getDuration();

            // In VOD, ticks at or past the end skip all overlay work but still reschedule.
            if (currentPosition < duration || isLive) {
                try {
                    // This local hides the isMutilDisplay field. Both it and the field are checked
                    // below.
                    boolean isMutilDisplay = (mDisplayListener != null) && mDisplayListener.isMutilDisplay();

                    // Stop playback when mirroring to HDMI or a second display is blocked
                    if ((isHdmi || this.isMutilDisplay || isMutilDisplay)  && this.isBlockMirroring && VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        // The player is released but the field is kept, so later ticks keep
                        // calling into it. The error listener is posted to the handler rather than
                        // called inline.
                        if (player != null) {
                            player.release();
                        }
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_ERROR);
                            if (mHandler != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10006), videoUrl);
                                    }
                                });
                            } else {
                                lifeCycleListener.onTvbPlayerError(PlayerStatus.MAIN_VIDEO_ERROR, String.valueOf(10006), videoUrl);
                            }
                        }
                    }

                    if (player != null) {

                        // Clears the mini EPG latch once the stream time is before it or more than
                        // 10 s past it, so a later episode start can trigger again.
                        if (isLive && show_epg_time != 0 && (show_epg_time > player.getCurrentDateTime() || (show_epg_time + 10000 < player.getCurrentDateTime()))) {
                            show_epg_time = 0;
                        }
                        // Fires SHOW_MINI_EPG once within 10 s of the live episode start.
                        // show_epg_time latches it for that window.
                        if (isLive && live_programe_episode_startTime > 0 && player.getCurrentDateTime() >= live_programe_episode_startTime && player.getCurrentDateTime() <= live_programe_episode_startTime + 10000 &&  show_epg_time == 0) {
                            if (timeShiftPlayerUIController != null && !timeShiftPlayerUIController.isShowing()) {
                                show_epg_time = live_programe_episode_startTime;
                                if (lifeCycleListener != null)
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_MINI_EPG);
                            }
                        }
                        // count cycles 0..9, so seek-bar events go out every 10th tick, about
                        // every 8 s (10 × 800 ms).
                        if (count == 9) {
                            if (lifeCycleListener != null)
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_MOVMENT_DETECTED, isLive ? player.getCurrentDateTime() : currentPosition);
                            if (isLive && lifeCycleListener != null && timeShiftPlayerUIController != null)
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_MOVMENT_DETECTED, timeShiftPlayerUIController.getOffset());

                            count = 0;
                        } else {
                            count++;
                        }

                        Log.e(TAG, "onProgressUpdate(): currentPosition = " + currentPosition);
                        // Given the outer check, a position at or past duration only gets here in
                        // live mode.
                        if (isShareMoment && currentPosition >= duration) {
                            if (player != null) {
                                player.pause();
                                if (lifeCycleListener != null) {
                                    lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.SHARING_END);
                                }
                            }
                        }
                        int temp          = 10 * 1000; // 10 sec
                        boolean isAdPlaying = player != null && player instanceof ExoAdaptivePlayer && ((ExoAdaptivePlayer)player).isAdPlaying();
                        // Outro start is in seconds. For example, duration 1,500,000 ms and outro
                        // 1,440 s give a 60,000 ms window before the end.
                        if (mOutroStartTime > 0) temp = duration - mOutroStartTime * 1000;
                        // The STB clause is true only when an STB controller exists and is not
                        // showing. With no STB controller, next-episode never shows.
                        if (duration - currentPosition <= temp && !isAdPlaying && (stbPlayerUIController == null || stbPlayerUIController.isShowing()) == false && (mQrCodeUIController == null || !mQrCodeUIController.showed())) {
                            if (nextEpisodeUIController != null) {
                                // Percent of the window already played. With 30,000 ms left of a
                                // 60,000 ms window this gives 50.
                                nextEpisodeUIController.setProgress((int) (100.0F - (float) (duration - currentPosition) / temp * 100.0F));
                                if (!shownNextEpisode && !isShareMoment) {
                                    Log.e(TAG, "show next episode button");
                                    shownNextEpisode = true;
                                    nextEpisodeUIController.setOutroMode(mOutroStartTime > 0);
                                    nextEpisodeUIController.show();
                                }
                            }
                        } else if (nextEpisodeUIController != null && shownNextEpisode) {
                            Log.e(TAG, "hide next episode button");
                            shownNextEpisode = false;
                            nextEpisodeUIController.hide();
                        }

                        // Show intro / outro button only in vod mode
                        if (!isLive && introOutroUIController != null) {
                            // Show intro
                            if (!isAdPlaying && (stbPlayerUIController == null || stbPlayerUIController.isShowing()) == false && (mQrCodeUIController == null || !mQrCodeUIController.showed())) {

                                // Intro times are in seconds. Both bounds are exclusive.
                                if (currentPosition > (mIntroStartTime * 1000L) && currentPosition < (mIntroEndTime * 1000L)){
                                    introOutroUIController.showIntro();
                                } else if (mOutroStartTime > 0 && currentPosition >= (mOutroStartTime * 1000L)) {
                                    introOutroUIController.showOutro();
                                } else {
                                    introOutroUIController.resetIntroProgress();
                                    introOutroUIController.hideIntro();
                                }
                            } else {
                                introOutroUIController.resetIntroProgress();
                                introOutroUIController.resetOutroProgress();
                                introOutroUIController.hide();
                            }
                        }

                        if (isLive) {
                            // 0 means the live watermark timer is not started, and -1 means it was
                            // already shown. The live watermark shows once, watemark_interval ms
                            // after the first live tick.
                            if (mCurrentTimeMillis == 0) {
                                mCurrentTimeMillis = System.currentTimeMillis();
                            }
                            if (mCurrentTimeMillis != -1 && (System.currentTimeMillis() - mCurrentTimeMillis) >= watemark_interval) {
                                mCurrentTimeMillis = -1;
                                showWatermark();
                            }
                        } else {
                            // For example, duration 2,400,000 ms with milliSecWatermark 30,000
                            // puts the second watermark at 1,230,000 ms.
                            secondWatermarkDisplayTime = duration / 2 + milliSecWatermark;

                            Log.e(TAG, "onProgressUpdate(): secondWatermarkDisplayTime" + secondWatermarkDisplayTime);
                            Log.e(TAG, "onProgressUpdate(): currentPosition" + currentPosition);
                            // Each window covers two whole seconds, so with 800 ms ticks at least
                            // one tick lands inside during normal playback. showWatermark may run
                            // two or three times per window.
                            if (currentPosition / 1000 >= 60 && currentPosition / 1000 <= 60 + 1) {
                                Log.e(TAG, "onProgressUpdate(): currentPosition == 60 * 1000");
                                showWatermark();
                            } else if (currentPosition / 1000 >= secondWatermarkDisplayTime / 1000 && currentPosition / 1000 <= (secondWatermarkDisplayTime + 1000) / 1000) {
                                Log.e(TAG, "onProgressUpdate(): currentPosition == secondWatermarkDisplayTime");
                                showWatermark();
                            }
                        }
                        try {
                            // Restores the player size 5 s after the live ad display time has
                            // passed since the U-shape was shown.
                            if (mLastUshapeShowTimeWorkaround > 0 && System.currentTimeMillis() >= (mLastUshapeShowTimeWorkaround + mLiveAdDisplayTime + 5000)) {
                                if (mVideoRendererView != null) {
                                    if (mVideoRendererView.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                                        if (mHandler != null) mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSizeWorkround(mVideoRendererView, adPlaceHolder, mUshapeAd);
                                            }
                                        });
                                    }
                                    // Cleared even when the width is already MATCH_PARENT, so the
                                    // restore runs at most once per showing.
                                    mLastUshapeShowTimeWorkaround = -1;
                                }
                            }

                            if (!isShowUshape && mVideoRendererView != null && mVideoRendererView.findViewById(R.id.uwall_learnmore_layout) != null) {
                                Log.d(TAG, "needRemoveOKForUwallWorkaround:" + needRemoveOKForUwallWorkaround);
                                // Two passes: the first posted run only sets the flag, and a later
                                // tick that still finds the layout removes it. The layout
                                // therefore survives at least one extra tick.
                                if (mHandler != null) mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (needRemoveOKForUwallWorkaround) {
                                            View oldView = mVideoRendererView.findViewById(R.id.uwall_learnmore_layout);
                                            if (oldView != null) {
                                                Log.d(TAG, "needRemoveOKForUwallWorkaround remove view uwall_learnmore_layout");
                                                mVideoRendererView.removeView(oldView);
                                            }
                                            needRemoveOKForUwallWorkaround = false;
                                        } else {
                                            needRemoveOKForUwallWorkaround = true;
                                        }
                                    }
                                });
                            }

                            // Hides the spinner once the player reports it is playing.
                            if (loadingProgressBar != null && loadingProgressBar.isShown() && getPlayer() != null && getPlayer().isPlaying()) {
                                loadingProgressBar(false);
                            }

                            if (!isPlayingInstreamAd && player != null && player instanceof ExoAdaptivePlayer && !((ExoAdaptivePlayer)player).isAdPlaying() && getView() != null) {
                                View vSkipAD = getView().findViewById(R.id.skip_ad_layout);
                                if (vSkipAD != null && vSkipAD.getVisibility() == View.VISIBLE) {
                                    Log.d(TAG, "needRemoveOKBuyWorkaround");
                                    vSkipAD.setVisibility(View.GONE);
                                }
                            }

                            if (likeSumShareUIController != null) {
                                boolean isBlockByOtherUI = false;
                                if (currentlyAssociatedActivity != null) {
                                    try {
                                        // The list id is resolved by name from the host activity's
                                        // package at run time.
                                        int listId =  getResources().getIdentifier("rv_channel_list", "id", currentlyAssociatedActivity.getPackageName());
                                        ViewGroup viewGroup = (ViewGroup) currentlyAssociatedActivity.findViewById(listId);
                                        if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) isBlockByOtherUI = true;
                                        if (isEpgMode) isBlockByOtherUI = true;
                                        if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.isShowing()) isBlockByOtherUI = true;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                player.getCurrentDateTime();
                                boolean isInDttAdPeriod = true; // for vod
                                if (isLive) {
                                    // Live mode casts the player to ExoAdaptivePlayer. Any other
                                    // type throws, and the catch below ends this tick's overlay
                                    // work.
                                    isInDttAdPeriod = ((ExoAdaptivePlayer)player).isInDTTAd(this.adinsertion_adjustment_time);
                                }
                                // While time-shifted 60 s or more behind live, the social bar is
                                // hidden. The toast is posted again on every tick.
                                if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() >= 60 * 1000) {
                                    if (currentlyAssociatedActivity != null) {
                                        currentlyAssociatedActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.showCenterToast(currentlyAssociatedActivity, null, currentlyAssociatedActivity.getResources().getString(R.string.social_bar_message_2));
                                            }
                                        });
                                    }
                                    hideLikeSumShare();
                                } else if (likeSumShareUIController.isShowing()) {
                                    Log.d(TAG, "fragment.likeSumShareUIController.isShowing()");
                                    // While showing, the bar is hidden when another overlay covers
                                    // it, an ad plays, or a DTT ad period is active within 60 s of
                                    // live.
                                    if (isBlockByOtherUI || isAdPlaying || ((timeShiftPlayerUIController == null || timeShiftPlayerUIController.getOffset() < 60 * 1000) && isInDttAdPeriod)) {
                                        likeSumShareUIController.pause();
                                        likeSumShareUIController.hide();
                                    }
                                } else if (!isBlockByOtherUI && !isAdPlaying && !isInDttAdPeriod && !mUshapeShowed && (timeShiftPlayerUIController == null || (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60 * 1000))) {
                                    likeSumShareUIController.show();
                                    likeSumShareUIController.resume();
                                }
                            }

                            // Live sum-share on the time-shift bar follows the same ad period and
                            // 60 s offset rule as the social bar.
                            if (mLikeSumShareConfig != null && isLive && !((ExoAdaptivePlayer)player).isInDTTAd(this.adinsertion_adjustment_time)
                                    && (timeShiftPlayerUIController == null || (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60 * 1000))) {
                                if (timeShiftPlayerUIController != null) {
                                    timeShiftPlayerUIController.enableLiveSumShare();
                                }
                            } else if (timeShiftPlayerUIController != null) {
                                timeShiftPlayerUIController.disableLiveSumShare();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        mHandler.postDelayed(checkProgressAction, 800);
    }

    /**
     * Resets the EPG latch and tick counter, then replaces any pending tick so only one loop runs
     * on the shared static handler.
     */
    private void startCheckCurrentProgress() {
        Log.d(TAG, "startCheckCurrentProgress");
        show_epg_time = 0;
        count = 0;
        int duration = 0;
        if (player != null) duration = getPlayerDuration();
        if (!isLive)
            YouboraManager.getInstance(getContext()).setMediaDuration(duration);
        mHandler.removeCallbacks(checkProgressAction);
        mHandler.postDelayed(checkProgressAction, 800);
    }

    private void stopCheckCurrentProgress() {
        Log.d(TAG, "stopCheckCurrentProgress");
        mHandler.removeCallbacks(checkProgressAction);
    }

    /**
     * There are three outcomes. If disabled, it only records that a show was suppressed. During an
     * in-stream ad or an open Tcomm it shows nothing, and in NON_SCTE mode it closes the time log
     * entry. Otherwise it shows the ad and schedules an automatic hide.
     */
    private void showUshape()
    {
        Log.d("Ads", "showUshape mUshapeDisplayerStatus" + mUshapeDisplayerStatus + " isPlayingInstreamAd:" + isPlayingInstreamAd);
        if (mUshapeDisplayerStatus == DisplayStatus.USHAPE_DISABLE)
        { //只隐藏ushope，不展示
            isDisableShowUshape = true;
            return;
        }

        // The U-shape never covers an in-stream ad or an open Tcomm.
        if (isPlayingInstreamAd || isShowTcomm)
        {
            if (mLiveAdUshapeMode == TimeLogManager.TimeLogMode.NON_SCTE)
            {
                TimeLogManager.getInstance().showAded(1);
                mLiveAdUwallStartTime = -1;
            }
            return;
        }

        TimeLogManager.getInstance().showAding(1);

        // These flags are set before the UI work is posted, so other code sees the U-shape as
        // showing before the runnable runs.
        isShowUshape = true;
        hasF7ForQRcode=false;
        hasShowedForQRCode = false;
        needRemoveOKForUwallWorkaround = false;
        TVBAdManager.getInstance(currentlyAssociatedActivity).setShapeShowStatus(isShowUshape);
        // mUshapeAd is checked only inside the runnable. If it is null, nothing visible changes,
        // but the flags, the pause and the hide timer below still take effect.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String creativeId = "";
                String orderId = "";
                String advertiserId = "";

                if (mUshapeAd != null) {
                    if(previewTimeUIController!=null)
                        previewTimeUIController.updatePreviewBottom(0.775f);
                    if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_SHOW,
                            TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);

                    // Non-STB devices hide every controller. In windowed mode, the else branch
                    // below turns only the player controller back on.
                    if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB)
                        hideAllController();

                    if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB || isFullScreen) {
                        if(likeSumShareUIController != null){
                            likeSumShareUIController.pause();
                            likeSumShareUIController.hide();
                        }
                        // The key-up ad is dismissed first so that it and the U-shape ad never
                        // share adPlaceHolder.
                        if(mKeyUpAd != null && TVBKeyUpManager.getInstance(currentlyAssociatedActivity).isShowing()) {
                            TVBKeyUpManager.getInstance(currentlyAssociatedActivity).dismissAd(adPlaceHolder, mKeyUpAd);
                        }
                        Log.d("Ads", "showUshape changePlayerSize");
                        TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSize(mVideoRendererView,adPlaceHolder, mUshapeAd,true);
                    }
                    else {
                        if(playerController!=null)
                            playerController.enableUI();
                    }

                    // Any parse failure leaves the ids empty. getQueryParameter returns null for a
                    // missing parameter, so the report may carry null ids.
                    try {
                        Uri uri = Uri.parse(TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl());
                        orderId = uri.getQueryParameter("orderId");
                        advertiserId = uri.getQueryParameter("advertiserId");
                        creativeId = uri.getQueryParameter("creativeId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The image asset is preferred. The ImageURL text is used only when there is
                    // no image.
                    if (mUshapeAd != null && mUshapeAd.getImage("Image") != null) {
                        NativeAd.Image image = mUshapeAd.getImage("Image");
                        if (image != null) {
                            String imgPath =image.getUri().toString();
                            TVBAdManager.getInstance(currentlyAssociatedActivity).setAssetPath(imgPath);
                            if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_SHAPE, imgPath,
                                    TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType, creativeId, orderId, advertiserId);
                        }
                    }
                    else if(mUshapeAd != null && !TextUtils.isEmpty(mUshapeAd.getText("ImageURL")))
                    {
                        String imgPath =mUshapeAd.getText("ImageURL").toString();
                        TVBAdManager.getInstance(currentlyAssociatedActivity).setAssetPath(imgPath);
                        if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_SHAPE, imgPath,
                                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType , creativeId, orderId, advertiserId);
                    }

                }
            }
        });


        // Time logging stays paused while the U-shape is visible. hideUshape resumes it.
        TimeLogManager.getInstance().pause();
        mLastLshapeShowTime = System.currentTimeMillis();
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            mLastUshapeShowTimeWorkaround = System.currentTimeMillis();
        }
        // Removing the pending hide first means a repeated show restarts the timer instead of
        // stacking hides.
        mHandler.removeCallbacks(ushapeHideRunnable);
        mHandler.postDelayed(ushapeHideRunnable, mLiveAdDisplayTime);
    }

    private void hideUshape()
    {
        hideUshape(false);
    }
    /**
     * When isBuying is true, the ad is dismissed and HIDED is reported. Otherwise the player is
     * only resized back. Both paths reset the timing fields and the show status, but only after
     * the posted runnable runs, so isShowUshape stays true until then.
     */
    private void hideUshape(final boolean isBuying){
        if (!isOCB && currentlyAssociatedActivity != null && !currentlyAssociatedActivity.isFinishing())
        {
            currentlyAssociatedActivity.isDestroyed();
        }

        // A manual hide cancels the automatic one, so the hide work runs only once.
        mHandler.removeCallbacks(ushapeHideRunnable);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // This reverses the 0.775f preview position set in showUshape.
                if (previewTimeUIController != null) previewTimeUIController.updatePreviewBottom(0.98f);

                if (mUshapeAd != null) {
                    {
                        if (isBuying) {
                            TVBAdManager.getInstance(currentlyAssociatedActivity).dismissAd(mVideoRendererView,adPlaceHolder, mUshapeAd);
                            if (mAdUIStatusCallback != null) {
                                mAdUIStatusCallback.onAdUIStatus(TVBAdManager.AdUIStatus.HIDED);
                            }
                        } else {
                            TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSize(mVideoRendererView,adPlaceHolder, mUshapeAd,false);
                        }
                        if (lifeCycleListener != null)  lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_HIDE,
                                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);

                    }

                    if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                        if (playerController != null)
                            playerController.enableUI();
                        if (timeShiftPlayerUIController != null)
                            timeShiftPlayerUIController.enableUI();
                    }

                }
                else
                {
                    // HIDED is reported even with no ad, so the callback always hears that the ad
                    // UI is gone.
                    if (mAdUIStatusCallback != null) {
                        mAdUIStatusCallback.onAdUIStatus(TVBAdManager.AdUIStatus.HIDED);
                    }
                }

                TimeLogManager.getInstance().resume();
                TimeLogManager.getInstance().showAded(1);
                isShowUshape = false;

                mLastLshapeShowTime = -1;
                mLiveAdRemainingTime = -1;
                mLiveAdUwallStartTime = -1;

                TVBAdManager.getInstance(currentlyAssociatedActivity).setShapeShowStatus(isShowUshape);
            }
        });

    }


    /**
     * The source decides where site, sku, cat and ids come from: in-stream ad parameters or
     * TVBAdManager for the U-shape. With neither source, site and sku stay empty and cat stays 0.
     */
    private void showTcomm()
    {
        // This is set first so that a showUshape arriving meanwhile does not cover the Tcomm.
        isShowTcomm = true;

        // This local copy feeds both cid and muid.
        String boss_id = this.boss_id;
        if (subtitleUIController != null)
            subtitleUIController.setTcomm(isShowTcomm);
        String site ="";
        int cat = 0;
        String cid = boss_id;
        String image = "";
        String creativeId = "";
        String orderId = "";
        String advertiserId = "";
        String sku = "";
        String pgmId = "x"; //programme Id
        if (isPlayingInstreamAd) {
            mTcommFrom = "instreamAd";
            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
            TVBMobileVideoAdAgent.Info mAdInfo = imaManager.getTvbMobileVideoAdAgent().getInfo();
            if (imaManager.getTvbMobileVideoAdAgent().getCustParam() != null) {
                pgmId = (String) imaManager.getTvbMobileVideoAdAgent().getCustParam().get("programmeId");
            }
            TVBAdManager.getInstance(currentlyAssociatedActivity).changePlayerSizeForJ(mVideoRendererView,adPlaceHolder,null,true);
            HashMap<String,String> adParameters = mAdInfo.getAdParameters();
            site = adParameters.get("tsite");
            // "&amp;" is unescaped before the split below, so "A&amp;B" becomes "A&B" and then
            // ["A", "B"]. A missing tsku gives an empty sku.
            sku = (null != adParameters.get("tsku")) ? adParameters.get("tsku").replace("&amp;", "&") : "";
            try {
                // A missing or non-numeric tcat falls back to 0.
                cat = Integer.parseInt(adParameters.get("tcat"));
            } catch (Exception e) {
                e.printStackTrace();
                cat = 0;
            }
            creativeId = mAdInfo.getCreativeId();
            orderId = mAdInfo.getOrderId();
            advertiserId = mAdInfo.getAdvertiserId();
            image = mAdInfo.getAssetPath();

        }else if(isShowUshape){
            mTcommFrom = "instreamAdUWall";
            mHandler.post(new Runnable()
            {
                public void run()
                {
                    if(mUshapeAd != null)
                        mUshapeAd.performClick("ClickthroughImage");

                }
            });

            if (lifeCycleListener != null)
            {
                if (mUshapeAd != null)
                {
                    if (mUshapeAd.getImage("Image") != null)
                    {
                        NativeAd.Image image1 = mUshapeAd.getImage("Image");
                        if (image1 != null)
                        {
                            String imgPath = image1.getUri().toString();
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imgPath, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                        }
                    }
                    else if(!TextUtils.isEmpty(mUshapeAd.getText("ImageURL")))
                    {
                        String imgPath = mUshapeAd.getText("ImageURL").toString();
                        if (lifeCycleListener != null)  lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imgPath, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                    }
                }
            }

                // hideUshape only queues its work. When called on the handler's thread, the
                // TVBAdManager reads below therefore run before the ad is dismissed.
                hideUshape(true);
                Uri uri = Uri.parse(TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl());
                orderId = uri.getQueryParameter("orderId");
                advertiserId = uri.getQueryParameter("advertiserId");
                creativeId = uri.getQueryParameter("creativeId");
                site = TVBAdManager.getInstance(currentlyAssociatedActivity).getSite();
                sku = (null != TVBAdManager.getInstance(currentlyAssociatedActivity).getSku()) ? TVBAdManager.getInstance(currentlyAssociatedActivity).getSku() : "";
                cat = TVBAdManager.getInstance(currentlyAssociatedActivity).getCat();
                image = TVBAdManager.getInstance(currentlyAssociatedActivity).getImage();
                if(TVBAdManager.getInstance(currentlyAssociatedActivity).getBundle() != null){
                    pgmId = TVBAdManager.getInstance(currentlyAssociatedActivity).getBundle().getString("programmeId");
                }

        }

        // setPackage limits the intent to the tcommerce app, and startService accepts a
        // package-scoped intent.
        Intent intent = new Intent("com.cydara.stb.mytvsuper.tcommerce.server.action.OKBUY");

        intent.setPackage("com.cydara.stb.mytvsuper.tcommerce");
        intent.putExtra("site", site);
        intent.putExtra("cid", cid);

        intent.putExtra("categoryId", cat);
        // An empty sku gives an array holding one empty string, not an empty array.
        String[] skus = sku.split("&");
        intent.putExtra("skus", skus);
        intent.putExtra("displayImage", true);
        intent.putExtra("deviceId", device_id);
        intent.putExtra("muid", boss_id);
        try {
            // An empty DPID falls back to rdid. If getDPID throws, mRDID keeps its previous value.
            mRDID = SniperManager.getDPID();
            if(TextUtils.isEmpty(mRDID)) mRDID = rdid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("rdid", mRDID);
        intent.putExtra("videoId", videoId);
        intent.putExtra("adOrderId", orderId);
        intent.putExtra("adCreativeId", creativeId);
        intent.putExtra("source", "player");
        // Live playback takes the programme id from the ad and sends "x" when it is empty. Other
        // playback sends the fragment's programmeId.
        if(isLive)
        {
            if(!TextUtils.isEmpty(pgmId)) {
                intent.putExtra("pgmId", pgmId);
            }else {
                intent.putExtra("pgmId", "x");
            }
        }
        else {
            intent.putExtra("pgmId", programmeId);
        }
        // currentlyAssociatedActivity must be non-null here.
        currentlyAssociatedActivity.startService(intent);

        if (lifeCycleListener != null) lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TCOMM_SHOW, mTcommFrom, creativeId, orderId, advertiserId, image, site, cat, sku);
    }
  /**
   * Chooses the QR source in fixed order: the U-shape scan-track URL, then the running in-stream
   * ad, then the banner. When the U-shape branch below fires, this method shows no QR at all.
   */
  private void showQRCode(boolean forceUshape) {
    isUshape = false;
    isQrCode = true;

    if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed &&
        TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
      // The click is posted rather than run inline so it happens on the handler's thread. It
      // null-checks mUshapeAd again because it runs later.
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          if (mUshapeAd != null)
            mUshapeAd.performClick("ClickthroughImage");
        }
      });

      isUshape = true;

      if (lifeCycleListener != null && mUshapeAd != null) {
        String url = null;
        if (mUshapeAd.getImage("Image") != null) {
          NativeAd.Image mImage = mUshapeAd.getImage("Image");
          if (mImage != null) {
            url = mImage.getUri().toString();
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, url,
                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
          }
        }else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))) {
          url = mUshapeAd.getText("ImageURL").toString();
          if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, url,
                TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
          }
        }
      }
      hideUshape(); //hide U show QR
    }

    Log.d(TAG, "showQRCode mQrCodeUIController isUshape" + isUshape);

    // Setting isUshape in the branch above ends the method here.
    if (isUshape) return;
    // A forced U-shape makes the posted task take the scan-track branch, but only if
    // hasScanTrackUrl() is still true when it runs.
    if (forceUshape) isUshape = true;
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        // An existing controller is torn down and hidden, then reused. A new one is only created
        // the first time.
        if (mQrCodeUIController != null) {
          mQrCodeUIController.onDestroy();
          mQrCodeUIController.hide();
        }
        if (mQrCodeUIController == null) {
          mQrCodeUIController = new QRCodeUIController(currentlyAssociatedActivity);
        }

        mQrCodeUIController.setViewEventListener(NexStreamingPlayerFragment.this);
        mQrCodeUIController.setShortenUrl(mShortenUrl);
        mQrCodeUIController.setQRCodeSMSApiUrl(mQRCodeSMSApiUrl);
        mQrCodeUIController.setVerifiedMobileNumber(mVerifiedMobileNumber);
        String rdid = mRDID;
        mQrCodeUIController.setRdid(rdid);
        mQrCodeUIController.setEcid(mECID);
        mQrCodeUIController.setDeviceId(device_id);
        mQrCodeUIController.setUserToken(memberToken);
        String scanUrl = "";
        String SmsUrl = "";
        if (isUshape && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
          mQrCodeUIController.setControllerHeight(false);
          scanUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl();
          Uri uri = Uri.parse(scanUrl);
          String orderIdParam = uri.getQueryParameter("orderId");
          String advertiserIdParam = uri.getQueryParameter("advertiserId");
          String creativeIdParam = uri.getQueryParameter("creativeId");
          mQrCodeUIController.setCreativeId(creativeIdParam);
          mQrCodeUIController.setOrderId(orderIdParam);
          mQrCodeUIController.setAdvertiserId(advertiserIdParam);
          mQrCodeUIController.setIsOKBuy(
              TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType()
                  == TVBAdManager.ActionType.OKBUY);
          mQrCodeUIController.setType("instreamAdUWall");

          //SmsUrl
          SmsUrl = scanUrl.replace("qrScanFrom", "smsLandFrom");
        } else if (isPlayingInstreamAd && imaManager != null
            && imaManager.getTvbMobileVideoAdAgent() != null) {
          TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();

          String inStreamQRUrl = mInStreamQRUrl;
          try {
            mQrCodeUIController.setTag(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
            mQrCodeUIController.setCreativeId(info.getCreativeId());
            mQrCodeUIController.setOrderId(info.getOrderId());
            mQrCodeUIController.setAdvertiserId(info.getAdvertiserId());
            mQrCodeUIController.setIsOKBuy(info.getType() == TVBMobileVideoAdAgent.Info.Type.OKBUY);
            mQrCodeUIController.setType("instreamAd");

            // Null values fill their placeholder with "". Both [[AAID]] and [[rdid]] take rdid.
            // [[actionKey]] becomes "qrScanFrom" so the SMS swap below can find it. assetPath and
            // destUrl are form-encoded, so "a b&c" becomes "a+b%26c".
            scanUrl = inStreamQRUrl.replace("[[AAID]]", (rdid != null) ? rdid : "").replace("[[bossId]]",
                (null != boss_id) ? boss_id : "").replace("[[deviceId]]", (null != device_id) ? device_id : "")
                .replace("[[rdid]]", (rdid != null) ? rdid : "")
                .replace("[[ecid]]", (null != mECID) ? mECID : "")
                .replace("[[actionKey]]", "qrScanFrom").replace("[[orderId]]",
                    (null != info && null != info.getOrderId()) ? info.getOrderId() : "")
                .replace("[[advertiserId]]",
                    (null != info && null != info.getAdvertiserId()) ? info.getAdvertiserId() : "")
                .replace("[[vastAdId]]",
                    (null != info && null != info.getVastAdId()) ? info.getVastAdId() : "")
                .replace("[[creativeId]]",
                    (null != info && null != info.getCreativeId()) ? info.getCreativeId() : "")
                .replace("[[assetPath]]", URLEncoder
                    .encode((TextUtils.isEmpty((null != info) ? info.getAssetPath() : "")) ? ""
                        : info.getAssetPath(), "utf-8"))
                .replace("[[destUrl]]", URLEncoder
                    .encode((TextUtils.isEmpty((null != info) ? info.getDestUrl() : "'")) ? ""
                        : info.getDestUrl(), "utf-8"));
            // OKBUY ads also rewrite any literal "ANTVInstream" already in the template, not just
            // the [[actionValue]] placeholder.
            if (null != info && info.getType() == TVBMobileVideoAdAgent.Info.Type.OKBUY) {
              scanUrl = scanUrl.replace("[[actionValue]]", "stbokbuyinstream")
                  .replace("ANTVInstream", "stbokbuyinstream");
            } else {
              scanUrl = scanUrl.replace("[[actionValue]]", "ANTVInstream");
            }

            //SmsUrl
            SmsUrl = scanUrl.replace("qrScanFrom", "smsLandFrom");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          // Skippable ads get the taller controller layout.
          if (imaManager.isSkippable()) {
            mQrCodeUIController.setControllerHeight(true);
          } else {
            mQrCodeUIController.setControllerHeight(false);
          }
        } else if (isShowBanner) {
          TVBAdManager adManager = null;
          if (currentlyAssociatedActivity != null) {
            adManager = TVBAdManager.getInstance(
                currentlyAssociatedActivity);
          }
          if (adManager != null && adManager.mBannerInfo != null) {
            mQrCodeUIController.setTag(adManager.mBannerInfo.getScanUrl());
            mQrCodeUIController.setControllerHeight(false);
            mQrCodeUIController.setCreativeId(adManager.mBannerInfo.getCreativeId());
            mQrCodeUIController.setOrderId(adManager.mBannerInfo.getOrderId());
            mQrCodeUIController.setAdvertiserId(adManager.mBannerInfo.getAdvertiserId());
            mQrCodeUIController.setIsOKBuy(adManager.mBannerInfo.isOKBuy());
            // The type is "swbar" on the channel-info control fragment and "conbar" anywhere else.
            mQrCodeUIController
                .setType(isChannelInfoForCurrentControlFragment() ? "swbar" : "conbar");

            scanUrl = adManager.mBannerInfo.getScanUrl();
            //SmsUrl
            SmsUrl = scanUrl.replace("qrScanFrom", "smsLandFrom");
          }
        }

        Log.d(TAG, "scanUrl:" + scanUrl);
        Log.d(TAG, "mQRCodeExceedTime:" + mQRCodeExceedTime);
        // An empty scanUrl means no source matched, so the listener is told to hide the QR
        // instead.
        if (TextUtils.isEmpty(scanUrl) == false) {
          mQrCodeUIController.setSMSUrl(SmsUrl);
          ViewGroup viewGroup = null;
          try {
            Resources resources = currentlyAssociatedActivity.getResources();
            int qrLayoutId = resources.getIdentifier("adQrContainer", "id",
                currentlyAssociatedActivity.getPackageName());
            viewGroup = (ViewGroup) currentlyAssociatedActivity.findViewById(qrLayoutId);
            // The container is cleared only for non-banner QRs. A banner QR is added beside the
            // existing children. If the lookup fails, viewGroup stays null and displayQRCode is
            // still called.
            if (viewGroup != null && !isShowBanner) {
              viewGroup.removeAllViews();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            mQrCodeUIController.displayQRCode(viewGroup, scanUrl);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The old timer is cancelled first so only one hide is pending. The exceed time is in
          // seconds, so 15 gives 15000 ms. A value of 0 or less leaves the QR up with no timer.
          mHandler.removeCallbacks(qrcodeHideRunnable);
          if (mQRCodeExceedTime > 0L) {
            mHandler.postDelayed(qrcodeHideRunnable, mQRCodeExceedTime * 1000L);
          }
        } else {
          if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_HIDE);
          }
        }
      }
    });
	}

    private void hideQRCode(final boolean isExceed) {
        Log.d(TAG, "hideQRCode");
        isQrCode = false;
        // Cancels any pending timeout so a manual hide is not followed by a second,
        // EXCEED-reported hide.
        mHandler.removeCallbacks(qrcodeHideRunnable);
        // hasShowedForQRCode becomes true only when the code being hidden belongs to the current
        // in-stream ad or banner, matched by URL. Nothing in this method sets it back to false.
        if (isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && mQrCodeUIController != null && mQrCodeUIController.getTag() != null
                && mQrCodeUIController.getTag().equals(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl())) {
            hasShowedForQRCode = true;
        } else if (isShowBanner && TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null && mQrCodeUIController != null && mQrCodeUIController.getTag() != null &&
                mQrCodeUIController.getTag().equals(TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getScanUrl())) {
            hasShowedForQRCode = true;
        }
        // With no activity or controller nothing is posted, so the listener is not notified
        // either.
        if (currentlyAssociatedActivity != null && mQrCodeUIController != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the field can change between posting and running.
                    if(mQrCodeUIController != null) {
                        mQrCodeUIController.dismissQRCode();
                        mQrCodeUIController.onDestroy();
                        mQrCodeUIController.hide();
                    }
                    // Live streams report the time-shift offset, others the playback position
                    long position = 0;
                    // Position stays 0 when there is no player, or when a live stream has no
                    // time-shift controller.
                    if (player != null) {
                        if (isLive) {
                            if (timeShiftPlayerUIController != null) {
                                position = timeShiftPlayerUIController.getOffset();
                            }
                        } else {
                            position = player.getPosition();
                        }
                    }
                    if (lifeCycleListener != null) {
                        if (isExceed) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_EXCEED, position);
                        } else {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_HIDE, position);
                        }
                    }
                    Log.d(TAG, "hasShowedForQRCode:" + hasShowedForQRCode);
                    // Before this ad's code has been shown, the learn-more prompt is restored.
                    // Once it has been shown, the next branch acts only if the ad was skipped.
                    if (currentlyAssociatedActivity != null && isPlayingInstreamAd && !hasShowedForQRCode && !isPause) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                            imaManager.getTvbMobileVideoAdAgent().showLearnMore(imaManager.IsSkiped());
                        }
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && !isPause) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.IsSkiped() && imaManager.getTvbMobileVideoAdAgent() != null) {
                            onVideoAdsSkip();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.ad_container).getLayoutParams();
                            // The ad container is anchored to a different guideline depending on
                            // whether this ad's code was already shown.
                            if (hasShowedForQRCode) {
                                layoutParams.topToTop = R.id.scan_track_horizontal_guideline;
                            } else {
                                layoutParams.topToTop = R.id.scan_track_horizontal_guideline2;
                            }
                            getView().findViewById(R.id.ad_container).setLayoutParams(layoutParams);
                        }
                    } else if (currentlyAssociatedActivity != null && isShowBanner &&
                            TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null &&
                            !isPause && !TextUtils.isEmpty(TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getScanUrl())
                            && getAdQrContainer() != null) {
                        View bannerInfoView = getAdQrContainer().findViewById(R.id.banner_skip_ad_layout);
                        // The skip layout is inflated only when it is absent and the channel info
                        // matches the current control fragment. The container is cleared first so
                        // it holds just this view.
                        if (bannerInfoView == null && isChannelInfoForCurrentControlFragment()) {
                            ViewGroup viewGroup = getAdQrContainer();
                            if (viewGroup != null) {
                                viewGroup.removeAllViews();
                                bannerInfoView = LayoutInflater.from(currentlyAssociatedActivity).inflate(R.layout.skip_ad_layout, null, false);
                                // Giving it this id lets the lookup above find it next time
                                // instead of inflating again.
                                bannerInfoView.setId(R.id.banner_skip_ad_layout);
                                viewGroup.addView(bannerInfoView);
                            }
                        }
                        Log.d(TAG, "hideQRCode banner ad");
                        if (bannerInfoView != null) {
                            Log.d(TAG, "hideQRCode banner ad 111111");
                            bannerInfoView.setVisibility(View.VISIBLE);
                            View learnMoreContainer = bannerInfoView.findViewById(R.id.learn_more_container);
                            if (learnMoreContainer != null) {
                                TextView title1 = bannerInfoView.findViewById(R.id.learn_more_title1);
                                TextView title2 = bannerInfoView.findViewById(R.id.learn_more_title2);
                                title1.setText(getResources().getString(R.string.learn_more_press));
                                title2.setText(getResources().getString(R.string.learn_more_msg));
                                Log.d(TAG, "hideQRCode banner ad 222222");
                                // The learn-more prompt is hidden once the banner's code has been
                                // shown.
                                learnMoreContainer.setVisibility(!hasShowedForQRCode ? View.VISIBLE : View.GONE);
                            }
                            View skipContainer = bannerInfoView.findViewById(R.id.skip_ad_container);
                            Log.d(TAG, "hideQRCode banner ad 3333");
                            if (skipContainer != null) {
                                Log.d(TAG, "hideQRCode banner ad 44444");
                                skipContainer.setVisibility(View.VISIBLE);
                                ImageView backIcon = skipContainer.findViewById(R.id.skip_ad_icon);
                                backIcon.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
                            }
                            View adContainer = bannerInfoView.findViewById(R.id.ad_container);
                            if (adContainer != null) {
                                LinearLayout.LayoutParams adContainerLayoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
                                // Casting to LinearLayout.LayoutParams requires the container's
                                // parent in skip_ad_layout to be a LinearLayout.
                                adContainerLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ad_container_marginBottom);
                                adContainer.setLayoutParams(adContainerLayoutParams);
                            }

                        }
                    }
                }
            });
        }
    }

    private void showOCB(final boolean isUshape) {
        // The field is cleared first so that it is true only if the U-shape branch runs or the
        // caller passes true.
        this.isUshape = false;
        this.isOCB = true;
        if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed
                && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB
                && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The null check runs when the runnable executes, not when it is posted.
                    if (mUshapeAd != null) {
                        mUshapeAd.performClick("ClickthroughImage");
                    }
                }
            });
            this.isUshape = true;
            if (lifeCycleListener != null && mUshapeAd != null) {
                // The image asset's URI is preferred, with the ImageURL text as fallback. If
                // neither exists, no click is reported.
                if (mUshapeAd.getImage("Image") != null) {
                    NativeAd.Image temp = mUshapeAd.getImage("Image");
                    if (temp != null) {
                        String clickUrl = temp.getUri().toString();
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, clickUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                    }
                } else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))) {
                    String clickUrl = mUshapeAd.getText("ImageURL").toString();
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, clickUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                    }
                }
            }
            hideUshape();
        }

        Log.d(TAG, "showOCB mOneClickBuyUIController isUshape" + this.isUshape);

        // A U-shape click has already been performed, reported and hidden, so no one-click-buy
        // page is opened for it.
        if (this.isUshape) {
            return;
        }

        // The posted runnable reads the field, not this parameter, when it runs. So the caller's
        // U-shape flag only takes effect on this path, after the U-shape branch above has not
        // returned.
        if (isUshape) {
            this.isUshape = true;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An existing controller is closed but kept. Its placeholder is set only when it
                // is first created, so a later change to the container view is not picked up.
                if (mOneClickBuyUIController != null) {
                    mOneClickBuyUIController.onDestroy();
                    mOneClickBuyUIController.closeProductInfoPage();
                }
                String scanUrl = "";
                String feedUrl = "";
                ViewGroup c = null;
                try {
                    // This looks the container up by resource name. If the name is absent the id
                    // is 0, no view is found, and the controller gets a null placeholder.
                    int id = currentlyAssociatedActivity.getResources().getIdentifier("adQrContainer", "id", currentlyAssociatedActivity.getPackageName());
                    c = (ViewGroup) currentlyAssociatedActivity.findViewById(id);
                    if (c != null) {
                        c.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mOneClickBuyUIController == null) {
                    mOneClickBuyUIController = new OneClickBuyUIController(currentlyAssociatedActivity);
                    mOneClickBuyUIController.setAdPlaceHolder(c);
                }
                mOneClickBuyUIController.setViewEventListener(NexStreamingPlayerFragment.this);
                String sms = "";
                String remoteUrl = "";
                if (mQRCodeSMSApiUrl != null && !TextUtils.isEmpty(mQRCodeSMSApiUrl)) {
                    Uri temp = Uri.parse(mQRCodeSMSApiUrl);
                    sms = "https://" + temp.getHost() + "/frontend/customer/one_click_buy_sms";
                    remoteUrl = "https://" + temp.getHost() + "/frontend/customer/one_click_buy_url";
                }

                mOneClickBuyUIController.setSMSApiUrl(sms);
                mOneClickBuyUIController.setRemoteAppApiUrl(remoteUrl);
                mOneClickBuyUIController.setVerifiedMobileNumber(mVerifiedMobileNumber);
                // This is captured once so that the controller and the QR template get the same
                // rdid.
                final String rdid = mRDID;
                mOneClickBuyUIController.setRdid(rdid);
                mOneClickBuyUIController.setEcid(mECID);
                mOneClickBuyUIController.setDeviceId(device_id);
                mOneClickBuyUIController.setUserToken(memberToken);
                Log.d(TAG, "showOCB isUshape:" + NexStreamingPlayerFragment.this.isUshape);
                // For a U-shape, the order, advertiser and creative ids come from the scan-track
                // URL's query string. A missing parameter yields null.
                if (NexStreamingPlayerFragment.this.isUshape
                        && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB
                        && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
                    scanUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl();
                    Log.d(TAG, "showOCB scanTrackUrl:" + scanUrl);
                    Uri uri = Uri.parse(scanUrl);
                    String orderId = uri.getQueryParameter("orderId");
                    String advertiserId = uri.getQueryParameter("advertiserId");
                    String creativeId = uri.getQueryParameter("creativeId");
                    mOneClickBuyUIController.setCreativeId(creativeId);
                    mOneClickBuyUIController.setOrderId(orderId);
                    mOneClickBuyUIController.setAdvertiserId(advertiserId);
                    feedUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getOneClickBuyFeedURL();
                } else if (isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null
                        && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB) {
                    TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                    String qrUrl = mInStreamQRUrl;
                    try {
                        // Only the asset path and destination URL are URL-encoded. The other
                        // values are inserted as they are, a null one as "". Both the AAID and
                        // rdid placeholders take the rdid.
                        mOneClickBuyUIController.setTag(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                        mOneClickBuyUIController.setCreativeId(info.getCreativeId());
                        mOneClickBuyUIController.setOrderId(info.getOrderId());
                        mOneClickBuyUIController.setAdvertiserId(info.getAdvertiserId());
                        // Fill the in-stream QR template placeholders with the ad and device values
                        scanUrl = qrUrl.replace("[[AAID]]", (rdid != null) ? rdid : "")
                                .replace("[[bossId]]", (null != boss_id) ? boss_id : "")
                                .replace("[[deviceId]]", (null != device_id) ? device_id : "")
                                .replace("[[rdid]]", (rdid != null) ? rdid : "")
                                .replace("[[ecid]]", (null != mECID) ? mECID : "")
                                .replace("[[actionKey]]", "qrScanFrom")
                                .replace("[[orderId]]", info.getOrderId())
                                .replace("[[advertiserId]]", info.getAdvertiserId())
                                .replace("[[vastAdId]]", (null != info.getVastAdId()) ? info.getVastAdId() : "")
                                .replace("[[creativeId]]", (null != info.getCreativeId()) ? info.getCreativeId() : "")
                                .replace("[[assetPath]]", URLEncoder.encode(TextUtils.isEmpty(info.getAssetPath()) ? "" : info.getAssetPath(), "utf-8"))
                                .replace("[[destUrl]]", URLEncoder.encode(TextUtils.isEmpty(info.getDestUrl()) ? "" : info.getDestUrl(), "utf-8"));
                        // This is reached only if every replacement succeeded. If the block throws
                        // first, feedUrl stays empty and no page is shown.
                        feedUrl = info.getDestUrl();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                Log.d(TAG, "showOCB scanUrl:" + scanUrl);
                Log.d(TAG, "showOCB feedUrl:" + feedUrl);
                // An empty feed URL means nothing to show, so the controller is destroyed and
                // dropped and the next call builds a new one. Otherwise whatever is playing is
                // paused before the page opens.
                if (!TextUtils.isEmpty(feedUrl)) {
                    if (isPlayingInstreamAd) {
                        pauseAd();
                    } else {
                        // The time-shift controller is used only for live streams with a known
                        // duration. Other streams go through the set-top-box controller. Either
                        // one is touched only while the player is in a playback state.
                        if (getPlayer() != null && getPlayer().isInPlaybackState() && timeShiftPlayerUIController != null
                                && isLive && duration > 0) {
                            timeShiftPlayerUIController.playorpause();
                        } else if (getPlayer() != null && getPlayer().isInPlaybackState() && stbPlayerUIController != null) {
                            stbPlayerUIController.playorpause();
                        }
                    }

                    // Captions are hidden so they do not draw over the one-click-buy page.
                    if (subtitleUIController != null) {
                        subtitleUIController.hideCaptionString();
                    }

                    // The asset path comes from the ad manager in both branches, not from the
                    // in-stream ad info.
                    mOneClickBuyUIController.setAssetPath(TVBAdManager.getInstance(currentlyAssociatedActivity).getAssetPath());
                    mOneClickBuyUIController.setScanUrl(scanUrl);
                    mOneClickBuyUIController.display(feedUrl);
                } else if (mOneClickBuyUIController != null) {
                    mOneClickBuyUIController.onDestroy();
                    mOneClickBuyUIController = null;
                }

            }
        });
    }

    private void loadKeyUp() {
        TVBKeyUpManager
                .getInstance(currentlyAssociatedActivity)
                .loadAd(false, "", "x", "x", new TVBKeyUpManager.Callback() {
                    @Override
                    public void onAdReady(NativeCustomFormatAd ad) {
                        // A null ad is retried only while hasReLoadKeyUp is false. A second null
                        // falls through, which destroys any previous ad and leaves mKeyUpAd null,
                        // so showKeyUp shows nothing.
                        if (ad == null && !hasReLoadKeyUp) {
                            hasReLoadKeyUp = true;
                            loadKeyUp();
                        } else {
                            // The previous ad is released through the ad manager before the
                            // reference is replaced.
                            if (mKeyUpAd != null) {
                                TVBAdManager.getInstance(getContext()).destroyMethod(mKeyUpAd);
                                mKeyUpAd = null;
                            }
                            mKeyUpAd = ad;
                            showKeyUp();
                        }
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdStartLoad() {
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.KEY_UP_START_LOAD);
                        }
                    }
                });
    }

    private void showKeyUp() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Key-up ads are shown on set-top boxes, or in full screen elsewhere
                int showFlag = 0;
                if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                    if (VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB && isFullScreen) {
                        showFlag = 1;
                    }
                } else {
                    showFlag = 1;
                }
                // A key-up ad is never shown during an in-stream ad, or while a U-shape ad is
                // displaying.
                if (mKeyUpAd != null && !isPlayingInstreamAd
                        && (!isShowUshape || !TVBAdManager.getInstance(currentlyAssociatedActivity).isADDisplaying) && showFlag == 1) {
                    // The like/share panel is paused and hidden so it does not sit over the key-up
                    // ad.
                    if (likeSumShareUIController != null) {
                        likeSumShareUIController.pause();
                        likeSumShareUIController.hide();
                    }
                    TVBKeyUpManager.getInstance(currentlyAssociatedActivity).displayAd(adPlaceHolder, mKeyUpAd);
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.KEY_UP_SHOW);
                    }
                }
            }
        });
    }

    private void hideKeyUp() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The ad is dismissed only if the key-up manager reports it as showing, so
                // KEY_UP_HIDE is not sent for an ad that was never displayed.
                if (mKeyUpAd != null
                        && TVBKeyUpManager.getInstance(currentlyAssociatedActivity).isShowing()) {
                    TVBKeyUpManager.getInstance(currentlyAssociatedActivity).dismissAd(adPlaceHolder, mKeyUpAd);
                    if (lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.KEY_UP_HIDE);
                    }
                }
            }
        });
    }

    /**
     * Each call shows the slate at adVisoryIndex and advances the index; a slate that is not an
     * image is passed over. Once the list is null, empty or exhausted, the state is reset and the
     * main video starts.
     */
    private void checkAdVisory() {
        if (advisorySlates != null && advisorySlates.size() > 0 && adVisoryIndex < advisorySlates.size()) {
            AdvisorySlate slate = advisorySlates.get(adVisoryIndex);
            if (slate != null && slate.getSlateType() == AdvisorySlate.AdvisorySlateType.IMAGE) {
                // The slate's time is in seconds and the timer needs milliseconds, so 5 becomes
                // 5000.
                showAdVisory(slate.getAssetPath(), slate.getDisplayingTime() * 1000);
                adVisoryIndex++;
                isShowAdVisory = true;
            } else {
                adVisoryIndex++;
                checkAdVisory();
            }
        } else {
            resetAdVisory();
            playMainVideo(false);
        }
    }

    private void resetAdVisory() {
        // A pending hide is cancelled so an old timer cannot advance into the next slate sequence.
        if (mHandler != null && adVisoryHideRunnable != null) {
            mHandler.removeCallbacks(adVisoryHideRunnable);
        }
        isShowAdVisory = false;
        adVisoryIndex = 0;
        mlastAdvisoryShowTime = -1;
        mAdvisoryDisplayTime = -1;
        mAdvisoryRemainingTime = -1;
        if (adPlaceHolder != null) {
            adPlaceHolder.removeAllViews();
        }
        // With the list cleared, a later checkAdVisory goes straight to the main video.
        advisorySlates = null;
    }

    private void showAdVisory(final String assetPath, final long displayingTime) {
        if (adPlaceHolder != null) {
            adPlaceHolder.removeAllViews();
        }
        final ImageView imageView = new ImageView(currentlyAssociatedActivity);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        if (adPlaceHolder != null) {
            adPlaceHolder.addView(imageView);
        }
        Glide.with(currentlyAssociatedActivity).load(assetPath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed image moves straight on to the next slate, so one bad asset does not
                // hold up the main video.
                checkAdVisory();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.ADVISORY_SLATE_SHOW, assetPath);
                }
                if (imageView != null) {
                    imageView.setImageDrawable(resource);
                }

                // The timer starts only once the image is ready, so load time does not count
                // toward the display time.
                mAdvisoryDisplayTime = displayingTime;
                mlastAdvisoryShowTime = System.currentTimeMillis();
                // Removing the pending hide first keeps at most one hide timer queued.
                mHandler.removeCallbacks(adVisoryHideRunnable);
                mHandler.postDelayed(adVisoryHideRunnable, displayingTime);
                // Returning true means Glide does not set the drawable on the target itself, which
                // is why it is set by hand above.
                return true;
            }
        }).into(imageView);
    }

    private void hideAdVisory(final boolean checkAdVisory) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lifeCycleListener != null) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.ADVISORY_SLATE_HIDE);
                }
                if (adPlaceHolder != null) {
                    adPlaceHolder.removeAllViews();
                }
                if (checkAdVisory) {
                    checkAdVisory();
                }
            }
        });
    }

    /**
     * Showing is skipped when there is no controller or the watermark is already visible. Any
     * pending message 0 is removed before a new one is queued, so only one 15000 ms (15 s)
     * countdown is pending and each show restarts it.
     */
    private void showWatermark() {
        if (watemarkUIController == null) {
            return;
        }
        if (watemarkUIController != null && watemarkUIController.isShow()) {
            return;
        }
        if (watemarkUIController != null) {
            watemarkUIController.show();
        }
        if (watermarkDisplayHandler != null) {
            watermarkDisplayHandler.removeMessages(0);
            watermarkDisplayHandler.sendEmptyMessageDelayed(0, 15 * 1000);
        }
    }

    /**
     * Each run sends one heartbeat with memberToken, uuid and 5 * 60 * 1000 = 300000 ms (five
     * minutes). A status of UNKNOWN or any other status leaves playback untouched.
     */
    private TimerTask getHeartBeatTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "VideoHeartBeatHelper.run(): Send heart beat");
                MediaAPI.requestVideoHeartBeat(new MediaAPI.VideoHeartBeatListener() {
                    @Override
                    public void onReceiveHeartBeat(MediaAPI.HeartBeatStatus status) {
                        Log.e(TAG, "VideoHeartBeatHelper.onReceiveHeartBeat(): status = " + status.name());

                        boolean showDialog = false;
                        if (status == MediaAPI.HeartBeatStatus.KICK_OUT) {
                            showDialog = true;
                            if (lifeCycleListener != null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.HEART_BEAT_KICK_OUT);
                            }
                        } else if (status == MediaAPI.HeartBeatStatus.USAGE_EXCEED_LIMIT) {
                            showDialog = true;
                            if (lifeCycleListener != null) {
                                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.HEART_BEAT_USAGE_EXCEED_LIMIT);
                            }
                        } else if (status == MediaAPI.HeartBeatStatus.UNKNOWN) {
                            showDialog = false;
                        } else {
                            showDialog = false;
                        }
                        // Only KICK_OUT and USAGE_EXCEED_LIMIT stop playback here. The listener
                        // has already been told, so from this point the players, the IMA session
                        // and every overlay are torn down, and the heartbeat timer is cancelled.
                        if (showDialog) {
                            if (player != null) {
                                player.release();
                                player = null;
                            }

                            if (adplayer != null) {
                                adplayer.release();
                                adplayer = null;
                            }

                            if (imaManager != null) {
                                imaManager.destory();
                                imaManager = null;
                            }
                            if (mVideoRendererView != null) {
                                mVideoRendererView.setVisibility(View.GONE);
                            }
                            if (watemarkUIController != null) {
                                watemarkUIController.destoryWaterMark();
                            }
                            if (subtitleUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(subtitleUIController.getContainerView());
                            }
                            if (playerController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(playerController.getContainerView());
                            }
                            if (stbPlayerUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(stbPlayerUIController.getContainerView());
                            }
                            if (settingUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(settingUIController.getContainerView());
                            }
                            if (anyWhereSettingUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(anyWhereSettingUIController.getContainerView());
                            }

                            if (interactiveLiveUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(interactiveLiveUIController.getContainerView());
                            }

                            if (chapterUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(chapterUIController.getContainerView());
                            }

                            if (nextEpisodeUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(nextEpisodeUIController.getContainerView());
                            }

                            if (introOutroUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(introOutroUIController.getContainerView());
                            }

                            // This overlay lives in danmuContainer, not playerContainer, so it
                            // must be removed from there.
                            if (likeSumShareUIController != null) {
                                if (danmuContainer != null)
                                    danmuContainer.removeView(likeSumShareUIController.getContainerView());
                            }

                            if (timeShiftPlayerUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(timeShiftPlayerUIController.getContainerView());
                            }

                            if (watemarkUIController != null) {
                                if (playerContainer != null)
                                    playerContainer.removeView(watemarkUIController.getContainerView());
                            }

                            if (playerGesture != null) {
                                playerContainer.removeView(playerGesture);
                            }
                            if (mQrCodeUIController != null && playerContainer != null) {
                                playerContainer.removeView(mQrCodeUIController.getContainerView());
                            }
                            // The QR view may sit under a parent other than playerContainer, so it
                            // is also removed from whatever parent it actually has. Removing a
                            // view that is not a child does nothing.
                            if (mQrCodeUIController != null && mQrCodeUIController.getContainerView() != null) {
                                try {
                                    ViewParent parent = mQrCodeUIController.getContainerView().getParent();
                                    if (parent != null && parent instanceof ViewGroup) {
                                        ViewGroup parentView = (ViewGroup) parent;
                                        parentView.removeView(mQrCodeUIController.getContainerView());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // The preview timer is destroyed first, then its view is detached from
                            // whatever parent holds it, and the field is cleared.
                            if (previewTimeUIController != null) {
                                previewTimeUIController.destory();
                                if (previewTimeUIController != null && previewTimeUIController.getContainerView() != null) {
                                    try {
                                        ViewParent parent = previewTimeUIController.getContainerView().getParent();
                                        if (parent != null && parent instanceof ViewGroup) {
                                            ViewGroup parentView = (ViewGroup) parent;
                                            parentView.removeView(previewTimeUIController.getContainerView());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                previewTimeUIController = null;
                            }

                            // Only these controllers are cleared. Later null checks therefore skip
                            // them, while the other controllers keep their references even though
                            // their views are detached.
                            watemarkUIController = null;
                            nextEpisodeUIController = null;
                            introOutroUIController = null;
                            likeSumShareUIController = null;
                            timeShiftPlayerUIController = null;
                            playerGesture = null;

                            // Cancel heart beat task if necessary
                            if (heartBeatTimer != null) {
                                Log.e(TAG, "updateVideo(): cancel heart beat task");
                                try {
                                    heartBeatTimer.cancel();
                                    heartBeatTimer.purge();
                                    heartBeatTimer = null;
                                } catch (Exception e) {
                                    heartBeatTimer = null;
                                }
                            }
                        }
                    }
                }, memberToken, uuid, 5 * 60 * 1000L);
            }
        };
    }


    /**
     * Returns true without asking for focus when the DRM type is WIDEVINE or AKB, or when audio
     * focus is disabled. Otherwise it requests permanent focus on the music stream and returns
     * true only if the request is granted.
     */
    private boolean requestFocus() {

        boolean focus = true;

        if (drmType == VideoPlayerFactory.DrmType.WIDEVINE || drmType == VideoPlayerFactory.DrmType.AKB) {
            focus = true;
        } else {

            if (!mEnableAudioFocus) {
                return true;
            }
            int result = mAm.requestAudioFocus(afChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
            Log.e(TAG, "requestFocus" + result);
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focus = false;
            }
        }
        return focus;
    }


    /**
     * The reach report map is cleared on every new ad data request, so entries left from an
     * earlier request are never reported against the new one.
     */
    @Override
    public void onVideoAdsDataSendingRequest() {
        HashMap<String, AdReachReport> reportHashMap = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
        if (reportHashMap != null)
            reportHashMap.clear();
        if (trackingController != null)
            trackingController.doTvbInStreamAdTracking(VideoPlayerTrackingType.IN_STREAM_ADS_DATA_REQUEST);
    }

    @Override
    public void onVideoAdsDataResponese(boolean isSuccess) {
        if (trackingController != null)
            trackingController.doTvbInStreamAdTracking(VideoPlayerTrackingType.IN_STREAM_ADS_DATA_RESPONSE, isSuccess);
    }

    /**
     * Creative, order and advertiser ids stay empty strings when no agent info is available or
     * reading it throws. The listener is still notified either way.
     */
    @Override
    public void onVideoAdsEventResponse(boolean isSuccess, int isVod, int episodeId, int adPosition, double adServingCount, String extra) {
        if (trackingController != null)
            trackingController.doTvbInStreamAdTracking(VideoPlayerTrackingType.IN_STREAM_ADS_EVENT_RESPONSE, isSuccess, isVod, episodeId, adPosition, adServingCount);

        String creativeId = "";
        String orderId = "";
        String advertiId = "";
        try {
            if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null) {
                TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                orderId = info.getOrderId();
                advertiId = info.getAdvertiserId();
                creativeId = info.getCreativeId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lifeCycleListener != null) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INSTREAM_ADS_RESPONSE, isSuccess, isVod, episodeId, adPosition, adServingCount, extra, creativeId, orderId, advertiId);
        }

    }

    /**
     * A reach report is sent only for an ExoAdaptivePlayer with a non-empty pendingAdaUrl. The key
     * is the file name of that URL: a path ending in /spot.mp4 gives "spot.mp4". The entry is
     * removed on use, so each ad file is reported at most once per request.
     */
    @Override
    public void onVideoAdsReachReport() {
        String videoPath = "";
        if (player != null && (player instanceof ExoAdaptivePlayer)) {
            if (TextUtils.isEmpty(pendingAdaUrl)) {
                return;
            }
            videoPath = pendingAdaUrl;
        }
        Log.d(TAG, "player.getVideoPath():" + videoPath);
        if (!TextUtils.isEmpty(videoPath)) {
            String adFileName = URLUtil.guessFileName(videoPath, null, null);
            if (lifeCycleListener != null) {
                HashMap<String, AdReachReport> reportHashMap = TVBAdManager.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();

                if (reportHashMap != null && reportHashMap.containsKey(adFileName)) {
                    AdReachReport value = reportHashMap.remove(adFileName);
                    if (value != null) {
                        Log.e(TAG, "loadAd() filename:" + adFileName + " playFrom:" + value.getPlayFrom());
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS, adFileName, value.isPreRoll(), value.getPlayFrom(), true);
                    }
                }
            }
        }

        // The QR flag stays set only while the controller's tag equals the current agent's
        // click-through URL. Any other URL clears it.
        if (hasShowedForQRCode && mQrCodeUIController != null && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && mQrCodeUIController != null && mQrCodeUIController.getTag() != null && !mQrCodeUIController.getTag().equals(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl())) {
            hasShowedForQRCode = false;
        }
    }

    /**
     * The player, when non-null, must be an ExoAdaptivePlayer, or this cast throws
     * ClassCastException.
     */
    @Override
    public void removeAds(TVBMobileVideoAdAgent.Type type) {
        if (player != null) {
            ((ExoAdaptivePlayer) player).removeAds(type);
        }
    }

    /**
     * The loading bar is hidden and any queued message 0 on imaVastHandler is dropped first. The
     * IMA session is ended, and the error is reported with the code as a string and the current
     * videoUrl, but only when an IMA manager exists.
     */
    @Override
    public void onVideoAdsError(int errorCode) {
        Log.d(TAG, "onVideoAdsError");

        loadingProgressBar(false);
        if (imaVastHandler != null) imaVastHandler.removeMessages(0);
        if (imaManager != null) {
            imaManager.onEnd();
            if (lifeCycleListener != null) {
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.IN_STRRAM_AD_ERROR);
                lifeCycleListener.onTvbPlayerError(PlayerStatus.IN_STRRAM_AD_ERROR, String.valueOf(errorCode), videoUrl);
            }
        }
    }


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

    /**
     * Routes remote-control keys to ad skip, ad overlays and the time-shift or STB playback
     * controls. Returns true only to swallow a centre press that follows F7.
     */
    @Override
    public boolean onkeyevent(View v, int keyCode, KeyEvent event) {

        // While isPlayingInstreamAd is true, only centre, F7, DEL and BACK get past this check;
        // every other key is returned unconsumed. The field starts true, so the colour keys do
        // nothing until it is cleared.
        if (isPlayingInstreamAd && keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_F7 && keyCode != KeyEvent.KEYCODE_DEL&&keyCode!=KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_PROG_GREEN || keyCode == KeyEvent.KEYCODE_PROG_YELLOW || keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
                // Colour keys only reach this point when no in-stream ad is playing. A null
                // mLiveAdMode also counts as not NON_SCTE, so the mid-roll is removed then too.
                // This removal runs before the seek below and whether or not the player is in a
                // playback state.
                if (mLiveAdMode != TimeLogManager.TimeLogMode.NON_SCTE) {
                    removeLiveAdMidRoll();
                }
            }
        }
        Log.d(TAG, "keyevent action" + event.getAction() + " keyCode" + keyCode);

        switch (event.getAction())
        {
        case KeyEvent.ACTION_DOWN:
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_PROG_RED:
                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        // The time-shift controller is used only for live streams with a positive
                        // duration, and the STB controller only for non-live streams. A live
                        // stream with a duration of 0 ignores the key.
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {
                            timeShiftPlayerUIController.playorpause();
                        } else if (stbPlayerUIController != null && !isLive) {
                            stbPlayerUIController.playorpause();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_PROG_YELLOW:
                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {
                            timeShiftPlayerUIController.backWard();
                        } else if (stbPlayerUIController != null && !isLive) {
                            stbPlayerUIController.backWard();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_PROG_BLUE: {

                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {

                            // The flag is set only when the offset is at least 60000 and a
                            // like/share config exists. It is set before the jump, so it is
                            // already in place while the jump runs.
                            if (timeShiftPlayerUIController!=null&&timeShiftPlayerUIController.getOffset() >= 60000 && mLikeSumShareConfig != null) {
                                isClickGreenOrBlue = true;
                            }
                            timeShiftPlayerUIController.forWard();
                        } else if (stbPlayerUIController != null && !isLive) {
                            stbPlayerUIController.forWard();
                        }
                    }
                }
                    break;

                case KeyEvent.KEYCODE_PROG_GREEN: {
                    if (getPlayer() != null && getPlayer().isInPlaybackState()) {
                        if (timeShiftPlayerUIController != null && isLive && duration > 0) {
                            if (timeShiftPlayerUIController!=null&&timeShiftPlayerUIController.getOffset() >= 60000 && mLikeSumShareConfig != null) {
                                isClickGreenOrBlue = true;
                            }
                            timeShiftPlayerUIController.seekToRealTime();
                        } else if (stbPlayerUIController != null && !isLive) {
                            // On non-live content, green stops playback instead of jumping to real
                            // time.
                            forceStop();
                        }
                    }
                }
                break;

            }
            break;
        // F7, DEL, centre and BACK act on key release, while the colour keys act on key press.
        case KeyEvent.ACTION_UP:
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_F7:
                    remoteToPlayer(null);
                    break;
                case KeyEvent.KEYCODE_DEL:
                    Log.d(TAG , "isShowBanner:" +isShowBanner + "");
                    Log.d(TAG , "isPlayingInstreamAd:" +isPlayingInstreamAd + "");
                    if (isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                        // With isTestMaiGam set, an Exo player skips through IMA plus a simulated
                        // tap, the same as live or other players. Only when it is cleared does the
                        // Exo player skip the ad itself.
                        if (player != null && player instanceof ExoAdaptivePlayer && !isLive)
                        {
                            if (isTestMaiGam){
                                imaManager.adsSkip();
                                try {
                                    // The simulated tap happens only while the skip container is
                                    // visible. Any exception here is caught and logged, including
                                    // one from a null view, so the skip is still reported below.
                                    if (adUiContainer != null && this.getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_container).getVisibility() == View.VISIBLE) {
                                        ArrayList<WebView> webViews = Util.getWebViews(adUiContainer);
                                        if (webViews != null && webViews.size() > 0) {
                                            for (WebView webView : webViews) {
                                                if (webView != null) {
                                                    // The tap goes to (width - 40, height - 40 *
                                                    // density), and only the vertical offset is scaled.
                                                    // For a 1280x720 view at density 2.0, that is (1240,
                                                    // 640).
                                                    float scale = currentlyAssociatedActivity.getResources().getDisplayMetrics().density;
                                                    Log.d(TAG, " getWidth:" + webView.getWidth() + " getHeight:" + webView.getHeight() + " scale:" + scale);
                                                    // Tap near the bottom-right corner of the ad web view, where its skip button sits
                                                    Util.simulateClick(
                                                            webView, webView.getWidth() - 40, (int) (webView.getHeight() - 40 * scale));

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ((ExoAdaptivePlayer) player).adsSkip();
                            }
                        }else {
                            imaManager.adsSkip();
                            try {
                                if (adUiContainer != null && this.getView().findViewById(com.cydara.mediaplayer.R.id.skip_ad_container).getVisibility() == View.VISIBLE) {
                                    ArrayList<WebView> webViews = Util.getWebViews(adUiContainer);
                                    if (webViews != null && webViews.size() > 0) {
                                        for (WebView webView : webViews) {
                                            if (webView != null) {
                                                float scale = currentlyAssociatedActivity.getResources().getDisplayMetrics().density;
                                                Log.d(TAG, " getWidth:" + webView.getWidth() + " getHeight:" + webView.getHeight() + " scale:" + scale);
                                                Util.simulateClick(
                                                        webView, webView.getWidth() - 40, (int) (webView.getHeight() - 40 * scale));

                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The skip is reported with the current ad's creative, order, advertiser
                        // and asset only when the agent returns info.
                        TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                        if (info != null && lifeCycleListener != null){
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.ADS_SKIP,info.getCreativeId(),info.getOrderId(),info.getAdvertiserId(),info.getAssetPath());
                        }
                            // This break leaves the switch, so during an in-stream ad skip the
                            // banner-skip report below is never sent.
                            break;
                    }

                    if (currentlyAssociatedActivity != null && isShowBanner){
                        // This nested if has no braces. The banner skip is reported only while the
                        // QR overlay is not showing.
                        if (mQrCodeUIController == null || !mQrCodeUIController.showed())
                        if (lifeCycleListener != null){
                            Log.d(TAG,"BANNER_AD_SKIP:");
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.BANNER_AD_SKIP);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    // One centre release after an F7 press is swallowed and consumed. So is any
                    // centre release within 1000 ms of mLastClickF7Time; for example, F7 at t=5000
                    // blocks centre up to t=6000.
                    if (isPressF7) {
                        isPressF7 = false;
                        return true;
                    }

                    if (mLastClickF7Time != -1) {
                        long time = System.currentTimeMillis();
                        if (time - mLastClickF7Time <= 1000){
                            return true;
                        }
                    }

                    // The order of these branches matters, because only the first match runs: QR
                    // overlay, then U-shape UNILINK, OCB, TCOMM and other types, then in-stream ad
                    // UNILINK, OCB, TCOMM and other types, then banner. When isShowTcomm is
                    // already true, a TCOMM U-shape skips its own branch and falls to the generic
                    // branch, which opens the QR code.
                    if (currentlyAssociatedActivity != null && mQrCodeUIController != null && mQrCodeUIController.showed()) {
                        // SMS is opened only from the QRCODE state. In any other state, the press
                        // does nothing while the overlay is showing.
                        if (mQrCodeUIController.getState() == QRCodeUIController.State.QRCODE) {
                            mQrCodeUIController.displaySMS();
                        }
                    } else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.UNILINK) {
                        if (TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
                            // The click is posted to the shared handler rather than performed
                            // inline. mUshapeAd is checked again inside the runnable because the
                            // field can change before it runs.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUshapeAd != null)
                                        mUshapeAd.performClick("ClickthroughImage");
                                }
                            });
                            if (lifeCycleListener != null && mUshapeAd != null) {
                                // The reported URL prefers the "Image" asset's URI and falls back
                                // to the "ImageURL" text asset.
                                if (mUshapeAd.getImage("Image") != null){
                                    NativeAd.Image image = mUshapeAd.getImage("Image");
                                    if (image != null) {
                                        String imgUrl = image.getUri().toString();
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK, imgUrl, TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }
                                }else if (!TextUtils.isEmpty(mUshapeAd.getText("ImageURL"))){
                                    String url = mUshapeAd.getText("ImageURL").toString();
                                    if (lifeCycleListener != null){
                                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.USHAPE_CLICK,url,TVBAdManager.getInstance(currentlyAssociatedActivity).mAdType);
                                    }
                                }
                            }
                        }
                        // The landing report does not depend on hasScanTrackUrl. Any non-empty
                        // landing URL is reported, and the U-shape is then hidden.
                        String sanUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getSanLandingUrl();
                        if (!TextUtils.isEmpty(sanUrl) && lifeCycleListener != null) {

                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.UNILINK_CLICK, sanUrl, "instreamAdUWall");
                        }
                        hideUshape();
                    }else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl() && mOneClickBuyUIController == null) {
                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_LANDING);
                        }
                        showOCB(false);
                    } else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.TCOMM && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl() && !isShowTcomm) {
                        showTcomm();
                    } else if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() != TVBAdManager.ActionType.OCB && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {

                        if (lifeCycleListener != null) {
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_LANDING);
                        }
                        showQRCode(false);
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.UNILINK) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                            // The click-through tracking is fired before the destination is
                            // checked. The agent click and the UNILINK report happen only when the
                            // destination URL is non-empty.
                            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                            TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                            String uniLink = info.getDestUrl();
                            Log.d(TAG, "uniLink:" + uniLink);
                            if (!TextUtils.isEmpty(uniLink)){

                                imaManager.getTvbMobileVideoAdAgent().click();

                                if (lifeCycleListener != null){
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.UNILINK_CLICK,uniLink,"instreamAd",info.getCreativeId(),info.getOrderId(),info.getAdvertiserId(),info.getAssetPath());
                                }
                            }


                        }
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB && mOneClickBuyUIController == null) {
                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                            String clickThroughUrl = imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl();
                            Log.d(TAG, "clickThroughUrl:" + clickThroughUrl);
                            if (!TextUtils.isEmpty(clickThroughUrl)) {

                                if (lifeCycleListener != null) {
                                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_LANDING);
                                }
                                showOCB(false);
                                imaManager.getTvbMobileVideoAdAgent().click();
                            }
                        }
                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.TCOMM && !isShowTcomm) {
                        showTcomm();

                    } else if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && imaManager.getTvbMobileVideoAdAgent().getInfo() != null && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() != TVBMobileVideoAdAgent.Info.Type.OCB&&!hasShowedForQRCode) {

                        Log.d(TAG, "clickThroughUrl isPlayingInstreamAd:" + isPlayingInstreamAd);
                        if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null && !imaManager.getTvbMobileVideoAdAgent().isBlank()) {
                            callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(), imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());
                            String clickThroughUrl = imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl();
                            Log.d(TAG, "clickThroughUrl:" + clickThroughUrl);
                            if (!TextUtils.isEmpty(clickThroughUrl)) {
                                showQRCode(false);
                                imaManager.getTvbMobileVideoAdAgent().click();
                            }
                        }
                    } else if (currentlyAssociatedActivity != null && isShowBanner && !hasShowedForQRCode){
                        if (TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null){
                            // After the banner's QR code is shown, its skip layout and learn-more
                            // container are hidden.
                            callClickUrl("https://pubads.g.doubleclick.net",TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getClickUrl());
                        }
                        showQRCode(false);
                        if (getAdQrContainer() != null){
                            View skipView = getAdQrContainer().findViewById(com.cydara.mediaplayer.R.id.banner_skip_ad_layout);
                            if (skipView != null){
                                skipView.setVisibility(View.GONE);
                                View linkViewContainer = skipView.findViewById(com.cydara.mediaplayer.R.id.learn_more_container);
                                if (linkViewContainer != null){
                                    linkViewContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                }
                case KeyEvent.KEYCODE_BACK:
                    if (mOneClickBuyUIController != null){
                        Log.d(TAG,"ocb state" + mOneClickBuyUIController.getState());
                    }

                    // BACK closes the innermost one-click-buy page according to its state; MAIN
                    // and IDEL both close the product page. The QR overlay is hidden only when no
                    // one-click-buy state matched.
                    if (mOneClickBuyUIController != null && (mOneClickBuyUIController.getState() == OneClickBuyUIController.State.MAIN || mOneClickBuyUIController.getState() == OneClickBuyUIController.State.IDEL)) {
                        mOneClickBuyUIController.closeProductInfoPage();
                    } else if (mOneClickBuyUIController != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.SMS) {
                        mOneClickBuyUIController.closeSMSPage();
                    } else if (mOneClickBuyUIController != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.DIALOG) {
                        mOneClickBuyUIController.closeDialog();
                    } else if (mQrCodeUIController != null && mQrCodeUIController.showed()) {
                        hideQRCode(false);
                    }
                    break;
            }
        }

        // Every path except the two early centre returns reports the key as not consumed.
        return false;
    }


    /**
     * Handles a key action forwarded from the remote control: one-click-buy confirmation,
     * or sending the current ad's QR code URL back to the remote.
     */
    public void remoteToPlayer(Intent intent) {
        try {
            if (currentlyAssociatedActivity != null) {
                Log.d(TAG, "onReceive isShowUshape:" + isShowUshape
                        + " mUshapeShowed:" + mUshapeShowed
                        + " mOneClickBuyUIController:" + mOneClickBuyUIController
                        + " isOCB:" + (TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB)
                );
            }

            // While a UNILINK U-shape ad or a UNILINK in-stream ad is on screen, the remote key is
            // ignored. An exception here is only printed, and the method carries on as if no guard
            // matched.
            if (currentlyAssociatedActivity != null && isShowUshape && mUshapeShowed
                    && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.UNILINK) {
                return;
            }
            if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null
                    && imaManager.getTvbMobileVideoAdAgent() != null
                    && imaManager.getTvbMobileVideoAdAgent().getInfo() != null
                    && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.UNILINK) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mOneClickBuyUIController != null) {
            Log.d(TAG, "onReceive mOneClickBuyUIController getState:" + mOneClickBuyUIController.getState());
        }
        String deviceId = null;
        if (intent != null) {
            deviceId = intent.getStringExtra("deviceId");
        }

        // In the one-click-buy case the key is consumed either way. It counts as a purchase press
        // only when a device id came with the intent, the controller is on its MAIN state and the
        // buy button has focus. Otherwise the press flags are reset to -1 / false and no QR code
        // is sent.
        if (currentlyAssociatedActivity != null
                && (isShowUshape && mUshapeShowed
                || mOneClickBuyUIController != null)
                && TVBAdManager.getInstance(currentlyAssociatedActivity).getActionType() == TVBAdManager.ActionType.OCB) {

            if (mOneClickBuyUIController != null && deviceId != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.MAIN
                    && mOneClickBuyUIController.isFocusedForBuyBtn()) {
                isPressF7 = true;
                mLastClickF7Time = System.currentTimeMillis();

                mOneClickBuyUIController.checkNumberSaved(deviceId);
            } else {
                isPressF7 = false;
                mLastClickF7Time = -1;
            }
            return;
        }

        try {
            if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null
                    && imaManager.getTvbMobileVideoAdAgent().getInfo() != null) {
                Log.d(TAG, "onReceive isPlayingInstreamAd:" + isPlayingInstreamAd
                        + " isOCB:" + (imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same purchase handling for a one-click-buy in-stream ad, checked after the U-shape case.
        if (currentlyAssociatedActivity != null && isPlayingInstreamAd && imaManager != null
                && imaManager.getTvbMobileVideoAdAgent() != null
                && imaManager.getTvbMobileVideoAdAgent().getInfo() != null
                && imaManager.getTvbMobileVideoAdAgent().getInfo().getType() == TVBMobileVideoAdAgent.Info.Type.OCB) {

            if (mOneClickBuyUIController != null && deviceId != null && mOneClickBuyUIController.getState() == OneClickBuyUIController.State.MAIN
                    && mOneClickBuyUIController.isFocusedForBuyBtn()) {
                isPressF7 = true;
                mLastClickF7Time = System.currentTimeMillis();

                mOneClickBuyUIController.checkNumberSaved(deviceId);
            } else {
                isPressF7 = false;
                mLastClickF7Time = -1;
            }
            return;
        }

        // The press time is recorded even when the QR code is already showing and the method
        // returns next.
        mLastClickF7Time = System.currentTimeMillis();

        if (mQrCodeUIController != null && mQrCodeUIController.showed()) {
            return;
        }
        isPressF7 = true;
        //默认先点击share, 后面在点击没用，even是直播过程中，不能频繁点击addclick http post
        if (hasF7ForQRcode) return;
        // Only the first press builds the QR URL, reports the click and broadcasts; later presses
        // stop at the check above. Nothing in this method clears the flag, and it is set before
        // the URL is known, so a press that yields an empty URL still uses it up.
        hasF7ForQRcode = true;
        String qrUrl = "";
        int duration = 0;
        // Source order: a shown U-shape with a scan track URL wins, then a playing in-stream ad,
        // then a visible banner. If none applies, qrUrl stays "" and nothing is broadcast.
        if (isShowUshape && mUshapeShowed
                && TVBAdManager.getInstance(currentlyAssociatedActivity).hasScanTrackUrl()) {
            if (mUshapeAd != null) {//上报Uship 点击事件
                mUshapeAd.performClick("ClickthroughImage");
            }

            qrUrl = TVBAdManager.getInstance(currentlyAssociatedActivity).getScanTrackUrl();
            Uri uri = Uri.parse(qrUrl);
            String orderId = uri.getQueryParameter("orderId");
            String adId = uri.getQueryParameter("advertiserId");
            String creativeId = uri.getQueryParameter("creativeId");

            qrUrl = qrUrl.replace("qrScanFrom", "remoteLandFrom");
            // mLiveAdDisplayTime is in milliseconds; 15000 gives 15 s. The -1 default gives 0,
            // because integer division truncates toward zero.
            duration = (int) (mLiveAdDisplayTime / 1000);
        } else {
            if (isPlayingInstreamAd && imaManager != null &&
                    imaManager.getTvbMobileVideoAdAgent() != null
                    && !imaManager.getTvbMobileVideoAdAgent().isBlank()) {

                callClickUrl(imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl(),
                        imaManager.getTvbMobileVideoAdAgent().getClickThroughUrl());

                String rdid = mRDID;
                TVBMobileVideoAdAgent.Info info = imaManager.getTvbMobileVideoAdAgent().getInfo();
                String template = mInStreamQRUrl;
                try {
                    // Each [[...]] placeholder in the in-stream template is replaced literally;
                    // a null value becomes "". The asset path and destination URL are URL-encoded
                    // as UTF-8 and become "" when empty. Only the encoding exception is caught,
                    // and on it qrUrl stays "".
                    String newStr = template.replace("[[AAID]]", (rdid != null) ? rdid : "")
                            .replace("[[bossId]]", (null != boss_id) ? boss_id : "")
                            .replace("[[deviceId]]", (null != device_id) ? device_id : "")
                            .replace("[[rdid]]", (rdid != null) ? rdid : "")
                            .replace("[[ecid]]", (null != mECID) ? mECID : "")
                            .replace("[[actionKey]]", "qrScanFrom")
                            .replace("[[orderId]]", info.getOrderId())
                            .replace("[[advertiserId]]", info.getAdvertiserId())
                            .replace("[[vastAdId]]", (null != info.getVastAdId()) ? info.getVastAdId() : "")
                            .replace("[[creativeId]]", (null != info.getCreativeId()) ? info.getCreativeId() : "")
                            .replace("[[assetPath]]", URLEncoder.encode(TextUtils.isEmpty(info.getAssetPath()) ? "" : info.getAssetPath(), "utf-8"))
                            .replace("[[destUrl]]", URLEncoder.encode(TextUtils.isEmpty(info.getDestUrl()) ? "" : info.getDestUrl(), "utf-8"));
                    // For OKBUY ads, the action value and any literal "ANTVInstream" already in
                    // the template both become "stbokbuyinstream".
                    if (info != null && info.getType() == TVBMobileVideoAdAgent.Info.Type.OKBUY) {
                        qrUrl = newStr.replace("[[actionValue]]", "stbokbuyinstream")
                                .replace("ANTVInstream", "stbokbuyinstream");
                    } else {
                        qrUrl = newStr.replace("[[actionValue]]", "ANTVInstream");
                    }
                    // [[actionKey]] was first filled with "qrScanFrom" and is renamed here, so the
                    // URL sent to the remote carries "remoteLandFrom". The U-shape and banner
                    // branches apply the same rename.
                    qrUrl = qrUrl.replace("qrScanFrom", "remoteLandFrom");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Milliseconds to whole seconds; 29999 gives 29.
                duration = getAdDuration() / 1000;
            } else if (currentlyAssociatedActivity != null && isShowBanner
                    && TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo != null) {

                // The cookie is read for the doubleclick domain, while the request goes to the
                // banner's own click URL.
                callClickUrl("https://pubads.g.doubleclick.net",
                        TVBAdManager.getInstance(currentlyAssociatedActivity).mBannerInfo.getClickUrl());

                duration = 0;
                qrUrl = TVBAdManager.getInstance(currentlyAssociatedActivity)
                        .mBannerInfo.getScanUrl().replace("qrScanFrom", "remoteLandFrom");
            }


        }

        String finalQrcodeUrl = qrUrl;
        // The broadcast is sent only with a non-empty URL, and only after the listener is told.
        // The device id may be null if the intent carried none.
        if (lifeCycleListener != null && !TextUtils.isEmpty(finalQrcodeUrl)) {
            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_FROM_REMOTE, finalQrcodeUrl);
            if (currentlyAssociatedActivity != null) {
                Intent newIntent = new Intent("com.cydara.stb.action.QRCODE_URL_TO_REMOTE");
                newIntent.putExtra("url", finalQrcodeUrl);
                newIntent.putExtra("duration", duration);
                newIntent.putExtra("device_id", deviceId);
                newIntent.putExtra("source", "ad");
                currentlyAssociatedActivity.sendBroadcast(newIntent);
            }
        }
    }


    /**
     * Fires the ad click URL with a browser-like header set and any WebView cookies stored for
     * pcUrl. It does nothing when clickThroughUrl is empty. The result is only logged, so a failed
     * click is not retried or reported.
     */
    private void callClickUrl(String pcUrl, String clickThroughUrl) {
        String cookieStr;
        if (!TextUtils.isEmpty(pcUrl)) {
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            cookieStr = cookieManager.getCookie(pcUrl);
        } else {
            cookieStr = null;
        }
        // Logs only whether a cookie exists, never its value.
        Log.d("CookieManager", "cookieStr" + (cookieStr != null ? "<present>" : null));

        HashMap<String, String> map = new HashMap<>();
        if (cookieStr != null) {
            map.put("cookie", cookieStr);
        }
        map.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
        map.put("Upgrade-Insecure-Requests", "1");
        map.put("User-Agent", "Mozilla/5.0 (Linux; Android 6.0.1; A12 Build/MHC19J; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/44.0.2403.119 Safari/537.36");
        map.put("Accept-Encoding", "gzip, deflate");
        map.put("Accept-Language", "en,en-US;q=0.8");
        map.put("X-Requested-With", "com.android.browser");
        map.put("Pragma", "no-cache");
        map.put("Cache-Control", "no-cache");
        Log.d(TAG, "clickThroughUrl:" + clickThroughUrl);
        if (!TextUtils.isEmpty(clickThroughUrl)) {
            OkHttpTool.get(clickThroughUrl, Headers.of(map), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(BaseMediaSupportFragment.TAG, "clickThroughUrl onFailure:");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.d(BaseMediaSupportFragment.TAG, "clickThroughUrl onResponse:" + response);
                }

            });
        }
    }

    /**
     * Tears down the IMA manager only on a live channel with no in-stream ad, live ad or inserted
     * mid-roll in progress. Pending what==0 messages are dropped so no queued VAST work runs
     * against the cleared manager.
     */
    private void removeLiveAdMidRoll() {
        if (isLive && imaManager != null && !isPlayingInstreamAd && !isShowLiveAd && !live_isInsertMidroll) {
            Log.i(TAG, "TimeLogManager onkeyevent destory");
            imaManager.onEnd();
            imaManager.destory();
            imaManager = null;
            if (imaVastHandler != null) {
                imaVastHandler.removeMessages(0);
            }
            isShowLiveAd = false;
            TimeLogManager.getInstance().showLiveAded();
            LiveAdSingleton.getInstance().onLiveAdEnd();
        }

    }

    /**
     * Returns null while no player exists, as do the other language getters below.
     */
    @Override
    public String getCurrentAudioLanguage() {
        if (player != null) {
            return player.getCurrentAudioLanguage();
        }
        return null;
    }

    @Override
    public String getCurrentSubtitleLanguage() {
        if (player != null) {
            return player.getCurrentSubtitleLanguage();
        }
        return null;
    }

    @Override
    public List<String> getAudioLanguage() {
        if (player != null) {
            return player.getAudioLanguage();
        }
        return null;
    }

    @Override
    public List<String> getSubtitleLanguage() {
        if (player != null) {
            return player.getSubtitleLanguage();
        }
        return null;
    }

    /**
     * The mode picks which of the two fixed region entries are passed on. An unrecognised mode
     * passes an empty list plus the localized error text. A null or disabled bundle only switches
     * interactive live off in the time-shift controller.
     */
    private void initInteractiveLive() {
        String blocErrorStr = "";
        if (mInteractiveBundle != null
                && mInteractiveBundle.isEnable()
        ) {
            if (timeShiftPlayerUIController != null)
                timeShiftPlayerUIController.setInteractiveLiveEnable(true);
            ArrayList<InteractiveLiveInfo> data = new ArrayList<>();
            InteractiveLiveInfo one = new InteractiveLiveInfo(0.1f, 0.0f,
                    0.26f, 0.37f, "0");
            InteractiveLiveInfo two = new InteractiveLiveInfo(0.47f, 0.0f,
                    0.26f, 0.39f, "1");
            if (mInteractiveBundle.getInteractiveMode() == InteractiveMode.LeftTopAndBottom) {
                data.add(one);
                data.add(two);
            } else if (mInteractiveBundle.getInteractiveMode() == InteractiveMode.LeftTopOnly) {
                data.add(one);
            } else if (mInteractiveBundle.getInteractiveMode() == InteractiveMode.LeftBottomOnly) {
                data.add(two);
            } else {
                blocErrorStr = getResources().getString(com.cydara.mediaplayer.R.string.intercative_live_msg);
            }
            if (interactiveLiveUIController != null)
                interactiveLiveUIController.setUIData(data, blocErrorStr);
        } else {
            if (timeShiftPlayerUIController != null)
                timeShiftPlayerUIController.setInteractiveLiveEnable(false);
        }

    }

    /**
     * Always reports full volume, whatever the player's state.
     */
    @Override
    public int getVolume() {
        return 100;
    }


    class DelayPreRollActionRunnable implements Runnable {

        private boolean ignorePreRoll;

        public void setIgnorePreRoll(boolean ignorePreRoll) {
            this.ignorePreRoll = ignorePreRoll;
        }

        /**
         * Sets the flag before initIMA(). imaManager is used right after that call, so initIMA()
         * must leave it non-null.
         */
        @Override
        public void run() {
            isDelayPreRolled = true;
            initIMA();
            imaManager.initAdAgent(adTag, null, true, ignorePreRoll, null);
        }
    }

    public interface UshapeFullAdCallback {
        void onSuccess();

        void onError();
    }
}
