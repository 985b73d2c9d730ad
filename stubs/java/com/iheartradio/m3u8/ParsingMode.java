// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): STRICT rejects unknown tags and a missing
// #EXTM3U header; LENIENT skips them.
package com.iheartradio.m3u8;

public enum ParsingMode { STRICT, LENIENT }
