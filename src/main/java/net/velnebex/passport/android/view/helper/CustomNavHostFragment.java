package net.velnebex.passport.android.view.helper;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import c7.a_2;

import java.util.ArrayDeque;

import s0.T_2;

public class CustomNavHostFragment extends NavHostFragment {

    // Builds the navigator used for this host's child fragments.
    @Override
    public final T_2 v() {
        Context context = requireContext();
        FragmentManager childFragmentManager = getChildFragmentManager();
        int id = getId();
        a_2 nav = new a_2(context, childFragmentManager, id);
        // Each navigator built here starts with an empty deque and this host's own context, child
        // manager and container id.
        nav.j = new ArrayDeque<>();
        nav.g = context;
        nav.h = childFragmentManager;
        nav.i = id;

        return nav;
    }


}
