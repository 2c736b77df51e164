/*
 * Sends custom-scheme deep links to the app and checks where each lands. The link helper runs each
 * URI through the driver for up to 20 s until the given activity class is on top and returns it.
 * Modal and web links start ModalActivity or WebViewActivity with the fragment class or URL in
 * extras, while tab links bring back the running MainActivity and change its fragment. Further
 * tests cover a shop follow from a cold start, a follow the backend refuses, and a link with no
 * member, which ends on the introduction.
 */
package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTab;
import net.velnebex.passport.android.view.fragment.favorite.Member;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.ShopDetailWebFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Custom-scheme links (mujipassport://) through SchemeActivity. */
@RunWith(AppTestRunner.class)
public class SchemeLinkTest {

    @Test
    public void linksOverMainScreenOpenTheirScreens() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();

        // The coupon and mypage links both open ModalActivity and differ only in the fragmentClass
        // extra, so that extra is what is checked.
        Activity top = link(driver, "mujipassport://coupon", ModalActivity.class);
        assertEquals(ModalActivity.class, top.getClass());
        assertEquals(CouponFragment.class, top.getIntent().getSerializableExtra("fragmentClass"));
        assertEquals(MyPageFragment.class, link(driver, "mujipassport://mypage", ModalActivity.class).getIntent().getSerializableExtra("fragmentClass"));
        top = link(driver, "mujipassport://webview?url=http%3A%2F%2F127.0.0.1%3A18080%2Fcorporate%2Fweb%2Fnews%2F", WebViewActivity.class);
        assertEquals(WebViewActivity.class, top.getClass());
        assertEquals("http://127.0.0.1:18080/corporate/web/news/", top.getIntent().getStringExtra("web_view_url"));

        // tab links go back to the running main screen, which shows the tab
        assertSame(main, link(driver, "mujipassport://quadavex_event", MainActivity.class));
        assertTrue(AppDriver.screen(main) instanceof QuadaVexFragment);
        assertEquals(MainActivityState.FROM_MUJI, MainActivity.selectedTab);
        link(driver, "mujipassport://passport", MainActivity.class);
        assertTrue(AppDriver.screen(main) instanceof MembershipCardFragment);
        link(driver, "mujipassport://quadavex", MainActivity.class);
        assertTrue(AppDriver.screen(main) instanceof QuadaVexFragment);
        link(driver, "mujipassport://favorite_article", MainActivity.class);
        assertTrue(AppDriver.screen(main) instanceof FavoriteFragment);
        // The article link both switches to FavoriteFragment and selects its article sub-tab,
        // compared by the tab's index.
        assertEquals(FavoriteTab.ARTICLE.getTabIndex(), ((FavoriteFragment) AppDriver.screen(main)).selectedTab);

        // a product link opens the product's page over it, as at start
        top = link(driver, "mujipassport://productDetail?janCode=4550182000115", WebViewActivity.class);
        // The janCode query value is passed on unchanged as the jan_code extra.
        assertEquals("4550182000115", top.getIntent().getStringExtra("jan_code"));
    }

    @Test
    public void shopFollowFromAColdStartFollowsTheShopAndOpensItsPage() throws Exception {
        AppDriver driver = new AppDriver();
        // signIn returns the member's JSON held in backend state, which the test reads afterwards
        // to see the follow stored.
        JSONObject member = Member.signIn(driver.backend);
        // Sets the agreed and onboarding-done flags a returning member would have; commit() writes
        // them at once, before the start reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isAgree", true).putBoolean("onBoardingFlg", true).commit();
        // The limit is 40 s here, as the link starts the app from nothing rather than over a
        // running main screen.
        Activity top = driver.run(AppDriver.intentFor("mujipassport://shopFollow?shopCode=045002"), Duration.ofSeconds(40), WebViewActivity.class);
        assertEquals(ShopDetailWebFragment.class, top.getIntent().getSerializableExtra("fragmentClass"));
        assertEquals("045002", top.getIntent().getStringExtra("SHOP_ID"));
        // The followed shop must be the first entry of the member's favoriteStores array.
        assertEquals("045002", member.getJSONArray("favoriteStores").getString(0));
    }

    /** A link to a shop the server does not know (e.g. a closed shop): the failed follow leaves the main screen as it is. */
    @Test
    public void shopFollowOfAnUnknownShopStaysOnTheMainScreen() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();
        // Without a target class, run returns whatever is on top after 5 s, so assertSame requires
        // the main screen to stay put.
        assertSame(main, driver.run(AppDriver.intentFor("mujipassport://shopFollow?shopCode=999999"), Duration.ofSeconds(5)));
        // The logged request shows the app did try the follow, sending the link's shopCode as
        // shop_cd.
        assertEquals("999999", driver.backend.last("/app/api/mpl/v4/addFavoriteStore").param("shop_cd"));
    }

    @Test
    public void linkWithoutMemberStartsTheApp() throws Exception {
        AppDriver driver = new AppDriver();
        // With no member set up, the coupon link does not open its screen; the driver waits for
        // IntroductionActivity instead.
        Activity top = driver.run(AppDriver.intentFor("mujipassport://coupon"), Duration.ofSeconds(30), IntroductionActivity.class);
        assertEquals(IntroductionActivity.class, top.getClass());
    }

    private static Activity link(AppDriver driver, String uri, Class<? extends Activity> target) throws Exception {
        return driver.run(AppDriver.intentFor(uri), Duration.ofSeconds(20), target);
    }
}
