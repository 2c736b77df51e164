/*
 * Handles clicks for several screens: an integer kind picks one action, and three untyped slots
 * (owner, item, extra) carry what that action needs, cast anew on every click. The actions are
 * recording and forwarding a tapped category, tracking a menu tap and swapping fragments,
 * requesting a shop's stamp card, opening a link in the browser or in WebViewActivity, submitting
 * a restore dialog's two text fields, and debouncing clicks for a wrapped listener. Every kind
 * that tracks with AdobeAnalyticsTracker does so before it navigates or sends its request. Kind 6
 * serves two shapes, told apart by whether owner is a MujiBaseFragment.
 */
package app.home.list;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.RestoreOnlyDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.search.Categories;
import net.velnebex.passport.android.model.search.RecentCategories;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

import app.api.ServerListRequest;
import app.barcode.ItemNavigationCallback;
import app.callback.ClientCallbackHolder;
import app.callback2.MultiCallback;
import app.callback3.CallbackDispatcher;
import app.categories.CategoryAdapter;
import app.debounce.ClickDebouncer;
import app.favorite.ui.FavoriteProductAdapter;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.net2.RequestParams;
import request.RequestFactory;
import request.ListChoiceRequest;
import app.restore.RestoreType;
import app.url.UrlBuilder;
import shopsearch.listeners.ShopSearchListener;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value that is not 0 to 5, and kind 6 without a fragment
     * owner, reaches the debounce branch.
     */
    public final int kind;
    /**
     * These three slots hold different types for each kind and are cast in onClick, so arguments
     * that don't match their kind throw ClassCastException only when the view is clicked.
     */
    public final Object item;
    public final Object extra;
    public final Object owner;

    /**
     * Debounce form: owner is the wrapped listener, item the view it receives and extra the
     * ClickDebouncer; with kind fixed at 6 it reaches the default branch as long as listener is
     * not a MujiBaseFragment.
     */
    public ActionClickListener(View v, ClickDebouncer debouncer, View.OnClickListener listener) {
        this.kind = 6;
        this.item = v;
        this.extra = debouncer;
        this.owner = listener;
    }

    public ActionClickListener(Object owner, Object item, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Fragment form: value goes into extra, which kind 6 uses both as the tracking value and as an
     * argument to the web view.
     */
    public ActionClickListener(MujiBaseFragment owner, String value, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = value;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                RecentCategories recentCategories = RecentCategories.getInstance();
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                // The category is added to the shared recent list first; then extra is handed to
                // the adapter's listener, with null for its other two values.
                recentCategories.addRecentCategory(categoryAdapter.context,
                        ((Categories) this.item).getName(),
                        ((Categories) this.item).getDescription(),
                        ((Categories) this.item).getCategoryCode(),
                        ((Categories) this.item).getImageUrl());
                ((ItemNavigationCallback) categoryAdapter.listener).onValues((String) this.extra, null, null);
                break;
            }
            case 1: {
                FavoriteProductAdapter userFavoriteStoreAdapter = (FavoriteProductAdapter) this.owner;
                ShopSearchListener shopSearchListener = (ShopSearchListener) userFavoriteStoreAdapter.presenter;
                Shop shop = (Shop) this.item;
                String shopName = shop.getShopName();
                ShopSearchFragment shopSearchFragment = shopSearchListener.fragment;
                // The menu tap is tracked with the transition only when the fragment has a
                // transitionType; the page view with the shop name is tracked in either case.
                if (shopSearchFragment.transitionType != null) {
                    ContextData trackingData = new ContextData();
                    trackingData.setVariable19(
                            shopSearchFragment.getString(R.string.action_value_shop_search_transition, shopSearchFragment.transitionType));
                    AdobeAnalyticsTracker.create(shopSearchFragment.getContext()).trackAction(shopSearchFragment.getString(R.string.action_menu_tap), trackingData);
                }
                // Loading is switched on before the request goes out; the response goes to a
                // CallbackDispatcher built with this listener and 12.
                shopSearchFragment.setLoading(true);
                AdobeAnalyticsTracker.create(shopSearchFragment.getContext()).trackWithActivity(shopSearchFragment.getActivity(), shopSearchFragment.getString(R.string.shop_follow_page_prefix) + shopName, new ContextData(shopName, shopSearchFragment.getString(R.string.shop_follow_analytics_events)));
                ServerListRequest listChoiceRequest = (ServerListRequest) userFavoriteStoreAdapter.listener;
                String shopId = shop.getShopId();
                CallbackDispatcher multiCallback = new CallbackDispatcher(this, 12);
                RequestParams param = RequestFactory.createParams(listChoiceRequest.context);
                // The request carries the shop id and a fixed stamp_id of "1", and is sent to the
                // configured domain joined with the stamp-card path.
                param.put("shop_cd", shopId);
                param.put("stamp_id", "1");
                listChoiceRequest.request(UrlBuilder.join(listChoiceRequest.context.getString(R.string.url_domain), listChoiceRequest.context.getString(R.string.api_stamp_card_path)), new ListChoiceRequest(listChoiceRequest, multiCallback, shopId, 27, false), param, false);
                break;
            }
            case 2: {
                ContextData contextData = new ContextData();
                // extra is the tracking value; the fragment held in item replaces the current one
                // only after the tap is tracked.
                contextData.setVariable19((String) this.extra);
                MyPageFragment myPageFragment = (MyPageFragment) this.owner;
                AdobeAnalyticsTracker.create(myPageFragment.getContext()).trackAction(myPageFragment.getString(R.string.action_menu_tap), contextData);
                myPageFragment.replaceWithDrawerLocked((MujiBaseFragment) this.item);
                break;
            }
            case 3: {
                // Kind 3 was the in-app message display's action click (library code merged in
                // here); nothing in the app builds that kind.
                break;
            }
            case 4: {
                ShopSearchMapFragment shopSearchMapFragment = (ShopSearchMapFragment) this.owner;
                FragmentActivity mapActivity = shopSearchMapFragment.getActivity();
                String url = (String) this.extra;
                // When openBrowser returns false the URL is opened in WebViewActivity instead,
                // with item as the second string and the URL repeated as the last argument.
                if (!PassportUtils.openBrowser(mapActivity, url)) {
                    shopSearchMapFragment.startActivity(WebViewActivity.createWebViewIntent(shopSearchMapFragment.getContext(), url, (String) this.item, url));
                    break;
                }
                break;
            }
            case 5: {
                RestoreOnlyDialogFragment restoreOnlyDialogFragment = (RestoreOnlyDialogFragment) this.owner;
                // The button is disabled and progress shown before the fields are read, so it
                // can't be tapped again until something re-enables it.
                restoreOnlyDialogFragment.submitButton.setEnabled(false);
                restoreOnlyDialogFragment.setProgressVisible(true);
                EditText editText = (EditText) this.item;
                String firstText = editText.getText().toString();
                EditText editText2 = (EditText) this.extra;
                String secondText = editText2.getText().toString();
                // For RestoreType.CARD the fields swap roles: with item holding "A" and extra "B",
                // changeBarcode gets ("B", "A") for CARD and ("A", "B") for any other type.
                if (restoreOnlyDialogFragment.restoreType.equals(RestoreType.CARD)) {
                    firstText = editText2.getText().toString();
                    secondText = editText.getText().toString();
                }
                restoreOnlyDialogFragment.restoreRequest.changeBarcode(restoreOnlyDialogFragment.restoreType, firstText, secondText, new MultiCallback(restoreOnlyDialogFragment, 5));
                break;
            }
            // Kind 6 from a menu screen (owner a MujiBaseFragment, extra the tracking value, item a
            // URL): tracks the tap, then opens the page in the browser when it is one of the
            // external links, in WebViewActivity otherwise. The debounce form of kind 6 goes on to
            // the default branch.
            case 6: {
                if (this.owner instanceof MujiBaseFragment) {
                    MujiBaseFragment menuFragment = (MujiBaseFragment) this.owner;
                    ContextData contextData = new ContextData();
                    contextData.setVariable19((String) this.extra);
                    AdobeAnalyticsTracker.create(menuFragment.getContext()).trackAction(menuFragment.getString(R.string.action_menu_tap), contextData);
                    String url = (String) this.item;
                    if (!PassportUtils.openBrowser(menuFragment.getActivity(), url)) {
                        // Unlike kind 4, the web view gets extra as its second string and null as
                        // its last argument.
                        menuFragment.startActivity(WebViewActivity.createWebViewIntent(menuFragment.getContext(), url, (String) this.extra, null));
                    }
                    break;
                }
            }
            default: {
                // Ignores clicks that come within 1.5 seconds of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                // Requires extra to be a ClickDebouncer and owner a View.OnClickListener, which
                // only the debounce constructor sets up for certain.
                ClickDebouncer clickDebouncer = (ClickDebouncer) this.extra;
                // With lastClickTime 10000, a click at 11000 gives 1000 < 1500 and is dropped; one
                // at 11600 gives 1600, so lastClickTime becomes 11600 and the wrapped listener
                // runs. Dropped clicks leave lastClickTime alone, so the window counts from the
                // last accepted click.
                if (currentTimeMillis - clickDebouncer.lastClickTime >= 1500) {
                    clickDebouncer.lastClickTime = System.currentTimeMillis();
                    ((View.OnClickListener) this.owner).onClick((View) this.item);
                    break;
                }
                break;
            }
        }
    }
}
