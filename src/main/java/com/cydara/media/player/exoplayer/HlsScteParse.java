/*
 * Turns the text of an HLS media playlist into a list of live ad breaks taken from its
 * EXT-X-DATERANGE tags. parse hands the text to the m3u8 library's parser in lenient mode, then
 * merges date ranges that share an ID into one AdBreakRange. It fills a missing start, end or
 * duration from the other two and records SCTE-35 out and in data as hexadecimal strings. Only
 * ranges with SCTE-35 data and a known start become LiveAdBreak objects, sorted by start date
 * through a comparator kept in a static field. Errors thrown by the parser yield an empty list
 * instead of an exception.
 */
package com.cydara.media.player.exoplayer;

import android.util.Log;

import com.iheartradio.m3u8.Encoding;
import com.iheartradio.m3u8.Format;
import com.iheartradio.m3u8.ParseException;
import com.iheartradio.m3u8.ParsingMode;
import com.iheartradio.m3u8.PlaylistException;
import com.iheartradio.m3u8.PlaylistParser;
import com.iheartradio.m3u8.WriteUtil;
import com.iheartradio.m3u8.data.DateRange;
import com.iheartradio.m3u8.data.Playlist;
import com.cydara.liveadbreaklib.LiveAdBreakLib;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HlsScteParse {

    public static final String TAG = "HlsScteParse";

    /**
     * Created on the first sort and reused by later calls.
     */
    public static LiveAdBreakComparator comparator;

    /**
     * Orders breaks ascending by start date.
     */
    public static class LiveAdBreakComparator implements Comparator<LiveAdBreakLib.LiveAdBreak> {
        @Override
        public int compare(LiveAdBreakLib.LiveAdBreak liveAdBreak, LiveAdBreakLib.LiveAdBreak t1) {
            return liveAdBreak.getStartProgramDate().compareTo(t1.getStartProgramDate());
        }
    }

    /**
     * Working state for one DATERANGE ID while tags are merged; durations are tested with >= 0, so
     * -1 marks one as unknown.
     */
    private static class AdBreakRange {
        private Date startProgramDate;
        private Date endProgramDate;
        private long duration;
        private long plannedDuration;
        private String id;
        private long abBreakLastModifiedTime;
        private boolean hasScte35Out;
        private boolean isScte35;
        private String scte35In;
        private String scte35Out;

        public AdBreakRange() {
            startProgramDate = null;
            endProgramDate = null;
            duration = -1;
            plannedDuration = -1;
            id = null;
            hasScte35Out = false;
            isScte35 = false;
            abBreakLastModifiedTime = Long.MIN_VALUE;
            scte35Out = scte35In = null;
        }

        @Override
        public String toString() {
            return "AdBreakRange{" +
                    "startProgramDate=" + startProgramDate +
                    ", endProgramDate=" + endProgramDate +
                    ", duration=" + duration +
                    ", plannedDuration=" + plannedDuration +
                    ", id='" + id + '\'' +
                    ", abBreakLastModifiedTime=" + abBreakLastModifiedTime +
                    ", hasScte35Out=" + hasScte35Out +
                    ", isScte35=" + isScte35 +
                    ", scte35In='" + scte35In + '\'' +
                    ", scte35Out='" + scte35Out + '\'' +
                    '}';
        }
    }

    /**
     * Returns a new list on each call, empty when parsing fails or the playlist has no date
     * ranges.
     */
    public static List<LiveAdBreakLib.LiveAdBreak> parse(String m3u8) {
        List<LiveAdBreakLib.LiveAdBreak> liveAdBreaks = new ArrayList<>();
        List<DateRange> dateRanges = null;

        ByteArrayInputStream inputStream = null;
        try {
            // UTF-8 bytes match the Encoding.UTF_8 handed to the parser below.
            inputStream = new ByteArrayInputStream(m3u8.getBytes("utf-8"));
            Playlist playlist = null;
            PlaylistParser parser = new PlaylistParser(inputStream, Format.EXT_M3U, Encoding.UTF_8, ParsingMode.LENIENT);
            String errMsg;
            // Each parser failure leaves playlist null and only sets errMsg, which is logged
            // below.
            try {
                playlist = parser.parse();
                errMsg = null;
            } catch (ParseException e) {
                errMsg = "ParseException type " + e.type.toString();
                playlist = null;
                e.printStackTrace();
            } catch (PlaylistException e) {
                errMsg = "PlaylistException";
            } catch (IOException e) {
                errMsg = "IOException";
            } catch (Exception e) {
                errMsg = "Unknown";
            }

            Log.d(TAG, "errMsg:" + errMsg);
            // A playlist without a media section or without date ranges leaves dateRanges null.
            if (playlist != null
                    && playlist.getMediaPlaylist() != null
                    && playlist.getMediaPlaylist().getDateRanges() != null) {
                dateRanges = playlist.getMediaPlaylist().getDateRanges();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (dateRanges == null) {
            return liveAdBreaks;
        }

        Map<String, AdBreakRange> adBreakRanges = Collections.synchronizedMap(new HashMap<String, AdBreakRange>());

        synchronized (adBreakRanges) {
            for (DateRange dr : dateRanges) {
                // A later tag with a known ID updates the existing range instead of replacing it.
                if (adBreakRanges.containsKey(dr.getID())) {
                    AdBreakRange crtAdBreakRange = adBreakRanges.get(dr.getID());

                    // The first start date seen wins; later tags cannot move it.
                    if (dr.hasStartDate() && crtAdBreakRange.startProgramDate == null) {
                        crtAdBreakRange.startProgramDate = dr.getStartDate();
                    }

                    // Values of zero or below never overwrite a known duration.
                    if (dr.getDuration() > 0) {
                        crtAdBreakRange.duration = dr.getDuration();
                    }

                    if (dr.getPlannedDuration() > 0) {
                        crtAdBreakRange.plannedDuration = dr.getPlannedDuration();
                    }

                    // An explicit end date recomputes duration in milliseconds. Example: start
                    // 10:00:00.000 and end 10:00:30.000 give 30000; with no end date, start plus a
                    // duration of 30000 derives the same end.
                    if (dr.hasEndDate()) {
                        crtAdBreakRange.endProgramDate = dr.getEndDate();
                        if (crtAdBreakRange.startProgramDate != null) {
                            crtAdBreakRange.duration = crtAdBreakRange.endProgramDate.getTime() - crtAdBreakRange.startProgramDate.getTime();
                        }
                    } else if (crtAdBreakRange.startProgramDate != null
                            && crtAdBreakRange.duration >= 0) {
                        crtAdBreakRange.endProgramDate = new Date(crtAdBreakRange.startProgramDate.getTime() + crtAdBreakRange.duration);
                    }

                    // For a tag that gave only end and duration, start is end minus duration.
                    if (crtAdBreakRange.startProgramDate == null
                            && crtAdBreakRange.duration >= 0
                            && crtAdBreakRange.endProgramDate != null) {

                        crtAdBreakRange.startProgramDate = new Date(crtAdBreakRange.endProgramDate.getTime() - crtAdBreakRange.duration);
                    }

                    // SCTE-35 flags only ever turn on; bytes are stored as hexadecimal text, and a
                    // later tag replaces earlier out or in data.
                    if (dr.hasScte35Out()) {
                        crtAdBreakRange.hasScte35Out = true;
                        crtAdBreakRange.isScte35 = true;
                        crtAdBreakRange.scte35Out = WriteUtil.writeHexadecimal(dr.getScte35Out());
                        if (dr.hasScte35In()) {
                            crtAdBreakRange.isScte35 = true;
                            crtAdBreakRange.scte35In = WriteUtil.writeHexadecimal(dr.getScte35In());
                        }
                    } else if (dr.hasScte35In()) {
                        crtAdBreakRange.isScte35 = true;
                        crtAdBreakRange.scte35In = WriteUtil.writeHexadecimal(dr.getScte35In());
                    }

                    crtAdBreakRange.id = dr.getID();
                    // Wall-clock time of the latest tag applied to this ID.
                    crtAdBreakRange.abBreakLastModifiedTime = new Date().getTime();

                    adBreakRanges.put(dr.getID(), crtAdBreakRange);
                } else {
                    // New ID with SCTE-35 out data: end, duration and planned duration are copied
                    // as given, then a missing start is derived from end minus duration.
                    if (dr.hasScte35Out()) {
                        AdBreakRange crtAdBreakRange = new AdBreakRange();
                        crtAdBreakRange.id = dr.getID();
                        crtAdBreakRange.endProgramDate = dr.getEndDate();
                        crtAdBreakRange.duration = dr.getDuration();
                        crtAdBreakRange.plannedDuration = dr.getPlannedDuration();

                        if (dr.hasStartDate()) {
                            crtAdBreakRange.startProgramDate = dr.getStartDate();
                        } else if (crtAdBreakRange.endProgramDate != null
                                && crtAdBreakRange.duration >= 0) {

                            crtAdBreakRange.startProgramDate = new Date(crtAdBreakRange.endProgramDate.getTime() - crtAdBreakRange.duration);
                        }
                        crtAdBreakRange.hasScte35Out = true;
                        crtAdBreakRange.isScte35 = true;
                        crtAdBreakRange.scte35Out = WriteUtil.writeHexadecimal(dr.getScte35Out());
                        if (dr.hasScte35In()) {
                            crtAdBreakRange.isScte35 = true;
                            crtAdBreakRange.scte35In = WriteUtil.writeHexadecimal(dr.getScte35In());
                        }
                        crtAdBreakRange.id = dr.getID();
                        crtAdBreakRange.abBreakLastModifiedTime = new Date().getTime();

                        adBreakRanges.put(dr.getID(), crtAdBreakRange);
                    } else {
                        // New ID without out data: same setup, but the range counts as SCTE-35
                        // only when in data is present.
                        AdBreakRange crtAdBreakRange = new AdBreakRange();
                        crtAdBreakRange.id = dr.getID();
                        crtAdBreakRange.endProgramDate = dr.getEndDate();
                        crtAdBreakRange.duration = dr.getDuration();
                        crtAdBreakRange.plannedDuration = dr.getPlannedDuration();

                        if (dr.hasStartDate()) {
                            crtAdBreakRange.startProgramDate = dr.getStartDate();
                        } else if (crtAdBreakRange.endProgramDate != null
                                && crtAdBreakRange.duration >= 0) {

                            crtAdBreakRange.startProgramDate = new Date(crtAdBreakRange.endProgramDate.getTime() - crtAdBreakRange.duration);
                        }
                        if (dr.hasScte35In()) {
                            crtAdBreakRange.isScte35 = true;
                            crtAdBreakRange.scte35In = WriteUtil.writeHexadecimal(dr.getScte35In());
                        }

                        crtAdBreakRange.id = dr.getID();
                        crtAdBreakRange.abBreakLastModifiedTime = new Date().getTime();

                        adBreakRanges.put(dr.getID(), crtAdBreakRange);
                    }
                }
            }

            // Keys are copied to a list before entries are read; HashMap key order is unspecified,
            // so output order comes only from the final sort.
            List<String> idList = new ArrayList<String>(adBreakRanges.keySet());
            for (String id : idList) {
                AdBreakRange crtAdBreakRange = adBreakRanges.get(id);
                Log.d(TAG,"breakRange:" + crtAdBreakRange.toString());
                if (crtAdBreakRange == null || !crtAdBreakRange.isScte35 || crtAdBreakRange.startProgramDate == null) {
                    // skip ranges without SCTE-35 data or start date
                    continue;
                }

                // End time priority is the explicit or derived end, then start plus duration, then
                // start plus planned duration; a range with none of these is dropped. Example:
                // start T, no end, duration below zero and planned duration 60000 give end T +
                // 60000.
                if (crtAdBreakRange.endProgramDate != null) {
                    liveAdBreaks.add(new LiveAdBreakLib.LiveAdBreak(crtAdBreakRange.startProgramDate, crtAdBreakRange.endProgramDate, crtAdBreakRange.id, crtAdBreakRange.scte35Out, crtAdBreakRange.scte35In));
                } else if (crtAdBreakRange.duration >= 0) {
                    liveAdBreaks.add(new LiveAdBreakLib.LiveAdBreak(crtAdBreakRange.startProgramDate, new Date(crtAdBreakRange.startProgramDate.getTime() + crtAdBreakRange.duration), crtAdBreakRange.id, crtAdBreakRange.scte35Out, crtAdBreakRange.scte35In));

                } else if (crtAdBreakRange.plannedDuration >= 0) {
                    liveAdBreaks.add(new LiveAdBreakLib.LiveAdBreak(crtAdBreakRange.startProgramDate, new Date(crtAdBreakRange.startProgramDate.getTime() + crtAdBreakRange.plannedDuration), crtAdBreakRange.id, crtAdBreakRange.scte35Out, crtAdBreakRange.scte35In));
                }
            }
        }

        // Collections.sort is stable, so breaks with equal start dates keep their map order.
        if (comparator == null) {
            comparator = new LiveAdBreakComparator();
        }
        Collections.sort(liveAdBreaks, comparator);
        return liveAdBreaks;
    }


}
