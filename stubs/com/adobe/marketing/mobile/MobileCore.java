/* Stand-in for Adobe Experience Platform Mobile Core (not served by any registry): starts at once; tracked calls go nowhere. */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

public final class MobileCore {

    private MobileCore() {
    }

    public static void setApplication(Application app) {
    }

    public static void setLogLevel(LoggingMode mode) {
    }

    public static void start(AdobeCallback callback) {
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }
}
