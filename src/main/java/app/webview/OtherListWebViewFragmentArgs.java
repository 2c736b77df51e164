/*
 * Pulls the single required web_view_url argument for the other-list web view screen out of a
 * navigation Bundle. It goes into a map that the getter, equals, hashCode and toString read.
 */
package app.webview;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class OtherListWebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OtherListWebViewFragmentArgs fromBundle(Bundle bundle) {
        OtherListWebViewFragmentArgs __result = new OtherListWebViewFragmentArgs();
        // Sets the class loader before any lookup, so values the bundle unparcels resolve with
        // this class's loader.
        bundle.setClassLoader(OtherListWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("web_view_url")) {
            String webViewUrl;
            webViewUrl = bundle.getString("web_view_url");
            // A missing key and a key mapped to null both throw IllegalArgumentException, so after
            // fromBundle getWebViewUrl is never null.
            if (webViewUrl == null) {
                throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("web_view_url", webViewUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"web_view_url\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getWebViewUrl() {
        return (String) arguments.get("web_view_url");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        OtherListWebViewFragmentArgs that = (OtherListWebViewFragmentArgs) object;
        // Key presence is compared first, so an instance filled by fromBundle never equals an
        // empty default-constructed one.
        if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null url contributes 0, which gives 31 for an empty instance.
        result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtherListWebViewFragmentArgs{"
                + "webViewUrl=" + getWebViewUrl()
                + "}";
    }
}
