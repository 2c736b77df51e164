/*
 * Describes navigation from the VelvaZa screen to a list web view. Its only argument is a required
 * page URL, held in a HashMap under "web_view_url" and copied into the Bundle by getArguments.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToOtherListWebViewAction implements NavDirections {
    public final HashMap args;

    public ToOtherListWebViewAction(String webViewUrl) {
        HashMap hashMap = new HashMap();
        this.args = hashMap;
        // A null URL throws IllegalArgumentException, so a newly constructed instance always has a
        // non-null web_view_url entry.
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
        ToOtherListWebViewAction toOtherListWebViewAction = (ToOtherListWebViewAction) obj;
        // Key presence is compared before the null-aware URL comparison; the getClass check above
        // already limits the comparison to this action type.
        if (this.args.containsKey("web_view_url") != toOtherListWebViewAction.args.containsKey("web_view_url")) {
            return false;
        }
        return getWebViewUrl() == null ? toOtherListWebViewAction.getWebViewUrl() == null : getWebViewUrl().equals(toOtherListWebViewAction.getWebViewUrl());
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_otherListWebView;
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
        // Passes a seed of 31, the URL hash (or 0 for null), 31 and this action's id to
        // CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(31, getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0, 31, R.id.action_velvaZaFragment_to_otherListWebView);
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToOtherListWebView(actionId=2131361988){webViewUrl=" + getWebViewUrl() + "}";
    }
}
