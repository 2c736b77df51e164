/*
 * Packages a required web view URL and an optional share title as the arguments of one navigation
 * action. The constructor validates the URL and stores both values in a map. The getters, equals,
 * hashCode and getArguments all read that map; getArguments copies each key present into a Bundle
 * for the navigation component, alongside getActionId. Both keys are always present after
 * construction, so the Bundle always carries both, with the title possibly null.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToProductDetailWebViewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MembershipCardToProductDetailWebViewAction(@NonNull String webViewUrl, String shareTitle) {
    // Rejects a null URL before anything is stored. The IllegalArgumentException message names the
    // Bundle key, not the Java parameter.
    if (webViewUrl == null) {
      throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }
    arguments.put("web_view_url", webViewUrl);
    // The title may be null. It is put anyway so that its key exists for equals and getArguments.
    arguments.put("share_title", shareTitle);
  }

  @NonNull
  public String getWebViewUrl() {
    return (String) arguments.get("web_view_url");
  }

  public String getShareTitle() {
    return (String) arguments.get("share_title");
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
    MembershipCardToProductDetailWebViewAction that = (MembershipCardToProductDetailWebViewAction) object;
    if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
      return false;
    }
    if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
      return false;
    }
    if (arguments.containsKey("share_title") != that.arguments.containsKey("share_title")) {
      return false;
    }
    // Two null titles compare equal, and a null title never equals a non-null one.
    if (getShareTitle() != null ? !getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.actionMembershipCardFragmentToProductDetailWebView;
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
    if (arguments.containsKey("share_title")) {
      String shareTitle = (String) arguments.get("share_title");
      __outBundle.putString("share_title", shareTitle);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a URL hashing to h and a null title give 31+h, then 31*(31+h)+0 = 961+31h.
    // The final value is 31 times that plus the action id, with int overflow wrapping around.
    result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
    result = 31 * result + (getShareTitle() != null ? getShareTitle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToProductDetailWebView(actionId=" + getActionId() + "){"
        + "webViewUrl=" + getWebViewUrl()
        + ", shareTitle=" + getShareTitle()
        + "}";
  }
}
