// Stand-in for the Google Mobile Ads API (not served): a load answers with the plain ad of its format from
// stubs/ads/gam.json (StandInAds), or reports "no fill" to its AdListener.
package com.google.android.gms.ads;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
