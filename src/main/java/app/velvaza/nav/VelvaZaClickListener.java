/*
 * Handles taps on VelvaZa screen controls, with index choosing the action. Index 0 opens the
 * new-products store URL through the fragment. Index 1, index 2 and any other value navigate
 * through the Navigation controller to search or favorites, but only when the activity exists, has
 * the bottom navigation bar and has that bar's net-store tab selected. After navigating, those
 * branches check the destination's bottom-nav item and record it in the static
 * MainActivity.selectedTab.
 */
package app.velvaza.nav;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.TransitionSource;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.url.UrlBuilder;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.Navigation;

public final class VelvaZaClickListener implements View.OnClickListener {
    /**
     * 0 is new products, 1 is category search, 2 is favorites with analytics, and any other value
     * is search with analytics.
     */
    public final int index;
    public final VelvaZaFragment fragment;

    public VelvaZaClickListener(VelvaZaFragment velvaZaFragment, int index) {
        this.index = index;
        this.fragment = velvaZaFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        VelvaZaFragment velvaZaFragment = this.fragment;
        switch (i) {
            case 0:
                // Builds a URL from the domain and the new-products path, appends the link
                // parameter key with its net-store-new value as a query, and passes null for
                // navigateToItem's second and third arguments; this branch does no tab check and
                // no analytics.
                velvaZaFragment.navigateToItem(UrlBuilder.appendQuery(UrlBuilder.buildUrl(velvaZaFragment.getContext().getString(R.string.url_domain), velvaZaFragment.getContext().getString(R.string.path_net_store_new_products), true), velvaZaFragment.getResources().getString(R.string.link_param_key), velvaZaFragment.getResources().getString(R.string.link_param_net_store_new)), null, null);
                return;
            case 1:
                // A fragment with no activity ignores the tap instead of looking up views.
                if (velvaZaFragment.getActivity() != null) {
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) velvaZaFragment.getActivity().findViewById(R.id.bottom_nav_view);
                    // Only switch tabs while the net store tab is the selected one.
                    if (bottomNavigationView != null && bottomNavigationView.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).getItemId() == bottomNavigationView.getMenu().findItem(bottomNavigationView.getSelectedItemId()).getItemId()) {
                        // Set before navigate, so it already holds SearchCategory when the
                        // navigation runs; the same type also goes into the action's
                        // transitionType argument.
                        SearchFragment.sourceType = TransitionSource.SearchCategory.getType();
                        Navigation.findNavController(velvaZaFragment.getActivity(), R.id.velvaZaFragment).navigate(new ToSearchAction(TransitionSource.SearchCategory.getType()));
                        // Checking the search item keeps the bar in step with the screen the
                        // NavController just opened, and selectedTab records the same tab in
                        // shared static state.
                        bottomNavigationView.getMenu().getItem(MainActivityState.SEARCH.getIndex()).setChecked(true);
                        MainActivity.selectedTab = MainActivityState.SEARCH;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (velvaZaFragment.getActivity() != null) {
                    BottomNavigationView bottomNavigationView2 = (BottomNavigationView) velvaZaFragment.getActivity().findViewById(R.id.bottom_nav_view);
                    if (bottomNavigationView2 != null && bottomNavigationView2.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).getItemId() == bottomNavigationView2.getMenu().findItem(bottomNavigationView2.getSelectedItemId()).getItemId()) {
                        ContextData contextData = new ContextData();
                        contextData.setVariable115(velvaZaFragment.getString(R.string.adobe_net_store_favorites_more));
                        // Unlike case 1, the tap is tracked with the favorites-more label before
                        // navigating, so the event has already been sent even if navigation then
                        // throws.
                        AdobeAnalyticsTracker.create(velvaZaFragment.getContext()).trackAction(velvaZaFragment.getString(R.string.action_menu_tap), contextData);
                        Navigation.findNavController(velvaZaFragment.getActivity(), R.id.velvaZaFragment).navigate(new ToFavoriteAction(TransitionSource.VelvaZaFavorite.getType()));
                        bottomNavigationView2.getMenu().getItem(MainActivityState.FAVORITE.getIndex()).setChecked(true);
                        MainActivity.selectedTab = MainActivityState.FAVORITE;
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reads the activity through a Fragment-typed alias. The checks and their order
                // match case 2, but with the search label and the VelvaZaSearch source, and
                // SearchFragment.sourceType is left unchanged here.
                Fragment fragment = velvaZaFragment;
                if (fragment.getActivity() != null) {
                    BottomNavigationView bottomNavigationView3 = (BottomNavigationView) fragment.getActivity().findViewById(R.id.bottom_nav_view);
                    if (bottomNavigationView3 != null && bottomNavigationView3.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).getItemId() == bottomNavigationView3.getMenu().findItem(bottomNavigationView3.getSelectedItemId()).getItemId()) {
                        ContextData contextData2 = new ContextData();
                        contextData2.setVariable115(velvaZaFragment.getResources().getString(R.string.adobe_net_store_search));
                        AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(velvaZaFragment.getResources().getString(R.string.action_menu_tap), contextData2);
                        Navigation.findNavController(fragment.getActivity(), R.id.velvaZaFragment).navigate(new ToSearchAction(TransitionSource.VelvaZaSearch.getType()));
                        bottomNavigationView3.getMenu().getItem(MainActivityState.SEARCH.getIndex()).setChecked(true);
                        MainActivity.selectedTab = MainActivityState.SEARCH;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
