/*
 * Base for map screens. It seeds latitude and longitude from string resources and tries a one-shot
 * last-location lookup when both the fine and the coarse permission are granted. When the map is
 * ready it centres the camera on the stored coordinates. onResume runs
 * LocationBaseFragment.onResume first, then finds the child tagged "MapFragment" and asks it for
 * the map with this fragment as callback. onMapReady therefore uses whatever coordinates are
 * stored at that moment.
 */
package net.velnebex.passport.android.fragment.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.location.LastLocationListener;
import app.location.LocationFetcher;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import net.velnebex.passport.android.R;

public abstract class MapBaseFragment extends LocationBaseFragment implements OnMapReadyCallback {

    private static final int ZOOM = 14;

    @Override
    public final void onMapReady(GoogleMap googleMap) {

        // Fall back to a fixed position when no coordinates are known
        if (this.latitude == 0 || this.longitude == 0) {

            this.latitude = 35.673325;
            this.longitude = 139.765394;
        }

        LatLng latLng = new LatLng(this.latitude, this.longitude);
        // moveCamera jumps to the target at zoom level ZOOM without animation.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng)
                .zoom(ZOOM)
                .build()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {

            // parseDouble throws NumberFormatException if a resource string is not numeric. With
            // no context the fields keep their earlier values.
            this.latitude = Double.parseDouble(getContext().getString(R.string.common_tokyo_lat));
            this.longitude = Double.parseDouble(getContext().getString(R.string.common_tokyo_lng));
        }

        // A second fetcher, separate from the one built in LocationBaseFragment.onCreate, also
        // using this fragment as consumer.
        LocationFetcher locationFetcher = new LocationFetcher(getContext(), this);
        Context context = locationFetcher.context;

        // Both permissions must be granted; otherwise no lookup starts here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            FusedLocationProviderClient locationClient = locationFetcher.client;

            if (locationClient != null) {

                locationClient.getLastLocation().addOnSuccessListener(new LastLocationListener(locationFetcher, 1));

            } else {

                // With no client, a null result goes straight to the fetcher instead of a query.
                locationFetcher.onLocationResult(null);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        Fragment mapFragment = getChildFragmentManager().findFragmentByTag("MapFragment");

        // The cast requires the tagged child to be a MujiMapFragment; any other type throws
        // ClassCastException.
        if (mapFragment != null) {

            ((MujiMapFragment) mapFragment).getMapAsync(this);
        }
    }
}
