package net.velnebex.passport.android.view.helper;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

public class CustomNavHostFragment extends NavHostFragment {

    // Builds the navigator used for this host's child fragments.
    @Override
    protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        Context context = requireContext();
        FragmentManager childFragmentManager = getChildFragmentManager();
        int id = getId();
        // Each navigator built here starts with this host's own context, child manager and
        // container id.
        return new FragmentNavigator(context, childFragmentManager, id);
    }


}
