// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): hexadecimal attribute writer.
package com.iheartradio.m3u8;

import java.util.List;

public class WriteUtil {
    /** Bytes as "0x" plus upper-case hex, e.g. [0xFC, 0x30] gives "0xFC30"; null for null. */
    public static String writeHexadecimal(List<Byte> bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder("0x");
        for (Byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
