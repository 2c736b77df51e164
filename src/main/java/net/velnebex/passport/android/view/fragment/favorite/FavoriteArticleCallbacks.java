/*
 * Routes the article tab's list callbacks back to its fragment. Item taps go to navigateToItem,
 * and a swipe only clears the refresh spinner. Each load outcome refreshes the article list and
 * stops the fragment's API trace. Success always takes the loader's items, while failure and
 * finish keep them only when the loader has a cache file and otherwise leave the list null.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import org.json.JSONObject;

import app.api.ItemListener;
import app.api.PagedListLoader;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FavoriteArticleCallbacks implements ItemListener, SwipeRefreshLayout.OnRefreshListener, ItemNavigationCallback {
  public FavoriteArticleCallbacks(FavoriteTabArticleFragment fragment) {
    this.fragment = fragment;
  }

  public final FavoriteTabArticleFragment fragment;

  @Override
  public void onValues(String value2, String title, String url) {
    this.fragment.navigateToItem(value2, title, url);
  }

  // swipe
  @Override
  public void onRefresh() {
    // No reload starts here; the spinner is only turned off.
    this.fragment.swipeRefresh.setRefreshing(false);
  }

  @Override
  public void onSuccess(JSONObject ignored) {
    NetUtilsKt.logCallerTrace();
    var t = fragment;
    t.articles = t.articleAdapter.getItems();
    FavoriteTabArticleFragment.refreshArticleList(t);
    t.apiTrace.stop();
  }

  @Override
  public void onLoadFailed(PagedListLoader source) {
    NetUtilsKt.logCallerTrace();
    var t = fragment;
    t.articles = t.articleAdapter.hasCacheFile() ? t.articleAdapter.getItems() : null;
    FavoriteTabArticleFragment.refreshArticleList(t);
    t.apiTrace.stop();
  }

  @Override
  public void onFinish() {
    NetUtilsKt.logCallerTrace();
    var t = fragment;
    t.articles = t.articleAdapter.hasCacheFile() ? t.articleAdapter.getItems() : null;
    FavoriteTabArticleFragment.refreshArticleList(t);
    t.apiTrace.stop();
  }
}
