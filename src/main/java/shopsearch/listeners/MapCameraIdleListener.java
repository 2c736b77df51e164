/*
 * Clears the shared fragment's pendingLoad flag when the map camera stops, along with
 * pendingCameraMove. MapCameraMoveStartedListener sets pendingLoad again, so between the two
 * listeners the flag tracks whether a camera move is under way.
 */
package shopsearch.listeners;

import com.google.android.gms.maps.GoogleMap;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class MapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final ShopSearchMapFragment fragment;
    @Override
    public final void onCameraIdle() {
        // Both flags are false after any idle event, whatever they held before.
        if (this.fragment.pendingCameraMove) {
            this.fragment.pendingCameraMove = false;
        }
        this.fragment.pendingLoad = false;
    }

    public MapCameraIdleListener(ShopSearchMapFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
