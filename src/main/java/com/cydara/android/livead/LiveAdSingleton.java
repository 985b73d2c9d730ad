/*
 * Turns the live ad breaks reported by LiveAdBreakLib for a stream URL into ad events for the
 * player's current wall-clock position. The events are cancel, new U-shape, gis, new midroll,
 * insert midroll and seek. Each decision pass runs under the singleton's monitor, either in a
 * LiveAdThread or inline in timeShift for forward seeks. A pass compares break start and end dates
 * with the current or seek-target date, decodes each break's SCTE-35 markers with Scte35Decoder,
 * and remembers what it last reported in the instance fields so the same event is not sent twice.
 * Results are posted as Messages to LiveAdHandler, which decodes dfn, part and event id and calls
 * the LiveAdCallback. init(fragment) must come before setUrlAndStart, stop() drops all state and
 * pending messages, and onLiveAdEnd resets the remembered values.
 */
package com.cydara.android.livead;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cydara.android.livead.pojos.SpliceCommand;
import com.cydara.android.livead.pojos.SpliceInsert;
import com.cydara.liveadbreaklib.LiveAdBreakLib;
import com.cydara.media.fragment.BaseVideoPlayerFragment;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;

import java.util.Date;
import java.util.List;

/**
 * @description: handle liveAd logic
 */
public class LiveAdSingleton {

    private static final String TAG = "LiveAdSingleton";
    /**
     * Message.what codes posted by the decision code and switched on in LiveAdHandler; each value
     * must stay distinct or the handler will dispatch to the wrong callback.
     */
    private static final int STATUS_CANCEL_LIVE_AD = 1;
    private static final int STATUS_NEW_U_SHAPE = 2;
    private static final int STATUS_NEW_MIDROLL = 3;
    private static final int STATUS_INSERT_MIDROLL = 4;
    private static final int STATUS_SEEK = 5;
    private static final int STATUS_GIS = 6;
    /**
     * Bundle keys for the millisecond epoch times carried with gis and midroll messages; the
     * handler reads them back with getLong, which yields 0 for a missing key.
     */
    private static final String ARG_AD_START_TIME = "ARG_AD_START_TIME";
    private static final String ARG_AD_END_TIME = "ARG_AD_END_TIME";
    private static final String ARG_PLAYER_CURRENT_TIME = "ARG_PLAYER_CURRENT_TIME";

    /**
     * Created lazily by getInstance, and it also owns mHandler, so the first caller's thread
     * decides where messages are handled.
     */
    private static LiveAdSingleton mInstance;
    /**
     * Replaced on every startAdBreak; a running instance is stopped first so only the newest one
     * feeds onLiveAdBreaks.
     */
    private LiveAdBreakLib mLiveAdBreakLib;
    private BaseVideoPlayerFragment mFragment;
    /**
     * Static, and read by LiveAdHandler at delivery time, so a callback swapped in through
     * setLiveAdCallback receives messages already queued; stop() nulls it so later deliveries do
     * nothing.
     */
    private static LiveAdCallback mCallback;
    private String mUrl;
    /**
     * Date range id of the break last reported as a new U-shape; a decision pass sends a cancel
     * only when the latest ended break still has this id.
     */
    private String mPreviousTargetDateRangeId;
    /**
     * Id of the upcoming break for which a cancel was already posted, so each upcoming break
     * causes at most one cancel.
     */
    private String mNextDateRangeId;

    /**
     * Together with mUShapeEndProgramDate and mPartNumber, the last reported U-shape; a new
     * U-shape is posted only when the end date, part or dfn differs. setUrlAndStart and init() set
     * these to -1, onLiveAdEnd to 0.
     */
    private Long mDfn;
    private Date mUShapeEndProgramDate;
    private Integer mPartNumber;
    /**
     * Gis window last reported: start is the end date of the ended break that triggered onGis, and
     * end is the next break's end or three hours later. A repeated gis for the same start date is
     * suppressed.
     */
    private Date mGisStartProgramDate;
    private Date mGisEndProgramDate;
    /**
     * Midroll window last posted, after any gis adjustment; a new or inserted midroll is compared
     * against it, and timeShift clears it so a seek can report the same window again.
     */
    private Date mMidrollStartProgramDate;
    private Date mMidrollEndProgramDate;

    /**
     * Handler() binds to the Looper of the constructing thread, so every callback below runs on
     * the thread that first called getInstance.
     */
    private LiveAdHandler mHandler = new LiveAdHandler();
    /**
     * Same list object the library or updateAdBreak supplied, not a copy; timeShift scans it and
     * stop() clears it in place.
     */
    private List<LiveAdBreakLib.LiveAdBreak> mLiveAdBreakList;
    /**
     * While true, the new-midroll branch is skipped, but inserts, U-shapes, gis and seeks still go
     * out. lock and unlock toggle it, and start, timeShift and stop reset it.
     */
    private boolean hasLock = false;
    private boolean mStopped = false;
    /**
     * Indexed like the break list and rebuilt by each LiveAdThread pass from the SCTE-35 In
     * markers, with null where a marker is not a SpliceInsert. The previous-break lookups read
     * entry index-1, so a pass must have run on the same list for those indexes to match.
     */
    private SpliceInsert[] mSpliceInsertArray;
    /**
     * Set by getEndProgramDateForGis to the SCTE-35 Out of the break where its forward scan
     * stopped; the midroll handlers decode this instead of the break's own Out when it is
     * non-empty, then null it.
     */
    private String mProgramScte35OutAfterGis = null;

