/*
 * Carries the single required web view URL for a navigation action from the feature list to a list
 * web view. The URL is stored in a map under "web_view_url", and equals, hashCode, getArguments
 * and toString all read it from there. getActionId returns the fixed action resource id.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import app.favorite.ui.CommonUtils;

public final class FeatureOtherListWebViewArgs
    implements NavDirections {

    public final HashMap values = new HashMap();

    public FeatureOtherListWebViewArgs(String webViewUrl) {
        // Rejecting null here means getWebViewUrl never returns null for an object built by this
        // constructor.
        if (webViewUrl == null) {
            throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
        }
        values.put("web_view_url", webViewUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FeatureOtherListWebViewArgs that = (FeatureOtherListWebViewArgs) other;
        HashMap thisArgs = values;
        HashMap otherArgs = that.values;
        if (thisArgs.containsKey("web_view_url") != otherArgs.containsKey("web_view_url")) {
            return false;
        }
        if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_FeatureListFragment_to_OtherListWebView;
    }

    public String getWebViewUrl() {
        return (String) values.get("web_view_url");
    }

    @Override
    public int hashCode() {
        // The seed is the constant 31 because no earlier argument comes before the URL; the URL
        // hash follows, or 0 for null.
        return CommonUtils.addAndMultiply(31, getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0, 31, R.id.action_FeatureListFragment_to_OtherListWebView);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        HashMap thisArgs = values;
        // The constructor always puts this key, so the Bundle carries the URL.
        if (thisArgs.containsKey("web_view_url")) {
            String webViewUrl = (String) thisArgs.get("web_view_url");
            result.putString("web_view_url", webViewUrl);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionFeatureListFragmentToOtherListWebView(actionId=" + R.id.action_FeatureListFragment_to_OtherListWebView + "){webViewUrl=" + getWebViewUrl() + "}";
    }
}
