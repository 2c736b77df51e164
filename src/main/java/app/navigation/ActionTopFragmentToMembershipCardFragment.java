/*
 * Holds the arguments for navigating from the top screen to the membership card screen: a target
 * string, which may be null, and an int transition type. Both values are kept in a map, which
 * getArguments turns into a new Bundle under the same keys. Two instances are equal when both
 * values match; hashCode mixes them with the action id, and toString prints the id and both
 * values.
 */
package app.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ActionTopFragmentToMembershipCardFragment implements NavDirections {
    /**
     * Map from argument name to value; the constructor writes exactly the two keys, and
     * getArguments, the getters and equals all read from it.
     */
    public final HashMap arguments;

    /**
     * Always stores both entries, a null target included, so containsKey is true for both keys
     * after construction.
     */
    public ActionTopFragmentToMembershipCardFragment(String target, int transitionType) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("target", target);
        hashMap.put("transitionType", Integer.valueOf(transitionType));
    }

    public final String getTarget() {
        return (String) this.arguments.get("target");
    }

    public final int getTransitionType() {
        // Unboxes the stored Integer; the constructor always stores one, so this returns the value
        // passed in.
        return ((Integer) this.arguments.get("transitionType")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionTopFragmentToMembershipCardFragment other = (ActionTopFragmentToMembershipCardFragment) obj;
        if (this.arguments.containsKey("target") != other.arguments.containsKey("target")) {
            return false;
        }
        if (getTarget() == null ? other.getTarget() != null : !getTarget().equals(other.getTarget())) {
            return false;
        }
        // Returns true only when both sides agree on whether the key is present and the ints
        // match; any mismatch falls through to false.
        if (this.arguments.containsKey("transitionType") == other.arguments.containsKey("transitionType") && getTransitionType() == other.getTransitionType()) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_topFragment_to_membershipCardFragment;
    }

    @Override
    public final Bundle getArguments() {
        // Builds a fresh Bundle on each call; a null target is still written, since only key
        // presence is checked.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("target")) {
            bundle.putString("target", (String) this.arguments.get("target"));
        }
        if (this.arguments.containsKey("transitionType")) {
            bundle.putInt("transitionType", ((Integer) this.arguments.get("transitionType")).intValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example with a null target and transition type 0: (0 + (0 + 31) * 31) * 31 = 29791, plus
        // the action id.
        return (getTransitionType() + (((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31)) * 31 + R.id.action_topFragment_to_membershipCardFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionTopFragmentToMembershipCardFragment(actionId=");
        sb.append(R.id.action_topFragment_to_membershipCardFragment);
        sb.append("){target=");
        sb.append(getTarget());
        sb.append(", transitionType=");
        sb.append(getTransitionType());
        sb.append("}");
        return sb.toString();
    }
}
