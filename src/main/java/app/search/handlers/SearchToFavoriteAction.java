/*
 * Navigation directions from the search screen to the favorite screen, carrying a target string
 * and a transition type in a map that getArguments copies into a Bundle. The constructor stores a
 * null target next to the given transition type, and equals, hashCode and toString all read back
 * through the same map.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class SearchToFavoriteAction implements NavDirections {
    /**
     * The constructor puts both keys, so for a map left unchanged every containsKey check below is
     * true.
     */
    public final HashMap arguments;

    public SearchToFavoriteAction(int i) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Callers cannot supply a target; it is stored as null, so getTarget returns null and the
        // Bundle carries a null string.
        String target = null;
        hashMap.put("target", target);
        this.arguments.put("transitionType", Integer.valueOf(i));
    }


    public final String getTarget() {
        return (String) this.arguments.get("target");
    }

    public final int getTransitionType() {
        // Unboxes the stored Integer, which would throw if the key were missing.
        return (int) this.arguments.get("transitionType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchToFavoriteAction.class != object.getClass()) {
            return false;
        }
        SearchToFavoriteAction searchToFavoriteAction = (SearchToFavoriteAction) object;
        if (this.arguments.containsKey("target") != searchToFavoriteAction.arguments.containsKey("target")) {
            return false;
        }
        // Targets compare null-safely first, then transition types by value.
        if (getTarget() == null ? searchToFavoriteAction.getTarget() == null
                : getTarget().equals(searchToFavoriteAction.getTarget())) {
            return this.arguments.containsKey("transitionType") == searchToFavoriteAction.arguments
                    .containsKey("transitionType") && getTransitionType() == searchToFavoriteAction
                    .getTransitionType();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_favoriteFragment;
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
        // Example: a null target and transitionType 2 give ((31 + 0) * 31 + 2) * 31 + actionId =
        // 29853 + actionId, with ordinary int overflow wrapping.
        return ((((31 + (getTarget() != null ? getTarget().hashCode() : 0)) * 31) + getTransitionType
                ()) *
                31) + R.id.action_searchFragment_to_favoriteFragment;
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToFavoriteFragment(actionId=" + R.id
                .action_searchFragment_to_favoriteFragment + "){" + "target=" + getTarget() +
                ", transitionType=" + getTransitionType() + "}";
    }
}
