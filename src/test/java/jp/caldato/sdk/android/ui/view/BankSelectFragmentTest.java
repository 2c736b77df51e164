/*
 * Registers a fund transfer account end to end on the SDK's screens, with the test acting as the
 * bank site's browser. openBankList starts the registration confirm screen, waits for the customer
 * request and taps update until a given bank appears in the list. Choosing a bank opens
 * BankBranchSelectActivity, whose WebView loads the contract site URL. The test then posts the
 * site's form itself, finds the completion link in the reply and hands that link, and then
 * about:blank, to the screen's WebViewClient, as the WebView would. The static helpers post forms,
 * build main-frame requests, find a WebView in a view tree and read a row's background resource.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.caldato.FundTransferAccountRegistrationArgs;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.BankBranchSelectActivity;
import jp.caldato.sdk.android.ui.HomeActivity;

/**
 * Fund transfer account registration: after the customer data is confirmed a bank is chosen from the backend's list;
 * its direct debit contract site opens in the branch select screen, where the branch and account are entered (the
 * site's page is played here: its form is posted and its links are handed to the screen's WebView client). When the
 * site closes after its completion page, the screen checks the customer status and goes on to the SDK's top (its home).
 */
@RunWith(AppTestRunner.class)
public class BankSelectFragmentTest {

    /**
     * Provides the logged-in driver. Its opened list holds the activities started so far, newest
     * last.
     */
    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void chosenBankAndBranchAreRegistered() throws Exception {
        Activity confirm = openBankList("サンプル銀行");
        // The registration screen's current destination must already be the bank list.
        assertTrue(AppDriver.describe(confirm), screen(confirm, R.id.nav_fund_transfer_account_registration_fragment) instanceof BankSelectFragment);

        assertTrue(Screens.tap(confirm.getWindow().getDecorView(), "サンプル銀行"));
        // The branch screen is started from the tap, so the test waits until it is the newest
        // opened activity.
        Screens.waitFor(session.driver, () -> session.driver.opened.get(session.driver.opened.size() - 1) instanceof BankBranchSelectActivity);
        Activity branch = session.driver.opened.get(session.driver.opened.size() - 1);

        // The chosen bank was sent as contractId 0001 when the screen asked for the contract URL.
        assertEquals("0001", session.driver.backend.last("/v1/direct-debit/contract-url").param("contractId"));
        assertTrue(AppDriver.describe(branch), branch instanceof BankBranchSelectActivity);
        WebView site = findWebView(branch.getWindow().getDecorView());
        // The WebView has no URL until that request answers.
        Screens.waitFor(session.driver, () -> shadowOf(site).getLastLoadedUrl() != null);
        String url = shadowOf(site).getLastLoadedUrl();
        // The URL is checked by prefix, because the backend appends a siteId that the form post
        // below must send back.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + backend.Backend.PORT + "/v1/direct-debit/contract-site?contractId=0001"));

        // Posts the branch and account number as the site's form would, URL-encoding the kanji
        // branch name as UTF-8. The reply is the site's HTML page.
        String page = post("/v1/direct-debit/contract-site", "siteId=" + Uri.parse(url).getQueryParameter("siteId")
                + "&branchName=" + URLEncoder.encode("新宿支店", "UTF-8") + "&accountNumber=7654321");
        // Captures the path of the first link ending in completed. The base URL is prepended
        // below, because the href is a path only.
        Matcher link = Pattern.compile("href=\"([^\"]+completed)\"").matcher(page);
        assertTrue(page, link.find());
        WebViewClient client = shadowOf(site).getWebViewClient();
        // False means the client leaves the completion page for the WebView to load rather than
        // handling the link itself.
        assertFalse(client.shouldOverrideUrlLoading(site, request("http://127.0.0.1:" + backend.Backend.PORT + link.group(1))));
        session.driver.follow(Duration.ofMillis(200));
        // Navigating to about:blank is how the site closes after its completion page. On it, the
        // screen checks the customer status and moves on.
        client.shouldOverrideUrlLoading(site, request("about:blank"));
        Screens.waitFor(session.driver, () -> session.driver.opened.get(session.driver.opened.size() - 1) instanceof HomeActivity);

        JSONArray accounts = session.driver.backend.state.getJSONObject("sdk").getJSONArray("bankAccounts");
        // The backend appends the registered account, so it is the last entry.
        JSONObject added = accounts.getJSONObject(accounts.length() - 1);
        assertEquals("サンプル銀行 新宿支店 7654321", added.getString("bankKanjiName") + " " + added.getString("branchKanjiName")
                + " " + added.getString("accountNumber"));
        assertNotNull(session.driver.backend.last("/v1/customers/status"));
        assertTrue(AppDriver.describe(session.driver.opened.get(session.driver.opened.size() - 1)), session.driver.opened.get(session.driver.opened.size() - 1) instanceof HomeActivity);
    }

