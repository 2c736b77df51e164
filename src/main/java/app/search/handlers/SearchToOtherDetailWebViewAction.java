/*
 * Navigation directions from the search screen to a detail web view, carrying a required web view
 * URL plus an optional share title and share URL. The constructor rejects a null URL with
 * IllegalArgumentException and stores both share values even when null, so all three keys end up
 * in the map. getArguments copies them into a Bundle, and equals, hashCode and toString compare,
 * hash and print the same three values.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class SearchToOtherDetailWebViewAction implements NavDirections {
    public final HashMap arguments;

    public SearchToOtherDetailWebViewAction(String webViewUrl, String shareTitle, String shareUrl) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Only the URL is checked; a null share title or share URL is accepted and stored as null.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            this.arguments.put("share_title", shareTitle);
            this.arguments.put("share_url", shareUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a " +
                "null " +
                "value.");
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
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchToOtherDetailWebViewAction.class != object.getClass()) {
            return false;
        }
        SearchToOtherDetailWebViewAction searchToOtherDetailWebViewAction = (SearchToOtherDetailWebViewAction) object;
        if (this.arguments.containsKey("web_view_url") != searchToOtherDetailWebViewAction.arguments.containsKey
                ("web_view_url")) {
            return false;
        }
        // Fields are compared in the order URL, share title, share URL, each null-safely with two
        // nulls counting as equal; the first mismatch returns false.
        if (getWebViewUrl() == null ? searchToOtherDetailWebViewAction.getWebViewUrl() == null
                : getWebViewUrl().equals(searchToOtherDetailWebViewAction.getWebViewUrl())) {
            if (this.arguments.containsKey("share_title") != searchToOtherDetailWebViewAction.arguments
                    .containsKey("share_title")) {
                return false;
            }
            if (getShareTitle() == null ? searchToOtherDetailWebViewAction.getShareTitle() ==
                    null
                    : getShareTitle().equals(searchToOtherDetailWebViewAction.getShareTitle())) {
                if (this.arguments.containsKey("share_url") != searchToOtherDetailWebViewAction
                        .arguments.containsKey("share_url")) {
                    return false;
                }
                return getShareUrl() == null ? searchToOtherDetailWebViewAction.getShareUrl() == null
                        : getShareUrl().equals(searchToOtherDetailWebViewAction.getShareUrl());
            }
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_otherDetailWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Every key is present after construction, so the Bundle gets all three strings, any of
        // them other than the URL possibly null.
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
        int i = 0;
        // Builds ((31 + urlHash) * 31 + titleHash) * 31, using 0 for a null value, then passes it
        // with the share-URL hash, 31 and the action id to CommonUtils.addAndMultiply.
        int hashCode = (((31 + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0)) * 31)
                + (getShareTitle() != null ? getShareTitle()
                .hashCode() : 0)) * 31;
        if (getShareUrl() != null) {
            i = getShareUrl().hashCode();
        }
        return CommonUtils.addAndMultiply(hashCode, i, 31, R.id
                .action_searchFragment_to_otherDetailWebView);
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToOtherDetailWebView(actionId=" + R.id
                .action_searchFragment_to_otherDetailWebView + "){" + "webViewUrl=" +
                getWebViewUrl() + ", shareTitle=" + getShareTitle() + ", shareUrl=" + getShareUrl
                () + "}";
    }
}
