package com.cydara.liveadbreaklib;

import android.os.Handler;
import android.util.Log;

import com.iheartradio.m3u8.WriteUtil;
import com.iheartradio.m3u8.data.DateRange;
import com.iheartradio.m3u8.data.MediaPlaylist;
import com.iheartradio.m3u8.data.Playlist;
import com.iheartradio.m3u8.data.TrackData;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Follows a live HLS playlist and reports its SCTE-35 ad breaks (EXT-X-DATERANGE tags with
 * SCTE35-OUT or SCTE35-IN). A master playlist is followed to its first variant. The media
 * playlist is downloaded again every target duration while it has no EXT-X-ENDLIST, and every
 * download reports the full break list, sorted by start. Must be started on a Looper thread;
 * callbacks run there.
 */
public class LiveAdBreakLib {
    private static final String DEFAULT_LOGTAG = "LiveAdBreakLib";
    private static final int REDIRECT_MAX = 5;
    private static final long TIMEOUT_MS = 10000;
    private static final long MIN_REFRESH_MS = 1000;

    private static final Set<LiveAdBreakLib> sStarted = new HashSet<>();

    public enum ERROR {
        TIMEOUT,
        URL_EMPTY_OR_NULL,
        CLOSED,
        INTERNAL_ERROR,
        NO_LOCATION_HEADER_ON_REDIRECT,
        MAX_REDIRECT_REACHED,
        HTTP_ERROR,
        PLAYLIST_PARSE_ERROR,
        NO_MEDIA_PLAYLIST,
        UNKNOWN_ERROR
    }

    public enum WARNING {
        PLAYLIST_REFRESH_FAILED
    }

    public interface Callback {
        void onInitReady(boolean supportTimelineThumb, long maxStreamingPeriodSecond);

        void onLiveAdBreaks(List<LiveAdBreak> liveAdBreakList);

        void onError(ERROR error, String message);

        void onWarning(WARNING warning, String message);
    }

    /**
     * One ad break: program dates of its start and end, the DATERANGE id and the SCTE-35 cues as
     * hexadecimal text ("0x..."), either of which may be null.
     */
    public static class LiveAdBreak {
        private final Date startProgramDate;
        private final Date endProgramDate;
        private final String dateRangeId;
        private final String scte35Out;
        private final String scte35In;

        public LiveAdBreak(Date startProgramDate, Date endProgramDate, String dateRangeId, String scte35Out, String scte35In) {
            this.startProgramDate = startProgramDate;
            this.endProgramDate = endProgramDate;
            this.dateRangeId = dateRangeId;
            this.scte35Out = scte35Out;
            this.scte35In = scte35In;
        }

        public Date getStartProgramDate() {
            return startProgramDate;
        }

        public Date getEndProgramDate() {
            return endProgramDate;
        }

        public String getDateRangeId() {
            return dateRangeId;
        }

        public String getScte35Out() {
            return scte35Out;
        }

        public String getScte35In() {
            return scte35In;
        }

        @Override
        public String toString() {
            return "LiveAdBreak{" +
                    "startProgramDate=" + startProgramDate +
                    ", endProgramDate=" + endProgramDate +
                    ", dateRangeId='" + dateRangeId + '\'' +
                    ", scte35Out='" + scte35Out + '\'' +
                    ", scte35In='" + scte35In + '\'' +
                    '}';
        }
    }

