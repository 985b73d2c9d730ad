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

}
