/*
 * setUp starts the home before each test, and each test opens the payment QR from the home card.
 * The test reads the barcode shown for the backend's payment tokens and then acts as a store by
 * calling the backend's store payment endpoint with that barcode. A 1200 payment is accepted,
 * leads to the completion activity and leaves a balance of 10800. A 20000 payment is refused with
 * 422, so the QR screen shows the failure dialog and the balance stays at 12000. tearDown clears
 * the token repository after each test.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.payment.RepositoryHolder;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.PaymentActivity;
import jp.caldato.sdk.android.ui.PaymentCompleteActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/** The payment card of the home opens the payment QR; a store reading its barcode completes the payment. */
@RunWith(AppTestRunner.class)
public class PaymentQrScreenTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // the payment banner's sound: the media player takes the notification sound
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        // The home intent comes from the splash activity's factory, and the driver is given 6 s to
        // bring it up.
        home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
    }

    @After
    public void tearDown() {
        // the SDK's watched payment tokens are process-wide (as paymentNotificationStop leaves them)
        RepositoryHolder.repository.clearAll();
    }

    @Test
    public void paymentQrShowsTheTokenAndAStorePaymentCompletes() throws Exception {
        Activity payment = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeCardView.homeCardBaseView);
        assertTrue(payment instanceof PaymentActivity);
        JSONObject tokens = session.driver.backend.state.getJSONObject("sdk").getJSONObject("paymentTokens");
        // shownBarcode gets the barcode from the payment screen, with the backend's issued tokens
        // passed alongside.
        String barcode = HomeScreenTest.shownBarcode(payment, tokens);
        List<String> shown = AppDriver.texts(payment.getWindow().getDecorView());
        // 12,000 is the starting balance of 12000 with a thousands separator.
        assertTrue(shown.toString(), shown.contains("12,000"));

        // The store request goes to the local backend over HTTP, and 200 means the payment for
        // this barcode was accepted.
        assertEquals(200, HomeScreenTest.store("/v1/stores/payments?storeName=Cafe&amount=1200&barcode=" + barcode));
        // The app runs for up to 8 s, and the activity returned is expected to be the completion
        // screen that the payment notification opens.
        Activity done = session.driver.follow(Duration.ofSeconds(8));
        assertTrue(done instanceof PaymentCompleteActivity);
        List<String> receipt = AppDriver.texts(done.getWindow().getDecorView());
        assertTrue(receipt.toString(), receipt.contains("Cafeでのお支払い") && receipt.contains("1,200"));
        // 12000 - 1200 = 10800.
        assertEquals(10800, session.driver.backend.state.getJSONObject("sdk").getLong("balance"));
    }

    /** A payment above the balance is refused by the server: the QR screen shows the failure, the balance stays. */
    @Test
    public void paymentAboveTheBalanceDoesNotComplete() throws Exception {
        Activity payment = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeCardView.homeCardBaseView);
        JSONObject tokens = session.driver.backend.state.getJSONObject("sdk").getJSONObject("paymentTokens");
        String barcode = HomeScreenTest.shownBarcode(payment, tokens);

        // 20000 is above the 12000 balance, so the backend answers 422.
        assertEquals(422, HomeScreenTest.store("/v1/stores/payments?storeName=Cafe&amount=20000&barcode=" + barcode));
        // the failure notification: the QR screen shows the payment failure dialog
        Fragment qr = ((FragmentActivity) payment).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        // The dialog is added to the QR fragment's child manager under the tag PAYMENT_FAILURE, so
        // the wait polls for that tag.
        Screens.waitFor(session.driver, () -> qr.getChildFragmentManager().findFragmentByTag("PAYMENT_FAILURE") != null);
        DialogFragment failure = (DialogFragment) qr.getChildFragmentManager().findFragmentByTag("PAYMENT_FAILURE");
        // The dialog itself is the failure message, so a missing dialog and wrong text can be told
        // apart in the report.
        assertTrue(String.valueOf(failure), failure != null && AppDriver.texts(failure.requireDialog().getWindow().getDecorView())
                .contains(payment.getString(R.string.coin_plus_error_message_payment_failure)));
        // The activity returned is expected to be the same payment activity, meaning no completion
        // screen took its place.
        assertTrue(session.driver.follow(Duration.ZERO) == payment);
        // The refused payment leaves the balance at 12000.
        assertEquals(12000, session.driver.backend.state.getJSONObject("sdk").getLong("balance"));
    }
}
