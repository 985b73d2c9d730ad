// Stand-in for the Google Mobile Ads API (not served): a banner load answers with the plain banner of its ad unit in
// stubs/ads/gam.json (StandInAds): its text shown in the view at the ad size, onAdLoaded, then the banner's
// app event (name and JSON info); with no banner in the data it reports "no fill" to its AdListener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

import org.json.JSONObject;

public final class AdManagerAdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];
    private AppEventListener appEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAppEventListener(AppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }

    /** A loaded ad takes its ad size, as the SDK's view does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize size = getAdSize();
        if (size != null && getChildCount() > 0) {
            float density = getResources().getDisplayMetrics().density;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(size.getWidth() * density), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(size.getHeight() * density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void loadAd(AdManagerAdRequest adRequest) {
        final JSONObject ad = StandInAds.ad("banner", adUnitId);
        if (ad == null) {
            StandInAds.answer(() -> LoadAdError.reportNoFill(adListener));
            return;
        }
        StandInAds.answer(() -> {
            TextView creative = new TextView(getContext());
            creative.setText(ad.optString("text"));
            creative.setBackgroundColor(Color.LTGRAY);
            creative.setTextColor(Color.BLACK);
            creative.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            JSONObject event = ad.optJSONObject("app_event");
            if (event != null && appEventListener != null) {
                appEventListener.onAppEvent(event.optString("name"), String.valueOf(event.opt("info")));
            }
        });
    }
}
