package net.velnebex.passport.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.api.ItemListener;
import app.api.PagedListLoader;
import app.api.ServerListRequest;
import app.auth2.AuthPrefs;
import app.handler3.TransitionSource;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.VersionUpDialogFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.hamburger.AccountDeleteFragment;
import net.velnebex.passport.android.view.fragment.top.TopFragment;

/**
 * The main screen: a navigation host (start: TopFragment, which opens the first tab), the bottom
 * tabs, the header bar, the side menu drawer and a loading overlay.
 */
public class MainActivity extends AuthenticatedActivity {

    /** Request codes of the screens the side menu opens. */
    public enum MenuResult {
        CLICK(2001);

        private final int result;

        MenuResult(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }

    /** Request code of the app settings screen, and its result when a setting was changed. */
    public enum SettingsResult {
        UN_SET(3000),
        SET(3001);

        private final int result;

        SettingsResult(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }

    /** Result code of a restore screen after an account was restored. */
    public static final int RESULT_CODE_RESTORE = 410;

    /** The tab shown now; tab screens read it to know where they are. */
    public static MainActivityState selectedTab = MainActivityState.NET_STORE;

    public BottomNavigationView bottomNav;
    public NavController navController;
    public DrawerLayout drawerLayout;
    public View headerLayout;

    /** Set when the tab a web page is closed back to must reload. */
    public boolean needsNavRefresh;
    /** Set while a re-selected tab waits for its restored page. */
    public boolean tabRestorePending;
    public boolean isResumed;
    /** Favorites tab page to open next ("favorite_product", "favorite_article" or "favorite_event"). */
    public String pendingTabKey;
    /** Set when the favorite product list must reload after a screen it opened returns. */
    public boolean refreshAfterResult;
    /** Net store tab: true while returning to it, so its content is kept. */
    public boolean velvaZaVisible;
    /** The category screen clears its query once. */
    public boolean shouldClearSearch;
    /** A search opened from a link or the side menu, replayed by the search tab. */
    public boolean hasPendingNavigation;
    public String previousTitle;
    public String previousSubtitle;
    public String lastSearchKeyword;
    public String lastQueryText;
    /** The same for the category screen. */
    public boolean hasPendingSearch;
    public String pendingSearchQuery;
    public String pendingItemCode;
    public String pendingItemName;
    public String pendingPrevPageName;
    /** The favorites action snackbar shown now, or null. */
    public Snackbar currentSnackbar;

    /** Set while the version check sent on a tab change runs, so taps send no second one. */
    public boolean pendingRefresh;
    public ServerListRequest settingsRequest;
    /** Answer of the version check: a forced update shows the update dialog. */
    public final ItemListener settingsListener = new ItemListener() {
        @Override
        public void onFinish() {
            pendingRefresh = false;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            pendingRefresh = false;
            if (settingsRequest != null && settingsRequest.hasForcedUpdate()) {
                MujiApplication.instance.forceVersionUp = true;
                MujiApplication.versionUpInfo.title = settingsRequest.getUpdateDialogTitle();
                MujiApplication.versionUpInfo.message = settingsRequest.getUpdateDialogMessage();
                MujiApplication.versionUpInfo.link = settingsRequest.getUpdateDialogValue();
                showVersionUpDialog();
            }
        }

        @Override
        public void onLoadFailed(PagedListLoader pagedListLoader) {
            pendingRefresh = false;
        }
    };

    /** Per-screen "reload on next show" flags, keyed by the screen's class name. */
    public final Map<String, Boolean> flags = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        headerLayout = findViewById(R.id.header_layout);
        bottomNav = findViewById(R.id.bottom_nav_view);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        bottomNav.setOnItemSelectedListener(new BottomNavListener(this));
        // The header's cart mark and delivery list button, which the screens show with showBadgeLayout.
        findViewById(R.id.header_badge_layout).setOnClickListener(new CartDeliveryClickListener(this, 0));
        findViewById(R.id.header_delivery_button).setOnClickListener(new CartDeliveryClickListener(this, 1));
    }

