// Stand-in for the Youbora lib6 (NPAW) utilities: only the members this project calls.
package com.npaw.youbora.lib6;

import java.util.Locale;

public class YouboraUtil {
    /** "WIDTHxHEIGHT@BITRATE" with the bitrate in bps, Kbps or Mbps, e.g. 1280x720@2.1Mbps. */
    public static String buildRenditionString(int width, int height, int bitrate) {
        StringBuilder sb = new StringBuilder();
        if (width > 0 && height > 0) {
            sb.append(width).append('x').append(height);
        }
        if (bitrate > 0) {
            if (sb.length() > 0) sb.append('@');
            if (bitrate < 1000) sb.append(bitrate).append("bps");
            else if (bitrate < 1000000) sb.append(String.format(Locale.US, "%.0fKbps", bitrate / 1e3));
            else sb.append(String.format(Locale.US, "%.2fMbps", bitrate / 1e6));
        }
        return sb.toString();
    }
}
