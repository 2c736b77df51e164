/*
 * Serves several ShopSearchFragment tasks from one class, with the constructor's mode choosing
 * which. As a query listener, it updates the search bar icons and opens a shop search URL on
 * submit. In onSuccess, mode 1 refreshes check-ins, 2 fills the check-in list, 3 finishes adding a
 * favourite, 4 and 5 show location and wide-area shops, and any other mode reads favourite stores
 * from nearbyShopsTask. onFinish and onLoadFailed handle modes 1, 2, 4 and 5 alike and send all
 * others, 3 included, to the favourite-store branch. onError2 and onFailure2 ignore mode.
 */
package shopsearch.listeners;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.FavoriteProductAdapter;
import app.handler3.PassportUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ListDividerItemDecoration;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.FavoriteStore;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import shopsearch.ShopSearchFocusListener;

import org.json.JSONObject;

public final class ShopSearchListener implements SearchView.OnQueryTextListener, ItemListener, LoadListener {

	public final ShopSearchFragment fragment;
	public final int mode;

    /**
     * Every mode takes the default branch. When the fragment's activity is a ModalActivity, it
     * hides that activity's progress container, marks loading finished and schedules the failure
     * dialog. With any other activity, or none, only the trace is logged.
     */
    @Override
    public void onError2(int errorCode) {
        switch(mode) {
            default:
                NetUtilsKt.logCallerTrace();
                ShopSearchFragment f = this.fragment;
                if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {

                    ModalActivity activity = (ModalActivity) f.getActivity();
                    View progressBar = activity.findViewById(R.id.progress_container);
                    progressBar.setVisibility(View.GONE);
                    activity.loadingFinished = true;

                    // new Handler() uses the calling thread's looper, so the ShopSearchFailureTask
                    // with mode 1 runs on this thread after at least 100 ms.
                    new Handler().postDelayed(new ShopSearchFailureTask(this, 1), 100);
                }
        }
    }

    /**
     * Runs the same steps as onError2 but posts the task with mode 0; ShopSearchFailureTask shows
     * the same dialog for either mode.
     */
    @Override
    public void onFailure2(String reason) {
        switch(mode) {
            default:
                NetUtilsKt.logCallerTrace();
                ShopSearchFragment f = this.fragment;
                if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {

                    ModalActivity activity = (ModalActivity) f.getActivity();
                    View progressBar = activity.findViewById(R.id.progress_container);
                    progressBar.setVisibility(View.GONE);
                    activity.loadingFinished = true;

                    new Handler().postDelayed(new ShopSearchFailureTask(this, 0), 100);
                }
        }
    }

    /**
     * Every mode takes the default branch, which resets and enables the search icon on each
     * change.
     */
    @Override
    public boolean onQueryTextChange(String newQuery) {
        switch(mode) {
            default:
                ShopSearchFragment f = this.fragment;
                ImageView searchButton = (ImageView) f.searchBar.findViewById(R.id.search_mag_icon);
                searchButton.setImageResource(R.drawable.searchmag_default);
                searchButton.setEnabled(true);
                // The clear button is disabled and loses its image when the text is null, empty or
                // exactly one space. Any other text, two spaces included, enables it and shows
                // closeIconDrawable.
                if (TextUtils.isEmpty(newQuery) || newQuery.equals(" ")) {
                    ImageView clearButton = (ImageView) f.searchBar.findViewById(R.id.search_close_btn);
                    clearButton.setEnabled(false);
                    clearButton.setImageDrawable(null);
                } else {
                    ImageView clearButton = (ImageView) f.searchBar.findViewById(R.id.search_close_btn);
                    clearButton.setEnabled(true);
                    clearButton.setImageDrawable(f.closeIconDrawable);
                }
        }
        // Returning false leaves the SearchView's own text-change handling in place.
        return false;
    }

    /**
     * Every mode builds the URL from the query and opens it in the browser, or in WebViewActivity
     * when that fails. It then resets the search bar and hides the map container.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        switch(mode) {
            default:
                ShopSearchFragment s = this.fragment;
                s.searchBar.clearFocus();
                String url = s.buildShopSearchUrl(query);
                // The extra parameters come from a format resource with the transition type as its
                // argument and are appended straight after the built URL.
                if (s.transitionType != null) url += s.getString(R.string.shop_search_url_params, s.transitionType);
                if (!PassportUtils.openBrowser(s.getActivity(), url)) {
                    NetUtilsKt.logCallerTrace();
                    s.startActivity(WebViewActivity.createWebViewIntent(s.getContext(), url, null, null));
                }
                // A ShopSearchFocusListener becomes the edit text's editor action listener only
                // for a null or empty query.
                if (query == null || query.equals("")) {
                    s.searchEditText.setOnEditorActionListener(new ShopSearchFocusListener(s, s.searchBar));
                }
                // setIconified(false) keeps the search view expanded; the second clearFocus drops
                // the focus that expanding can request.
                s.searchBar.setIconified(false);
                s.searchBar.clearFocus();
                s.mapContainer.setVisibility(View.GONE);
        }
        // Handled here: the search view launches no search intent of its own.
        return true;
    }

    @Override
    public void onSuccess(JSONObject response) {
        ShopSearchFragment f, s;
        switch(mode) {
            // Mode 1 only asks the fragment to refresh its check-ins; the response itself is not
            // read.
            case 1: /* checkins updated */
                NetUtilsKt.logCallerTrace();
                ShopSearchFragment.updateCheckins(fragment);

