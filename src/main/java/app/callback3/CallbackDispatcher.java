/*
 * Routes the results of network requests and list actions back to the screen or adapter that
 * started them, choosing the behaviour by the integer kind and casting target to the type that
 * kind expects. A caller builds one with a target and a kind and passes it on as a LoadListener or
 * FinishListener. The request code then calls onSuccess with the parsed JSON body, onError2 with a
 * server error code, onFailure2 with a failure message, or onFinish. The handlers change state
 * held elsewhere: adapter item lists, the static sPosition fields on the favourite adapters, the
 * static scroll fields on the event fragment, stored preferences, and paging counters. The two
 * restore flows chain a second dispatcher of kind 16 or 19 whose target is the first dispatcher,
 * so onFinish can reach the restore fragment through it.
 */
package app.callback3;


import app.favorite.ui.CommonUtils;
import app.favorite.ui.FavoriteEventAdapter;
import app.favorite.ui.FavoriteProductAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiRequests;
import app.api.FinishListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.api.ServerListRequest;

import app.auth2.AuthPrefs;

import app.net2.CacheCategory;

import app.util2.CommonUtilsKt;



import app.home.list.ActionClickListener;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import app.url.UrlBuilder;



import dispatch.FontResultDispatcher;






import app.image.ImageLoader;

import app.handler2.TaskDispatcher;

import app.concurrent.NetUtilsKt;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.Checkin;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.favorite.FavoriteArticle;
import net.velnebex.passport.android.model.review.UserReviewCount;
import net.velnebex.passport.android.view.fragment.apple.AppleLinkFragment;
import net.velnebex.passport.android.view.fragment.apple.AppleRestoreFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteArticleCallbacks;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabArticleFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabEventFragment;
import net.velnebex.passport.android.view.fragment.google.GoogleLinkFragment;
import net.velnebex.passport.android.view.fragment.google.GoogleRestoreFragment;
import net.velnebex.passport.android.view.fragment.hamburger.AccountDeleteFragment;
import net.velnebex.passport.android.view.fragment.hamburger.LinkSettingMujiCardFragment;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.hamburger.ReviewListFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import org.json.JSONException;
import org.json.JSONObject;

import ui.bankaccount.PrefsUtil;


import app.velvaza.ui.GridItemHolder;
import app.velvaza.ui.LikeRequestCallback;
import app.velvaza.ui.MultiPurposeHolder;
import app.velvaza.ui.NewProductAdapter;
import app.velvaza.ui.NewProductViewHolder;
import app.velvaza.ui.RecommendAdapter;
import app.velvaza.ui.RecommendedViewHolder;



import http.DeviceHelper;

import app.listeners.LinkSettingCardClickListener;
import app.listeners.UserSettingsCallback;

import shopsearch.CheckinImageCallback;
import shopsearch.listeners.ShopSearchListener;

import shopview.ShopViewHolder;





import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * One object serves as the success, error, failure and finish callback. Every handler casts target
 * without a type check, so each kind works only with the matching target type, and a mismatched
 * pair throws ClassCastException at the first cast.
 */
public final class CallbackDispatcher implements LoadListener, FinishListener {
    /**
     * The object the handlers act on. Its type follows kind: for example FavoriteProductAdapter
     * for 5, AppleRestoreFragment for 17, ReviewListFragment for the review-count methods, and
     * another CallbackDispatcher for the finish callbacks of kinds 16 and 19.
     */
    public final Object target;
    // Selects which callback behaviour this instance carries out for its target.
    public final int kind;
    /**
     * Static and volatile, so there is one slot for all instances, and a write made on one thread
     * is seen by reads on other threads.
     */
    public static volatile CallbackDispatcher instance;

    /**
     * Pairs a target with a kind. The caller has to match the two, because nothing here checks
     * them.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates an instance of kind 0 whose target is an empty HashSet. No case in onError2 or
     * onFailure2 matches kind 0, so those two calls do nothing for such an instance.
     */
    public CallbackDispatcher() {
        this.kind = 0;
        this.target = new HashSet();
    }

    /** A favourite could not be removed from the list shown: the message is logged. */
    private void onErrorMessage(String message) {
        android.util.Log.w("CallbackDispatcher", message);
    }

