package com.cydara.media.info;

/**
 * An ad waiting to be played: its URL and its position in the ad break.
 */
public class AdsInfo {

    private final String url;

    private final int adPosition;

    public AdsInfo(String url, int adPosition) {
        this.url = url;
        this.adPosition = adPosition;
    }

    public String getUrl() {
        return url;
    }

    public int getAdPosition() {
        return adPosition;
    }
}
