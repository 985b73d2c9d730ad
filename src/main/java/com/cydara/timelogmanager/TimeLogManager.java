/*
 * Schedules ad load and show callbacks against playback time for live and on-demand video. An ad
 * list fetched over HTTP is parsed into target maps. updateUshapeContent, setBreakPointList,
 * setInterval, setLiveAdInterval, updateFlashSyncUwall and updateLiveAd turn these or
 * caller-supplied points into Target objects that carry a load time and a start time. In SCTE and
 * VOD modes, a runnable on the static mVideoTimeHandler runs getVideoTimeLog every 800 ms. It
 * compares VideoTimeProvider time with those targets and posts codes to TimeLogHandler, which
 * calls the TimeLogListener. In NON_SCTE mode, IntervalTimer and LiveAdIntervalTimer count elapsed
 * wall-clock time instead. The host reports progress through loadAded, showAding, showAded and
 * showLiveAded, which move the state fields that gate the next load or show.
 */
package com.cydara.timelogmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.cydara.timelogmanager.info.AdEventPoint;
import com.cydara.timelogmanager.pojo.Content;
import com.cydara.timelogmanager.pojo.General;
import com.cydara.timelogmanager.pojo.LogSheet;
import com.cydara.timelogmanager.pojo.Target;
import com.cydara.timelogmanager.singleton.ObjectMapperSingleton;
import com.cydara.media.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Used as a process-wide instance through getInstance. Its fields are read and written from the
 * polling runnable, from the timers, from TimeLogHandler and from the OkHttp callback.
 */
public class TimeLogManager {

    private static final String TAG = "TimeLogManager";

    /**
     * Message codes that TimeLogHandler switches on. Key-up targets are dispatched with
     * TIME_LOG_LOADAD and TIME_LOG_SHOWAD too, and the handler tells them apart only by the
     * Target's UwallType.
     */
    private static final int TIME_LOG_LOADAD = 0x01;
    private static final int TIME_LOG_SHOWAD = 0x02;
    private static final int TIME_LOG_SHOWLIVEAD = 0x03;
    private static final int TIME_LOG_LOADLIVEAD = 0x04;
    private static final int TIME_LOG_LOADKEYUP = 0x05;
    private static final int TIME_LOG_SHOWKEYUP = 0x06;
    /**
     * Values of the adType argument to loadAded, showAding and showAded, which choose the per-type
     * state to move. Any other value moves only mState.
     */
    public static final int TIME_LOG_TYPE_UWALL = 0x01;
    public static final int TIME_LOG_TYPE_KEYUP = 0x02;

    /**
     * In seconds: updateUshapeContent stores it as the target event time, and initSCTETime
     * multiplies it by 1000 and adds it to the end program date. So 300 puts the u-wall start 300
     * 000 ms after that date, and 420 puts the key-up start 420 000 ms after it.
     */
    public static final long SCTE_EVENT_TIME = 300;
    public static final long SCTE_EVENT_TIME_FOR_KEYUP = 420;
    /**
     * Milliseconds, compared with the System.currentTimeMillis difference since mLastUpdateTime in
     * getVideoTimeLog.
     */
    public static final long PERIODIC_UPDATE_TIME = 5400000;

    private static TimeLogManager mInstance;

    private static ExecutorService FULL_TASK_EXECUTOR;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * manager. Every listener callback sent through handleMessage, and the map swap after a
     * refresh, therefore runs on that thread.
     */
    private TimeLogHandler mHandler = new TimeLogHandler();

    private TimeLogListener mListener;
    private VideoTimeProvider mVideoTimeProvider;

    private Context mContext;
    /**
     * The call in flight, compared by identity in onFailure. cancelRefreshList and both callbacks
     * set it to null.
     */
    private Call mGetListCall;
    private String mAdApiUrl;
    /**
     * mIsListRefreshing makes refreshAdList single-flight. mIsListRefreshCancelled keeps the
     * notify methods from calling the listener after a cancel, and it stays set until the next
     * refresh starts.
     */
    private boolean mIsListRefreshCancelled = false;
    private boolean mIsListRefreshing = false;

    /**
     * Keyed by part number and dfn joined by "_"; each list is sorted by Target's natural order.
     */
    private HashMap<String, List<Target>> mTargetMap = new HashMap<String, List<Target>>();

    /**
     * Keyed by dfn alone. TimeLogHandler and InsertMidRoll read the custom parameters of the first
     * General for a dfn.
     */
    private HashMap<String, List<General>> mGeneralMap = new HashMap<String, List<General>>();
    /**
     * Seconds from the end program date to the default SCTE target built by updateUshapeContent.
     * The default key-up target always uses SCTE_EVENT_TIME_FOR_KEYUP.
     */
    private long mEventTimeForSCTE = SCTE_EVENT_TIME;
    /**
     * Targets the poll and IntervalTimer walk. In NON_SCTE mode it may hold null entries that keep
     * its indices aligned with the preset event points. After updateUshapeContent it may be the
     * same list object that is stored in mTargetMap.
     */
    private List<Target> mCurrentTargets;
    /**
     * Kept sorted by start time so that the first entry whose show window has not ended is the
     * earliest pending one.
     */
    private List<Target> mCurrentFlashSyncTargets;
    private List<Target> mCurrentLiveAdTargets;
    private ArrayList<AdEventPoint> mBreakPointList = null;
    private ArrayList<AdEventPoint> mKeyUpBreakPointList = null;
    private ArrayList<AdEventPoint> mPresetUwallAdEventPoints = null;
    private ArrayList<AdEventPoint> mFlashSyncUwallAdEventPoints = null;
    private ArrayList<AdEventPoint> mPresetRollAdEventPoints = null;
    private TimeLogMode mCurrentUshapeMode = TimeLogMode.SCTE;
    private TimeLogMode mCurrentLiveAdMode = TimeLogMode.SCTE;

    private long mCurrentEndProgramDate;
    /**
     * True when updateUshapeContent found fetched targets for the part and dfn. initTime then uses
     * initSCTETime, which also spreads the load times with checkTargetsTime, instead of
     * initSCTENoDFNPartNoTime.
     */
    private boolean hasDFNPartNo = false;

    /**
     * mUwallState and mKeyUpState gate getVideoTimeLog. mState gates IntervalTimer and is also set
     * by the host report methods.
     */
    private TimeLogState mUwallState = TimeLogState.IDLE;
    private TimeLogState mKeyUpState = TimeLogState.IDLE;
    private TimeLogState mState = TimeLogState.IDLE;
    /**
     * mIsLoadAd and mIsLiveAd record that the load or show for the current live ad window has
     * already been dispatched, so later polls skip it. showLiveAded, updateLiveAd, init and stop
     * clear both.
     */
    private boolean mIsLiveAd = false;
    private boolean mIsLoadAd = false;
    private boolean mIsInsertMidroll = false;
    /**
     * Identifiers of the current live ad. They are set by updateLiveAd and passed unchanged to
     * onLoadLiveAd and onShowLiveAd, and -1 means none.
     */
    private long mDfn;
    private int mPart;
    private int mRevertProgram;
    private int mEventID;
    private boolean mDisableKeyUp = false;

    /**
     * Written only by IntervalTimer's task with the time it last compared, either video time or
     * elapsed time. It is -1 until that task first finds a target.
     */
    private long mLiveAdIntervalCurrentTime = -1;
    private IntervalTimer mInervalTimer;
    private LiveAdIntervalTimer mLiveAdInervalTimer;

    /**
     * Wall-clock time of the last successful list parse, or of the start of a periodic refresh. It
     * is 0 until the first success, which keeps the periodic refresh off.
     */
    private long mLastUpdateTime;

    /**
     * Passed to onFinishedLiveAd after showLiveAded adds the time elapsed since the show.
     */
    private long mEndTimeOffset = 0;
    /**
     * Wall-clock time at which onShowLiveAd was last dispatched, or -1.
     */
    private long mLastTimeMillis = -1;
    /**
     * Last start time passed to updateLiveAd. It detects repeated updates there and, in
     * showLiveAded, decides whether an inserted mid-roll keeps its data.
     */
    private long mLastLiveAdStartTime = -1;
    private long mLiveAdStartTime;
    private long mLiveAdLoadTime;
    private long mLiveAdEndTime;
    /**
     * Set to true only by stop and to false by init.
     */
    private boolean isEnd = false;

    /**
     * Positions in mCurrentTargets and mCurrentLiveAdTargets of the targets the interval timers
     * hold. mSCTEIndex follows the last u-wall target the poll matched.
     */
    private int mIntervalIndex = 0;
    private int mLiveAdIntervalIndex = 0;
    private int mSCTEIndex = 0;

    /**
     * Start times of the last u-wall and key-up targets whose load window was entered. A different
     * start time means a new target, so a LOADED state left from the previous one is reset to
     * INIT.
     */
    private long mLastUshapeStartTime = -1;
    private long mLastKeyUpStartTime = -1;

    /**
     * SCTE and VOD are driven by the polling runnable and VideoTimeProvider time, with VOD leaving
     * out flash sync targets. NON_SCTE is driven by the interval timers' elapsed wall-clock time.
     */
    public enum TimeLogMode {
        SCTE, NON_SCTE, VOD
    }

    public enum TimeLogState {
        ERROR, IDLE, START, UPDATING, UPDATED, INIT, LOADING, LOADED, SHOWING
    }

    public enum UwallType {
        SCTE, PRESET, FLASHSYNC, KEYUP
    }

    public enum Error {
        NETWORK_ERROR,
        GENERAL_ERROR
    }

    /**
     * getVideoTime is polled every 800 ms, and a negative value skips that poll. canShowLiveAd is
     * checked before each live ad load or show is dispatched.
     */
    public interface VideoTimeProvider {
        long getVideoTime();
        boolean canShowLiveAd();
    }

    /**
     * Called on TimeLogHandler's thread, except onRefreshError, which can run on the OkHttp
     * callback thread or on the caller of refreshAdList.
     */
    public interface TimeLogListener {
        void onRefreshComplete();
        void onRefreshError(Error error);
        void onLoadAd(long loadTime,
                      long startTime,
                      UwallType type,
                      String partNum,
                      String dfn,
                      String action,
                      HashMap<String, String> customParam,
                      HashMap<String, String> additionalCustParam);
        void onShowAd(TimeLogManager.UwallType type);
        void onLoadLiveAd(long dfn, int part, int revertProgram, int eventID, HashMap<String, String> customParams, int secondsIntoAd);
        void onShowLiveAd(long liveAdStartTime, long liveAdEndTime,  boolean canSeek, long dfn, int part, int revertProgram, int eventID);
        void onFinishedLiveAd(long liveAdEndTime, long adTime);
        void onFinishedAd();
    }

