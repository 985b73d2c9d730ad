// Stand-in for Adobe Media Heartbeat (not served): records the tracking calls, sends nothing.
package com.adobe.primetime.va.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaHeartbeat {
    public interface MediaHeartbeatDelegate {
        Double getCurrentPlaybackTime();

        MediaObject getQoSObject();
    }

    public enum MediaType {
        Video,
        Audio
    }

    public enum Event {
        SeekStart,
        SeekComplete
    }

    /** Every tracking call, in order, with the playback time the delegate reported. */
    public final List<String> calls = new ArrayList<>();
    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType, MediaType mediaType) {
        return new MediaObject(name, mediaId, length, streamType, mediaType);
    }

    private void record(String call) {
        calls.add(call + "@" + delegate.getCurrentPlaybackTime());
    }

    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
        record("sessionStart:" + (mediaInfo == null ? null : mediaInfo.mediaId));
    }

    public void trackPlay() {
        record("play");
    }

    public void trackPause() {
        record("pause");
    }

    public void trackComplete() {
        record("complete");
    }

    public void trackSessionEnd() {
        record("sessionEnd");
    }

    public void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
        record("event:" + event);
    }
}
