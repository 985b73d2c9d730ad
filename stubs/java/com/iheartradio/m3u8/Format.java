// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): playlist format.
package com.iheartradio.m3u8;

public enum Format { M3U, EXT_M3U }
