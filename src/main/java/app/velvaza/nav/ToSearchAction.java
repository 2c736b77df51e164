/*
 * Describes navigation from the VelvaZa screen to the search screen with one integer transition
 * type. The value is stored boxed in a HashMap and written to the Bundle as an int.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToSearchAction implements NavDirections {
    public final HashMap args = new HashMap();

    public ToSearchAction(int transitionType) {
        this.args.put("transitionType", Integer.valueOf(transitionType));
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
        ToSearchAction toSearchAction = (ToSearchAction) obj;
        // Equality needs both maps to agree on whether transitionType is present and on its int
        // value; unboxing throws if the entry has been set to null.
        return this.args.containsKey("transitionType") == toSearchAction.args.containsKey("transitionType") && getTransitionType() == toSearchAction.getTransitionType();
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_searchFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.args.containsKey("transitionType")) {
            bundle.putInt("transitionType", ((Integer) this.args.get("transitionType")).intValue());
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: transitionType 2 gives (2 + 31) * 31 = 1023, and then the action id is added.
        return (((getTransitionType() + 31) * 31) + R.id.action_velvaZaFragment_to_searchFragment);
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToSearchFragment(actionId=2131361991){transitionType=" + getTransitionType() + "}";
    }
}
