/*
 * Carries the arguments of a navigation action from the feature list to a detail web view: a
 * required web view URL, plus an optional share title and share URL. The constructor stores all
 * three in one map, and every other method reads from that map, so equals, hashCode, getArguments
 * and toString all reflect the same three keys. getActionId returns a fixed action resource id,
 * which is also folded into the hash.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import app.favorite.ui.CommonUtils;

public final class FeatureOtherDetailWebViewArgs
    implements NavDirections {

    /**
     * Keys are the argument names used in the Bundle; the constructor always puts all three, even
     * when a share value is null.
     */
    public final HashMap values = new HashMap();

    public FeatureOtherDetailWebViewArgs(String webViewUrl, String shareTitle, String shareUrl) {
        // Only the URL is required; a null share title or share URL is stored as a null value.
        if (webViewUrl == null) {
            throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
        }
        values.put("web_view_url", webViewUrl);
        values.put("share_title", shareTitle);
        values.put("share_url", shareUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FeatureOtherDetailWebViewArgs that = (FeatureOtherDetailWebViewArgs) other;
        HashMap thisArgs = values;
        HashMap otherArgs = that.values;
        // Key presence is compared before the value, so a missing key and a key holding null are
        // kept apart; objects from this constructor always hold all three keys.
        if (thisArgs.containsKey("web_view_url") != otherArgs.containsKey("web_view_url")) {
            return false;
        }
        // The comparison is null-safe: two nulls count as equal.
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
            return false;
        }
        if (thisArgs.containsKey("share_title") != otherArgs.containsKey("share_title")) {
            return false;
        }
        if (getShareTitle() != null ? !getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
            return false;
        }
        if (thisArgs.containsKey("share_url") != otherArgs.containsKey("share_url")) {
            return false;
        }
        if (getShareUrl() != null ? !getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_FeatureListFragment_to_OtherDetailWebView;
    }

    public String getShareTitle() {
        return (String) values.get("share_title");
    }

    public String getShareUrl() {
        return (String) values.get("share_url");
    }

    public String getWebViewUrl() {
        return (String) values.get("web_view_url");
    }

    @Override
    public int hashCode() {
        // The first argument is ((urlHash + 31) * 31 + titleHash) * 31, with null values hashing
        // to 0; when the URL and title are both null this is (31 * 31 + 0) * 31 = 29791. The share
        // URL hash, 31 and the action id are then passed to CommonUtils.addAndMultiply.
        return CommonUtils.addAndMultiply((((getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0) + 31) * 31 + (getShareTitle() != null ? getShareTitle().hashCode() : 0)) * 31, getShareUrl() != null ? getShareUrl().hashCode() : 0, 31, R.id.action_FeatureListFragment_to_OtherDetailWebView);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        HashMap thisArgs = values;
        // Each key present in the map is copied as a string, so a null share value becomes a null
        // entry in the Bundle rather than being left out.
        if (thisArgs.containsKey("web_view_url")) {
            String webViewUrl = (String) thisArgs.get("web_view_url");
            result.putString("web_view_url", webViewUrl);
        }
        if (thisArgs.containsKey("share_title")) {
            String shareTitle = (String) thisArgs.get("share_title");
            result.putString("share_title", shareTitle);
        }
        if (thisArgs.containsKey("share_url")) {
            String shareUrl = (String) thisArgs.get("share_url");
            result.putString("share_url", shareUrl);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionFeatureListFragmentToOtherDetailWebView(actionId=" + R.id.action_FeatureListFragment_to_OtherDetailWebView + "){webViewUrl=" + getWebViewUrl() + ", shareTitle=" + getShareTitle() + ", shareUrl=" + getShareUrl() + "}";
    }
}
