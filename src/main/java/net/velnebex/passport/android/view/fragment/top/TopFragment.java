/*
 * Decides, when the main screen's first fragment appears, which bottom-navigation tab to show, and
 * starts its startup network requests. handleLaunchIntent reads launch extras (an onboarding flag,
 * a scheme flag, or a "target" value that may be a URI accepted by UrlBuilder.isQuadaVex, a
 * custom-scheme URI or a dash-prefixed code) and navigates to one destination. It falls back to
 * openDefaultTab when nothing matches or navigation throws. openDefaultTab runs at most once per
 * instance, picks a tab from session state or a saved preference, then consumes a pending link
 * through openLinkTarget. Each tab route here checks the tab's menu item, navigates and records
 * the tab in the shared static MainActivity.selectedTab, while onViewCreated issues the
 * high-load-mode or news request and the review-settings request that onDestroy cancels.
 */
package net.velnebex.passport.android.view.fragment.top;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import analytics.AnalyticsLogger;

import app.api.ApiRequests;
import app.api.ServerListRequest;


import request.RequestFactory;

import app.passport.NewsFeedRequest;

import app.net2.RequestParams;

import app.concurrent.NetUtilsKt;

import app.navigation.ActionTopFragmentToFavoriteFragment;
import app.navigation.ActionTopFragmentToQuadaVexFragment;
import app.navigation.ActionTopFragmentToMembershipCardFragment;
import app.navigation.ActionTopFragmentToVelvaZaFragment;
import app.navigation.ActionTopFragmentToSearchFragment;
import app.navigation.TopFragmentLoadCallback;

import ui.bankaccount.PrefsUtil;

import app.handler3.AdobeAnalyticsTracker;
import common.ListCallback;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.handler3.TransitionSource;

import app.handler2.TaskDispatcher;

import app.url.UrlBuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.perf.metrics.Trace;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import org.json.JSONObject;

/**
 * Its navigation actions all start from this destination, so each navigate call here assumes the
 * NavController is still on it. The traces and callbacks are created with each instance; the
 * loaders and navController are filled in later and may stay null.
 */
public class TopFragment extends MujiBaseFragment {

    /**
     * Performance traces for the three startup requests, each started in onViewCreated just before
     * the matching request is set up.
     */
    public final Trace appReviewSettingsTrace = PrefsUtil.newTrace("splash_API_getAppReviewSettings");
    public final Trace newsListTrace = PrefsUtil.newTrace("splash_API_getMujiNewsList");
    public final Trace highLoadModeTrace = PrefsUtil.newTrace("splash_API_getHighLoadMode");
    /**
     * One callback per startup request, each bound to this fragment with a distinct selector
     * value; the high-load callback is also called directly with a cached JSON object or a
     * parse-error message, not only by the loader.
     */
    public final TopFragmentLoadCallback highLoadModeCallback = new TopFragmentLoadCallback(this, 0);
    public final TopFragmentLoadCallback newsListCallback = new TopFragmentLoadCallback(this, 1);
    public final TopFragmentLoadCallback appReviewCallback = new TopFragmentLoadCallback(this, 2);
    /**
     * Created only in onViewCreated and only on the branch that needs them, so any of the three
     * may be null; onDestroy checks each before cancelling.
     */
    public ApiRequests highLoadModeLoader;
    public NewsFeedRequest newsListLoader;
    public ApiRequests reviewSettingsLoader;
    /**
     * Belongs to the activity layout and is found in onCreateView; every tab switch here checks
     * one of its items by MainActivityState index, so it must be set before handleLaunchIntent or
     * openDefaultTab run.
     */
    public BottomNavigationView bottomNavigation;
    /**
     * First dash-separated part of the launch "target" extra, kept on the fragment after
     * handleLaunchIntent picks a tab from it.
     */
    public String transitionPrefix;
    public View rootView;
    /**
     * Lazily cached by getNavController; stays null until the nav host fragment is found.
     */
    public NavController navController;
    /**
     * Set the first time openDefaultTab runs, so the fallback, its link handling and its start_app
     * event happen once per fragment instance even when several failure paths call it.
     */
    public boolean fallbackOpened;

