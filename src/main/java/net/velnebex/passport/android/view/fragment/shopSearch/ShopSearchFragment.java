/*
 * Runs a shop-search screen: a restyled search bar, an embedded Google map child fragment, and
 * lists of shops, nearby favourites and check-ins, plus buttons that open info pages. On resume it
 * restarts the nearby-shop and check-in requests. Location callbacks either start a near and a
 * wide shop request around the device or fall back to a default map position with empty lists.
 * Four loaded flags are combined by updateProgress to drive the host activity's loading indicator.
 * Listener objects are built once as fields and handed to requests, adapters and views, so their
 * callbacks route back into this fragment's public state.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import app.api.ServerListRequest;

import app.barcode.TouchHandler;

import app.concurrent.NetUtilsKt;

import app.favorite.ui.FavoriteProductAdapter;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.handler3.TransitionSource;

import app.home.list.MultiTypeAdapter;

import app.listener.FragmentClickListener;

import app.ui.ClickHandler;

import app.url.UrlBuilder;

import dialoglistener.SearchResultReceiver;

import shopsearch.listeners.ShopSearchAnimationListener;
import shopsearch.ShopSearchFocusListener;
import shopsearch.listeners.ShopSearchInfoWindowAdapter;
import shopsearch.ShopSearchItemListener;
import shopsearch.listeners.ShopSearchLinkListener;
import shopsearch.listeners.ShopSearchListener;
import shopsearch.ShopSearchMapCallback;
import shopsearch.ShopSearchTouchListener;

import ui.bankaccount.PrefsUtil;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MapBaseFragment;
import net.velnebex.passport.android.fragment.common.MujiMapFragment;
import net.velnebex.passport.android.model.Checkin;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.activity.WebViewActivity;

/**
 * The New Relic agent annotation marks the class for instrumentation. Fields are public so the
 * listener, adapter and callback classes built with this fragment can read and change them
 * directly.
 */
