/*
 * Packages the arguments for one navigation action: a required web-view URL plus an optional share
 * title and share URL. They are held in a map under string keys, copied into a Bundle under the
 * same keys by getArguments, and paired with a fixed action resource id. equals compares key
 * presence and then the value for each key in turn, and hashCode mixes the three values with the
 * action id.
 */
package app.quadavex.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class OtherDetailWebViewAction implements NavDirections {
    /**
     * The constructor puts all three keys, even when a share value is null, so presence checks
     * elsewhere pass for instances built here.
     */
    public final HashMap arguments;

    public OtherDetailWebViewAction(String webViewUrl, String shareTitle, String shareUrl) {
        this.arguments = new HashMap();
        // Only the URL is checked; a null share title or share URL is stored as is.
        if (webViewUrl == null) {
            throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("web_view_url", webViewUrl);
            this.arguments.put("share_title", shareTitle);
            this.arguments.put("share_url", shareUrl);
        }
    }

    public String getWebViewUrl() {
        return (String) this.arguments.get("web_view_url");
    }

    public String getShareTitle() {
        return (String) this.arguments.get("share_title");
    }

    public String getShareUrl() {
        return (String) this.arguments.get("share_url");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && OtherDetailWebViewAction.class == object.getClass()) {
            OtherDetailWebViewAction that = (OtherDetailWebViewAction) object;
            // For each key, equals first compares key presence and then the values with a
            // null-safe check, so two null values count as equal.
            if (this.arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
                return false;
            } else if (this.getWebViewUrl() != null ? !this.getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
                return false;
            } else if (this.arguments.containsKey("share_title") != that.arguments.containsKey("share_title")) {
                return false;
            } else if (this.getShareTitle() != null ? !this.getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
                return false;
            } else if (this.arguments.containsKey("share_url") != that.arguments.containsKey("share_url")) {
                return false;
            } else {
                return this.getShareUrl() != null ? this.getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() == null;
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_quadaVexFragment_to_otherDetailWebView;
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // putString accepts a null value, so a null share argument still appears in the Bundle
        // under its key.
        if (this.arguments.containsKey("web_view_url")) {
            String webViewUrl = (String) this.arguments.get("web_view_url");
            __result.putString("web_view_url", webViewUrl);
        }

        if (this.arguments.containsKey("share_title")) {
            String shareTitle = (String) this.arguments.get("share_title");
            __result.putString("share_title", shareTitle);
        }

        if (this.arguments.containsKey("share_url")) {
            String shareUrl = (String) this.arguments.get("share_url");
            __result.putString("share_url", shareUrl);
        }

        return __result;
    }

    public int hashCode() {
        // The first two values are folded as ((urlHash + 31) * 31 + titleHash) * 31, wrapping on
        // overflow; with a null URL and null title that gives (31 * 31) * 31 = 29791. The share
        // URL hash, the multiplier 31 and the action id are then passed to
        // CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply((((this.getWebViewUrl() != null ? this.getWebViewUrl().hashCode() : 0) + 31) * 31
                + (this.getShareTitle() != null ? this.getShareTitle().hashCode() : 0)) * 31,
                this.getShareUrl() != null ? this.getShareUrl().hashCode() : 0, 31, R.id.action_quadaVexFragment_to_otherDetailWebView);
    }

    public String toString() {
        // The label is fixed text and the three values print as "null" when unset.
        return "ActionQuadaVexFragmentToOtherDetailWebView(actionId=" + this.getActionId() + "){webViewUrl=" + this.getWebViewUrl() + ", shareTitle=" + this.getShareTitle() + ", shareUrl=" + this.getShareUrl() + "}";
    }
}