    /**
     * Start times of the u-wall and key-up targets whose show was last dispatched. Matching
     * targets with that start time are skipped until video time leaves the range from the lock to
     * 8 000 ms after it, and -1 means unlocked.
     */
    long lockUshapeTime = -1;
    long lockKeyUpTime = -1;
    /**
     * One-shot delay for the next poll, or -1 for the default 800 ms.
     */
    long nextSleep = -1;

    /**
     * Static and created when the class is first initialised, so it binds to the Looper of that
     * thread. The polling runnable and both interval timers post to it, and init and stop clear
     * all of them at once.
     */
    public static final Handler mVideoTimeHandler = new Handler();

    /**
     * Runs one poll and then schedules the next. If the poll set nextSleep, for example 250 ms
     * because a live ad starts in 250 ms, that delay is used once and later polls go back to 800
     * ms.
     */
    private final Runnable videoTimeLogAction = new Runnable() {
        @Override
        public void run() {
            getVideoTimeLog();
            mVideoTimeHandler.postDelayed(videoTimeLogAction, nextSleep >= 0 ? nextSleep : 800);
            if (nextSleep >= 0) {
                nextSleep = -1;
            }

        }
    };

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized TimeLogManager getInstance() {
        if (mInstance == null) {
            mInstance = new TimeLogManager();
        }
        return mInstance;
    }

    /**
     * Each construction replaces the static executor with a new cached thread pool.
     */
    public TimeLogManager() {
        FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    }

    /**
     * A null listener is ignored, so this cannot clear a listener; stop is what sets it to null.
     */
    public void setTimeLogListener(TimeLogListener listener) {
        if (listener == null) {
            return;
        }
        mListener = listener;
    }

    /**
     * Null is ignored in the same way as in setTimeLogListener. Until a provider is set,
     * getVideoTimeLog returns at once.
     */
    public void setVideoTimeProvider(VideoTimeProvider videoTimeProvider) {
        if (videoTimeProvider == null) {
            return;
        }
        mVideoTimeProvider = videoTimeProvider;
    }

    /**
     * Read only when updateUshapeContent builds default targets. When set, no default key-up
     * target is added.
     */
    public void setDisableKeyUp(boolean disableKeyUp) {
        mDisableKeyUp = disableKeyUp;
    }

    /**
     * Applies from the next updateUshapeContent that builds a default SCTE target. Targets already
     * built keep their times.
     */
    public void setEventTimeForSCTE(long eventTimeForSCTE) {
        mEventTimeForSCTE = eventTimeForSCTE;
    }

    /**
     * start reads this to decide whether to begin polling, so it must be set before start.
     * initTime reads it to choose how to build times.
     */
    public void setUshapeMode(TimeLogMode mode) {
        mCurrentUshapeMode = mode;
    }

    public void setLiveAdMode(TimeLogMode mode) {
        mCurrentLiveAdMode = mode;
    }

    /**
     * Returns the live map reference. Each successful or failed parse replaces the field with a
     * new map, so a reference held across a refresh stops being updated.
     */
    public HashMap<String, List<General>> getGeneralMap() {
        return mGeneralMap;
    }

    /**
     * Replaces both point lists and starts mCurrentTargets as a new empty list. initTime fills it
     * only in VOD mode, with break points first and key-up points after. States end at INIT, ready
     * for the poll.
     */
    public void setBreakPointList(ArrayList<AdEventPoint> breakPoints, ArrayList<AdEventPoint> keyUpBreakPoints){
        Log.i(TAG, "setBreakPointList");
        mBreakPointList = breakPoints;
        mKeyUpBreakPointList = keyUpBreakPoints;
        mSCTEIndex = 0;
        mCurrentTargets = new ArrayList<>();
        mState = TimeLogState.UPDATED;
        initTime();
    }

    /**
     * In NON_SCTE mode initTime fills the new list from the points, and the timer then starts on
     * index 0. If index 0 is null, because its point had time -1, no timer starts.
     */
    public void setInterval(ArrayList<AdEventPoint> interval) {
        Log.i(TAG, "setInterval");
        mPresetUwallAdEventPoints = interval;
        mIntervalIndex = 0;
        mCurrentTargets = new ArrayList<>();
        mState = TimeLogState.UPDATED;
        initTime();

        // Stops the previous timer before a new one is built, so two tasks never post to
        // mVideoTimeHandler for the u-wall at the same time.
        if (mInervalTimer != null) {
            mInervalTimer.stopTimer();
            mInervalTimer = null;
        }

        if (mCurrentTargets != null && mCurrentTargets.size() > 0) {
            Target target = mCurrentTargets.get(mIntervalIndex);
            if (target != null) {
                mInervalTimer = new IntervalTimer();
                mInervalTimer.setContent(target);
                mInervalTimer.startTimer();
            }
        }
    }

    /**
     * Live ad counterpart of setInterval. initLiveAdTime fills the list only in NON_SCTE live ad
     * mode, and the timer's setContent also overwrites mLiveAdLoadTime and mLiveAdStartTime.
     */
    public void setLiveAdInterval(ArrayList<AdEventPoint> liveAdInterval) {
        Log.i(TAG, "setLiveAdInterval");
        mPresetRollAdEventPoints = liveAdInterval;
        mLiveAdIntervalIndex = 0;
        mCurrentLiveAdTargets = new ArrayList<>();
        initLiveAdTime();

        if (mLiveAdInervalTimer != null) {
            mLiveAdInervalTimer.stopTimer();
            mLiveAdInervalTimer = null;
        }

        if (mCurrentLiveAdTargets != null && mCurrentLiveAdTargets.size() > 0) {
            Target target = mCurrentLiveAdTargets.get(mLiveAdIntervalIndex);
            if (target != null) {
                mLiveAdInervalTimer = new LiveAdIntervalTimer();
                mLiveAdInervalTimer.setContent(target);
                mLiveAdInervalTimer.startTimer();
            }
        }
    }

    public long getLiveAdIntervalCurrentTime() {
        return mLiveAdIntervalCurrentTime;
    }

    /**
     * Resets through init and stores the application context, so the singleton does not hold the
     * caller's context. It fetches the list when a URL is given and starts polling after 800 ms
     * unless the u-shape mode is NON_SCTE.
     */
    public void start(Context context, String adListUrl) {
        Log.i(TAG, "start adListUrl " + adListUrl);
        mContext = context.getApplicationContext();
        mAdApiUrl = adListUrl;
        init();
        mState = TimeLogState.START;
        if (!TextUtils.isEmpty(adListUrl)) {
            refreshAdList(mContext, adListUrl);
        }
        if (mCurrentUshapeMode != TimeLogMode.NON_SCTE && mVideoTimeHandler != null) {
            mVideoTimeHandler.postDelayed(videoTimeLogAction, 800);
        }
    }

    /**
     * Affects only the NON_SCTE interval timers. The polling runnable keeps running, because it
     * follows video time, which the provider stops advancing itself.
     */
    public void pause() {
        Log.i(TAG, "pause");
        if (
                mCurrentUshapeMode == TimeLogMode.NON_SCTE && mInervalTimer != null
                && mInervalTimer.isActivated() && ! mInervalTimer.isPause()
        ) {
            mInervalTimer.pauseTime();
        }
        if (
                mCurrentLiveAdMode == TimeLogMode.NON_SCTE && mLiveAdInervalTimer != null
                && mLiveAdInervalTimer.isActivated() && ! mLiveAdInervalTimer.isPause()
        ) {
            mLiveAdInervalTimer.pauseTime();
        }
    }

    /**
     * Each timer is resumed only if it is active and paused, so calling resume without a pause
     * does not change its offset.
     */
    public void resume() {
        Log.i(TAG, "resume");
        if (
                mCurrentUshapeMode == TimeLogMode.NON_SCTE && mInervalTimer != null
                && mInervalTimer.isActivated() && mInervalTimer.isPause()
        ) {
            mInervalTimer.resumeTime();
        }
        if (
                mCurrentLiveAdMode == TimeLogMode.NON_SCTE && mLiveAdInervalTimer != null
                && mLiveAdInervalTimer.isActivated() && mLiveAdInervalTimer.isPause()
        ) {
            mLiveAdInervalTimer.resumeTime();
        }
    }

    /**
     * Clears pending messages, the polling runnable, any fetch and both timers, and resets the
     * targets and live ad data. The listener, provider, modes, fetched maps, break point lists,
     * flash sync points, lock times and nextSleep keep their values.
     */
    public void init() {
        Log.i(TAG, "init ");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mVideoTimeHandler != null) {
            mVideoTimeHandler.removeCallbacksAndMessages(null);
        }

        // The cancel makes a fetch still in flight skip its listener notification. onResponse can
        // still swap in new maps once it finishes.
        cancelRefreshList();
        if (mInervalTimer != null) {
            mInervalTimer.stopTimer();
            mInervalTimer = null;
        }
        if (mLiveAdInervalTimer != null) {
            mLiveAdInervalTimer.stopTimer();
            mLiveAdInervalTimer = null;
        }