    /**
     * Checks run in a fixed order and the first match wins: the onboarding flag, then
     * scheme_from_muji, then target; with none of them the default tab opens. When the activity or
     * the NavController is missing, nothing is routed and the app's own process is killed instead.
     */
    public static void handleLaunchIntent(final TopFragment fragment) {
        if (fragment.getActivity() != null && fragment.getNavController() != null) {
            // getBooleanExtra defaults to false, so only an explicit true opens the net store tab
            // here.
            if (fragment.getActivity().getIntent().getBooleanExtra("onBoardingVelvaZaFlg", false)) {
                stopStartupTrace();
                try {
                    // Checking the menu item before navigating keeps the bottom bar in step with
                    // the destination; selectedTab is written only after navigate returns, so a
                    // failed navigation leaves it unchanged.
                    fragment.bottomNavigation.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).setChecked(true);
                    fragment.getNavController().navigate(new ActionTopFragmentToVelvaZaFragment(TransitionSource.Other.getType()));
                    MainActivity.selectedTab = MainActivityState.NET_STORE;
                } catch (IllegalArgumentException exception) {
                    // NavController.navigate throws IllegalArgumentException when the action is
                    // not valid from the current destination; the error is logged and the fallback
                    // tab opens instead.
                    NetUtilsKt.logException(exception);
                    fragment.openDefaultTab();
                }
            } else if (fragment.getActivity().getIntent().hasExtra("scheme_from_muji")) {
                // Only the presence of scheme_from_muji matters, not its value, and the from_muji
                // tab opens with no URI. This branch has no try, so an exception from navigate
                // propagates to the caller rather than opening the default tab.
                stopStartupTrace();
                fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(null, TransitionSource.Other.getType()));
                MainActivity.selectedTab = MainActivityState.FROM_MUJI;
            } else if (fragment.getActivity().getIntent().hasExtra("target")) {
                // target is the route and mp is a campaign id used only for analytics; both are
                // read from the activity's current intent.
                String targetUri = fragment.getActivity().getIntent().getStringExtra("target");
                String campaignId = fragment.getActivity().getIntent().getStringExtra("mp");

                NetUtilsKt.logCallerTrace();

                // Analytics
                ContextData contextData = new ContextData();
                // The push-notification action is tracked only for a non-empty mp. contextData is
                // reused below, so an mp query on a custom-scheme URI overwrites variable 19 and
                // fires a second action.
                if (!TextUtils.isEmpty(campaignId)) {
                    contextData.setVariable19(campaignId);
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.analytic_push_notification), contextData);
                }

                // Checked before the custom-scheme and prefix branches, so a URI accepted by
                // UrlBuilder.isQuadaVex goes to the from_muji tab with the full URI as its
                // argument.
                if (UrlBuilder.isQuadaVex(targetUri)) {
                    try {
                        NetUtilsKt.logCallerTrace();

                        stopStartupTrace();
                        fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                        fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                    } catch (IllegalArgumentException exception) {
                        NetUtilsKt.logException(exception);
                        fragment.openDefaultTab();
                    }
                } else if (targetUri.startsWith("mujipassport://")) {
                    // Custom-scheme links are routed by host alone. The catch takes any Exception,
                    // so a failure while parsing, loading the account or navigating ends in the
                    // default tab.
                    try {
                        Uri uri = Uri.parse(targetUri);
                        String host = uri.getHost();
                        String queryParam = null;

                        // campaign parameter
                        if (!String.valueOf(uri).startsWith("tel:") && !TextUtils.isEmpty(uri.getQueryParameter("mp"))) {
                            queryParam = uri.getQueryParameter("mp");
                        }

                        // Analytics
                        if (!TextUtils.isEmpty(queryParam)) {
                            contextData.setVariable19(queryParam);
                            AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.analytic_push_notification), contextData);
                        }

                        // The account is needed only for the link_net_store check below and may be
                        // null.
                        ApiRequests apiHelper = new ApiRequests(fragment.getContext());
                        Account account = apiHelper.getAccount();

                        // favorite and coupon pass the full URI to their destinations; passport
                        // opens the membership card with no URI, and open_net_store opens the net
                        // store, which takes no URI.
                        if ("favorite".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FAVORITE.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToFavoriteFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FAVORITE;
                        } else if ("coupon".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToMembershipCardFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
                        } else if ("quadavex_all".equals(host) || "quadavex_product".equals(host) || "quadavex_useful".equals(host)
                                   || "quadavex_event".equals(host) || "quadavex_news".equals(host) || "quadavex_store".equals(host)
                                   || "quadavex_follow".equals(host) || "quadavex_nearby".equals(host)) {
                            // The eight quadavex_* hosts share one route: the from_muji tab with
                            // the full URI; user_setting, review_list and link_account below take
                            // the same route.
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                        } else if ("passport".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToMembershipCardFragment(null, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
                        } else if ("open_net_store".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToVelvaZaFragment(TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.NET_STORE;
                        } else if ("user_setting".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                        } else if ("review_list".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                        } else if ("link_account".equals(host)) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                        } else if ("link_net_store".equals(host) && account != null && !account.isVelvaZaLinked()) {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                        } else {
                            // Unknown hosts, and link_net_store when its account condition fails,
                            // open the default tab.
                            fragment.openDefaultTab();
                        }
                    } catch (Exception exception) {
                        NetUtilsKt.logException(exception);
                        fragment.openDefaultTab();
                    }
                } else {
                    // Any other target is read as a dash-separated code whose first part picks the
                    // tab: "5-12" gives "5" and the from_muji tab, "1-12" or "6-12" the membership
                    // card tab. A value without a dash, such as "7", is its own prefix and opens
                    // the default tab. The whole value is still passed to the destination.
                    fragment.transitionPrefix = targetUri.split("-")[0];

                    if ("1".equals(fragment.transitionPrefix) || "6".equals(fragment.transitionPrefix)) { // 1, 6:membership
                        try {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToMembershipCardFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
                        } catch (IllegalArgumentException exception) {
                            NetUtilsKt.logException(exception);
                            fragment.openDefaultTab();
                        }
                    } else if ("5".equals(fragment.transitionPrefix)) { // 5:from_muji
                        try {
                            NetUtilsKt.logCallerTrace();

                            stopStartupTrace();
                            fragment.bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                            fragment.getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(targetUri, TransitionSource.Other.getType()));
                            MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                        } catch (IllegalArgumentException exception) {
                            NetUtilsKt.logException(exception);
                            fragment.openDefaultTab();
                        }
                    } else {
                        // Unrecognised prefixes open the default tab.
                        fragment.openDefaultTab();
                    }
                }
            } else {
                // No recognised launch extra, so the default tab opens.
                fragment.openDefaultTab();
            }
        } else {
            // Without an activity or NavController the fragment cannot route, so the process ends
            // itself; the pid check skips non-positive ids, and a failure is only logged.
            try {
                int pid = android.os.Process.myPid();
                if (pid > 0) {
                    android.os.Process.killProcess(pid);
                }
            } catch (Exception exception) {
                NetUtilsKt.logException(exception);
            }
        }
    }

    /**
     * Stops the application-wide launch trace held by MujiApplication.instance; every route calls
     * it before navigating, so the trace ends when the first tab is chosen. A null trace is
     * skipped.
     */
    public static void stopStartupTrace() {
        Trace startupTrace = MujiApplication.instance.launchTrace;
        if (startupTrace != null) {
            startupTrace.stop();
        }
    }

    /**
     * Only adjusts the header views and the menu button; the startup requests are issued from
     * onViewCreated instead.
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        showMenuButton();
    }

    /**
     * Looks up the NavHostFragment in the activity by R.id.nav_host_fragment on first use and
     * caches its controller. Returns null while there is no activity or no such fragment, and a
     * later call retries the lookup.
     */
    public final NavController getNavController() {
        if (navController == null) {
            if (getActivity() != null) {
                NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    navController = navHostFragment.getNavController();
                }
            }
        }
        return navController;
    }

    /**
     * The fallbackOpened guard makes every later call a no-op. With an expired session the
     * membership card opens and nothing else happens; otherwise the tab named by the
     * initial_tab_name preference opens, followed by pending link handling and the start_app
     * event.
     */
    public final void openDefaultTab() {
        if (!fallbackOpened) {
            stopStartupTrace();
            fallbackOpened = true;

            if (isSessionExpired()) {
                NetUtilsKt.logCallerTrace();
                bottomNavigation.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).setChecked(true);
                getNavController().navigate(new ActionTopFragmentToMembershipCardFragment(null, TransitionSource.Other.getType()));
                MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
            } else {
                // Preferences are read only when an app context is available; without one tabName
                // stays empty and the net store tab opens.
                Context context = PassportUtils.getAppContext(PassportUtils.getAppContext(getContext()));
                String tabName = "";
                if (context != null) {
                    String initialTabName = PreferenceManager.getDefaultSharedPreferences(context).getString("initial_tab_name", "");
                    if (initialTabName != null && !initialTabName.equals("")) {
                        tabName = initialTabName;
                    }
                }
                // quadavex, velvaza, search, favorite and barcode select their tabs; any other
                // non-empty name opens the net store tab. Names are compared exactly, so case
                // matters.
                if (!TextUtils.isEmpty(tabName)) {
                    if (tabName.equals("quadavex")) {
                        NetUtilsKt.logCallerTrace();
                        bottomNavigation.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).setChecked(true);
                        getNavController().navigate(new ActionTopFragmentToQuadaVexFragment(null, TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.FROM_MUJI;
                    } else if (tabName.equals("velvaza")) {
                        NetUtilsKt.logCallerTrace();
                        bottomNavigation.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).setChecked(true);
                        getNavController().navigate(new ActionTopFragmentToVelvaZaFragment(TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.NET_STORE;
                    } else if (tabName.equals("search")) {
                        NetUtilsKt.logCallerTrace();
                        bottomNavigation.getMenu().getItem(MainActivityState.SEARCH.getIndex()).setChecked(true);
                        getNavController().navigate(new ActionTopFragmentToSearchFragment(TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.SEARCH;
                    } else if (tabName.equals("favorite")) {
                        NetUtilsKt.logCallerTrace();
                        bottomNavigation.getMenu().getItem(MainActivityState.FAVORITE.getIndex()).setChecked(true);
                        getNavController().navigate(new ActionTopFragmentToFavoriteFragment(null, TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.FAVORITE;
                    } else if (tabName.equals("barcode")) {
                        NetUtilsKt.logCallerTrace();
                        bottomNavigation.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).setChecked(true);
                        getNavController().navigate(new ActionTopFragmentToMembershipCardFragment(null, TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
                    } else {
                        NetUtilsKt.logCallerTrace();
                        bottomNavigation.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).setChecked(true);
                        getNavController().navigate(new ActionTopFragmentToVelvaZaFragment(TransitionSource.Other.getType()));
                        MainActivity.selectedTab = MainActivityState.NET_STORE;
                    }
                } else {
                    // An empty or missing preference takes the same net store route as an unknown
                    // name.
                    NetUtilsKt.logCallerTrace();
                    bottomNavigation.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).setChecked(true);
                    getNavController().navigate(new ActionTopFragmentToVelvaZaFragment(TransitionSource.Other.getType()));
                    MainActivity.selectedTab = MainActivityState.NET_STORE;
                }

                // Deep Link
                openLinkTarget((MainActivity) getActivity());

                // Analytics
                AnalyticsLogger.getInstance().logEvent("start_app");

                NetUtilsKt.logCallerTrace();
            }
        }
    }

    /**
     * Opens what a link handed the main screen, once (SchemeActivity's scheme_* and AppLinkActivity's app_link_*
     * extras): when the main screen starts, and over the running one (MainActivity.onNewIntent).
     */
    public static void openLinkTarget(MainActivity activity) {
        // Reads link extras from the activity's current intent. Only the first present extra, in
        // the order below, is handled per call, and it is removed so the same intent never
        // triggers it twice; other link extras stay for a later call.
        Intent intent = activity.getIntent();
        String shopCode = "";
        String janCode = "";
        String roomNo = "";
        String appLinkWeb = "";
        int dplinkMode = 0; // 1:store_code 2:jan_code 3:room_no 4:app_link_web 5:app_link_top 6:app_link_shop
        // Scheme extras count only when non-empty, while app_link_* extras count by presence
        // alone, so an empty app_link_web still selects mode 4 and is then skipped below.
        if (!TextUtils.isEmpty(intent.getStringExtra("scheme_shop_code"))) {
            // storeCode
            shopCode = intent.getStringExtra("scheme_shop_code");
            intent.removeExtra("scheme_shop_code");
            dplinkMode = 1;
        } else if (!TextUtils.isEmpty(intent.getStringExtra("scheme_jan_code"))) {
            // janCode
            janCode = intent.getStringExtra("scheme_jan_code");
            intent.removeExtra("scheme_jan_code");
            dplinkMode = 2;
        } else if (!TextUtils.isEmpty(intent.getStringExtra("scheme_room_no"))) {
            // roomNo
            roomNo = intent.getStringExtra("scheme_room_no");
            intent.removeExtra("scheme_room_no");
            dplinkMode = 3;
        } else if (intent.hasExtra("app_link_web")) {
            // app_link_web
            appLinkWeb = intent.getStringExtra("app_link_web");
            intent.removeExtra("app_link_web");
            dplinkMode = 4;
        } else if (intent.hasExtra("app_link_top")) {
            // app_link_top
            intent.removeExtra("app_link_top");
            dplinkMode = 5;
        } else if (intent.hasExtra("app_link_shop")) {
            // app_link_shop
            intent.removeExtra("app_link_shop");
            dplinkMode = 6;
        }

        String transitionCode = "";
        // Code-carrying modes 1 to 3 first refresh the shared codeEmpty flag. These modes are
        // chosen only for non-empty extras, so transitionCode is non-empty here and codeEmpty
        // becomes false.
        if (1 <= dplinkMode && dplinkMode <= 3) {
            // Membership view closed
            if (1 == dplinkMode) {
                // storeCode
                transitionCode = shopCode;
            } else if (2 == dplinkMode) {
                // janCode
                transitionCode = janCode;
            } else if (3 == dplinkMode) {
                // roomNo
                transitionCode = roomNo;
            }
            MujiApplication.codeEmpty = TextUtils.isEmpty(transitionCode);

            // Each registered card callback is cast to MembershipCardFragment, so only such
            // fragments may sit in MujiApplication.cardCallbacks; each one with a pending
            // satageMessage shows its alert once and the message is cleared.
            for (ListCallback callback : MujiApplication.cardCallbacks) {
                MembershipCardFragment cardFragment = ((MembershipCardFragment) callback);
                if (!MujiApplication.codeEmpty) {
                    if (cardFragment.satageMessage != null && !cardFragment.satageMessage.isEmpty()) {
                        cardFragment.showSatageAlert();
                        cardFragment.satageMessage = null;
                    }
                }
            }
        }

        NetUtilsKt.logCallerTrace();
        // Passes for modes 0 and 4 to 6, and for code modes with a code. Mode 3 has no action
        // below, so a room number only affects codeEmpty and the card alerts, and mode 0 does
        // nothing.
        if (dplinkMode < 1 || dplinkMode > 3 || !TextUtils.isEmpty(transitionCode)) {
            if (1 == dplinkMode) {
                // storeCode
                ServerListRequest serverListHelper = new ServerListRequest(activity, 4);
                // A store code starts a shop lookup, handing it a TaskDispatcher built from the
                // activity, the same code and this request helper.
                serverListHelper.requestShop(shopCode, new TaskDispatcher(activity, shopCode, serverListHelper, 25, false));
            } else if (2 == dplinkMode) {
                // janCode
                activity.startActivity(WebViewActivity.createMultipleChoiceProductIntent(activity, janCode, null, null));
            } else if (4 == dplinkMode) {
                // The web link arrives URL-encoded; it is decoded as UTF-8, given the
                // url_app_link_from parameter through UrlBuilder.appendParam with isGpsUse false,
                // and opened in WebViewActivity. A null or empty value is skipped.
                if (appLinkWeb != null && !appLinkWeb.isEmpty()) {
                    String url;
                    try {
                        url = URLDecoder.decode(appLinkWeb, "UTF-8");
                        boolean isGpsUse = false;
                        url = UrlBuilder.appendParam(activity.getString(R.string.url_app_link_from), url, isGpsUse);
                        activity.startActivity(WebViewActivity.createWebViewIntent(activity, url, null, null));
                    } catch (UnsupportedEncodingException ue) {
                        // Every Java platform supports UTF-8, so this path is only logged.
                        NetUtilsKt.logException(ue);
                    }
                }
            } else if (5 == dplinkMode) {
                // Navigates with action_go_to_top on the activity's own controller and checks the
                // net store item; MainActivity.selectedTab is not changed here.
                activity.navController.navigate(R.id.action_go_to_top, null, new NavOptions(false, false, -1, false, false, -1, -1, -1, -1));
                activity.bottomNav.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).setChecked(true);
            } else if (6 == dplinkMode) {
                // Opens ShopSearchFragment inside ModalActivity, passing the class through the
                // fragmentClass extra.
                Intent modalIntent = new Intent(activity, ModalActivity.class);
                modalIntent.putExtra("fragmentClass", ShopSearchFragment.class);
                activity.startActivity(modalIntent);
            }
        }
    }

    /**
     * Requires the host to be a MainActivity; its loading indicator is shown as soon as the
     * fragment is created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).setLoadingVisible(true);
    }

    /**
     * Takes the bottom bar from the activity, so the activity layout must contain
     * R.id.bottom_nav_view; this must run before any routing that checks menu items.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_top, container, false);
        bottomNavigation = (BottomNavigationView) getActivity().findViewById(R.id.bottom_nav_view);
        return rootView;
    }

    /**
     * Cancels only the loaders that onViewCreated created, before the base class tears down.
     */
    @Override
    public final void onDestroy() {
        if (highLoadModeLoader != null) {
            highLoadModeLoader.cancel();
        }
        if (newsListLoader != null) {
            newsListLoader.cancel();
        }
        if (reviewSettingsLoader != null) {
            reviewSettingsLoader.cancel();
        }
        super.onDestroy();
    }

    /**
     * With an expired session the default tab opens at once and no request is sent. Otherwise
     * online hosts request high-load mode and offline hosts refresh the news feed; the
     * review-settings step runs in both cases, and all of it needs a non-null context.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isSessionExpired()) {
            openDefaultTab();
        } else if (getContext() != null) {
            AuthenticatedActivity activity = (AuthenticatedActivity) getActivity();
            // Requires the host to be an AuthenticatedActivity for the online check.
            if (activity != null && ((AuthenticatedActivity) getActivity()).isOnline()) {
                // Get a high load mode
                Context loaderContext = getContext();
                // The loader starts with the fragment context, then switches to the app context
                // from PassportUtils; if that yields null, the high-load request is not made at
                // all.
                highLoadModeLoader = new ApiRequests(loaderContext, 0);
                highLoadModeLoader.context = loaderContext;
                highLoadModeTrace.start();
                ApiRequests loader = highLoadModeLoader;
                TopFragmentLoadCallback callback = highLoadModeCallback;
                Context appContext = PassportUtils.getAppContext(loader.context);
                loader.context = appContext;
                if (appContext != null) {
                    String url = UrlBuilder.buildApiUrl(appContext.getString(R.string.url_domain), loader.context.getString(R.string.path_get_high_load_mode));
                    RequestFactory.init(loader.context);
                    RequestParams params = RequestFactory.getParams();
                    Context prefsContext = PassportUtils.getAppContext(loader.context);
                    String lastDate = "";
                    if (prefsContext != null) {
                        // The time of the last request is stored as yyyyMMddHHmmss under
                        // lastDateGetHighLoadMode; without one the request goes out at once.
                        String savedDate = PreferenceManager.getDefaultSharedPreferences(prefsContext).getString("lastDateGetHighLoadMode", "");
                        if (savedDate != null && !savedDate.equals("")) {
                            lastDate = savedDate;
                        }
                    }
                    if (!TextUtils.isEmpty(lastDate)) {
                        try {
                            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                            Context savedContext = PassportUtils.getAppContext(loader.context);
                            String savedDateText = "";
                            if (savedContext != null) {
                                String value = PreferenceManager.getDefaultSharedPreferences(savedContext).getString("lastDateGetHighLoadMode", "");
                                if (value != null && !value.equals("")) {
                                    savedDateText = value;
                                }
                            }
                            // An unparsable saved time throws ParseException, which reaches the
                            // callback through onFailure2 instead of a request.
                            Date lastRequestDate = format.parse(savedDateText);
                            Date now = new Date();
                            Calendar expiry = Calendar.getInstance();
                            expiry.setTime(lastRequestDate);
                            expiry.add(Calendar.MINUTE, 5);
                            Calendar current = Calendar.getInstance();
                            current.setTime(now);
                            // Example: a saved time T gives an expiry of T plus 5 minutes. At T
                            // plus 6 minutes compareTo is positive and a fresh request is sent; at
                            // T plus 4 minutes, or exactly at expiry, it is not, so a cached
                            // response is used if present.
                            int compareTo = current.compareTo(expiry);
                            Objects.toString(lastRequestDate);
                            NetUtilsKt.logCallerTrace();
                            now.toString();
                            NetUtilsKt.logCallerTrace();
                            if (compareTo > 0) {
                                // The last request is more than 5 minutes old
                                NetUtilsKt.logCallerTrace();
                                loader.request(url, callback, params, true);
                            } else {
                                NetUtilsKt.logCallerTrace();
                                RequestFactory.init(loader.context);
                                // The cache key is built from the URL and freshly initialised
                                // params; a hit is passed to onSuccess synchronously, and a miss
                                // falls back to a network request.
                                JSONObject cached = loader.getCachedResponse(loader.getCacheKey(url, RequestFactory.getParams()));
                                if (cached != null) {
                                    callback.onSuccess(cached);
                                } else {
                                    loader.request(url, callback, params, true);
                                }
                            }
                        } catch (ParseException e) {
                            NetUtilsKt.logException(e);
                            callback.onFailure2(e.getMessage());
                        }
                    } else {
                        NetUtilsKt.logCallerTrace();
                        loader.request(url, callback, params, true);
                    }
                }
            } else {
                // Logout
                newsListLoader = new NewsFeedRequest(getContext());
                // The listener is set before refresh so the news callback receives the result.
                newsListLoader.listener = newsListCallback;
                newsListTrace.start();
                newsListLoader.refresh();
            }

            // Get app review info
            Context reviewContext = getContext();
            // Runs after either branch above; this loader keeps the fragment context rather than
            // the app context.
            reviewSettingsLoader = new ApiRequests(reviewContext, 0);
            reviewSettingsLoader.context = reviewContext;
            try {
                String shopViewDate = "";
                Context appContext = PassportUtils.getAppContext(getContext().getApplicationContext());
                if (appContext != null) {
                    // appReviewShopDate holds a yyyyMMdd day; when it is empty or missing the
                    // settings are fetched without a date check.
                    String appReviewDate = PreferenceManager.getDefaultSharedPreferences(appContext).getString("appReviewShopDate", "");
                    if (appReviewDate == null || appReviewDate.equals("")) {
                        shopViewDate = "";
                    } else {
                        shopViewDate = appReviewDate;
                    }
                }
                if (!shopViewDate.isEmpty()) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE);
                    // Example: a saved day D parses to local midnight of D and adding 31 days
                    // gives midnight of D plus 31. Any moment after that fetches review settings;
                    // on day D plus 30 the flags below are set instead.
                    java.util.Date date = dateFormat.parse(shopViewDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.DATE, 31);
                    date = cal.getTime();
                    java.util.Date currentDate = new java.util.Date();
                    if (currentDate.after(date)) {
                        // Latest store viewing date is passed 1 month
                        // Fetch the app review info
                        appReviewSettingsTrace.start();
                        ApiRequests loader = reviewSettingsLoader;
                        Context loaderContext = loader.context;
                        RequestParams params = RequestFactory.createParams(loaderContext);
                        loader.request(UrlBuilder.buildApiUrl(loaderContext.getString(R.string.url_domain), loaderContext.getString(R.string.path_get_app_review_settings)), appReviewCallback, params, false);
                    } else {
                        // While the saved day is within 31 days no request is made, and all four
                        // review flags in the shared application config are turned off.
                        MujiApplication.config.reviewEnabled = false;
                        MujiApplication.config.favoriteProductReview = false;
                        MujiApplication.config.favoriteArticleReview = false;
                        MujiApplication.config.completePurchaseReview = false;
                    }
                } else {
                    // Fetch the app review info
                    appReviewSettingsTrace.start();
                    ApiRequests loader = reviewSettingsLoader;
                    Context loaderContext = loader.context;
                    RequestParams params = RequestFactory.createParams(loaderContext);
                    loader.request(UrlBuilder.buildApiUrl(loaderContext.getString(R.string.url_domain), loaderContext.getString(R.string.path_get_app_review_settings)), appReviewCallback, params, false);
                }
            } catch (ParseException e) {
                // An unparsable review date is ignored
            }
        }
    }
}
