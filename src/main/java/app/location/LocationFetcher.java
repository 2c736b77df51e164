/*
 * Fetches device location through the fused location client and reports it to a LocationConsumer.
 * Both request methods check connectivity, both location permissions and that a GPS or network
 * provider is enabled. They then request high-accuracy updates every 5 seconds and post a 5-second
 * timeout task, and any failed check reports a null result at once. Results go through
 * onLocationResult, which cancels the timeout and forwards them to the consumer.
 * requestLastLocation also passes the cached location to onLocation, and stopLocationUpdates
 * cancels the timeout and unregisters updates, which onLocationResult itself never does.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Objects;

import app.login.ui.DelayedTask;

import app.concurrent.NetUtilsKt;

public final class LocationFetcher extends LocationCallback {
    public final LocationConsumer callback;
    public final FusedLocationProviderClient client;
    public final Context context;
    /**
     * Created on the thread that first requests updates. It is set back to null whenever the
     * timeout is cancelled, so a later request builds a fresh handler.
     */
    public Handler timeoutHandler;
    /**
     * Built with this fetcher and code 5, and posted 5000 ms after each successful request.
     */
    public final DelayedTask timeoutTask = new DelayedTask(this, 5);

    public LocationFetcher(Context context, LocationConsumer locationConsumer) {
        this.context = context;
        this.callback = locationConsumer;
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    public final void requestLastLocation() {
        // A missing or disconnected active network counts as failure and reports null.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (!(activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false)) {
            onLocationResult(null);
            return;
        }
        Context context = this.context;
        // Both fine and coarse permission must be granted; 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            if (locationManager == null) {
                onLocationResult(null);
                return;
            }
            // This fails only when both providers are off, so one enabled provider is enough.
            if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
                onLocationResult(null);
                return;
            }
            // Priority 100 is high accuracy. Updates are requested every 5000 ms, no faster than
            // 5000 ms, and only after at least 600 m of movement.
            LocationRequest locationRequestBuild = new LocationRequest.Builder(100, 5000L).setWaitForAccurateLocation(false).setMinUpdateIntervalMillis(5000L).setMinUpdateDistanceMeters(600.0f).build();
            FusedLocationProviderClient fusedLocationProviderClient = this.client;
            if (fusedLocationProviderClient == null) {
                onLocationResult(null);
                return;
            }
            NetUtilsKt.logCallerTrace();
            // The cached fix, possibly null, goes to onLocation, apart from the update batches
            // that go to onResult.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new LastLocationListener(this, 0));
            // A null looper makes the client deliver callbacks on the calling thread's looper.
            fusedLocationProviderClient.requestLocationUpdates(locationRequestBuild, this, null);
            NetUtilsKt.logCallerTrace();
            if (this.timeoutHandler == null) {
                // new Handler() binds to the calling thread's looper, so a request must run on a
                // looper thread such as the main thread.
                this.timeoutHandler = new Handler();
            }
            this.timeoutHandler.postDelayed(this.timeoutTask, 5000L);
            return;
        }
        onLocationResult(null);
    }

    public final void startLocationUpdates() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (!(activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false)) {
            onLocationResult(null);
            return;
        }
        Context context = this.context;
        if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            if (locationManager == null) {
                onLocationResult(null);
                return;
            }
            if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
                onLocationResult(null);
                return;
            }
            LocationRequest locationRequestBuild = new LocationRequest.Builder(100, 5000L).setWaitForAccurateLocation(false).setMinUpdateIntervalMillis(5000L).setMinUpdateDistanceMeters(600.0f).build();
            FusedLocationProviderClient fusedLocationProviderClient = this.client;
            if (fusedLocationProviderClient == null) {
                onLocationResult(null);
                return;
            }
            NetUtilsKt.logCallerTrace();
            // Only continuous updates are requested here; no cached location is delivered.
            fusedLocationProviderClient.requestLocationUpdates(locationRequestBuild, this, null);
            NetUtilsKt.logCallerTrace();
            if (this.timeoutHandler == null) {
                this.timeoutHandler = new Handler();
            }
            this.timeoutHandler.postDelayed(this.timeoutTask, 5000L);
            return;
        }
        onLocationResult(null);
    }

    public final void stopLocationUpdates() {
        // The timeout exists only after a request got this far and before any result arrived, so
        // this check skips cancellation otherwise.
        if (this.timeoutHandler != null) {
            DelayedTask delayedTask = this.timeoutTask;
            if (delayedTask != null) {
                NetUtilsKt.logCallerTrace();
                this.timeoutHandler.removeCallbacks(delayedTask);
                this.timeoutHandler = null;
            }
        }
        FusedLocationProviderClient fusedLocationProviderClient = this.client;
        if (fusedLocationProviderClient != null) {
            // Unregistering this callback stops further onLocationResult calls; this happens even
            // when no request ran.
            fusedLocationProviderClient.removeLocationUpdates(this);
        }
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Objects.toString(locationResult);
        NetUtilsKt.logCallerTrace();
        // Cancelling here means the posted timeout runs only when no result arrives within 5000
        // ms.
        if (this.timeoutHandler != null) {
            DelayedTask delayedTask = this.timeoutTask;
            if (delayedTask != null) {
                NetUtilsKt.logCallerTrace();
                this.timeoutHandler.removeCallbacks(delayedTask);
                this.timeoutHandler = null;
            }
        }
        LocationConsumer locationConsumer = this.callback;
        if (locationConsumer != null) {
            // Failed checks call this directly with null, so the consumer gets the same entry
            // point for a failure and a real batch. Updates keep arriving after this until
            // stopLocationUpdates is called.
            locationConsumer.onResult(locationResult);
        }
    }
}
