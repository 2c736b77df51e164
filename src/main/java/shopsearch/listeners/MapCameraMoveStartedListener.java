/*
 * Sets the fragment's pendingLoad flag whenever the map camera starts to move. The cause argument
 * is ignored, so gestures and animations count alike, and MapCameraIdleListener clears the flag
 * once the camera settles.
 */
package shopsearch.listeners;

import com.google.android.gms.maps.GoogleMap;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class MapCameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final ShopSearchMapFragment fragment;
    @Override
    public final void onCameraMoveStarted(int cause) {
        fragment.pendingLoad = true;
    }

    public MapCameraMoveStartedListener(ShopSearchMapFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
