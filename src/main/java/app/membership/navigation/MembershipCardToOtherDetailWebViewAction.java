/*
 * Bundles a required web view URL with an optional share title and share URL as the arguments of
 * one navigation action. The constructor rejects a null URL and stores all three values in a
 * string-keyed map. The getters cast them back, and getArguments copies each key present into a
 * Bundle under the same snake_case keys for the navigation component, paired with the fixed id
 * from getActionId. equals and hashCode compare the three strings by value and treat null as equal
 * to null.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToOtherDetailWebViewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MembershipCardToOtherDetailWebViewAction(@NonNull String webViewUrl, String shareTitle,
      String shareUrl) {
    // The @NonNull annotation does not stop a null at run time. This check throws
    // IllegalArgumentException before anything is stored, so no instance is ever built without a
    // URL.
    if (webViewUrl == null) {
      throw new IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.");
    }
    arguments.put("web_view_url", webViewUrl);
    // Either share value may be null. Both are stored anyway, so their keys are always present and
    // always written to the Bundle.
    arguments.put("share_title", shareTitle);
    arguments.put("share_url", shareUrl);
  }

  @NonNull
  public String getWebViewUrl() {
    return (String) arguments.get("web_view_url");
  }

  public String getShareTitle() {
    return (String) arguments.get("share_title");
  }

  public String getShareUrl() {
    return (String) arguments.get("share_url");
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
    MembershipCardToOtherDetailWebViewAction that = (MembershipCardToOtherDetailWebViewAction) object;
    // Key presence is compared before the values. A missing key and a key holding null are
    // therefore told apart, even though the getter returns null for both.
    if (arguments.containsKey("web_view_url") != that.arguments.containsKey("web_view_url")) {
      return false;
    }
    if (getWebViewUrl() != null ? !getWebViewUrl().equals(that.getWebViewUrl()) : that.getWebViewUrl() != null) {
      return false;
    }
    if (arguments.containsKey("share_title") != that.arguments.containsKey("share_title")) {
      return false;
    }
    if (getShareTitle() != null ? !getShareTitle().equals(that.getShareTitle()) : that.getShareTitle() != null) {
      return false;
    }
    if (arguments.containsKey("share_url") != that.arguments.containsKey("share_url")) {
      return false;
    }
    if (getShareUrl() != null ? !getShareUrl().equals(that.getShareUrl()) : that.getShareUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.actionMembershipCardFragmentToOtherDetailWebView;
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
    if (arguments.containsKey("share_url")) {
      String shareUrl = (String) arguments.get("share_url");
      __outBundle.putString("share_url", shareUrl);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each null string contributes 0. Two instances with the same URL and both share values null
    // therefore hash alike, which keeps hashCode consistent with equals.
    result = 31 * result + (getWebViewUrl() != null ? getWebViewUrl().hashCode() : 0);
    result = 31 * result + (getShareTitle() != null ? getShareTitle().hashCode() : 0);
    result = 31 * result + (getShareUrl() != null ? getShareUrl().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToOtherDetailWebView(actionId=" + getActionId() + "){"
        + "webViewUrl=" + getWebViewUrl()
        + ", shareTitle=" + getShareTitle()
        + ", shareUrl=" + getShareUrl()
        + "}";
  }
}
