package net.velnebex.passport.android.view.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The search tab: categories on entry, free-word suggestions while typing, the results page on submit. */
@RunWith(AppTestRunner.class)
public class SearchFragmentTest {

    private static final String SUGGEST = "/app/api/mpl/v4/getFreeWordListSearch";

    @Test
    public void typedWordsBringSuggestionsAndSubmittingOpensTheResults() throws Exception {
        AppDriver driver = new AppDriver();
        Member.signIn(driver.backend);
        MainActivity main = (MainActivity) driver.run(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), Duration.ofSeconds(3));
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.SEARCH));
        driver.follow(Duration.ofSeconds(2));
        assertNotNull(driver.backend.last("/app/api/mpl/v4/getProductCategory"));
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SearchFragment search = (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // One character asks for nothing; two or more ask a second after the last change.
        search.searchView3.setQuery("s", false);
        driver.follow(Duration.ofMillis(1500));
        assertNull(driver.backend.last(SUGGEST));
        search.searchView3.setQuery("shirt", false);
        driver.follow(Duration.ofSeconds(3));
        assertEquals("shirt", driver.backend.last(SUGGEST).param("selectedFreeWordList"));
        assertEquals(View.VISIBLE, search.resultsRecycler.getVisibility());
        assertTrue(search.resultsRecycler.getAdapter().getItemCount() > 0);

        search.searchView3.setQuery("shirt", true);
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:18080/store/search?q=shirt&category=all&from=submit&barcodeNo=" + Member.BARCODE_NO,
                shadowOf(web).getLastLoadedUrl());
    }
}
