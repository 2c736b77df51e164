/*
 * Describes navigation from the VelvaZa screen to a detail web view, carrying a required page URL
 * and an optional share title and share URL. The constructor validates these values and fills a
 * HashMap keyed by Bundle argument names. The getters, getArguments, equals, hashCode and toString
 * all read that map.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import app.favorite.ui.CommonUtils;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToOtherDetailWebViewAction implements NavDirections {
    public final HashMap args;

    public ToOtherDetailWebViewAction(String webViewUrl, String shareTitle, String shareUrl) {
        HashMap hashMap = new HashMap();
        this.args = hashMap;
        // Only web_view_url is checked. A null URL throws IllegalArgumentException after the map
        // is created but before anything is stored, while null share values are accepted as they
        // are.
        if (webViewUrl != null) {
            hashMap.put("web_view_url", webViewUrl);
            // Both share keys are stored even when their values are null, so getArguments emits
            // all three keys, and a null share value appears in the Bundle as a null string.
            hashMap.put("share_title", shareTitle);
            hashMap.put("share_url", shareUrl);
            return;
        }
        throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }

    public final String getShareTitle() {
        return (String) this.args.get("share_title");
    }

    public final String getShareUrl() {
        return (String) this.args.get("share_url");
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
        ToOtherDetailWebViewAction toOtherDetailWebViewAction = (ToOtherDetailWebViewAction) obj;
        // Arguments are compared in turn, by key presence and then by null-aware value, and the
        // first difference returns false; two actions with the same URL but different share titles
        // are unequal.
        if (this.args.containsKey("web_view_url") != toOtherDetailWebViewAction.args.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() == null ? toOtherDetailWebViewAction.getWebViewUrl() != null : !getWebViewUrl().equals(toOtherDetailWebViewAction.getWebViewUrl())) {
            return false;
        }
        if (this.args.containsKey("share_title") != toOtherDetailWebViewAction.args.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() == null ? toOtherDetailWebViewAction.getShareTitle() != null : !getShareTitle().equals(toOtherDetailWebViewAction.getShareTitle())) {
            return false;
        }
        if (this.args.containsKey("share_url") != toOtherDetailWebViewAction.args.containsKey("share_url")) {
            return false;
        }
        return getShareUrl() == null ? toOtherDetailWebViewAction.getShareUrl() == null : getShareUrl().equals(toOtherDetailWebViewAction.getShareUrl());
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_otherDetailWebView;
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
        if (this.args.containsKey("share_url")) {
            bundle.putString("share_url", (String) this.args.get("share_url"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The inner part folds the URL and share title as ((urlHash + 31) * 31 + titleHash) * 31,
        // using 0 for a null string; that result, the share URL hash, 31 and the action id are
        // then passed to CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply((((((getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0) + 31) * 31) + (getShareTitle() != null ? getShareTitle().hashCode() : 0)) * 31), getShareUrl() != null ? getShareUrl().hashCode() : 0, 31, R.id.action_velvaZaFragment_to_otherDetailWebView);
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToOtherDetailWebView(actionId=2131361987){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + ", shareUrl=" + getShareUrl() + "}";
    }
}
