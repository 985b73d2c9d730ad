// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): the parsed playlist is not valid.
package com.iheartradio.m3u8;

public class PlaylistException extends Exception {
    public PlaylistException(String message) { super(message); }
}
