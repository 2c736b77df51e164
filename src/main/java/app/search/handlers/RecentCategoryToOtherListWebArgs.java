/*
 * Wraps a single required web view URL as the argument set for the recent-category navigation
 * action toward another list. The constructor validates the URL and writes the one map entry.
 * getArguments, getWebViewUrl, equals, hashCode and toString read only that entry.
 */
package app.search.handlers;

import android.os.Bundle;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;
import app.favorite.ui.CommonUtils;

public final class RecentCategoryToOtherListWebArgs implements NavDirections {
    public final HashMap values;

    public RecentCategoryToOtherListWebArgs(String webViewUrl) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        // Rejecting null here means a freshly built instance has a non-null "web_view_url" value.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public int getActionId() {
        return R.id.actionRecentCategoryListFragmentToOtherListWebView;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.values.get("web_view_url"));
        }
        return bundle;
    }

    public String getWebViewUrl() {
        return (String) this.values.get("web_view_url");
    }

    public int hashCode() {
        // The URL hash, 0 if null, is combined by CommonUtils.addAndMultiply with the seed 31, the
        // multiplier 31 and this action's id.
        int hashCode = getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0;
        return CommonUtils.addAndMultiply(31, hashCode, 31, R.id.actionRecentCategoryListFragmentToOtherListWebView);
    }

    public String toString() {
        return "ActionRecentCategoryListFragmentToOtherListWebView(actionId=" + R.id.actionRecentCategoryListFragmentToOtherListWebView + "){webViewUrl=" + getWebViewUrl() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecentCategoryToOtherListWebArgs actionRecentCategoryListFragmentToOtherListWebView = (RecentCategoryToOtherListWebArgs) obj;
        // Presence is compared first, since an absent key and a null value both read as null.
        if (this.values.containsKey("web_view_url") != actionRecentCategoryListFragmentToOtherListWebView.values.containsKey("web_view_url")) {
            return false;
        }
        // When presence agrees, the URLs match if both are null or equal as strings.
        if (getWebViewUrl() != null) {
            return getWebViewUrl().equals(actionRecentCategoryListFragmentToOtherListWebView.getWebViewUrl());
        }
        return actionRecentCategoryListFragmentToOtherListWebView.getWebViewUrl() == null;
    }
}
