/*
 * Handles the server reply to a shop favorite request started by ShopButtonClickListener. Kind 0
 * follows the request made when the toggle was checked, and any other kind follows the delete made
 * when it was unchecked. Every outcome first logs the caller trace and hides the loading
 * indicator. On success the host activity gets result code 210. On failure the toggle is set back
 * to its state before the tap and the shop favorite error alert is shown.
 */
package shopview;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.FavoriteProductAdapter;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import shopsearch.listeners.ShopSearchListener;

import org.json.JSONObject;

public final class ShopRequestCallback implements LoadListener {
    public final int kind;
    public final ShopButtonClickListener holder;

    public ShopRequestCallback(ShopButtonClickListener shopButtonClickListener, int kind) {
        this.kind = kind;
        this.holder = shopButtonClickListener;
    }

    @Override // app.api.LoadListener
    public final void onError2(int errorCode) {
        ShopButtonClickListener shopButtonClickListener = this.holder;
        switch (this.kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                ((ModalActivity) shopButtonClickListener.adapter.activity).setLoadingVisible(false);
                int i = shopButtonClickListener.position;
                FavoriteProductAdapter favoriteProductAdapter = shopButtonClickListener.adapter;
                // In kind 0, code 301 is handled like success: the activity gets result 210 and
                // the toggle stays checked. Any other code unchecks the toggle and shows the error
                // alert.
                if (errorCode == 301) {
                    ShopSearchListener shopSearchListener = (ShopSearchListener) favoriteProductAdapter.listener;
                    Shop shop = (Shop) favoriteProductAdapter.items.get(i);
                    // getClass only forces a null check on the shop at position, and it throws if
                    // that slot holds null. The same pattern recurs in every branch below.
                    shop.getClass();
                    Fragment fragment = shopSearchListener.fragment;
                    if (fragment.getActivity() != null) {
                        Activity activity = fragment.getActivity();
                        MainActivityState state = MainActivity.selectedTab;
                        // Result 210 with an empty Intent is set only while the fragment is
                        // attached to an activity. When getActivity returns null, nothing is
                        // reported.
                        activity.setResult(210, new Intent());
                        break;
                    }
                } else {
                    shopButtonClickListener.holder.toggle.setChecked(false);
                    ShopSearchListener shopSearchListener2 = (ShopSearchListener) favoriteProductAdapter.listener;
                    Shop shop2 = (Shop) favoriteProductAdapter.items.get(i);
                    shop2.getClass();
                    ShopSearchFragment shopSearchFragment = shopSearchListener2.fragment;
                    shopSearchFragment.showAlert(shopSearchFragment.getString(R.string.shop_favorite_error));
                    break;
                }
                break;
            // Kind 1 re-checks the toggle because the unchecking request did not go through. It
            // reads the listener from the adapter's dataSource rather than its listener field.
            default:
                NetUtilsKt.logCallerTrace();
                ((ModalActivity) shopButtonClickListener.adapter.activity).setLoadingVisible(false);
                shopButtonClickListener.holder.toggle.setChecked(true);
                FavoriteProductAdapter favoriteProductAdapter2 = shopButtonClickListener.adapter;
                ShopSearchListener shopSearchListener3 = (ShopSearchListener) favoriteProductAdapter2.dataSource;
                Shop shop3 = (Shop) favoriteProductAdapter2.items.get(shopButtonClickListener.position);
                shop3.getClass();
                ShopSearchFragment shopSearchFragment2 = shopSearchListener3.fragment;
                shopSearchFragment2.showAlert(shopSearchFragment2.getString(R.string.shop_favorite_error));
                break;
        }
    }

    @Override // app.api.LoadListener
    public final void onSuccess(JSONObject jSONObject) {
        Fragment fragment;
        ShopButtonClickListener shopButtonClickListener = this.holder;
        switch (this.kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                ((ModalActivity) shopButtonClickListener.adapter.activity).setLoadingVisible(false);
                FavoriteProductAdapter favoriteProductAdapter = shopButtonClickListener.adapter;
                ShopSearchListener shopSearchListener = (ShopSearchListener) favoriteProductAdapter.listener;
                Shop shop = (Shop) favoriteProductAdapter.items.get(shopButtonClickListener.position);
                shop.getClass();
                fragment = shopSearchListener.fragment;
                if (fragment.getActivity() != null) {
                    Activity activity = fragment.getActivity();
                    MainActivityState state = MainActivity.selectedTab;
                    activity.setResult(210, new Intent());
                    break;
                }
                break;
            default:
                NetUtilsKt.logCallerTrace();
                ((ModalActivity) shopButtonClickListener.adapter.activity).setLoadingVisible(false);
                FavoriteProductAdapter favoriteProductAdapter2 = shopButtonClickListener.adapter;
                ShopSearchListener shopSearchListener2 = (ShopSearchListener) favoriteProductAdapter2.dataSource;
                Shop shop2 = (Shop) favoriteProductAdapter2.items.get(shopButtonClickListener.position);
                shop2.getClass();
                fragment = shopSearchListener2.fragment;
                if (fragment.getActivity() != null) {
                    Activity activity2 = fragment.getActivity();
                    MainActivityState state2 = MainActivity.selectedTab;
                    activity2.setResult(210, new Intent());
                    break;
                }
                break;
        }
    }

    @Override // app.api.LoadListener
    public final void onFailure2(String message) {
        ShopButtonClickListener shopButtonClickListener = this.holder;
        switch (this.kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                ((ModalActivity) shopButtonClickListener.adapter.activity).setLoadingVisible(false);
                // Setting it to false puts the toggle back to unchecked, matching the request that
                // did not go through.
                shopButtonClickListener.holder.toggle.setChecked(false);
                FavoriteProductAdapter favoriteProductAdapter = shopButtonClickListener.adapter;
                ShopSearchListener shopSearchListener = (ShopSearchListener) favoriteProductAdapter.listener;
                Shop shop = (Shop) favoriteProductAdapter.items.get(shopButtonClickListener.position);
                shop.getClass();
                ShopSearchFragment shopSearchFragment = shopSearchListener.fragment;
                shopSearchFragment.showAlert(shopSearchFragment.getString(R.string.shop_favorite_error));
                break;
            default:
                NetUtilsKt.logCallerTrace();
                ((ModalActivity) shopButtonClickListener.adapter.activity).setLoadingVisible(false);
                shopButtonClickListener.holder.toggle.setChecked(true);
                FavoriteProductAdapter favoriteProductAdapter2 = shopButtonClickListener.adapter;
                ShopSearchListener shopSearchListener2 = (ShopSearchListener) favoriteProductAdapter2.dataSource;
                Shop shop2 = (Shop) favoriteProductAdapter2.items.get(shopButtonClickListener.position);
                shop2.getClass();
                ShopSearchFragment shopSearchFragment2 = shopSearchListener2.fragment;
                shopSearchFragment2.showAlert(shopSearchFragment2.getString(R.string.shop_favorite_error));
                break;
        }
    }
}
