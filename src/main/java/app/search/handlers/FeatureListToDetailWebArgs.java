/*
 * Packages a required web view URL and a share title as the argument set for one navigation
 * action, in the form the androidx NavDirections interface expects. The constructor checks the URL
 * and fills the values map. getArguments copies that map into a Bundle under the same keys. The
 * getters, equals, hashCode and toString all read back through that map. The action id is a fixed
 * resource, so two instances can differ only in their map contents.
 */
package app.search.handlers;

import android.os.Bundle;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;
import app.favorite.ui.CommonUtils;

public final class FeatureListToDetailWebArgs implements NavDirections {
    /**
     * Holds the keys "web_view_url" and "share_title". Since get returns null for a missing key
     * and for a key mapped to null alike, other methods test containsKey to tell these cases
     * apart.
     */
    public final HashMap values;

    public FeatureListToDetailWebArgs(String webViewUrl, String shareTitle) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        // A null URL throws before anything is stored. A null share title is accepted and stored
        // as a null value, so after construction both keys are present.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            hashMap.put("share_title", shareTitle);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public int getActionId() {
        return R.id.actionFeatureListFragmentToProductDetailWebView;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("web_view_url")) {
            bundle.putString("web_view_url", (String) this.values.get("web_view_url"));
        }
        // A share title stored as null still has its key, so the Bundle receives that key with a
        // null string rather than leaving it out.
        if (this.values.containsKey("share_title")) {
            bundle.putString("share_title", (String) this.values.get("share_title"));
        }
        return bundle;
    }

    public String getShareTitle() {
        return (String) this.values.get("share_title");
    }

    public String getWebViewUrl() {
        return (String) this.values.get("web_view_url");
    }

    public int hashCode() {
        String webViewUrl = getWebViewUrl();
        int i = 0;
        // Starts at 31, adds the URL hash (0 for null) and multiplies by 31. For example, a URL
        // hashing to 1 gives (1 + 31) * 31 = 992. The title hash, or 0, and the action id are then
        // handed with that partial to CommonUtils.addAndMultiply.
        int hashCode = ((webViewUrl != null ? webViewUrl.hashCode() : 0) + 31) * 31;
        if (getShareTitle() != null) {
            i = getShareTitle().hashCode();
        }
        return CommonUtils.addAndMultiply(hashCode, i, 31, R.id.actionFeatureListFragmentToProductDetailWebView);
    }

    public String toString() {
        return "ActionFeatureListFragmentToProductDetailWebView(actionId=" + R.id.actionFeatureListFragmentToProductDetailWebView + "){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + "}";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FeatureListToDetailWebArgs actionFeatureListFragmentToProductDetailWebView = (FeatureListToDetailWebArgs) obj;
        // Key presence is compared before the values, because a missing key and a key mapped to
        // null both read back as null.
        if (this.values.containsKey("web_view_url") != actionFeatureListFragmentToProductDetailWebView.values.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(actionFeatureListFragmentToProductDetailWebView.getWebViewUrl()) : actionFeatureListFragmentToProductDetailWebView.getWebViewUrl() != null) {
            return false;
        }
        if (this.values.containsKey("share_title") != actionFeatureListFragmentToProductDetailWebView.values.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() != null) {
            if (!getShareTitle().equals(actionFeatureListFragmentToProductDetailWebView.getShareTitle())) {
                return false;
            }
        } else if (actionFeatureListFragmentToProductDetailWebView.getShareTitle() != null) {
            return false;
        }
        return true;
    }
}
