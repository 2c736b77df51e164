/*
 * Holds the arguments for the category list's action to a product detail web view: a required web
 * view URL and an optional share title. The constructor stores both in one map, and equals,
 * hashCode, getArguments and toString read them back from it. getActionId returns the fixed action
 * resource id, which also takes part in the hash.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import app.favorite.ui.CommonUtils;

public final class ProductDetailWebViewArgs
    implements NavDirections {

    public final HashMap values = new HashMap();

    public ProductDetailWebViewArgs(String webViewUrl, String shareTitle) {
        // Only the URL is checked; a null share title is stored as null.
        if (webViewUrl == null) {
            throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
        }
        values.put("web_view_url", webViewUrl);
        values.put("share_title", shareTitle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ProductDetailWebViewArgs that = (ProductDetailWebViewArgs) other;
        HashMap thisArgs = values;
        HashMap otherArgs = that.values;
        // Key presence and then the value are compared, first for the URL and then for the share
        // title; the first mismatch returns false.
        if (thisArgs.containsKey("web_view_url") != otherArgs.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
            return false;
        }
        if (thisArgs.containsKey("share_title") != otherArgs.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() != null ? !getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_CategoryListFragment_to_ProductDetailWebView;
    }

    public String getShareTitle() {
        return (String) values.get("share_title");
    }

    public String getWebViewUrl() {
        return (String) values.get("web_view_url");
    }

    @Override
    public int hashCode() {
        // With two fields, the first argument is (urlHash + 31) * 31, so a URL hashing to 1 gives
        // (1 + 31) * 31 = 992. The title hash comes next, or 0 for null, then 31 and the action
        // id.
        return CommonUtils.addAndMultiply(((getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0) + 31) * 31, getShareTitle() != null ? getShareTitle().hashCode() : 0, 31, R.id.action_CategoryListFragment_to_ProductDetailWebView);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        HashMap thisArgs = values;
        if (thisArgs.containsKey("web_view_url")) {
            String webViewUrl = (String) thisArgs.get("web_view_url");
            result.putString("web_view_url", webViewUrl);
        }
        // A null share title is still written, as a null string under "share_title".
        if (thisArgs.containsKey("share_title")) {
            String shareTitle = (String) thisArgs.get("share_title");
            result.putString("share_title", shareTitle);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionCategoryListFragmentToProductDetailWebView(actionId=" + R.id.action_CategoryListFragment_to_ProductDetailWebView + "){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + "}";
    }
}
