// Stand-in for the Google Mobile Ads API (not served): a load answers with the plain ad of its format from
// stubs/ads/gam.json (StandInAds), or reports "no fill" to its AdListener.
package com.google.android.gms.ads.nativead;

import java.util.List;

public interface NativeCustomFormatAd {

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    List<String> getAvailableAssetNames();

    void performClick(String assetName);

    void recordImpression();

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
