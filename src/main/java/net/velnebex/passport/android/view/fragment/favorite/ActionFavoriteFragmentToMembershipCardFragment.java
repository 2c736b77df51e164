/*
 * Describes the navigation action R.id.action_favorite_to_membership_card, with a nullable
 * "target" string and an int "transitionType" kept in one public arguments map. The constructor
 * always sets "target" to null and stores the given transition type. getArguments turns the map
 * into a Bundle, and equals, hashCode and toString all work from the same two entries, so two
 * instances built with the same transition type are equal.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToMembershipCardFragment implements NavDirections {
    /**
     * Backing store for both arguments. Edits made to it from outside change the Bundle that
     * getArguments produces and the result of equals.
     */
    public final HashMap arguments = new HashMap();

    public ActionFavoriteFragmentToMembershipCardFragment(int transitionType) {
        // Storing null keeps the "target" key present, which getArguments and equals rely on
        // through containsKey.
        this.arguments.put("target", null);
        this.arguments.put("transitionType", Integer.valueOf(transitionType));
    }

    public final String getTarget() {
        return (String) this.arguments.get("target");
    }

    public final int getTransitionType() {
        return ((Integer) this.arguments.get("transitionType")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionFavoriteFragmentToMembershipCardFragment actionFavoriteFragmentToMembershipCardFragment = (ActionFavoriteFragmentToMembershipCardFragment) obj;
        // An instance that lacks the key is treated as different from one that holds the key with
        // a null value.
        if (this.arguments.containsKey("target") != actionFavoriteFragmentToMembershipCardFragment.arguments.containsKey("target")) {
            return false;
        }
        // The nested checks return true only when target matches (null-safe) and transitionType
        // has the same presence and value.
        if (getTarget() == null ? actionFavoriteFragmentToMembershipCardFragment.getTarget() == null : getTarget().equals(actionFavoriteFragmentToMembershipCardFragment.getTarget())) {
            if (this.arguments.containsKey("transitionType") == actionFavoriteFragmentToMembershipCardFragment.arguments.containsKey("transitionType")) {
                if (getTransitionType() == actionFavoriteFragmentToMembershipCardFragment.getTransitionType()) {
                    result = true;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_favorite_to_membership_card;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each entry is copied only if its key exists. A present but null "target" is still
        // written, with a null value.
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
        // Example: a null target and transitionType 1 give (961 + 1) * 31 + action id, which is
        // 29822 + action id.
        return (((((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31) + getTransitionType()) * 31) + R.id.action_favorite_to_membership_card;
    }

    @Override
    public final String toString() {
        return "ActionFavoriteFragmentToMembershipCardFragment(actionId=" + R.id.action_favorite_to_membership_card + "){target=" + getTarget() + ", transitionType=" + getTransitionType() + "}";
    }
}
