/*
 * Connects the event tab's loader, swipe gesture and item taps to its fragment. It writes the
 * loaded events and a scroll flag into the fragment's fields before asking it to refresh. Every
 * load outcome calls refreshList, but loadTrace is stopped only when restorePosition is false, so
 * a position-restoring load leaves the trace running. Success clears restoreScroll, while failure
 * and finish set it and keep the items only if the loader has a cache file.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import org.json.JSONObject;

import app.api.ItemListener;
import app.api.PagedListLoader;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FavoriteEventCallbacks implements ItemListener, SwipeRefreshLayout.OnRefreshListener, ItemNavigationCallback {
  public FavoriteEventCallbacks(FavoriteTabEventFragment fragment) {
    this.fragment = fragment;
  }

  public final FavoriteTabEventFragment fragment;

  @Override
    public void onValues(String value2, String title, String url) {
        this.fragment.navigateToItem(value2, title, url);
    }


    @Override
    public void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(JSONObject ignored) {
        NetUtilsKt.logCallerTrace();
        var f = fragment;
        f.events = f.eventLoader.getItems();
        // The flag is set before refreshList runs, so whatever it reads from the fragment is
        // already updated.
        f.restoreScroll = false;
        if (!f.restorePosition) {
            FavoriteTabEventFragment.refreshList(f);
            f.loadTrace.stop();
        } else {
            FavoriteTabEventFragment.refreshList(f);
        }
    }

    @Override
    public void onLoadFailed(PagedListLoader source) {
        NetUtilsKt.logCallerTrace();
        var f = fragment;
        // Without a cache file, events becomes null instead of the loader's items.
        f.events = f.eventLoader.hasCacheFile() ? f.eventLoader.getItems() : null;
        f.restoreScroll = true;
        if (!f.restorePosition) {
            FavoriteTabEventFragment.refreshList(f);
            f.loadTrace.stop();
        } else {
            FavoriteTabEventFragment.refreshList(f);
        }
    }

    @Override
    public void onFinish() {
        NetUtilsKt.logCallerTrace();
        var f = fragment;
        f.events = f.eventLoader.hasCacheFile() ? f.eventLoader.getItems() : null;
        f.restoreScroll = true;
        if (!f.restorePosition) {
            FavoriteTabEventFragment.refreshList(f);
            f.loadTrace.stop();
        } else {
            FavoriteTabEventFragment.refreshList(f);
        }
    }
}
