// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): a small HLS parser for what this project
// reads: master playlists (EXT-X-STREAM-INF + URI) and media playlists (EXT-X-TARGETDURATION,
// EXT-X-MEDIA-SEQUENCE, EXTINF + URI, EXT-X-PROGRAM-DATE-TIME, EXT-X-ENDLIST, EXT-X-DATERANGE).
package com.iheartradio.m3u8;

import com.iheartradio.m3u8.data.DateRange;
import com.iheartradio.m3u8.data.MasterPlaylist;
import com.iheartradio.m3u8.data.MediaPlaylist;
import com.iheartradio.m3u8.data.Playlist;
import com.iheartradio.m3u8.data.PlaylistData;
import com.iheartradio.m3u8.data.TrackData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaylistParser {
    private static final Pattern DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(\\.\\d+)?(Z|[+-]\\d{2}:?\\d{2})?");

    private final InputStream inputStream;
    private final Format format;
    private final Encoding encoding;
    private final ParsingMode parsingMode;

    public PlaylistParser(InputStream inputStream, Format format, Encoding encoding) {
        this(inputStream, format, encoding, ParsingMode.STRICT);
    }

    public PlaylistParser(InputStream inputStream, Format format, Encoding encoding, ParsingMode parsingMode) {
        this.inputStream = inputStream;
        this.format = format;
        this.encoding = encoding;
        this.parsingMode = parsingMode;
    }

    public Playlist parse() throws IOException, ParseException, PlaylistException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, encoding.getValue()));
        boolean strict = parsingMode == ParsingMode.STRICT;
        boolean first = true;
        boolean master = false;
        List<PlaylistData> variants = new ArrayList<>();
        List<TrackData> tracks = new ArrayList<>();
        List<DateRange> dateRanges = new ArrayList<>();
        int targetDuration = 0;
        int mediaSequence = 0;
        boolean ended = false;
        Integer pendingBandwidth = null;
        Float pendingDuration = null;
        Date pendingDate = null;

        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (first) {
                first = false;
                if (line.startsWith("\uFEFF")) line = line.substring(1);
                if (line.equals("#EXTM3U")) continue;
                if (format == Format.EXT_M3U && strict) {
                    throw new ParseException(ParseExceptionType.MISSING_EXT_M3U_HEADER, line);
                }
            }
            if (!line.startsWith("#")) {
                if (pendingBandwidth != null) {
                    master = true;
                    variants.add(new PlaylistData(line, pendingBandwidth));
                    pendingBandwidth = null;
                } else {
                    if (pendingDuration == null && strict && format == Format.EXT_M3U) {
                        throw new ParseException(ParseExceptionType.MISSING_TRACK_INFO, line);
                    }
                    tracks.add(new TrackData(line, pendingDuration == null ? -1f : pendingDuration, pendingDate));
                    pendingDuration = null;
                    pendingDate = null;
                }
                continue;
            }
            if (!line.startsWith("#EXT")) continue; // comment
            int colon = line.indexOf(':');
            String tag = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            try {
                switch (tag) {
                    case "#EXT-X-STREAM-INF":
                        String bw = parseAttributes(value, line).get("BANDWIDTH");
                        pendingBandwidth = bw == null ? 0 : Integer.parseInt(bw);
                        break;
                    case "#EXT-X-TARGETDURATION":
                        targetDuration = Integer.parseInt(value.trim());
                        break;
                    case "#EXT-X-MEDIA-SEQUENCE":
                        mediaSequence = Integer.parseInt(value.trim());
                        break;
                    case "#EXTINF":
                        int comma = value.indexOf(',');
                        pendingDuration = Float.parseFloat((comma < 0 ? value : value.substring(0, comma)).trim());
                        break;
                    case "#EXT-X-PROGRAM-DATE-TIME":
                        pendingDate = parseDate(value.trim(), line);
                        break;
                    case "#EXT-X-ENDLIST":
                        ended = true;
                        break;
                    case "#EXT-X-DATERANGE":
                        dateRanges.add(parseDateRange(parseAttributes(value, line), line));
                        break;
                    default:
                        if (strict && !isKnownIgnoredTag(tag)) {
                            throw new ParseException(ParseExceptionType.UNSUPPORTED_EXT_TAG_DETECTED, line);
                        }
                }
            } catch (NumberFormatException e) {
                if (strict) throw new ParseException(ParseExceptionType.BAD_EXT_TAG_FORMAT, line);
            } catch (ParseException e) {
                if (strict || e.type != ParseExceptionType.UNSUPPORTED_EXT_TAG_DETECTED) throw e;
            }
        }

        if (master) {
            return new Playlist(new MasterPlaylist(Collections.unmodifiableList(variants)), null);
        }
        if (strict && !tracks.isEmpty() && targetDuration <= 0) {
            throw new PlaylistException("media playlist without EXT-X-TARGETDURATION");
        }
        return new Playlist(null, new MediaPlaylist(Collections.unmodifiableList(tracks),
                Collections.unmodifiableList(dateRanges), targetDuration, mediaSequence, !ended));
    }

    private static boolean isKnownIgnoredTag(String tag) {
        switch (tag) {
            case "#EXTM3U":
            case "#EXT-X-VERSION":
            case "#EXT-X-PLAYLIST-TYPE":
            case "#EXT-X-DISCONTINUITY":
            case "#EXT-X-DISCONTINUITY-SEQUENCE":
            case "#EXT-X-KEY":
            case "#EXT-X-MAP":
            case "#EXT-X-MEDIA":
            case "#EXT-X-INDEPENDENT-SEGMENTS":
            case "#EXT-X-ALLOW-CACHE":
            case "#EXT-X-I-FRAME-STREAM-INF":
            case "#EXT-X-I-FRAMES-ONLY":
            case "#EXT-X-START":
            case "#EXT-X-BYTERANGE":
                return true;
            default:
                return false;
        }
    }

    private static DateRange parseDateRange(Map<String, String> a, String line) throws ParseException {
        String id = a.get("ID");
        if (id == null) throw new ParseException(ParseExceptionType.BAD_EXT_TAG_FORMAT, line);
        Map<String, String> client = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : a.entrySet()) {
            if (e.getKey().startsWith("X-")) client.put(e.getKey(), e.getValue());
        }
        return new DateRange(id, a.get("CLASS"),
                a.containsKey("START-DATE") ? parseDate(a.get("START-DATE"), line) : null,
                a.containsKey("END-DATE") ? parseDate(a.get("END-DATE"), line) : null,
                seconds(a.get("DURATION"), line), seconds(a.get("PLANNED-DURATION"), line),
                hex(a.get("SCTE35-CMD"), line), hex(a.get("SCTE35-OUT"), line), hex(a.get("SCTE35-IN"), line),
                "YES".equals(a.get("END-ON-NEXT")), client);
    }

    private static long seconds(String value, String line) throws ParseException {
        if (value == null) return -1;
        try {
            return Math.round(Double.parseDouble(value) * 1000);
        } catch (NumberFormatException e) {
            throw new ParseException(ParseExceptionType.BAD_EXT_TAG_FORMAT, line);
        }
    }

    private static List<Byte> hex(String value, String line) throws ParseException {
        if (value == null) return null;
        String h = value.startsWith("0x") || value.startsWith("0X") ? value.substring(2) : value;
        if (h.isEmpty() || h.length() % 2 != 0) throw new ParseException(ParseExceptionType.INVALID_HEXADECIMAL_STRING, line);
        List<Byte> bytes = new ArrayList<>(h.length() / 2);
        for (int i = 0; i < h.length(); i += 2) {
            int hi = Character.digit(h.charAt(i), 16), lo = Character.digit(h.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) throw new ParseException(ParseExceptionType.INVALID_HEXADECIMAL_STRING, line);
            bytes.add((byte) ((hi << 4) | lo));
        }
        return bytes;
    }

    /** ISO-8601 date-time, e.g. 2024-05-01T10:00:00.5+08:00; no zone means UTC. */
    static Date parseDate(String value, String line) throws ParseException {
        Matcher m = DATE_TIME.matcher(value);
        if (!m.matches()) throw new ParseException(ParseExceptionType.INVALID_DATE_TIME_FORMAT, line);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            long ms = f.parse(m.group(1)).getTime();
            if (m.group(2) != null) {
                ms += Math.round(Double.parseDouble("0" + m.group(2)) * 1000);
            }
            String zone = m.group(3);
            if (zone != null && !zone.equals("Z")) {
                String z = zone.replace(":", "");
                int offsetMin = Integer.parseInt(z.substring(1, 3)) * 60 + Integer.parseInt(z.substring(3, 5));
                ms -= (z.charAt(0) == '-' ? -1 : 1) * offsetMin * 60000L;
            }
            return new Date(ms);
        } catch (java.text.ParseException e) {
            throw new ParseException(ParseExceptionType.INVALID_DATE_TIME_FORMAT, line);
        }
    }

    /** KEY=VALUE pairs separated by commas; quoted values may contain commas. */
    private static Map<String, String> parseAttributes(String text, String line) throws ParseException {
        Map<String, String> map = new LinkedHashMap<>();
        int i = 0, n = text.length();
        while (i < n) {
            int eq = text.indexOf('=', i);
            if (eq < 0) throw new ParseException(ParseExceptionType.INVALID_ATTRIBUTE_LIST, line);
            String key = text.substring(i, eq).trim();
            int j = eq + 1;
            String val;
            if (j < n && text.charAt(j) == '"') {
                int end = text.indexOf('"', j + 1);
                if (end < 0) throw new ParseException(ParseExceptionType.INVALID_ATTRIBUTE_LIST, line);
                val = text.substring(j + 1, end);
                j = end + 1;
                while (j < n && text.charAt(j) != ',') j++;
            } else {
                int end = text.indexOf(',', j);
                if (end < 0) end = n;
                val = text.substring(j, end).trim();
                j = end;
            }
            if (key.isEmpty()) throw new ParseException(ParseExceptionType.INVALID_ATTRIBUTE_LIST, line);
            map.put(key, val);
            i = j + 1;
        }
        return map;
    }
}
