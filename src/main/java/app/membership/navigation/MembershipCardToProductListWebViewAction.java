/*
 * Holds one required web view URL as the argument of a navigation action. The constructor
 * null-checks the URL and stores it in the map. getWebViewUrl reads it back, and getArguments
 * writes it to a Bundle under the same key for the navigation component, together with the fixed
 * id from getActionId. Equality and hashing use only the URL string.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToProductListWebViewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MembershipCardToProductListWebViewAction(@NonNull String webViewUrl) {
    // This run-time check backs the @NonNull annotation. It throws IllegalArgumentException so a
    // null URL never reaches the map.
    if (webViewUrl == null) {
      throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }
    arguments.put("web_view_url", webViewUrl);
  }

  @NonNull
  public String getWebViewUrl() {
    return (String) arguments.get("web_view_url");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MembershipCardToProductListWebViewAction that = (MembershipCardToProductListWebViewAction) object;
    // Compares key presence before the value, so a map emptied from outside is not taken as equal
    // to one holding null.
    if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
      return false;
    }
    if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.actionMembershipCardFragmentToProductListWebView;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("web_view_url")) {
      String webViewUrl = (String) arguments.get("web_view_url");
      // The Bundle key matches the map key, so the destination reads the URL back under
      // "web_view_url".
      __outBundle.putString("web_view_url", webViewUrl);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a URL hashing to h gives 31+h, then 31*(31+h) plus the action id.
    result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToProductListWebView(actionId=" + getActionId() + "){"
        + "webViewUrl=" + getWebViewUrl()
        + "}";
  }
}
