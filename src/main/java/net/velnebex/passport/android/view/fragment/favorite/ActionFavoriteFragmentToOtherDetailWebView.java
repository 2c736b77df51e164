/*
 * Describes the navigation action R.id.action_favorite_to_other_detail_web_view, carrying a
 * required "web_view_url" plus nullable "share_title" and "share_url" strings. The constructor
 * validates the URL before anything is stored, then puts all three keys into the public arguments
 * map. getArguments, equals, hashCode and toString all read that map. Equality runs through the
 * three entries in a fixed order (URL, title, share URL) and returns false at the first
 * difference.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToOtherDetailWebView implements NavDirections {
    /**
     * Map of argument name to value, shared by every accessor. After construction it holds exactly
     * the three keys unless a caller edits it.
     */
    public final HashMap arguments = new HashMap();

    public ActionFavoriteFragmentToOtherDetailWebView(String weex_url, String shareTitle, String share_url) {
        // Only the URL is checked. A null title or share URL is stored as a key with a null value.
        if (weex_url != null) {
            this.arguments.put("web_view_url", weex_url);
            this.arguments.put("share_title", shareTitle);
            this.arguments.put("share_url", share_url);
            return;
        }
        // Thrown when a null URL is passed, so no half-filled instance is ever returned.
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public final String getShareTitle() {
        return (String) this.arguments.get("share_title");
    }

    public final String getShareUrl() {
        return (String) this.arguments.get("share_url");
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
        ActionFavoriteFragmentToOtherDetailWebView actionFavoriteFragmentToOtherDetailWebView = (ActionFavoriteFragmentToOtherDetailWebView) obj;
        // For each field, key presence is compared first and then the values with a null-safe
        // equals. Any mismatch ends the comparison with false.
        if (this.arguments.containsKey("web_view_url") != actionFavoriteFragmentToOtherDetailWebView.arguments.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() == null ? actionFavoriteFragmentToOtherDetailWebView.getWebViewUrl() == null : getWebViewUrl().equals(actionFavoriteFragmentToOtherDetailWebView.getWebViewUrl())) {
            if (this.arguments.containsKey("share_title") != actionFavoriteFragmentToOtherDetailWebView.arguments.containsKey("share_title")) {
                return false;
            }
            // Reached only after the URLs match, so a title difference alone is enough to make
            // instances unequal.
            if (getShareTitle() == null ? actionFavoriteFragmentToOtherDetailWebView.getShareTitle() == null : getShareTitle().equals(actionFavoriteFragmentToOtherDetailWebView.getShareTitle())) {
                if (this.arguments.containsKey("share_url") != actionFavoriteFragmentToOtherDetailWebView.arguments.containsKey("share_url")) {
                    return false;
                }
                if (getShareUrl() == null ? actionFavoriteFragmentToOtherDetailWebView.getShareUrl() == null : getShareUrl().equals(actionFavoriteFragmentToOtherDetailWebView.getShareUrl())) {
                    result = true;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_favorite_to_other_detail_web_view;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys are copied in the same order they were stored. Null share values still produce
        // Bundle entries, because their keys exist.
        if (this.arguments.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.arguments.get("web_view_url"));
        }
        if (this.arguments.containsKey("share_title")) {
            bundle.putString("share_title", (String) this.arguments.get("share_title"));
        }
        if (this.arguments.containsKey("share_url")) {
            bundle.putString("share_url", (String) this.arguments.get("share_url"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds the hash of the URL and of the title (0 when null) as (urlHash + 31) * 31 +
        // titleHash, multiplies that by 31, then passes it with the share URL hash, 31 and the
        // action id to CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(((((getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0) + 31) * 31) + (getShareTitle() != null ? getShareTitle().hashCode() : 0)) * 31,
                getShareUrl() != null ? getShareUrl().hashCode() : 0, 31, R.id.action_favorite_to_other_detail_web_view);
    }

    @Override
    public final String toString() {
        return "ActionFavoriteFragmentToOtherDetailWebView(actionId=" + R.id.action_favorite_to_other_detail_web_view + "){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + ", shareUrl=" + getShareUrl() + "}";
    }
}
