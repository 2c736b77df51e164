/*
 * A single Runnable whose kind field picks one of several unrelated actions: view updates, screen
 * navigation, starting an activity, loading text for a consumer, or reporting request failures to
 * a callback. This lets the same class be posted to handlers, executors or views. Each case casts
 * arg and target to the types it expects, so a mismatched pair fails with ClassCastException only
 * when run is called. Kind 20 posts a kind-19 runner, and kind 19 reads its Consumer back from the
 * runner that posted it. Kinds with no case fall to default and do nothing.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.callback2.MainThreadCallback;
import app.concurrent.NetUtilsKt;
import app.net2.ResultCallback;

import app.feed.nav.ActionFeedFragmentToMembershipCardFragment;
import app.quadavex.nav.SearchTransitionAction;
import app.handler3.ResourceReader;
import app.handler3.TransitionSource;
import app.membership.navigation.MembershipCardToSearchAction;
import app.velvaza.nav.ToMembershipCardAction;
import app.velvaza.nav.ToSearchAction;
import app.velvaza.ui.CategoryAdapter;
import app.velvaza.ui.ImageTextViewHolder;
import app.search.handlers.SearchToMembershipCardAction;

import com.google.android.material.navigation.NavigationBarView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.function.Consumer;


import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;
import net.velnebex.passport.android.fragment.other.VersionFragment;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.view.activity.MaintenanceActivity;
import net.velnebex.passport.android.view.fragment.favorite.ActionFavoriteFragmentToMembershipCardFragment;
import net.velnebex.passport.android.view.fragment.favorite.ActionFavoriteFragmentToSearchFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTab;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabArticleFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabEventFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.splash.SplashFragment;

/** Runnable that performs one of several small tasks, selected by {@code kind}. */
public final class TaskRunner implements Runnable {
    /**
     * Picks the branch taken in run and is fixed at construction.
     */
    public final int kind;
    /**
     * Not final. Kind 19 reads it from another runner, where it must hold a Consumer of String.
     */
    public Object arg;
    public final Object target;

