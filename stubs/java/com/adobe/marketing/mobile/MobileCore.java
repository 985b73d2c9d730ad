// Stand-in for Adobe Mobile Core's MobileCore (not served): records the calls the app makes.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    /** Every call, in order, as "name:argument". */
    public static final List<String> calls = new ArrayList<>();

    private MobileCore() {}

    public static void setApplication(Application application) {
        calls.add("setApplication");
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        calls.add("lifecycleStart:" + additionalContextData);
    }

    public static void lifecyclePause() {
        calls.add("lifecyclePause");
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        calls.add("trackAction:" + action + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        calls.add("trackState:" + state + contextData);
    }
}
