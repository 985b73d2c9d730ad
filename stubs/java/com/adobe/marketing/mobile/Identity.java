// Stand-in for Adobe Identity (not served): keeps one local visitor id and records synced identifiers.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Identity {
    private static final String experienceCloudId = UUID.randomUUID().toString();
    /** The identifiers last synced, with their state. */
    public static final Map<String, String> syncedIdentifiers = new HashMap<>();
    public static VisitorID.AuthenticationState authenticationState;

    private Identity() {}

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(experienceCloudId);
    }

    public static void syncIdentifiers(Map<String, String> identifiers, VisitorID.AuthenticationState state) {
        syncedIdentifiers.putAll(identifiers);
        authenticationState = state;
        MobileCore.calls.add("syncIdentifiers:" + identifiers + ":" + state);
    }
}
