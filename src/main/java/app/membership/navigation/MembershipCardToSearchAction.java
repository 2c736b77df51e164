/*
 * Holds one int transition type as the argument of a navigation action. The constructor boxes it
 * into the map and the getter unboxes it. getArguments writes it to the Bundle with putInt, so the
 * destination reads it as an int. equals and hashCode use only that value, because the action id
 * is fixed for the class.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToSearchAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MembershipCardToSearchAction(int transitionType) {
    // Autoboxed to Integer, because the raw map stores objects.
    arguments.put("transitionType", transitionType);
  }

  public int getTransitionType() {
    // The unboxing cast would throw on a missing key; the constructor always puts the key.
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
    MembershipCardToSearchAction that = (MembershipCardToSearchAction) object;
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
    return R.id.actionMembershipCardFragmentToSearchFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("transitionType")) {
      int transitionType = (int) arguments.get("transitionType");
      __outBundle.putInt("transitionType", transitionType);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: transitionType 3 gives 31*1+3 = 34, then 34*31 plus the action id.
    result = 31 * result + getTransitionType();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToSearchFragment(actionId=" + getActionId() + "){"
        + "transitionType=" + getTransitionType()
        + "}";
  }
}
