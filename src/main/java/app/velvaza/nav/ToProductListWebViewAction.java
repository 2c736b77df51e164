/*
 * Describes navigation from the VelvaZa screen to a product list web view. Its single required
 * argument, the page URL, is kept in a HashMap under "web_view_url". The getter, getArguments,
 * equals and hashCode read it back from there.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToProductListWebViewAction implements NavDirections {
    public final HashMap args;

    public ToProductListWebViewAction(String webViewUrl) {
        HashMap hashMap = new HashMap();
        this.args = hashMap;
        // Passing null throws IllegalArgumentException with the argument name in the message; any
        // non-null string is stored without further checks.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public final String getWebViewUrl() {
        return (String) this.args.get("web_view_url");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToProductListWebViewAction toProductListWebViewAction = (ToProductListWebViewAction) obj;
        // Key presence is compared before the null-aware URL comparison, so an instance whose
        // entry was removed through the public map differs from one that holds a null value.
        if (this.args.containsKey("web_view_url") != toProductListWebViewAction.args.containsKey("web_view_url")) {
            return false;
        }
        return getWebViewUrl() == null ? toProductListWebViewAction.getWebViewUrl() == null : getWebViewUrl().equals(toProductListWebViewAction.getWebViewUrl());
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_productListWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.args.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.args.get("web_view_url"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes a seed of 31, the URL hash (or 0 for null), 31 and this action's own id to
        // CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(31, getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0, 31, R.id.action_velvaZaFragment_to_productListWebView);
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToProductListWebView(actionId=2131361990){webViewUrl=" + getWebViewUrl() + "}";
    }
}
