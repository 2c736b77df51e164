/*
 * Holds a required web view URL plus a share title and a share URL as arguments for another
 * recent-category navigation action. The constructor validates only the web view URL and stores
 * all three strings in the values map. getArguments copies each present key into a Bundle. equals,
 * hashCode and toString read the same three entries through the getters, in the fixed order web
 * view URL, share title, share URL.
 */
package app.search.handlers;

import android.os.Bundle;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;
import app.favorite.ui.CommonUtils;

public final class RecentCategoryToOtherDetailWebArgs implements NavDirections {
    /**
     * Keys are "web_view_url", "share_title" and "share_url". Because get cannot tell a missing
     * key from a null value, equals checks containsKey for each key.
     */
    public final HashMap values;

    public RecentCategoryToOtherDetailWebArgs(String webViewUrl, String shareTitle, String shareUrl) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        // Both share values may be null and are stored anyway, so after construction all three
        // keys are present. A null web view URL throws before anything is written.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            hashMap.put("share_title", shareTitle);
            hashMap.put("share_url", shareUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public int getActionId() {
        return R.id.actionRecentCategoryListFragmentToOtherDetailWebView;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.values.get("web_view_url"));
        }
        if (this.values.containsKey("share_title")) {
            bundle.putString("share_title", (String) this.values.get("share_title"));
        }
        // A null share URL stored under its key is still copied, so the Bundle holds a null string
        // for "share_url".
        if (this.values.containsKey("share_url")) {
            bundle.putString("share_url", (String) this.values.get("share_url"));
        }
        return bundle;
    }

    public String getShareTitle() {
        return (String) this.values.get("share_title");
    }

    public String getShareUrl() {
        return (String) this.values.get("share_url");
    }

    public String getWebViewUrl() {
        return (String) this.values.get("web_view_url");
    }

    public int hashCode() {
        String webViewUrl = getWebViewUrl();
        int i = 0;
        // The hash folds the fields in order, adding each hash (0 for null) and multiplying by 31.
        // With a URL hash of 1 and a title hash of 2: (1 + 31) * 31 = 992, then (992 + 2) * 31 =
        // 30814. That value, the share-URL hash or 0, 31 and the action id then go to
        // CommonUtils.addAndMultiply.
        int hashCode = ((webViewUrl != null ? webViewUrl.hashCode() : 0) + 31) * 31;
        String shareTitle = getShareTitle();
        int hashCode2 = (hashCode + (shareTitle != null ? shareTitle.hashCode() : 0)) * 31;
        if (getShareUrl() != null) {
            i = getShareUrl().hashCode();
        }
        return CommonUtils.addAndMultiply(hashCode2, i, 31, R.id.actionRecentCategoryListFragmentToOtherDetailWebView);
    }

    public String toString() {
        return "ActionRecentCategoryListFragmentToOtherDetailWebView(actionId=" + R.id.actionRecentCategoryListFragmentToOtherDetailWebView + "){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + ", shareUrl=" + getShareUrl() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecentCategoryToOtherDetailWebArgs actionRecentCategoryListFragmentToOtherDetailWebView = (RecentCategoryToOtherDetailWebArgs) obj;
        // Each field follows the same pattern: key presence must match, then the values must both
        // be null or be equal strings. The first mismatch returns false.
        if (this.values.containsKey("web_view_url") != actionRecentCategoryListFragmentToOtherDetailWebView.values.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(actionRecentCategoryListFragmentToOtherDetailWebView.getWebViewUrl()) : actionRecentCategoryListFragmentToOtherDetailWebView.getWebViewUrl() != null) {
            return false;
        }
        if (this.values.containsKey("share_title") != actionRecentCategoryListFragmentToOtherDetailWebView.values.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() != null ? !getShareTitle().equals(actionRecentCategoryListFragmentToOtherDetailWebView.getShareTitle()) : actionRecentCategoryListFragmentToOtherDetailWebView.getShareTitle() != null) {
            return false;
        }
        // The share-URL presence check is needed for the same reason as the others: a null value
        // and a missing key both read back as null.
        if (this.values.containsKey("share_url") != actionRecentCategoryListFragmentToOtherDetailWebView.values.containsKey("share_url")) {
            return false;
        }
        // Only after all three fields pass does the method reach true.
        if (getShareUrl() != null) {
            if (!getShareUrl().equals(actionRecentCategoryListFragmentToOtherDetailWebView.getShareUrl())) {
                return false;
            }
        } else if (actionRecentCategoryListFragmentToOtherDetailWebView.getShareUrl() != null) {
            return false;
        }
        return true;
    }
}
