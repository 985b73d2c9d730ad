// Stand-in for the NexPlayer SDK engine (a device video player that is not served): only the
// members this project calls. It plays nothing; receivers are kept and content info is empty.
package com.nexstreaming.nexplayerengine;

import java.util.ArrayList;
import java.util.List;

public class NexPlayer {
    public enum NexErrorCode {
        NONE(0, "No error"),
        INVALID_MEDIA(0x00000007, "Invalid media"),
        NOT_SUPPORT_AUDIO_CODEC(0x00000008, "Audio codec not supported"),
        NOT_SUPPORT_VIDEO_CODEC(0x00000009, "Video codec not supported"),
        NOT_SUPPORT_VIDEO_RESOLUTION(0x0000000A, "Video resolution not supported"),
        NOT_SUPPORT_MEDIA(0x0000000B, "Media not supported"),
        SOURCE_OPEN_TIMEOUT(0x00000012, "Source open timeout"),
        DATA_INACTIVITY_TIMEOUT(0x00000013, "Data inactivity timeout"),
        ERROR_NETWORK_PROTOCOL(0x00000015, "Network protocol error"),
        ERROR_MEDIA_NOT_FOUND(0x00000016, "Media not found"),
        ERROR_DISABLED_MEDIA(0x00000017, "Media disabled"),
        UNKNOWN(-1, "Unknown error");

        private final int code;
        private final String desc;

        NexErrorCode(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getIntegerCode() { return code; }
        public String getDesc() { return desc; }

        public static NexErrorCode fromIntegerValue(int value) {
            for (NexErrorCode c : values()) {
                if (c.code == value) return c;
            }
            return UNKNOWN;
        }
    }

    private final List<NexEventReceiver> receivers = new ArrayList<>();
    private final NexContentInformation contentInfo = new NexContentInformation();

    public void addEventReceiver(NexEventReceiver receiver) {
        if (receiver != null) receivers.add(receiver);
    }

    public void removeEventReceiver(NexEventReceiver receiver) { receivers.remove(receiver); }

    public List<NexEventReceiver> getEventReceivers() { return receivers; }

    public NexContentInformation getContentInfo() { return contentInfo; }

    public int getContentInfoInt(int index) { return 0; }

    public int getCurrentPosition() { return 0; }

    public int getVersion(int part) { return 0; }
}
