/*
 * Describes navigation from the VelvaZa screen to a product detail web view, with a required URL
 * and an optional share title. The constructor puts both values into a HashMap under their Bundle
 * key names. The getters, getArguments, equals and hashCode read them back from that map.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToProductDetailWebViewAction implements NavDirections {
    public final HashMap args;

    public ToProductDetailWebViewAction(String webViewUrl, String shareTitle) {
        HashMap hashMap = new HashMap();
        this.args = hashMap;
        // Rejects a null URL with IllegalArgumentException before storing either value; the share
        // title is not checked.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            // The share_title key is stored even when the title is null, so the Bundle still gets
            // a "share_title" entry holding null.
            hashMap.put("share_title", shareTitle);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public final String getShareTitle() {
        return (String) this.args.get("share_title");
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
        ToProductDetailWebViewAction toProductDetailWebViewAction = (ToProductDetailWebViewAction) obj;
        // Compares the URL and then the share title, each by key presence and null-aware equals;
        // the first mismatch returns false.
        if (this.args.containsKey("web_view_url") != toProductDetailWebViewAction.args.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() == null ? toProductDetailWebViewAction.getWebViewUrl() != null : !getWebViewUrl().equals(toProductDetailWebViewAction.getWebViewUrl())) {
            return false;
        }
        if (this.args.containsKey("share_title") != toProductDetailWebViewAction.args.containsKey("share_title")) {
            return false;
        }
        return getShareTitle() == null ? toProductDetailWebViewAction.getShareTitle() == null : getShareTitle().equals(toProductDetailWebViewAction.getShareTitle());
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_productDetailWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.args.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.args.get("web_view_url"));
        }
        if (this.args.containsKey("share_title")) {
            bundle.putString("share_title", (String) this.args.get("share_title"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Computes (urlHash + 31) * 31, using 0 for a null URL; for example, a URL hash of 5 gives
        // 1116. It then passes that value, the title hash (or 0), 31 and the action id to
        // CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(((getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0) + 31) * 31, getShareTitle() != null ? getShareTitle().hashCode() : 0, 31, R.id.action_velvaZaFragment_to_productDetailWebView);
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToProductDetailWebView(actionId=2131361989){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + "}";
    }
}
