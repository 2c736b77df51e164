/*
 * Exposes two methods to JavaScript in a WebView, so page code can record analytics events and
 * user properties through the Firebase Analytics instance for the given context. logEvent turns a
 * JSON object string into a Bundle of event parameters before logging it. setUserProperty passes
 * its two strings straight through. Both drop the call when either string is null or empty.
 */
package app.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public final class AnalyticsBridge {
    public final FirebaseAnalytics analytics;

    public AnalyticsBridge(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        if (analytics != null) {
            NetUtilsKt.logCallerTrace();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(jsonParams)) {
                NetUtilsKt.logCallerTrace();
                return;
            }
            Bundle params = new Bundle();
            try {
                // Only String, Integer and Double values are kept. org.json yields Integer for
                // whole numbers that fit an int, so {"qty":2,"price":3.5} becomes putInt qty 2 and
                // putDouble price 3.5. Booleans, longs, nulls and nested objects are skipped with
                // a trace.
                JSONObject jsonObject = new JSONObject(jsonParams);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof String) {
                        params.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        params.putInt(key, (Integer) value);
                    } else if (value instanceof Double) {
                        params.putDouble(key, (Double) value);
                    } else if (value instanceof JSONArray) {
                        // An array of JSON objects becomes a list of bundles
                        ArrayList<Bundle> array = new ArrayList<>();
                        // Every array element must be a JSON object. getJSONObject throws on any
                        // other element, which lands in the catch and drops the whole event.
                        for (int i = 0, n = ((JSONArray) value).length(); i < n; i++) {
                            JSONObject jsonItem = ((JSONArray) value).getJSONObject(i);
                            Iterator<String> keys1 = jsonItem.keys();
                            Bundle subParams = new Bundle();
                            while (keys1.hasNext()) {
                                String key1 = keys1.next();
                                Object value1 = jsonItem.get(key1);
                                if (value1 instanceof String) {
                                    subParams.putString(key1, (String) value1);
                                } else if (value1 instanceof Integer) {
                                    subParams.putInt(key1, (Integer) value1);
                                } else if (value1 instanceof Double) {
                                    subParams.putDouble(key1, (Double) value1);
                                } else {
                                    NetUtilsKt.logCallerTrace();
                                }
                            }
                            array.add(subParams);
                        }
                        // Stores the array under the same key as a list of Bundles, one per
                        // element, each holding only that element's String, Integer and Double
                        // fields.
                        params.putParcelableArrayList(key, array);
                    } else {
                        NetUtilsKt.logCallerTrace();
                    }
                }
            } catch (JSONException e) {
                NetUtilsKt.logException(e);
                NetUtilsKt.logCallerTrace();
                // A parse failure clears the bundle, so nothing is logged rather than a partly
                // filled event.
                params = null;
            }
            if (params != null) {
                params.toString();
                NetUtilsKt.logCallerTrace();
                analytics.logEvent(name, params);
                NetUtilsKt.logCallerTrace();
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        if (analytics != null) {
            NetUtilsKt.logCallerTrace();
            // TextUtils.isEmpty treats null as empty, so a missing name or value returns before
            // anything reaches Firebase.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                NetUtilsKt.logCallerTrace();
                return;
            }
            analytics.setUserProperty(name, value);
            NetUtilsKt.logCallerTrace();
        }
    }
}
