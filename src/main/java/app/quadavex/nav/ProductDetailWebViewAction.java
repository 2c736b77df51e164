/*
 * Packages the arguments for one navigation action: a required web-view URL and an optional share
 * title, held in a map and copied into a Bundle under the same keys. equals compares each key's
 * presence and then its value, and hashCode mixes both values with the fixed action id.
 */
package app.quadavex.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class ProductDetailWebViewAction implements NavDirections {
    /**
     * Both keys are put by the constructor, the title even when it is null.
     */
    public final HashMap arguments;

    public ProductDetailWebViewAction(String webViewUrl, String shareTitle) {
        this.arguments = new HashMap();
        // Only the URL must be non-null; the exception fires before anything is stored.
        if (webViewUrl == null) {
            throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("web_view_url", webViewUrl);
            this.arguments.put("share_title", shareTitle);
        }
    }

    public String getWebViewUrl() {
        return (String) this.arguments.get("web_view_url");
    }

    public String getShareTitle() {
        return (String) this.arguments.get("share_title");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ProductDetailWebViewAction.class == object.getClass()) {
            ProductDetailWebViewAction that = (ProductDetailWebViewAction) object;
            // Checks go URL presence, URL value, title presence, title value; the first mismatch
            // returns false.
            if (this.arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
                return false;
            } else if (this.getWebViewUrl() != null ? !this.getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
                return false;
            } else if (this.arguments.containsKey("share_title") != that.arguments.containsKey("share_title")) {
                return false;
            } else {
                return this.getShareTitle() != null ? this.getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() == null;
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_quadaVexFragment_to_productDetailWebView;
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("web_view_url")) {
            String webViewUrl = (String) this.arguments.get("web_view_url");
            __result.putString("web_view_url", webViewUrl);
        }

        // A null title is still written under its key, because putString takes null.
        if (this.arguments.containsKey("share_title")) {
            String shareTitle = (String) this.arguments.get("share_title");
            __result.putString("share_title", shareTitle);
        }

        return __result;
    }

    public int hashCode() {
        // The URL contributes (urlHash + 31) * 31, for example (0 + 31) * 31 = 961 for a null URL;
        // the title hash, 31 and the action id then go to CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(((this.getWebViewUrl() != null ? this.getWebViewUrl().hashCode() : 0) + 31) * 31,
                this.getShareTitle() != null ? this.getShareTitle().hashCode() : 0, 31, R.id.action_quadaVexFragment_to_productDetailWebView);
    }

    public String toString() {
        return "ActionQuadaVexFragmentToProductDetailWebView(actionId=" + this.getActionId() + "){webViewUrl=" + this.getWebViewUrl() + ", shareTitle=" + this.getShareTitle() + "}";
    }
}
