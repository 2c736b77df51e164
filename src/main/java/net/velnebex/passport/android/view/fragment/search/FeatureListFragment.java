/*
 * Shows a search screen with two lists, seasonal recommendations and special features, both read
 * from one API response. onCreateView inflates the layout, starts the view and loading traces and
 * finds the seasonal views. onResume shows the activity overlay and then either reuses a cached
 * response less than five minutes old or sends a network request with responseListener as the
 * callback. The static showFeatureList, showSeasonalList and onLoadingComplete helpers take the
 * fragment as an argument. The first two fill the RecyclerViews from a SpecialFeatureList, and
 * onLoadingComplete hides the overlay and stops the loading trace. Back presses and the dialog
 * result both navigate up through the nav host.
 */
package net.velnebex.passport.android.view.fragment.search;

import app.velvaza.ui.HomeListAdapter;

import app.home.list.MultiTypeAdapter;

import app.search.handlers.FeatureListCallback;
import app.search.handlers.GlobalLayoutRemover;
import app.search.handlers.OnKeyboardVisibilityListener;

import app.handler3.PassportUtils;
import app.handler3.StatusListener;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import navigation.FragmentBackHandler;

import com.google.firebase.perf.metrics.Trace;

import net.velnebex.passport.android.R;
import ui.bankaccount.PrefsUtil;

import app.url.UrlBuilder;

import app.ui.ClickHandler;

import dialoglistener.DialogResultListener;

import app.api.ApiRequests;

import app.net2.RequestParams;

import request.RequestFactory;

import app.concurrent.NetUtilsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.search.SpecialFeatureList;

import org.json.JSONObject;

public class FeatureListFragment extends MujiBaseFragment implements StatusListener, FragmentBackHandler, OnKeyboardVisibilityListener, DialogResultListener {

    public View rootView = null;
    /**
     * Each trace field is given a fresh trace before any start call in this class: createViewTrace
     * and loadingTrace in onCreateView, and apiTrace in onResume.
     */
    public Trace createViewTrace  = PrefsUtil.createTrace("search_season_createView");
    public Trace apiTrace         = PrefsUtil.createTrace("search_season_API_getSpecialFeatureList");
    public Trace loadingTrace     = PrefsUtil.createTrace("search_season_loadingComplete");
    public View             overlayView;
    public TextView         sectionTitle;
    public RecyclerView     sectionList;
    public RecyclerView     featureList;
    public List             sectionFeatures;
    public List             features;
    /**
     * Holds only the request created by the latest onResume, and onDestroy cancels only that one.
     */
    public ApiRequests      pendingRequest;
    /**
     * Passed to the API request in onResume as its result callback, separate from listListener,
     * which both list adapters share.
     */
    public final FeatureListCallback responseListener = new FeatureListCallback(this);
    public final ClickHandler backClickListener = new ClickHandler(this, 12);
    public final FeatureListCallback listListener = new FeatureListCallback(this);

    @Override
    public final Integer getPrimaryCode() {
        return R.string.analytics_primary_search_features;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.page_name_search_features;
    }

