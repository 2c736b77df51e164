/*
 * Exercises the search tab end to end through AppDriver and the local test backend, checking both
 * the requests the backend recorded and the screens that open. Each test builds a fresh driver and
 * reaches the search screen, either with openTab or by signing in as a member and selecting the
 * bottom-navigation item. It then works on the SearchFragment's fields directly: the query box,
 * the result rows, the show-more button and the keyword section. Every asynchronous step (the
 * typing wait, network replies, an activity launch) is followed by driver.follow before its effect
 * is checked. Where a test needs particular featured keywords, it edits the backend state before
 * the app starts.
 */
package net.velnebex.passport.android.view.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.search.RecentCategories;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.Member;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The search tab: categories on entry, free-word suggestions while typing, the results page on submit. */
@RunWith(AppTestRunner.class)
public class SearchFragmentTest {

    /**
     * Path of the free-word suggestion endpoint. backend.last returns the latest recorded call to
     * a path, or null when there was none, which the first test relies on.
     */
    private static final String SUGGEST = "/app/api/mpl/v4/getFreeWordListSearch";

    @Test
    public void typedWordsBringSuggestionsAndSubmittingOpensTheResults() throws Exception {
        AppDriver driver = new AppDriver();
        // The category request is checked right after opening, so the categories are fetched as
        // soon as the tab is entered.
        MainActivity main = driver.openTab(MainActivityState.SEARCH);
        assertNotNull(driver.backend.last("/app/api/mpl/v4/getProductCategory"));
        // AppDriver.screen returns the fragment the main activity currently shows; the cast throws
        // if a different screen is up.
        SearchFragment search = (SearchFragment) AppDriver.screen(main);

        // One character asks for nothing; two or more ask a second after the last change.
        search.searchView3.setQuery("s", false);
        // A second and a half is longer than the one-second wait, so the null below means the
        // single character asked for nothing, not that the request had yet to be sent.
        driver.follow(Duration.ofMillis(1500));
        assertNull(driver.backend.last(SUGGEST));
        // setQuery with false only changes the text and does not submit it.
        search.searchView3.setQuery("shirt", false);
        driver.follow(Duration.ofSeconds(3));
        assertEquals("shirt", driver.backend.last(SUGGEST).param("selectedFreeWordList"));
        assertEquals(View.VISIBLE, search.resultsRecycler.getVisibility());
        // A visible, non-empty result list means the suggestion reply reached the screen.
        assertTrue(search.resultsRecycler.getAdapter().getItemCount() > 0);

        // Passing true runs the submit path, which opens the results page in a new activity.
        search.searchView3.setQuery("shirt", true);
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        // The submitted word is followed by category=all and from=submit, and the signed-in
        // member's barcode number is appended last.
        assertEquals("http://127.0.0.1:18080/store/search?q=shirt&category=all&from=submit&barcodeNo=" + Member.BARCODE_NO,
                shadowOf(web).getLastLoadedUrl());

        // The page's favourites link closes it; the main screen shows the favourites tab.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            // The request reports a main-frame GET with a user gesture and no headers, like a tap
            // on a link inside the page.
            public Uri getUrl() { return Uri.parse("mujipassport://favorite"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        // Robolectric does not return an activity's result on its own, so the page's result code
        // and intent are handed to the main activity by hand.
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        driver.follow(Duration.ofSeconds(2));
        // The switch to the favourites tab comes from the result delivered above.
        assertTrue(AppDriver.screen(main) instanceof FavoriteFragment);
    }

    @Test
    public void aWordOnlyProductsMatchShowsTheirRowsAndAProductRowOpensItsPage() throws Exception {
        // This test signs in and selects the tab instead of calling openTab, so the member's
        // barcode is known to the app.
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.SEARCH));
        driver.follow(Duration.ofSeconds(2));
        SearchFragment search = (SearchFragment) AppDriver.screen(main);

        // No keyword starts with "linen": the category header is the first row.
        search.searchView3.setQuery("linen", false);
        driver.follow(Duration.ofSeconds(3));
        // PayMember.laidOut is applied before any findViewHolderForAdapterPosition call in these
        // tests, so the rows have views to click.
        RecyclerView rows = PayMember.laidOut(search.resultsRecycler);
        // Four rows with the category header at position 0, so position 3 is the last of the
        // product rows below it; clicking it opens the item page with type=category.
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("http://127.0.0.1:18080/store/item/4550182000214?type=category", page.getIntent().getStringExtra("web_view_url"));
    }

