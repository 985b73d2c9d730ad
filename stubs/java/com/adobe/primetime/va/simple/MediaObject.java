// Stand-in for Adobe Media Heartbeat's MediaObject (not served): holds what createMediaObject was given.
package com.adobe.primetime.va.simple;

public class MediaObject {
    public final String name;
    public final String mediaId;
    public final Double length;
    public final String streamType;
    public final MediaHeartbeat.MediaType mediaType;

    MediaObject(String name, String mediaId, Double length, String streamType, MediaHeartbeat.MediaType mediaType) {
        this.name = name;
        this.mediaId = mediaId;
        this.length = length;
        this.streamType = streamType;
        this.mediaType = mediaType;
    }
}
