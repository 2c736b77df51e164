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
import app.barcode.ValueCallback2;
import app.callback.ClientCallbackHolder;
import app.callback2.MultiCallback;
import app.callback3.CallbackDispatcher;
import app.categories.CategoryAdapter;
import app.debounce.ClickDebouncer;
import app.favorite.ui.FavoriteProductAdapter;
import app.fiam.DismissType;
import app.fiam.InAppMessage;
import app.fiamcallbacks.ClickRecordAction;
import app.fiamcallbacks.DisplayCallbacks;
import app.fiamdisplay.InAppMessageDisplay;
import app.fiammodel.MessageAction;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.logging.Logging;
import app.net2.RequestParams;
import app.request.RequestFactory;
import app.response.ListChoiceRequest;
import app.restore.RestoreType;
import app.rx.AsyncOperation;
import app.rxops.ActionOperation;
import app.url.UrlBuilder;
import shopsearch.listeners.ShopSearchListener;

/**
 * One click handler shared by several screens. kind picks the behaviour, and owner, item and extra
 * are cast to whatever that kind expects. A constructor call with mismatched arguments therefore
 * fails with a ClassCastException only when the view is clicked.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object item;
    public final Object extra;
    public final Object owner;

    /**
     * Always builds the debounce wrapper (kind 6, handled by the default branch). item is the
     * clicked view, extra the debouncer and owner the wrapped listener.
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
     * The string goes into extra, where kind 2 reads it as the tracking value; item is the
     * fragment kind 2 shows next.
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
            // Kind 0: owner is a CategoryAdapter, item a Categories entry and extra the string
            // handed to the adapter's listener. The tapped category is saved to the recent list
            // before the listener is called.
            case 0: {
                RecentCategories recentCategories = RecentCategories.getInstance();
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                recentCategories.addCategory(categoryAdapter.context,
                        ((Categories) this.item).getName(),
                        ((Categories) this.item).getId(),
                        ((Categories) this.item).getCode(),
                        ((Categories) this.item).getImageUrl());
                ((ValueCallback2) categoryAdapter.listener).onValues((String) this.extra, null, null);
                break;
            }
            case 1: {
                FavoriteProductAdapter userFavoriteStoreAdapter = (FavoriteProductAdapter) this.owner;
                ShopSearchListener shopSearchListener = (ShopSearchListener) userFavoriteStoreAdapter.presenter;
                Shop shop = (Shop) this.item;
                String shopName = shop.getShopName();
                ShopSearchFragment shopSearchFragment = shopSearchListener.fragment;
                // The action is tracked only when the fragment has a transition type; the page
                // view below is tracked on every tap.
                if (shopSearchFragment.transitionType != null) {
                    ContextData trackingData = new ContextData();
                    trackingData.setVariable19(
                            shopSearchFragment.getString(2131951838, shopSearchFragment.transitionType));
                    AdobeAnalyticsTracker.create(shopSearchFragment.getContext()).trackAction(shopSearchFragment.getString(2131951700), trackingData);
                }
                // Loading is switched on before the request is sent; nothing in this branch
                // switches it off again.
                shopSearchFragment.setLoading(true);
                AdobeAnalyticsTracker.create(shopSearchFragment.getContext()).trackWithActivity(shopSearchFragment.getActivity(), shopSearchFragment.getString(2131953219) + shopName, new ContextData(shopName, shopSearchFragment.getString(2131952773)));
                ServerListRequest listChoiceRequest = (ServerListRequest) userFavoriteStoreAdapter.listener;
                String shopId = shop.getShopId();
                CallbackDispatcher multiCallback = new CallbackDispatcher(this, 12);
                RequestParams param = RequestFactory.createParams(listChoiceRequest.context);
                // The request sends the tapped shop's code with a fixed stamp id of "1".
                param.put("shop_cd", shopId);
                param.put("stamp_id", "1");
                listChoiceRequest.sendRequest(UrlBuilder.join(listChoiceRequest.context.getString(2131953618), listChoiceRequest.context.getString(2131951860)), new ListChoiceRequest(listChoiceRequest, multiCallback, shopId, 27, false), param, false);
                break;
            }
            // Kind 2: tracks the tap with extra as the tracking value, then swaps in item as the
            // next fragment with the drawer locked.
            case 2: {
                ContextData contextData = new ContextData();
                contextData.setVariable19((String) this.extra);
                MyPageFragment myPageFragment = (MyPageFragment) this.owner;
                AdobeAnalyticsTracker.create(myPageFragment.getContext()).trackAction(myPageFragment.getString(2131951700), contextData);
                myPageFragment.replaceWithDrawerLocked((MujiBaseFragment) this.item);
                break;
            }
            // Kind 3: owner is the message display, item the tapped action and extra the hosting
            // activity.
            case 3: {
                InAppMessageDisplay display = (InAppMessageDisplay) this.owner;
                InAppMessage inAppMessage = display.inAppMessage;
                MessageAction action = (MessageAction) this.item;
                if (inAppMessage != null) {
                    Log.isLoggable(
                            "FIAM.Display",
                            4);
                    DisplayCallbacks callbacks = (DisplayCallbacks) display.inAppMessage;
                    // Clicks reach metrics only when data collection is on. An action without a
                    // URL is reported as a dismissal by click. Otherwise an impression is recorded
                    // first if there was none, so the click is not logged without one.
                    if (callbacks.dataCollectionHelper.isCollectionEnabled()) {
                        if (action.actionUrl == null) {
                            callbacks.messageDismissed(DismissType.CLICK);
                        } else {
                            Logging.logDebug();
                            ClickRecordAction clickAction = new ClickRecordAction(callbacks, action);
                            AsyncOperation operation = new ActionOperation(clickAction, 1);
                            if (!callbacks.impressed) {
                                callbacks.recordImpression();
                            }
                            DisplayCallbacks.runTask(
                                    operation.build(),
                                    callbacks.schedulers.ioScheduler);
                        }
                    } else {
                        callbacks.logActionSkipped("message click to metrics logger");
                        new TaskCompletionSource<>().getTask();
                    }
                }
                // Whatever the metrics outcome, the URL is opened next and the message is torn
                // down.
                Uri parse = Uri.parse(action.actionUrl);
                Activity activity = (Activity) this.extra;
                boolean isWebScheme = false;
                if (parse != null) {
                    String scheme = parse.getScheme();
                    if (scheme != null) {
                        if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                            isWebScheme = true;
                        }
                        // http and https URLs open in a Chrome custom tab only when Chrome answers
                        // the custom tabs service query. Every other case falls through to the
                        // plain VIEW intent below.
                        if (isWebScheme) {
                            // Use a Chrome custom tab when Chrome offers the custom tabs service
                            PackageManager packageManager = activity.getPackageManager();
                            Intent intent3 = new Intent("android.support.customtabs.action.CustomTabsService");
                            intent3.setPackage("com.android.chrome");
                            List queryIntentServices = packageManager.queryIntentServices(intent3, 0);
                            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                androidx.browser.customtabs.a_2 colorParams = new androidx.browser.customtabs.a_2();
                                // The session extra has to be present, even as null, for the
                                // intent to be treated as a custom tab launch.
                                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    Bundle bundle = new Bundle();
                                    androidx.core.app.j_2.b(bundle, "android.support.customtabs.extra.SESSION", null);
                                    intent.putExtras(bundle);
                                }
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                Integer num = colorParams.a;
                                Bundle bundle2 = new Bundle();
                                // The toolbar colour is added only when one is set; otherwise an
                                // empty bundle is merged.
                                if (num != null) {
                                    bundle2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
                                }
                                intent.putExtras(bundle2);
                                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                ClientCallbackHolder holder = new ClientCallbackHolder(7, intent, null);
                                Intent intent2 = (Intent) holder.primary;
                                intent2.addFlags(1073741824);
                                intent2.addFlags(268435456);
                                intent2.setData(parse);
                                androidx.core.content.i_2.startActivity(
                                        activity,
                                        intent2, (Bundle) holder.secondary);
                                // Both exits dismiss the message and clear its data. A later click
                                // on this display then skips the metrics block, because
                                // inAppMessage is null.
                                display.dismiss(activity);
                                display.messageData = null;
                                display.inAppMessage = null;
                                break;
                            }
                        }
                    }
                }
                Intent intent4 = new Intent("android.intent.action.VIEW", parse);
                // The intent is started only if some activity resolves it, but the message is
                // dismissed either way.
                ResolveInfo resolveActivity = activity.getPackageManager().resolveActivity(intent4, 0);
                intent4.addFlags(1073741824);
                intent4.addFlags(268435456);
                if (resolveActivity != null) {
                    activity.startActivity(intent4);
                }
                display.dismiss(activity);
                display.messageData = null;
                display.inAppMessage = null;
                break;
            }
            case 4: {
                // Kind 4: extra is the URL and item the title. When PassportUtils.openBrowser
                // returns false, the URL opens in the in-app web view instead.
                ShopSearchMapFragment shopSearchMapFragment = (ShopSearchMapFragment) this.owner;
                FragmentActivity mapActivity = shopSearchMapFragment.getActivity();
                String url = (String) this.extra;
                if (!PassportUtils.openBrowser(mapActivity, url)) {
                    shopSearchMapFragment.startActivity(WebViewActivity.createWebViewIntent(shopSearchMapFragment.getContext(), url, (String) this.item, url));
                    break;
                }
                break;
            }
            case 5: {
                RestoreOnlyDialogFragment restoreOnlyDialogFragment = (RestoreOnlyDialogFragment) this.owner;
                // The submit button is disabled and progress is shown before the restore call, so
                // a second tap cannot start another restore from this button.
                restoreOnlyDialogFragment.submitButton.setEnabled(false);
                restoreOnlyDialogFragment.setProgressVisible(true);
                EditText editText = (EditText) this.item;
                String firstText = editText.getText().toString();
                EditText editText2 = (EditText) this.extra;
                String secondText = editText2.getText().toString();
                // For CARD restores the two texts are swapped: extra's field goes first and item's
                // field second.
                if (restoreOnlyDialogFragment.restoreType.equals(RestoreType.CARD)) {
                    firstText = editText2.getText().toString();
                    secondText = editText.getText().toString();
                }
                restoreOnlyDialogFragment.restoreListener.restore(restoreOnlyDialogFragment.restoreType, firstText, secondText, new MultiCallback(restoreOnlyDialogFragment, 5));
                break;
            }
            default: {
                // Ignores clicks that come within 1.5 seconds of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                ClickDebouncer clickDebouncer = (ClickDebouncer) this.extra;
                // A tap exactly 1500 ms after the last accepted one passes; one at 1499 ms is
                // dropped. Dropped taps do not reset the timer.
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
