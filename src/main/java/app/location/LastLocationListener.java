/*
 * Forwards the location from a successful task to the fetcher's consumer through onLocation. Both
 * kind values behave the same, and a null location, as a last-location task may return, is passed
 * through unchanged.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LastLocationListener implements OnSuccessListener {
    public final int kind;
    public final LocationFetcher fetcher;

    public LastLocationListener(LocationFetcher locationFetcher, int i) {
        this.kind = i;
        this.fetcher = locationFetcher;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                this.fetcher.callback.onLocation(location);
                return;
            default:
                Location location2 = (Location) obj;
                this.fetcher.callback.onLocation(location2);
                return;
        }
    }
}
