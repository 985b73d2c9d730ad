package com.cydara.media.extension.ima.agent;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Base of the mobile ad agents: the context they work in and the name of the app they serve.
 */
public abstract class TVBMobileAd {

    private final Context context;

    /**
     * A device whose smallest screen width is 600dp or more; its ads are requested in the larger size.
     */
    protected final boolean isTablet;

    public TVBMobileAd(Context context) {
        this.context = context;
        this.isTablet = context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The app's label, or null when it has none.
     */
    public String getAppName() {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? null : label.toString();
    }
}
