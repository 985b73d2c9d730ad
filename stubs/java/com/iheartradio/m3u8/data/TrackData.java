// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): one media segment.
package com.iheartradio.m3u8.data;

import java.util.Date;

public class TrackData {
    private final String uri;
    private final float duration;
    private final Date programDateTime;

    public TrackData(String uri, float duration, Date programDateTime) {
        this.uri = uri;
        this.duration = duration;
        this.programDateTime = programDateTime;
    }

    public String getUri() { return uri; }
    /** Seconds, from EXTINF. */
    public float getDuration() { return duration; }
    public boolean hasProgramDateTime() { return programDateTime != null; }
    public Date getProgramDateTime() { return programDateTime; }
}
