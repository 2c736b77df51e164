/*
 * Describes navigation from the VelvaZa screen to the favorites screen, carrying a null target and
 * a transition type in a key-value map that getArguments copies into a Bundle. equals and hashCode
 * are value-based over both arguments, and hashCode also adds the action id.
 */
package app.velvaza.nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ToFavoriteAction implements NavDirections {
    public final HashMap args = new HashMap();

    public ToFavoriteAction(int transitionType) {
        // The constructor stores target as null, so getTarget returns null and getArguments writes
        // a null string under "target".
        this.args.put("target", null);
        this.args.put("transitionType", Integer.valueOf(transitionType));
    }

    public final String getTarget() {
        return (String) this.args.get("target");
    }

    public final int getTransitionType() {
        // Unboxing throws NullPointerException if the transitionType entry is removed or set to
        // null through the public args map.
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
        ToFavoriteAction toFavoriteAction = (ToFavoriteAction) obj;
        if (this.args.containsKey("target") != toFavoriteAction.args.containsKey("target")) {
            return false;
        }
        if (getTarget() == null ? toFavoriteAction.getTarget() != null : !getTarget().equals(toFavoriteAction.getTarget())) {
            return false;
        }
        return this.args.containsKey("transitionType") == toFavoriteAction.args.containsKey("transitionType") && getTransitionType() == toFavoriteAction.getTransitionType();
    }

    @Override
    public final int getActionId() {
        return R.id.action_velvaZaFragment_to_favoriteFragment;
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
        // Example with a null target and transitionType 1: (0 + 31) * 31 = 961, then (961 + 1) *
        // 31 = 29822, and the action id is added; int overflow wraps silently.
        return (((((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31) + getTransitionType()) * 31) + R.id.action_velvaZaFragment_to_favoriteFragment;
    }

    @Override
    public final String toString() {
        return "ActionVelvaZaFragmentToFavoriteFragment(actionId=2131361985){target=" + getTarget() + ", transitionType=" + getTransitionType() + "}";
    }
}