    /**
     * A null fragment is ignored, keeping any earlier one; setUrlAndStart does nothing until a
     * fragment is set.
     */
    public void init(BaseVideoPlayerFragment fragment) {
        if (fragment != null) {
            mFragment = fragment;
        }

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance and one
     * handler.
     */
    public static synchronized LiveAdSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new LiveAdSingleton();
        }
        return mInstance;
    }

    /**
     * Does nothing unless url, callback and fragment are all present. Otherwise it resets the
     * remembered U-shape values and the lock before starting, so the first pass on the new stream
     * reports afresh.
     */
    public void setUrlAndStart(String url, LiveAdCallback callback) {
        if (url != null && callback != null && mFragment != null) {
            mUrl = url;
            mDfn = (long) -1;
            mPartNumber = -1;
            hasLock = false;
            mStopped = false;
            startAdBreak(callback);
        }
    }

    /**
     * Each call builds a fresh LiveAdBreakLib on mUrl, so it needs setUrlAndStart to have stored a
     * URL. Every onLiveAdBreaks delivery stores the list and starts a non-seek decision pass at
     * the player's current date time.
     */
    public void startAdBreak(LiveAdCallback callback) {
        if(mLiveAdBreakLib != null && mLiveAdBreakLib.isStarted()) {
            mLiveAdBreakLib.stop();
        }
        mCallback = callback;
        mLiveAdBreakLib = new LiveAdBreakLib();
        mLiveAdBreakLib.start(mUrl, null, new LiveAdBreakLib.Callback() {
            @Override
            public void onInitReady(boolean supportTimelineThumb, long maxStreamingPeriodSecond) {

            }

            // Stores the list before the pass starts, so a timeShift arriving meanwhile scans the
            // same breaks. The pass needs a player, and it exits early when the captured time is
            // 0.
            @Override
            public void onLiveAdBreaks(List<LiveAdBreakLib.LiveAdBreak> liveAdBreakList) {
                mLiveAdBreakList = liveAdBreakList;
                if (mFragment != null && mFragment.getPlayer() != null) {
                    new LiveAdThread(false, -1, mFragment.getPlayer().getCurrentDateTime(), liveAdBreakList).start();
                }
            }

            // Library errors and warnings are only logged; the previous list and remembered state
            // stay as they were.
            @Override
            public void onError(LiveAdBreakLib.ERROR error, String message) {
                Log.e(TAG, "mLiveAdBreakLib.start onError: " + error + " " + message);
            }

            @Override
            public void onWarning(LiveAdBreakLib.WARNING warning, String message) {
                Log.w(TAG, "mLiveAdBreakLib.start onWarning: " + warning + " " + message);
            }
        });

    }

    /**
     * Returns the shared instance for chaining; the callback is static, so this replaces it for
     * all pending and future messages.
     */
    public LiveAdSingleton setLiveAdCallback(LiveAdCallback callback) {
        mCallback = callback;
        return mInstance;
    }

    /**
     * Resets the same U-shape memory and lock as setUrlAndStart without touching the URL, library
     * or callback.
     */
    public void init() {
        mDfn = (long) -1;
        mPartNumber = -1;
        hasLock = false;
        mStopped = false;
    }

    /**
     * Same path as the library's onLiveAdBreaks, so callers can push a break list themselves; a
     * pass only starts if a fragment with a player is set.
     */
    public void updateAdBreak(List<LiveAdBreakLib.LiveAdBreak> liveAdBreakList) {
        mLiveAdBreakList = liveAdBreakList;
        if (mFragment != null && mFragment.getPlayer() != null) {
            new LiveAdThread(false, -1, mFragment.getPlayer().getCurrentDateTime(), liveAdBreakList).start();
        }
    }

    public void onLiveAdStart() {
    }

    /**
     * Forgets every reported U-shape, gis and midroll value, so the next decision pass can report
     * the current breaks again as if none had been seen.
     */
    public void onLiveAdEnd() {
        mPreviousTargetDateRangeId = "";
        mDfn = (long) 0;
        mUShapeEndProgramDate = null;
        mPartNumber = 0;
        mMidrollStartProgramDate = null;
        mMidrollEndProgramDate = null;
        mGisEndProgramDate = null;
        mGisStartProgramDate = null;
        mProgramScte35OutAfterGis = null;
        mNextDateRangeId = "";
    }

    /**
     * Stops the library only when it is started; the list is cleared in place, so any holder of
     * the same list object sees it empty.
     */
    public void stop() {
        if(mLiveAdBreakLib != null && mLiveAdBreakLib.isStarted()) {
            mLiveAdBreakLib.stop();
            mLiveAdBreakLib = null;
        }
        if (mLiveAdBreakList != null) {
            mLiveAdBreakList.clear();
        }
        // Clearing the callback and then removing every queued message means nothing already
        // decided reaches the caller after stop().
        mStopped = true;
        mUrl = null;
        mFragment = null;
        mCallback = null;
        hasLock = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        
    }

    /**
     * lock and unlock only flip hasLock; they do not touch the monitor used by timeShift and
     * LiveAdThread.
     */
    public void lock() {
        hasLock = true;
    }

    public void unlock() {
        hasLock = false;
    }

    /**
     * Synchronized on the singleton, the same monitor LiveAdThread.run takes, so a seek never
     * interleaves with a decision pass. It needs a fragment and a started player (date time not
     * 0). It forgets the midroll and gis windows and releases the lock so the result of the seek
     * is always reported.
     */
    public synchronized void timeShift(long seekEndTime) {
        if (mFragment != null && mFragment.getPlayer().getCurrentDateTime() != 0) {
            mMidrollStartProgramDate = null;
            mMidrollEndProgramDate = null;
            mGisEndProgramDate = null;
            mGisStartProgramDate = null;
            mProgramScte35OutAfterGis = null;
            hasLock = false;
            // With no breaks known, a seek is just forwarded as onSeek with the target time.
            if (mLiveAdBreakList == null || mLiveAdBreakList.size() == 0) {
                LogUtils.log(TAG, "onSeek: " + new Date(seekEndTime));
                Message msg = new Message();
                msg.what = STATUS_SEEK;
                msg.obj = seekEndTime;
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            } else {
                boolean hasInsertMidroll = false;
                boolean hasInAdBreak = false;
                int hasInAdBreakIndex = 0;
                LiveAdBreakLib.LiveAdBreak liveAdBreak = null;
                // Forward seek (target at or after the current time) is decided inline; a backward
                // seek goes to LiveAdThread, which evaluates the list at the target time.
                if (mFragment.getPlayer().getCurrentDateTime() <= seekEndTime) {
                    Date currentDate = new Date(mFragment.getPlayer().getCurrentDateTime());
                    Date targetDate = new Date(seekEndTime);
                    int index = 0;

                    // For each break in order, first records the last break whose start lies
                    // strictly between the current and target dates, meaning the seek jumps over
                    // its start. Then it checks whether the target falls strictly inside the
                    // break. For example, current 10:00, target 10:05 and a break from 10:02 to
                    // 10:04: the start is crossed but the target is not inside, so only
                    // hasInAdBreak is set.
                    for (LiveAdBreakLib.LiveAdBreak liveAdBreakIndex : mLiveAdBreakList) {
                        if (liveAdBreakIndex.getStartProgramDate().after(currentDate) && liveAdBreakIndex.getStartProgramDate().before(targetDate)) {
                            hasInAdBreak = true;
                            hasInAdBreakIndex = index;
                            liveAdBreak = liveAdBreakIndex;
                        }
                        // The Out marker gives the revert-program flag used below; the result
                        // stays null when the marker does not decode to a SpliceInsert.
                        SpliceCommand sct = Scte35Decoder.decode(liveAdBreakIndex.getScte35Out());
                        Scte35Decoder.LiveAdDecodeResult result = null;
                        if (sct != null && sct instanceof SpliceInsert) {
                            result = Scte35Decoder.getDfnAndPartNumber((SpliceInsert) sct);
                        }
                        // Strict bounds: a target exactly on a break's start or end does not count
                        // as inside it.
                        if (targetDate.after(liveAdBreakIndex.getStartProgramDate()) && targetDate.before(liveAdBreakIndex.getEndProgramDate())) {
                            LogUtils.log(TAG, "onInsertMidroll: " + liveAdBreakIndex.getStartProgramDate() + liveAdBreakIndex.getEndProgramDate());
                            mMidrollStartProgramDate = liveAdBreakIndex.getStartProgramDate();
                            mMidrollEndProgramDate = liveAdBreakIndex.getEndProgramDate();

                            if (result != null) {
                                // The revert flag is set, so the window grows over neighbouring
                                // breaks that also carry it. The end runs forward through them, or
                                // is start plus 10800000 ms (3 hours) when this is the last break:
                                // a start at 10:00 gives an end of 13:00. The start moves back to
                                // the first break of the run.
                                if (result.getRevertProgram() == 1) {
                                    LogUtils.log(TAG, "onGis Forward seeking inAdBreak insert ad is gis");

                                    if (mLiveAdBreakList.size() > index + 1) {
                                        // Besides the date, this sets mProgramScte35OutAfterGis,
                                        // so the handler takes dfn and part from the break where
                                        // the forward scan stopped.
                                        Date endProgramDateForGis = getEndProgramDateForGis(index, mLiveAdBreakList);
                                        if (endProgramDateForGis != null) {
                                            mMidrollEndProgramDate = endProgramDateForGis;
                                        }
                                    } else {
                                        // 3 hours after the start
                                        mMidrollEndProgramDate = new Date(mMidrollStartProgramDate.getTime() + 10800000L);
                                    }
                                    Date startProgramDateForGis = getStartProgramDateForGis(index, mLiveAdBreakList);
                                    if (startProgramDateForGis != null) {
                                        mMidrollStartProgramDate = startProgramDateForGis;
                                    }
                                } else {

                                    try {
                                        LogUtils.log(TAG, "onGis Forward seeking inAdBreak insert ad is not gis");
                                        // This break lacks the revert flag, but if the previous
                                        // break's In marker from the last pass has it, the start
                                        // moves back to the beginning of the preceding run of
                                        // flagged breaks. The end stays this break's own end.
                                        if (mSpliceInsertArray != null && mSpliceInsertArray.length > 0) {
                                            if (index - 1 >= 0) {
                                                Scte35Decoder.LiveAdDecodeResult liveAdDecodeResult = Scte35Decoder.getDfnAndPartNumber(mSpliceInsertArray[index - 1]);
                                                if (liveAdDecodeResult != null && liveAdDecodeResult.getRevertProgram() == 1) {
                                                    LogUtils.log(TAG, "onGis Forward seeking inAdBreak insert ad previous is gis");
                                                    Date startProgramDateForGis = getStartProgramDateForGis(index, mLiveAdBreakList);
                                                    if (startProgramDateForGis != null) {
                                                        mMidrollStartProgramDate = startProgramDateForGis;
                                                    }

                                                } else {
                                                    LogUtils.log(TAG, "onGis Forward seeking inAdBreak insert ad previous is not gis");
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }
                            // Posts the insert with the possibly adjusted window and the player's
                            // position at decision time. The break ends the loop at the first
                            // break containing the target, so later breaks are not examined.
                            hasInsertMidroll = true;
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putLong(ARG_AD_START_TIME, mMidrollStartProgramDate.getTime());
                            bundle.putLong(ARG_AD_END_TIME, mMidrollEndProgramDate.getTime());
                            bundle.putLong(ARG_PLAYER_CURRENT_TIME, mFragment.getPlayer().getCurrentDateTime());
                            msg.what = STATUS_INSERT_MIDROLL;
                            msg.obj = liveAdBreakIndex;
                            msg.setData(bundle);
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }

                            break;
                        }
                        index++;
                    }
                    //Not insert but in Adbreak
                    if (hasInAdBreak && !hasInsertMidroll) {
                        LogUtils.log(TAG, "onInsertMidroll: " + new Date(seekEndTime) + " " + new Date(seekEndTime));
                        SpliceCommand scteIn = null;
                        Scte35Decoder.LiveAdDecodeResult scteInDecodeResult = null;
                        // Re-decodes the crossed break's Out marker for its revert flag; the size
                        // check guards the stored index against the list.
                        if (mLiveAdBreakList != null && mLiveAdBreakList.size() > hasInAdBreakIndex && mLiveAdBreakList.get(hasInAdBreakIndex) != null) {
                            scteIn = Scte35Decoder.decode(mLiveAdBreakList.get(hasInAdBreakIndex).getScte35Out());
                            if (scteIn != null && scteIn instanceof SpliceInsert) {
                                scteInDecodeResult = Scte35Decoder.getDfnAndPartNumber((SpliceInsert) scteIn);
                            }
                        }

                        // Without the revert flag the insert window has zero length at the seek
                        // target; with it, both ends come from the same run-of-flagged-breaks
                        // helpers as above.
                        long adStartTime = seekEndTime;
                        long adEndTime = seekEndTime;
                        if (scteInDecodeResult != null && scteInDecodeResult.getRevertProgram() == 1) {
                            LogUtils.log(TAG, "onGis Forward seeking crossedAdBreak insert ad is gis");
                            Date gisStartDate = getStartProgramDateForGis(hasInAdBreakIndex, mLiveAdBreakList);
                            if (gisStartDate != null) {
                                adStartTime = gisStartDate.getTime();
                            }

                            Date gisEndDate = getEndProgramDateForGis(hasInAdBreakIndex, mLiveAdBreakList);
                            if (gisEndDate != null) {
                                adEndTime = gisEndDate.getTime();
                            }

                        }
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putLong(ARG_AD_START_TIME, adStartTime);
                        bundle.putLong(ARG_AD_END_TIME, adEndTime);
                        bundle.putLong(ARG_PLAYER_CURRENT_TIME, mFragment.getPlayer().getCurrentDateTime());
                        msg.what = STATUS_INSERT_MIDROLL;
                        msg.obj = liveAdBreak;
                        msg.setData(bundle);
                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        }

                    } else if (!hasInAdBreak && !hasInsertMidroll) {
                        LogUtils.log(TAG, "onSeek: " + new Date(seekEndTime));
                        Message msg = new Message();
                        msg.what = STATUS_SEEK;
                        msg.obj = seekEndTime;
                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        }
                    }

                } else {
                    // Backward seek: the pass is re-run as a time-shift pass with the target time
                    // standing in for the current time.
                    new LiveAdThread(true, seekEndTime, mFragment.getPlayer().getCurrentDateTime(), mLiveAdBreakList).start();
                }
            }
        }
    }

    /**
     * Scans forward from startProgramIndex and returns the end of a run of revert-flagged breaks.
     * Each flagged break that is not last extends the end to its own end. A flagged last break
     * ends the run at its start plus 3 hours. The first unflagged break supplies the final end and
     * stops. With A (flagged, 10:00–10:02), B (flagged, 10:30–10:32) and C (not flagged,
     * 11:00–11:02), starting at A gives 11:02.
     */
    private Date getEndProgramDateForGis(int startProgramIndex, List<LiveAdBreakLib.LiveAdBreak> liveAdBreakList) {
        if (liveAdBreakList == null || liveAdBreakList.size() == 0) {
            return null;
        }

        // Stays null for an empty list, or when no break from the start index has an Out marker
        // decoding to a SpliceInsert; such breaks are skipped without ending the run.
        Date endProgramDate = null;
        for (int i = startProgramIndex; i < liveAdBreakList.size(); i++) {
            LiveAdBreakLib.LiveAdBreak liveAdBreak = liveAdBreakList.get(i);
            SpliceCommand sct = Scte35Decoder.decode(liveAdBreak.getScte35Out());
            if (sct != null && sct instanceof SpliceInsert) {
                Scte35Decoder.LiveAdDecodeResult result = Scte35Decoder.getDfnAndPartNumber((SpliceInsert) sct);
                // Logging only; any exception while building the log line is printed and the scan
                // continues.
                try {
                    if (liveAdBreak != null) {
                        LogUtils.log(TAG, "getEndProgramDateForGis Start Program Date: " + liveAdBreak.getStartProgramDate() +
                                ", End Program Date: " + liveAdBreak.getEndProgramDate() +
                                ", DFN:" + (result != null ? result.getDfn() : "") +
                                ", Part:" + (result != null ? result.getPartNumber() : "") +
                                ", RevertProgram:" + (result != null ? result.getRevertProgram() : ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result != null && result.getRevertProgram() == 1) {
                    if (liveAdBreakList.size() > i + 1) {
                        endProgramDate = liveAdBreak.getEndProgramDate();
                        // Remembers the Out marker of the latest break reached; the handler's
                        // midroll cases consume and clear it, so the last call before a midroll
                        // post decides which marker is used.
                        mProgramScte35OutAfterGis = liveAdBreak.getScte35Out();
                        continue;
                    } else {
                        // 3 hours after the start
                        endProgramDate = new Date(liveAdBreak.getStartProgramDate().getTime() + 10800000L);
                        break;
                    }
                } else {
                    endProgramDate = liveAdBreak.getEndProgramDate();
                    mProgramScte35OutAfterGis = liveAdBreak.getScte35Out();
                    break;
                }
            }
        }
        LogUtils.log(TAG, "getEndProgramDateForGis " + " endProgramDate: " + endProgramDate);
        return endProgramDate;
    }

    /**
     * Scans backward from startProgramIndex down to index 1 and returns the start of the nearest
     * run of revert-flagged breaks. Unflagged breaks before any flagged one are passed over, and
     * the first unflagged break after the run stops the scan. With [X, A flagged 10:00, B flagged
     * 10:30, C unflagged 11:00] and start index 3, C is skipped, B gives 10:30, then A at index 1
     * gives 10:00 and stops.
     */
    private Date getStartProgramDateForGis(int startProgramIndex, List<LiveAdBreakLib.LiveAdBreak> liveAdBreakList) {
        if (liveAdBreakList == null || liveAdBreakList.size() == 0) {
            return null;
        }

        boolean nextIsGis = false;
        Date startProgramDate = null;
        // Index 0 is never visited; when a flagged break sits at index 1, the scan stops there.
        for (int i = startProgramIndex; i > 0; i--) {
            LiveAdBreakLib.LiveAdBreak liveAdBreak = liveAdBreakList.get(i);
            SpliceCommand sct = Scte35Decoder.decode(liveAdBreak.getScte35Out());
            if (sct != null && sct instanceof SpliceInsert) {
                Scte35Decoder.LiveAdDecodeResult result = Scte35Decoder.getDfnAndPartNumber((SpliceInsert) sct);
                try {
                    if (liveAdBreak != null) {
                        LogUtils.log(TAG, "getStartProgramDateForGis Start Program Date: " + liveAdBreak.getStartProgramDate() +
                                ", End Program Date: " + liveAdBreak.getEndProgramDate() +
                                ", DFN:" + (result != null ? result.getDfn() : "") +
                                ", Part:" + (result != null ? result.getPartNumber() : "") +
                                ", RevertProgram:" + (result != null ? result.getRevertProgram() : ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // nextIsGis marks that a run has started, so the next unflagged break ends the
                // scan instead of being skipped.
                if (result != null && result.getRevertProgram() == 1) {
                    if (i - 1 > 0) {
                        startProgramDate = liveAdBreak.getStartProgramDate();
                        nextIsGis = true;
                        continue;
                    } else {
                        startProgramDate = liveAdBreak.getStartProgramDate();
                        break;
                    }
                } else {
                    if (nextIsGis) {
                        break;
                    }
                }
            }
        }
        // Returns null when the list is empty or no flagged break is found in range; callers then
        // keep their original start.
        LogUtils.log(TAG, "getStartProgramDateForGis " + " startProgramDate: " + startProgramDate);
        return startProgramDate;
    }

    /**
     * One decision pass over a list reference captured at creation. isTimeShift is true only for
     * backward seeks from timeShift, and then seekEndTime replaces the current time.
     * isInsertMidroll records that an insert was posted, so no extra onSeek follows.
     */
    private class LiveAdThread extends Thread {
        boolean isTimeShift = false;
        boolean isInsertMidroll = false;
        final List<LiveAdBreakLib.LiveAdBreak> liveAdBreakList;
        long seekEndTime;
        long currentDateTime;

        LiveAdThread(boolean isTimeShift, long seekEndTime, long currentDateTime, List<LiveAdBreakLib.LiveAdBreak> liveAdBreakList) {
            this.isTimeShift = isTimeShift;
            this.seekEndTime = seekEndTime;
            this.currentDateTime = currentDateTime;
            this.liveAdBreakList = liveAdBreakList;
        }

        @Override
        public void run() {
            super.run();
            // Holding the singleton's monitor serializes passes with each other and with
            // timeShift, since all of them read and write the shared fields.
            synchronized (LiveAdSingleton.this) {
            try {
                // A captured date time of 0 means the player had not started, so nothing is
                // decided; an empty list is also a no-op.
                if (currentDateTime == 0) { //Didn't start player
                    return;
                }

                if (liveAdBreakList == null || liveAdBreakList.size() == 0) {
                    return;
                }

                Date currentDate;
                if (isTimeShift) {
                    currentDate = new Date(seekEndTime);
                } else {
                    currentDate = new Date(currentDateTime);
                }
                // Rebuilt from the In markers on every pass, and sized to this list, so later
                // index-1 lookups refer to the same breaks.
                mSpliceInsertArray = new SpliceInsert[liveAdBreakList.size()];
                LogUtils.log(TAG, "Current time: " + currentDate);
                int i = 0;
                for (; i < liveAdBreakList.size(); i++) {
                    LiveAdBreakLib.LiveAdBreak liveAdBreak = liveAdBreakList.get(i);
                    String scte35In = "";
                    // Only builds the text shown in the log line; the marker itself is still
                    // passed to the decoder even when empty.
                    if (TextUtils.isEmpty(liveAdBreak.getScte35In())) {
                        scte35In = ", SCTE35IN: null";
                    } else {
                        scte35In = ", SCTE35IN: " + liveAdBreak.getScte35In();
                    }
                    SpliceCommand sct = Scte35Decoder.decode(liveAdBreak.getScte35In());
                    Scte35Decoder.LiveAdDecodeResult result = null;
                    if (sct != null && sct instanceof SpliceInsert) {
                        mSpliceInsertArray[i] = (SpliceInsert) sct;
                        result = Scte35Decoder.getDfnAndPartNumber((SpliceInsert) sct);
                    } else {
                        mSpliceInsertArray[i] = null;
                    }

                    try {
                        if (liveAdBreak != null) {
                            LogUtils.log(TAG, "Start Program Date: " + liveAdBreak.getStartProgramDate() +
                                    ", End Program Date: " + liveAdBreak.getEndProgramDate() +
                                    ", DFN:" + (result != null ? result.getDfn() : "") +
                                    ", Part:" + (result != null ? result.getPartNumber() : "") +
                                    ", RevertProgram:" + (result != null ? result.getRevertProgram() : "") +
                                    scte35In);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Drops any Out marker left from an earlier helper call, so this pass's midroll
                // message only uses one set during this pass.
                mProgramScte35OutAfterGis = null;
                // last ad break that has already ended
                int uShapeTargetIndex = -1;
                // Finds the last break that has already ended, stopping at the first break whose
                // end is after the current date; an end equal to the current date counts as ended.
                // With ends 10:02, 10:32 and 11:02 and current 10:40, this gives 1 and the midroll
                // target is 2. Before every end it gives -1, so the midroll target is 0; after
                // every end there is no midroll target.
                int j = 0;
                for (; j < liveAdBreakList.size(); j++) {
                    if (liveAdBreakList.get(j).getEndProgramDate().after(currentDate)) {
                        break;
                    } else {
                        uShapeTargetIndex = j;
                    }
                }
                int nextIndex = uShapeTargetIndex + 1;

                int midRollTargetIndex = -1;
                if (nextIndex < liveAdBreakList.size()) {
                    midRollTargetIndex = nextIndex;
                }

                LogUtils.log(TAG, "uShapeTargetIndex = " + uShapeTargetIndex);
                LogUtils.log(TAG, "midRollTargetIndex = " + midRollTargetIndex);


                boolean hasGisMidroll = false;
                //handle gis first
                if (uShapeTargetIndex != -1) {
                    LiveAdBreakLib.LiveAdBreak liveAdBreak = liveAdBreakList.get(uShapeTargetIndex);
                    Scte35Decoder.LiveAdDecodeResult result = Scte35Decoder.getDfnAndPartNumber(mSpliceInsertArray[uShapeTargetIndex]);
                    boolean hasCancelLiveAd = false;

                    // A cancel is sent when the ended break is the one last reported as a U-shape
                    // and the current time has passed the next break's start, once per next-break
                    // id. Being strictly inside the next break also suppresses the U-shape and gis
                    // reports below.
                    if (nextIndex < liveAdBreakList.size()) {
                        LiveAdBreakLib.LiveAdBreak nextLiveAdBreak = liveAdBreakList.get(nextIndex);
                        if (liveAdBreak.getDateRangeId().equals(mPreviousTargetDateRangeId) && currentDate.after(nextLiveAdBreak.getStartProgramDate())) {
                            if (!nextLiveAdBreak.getDateRangeId().equals(mNextDateRangeId)) {
                                mNextDateRangeId = nextLiveAdBreak.getDateRangeId();
                                LogUtils.log(TAG, "onCancelLiveAd: " + liveAdBreak.toString());
                                Message msg = new Message();
                                msg.what = STATUS_CANCEL_LIVE_AD;
                                if (mHandler != null) {
                                    mHandler.sendMessage(msg);
                                }
                            }
                        }
                        if (currentDate.after(nextLiveAdBreak.getStartProgramDate()) && currentDate.before(nextLiveAdBreak.getEndProgramDate())) {
                            hasCancelLiveAd = true;
                        }
                    }

                    // Posts a new U-shape when not inside the next break, the ended break lacks
                    // the revert flag, and its end date, part or dfn differs from the last one
                    // reported. The values are remembered first, and the end date goes into the
                    // result for the handler.
                    if (!hasCancelLiveAd && result != null && (!liveAdBreak.getEndProgramDate().equals(mUShapeEndProgramDate) || !result.getPartNumber().equals(mPartNumber) || !result.getDfn().equals(mDfn)) && result.getRevertProgram() != 1) {
                        mUShapeEndProgramDate = liveAdBreak.getEndProgramDate();
                        result.setEndProgramDate(mUShapeEndProgramDate);
                        mPartNumber = result.getPartNumber();
                        mDfn = result.getDfn();
                        mPreviousTargetDateRangeId = liveAdBreak.getDateRangeId();
                        LogUtils.log(TAG, "onNewUShape: " + result.toString());
                        Message msg = new Message();
                        msg.what = STATUS_NEW_U_SHAPE;
                        msg.obj = result;
                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        }
                    }
                    //onGis
                    if (!hasCancelLiveAd && result != null && !liveAdBreak.getEndProgramDate().equals(mGisStartProgramDate) && result.getRevertProgram() == 1) {
                        LogUtils.log(TAG, "onGis " + "111111" + liveAdBreak.toString());
                        // Tells the midroll step below that gis was reported in this same pass.
                        hasGisMidroll = true;
                        mGisStartProgramDate = liveAdBreak.getEndProgramDate();


                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putLong(ARG_AD_START_TIME, liveAdBreak.getEndProgramDate().getTime());

                        if (midRollTargetIndex != -1 && liveAdBreakList.size() > midRollTargetIndex) {
                            LiveAdBreakLib.LiveAdBreak nextLiveAdBreak = liveAdBreakList.get(midRollTargetIndex);
                            LogUtils.log(TAG, "onGis next ad" + nextLiveAdBreak.toString());
                            mGisEndProgramDate = nextLiveAdBreak.getEndProgramDate();
                            bundle.putLong(ARG_AD_END_TIME, mGisEndProgramDate.getTime());
                        } else {
                            // 3 hours after the start
                            mGisEndProgramDate = new Date(mGisStartProgramDate.getTime() + 10800000L);
                            LogUtils.log(TAG, "onGis not next ad" + mGisEndProgramDate);
                            bundle.putLong(ARG_AD_END_TIME, mGisEndProgramDate.getTime());
                        }
                        LogUtils.log(TAG, "onGis " + "mGisStartProgramDate" + mGisStartProgramDate);
                        LogUtils.log(TAG, "onGis " + "mGisEndProgramDate" + mGisEndProgramDate);

                        bundle.putLong(ARG_PLAYER_CURRENT_TIME, currentDateTime);
                        msg.what = STATUS_GIS;
                        msg.obj = liveAdBreak;
                        msg.setData(bundle);
                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        }


                    }
                }

                /*Insert a midroll when seeking into the next ad break or when a gis was just reported;
                otherwise report it as a new midroll.*/

                if (midRollTargetIndex != -1) {
                    LiveAdBreakLib.LiveAdBreak nextLiveAdBreak = liveAdBreakList.get(midRollTargetIndex);
                    if (!nextLiveAdBreak.getStartProgramDate().equals(mMidrollStartProgramDate) || !nextLiveAdBreak.getEndProgramDate().equals(mMidrollEndProgramDate)) {
                        LiveAdBreakLib.LiveAdBreak liveAdBreak = liveAdBreakList.get(midRollTargetIndex);
                        if (!TextUtils.isEmpty(liveAdBreak.getScte35In())) {
                            liveAdBreak.getScte35In();
                        }
                        // The Out marker decides the revert flag for this break; In markers were
                        // only used for the ended break and the look-back array.
                        SpliceCommand sct = Scte35Decoder.decode(liveAdBreak.getScte35Out());
                        Scte35Decoder.LiveAdDecodeResult result = null;
                        if (sct != null && sct instanceof SpliceInsert) {
                            result = Scte35Decoder.getDfnAndPartNumber((SpliceInsert) sct);
                        }
                        //insert
                        if (isTimeShift && seekEndTime != -1 && ((new Date(seekEndTime).after(liveAdBreak.getStartProgramDate()) && new Date(seekEndTime).before(liveAdBreak.getEndProgramDate())) || hasGisMidroll)) {
                            LogUtils.log(TAG, "onInsertMidroll: " + liveAdBreak.getStartProgramDate() + " " + liveAdBreak.getEndProgramDate());
                            mMidrollStartProgramDate = nextLiveAdBreak.getStartProgramDate();
                            mMidrollEndProgramDate = nextLiveAdBreak.getEndProgramDate();

                            if (result != null) {
                                // Same window growth as the forward-seek insert: a flagged break
                                // spans its run of flagged breaks, with a 3-hour end when it is
                                // the last break.
                                if (result.getRevertProgram() == 1) {
                                    LogUtils.log(TAG, "onGis insert ad is gis");
                                    if (liveAdBreakList.size() > midRollTargetIndex + 1) {
                                        Date endProgramDateForGis = getEndProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                        if (endProgramDateForGis != null) {
                                            mMidrollEndProgramDate = endProgramDateForGis;
                                        }

                                    } else {
                                        // 3 hours after the start
                                        mMidrollEndProgramDate = new Date(mMidrollStartProgramDate.getTime() + 10800000L);
                                    }
                                    Date startProgramDateForGis = getStartProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                    if (startProgramDateForGis != null) {
                                        mMidrollStartProgramDate = startProgramDateForGis;
                                    }

                                } else {
                                    LogUtils.log(TAG, "onGis insert ad is not gis");
                                    // An unflagged break whose predecessor's In marker is flagged
                                    // has its start moved back to the beginning of the preceding
                                    // flagged run.
                                    if (mSpliceInsertArray != null && mSpliceInsertArray.length > 0) {
                                        if (midRollTargetIndex - 1 >= 0) {
                                            Scte35Decoder.LiveAdDecodeResult liveAdDecodeResult = Scte35Decoder.getDfnAndPartNumber(mSpliceInsertArray[midRollTargetIndex - 1]);
                                            if (liveAdDecodeResult != null && liveAdDecodeResult.getRevertProgram() == 1) {
                                                LogUtils.log(TAG, "onGis insert ad previous is gis");
                                                Date startProgramDateForGis = getStartProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                                if (startProgramDateForGis != null) {
                                                    mMidrollStartProgramDate = startProgramDateForGis;
                                                }
                                            } else {
                                                LogUtils.log(TAG, "onGis insert ad previous is not gis");
                                            }
                                        }
                                    }
                                }
                            }
                            // Marks the insert so this pass does not also send onSeek.
                            isInsertMidroll = true;
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putLong(ARG_AD_START_TIME, mMidrollStartProgramDate.getTime());
                            bundle.putLong(ARG_AD_END_TIME, mMidrollEndProgramDate.getTime());
                            bundle.putLong(ARG_PLAYER_CURRENT_TIME, currentDateTime);
                            msg.what = STATUS_INSERT_MIDROLL;
                            msg.obj = liveAdBreak;
                            msg.setData(bundle);
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }
                        } else if (!hasLock) {
                            LogUtils.log(TAG, "onNewMidroll: " + nextLiveAdBreak.toString());
                            Date targetStartProgramDate = nextLiveAdBreak.getStartProgramDate();
                            Date targetEndProgramDate = nextLiveAdBreak.getEndProgramDate();
                            if (result != null) {
                                if (result.getRevertProgram() == 1) {
                                    LogUtils.log(TAG, "onGis new ad is gis");
                                    Date endProgramDateForGis = getEndProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                    if (endProgramDateForGis != null) {
                                        targetEndProgramDate = endProgramDateForGis;
                                    }

                                    Date startProgramDateForGis = getStartProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                    if (startProgramDateForGis != null) {
                                        targetStartProgramDate = startProgramDateForGis;
                                    }
                                } else {
                                    LogUtils.log(TAG, "onGis new ad is not gis");

                                    if (mSpliceInsertArray != null && mSpliceInsertArray.length > 0) {
                                        if (midRollTargetIndex - 1 >= 0) {
                                            Scte35Decoder.LiveAdDecodeResult liveAdDecodeResult = Scte35Decoder.getDfnAndPartNumber(mSpliceInsertArray[midRollTargetIndex - 1]);
                                            if (liveAdDecodeResult != null && liveAdDecodeResult.getRevertProgram() == 1) {
                                                LogUtils.log(TAG, "onGis new ad previous is gis");
                                                Date startProgramDateForGis = getStartProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                                if (startProgramDateForGis != null) {
                                                    targetStartProgramDate = startProgramDateForGis;
                                                }
                                            } else {
                                                LogUtils.log(TAG, "onGis new ad previous is not gis");
                                            }
                                        }
                                    }
                                }
                            }
                            // Counts as live when the controller's offset behind live is under
                            // 60000 ms; an offset of 45000 is live, and any other controller type
                            // is never live.
                            boolean isLive = false;

                            if (mFragment != null && mFragment.getController() != null && mFragment.getController() instanceof TimeShiftPlayerUIController) {
                                // less than one minute behind live
                                isLive = ((TimeShiftPlayerUIController) mFragment.getController()).getOffset() < 60000L;
                                // When live and gis was reported in this pass, the midroll reuses
                                // exactly the gis window just posted.
                                if (hasGisMidroll && isLive) {
                                    //when has Gis and the player is live, use the gis start and end dates for the new midroll
                                    targetStartProgramDate = mGisStartProgramDate;
                                    targetEndProgramDate = mGisEndProgramDate;
                                }
                            }

                            // Posts only when the final window differs from the last midroll
                            // posted, so repeated passes over the same list stay silent.
                            if (!targetStartProgramDate.equals(mMidrollStartProgramDate) || !targetEndProgramDate.equals(mMidrollEndProgramDate)) {
                                //if live and the ad is gis, the ad starts at the end of this ad break unless a gis was just reported
                                if (isLive && result != null && result.getRevertProgram() == 1) {
                                    LogUtils.log(TAG, "in Gis AdBreak for the channel is Live");
                                    if (hasGisMidroll) {
                                        mMidrollStartProgramDate = targetStartProgramDate;
                                        mMidrollEndProgramDate = targetEndProgramDate;
                                    } else {
                                        mMidrollStartProgramDate = nextLiveAdBreak.getEndProgramDate();
                                        Date endProgramDateForGis = getEndProgramDateForGis(midRollTargetIndex, liveAdBreakList);
                                        if (endProgramDateForGis != null) {
                                            mMidrollEndProgramDate = endProgramDateForGis;
                                        } else {
                                            // 3 hours after the start
                                            mMidrollEndProgramDate = new Date(mMidrollStartProgramDate.getTime() + 10800000L);
                                        }
                                    }
                                } else {
                                    mMidrollStartProgramDate = targetStartProgramDate;
                                    mMidrollEndProgramDate = targetEndProgramDate;
                                }

                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putLong(ARG_AD_START_TIME, mMidrollStartProgramDate.getTime());
                                bundle.putLong(ARG_AD_END_TIME, mMidrollEndProgramDate.getTime());
                                bundle.putLong(ARG_PLAYER_CURRENT_TIME, currentDateTime);
                                msg.what = STATUS_NEW_MIDROLL;
                                msg.obj = nextLiveAdBreak;
                                msg.setData(bundle);
                                if (mHandler != null) {
                                    mHandler.sendMessage(msg);
                                }
                            }
                        }
                    }
                } else {
                    //u-shape end.
                    if (hasGisMidroll && mFragment != null && mFragment.getController() != null && mFragment.getController() instanceof TimeShiftPlayerUIController) {
                        // less than one minute behind live
                        boolean isLive = ((TimeShiftPlayerUIController) mFragment.getController()).getOffset() < 60000L;
                        if (isLive) {
                            mMidrollStartProgramDate = mGisStartProgramDate;
                            mMidrollEndProgramDate = mGisEndProgramDate;
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putLong(ARG_AD_START_TIME, mMidrollStartProgramDate.getTime());
                            bundle.putLong(ARG_AD_END_TIME, mMidrollEndProgramDate.getTime());
                            bundle.putLong(ARG_PLAYER_CURRENT_TIME, currentDateTime);

                            LiveAdBreakLib.LiveAdBreak uShapeLiveAdBreak = null;
                            if (uShapeTargetIndex != -1 && liveAdBreakList != null && liveAdBreakList.size() > uShapeTargetIndex) {
                                uShapeLiveAdBreak = liveAdBreakList.get(uShapeTargetIndex);
                            }

                            msg.what = STATUS_NEW_MIDROLL;
                            msg.obj = uShapeLiveAdBreak;
                            msg.setData(bundle);
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                }
                // A backward seek that produced no insert still ends with onSeek for the target
                // time.
                if (isTimeShift && !isInsertMidroll && seekEndTime != -1) {
                    LogUtils.log(TAG, "onSeek: " + new Date(seekEndTime));
                    Message msg = new Message();
                    msg.what = STATUS_SEEK;
                    msg.obj = seekEndTime;
                    if (mHandler != null) {
                        mHandler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        }
    }

    /**
     * Implemented by the caller and invoked only from LiveAdHandler, on the handler's thread;
     * times are millisecond epoch values from the message bundles.
     */
    public interface LiveAdCallback {
        void onCancelLiveAd();

        void onNewUShape(int part, long dfn, long endTime);

        void onInsertMidroll(long currentTime, long startTime, long endTime, long dfn, int part, int isRevertProgram, int eventId, boolean isSCTE35IN);

        void onNewMidroll(long currentTime, long startTime, long endTime, long dfn, int part, int isRevertProgram, int eventId, boolean isSCTE35IN);

        void onSeek(long endTime);

        void onGis(long currentTime, long startTime, long endTime, long dfn, int part, int eventId);
    }

    /**
     * Converts posted decisions into callback calls. The midroll cases decode dfn, part, revert
     * flag and event id from the saved marker or the break's Out, then clear the saved marker. If
     * the break is missing or does not decode, they pass -1, -1, 0 and -1 with isSCTE35IN true.
     */
    private class LiveAdHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_CANCEL_LIVE_AD:
                    if (mCallback != null) {
                        mCallback.onCancelLiveAd();
                    }
                    break;
                case STATUS_NEW_U_SHAPE:
                    if (mCallback != null) {
                        try {
                            // The decision pass stored the end date in the result before posting;
                            // any cast or null failure here is printed and the callback is
                            // skipped.
                            Scte35Decoder.LiveAdDecodeResult result = (Scte35Decoder.LiveAdDecodeResult) msg.obj;
                            mCallback.onNewUShape(result.getPartNumber(), result.getDfn(), result.getEndProgramDate().getTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case STATUS_NEW_MIDROLL:
                    if (mCallback != null) {
                        long dfn = -1;
                        int part = -1, isRevertProgram = 0, eventId = -1;
                        boolean isSCTE35IN = true;
                        LiveAdBreakLib.LiveAdBreak liveAdBreak = (LiveAdBreakLib.LiveAdBreak) msg.obj;
                        if (liveAdBreak != null) {
                            // A non-empty marker saved by getEndProgramDateForGis wins over the
                            // break's own Out, so dfn and part describe the break that ends the
                            // gis run.
                            SpliceCommand sct = Scte35Decoder.decode(TextUtils.isEmpty(mProgramScte35OutAfterGis) ? liveAdBreak.getScte35Out() : mProgramScte35OutAfterGis);
                            if (sct != null && sct instanceof SpliceInsert) {
                                SpliceInsert insert = (SpliceInsert) sct;
                                Scte35Decoder.LiveAdDecodeResult result = Scte35Decoder.getDfnAndPartNumber(insert);
                                if (result != null) {
                                    dfn = result.getDfn();
                                    part = result.getPartNumber();
                                    isRevertProgram = result.getRevertProgram();
                                }
                                eventId = insert.getSpliceEventID();
                            }
                            // isSCTE35IN tells the caller whether the break carries any In marker
                            // at all.
                            isSCTE35IN = !TextUtils.isEmpty(liveAdBreak.getScte35In());
                        }
                        // Cleared after use so the next midroll message falls back to its own
                        // break's Out.
                        mProgramScte35OutAfterGis = null;

                        mCallback.onNewMidroll(msg.getData().getLong(ARG_PLAYER_CURRENT_TIME),
                                msg.getData().getLong(ARG_AD_START_TIME),
                                msg.getData().getLong(ARG_AD_END_TIME),
                                dfn,
                                part,
                                isRevertProgram,
                                eventId, isSCTE35IN);
                    }
                    break;
                case STATUS_INSERT_MIDROLL:
                    if (mCallback != null) {
                        long dfn = -1;
                        int part = -1, isRevertProgram = 0, eventId = -1;
                        boolean isSCTE35IN = true;
                        LiveAdBreakLib.LiveAdBreak liveAdBreak = (LiveAdBreakLib.LiveAdBreak) msg.obj;
                        if (liveAdBreak != null) {
                            SpliceCommand sct = Scte35Decoder.decode(TextUtils.isEmpty(mProgramScte35OutAfterGis) ? liveAdBreak.getScte35Out() : mProgramScte35OutAfterGis);
                            if (sct != null && sct instanceof SpliceInsert) {
                                SpliceInsert insert = (SpliceInsert) sct;
                                Scte35Decoder.LiveAdDecodeResult result = Scte35Decoder.getDfnAndPartNumber(insert);
                                if (result != null) {
                                    dfn = result.getDfn();
                                    part = result.getPartNumber();
                                    isRevertProgram = result.getRevertProgram();
                                }
                                eventId = insert.getSpliceEventID();
                            }
                            isSCTE35IN = !TextUtils.isEmpty(liveAdBreak.getScte35In());
                        }
                        mProgramScte35OutAfterGis = null;
                        mCallback.onInsertMidroll(msg.getData().getLong(ARG_PLAYER_CURRENT_TIME),
                                msg.getData().getLong(ARG_AD_START_TIME),
                                msg.getData().getLong(ARG_AD_END_TIME),
                                dfn,
                                part,
                                isRevertProgram,
                                eventId, isSCTE35IN);
                    }
                    break;
                case STATUS_SEEK:
                    if (mCallback != null) {
                        // The seek target was posted as a boxed Long, so the unboxing cast matches
                        // both senders.
                        mCallback.onSeek((Long) msg.obj);
                    }
                    break;
                case STATUS_GIS:
                    if (mCallback != null) {
                        long dfn = -1;
                        int part = -1, eventId = -1;
                        LiveAdBreakLib.LiveAdBreak liveAdBreak = (LiveAdBreakLib.LiveAdBreak) msg.obj;
                        if (liveAdBreak != null) {
                            // Gis always decodes the triggering break's own Out and leaves the
                            // saved marker untouched; no revert flag is passed on.
                            SpliceCommand sct = Scte35Decoder.decode(liveAdBreak.getScte35Out());
                            if (sct != null && sct instanceof SpliceInsert) {
                                SpliceInsert insert = (SpliceInsert) sct;
                                Scte35Decoder.LiveAdDecodeResult result = Scte35Decoder.getDfnAndPartNumber(insert);
                                if (result != null) {
                                    dfn = result.getDfn();
                                    part = result.getPartNumber();
                                }
                                eventId = insert.getSpliceEventID();
                            }
                        }
                        mCallback.onGis(msg.getData().getLong(ARG_PLAYER_CURRENT_TIME),
                                msg.getData().getLong(ARG_AD_START_TIME),
                                msg.getData().getLong(ARG_AD_END_TIME),
                                dfn, part, eventId);
                    }
                    break;
            }
        }
    }

}
