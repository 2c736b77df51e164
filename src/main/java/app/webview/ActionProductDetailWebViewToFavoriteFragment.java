/*
 * Represents the navigation request from the product-detail web view screen to the favorite
 * screen, holding a transition type and a target string. The constructor writes both into one
 * shared map. getArguments copies the map into a Bundle for the navigation component, and
 * equality, hashing and text output all read the same map through the getters.
 */
package app.webview;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

public final class ActionProductDetailWebViewToFavoriteFragment implements NavDirections {
    /**
     * Single source of every argument value. The map is public, so callers can add to or overwrite
     * what the constructor put in.
     */
    public final HashMap arguments = new HashMap();

    public ActionProductDetailWebViewToFavoriteFragment(int transitionType) {
        // Null target is the starting value; getTarget and the Bundle both report null until the
        // map is changed.
        this.arguments.put("target", null);
        this.arguments.put("transitionType", transitionType);
    }

    public String getTarget() {
        return (String) arguments.get("target");
    }

    public int getTransitionType() {
        // Casting to int unboxes the stored value, which throws NullPointerException if the entry
        // is missing or null.
        return (int) arguments.get("transitionType");
    }

    @Override
    public int getActionId() {
        return R.id.action_productDetailWebView_to_favoriteFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each value is copied only when its key is present. After the constructor both keys
        // exist, so both land in the Bundle, target as a null string.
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
        ActionProductDetailWebViewToFavoriteFragment that = (ActionProductDetailWebViewToFavoriteFragment) object;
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
        // Example: a null target and transitionType 1 give 31, then 962, then 962*31 plus the
        // action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionProductDetailWebViewToFavoriteFragment(actionId=" + getActionId() + "){"
                + "target=" + getTarget()
                + ", transitionType=" + getTransitionType()
                + "}";
    }
}
