/* Stand-in for Adobe Experience Platform Mobile Core (not served by any registry): keeps the application and the last tracked calls. */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class MobileCore {

    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static boolean started;
    private static boolean lifecycleRunning;
    private static String lastAction;
    private static String lastState;
    private static Map<String, String> lastContextData = new HashMap<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    public static void start(AdobeCallback callback) {
        started = true;
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        lastAction = action;
        lastContextData = contextData == null ? new HashMap<>() : new HashMap<>(contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        lastState = state;
        lastContextData = contextData == null ? new HashMap<>() : new HashMap<>(contextData);
    }

    public static void log(LoggingMode mode, String tag, String message) {
        if (mode.ordinal() <= logLevel.ordinal()) {
            android.util.Log.println(mode == LoggingMode.ERROR ? android.util.Log.ERROR : android.util.Log.DEBUG, tag, message);
        }
    }
}
