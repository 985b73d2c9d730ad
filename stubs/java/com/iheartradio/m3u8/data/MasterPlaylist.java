// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): the variant streams of a master playlist.
package com.iheartradio.m3u8.data;

import java.util.List;

public class MasterPlaylist {
    private final List<PlaylistData> playlists;

    public MasterPlaylist(List<PlaylistData> playlists) { this.playlists = playlists; }

    public List<PlaylistData> getPlaylists() { return playlists; }
}
