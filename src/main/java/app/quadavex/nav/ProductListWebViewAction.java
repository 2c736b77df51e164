/*
 * Packages the single required web-view URL for one navigation action, held in a map and copied
 * into a Bundle by getArguments. Equality rests on key presence and then the URL, and the hash
 * mixes the URL with the fixed action id.
 */
package app.quadavex.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class ProductListWebViewAction implements NavDirections {
    /**
     * Holds only the "web_view_url" key, put by the constructor.
     */
    public final HashMap arguments = new HashMap();

    public ProductListWebViewAction(String web_view_url) {
        // A null URL throws at once, so instances built here never hold a null URL.
        if (web_view_url == null) {
            throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("web_view_url", web_view_url);
        }
    }

    public String getWebViewUrl() {
        return (String) this.arguments.get("web_view_url");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ProductListWebViewAction.class != object.getClass()) {
            return false;
        }
        ProductListWebViewAction that = (ProductListWebViewAction) object;
        // A map missing the key never equals one holding it, even when both values read as null.
        if (this.arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
            return false;
        }
        return this.getWebViewUrl() != null ? this.getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() == null;
    }

    @Override
    public int getActionId() {
        return R.id.action_quadaVexFragment_to_productListWebView;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The key is checked before copying, since the public map could have lost it.
        if (this.arguments.containsKey("web_view_url")) {
            String webViewUrl = (String) this.arguments.get("web_view_url");
            __outBundle.putString("web_view_url", webViewUrl);
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        // The seed 31, the URL hash, or 0 when null, the multiplier 31 and the action id go to
        // CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply(31, this.getWebViewUrl() != null ? this.getWebViewUrl().hashCode() : 0, 31, R.id.action_quadaVexFragment_to_productListWebView);
    }

    @Override
    public String toString() {
        return "ActionQuadaVexFragmentToProductListWebView(actionId=" + this.getActionId() + "){webViewUrl=" + this.getWebViewUrl() + "}";
    }
}