                break;
            case 2: /* checkins loaded */
                NetUtilsKt.logCallerTrace();
                s = this.fragment;
                // The loaded flag is cleared before updateProgress, the order every loader branch
                // here follows.
                s.checkinsLoaded = false;
                s.updateProgress();

                int cx=0;
                // Marks each check-in whose shop id equals a favorite's shop code, and the first
                // match ends the inner loop. cx stays in step with the outer iterator.
                // A null favoriteList marks nothing.
                if (s.favoriteStoreList != null) for (Shop checkin : (List<Shop>) s.checkins) {
                    for (FavoriteStore favName : (List<FavoriteStore>) s.favoriteStoreList) {
                        // For example, favourites with codes A and B and check-ins with ids B, C
                        // and A mark the first and third check-ins.
                        if (favName.getShopCode().equals(checkin.getShopId())) {
                            ((Shop) s.checkins.get(cx)).markFavorite();
                            break;
                        }
                    }
                    cx++;
                }

                // keep at most five check-ins, dropping from the end
                int i=s.checkins.size()-1;
                // i starts at the last index and drops by one per removal. With 7 check-ins,
                // indices 6 and 5 go and 5 remain; with 5 or fewer, nothing is removed.
                while (s.checkins.size() > 5) {
                    s.checkins.get(i).getClass();
                    NetUtilsKt.logCallerTrace();
                    s.checkins.remove(i--);
                }



                // A successful load always shows the list and hides the no-check-in text, even
                // when the trimmed list is empty.
                s.noCheckinText.setVisibility(View.GONE);
                s.checkinRecyclerView.setVisibility(View.VISIBLE);
                s.checkinRecyclerView.setHasFixedSize(true);
                s.checkinRecyclerView.setNestedScrollingEnabled(false);
                // A divider is added only when none exists, so repeated successes do not stack
                // dividers on the same RecyclerView.
                if (s.checkinRecyclerView.getItemDecorationCount() == 0) s.checkinRecyclerView.addItemDecoration(new ListDividerItemDecoration(s.getResources()));
                s.getContext();
                // A new vertical layout manager and a new adapter are set on each success, so the
                // list is rebuilt from the trimmed check-ins.
                s.checkinRecyclerView.setLayoutManager(new LinearLayoutManager(s.getContext(), RecyclerView.VERTICAL, false));

                s.checkins.size();
                NetUtilsKt.logCallerTrace();

                // The cast requires the activity to be a ModalActivity. The adapter also receives
                // the favourite task and the fragment's favourite, check-in and item listeners.
                s.checkinRecyclerView.setAdapter(new FavoriteProductAdapter(
                        s.getContext(), (ModalActivity) s.getActivity(), s.checkins, s.favoriteShopsTask, s.favoriteClickListener, s.checkinClickListener, s.itemListener));

                // An adapter was just set, so this check passes and every row is rebound.
                if (s.checkinRecyclerView.getAdapter() != null) {
                    s.checkinRecyclerView.getAdapter().notifyDataSetChanged();
                }
                break;

