/*
 * Exercises the store's web screen through an AppDriver whose backend records every request, with
 * a member signed in before each test. Tests build intents with
 * WebViewActivity.createWebViewIntent, either checking the extras directly or running them and
 * finding the web fragment by its tag. They then check which fragment class a URL maps to, which
 * URL the web view last loaded, and how many auto-login redirect calls the backend saw. Link
 * handling is tested by calling the web view client's shouldOverrideUrlLoading directly, with no
 * page actually loaded.
 */
package net.velnebex.passport.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.view.fragment.favorite.Member;
import net.velnebex.passport.android.view.fragment.webview.OtherDetailWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.OtherListWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.PaymentSettingsWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.ProductDetailWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.ProductListWebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The net store's web pages: which screen a URL opens, the auto-login redirect, and the pages' links back to the app. */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    /**
     * Every page URL in these tests is built on this host, so what the web view loads can be
     * compared as plain strings.
     */
    private static final String HOST = "http://127.0.0.1:18080";
    private static final String LIST = HOST + "/store/cmdty/section/T10001/";
    /**
     * No trailing slash; eachKindOfUrlOpensItsScreen shows that the same detail path ending in "/"
     * maps to a list screen instead.
     */
    private static final String DETAIL = HOST + "/store/cmdty/detail/455018";
    /**
     * Path of the auto-login call; redirects() counts recorded requests to it.
     */
    private static final String REDIRECT = "/app/api/mpl/v4/requestRedirect";

    private final Application app = RuntimeEnvironment.getApplication();
    private AppDriver driver;

    /**
     * A new driver per test keeps the request counts separate; signing in first puts the barcode
     * number and auth key in preferences before any screen starts.
     */
    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Member.signIn(driver.backend);
    }

    @Test
    public void pagesSignInThroughTheRedirectOnceUntilTheLoginExpires() throws Exception {
        // First page after sign-in: the list URL is expected as requestRedirect's redirectUrl, and
        // the loaded URL gains "?barcodeNo=2000000000017".
        WebFragment list = page(driver.run(WebViewActivity.createWebViewIntent(app, LIST, "Shirts", null), Duration.ofSeconds(3)));
        assertTrue(list instanceof ProductListWebViewFragment);
        assertEquals(LIST, driver.backend.last(REDIRECT).param("redirectUrl"));
        assertEquals(LIST + "?barcodeNo=" + Member.BARCODE_NO, shadowOf(list.webView).getLastLoadedUrl());

        // A second page under the same login loads its URL unchanged and adds no redirect call, so
        // the count stays at 1.
        WebFragment detail = page(driver.run(WebViewActivity.createWebViewIntent(app, DETAIL, "Shirt", null), Duration.ofSeconds(3)));
        assertTrue(detail instanceof ProductDetailWebViewFragment);
        assertEquals(DETAIL, shadowOf(detail.webView).getLastLoadedUrl());
        assertEquals(1, redirects());

        // The date is written in the same yyyy/MM/dd form as auto_login_last_date; setting it 30
        // days back is expected to trigger another redirect, making 2 in total.
        String monthAgo = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("auto_login_last_date", monthAgo).commit();
        driver.run(WebViewActivity.createWebViewIntent(app, DETAIL, "Shirt", null), Duration.ofSeconds(3));
        assertEquals(2, redirects());
    }

    @Test
    public void eachKindOfUrlOpensItsScreen() {
        // Only the intent's extras are checked here, so no activity is run in this test.
        Intent detail = WebViewActivity.createWebViewIntent(app, DETAIL, "Shirt", null);
        assertEquals(ProductDetailWebViewFragment.class, detail.getSerializableExtra("fragmentClass"));
        assertEquals("Shirt", detail.getStringExtra("share_title"));
        Intent feature = WebViewActivity.createWebViewIntent(app, HOST + "/store/feature/spring", "Spring", null);
        assertEquals(OtherDetailWebViewFragment.class, feature.getSerializableExtra("fragmentClass"));
        assertEquals(HOST + "/store/feature/spring", feature.getStringExtra("share_url"));
        Intent other = WebViewActivity.createWebViewIntent(app, HOST + "/app/web/help", null, null);
        assertEquals(OtherListWebViewFragment.class, other.getSerializableExtra("fragmentClass"));
        // Under the product prefix, a path ending in "/" is a list.
        Intent notAProduct = WebViewActivity.createWebViewIntent(app, HOST + "/store/cmdty/detail/4550182/", null, null);
        // Worked case: "/store/cmdty/detail/4550182/" contains "detail" but ends in "/", and it
        // maps to ProductListWebViewFragment.
        assertEquals(ProductListWebViewFragment.class, notAProduct.getSerializableExtra("fragmentClass"));
    }

    @Test
    public void theFavoritesLinkOfAPageReturnsToTheFavoritesTab() throws Exception {
        Activity activity = driver.run(WebViewActivity.createWebViewIntent(app, DETAIL, "Shirt", null), Duration.ofSeconds(3));
        WebView web = page(activity).webView;
        // Another product's detail URL returns false, which leaves the load to the web view.
        assertTrue(!click(web, HOST + "/store/cmdty/detail/455019"));
        // The app-scheme favourites link returns true; the activity then finishes with toFavorite
        // set in its result intent.
        assertTrue(click(web, "mujipassport://favorite"));
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("toFavorite", false));
    }

    @Test
    public void paymentSettingsOpenTheirPageAndCloseFromTheHeader() throws Exception {
        // The settings page runs inside ModalActivity, so it is found two levels down, as a child
        // of the modal_container fragment.
        Activity modal = driver.run(new Intent(app, ModalActivity.class)
                .putExtra("fragmentClass", PaymentSettingsWebViewFragment.class), Duration.ofSeconds(3));
        Fragment host = ((FragmentActivity) modal).getSupportFragmentManager().findFragmentById(R.id.modal_container);
        WebFragment settings = (WebFragment) host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(HOST + "/app/web/paymentSettings?barcodeNo=" + Member.BARCODE_NO, shadowOf(settings.webView).getLastLoadedUrl());
        modal.findViewById(R.id.header_back_button).performClick();
        assertTrue(modal.isFinishing());
    }

    /**
     * Counts every request to REDIRECT since this test's driver was created.
     */
    private int redirects() {
        return (int) driver.backend.requests.stream().filter(r -> r.path.equals(REDIRECT)).count();
    }

    /**
     * The web fragment is looked up by the tag "WebViewActivity"; the activity has to be a
     * FragmentActivity for the cast to succeed.
     */
    private static WebFragment page(Activity activity) {
        return (WebFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("WebViewActivity");
    }

    /** The page follows a link: the web view client decides (true = the app handled it). */
    private static boolean click(WebView web, String url) {
        // The request carries only what the client reads here: the URL, marked as a main-frame GET
        // with a gesture and no headers.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }
}
