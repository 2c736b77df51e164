/*
 * Hosts the favorites screen: a tabbed pager whose child tab fragments read this fragment's
 * per-tab flags to decide when to reload, while this fragment picks the starting tab, sets the
 * selected tab label in bold and sends tab-view analytics. The starting tab comes from
 * MainActivity.pendingTabKey when it is set, otherwise from the static savedTab. onStop writes
 * savedTab, and arriving from a VelvaZa favourite overrides it. A soft-keyboard detector is
 * attached to the activity's content view in onCreateView and detached in onDestroyView. The
 * fragment is registered as a status listener from onCreate to onDestroy, and onPause sets every
 * tab's loaded flag to true so each tab's next onResume can reload.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import app.api.ApiRequests;
import adapter.FavoritePagerAdapter;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.handler3.StatusListener;
import app.handler3.TransitionSource;
import app.velvaza.ui.PageChangeListener;
import app.search.handlers.OnKeyboardVisibilityListener;
import app.search.handlers.SoftKeyboardDetector;
import app.task.TaskRunner;
import app.concurrent.NetUtilsKt;
import navigation.FragmentBackHandler;
import ui.bankaccount.PrefsUtil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.FavoriteViewPager;

public class FavoriteFragment extends MujiBaseFragment implements StatusListener, FragmentBackHandler, OnKeyboardVisibilityListener {
    /** The tab last shown, kept for the app's lifetime so the next visit opens it again. */
    public static int savedTab;

    public TabLayout tabLayout;
    public FavoriteViewPager viewPager;
    /**
     * Index of the current tab; onStop copies it into savedTab, and onResume shows the product
     * guide message when it is 0.
     */
    public int selectedTab;
    public View rootView;
    /**
     * Kept so onDestroyView can remove keyboardListener from the same view it was added to, since
     * removal needs the identical listener instance.
     */
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    public int sourceType;
    /**
     * Set in onCreateView so that the first trackTabView call after each view creation is
     * swallowed instead of tracked.
     */
    public boolean suppressTabTracking;

    /**
     * Per-tab flags keyed by the child's class name: markTabLoaded stores false, onPause turns
     * every existing entry true, and isTabLoaded reads them with false for a missing key.
     */
    public final HashMap<String, Boolean> tabLoadFlags = new HashMap<>();
    /**
     * Per-tab refresh requests keyed the same way; shouldRefreshTab reads a missing key as true,
     * so a tab never recorded here counts as needing a refresh.
     */
    public final HashMap<String, Boolean> tabRefreshFlags = new HashMap<>();
    public final PageChangeListener pageChangeListener = new PageChangeListener(this,2);

    public final void markTabLoaded(String s) {
        tabLoadFlags.put(s, false);
    }

    /**
     * Null-safe read: an absent key or a key mapped to null yields false.
     */
    public final boolean isTabLoaded(String s) {
        boolean loaded = false;
        if (tabLoadFlags.containsKey(s)) {
            Boolean b = tabLoadFlags.get(s);
            if (b != null) {
                loaded = b;
            }
        }
        return loaded;
    }

    /**
     * Defaults to true, so a tab's resume keeps triggering its request until setTabRefresh stores
     * false for its key.
     */
    public final boolean shouldRefreshTab(String s) {
        boolean refresh = true;
        if (tabRefreshFlags.containsKey(s)) {
            Boolean b = tabRefreshFlags.get(s);
            if (b != null) {
                refresh = b;
            }
        }
        return refresh;
    }

    public final void setTabRefresh(String s, boolean b) {
        tabRefreshFlags.put(s, b);
    }

    @Override
    public final void loadData() {
        // Adjusts the host activity's chrome for this screen: headers hidden, and the menu button,
        // search view and badge shown.
        hideHeaderViews();
        showMenuButton();
        ((SearchView) getActivity().findViewById(R.id.menu_screen_searchView)).setVisibility(View.VISIBLE);
        showBadgeLayout();
    }

    @Override
    public final boolean onBackPressed() {
        // Always consumes the back press: when the search view has focus, the press only drops
        // that focus; otherwise it finishes the whole activity instead of popping back.
        if (searchView != null && searchView.hasFocus()) {
            searchView.clearFocus();
        } else {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Walks the tab strip (the TabLayout's first child, a LinearLayout of tab views). It makes
     * every TextView of the tab at selectedPosition bold and gives all other tabs the default
     * face; an out-of-range position leaves every tab in the default face.
     */
    public final void updateTabTypeface(int selectedPosition) {
        // disable so that user cant able to click tab during updation
        for (int j = 0; j < ((LinearLayout) tabLayout.getChildAt(0)).getChildCount(); j++) {
            ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(j).setEnabled(false);
        }
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            if (j == selectedPosition) {
                for (int k = 0; k < tabChildsCount; k++) {
                    View tabViewChild = vgTab.getChildAt(k);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            } else {
                for (int k = 0; k < tabChildsCount; k++) {
                    View tabViewChild = vgTab.getChildAt(k);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }
        // enable after operation is complete
        for (int j = 0; j < ((LinearLayout) tabLayout.getChildAt(0)).getChildCount(); j++) {
            ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(j).setEnabled(true);
        }
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean isVisible) {
        // When the keyboard shows, rootView goes to the base class's adjustForKeyboard; when it
        // hides, only the suggestion list is collapsed, and only once the view exists.
        if (isVisible) {
            adjustForKeyboard(rootView);
        } else {
            if (rootView != null && suggestionRecyclerView != null) {
                suggestionRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so registration spans the fragment's whole
        // lifetime, not just its view's.
        MujiApplication.addStatusListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PassportUtils.animateBottomBar(getActivity());
        rootView = inflater.inflate(R.layout.favorite_fragment, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        suppressTabTracking = true;
        // Set up view
        View activityRootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        // Stored so onDestroyView can detach the detector; without that, the listener stays on the
        // activity's view tree and keeps calling this fragment after its view is gone.
        keyboardRootView = activityRootView;
        keyboardListener = new SoftKeyboardDetector(activityRootView, this);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        viewPager = rootView.findViewById(R.id.viewpager);
        // When there are no arguments, sourceType keeps its previous value (0 on a new instance);
        // trackTabView later compares it with MyPage and Footer.
        if (getArguments() != null && FavoriteFragmentArgs.fromBundle(getArguments()) != null) {
            sourceType = FavoriteFragmentArgs.fromBundle(getArguments()).getTransitionType();
            // Coming from the VelvaZa favourite forces the product tab through the shared tab
            // state, which onViewCreated reads when no pending tab key is set.
            if (sourceType == TransitionSource.VelvaZaFavorite.getType()) {
                FavoriteFragment.savedTab = FavoriteTab.PRODUCT.getTabIndex();
            }
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        MujiApplication.statusListeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Detaches using the same view and listener instance stored in onCreateView, then drops
        // both references so a later view can attach afresh.
        if (keyboardRootView != null && keyboardListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        keyboardRootView = null;
        keyboardListener = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Calling put on keys that already exist does not change the map's structure, so updating
        // values while iterating entrySet does not throw ConcurrentModificationException. Setting
        // every tab to true lets each tab's next onResume pass the loaded test in its reload
        // condition.
        for (Map.Entry<String, Boolean> entry : tabLoadFlags.entrySet()) {
            tabLoadFlags.put(entry.getKey(), true);
        }
        // Precondition: the host activity is a MainActivity, or the cast throws
        // ClassCastException.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).setAllFlags(false);
        }
    }

    @Override
    public final void onResume() {
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // A pending tab key is handled by a TaskRunner posted to the pager's queue with a 100
            // ms delay, so it runs after this onResume and the pager setup in onViewCreated have
            // finished.
            if (!TextUtils.isEmpty(mainActivity.pendingTabKey)) {
                viewPager.postDelayed(new TaskRunner(26, this, mainActivity, false), 100);
            }
        }
        // Tab 0 gets its guide message on every resume; the other tabs get theirs only through
        // trackTabView.
        if (selectedTab == 0) {
            PrefsUtil.showMessage(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.favorite_guide_message));
        }
        ApiRequests request = new ApiRequests(getContext());
        request.refreshCartCount(true);
        super.onResume();
    }

    @Override
    public final void onStop() {
        NetUtilsKt.logCallerTrace();
        // Remembers the current tab across instances; onViewCreated reads it back when no pending
        // tab key exists.
        FavoriteFragment.savedTab = selectedTab;
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // With a limit of 2, the pager keeps up to two pages on each side of the current one
            // alive, so a three-tab pager keeps every tab while swiping.
            viewPager.setOffscreenPageLimit(2); // to preserve state of adjacent tabs
            viewPager.addOnPageChangeListener(pageChangeListener);
            FavoritePagerAdapter adapter = new FavoritePagerAdapter(getContext(), getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // A non-empty "target" argument hides the activity's loading indicator once and is
            // then removed, so a recreated view does not repeat it.
            if (getArguments() != null && getArguments().containsKey("target") &&
                    !TextUtils.isEmpty(getArguments().getString("target"))) {
                mainActivity.setLoadingVisible(false);
                getArguments().remove("target");
            }
            // No pending key: savedTab is restored without animation. Only the product tab gets
            // tracking and bold styling here; if savedTab equals the product index, trackTabView
            // runs, but right after onCreateView suppressTabTracking swallows that call.
            if (TextUtils.isEmpty(mainActivity.pendingTabKey)) {
                selectedTab = FavoriteFragment.savedTab;
                viewPager.setCurrentItem(selectedTab, false);
                if (selectedTab == FavoriteTab.PRODUCT.getTabIndex()) {
                    trackTabView(selectedTab);
                    updateTabTypeface(selectedTab);
                }
            } else {
                // Pending keys map to tab indices. An unknown key leaves selectedTab at its
                // previous value, and this branch does not move the pager itself.
                if (mainActivity.pendingTabKey.equals("favorite_product")) {
                    selectedTab = FavoriteTab.PRODUCT.getTabIndex();
                } else if (mainActivity.pendingTabKey.equals("favorite_article")) {
                    selectedTab = FavoriteTab.ARTICLE.getTabIndex();
                } else if (mainActivity.pendingTabKey.equals("favorite_event")) {
                    selectedTab = FavoriteTab.EVENT.getTabIndex();
                }
                if (selectedTab == FavoriteTab.PRODUCT.getTabIndex() && mainActivity.pendingTabKey.equals("favorite_product")) {
                    updateTabTypeface(selectedTab);
                    trackTabView(selectedTab);
                }
            }
            searchView = setupSearchView();
        }
    }

    /**
     * Does nothing until onCreateView has set both views. Enabling restores white labels and
     * indicator, bolds the product tab whichever tab is current, and turns paging back on.
     * Disabling dims them to white_cc and locks the pager, so neither a tap nor a swipe can change
     * tabs.
     */
    public final void setTabsEnabled(boolean enabled) {
        if (tabLayout == null || viewPager == null) {
            return;
        }
        LinearLayout tabContainer = (LinearLayout) tabLayout.getChildAt(0);
        if (enabled) {
            tabContainer.setEnabled(true);
            for (int i=0; i<tabContainer.getChildCount(); i++) {
                tabContainer.getChildAt(i).setClickable(true);
            }
            tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.white),
                    ContextCompat.getColor(getContext(), R.color.white));
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.white));
            updateTabTypeface(FavoriteTab.PRODUCT.getTabIndex());
            viewPager.setPagingEnabled(true);
        } else {
            tabContainer.setEnabled(false);
            for (int i=0; i<tabContainer.getChildCount(); i++) {
                tabContainer.getChildAt(i).setClickable(false);
            }
            tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.white_cc),
                    ContextCompat.getColor(getContext(), R.color.white_cc));
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.white_cc));
            viewPager.setPagingEnabled(false);
        }
    }

    /**
     * The first call after view creation only clears suppressTabTracking and returns. Otherwise
     * tabs 0, 1 and 2 each show their guide message and then set variable19 only when sourceType
     * is MyPage or Footer; any other source returns without sending. An index outside 0 to 2 skips
     * both steps and sends the event with empty context data.
     */
    public final void trackTabView(int tab) {
        if (suppressTabTracking) {
            suppressTabTracking = false;
            return;
        }
        ContextData contextData = new ContextData();
        if (tab == 0) {
            PrefsUtil.showMessage(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.favorite_guide_message));
            if (sourceType == TransitionSource.MyPage.getType()) {
                contextData.setVariable19(getString(R.string.favorites_crnt_fav_selected));
            } else if (sourceType == TransitionSource.Footer.getType()) {
                contextData.setVariable19(getString(R.string.footer_favorites_crnt_fav_selected));
            } else {
                return;
            }
        } else if (tab == 1) {
            PrefsUtil.showMessage(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.favorite_guide_message_magazine));
            if (sourceType == TransitionSource.MyPage.getType()) {
                contextData.setVariable19(getString(R.string.favorites_article_selected));
            } else if (sourceType == TransitionSource.Footer.getType()) {
                contextData.setVariable19(getString(R.string.footer_favorites_article_selected));
            } else {
                return;
            }
        } else if (tab == 2) {
            PrefsUtil.showMessage(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.favorite_guide_message_shop));
            if (sourceType == TransitionSource.MyPage.getType()) {
                contextData.setVariable19(getString(R.string.favorites_event_selected));
            } else if (sourceType == TransitionSource.Footer.getType()) {
                contextData.setVariable19(getString(R.string.footer_favorites_event_selected));
            } else {
                return;
            }
        }
        AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.favorites_tab_event_key), contextData);
    }

    /** The favorites tab tapped again (TaggedHandler): the lists of the tabs back to their top. */
    public final void onTabReselected() {
        // Guarded because viewPager is still null if the tab is reselected before onCreateView has
        // run.
        if (viewPager != null) {
            scrollToTop(viewPager);
        }
    }

    /**
     * Depth-first walk: each RecyclerView found is scrolled to position 0 and not descended into,
     * while other ViewGroups are searched child by child. Every page attached to the pager is
     * reset this way, including offscreen pages kept by the page limit.
     */
    private static void scrollToTop(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(0);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToTop(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
