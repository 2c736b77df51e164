/*
 * Runs the on-boarding step that suggests stores to follow. It first loads the user's followed
 * stores. When fewer than three come back, it gets fine-location permission and one location fix,
 * then loads stores near that fix. handleFollowStoreItem and handleNearlyStoreItem read the items
 * of mFollowRequest and mNearlyRequest and choose which of the two sections, followed and nearby,
 * are visible, trimming the lists to at most three stores. The requests, both lists and
 * mContentView are shared state. onViewCreated must therefore create the requests before onStart
 * sends the first one, and onDestroy cancels the requests and the location updates.
 */
package net.velnebex.passport.android.view.fragment.intro;

import app.velvaza.ui.FavoriteOrShopAdapter;

import listener.StoreListListener;

import app.handler3.AdobeAnalyticsTracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.velnebex.passport.android.OnBoardingActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.adapter.intro.StoreListType;

import app.location.LocationConsumer;
import app.location.LocationFetcher;
import app.api.ServerListRequest;
import app.api.PagedListLoader;
import banner.ShopBannerAdapter;
import app.listener.FragmentClickListener;

public class IntroStoreFollowFragment extends MujiBaseFragment implements LocationConsumer {

    /**
     * Root of the inflated layout. The static handlers and onResult find both store sections
     * through it, so it must exist before any response or location result arrives.
     */
    public View mContentView;
    /**
     * Stays null until location permission is known to be granted. Each new location start
     * replaces it, and handleFollowStoreItem stops the previous fetcher first.
     */
    public LocationFetcher locationFetcher;
    /**
     * Raw list of nearby Shop items. On success it is replaced by the nearby request's items; on
     * failure it is left cleared. Duplicates of followed shops and items over the limit are
     * removed from it in place.
     */
    public List nearLyStoreList = new ArrayList<>();
    public FavoriteOrShopAdapter mFollowAdapter;
    public FavoriteOrShopAdapter mNearlyAdapter;
    public ServerListRequest mNearlyRequest, mFollowRequest;
    /**
     * Raw list of followed Shop items, replaced by the follow request's items on success. The
     * nearby handling reads it to remove duplicates and to work out how many nearby stores may
     * still be shown.
     */
    public List mFollowedStoreList = new ArrayList<>();
    public AppCompatButton mFinishBtn;

    @Override
    public void loadData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(R.layout.intro_follow_store_view, container, false);
        mFinishBtn = mContentView.findViewById(R.id.next_intro_button);
        if (getContext() != null) {

            // The title height is only changed when arguments exist. Bundle.getInt returns 0 if
            // the key is absent, which would give the title area zero height.
            if (getArguments() != null) {
                //set the title area height from the on-boarding margin argument
                int margin = getArguments().getInt("onBoardingMarginKey");
                View titleLayout = mContentView.findViewById(R.id.followStoreTitleLayout);
                titleLayout.getLayoutParams().height = margin;
            }

            // Horizontal strip of icons, with the menu_divider_height spacing applied on two sides
            // of each item.
            RecyclerView iconRecyclerView = mContentView.findViewById(R.id.muji_icon_view);
            //set adapter for muji group icons list
            iconRecyclerView.addItemDecoration(SpacingItemDecoration
                    .create(getContext(), ProductListDecorationType.ON_BOARDING_ICON.getType(), getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0, getResources().getDimensionPixelSize(R.dimen.menu_divider_height), 0));
            iconRecyclerView.setHasFixedSize(true);
            iconRecyclerView.setNestedScrollingEnabled(true);
            iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            iconRecyclerView.setAdapter(new ShopBannerAdapter(getContext(), 2));
            iconRecyclerView.getAdapter().notifyDataSetChanged();

        }
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init request
        mFollowRequest = new ServerListRequest(getActivity(), 9);
        mNearlyRequest = new ServerListRequest(getActivity(), 8);
        //init button click listener
        mFinishBtn.setOnClickListener(new FragmentClickListener(IntroStoreFollowFragment.this, 3));

