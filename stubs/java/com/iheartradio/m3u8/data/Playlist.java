// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): a parsed master or media playlist.
package com.iheartradio.m3u8.data;

public class Playlist {
    private final MasterPlaylist masterPlaylist;
    private final MediaPlaylist mediaPlaylist;

    public Playlist(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist) {
        this.masterPlaylist = masterPlaylist;
        this.mediaPlaylist = mediaPlaylist;
    }

    public boolean hasMasterPlaylist() { return masterPlaylist != null; }
    public MasterPlaylist getMasterPlaylist() { return masterPlaylist; }
    public boolean hasMediaPlaylist() { return mediaPlaylist != null; }
    public MediaPlaylist getMediaPlaylist() { return mediaPlaylist; }
}
