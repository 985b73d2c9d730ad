// Stand-in for the Google Mobile Ads API (not served): a load answers with the plain ad of its format from
// stubs/ads/gam.json (StandInAds), or reports "no fill" to its AdListener.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {

    private final Map<Class<?>, Bundle> networkExtras;
    private final String publisherProvidedId;

    protected AdRequest(Map<Class<?>, Bundle> networkExtras, String publisherProvidedId) {
        this.networkExtras = new HashMap<>(networkExtras);
        this.publisherProvidedId = publisherProvidedId;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }
}
