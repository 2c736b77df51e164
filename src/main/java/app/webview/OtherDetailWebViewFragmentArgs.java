/*
 * Reads the three arguments of the other-detail web view screen out of a navigation Bundle and
 * serves them through getters. fromBundle requires all three keys, rejects a null web_view_url,
 * and stores the values in a map. equals, hashCode and toString then read that map back through
 * the getters.
 */
package app.webview;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class OtherDetailWebViewFragmentArgs implements NavArgs {
    /**
     * Keyed by the bundle key names. A default-constructed instance leaves it empty, so every
     * getter returns null.
     */
    public final HashMap arguments = new HashMap();

    public static OtherDetailWebViewFragmentArgs fromBundle(Bundle bundle) {
        OtherDetailWebViewFragmentArgs __result = new OtherDetailWebViewFragmentArgs();
        // Sets the bundle's class loader before any lookup, so any values it unparcels are
        // resolved with this class's loader.
        bundle.setClassLoader(OtherDetailWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("web_view_url")) {
            String webViewUrl;
            webViewUrl = bundle.getString("web_view_url");
            // web_view_url must be present and non-null; a Bundle that holds the key with a null
            // value still fails here.
            if (webViewUrl == null) {
                throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("web_view_url", webViewUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"web_view_url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("share_title")) {
            java.lang.String shareTitle;
            // share_title must be present as a key but may be null, so after fromBundle
            // getShareTitle can return null while getWebViewUrl cannot.
            shareTitle = bundle.getString("share_title");
            __result.arguments.put("share_title", shareTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"share_title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("share_url")) {
            java.lang.String shareUrl;
            shareUrl = bundle.getString("share_url");
            __result.arguments.put("share_url", shareUrl);
        } else {
            // Checks run in the order url, title, share url, so a bundle missing both the title
            // and the share url reports only the title.
            throw new IllegalArgumentException("Required argument \"share_url\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getWebViewUrl() {
        return (String) arguments.get("web_view_url");
    }

    @SuppressWarnings("unchecked")
    public String getShareTitle() {
        return (String) arguments.get("share_title");
    }

    @SuppressWarnings("unchecked")
    public String getShareUrl() {
        return (String) arguments.get("share_url");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        OtherDetailWebViewFragmentArgs that = (OtherDetailWebViewFragmentArgs) object;
        if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
            return false;
        }
        if (arguments.containsKey("share_title") != that.arguments.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() != null ? !getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
            return false;
        }
        if (arguments.containsKey("share_url") != that.arguments.containsKey("share_url")) {
            return false;
        }
        if (getShareUrl() != null ? !getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With all three values null, the result is 31*(31*(31+0)+0)+0 = 29791.
        result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
        result = 31 * result + (getShareTitle() != null ? getShareTitle().hashCode() : 0);
        result = 31 * result + (getShareUrl() != null ? getShareUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtherDetailWebViewFragmentArgs{"
                + "webViewUrl=" + getWebViewUrl()
                + ", shareTitle=" + getShareTitle()
                + ", shareUrl=" + getShareUrl()
                + "}";
    }
}