        //Ad Analytics
        if (getActivity() != null && getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setProp8(getString(R.string.ad_analytics_app_first_open));
            AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.ad_analytics_tutorial_follow_shop), contextData);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //load followed store list from server
        PagedListLoader loader = mFollowRequest;
        loader.listener = new StoreListListener(this, 0);
        loader.requestNextPage();
    }

    @Override
    public void onDestroy() {
        // Stopping updates and cancelling both requests keeps a late location fix or server reply
        // from reaching this fragment's views after it is destroyed.
        if (locationFetcher != null) locationFetcher.stopLocationUpdates();
        if (mNearlyRequest != null) mNearlyRequest.cancel();
        if (mFollowRequest != null) mFollowRequest.cancel();
        super.onDestroy();
    }

    /**
     * Called with the outcome of the nearby request. It picks one of three layouts: both sections
     * hidden, followed only, or nearby with an optional followed section.
     */
    public static void handleNearlyStoreItem(IntroStoreFollowFragment fragment, boolean success) {
        // Clearing before the success check means a failed request leaves the nearby list empty
        // instead of keeping old entries.
        fragment.nearLyStoreList.clear();
        if (success) {
            fragment.nearLyStoreList = fragment.mNearlyRequest.getItems();
        }

        // With nothing to show, both sections are hidden.
        if (fragment.nearLyStoreList.size() == 0 && fragment.mFollowedStoreList.size() == 0) {
            fragment.mContentView.findViewById(R.id.ll_nearly_store_start).setVisibility(View.GONE);
            fragment.mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.GONE);
        } else if (fragment.nearLyStoreList.size() == 0) {
            // With no nearby stores, only the followed section is shown, filled with the list as
            // loaded.
            fragment.mContentView.findViewById(R.id.ll_nearly_store_start).setVisibility(View.GONE);
            fragment.mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.VISIBLE);
            fragment.setFollowRecyclerList(fragment.mFollowedStoreList);
        } else {
            //remove duplicate Item between Nearly store list and followed store list
            for (Object objFollow : fragment.mFollowedStoreList) {
                Iterator iterator = fragment.nearLyStoreList.iterator();
                while (iterator.hasNext()) {
                    Shop objNearl = (Shop) iterator.next();
                    // Shops are matched by name, not by object identity. A nearby shop with the
                    // same name as any followed shop is removed, so a store returned by both
                    // requests is listed only once.
                    if (((Shop) objFollow).getShopName().equals(objNearl.getShopName())) {
                        iterator.remove();
                    }
                }
            }
            //limit maximum number of nearly store list up to 3 store base on followed store list size
            int limit = 3 - fragment.mFollowedStoreList.size();
            // The limit is 3 minus the followed count, and removal starts at the last index, so
            // the earliest nearby items are kept. Example: 1 followed shop and 4 nearby shops
            // after de-duplication give a limit of 2; indices 3 and then 2 are removed, leaving 2.
            int removePos = fragment.nearLyStoreList.size() - 1;
            while (fragment.nearLyStoreList.size() > limit) {
                fragment.nearLyStoreList.remove(removePos);
                removePos--;
            }

            // The followed section appears only when at least one followed shop exists.
            if (fragment.mFollowedStoreList.size() == 0) {
                fragment.mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.GONE);
            } else {
                fragment.mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.VISIBLE);
                fragment.setFollowRecyclerList(fragment.mFollowedStoreList);
            }
            fragment.mContentView.findViewById(R.id.ll_nearly_store_start).setVisibility(View.VISIBLE);
            fragment.setNearlyRecyclerList(fragment.nearLyStoreList);

        }
    }

    /**
     * Builds a new vertical adapter of type RECOMMEND_STORE over the given list on every call.
     * Nothing happens if the fragment has no context.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setFollowRecyclerList(List reportList) {
        if (getContext() != null) {
            RecyclerView recyclerView = mContentView.findViewById(R.id.rv_fl_store);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mFollowAdapter = new FavoriteOrShopAdapter(StoreListType.RECOMMEND_STORE.getType(), getContext(), reportList);
            recyclerView.setAdapter(mFollowAdapter);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same as setFollowRecyclerList, but for the nearby section, using the NEAR_BY_STORE item
     * type.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setNearlyRecyclerList(List reportList) {
        if (getContext() != null) {
            RecyclerView recyclerView = mContentView.findViewById(R.id.rv_nearly_store);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mNearlyAdapter = new FavoriteOrShopAdapter(StoreListType.NEAR_BY_STORE.getType(), getContext(), reportList);
            recyclerView.setAdapter(mNearlyAdapter);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Called with the outcome of the follow request. With three or more followed shops, it hides
     * the nearby section and shows the first three. Otherwise it starts the location path that
     * leads to onResult and the nearby request.
     */
    public static void handleFollowStoreItem(IntroStoreFollowFragment fragment, boolean success) {
        fragment.mFollowedStoreList.clear();
        if (success) {
            fragment.mFollowedStoreList = fragment.mFollowRequest.getItems();
        }

        // The null check covers getItems returning null. Example: 5 followed shops give removePos
        // 4, and indices 4 and then 3 are removed, leaving 3.
        if (fragment.mFollowedStoreList != null && fragment.mFollowedStoreList.size() >= 3) {
            fragment.mContentView.findViewById(R.id.ll_nearly_store_start).setVisibility(View.GONE);
            fragment.mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.VISIBLE);
            int removePos = fragment.mFollowedStoreList.size() - 1;
            while (fragment.mFollowedStoreList.size() > 3) {
                fragment.mFollowedStoreList.remove(removePos);
                removePos--;
            }
            fragment.setFollowRecyclerList(fragment.mFollowedStoreList);
        } else {
            // Without a context, no permission check is made and neither section is changed.
            if (fragment.getContext() != null) {
                int permissionCheck = ContextCompat.checkSelfPermission(fragment.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION);
                // If permission is granted, the loading overlay is shown and any earlier fetcher
                // is stopped, so only one fetcher delivers to onResult. If not, permission is
                // requested with code 101, and the answer arrives in onRequestPermissionsResult.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    //allow to access gps
                    fragment.showOverlay(true);
                    if (fragment.locationFetcher != null) fragment.locationFetcher.stopLocationUpdates();
                    fragment.locationFetcher = new LocationFetcher(fragment.getContext(), fragment);
                    fragment.locationFetcher.startLocationUpdates();
                } else {
                    //ask permission access gps
                    fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                }
            }
        }
    }

    /**
     * Only onResult drives this screen; single location callbacks are ignored.
     */
    @Override
    public void onLocation(Location location) {

    }

    @Override
    public void onResult(LocationResult result) {
        // Reached when no fix is available, and also from onRequestPermissionsResult when
        // permission is denied. The overlay and the nearby section are hidden, and any followed
        // shops are trimmed to three and shown.
        if (result == null || result.getLastLocation() == null) {
            showOverlay(false);
            mContentView.findViewById(R.id.ll_nearly_store_start).setVisibility(View.GONE);
            if (mFollowedStoreList.size() == 0) {
                mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.GONE);
            } else {
                mContentView.findViewById(R.id.ll_fl_store_start).setVisibility(View.VISIBLE);
                int removePos = mFollowedStoreList.size() - 1;
                while (mFollowedStoreList.size() > 3) {
                    mFollowedStoreList.remove(removePos);
                    removePos--;
                }
                setFollowRecyclerList(mFollowedStoreList);
            }
        } else {
            // One fix is enough, so updates stop before its latitude and longitude go into the
            // nearby request. StoreListListener with code 1 receives the reply.
            if (locationFetcher != null) locationFetcher.stopLocationUpdates();
            Location myLctn = result.getLastLocation();
            mNearlyRequest.addLocationParamsWithFlag(myLctn.getLatitude(), myLctn.getLongitude(),
                    3.0F, "1");
            PagedListLoader loader = mNearlyRequest;
            loader.listener = new StoreListListener(this, 1);
            loader.requestNextPage();
        }
    }

    /**
     * Only has an effect when the host activity is an OnBoardingActivity whose layout contains
     * loading_overlay.
     */
    public void showOverlay(boolean show) {
        //show or hide the loading overlay
        if (getActivity() != null) {
            if (getActivity() instanceof OnBoardingActivity) {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) getActivity();
                View loadingOverlay = onBoardingActivity.findViewById(R.id.loading_overlay);
                if (loadingOverlay != null) {
                    if (show) {
                        loadingOverlay.setVisibility(View.VISIBLE);
                    } else {
                        loadingOverlay.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 matches the code used in handleFollowStoreItem. permissions and grantResults are
        // parallel arrays, so index i refers to the same permission in both.
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    // A grant starts a new fetcher, like the granted path in
                    // handleFollowStoreItem. A denial calls onResult(null), which falls back to
                    // showing only followed shops.
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        //allow to access gps
                        showOverlay(true);
                        locationFetcher = new LocationFetcher(getContext(), this);
                        locationFetcher.startLocationUpdates();
                    } else {
                        //not allow to access gps
                        onResult(null);
                    }
                }
            }
        }
    }

    /**
     * String resource ids that identify this screen to the base fragment's analytics.
     */
    @Override
    public Integer getPrimaryCode() {
        return R.string.ad_analytics_screen_store_follow;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.ad_analytics_tutorial_follow_shop;
    }
}
