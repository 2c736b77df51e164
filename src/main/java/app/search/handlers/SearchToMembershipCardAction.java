/*
 * Navigation directions from the search screen to the membership card screen, carrying a target
 * and a transition type. Both sit in one map that getArguments copies into a Bundle and that
 * equals, hashCode and toString read back; the target is stored as null at construction.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class SearchToMembershipCardAction implements NavDirections {
    public final HashMap arguments;

    public SearchToMembershipCardAction(int i) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The target is never taken from the caller; storing null still creates the key, so
        // containsKey("target") is true and the Bundle gets a null string.
        String target = null;
        hashMap.put("target", target);
        this.arguments.put("transitionType", Integer.valueOf(i));
    }


    public final String getTarget() {
        return (String) this.arguments.get("target");
    }

    public final int getTransitionType() {
        // Unboxes the stored Integer put by the constructor.
        return (int) this.arguments.get("transitionType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchToMembershipCardAction.class != object.getClass()) {
            return false;
        }
        SearchToMembershipCardAction searchToMembershipCardAction = (SearchToMembershipCardAction) object;
        // Differing key presence fails fast before any value is compared.
        if (this.arguments.containsKey("target") != searchToMembershipCardAction.arguments.containsKey("target")) {
            return false;
        }
        // A null target matches only another null target; otherwise String.equals decides, then
        // the transition types must match.
        if (getTarget() == null ? searchToMembershipCardAction.getTarget() == null
                : getTarget().equals(searchToMembershipCardAction.getTarget())) {
            return this.arguments.containsKey("transitionType") == searchToMembershipCardAction.arguments
                    .containsKey("transitionType") && getTransitionType() ==
                    searchToMembershipCardAction
                            .getTransitionType();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_membershipCardFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("target")) {
            bundle.putString("target", (String) this.arguments.get("target"));
        }
        if (this.arguments.containsKey("transitionType")) {
            bundle.putInt("transitionType", (Integer) this.arguments.get("transitionType"));
        }
        return bundle;
    }


    @Override
    public final int hashCode() {
        // Example: a null target and transitionType 0 give (31 * 31 + 0) * 31 + actionId = 29791 +
        // actionId.
        return ((((31 + (getTarget() != null ? getTarget().hashCode() : 0)) * 31) + getTransitionType
                ()) *
                31) + R.id.action_searchFragment_to_membershipCardFragment;
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToMembershipCardFragment(actionId=" + R.id
                .action_searchFragment_to_membershipCardFragment + "){" + "target=" + getTarget
                () + ", transitionType=" + getTransitionType() + "}";
    }
}
