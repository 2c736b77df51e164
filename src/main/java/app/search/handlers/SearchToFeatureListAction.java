/*
 * Navigation directions from the search screen to the feature list screen whose single argument, a
 * transition type, is kept in a map and copied into a Bundle by getArguments. Since the action id
 * is constant, equality and hashing depend on the transition type alone.
 */
package app.search.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class SearchToFeatureListAction implements NavDirections {
    public final HashMap arguments;

    public SearchToFeatureListAction(int i) {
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
        if (object == null || SearchToFeatureListAction.class != object.getClass()) {
            return false;
        }
        SearchToFeatureListAction searchToFeatureListAction = (SearchToFeatureListAction) object;
        // Two instances are equal when both hold the transitionType key and the same int value.
        return this.arguments.containsKey("transitionType") == searchToFeatureListAction.arguments
                .containsKey("transitionType") && getTransitionType() == searchToFeatureListAction
                .getTransitionType();
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_featureListFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts this key, so the Bundle receives the int unless the public
        // map is changed afterwards.
        if (this.arguments.containsKey("transitionType")) {
            bundle.putInt("transitionType", (Integer) this.arguments.get("transitionType"));
        }
        return bundle;
    }


    @Override
    public final int hashCode() {
        // Example: transitionType 1 gives (31 + 1) * 31 + actionId = 992 + actionId.
        return ((31 + getTransitionType()) * 31) + R.id.action_searchFragment_to_featureListFragment;
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToFeatureListFragment(actionId=" + R.id
                .action_searchFragment_to_featureListFragment + "){" + "transitionType=" +
                getTransitionType() + "}";
    }
}