@Instrumented
public class ShopSearchFragment extends MapBaseFragment
        implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        SearchResultReceiver {
    /**
     * Must be set before onSelectionChanged runs, which reads its shop id.
     */
    public Shop selectedShop;
    public View rootView = null;
    public GoogleMap googleMap = null;
    /**
     * showShopList draws map markers from this list, not from the list it is passed.
     */
    public List<Shop> mapShops = new ArrayList<>();
    public List shopList;
    public FrameLayout mapContainer;
    public ConstraintLayout shopListLayout;
    public RecyclerView shopRecyclerView;
    public TextView noShopsText;
    public TextView registerText;
    public TextView loginText;
    public AppCompatButton tagNewButton;
    public AppCompatButton tagSaleButton;
    public AppCompatButton tagEventButton;
    public AppCompatButton tagInfoButton;

    /**
     * Title of the marker whose info window onMarkerClick last opened, or null when none is open.
     */
    public String selectedMarkerTitle;

    public ConstraintLayout favoriteContainer;
    public AppCompatButton favoriteButton;
    public RecyclerView favoriteRecyclerView;
    public List favoriteStoreList;

    public RecyclerView checkinRecyclerView;
    public TextView noCheckinText;

    /**
     * Each request field is replaced when a new request starts. onDestroy cancels every one of
     * them that is non-null.
     */
    public ServerListRequest nearbyShopsTask;
    public ServerListRequest wideShopsTask;
    public ServerListRequest shopsTask;
    public ServerListRequest favoriteShopsTask;
    public ServerListRequest checkinTask;
    public ServerListRequest locationShopsTask;

    public RecyclerView nearbyRecyclerView;
    public TextView noNearbyText;
    /**
     * updateCheckins swaps this reference for the check-in request's item list.
     */
    public List checkins = new ArrayList<>();

    /**
     * These four flags are ORed in updateProgress, so the indicator stays on while any of them is
     * true.
     */
    public boolean locationLoaded = false;
    public boolean wideLocationLoaded = false;
    public boolean checkinsLoaded = false;
    public boolean favoritesLoaded = false;

    /**
     * Read from the fragment arguments in onCreate and formatted into the link messages in
     * onViewCreated. It stays null when the key is absent.
     */
    public String transitionType;

    public EditText searchEditText;
    public Drawable searchIconDrawable;
    public SearchView searchBar;
    public Drawable closeIconDrawable;

    /**
     * Attached to the host activity's header back button in onViewCreated.
     */
    public final ClickHandler backClickListener = new ClickHandler(this, 15);

    /**
     * Passed to requestShop in onSelectionChanged to receive the selected shop's details.
     */
    public final ShopSearchListener shopRequestListener = new ShopSearchListener(this, 3);
    public final ShopSearchItemListener itemListener = new ShopSearchItemListener(this);
    public final ShopSearchListener presenterListener = new ShopSearchListener(this, 6);
    public final ShopSearchListener activityListener = new ShopSearchListener(this, 7);
    public final ShopSearchListener favoriteClickListener = new ShopSearchListener(this, 8);
    public final ShopSearchListener checkinClickListener = new ShopSearchListener(this, 9);
    public final ShopSearchListener nearbyListener = new ShopSearchListener(this, 10);
    /**
     * Installed on the search view in onCreateView.
     */
    public final ShopSearchListener queryTextListener = new ShopSearchListener(this, 0);
    public final ShopSearchInfoWindowAdapter infoWindowAdapter
            = new ShopSearchInfoWindowAdapter(this);

    /**
     * Refreshes the check-in section from checkinTask's results. A non-empty result starts a
     * further request and keeps checkinsLoaded set. An empty result clears the flag, hides the
     * list and shows the empty text.
     */
    public static void updateCheckins(ShopSearchFragment fragment) {
        fragment.checkins.clear();
        fragment.checkins = fragment.checkinTask.getItems();

        int size = fragment.checkins.size();
        NetUtilsKt.logCallerTrace();

        if (fragment.checkins != null && fragment.checkins.size() != 0) {
            NetUtilsKt.logCallerTrace();
            // The follow-up request gets its own listener variant, which receives its results.
            ServerListRequest photoTask = new ServerListRequest(fragment.getContext(), 4);
            photoTask.listener = new ShopSearchListener(fragment, 2);
            // The flag is set before updateProgress and before refresh, so the indicator is on
            // while the follow-up request runs.
            fragment.checkinsLoaded = true;
            fragment.updateProgress();
            photoTask.refresh();
        } else {
            NetUtilsKt.logCallerTrace();
            // With no check-ins, clearing the flag lets updateProgress hide the indicator once no
            // other flag is set.
            fragment.checkinsLoaded = false;
            fragment.updateProgress();
            fragment.checkinRecyclerView.setVisibility(View.GONE);
            fragment.noCheckinText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The public no-argument constructor lets Android recreate the fragment from saved state.
     */
    public ShopSearchFragment() {
        new ArrayList<>();
    }

    /**
     * For null or empty input, returns without touching the favourites list. Otherwise it shows at
     * most the first ten stores in a horizontal list. For example, 14 stores are copied in order
     * until the copy holds 10, then the loop breaks.
     */
    public static void populateFavorites(ShopSearchFragment fragment, List shops) {

        if (shops != null && shops.size() != 0) {

            if (shops.size() > 10) {
                List<FavoriteStore> shopList = new ArrayList<>();

                // The unchecked cast assumes every element is a FavoriteStore. Any other element
                // fails with ClassCastException while iterating.
                for (FavoriteStore shop : (List<FavoriteStore>) shops) {
                    shopList.add(shop);

                    if (shopList.size() >= 10) {
                        break;
                    }
                }

                shops = shopList;
            }

            fragment.favoriteRecyclerView.setVisibility(View.VISIBLE);

            fragment.favoriteRecyclerView.setHasFixedSize(true);
            fragment.favoriteRecyclerView.setNestedScrollingEnabled(false);
            // The list scrolls horizontally, and nested scrolling is off so it does not fight the
            // enclosing scroll view.
            fragment.favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));

            Context context = fragment.getContext();
            // Adapter variant 1 gets its items, context and item listener as fields before it is
            // attached.
            MultiTypeAdapter adapter = new MultiTypeAdapter(1);
            adapter.items = shops;
            adapter.context = context;
            adapter.listener = fragment.itemListener;
            fragment.favoriteRecyclerView.setAdapter(adapter);

            if (fragment.favoriteRecyclerView.getAdapter() != null) {
                fragment.favoriteRecyclerView.getAdapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * String resource ids for the screen title and screen name. The screen-name id is also the
     * analytics screen string sent in onResume.
     */
    @Override
    public Integer getPrimaryCode() {
        return R.string.shop_search_title;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.screen_shop_search;
    }

    /**
     * Acts only when hosted by a ModalActivity. It shows the activity's progress container and
     * disables back before requesting the selected shop. The request uses nearbyShopsTask, which
     * onResume creates, and shopRequestListener handles the reply.
     */
    public void onSelectionChanged(int position) {

        if (getActivity() == null || !(getActivity() instanceof ModalActivity)) {
            return;
        }

        ModalActivity activity = (ModalActivity) getActivity();

        View progressBar = activity.findViewById(R.id.progress_container);
        progressBar.setVisibility(View.VISIBLE);
        activity.backEnabled = false;

        nearbyShopsTask.requestShop(selectedShop.getShopId(), shopRequestListener);
    }

    @Override
    public void loadData() {

        hideHeaderViews();
        setHeaderTitle(getString(R.string.shop_header));
        showBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(TransitionSource.TRANSITION_TYPE_KEY)) {
            transitionType = getArguments().getString(TransitionSource.TRANSITION_TYPE_KEY);
        }
    }

    /**
     * Builds the view tree and caches every view the other methods use. A missing id in the
     * layouts makes the later calls on these fields fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_shop_search, container, false);

        mapContainer = rootView.findViewById(R.id.map_container);

        SearchView searchView = rootView.findViewById(R.id.shop_search_bar);
        // search_src_text, search_mag_icon, search_close_btn, search_go_btn and search_plate are
        // the AppCompat SearchView's own child views. They are restyled here: no padding, grey
        // text, custom icons, tinted submit icon, transparent plate.
        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setPadding(0, 0, 0, 0);

        searchEditText.setHintTextColor(getResources().getColor(R.color.greyC));
        searchEditText.setTextColor(getResources().getColor(R.color.greyE));

        // The focus listener gets the search view as well as this fragment.
        searchEditText.setOnFocusChangeListener(
                new ShopSearchFocusListener(this, searchView)
        );

        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.ic_search_shop);
        searchIconDrawable = searchIcon.getDrawable();

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_search_shop_cancel);
        closeIconDrawable = closeIcon.getDrawable();

        ImageView submitIcon = searchView.findViewById(R.id.search_go_btn);
        submitIcon.setColorFilter(getResources().getColor(R.color.greyC), PorterDuff.Mode.SRC_ATOP);

        View plate = searchView.findViewById(R.id.search_plate);
        plate.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Expands the search view now and keeps it from collapsing back to an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint(getResources().getString(R.string.shop_search_hint));

        // Focus is cleared so the keyboard does not open on entry. The query listener is installed
        // after the view is configured.
        searchView.clearFocus();
        searchView.setOnQueryTextListener(queryTextListener);

        searchBar = searchView;

        LinearLayout mapPanel = rootView.findViewById(R.id.map_panel);

        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // Inflated without a parent. It is attached to the map panel only after the branch below,
        // so both the map and the error layout get added.
        View mapView = inflater.inflate(R.layout.fragment_map, null);
        View touchHandler = mapView.findViewById(R.id.touch_handler);
        // Touches on the map's touch handler go to a TouchHandler tied to the root constraint
        // layout.
        touchHandler.setOnTouchListener(new TouchHandler(constraintLayout, 5));

        //Check the device and GMS version for compatibility
        if (playServicesStatus == ConnectionResult.SUCCESS) {
            mapView.findViewById(R.id.map_status).setVisibility(View.GONE);
            GoogleMapOptions options = new GoogleMapOptions();
            // The options are passed under the "MapOptions" key with zoom controls turned off.
            options.zoomControlsEnabled(false);
            SupportMapFragment mapFragment = new MujiMapFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("MapOptions", options);
            mapFragment.setArguments(bundle);

            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // The "MapFragment" tag must match the one updateMapLocation looks up.
            transaction.replace(R.id.map_fragment_container, mapFragment, "MapFragment");
            transaction.commit();

        } else {
            // Without Play services, the status view replaces the map container. getErrorDialog
            // returns null for errors it cannot resolve, hence the null check. The error code also
            // serves as the request code.
            mapView.findViewById(R.id.map_status).setVisibility(View.VISIBLE);
            mapView.findViewById(R.id.map_fragment_container).setVisibility(View.GONE);

            int errorCode = playServicesStatus;
            Dialog errorDialog = GooglePlayServicesUtil
                    .getErrorDialog(errorCode, getActivity(), errorCode);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }

        mapPanel.addView(mapView);

        shopListLayout = rootView.findViewById(R.id.shop_list_layout);
        shopRecyclerView = rootView.findViewById(R.id.shop_list);
        noShopsText = rootView.findViewById(R.id.no_shops_text_view);

        registerText = rootView.findViewById(R.id.register_linkbutton);
        loginText = rootView.findViewById(R.id.login_text_view);

        tagNewButton = rootView.findViewById(R.id.tag_new_button);
        tagSaleButton = rootView.findViewById(R.id.tag_sale_button);
        tagEventButton = rootView.findViewById(R.id.tag_event_button);
        tagInfoButton = rootView.findViewById(R.id.tag_info_button);

        favoriteContainer = rootView.findViewById(R.id.favorite_container);
        favoriteButton = rootView.findViewById(R.id.favorite_see_all);
        favoriteRecyclerView = rootView.findViewById(R.id.favorite_list);

        // The map container gets its own touch listener, separate from the map's touch handler.
        mapContainer.setOnTouchListener(new ShopSearchTouchListener(this));

        checkinRecyclerView = rootView.findViewById(R.id.checkin_list);
        noCheckinText = rootView.findViewById(R.id.no_checkins_text_view);

        nearbyRecyclerView = rootView.findViewById(R.id.nearby_favorites_list);
        noNearbyText = rootView.findViewById(R.id.no_nearby_favorites_text_view);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Link listeners are wired only when a context is attached. Each gets a title id, a
        // message formatted with transitionType (possibly null), and a URL from UrlBuilder. The
        // register link passes false as the last UrlBuilder argument and the tag buttons pass
        // true.
        if (getContext() != null) {
            shopListLayout.setOnClickListener(
                    new ShopSearchLinkListener(this,
                            R.string.shop_list, null, getContext().getString(R.string.shop_list_url)));

            registerText.setOnClickListener(
                    new ShopSearchLinkListener(
                            this, R.string.shop_register,
                            getContext().getString(R.string.shop_register_message, transitionType),
                            UrlBuilder.build(getContext().getString(R.string.registration_and_info),
                                    getContext().getString(R.string.shop_register_url),
                                    false)));

            // Login uses the generic FragmentClickListener, variant 11, instead of a link
            // listener.
            loginText.setOnClickListener(new FragmentClickListener(this, 11));

            tagNewButton.setOnClickListener(
                    new ShopSearchLinkListener(
                            this, R.string.shop_tag_new,
                            getString(R.string.shop_tag_new_message, transitionType),
                            UrlBuilder.build(getString(R.string.info_and_news),
                                    getString(R.string.info_and_news_tag_new), true)));

            tagSaleButton.setOnClickListener(
                    new ShopSearchLinkListener(
                            this, R.string.shop_tag_sale,
                            getString(R.string.shop_tag_sale_message, transitionType),
                            UrlBuilder.build(getString(R.string.info_and_news),
                                    getString(R.string.info_and_news_tag_sales), true)));

            tagEventButton.setOnClickListener(
                    new ShopSearchLinkListener(
                            this, R.string.shop_tag_event,
                            getString(R.string.shop_tag_event_message, transitionType),
                            UrlBuilder.build(getString(R.string.info_and_news),
                                    getString(R.string.info_and_news_tag_events), true)));

            tagInfoButton.setOnClickListener(
                    new ShopSearchLinkListener(
                            this, R.string.shop_tag_information,
                            getString(R.string.shop_tag_information_message, transitionType),
                            UrlBuilder.build(getString(R.string.info_and_news),
                                    getString(R.string.info_and_news_tag_information), true)));

            favoriteButton.setOnClickListener(
                    new ShopSearchLinkListener(
                            this, R.string.shop_tag_favorite_store,
                            getString(R.string.shop_tag_favorite_store_message, transitionType),
                            UrlBuilder.build(getString(R.string.info_and_news),
                                    getString(R.string.info_and_news_tag_favorite_store), true)));
        }

        if (getActivity() != null) {
            // The back button belongs to the activity's layout, so it is looked up on the
            // activity, not in rootView.
            View back = getActivity().findViewById(R.id.header_back_button);
            back.setOnClickListener(backClickListener);
        }
    }

    @Override
    public void onResume() {

        // Reports the screen name to analytics only when both context and activity are attached.
        if (getContext() != null && getActivity() != null) {
            PrefsUtil.showMessage(AdobeAnalyticsTracker.create(getContext()), getActivity(),
                    getString(R.string.screen_shop_search));
        }

        // Turns the indicator on directly, before any flag is set.
        setLoading(true);
        // Running requests are cancelled before their fields are replaced. Afterwards the old
        // requests can no longer be reached for cancelling.
        if (nearbyShopsTask != null)
            nearbyShopsTask.cancel();
        if (checkinTask != null)
            checkinTask.cancel();
        // favoriteShopsTask is created but not refreshed here. showNearbyShops hands it to the
        // nearby adapter.
        favoriteShopsTask = new ServerListRequest(getContext(), 4);
        nearbyShopsTask = new ServerListRequest(getContext(), 4);
        nearbyShopsTask.listener = nearbyListener;
        // Each flag is set and updateProgress called before the matching refresh, so the indicator
        // covers the pending request.
        favoritesLoaded = true;
        updateProgress();
        nearbyShopsTask.refresh();
        checkinTask = new ServerListRequest(getActivity(), 9);
        checkinTask.listener = new ShopSearchListener(this, 1);
        checkinsLoaded = true;
        updateProgress();
        checkinTask.refresh();
        // hideKeyboard runs last and needs rootView, which onCreateView has set by the time the
        // fragment resumes.
        super.onResume();
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        // Cancels each of the six request fields that has been created, before the superclass
        // teardown.
        if (nearbyShopsTask != null)
            nearbyShopsTask.cancel();

        if (locationShopsTask != null)
            locationShopsTask.cancel();

        if (wideShopsTask != null)
            wideShopsTask.cancel();

        if (shopsTask != null)
            shopsTask.cancel();

        if (favoriteShopsTask != null)
            favoriteShopsTask.cancel();

        if (checkinTask != null)
            checkinTask.cancel();

        super.onDestroy();
    }

    /**
     * showShopList stores the shop name as marker title and the shop URL as snippet. An external
     * browser is tried first. WebViewActivity opens the URL in-app only when openBrowser returns
     * false.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

        String title = marker.getTitle();
        String url = marker.getSnippet();

        if (!PassportUtils.openBrowser(getActivity(), url)) {
            startActivity(WebViewActivity.createWebViewIntent(getContext(), url, title, url));
        }
    }

    /**
     * Toggles one open info window. Example: tap A stores "A", shows its window and returns false,
     * so the map also applies its default behaviour. Tap A again clears the title, hides the
     * window and returns true to consume the tap. Tap B then switches to B. Markers without a
     * title never match, and markers sharing a name share the toggle.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (marker.getTitle() != null && marker.getTitle().equals(selectedMarkerTitle)) {
            selectedMarkerTitle = null;
            marker.hideInfoWindow();
            return true;
        }

        selectedMarkerTitle = marker.getTitle();
        marker.showInfoWindow();
        return false;
    }

    /**
     * A null result centres the map on the default position and shows both empty states. It alerts
     * only when both location permissions are granted but neither the GPS nor the network provider
     * is enabled.
     */
    @Override
    public void onResult(LocationResult locationResult) {

        if (progressBar != null) progressBar.setVisibility(View.GONE);

        if (locationResult == null) {

            updateMapLocation(null, true);
            showShopList(null);
            showNearbyShops(null);

            if (getContext() != null
                    && ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                LocationManager lm = (LocationManager) getContext().getSystemService(
                        Context.LOCATION_SERVICE);

                if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    showAlertWithTitle(getString(R.string.location_title),
                            getString(R.string.location_text));
                }
            }

        } else {

            // Nothing happens, not even a flag change, when the result holds no last location.
            if (locationResult.getLastLocation() != null) {

                Location lastLocation = locationResult.getLastLocation();
                // Two variant-8 requests start around the same point. The near one adds a flag
                // argument and passes 0.6 where the wide one passes 3.0. Each cancels its
                // predecessor, sets its loaded flag and updates progress before refresh.
                if (locationShopsTask != null)
                    locationShopsTask.cancel();
                locationShopsTask = new ServerListRequest(getContext(), 8);
                locationShopsTask.addLocationParamsWithFlag(
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude(),
                        0.6F,
                        "0");
                locationShopsTask.listener = new ShopSearchListener(this, 4);

                NetUtilsKt.logCallerTrace();
                locationLoaded = true;
                updateProgress();
                locationShopsTask.refresh();

                Location wideSearchLocation = locationResult.getLastLocation();
                if (wideShopsTask != null)
                    wideShopsTask.cancel();
                wideShopsTask = new ServerListRequest(getContext(), 8);
                wideShopsTask.addLocationParams(wideSearchLocation.getLatitude(),
                        wideSearchLocation.getLongitude(),
                        3.0F);
                wideShopsTask.listener = new ShopSearchListener(this, 5);

                NetUtilsKt.logCallerTrace();
                wideLocationLoaded = true;
                updateProgress();
                wideShopsTask.refresh();

                // The map moves to the real position only after both requests have started.
                updateMapLocation(locationResult.getLastLocation(), false);
            }
        }
    }

    /**
     * A non-null location only moves the map and starts no shop requests, unlike onResult. For
     * null, both location flags are cleared and a Location is built from the inherited latitude
     * and longitude fields as the default position.
     */
    @Override
    public void onLocation(Location location) {

        if (progressBar != null) progressBar.setVisibility(View.GONE);

        if (location != null) {

            updateMapLocation(location, false);

        } else {

            wideLocationLoaded = false;
            locationLoaded = false;

            Location handOverLocation = new Location("cash");
            handOverLocation.setLatitude(latitude);
            handOverLocation.setLongitude(longitude);

            updateMapLocation(handOverLocation, true);
            showShopList(null);
            showNearbyShops(null);

            // Same permission-granted but providers-off alert as in onResult.
            if (getContext() != null
                    && ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                LocationManager lm = (LocationManager) getContext().getSystemService(
                        Context.LOCATION_SERVICE);

                if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    showAlertWithTitle(getString(R.string.location_title),
                            getString(R.string.location_text));
                }
            }
        }
    }

    /**
     * The received location is always treated as a default position. The location flags are
     * cleared and both lists show their empty state before the same provider check as onResult.
     */
    @Override
    public void onLocationReceived(Location location) {

        if (progressBar != null) progressBar.setVisibility(View.GONE);

        wideLocationLoaded = false;
        locationLoaded = false;

        updateMapLocation(location, true);

        showShopList(null);
        showNearbyShops(null);

        if (getContext() != null
                && ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            LocationManager lm = (LocationManager) getContext().getSystemService(
                    Context.LOCATION_SERVICE);

            if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                showAlertWithTitle(getString(R.string.location_title),
                        getString(R.string.location_text));
            }
        }
    }

    /**
     * URL-encodes the term as UTF-8, so "a b" becomes "a+b", formats it into the template, then
     * passes it through UrlBuilder. A null term makes URLEncoder throw NullPointerException.
     * Returns null only on UnsupportedEncodingException, which UTF-8, a charset every Java
     * platform must support, does not raise.
     */
    public String buildShopSearchUrl(String term) {

        try {
            String url = getString(R.string.shop_info_url_template,
                    URLEncoder.encode(term, "UTF-8"));

            return UrlBuilder.build(MujiApplication.instance.getString(R.string.info_and_news),
                    url, true);

        } catch (UnsupportedEncodingException e) {
            NetUtilsKt.logException(e);
        }

        return null;
    }

    /**
     * Draws the check-in bitmap as a stamp over the activity, then animates it. It returns early
     * without an activity.
     */
    public void showCheckinImage(Checkin checkin, Bitmap checkinImage,
                                 ImageView iv_Anim, Shop shop) {

        if (getActivity() == null) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Resources resources = getResources();
        Point screenSize = PassportUtils.getScreenSize(getActivity().getApplicationContext());

        // The padding is 30 dp converted to pixels. If stamp plus padding is wider than the
        // screen, the stamp shrinks. Example: width 1080, density 3 gives padding 90. A stamp of
        // 1080 gives 1170 > 1080, so the size becomes 990 with scale 990/1080, about 0.917.
        // Otherwise the scale stays -1 and no scale is applied.
        float stampPadding = 30.0F * displayMetrics.density;
        float stampSize = resources.getDimensionPixelSize(R.dimen.big_stamp_size);

        // The image view is a square of screen-width sides, centred in its parent.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(screenSize.x, screenSize.x);

        rl.addRule(RelativeLayout.CENTER_IN_PARENT);

        iv_Anim.setLayoutParams(rl);
        iv_Anim.setImageBitmap(checkinImage);

        float stampScale = -1;

        if ((stampSize + stampPadding) > screenSize.x) {

            float newStampSize = (float) screenSize.x - stampPadding;
            stampScale = newStampSize / stampSize;
            stampSize = newStampSize;
        }

        // PassportUtils' generator is seeded with the stamp index before the random values are
        // drawn.
        PassportUtils.randomSeed = checkin.getStampIndex();

        // The jitter limit is 5% of screen width, for example 54 px at 1080.
        float maxDrawOffset = (float) (screenSize.x * 0.05);

        // For a non-negative value, (r % 2000 - 1000) / 1000 lies in [-1, 0.999]. Example: r =
        // 1500 gives 0.5, times 54 is a 27 px offset.
        float XOffset = (float) ((PassportUtils.nextRandom() % 2000 - 1000) / 1000.0);
        float YOffset = (float) ((PassportUtils.nextRandom() % 2000 - 1000) / 1000.0);

        XOffset *= maxDrawOffset;
        YOffset *= maxDrawOffset;

        // The same fraction is scaled by π/8 and converted to degrees, giving up to ±22.5°. A
        // fraction of 0.5 gives 11.25°.
        float rotation = (float) ((PassportUtils.nextRandom() % 2000 - 1000) / 1000.0);
        rotation *= (Math.PI / 8);
        rotation *= (180 / Math.PI);

        // Alpha lies in (0.5, 1] for non-negative draws. Example: r = 250 gives 0.75, which
        // becomes image alpha 191.
        float alpha = (float) (1 - (PassportUtils.nextRandom() % 500) / 1000.0);


        // Matrix calls compose so a point is rotated about (stampSize/2, stampSize/2), then
        // scaled, then translated to centre the stamp, then shifted by the jitter. preRotate and
        // preScale apply before the existing transform, postTranslate after it.
        Matrix matrix = new Matrix();
        matrix.setTranslate((float) ((screenSize.x / 2.0) - (stampSize / 2.0)), (float)((screenSize.x / 2.0) - (stampSize / 2.0)));

        if (stampScale > 0) {
            matrix.preScale(stampScale, stampScale);
        }

        matrix.postTranslate((float) (XOffset), (float) (YOffset));

        matrix.preRotate((float) (rotation), (float) (stampSize / 2.0), (float) (stampSize / 2.0));

        iv_Anim.setScaleType(ImageView.ScaleType.MATRIX);
        iv_Anim.setImageMatrix(matrix);
        iv_Anim.setImageAlpha((int) (alpha * 255));

        String stampTypeColor = "#8d80bb";
        // A draw mod 7 picks the tint: values 1 to 5 select a listed colour. 0, 6 and negative
        // remainders fall to the default, which equals the initial value.
        int stampType = PassportUtils.nextRandom() % 7;

        switch (stampType) {

            case 1:
                stampTypeColor = "#7fbe26";
                break;
            case 2:
                stampTypeColor = "#4b8cca";
                break;
            case 3:
                stampTypeColor = "#e67751";
                break;
            case 4:
                stampTypeColor = "#6bc7f1";
                break;
            case 5:
                stampTypeColor = "#f9be00";
                break;
            default:
                stampTypeColor = "#8d80bb";
                break;
        }

        iv_Anim.setColorFilter(Color.parseColor(stampTypeColor));

        // The activity's stamp container is made clickable and given a background, so it catches
        // touches under the stamp. The animation listener gets the container, the view and the
        // shop.
        RelativeLayout stampContainer = getActivity().findViewById(R.id.drawer_stamp_container);
        stampContainer.setClickable(true);
        stampContainer.setBackgroundResource(R.color.white100);
        stampContainer.addView(iv_Anim);

        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.zoom_scale_animation);

        animation.setAnimationListener(
                new ShopSearchAnimationListener(
                        this,
                        stampContainer,
                        iv_Anim,
                        shop));

        iv_Anim.startAnimation(animation);
    }

    /**
     * Focus moves to a dummy view so the search field loses it, then the soft keyboard is hidden
     * through the root view's window token. This needs rootView to exist.
     */
    public void hideKeyboard() {

        View dummy = rootView.findViewById(R.id.shop_search_dummy);
        dummy.setFocusable(true);
        dummy.setFocusableInTouchMode(true);
        dummy.requestFocus();

        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty or null input shows the no-shops text and hides the list. Otherwise the list is
     * rebuilt with a fresh variant-0 request as the adapter's listener.
     */
    public void showShopList(List shops) {

        if (shops == null || shops.size() == 0) {

            noShopsText.setVisibility(View.VISIBLE);
            shopRecyclerView.setVisibility(View.GONE);

        } else {

            shopsTask = new ServerListRequest(getContext(), 0);
            noShopsText.setVisibility(View.GONE);
            shopRecyclerView.setVisibility(View.VISIBLE);

            shopRecyclerView.setHasFixedSize(true);
            shopRecyclerView.setNestedScrollingEnabled(false);

            // The guard keeps repeated calls from stacking divider decorations.
            if (shopRecyclerView.getItemDecorationCount() == 0) {
                shopRecyclerView.addItemDecoration(new ListDividerItemDecoration(getResources()));
            }

            shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            Context context = getContext();
            FavoriteProductAdapter adapter = new FavoriteProductAdapter(1);
            adapter.context = context;
            adapter.items = shops;
            adapter.listener = shopsTask;
            adapter.activity = activityListener;
            adapter.presenter = presenterListener;
            adapter.tracker = itemListener;
            // The adapter receives the shop_list_positions string array as its data source
            // alongside the listeners.
            adapter.dataSource = context.getResources().getStringArray(R.array.shop_list_positions);
            shopRecyclerView.setAdapter(adapter);

            if (shopRecyclerView.getAdapter() != null) {
                shopRecyclerView.getAdapter().notifyDataSetChanged();
            }


            // Markers are added only once googleMap has been set. They come from mapShops, and
            // their title and snippet feed onMarkerClick and onInfoWindowClick.
            if (googleMap != null) {

                if (mapShops != null && mapShops.size() != 0) {
                    BitmapDescriptor bitmapDescriptor
                            = BitmapDescriptorFactory.fromResource(R.drawable.marker_shop);

                    for (Shop shop : mapShops) {

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(shop.getLatLng());
                        markerOptions.title(shop.getShopName());
                        markerOptions.snippet(shop.getShopUrl());
                        markerOptions.icon(bitmapDescriptor);

                        googleMap.addMarker(markerOptions);
                    }
                }
            }
        }
    }

    /**
     * Same empty and non-empty handling as showShopList, for nearby favourites. The adapter is
     * built through its constructor with favoriteShopsTask from onResume. The cast requires a
     * ModalActivity host, or it throws ClassCastException.
     */
    public void showNearbyShops(List stores) {

        if (stores == null || stores.size() == 0) {

            noNearbyText.setVisibility(View.VISIBLE);
            nearbyRecyclerView.setVisibility(View.GONE);

        } else {

            noNearbyText.setVisibility(View.GONE);
            nearbyRecyclerView.setVisibility(View.VISIBLE);

            nearbyRecyclerView.setHasFixedSize(true);
            nearbyRecyclerView.setNestedScrollingEnabled(false);

            if (nearbyRecyclerView.getItemDecorationCount() == 0) {
                nearbyRecyclerView.addItemDecoration(new ListDividerItemDecoration(getResources()));
            }

            nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            nearbyRecyclerView.setAdapter(new FavoriteProductAdapter(getContext(),
                    (ModalActivity) getActivity(),
                    stores,
                    favoriteShopsTask,
                    favoriteClickListener,
                    checkinClickListener,
                    itemListener));

            if (nearbyRecyclerView.getAdapter() != null) {
                nearbyRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the indicator while any flag is true. Example: location done but check-ins pending
     * keeps it visible. This has an effect only under a ModalActivity.
     */
    public void updateProgress() {

        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(
                    locationLoaded || wideLocationLoaded || checkinsLoaded || favoritesLoaded);
        }
    }

    /**
     * Sets the indicator directly, ignoring the four flags, until the next updateProgress.
     */
    public void setLoading(boolean loading) {

        if (getActivity() != null && getActivity() instanceof ModalActivity) {

            ((ModalActivity) getActivity()).setLoadingVisible(loading);
        }
    }

    /**
     * Looks up the map child by the tag set in onCreateView. There is none when Play services
     * failed, and then nothing happens. The map is fetched asynchronously, and the callback gets
     * the location and the default flag. Exceptions, such as a fragment that is not attached, are
     * logged instead of thrown.
     */
    public void updateMapLocation(final Location location, final boolean isDefaultLocation) {
        try {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag(
                    "MapFragment");
            if (fragment != null) {
                ((MujiMapFragment) fragment).getMapAsync(
                        new ShopSearchMapCallback(this, isDefaultLocation, location));
            }
        } catch (Exception e) {
            NetUtilsKt.logException(e);
        }
    }

}
