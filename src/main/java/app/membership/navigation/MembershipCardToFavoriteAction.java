/*
 * Carries the arguments of one navigation action as a NavDirections value. The constructor fills a
 * string-keyed map, the typed getters read it back, and getArguments copies each key present into
 * a Bundle that the AndroidX navigation component uses together with getActionId. The "target"
 * entry is always stored as null here, so only the int transition type differs between instances.
 * equals, hashCode and toString all go through the getters, so they reflect whatever the map holds
 * when called.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToFavoriteAction implements NavDirections {
  /**
   * Public and mutable. Every getter, equals, hashCode and getArguments read this map, so a change
   * made from outside shows up in all of them.
   */
  public final HashMap arguments = new HashMap();

  public MembershipCardToFavoriteAction(int transitionType) {
    // Stored with a null value so the key is still present, which means getArguments still writes
    // "target" into the Bundle, as null.
    arguments.put("target", null);
    arguments.put("transitionType", transitionType);
  }

  public String getTarget() {
    return (String) arguments.get("target");
  }

  public int getTransitionType() {
    // Unboxes the stored Integer. This relies on the constructor having put the key, because
    // unboxing a missing (null) value throws.
    return (int) arguments.get("transitionType");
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
    MembershipCardToFavoriteAction that = (MembershipCardToFavoriteAction) object;
    if (arguments.containsKey("target") != that.arguments.containsKey("target")) {
      return false;
    }
    // Null-safe comparison, so two null targets count as equal.
    if (getTarget() != null ? !getTarget().equals(that.getTarget()) : that.getTarget() != null) {
      return false;
    }
    if (arguments.containsKey("transitionType") != that.arguments.containsKey("transitionType")) {
      return false;
    }
    if (getTransitionType() != that.getTransitionType()) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.actionMembershipCardFragmentToFavoriteFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("target")) {
      String target = (String) arguments.get("target");
      __outBundle.putString("target", target);
    }
    if (arguments.containsKey("transitionType")) {
      int transitionType = (int) arguments.get("transitionType");
      __outBundle.putInt("transitionType", transitionType);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTarget() != null ? getTarget().hashCode() : 0);
    // Worked example: a null target and transitionType 2 give 31*1+0 = 31, then 31*31+2 = 963, and
    // the action id is then added to 963*31.
    result = 31 * result + getTransitionType();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToFavoriteFragment(actionId=" + getActionId() + "){"
        + "target=" + getTarget()
        + ", transitionType=" + getTransitionType()
        + "}";
  }
}
