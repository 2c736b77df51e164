/*
 * Holds the single required web view URL for one navigation action. The constructor checks the URL
 * against null and stores it under "web_view_url". getArguments copies it into a Bundle for the
 * navigation component, paired with the fixed id from getActionId. equals and hashCode depend only
 * on that URL, because the action id is the same for every instance of the class.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToOtherListWebViewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MembershipCardToOtherListWebViewAction(@NonNull String webViewUrl) {
    // Throws before storing, so every constructed instance starts with a non-null URL.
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
    MembershipCardToOtherListWebViewAction that = (MembershipCardToOtherListWebViewAction) object;
    // Presence is checked first, so a removed key and a stored null are not counted as equal.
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
    return R.id.actionMembershipCardFragmentToOtherListWebView;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("web_view_url")) {
      String webViewUrl = (String) arguments.get("web_view_url");
      __outBundle.putString("web_view_url", webViewUrl);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
    // The same constant is added for every instance, so equal URLs still give equal hashes.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToOtherListWebView(actionId=" + getActionId() + "){"
        + "webViewUrl=" + getWebViewUrl()
        + "}";
  }
}
