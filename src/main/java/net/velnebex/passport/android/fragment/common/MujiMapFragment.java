/*
 * Adds a full-size transparent FrameLayout as the last child of the map view from
 * SupportMapFragment, so the overlay is drawn above the map.
 */
package net.velnebex.passport.android.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MujiMapFragment extends SupportMapFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // The cast below assumes the view returned by super is a ViewGroup.
        View view = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        View frameLayout = new FrameLayout(getActivity());

        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }
}
