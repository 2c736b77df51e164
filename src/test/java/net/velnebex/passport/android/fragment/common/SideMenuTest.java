/*
 * Opens the main screen's side menu as a signed-in member and checks what its entries start. The
 * tap helper opens the menu, clicks an entry and polls up to 10 s for the next started activity
 * intent, which started takes from the activity's shadow or else the application's; those intents
 * are checked without being launched. The shop search and support entries are followed into a
 * running ModalActivity, and each support row's URL is fetched over HTTP to check it answers 200.
 * A last test makes getAccountInfo fail with status 500 before tapping the pay entry.
 */
package net.velnebex.passport.android.fragment.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.fragment.other.VersionFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PaymentUseAppealFragment;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import backend.Backend;

/** The side menu of the main screen: its entries open web pages and screens in a ModalActivity. */
@RunWith(AppTestRunner.class)
public class SideMenuTest {

    @Test
    public void entriesOpenWebPagesAndModalScreens() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();

        Intent news = tap(main, R.id.information_area);
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/corporate/web/news/", news.getStringExtra("web_view_url"));

        Intent coupons = tap(main, R.id.coupon_area);
        assertEquals(ModalActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(CouponFragment.class, coupons.getSerializableExtra("fragmentClass"));

        // the shop search opens as the app would open it, over the main screen
        main.openSideMenu();
        main.findViewById(R.id.shop_search_button).performClick();
        Activity top = driver.follow(Duration.ofSeconds(20), ModalActivity.class);
        assertEquals(ModalActivity.class, top.getClass());
        assertTrue(AppDriver.describe(top), AppDriver.describe(top).contains(ShopSearchFragment.class.getName()));
    }

    @Test
    public void supportRowsSayWhatTheyOpenAndThePagesLoad() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();
        main.openSideMenu();
        main.findViewById(R.id.terms_of_use_support_button).performClick();
        Activity support = driver.follow(Duration.ofSeconds(20), ModalActivity.class);
        // Each row pairs a view id with the label it must show and the last path segment of its
        // page; e.g. the first row expects support_term to read "Commercial transactions notice"
        // and open /app/web/tradingLaw.
        Object[][] rows = {{R.id.support_term, "Commercial transactions notice", "tradingLaw"},
                {R.id.support_contact_muji_card, "Open source licences", "openSource"},
                {R.id.support_contact_monthly_pass, "Help and support", "support"},
                {R.id.support_contact_muji_net, "Privacy statement", "privacy"},
                {R.id.support_contact_muji_wifi, "End user licence agreement", "eula"},
                {R.id.support_others, "Terms of use", "terms"}};
        for (Object[] row : rows) {
            Button button = support.findViewById((int) row[0]);
            assertEquals(row[1], button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent from the queue, so reading it right after
            // each click keeps one row's intent from being taken for the next.
            String url = started(support).getStringExtra("web_view_url");
            assertEquals("http://127.0.0.1:18080/app/web/" + row[2], url);
            // Opens a real HTTP connection to the URL, so the page must be served with status 200,
            // not only named in the intent.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
        Button version = support.findViewById(R.id.support_privacy_policy);
        assertEquals("App version", version.getText().toString());
        // The version row shows its fragment inside the same support activity, so no started
        // intent is read; describe is checked after a second of app time.
        version.performClick();
        driver.follow(Duration.ofSeconds(1));
        assertTrue(AppDriver.describe(support), AppDriver.describe(support).contains(VersionFragment.class.getName()));
    }

    @Test
    public void thePayRowOpensThePayScreenWhenNoAccountIsStored() throws Exception {
        AppDriver driver = new AppDriver();
        // Routing getAccountInfo to status 500 with an empty body sets up the case of no stored
        // account before the pay entry is tapped.
        driver.backend.route("/app/api/mpl/v4/getAccountInfo", request -> Backend.Response.status(500, new JSONObject()));
        MainActivity main = driver.startAsMember();
        Intent pay = tap(main, R.id.passport_pay);
        assertEquals(ModalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(PaymentUseAppealFragment.class, pay.getSerializableExtra("fragmentClass"));
    }

    /** Opens the menu, taps the entry and returns the activity it starts (not opened). */
    private static Intent tap(MainActivity main, int entry) throws Exception {
        main.openSideMenu();
        main.findViewById(entry).performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // until's result is not checked; if no intent comes within 10 s, tap returns null and the
        // caller's getComponent call throws.
        AppDriver.until(() -> (next[0] = started(main)) != null, Duration.ofSeconds(10));
        return next[0];
    }

    private static Intent started(Activity main) {
        // Checks the activity's own queue first, then the application's, as an entry may start its
        // activity through either context.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null ? next : shadowOf(main.getApplication()).getNextStartedActivity();
    }
}
