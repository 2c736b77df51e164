/*
 * Navigation directions from the search screen to a product detail web view, carrying a required
 * web view URL and an optional share title. A null URL makes the constructor throw
 * IllegalArgumentException; the title is stored even when null, so both keys reach the Bundle
 * built by getArguments and take part in equals and hashCode.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class SearchToProductDetailWebViewAction implements NavDirections {
    public final HashMap arguments;

    public SearchToProductDetailWebViewAction(String webViewUrl, String shareTitle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null share title is allowed and stored, keeping its key present for equals and
        // getArguments.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            this.arguments.put("share_title", shareTitle);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a " +
                "null " +
                "value.");
    }


    public final String getShareTitle() {
        return (String) this.arguments.get("share_title");
    }


    public final String getWebViewUrl() {
        return (String) this.arguments.get("web_view_url");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchToProductDetailWebViewAction.class != object.getClass()) {
            return false;
        }
        SearchToProductDetailWebViewAction searchToProductDetailWebViewAction = (SearchToProductDetailWebViewAction) object;
        if (this.arguments.containsKey("web_view_url") != searchToProductDetailWebViewAction.arguments.containsKey
                ("web_view_url")) {
            return false;
        }
        // The URL is compared first, then the share title, each treating two nulls as equal.
        if (getWebViewUrl() == null ? searchToProductDetailWebViewAction.getWebViewUrl() == null
                : getWebViewUrl().equals(searchToProductDetailWebViewAction.getWebViewUrl())) {
            if (this.arguments.containsKey("share_title") != searchToProductDetailWebViewAction
                    .arguments.containsKey("share_title")) {
                return false;
            }
            return getShareTitle() == null ? searchToProductDetailWebViewAction.getShareTitle() ==
                    null
                    : getShareTitle().equals(searchToProductDetailWebViewAction.getShareTitle());
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_productDetailWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.arguments.get("web_view_url"));
        }
        // The title is written even when null, as a null string under "share_title".
        if (this.arguments.containsKey("share_title")) {
            bundle.putString("share_title", (String) this.arguments.get("share_title"));
        }
        return bundle;
    }


    @Override
    public final int hashCode() {
        // The hash starts as (31 + urlHash) * 31, with 0 for a null URL, and is combined with the
        // title hash (0 for null), 31 and the action id by CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply((31 + (getWebViewUrl() != null ? getWebViewUrl()
                .hashCode() : 0)) * 31, getShareTitle() != null ? getShareTitle().hashCode() :
                0, 31, R.id.action_searchFragment_to_productDetailWebView);
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToProductDetailWebView(actionId=" + R.id
                .action_searchFragment_to_productDetailWebView + "){" + "webViewUrl=" +
                getWebViewUrl() + ", shareTitle=" + getShareTitle() + "}";
    }
}
