/*
 * Starts the fund transfer account registration activity for the ID link and reads the login URL
 * its WebView loaded. It posts that login's form directly to the backend, then hands the resulting
 * completed link and then about:blank to the WebView's client, as the page would. It then waits
 * for the registration fragment and checks that the backend got the link result with the login
 * token as linkId and set a link time on the customer.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.caldato.FundTransferAccountRegistrationArgs;
import jp.caldato.sdk.android.R;

/**
 * Link ID: the link screen opens the ID's login page; once the login there is done (the page is played here: its form
 * is posted and its links are handed to the screen's WebView client) the link is complete, and the registration
 * form opens with the link token.
 */
@RunWith(AppTestRunner.class)
public class RIdLinkViewFragmentTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void finishedLoginCompletesTheLink() throws Exception {
        Activity link = session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity")
                .putExtras(new FundTransferAccountRegistrationArgs("FUND_TRANSFER_ACCOUNT_R_ID_LINK", false, false)
                        .getArguments()), Duration.ofMillis(500));
        // The shadow of this WebView records the URLs the screen loads, which the wait below
        // polls.
        WebView page = BankSelectFragmentTest.findWebView(link.getWindow().getDecorView());
        Screens.waitFor(session.driver, () -> shadowOf(page).getLastLoadedUrl() != null);
        Uri login = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/v1/link-id/login", login.getPath());

        // The form is posted with the token taken from the login URL, and the answer is the HTML
        // that follows the login.
        String done = BankSelectFragmentTest.post("/v1/link-id/login", "token=" + login.getQueryParameter("token"));
        // The first href ending in completed is taken; if there is none, find fails the test with
        // the page as its message.
        Matcher next = Pattern.compile("href=\"([^\"]+completed)\"").matcher(done);
        assertTrue(done, next.find());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The relative path is made absolute on the local backend. The client must let this URL
        // load by returning false instead of taking it over.
        assertFalse(client.shouldOverrideUrlLoading(page, BankSelectFragmentTest.request("http://127.0.0.1:" + backend.Backend.PORT + next.group(1))));
        // The app is given 200 ms to run between the completed URL and the next one.
        session.driver.follow(Duration.ofMillis(200));
        // about:blank is handed over as well, and its return value is not checked.
        client.shouldOverrideUrlLoading(page, BankSelectFragmentTest.request("about:blank"));
        Screens.waitFor(session.driver, () -> BankSelectFragmentTest.screen(link, R.id.nav_fund_transfer_account_registration_fragment)
                instanceof FundTransferAccountRegistrationFragment);

        // The last result request carries the login token as its linkId parameter.
        assertEquals(login.getQueryParameter("token"), session.driver.backend.last("/v1/link-id/result").param("linkId"));
        // Once the link completes, the customer's recruitIdLinkDatetime is no longer null.
        assertFalse(session.driver.backend.state.getJSONObject("sdk").getJSONObject("customer").isNull("recruitIdLinkDatetime"));
    }
}
