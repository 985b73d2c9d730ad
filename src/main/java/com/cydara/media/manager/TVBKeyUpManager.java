/*
 * Requests a native custom-format ad through the Google Mobile Ads AdLoader and draws it into a
 * caller-supplied ViewGroup. Callers first supply the ad unit, template IDs and extras bundle
 * through initAd or the setters, and optionally a ppid and a renderer view. They then call loadAd,
 * which rewrites the unit to end in "/keyup", fills keyword, programmeId and episode into the
 * bundle and submits the request. The listener field forwards the loaded ad, or null on failure,
 * to the Callback held in mCallback and records the ClickthroughImage URI. The caller hands that
 * ad to displayAd, which inflates the layout, sets the image and forwards its touches to the
 * renderer view; dismissAd empties the parent and clears the displaying flag.
 */
package com.cydara.media.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.cydara.mediaplayer.R;

public class TVBKeyUpManager {
    public static final String TAG = TVBKeyUpManager.class.getName();
    private FrameLayout mVideoRendererView;
    private String mAdUnitId;
    private String mParamsId;
    private String[] mTemplate;
    private Bundle mBundle;
    private String mPpid;
    /**
     * Lazily created shared instance; its configuration fields persist between loads, so settings
     * from one caller carry over to the next.
     */
    private static TVBKeyUpManager MANAGER;
    private Callback mCallback;
    private Context mContext;
    private String mClickthroughImage;

    /**
     * Set true by displayAd and false by initAd and dismissAd; isShowing reports it.
     */
    public boolean isADDisplaying = false;

    public interface Callback {
        void onAdReady(NativeCustomFormatAd nativeAd);

        void onAdStartLoad();

        void onAdClick();
    }

    public TVBKeyUpManager(Context context) {
        mContext = context;
    }

    /**
     * Only the context passed on the first call is used, reduced to its application context so no
     * Activity is retained; later calls ignore their argument.
     */
    public static TVBKeyUpManager getInstance(Context mContext) {
        if (MANAGER == null) {
            synchronized (TVBKeyUpManager.class) {
                if (MANAGER == null) {
                    MANAGER = new TVBKeyUpManager(mContext.getApplicationContext());
                }
            }
        }
        return MANAGER;
    }


    /**
     * Drops only the callback and renderer view; the ad unit, templates and bundle stay, so loadAd
     * can run again with a new callback.
     */
    public void destroy() {
        if (mCallback != null) {
            mCallback = null;
        }
        if (mVideoRendererView != null) {
            mVideoRendererView = null;
        }
    }

