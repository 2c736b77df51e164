/*
 * Shows shops near the user on a Google map, with a bottom sheet that holds either the result list
 * or one shop's detail panel. onCreateView wires the list and sheet, and onViewCreated seeds the
 * coordinates with a default position before checking location permission. With permission and a
 * provider on, the LocationFetcher is asked for a position, and onResult and onLocation update the
 * coordinates. Otherwise loadMap and searchShopsNear run at once with the default. loadMap
 * attaches a map fragment whose onMapReady runs setupMap. Marker taps look a shop up in
 * shopsByPosition and open showShopDetail, and hideShopDetail restores the list and sheet
 * according to sheetState.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import android.Manifest;
import app.favorite.ui.ClickDispatcher;

import app.velvaza.ui.SearchResultAdapter;

import app.home.list.ActionClickListener;

import app.membership.navigation.BackKeyListener;

import app.map.MapFragmentCallback;

import shopsearch.listeners.MapInfoWindowAdapter;
import shopsearch.listeners.MapClickListener;
import shopsearch.listeners.MapCameraMoveStartedListener;
import shopsearch.listeners.MapCameraIdleListener;

import app.handler3.DisplayStatus;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.common.MujiMapFragment;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.activity.WebViewActivity;

import app.location.LocationConsumer;
import app.location.LocationFetcher;

import app.concurrent.NetUtilsKt;

import app.api.ServerListRequest;

import app.callback.ClientCallbackHolder;

import ui.bankaccount.PrefsUtil;

import dialoglistener.DialogResultListener;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ShopSearchMapFragment extends MujiBaseFragment implements OnMapReadyCallback, LocationConsumer, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, DialogResultListener {
    public SearchResultAdapter shopAdapter;
    public BottomSheetBehavior bottomSheetBehavior;
    public boolean autoLocate = true;
    public GoogleMap googleMap;
    /**
     * Title of the marker whose info window is open, or null when none is. A second tap on a
     * marker with this title closes the window instead of reopening it.
     */
    public String selectedMarkerTitle;
    /**
     * The current coordinates start equal to the default ones, and showShopDetail reads that
     * equality as "no real position yet".
     */
    public double currentLatitude;
    public double currentLongitude;
    public double defaultLatitude;
    public double defaultLongitude;
    /**
     * Captured from the visible map in hideShopDetail and cleared again in showShopDetail.
     */
    public LatLng mapCenter;
    public CameraPosition cameraState;

    /**
     * Pixel sizes read from dimension resources in onCreateView. statusPeekStart begins at
     * minPeekHeight and is reset to it when the detail panel closes in the MIN state.
     */
    public int defaultPeekHeight;
    public int statusPeekStart;
    public int minPeekHeight;
    public int spacingPx;
    /**
     * False until the first searchShopsNear. It decides whether a search animates the camera and
     * whether a later onResult triggers a new search.
     */
    public boolean hasCentered = false;
    public View rootView;
    public RecyclerView shopList;
    public ConstraintLayout detailPanel;
    public AppCompatButton locateButton;
    public TextView emptyLabel;
    public List shops = new ArrayList<Shop>();
    /**
     * Compared with DisplayStatus.MIN and MAX by Integer.equals in hideShopDetail, so value
     * equality decides the branch.
     */
    public Integer sheetState = DisplayStatus.MIN.getStatus();
    public final HashMap shopMarkers = new HashMap();
    /**
     * Keyed by the marker position's latitude string followed by its longitude string. For
     * example, 35.0 and 139.5 give "35.0139.5"; onMarkerClick builds the same form to find the
     * shop.
     */
    public final HashMap shopsByPosition = new HashMap();
    public AppCompatImageView backButton;
    public LocationFetcher locationHelper;
    public final Handler uiHandler = new Handler();
    public boolean pendingCameraMove = false;
    public boolean pendingLoad = false;
    public boolean detailShown = false;
    /**
     * Set once both permissions are granted, so that the next onResult reloads and searches even
     * though hasCentered is already true. onResult clears it again.
     */
    public boolean awaitingPermission = false;
    public final MapInfoWindowAdapter infoWindowAdapter = new MapInfoWindowAdapter(this);

    public ShopSearchMapFragment() {
        DisplayStatus.MAX.getStatus();
    }

    // Closes the shop detail panel; returns true if it was open.
    public static boolean hideShopDetail(ShopSearchMapFragment fragment) {
        fragment.selectedMarkerTitle = null;
        // The selection is cleared even when the panel was already hidden.
        if (fragment.detailPanel.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            fragment.detailShown = false;
            fragment.detailPanel.setVisibility(View.GONE);
            fragment.shopList.setVisibility(View.VISIBLE);
            fragment.emptyLabel.setVisibility(View.VISIBLE);
            // The camera is animated to the centre of the current visible region with its zoom,
            // bearing and tilt unchanged, so the view stays where the user left it while the sheet
            // resizes.
            fragment.mapCenter = fragment.googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
            fragment.cameraState = fragment.googleMap.getCameraPosition();
            LatLng center = new LatLng(fragment.mapCenter.latitude, fragment.mapCenter.longitude);
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target(center);
            builder.zoom(fragment.cameraState.zoom);
            builder.bearing(fragment.cameraState.bearing);
            builder.tilt(fragment.cameraState.tilt);
            fragment.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
            // In the MIN state the sheet collapses to the small peek with matching map padding. In
            // the MAX state it collapses to the partial peek. Any other sheetState expands the
            // sheet fully.
            if (DisplayStatus.MIN.getStatus().equals(fragment.sheetState)) {
                fragment.googleMap.setPadding(0, 0, 0,
                        fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.map_partial_margin));
                fragment.statusPeekStart = fragment.minPeekHeight;
                fragment.bottomSheetBehavior.setPeekHeight(fragment.statusPeekStart);
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (DisplayStatus.MAX.getStatus().equals(fragment.sheetState)) {
                fragment.googleMap.setPadding(0, 0, 0,
                        fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.bottom_sheet_partial_height));
                fragment.bottomSheetBehavior.setPeekHeight(fragment.defaultPeekHeight);
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            return true;
        }
    }

    @Override
    public final void loadData() {
    }

    /**
     * Both alerts of this screen (1: the shop search failed, 2: location is off) only inform; the
     * map stays as it is.
     */
    @Override
    public final void onDialogResult(int requestCode) {
    }

    /**
     * Returns the resource id of the screen-name string, not the text itself.
     */
    @Override
    public final Integer getPrimaryCode() {
        return Integer.valueOf(R.string.screen_Map);
    }

    @Override
    public final Integer getSecondaryCode() {
        return Integer.valueOf(R.string.screen_CheckInSearch);
    }

    @Override
    public final void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // Created here with this fragment as the consumer, so it exists before onViewCreated asks
        // for a location and before onPause stops updates.
        this.locationHelper = new LocationFetcher(this.getContext(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedBundle) {
        this.rootView = inflater.inflate(R.layout.fragment_map, container, false);
        this.shopList = (RecyclerView) this.rootView.findViewById(R.id.shop_list);
        this.detailPanel = (ConstraintLayout) this.rootView.findViewById(R.id.detail_panel);
        this.locateButton = (AppCompatButton) this.rootView.findViewById(R.id.locate_button);
        this.emptyLabel = (TextView) this.rootView.findViewById(R.id.msg_no_result);
        this.backButton = (AppCompatImageView) this.rootView.findViewById(R.id.button_header_back);
        this.defaultPeekHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_partial_height);
        this.minPeekHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.map_partial_margin);
        this.spacingPx = this.getContext().getResources().getDimensionPixelSize(R.dimen.divider_line_thickness);
        this.statusPeekStart = this.minPeekHeight;
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.rootView.findViewById(R.id.bottom_sheet));
        Context context = this.getContext();
        ArrayList shopItems = new ArrayList();
        this.shopAdapter = new SearchResultAdapter(this, context, shopItems);
        DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable;
        // A missing divider drawable aborts view creation with an exception rather than leaving
        // the list without dividers.
        if ((drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.divider)) == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            divider.setDrawable(drawable);
            RecyclerView list = this.shopList;

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            list.setLayoutManager(layoutManager);
            this.shopList.addItemDecoration(divider);
            this.shopList.setHasFixedSize(false);
            this.shopList.setAdapter(this.shopAdapter);
            // The root view must hold focus for the key listener to receive the back key.
            this.rootView.setFocusableInTouchMode(true);
            this.rootView.requestFocus();
            this.rootView.setOnKeyListener(new BackKeyListener(this, 1));
            // The back button and, later, the locate button share MapClickListener and are told
            // apart by the second argument.
            this.backButton.setOnClickListener(new MapClickListener(this, 0));
            BottomSheetBehavior behavior = this.bottomSheetBehavior;
            MapFragmentCallback sheetCallback = new MapFragmentCallback(this, 1);
            // Replaces any earlier callback, so each onCreateView leaves exactly one
            // MapFragmentCallback on the sheet.
            behavior.setBottomSheetCallback(sheetCallback);
            return this.rootView;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default position comes from string resources. Double.parseDouble throws
        // NumberFormatException if the text there is not a number.
        this.defaultLatitude = Double.parseDouble(this.getContext().getString(R.string.default_shop_search_latitude));
        this.defaultLongitude = Double.parseDouble(this.getContext().getString(R.string.default_shop_search_longitude));
        this.currentLatitude = this.defaultLatitude;
        this.currentLongitude = this.defaultLongitude;
        this.locateButton.setOnClickListener(new MapClickListener(this, 1));
        // Runs after the defaults are set, because the paths without a real position search
        // immediately at currentLatitude/currentLongitude.
        this.checkLocationPermission();
    }

    @Override
    public final void onResume() {
        // Reports the screen to analytics before the base class resumes.
        PrefsUtil.onResumeHandler(AdobeAnalyticsTracker.create(this.getContext()), this.getActivity(), this.getString(R.string.screen_CheckInSearch));
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocationFetcher fetcher = this.locationHelper;
        if (fetcher != null) {
            // Location updates stop whenever the fragment leaves the foreground.
            fetcher.stopLocationUpdates();
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Every later camera, padding or marker call goes through googleMap, so the methods that
        // use it need this callback to have run first.
        this.googleMap = map;
        this.setupMap();
    }

    @Override
    public final void onResult(LocationResult result) {
        // A null result keeps the previous coordinates, which may still be the default.
        if (result != null) {
            this.currentLatitude = result.getLastLocation().getLatitude();
            this.currentLongitude = result.getLastLocation().getLongitude();
        }

        // The first result loads the map and searches. Later results do so only right after a
        // permission grant, and otherwise only the coordinates change.
        if (!this.hasCentered) {
            this.loadMap();
            this.searchShopsNear(this.currentLatitude, this.currentLongitude);
        } else if (this.awaitingPermission) {
            this.awaitingPermission = false;
            this.loadMap();
            this.searchShopsNear(this.currentLatitude, this.currentLongitude);
        }

    }

    @Override
    public final void onLocation(Location location) {
        if (location != null) {
            this.currentLatitude = location.getLatitude();
            this.currentLongitude = location.getLongitude();
        }

        // Unlike onResult, this only recentres the map and starts no shop search.
        this.loadMap();
    }

    public final void onLocationError(int locationErrorCode) {
    }

    /**
     * Places the camera at the current coordinates at zoom 13 with no animation, then installs the
     * info-window adapter, UI settings and listeners. Since loadMap calls this again on each later
     * use, every reload recentres the map.
     */
    public final void setupMap() {
        LatLng target = new LatLng(this.currentLatitude, this.currentLongitude);
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(target);
        builder.zoom(13.0F);
        builder.bearing(0.0F);
        builder.tilt(0.0F);
        CameraPosition cameraPosition = builder.build();
        this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // The bottom padding equals the collapsed sheet's small peek, so the camera centre and map
        // controls sit above the sheet.
        this.googleMap.setPadding(0, 0, 0, this.getContext().getResources().getDimensionPixelOffset(R.dimen.map_partial_margin));
        this.googleMap.setInfoWindowAdapter(this.infoWindowAdapter);
        // The my-location layer is enabled only when both fine and coarse permissions are granted.
        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.getUiSettings().isMyLocationButtonEnabled();
        }

        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setIndoorEnabled(false);
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnInfoWindowClickListener(this);
        this.googleMap.setOnCameraMoveStartedListener(new MapCameraMoveStartedListener(this));
        this.googleMap.setOnCameraIdleListener(new MapCameraIdleListener(this));
    }

    /**
     * With no map yet, the map fragment is found or created and the map is requested
     * asynchronously, and setupMap runs later from onMapReady. With a map already present,
     * setupMap runs at once.
     */
    public final void loadMap() {
        if (this.googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager()
                    .findFragmentById(R.id.map);
            // The layout holds the map's container; the map fragment is put into it on first use.
            if (mapFragment == null) {
                mapFragment = new MujiMapFragment();
                // commitNow attaches the new fragment synchronously so getMapAsync can be called
                // on it right away.
                this.getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commitNow();
            }
            mapFragment.getMapAsync(this);
        } else {
            this.setupMap();
        }

    }

    public final void checkLocationPermission() {
        // The request is made only when neither permission is granted. For example, with only fine
        // location granted, no request is made and the last branch loads the map at the current
        // position.
        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // While the system dialog is open, execution continues into the checks below. Since
            // nothing is granted yet, the map loads and a search runs at the default position.
            this.requestPermissions(permissions, 101);
        }

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Boolean locationEnabled;
            LocationManager locationManager = (LocationManager) this.getContext().getSystemService(Context.LOCATION_SERVICE);
            // "gps" and "network" are the GPS and network provider names. Location counts as
            // available if either one is enabled.
            if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
                locationEnabled = false;
            } else {
                locationEnabled = true;
            }

            if (locationEnabled) {
                this.locationHelper.requestLastLocation();
            } else {
                this.loadMap();
                this.searchShopsNear(this.currentLatitude, this.currentLongitude);
                String title = this.getString(R.string.location_unavailable_title);
                String message = this.getString(R.string.location_unavailable_msg);
                // Request code 2 marks this alert for onDialogResult, and false is passed as the
                // last argument.
                AlertDialogFragment.newInstance(this, 2, null, title, message, false)
                        .showDialog(this.getFragmentManager());
            }
        } else {
            this.loadMap();
            this.searchShopsNear(this.currentLatitude, this.currentLongitude);
        }

    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Returning true in both paths tells the map not to run its own default marker behaviour,
        // so only this code moves the camera and toggles the info window.
        if (marker.getTitle().equals(this.selectedMarkerTitle)) {
            this.selectedMarkerTitle = null;
            marker.hideInfoWindow();
            return true;
        }

        this.selectedMarkerTitle = marker.getTitle();
        marker.showInfoWindow();
        // A marker without an entry under this key still shows its info window but opens no detail
        // panel.
        String key = Double.toString(marker.getPosition().latitude) + Double.toString(marker.getPosition().longitude);
        if (this.shopsByPosition != null && this.shopsByPosition.containsKey(key)) {
            Object shopObj = this.shopsByPosition.get(key);
            this.showShopDetail((Shop) shopObj);
        }

        return true;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        // The marker snippet is used as the URL. When PassportUtils.openBrowser returns false, the
        // page opens in WebViewActivity with the marker title.
        if (!PassportUtils.openBrowser(this.getActivity(), snippet)) {
            Intent intent = WebViewActivity.createWebViewIntent(this.getContext(), snippet, title, snippet);
            this.getContext().startActivity(intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted;
        // Counts as granted only for request 101 with exactly two results, fine location first and
        // coarse second, both granted.
        if (requestCode == 101 && permissions.length == 2 && permissions[0].equals(
                Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[1].equals(
                Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }

        // A denial does nothing more here, because the first permission check already loaded the
        // map and searched at the default position.
        if (granted) {
            this.awaitingPermission = true;
            this.checkLocationPermission();
        }

    }

    public final void searchShopsNear(double latitude, double longitude) {
        ServerListRequest request = new ServerListRequest(this.getContext(), 8);
        request.addLocationParams(latitude, longitude, 10.0F);
        // The response goes to a ClientCallbackHolder built with this fragment and request, with 2
        // passed as its first argument.
        request.listener = new ClientCallbackHolder(2, this, request, false);
        NetUtilsKt.logCallerTrace();
        // The host's loading indicator is shown only when the host is a ModalActivity.
        if (this.getActivity() != null && this.getActivity() instanceof ModalActivity) {
            ((ModalActivity) this.getActivity()).setLoadingVisible(true);
        }

        request.refresh();
        // The first search leaves the camera where setupMap put it. Later searches animate to the
        // searched point at zoom 13.
        if (this.hasCentered) {
            this.animateCameraTo(latitude, longitude, 13.0F);
        }

        this.hasCentered = true;
    }

    public final void showShopDetail(Shop shop) {
        this.shopList.setVisibility(View.GONE);
        this.emptyLabel.setVisibility(View.GONE);
        // The map padding grows to the partial sheet height so the shop stays visible above the
        // detail panel.
        float padding = (float) this.getContext().getResources().getDimensionPixelOffset(R.dimen.bottom_sheet_partial_height);
        this.googleMap.setPadding(0, 0, 0, (int) padding);

        // The peek height is set both before and after collapsing, so the collapsed sheet ends at
        // defaultPeekHeight.
        this.bottomSheetBehavior.setPeekHeight(this.defaultPeekHeight);
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.bottomSheetBehavior.setPeekHeight(this.defaultPeekHeight);
        ConstraintLayout panel = (ConstraintLayout) this.rootView.findViewById(R.id.detail_panel);
        TextView nameView = (TextView) panel.findViewById(R.id.text_shop_name);
        TextView distanceView = (TextView) panel.findViewById(R.id.text_shop_distance);
        TextView addressView = (TextView) panel.findViewById(R.id.text_shop_address);
        nameView.setText(shop.getShopName());
        distanceView.setText(shop.getDisplayDistance());
        addressView.setText(shop.getAddress());
        Button routeButton = (Button) panel.findViewById(R.id.button_route);
        Button detailButton = (Button) panel.findViewById(R.id.button_shop_detail);
        Uri uri;
        // With only the default position known, the directions link carries it as origin
        if (this.currentLatitude == this.defaultLatitude && this.currentLongitude == this.defaultLongitude) {
            String tmp;
            try {
                tmp = this.getContext()
                        .getString(R.string.google_map_directions, String.valueOf(this.currentLatitude), String
                                .valueOf(this.currentLongitude), URLEncoder.encode(shop.getAddress(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                tmp = null;
            }
            uri = Uri.parse(tmp);
        } else {
            String tmp;
            try {
                tmp = this.getContext().getString(R.string.google_map_directions_no_origin, URLEncoder
                        .encode(shop.getAddress(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                tmp = null;
            }
            uri = Uri.parse(tmp);
        }
        routeButton.setOnClickListener(new ClickDispatcher(11, this, uri));
        // The detail panel shows the full name and address, with no line limit.
        this.setTextEllipsized(false);
        detailButton.setVisibility(View.VISIBLE);
        detailButton.setOnClickListener(new ActionClickListener(this, shop.getShopUrl(), shop.getShopName(), 4));
        // Zooms in to 15 on the shop, closer than the search view's 13.
        this.animateCameraTo(shop.getLatLng().latitude, shop.getLatLng().longitude, 15.0F);
        this.mapCenter = null;
        this.cameraState = null;
        this.detailShown = false;
        this.detailPanel.setVisibility(View.VISIBLE);
    }

    /**
     * true limits the shop name and address to one line ending in an ellipsis, and false removes
     * the limit. The views are looked up afresh on each call.
     */
    public final synchronized void setTextEllipsized(boolean ellipsize) {
        ConstraintLayout panel = (ConstraintLayout) this.rootView.findViewById(R.id.detail_panel);
        TextView nameView = (TextView) panel.findViewById(R.id.text_shop_name);
        TextView addressView = (TextView) panel.findViewById(R.id.text_shop_address);
        if (ellipsize) {
            nameView.setMaxLines(1);
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            nameView.setEllipsize(truncateAt);
            addressView.setMaxLines(1);
            addressView.setEllipsize(truncateAt);
        } else {
            nameView.setMaxLines(Integer.MAX_VALUE);
            nameView.setEllipsize((TextUtils.TruncateAt) null);
            addressView.setMaxLines(Integer.MAX_VALUE);
            addressView.setEllipsize((TextUtils.TruncateAt) null);
        }

    }

    /**
     * Animates the camera with bearing and tilt reset to 0. googleMap must already be set.
     */
    public final void animateCameraTo(double latitude, double longitude, float zoom) {
        LatLng target = new LatLng(latitude, longitude);
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(target);
        builder.zoom(zoom);
        builder.bearing(0.0F);
        builder.tilt(0.0F);
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
    }
}