    @Test
    public void firstRowHasTheTopCornersAndMiddleRowsNone() throws Exception {
        JSONArray banks = session.driver.backend.state.getJSONObject("sdk").getJSONArray("banks");
        // Each new bank is a deep copy of the first one, made through toString, with its own code
        // and name. That gives three rows in one group: the first, two appended ones and no
        // others.
        banks.put(new JSONObject(banks.getJSONObject(0).toString()).put("bankCode", "0003").put("bankKanjiName", "第三銀行"));
        banks.put(new JSONObject(banks.getJSONObject(0).toString()).put("bankCode", "0004").put("bankKanjiName", "第四銀行"));
        // Waits for the last appended bank so that every row exists before the backgrounds are
        // read.
        Activity confirm = openBankList("第四銀行");
        // In this group of three, the first row has the top rounded corners, the middle one plain
        // corners and the last one the bottom rounded corners.
        assertEquals(R.drawable.list_item_cell_bg_top_radius, background(confirm, "サンプル銀行"));
        assertEquals(R.drawable.list_item_cell_bg_rectangle, background(confirm, "第三銀行"));
        assertEquals(R.drawable.list_item_cell_bg_bottom_radius, background(confirm, "第四銀行"));
    }

    @Test
    public void banksOutsideThePriorityOnesFollowUnderTheirKanaIndex() throws Exception {
        Activity confirm = openBankList("テスト信用金庫");
        // A bank outside the priority ones is listed under a kana index header; for テスト信用金庫 that
        // header is テ行.
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("テ行"));
    }

    /** The account registration's confirm screen, after its update button has opened the bank list showing the bank. */
    private Activity openBankList(String bank) throws Exception {
        // The activity is named by string and opened on its confirm destination through the args
        // bundle. The two false flags are passed as they stand.
        Activity confirm = session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity")
                .putExtras(new FundTransferAccountRegistrationArgs("FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM", false, false)
                        .getArguments()), Duration.ofMillis(500));
        // The update button is pressed only after the customer data request has been made.
        Screens.waitFor(session.driver, () -> session.driver.backend.last("/v1/customers") != null);
        confirm.findViewById(R.id.update_button).performClick();
        Screens.waitFor(session.driver, () -> AppDriver.texts(confirm.getWindow().getDecorView()).contains(bank));
        return confirm;
    }

    /** The background resource of the bank row showing the name. */
    static int background(Activity activity, String name) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains the name is taken. The row's background belongs to
        // that view's parent, and the shadow reports the drawable resource it was created from.
        return shadowOf(((android.view.View) found.get(0).getParent()).getBackground()).getCreatedFromResId();
    }

    @Test
    public void intentLinkOfTheBankSiteOpensNoNamedComponent() throws Exception {
        Activity confirm = openBankList("サンプル銀行");
        assertTrue(Screens.tap(confirm.getWindow().getDecorView(), "サンプル銀行"));
        Screens.waitFor(session.driver, () -> session.driver.opened.get(session.driver.opened.size() - 1) instanceof BankBranchSelectActivity);
        WebView site = findWebView(session.driver.opened.get(session.driver.opened.size() - 1).getWindow().getDecorView());
        Screens.waitFor(session.driver, () -> shadowOf(site).getLastLoadedUrl() != null);

        shadowOf(site).getWebViewClient().shouldOverrideUrlLoading(site,
                request("intent://pay#Intent;scheme=bankapp;package=jp.example.bank;component=jp.example.bank/.PayActivity;end"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is rebuilt from the URI: its data uses the URI's scheme in place of
        // intent.
        assertEquals("bankapp://pay", started.getDataString());
        // Neither the named component nor any other component is set, and the browsable category
        // is added, so only apps that accept browsable links can take it.
        assertNull(started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** The bank's page, as the WebView would post its form. */
    static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.Backend.PORT + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Writes the form body as UTF-8 before the response is read.
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a refused post fails the test rather than
        // returning an error page.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A link followed in the main frame. */
    static WebResourceRequest request(String url) {
        // Only getUrl varies. The rest describe a user-tapped GET in the main frame, with no
        // redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    static Fragment screen(Activity activity, int host) {
        // findFragmentById gives the navigation host for the id, and its primary navigation
        // fragment is the destination on show. If the id has no fragment, the call fails with a
        // NullPointerException.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A depth-first search in child order that returns the first WebView found, or null when the
     * tree has none.
     */
    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
