package ui.bankaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.List;

import app.handler3.AdobeAnalyticsTracker;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * Small shared helpers: default-preference writes, performance traces, screen tracking, argument
 * checks of the generated Args classes, and the string and hash builders of toString/hashCode.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    /** Writes a string into the default shared preferences (a null value removes it). */
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putPref(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** A new, not yet started performance trace with the given name. */
    public static Trace newTrace(String name) {
        return FirebasePerformance.getInstance().newTrace(name);
    }

    public static Trace createTrace(String name) {
        return newTrace(name);
    }

    /** Sends a screen view with the default context data. */
    public static void trackScreen(AdobeAnalyticsTracker tracker, Activity activity, String screenName) {
        tracker.trackWithActivity(activity, screenName, new ContextData());
    }

    public static void trackScreenView(AdobeAnalyticsTracker tracker, Activity activity, String screenName) {
        trackScreen(tracker, activity, screenName);
    }

    public static void trackState(AdobeAnalyticsTracker tracker, Activity activity, String screenName) {
        trackScreen(tracker, activity, screenName);
    }

    public static void trackAction(AdobeAnalyticsTracker tracker, Activity activity, String screenName) {
        trackScreen(tracker, activity, screenName);
    }

    public static void onResumeHandler(AdobeAnalyticsTracker tracker, Activity activity, String screenName) {
        trackScreen(tracker, activity, screenName);
    }

    public static void showMessage(AdobeAnalyticsTracker tracker, Activity activity, String screenName) {
        trackScreen(tracker, activity, screenName);
    }

    /** The argument check of generated navigation Args: sets the class loader, then looks for the key. */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** One step of a generated hashCode: (hash + hashCode of value) * multiplier. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendSuffix(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendString(StringBuilder sb, Object value, String suffix) {
        return appendSuffix(sb, value, suffix);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return appendSuffix(sb, value, suffix);
    }

    public static String appendList(StringBuilder sb, List<?> value, String suffix) {
        return appendSuffix(sb, value, suffix);
    }

    public static String appendQuery(String url, String param) {
        return url + param;
    }

    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatWithValue(int value, String prefix) {
        return prefix + value;
    }

    public static String formatAmount(String amount, String suffix) {
        return amount + suffix;
    }
}
