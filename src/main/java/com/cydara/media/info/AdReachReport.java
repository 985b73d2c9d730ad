package com.cydara.media.info;

/**
 * What the player tells about an ad that was reached: the ad's file and URL, where it was played
 * from and whether it was a pre-roll.
 */
public class AdReachReport {

    private String filename;

    private String url;

    private String playFrom;

    private boolean preRoll;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayFrom() {
        return playFrom;
    }

    public void setPlayFrom(String playFrom) {
        this.playFrom = playFrom;
    }

    public boolean isPreRoll() {
        return preRoll;
    }

    public void setPreRoll(boolean preRoll) {
        this.preRoll = preRoll;
    }
}
