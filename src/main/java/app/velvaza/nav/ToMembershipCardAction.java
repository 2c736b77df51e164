/*
 * Describes navigation from the VelvaZa screen to the membership card screen. Its null target and
 * integer transition type live in a HashMap keyed by argument name. The getters read from that
 * map, getArguments builds the Bundle from it, and equals, hashCode and toString derive their
 * values from it.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToMembershipCardAction implements NavDirections {
    public final HashMap args = new HashMap();

    public ToMembershipCardAction(int transitionType) {
        // Target is stored as null, but the key is still present, so the containsKey checks pass
        // and the Bundle receives "target" with a null string.
        this.args.put("target", null);
        this.args.put("transitionType", Integer.valueOf(transitionType));
    }

    public final String getTarget() {
        return (String) this.args.get("target");
    }

    public final int getTransitionType() {
        return ((Integer) this.args.get("transitionType")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToMembershipCardAction toMembershipCardAction = (ToMembershipCardAction) obj;
        if (this.args.containsKey("target") != toMembershipCardAction.args.containsKey("target")) {
            return false;
        }
        if (getTarget() == null ? toMembershipCardAction.getTarget() != null : !getTarget().equals(toMembershipCardAction.getTarget())) {
            return false;
        }
        // Each argument is compared by key presence first and then by value; target uses
        // null-aware equals, and transitionType uses plain int equality.
        return this.args.containsKey("transitionType") == toMembershipCardAction.args.containsKey("transitionType") && getTransitionType() == toMembershipCardAction.getTransitionType();
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_membershipCardFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.args.containsKey("target")) {
            bundle.putString("target", (String) this.args.get("target"));
        }
        if (this.args.containsKey("transitionType")) {
            bundle.putInt("transitionType", ((Integer) this.args.get("transitionType")).intValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // With a null target and transitionType 0: (0 + 31) * 31 = 961, then 961 * 31 = 29791, and
        // the action id is added.
        return (((((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31) + getTransitionType()) * 31) + R.id.action_velvaZaFragment_to_membershipCardFragment;
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToMembershipCardFragment(actionId=2131361986){target=" + getTarget() + ", transitionType=" + getTransitionType() + "}";
    }
}
