/*
 * Shows the category list passed in the arguments as a vertical RecyclerView whose CategoryAdapter
 * reports taps to one DispatchingHandler owned by this fragment. onCreate fixes the list and title
 * before any view exists, onCreateView hands both to the adapter, and each onResume sets the
 * header again through loadData. A back press becomes an upward step in the activity's navigation
 * graph.
 */
package net.velnebex.passport.android.view.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch.DispatchingHandler;
import app.velvaza.ui.CategoryAdapter;
import navigation.FragmentBackHandler;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

/**
 * All recently viewed categories of the search tab ("show more" under the recent categories). The
 * list comes in the arguments ("list", with the title in "name"); a tap opens the category's
 * product list (DispatchingHandler.onSelected).
 */
public class RecentCategoryListFragment extends MujiBaseFragment implements FragmentBackHandler {

    public View rootView;
    public RecyclerView categoryList;
    public ArrayList recentCategories;
    public String name;
    public String prevPageName;
    /**
     * Created once with the fragment, so every adapter built in onCreateView gets this same
     * handler.
     */
    public final DispatchingHandler itemListener = new DispatchingHandler(this, 30);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getParcelableArrayList gives null when the key is missing, so the check below covers
            // both missing arguments and a missing list.
            recentCategories = arguments.getParcelableArrayList("list");
            name = arguments.getString("name");
            prevPageName = arguments.getString("prevPageName");
        }
        // Guarantees the adapter a non-null list; with nothing passed the screen shows an empty
        // list.
        if (recentCategories == null) {
            recentCategories = new ArrayList();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recent_category_list, container, false);
        categoryList = rootView.findViewById(R.id.recent_category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.context = getContext();
        // The adapter is given this same list object, not a copy.
        adapter.items = recentCategories;
        adapter.listener = itemListener;
        categoryList.setAdapter(adapter);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs loadData on every resume, not once, so the title and back button are set again
        // after returning from another page.
        loadData();
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(name);
        showBackButton();
    }

    /** Opens the page of a tapped category. */
    public final void openUrl(String url, String title, String shareUrl) {
        navigateToItem(url, title, shareUrl);
    }

    @Override
    public final boolean onBackPressed() {
        // With no activity or no nav host fragment nothing happens, yet true is still returned, so
        // the back press is always consumed here.
        if (getActivity() != null) {
            NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                navHostFragment.getNavController().navigateUp();
            }
        }
        return true;
    }
}
