// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): playlist text encoding.
package com.iheartradio.m3u8;

public enum Encoding {
    UTF_8("utf-8"), WINDOWS_1252("windows-1252");

    public final String value;

    Encoding(String value) { this.value = value; }

    public String getValue() { return value; }
}
