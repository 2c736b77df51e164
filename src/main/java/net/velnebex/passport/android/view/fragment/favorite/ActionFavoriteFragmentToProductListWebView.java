/*
 * Carries the single URL argument for the navigation action from the favorite screen to a
 * product-list web view, as a NavDirections object the navigation library can consume. The
 * constructor stores the URL in the arguments map, and getArguments copies it into a Bundle under
 * the same key. getActionId supplies the destination action resource. Equality and hashing compare
 * the URL, and hashCode also folds in the action id.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToProductListWebView implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionFavoriteFragmentToProductListWebView(String webViewUrl) {
    // Null is rejected up front, so the map always starts with a non-null URL under its key.
    if (webViewUrl == null) {
      throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("web_view_url", webViewUrl);
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key check leaves the Bundle empty rather than writing an entry when the map has no URL.
    if (arguments.containsKey("web_view_url")) {
      String webViewUrl = (String) arguments.get("web_view_url");
      __result.putString("web_view_url", webViewUrl);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_favorite_fragment_to_product_list_web_view;
  }

  @SuppressWarnings("unchecked")
  public String getWebViewUrl() {
    return (String) arguments.get("web_view_url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionFavoriteFragmentToProductListWebView that = (ActionFavoriteFragmentToProductListWebView) object;
    if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
      return false;
    }
    // Null-aware comparison: two null URLs count as equal, while a null and a non-null pair do
    // not.
    if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionFavoriteFragmentToProductListWebView(actionId=" + getActionId() + "){"
        + "webViewUrl=" + getWebViewUrl()
        + "}";
  }
}
