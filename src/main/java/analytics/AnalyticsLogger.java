/*
 * Sends a named event with no parameters to Firebase Analytics through one shared instance, using
 * the context that DeviceHelper holds.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import http.DeviceHelper;

/**
 * Logs the app's screen and action events to Firebase Analytics.
 */
public final class AnalyticsLogger {

    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        // Until DeviceHelper exists and has a context, the event is dropped and not logged.
        Context context = DeviceHelper.instance != null ? DeviceHelper.instance.context : null;
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(name, null);
        }
    }
}
