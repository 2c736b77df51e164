package shopsearch;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

/**
 * Map of the shop search screen, once ready: keeps the map on the fragment, wires the marker and
 * info window handlers and centres the camera on the location (a live fix, or the default
 * position with isDefaultLocation). The shop markers are added by showShopList.
 */
public final class ShopSearchMapCallback implements OnMapReadyCallback {

    private static final float ZOOM = 14.0F;

    public final ShopSearchFragment fragment;
    public final boolean isDefaultLocation;
    public final Location location;

    public ShopSearchMapCallback(ShopSearchFragment fragment, boolean isDefaultLocation, Location location) {
        this.fragment = fragment;
        this.isDefaultLocation = isDefaultLocation;
        this.location = location;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        fragment.googleMap = googleMap;
        googleMap.setInfoWindowAdapter(fragment.infoWindowAdapter);
        googleMap.setOnMarkerClickListener(fragment);
        googleMap.setOnInfoWindowClickListener(fragment);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The blue dot is shown only for a live fix with the permission granted.
        if (!isDefaultLocation && fragment.getContext() != null
                && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        double latitude = location != null ? location.getLatitude() : fragment.latitude;
        double longitude = location != null ? location.getLongitude() : fragment.longitude;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
    }
}
