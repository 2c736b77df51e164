/*
 * Describes a navigation action, identified by R.id.action_to_favorite, that carries a nullable
 * "target" string and an int "transitionType" in one shared arguments map. The constructor fills
 * that map, and every other member reads it. getArguments copies both entries into a Bundle for
 * the navigation framework, while equals, hashCode and toString compare, hash or print the same
 * entries. Because both keys are always present, a Bundle built here passes the presence checks in
 * FavoriteFragmentArgs.fromBundle.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToFavoriteFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. It is public, so any caller can add or remove entries, which
     * changes what getArguments writes and what equals compares.
     */
    public final HashMap arguments = new HashMap();

    public ActionFavoriteFragmentToFavoriteFragment(int transitionType) {
        // The key is stored even though its value is null, so containsKey reports it and
        // getArguments still writes it.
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
        ActionFavoriteFragmentToFavoriteFragment actionFavoriteFragmentToFavoriteFragment = (ActionFavoriteFragmentToFavoriteFragment) obj;
        // Key presence is compared before values, so an instance lacking "target" differs from one
        // holding it as null.
        if (this.arguments.containsKey("target") != actionFavoriteFragmentToFavoriteFragment.arguments.containsKey("target")) {
            return false;
        }
        // Null-safe value comparison: two null targets count as equal, and only then is
        // transitionType checked.
        if (getTarget() == null ? actionFavoriteFragmentToFavoriteFragment.getTarget() == null : getTarget().equals(actionFavoriteFragmentToFavoriteFragment.getTarget())) {
            if (this.arguments.containsKey("transitionType") == actionFavoriteFragmentToFavoriteFragment.arguments.containsKey("transitionType")) {
                if (getTransitionType() == actionFavoriteFragmentToFavoriteFragment.getTransitionType()) {
                    result = true;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_favorite;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Bundle.putString accepts null, so "target" is written here with a null value rather than
        // skipped.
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
        // Example: a null target and transitionType 2 give ((0 + 31) * 31 + 2) * 31 + action id,
        // which is 29853 + action id.
        return (((((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31) + getTransitionType()) * 31) + R.id.action_to_favorite;
    }

    @Override
    public final String toString() {
        return "ActionFavoriteFragmentToFavoriteFragment(actionId=" + R.id.action_to_favorite + "){target=" + getTarget() + ", transitionType=" + getTransitionType() + "}";
    }
}
