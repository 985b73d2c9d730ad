// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): one EXT-X-STREAM-INF variant.
package com.iheartradio.m3u8.data;

public class PlaylistData {
    private final String uri;
    private final int bandwidth;

    public PlaylistData(String uri, int bandwidth) {
        this.uri = uri;
        this.bandwidth = bandwidth;
    }

    public String getUri() { return uri; }
    public int getBandwidth() { return bandwidth; }
}
