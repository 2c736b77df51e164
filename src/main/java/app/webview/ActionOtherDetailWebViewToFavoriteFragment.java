/*
 * Packages the navigation request from the other-detail web view screen to the favorite screen,
 * with a transition type and a target string. The constructor fills one argument map. getArguments
 * copies that map into a Bundle, and equals, hashCode and toString read the same map through the
 * getters.
 */
package app.webview;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ActionOtherDetailWebViewToFavoriteFragment implements NavDirections {
    /**
     * Holds the arguments by key. The map is public and mutable, so whatever is stored here is
     * exactly what getArguments, equals and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    public ActionOtherDetailWebViewToFavoriteFragment(int transitionType) {
        // Target starts as null, so getTarget returns null and the Bundle carries a null string
        // unless this map is changed later.
        this.arguments.put("target", null);
        this.arguments.put("transitionType", transitionType);
    }

    public String getTarget() {
        return (String) arguments.get("target");
    }

    public int getTransitionType() {
        // Unboxes the stored Integer; if the transitionType entry were removed or set to null,
        // this would throw NullPointerException.
        return (int) arguments.get("transitionType");
    }

    @Override
    public int getActionId() {
        return R.id.action_otherDetailWebView_to_favoriteFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("target")) {
            String target = (String) arguments.get("target");
            __result.putString("target", target);
        }
        if (arguments.containsKey("transitionType")) {
            int transitionType = (int) arguments.get("transitionType");
            __result.putInt("transitionType", transitionType);
        }
        return __result;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ActionOtherDetailWebViewToFavoriteFragment that = (ActionOtherDetailWebViewToFavoriteFragment) object;
        if (arguments.containsKey("target") != that.arguments.containsKey("target")) {
            return false;
        }
        if (getTarget() != null ? !getTarget().equals(that.getTarget()) : that.getTarget() != null) {
            return false;
        }
        if (arguments.containsKey("transitionType") != that.arguments.containsKey("transitionType")) {
            return false;
        }
        if (getTransitionType() != that.getTransitionType()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a null target and transitionType 2, the steps give 31, then 31*31+2 = 963, then
        // 963*31 plus the action id.
        result = 31 * result + (getTarget() != null ? getTarget().hashCode() : 0);
        result = 31 * result + getTransitionType();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionOtherDetailWebViewToFavoriteFragment(actionId=" + getActionId() + "){"
                + "target=" + getTarget()
                + ", transitionType=" + getTransitionType()
                + "}";
    }
}
