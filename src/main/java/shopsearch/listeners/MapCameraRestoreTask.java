/*
 * Animates the map camera to a saved center while keeping a saved zoom, bearing and tilt. It reads
 * that state from the ShopSearchMapFragment held by the callback. When either saved value is null,
 * it first captures the map's current one. When both are null, the camera is animated to the
 * visible region's present center with unchanged zoom, bearing and tilt.
 */
package shopsearch.listeners;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapFragmentCallback;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class MapCameraRestoreTask implements Runnable {
    public final MapFragmentCallback target;
    @Override
    public final void run() {
        MapFragmentCallback c = this.target;
        // The cast requires the callback's fragment to be a ShopSearchMapFragment; any other type
        // throws ClassCastException.
        ShopSearchMapFragment f = (ShopSearchMapFragment) c.fragment;
        if (f.mapCenter == null) {
            f.mapCenter = f.googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
        }
        if (f.cameraState == null) {
            f.cameraState = f.googleMap.getCameraPosition();
        }
        // Only the target comes from mapCenter; the other three values come from cameraState.
        LatLng cameraTarget = new LatLng(f.mapCenter.latitude, f.mapCenter.longitude);
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(cameraTarget);
        builder.zoom(f.cameraState.zoom);
        builder.bearing(f.cameraState.bearing);
        builder.tilt(f.cameraState.tilt);
        f.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
    }

    public MapCameraRestoreTask(MapFragmentCallback mapContainer) {
        target = mapContainer;
    }
}
