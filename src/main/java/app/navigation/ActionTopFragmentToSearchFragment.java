/*
 * Navigation action from the top screen to the search screen whose only argument is an int
 * transition type. The value is stored in a map under transitionType, copied into a new Bundle by
 * getArguments, and used alone by equals, hashCode and toString, together with the fixed action
 * id.
 */
package app.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ActionTopFragmentToSearchFragment implements NavDirections {
    public final HashMap arguments;

    /**
     * Boxes the transition type into the map; getTransitionType unboxes it again.
     */
    public ActionTopFragmentToSearchFragment(int transitionType) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("transitionType", Integer.valueOf(transitionType));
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
        ActionTopFragmentToSearchFragment other = (ActionTopFragmentToSearchFragment) obj;
        // Two actions are equal when both hold a transitionType entry, or both lack one, and the
        // stored ints match.
        if (this.arguments.containsKey("transitionType") == other.arguments.containsKey("transitionType") && getTransitionType() == other.getTransitionType()) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_topFragment_to_searchFragment;
    }

    @Override
    public final Bundle getArguments() {
        // Each call returns a new Bundle that holds only the transitionType int.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("transitionType")) {
            bundle.putInt("transitionType", ((Integer) this.arguments.get("transitionType")).intValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // For transition type 2 this gives (2 + 31) * 31 = 1023, then adds the action id.
        return ((getTransitionType() + 31) * 31) + R.id.action_topFragment_to_searchFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionTopFragmentToSearchFragment(actionId=");
        sb.append(R.id.action_topFragment_to_searchFragment);
        sb.append("){transitionType=");
        sb.append(getTransitionType());
        sb.append("}");
        return sb.toString();
    }
}
