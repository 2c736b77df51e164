/*
 * Navigation directions from the search screen to a list web view, holding one required web view
 * URL in a map that getArguments copies into a Bundle. A null URL makes the constructor throw
 * IllegalArgumentException, so every instance is built with a non-null URL.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class SearchToOtherListWebViewAction implements NavDirections {
    public final HashMap arguments;

    public SearchToOtherListWebViewAction(String webViewUrl) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The throw after this block runs only for a null URL.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a " +
                "null " +
                "value.");
    }


    public final String getWebViewUrl() {
        return (String) this.arguments.get("web_view_url");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchToOtherListWebViewAction.class != object.getClass()) {
            return false;
        }
        SearchToOtherListWebViewAction searchToOtherListWebViewAction = (SearchToOtherListWebViewAction) object;
        // Key presence is compared before the URL values themselves.
        if (this.arguments.containsKey("web_view_url") != searchToOtherListWebViewAction.arguments.containsKey
                ("web_view_url")) {
            return false;
        }
        // Equality therefore reduces to comparing the two URL strings.
        return getWebViewUrl() == null ? searchToOtherListWebViewAction.getWebViewUrl() == null
                : getWebViewUrl().equals(searchToOtherListWebViewAction.getWebViewUrl());
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_otherListWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.arguments.get("web_view_url"));
        }
        return bundle;
    }


    @Override
    public final int hashCode() {
        // Passes 31, the URL hash (0 for null), 31 and the action id to
        // CommonUtils.addAndMultiply, so two equal URLs give equal hashes, matching equals.
        return CommonUtils.addAndMultiply(31, getWebViewUrl() != null ? getWebViewUrl().hashCode
                () : 0, 31, R.id.action_searchFragment_to_otherListWebView);
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToOtherListWebView(actionId=" + R.id
                .action_searchFragment_to_otherListWebView + "){" + "webViewUrl=" + getWebViewUrl
                () + "}";
    }
}