        mCurrentTargets = null;
        mCurrentFlashSyncTargets = null;
        mCurrentLiveAdTargets = null;
        mSCTEIndex = 0;
        mLastUshapeStartTime = -1;
        mLastKeyUpStartTime = -1;
        mIntervalIndex = 0;
        mLiveAdIntervalIndex = 0;
        mLiveAdStartTime = -1;
        mLiveAdEndTime = -1;
        mLiveAdLoadTime = -1;
        mLastLiveAdStartTime = -1;
        mDfn = -1;
        mPart = -1;
        mRevertProgram = -1;
        mEventID = -1;
        mIsLoadAd = false;
        mIsLiveAd = false;
        mEndTimeOffset = 0;
        mLastTimeMillis = -1;
        mState = TimeLogState.IDLE;
        mUwallState = TimeLogState.IDLE;
        mKeyUpState = TimeLogState.IDLE;
        isEnd = false;
    }

    /**
     * Same reset as init, and it also drops the listener and provider. Because mVideoTimeHandler
     * is cleared, the polling runnable is not rescheduled until start runs again.
     */
    public void stop() {
        Log.i(TAG, "stop ");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mVideoTimeHandler != null) {
            mVideoTimeHandler.removeCallbacksAndMessages(null);
        }

        cancelRefreshList();
        if (mInervalTimer != null) {
            mInervalTimer.stopTimer();
            mInervalTimer = null;
        }
        if (mLiveAdInervalTimer != null) {
            mLiveAdInervalTimer.stopTimer();
            mLiveAdInervalTimer = null;
        }

        mCurrentTargets = null;
        mCurrentFlashSyncTargets = null;
        mCurrentLiveAdTargets = null;
        mSCTEIndex = 0;
        mLastUshapeStartTime = -1;
        mLastKeyUpStartTime = -1;
        mIntervalIndex = 0;
        mLiveAdIntervalIndex = 0;
        mLiveAdStartTime = -1;
        mLiveAdEndTime = -1;
        mLiveAdLoadTime = -1;
        mLastLiveAdStartTime = -1;
        mDfn = -1;
        mPart = -1;
        mRevertProgram = -1;
        mEventID = -1;
        mIsLoadAd = false;
        mIsLiveAd = false;
        mEndTimeOffset = 0;
        mLastTimeMillis = -1;
        mListener = null;
        mVideoTimeProvider = null;
        mState = TimeLogState.IDLE;
        mUwallState = TimeLogState.IDLE;
        mKeyUpState = TimeLogState.IDLE;
        isEnd = true;
    }

    /**
     * Replaces the offset that updateLiveAd also sets. showLiveAded adds the time elapsed since
     * the show to it.
     */
    public void setEndTimeOffset(int end){
        mEndTimeOffset = end;
    }

    /**
     * Fetches the list asynchronously with a new OkHttpClient. If a fetch is already in progress,
     * it returns without notifying anyone.
     */
    public void refreshAdList(Context context, String adListUrl) {
        Log.d(TAG, "refreshAdList start");
        if (mIsListRefreshing) {
            return;
        }
        mIsListRefreshCancelled = false;
        mIsListRefreshing = true;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(adListUrl).build();
            mGetListCall = client.newCall(request);
            // These callbacks run on an OkHttp dispatcher thread, not on mHandler's thread, so the
            // maps below are built apart and swapped in on mHandler's thread.
            mGetListCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A call that was cancelled or replaced no longer equals mGetListCall, because
                    // cancelRefreshList nulls it. Its failure is therefore ignored without a
                    // notification.
                    if (call != mGetListCall) {
                        return;
                    }
                    mGetListCall = null;
                    e.printStackTrace();
                    // Runs on the OkHttp dispatcher thread, so onRefreshError is delivered there
                    // and not on mHandler's thread like onRefreshComplete.
                    notifyRefreshError(Error.NETWORK_ERROR);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    mGetListCall = null;
                    // A non-2xx response keeps the previous maps and does not update
                    // mLastUpdateTime.
                    if (!response.isSuccessful()) {
                        response.close();
                        notifyRefreshError(Error.NETWORK_ERROR);
                        return;
                    }

                    // The lists are parsed into new maps, swapped in on mHandler's thread where the
                    // poll reads them, so a failed parse leaves them empty rather than holding the
                    // previous list.
                    final HashMap<String, List<Target>> targetMap = new HashMap<String, List<Target>>();
                    final HashMap<String, List<General>> generalMap = new HashMap<String, List<General>>();
                    final Runnable swapMaps = new Runnable() {
                        @Override
                        public void run() {
                            mTargetMap = targetMap;
                            mGeneralMap = generalMap;
                        }
                    };
                    try {
                        if(response != null) {
                            String responseString = response.body().string();
                            // A body containing "header" is read as a LogSheet, and all its
                            // targets become SCTE. Any other body is read as a bare Content, whose
                            // targets are split by ad type.
                            if (!TextUtils.isEmpty(responseString) && responseString.contains("header")) {
                                LogSheet logSheet = ObjectMapperSingleton.getInstance().readValue(responseString, new TypeReference<LogSheet>() {
                                });
                                Log.d(TAG, logSheet.toString());
                                if (logSheet != null && logSheet.getContent() != null) {
                                    if (logSheet.getContent().getTarget() != null && logSheet.getContent().getTarget().size() > 0) {
                                        for (Target target : logSheet.getContent().getTarget()) {
                                            // The key is the part number and the dfn joined by
                                            // "_", matching the key built in
                                            // updateUshapeContent. Part 1 with dfn 23 and part 12
                                            // with dfn 3 therefore get different keys.
                                            String key = target.getPartNum() + "_" + target.getDfn();
                                            target.setType(UwallType.SCTE);
                                            if (targetMap.containsKey(key)) {
                                                List<Target> list = targetMap.get(key);
                                                list.add(target);
                                                // Sorting after every insert keeps each list in
                                                // Target's natural order. A list holding one entry
                                                // needs no sort.
                                                Collections.sort(list);
                                            } else {
                                                List<Target> list = new ArrayList<>();
                                                list.add(target);
                                                targetMap.put(key, list);
                                            }
                                        }
                                    }

                                    if (logSheet.getContent().getGeneral() != null && logSheet.getContent().getGeneral().size() > 0) {
                                        for (General general : logSheet.getContent().getGeneral()) {
                                            // Generals with the same dfn are appended in response
                                            // order, and readers use only the first.
                                            String key = general.getDfn();
                                            if (generalMap.containsKey(key)) {
                                                List<General> list = generalMap.get(key);
                                                list.add(general);
                                            } else {
                                                List<General> list = new ArrayList<>();
                                                list.add(general);
                                                generalMap.put(key, list);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Content content = ObjectMapperSingleton.getInstance().readValue(responseString, new TypeReference<Content>() {
                                });

                                if (content != null) {
                                    Log.d(TAG, content.toString());
                                    if (content.getTarget() != null && content.getTarget().size() > 0) {
                                        for (Target target : content.getTarget()) {
                                            // An ad type of exactly "L" marks a u-wall SCTE
                                            // target. Every other value, null included, makes a
                                            // KEYUP target in the same list.
                                            if ("L".equals(target.getAdType())) {
                                                String key = target.getPartNum() + "_" + target.getDfn();
                                                target.setType(UwallType.SCTE);
                                                if (targetMap.containsKey(key)) {
                                                    List<Target> list = targetMap.get(key);
                                                    list.add(target);
                                                    Collections.sort(list);
                                                } else {
                                                    List<Target> list = new ArrayList<>();
                                                    list.add(target);
                                                    targetMap.put(key, list);
                                                }
                                            } else {
                                                String key = target.getPartNum() + "_" + target.getDfn();
                                                target.setType(UwallType.KEYUP);
                                                if (targetMap.containsKey(key)) {
                                                    List<Target> list = targetMap.get(key);
                                                    list.add(target);
                                                    Collections.sort(list);

                                                } else {
                                                    List<Target> list = new ArrayList<>();
                                                    list.add(target);
                                                    targetMap.put(key, list);
                                                }
                                            }
                                        }
                                    }

                                    if (content.getGeneral() != null && content.getGeneral().size() > 0) {
                                        for (General general : content.getGeneral()) {
                                            String key = general.getDfn();
                                            if (generalMap.containsKey(key)) {
                                                List<General> list = generalMap.get(key);
                                                list.add(general);
                                            } else {
                                                List<General> list = new ArrayList<>();
                                                list.add(general);
                                                generalMap.put(key, list);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Set on success and when getVideoTimeLog starts the periodic refresh,
                        // which therefore never begins before a first successful load.
                        mLastUpdateTime = System.currentTimeMillis();
                        // The swap is posted before the completion runnable on the same Looper, so
                        // onRefreshComplete runs after the new maps are in place.
                        mHandler.post(swapMaps);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyRefreshComplete();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.post(swapMaps);
                        notifyRefreshError(Error.GENERAL_ERROR);
                    }
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
            notifyRefreshError(Error.GENERAL_ERROR);
        }
    }

    /**
     * Does nothing when no fetch is flagged as running. Otherwise it cancels the call and marks
     * the refresh cancelled, so a later notify only clears the running flag.
     */
    public void cancelRefreshList() {
        Log.d(TAG, "cancelRefreshList" + mIsListRefreshing);
        if (!mIsListRefreshing) {
            return;
        }
        mIsListRefreshCancelled = true;
        if (mGetListCall != null) {
            mGetListCall.cancel();
            mGetListCall = null;
        }
        mIsListRefreshing = false;
    }

    /**
     * The host calls this once an ad has loaded. mState LOADED lets IntervalTimer show, and the
     * per-type LOADED state lets getVideoTimeLog dispatch the show.
     */
    public void loadAded(int adType) {
        Log.d(TAG, "loadAded" + adType);
        mState = TimeLogState.LOADED;
        if (adType == TIME_LOG_TYPE_UWALL) {
            mUwallState = TimeLogState.LOADED;
        } else if (adType == TIME_LOG_TYPE_KEYUP) {
            mKeyUpState = TimeLogState.LOADED;
        }
    }

    public void showAding(int adType) {
        Log.d(TAG, "showAding" + adType);
        mState = TimeLogState.SHOWING;
        if (adType == TIME_LOG_TYPE_UWALL) {
            mUwallState = TimeLogState.SHOWING;
        } else if (adType == TIME_LOG_TYPE_KEYUP) {
            mKeyUpState = TimeLogState.SHOWING;
        }
    }

    /**
     * Sets the states to INIT so the next target can load. In NON_SCTE mode it moves the interval
     * timer on. In the other modes it reports onFinishedAd when the last SCTE target has been
     * shown.
     */
    public void showAded(int adType) {
        Log.d(TAG, "showAded" + adType);
        mState = TimeLogState.INIT;
        if (adType == TIME_LOG_TYPE_UWALL) {
            mUwallState = TimeLogState.INIT;
        } else if (adType == TIME_LOG_TYPE_KEYUP) {
            mKeyUpState = TimeLogState.INIT;
        }
        if (mCurrentUshapeMode == TimeLogMode.NON_SCTE) {
            // A flash sync show only pauses IntervalTimer, so the timer is still active and the
            // preset sequence does not advance here.
            if (mInervalTimer != null && mInervalTimer.isActivated()) {
                return;
            }
            if (mCurrentTargets != null && mCurrentTargets.size() > 0) {
                // When the next entry is null, because its point had time -1, the method returns
                // without advancing. The index stays, and no new timer is started.
                if (mIntervalIndex + 1 < mCurrentTargets.size()) {
                    Target target = mCurrentTargets.get(mIntervalIndex + 1);

                    if (target == null) {
                        return;
                    }

                    mIntervalIndex++;
                    if (mInervalTimer != null) {
                        mInervalTimer.stopTimer();
                        mInervalTimer = null;
                    }
                    if (target != null) {
                        mInervalTimer = new IntervalTimer();
                        mInervalTimer.setContent(target);
                        mInervalTimer.startTimer();
                    }
                } else {
                    Target target = mCurrentTargets.get(mIntervalIndex);
                    if (mInervalTimer != null) {
                        mInervalTimer.stopTimer();
                        mInervalTimer = null;
                    }
                    if (target != null) {
                        mInervalTimer = new IntervalTimer();
                        mInervalTimer.setContent(target);
                        mInervalTimer.startTimer();
                    }
                }
            }
        } else {
            // mSCTEIndex is only ever set to an existing index. This fires when mSCTEIndex is the
            // last index, or when the list is empty.
            if (mCurrentTargets != null && (mSCTEIndex + 1) >= mCurrentTargets.size()) {
                if (mListener != null) {
                    Log.d(TAG, "onFinishedAd");
                    mListener.onFinishedAd();
                }
            }
        }
    }

    /**
     * Closes a live ad. It resets the live ad fields, reports onFinishedLiveAd if a show was
     * dispatched, clears the dispatch flags and, in NON_SCTE live ad mode, starts the timer for
     * the next preset.
     */
    public void showLiveAded() {
        Log.d(TAG, "showLiveAded");
        // Read before the reset below, so onFinishedLiveAd receives the end time of the ad that
        // just ended.
        long liveAdEndTime = mLiveAdEndTime;
        if (mIsInsertMidroll && mLiveAdStartTime > 0 && mLastLiveAdStartTime > 0 && mLiveAdStartTime == mLastLiveAdStartTime) {
            mLiveAdStartTime = -1;
            mLiveAdEndTime = -1;
            mLiveAdLoadTime = -1;
            mDfn = -1;
            mPart = -1;
            mRevertProgram = -1;
            mEventID = -1;
        } else if (!mIsInsertMidroll || mLiveAdStartTime <= 0 || mLastLiveAdStartTime <= 0 || mLiveAdStartTime == mLastLiveAdStartTime) {
            // A mid-roll inserted for a different start time keeps its live ad data
            mLiveAdStartTime = -1;
            mLiveAdEndTime = -1;
            mLiveAdLoadTime = -1;
            mDfn = -1;
            mPart = -1;
            mRevertProgram = -1;
            mEventID = -1;
        }
        // Cleared so that a later updateLiveAd with the same start time is not treated as a
        // repeat.
        mLastLiveAdStartTime = -1;

        if (mListener != null && mIsLiveAd) {
            Log.d(TAG, "onFinishedLiveAd");
            // Adds the wall-clock time since the show callback to mEndTimeOffset: an offset of 2
            // 000 and an ad shown 30 s ago report 32 000. The end time passed here is the one read
            // before the reset above.
            long offset = 0;
            if(mLastTimeMillis > 0){
                offset += System.currentTimeMillis() - mLastTimeMillis;
            }
            mEndTimeOffset += offset;
            mListener.onFinishedLiveAd(liveAdEndTime, mEndTimeOffset);
        }
        // Clearing these flags lets the poll or the live ad timer dispatch the next window.
        mIsLiveAd = false;
        mIsLoadAd = false;
        mIsInsertMidroll = false;

        // Unlike showAded, there is no active-timer check here, because LiveAdIntervalTimer stops
        // itself after it dispatches a show.
        if (mCurrentLiveAdMode == TimeLogMode.NON_SCTE) {
            if (mCurrentLiveAdTargets != null && mCurrentLiveAdTargets.size() > 0) {
                if (mLiveAdIntervalIndex + 1 < mCurrentLiveAdTargets.size()) {
                    Target target = mCurrentLiveAdTargets.get(mLiveAdIntervalIndex + 1);

                    if (target == null) {
                        return;
                    }

                    mLiveAdIntervalIndex++;
                    if (mLiveAdInervalTimer != null) {
                        mLiveAdInervalTimer.stopTimer();
                        mLiveAdInervalTimer = null;
                    }
                    if (target != null) {
                        mLiveAdInervalTimer = new LiveAdIntervalTimer();
                        mLiveAdInervalTimer.setContent(target);
                        mLiveAdInervalTimer.startTimer();
                    }
                } else {
                    // Restarting the last preset lets setContent write its times back into
                    // mLiveAdLoadTime and mLiveAdStartTime, which the reset above set to -1.
                    Target target = mCurrentLiveAdTargets.get(mLiveAdIntervalIndex);
                    if (mLiveAdInervalTimer != null) {
                        mLiveAdInervalTimer.stopTimer();
                        mLiveAdInervalTimer = null;
                    }
                    if (target != null) {
                        mLiveAdInervalTimer = new LiveAdIntervalTimer();
                        mLiveAdInervalTimer.setContent(target);
                        mLiveAdInervalTimer.startTimer();
                    }
                }
            }
        }
    }

    /**
     * Drops all pending listener messages. Outside NON_SCTE mode it also drops the targets, so the
     * poll matches nothing until updateUshapeContent or setBreakPointList runs. States, locks and
     * flash sync targets are left as they are.
     */
    public void cancelAd() {
        Log.d(TAG, "cancelAd");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mCurrentUshapeMode != TimeLogMode.NON_SCTE) {
            mCurrentTargets = null;
            mSCTEIndex = 0;
            mLastUshapeStartTime = -1;
            mLastKeyUpStartTime = -1;
        }
    }

    /**
     * Picks the fetched targets for this part and dfn. When there are none, it builds one SCTE
     * target and, unless key-up is disabled, one KEYUP target, timed from endProgramDate. It
     * returns early in NON_SCTE mode.
     */
    public void updateUshapeContent(int partNumber, long dfn, long endProgramDate) {
        Log.d(TAG, "updateUshapeContent partNumber:" + partNumber + "  dfn:" + dfn + "  endProgramDate:" + endProgramDate);
        if (mTargetMap == null || mCurrentUshapeMode == TimeLogMode.NON_SCTE) {
            Log.d(TAG, "map:" + (mTargetMap == null ? "null" : "activated" + "  mCurrentUshapeMode:" + mCurrentUshapeMode));
            return;
        }
        mState = TimeLogState.UPDATING;
        mSCTEIndex = 0;

        // The leading "" makes this a string concatenation. Without it, int plus long would add
        // numerically: part 3 with dfn 1001 would give 1004 instead of "31001". The result must
        // match the partNum + "_" + dfn keys built in refreshAdList.
        String key = "" + partNumber + "_" + dfn;
        mCurrentEndProgramDate = endProgramDate;
        if (mTargetMap.containsKey(key)) {
            List<Target> list = mTargetMap.get(key);
            if (list != null && list.size() > 0) {
                // The map's own list is used, so initSCTETime writes new random load times into
                // the stored Target objects on each call.
                mCurrentTargets = list;
                hasDFNPartNo = true;
            } else {
                // An empty list under the key is handled like a missing key, with the same
                // defaults.
                Target target = new Target();
                target.setPartNum(String.valueOf(partNumber));
                target.setDfn(String.valueOf(dfn));
                target.setAction("x");
                // With the default 300 s and endProgramDate 1 000 000 ms, initTime puts this start
                // at 1 300 000 ms, and the key-up start at 1 420 000 ms.
                target.setEventTime((int) mEventTimeForSCTE);
                target.setType(UwallType.SCTE);
                mCurrentTargets = new ArrayList<>();
                mCurrentTargets.add(target);

                if (!mDisableKeyUp) {
                    Target target2 = new Target();
                    target2.setPartNum(String.valueOf(partNumber));
                    target2.setDfn(String.valueOf(dfn));
                    target2.setAction("x");
                    target2.setEventTime((int) SCTE_EVENT_TIME_FOR_KEYUP);
                    target2.setType(UwallType.KEYUP);
                    mCurrentTargets.add(target2);
                }

                hasDFNPartNo = false;
            }
        } else {
            Target target = new Target();
            target.setPartNum(String.valueOf(partNumber));
            target.setDfn(String.valueOf(dfn));
            target.setAction("x");
            target.setEventTime((int) mEventTimeForSCTE);
            target.setType(UwallType.SCTE);
            mCurrentTargets = new ArrayList<>();
            mCurrentTargets.add(target);

            if (!mDisableKeyUp) {
                Target target2 = new Target();
                target2.setPartNum(String.valueOf(partNumber));
                target2.setDfn(String.valueOf(dfn));
                target2.setAction("x");
                target2.setEventTime((int) SCTE_EVENT_TIME_FOR_KEYUP);
                target2.setType(UwallType.KEYUP);
                mCurrentTargets.add(target2);
            }
            hasDFNPartNo = false;
        }
        mState = TimeLogState.UPDATED;
        initTime();
    }

    /**
     * Converts flash sync points, given in seconds, into targets with a random load time in the 30
     * s before start. For example, 120.5 s gives start 120 500 ms and load time from 90 500 up to,
     * but not including, 120 500 ms.
     */
    public void updateFlashSyncUwall(ArrayList<AdEventPoint> mFlashSyncUwall) {
        mFlashSyncUwallAdEventPoints = mFlashSyncUwall;

        // The existing list is cleared in place rather than replaced, so new points fully replace
        // earlier ones.
        if (mCurrentFlashSyncTargets != null) {
            mCurrentFlashSyncTargets.clear();
        } else {
            mCurrentFlashSyncTargets = new ArrayList<>();
        }

        if (mFlashSyncUwallAdEventPoints != null && mFlashSyncUwallAdEventPoints.size() > 0) {
            for (AdEventPoint adEventPoint : mFlashSyncUwallAdEventPoints) {
                Target target = new Target();
                long time = (long) (adEventPoint.getTime() * 1000);
                long start = time - 30 * 1000;
                long length = time - start;
                long loadTime = start + (long) ((length) * Math.random());

                target.setStartTime(time);
                target.setLoadTime(loadTime);
                target.setType(UwallType.FLASHSYNC);
                target.setAdditionalCustParam(adEventPoint.getAdditionalCustParam());
                Log.d(TAG, "updateFlashSyncUwall adEventPoint startTime:" + Util.stringForHHMMSSProgramTime(time) + " loadTime:" + Util.stringForHHMMSSProgramTime(loadTime));
                mCurrentFlashSyncTargets.add(target);
            }
        }

        // The poll and IntervalTimer take the first target whose window has not closed, which is
        // the earliest only because of this sort.
        if (mCurrentFlashSyncTargets != null) {
            Collections.sort(mCurrentFlashSyncTargets, new Comparator<Target>() {
                @Override
                public int compare(Target o1, Target o2) {
                    return Long.compare(o1.getStartTime(), o2.getStartTime());
                }
            });
        }
    }

    /**
     * Fills in load and start times for the current mode. States end at INIT whichever branch ran,
     * so a target loaded earlier can be loaded again.
     */
    private void initTime() {
        Log.d(TAG, "initTime mode" + mCurrentUshapeMode);

        if (mCurrentUshapeMode == TimeLogMode.SCTE && hasDFNPartNo) {
            initSCTETime();
        } else if (mCurrentUshapeMode == TimeLogMode.SCTE && !hasDFNPartNo) {
            initSCTENoDFNPartNoTime();
        } else if (mCurrentUshapeMode == TimeLogMode.NON_SCTE) {
            initNONSCTE();
        } else if (mCurrentUshapeMode == TimeLogMode.VOD) {
            initVODTime();
        }
        mState = TimeLogState.INIT;
        mUwallState = TimeLogState.INIT;
        mKeyUpState = TimeLogState.INIT;
    }

    private void initLiveAdTime() {
        Log.d(TAG, "initLiveAdTime mode" + mCurrentLiveAdMode);
        if (mCurrentLiveAdMode == TimeLogMode.NON_SCTE) {
            initLiveAdNONSCTE();
        }
    }

    /**
     * Start is the end program date plus the event time in ms, and load is random in the 60 s
     * before start. For example, end date 1 000 000 and event time 300 give start 1 300 000 and
     * load from 1 240 000 up to 1 300 000. checkTargetsTime then spreads the loads out.
     */
    private void initSCTETime() {
        Log.d(TAG, "initSCTETime");
        if (mCurrentTargets != null && mCurrentTargets.size() > 0) {
            for (Target target : mCurrentTargets) {
                if (target != null) {
                    long eventTime = target.getEventTime() * 1000;
                    long time = mCurrentEndProgramDate + eventTime;
                    long start = time - 60 * 1000;
                    long length = time - start;
                    long loadTime = start + (long) ((length) * Math.random());
                    target.setStartTime(time);
                    target.setLoadTime(loadTime);

                    Log.e(TAG, "UshapeStartTime:" + Util.stringForHHMMSSProgramTime(time) + " UshapeLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime)
                            + " UwallType" + target.getType());
                }
            }
        } else {
            Log.d(TAG, "initSCTETime content null");
        }
        checkTargetsTime();
    }

    /**
     * Same times as initSCTETime but without the checkTargetsTime pass, which leaves the default
     * SCTE and key-up loads independent.
     */
    private void initSCTENoDFNPartNoTime() {
        Log.d(TAG, "initSCTENoDFNPartNoTime");
        if (mCurrentTargets != null && mCurrentTargets.size() > 0) {
            for (Target target : mCurrentTargets) {
                if (target != null) {
                    long eventTime = target.getEventTime() * 1000;
                    long time = mCurrentEndProgramDate + eventTime;
                    long start = time - 60 * 1000;
                    long length = time - start;
                    long loadTime = start + (long) ((length) * Math.random());
                    target.setStartTime(time);
                    target.setLoadTime(loadTime);

                    Log.e(TAG, "UshapeStartTime:" + Util.stringForHHMMSSProgramTime(time) + " UshapeLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime)
                            + " UwallType" + target.getType());
                }
            }
        } else {
            Log.d(TAG, "initSCTETime content null");
        }
    }

    /**
     * Times are ms since the interval timer started. Load is 8 s before start, and a negative
     * result becomes 1 000 ms, so a point at 5 s gets load 1 000 and start 5 000.
     */
    private void initNONSCTE() {
        Log.i(TAG, "initNONSCTE");
        if (mPresetUwallAdEventPoints != null && mPresetUwallAdEventPoints.size() > 0 && mCurrentTargets != null) {
            for (AdEventPoint adEvent : mPresetUwallAdEventPoints) {
                if (adEvent != null) {
                    // A null placeholder keeps index i matched to point i. showAded stops
                    // advancing when the next entry is null.
                    if (adEvent.getTime() == -1) {
                        mCurrentTargets.add(null);
                        continue;
                    }

                    Target target = new Target();
                    long time = (long) (adEvent.getTime() * 1000);
                    long loadTime = time - 8 * 1000;

                    if (loadTime < 0) {
                        loadTime = 1000;
                    }

                    target.setStartTime(time);
                    target.setLoadTime(loadTime);
                    target.setPartNum("x");
                    target.setDfn("x");
                    target.setAction(TextUtils.isEmpty(adEvent.getKeyword()) ? "x" : adEvent.getKeyword());
                    target.setType(UwallType.PRESET);
                    mCurrentTargets.add(target);

                    Log.e(TAG, "UshapeStartTime:" + Util.stringForTime((int) time) + " UshapeLoadTime: " + Util.stringForTime((int) loadTime));
                }
            }
        }
    }

    /**
     * Load falls between one fifth and two thirds of the start time. For 60 000 ms, start = 20
     * 000, end = 48 000 and length = 28 000, so the load is 60 000 minus 20 000 to 48 000, which
     * is just over 12 000 up to 40 000 ms.
     */
    private void initLiveAdNONSCTE() {
        Log.i(TAG, "initNONSCTE");
        if (mPresetRollAdEventPoints != null && mPresetRollAdEventPoints.size() > 0 && mCurrentLiveAdTargets != null) {
            for (AdEventPoint adEvent : mPresetRollAdEventPoints) {
                if (adEvent != null) {
                    if (adEvent.getTime() == -1) {
                        mCurrentLiveAdTargets.add(null);
                        continue;
                    }

                    Target target = new Target();
                    long time = (long) (adEvent.getTime() * 1000);
                    long start = time / 3;
                    long end = time - time / 5;
                    long length = end - start;
                    long loadTime = time - (start + (long) ((length) * Math.random()));

                    target.setStartTime(time);
                    target.setLoadTime(loadTime);
                    target.setPartNum("x");
                    target.setDfn("x");
                    target.setAction(TextUtils.isEmpty(adEvent.getKeyword()) ? "x" : adEvent.getKeyword());
                    mCurrentLiveAdTargets.add(target);

                    Log.e(TAG, "LiveAdStartTime:" + Util.stringForTime((int) time) + " LiveAdEndTime: " + Util.stringForTime((int) loadTime));
                }
            }
        }
    }

    /**
     * Both lists feed mCurrentTargets. Break points become PRESET and key-up break points KEYUP,
     * each loading 8 s before its start, or at 1 000 ms for points in the first 8 s.
     */
    private void initVODTime() {
        Log.i(TAG, "initVODTime");
        if (mBreakPointList != null && mBreakPointList.size() > 0 && mCurrentTargets != null) {
            for (AdEventPoint adEvent : mBreakPointList) {

                Target target = new Target();
                long time = (long) (adEvent.getTime() * 1000);
                long loadTime = time - 8 * 1000;
                if (loadTime <= 0) {
                    loadTime = 1000;
                }

                target.setStartTime(time);
                target.setLoadTime(loadTime);
                target.setPartNum("x");
                target.setDfn("x");
                target.setAction(TextUtils.isEmpty(adEvent.getKeyword()) ? "x" : adEvent.getKeyword());
                target.setType(UwallType.PRESET);
                mCurrentTargets.add(target);

                Log.e(TAG, "UshapeStartTime:" + Util.stringForTime((int) time) + " UshapeLoadTime: " + Util.stringForTime((int) loadTime));
            }
        }
        // Key-up targets are appended after all break points, unsorted. The poll scans the whole
        // list, and among several matches of one type the last one in the list is kept.
        if (mKeyUpBreakPointList != null && mKeyUpBreakPointList.size() > 0 && mCurrentTargets != null) {
            for (AdEventPoint adEvent : mKeyUpBreakPointList) {

                Target target = new Target();
                long time = (long) (adEvent.getTime() * 1000);
                long loadTime = time - 8 * 1000;
                if (loadTime <= 0) {
                    loadTime = 1000;
                }

                target.setStartTime(time);
                target.setLoadTime(loadTime);
                target.setPartNum("x");
                target.setDfn("x");
                target.setAction(TextUtils.isEmpty(adEvent.getKeyword()) ? "x" : adEvent.getKeyword());
                target.setType(UwallType.KEYUP);
                mCurrentTargets.add(target);

                Log.e(TAG, "KeyUpStartTime:" + Util.stringForTime((int) time) + " KeyUpLoadTime: " + Util.stringForTime((int) loadTime));
            }
        }
    }

    /**
     * Spreads the loads of fetched SCTE targets so that each loads after the previous target's
     * start, 15 s later when the gap allows. This relies on the list being sorted by start, with a
     * start of 0 marking that nothing has been seen yet.
     */
    private void checkTargetsTime() {
        try {
            if (mCurrentTargets != null && mCurrentTargets.size() > 0) {
                long time = 0;
                for (Target target : mCurrentTargets) {
                    if (time == 0) {
                        time = target.getStartTime();
                    } else {
                        long currentTime = target.getStartTime();
                        long preTime = target.getLoadTime();
                        // For example, previous start 1 300 000 and this start 1 420 000 with load
                        // 1 290 000: the gap of 120 000 exceeds 15 000, so the load becomes random
                        // from 1 315 000 up to 1 420 000. With a gap of 15 000 or less, it falls
                        // anywhere between the two starts.
                        if (preTime <= time) {
                            if ((currentTime - time) > 15 * 1000) {
                                long start = time + 15 * 1000;
                                long length = currentTime - start;
                                preTime = start + (long) ((length) * Math.random());
                            } else {
                                long length = currentTime - time;
                                preTime = time + (long) ((length) * Math.random());
                            }
                            target.setLoadTime(preTime);
                        } else if (preTime - time < 15 * 1000) {
                            if ((currentTime - time) > 15 * 1000) {
                                long start = time + 15 * 1000;
                                long length = currentTime - start;
                                preTime = start + (long) ((length) * Math.random());
                            } else {
                                long length = currentTime - time;
                                preTime = time + (long) ((length) * Math.random());
                            }
                            target.setLoadTime(preTime);
                        }
                        time = target.getStartTime();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the running flag even when the refresh was cancelled, so a later refreshAdList can
     * start.
     */
    private void notifyRefreshComplete() {
        Log.d(TAG, "notifyRefreshComplete");
        mIsListRefreshing = false;

        if (mListener == null || mIsListRefreshCancelled) {
            return;
        }

        mListener.onRefreshComplete();
    }

    private void notifyRefreshError(Error error) {
        Log.d(TAG, "notifyRefreshError:" + error);
        mIsListRefreshing = false;

        if (mListener == null || mIsListRefreshCancelled) {
            return;
        }

        mListener.onRefreshError(error);
    }

    /**
     * Records one live ad window. Load leads start by 18 s for a wildcard ad and 10 s otherwise,
     * and becomes 0 when start is not beyond that lead. An inserted mid-roll is dispatched at once
     * on mHandler rather than waiting for the poll.
     */
    public void updateLiveAd(final long liveAdStartTime,
                             final long liveAdEndTime, long endTimeOffset,
                             final boolean isInsertMidroll, boolean isWildcard,
                             final long dfn, final int part, final int revertProgram,
                             final int eventID) {
        Log.i(TAG, "updateLiveAd");

        // A repeat with the same positive start and the same end returns before any field changes,
        // so flags set for an ad in progress survive. The same start with a different end falls
        // through and updates the window.
        if (mLastLiveAdStartTime != liveAdStartTime) {
            mLastLiveAdStartTime = liveAdStartTime;
        } else if (mLastLiveAdStartTime > 0 && liveAdStartTime > 0 && liveAdStartTime == mLastLiveAdStartTime && mLiveAdEndTime == liveAdEndTime) {
            return;
        }

        mLiveAdStartTime = liveAdStartTime;
        mLiveAdEndTime = liveAdEndTime;
        mEndTimeOffset = endTimeOffset;
        // For example, start 1 000 000 as a wildcard gives load 982 000, while start 5 000 gives
        // 0. A load of 0 fails the poll's load test, so that window goes straight to show.
        mLiveAdLoadTime = liveAdStartTime - (isWildcard ? 18 * 1000 : 10 * 1000) > 0 ? liveAdStartTime - (!isWildcard ? 10 * 1000 : 18 * 1000) : 0;

        mDfn = dfn;
        mPart = part;
        mRevertProgram = revertProgram;
        mEventID = eventID;
        // Cleared so that the new window is dispatched even if the previous one had been loaded or
        // shown.
        mIsLoadAd = false;
        mIsLiveAd = false;

        if (isInsertMidroll) {
            mIsInsertMidroll = isInsertMidroll;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    InsertMidRoll(liveAdStartTime, liveAdEndTime, dfn, part, revertProgram, eventID);
                }
            });
        }
    }

    /**
     * Sends the live ad load and the show one after the other, with canSeek true. Both flags end
     * up true, so the poll does not dispatch this window again.
     */
    private void InsertMidRoll(long liveAdStartTime,
                               long liveAdEndTime, long dfn, int part, int revertProgram, int eventID) {
        mIsLoadAd = true;
        if (mListener != null) {
            Log.d(TAG, "onProgressUpdate: onLoadLiveAd:");
            HashMap<String, String> stringHashMap = null;

            if (mGeneralMap != null && mGeneralMap.containsKey(String.valueOf(dfn)) && mGeneralMap.get(String.valueOf(dfn)).size() > 0) {
                stringHashMap = mGeneralMap.get(String.valueOf(dfn)).get(0).getCustParam();
            }
            int adTime = 0;
            if(mVideoTimeProvider != null){
                // Seconds already played into the ad. Video time 1 045 000 with start 1 000 000
                // gives 45.
                adTime = (int) ((mVideoTimeProvider.getVideoTime() - liveAdStartTime) / 1000);
            }
            mListener.onLoadLiveAd(dfn, part, revertProgram, eventID, stringHashMap, adTime);
        }

        mIsLiveAd = true;
        if (mListener != null) {
            Log.d(TAG, "onProgressUpdate: onShowLiveAd:");
            mLastTimeMillis = System.currentTimeMillis();
            mListener.onShowLiveAd(liveAdStartTime, liveAdEndTime, true, dfn, part, revertProgram, eventID);
        }
    }

    /**
     * One poll step: the live ad window first, then the periodic list refresh, then choosing and
     * dispatching the u-wall and key-up targets against the current video time.
     */
    public void getVideoTimeLog() {
        if(mVideoTimeProvider == null) {
            return;
        }
        final long currentDateTime = mVideoTimeProvider.getVideoTime();
        if(currentDateTime < 0){
            return;
        }
        try {
            Log.d(TAG, "onProgressUpdate: currentDateTime:" + Util.stringForHHMMSSProgramTime(currentDateTime));
            if(mVideoTimeProvider != null){
                Log.d(TAG, "Live mid-roll: mIsLiveAd:" + mIsLiveAd + " mIsLoadAd:" + mIsLoadAd + " canShowLiveAd" + mVideoTimeProvider.canShowLiveAd());
            }
            Log.d(TAG, "Live mid-roll: mLiveAdStartTime:" + mLiveAdStartTime + " mLiveAdEndTime:" + mLiveAdEndTime);

            // Load fires while time is from the load time up to the end, and show fires once the
            // start is reached. These are exclusive branches, so the show goes out on a later
            // poll. With load 982 000, start 1 000 000 and end 1 030 000, a poll at 990 000 loads
            // and one at 1 001 000 shows.
            if ((!mIsLiveAd && !mIsLoadAd) && mLiveAdStartTime > 0 && mLiveAdEndTime > 0 && mLiveAdLoadTime > 0 && currentDateTime >= mLiveAdLoadTime && currentDateTime < mLiveAdEndTime
                    && mVideoTimeProvider != null && mVideoTimeProvider.canShowLiveAd()) {
                mIsLoadAd = true;
                // Negative before the start: 990 000 against start 1 000 000 gives -10.
                // TimeLogHandler passes it on as secondsIntoAd.
                int adTime = (int) ((currentDateTime - mLiveAdStartTime) / 1000);
                Message message = mHandler.obtainMessage(TIME_LOG_LOADLIVEAD);
                message.obj = adTime;
                // Removing before sending leaves at most one pending load message.
                mHandler.removeMessages(TIME_LOG_LOADLIVEAD);
                mHandler.sendMessage(message);
            } else if (!mIsLiveAd && mLiveAdStartTime > 0 && mLiveAdEndTime > 0 && currentDateTime >= mLiveAdStartTime && currentDateTime < mLiveAdEndTime
                    && mVideoTimeProvider != null && mVideoTimeProvider.canShowLiveAd()) {
                mIsLiveAd = true;
                Message message = mHandler.obtainMessage(TIME_LOG_SHOWLIVEAD);
                mHandler.removeMessages(TIME_LOG_SHOWLIVEAD);
                mHandler.sendMessage(message);
            }else if (!mIsLiveAd && mLiveAdStartTime > 0 && currentDateTime > 0 && mLiveAdStartTime >= currentDateTime && (mLiveAdStartTime - currentDateTime) < 1000) {
               nextSleep = mLiveAdStartTime - currentDateTime;
            }

            // Every 90 minutes after the first successful load the list is fetched again. The
            // early return skips u-shape work for this poll. mLastUpdateTime moves when the
            // refresh starts, so only this poll returns here.
            if (mContext != null && !TextUtils.isEmpty(mAdApiUrl) && mLastUpdateTime > 0 && (System.currentTimeMillis() - mLastUpdateTime) >= PERIODIC_UPDATE_TIME) {
                mLastUpdateTime = System.currentTimeMillis();
                refreshAdList(mContext, mAdApiUrl);
                return;
            }

            // Only a flash sync target whose show window has not ended qualifies, and no load time
            // or lock is checked here. VOD mode never uses flash sync targets.
            Target flashSyncUwallTarget = null;
            if (mCurrentUshapeMode != TimeLogMode.VOD && mCurrentFlashSyncTargets != null && mCurrentFlashSyncTargets.size() > 0) {
                for (Target target : mCurrentFlashSyncTargets) {
                    long endTime = target.getStartTime() + 8 * 1000;

                    if (currentDateTime <= endTime) {
                        flashSyncUwallTarget = target;
                        Log.e(TAG, "flashSyncUwallTarget:" + Util.stringForHHMMSSProgramTime(target.getStartTime()) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(target.getLoadTime()));
                        break;
                    }
                }
            }

            // Once video time leaves the locked target's show range, by passing 8 s after its
            // start or by seeking back before it, the lock is released. A state left at LOADED
            // returns to INIT.
            if (lockUshapeTime > 0 && (currentDateTime < lockUshapeTime || currentDateTime > lockUshapeTime + 8 * 1000)) {
                lockUshapeTime = -1;
                if (mUwallState == TimeLogState.LOADED) {
                    mUwallState = TimeLogState.INIT;
                }
            }

            if (lockKeyUpTime > 0 && (currentDateTime < lockKeyUpTime || currentDateTime > lockKeyUpTime + 8 * 1000)) {
                lockKeyUpTime = -1;
                if (mKeyUpState == TimeLogState.LOADED) {
                    mKeyUpState = TimeLogState.INIT;
                }
            }

            Target uwallTarget = null;
            Target keyUpTarget = null;
            if (mCurrentTargets != null) {
                // A target matches while time runs from its load time to 8 s after its start.
                // Later matches overwrite earlier ones, and mSCTEIndex tracks the u-wall match.
                for (int i = 0; i < mCurrentTargets.size(); i++) {
                    Target target = mCurrentTargets.get(i);
                    if (target != null) {
                        long loadTime = target.getLoadTime();
                        long time = target.getStartTime();

                        if (target.getType() == UwallType.KEYUP && time != lockKeyUpTime && loadTime > 0 && currentDateTime >= loadTime && currentDateTime <= time + 8 * 1000) {
                            keyUpTarget = target;
                        }

                        if (target.getType() != UwallType.KEYUP && time != lockUshapeTime && loadTime > 0 && currentDateTime >= loadTime && currentDateTime <= time + 8 * 1000) {
                            if (i != mSCTEIndex) {
                                mSCTEIndex = i;
                            }
                            uwallTarget = target;
                        }
                    }
                }
            }

            // Of a flash sync target and a matched u-wall target, the one with the earlier start
            // is used. On equal starts flash sync is used.
            if( mCurrentUshapeMode != TimeLogMode.VOD){
                if (flashSyncUwallTarget != null && uwallTarget != null) {
                    Log.e(TAG, "flashSyncUwallTarget:" + Util.stringForHHMMSSProgramTime(flashSyncUwallTarget.getStartTime()) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(flashSyncUwallTarget.getLoadTime()));
                    Log.e(TAG, "uwallTarget:" + Util.stringForHHMMSSProgramTime(uwallTarget.getStartTime()) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(uwallTarget.getLoadTime()));
                    uwallTarget = flashSyncUwallTarget.getStartTime() <= uwallTarget.getStartTime() ? flashSyncUwallTarget : uwallTarget;
                } else if (flashSyncUwallTarget != null) {
                    uwallTarget = flashSyncUwallTarget;
                }
            }

            if (uwallTarget != null) {
                long time = uwallTarget.getStartTime();
                long loadTime = uwallTarget.getLoadTime();

                // Repeats the window and lock tests, because a flash sync choice above was not
                // checked against its load time or the lock.
                if (time != lockUshapeTime && loadTime > 0 && currentDateTime >= loadTime && currentDateTime <= time + 8 * 1000) {
                    if (mLastUshapeStartTime != time) {
                        mLastUshapeStartTime = time;
                        if (mUwallState == TimeLogState.LOADED) { //多廣告時
                            mUwallState = TimeLogState.INIT;
                        }
                    }
                    // Only INIT dispatches a load. The state moves to LOADING at once, so later
                    // polls do not send it again before the host calls loadAded.
                    if (mUwallState == TimeLogState.INIT) {
                        if(mCurrentUshapeMode == TimeLogMode.VOD){
                            Log.e(TAG, "UshapeStartTime:" + Util.stringForTime((int) time) + " UshapeLoadTime: " + Util.stringForTime((int) loadTime));
                        } else {
                            Log.e(TAG, "UshapeStartTime:" + Util.stringForHHMMSSProgramTime(time) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime));
                        }
                        mUwallState = TimeLogState.LOADING;
                        Message message = mHandler.obtainMessage(TIME_LOG_LOADAD);
                        message.obj = uwallTarget;
                        mHandler.sendMessage(message);
                    }
                }

                // The show goes out only after the host has reported LOADED, within 8 s of start.
                // For start 1 300 000 that is up to 1 308 000. The lock then keeps this target
                // from matching again.
                if (time != lockUshapeTime && time > 0 && currentDateTime - time >= 0 && currentDateTime - time <= 8 * 1000) {
                    if (mUwallState == TimeLogState.LOADED) {
                        if(mCurrentUshapeMode == TimeLogMode.VOD){
                            Log.e(TAG, "UshapeStartTime:" + Util.stringForTime((int) time) + " UshapeLoadTime: " + Util.stringForTime((int) loadTime));
                        } else {
                            Log.e(TAG, "UshapeStartTime:" + Util.stringForHHMMSSProgramTime(time) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime));
                        }
                        lockUshapeTime = time;
                        Message message = mHandler.obtainMessage(TIME_LOG_SHOWAD);
                        message.obj = uwallTarget;
                        mHandler.sendMessage(message);
                    }
                }
            }

            // Key-up has its own state and lock, so a key-up ad can load and show alongside a
            // u-wall ad in the same poll.
            if (keyUpTarget != null) {
                long time = keyUpTarget.getStartTime();
                long loadTime = keyUpTarget.getLoadTime();

                if (time != lockKeyUpTime && loadTime > 0 && currentDateTime >= loadTime && currentDateTime <= time + 8 * 1000) {
                    if (mLastKeyUpStartTime != time) {
                        mLastKeyUpStartTime = time;
                        if (mKeyUpState == TimeLogState.LOADED) {
                            mKeyUpState = TimeLogState.INIT;
                        }
                    }

                    if (mKeyUpState == TimeLogState.INIT) {
                        if(mCurrentUshapeMode == TimeLogMode.VOD){
                            Log.e(TAG, "VOD KeyUpStartTime:" + Util.stringForTime((int) time) + " KeyUpLoadTime: " + Util.stringForTime((int) loadTime));
                        } else {
                            Log.e(TAG, "Live KeyUpStartTime:" + Util.stringForHHMMSSProgramTime(time) + " Live KeyUpLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime));
                        }
                        mKeyUpState = TimeLogState.LOADING;
                        Message message = mHandler.obtainMessage(TIME_LOG_LOADAD);
                        message.obj = keyUpTarget;
                        mHandler.sendMessage(message);
                    }
                }

                if (time != lockKeyUpTime && time > 0 && currentDateTime - time >= 0 && currentDateTime - time <= 8 * 1000) {
                    if (mKeyUpState == TimeLogState.LOADED) {
                        if(mCurrentUshapeMode == TimeLogMode.VOD){
                            Log.e(TAG, "VOD KeyUpStartTime:" + Util.stringForTime((int) time) + " VOD KeyUpLoadTime: " + Util.stringForTime((int) loadTime));
                        } else {
                            Log.e(TAG, "Live KeyUpStartTime:" + Util.stringForHHMMSSProgramTime(time) + " Live KeyUpLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime));
                        }
                        lockKeyUpTime = time;
                        Message message = mHandler.obtainMessage(TIME_LOG_SHOWAD);
                        message.obj = keyUpTarget;
                        mHandler.sendMessage(message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts wall-clock ms since startTimer, minus paused time, and compares it with relative live
     * ad times held in the manager's mLiveAdLoadTime and mLiveAdStartTime. It dispatches a load
     * and then a show through mHandler and stops itself after the show.
     */
    private class LiveAdIntervalTimer {
        private Runnable mTask;
        private long mInitTimeMillis;
        private long mPuaseTimeMillis;
        private long mOffset = 0;
        private boolean mPause = false;
        private int mTaskPeriod = 1000;
        private Target mTarget;
        private boolean mActivated = false;

        protected LiveAdIntervalTimer() {
        }

        /**
         * Start timer
         */
        protected void startTimer() {
            setupTask();
            // The clock starts once the task exists. Its first run is one period, 1 000 ms by
            // default, later.
            mInitTimeMillis = System.currentTimeMillis();
            if (mVideoTimeHandler != null && mTask != null) {
                mVideoTimeHandler.postDelayed(mTask, mTaskPeriod);
            }
            mActivated = true;
        }

        /**
         * Stop timer
         */
        protected void stopTimer() {
            // Nulling mTask also stops a run that is already executing from rescheduling itself,
            // because every reschedule checks mTask.
            if (mVideoTimeHandler != null && mTask != null) {
                mVideoTimeHandler.removeCallbacks(mTask);
            }
            mTask = null;
            mActivated = false;
        }

        /**
         * The task keeps being posted each period while paused but skips its checks.
         */
        protected void pauseTime() {
            Log.i(TAG, "LiveAdIntervalTimer pauseTime");
            mPause = true;
            mPuaseTimeMillis = System.currentTimeMillis();
        }

        /**
         * Adds the paused span to the offset, so elapsed time excludes it: paused at 10 000 and
         * resumed at 13 500 adds 3 500. The time is reset to -1, so a second resume adds nothing.
         */
        protected void resumeTime() {
            Log.i(TAG, "LiveAdIntervalTimer resumeTime");
            if (mPuaseTimeMillis <= 0) {
                return;
            }
            mPause = false;
            mOffset += (System.currentTimeMillis() - mPuaseTimeMillis);
            mPuaseTimeMillis = -1;
        }

        /**
         * Check if the timer is in pause state.
         *
         * @return true if the current state of timer is pause.
         */
        protected boolean isPause() {
            return mPause;
        }

        /**
         * Check if the timer is activated.
         *
         * @return true if the timer is activated, false otherwise.
         */
        protected boolean isActivated() {
            return mActivated;
        }

        /**
         * Task will be performed in this duration.
         *
         * @param taskDuration (ms)
         */
        protected void setTaskDuration(int taskDuration) {
            mTaskPeriod = taskDuration;
        }

        /**
         * Writes the target's relative times into the manager's live ad fields, which the task
         * reads on each run.
         */
        protected void setContent(Target target) {
            mTarget = target;
            long liveAdLoadTime = target.getLoadTime();
            long liveAdStartTime = mTarget.getStartTime();

            mLiveAdLoadTime = liveAdLoadTime;
            mLiveAdStartTime = liveAdStartTime;
        }

        private void setupTask() {
            mTask = getTask();
        }

        private Runnable getTask() {
            return new Runnable() {
                @Override
                public void run() {
                    if (mPause) {
                        if (mVideoTimeHandler != null && mTask != null) {
                            mVideoTimeHandler.postDelayed(mTask, mTaskPeriod);
                        }
                        return;
                    }

                    long currentDateTime = System.currentTimeMillis();
                    long currentTime = currentDateTime - mInitTimeMillis - mOffset;
                    Log.e(TAG, "LiveAdIntervalTimer currentTime:" + Util.stringForTime((int) currentTime));

                    if (mTarget != null) {
                        // The load is dispatched from the load time until 8 s after the start. If
                        // the provider refuses, the same check is made again on the next tick.
                        if ((!mIsLiveAd && !mIsLoadAd) && mLiveAdStartTime > 0 && mLiveAdLoadTime > 0 && currentTime >= mLiveAdLoadTime && currentTime < mLiveAdStartTime + 8 * 1000) {
                            if(mVideoTimeProvider != null && mVideoTimeProvider.canShowLiveAd()){
                                mIsLoadAd = true;
                                Message message = mHandler.obtainMessage(TIME_LOG_LOADLIVEAD);
                                mHandler.removeMessages(TIME_LOG_LOADLIVEAD);
                                mHandler.sendMessage(message);
                            }
                        } else if (!mIsLiveAd && mLiveAdStartTime > 0 && currentTime >= mLiveAdStartTime && currentTime < mLiveAdStartTime + 8 * 1000) {
                            if(mVideoTimeProvider != null && mVideoTimeProvider.canShowLiveAd()){
                                mIsLiveAd = true;
                                Message message = mHandler.obtainMessage(TIME_LOG_SHOWLIVEAD);
                                mHandler.removeMessages(TIME_LOG_SHOWLIVEAD);
                                mHandler.sendMessage(message);
                                // Stopping after the show leaves showLiveAded to start the timer
                                // for the next preset.
                                stopTimer();
                            }
                        }
                    }

                    if (mVideoTimeHandler != null && mTask != null) {
                        mVideoTimeHandler.postDelayed(mTask, mTaskPeriod);
                    }
                }
            };
        }
    }

    /**
     * Drives NON_SCTE u-wall presets by elapsed wall-clock time and also weighs flash sync targets
     * by video time. It is gated by mState, not mUwallState, and it dispatches a load and then a
     * show through mHandler.
     */
    private class IntervalTimer {
        private Runnable mTask;
        private long mInitTimeMillis;
        private long mPuaseTimeMillis;
        private long mOffset = 0;
        private boolean mPause = false;
        private int mTaskPeriod = 1000;
        private Target mTarget;
        private boolean mActivated = false;

        protected IntervalTimer() {
        }

        /**
         * Start timer
         */
        protected void startTimer() {
            setupTask();
            mInitTimeMillis = System.currentTimeMillis();
            if (mVideoTimeHandler != null && mTask != null) {
                mVideoTimeHandler.postDelayed(mTask, mTaskPeriod);
            }
            mActivated = true;
        }

        /**
         * Stop timer
         */
        protected void stopTimer() {
            if (mVideoTimeHandler != null && mTask != null) {
                mVideoTimeHandler.removeCallbacks(mTask);
            }
            mTask = null;
            mActivated = false;
        }

        protected void pauseTime() {
            Log.i(TAG, "IntervalTimer pauseTime");
            mPause = true;
            mPuaseTimeMillis = System.currentTimeMillis();
        }

        protected void resumeTime() {
            Log.i(TAG, "IntervalTimer resumeTime");
            if (mPuaseTimeMillis <= 0) {
                return;
            }
            mPause = false;
            mOffset += (System.currentTimeMillis() - mPuaseTimeMillis);
            mPuaseTimeMillis = -1;
        }

        /**
         * Check if the timer is in pause state.
         *
         * @return true if the current state of timer is pause.
         */
        protected boolean isPause() {
            return mPause;
        }

        /**
         * Check if the timer is activated.
         *
         * @return true if the timer is activated, false otherwise.
         */
        protected boolean isActivated() {
            return mActivated;
        }

        /**
         * Task will be performed in this duration.
         *
         * @param taskDuration (ms)
         */
        protected void setTaskDuration(int taskDuration) {
            mTaskPeriod = taskDuration;
        }

        protected void setContent(Target target) {
            mTarget = target;
        }

        private void setupTask() {
            mTask = getTask();
        }

        private Runnable getTask() {
            return new Runnable() {
                @Override
                public void run() {
                    if (mPause) {
                        if (mVideoTimeHandler != null && mTask != null) {
                            mVideoTimeHandler.postDelayed(mTask, mTaskPeriod);
                        }
                        return;
                    }

                    long currentDateTime = 0;

                    // Without a positive video time, currentDateTime stays 0 and the flash sync
                    // choice below is skipped, leaving the preset target.
                    if(mVideoTimeProvider != null && mVideoTimeProvider.getVideoTime() > 0){
                        currentDateTime = mVideoTimeProvider.getVideoTime();
                    }

                    Target flashSyncUwallTarget = null;
                    if (mCurrentUshapeMode != TimeLogMode.VOD && mCurrentFlashSyncTargets != null && mCurrentFlashSyncTargets.size() > 0) {
                        for (Target target : mCurrentFlashSyncTargets) {
                            long endTime = target.getStartTime() + 8 * 1000;

                            if (currentDateTime <= endTime) {
                                flashSyncUwallTarget = target;
                                Log.e(TAG, "flashSyncUwallTarget:" + Util.stringForHHMMSSProgramTime(target.getStartTime()) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(target.getLoadTime()));
                                break;
                            }
                        }
                    }

                    // Elapsed ms since startTimer, excluding paused time, on the same scale as
                    // preset times.
                    long currentTime = System.currentTimeMillis() - mInitTimeMillis - mOffset;
                    Target uwallTarget = mTarget;

                    if (currentDateTime > 0) {
                        // The target whose show window closes sooner wins, unless the flash sync
                        // one has already closed. Flash sync remaining 20 000 against interval 5
                        // 000 picks the interval target, while 3 000 against 10 000 picks flash
                        // sync.
                        if (flashSyncUwallTarget != null && mTarget != null) {
                            // Remaining time of each candidate before its show window closes
                            long flashSyncRemain = flashSyncUwallTarget.getStartTime() + 8 * 1000 - currentDateTime;
                            long intervalRemain = mTarget.getStartTime() + 8 * 1000 - currentTime;
                            if (flashSyncRemain >= 0 && intervalRemain >= 0 && flashSyncRemain > intervalRemain) {
                                uwallTarget = mTarget;
                            } else if (flashSyncRemain < 0) {
                                uwallTarget = mTarget;
                            } else {
                                uwallTarget = flashSyncUwallTarget;
                            }
                        } else if (flashSyncUwallTarget != null) {
                            uwallTarget = flashSyncUwallTarget;
                        }
                    }

                    if (uwallTarget != null) {
                        long time = uwallTarget.getStartTime();
                        long loadTime = uwallTarget.getLoadTime();

                        // A flash sync target is compared with video time, and any other target
                        // with elapsed time.
                        if (uwallTarget.getType() == UwallType.FLASHSYNC) {
                            Log.e(TAG, "IntervalTimer currentTime:" + Util.stringForHHMMSSProgramTime(currentDateTime));
                        } else {
                            Log.e(TAG, "IntervalTimer currentTime:" + Util.stringForTime((int) currentTime));
                            currentDateTime = currentTime;
                        }
                        mLiveAdIntervalCurrentTime = currentDateTime;

                        if (loadTime > 0 && currentDateTime >= loadTime && currentDateTime <= time + 8 * 1000) {
                            // mState is INIT after initTime or showAded. Setting LOADING at once
                            // keeps later ticks from sending the load again.
                            if (mState == TimeLogState.INIT) {
                                if(mCurrentUshapeMode == TimeLogMode.VOD || mCurrentUshapeMode == TimeLogMode.NON_SCTE){
                                    Log.e(TAG, "UshapeStartTime:" + Util.stringForTime((int) time) + " UshapeLoadTime: " + Util.stringForTime((int) loadTime));
                                } else {
                                    Log.e(TAG, "UshapeStartTime:" + Util.stringForHHMMSSProgramTime(time) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime));
                                }
                                mState = TimeLogState.LOADING;
                                Message message = mHandler.obtainMessage(TIME_LOG_LOADAD);
                                message.obj = uwallTarget;
                                mHandler.removeMessages(TIME_LOG_LOADAD);
                                mHandler.sendMessage(message);
                            }
                        }

                        if (time > 0 && (currentDateTime - time) >= 0 && (currentDateTime - time) <= 8 * 1000) {
                            // Here a show goes out while still LOADING too, without waiting for
                            // loadAded as getVideoTimeLog does.
                            if (mState == TimeLogState.LOADING || mState == TimeLogState.LOADED) {
                                if(mCurrentUshapeMode == TimeLogMode.VOD || mCurrentUshapeMode == TimeLogMode.NON_SCTE){
                                    Log.e(TAG, "UshapeStartTime:" + Util.stringForTime((int) time) + " UshapeLoadTime: " + Util.stringForTime((int) loadTime));
                                } else {
                                    Log.e(TAG, "UshapeStartTime:" + Util.stringForHHMMSSProgramTime(time) + " mLiveAdLoadTime: " + Util.stringForHHMMSSProgramTime(loadTime));
                                }
                                Message message = mHandler.obtainMessage(TIME_LOG_SHOWAD);
                                message.obj = uwallTarget;
                                mHandler.removeMessages(TIME_LOG_SHOWAD);
                                mHandler.sendMessage(message);
                                // A preset stops the timer so showAded can start the next one.
                                // Other types only pause it, and it then waits for resume.
                                if (uwallTarget.getType() == UwallType.PRESET) {
                                    stopTimer();
                                } else {
                                    pauseTime();
                                }
                            }
                        }
                    }

                    if (mVideoTimeHandler != null && mTask != null) {
                        mVideoTimeHandler.postDelayed(mTask, mTaskPeriod);
                    }
                }
            };
        }
    }

    /**
     * Turns the message codes into listener calls on the handler's Looper thread. Ad messages
     * carry a Target in obj, and live ad load messages may carry an Integer.
     */
    private class TimeLogHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            HashMap<String, String> stringHashMap = null;
            Target target = null;

            if (msg.obj != null && msg.obj instanceof Target) {
                target = (Target) msg.obj;
            }

            switch (msg.what) {
                case TIME_LOG_LOADAD:
                    if (mListener != null && target != null) {
                        Log.d(TAG, "onProgressUpdate: onLoadAd:");

                        // Custom parameters come from the first General for the target's dfn.
                        // Preset targets have dfn "x", so they match only a General with that dfn.
                        if (mGeneralMap != null && mGeneralMap.containsKey(target.getDfn()) && mGeneralMap.get(target.getDfn()).size() > 0) {
                            stringHashMap = mGeneralMap.get(target.getDfn()).get(0).getCustParam();
                        }
                        mListener.onLoadAd(target.getLoadTime(), target.getStartTime(), target.getType(), target.getPartNum(), target.getDfn(), target.getAction(), stringHashMap, target.getAdditionalCustParam());
                    } else {
                        // With no listener or no Target, mState is set to LOADED here, as loadAded
                        // would do, so IntervalTimer can go on to the show.
                        mState = TimeLogState.LOADED;
                    }
                    break;
                case TIME_LOG_SHOWAD:
                    if (mListener != null && target != null) {
                        Log.d(TAG, "onProgressUpdate: onShowAd:");
                        mListener.onShowAd(target.getType());
                    }
                    break;
                case TIME_LOG_SHOWLIVEAD:
                    if (mListener != null) {
                        Log.d(TAG, "onProgressUpdate: onShowLiveAd:");
                        mLastTimeMillis = System.currentTimeMillis();
                        // Scheduled shows pass canSeek false, while InsertMidRoll passes true.
                        mListener.onShowLiveAd(mLiveAdStartTime, mLiveAdEndTime, false, mDfn, mPart, mRevertProgram, mEventID);
                    }
                    break;
                case TIME_LOG_LOADLIVEAD:
                    if (mListener != null) {
                        Log.d(TAG, "onProgressUpdate: onLoadLiveAd:");
                        // The poll sends the seconds into the ad as an Integer.
                        // LiveAdIntervalTimer sends no obj, so 0 is used.
                        int adTime = msg.obj == null ? 0 : (int) msg.obj;

                        if (mGeneralMap != null && mGeneralMap.containsKey(String.valueOf(mDfn)) && mGeneralMap.get(String.valueOf(mDfn)).size() > 0) {
                            stringHashMap = mGeneralMap.get(String.valueOf(mDfn)).get(0).getCustParam();
                        }
                        mListener.onLoadLiveAd(mDfn, mPart, mRevertProgram, mEventID, stringHashMap, adTime);
                    }
                    break;
            }
        }
    }
}
