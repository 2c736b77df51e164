/*
 * Starts the app as a signed-in member and checks the main screen's default tab, then taps two
 * bottom navigation entries and checks the fragment shown, MainActivity's class-wide selectedTab
 * value, and the backend requests each switch sent. Request counts come from the driver's backend
 * request log through the count helper.
 */
package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** The main screen: a member's start opens it on TopFragment, which opens the default tab; the bottom tabs switch. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    @Test
    public void memberStartsOnDefaultTabAndSwitchesTabs() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();
        // TopFragment loaded its start-up settings, then opened the net store tab (no initial_tab_name set)
        assertNotNull(driver.backend.last("/app/api/mpl/v4/getHighLoadMode"));
        assertTrue(AppDriver.screen(main) instanceof VelvaZaFragment);
        assertEquals(MainActivityState.NET_STORE, MainActivity.selectedTab);

        // Counting before the tap lets the assertion below require exactly one more getGeneralList
        // request for this switch, however many the start sent.
        int versionChecks = count(driver, "/app/api/mpl/v4/getGeneralList");
        main.bottomNav.findViewById(R.id.favoriteFragment).performClick();
        // Two seconds of app time let the favorite tab load and send its list request before the
        // checks.
        driver.follow(Duration.ofSeconds(2));
        assertTrue(AppDriver.screen(main) instanceof FavoriteFragment);
        assertEquals(MainActivityState.FAVORITE, MainActivity.selectedTab);
        assertNotNull(driver.backend.last("/app/api/mpl/v4/getFavoriteItemList"));
        // each tab change sends the version check
        assertEquals(versionChecks + 1, count(driver, "/app/api/mpl/v4/getGeneralList"));

        main.bottomNav.findViewById(R.id.searchFragment).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertTrue(AppDriver.screen(main) instanceof SearchFragment);
        assertEquals(MainActivityState.SEARCH, MainActivity.selectedTab);
    }

    /**
     * Counts every logged request whose path equals the given one exactly; returns 0 when none
     * matched.
     */
    private static int count(AppDriver driver, String path) {
        int n = 0;
        for (backend.Backend.Request request : driver.backend.requests) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }
}
