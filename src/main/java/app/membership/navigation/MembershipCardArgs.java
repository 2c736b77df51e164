/*
 * Typed navigation arguments for the membership card screen. They are read from a Bundle into a
 * map holding the target string and the transitionType int, with value-based equality.
 */
package app.membership.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class MembershipCardArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static MembershipCardArgs fromBundle(Bundle bundle) {
        MembershipCardArgs membershipCardArgs = new MembershipCardArgs();
        // The class loader is set before any read, so the bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(MembershipCardArgs.class.getClassLoader());
        // Both keys are required and a missing one throws IllegalArgumentException, though target
        // may still be stored as null.
        if (!bundle.containsKey("target")) {
            throw new IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue");
        }
        String target = bundle.getString("target");
        HashMap argumentMap = membershipCardArgs.arguments;
        argumentMap.put("target", target);
        if (!bundle.containsKey("transitionType")) {
            throw new IllegalArgumentException("Required argument \"transitionType\" is missing and does not have an android:defaultValue");
        }
        argumentMap.put("transitionType", Integer.valueOf(bundle.getInt("transitionType")));
        return membershipCardArgs;
    }

    public final String getTarget() {
        return (String) this.arguments.get("target");
    }

    public final int getTransitionType() {
        // Unboxing throws NullPointerException if transitionType was never put, which fromBundle
        // prevents.
        return ((Integer) this.arguments.get("transitionType")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MembershipCardArgs.class != obj.getClass()) {
            return false;
        }
        MembershipCardArgs membershipCardArgs = (MembershipCardArgs) obj;
        if (this.arguments.containsKey("target") != membershipCardArgs.arguments.containsKey("target")) {
            return false;
        }
        // Targets are equal when both are null or when equals holds.
        if (getTarget() != null ? !getTarget().equals(membershipCardArgs.getTarget()) : membershipCardArgs.getTarget() != null) {
            return false;
        }
        return this.arguments.containsKey("transitionType") == membershipCardArgs.arguments.containsKey("transitionType") && getTransitionType() == membershipCardArgs.getTransitionType();
    }

    @Override
    public final int hashCode() {
        // Example: a null target with transitionType 2 gives (0 + 31) * 31 + 2 = 963.
        return (((getTarget() != null ? getTarget().hashCode() : 0) + 31) * 31) + getTransitionType();
    }

    @Override
    public final String toString() {
        return "MembershipCardFragmentArgs{target=" + getTarget() + ", transitionType=" + getTransitionType() + "}";
    }
}
