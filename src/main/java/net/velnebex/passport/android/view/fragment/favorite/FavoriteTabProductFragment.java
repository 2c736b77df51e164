/*
 * Shows the user's favorite products in a two-column grid, with an edit toggle, an edit action
 * area and a checkout button. onResume decides whether to fetch, using the parent
 * FavoriteFragment's refresh mark and a MainActivity flag. It skips one fetch when
 * onActivityResult has set refreshAfterResult. Results go through loadListener to the static
 * refreshList, which appends new rows or rebuilds the adapter, wires it to this fragment's
 * callbacks and resets edit mode. The static helpers enable or disable the checkout and edit
 * controls. onPause saves the scroll position into static fields and puts the bottom navigation
 * back on screen.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import action.ViewClickListener;
import app.favorite.ui.FavoriteAdapter;
import app.favorite.ui.FavoriteRequestCallback;
import analytics.AnalyticsLogger;
import app.api.ServerListRequest;
import app.listener.FragmentClickListener;
import app.concurrent.NetUtilsKt;
import app.recommendation.ArticleScrollListener;
import app.veldavel.CheckedChangeListener;
import ui.bankaccount.PrefsUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class FavoriteTabProductFragment extends MujiBaseFragment {

    @Override
    public final Integer getPrimaryCode() {
        return R.string.fav_list_title;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.fav_products_label;
    }

    /**
     * Left empty: loading is started from onResume instead.
     */
    @Override
    public final void loadData() {

    }

    public RecyclerView recyclerView;
    public ToggleButton editToggle;
    public ImageView editIcon;
    public TextView editLabel;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout editLayout;
    public TextView checkoutButton;
    public ProgressBar progressBar;

    /**
     * Set before refreshList is called, so that only the rows past loadedCount are announced;
     * refreshList resets it to false.
     */
    public boolean appendMode = false;
    /**
     * Static, so the saved position is shared by every instance of this class and survives the
     * fragment being recreated.
     */
    public static int scrollPosition;
    public static int scrollOffset;
    public int loadedCount;
    public boolean loading = false;

    /**
     * A null list and an empty list both lead refreshList to show emptyLayout and disable the edit
     * toggle.
     */
    public List products;
    public List selectedProducts;
    public ServerListRequest productLoader;

    public final String tabName = this.getClass().getName();
    public final Trace createViewTrace = PrefsUtil.newTrace("favoriteProduct_createView");
    public final Trace loadTrace = PrefsUtil.newTrace("favoriteProduct_API_getFavoriteProductList");
    public final Trace loadCompleteTrace = PrefsUtil.newTrace("favoriteProduct_loadingComplete");

    /**
     * The product callbacks differ only by their integer code, and codes 0 to 7 each appear once,
     * so each role has its own instance; the adapter receives six of them in refreshList.
     */
    public final FavoriteProductCallbacks loadListener = new FavoriteProductCallbacks(this, 4);
    public final FavoriteProductCallbacks refreshListener = new FavoriteProductCallbacks(this, 3);

    public final FavoriteProductCallbacks selectListener = new FavoriteProductCallbacks(this, 6);
    public final FavoriteProductCallbacks deselectListener = new FavoriteProductCallbacks(this, 7);

    public final ArticleScrollListener scrollListener = new ArticleScrollListener(this, 5);
    public final FavoriteProductCallbacks checkoutListener = new FavoriteProductCallbacks(this, 5);

    public final FavoriteProductCallbacks cartListener = new FavoriteProductCallbacks(this, 0);
    public final FavoriteProductCallbacks deleteListener = new FavoriteProductCallbacks(this, 1);
    public final FavoriteProductCallbacks moveListener = new FavoriteProductCallbacks(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity mainActivity = (MainActivity) this.getActivity();
        if (mainActivity != null) {
            mainActivity.clearFlag(tabName);
        }
        if (this.getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) this.getParentFragment()).markTabLoaded(tabName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);

        recyclerView = view.findViewById(R.id.product_recycler_view);
        // The decoration is added once per inflated view, with the same top-margin dimension on
        // all four sides; refreshList does not add it again.
        recyclerView.addItemDecoration(SpacingItemDecoration.create(this.getContext(), ProductListDecorationType.FAVORITE_PRODUCT.getType(),
                this.getResources().getDimensionPixelSize(R.dimen.common_product_item_margin_top),
                this.getResources().getDimensionPixelSize(R.dimen.common_product_item_margin_top),
                this.getResources().getDimensionPixelSize(R.dimen.common_product_item_margin_top),
                this.getResources().getDimensionPixelSize(R.dimen.common_product_item_margin_top)));
        emptyLayout = view.findViewById(R.id.empty_layout);
        progressBar = view.findViewById(R.id.product_loading_progress_bar);
        recyclerView.addOnScrollListener(scrollListener);
        editToggle = view.findViewById(R.id.edit_toggle);
        // bringToFront draws the toggle and the checkout button above any overlapping siblings in
        // their parent.
        editToggle.bringToFront();
        bottomLayout = view.findViewById(R.id.bottom_layout);
        editLayout = view.findViewById(R.id.edit_layout);
        editIcon = view.findViewById(R.id.edit_icon);
        editLabel = view.findViewById(R.id.edit_label);
        checkoutButton = view.findViewById(R.id.checkout_button);
        checkoutButton.bringToFront();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click and checked-change listeners are attached here, after onCreateView has found
        // the views they refer to.
        checkoutButton.setOnClickListener(new FragmentClickListener(FavoriteTabProductFragment.this, 14));
        editToggle.setOnCheckedChangeListener(new CheckedChangeListener(FavoriteTabProductFragment.this, 2));
        editLayout.setOnClickListener(new ViewClickListener(FavoriteTabProductFragment.this, 6));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the parent's refresh mark for this tab, which onResume reads back through
        // shouldRefreshTab when the view is recreated.
        if (this.getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) this.getParentFragment()).setTabRefresh(tabName, true);
        }
    }

    @Override
    public void onPause() {
        // The cast also holds for the GridLayoutManager set in refreshList, because
        // GridLayoutManager extends LinearLayoutManager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            View scrolledView = recyclerView.getChildAt(0);
            scrollOffset = scrolledView == null ? 0 : scrolledView.getTop() - recyclerView.getPaddingTop();
        }

        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.getActivity();
            Snackbar snackbar = mainActivity.currentSnackbar;
            if (snackbar != null) {
                // Dismisses the activity's current snackbar so that it does not stay up after this
                // tab leaves the screen.
                snackbar.dismiss();
            }
        }

        if (this.getActivity() != null) {
            BottomNavigationView bottomNavigationView = this.getActivity().findViewById(R.id.bottom_nav_view);
            // Brings the bottom navigation back, because onResume may have hidden it while edit
            // mode was on.
            bottomNavigationView.setVisibility(View.VISIBLE);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        createViewTrace.start();
        this.loadCompleteTrace.start();

        AnalyticsLogger.getInstance().logEvent("view_favorite_product");

        NetUtilsKt.logCallerTrace();
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.getActivity();
            // Without a FavoriteFragment parent, these defaults make the load depend only on the
            // activity flag for this tab.
            boolean tabRefresh = false;
            boolean isTabLoaded = true;
            FavoriteFragment favoriteFragment = null;
            if (this.getParentFragment() instanceof FavoriteFragment) {
                favoriteFragment = (FavoriteFragment) this.getParentFragment();
                tabRefresh = favoriteFragment.shouldRefreshTab(tabName);
                isTabLoaded = favoriteFragment.isTabLoaded(tabName);
            }

            if (tabRefresh || (!mainActivity.getFlag(tabName) && isTabLoaded)) {
                // refreshAfterResult is consumed here. After a return with request code 411, one
                // qualifying resume clears it and skips the fetch, leaving the current list in
                // place.
                if (mainActivity.refreshAfterResult) {
                    mainActivity.refreshAfterResult = false;
                } else {
                    productLoader = new ServerListRequest(this.getContext(), 3);
                    // The listener must be set before requestNextPage, so that the results reach
                    // loadListener.
                    productLoader.listener = loadListener;
                    mainActivity.setOverlayVisible(true);
                    // loading is set before updateLoadingState so that
                    // MainActivity.tabRestorePending becomes true while the request is in flight.
                    this.loading = true;
                    this.updateLoadingState();
                    loadTrace.start();

                    productLoader.requestNextPage();

                    if (this.getParentFragment() instanceof FavoriteFragment) {
                        favoriteFragment = (FavoriteFragment) this.getParentFragment();
                        favoriteFragment.setTabRefresh(tabName, false);
                    }
                }
            } else {
                // Reached when no load is due. If the activity flag is set and edit mode is
                // checked, the bottom navigation is hidden again to match the edit state.
                if (mainActivity.getFlag(tabName)) {
                    if (editToggle != null && editToggle.isChecked() && this.getActivity() != null) {
                        BottomNavigationView bottomNavigationView = this.getActivity().findViewById(R.id.bottom_nav_view);
                        bottomNavigationView.setVisibility(View.GONE);
                    }
                }
            }

            // The flag is cleared and the tab marked loaded on every resume, whether or not a load
            // was started.
            mainActivity.clearFlag(tabName);
            if (favoriteFragment != null) {
                favoriteFragment.markTabLoaded(tabName);
            }
        }

        createViewTrace.stop();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 411 sets refreshAfterResult, and only when the fragment is attached to
        // MainActivity.
        if (requestCode == 411) {
            if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) this.getActivity();
                mainActivity.refreshAfterResult = true;
            }
        }
    }


    // Helpers

    public static void setCheckoutEnabled(FavoriteTabProductFragment tabProductFragment, boolean isEnabled) {
        tabProductFragment.checkoutButton.setEnabled(isEnabled);
        if (isEnabled) {
            tabProductFragment.checkoutButton.setTextColor(ContextCompat.getColor(tabProductFragment.getContext(), R.color.color_white));
        } else {
            tabProductFragment.checkoutButton.setTextColor(ContextCompat.getColor(tabProductFragment.getContext(), R.color.color_lightgrey));
        }
    }

    /**
     * Enables or disables both the edit area and its icon, and tints the label grey or disabled
     * grey; like setCheckoutEnabled, it needs the view and the context.
     */
    public static void setActionsEnabled(FavoriteTabProductFragment tabProductFragment, boolean isEnabled) {
        tabProductFragment.editLayout.setEnabled(isEnabled);
        tabProductFragment.editIcon.setEnabled(isEnabled);
        if (isEnabled) {
            tabProductFragment.editLabel.setTextColor(ContextCompat.getColor(tabProductFragment.getContext(), R.color.color_grey));
        } else {
            tabProductFragment.editLabel.setTextColor(ContextCompat.getColor(tabProductFragment.getContext(), R.color.color_grey_disabled));
        }
    }

    public final void setEditEnabled(boolean isEnabled) {
        // Does nothing before onCreateView has set editToggle or once the fragment has no context.
        if (this.getContext() != null && editToggle != null) {
            editToggle.setEnabled(isEnabled);
            if (isEnabled) {
                editToggle.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
            } else {
                editToggle.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_lightgrey));
            }
        }
    }

    /**
     * Keeps MainActivity.tabRestorePending equal to loading and stops the completion trace once
     * loading ends. It does nothing when the fragment is not attached to MainActivity.
     */
    public final void updateLoadingState() {
        if (this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) this.getActivity();
            if (!this.loading) {
                mainActivity.tabRestorePending = false;
                this.loadCompleteTrace.stop();
            } else {
                mainActivity.tabRestorePending = true;
            }
        }
    }

    /**
     * refresh list if anything change
     */
    public static void refreshList(FavoriteTabProductFragment tabProductFragment) {
        tabProductFragment.progressBar.setVisibility(View.GONE);

        if (tabProductFragment.appendMode) {
            final List addedItems = new ArrayList();
            // With loadedCount 10 and 16 products, this copies indices 10 to 15 and notifies 6
            // rows inserted at position 10. The copied list is used only for its size.
            for (int i = tabProductFragment.loadedCount; i < tabProductFragment.products.size(); i++) {
                addedItems.add(tabProductFragment.products.get(i));
            }
            tabProductFragment.recyclerView.getAdapter().notifyItemRangeInserted(tabProductFragment.loadedCount, addedItems.size());
            tabProductFragment.loadedCount = tabProductFragment.products.size();
            tabProductFragment.appendMode = false;
        } else {
            if (tabProductFragment.products != null) {
                if (tabProductFragment.products.size() == 0) {
                    tabProductFragment.recyclerView.setVisibility(View.GONE);
                    tabProductFragment.emptyLayout.setVisibility(View.VISIBLE);
                    // With no products there is nothing to edit, so the edit toggle is disabled.
                    tabProductFragment.setEditEnabled(false);
                } else {
                    tabProductFragment.emptyLayout.setVisibility(View.INVISIBLE);
                    tabProductFragment.setEditEnabled(true);
                    tabProductFragment.recyclerView.setVisibility(View.VISIBLE);
                    tabProductFragment.recyclerView.setHasFixedSize(true);
                    tabProductFragment.recyclerView.setNestedScrollingEnabled(true);
                    // Unlike the event tab, every full refresh replaces the layout manager and the
                    // adapter, and there is no path that reuses them.
                    tabProductFragment.recyclerView.setLayoutManager(new GridLayoutManager(tabProductFragment.getContext(), 2));

                    Context context = tabProductFragment.getContext();
                    MainActivity activity = (MainActivity) tabProductFragment.getActivity();
                    final FavoriteAdapter adapter = new FavoriteAdapter();
                    // Three request callbacks, built on the adapter itself, with codes 1, 2 and 0.
                    adapter.cartCallback = new FavoriteRequestCallback(adapter, 1);
                    adapter.checkoutCallback = new FavoriteRequestCallback(adapter, 2);
                    adapter.deleteCallback = new FavoriteRequestCallback(adapter, 0);
                    adapter.context = context;
                    adapter.activity = activity;
                    adapter.products = tabProductFragment.products;
                    adapter.itemAction = tabProductFragment.selectListener;
                    adapter.removeAction = tabProductFragment.deselectListener;
                    adapter.wishAction = tabProductFragment.cartListener;
                    adapter.productLinkListener = tabProductFragment.checkoutListener;
                    adapter.progressDialog = new ServerListRequest(context, 3);
                    // Each new adapter starts outside selection mode, matching the toggle being
                    // unchecked below.
                    adapter.selectionMode = false;
                    adapter.syncHelper = tabProductFragment.refreshListener;
                    tabProductFragment.recyclerView.setAdapter(adapter);

                    // restore the saved position, at most item 19
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) tabProductFragment.recyclerView.getLayoutManager();
                    // Restores the saved position but never past index 19. A saved 25 becomes 19,
                    // while a saved 7 stays 7.
                    if (scrollPosition < 20) {
                        layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                    } else {
                        layoutManager.scrollToPositionWithOffset(19, scrollOffset);
                    }

                    // After a full rebuild, every row is treated as loaded, so the next append
                    // starts after the last product.
                    tabProductFragment.loadedCount = tabProductFragment.products.size();
                    tabProductFragment.recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                tabProductFragment.recyclerView.setVisibility(View.GONE);
                tabProductFragment.emptyLayout.setVisibility(View.VISIBLE);
                tabProductFragment.setEditEnabled(false);
            }
            // Edit mode is turned off after every full refresh, including the empty and null
            // cases, but not after an append.
            tabProductFragment.editToggle.setChecked(false);
        }

        // Cleared on every path so that tabRestorePending is reset and the completion trace is
        // stopped through updateLoadingState.
        tabProductFragment.loading = false;
        tabProductFragment.updateLoadingState();

        if (tabProductFragment.canShowSearchBar() && tabProductFragment.getActivity() != null && tabProductFragment.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) tabProductFragment.getActivity();
            mainActivity.setOverlayVisible(false);
        }
    }
}
