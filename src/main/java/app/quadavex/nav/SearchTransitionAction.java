/*
 * Carries one int, transitionType, for a navigation action. It is boxed into a map and unboxed by
 * the getter, getArguments and hashCode. getArguments writes it to a Bundle as an int, and equals
 * and hashCode compare it alongside the fixed action id.
 */
package app.quadavex.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;
import net.velnebex.passport.android.R;

public final class SearchTransitionAction implements NavDirections {
    public final HashMap arguments;

    public SearchTransitionAction(int transitionType) {
        this.arguments = new HashMap();
        // The int is autoboxed to an Integer; any value is accepted, with no range check.
        this.arguments.put("transitionType", transitionType);
    }

    public int getTransitionType() {
        // Unboxing throws NullPointerException if the key has been removed from the public map.
        return (Integer) this.arguments.get("transitionType");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && SearchTransitionAction.class == object.getClass()) {
            SearchTransitionAction that = (SearchTransitionAction) object;
            // Differing key presence gives false; otherwise the two ints are compared.
            return this.arguments.containsKey("transitionType") != that.arguments.containsKey("transitionType") ? false : this.getTransitionType() == that.getTransitionType();
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_quadaVexFragment_to_searchFragment;
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("transitionType")) {
            int transitionType = (Integer) this.arguments.get("transitionType");
            // Stored with putInt, so a receiver must read it as an int under the same key.
            __result.putInt("transitionType", transitionType);
        }

        return __result;
    }

    public int hashCode() {
        // Computed here as 31 * (31 + type) + actionId, so type 2 gives 1023 + actionId.
        int result = 1;
        result = 31 * result + this.getTransitionType();
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ActionQuadaVexFragmentToSearchFragment(actionId=" + this.getActionId() + "){transitionType=" + this.getTransitionType() + "}";
    }
}