    private String mLogTag = DEFAULT_LOGTAG;
    private Handler mHandler;
    private Callback mCallback;
    private PlaylistDownloadAndParse mCurrentDownload;
    private boolean mStarted = false;
    private boolean mInitReady = false;
    private String mMediaPlaylistUrl;

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            load(mMediaPlaylistUrl);
        }
    };

    public static void stopAll() {
        List<LiveAdBreakLib> started;
        synchronized (sStarted) {
            started = new ArrayList<>(sStarted);
        }
        for (LiveAdBreakLib lib : started) {
            lib.stop();
        }
    }

    public void start(String url, String logTag, Callback callback) {
        if (mStarted) {
            stop();
        }
        if (logTag != null) {
            mLogTag = logTag;
        }
        mCallback = callback;
        mInitReady = false;
        mMediaPlaylistUrl = null;
        if (url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onError(ERROR.URL_EMPTY_OR_NULL, "url is empty");
            }
            return;
        }
        mHandler = new Handler();
        mStarted = true;
        synchronized (sStarted) {
            sStarted.add(this);
        }
        load(url);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void stop() {
        mStarted = false;
        synchronized (sStarted) {
            sStarted.remove(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRefresh);
        }
        if (mCurrentDownload != null) {
            mCurrentDownload.stop();
            mCurrentDownload = null;
        }
    }

    private void load(final String url) {
        if (!mStarted) {
            return;
        }
        final PlaylistDownloadAndParse download = new PlaylistDownloadAndParse(mLogTag);
        mCurrentDownload = download;
        download.startDownloadAndParse(url, REDIRECT_MAX, TIMEOUT_MS, new PlaylistDownloadAndParse.Callback() {
            @Override
            public void onDone(Playlist playlist, Map<String, List<String>> headerFields, boolean isRedirectSuccess, String redirectedUrl) {
                if (!mStarted || download != mCurrentDownload) return;
                String base = redirectedUrl != null ? redirectedUrl : url;
                if (playlist.hasMasterPlaylist()) {
                    if (playlist.getMasterPlaylist().getPlaylists().isEmpty()) {
                        fail(ERROR.NO_MEDIA_PLAYLIST, "master playlist without variants");
                        return;
                    }
                    load(resolve(base, playlist.getMasterPlaylist().getPlaylists().get(0).getUri()));
                    return;
                }
                MediaPlaylist media = playlist.getMediaPlaylist();
                mMediaPlaylistUrl = base;
                if (!mInitReady) {
                    mInitReady = true;
                    float window = 0;
                    for (TrackData track : media.getTracks()) {
                        window += Math.max(0, track.getDuration());
                    }
                    if (mCallback != null) mCallback.onInitReady(false, (long) window);
                }
                if (mCallback != null) mCallback.onLiveAdBreaks(toLiveAdBreaks(media.getDateRanges()));
                if (mStarted && media.isOngoing()) {
                    mHandler.postDelayed(mRefresh, Math.max(MIN_REFRESH_MS, media.getTargetDuration() * 1000L));
                }
            }

            @Override
            public void onHTTPError(int httpStatusCode, boolean isRedirectSuccess, String redirectedUrl) {
                if (download != mCurrentDownload) return;
                fail(ERROR.HTTP_ERROR, "HTTP " + httpStatusCode + " " + redirectedUrl);
            }

            @Override
            public void onOtherError(PlaylistDownloadAndParse.ERROR err, String msg, boolean isRedirectSuccess, String redirectedUrl) {
                if (download != mCurrentDownload) return;
                ERROR error;
                try {
                    error = ERROR.valueOf(err.name());
                } catch (IllegalArgumentException e) {
                    error = ERROR.UNKNOWN_ERROR;
                }
                fail(error, msg);
            }
        });
    }

    /**
     * Before the first media playlist an error ends the run; afterwards it is a warning and the
     * next refresh is tried as usual.
     */
    private void fail(ERROR error, String message) {
        Log.w(mLogTag, "fail " + error + " " + message);
        if (!mStarted) return;
        if (mInitReady && mMediaPlaylistUrl != null) {
            if (mCallback != null) mCallback.onWarning(WARNING.PLAYLIST_REFRESH_FAILED, error + " " + message);
            mHandler.postDelayed(mRefresh, TIMEOUT_MS);
        } else {
            Callback callback = mCallback;
            stop();
            if (callback != null) callback.onError(error, message);
        }
    }

    private static String resolve(String base, String uri) {
        try {
            return new URL(new URL(base), uri).toString();
        } catch (Exception e) {
            return uri;
        }
    }

    /**
     * Tags sharing an ID are merged (first start date, last end date, durations and cues as they
     * come). The end is the END-DATE, else start + DURATION, else start + PLANNED-DURATION;
     * ranges without a start, an end or any SCTE-35 cue are left out.
     */
    static List<LiveAdBreak> toLiveAdBreaks(List<DateRange> dateRanges) {
        Map<String, List<DateRange>> byId = new LinkedHashMap<>();
        for (DateRange dr : dateRanges) {
            List<DateRange> tags = byId.get(dr.getID());
            if (tags == null) {
                tags = new ArrayList<>();
                byId.put(dr.getID(), tags);
            }
            tags.add(dr);
        }
        List<LiveAdBreak> breaks = new ArrayList<>();
        for (Map.Entry<String, List<DateRange>> entry : byId.entrySet()) {
            Date start = null, end = null;
            long duration = -1, planned = -1;
            String out = null, in = null;
            for (DateRange dr : entry.getValue()) {
                if (start == null && dr.hasStartDate()) start = dr.getStartDate();
                if (dr.hasEndDate()) end = dr.getEndDate();
                if (dr.getDuration() >= 0) duration = dr.getDuration();
                if (dr.getPlannedDuration() >= 0) planned = dr.getPlannedDuration();
                if (dr.hasScte35Out()) out = WriteUtil.writeHexadecimal(dr.getScte35Out());
                if (dr.hasScte35In()) in = WriteUtil.writeHexadecimal(dr.getScte35In());
            }
            if (start == null || (out == null && in == null)) continue;
            if (end == null && duration >= 0) end = new Date(start.getTime() + duration);
            if (end == null && planned >= 0) end = new Date(start.getTime() + planned);
            if (end == null) continue;
            breaks.add(new LiveAdBreak(start, end, entry.getKey(), out, in));
        }
        Collections.sort(breaks, new Comparator<LiveAdBreak>() {
            @Override
            public int compare(LiveAdBreak a, LiveAdBreak b) {
                return a.getStartProgramDate().compareTo(b.getStartProgramDate());
            }
        });
        return breaks;
    }
}