    /**
     * The bundle is kept by reference and loadAd writes keys into it, so the caller's Bundle
     * object is modified.
     */
    public void initAd(String mAdUnitId, String[] mTemplate, Bundle mBundle) {
        setAdUnitId(mAdUnitId);
        setTemplate(mTemplate);
        setBundle(mBundle);
        isADDisplaying = false;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setTemplate(String[] template) {
        mTemplate = template;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public void setPpid(String ppid) {
        mPpid = ppid;
    }

    public void setParamsId(String paramsId) {
        mParamsId = paramsId;
    }

    public boolean isShowing() {
        return isADDisplaying;
    }

    public boolean hasClickthroughImage() {
        return !TextUtils.isEmpty(mClickthroughImage);
    }

    public String getClickthroughImage() {
        return mClickthroughImage;
    }

    public void setVideoRendererView(FrameLayout parent) {
        mVideoRendererView = parent;
    }

    public void loadAd(boolean isLive, String keyword, String programmeId, String episode, final Callback callback) {
        Log.e(TAG, "loadAd ");
        // When configuration is incomplete the method returns before storing the callback, so that
        // callback receives neither onAdStartLoad nor onAdReady.
        if (TextUtils.isEmpty(mAdUnitId) || mTemplate == null || mTemplate.length == 0 || mBundle == null) {
            Log.e(TAG, "loadAd Unit:" + mAdUnitId + " Template:" + mTemplate + " Bundle:" + mBundle);
            return;
        }
        if (mContext == null) return;
        // Cleared per request so hasClickthroughImage reflects only the ad from this load.
        mClickthroughImage = null;
        mCallback = callback;
        // Make sure the ad unit ends with "/keyup"
        if (mAdUnitId.endsWith("keyup") && !mAdUnitId.endsWith("/keyup"))
            mAdUnitId = mAdUnitId.replace("keyup", "/keyup");
        else if (!mAdUnitId.endsWith("/keyup"))
            mAdUnitId = new StringBuffer(mAdUnitId).append("/keyup").toString();
        // Uses the rewritten unit, which is also stored back: "/123/appkeyup" becomes
        // "/123/app/keyup" and "/123/app" becomes "/123/app/keyup". Because replace swaps every
        // "keyup" occurrence, an earlier "keyup" in the unit changes too.
        AdLoader.Builder builder = new AdLoader.Builder(mContext, mAdUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.e(TAG, "onAdFailedToLoad " + i);
                // Failure is reported as onAdReady(null), so Callback implementations must treat
                // null as no ad.
                if (mCallback != null)
                    mCallback.onAdReady(null);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded " + mAdUnitId);
                super.onAdLoaded();
            }
        });
        // Registers every template ID with the same loaded listener and a null click listener.
        for (String temp : mTemplate) {
            builder = builder.forCustomFormatAd(temp, mOnCustomTemplateAdLoadedListener, null);
        }
        AdLoader adLoader = builder.build();

        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();

        // mBundle cannot be null here because of the early return above, so the following check
        // always passes.
        mBundle.putString("keyword", keyword);

        if (mBundle != null) {
            // programmeId is written only when the key is absent or holds the placeholder "x", and
            // an empty argument is stored as "x". Example: the bundle holds "x" and the argument
            // is "123", so it becomes "123"; a later call with "456" leaves "123", since it is no
            // longer "x".
            if (mBundle.containsKey("programmeId") && mBundle.getString("programmeId").equals("x")) {
                mBundle.putString("programmeId", TextUtils.isEmpty(programmeId) ? "x" : programmeId);
            } else if (!mBundle.containsKey("programmeId")) {
                mBundle.putString("programmeId", TextUtils.isEmpty(programmeId) ? "x" : programmeId);
            }
            // Same rule as programmeId: an existing non-"x" episode is never overwritten by later
            // calls.
            if (mBundle.containsKey("episode") && mBundle.getString("episode").equals("x")) {
                mBundle.putString("episode", TextUtils.isEmpty(episode) ? "x" : episode);
            } else if (!mBundle.containsKey("episode")) {
                mBundle.putString("episode", TextUtils.isEmpty(episode) ? "x" : episode);
            }
        }
        Log.e(TAG, "bundle " + mBundle);
        // mPpid stays null unless setPpid was called before loading.
        requestBuilder.setPublisherProvidedId(
                mPpid);
        requestBuilder
                .addNetworkExtrasBundle(AdMobAdapter.class, mBundle);

        // onAdStartLoad fires after the request is submitted; onAdReady arrives later through the
        // listeners.
        adLoader.loadAd(requestBuilder.build());
        if (callback != null)
            callback.onAdStartLoad();
    }

