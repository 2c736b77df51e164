package app.feed.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import net.velnebex.passport.android.R;

/**
 * Directions from the feed tab to the membership card tab, with the transition the card screen
 * reads.
 */
public final class ActionFeedFragmentToMembershipCardFragment implements NavDirections {
    public final int transitionType;

    public ActionFeedFragmentToMembershipCardFragment(int transitionType) {
        this.transitionType = transitionType;
    }

    @Override
    public int getActionId() {
        return R.id.action_quadaVexFragment_to_membershipCardFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("transitionType", transitionType);
        return bundle;
    }
}
