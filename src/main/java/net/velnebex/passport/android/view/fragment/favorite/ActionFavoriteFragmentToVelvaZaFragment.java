/*
 * Describes the navigation action R.id.action_to_net_store, whose only argument is an int
 * "transitionType" stored boxed in a public map. getArguments writes it into a Bundle as an int,
 * and equals, hashCode and toString all read the same entry.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToVelvaZaFragment implements NavDirections {
    /**
     * Holds the boxed transition type under "transitionType".
     */
    public final HashMap arguments = new HashMap();

    public ActionFavoriteFragmentToVelvaZaFragment(int transitionType) {
        // Boxing lets the int share the map with the other directions' string-valued layout.
        this.arguments.put("transitionType", Integer.valueOf(transitionType));
    }

    public final int getTransitionType() {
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
        ActionFavoriteFragmentToVelvaZaFragment actionFavoriteFragmentToVelvaZaFragment = (ActionFavoriteFragmentToVelvaZaFragment) obj;
        // Key presence must match before the int values are compared. Differing presence returns
        // false.
        if (this.arguments.containsKey("transitionType") == actionFavoriteFragmentToVelvaZaFragment.arguments.containsKey("transitionType")) {
            return getTransitionType() == actionFavoriteFragmentToVelvaZaFragment.getTransitionType();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_net_store;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("transitionType")) {
            bundle.putInt("transitionType", ((Integer) this.arguments.get("transitionType")).intValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: transitionType 0 gives (0 + 31) * 31 + action id, which is 961 + action id.
        return ((getTransitionType() + 31) * 31) + R.id.action_to_net_store;
    }

    @Override
    public final String toString() {
        return "ActionFavoriteFragmentToVelvaZaFragment(actionId=" + R.id.action_to_net_store + "){transitionType=" + getTransitionType() + "}";
    }
}
