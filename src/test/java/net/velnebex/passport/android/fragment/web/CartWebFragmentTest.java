/*
 * Tests the cart web screen for a member signed in by setUp. Opened in ModalActivity, the screen
 * must ask the backend for an auto-login redirect to the cart address, then load that address with
 * the member's barcode number added. click feeds links to the fragment's WebViewClient and reports
 * whether the app took them: the app-scheme close, cart-count and review links are taken, while a
 * store link loads in place. Other tests cover no network, a failed page load, and reaching the
 * cart and the delivery list from the favourites tab header.
 */
package net.velnebex.passport.android.fragment.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListFragment;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/** The cart web page, opened from the cart button in a modal screen, signed in through the auto-login redirect. */
@RunWith(AppTestRunner.class)
public class CartWebFragmentTest {

    /**
     * Created fresh for each test by setUp, with a signed-in member already in its backend.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Member.signIn(driver.backend);
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", CartWebFragment.class);
        return driver.run(intent, Duration.ofSeconds(3));
    }

    private static CartWebFragment cart(Activity activity) {
        // The cart fragment is nested: the fragment in modal_container holds it in
        // fragment_container of its own child manager.
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.modal_container);
        return (CartWebFragment) host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void cartPageOpensThroughTheAutoLoginRedirect() throws Exception {
        WebView page = cart(open()).webView;
        // The redirect request must name the bare cart address. The page then loads that address
        // with barcodeNo appended.
        assertEquals("http://127.0.0.1:18080/app/web/cart",
                driver.backend.last("/app/api/mpl/v4/requestRedirect").param("redirectUrl"));
        assertEquals("http://127.0.0.1:18080/app/web/cart?barcodeNo=" + Member.BARCODE_NO, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void thePagesCloseLinkClosesTheScreenAndPlainLinksLoadInPlace() throws Exception {
        Activity top = open();
        WebView page = cart(top).webView;
        // A false result means the web view loads the store link itself, and the screen stays
        // open.
        assertTrue(!click(page, "http://127.0.0.1:18080/store/cmdty/detail/455018"));
        assertTrue(!top.isFinishing());
        // The app-scheme close link is taken and finishes the screen.
        assertTrue(click(page, "mujipassport://windowclose"));
        assertTrue(top.isFinishing());
    }

    @Test
    public void thePagesCartCountLinkRefreshesTheCartCount() throws Exception {
        WebView page = cart(open()).webView;
        assertTrue(click(page, "mujipassport://cart_countupdate"));
        // follow gives the cart-count request time to be sent before it is looked up.
        driver.follow(Duration.ofSeconds(1));
        assertTrue(driver.backend.last("/app/api/mch/v1/hasShoppingCart") != null);
    }

    @Test
    public void aReviewLinkWhoseTypeHasNoValueIsTakenWithoutAReview() throws Exception {
        // A type key with no value must still be reported as taken.
        assertTrue(click(cart(open()).webView, "mujipassport://app_review?type"));
    }

    @Test
    public void offlineShowsTheErrorAndLoadsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the screen must create no web view, send no redirect
        // request, and show the error dialog instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity top = open();
        assertNull(cart(top).webView);
        assertNull(driver.backend.last("/app/api/mpl/v4/requestRedirect"));
        // The dialog's texts are gathered from its decor view and joined with "|" for the contains
        // check.
        String texts = String.join("|", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(texts, texts.contains(top.getString(R.string.err_no_auth_activity_message)));
    }

    @Test
    public void aFailedPageWithoutAHostShowsTheErrorMessage() throws Exception {
        Activity top = open();
        WebView page = cart(top).webView;
        // A main-frame failure for a data: address, which has no host. The dialog must show the
        // text held under web_error_ssl.
        shadowOf(page).getWebViewClient().onReceivedError(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("data:text/html,cart"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_UNKNOWN; }
            public CharSequence getDescription() { return "net::ERR_FAILED"; }
        });
        // follow lets the dialog appear before the latest one is read.
        driver.follow(Duration.ofSeconds(1));
        String texts = String.join("|", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(texts, texts.contains(top.getString(R.string.web_error_ssl)));
    }

    @Test
    public void theFavoritesTabsHeaderOpensTheCartAndTheDeliveryList() throws Exception {
        MainActivity main = driver.startAsMember();
        // Opening the favourites tab must ask whether the member has a cart, sending their barcode
        // number.
        main.bottomNav.findViewById(R.id.favoriteFragment).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertEquals(Member.BARCODE_NO, driver.backend.last("/app/api/mch/v1/hasShoppingCart").param("barcodeNo"));
        // The header badge opens the cart screen, which must load the same signed-in cart address.
        main.findViewById(R.id.header_badge_layout).performClick();
        Activity cart = driver.follow(Duration.ofSeconds(3));
        assertEquals("http://127.0.0.1:18080/app/web/cart?barcodeNo=" + Member.BARCODE_NO, shadowOf(cart(cart).webView).getLastLoadedUrl());
        // The cart screen is finished before the next tap, so the screen that follow returns next
        // is the delivery list.
        cart.finish();
        main.findViewById(R.id.header_delivery_button).performClick();
        Activity list = driver.follow(Duration.ofSeconds(3));
        // The delivery list is recognised by its fragment class name in describe's text.
        assertTrue(AppDriver.describe(list).contains(DeliveryListFragment.class.getName()));
    }

    /** The page follows a link: the cart's web view client decides (true = the app handled it). */
    private static boolean click(WebView page, String url) {
        // Builds a main-frame GET request with a gesture, as a tap on a link would make; only the
        // URL differs between calls.
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }
}
