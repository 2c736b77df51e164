/*
 * Tests the main screen's net store tab for the signed-in favourites member. setUp opens
 * MainActivity before each test, so every test starts with the tab already loaded once. The first
 * test checks the top's texts in order, then taps a product and expects WebViewActivity to load
 * its page. The second switches tabs and back and expects no second top request. The third expects
 * the page history and favourites to be requested only after scrolling.
 */
package net.velnebex.passport.android.view.fragment.velvaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The net store tab, the main screen's first tab: its top from getVelvazaTop, and a product opening its page. */
@RunWith(AppTestRunner.class)
public class VelvaZaFragmentTest {

    /**
     * Path of the top request. The tests read its parameters and count how often it was made.
     */
    private static final String TOP = "/app/api/mpl/v4/getVelvazaTop";

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Member.signIn(driver.backend);
        // The first tab loads while the activity starts, so each test begins with one top request
        // already made.
        main = (MainActivity) driver.run(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), Duration.ofSeconds(3));
    }

    @Test
    public void topShowsPanelsCategoriesAndRecommendationsAndAProductOpensItsPage() throws Exception {
        assertEquals(Member.BARCODE_NO, driver.backend.last(TOP).param("barcodeNo"));
        String texts = String.join("|", AppDriver.texts(main.getWindow().getDecorView()));
        // Texts are joined with "|" in view order, so each expected run checks both the labels and
        // their order.
        assertTrue(texts, texts.contains("Free shipping on orders over 5,000 yen.|Clothing|Stationery"));
        assertTrue(texts, texts.contains("New arrivals|SALE|Organic cotton oxford shirt|2,990yen|Linen short sleeve shirt"));
        assertTrue(texts, texts.contains("This season|Linen season"));

        View product = find(main.getWindow().getDecorView(), "Linen short sleeve shirt");
        // Climbs from the matched label to the nearest clickable ancestor, which is the view that
        // opens the product.
        while (!product.isClickable()) {
            product = (View) product.getParent();
        }
        product.performClick();
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        // The loaded page must carry the product's JAN code, the link code of its panel and the
        // member's barcode number.
        assertEquals("http://127.0.0.1:18080/store/item/4550182000214?link=ns_new_2&barcodeNo=" + Member.BARCODE_NO,
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void comingBackWithinFiveMinutesShowsTheKeptTopWithoutAskingAgain() throws Exception {
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.SEARCH));
        driver.follow(Duration.ofSeconds(2));
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.NET_STORE));
        driver.follow(Duration.ofSeconds(2));
        // The test expects tab switches within its few seconds to reuse the kept top, leaving only
        // setUp's one top request.
        assertEquals(1, driver.backend.requests.stream().filter(r -> r.path.equals(TOP)).count());
        String texts = String.join("|", AppDriver.texts(main.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Free shipping on orders over 5,000 yen."));
    }

    @Test
    public void scrollingToThePageHistoryLoadsItAndTheFavourites() throws Exception {
        VelvaZaFragment store = (VelvaZaFragment) AppDriver.screen(main);
        // Before the scroll, the page history must not have been requested.
        assertNull(driver.backend.last("/app/api/mpl/v4/getPageHistory"));
        // Scrolls so that the history container's top is reached, which must trigger both lists to
        // load.
        store.scrollView.scrollTo(0, store.pageHistoryContainer.getTop());
        driver.follow(Duration.ofSeconds(2));
        assertEquals(Member.BARCODE_NO, driver.backend.last("/app/api/mpl/v4/getPageHistory").param("barcodeNo"));
        assertEquals(Member.BARCODE_NO, driver.backend.last("/app/api/mpl/v4/getVelvazaFavoriteProductList").param("barcodeNo"));
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given string.
     * contentEquals compares against the CharSequence of the text, and views that are not shown
     * are skipped. Returns null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
