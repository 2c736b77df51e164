/*
 * Checks Google Play Services and the fine-location permission, then either hands off to a
 * LocationFetcher or falls back to the coordinates held in latitude and longitude. onCreate
 * records the services status and builds the fetcher. onResume looks up the progress bar and stops
 * early when services are unavailable. It asks for the permission on the first resume only, and on
 * later resumes without it delivers the stored coordinates. onRequestPermissionsResult takes the
 * same two paths for request code 101, and onPause stops updates.
 */
package net.velnebex.passport.android.fragment.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.concurrent.NetUtilsKt;
import app.location.LocationConsumer;
import app.location.LocationFetcher;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import net.velnebex.passport.android.R;

public abstract class LocationBaseFragment extends MujiBaseFragment implements LocationConsumer {

    /**
     * Looked up from the activity on each onResume and set to null in onDestroyView, so every use
     * checks it for null first.
     */
    public ProgressBar progressBar;
    /**
     * Both start at 0.0 and are passed unchanged into the Location built by deliverStoredLocation.
     */
    public double latitude, longitude;

    public LocationFetcher locationHelper;
    /**
     * 0 is the value of ConnectionResult.SUCCESS, so until onCreate replaces it the status reads
     * as available.
     */
    public int playServicesStatus;
    /**
     * Makes onResume show the permission prompt only once per instance; later resumes without the
     * grant use the stored coordinates.
     */
    public boolean permissionRequested;

    public LocationBaseFragment() {

        this.playServicesStatus = 0;
    }

    public abstract void onLocationReceived(Location location);

    /**
     * Builds a Location from the stored fields and passes it to the subclass, then hides the
     * progress bar. Only latitude and longitude are set, so the other Location fields keep their
     * defaults.
     */
    public final void deliverStoredLocation() {

        // A detached fragment gets no callback at all, and the progress bar stays as it is.
        if (getActivity() == null) {

            return;
        }

        Location location = new Location("cash");
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);

        onLocationReceived(location);

        if (this.progressBar != null) {

            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The result is compared with ConnectionResult.SUCCESS in onResume; any other status skips
        // all location work.
        this.playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());

        // The fetcher gets this fragment as its LocationConsumer.
        this.locationHelper = new LocationFetcher(getContext(), this);
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();

        this.progressBar = null;
    }

    @Override
    public final void onPause() {

        super.onPause();

        NetUtilsKt.logCallerTrace();

        if (this.locationHelper != null) {

            this.locationHelper.stopLocationUpdates();
        }

        if (this.progressBar != null) {

            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 is the request code that onResume passes to requestPermissions.
        if (requestCode == 101) {

            // permissions[i] pairs with grantResults[i], and only the fine-location entry acts. An
            // empty result, such as a dismissed prompt, leads to neither path.
            for (int i = 0; i < permissions.length; i++) {

                String permission = permissions[i];
                int result = grantResults[i];

                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {

                    if (result == PackageManager.PERMISSION_GRANTED) {

                        this.locationHelper.requestLastLocation();

                    } else {

                        deliverStoredLocation();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        try {

            this.progressBar = getActivity().findViewById(R.id.progress_container);

        } catch (NullPointerException e) {

            NetUtilsKt.logException(e);
        }

        // Without Play Services no location is delivered at all; only the progress bar is hidden.
        if (this.playServicesStatus != ConnectionResult.SUCCESS) {

            if (this.progressBar != null) {

                this.progressBar.setVisibility(View.GONE);
            }

            return;
        }

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The request result comes back through onRequestPermissionsResult with code 101.
            if (!this.permissionRequested) {

                this.permissionRequested = true;

                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            } else {

                deliverStoredLocation();
            }

        } else {

            this.locationHelper.requestLastLocation();
        }
    }
}
