package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTab;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** Custom-scheme links (mujipassport://) through SchemeActivity. */
@RunWith(AppTestRunner.class)
public class SchemeLinkTest {

    @Test
    public void linksOverMainScreenOpenTheirScreens() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();

        Activity top = link(driver, "mujipassport://coupon", ModalActivity.class);
        assertEquals(ModalActivity.class, top.getClass());
        assertEquals(CouponFragment.class, top.getIntent().getSerializableExtra("fragmentClass"));
        assertEquals(MyPageFragment.class, link(driver, "mujipassport://mypage", ModalActivity.class).getIntent().getSerializableExtra("fragmentClass"));
        top = link(driver, "mujipassport://webview?url=http%3A%2F%2F127.0.0.1%3A18080%2Fcorporate%2Fweb%2Fnews%2F", WebViewActivity.class);
        assertEquals(WebViewActivity.class, top.getClass());
        assertEquals("http://127.0.0.1:18080/corporate/web/news/", top.getIntent().getStringExtra("web_view_url"));

        // tab links go back to the running main screen, which shows the tab
        assertSame(main, link(driver, "mujipassport://quadavex_event", MainActivity.class));
        assertTrue(screen(main) instanceof QuadaVexFragment);
        assertEquals(MainActivityState.FROM_MUJI, MainActivity.selectedTab);
        link(driver, "mujipassport://passport", MainActivity.class);
        assertTrue(screen(main) instanceof MembershipCardFragment);
        link(driver, "mujipassport://favorite_article", MainActivity.class);
        assertTrue(screen(main) instanceof FavoriteFragment);
        assertEquals(FavoriteTab.ARTICLE.getTabIndex(), ((FavoriteFragment) screen(main)).selectedTab);
    }

    @Test
    public void linkWithoutMemberStartsTheApp() throws Exception {
        AppDriver driver = new AppDriver();
        Activity top = driver.run(AppDriver.intentFor("mujipassport://coupon"), Duration.ofSeconds(30), IntroductionActivity.class);
        assertEquals(IntroductionActivity.class, top.getClass());
    }

    /** The screen shown: the primary navigation fragment of the main screen's navigation host, as the side menu reads it. */
    private static androidx.fragment.app.Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Activity link(AppDriver driver, String uri, Class<? extends Activity> target) throws Exception {
        return driver.run(AppDriver.intentFor(uri), Duration.ofSeconds(20), target);
    }
}
