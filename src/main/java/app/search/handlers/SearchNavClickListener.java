/*
 * Handles the search screen's navigation buttons, and mode picks the destination. Each click first
 * runs the debounced base onClick. Then, if the fragment is attached, it records a menu-tap action
 * with a button-specific label through the analytics tracker and leaves the screen. Mode 0 goes to
 * the feature list, 1 to the recent-category list, and any other value to a modal shop search
 * started for a result.
 */
package app.search.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.TransitionSource;

import java.util.ArrayList;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

public final class SearchNavClickListener extends DebouncedClickListener {
    public final int mode;
    public final SearchFragment fragment;

    public SearchNavClickListener(SearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The base class's onClick runs first in every mode, before any null check.
                super.onClick(view);
                if (fragment.getContext() != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(R.string.adobe_search_button_format, fragment.getString(R.string.search_features_label)));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), data);
                    // The nav controller comes from the activity's nav host, and the cast requires
                    // the fragment found at nav_host_fragment to be a CustomNavHostFragment.
                    NavController navController = ((CustomNavHostFragment) fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
                    int type = TransitionSource.Other.getType();
                    navController.navigate(new SearchToFeatureListAction(type));
                }
                return;
            case 1:
                super.onClick(view);
                if (fragment.getActivity() != null && fragment.getContext() != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(R.string.adobe_search_recent_categories_more));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), data);
                    Bundle bundle = new Bundle();
                    bundle.putString("prevPageName", fragment.getString(R.string.search_prev_page_name));
                    bundle.putString("name", fragment.getString(R.string.search_recent_categories_title));
                    // An empty code goes with the fragment's recent categories. The list cast
                    // requires recentCategories to be an ArrayList at runtime; otherwise a
                    // ClassCastException is thrown.
                    bundle.putString("code", "");
                    bundle.putParcelableArrayList("list", (ArrayList) fragment.recentCategories);
                    ((CustomNavHostFragment) fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController()
                            .navigate(R.id.action_searchFragment_to_recentCategoryListFragment, bundle, null);
                }
                return;
            default: {
                super.onClick(view);
                ContextData data = new ContextData();
                if (fragment.getContext() != null && fragment.getActivity() != null) {
                    data.setVariable19(fragment.getString(R.string.adobe_search_shop_format, fragment.getString(R.string.search_shop_label)));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), data);
                    Intent intent = new Intent(fragment.getActivity(), ModalActivity.class);
                    // ShopSearchFragment's class goes in as a Serializable extra under
                    // "fragmentClass", and the shop label goes under the transition-type key.
                    intent.putExtra("fragmentClass", ShopSearchFragment.class);
                    intent.putExtra(TransitionSource.TRANSITION_TYPE_KEY, fragment.getContext().getString(R.string.search_shop_label));
                    // Started for a result with request code 110, so the outcome comes back to
                    // this fragment's onActivityResult with that code.
                    fragment.startActivityForResult(intent, 110);
                }
                return;
            }
        }
    }
}
