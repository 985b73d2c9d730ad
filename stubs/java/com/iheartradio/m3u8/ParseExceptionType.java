// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): why a playlist line could not be parsed.
package com.iheartradio.m3u8;

public enum ParseExceptionType {
    MISSING_EXT_M3U_HEADER,
    UNSUPPORTED_EXT_TAG_DETECTED,
    INVALID_ATTRIBUTE_LIST,
    INVALID_DATE_TIME_FORMAT,
    INVALID_HEXADECIMAL_STRING,
    BAD_EXT_TAG_FORMAT,
    MISSING_TRACK_INFO
}