    public TaskRunner(int kind, Object arg, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    // Same as above with target and argument in the opposite order; the flag only selects this overload.
    public TaskRunner(int kind, Object target, Object arg, boolean swapped) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * tag is ignored. This always builds a kind-24 runner that reports response as a failure to
     * requestCallback.
     */
    public TaskRunner(MainThreadCallback requestCallback, int tag, String response) {
        this.kind = 24;
        this.target = requestCallback;
        this.arg = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 14 fills this in, from the activity's nav host fragment.
        NavController navController = null;
        switch (this.kind) {
            case 3:
                ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) this.arg;
                int padding = 0;
                // Titles of four or more lines get the dimension as top and bottom padding, while
                // shorter ones get zero, so any earlier padding is reset. Visibility 0 is
                // View.VISIBLE.
                if (imageTextViewHolder.title.getLineCount() >= 4) {
                    padding = ((CategoryAdapter) this.target).context.getResources().getDimensionPixelSize(R.dimen.category_title_padding);
                }
                imageTextViewHolder.title.setPadding(0, padding, 0, padding);
                imageTextViewHolder.title.setVisibility(0);
                return;
            case 4:
                ((View) this.arg).setLayoutParams((ViewGroup.LayoutParams) this.target);
                return;
            case 8:
                // Starts the maintenance screen for the GeneralItem in arg, then finishes the
                // hosting activity. Both getContext calls return the same fragment's context.
                Fragment splashFragment = (SplashFragment) this.target;
                Context splashContext = splashFragment.getContext();
                Context intentContext = splashFragment.getContext();
                Intent intent = MaintenanceActivity.createIntent(intentContext, (GeneralItem) this.arg);
                splashContext.startActivity(intent);
                splashFragment.getActivity().finish();
                return;
            case 14:
                NavigationBarView navigationBar = (BottomNavigationView) this.arg;
                SideMenuFragment sideMenuFragment = (SideMenuFragment) this.target;
                // A detached fragment has no activity, so the whole action is skipped.
                if (sideMenuFragment.getActivity() != null) {
                    try {
                        NavHostFragment navHostFragment = (NavHostFragment) sideMenuFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                        if (navHostFragment != null) {
                            navController = navHostFragment.getNavController();
                        }
                        // SearchFragment's static sourceType is set on every branch, even when no
                        // navigation follows.
                        TransitionSource transitionSource = TransitionSource.SideMenu;
                        SearchFragment.sourceType = transitionSource.getType();
                        // Each branch compares the selected bottom-nav item with the item at one
                        // tab's index. For the four non-search tabs, the loading indicator is
                        // shown, and navigation to search runs only if the current destination is
                        // that tab's own fragment. The action used must belong to that fragment's
                        // graph.
                        if (navigationBar.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setLoadingVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.quadaVexFragment) {
                                navController.navigate(new SearchTransitionAction(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setLoadingVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.velvaZaFragment) {
                                navController.navigate(new ToSearchAction(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.SEARCH.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            // When already on the search tab there is no navigation. The primary
                            // navigation fragment inside the first fragment is cast to
                            // SearchFragment and its search is cleared.
                            SearchFragment searchFragment = (SearchFragment) ((Fragment) sideMenuFragment.getActivity().getSupportFragmentManager().getFragments().get(0)).getChildFragmentManager().getPrimaryNavigationFragment();
                            if (searchFragment != null) {
                                searchFragment.clearSearch();
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.FAVORITE.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setLoadingVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.favoriteFragment) {
                                navController.navigate(new ActionFavoriteFragmentToSearchFragment(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setLoadingVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.membershipCardFragment) {
                                navController.navigate(new MembershipCardToSearchAction(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        }
                        // The search item is checked whichever branch ran, even if navigation was
                        // skipped.
                        navigationBar.getMenu().getItem(MainActivityState.SEARCH.getIndex()).setChecked(true);
                    } catch (IllegalArgumentException e5) {
                        NetUtilsKt.logException(e5);
                    }
                }
                return;
            case 19:
                ((Consumer) ((TaskRunner) this.target).arg).accept((String) this.arg);
                return;
            case 20:
                VersionFragment versionFragment = (VersionFragment) this.target;
                try {
                    // Worked example: this posts TaskRunner(19, this, text, false), whose target
                    // is this runner and whose arg is the license text. After 500 ms, kind 19
                    // hands that text to this runner's Consumer. If the read fails, the empty
                    // string is delivered instead, so the consumer is still called.
                    String text = ResourceReader.readRawResource(R.raw.licenses);
                    versionFragment.handler.postDelayed(new TaskRunner(19, this, text, false), 500L);
                } catch (Exception e9) {
                    versionFragment.handler.postDelayed(new TaskRunner(19, this, "", false), 500L);
                }
                return;
            case 23:
                IOException iOException = (IOException) this.arg;
                MainThreadCallback requestCallback = (MainThreadCallback) this.target;
                try {
                    // A socket timeout with a known okhttp call reports the short message timeout
                    // and stops. Any exception thrown in this block, including one from a null
                    // resultCallback or owner, is swallowed, and control falls through to the
                    // generic failure below.
                    if (iOException instanceof SocketTimeoutException) {
                        okhttp3.Call call = (okhttp3.Call) requestCallback.owner.target;
                        if (call != null) {
                            Objects.toString(call.request().url());
                            Objects.toString(iOException);
                            NetUtilsKt.logCallerTrace();
                            requestCallback.resultCallback.onFailure(new Exception("timeout"));
                            return;
                        }
                        Objects.toString(iOException);
                        NetUtilsKt.logCallerTrace();
                    }
                } catch (Exception e6) {
                }
                // On the generic path, the failure message comes from request_failed_message. With
                // no callback, the error is dropped.
                ResultCallback apiCallback = requestCallback.resultCallback;
                if (apiCallback != null) {
                    apiCallback.onFailure(new Exception(requestCallback.context.getString(R.string.request_failed_message)));
                    return;
                }
                return;
            case 24:
                // A null callback drops the response silently.
                ResultCallback serverCallback = ((MainThreadCallback) this.target).resultCallback;
                if (serverCallback != null) {
                    // The response content becomes the exception message.
                    serverCallback.onFailure(new Exception((String) this.arg));
                    return;
                }
                return;
            case 25:
                MainActivity mainActivity = (MainActivity) this.target;
                Fragment fragment = (Fragment) this.arg;
                // The navigation action depends on which fragment is showing, because each start
                // destination has its own route to the membership card. The favorite fragment and
                // its three tab fragments share one route. Any other fragment type skips
                // navigation, but the tab state below is still updated.
                if (fragment instanceof QuadaVexFragment) {
                    mainActivity.navController.navigate(new ActionFeedFragmentToMembershipCardFragment(TransitionSource.Other.getType()));
                } else if (fragment instanceof VelvaZaFragment) {
                    mainActivity.navController.navigate(new ToMembershipCardAction(TransitionSource.Other.getType()));
                } else if (fragment instanceof SearchFragment) {
                    mainActivity.navController.navigate(new SearchToMembershipCardAction(TransitionSource.Other.getType()));
                } else if ((fragment instanceof FavoriteFragment) || (fragment instanceof FavoriteTabProductFragment) || (fragment instanceof FavoriteTabArticleFragment) || (fragment instanceof FavoriteTabEventFragment)) {
                    mainActivity.navController.navigate(new ActionFavoriteFragmentToMembershipCardFragment(TransitionSource.Other.getType()));
                }
                // The static selectedTab is set first, then bottom-nav item 4 is checked, and
                // updateVoiceUiVisibility is given the new value.
                MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
                mainActivity.bottomNav.getMenu().getItem(4).setChecked(true);
                mainActivity.updateVoiceUiVisibility(MainActivity.selectedTab);
                return;
            case 26:
                MainActivity mainActivity2 = (MainActivity) this.arg;
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                // pendingTabKey must be non-null here. An unknown key keeps the previous
                // selectedTab.
                if (mainActivity2.pendingTabKey.equals("favorite_product")) {
                    favoriteFragment.selectedTab = FavoriteTab.PRODUCT.getTabIndex();
                } else if (mainActivity2.pendingTabKey.equals("favorite_article")) {
                    favoriteFragment.selectedTab = FavoriteTab.ARTICLE.getTabIndex();
                } else if (mainActivity2.pendingTabKey.equals("favorite_event")) {
                    favoriteFragment.selectedTab = FavoriteTab.EVENT.getTabIndex();
                }
                // Passing false jumps to the tab without smooth scrolling. Clearing pendingTabKey
                // afterwards makes the request apply only once.
                favoriteFragment.viewPager.setCurrentItem(favoriteFragment.selectedTab, false);
                mainActivity2.pendingTabKey = null;
                return;
            case 28:
                ((View) this.arg).startAnimation((ScaleAnimation) this.target);
                return;
            default:
                return;
        }
    }
}
