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
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

/**
 * mode 0 opens the feature list, mode 1 the category screen with recent categories, and any other
 * mode the shop search modal, which returns a result.
 */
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
                super.onClick(view);
                if (fragment.getContext() != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(2131951739, fragment.getString(2131953382)));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(2131951700), data);
                    // Only getContext() is checked in this mode; getActivity() is dereferenced
                    // directly. The activity must host a CustomNavHostFragment under this id, or
                    // the cast fails.
                    NavController navController = ((CustomNavHostFragment) fragment.getActivity().getSupportFragmentManager().findFragmentById(2131363262)).getNavController();
                    int type = TransitionSource.Other.getType();
                    navController.navigate(new SearchToFeatureListAction(type));
                }
                return;
            case 1:
                super.onClick(view);
                if (fragment.getActivity() != null && fragment.getContext() != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(2131951738));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(2131951700), data);
                    Bundle bundle = new Bundle();
                    bundle.putString("prevPageName", fragment.getString(2131953391));
                    bundle.putString("name", fragment.getString(2131953309));
                    bundle.putString("code", "");
                    // recentCategories must be an ArrayList at run time, or this cast throws
                    // ClassCastException.
                    bundle.putParcelableArrayList("list", (ArrayList) fragment.recentCategories);
                    ((CustomNavHostFragment) fragment.getActivity().getSupportFragmentManager().findFragmentById(2131363262)).getNavController()
                            .navigate(2131362033, bundle, null);
                }
                return;
            // Needs both activity and context, since it builds an Intent from the activity and
            // reads a string from the context.
            default: {
                super.onClick(view);
                ContextData data = new ContextData();
                if (fragment.getContext() != null && fragment.getActivity() != null) {
                    data.setVariable19(fragment.getString(2131951833, fragment.getString(2131953056)));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(2131951700), data);
                    Intent intent = new Intent(fragment.getActivity(), ModalActivity.class);
                    intent.putExtra("fragmentClass", ShopSearchFragment.class);
                    intent.putExtra(TransitionSource.TRANSITION_TYPE_KEY, fragment.getContext().getString(2131953056));
                    // The shop search result comes back with request code 110.
                    fragment.startActivityForResult(intent, 110);
                }
                return;
            }
        }
    }
}
