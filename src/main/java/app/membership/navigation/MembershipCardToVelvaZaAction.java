/*
 * Holds one int transition type as the argument of a navigation action. The constructor boxes it
 * into the map and the getter unboxes it. getArguments copies it into a Bundle with putInt, paired
 * with the fixed id from getActionId. equals and hashCode depend only on the stored int.
 */
package app.membership.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import net.velnebex.passport.android.R;

import androidx.navigation.NavDirections;

public final class MembershipCardToVelvaZaAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public MembershipCardToVelvaZaAction(int transitionType) {
    // Boxed to Integer on insertion. Every instance holds this key from construction on.
    arguments.put("transitionType", transitionType);
  }

  public int getTransitionType() {
    // Unboxing a missing (null) value would throw, so this getter depends on the key put by the
    // constructor.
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
    MembershipCardToVelvaZaAction that = (MembershipCardToVelvaZaAction) object;
    if (arguments.containsKey("transitionType") != that.arguments.containsKey("transitionType")) {
      return false;
    }
    // Plain int comparison, with no null case, since the value has already been unboxed.
    if (getTransitionType() != that.getTransitionType()) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.actionMembershipCardFragmentToVelvaZaFragment;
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
    // Worked example: transitionType 0 gives 31*1+0 = 31, then 961 plus the action id.
    result = 31 * result + getTransitionType();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMembershipCardFragmentToVelvaZaFragment(actionId=" + getActionId() + "){"
        + "transitionType=" + getTransitionType()
        + "}";
  }
}
