/*
 * Gives markers on ShopSearchFragment's map an info window that shows only the marker title, laid
 * out from map_info_layout, just as MapInfoWindowAdapter does for the map fragment.
 */
package shopsearch.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

public final class ShopSearchInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{

  public final ShopSearchFragment fragment;

    @Override
    public final View getInfoWindow(Marker marker) {
        // The view is inflated fresh on each call with no parent view.
        View v = fragment.getLayoutInflater().inflate(R.layout.map_info_layout, null);
        TextView tvLocation=(TextView)v.findViewById(R.id.tv_map_title);
        tvLocation.setText(marker.getTitle());
        return v;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // Returning null keeps default contents, but the map does not ask for them while
        // getInfoWindow returns a view.
        return null;
    }

    public ShopSearchInfoWindowAdapter (ShopSearchFragment f) {
        this.fragment = f;
    }
}