    @Test
    public void aSuggestedKeywordWithASpaceSearchesTheWholeKeyword() throws Exception {
        AppDriver driver = new AppDriver();
        // Set before the app starts, so the only featured keyword is one that contains a space.
        driver.backend.state.getJSONObject("netStore").put("featuredKeywords", new JSONArray(List.of("linen shirt")));
        MainActivity main = driver.openTab(MainActivityState.SEARCH);
        SearchFragment search = (SearchFragment) AppDriver.screen(main);
        search.searchView3.setQuery("linen", false);
        driver.follow(Duration.ofSeconds(3));
        // Row 0 is the keyword, because "linen shirt" begins with the typed word.
        PayMember.laidOut(search.resultsRecycler).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity page = driver.follow(Duration.ofSeconds(3));
        // The space is encoded as a plus sign and the source is from=history; the message argument
        // prints the actual URL if the check fails.
        assertTrue(page.getIntent().getStringExtra("web_view_url"),
                page.getIntent().getStringExtra("web_view_url").contains("q=linen+shirt&from=history"));
    }

    @Test
    public void showAllOpensEveryRecentCategoryAndARowOpensItsPage() throws Exception {
        AppDriver driver = new AppDriver();
        // Six leaf categories opened before, as the category screens record them (newest first).
        for (String code : new String[] {"C1001", "C1002", "H2001", "H2002", "S3001", "S3002"}) {
            // Added in order C1001 to S3002, so with newest first S3002 is row 0 and C1001, the
            // oldest, is row 5.
            RecentCategories.getInstance().addRecentCategory(RuntimeEnvironment.getApplication(), code, "", code, "");
        }
        MainActivity main = driver.startAsMember();
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.SEARCH));
        driver.follow(Duration.ofSeconds(2));
        ((SearchFragment) AppDriver.screen(main)).showMoreButton.performClick();
        driver.follow(Duration.ofSeconds(2));
        RecyclerView rows = PayMember.laidOut(((RecentCategoryListFragment) AppDriver.screen(main)).categoryList);
        assertEquals(6, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertEquals(WebViewActivity.class, page.getClass());
        // Position 5 counts from zero, so it is the sixth row; that gives link=search_recent_6 for
        // category C1001.
        assertEquals("http://127.0.0.1:18080/store/item/C1001?type=category&link=search_recent_6", page.getIntent().getStringExtra("web_view_url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keywordRowsStackAndATapOpensTheWordUnderTheFinger() throws Exception {
        // Native graphics mode, set on the method, gives the text views real sizes, so the
        // rectangles below describe actual positions on screen.
        AppDriver driver = new AppDriver();
        List<String> words = List.of("stainless bottle", "linen shirt", "towel", "notebook", "apron", "sweater");
        driver.backend.state.getJSONObject("netStore").put("featuredKeywords", new JSONArray(words));
        MainActivity main = driver.startAsMember();
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.SEARCH));
        driver.follow(Duration.ofSeconds(2));
        ViewGroup keywords = ((SearchFragment) AppDriver.screen(main)).productSection;

        // The words wrap onto more than one row, and no word overprints another.
        List<Rect> shown = new ArrayList<>();
        // Each word's rectangle is compared with every earlier word's rectangle, so all pairs are
        // checked once; the message names the word that overlapped.
        for (String word : words) {
            ArrayList<View> found = new ArrayList<>();
            keywords.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            Rect rect = new Rect();
            found.get(0).getGlobalVisibleRect(rect);
            shown.forEach(other -> assertFalse(word, Rect.intersects(rect, other)));
            shown.add(rect);
        }
        // The sixth word starts lower than the first, so the words wrapped onto a later row.
        assertTrue(shown.get(5).top > shown.get(0).top);

        // A finger on "apron" searches apron.
        ArrayList<View> apron = new ArrayList<>();
        keywords.findViewsWithText(apron, "apron", View.FIND_VIEWS_WITH_TEXT);
        // AppDriver.touch is aimed at the view found for "apron", and that word alone has to
        // become the query.
        AppDriver.touch(apron.get(0));
        Activity page = driver.follow(Duration.ofSeconds(3));
        // The trailing ampersand stops a longer word that starts with "apron" from passing the
        // check.
        assertTrue(page.getIntent().getStringExtra("web_view_url").contains("q=apron&"));
    }
}
