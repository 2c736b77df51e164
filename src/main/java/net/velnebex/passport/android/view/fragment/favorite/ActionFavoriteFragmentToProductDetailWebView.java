/*
 * Describes the navigation action R.id.action_favorite_to_product_detail_web_view, carrying a
 * required "web_view_url" and a nullable "share_title" in a public arguments map. The constructor
 * rejects a null URL and otherwise stores both keys, the title possibly as null. getArguments
 * copies the two entries into a Bundle, and equals, hashCode and toString all derive from those
 * same entries.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToProductDetailWebView implements NavDirections {
    /**
     * Name-to-value store backing both getters. It is public, so outside edits change navigation
     * arguments and equality.
     */
    public final HashMap arguments = new HashMap();

    public ActionFavoriteFragmentToProductDetailWebView(String webViewUrl, String shareTitle) {
        // Only the URL must be non-null. A null shareTitle is still stored so its key stays
        // present.
        if (webViewUrl != null) {
            this.arguments.put("web_view_url", webViewUrl);
            this.arguments.put("share_title", shareTitle);
            return;
        }
        // Failing fast keeps getWebViewUrl from ever returning null on a normally constructed
        // instance.
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public final String getShareTitle() {
        return (String) this.arguments.get("share_title");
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
        ActionFavoriteFragmentToProductDetailWebView actionFavoriteFragmentToProductDetailWebView = (ActionFavoriteFragmentToProductDetailWebView) obj;
        // The URL is compared first, by key presence and then null-safe equality, and the title is
        // checked only when the URLs match.
        if (this.arguments.containsKey("web_view_url") != actionFavoriteFragmentToProductDetailWebView.arguments.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() == null ? actionFavoriteFragmentToProductDetailWebView.getWebViewUrl() == null : getWebViewUrl().equals(actionFavoriteFragmentToProductDetailWebView.getWebViewUrl())) {
            if (this.arguments.containsKey("share_title") != actionFavoriteFragmentToProductDetailWebView.arguments.containsKey("share_title")) {
                return false;
            }
            // Two null titles count as equal here, so two instances with the same URL and no title
            // are equal.
            if (getShareTitle() == null ? actionFavoriteFragmentToProductDetailWebView.getShareTitle() == null : getShareTitle().equals(actionFavoriteFragmentToProductDetailWebView.getShareTitle())) {
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_favorite_to_product_detail_web_view;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both entries are copied when their keys exist. A null title becomes a Bundle entry with
        // a null value.
        if (this.arguments.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.arguments.get("web_view_url"));
        }
        if (this.arguments.containsKey("share_title")) {
            bundle.putString("share_title", (String) this.arguments.get("share_title"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Computes (urlHash + 31) * 31, with 0 for a null URL, and passes it with the title hash
        // (0 if null), 31 and the action id to CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(((getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0) + 31) * 31,
                getShareTitle() != null ? getShareTitle().hashCode() : 0, 31, R.id.action_favorite_to_product_detail_web_view);
    }

    @Override
    public final String toString() {
        return "ActionFavoriteFragmentToProductDetailWebView(actionId=" + R.id.action_favorite_to_product_detail_web_view + "){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + "}";
    }
}
