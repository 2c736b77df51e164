/*
 * Tests the SDK home against the local backend's JSON state and lends its helpers to the other
 * screen tests. Each test changes that state through sdk() before openHome runs the splash to the
 * home, then reads texts from the view tree or follows the activity a home button starts.
 * homeBinding reaches the home fragment's data binding, openFromHome pauses and stops the home
 * around the next screen's start, store posts to the backend as a register would, and shownBarcode
 * reads the barcode digits a screen shows and checks the backend issued them.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import backend.Backend;
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentStampListBinding;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeCardBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.HomeActivity;
import jp.caldato.sdk.android.ui.NotificationActivity;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.StampListActivity;
import jp.caldato.sdk.android.ui.TransactionHistoryActivity;

/** The SDK's splash leads a logged-in user to the home; its balance, notices, history and stamps come from the backend. */
@RunWith(AppTestRunner.class)
public class HomeScreenTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void splashLeadsToTheHomeWithTheBalanceAndTheNotices() throws Exception {
        // The balance 3456 must show grouped as 3,456.
        sdk().put("balance", 3456);
        Activity home = openHome();
        assertTrue(home instanceof HomeActivity);
        List<String> texts = AppDriver.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("3,456"));
        assertTrue(texts.toString(), texts.contains("Maintenance on 5/10") && texts.contains("Charge completed"));
    }

    @Test
    public void noticesAndStampsOpenFromTheHome() throws Exception {
        CaldaToFragmentHomeBinding home = homeBinding(openHome());

        home.homeNotificationHeader.homeNotificationDetailViewing.performClick();
        // follow waits up to four seconds for the activity the tap started.
        Activity notices = session.driver.follow(Duration.ofSeconds(4));
        assertTrue(notices instanceof NotificationActivity);
        assertTrue(AppDriver.texts(notices.getWindow().getDecorView()).contains("Charge completed"));

        home.homeStampListView.homeStampMiscListItemView.performClick();
        Activity stamps = session.driver.follow(Duration.ofSeconds(4));
        assertTrue(stamps instanceof StampListActivity);
        // The stamp list fragment is the first child of the activity's first fragment; its binding
        // holds the web view whose loaded URL is checked.
        Fragment page = ((FragmentActivity) stamps).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        CaldaToFragmentStampListBinding binding = DataBindingUtil.getBinding(page.requireView());
        // the stamp page the backend names, at the anchor of the home's stamp menu
        assertEquals(sdk().getJSONObject("skm").getString("skmAccessUrl") + "?anchor=sdk_stamp_menu",
                shadowOf(binding.webView).getLastLoadedUrl());
    }

    @Test
    public void historyShowsTheTransactionsOfTheMonth() throws Exception {
        // The current time with its zone offset; its first seven characters are the yyyy-MM year
        // and month.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN).format(new Date());
        // Replaces the first transaction with a 480 payment dated now, so it falls in the current
        // month.
        sdk().getJSONArray("transactions").put(0, new JSONObject().put("transactionId", "1").put("transactionType", "PAYMENT")
                .put("transactionDatetime", now).put("transactionName", "Cafe Ueno").put("transactionAmountWithoutFee", "480")
                .put("transactionAmountWithFee", "480").put("transactionFee", "0").put("transactionIconImageUrl", ""));
        homeBinding(openHome()).homeTradingHistoryView.homeMiscListItemView.performClick();
        Activity history = session.driver.follow(Duration.ofSeconds(4));
        assertTrue(history instanceof TransactionHistoryActivity);
        List<String> rows = AppDriver.texts(history.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("Cafe Ueno") && rows.contains("480円"));
        // The history's request must ask for the current month: its baseDatetime parameter and now
        // share their yyyy-MM part.
        assertEquals(now.substring(0, 7), session.driver.backend.last("/v1/transactions").param("baseDatetime").substring(0, 7));
    }

    @Test
    public void theCardShowsBothCodesOnceLaidOutAndItsRefreshEnds() throws Exception {
        Activity home = openHome();
        CaldaToIncludeHomeCardBinding card = homeBinding(home).homeCardView;
        // laid out, the card asked for a token and draws its QR code and barcode with the countdown
        int issued = sdk().getJSONObject("paymentTokens").length();
        assertTrue(issued > 0 && card.homeCardQrcodeImageView.getDrawable() != null && card.homeCardBarcodeImageView.getDrawable() != null);
        // The countdown must show as mm:ss, two digits each side.
        assertTrue(AppDriver.describe(home), AppDriver.texts(card.getRoot()).stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d")));

        // Keeps the old drawable so the refresh can be checked by identity.
        Object barcode = card.homeCardBarcodeImageView.getDrawable();
        card.homeCardViewRefreshButton.performClick();
        // Within two seconds of the tap the button turns disabled while the card loads.
        assertTrue(AppDriver.until(() -> !card.homeCardViewRefreshButton.isEnabled(), Duration.ofSeconds(2)));
        // the loading clears (10 s after the tap) and Refresh works again, the codes redrawn from one new token
        assertTrue(AppDriver.until(card.homeCardViewRefreshButton::isEnabled, Duration.ofSeconds(15)));
        // Exactly one token more: the refresh asked for a single new token.
        assertEquals(issued + 1, sdk().getJSONObject("paymentTokens").length());
        // A new drawable object means the barcode was redrawn.
        assertTrue(card.homeCardBarcodeImageView.getDrawable() != barcode);
    }

    /** In a time zone off whole hours (India, +05:30) the card still counts down the token's five minutes. */
    @Test
    public void theCountdownShowsTheTokensMinutesInAHalfHourTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone changes for the whole process, so it is restored in finally for the
        // tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            List<String> texts = AppDriver.texts(homeBinding(openHome()).homeCardView.getRoot());
            // The pattern accepts 00:00 to 05:59, a five-minute token's countdown; a half hour
            // from the offset showing up in the minutes, such as 34:59, would fail.
            assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.matches("0[0-5]:\\d\\d")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private Activity openHome() throws Exception {
        // A home intent with default HomeArgs goes through the splash; six seconds bound the run.
        return session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
    }

    private JSONObject sdk() throws Exception {
        // The backend's sdk object: tests change it before opening the home and read issued tokens
        // from it afterwards.
        return session.driver.backend.state.getJSONObject("sdk");
    }

    static CaldaToFragmentHomeBinding homeBinding(Activity home) {
        // The home fragment is the first child of the activity's first fragment, and its view
        // holds the data binding; other test classes reach the home buttons through this.
        List<Fragment> screens = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments();
        return DataBindingUtil.getBinding(screens.get(0).requireView());
    }

    /**
     * Taps a home button that opens another screen, the home living on as on a device: paused before the next
     * screen starts, stopped once it shows (AppDriver leaves it resumed, and its SSE observers would take the
     * one-shot payment and charge notifications meant for the screen on top).
     */
    static Activity openFromHome(AppDriver driver, Activity home, View button) throws Exception {
        button.performClick();
        // Pausing before follow puts the home's pause ahead of the next screen's start.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        driver.follow(Duration.ofSeconds(1));
        // performStop is not public on Activity, so it is called by reflection with its boolean
        // and reason-string parameters, leaving the home stopped once the next screen shows.
        ReflectionHelpers.callInstanceMethod(home, "performStop", ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "stop()"));
        // The screen the button opened, within four seconds.
        return driver.follow(Duration.ofSeconds(4));
    }

    /** A store's register calling the backend (reads the barcode shown, takes the amount). */
    static int store(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + pathAndQuery).openConnection();
        // A POST with an empty body: setDoOutput and writing zero bytes make the connection send a
        // request body of length zero.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(new byte[0]);
        int status = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream on a status of 400 or above, so the error
        // stream is read then; the body is read to its end before the status is returned.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.readAllBytes();
        }
        return status;
    }

    /** The barcode digits the screen shows, checked to be one the backend issued (tokens: sdk.paymentTokens/chargeTokens). */
    static String shownBarcode(Activity screen, JSONObject tokens) {
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
            // Only the first 16-digit text is taken, e.g. 1234567890123456, and the tokens JSON
            // must contain "barcode":"1234567890123456" for it.
            if (text.matches("\\d{16}")) {
                assertTrue(text, tokens.toString().contains("\"barcode\":\"" + text + "\""));
                return text;
            }
        }
        // With no 16-digit text on the screen the test fails, naming the screen's description.
        throw new AssertionError("no barcode on " + AppDriver.describe(screen));
    }
}
