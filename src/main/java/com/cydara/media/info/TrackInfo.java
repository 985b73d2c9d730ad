/*
 * Mutable holder for a title and a track string; the one-argument constructor leaves track null
 * until setTrack is called.
 */
package com.cydara.media.info;

public class TrackInfo {
    String title;
    String track;

    public TrackInfo(String title) {
        this.title = title;
    }

    public TrackInfo(String title, String track) {
        this.title = title;
        this.track = track;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }
}
