/*
 * Extracts the web view url and share title for the product-detail web view screen from a
 * navigation Bundle. The url is required and must be non-null, while the title must be present as
 * a key but may be null. Both values sit in one map that the getters, equals, hashCode and
 * toString all read.
 */
package app.webview;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ProductDetailWebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProductDetailWebViewFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailWebViewFragmentArgs __result = new ProductDetailWebViewFragmentArgs();
        // Sets the class loader before any lookup, so values the bundle unparcels resolve with
        // this class's loader.
        bundle.setClassLoader(ProductDetailWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("web_view_url")) {
            String webViewUrl;
            webViewUrl = bundle.getString("web_view_url");
            // A null url throws even when the key exists, so after fromBundle getWebViewUrl is
            // always set.
            if (webViewUrl == null) {
                throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("web_view_url", webViewUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"web_view_url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("share_title")) {
            java.lang.String shareTitle;
            // getString returns whatever is stored, including null, and a null is kept as the
            // title.
            shareTitle = bundle.getString("share_title");
            __result.arguments.put("share_title", shareTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"share_title\" is missing and does not have an android:defaultValue");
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

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ProductDetailWebViewFragmentArgs that = (ProductDetailWebViewFragmentArgs) object;
        if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
            return false;
        }
        // An absent title key and one mapped to null both make getShareTitle return null; this
        // presence check is what keeps such instances unequal.
        if (arguments.containsKey("share_title") != that.arguments.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() != null ? !getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
        // For a url whose hash is h and a null title, the result is 31*(31+h)+0 = 961+31h.
        result = 31 * result + (getShareTitle() != null ? getShareTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetailWebViewFragmentArgs{"
                + "webViewUrl=" + getWebViewUrl()
                + ", shareTitle=" + getShareTitle()
                + "}";
    }
}