    @Override
    public final void onDialogResult(int dialogButton) {
        // Only button code 1000 does anything; any other code, or a fragment with no activity,
        // leaves the screen unchanged.
        if (dialogButton == 1000 && getActivity() != null) {
            NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                navHostFragment.getNavController().navigateUp();
            }
        }
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.search_features_title));
        showBackButton();
        showBadgeLayout();
    }

    /**
     * Always returns true, so the back event counts as handled even when there is no activity or
     * nav host and nothing happens.
     */
    @Override
    public final boolean onBackPressed() {
        if (getActivity() != null) {
            NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                navHostFragment.getNavController().navigateUp();
            }
        }
        return true;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onDestroy undoes this registration by removing the fragment from
        // MujiApplication.statusListeners.
        MujiApplication.addStatusListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_feature_list, viewGroup, false);
        // Without an activity, the bare layout is returned and sectionTitle, sectionList and
        // overlayView stay null, yet showSeasonalList reads the first two.
        if (getActivity() == null) {
            return this.rootView;
        }
        // The traces are recreated on every view creation, so a rebuilt view starts new traces
        // instead of restarting old ones.
        this.createViewTrace = PrefsUtil.createTrace("search_season_createView");
        this.createViewTrace.start();
        this.loadingTrace = PrefsUtil.createTrace("search_season_loadingComplete");
        this.loadingTrace.start();
        PassportUtils.animateBottomBar(getActivity());
        this.sectionTitle = (TextView) this.rootView.findViewById(R.id.seasonal_list_title);
        this.sectionList = (RecyclerView) this.rootView.findViewById(R.id.seasonal_list_recycler);
        this.overlayView = this.rootView.findViewById(R.id.feature_list_overlay);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MujiApplication.statusListeners.remove(this);
        // Copied into a local before the null check; a request replaced by a later onResume is no
        // longer referenced here.
        ApiRequests apiRequests = this.pendingRequest;
        if (apiRequests != null) {
            apiRequests.cancel();
        }
    }

    @Override
    public final void onResume() {
        // The analytics call, the overlay and the fetch all run only while both an activity and a
        // context are attached.
        if (getActivity() != null && getContext() != null) {
            ContextData contextData = new ContextData();
            contextData.setProp8("MP：検索");
            AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.page_name_search_features), contextData);
            super.onResume();
            // The overlay stays visible until onLoadingComplete hides it.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setOverlayVisible(true);
            }
            this.apiTrace = PrefsUtil.createTrace("search_season_API_getSpecialFeatureList");
            this.apiTrace.start();
            Context context = getContext();
            // The request starts out holding the fragment context and is then switched to the
            // application context, which the later preference reads, URL building and cache lookup
            // all use.
            ApiRequests apiRequests = new ApiRequests(context, 0);
            apiRequests.context = context;
            this.pendingRequest = apiRequests;
            FeatureListCallback featureListCallback = this.responseListener;
            Context appContext = PassportUtils.getAppContext(context);
            apiRequests.context = appContext;
            // With no application context, no request or cache read takes place and
            // responseListener is not called from this method.
            if (appContext != null) {
                String url = UrlBuilder.build(appContext.getString(R.string.url_domain), apiRequests.context.getString(R.string.api_path_special_feature_list));
                RequestFactory.prepare(apiRequests.context);
                RequestParams params = RequestFactory.createParams();
                Context appContext2 = PassportUtils.getAppContext(apiRequests.context);
                // savedDate holds the last fetch time stored under lastDateGetSpecialFeatureList
                // in yyyyMMddHHmmss form; a missing or null value ends up as the empty string.
                String savedDate = "";
                if (appContext2 != null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext2);
                    savedDate = defaultSharedPreferences.getString("lastDateGetSpecialFeatureList", "");
                    if (savedDate == null || savedDate.equals("")) {
                        savedDate = "";
                    }
                }
                // An empty timestamp means there is no record of an earlier fetch, so the method
                // goes straight to the network.
                if (!TextUtils.isEmpty(savedDate)) {
                    try {
                        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                        Context appContext3 = PassportUtils.getAppContext(apiRequests.context);
                        // Read again from preferences. If no app context is found at this point,
                        // savedDate stays empty and parse throws ParseException.
                        savedDate = "";
                        if (appContext3 != null) {
                            SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(appContext3);
                            savedDate = defaultSharedPreferences2.getString("lastDateGetSpecialFeatureList", "");
                            if (savedDate == null || savedDate.equals("")) {
                                savedDate = "";
                            }
                        }
                        // parse throws ParseException on text that does not match the pattern, and
                        // the catch below reports it to the callback instead of falling back to
                        // the network.
                        Date lastFetchDate = simpleDateFormat.parse(savedDate);
                        Date date = new Date();
                        Calendar expiry = Calendar.getInstance();
                        expiry.setTime(lastFetchDate);
                        // cached list is reused for 5 minutes after the last fetch
                        expiry.add(Calendar.MINUTE, 5);
                        Calendar current = Calendar.getInstance();
                        current.setTime(date);
                        // Example: a stored fetch time of 12:00:00 gives an expiry of 12:05:00. At
                        // 12:04:59 compareTo is negative and the cache is tried. At exactly
                        // 12:05:00 it is zero and the cache is still tried. At 12:05:01 it is
                        // positive and a new request goes out.
                        int compareTo = current.compareTo(expiry);
                        Objects.toString(lastFetchDate);
                        NetUtilsKt.logCallerTrace();
                        date.toString();
                        NetUtilsKt.logCallerTrace();
                        if (compareTo > 0) {
                            NetUtilsKt.logCallerTrace();
                            apiRequests.request(url, featureListCallback, params, true);
                        } else {
                            NetUtilsKt.logCallerTrace();
                            RequestFactory.prepare(apiRequests.context);
                            // The URL for this path is built from a fresh parameter set rather
                            // than params. A null result falls back to a network request
                            // that uses params.
                            JSONObject cachedResponse = apiRequests.getCachedResponse(apiRequests.getCacheKey(url, RequestFactory.createParams()));
                            if (cachedResponse != null) {
                                // A cache hit reaches the callback through a direct onSuccess
                                // call, inside onResume itself.
                                featureListCallback.onSuccess(cachedResponse);
                            } else {
                                apiRequests.request(url, featureListCallback, params, true);
                            }
                        }
                    } catch (ParseException e) {
                        NetUtilsKt.logException(e);
                        // After a parse failure, no request or cache lookup is made; the callback
                        // receives the exception message through onFailure2.
                        featureListCallback.onFailure2(e.getMessage());
                    }
                } else {
                    NetUtilsKt.logCallerTrace();
                    apiRequests.request(url, featureListCallback, params, true);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // createViewTrace is stopped only when the host is a MainActivity, the same condition
        // under which the header back button is wired.
        if (getActivity() != null && (getActivity() instanceof MainActivity)) {
            // The back button lives in the activity header, so it is rewired each time this
            // fragment's view is created.
            getActivity().findViewById(R.id.header_back_button).setOnClickListener(this.backClickListener);
            this.createViewTrace.stop();
        }
    }

    /**
     * Requires rootView, so onCreateView must already have run; if the fragment has no context,
     * the call does nothing.
     */
    public static void showFeatureList(FeatureListFragment featureListFragment, SpecialFeatureList specialFeatureList) {
        if (featureListFragment.getContext() != null) {
            if (specialFeatureList != null) {
                featureListFragment.features = specialFeatureList.getSpecialFeatureList();
            } else {
                // A null response still installs an adapter, with an empty list, so the
                // RecyclerView gets a new adapter with no rows.
                featureListFragment.features = new ArrayList();
            }
            // The feature RecyclerView is looked up on every call rather than in onCreateView,
            // then stored in featureList.
            RecyclerView recyclerView = (RecyclerView) featureListFragment.rootView.findViewById(R.id.feature_list_recycler);
            featureListFragment.featureList = recyclerView;
            recyclerView.setHasFixedSize(true);
            featureListFragment.featureList.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(featureListFragment.getContext());
            featureListFragment.featureList.setLayoutManager(layoutManager);
            Context context = featureListFragment.getContext();
            List list = featureListFragment.features;
            FeatureListCallback listener = featureListFragment.listListener;
            // context, items and listener are set on the adapter before it is attached to the
            // RecyclerView.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0);
            multiTypeAdapter.context = context;
            multiTypeAdapter.items = list;
            multiTypeAdapter.listener = listener;
            featureListFragment.featureList.setAdapter(multiTypeAdapter);
            featureListFragment.featureList.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRemover(featureListFragment, 0));
        }
    }

    /**
     * Requires sectionTitle and sectionList, which onCreateView assigns only when an activity is
     * present.
     */
    public static void showSeasonalList(FeatureListFragment featureListFragment, SpecialFeatureList specialFeatureList) {
        if (featureListFragment.getContext() != null) {
            if (specialFeatureList != null) {
                featureListFragment.sectionFeatures = specialFeatureList.getSeasonalRecommendationList();
                // The title is made visible only for a non-null response; with null it keeps
                // whatever visibility the layout gives it.
                featureListFragment.sectionTitle.setVisibility(View.VISIBLE);
            } else {
                featureListFragment.sectionFeatures = new ArrayList();
            }
            featureListFragment.sectionList.setHasFixedSize(true);
            featureListFragment.sectionList.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(featureListFragment.getContext());
            featureListFragment.sectionList.setLayoutManager(layoutManager);
            Context context = featureListFragment.getContext();
            List list = featureListFragment.sectionFeatures;
            // Both adapters receive listListener, so item events from either list reach the same
            // callback object.
            FeatureListCallback listener = featureListFragment.listListener;
            HomeListAdapter homeListAdapter = new HomeListAdapter(2);
            homeListAdapter.context = context;
            homeListAdapter.items = list;
            homeListAdapter.sourceType = listener;
            featureListFragment.sectionList.setAdapter(homeListAdapter);
            featureListFragment.sectionList.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRemover(featureListFragment, 1));
        }
    }

    /**
     * Hides the overlay made visible in onResume and stops the loading trace started in
     * onCreateView, both only when the host is a MainActivity.
     */
    public static void onLoadingComplete(FeatureListFragment featureListFragment) {
        if (featureListFragment.getActivity() != null && (featureListFragment.getActivity() instanceof MainActivity)) {
            ((MainActivity) featureListFragment.getActivity()).setOverlayVisible(false);
            featureListFragment.loadingTrace.stop();
        }
    }
}
