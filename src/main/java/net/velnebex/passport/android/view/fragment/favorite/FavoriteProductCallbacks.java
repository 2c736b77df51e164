/*
 * Handles the callbacks for the favorite product tab, tied to one fragment and to a position that
 * decides how a successful load is handled. Loading visibility goes through MainActivity when the
 * fragment is attached to one. On success at position 2, the fragment leaves edit mode and drops
 * checked products from the adapter. Otherwise it stores the loaded products, records a Firebase
 * user property for whether any exist, and refreshes. It also sends checked items to the cart when
 * a network is available, tracks the selection to enable actions, and shows a deletion error alert
 * on both load-listener error callbacks.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

import org.json.JSONObject;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.barcode.LoadingCallback;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.DialogClickListener;
import app.favorite.ui.FavoriteAdapter;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

public final class FavoriteProductCallbacks
    implements LoadListener, ItemListener, ItemNavigationCallback, LoadingCallback {

  /**
   * Only the value 2 changes onSuccess; any other value takes the default load path.
   */
  public final int position;
  public final FavoriteTabProductFragment fragment;

  public FavoriteProductCallbacks(FavoriteTabProductFragment fragment, int position) {
    this.position = position;
    this.fragment = fragment;
  }

  @Override
  public void hideLoading() {
    FavoriteTabProductFragment fragment = this.fragment;
    // loadCompleteTrace stops only when the activity is a MainActivity; otherwise neither the
    // spinner nor the trace changes.
    if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
      ((MainActivity) fragment.getActivity()).setLoadingVisible(false);
      fragment.loadCompleteTrace.stop();
    }
  }

  @Override
  public void showLoading() {
    if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
      ((MainActivity) fragment.getActivity()).setLoadingVisible(true);
    }
  }

  @Override
  public void onSuccess(JSONObject ignored) {
    switch (position) {
      case 2:
        NetUtilsKt.logCallerTrace();
        fragment.editToggle.setChecked(false);

        if (fragment.recyclerView != null && fragment.recyclerView.getAdapter() != null) {
          FavoriteAdapter adapter = (FavoriteAdapter) fragment.recyclerView.getAdapter();
          // Remove items from highest index so lower ones stay valid during iteration
          List<FavoriteProduct> products = adapter.products;
          for (int i = products.size() - 1; i >= 0; i--) {
            // Each removal is reported with its own index so the RecyclerView updates that row;
            // for example, checks at 1 and 3 remove index 3 first, then 1.
            if (products.get(i).isDeleteCheck()) {
              products.remove(i);
              adapter.notifyItemRemoved(i);
            }
          }
          // The next page index follows the remaining count: 5 products left gives a pageIndex of
          // 6.
          fragment.productLoader.pageIndex = products.size() + 1;
          // The empty layout shows only when nothing is left and the loader reports no more pages;
          // otherwise the remaining count is stored in loadedCount.
          if (products.size() == 0 && !fragment.productLoader.hasMore) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.setEditEnabled(false);
          } else {
            fragment.loadedCount = products.size();
          }
        }
        // Actions are disabled after deletion, even when the adapter branch is skipped.
        FavoriteTabProductFragment.setActionsEnabled(fragment, false);
        PassportUtils.animateBottomBar(fragment.getActivity());
        break;
      default:
        NetUtilsKt.logCallerTrace();
        fragment.products = fragment.productLoader.getItems();

        // Firebase analytics
        FirebaseAnalytics mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(fragment.getContext());
        // The property is "1" for a non-empty list and "0" for a null or empty one.
        if (fragment.products != null && fragment.products.size() > 0) {
          mFirebaseAnalytics.setUserProperty("has_favorite_product", "1");
          NetUtilsKt.logCallerTrace();
        } else {
          mFirebaseAnalytics.setUserProperty("has_favorite_product", "0");
          NetUtilsKt.logCallerTrace();
        }

        FavoriteTabProductFragment.refreshList(fragment);
        fragment.loadTrace.stop();
        break;
    }
  }

  public void addSelectedToCart() {
    ContextData data = new ContextData();
    data.setVariable19(this.fragment.getString(R.string.action_value_favorite_add_cart));

    AdobeAnalyticsTracker.create(this.fragment.getContext())
        .trackAction(this.fragment.getString(R.string.action_menu_tap), data);

    ConnectivityManager cm =
        (ConnectivityManager) this.fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // A null active network counts as offline.
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

    if (isConnected) {
      // With a null selection, nothing is sent and no dialog appears.
      if (this.fragment.selectedProducts != null) {
        ArrayList<String> jans = new ArrayList<>();
        for (FavoriteProduct product : (List<FavoriteProduct>) this.fragment.selectedProducts) {
          // Only products whose delete check is set add their JAN code to the cart request.
          if (product.isDeleteCheck()) {
            jans.add(product.getJanCode());
          }
        }
        this.fragment.productLoader.moveToCart(jans, this.fragment.moveListener);
      }
    } else {
      // When offline, a retry dialog is shown; its positive button hands this callback object to
      // DialogClickListener.
      AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.getContext());
      dialog.setTitle(R.string.request_failed_message)
          .setMessage(R.string.network_error_retry_message)
          .setPositiveButton(
              R.string.dialog_button_retry,
              new DialogClickListener(this, 11))
          .setNegativeButton(R.string.dialog_button_close, null);
      dialog.show();
    }
  }

  public void onSelectionChanged(List<FavoriteProduct> value) {
    FavoriteTabProductFragment fragment = this.fragment;
    fragment.selectedProducts = value;
    // Actions are enabled as soon as any product is checked; an empty list leaves them disabled.
    boolean isSelected = false;
    for (FavoriteProduct product : value) {
      if (product.isDeleteCheck()) {
        isSelected = true;
        break;
      }
    }
    FavoriteTabProductFragment.setActionsEnabled(fragment, isSelected);
  }

  @Override
  public void onValues(String value2, String title, String url) {
    this.fragment.navigateToItem(value2, title, url);
  }

  // LoadListener
  @Override
  public void onError2(int errorType) {
    NetUtilsKt.logCallerTrace();
    var f = this.fragment;
    // Both error callbacks show the same deletion error, whatever the error type or message.
    f.showAlertWithTitle(f.getContext().getString(R.string.favorite_delete_error_title),
        f.getContext().getString(R.string.favorite_delete_error_message));
  }

  @Override
  public void onFailure2(String error) {
    NetUtilsKt.logCallerTrace();
    var f = this.fragment;
    f.showAlertWithTitle(f.getContext().getString(R.string.favorite_delete_error_title),
        f.getContext().getString(R.string.favorite_delete_error_message));
  }

  @Override
  public void onLoadFailed(PagedListLoader source) {
    NetUtilsKt.logCallerTrace();
    var f = this.fragment;
    // Failure and finish keep the loader's items only when a cache file exists; otherwise products
    // becomes null before the refresh.
    f.products = f.productLoader.hasCacheFile() ? f.productLoader.getItems() : null;
    FavoriteTabProductFragment.refreshList(f);
    f.loadTrace.stop();
  }

  @Override
  public void onFinish() {
    NetUtilsKt.logCallerTrace();
    var f = this.fragment;
    f.products = f.productLoader.hasCacheFile() ? f.productLoader.getItems() : null;
    FavoriteTabProductFragment.refreshList(f);
    f.loadTrace.stop();
  }
}
