/*
 * Receives single locations and batched location results, either of which may be null, from the
 * fetcher.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

public interface LocationConsumer {
    void onLocation(Location location);

    void onResult(LocationResult locationResult);
}