            // Mode 4 cancels the location task, clears its flag and then reads its items into
            // mapShops for showShopList.
            case 4: /* locationShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                // The items are read from the task after cancel, so they are whatever the task
                // holds at that point.
                f.locationShopsTask.cancel();
                f.locationLoaded = false;
                f.updateProgress();
                f.mapShops = f.locationShopsTask.getItems();
                f.showShopList(f.mapShops);

                break;
            // Mode 5 does the same with the wide-area task, storing its items in shopList for
            // showNearbyShops.
            case 5: /* wideShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                f.wideShopsTask.cancel();
                f.wideLocationLoaded = false;
                f.updateProgress();
                f.shopList = f.wideShopsTask.getItems();
                f.showNearbyShops(f.shopList);

                break;

            // The default branch stores the nearby task's items as favoriteStoreList. It shows and
            // fills the favourite container only when that list has at least one item; null or
            // empty hides it.
            default: /* nearbyShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                f.favoriteStoreList = f.nearbyShopsTask.getItems();
                f.favoriteStoreList.size();
                NetUtilsKt.logCallerTrace();
                f.favoritesLoaded = false;
                f.updateProgress();
                if (f.favoriteStoreList != null && f.favoriteStoreList.size() != 0) {
                    f.favoriteContainer.setVisibility(View.VISIBLE);
                    ShopSearchFragment.populateFavorites(f, f.favoriteStoreList);
                } else {
                    f.favoriteContainer.setVisibility(View.GONE);
                }
                break;
            // Mode 3 follows adding a favourite and acts only when the activity is a
            // ModalActivity. It hides the progress container, marks loading finished, rebuilds the
            // fragment and may ask for an in-app review.
            case 3: /* addFavoriteTask */
                NetUtilsKt.logCallerTrace();
                // This local Fragment shadows the field of the same name for the rest of this
                // case.
                Fragment fragment = this.fragment;
                if (fragment.getActivity() != null && fragment.getActivity() instanceof ModalActivity) {
                    ModalActivity activity = (ModalActivity) fragment.getActivity();
                    View progressBar1 = activity.findViewById(R.id.progress_container);
                    progressBar1.setVisibility(View.GONE);
                    activity.loadingFinished = true;

                    NetUtilsKt.logCallerTrace();
                    FragmentManager fgManager = fragment.getFragmentManager();
                    // Detaching and attaching again rebuilds the screen with the new favourite.
                    fgManager.beginTransaction().detach(fragment).attach(fragment).commit();


                    // The review prompt runs only when the application config has reviewEnabled
                    // set.
                    if (MujiApplication.config.reviewEnabled) {
                        PassportUtils.requestReview(fragment.getContext(), fragment.getActivity());
                    }
                }
                break;
        }
    }

    /**
     * Each mode here does the same as in onLoadFailed, showing an empty or error state instead of
     * results.
     */
    @Override
    public void onFinish() {
        ShopSearchFragment f, s;
        switch (this.mode){
            case 1:
                NetUtilsKt.logCallerTrace();
                ShopSearchFragment.updateCheckins(fragment);
                break;
            // Mode 2 clears the check-in flag and shows the no-check-in text in place of the list.
            case 2:
                NetUtilsKt.logCallerTrace();
                s = this.fragment;
                s.checkinsLoaded = false;
                s.updateProgress();
                s.checkinRecyclerView.setVisibility(View.GONE);
                s.noCheckinText.setVisibility(View.VISIBLE);

                break;
            // Mode 4 alerts with the network error and passes null to showShopList, while mode 5
            // passes null to showNearbyShops without an alert.
            case 4: /* locationShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                f.locationShopsTask.cancel();
                f.locationLoaded = false;
                f.updateProgress();
                f.showAlert(f.getString(R.string.error_network));
                f.showShopList(null);
                break;
            case 5: /* wideShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                f.wideShopsTask.cancel();
                f.wideLocationLoaded = false;
                f.updateProgress();
                f.showNearbyShops(null);
                break;
            default: /* nearbyShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                PagedListLoader n = f.nearbyShopsTask;
                // The default branch falls back to cached items. It uses the nearby task's items
                // when a cache file exists and null otherwise.
                f.favoriteStoreList = n.hasCacheFile() ? n.getItems() : null;

                f.favoritesLoaded = false;
                f.updateProgress();
                // Null alerts a network error and hides the favourites, an empty list hides them
                // without an alert, and any other list is populated without changing the
                // container's visibility.
                if (f.favoriteStoreList == null) {
                    f.showAlert(f.getString(R.string.error_network));
                    f.favoriteContainer.setVisibility(View.GONE);
                } else if (f.favoriteStoreList.size() == 0) {
                    f.favoriteContainer.setVisibility(View.GONE);
                } else {
                    ShopSearchFragment.populateFavorites(f, f.favoriteStoreList);
                }
                break;
        }
    }

    /**
     * This matches onFinish for every mode; the failed loader passed in is not read.
     */
    @Override
    public void onLoadFailed(PagedListLoader result) {
        PagedListLoader n;
        ShopSearchFragment f, s;
        switch (this.mode){
            case 1:
                NetUtilsKt.logCallerTrace();
                ShopSearchFragment.updateCheckins(fragment);
                break;
            case 2:
                NetUtilsKt.logCallerTrace();
                s = this.fragment;
                s.checkinsLoaded = false;
                s.updateProgress();
                s.checkinRecyclerView.setVisibility(View.GONE);
                s.noCheckinText.setVisibility(View.VISIBLE);

                break;
            case 4: /* locationShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                f.locationShopsTask.cancel();
                f.locationLoaded = false;
                f.updateProgress();
                f.showAlert(f.getString(R.string.error_network));
                f.showShopList(null);
                break;
            case 5: /* wideShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                f.wideShopsTask.cancel();
                f.wideLocationLoaded = false;
                f.updateProgress();
                f.showNearbyShops(null);

                break;
            default: /* nearbyShopsTask */
                NetUtilsKt.logCallerTrace();
                f = this.fragment;
                n = f.nearbyShopsTask;
                f.favoriteStoreList = n.hasCacheFile() ? n.getItems() : null;

                f.favoritesLoaded = false;
                f.updateProgress();
                if (f.favoriteStoreList == null) {
                    f.showAlert(f.getString(R.string.error_network));
                    f.favoriteContainer.setVisibility(View.GONE);
                } else if (f.favoriteStoreList.size() == 0) {
                    f.favoriteContainer.setVisibility(View.GONE);
                } else {
                    ShopSearchFragment.populateFavorites(f, f.favoriteStoreList);
                }
                break;
        }
    }

    public ShopSearchListener(ShopSearchFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

}
