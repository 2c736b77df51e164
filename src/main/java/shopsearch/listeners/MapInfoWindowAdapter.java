/*
 * Supplies a custom info window for markers on ShopSearchMapFragment's map, showing only the
 * marker title in a view built from map_info_layout.
 */
package shopsearch.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{

  public final ShopSearchMapFragment fragment;

    @Override
    public final View getInfoWindow(Marker marker) {
        // A new view is inflated with no parent on every call, because the map places the returned
        // view itself.
        View v = this.fragment.getLayoutInflater().inflate(R.layout.map_info_layout, null);
        TextView tvLocation=(TextView)v.findViewById(R.id.tv_map_title);
        tvLocation.setText(marker.getTitle());
        return v;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // The map uses this only when getInfoWindow returns null, which it never does here.
        return null;
    }

    public MapInfoWindowAdapter(ShopSearchMapFragment shopSearchMapFragment) {
        this.fragment = shopSearchMapFragment;
    }
}
