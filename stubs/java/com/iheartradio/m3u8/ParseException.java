// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): a line of the playlist could not be parsed.
package com.iheartradio.m3u8;

public class ParseException extends Exception {
    public final ParseExceptionType type;
    private final String line;

    public ParseException(ParseExceptionType type, String line) {
        super(type + (line == null ? "" : ": " + line));
        this.type = type;
        this.line = line;
    }

    public String getLine() { return line; }
}
