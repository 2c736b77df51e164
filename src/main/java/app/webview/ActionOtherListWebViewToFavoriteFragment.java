/*
 * Builds the navigation request from the other-list web view screen to the favorite screen,
 * carrying a transition type and a target string. Every member works off one argument map that the
 * constructor fills. getArguments turns that map into a Bundle, while equals, hashCode and
 * toString go through the getters.
 */
package app.webview;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ActionOtherListWebViewToFavoriteFragment implements NavDirections {
    /**
     * Public and mutable, so edits made here change what is sent, compared and hashed.
     */
    public final HashMap arguments = new HashMap();

    public ActionOtherListWebViewToFavoriteFragment(int transitionType) {
        // Target is stored as null from the start, and getArguments passes that null on as a
        // string value.
        this.arguments.put("target", null);
        this.arguments.put("transitionType", transitionType);
    }

    public String getTarget() {
        return (String) arguments.get("target");
    }

    public int getTransitionType() {
        return (int) arguments.get("transitionType");
    }

    @Override
    public int getActionId() {
        return R.id.action_otherListWebView_to_favoriteFragment;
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
        ActionOtherListWebViewToFavoriteFragment that = (ActionOtherListWebViewToFavoriteFragment) object;
        // Key presence must match before values are compared, so a map that lost its target entry
        // differs from one mapping target to null, though getTarget returns null for both.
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
        result = 31 * result + (getTarget() != null ? getTarget().hashCode() : 0);
        result = 31 * result + getTransitionType();
        // The action id is folded in last; with a null target and transitionType 0, the result is
        // 961*31 plus the action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionOtherListWebViewToFavoriteFragment(actionId=" + getActionId() + "){"
                + "target=" + getTarget()
                + ", transitionType=" + getTransitionType()
                + "}";
    }
}
