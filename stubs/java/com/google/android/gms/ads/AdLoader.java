// Stand-in for the Google Mobile Ads API (not served): a load asking for a custom format answers with the plain
// custom-format ad of its ad unit in stubs/ads/gam.json (StandInAds), its text and image assets by name; any other
// load reports "no fill" to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdLoader {

    private final String adUnitId;
    private final AdListener adListener;
    private final NativeCustomFormatAd.OnCustomFormatAdLoadedListener customLoaded;
    private final NativeCustomFormatAd.OnCustomClickListener customClick;

    private AdLoader(Builder b) {
        this.adUnitId = b.adUnitId;
        this.adListener = b.adListener;
        this.customLoaded = b.customLoaded;
        this.customClick = b.customClick;
    }

    public void loadAd(AdRequest adRequest) {
        final JSONObject ad = customLoaded == null ? null : StandInAds.ad("custom_format", adUnitId);
        if (ad == null) {
            LoadAdError.reportNoFill(adListener);
            return;
        }
        StandInAds.answer(() -> customLoaded.onCustomFormatAdLoaded(new CustomFormatAd(ad)));
    }

    /** The plain custom-format ad: "texts" and "images" (a URL each) of its data, by asset name. */
    private final class CustomFormatAd implements NativeCustomFormatAd {

        private final JSONObject texts;
        private final JSONObject images;

        CustomFormatAd(JSONObject ad) {
            texts = ad.optJSONObject("texts") != null ? ad.optJSONObject("texts") : new JSONObject();
            images = ad.optJSONObject("images") != null ? ad.optJSONObject("images") : new JSONObject();
        }

        @Override
        public CharSequence getText(String assetName) {
            return texts.has(assetName) ? texts.optString(assetName) : null;
        }

        @Override
        public NativeAd.Image getImage(String assetName) {
            if (!images.has(assetName)) {
                return null;
            }
            final Uri uri = Uri.parse(StandInAds.imageUrl(images.opt(assetName)));
            return new NativeAd.Image() {
                @Override
                public Drawable getDrawable() {
                    return null;
                }

                @Override
                public Uri getUri() {
                    return uri;
                }
            };
        }

        @Override
        public List<String> getAvailableAssetNames() {
            List<String> names = new ArrayList<>();
            for (Iterator<String> it = texts.keys(); it.hasNext(); ) names.add(it.next());
            for (Iterator<String> it = images.keys(); it.hasNext(); ) names.add(it.next());
            return names;
        }

        @Override
        public void performClick(String assetName) {
            if (customClick != null) {
                customClick.onCustomClick(this, assetName);
            }
        }

        @Override
        public void recordImpression() {
        }

        @Override
        public void destroy() {
        }
    }

    public static final class Builder {

        private final Context context;
        private final String adUnitId;
        private AdListener adListener;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener customLoaded;
        private NativeCustomFormatAd.OnCustomClickListener customClick;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forCustomFormatAd(String customFormatId,
                                         NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            this.customLoaded = loadedListener;
            this.customClick = clickListener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
