/*
 * Handles clicks on the shop search map, with mode choosing the action. Mode 0 only hides the shop
 * detail. Any other mode also starts a shop search around the center of the current camera view.
 */
package shopsearch.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class MapClickListener implements View.OnClickListener {
    public final int mode;
    public final ShopSearchMapFragment fragment;

    @Override
    public final void onClick(View v) {
        ShopSearchMapFragment f; LatLng currentLocation;
        switch(mode) {
            case 0:
                ShopSearchMapFragment.hideShopDetail(this.fragment);
                break;
            default:
                f = this.fragment;
                ShopSearchMapFragment.hideShopDetail(f);

                // The camera target is the point at the map's center, so the search follows what
                // is on screen rather than the device position.
                currentLocation = f.googleMap.getCameraPosition().target;
                f.searchShopsNear(currentLocation.latitude, currentLocation.longitude);
                return;
        }
    }

    public MapClickListener(ShopSearchMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
