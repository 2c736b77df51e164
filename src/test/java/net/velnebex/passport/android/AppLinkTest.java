/*
 * Drives the app from a link the way a device would: AppDriver.intentFor turns each string
 * containing "://" into a VIEW intent, and run follows every activity the app starts until the
 * target type is on top. The open helper starts from a cold app with a signed-in member who has
 * agreed and finished onboarding, so the splash goes on to the main screen. The third test sends
 * the same link while the main screen is already running.
 */
package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.Member;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** https app links (/applink?appView=...) through AppLinkActivity: the app starts and opens the linked screen. */
@RunWith(AppTestRunner.class)
public class AppLinkTest {

    @Test
    public void webLinkStartsTheAppAndOpensThePage() throws Exception {
        // The encoded path parameter "web%2Fnews%2F" comes back as "web/news/", appended after
        // "/applink/" in the page URL extra.
        Activity top = open("http://127.0.0.1:18080/applink?appView=WEB&path=web%2Fnews%2F", WebViewActivity.class);
        assertEquals(WebViewActivity.class, top.getClass());
        assertEquals("http://127.0.0.1:18080/applink/web/news/", top.getIntent().getStringExtra("web_view_url"));
    }

    @Test
    public void shopLinkOpensShopSearch() throws Exception {
        Activity top = open("http://127.0.0.1:18080/applink?appView=SHOP", ModalActivity.class);
        assertEquals(ModalActivity.class, top.getClass());
        // describe is also the failure message, so a failed check prints the activity's fragment
        // tree and texts.
        assertTrue(AppDriver.describe(top), AppDriver.describe(top).contains(ShopSearchFragment.class.getName()));
    }

    @Test
    public void shopLinkOverTheMainScreenOpensShopSearch() throws Exception {
        AppDriver driver = new AppDriver();
        driver.startAsMember();
        // Only 20 seconds here, since the app is already up and only the link's own activities
        // remain to open.
        Activity top = driver.run(AppDriver.intentFor("http://127.0.0.1:18080/applink?appView=SHOP"), Duration.ofSeconds(20), ModalActivity.class);
        assertTrue(AppDriver.describe(top), AppDriver.describe(top).contains(ShopSearchFragment.class.getName()));
    }

    /** A member whose app is not running opens the link: AppLinkActivity -> splash -> main screen -> the target. */
    private static Activity open(String link, Class<? extends Activity> target) throws Exception {
        AppDriver driver = new AppDriver();
        Member.signIn(driver.backend);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isAgree", true).putBoolean("onBoardingFlg", true).commit();
        Activity top = driver.run(AppDriver.intentFor(link), Duration.ofSeconds(40), target);
        // The first activity the driver opened is the one the link resolved to; a MainActivity
        // must also have been opened on the way to the target.
        assertEquals(AppLinkActivity.class, driver.opened.get(0).getClass());
        assertTrue(driver.opened.stream().anyMatch(a -> a instanceof MainActivity));
        return top;
    }
}
