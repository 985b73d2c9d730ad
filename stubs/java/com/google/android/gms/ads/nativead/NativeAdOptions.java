// Stand-in for the Google Mobile Ads API (not served): it loads no ad; a load request reports a
// failure to load to its AdListener.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