    /**
     * Reads mCallback at delivery time, so a later loadAd or destroy redirects or drops this
     * result. The ad is forwarded before mClickthroughImage is set, so hasClickthroughImage still
     * returns false inside onAdReady for this ad.
     */
    NativeCustomFormatAd.OnCustomFormatAdLoadedListener mOnCustomTemplateAdLoadedListener = new NativeCustomFormatAd.OnCustomFormatAdLoadedListener() {
        @Override
        public void onCustomFormatAdLoaded(NativeCustomFormatAd nativeCustomFormatAd) {
            Log.e(TAG, "onCustomTemplateAdLoaded " + (nativeCustomFormatAd != null ? nativeCustomFormatAd.getAvailableAssetNames() : ""));
            if (mCallback != null)
                mCallback.onAdReady(nativeCustomFormatAd);
            if (nativeCustomFormatAd != null && nativeCustomFormatAd.getImage("ClickthroughImage") != null && !TextUtils.isEmpty(nativeCustomFormatAd.getImage("ClickthroughImage").getUri().toString())) {
                Log.e("I/Ads", "onCustomTemplateAdLoaded ClickthroughImage" + nativeCustomFormatAd.getImage("ClickthroughImage").getUri().toString());
                mClickthroughImage = nativeCustomFormatAd.getImage("ClickthroughImage").getUri().toString();
            }
        }
    };
    NativeCustomFormatAd.OnCustomClickListener mOnCustomClickListener = new NativeCustomFormatAd.OnCustomClickListener() {
        @Override
        public void onCustomClick(NativeCustomFormatAd nativeCustomFormatAd, String s) {
            Log.e(TAG, "onCustomClick " + s);
        }
    };

    /**
     * Detaching the drawable's callback before removing views stops the drawable from keeping a
     * reference to the discarded ImageView.
     */
    public void dismissAd(ViewGroup parent, NativeCustomFormatAd ad) {
        if (parent != null) {
            ImageView contentAdIV = parent.findViewById(R.id.contentad_image);
            if (contentAdIV != null) {
                Drawable d = contentAdIV.getDrawable();
                if (d != null)
                    d.setCallback(null);
                contentAdIV.setImageDrawable(null);
            }
            parent.removeAllViews();
        }
        isADDisplaying = false;
    }

    /**
     * The flag turns true even when parent is null and nothing is drawn.
     */
    public void displayAd(ViewGroup parent, NativeCustomFormatAd ad) {
        Log.e(TAG, "I/AdsdisplayAd ");
        isADDisplaying = true;
        displayUshapeAd(parent, ad);
    }

    /**
     * Always replaces the parent's children with a fresh layout, even when ad is null, leaving
     * that layout empty. The impression is recorded only after the image has been set.
     */
    private void displayUshapeAd(ViewGroup parent, NativeCustomFormatAd ad) {
        Log.e(TAG, "I/AdsdisplayUshapeAd ");
        if (parent == null) return;
        parent.removeAllViews();
        LayoutInflater inflater =
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View adView =
                inflater.inflate(R.layout.layout_ad_ushape, parent, false);
        parent.addView(adView);
        // Integer division, so a 1080-pixel-wide display gives a pivot of 540; the scale reset to
        // 1 makes the pivot neutral until something rescales the parent.
        parent.setPivotX(screenWidth() / 2);
        parent.setPivotY(0);
        parent.setScaleX(1.0f);
        parent.setScaleY(1.0f);
        if (ad == null) return;
        displayCustomTemplateAd(adView, ad);
        ad.recordImpression();
    }

    /**
     * Expects the ad to carry an image asset named "Image". The touch listener returns true,
     * consuming every touch on the image and passing it to the renderer view when one is set.
     */
    public void displayCustomTemplateAd(View adView, NativeCustomFormatAd ad) {
        ImageView mCustomTemplateImage = adView.findViewById(R.id.contentad_image);
        Log.e(TAG, "getAvailableAssetNames " + ad.getAvailableAssetNames());
        mCustomTemplateImage.setImageDrawable(ad.getImage("Image").getDrawable());
        // Forward touches on the ad image to the video renderer
        mCustomTemplateImage.setOnTouchListener((view, event) -> {
            if (mVideoRendererView != null)
                mVideoRendererView.dispatchTouchEvent(event);
            return true;
        });
    }

    /**
     * Measures the full display through the stored application context, not the parent's own
     * width.
     */
    private int screenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }
}
