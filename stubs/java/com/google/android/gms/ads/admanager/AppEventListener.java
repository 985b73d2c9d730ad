// Stand-in for the Google Mobile Ads API (not served): a load answers with the plain ad of its format from
// stubs/ads/gam.json (StandInAds), or reports "no fill" to its AdListener.
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
