// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): a media playlist with its segments and the
// EXT-X-DATERANGE tags in playlist order.
package com.iheartradio.m3u8.data;

import java.util.List;

public class MediaPlaylist {
    private final List<TrackData> tracks;
    private final List<DateRange> dateRanges;
    private final int targetDuration;
    private final int mediaSequenceNumber;
    private final boolean ongoing;

    public MediaPlaylist(List<TrackData> tracks, List<DateRange> dateRanges, int targetDuration, int mediaSequenceNumber, boolean ongoing) {
        this.tracks = tracks;
        this.dateRanges = dateRanges;
        this.targetDuration = targetDuration;
        this.mediaSequenceNumber = mediaSequenceNumber;
        this.ongoing = ongoing;
    }

    public List<TrackData> getTracks() { return tracks; }
    public List<DateRange> getDateRanges() { return dateRanges; }
    /** Seconds; 0 when the playlist has no EXT-X-TARGETDURATION. */
    public int getTargetDuration() { return targetDuration; }
    public int getMediaSequenceNumber() { return mediaSequenceNumber; }
    /** True while no EXT-X-ENDLIST was seen (a live playlist). */
    public boolean isOngoing() { return ongoing; }
}