    /**
     * Handles a successful response for this instance's kind. Kinds 5, 6 and 23 never read
     * payload; every other kind builds a model object from it. Each case ends in return, so
     * control never falls into the next case.
     */
    @Override
    public void onSuccess(JSONObject payload) {
        switch (this.kind) {
            case 5: {
                NetUtilsKt.logCallerTrace();
                FavoriteProductAdapter favoriteProductAdapter = (FavoriteProductAdapter) this.target;
                // The dialog is shown before the list is searched, so it appears whether or not
                // the article is found below.
                String string = favoriteProductAdapter.context.getString(R.string.internal_server_error);
                Context context = favoriteProductAdapter.context;
                CommonUtils.showPositiveDialog(context, R.string.unlike_success, new AlertDialog.Builder(context).setMessage(string), null);
                // The adapter's activity field is cast to FavoriteArticle and used as the article
                // to remove. indexOf compares with equals, so -1 means that article is no longer
                // in items, and then only the warning is logged.
                int indexOf = favoriteProductAdapter.items.indexOf((FavoriteArticle) favoriteProductAdapter.activity);
                if (indexOf != -1) {
                    favoriteProductAdapter.items.remove(indexOf);
                    // Clearing the selection means a repeated success call finds null and takes
                    // the -1 branch, unless items itself holds a null.
                    favoriteProductAdapter.activity = null;
                    // sPosition is static and shared by every FavoriteProductAdapter. It holds the
                    // removed index only for the notify call and is reset to -1 right after, the
                    // same value that the error paths leave.
                    FavoriteProductAdapter.sPosition = indexOf;
                    FavoriteTabArticleFragment favoriteTabArticleFragment = ((FavoriteArticleCallbacks) favoriteProductAdapter.presenter).fragment;
                    favoriteTabArticleFragment.recyclerView.getAdapter().notifyItemRemoved(FavoriteProductAdapter.sPosition);
                    FavoriteProductAdapter.sPosition = -1;
                    // The next page index comes from the count that remains after removal: with 4
                    // items left, pageIndex becomes 5.
                    favoriteTabArticleFragment.articleAdapter.pageIndex = favoriteTabArticleFragment.recyclerView.getAdapter().getItemCount() + 1;
                    // If the list is now empty, the empty view is shown and loadedCount is left
                    // alone. Otherwise loadedCount drops by one to match the removed row; for
                    // example, with 3 rows left it is decremented and the empty view stays as it
                    // was.
                    if (favoriteTabArticleFragment.recyclerView.getAdapter().getItemCount() == 0) {
                        favoriteTabArticleFragment.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        favoriteTabArticleFragment.loadedCount--;
                    }
                    PassportUtils.animateBottomBar(favoriteTabArticleFragment.getActivity());
                } else {
                    onErrorMessage("\u304a\u6c17\u306b\u5165\u308a\u8a18\u4e8b\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002");
                }
                return;
            }
            case 6: {
                NetUtilsKt.logCallerTrace();
                // Removes a favourite event the same way. Instead of adjusting counters, it saves
                // the scroll position and reloads the list from the first page.
                FavoriteEventAdapter favoriteEventAdapter = (FavoriteEventAdapter) this.target;
                String string = favoriteEventAdapter.context.getString(R.string.internal_server_error);
                Context context = favoriteEventAdapter.context;
                CommonUtils.showPositiveDialog(context, R.string.unlike_success, new AlertDialog.Builder(context).setMessage(string), null);
                // selectedEvent is the event to remove. A missing event gives -1, and only the
                // warning is logged.
                int indexOf = favoriteEventAdapter.items.indexOf(favoriteEventAdapter.selectedEvent);
                if (indexOf != -1) {
                    favoriteEventAdapter.items.remove(indexOf);
                    favoriteEventAdapter.selectedEvent = null;
                    // The static sPosition holds the index only for notifyItemRemoved and goes
                    // back to -1 straight after.
                    FavoriteEventAdapter.sPosition = indexOf;
                    FavoriteTabEventFragment favoriteTabEventFragment = favoriteEventAdapter.fragment.fragment;
                    favoriteTabEventFragment.recyclerView.getAdapter().notifyItemRemoved(FavoriteEventAdapter.sPosition);
                    FavoriteEventAdapter.sPosition = -1;
                    if (favoriteTabEventFragment.recyclerView.getAdapter().getItemCount() == 0) {
                        favoriteTabEventFragment.emptyView.setVisibility(View.VISIBLE);
                    }
                    // The loading indicator is shown only when the fragment's activity is a
                    // MainActivity; in any other host the reload runs without it.
                    if (favoriteTabEventFragment.getActivity() != null && (favoriteTabEventFragment.getActivity() instanceof MainActivity)) {
                        ((MainActivity) favoriteTabEventFragment.getActivity()).setLoadingVisible(true);
                    }
                    // The scroll state is saved in static fields before the reload so that
                    // restorePosition can bring the user back. It stores the first visible index
                    // and the top of child 0 minus the top padding; for example, a top of 40 with
                    // padding 16 stores 24, and with no child the offset is 0. A null layout
                    // manager skips saving.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) favoriteTabEventFragment.recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        FavoriteTabEventFragment.scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        View childAt = favoriteTabEventFragment.recyclerView.getChildAt(0);
                        FavoriteTabEventFragment.scrollOffset = childAt == null ? 0 : childAt.getTop() - favoriteTabEventFragment.recyclerView.getPaddingTop();
                    }
                    // Marks the fragment as loading and refreshes its loading UI before the
                    // request starts, then flags that the saved position should be restored.
                    favoriteTabEventFragment.loading = true;
                    favoriteTabEventFragment.updateLoadingState();
                    favoriteTabEventFragment.restorePosition = true;
                    PagedListLoader pagedListLoader = favoriteTabEventFragment.eventLoader;
                    // The count is read after the removal, so it already excludes the deleted row.
                    int itemCount = favoriteTabEventFragment.recyclerView.getAdapter().getItemCount();
                    pagedListLoader.pageIndex = 1;
                    pagedListLoader.hasMore = true;
                    // Pages hold 20 items: with 41 remaining items, maxPages is ceil(2.05) = 3.
                    // pageIndex 1, loadedPages 0 and hasMore true restart paging from the first
                    // page, and loadMore then fetches it.
                    pagedListLoader.maxPages = (int) Math.ceil(itemCount / 20.0d);
                    pagedListLoader.loadedPages = 0;
                    pagedListLoader.loadMore();
                    PassportUtils.animateBottomBar(favoriteTabEventFragment.getActivity());
                } else {
                    onErrorMessage("\u304a\u6c17\u306b\u5165\u308a\u30a4\u30d9\u30f3\u30c8\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002");
                }
                return;
            }
            case 12: {
                ActionClickListener actionClickListener = (ActionClickListener) this.target;
                ((ServerListRequest) ((FavoriteProductAdapter) actionClickListener.owner).listener).saveCheckinShop(((Shop) actionClickListener.item).getShopId());
                // Check-in at a shop. The shop id has already been saved through the owner's
                // listener; the payload now fills a Checkin whose mile value updates the shop row
                // held in the listener's extra field.
                Checkin checkin = new Checkin();
                checkin.updateFromJson(payload);
                int mile = checkin.getMile();
                FavoriteProductAdapter favoriteProductAdapter = (FavoriteProductAdapter) actionClickListener.owner;
                favoriteProductAdapter.bindCheckinState((ShopViewHolder) actionClickListener.extra, mile);
                // The owner adapter's activity field is the ShopSearchListener. Its fragment shows
                // the result, and its loading state is turned off before anything is displayed.
                ShopSearchListener shopSearchListener = (ShopSearchListener) favoriteProductAdapter.activity;
                Shop shop = (Shop) actionClickListener.item;
                {
                    NetUtilsKt.logCallerTrace();
                    ShopSearchFragment shopSearchFragment = shopSearchListener.fragment;
                    shopSearchFragment.setLoading(false);
                    Context context = shopSearchFragment.getContext();
                    String shopName = shop.getShopName();
                    // The shop name is stored under lastCheckInStoreName only when an app context
                    // can be obtained; otherwise the step is skipped without error.
                    Context appContext = PassportUtils.getAppContext(context);
                    if (appContext != null) {
                        PrefsUtil.putString(appContext, "lastCheckInStoreName", shopName);
                    }
                    FragmentActivity activity = shopSearchFragment.getActivity();
                    // A new ImageView is created for the fragment's activity. Both branches below
                    // hand it to the display code.
                    ImageView imageView = new ImageView(activity);
                    // A non-empty scaled stamp image URL is loaded asynchronously, and
                    // CheckinImageCallback receives the fragment, the checkin, the view and the
                    // shop to continue the display. A null or empty URL instead hides
                    // labelTextView, if the fragment has a view, and shows the mile icon decoded
                    // from resources straight away.
                    if (checkin.getScaledStampImg(shopSearchFragment.getResources()) != null && !checkin.getScaledStampImg(shopSearchFragment.getResources()).isEmpty()) {
                        String scaledStampImg = checkin.getScaledStampImg(shopSearchFragment.getResources());
                        ImageLoader.loadInto(MujiApplication.appContext, scaledStampImg, null, imageView, null, new CheckinImageCallback(shopSearchFragment, checkin, imageView, shop), false);
                    } else {
                        View view = shopSearchFragment.getView();
                        if (view != null) {
                            view.findViewById(R.id.labelTextView).setVisibility(View.GONE);
                        }
                        shopSearchFragment.showCheckinImage(checkin, BitmapFactoryInstrumentation.decodeResource(shopSearchFragment.getResources(), R.drawable.icn_mile), imageView, shop);
                    }
                }
                return;
            }
            case 15: {
                {
                    NetUtilsKt.logCallerTrace();
                    // Apple link completion. The Account parsed from payload sets two analytics
                    // user properties: link_net_store as "1" or "0", and total_mile as a decimal
                    // string, so 350 miles gives "350". completeAppleLink then finishes the flow.
                    // Kinds 18, 22, 24, 25 and the default repeat the same property updates.
                    FontResultDispatcher fontResultDispatcher = (FontResultDispatcher) this.target;
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(((AppleLinkFragment) fontResultDispatcher.owner).getContext());
                    Account account = new Account(payload);
                    firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                    firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                    account.isVelvaZaLinked();
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logCallerTrace();
                    FontResultDispatcher.completeAppleLink(fontResultDispatcher);
                    return;
                }
            }
            case 17: {
                // Account restore through Apple. It clears web cookies and storage, saves the
                // credentials from payload, deletes local cached data and three preference keys,
                // clears the auth state, and then requests the account info again.
                AppleRestoreFragment appleRestoreFragment = (AppleRestoreFragment) this.target;
                Context context = appleRestoreFragment.getContext();
                File file;
                // barcodeNo and app_auth_salt must both be in payload. If either is missing,
                // getString throws JSONException; it is logged and the rest of this block is
                // skipped, including the analytics identify step, while the clean-up below still
                // runs.
                try {
                    CookieManager.getInstance().removeAllCookies(null);
                    WebStorage.getInstance().deleteAllData();
                    AuthPrefs.putEncryptedPref(appleRestoreFragment.getContext(), "barcodeNo", payload.getString("barcodeNo"));
                    AuthPrefs.setAppAuthKey(appleRestoreFragment.getContext(), payload.getString("app_auth_salt"));
                    AuthPrefs.putEncryptedPref(MujiApplication.appContext, "auto_login_last_date", null);
                    AdobeAnalyticsTracker.create(appleRestoreFragment.getContext());
                    // identifyUser reads back the barcodeNo stored two steps earlier, so it
                    // depends on that write having succeeded.
                    AdobeAnalyticsTracker.identifyUser(AuthPrefs.getStringPref(appleRestoreFragment.getContext(), "barcodeNo"));
                } catch (JSONException e) {
                    NetUtilsKt.logException(e);
                }
                // cacheCategory is fixed to BARCODE, so the first branch is always taken and the
                // file is looked up in the files directory under BARCODE's string name. CART and
                // DEFAULT_USER_ICON would resolve there too; any other category would resolve to
                // the cache directory.
                CacheCategory cacheCategory = CacheCategory.BARCODE;
                if (cacheCategory.equals(CacheCategory.BARCODE) || cacheCategory.equals(CacheCategory.CART) || cacheCategory.equals(CacheCategory.DEFAULT_USER_ICON)) {
                    file = new File(context.getFilesDir(), cacheCategory.toString());
                } else {
                    file = new File(context.getCacheDir(), cacheCategory.toString());
                }
                // The file is deleted only if it exists, so a missing file is not treated as an
                // error.
                if (file.exists()) {
                    file.delete();
                }
                // Removes three preference keys one after another: checkinShops,
                // last_date_get_general_list and customerCode. Each removal happens only when an
                // app context is available and is written with commit, which saves synchronously
                // before the next step.
                Context appContext2 = PassportUtils.getAppContext(appleRestoreFragment.getContext());
                {
                    if (appContext2 != null) {
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext2).edit();
                        edit.remove("checkinShops");
                        edit.commit();
                    }
                    Context appContext3 = PassportUtils.getAppContext(appleRestoreFragment.getContext());
                    {
                        if (appContext3 != null) {
                            SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(appContext3).edit();
                            edit2.remove("last_date_get_general_list");
                            edit2.commit();
                        }
                        Context appContext4 = PassportUtils.getAppContext(appleRestoreFragment.getContext());
                        {
                            if (appContext4 != null) {
                                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(appContext4).edit();
                                edit3.remove("customerCode");
                                edit3.commit();
                            }
                            AuthPrefs.clearAuthState(appleRestoreFragment.getActivity());
                            // cb has kind 16 and this dispatcher as its target, so its onFinish
                            // unwraps this.target to reach the AppleRestoreFragment and shows a
                            // loading dialog there. It is created after the preferences are
                            // cleared and is passed, together with this, into the account-info
                            // request below.
                            CallbackDispatcher cb = new CallbackDispatcher(this, 16);
                            // Cached files are cleared before the new account request is made, so
                            // the request does not run against old cached data.
                            CommonUtilsKt.clearCachedFiles(appleRestoreFragment.getContext());
                            Context context2 = appleRestoreFragment.getContext();
                            ApiRequests apiRequests = new ApiRequests(context2);
                            apiRequests.getAccountInfo(new FontResultDispatcher(13, this, cb), false);
                            return;
                        }
                    }
                }
            }
            case 18: {
                {
                    NetUtilsKt.logCallerTrace();
                    // The Google counterpart of kind 15: the same analytics updates, ending in
                    // completeGoogleLink.
                    FontResultDispatcher fontResultDispatcher = (FontResultDispatcher) this.target;
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(((GoogleLinkFragment) fontResultDispatcher.owner).getContext());
                    Account account = new Account(payload);
                    firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                    firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                    account.isVelvaZaLinked();
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logCallerTrace();
                    FontResultDispatcher.completeGoogleLink(fontResultDispatcher);
                    return;
                }
            }
            case 20: {
                {
                    // Account restore through Google. It follows the same steps and order as kind
                    // 17; it differs only in the dialog text used on error, the finish dispatcher
                    // of kind 19, and the value 15 given to FontResultDispatcher.
                    GoogleRestoreFragment googleRestoreFragment = (GoogleRestoreFragment) this.target;
                    Context context = googleRestoreFragment.getContext();
                    try {
                        CookieManager.getInstance().removeAllCookies(null);
                        WebStorage.getInstance().deleteAllData();
                        // As with Apple, a missing barcodeNo or app_auth_salt throws
                        // JSONException, which is logged, and the clean-up that follows still
                        // runs.
                        AuthPrefs.putEncryptedPref(googleRestoreFragment.getContext(), "barcodeNo", payload.getString("barcodeNo"));
                        AuthPrefs.setAppAuthKey(googleRestoreFragment.getContext(), payload.getString("app_auth_salt"));
                        AuthPrefs.putEncryptedPref(MujiApplication.appContext, "auto_login_last_date", null);
                        AdobeAnalyticsTracker.create(googleRestoreFragment.getContext());
                        AdobeAnalyticsTracker.identifyUser(AuthPrefs.getStringPref(googleRestoreFragment.getContext(), "barcodeNo"));
                    } catch (JSONException e) {
                        NetUtilsKt.logException(e);
                    }
                    // Fixed to BARCODE here as well, so the file again resolves under the files
                    // directory.
                    CacheCategory cacheCategory = CacheCategory.BARCODE;
                    File file;
                    if (cacheCategory.equals(CacheCategory.BARCODE) || cacheCategory.equals(CacheCategory.CART) || cacheCategory.equals(CacheCategory.DEFAULT_USER_ICON)) {
                        file = new File(context.getFilesDir(), cacheCategory.toString());
                    } else {
                        file = new File(context.getCacheDir(), cacheCategory.toString());
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    // The same three preference removals as in kind 17, each skipped when no app
                    // context is available.
                    Context appContext2 = PassportUtils.getAppContext(googleRestoreFragment.getContext());
                    {
                        if (appContext2 != null) {
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext2).edit();
                            edit.remove("checkinShops");
                            edit.commit();
                        }
                        Context appContext3 = PassportUtils.getAppContext(googleRestoreFragment.getContext());
                        {
                            if (appContext3 != null) {
                                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(appContext3).edit();
                                edit2.remove("last_date_get_general_list");
                                edit2.commit();
                            }
                            Context appContext4 = PassportUtils.getAppContext(googleRestoreFragment.getContext());
                            {
                                if (appContext4 != null) {
                                    SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(appContext4).edit();
                                    edit3.remove("customerCode");
                                    edit3.commit();
                                }
                                AuthPrefs.clearAuthState(googleRestoreFragment.getActivity());
                                // Kind 19 has no case of its own in onFinish, so it takes the
                                // default branch there, which unwraps this dispatcher's target as
                                // a GoogleRestoreFragment.
                                CallbackDispatcher cb = new CallbackDispatcher(this, 19);
                                CommonUtilsKt.clearCachedFiles(googleRestoreFragment.getContext());
                                Context context2 = googleRestoreFragment.getContext();
                                ApiRequests apiRequests = new ApiRequests(context2);
                                apiRequests.getAccountInfo(new FontResultDispatcher(15, this, cb), false);
                                return;
                            }
                        }
                    }
                }
            }
            case 22: {
                NetUtilsKt.logCallerTrace();
                // After the analytics update, the fragment keeps a fresh Account parsed from
                // payload. The modal loading indicator is then hidden, and the sections are
                // updated to match the new account.
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.target;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(accountDeleteFragment.getContext());
                Account account = new Account(payload);
                firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                accountDeleteFragment.account = new Account(payload);
                if (accountDeleteFragment.getActivity() != null && (accountDeleteFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) accountDeleteFragment.getActivity()).setLoadingVisible(false);
                }
                AccountDeleteFragment.updateSectionsVisibility(accountDeleteFragment);
                return;
            }
            case 23: {
                NetUtilsKt.logCallerTrace();
                // Success of the card link action. No payload is read; a new account-info request
                // is sent with the fragment's callbackListener, so the follow-up result is
                // delivered there rather than here.
                LinkSettingCardClickListener linkSettingCardClickListener = (LinkSettingCardClickListener) this.target;
                Context context = linkSettingCardClickListener.fragment.getContext();
                ApiRequests apiRequests = new ApiRequests(context);
                apiRequests.getAccountInfo(linkSettingCardClickListener.fragment.callbackListener, false);
                return;
            }
            case 24: {
                NetUtilsKt.logCallerTrace();
                // After the analytics update, showErrorDialog is called on the link-setting card
                // fragment. The same call is made for kind 24 in onError2 and onFailure2.
                LinkSettingMujiCardFragment linkSettingMujiCardFragment = (LinkSettingMujiCardFragment) this.target;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(linkSettingMujiCardFragment.getContext());
                Account account = new Account(payload);
                firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                LinkSettingMujiCardFragment.showErrorDialog(linkSettingMujiCardFragment);
                return;
            }
            case 25: {
                // My-page refresh. The analytics are updated, the fragment's account is replaced
                // from payload and bound to the views, and then the modal loading indicator is
                // hidden, if the host is a ModalActivity.
                MyPageFragment myPageFragment = (MyPageFragment) this.target;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(myPageFragment.getContext());
                Account account = new Account(payload);
                firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                myPageFragment.account = new Account(payload);
                MyPageFragment.bindAccount(myPageFragment);
                if (myPageFragment.getActivity() != null && (myPageFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) myPageFragment.getActivity()).setLoadingVisible(false);
                }
                return;
            }
            default: {
                {
                    // Any kind without its own case treats target as a UserSettingsCallback and
                    // only updates the two analytics properties from payload; it makes no UI
                    // changes.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(((UserSettingsCallback) this.target).fragment.getContext());
                    Account account = new Account(payload);
                    firebaseAnalytics.setUserProperty("link_net_store", account.isVelvaZaLinked() ? "1" : "0");
                    firebaseAnalytics.setUserProperty("total_mile", String.valueOf(account.getTotalMile()));
                    account.isVelvaZaLinked();
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logCallerTrace();
                    return;
                }
            }
        }
    }

    private void noopString(String message) {
        
    }

    private void noopInt(int v) {
        
    }

    /**
     * Records an analytics action for the product, then sends a like when like is true or an
     * unlike when it is false.
     */
    public void checkLikeAfterShare(String productCode, boolean like, int position, String price, String discount) {
        // Kind 9 expects a NewProductAdapter target. Kind 10 expects a RecommendAdapter whose
        // holder is a RecommendedViewHolder, and any other kind a RecommendAdapter whose holder is
        // a GridItemHolder. Each branch tracks the action first and then sends a request only when
        // the holder is set.
        switch (this.kind) {
            case 9: {
                ContextData contextData = new ContextData();
                // The position is reported 1-based, so position = 0 is reported as 1.
                contextData.setVariable115(DeviceHelper.instance.context.getString(R.string.ec_like_adobe_event, Integer.valueOf(position + 1)));
                contextData.setEvents(DeviceHelper.getString(R.string.scAdd));
                // The products value is a semicolon followed by the code, so "ABC1" is sent as
                // ";ABC1".
                contextData.setProducts(";" + productCode);
                // The action is tracked before the holder check, so it is recorded even when no
                // request follows.
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.link_name_5), contextData);
                NewProductAdapter newProductAdapter = (NewProductAdapter) this.target;
                // lastHolder is the row the request result updates. When it is null, the method
                // stops after tracking.
                NewProductViewHolder productViewHolder2 = newProductAdapter.lastHolder;
                if (productViewHolder2 != null) {
                    if (like) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(productCode);
                        // The overlay is shown before each request. The callback object passed
                        // along carries the adapter, holder, code and, for a like, the price and
                        // discount needed to update the row later.
                        newProductAdapter.activity.setOverlayVisible(true);
                        // A like goes through requestItemList with a MultiPurposeHolder (last
                        // argument 0). An unlike goes through requestItems with a TaskDispatcher
                        // (4, false). Both send a one-element list holding only productCode.
                        newProductAdapter.listRequest.requestItemList(arrayList, new MultiPurposeHolder(newProductAdapter, price, productCode, productViewHolder2, discount, 0));
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(productCode);
                        newProductAdapter.activity.setOverlayVisible(true);
                        newProductAdapter.listRequest.requestItems(arrayList2, new TaskDispatcher(newProductAdapter, productViewHolder2, productCode, 4, false));
                    }
                }
                return;
            }
            case 10: {
                ContextData contextData2 = new ContextData();
                RecommendAdapter recommendAdapter = (RecommendAdapter) this.target;
                // The reported position is offset by 6 for ranked lists and by 4 otherwise, so position =
                // 2 gives 8 or 6. count + 1 is also reported 1-based.
                if (recommendAdapter.ranked) {
                    contextData2.setVariable115(recommendAdapter.context.getString(R.string.product_list_adobe_event, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(position + 6), recommendAdapter.title));
                } else {
                    contextData2.setVariable115(recommendAdapter.context.getString(R.string.product_list_adobe_event, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(position + 4), recommendAdapter.title));
                }
                contextData2.setEvents(DeviceHelper.getString(R.string.scAdd));
                contextData2.setProducts(";" + productCode);
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.link_name_5), contextData2);
                // Here the holder field is cast to RecommendedViewHolder, and both directions use
                // LikeRequestCallback, told apart by its last argument: 0 for requestItemList and
                // 1 for requestItems. price and discount are not used in this branch.
                RecommendedViewHolder recommendedViewHolder = (RecommendedViewHolder) recommendAdapter.holder;
                if (recommendedViewHolder != null) {
                    if (like) {
                        ArrayList arrayList3 = new ArrayList();
                        arrayList3.add(productCode);
                        recommendAdapter.activity.setOverlayVisible(true);
                        recommendAdapter.listRequest.requestItemList(arrayList3, new LikeRequestCallback(recommendAdapter, recommendedViewHolder, productCode, 0));
                    } else {
                        ArrayList arrayList4 = new ArrayList();
                        arrayList4.add(productCode);
                        recommendAdapter.activity.setOverlayVisible(true);
                        recommendAdapter.listRequest.requestItems(arrayList4, new LikeRequestCallback(recommendAdapter, recommendedViewHolder, productCode, 1));
                    }
                }
                return;
            }
            default: {
                ContextData contextData3 = new ContextData();
                RecommendAdapter recommendAdapter2 = (RecommendAdapter) this.target;
                // The offsets here are 7 for ranked lists and 1 otherwise, so position = 0 gives 7 or 1.
                if (recommendAdapter2.ranked) {
                    contextData3.setVariable115(recommendAdapter2.context.getString(R.string.product_list_adobe_event, Integer.valueOf(recommendAdapter2.count + 1), Integer.valueOf(position + 7), recommendAdapter2.title));
                } else {
                    contextData3.setVariable115(recommendAdapter2.context.getString(R.string.product_list_adobe_event, Integer.valueOf(recommendAdapter2.count + 1), Integer.valueOf(position + 1), recommendAdapter2.title));
                }
                contextData3.setEvents(DeviceHelper.getString(R.string.scAdd));
                contextData3.setProducts(";" + productCode);
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.link_name_5), contextData3);
                // The same holder field is cast to GridItemHolder. A like uses MultiPurposeHolder
                // with 2, and an unlike uses TaskDispatcher with 5.
                GridItemHolder gridItemHolder = (GridItemHolder) recommendAdapter2.holder;
                if (gridItemHolder != null) {
                    if (like) {
                        ArrayList arrayList5 = new ArrayList();
                        arrayList5.add(productCode);
                        recommendAdapter2.activity.setOverlayVisible(true);
                        recommendAdapter2.listRequest.requestItemList(arrayList5, new MultiPurposeHolder(recommendAdapter2, price, productCode, gridItemHolder, discount, 2));
                    } else {
                        ArrayList arrayList6 = new ArrayList();
                        arrayList6.add(productCode);
                        recommendAdapter2.activity.setOverlayVisible(true);
                        recommendAdapter2.listRequest.requestItems(arrayList6, new TaskDispatcher(recommendAdapter2, gridItemHolder, productCode, 5, false));
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles a server error code. Any kind not listed here, such as 9, 10, 16 or 19, does
     * nothing, because the switch has no default.
     */
    @Override
    public void onError2(int code) {
        switch (this.kind) {
            case 5: {
                NetUtilsKt.logCallerTrace();
                FavoriteProductAdapter favoriteProductAdapter = (FavoriteProductAdapter) this.target;
                // The removal failed: an error dialog is shown and sPosition goes back to -1. Both
                // items and the selected entry are left unchanged, so the entry is still selected.
                FavoriteProductAdapter.showErrorDialog(favoriteProductAdapter, favoriteProductAdapter.context.getString(R.string.like_request_com_error), favoriteProductAdapter.context.getString(R.string.userdata_update_non_member_error));
                FavoriteProductAdapter.sPosition = -1;
                break;
            }
            case 6: {
                NetUtilsKt.logCallerTrace();
                FavoriteEventAdapter favoriteEventAdapter = (FavoriteEventAdapter) this.target;
                FavoriteEventAdapter.showErrorDialog(favoriteEventAdapter, favoriteEventAdapter.context.getString(R.string.like_request_com_error), favoriteEventAdapter.context.getString(R.string.userdata_update_non_member_error));
                FavoriteEventAdapter.sPosition = -1;
                break;
            }
            case 12: {
                ActionClickListener actionClickListener = (ActionClickListener) this.target;
                // Code 301 sets the shop row's check-in state with the value 10 and shows the
                // unauthorized message. Any other code, for example 500, leaves the row unchanged
                // and shows alert_add_stamp_error. Loading is turned off in both cases.
                if (code == 301) {
                    ((FavoriteProductAdapter) actionClickListener.owner).bindCheckinState((ShopViewHolder) actionClickListener.extra, 10);
                }
                ShopSearchListener shopSearchListener = (ShopSearchListener) ((FavoriteProductAdapter) actionClickListener.owner).activity;
                {
                    NetUtilsKt.logCallerTrace();
                    ShopSearchFragment shopSearchFragment = shopSearchListener.fragment;
                    shopSearchFragment.setLoading(false);
                    shopSearchFragment.showAlert(code == 301 ? shopSearchFragment.getString(R.string.unauthorized) : shopSearchFragment.getString(R.string.alert_add_stamp_error));
                }
                break;
            }
            case 15: {
                NetUtilsKt.logCallerTrace();
                // Errors on the Apple link still call completeAppleLink, as success does, but
                // without the analytics update.
                FontResultDispatcher.completeAppleLink((FontResultDispatcher) this.target);
                break;
            }
            case 17: {
                AppleRestoreFragment appleRestoreFragment = (AppleRestoreFragment) this.target;
                // Codes 201 and 205 show the already-has-barcode dialog, 203 shows the
                // invalid-credentials dialog, and any other code, for example 500, shows the
                // generic login error with a contact link. In every case the progress bar is
                // hidden afterwards.
                if (code == 201 || code == 205) {
                    AlertDialogFragment.newInstance(appleRestoreFragment, 2, null, appleRestoreFragment.getString(R.string.alert_dialog_network_error_title), appleRestoreFragment.getString(R.string.alert_member_already_has_barcode_text), false).showDialog(appleRestoreFragment.getFragmentManager());
                } else if (code == 203) {
                    AlertDialogFragment.newInstance(appleRestoreFragment, 2, null, appleRestoreFragment.getString(R.string.relink_barcode_invalid_credentials_title), appleRestoreFragment.getString(R.string.relink_barcode_invalid_credentials_message), false).showDialog(appleRestoreFragment.getFragmentManager());
                } else {
                    ErrorDialogNeutralButtonFragment.newInstance(appleRestoreFragment, 2, appleRestoreFragment.getString(R.string.alert_dialog_network_error_title), appleRestoreFragment.getString(R.string.alert_login_error_desc), UrlBuilder.create(appleRestoreFragment.getString(R.string.alert_dialog_contact), appleRestoreFragment.getString(R.string.alert_dialog_call), false)).showDialog(appleRestoreFragment.getFragmentManager());
                }
                appleRestoreFragment.progressBar.setVisibility(View.GONE);
                break;
            }
            case 18: {
                NetUtilsKt.logCallerTrace();
                // The Google link also finishes through completeGoogleLink on error.
                FontResultDispatcher.completeGoogleLink((FontResultDispatcher) this.target);
                break;
            }
            case 20: {
                GoogleRestoreFragment googleRestoreFragment = (GoogleRestoreFragment) this.target;
                // Same code mapping as kind 17, but 201 and 205 use the Google-specific
                // already-has-barcode text.
                if (code == 201 || code == 205) {
                    AlertDialogFragment.newInstance(googleRestoreFragment, 2, null, googleRestoreFragment.getString(R.string.alert_dialog_network_error_title), googleRestoreFragment.getString(R.string.alert_member_already_has_barcode_google_text), false).showDialog(googleRestoreFragment.getFragmentManager());
                } else if (code == 203) {
                    AlertDialogFragment.newInstance(googleRestoreFragment, 2, null, googleRestoreFragment.getString(R.string.relink_barcode_invalid_credentials_title), googleRestoreFragment.getString(R.string.relink_barcode_invalid_credentials_message), false).showDialog(googleRestoreFragment.getFragmentManager());
                } else {
                    ErrorDialogNeutralButtonFragment.newInstance(googleRestoreFragment, 2, googleRestoreFragment.getString(R.string.alert_dialog_network_error_title), googleRestoreFragment.getString(R.string.alert_login_error_desc), UrlBuilder.create(googleRestoreFragment.getString(R.string.alert_dialog_contact), googleRestoreFragment.getString(R.string.alert_dialog_call), false)).showDialog(googleRestoreFragment.getFragmentManager());
                }
                googleRestoreFragment.progressBar.setVisibility(View.GONE);
                break;
            }
            case 22: {
                NetUtilsKt.logCallerTrace();
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.target;
                // On error, the account falls back to the presenter's copy so the sections can
                // still render, and the loading indicator is hidden before they update.
                accountDeleteFragment.account = accountDeleteFragment.presenter.getAccount();
                if (accountDeleteFragment.getActivity() != null && (accountDeleteFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) accountDeleteFragment.getActivity()).setLoadingVisible(false);
                }
                AccountDeleteFragment.updateSectionsVisibility(accountDeleteFragment);
                break;
            }
            case 23: {
                NetUtilsKt.logCallerTrace();
                LinkSettingCardClickListener linkSettingCardClickListener = (LinkSettingCardClickListener) this.target;
                // Progress is hidden before any dialog, whatever the code.
                linkSettingCardClickListener.fragment.setProgressVisible(false);
                LinkSettingMujiCardFragment linkSettingMujiCardFragment = linkSettingCardClickListener.fragment;
                // Codes 203 and 213 show the deactivated-barcode alert, 212 shows the
                // relink-failed dialog with the relink contact, and any other code shows the
                // network error dialog with the link contact.
                if (code == 203 || code == 213) {
                    linkSettingMujiCardFragment.showAlertWithTitle(linkSettingMujiCardFragment.getString(R.string.user_data), linkSettingMujiCardFragment.getString(R.string.alert_deactivated_barcode));
                } else if (code == 212) {
                    ErrorDialogNeutralButtonFragment.newInstance(linkSettingMujiCardFragment, 2, linkSettingMujiCardFragment.getString(R.string.network_error), linkSettingMujiCardFragment.getString(R.string.alert_relink_failed_desc), UrlBuilder.create(linkSettingMujiCardFragment.getString(R.string.alert_dialog_contact), linkSettingMujiCardFragment.getString(R.string.alert_dialog_call_relink), false)).showDialog(linkSettingMujiCardFragment.getFragmentManager());
                } else {
                    ErrorDialogNeutralButtonFragment.newInstance(linkSettingMujiCardFragment, 2, linkSettingMujiCardFragment.getString(R.string.network_error), linkSettingMujiCardFragment.getString(R.string.alert_network_error_relink), UrlBuilder.create(linkSettingMujiCardFragment.getString(R.string.alert_dialog_contact), linkSettingMujiCardFragment.getString(R.string.alert_dialog_call_link), false)).showDialog(linkSettingMujiCardFragment.getFragmentManager());
                }
                break;
            }
            case 24: {
                NetUtilsKt.logCallerTrace();
                // Shows the link-setting card fragment's error dialog, the same call that kind 24
                // makes in the other handlers.
                LinkSettingMujiCardFragment.showErrorDialog((LinkSettingMujiCardFragment) this.target);
                break;
            }
            case 25: {
                MyPageFragment myPageFragment = (MyPageFragment) this.target;
                // Falls back to the accountRequest's stored account, binds it, and hides the modal
                // loading indicator if there is one.
                myPageFragment.account = myPageFragment.accountRequest.getAccount();
                MyPageFragment.bindAccount(myPageFragment);
                if (myPageFragment.getActivity() != null && (myPageFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) myPageFragment.getActivity()).setLoadingVisible(false);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (this.kind) {
            case 16: {
                AppleRestoreFragment appleRestoreFragment = (AppleRestoreFragment) ((CallbackDispatcher) this.target).target;
                AlertDialogFragment.newInstance(appleRestoreFragment, 1, null, null, appleRestoreFragment.getString(R.string.loading), false).showDialog(appleRestoreFragment.getFragmentManager());
                break;
            }
            default: {
                GoogleRestoreFragment googleRestoreFragment = (GoogleRestoreFragment) ((CallbackDispatcher) this.target).target;
                AlertDialogFragment.newInstance(googleRestoreFragment, 1, null, null, googleRestoreFragment.getString(R.string.loading), false).showDialog(googleRestoreFragment.getFragmentManager());
                break;
            }
        }
    }

    /**
     * Handles a failed request. The message is never read. The kinds match onError2, but without
     * code checks, so each kind always takes the path that onError2 takes for an unrecognised
     * code.
     */
    @Override
    public void onFailure2(String message) {
        switch (this.kind) {
            case 5: {
                NetUtilsKt.logCallerTrace();
                FavoriteProductAdapter favoriteProductAdapter = (FavoriteProductAdapter) this.target;
                FavoriteProductAdapter.showErrorDialog(favoriteProductAdapter, favoriteProductAdapter.context.getString(R.string.like_request_com_error), favoriteProductAdapter.context.getString(R.string.userdata_update_non_member_error));
                FavoriteProductAdapter.sPosition = -1;
                break;
            }
            case 6: {
                NetUtilsKt.logCallerTrace();
                FavoriteEventAdapter favoriteEventAdapter = (FavoriteEventAdapter) this.target;
                FavoriteEventAdapter.showErrorDialog(favoriteEventAdapter, favoriteEventAdapter.context.getString(R.string.like_request_com_error), favoriteEventAdapter.context.getString(R.string.userdata_update_non_member_error));
                FavoriteEventAdapter.sPosition = -1;
                break;
            }
            case 12: {
                // Kind 12 always shows the stamp error here; the shop row is not changed, unlike
                // the 301 path in onError2.
                ShopSearchListener shopSearchListener = (ShopSearchListener) ((FavoriteProductAdapter) ((ActionClickListener) this.target).owner).activity;
                {
                    NetUtilsKt.logCallerTrace();
                    ShopSearchFragment shopSearchFragment = shopSearchListener.fragment;
                    shopSearchFragment.setLoading(false);
                    shopSearchFragment.showAlert(shopSearchFragment.getString(R.string.alert_add_stamp_error));
                }
                break;
            }
            case 15: {
                NetUtilsKt.logCallerTrace();
                FontResultDispatcher.completeAppleLink((FontResultDispatcher) this.target);
                break;
            }
            case 17: {
                // The progress bar is hidden first, and then the generic login error dialog with
                // the contact link is shown.
                AppleRestoreFragment appleRestoreFragment = (AppleRestoreFragment) this.target;
                appleRestoreFragment.progressBar.setVisibility(View.GONE);
                ErrorDialogNeutralButtonFragment.newInstance(appleRestoreFragment, 2, appleRestoreFragment.getString(R.string.alert_dialog_network_error_title), appleRestoreFragment.getString(R.string.alert_login_error_desc), UrlBuilder.create(appleRestoreFragment.getString(R.string.alert_dialog_contact), appleRestoreFragment.getString(R.string.alert_dialog_call), false)).showDialog(appleRestoreFragment.getFragmentManager());
                break;
            }
            case 18: {
                NetUtilsKt.logCallerTrace();
                FontResultDispatcher.completeGoogleLink((FontResultDispatcher) this.target);
                break;
            }
            case 20: {
                // Same as kind 17: the progress bar is hidden, then the generic login error is
                // shown.
                GoogleRestoreFragment googleRestoreFragment = (GoogleRestoreFragment) this.target;
                googleRestoreFragment.progressBar.setVisibility(View.GONE);
                ErrorDialogNeutralButtonFragment.newInstance(googleRestoreFragment, 2, googleRestoreFragment.getString(R.string.alert_dialog_network_error_title), googleRestoreFragment.getString(R.string.alert_login_error_desc), UrlBuilder.create(googleRestoreFragment.getString(R.string.alert_dialog_contact), googleRestoreFragment.getString(R.string.alert_dialog_call), false)).showDialog(googleRestoreFragment.getFragmentManager());
                break;
            }
            case 22: {
                NetUtilsKt.logCallerTrace();
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.target;
                // As in onError2, the presenter's account is used so the sections can still
                // update.
                accountDeleteFragment.account = accountDeleteFragment.presenter.getAccount();
                if (accountDeleteFragment.getActivity() != null && (accountDeleteFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) accountDeleteFragment.getActivity()).setLoadingVisible(false);
                }
                AccountDeleteFragment.updateSectionsVisibility(accountDeleteFragment);
                break;
            }
            case 23: {
                NetUtilsKt.logCallerTrace();
                // Progress is hidden, then the network error dialog with the link contact is
                // shown.
                LinkSettingCardClickListener linkSettingCardClickListener = (LinkSettingCardClickListener) this.target;
                linkSettingCardClickListener.fragment.setProgressVisible(false);
                LinkSettingMujiCardFragment linkSettingMujiCardFragment = linkSettingCardClickListener.fragment;
                ErrorDialogNeutralButtonFragment.newInstance(linkSettingMujiCardFragment, 2, linkSettingMujiCardFragment.getString(R.string.network_error), linkSettingMujiCardFragment.getString(R.string.alert_network_error_relink), UrlBuilder.create(linkSettingMujiCardFragment.getString(R.string.alert_dialog_contact), linkSettingMujiCardFragment.getString(R.string.alert_dialog_call_link), false)).showDialog(linkSettingMujiCardFragment.getFragmentManager());
                break;
            }
            case 24: {
                NetUtilsKt.logCallerTrace();
                LinkSettingMujiCardFragment.showErrorDialog((LinkSettingMujiCardFragment) this.target);
                break;
            }
            case 25: {
                MyPageFragment myPageFragment = (MyPageFragment) this.target;
                // Falls back to the stored account and binds it, as in onError2.
                myPageFragment.account = myPageFragment.accountRequest.getAccount();
                MyPageFragment.bindAccount(myPageFragment);
                if (myPageFragment.getActivity() != null && (myPageFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) myPageFragment.getActivity()).setLoadingVisible(false);
                    break;
                }
                break;
            }
        }
    }

    /**
     * target must be a ReviewListFragment. Each count is written as a decimal string, so a review
     * count of 12 sets reviewCountView to "12". The helpful count goes to averageRatingView, the
     * followTo count to sortLabelView, and the followFrom count to emptyView. The modal loading
     * indicator is then hidden when the host is a ModalActivity.
     */
    public void showReviewCounts(UserReviewCount userReviewCount) {
        NetUtilsKt.logCallerTrace();
        ReviewListFragment reviewListFragment = (ReviewListFragment) this.target;
        reviewListFragment.reviewCountView.setText(String.valueOf(userReviewCount.getReview().getCount()));
        reviewListFragment.averageRatingView.setText(String.valueOf(userReviewCount.getHelpful().getCount()));
        reviewListFragment.sortLabelView.setText(String.valueOf(userReviewCount.getFollowTo().getCount()));
        reviewListFragment.emptyView.setText(String.valueOf(userReviewCount.getFollowFrom().getCount()));
        if (reviewListFragment.getActivity() != null && (reviewListFragment.getActivity() instanceof ModalActivity)) {
            ((ModalActivity) reviewListFragment.getActivity()).setLoadingVisible(false);
        }
    }

    /**
     * Sets the same four views to "0" and hides the loading indicator in the same way as
     * showReviewCounts.
     */
    public void clearReviewCounts() {
        NetUtilsKt.logCallerTrace();
        ReviewListFragment reviewListFragment = (ReviewListFragment) this.target;
        reviewListFragment.reviewCountView.setText("0");
        reviewListFragment.averageRatingView.setText("0");
        reviewListFragment.sortLabelView.setText("0");
        reviewListFragment.emptyView.setText("0");
        if (reviewListFragment.getActivity() != null && (reviewListFragment.getActivity() instanceof ModalActivity)) {
            ((ModalActivity) reviewListFragment.getActivity()).setLoadingVisible(false);
        }
    }
}
