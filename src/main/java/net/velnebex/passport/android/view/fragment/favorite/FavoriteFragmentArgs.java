/*
 * Reads the "target" string and "transitionType" int from a navigation Bundle into a map, and
 * exposes them through getters, equals, hashCode and toString. Both keys are required. fromBundle
 * throws IllegalArgumentException if either is missing, checking "target" first, and a present
 * "target" may still hold null.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FavoriteFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static FavoriteFragmentArgs fromBundle(Bundle bundle) {
        FavoriteFragmentArgs navDirectionWithArgs = new FavoriteFragmentArgs();
        // The class loader is set on the Bundle before any value is read, as Bundle unparcelling
        // needs.
        bundle.setClassLoader(FavoriteFragmentArgs.class.getClassLoader());
        // Only the key's presence is required. bundle.getString can still return null, and that
        // null is stored.
        if (bundle.containsKey("target")) {
            String string = bundle.getString("target");
            HashMap hashMap = navDirectionWithArgs.arguments;
            hashMap.put("target", string);
            // Reached only after "target" was found, so a Bundle missing both keys reports
            // "target" first.
            if (bundle.containsKey("transitionType")) {
                hashMap.put("transitionType", Integer.valueOf(bundle.getInt("transitionType")));
                return navDirectionWithArgs;
            }
            throw new IllegalArgumentException("Required argument \"transitionType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue");
    }

    public final String getTarget() {
        return (String) this.arguments.get("target");
    }

    public final int getTransitionType() {
        // Unboxes the stored value, so an instance that did not come from fromBundle, and so lacks
        // the key, throws NullPointerException here.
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
        FavoriteFragmentArgs favoriteFragmentArgs = (FavoriteFragmentArgs) obj;
        if (this.arguments.containsKey("target") != favoriteFragmentArgs.arguments.containsKey("target")) {
            return false;
        }
        if (getTarget() == null ? favoriteFragmentArgs.getTarget() == null : getTarget().equals(favoriteFragmentArgs.getTarget())) {
            // Equal when the targets match null-safely and transitionType has the same presence
            // and value.
            return this.arguments.containsKey("transitionType") == favoriteFragmentArgs.arguments.containsKey("transitionType") && getTransitionType() == favoriteFragmentArgs.getTransitionType();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike the direction classes, no action id is mixed in. For example, a null target and
        // transitionType 1 give (0 + 31) * 31 + 1 = 962.
        return (((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31) + getTransitionType();
    }

    @Override
    public final String toString() {
        return "FavoriteFragmentArgs{target=" + getTarget() + ", transitionType=" + getTransitionType() + "}";
    }
}
