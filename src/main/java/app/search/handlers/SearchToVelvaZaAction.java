/*
 * Navigation directions from the search screen to the VelvaZa screen whose only argument is a
 * transition type, held in a map and copied into a Bundle by getArguments. Equality and hashing
 * depend on that value alone, since the action id is constant.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class SearchToVelvaZaAction implements NavDirections {
    public final HashMap arguments;

    public SearchToVelvaZaAction(int i) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("transitionType", Integer.valueOf(i));
    }


    public final int getTransitionType() {
        return (int) this.arguments.get("transitionType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchToVelvaZaAction.class != object.getClass()) {
            return false;
        }
        SearchToVelvaZaAction searchToVelvaZaAction = (SearchToVelvaZaAction) object;
        // Equal when both maps hold transitionType and the unboxed values match.
        return this.arguments.containsKey("transitionType") == searchToVelvaZaAction.arguments
                .containsKey("transitionType") && getTransitionType() == searchToVelvaZaAction
                .getTransitionType();
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_velvaZaFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor puts this key, so the Bundle carries the int unless the public map is
        // altered.
        if (this.arguments.containsKey("transitionType")) {
            bundle.putInt("transitionType", (Integer) this.arguments.get("transitionType"));
        }
        return bundle;
    }


    @Override
    public final int hashCode() {
        // Example: transitionType 3 gives (31 + 3) * 31 + actionId = 1054 + actionId.
        return ((31 + getTransitionType()) * 31) + R.id.action_searchFragment_to_velvaZaFragment;
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToVelvaZaFragment(actionId=" + R.id
                .action_searchFragment_to_velvaZaFragment + "){" + "transitionType=" +
                getTransitionType() + "}";
    }
}
