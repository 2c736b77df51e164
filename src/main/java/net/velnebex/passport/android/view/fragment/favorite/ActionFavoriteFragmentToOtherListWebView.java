/*
 * Describes the navigation action R.id.action_to_other_list_web_view, whose only argument is a
 * required "web_view_url" string held in a public map. The constructor refuses a null URL.
 * getArguments writes the URL into a Bundle, and equals, hashCode and toString are based on that
 * single entry together with the class.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToOtherListWebView implements NavDirections {
    /**
     * Holds the single "web_view_url" entry. getArguments and equals read it by key.
     */
    public final HashMap arguments = new HashMap();

    public ActionFavoriteFragmentToOtherListWebView(String webViewUrl) {
        // The null check comes before the put, so a rejected call leaves no entry behind.
        if (webViewUrl != null) {
            this.arguments.put("web_view_url", webViewUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public final String getWebViewUrl() {
        return (String) this.arguments.get("web_view_url");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionFavoriteFragmentToOtherListWebView actionFavoriteFragmentToOtherListWebView = (ActionFavoriteFragmentToOtherListWebView) obj;
        // Instances are equal only if both hold the key, or both lack it, and the URL strings
        // match null-safely.
        if (this.arguments.containsKey("web_view_url") != actionFavoriteFragmentToOtherListWebView.arguments.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() == null ? actionFavoriteFragmentToOtherListWebView.getWebViewUrl() == null : getWebViewUrl().equals(actionFavoriteFragmentToOtherListWebView.getWebViewUrl())) {
            result = true;
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_other_list_web_view;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is always present after construction, so the Bundle carries the URL.
        if (this.arguments.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.arguments.get("web_view_url"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes the starting constant 31, the URL hash (0 if null), the multiplier 31 and the
        // action id to CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(31, getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0, 31, R.id.action_to_other_list_web_view);
    }

    @Override
    public final String toString() {
        return "ActionFavoriteFragmentToOtherListWebView(actionId=" + R.id.action_to_other_list_web_view + "){webViewUrl=" + getWebViewUrl() + "}";
    }
}