    /**
     * A link opened over the main screen (SchemeActivity's "deepLink" extra: the link's host) shows its tab: the
     * favorites page it names, the feed with its filter (quadavex_*; the quadavex link's scheme_from_muji: the whole
     * feed, as at start), the membership card, search or the net store.
     * Other links (a shop to follow, a product, an app link) open as at start (TopFragment.openLinkTarget).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String host = intent.getStringExtra("deepLink");
        if (intent.hasExtra("scheme_from_muji")) {
            host = "quadavex_all";
        }
        if (host == null) {
            TopFragment.openLinkTarget(this);
            return;
        }
        if (host.startsWith("favorite_")) {
            pendingTabKey = host;
            dispatchFragmentEvent(this, TransitionSource.Other.getType());
            return;
        }
        MainActivityState tab = host.startsWith("quadavex_") ? MainActivityState.FROM_MUJI
                : "search".equals(host) ? MainActivityState.SEARCH
                : "passport".equals(host) ? MainActivityState.MEMBERSHIP_CARD : MainActivityState.NET_STORE;
        selectedTab = tab;
        bottomNav.getMenu().getItem(tab.getIndex()).setChecked(true);
        updateVoiceUiVisibility(tab);
        Bundle arguments = new Bundle();
        arguments.putInt("transitionType", TransitionSource.Other.getType());
        if (tab == MainActivityState.FROM_MUJI) {
            arguments.putString("target", host);
        }
        navController.navigate(getTabDestination(tab), arguments);
    }

    /**
     * A restored or deleted account (the settings' AccountDeleteFragment.DELETE_SUCCESS) starts the app again from the
     * splash screen; a changed setting refreshes the side menu.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getBooleanExtra("toVelvaZa", false)) {
            showVelvaZa();
        } else if (data != null && data.getBooleanExtra("toFavorite", false)) {
            bottomNav.setSelectedItemId(getTabDestination(MainActivityState.FAVORITE));
        } else if (requestCode == SettingsResult.UN_SET.getResult() && resultCode == SettingsResult.SET.getResult()) {
            updateVoiceUiVisibility(selectedTab);
        } else if (resultCode == RESULT_CODE_RESTORE || resultCode == AccountDeleteFragment.DELETE_SUCCESS) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (resultCode == SettingStatus.SET.getResult()) {
            MujiApplication.refreshSideMenus();
        }
    }

    public void setLoadingVisible(boolean visible) {
        View loading = findViewById(R.id.progress_container);
        if (loading != null) {
            loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The touch-blocking overlay shown while a favorites or cart request runs. */
    public void setOverlayVisible(boolean visible) {
        View overlay = findViewById(R.id.overlay_view);
        if (overlay != null) {
            overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The side menu cannot be opened while a locked screen is shown. */
    public void lockSideMenu(boolean locked) {
        drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /** Opens the net store tab. */
    public void showVelvaZa() {
        bottomNav.setSelectedItemId(getTabDestination(MainActivityState.NET_STORE));
    }

    /** After a page over the tabs closed, the bottom bar marks the tab shown again. */
    public void restoreSelectedTab() {
        bottomNav.getMenu().getItem(selectedTab.getIndex()).setChecked(true);
    }

    /**
     * Tells what a favorites action did. A removed product's snackbar offers its page (url), opened
     * under the product name.
     */
    public void showActionSnackbar(String title, String url, String name, int itemActionType) {
        String message = itemActionType == ItemActionType.DELETE_FAVORITE_PRODUCT.getType()
                ? getString(R.string.snackbar_favorite_deleted, title) : title;
        currentSnackbar = Snackbar.make(findViewById(R.id.nav_host_fragment), message, Snackbar.LENGTH_LONG);
        if (url != null) {
            currentSnackbar.setAction(R.string.snackbar_open, v -> startActivity(
                    WebViewActivity.createWebViewIntent(this, url, name, url)));
        }
        currentSnackbar.show();
    }

    public void openSideMenu() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeSideMenu() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /** Shows the update dialog with the texts of MujiApplication.versionUpInfo. */
    public void showVersionUpDialog() {
        if (getSupportFragmentManager().findFragmentByTag("VersionUpDialogFragment") == null) {
            VersionUpDialogFragment dialog = new VersionUpDialogFragment();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "VersionUpDialogFragment");
        }
    }

    /** The side menu shows the coupon mark from the account it reloads. */
    public void updateCouponBadge() {
        MujiApplication.refreshSideMenus();
    }

    /** The voice search button belongs to the search tab, when voice search is switched on. */
    public void updateVoiceUiVisibility(MainActivityState tab) {
        View voiceUi = findViewById(R.id.voice_ui_container);
        if (voiceUi != null) {
            boolean visible = tab == MainActivityState.SEARCH && AuthPrefs.isVoiceUiEnabled(this);
            voiceUi.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** True when the screen must reload; a screen never marked counts as marked. */
    public boolean getFlag(String key) {
        Boolean flag = flags.get(key);
        return flag == null || flag;
    }

    public void clearFlag(String key) {
        flags.put(key, false);
    }

    /** Sets the reload flag of every screen seen so far. */
    public void setAllFlags(boolean value) {
        for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
            entry.setValue(value);
        }
    }

    /** The destination of a tab (its bottom menu item's id). */
    public int getTabDestination(MainActivityState tab) {
        return bottomNav.getMenu().getItem(tab.getIndex()).getItemId();
    }

    /**
     * A re-tap on the selected tab while one of its inner pages is shown goes back to the tab's own
     * screen.
     */
    public static void selectTabForFragment(MainActivity activity, Fragment fragment) {
        int destination = activity.getTabDestination(selectedTab);
        if (!activity.navController.popBackStack(destination, false)) {
            activity.navController.navigate(destination);
        }
    }

    /** Opens the favorites tab as reached through the given transition (e.g. the footer). */
    public static void dispatchFragmentEvent(MainActivity activity, int transitionType) {
        selectedTab = MainActivityState.FAVORITE;
        activity.bottomNav.getMenu().getItem(MainActivityState.FAVORITE.getIndex()).setChecked(true);
        activity.updateVoiceUiVisibility(selectedTab);
        Bundle arguments = new Bundle();
        arguments.putInt("transitionType", transitionType);
        arguments.putString("target", activity.pendingTabKey);
        activity.navController.navigate(R.id.action_to_favorite, arguments);
    }
}
