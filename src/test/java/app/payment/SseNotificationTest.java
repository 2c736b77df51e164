package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import backend.Backend;
import jp.caldato.sdk.android.CaldaToTest;
import jp.caldato.sdk.android.model.dto.PaymentQrDto;
import jp.caldato.sdk.android.ui.PaymentActivity;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.PaymentChargeFragment;
import jp.caldato.sdk.android.ui.view.PaymentQrFragment;

/**
 * The SDK's server-sent notifications: the payment QR screen watches its token on the event stream, the customer
 * moves on to the charge screen, a store completes the payment, and the screen on top shows the payment's banner.
 */
@RunWith(AppTestRunner.class)
public class SseNotificationTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        // the banner's sound: the media player takes the notification sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // leaves no watched token to the next test in this process (the screens' paymentNotificationStop)
        RepositoryHolder.repository.clearAll();
        shadowOf(Looper.getMainLooper()).idle();
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    @Test
    public void completedPaymentShowsItsBanner() throws Exception {
        PaymentQrFragment qr = openPaymentQr();
        List<String> watched = RepositoryHolder.repository.paymentTokens;
        FragmentManager screens = qr.getParentFragmentManager();
        qr.binding.paymentQrChargeButton.performClick();
        waitUntil(() -> screens.getFragments().get(0) instanceof PaymentChargeFragment && screens.getFragments().get(0).isResumed());

        storePays(watched.get(watched.size() - 1), 480);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no banner", banner != null && banner.isShowing());
        List<String> texts = AppDriver.texts(banner.getContentView());
        assertTrue(texts.toString(), texts.contains("Shop A"));
        assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.payment_notification_banner, "480")));
        assertTrue(screens.getFragments().get(0) instanceof PaymentChargeFragment);
    }

    /** The payment QR screen of a logged-in customer, opened as the home screen opens it (actionHomeToPaymentQr). */
    private PaymentQrFragment openPaymentQr() throws Exception {
        // the notifications are process-wide: none is watched before this screen (as after paymentNotificationStop)
        RepositoryHolder.repository.clearAll();
        shadowOf(Looper.getMainLooper()).idle();
        CaldaToTest.login(driver.backend);
        // the service id the SDK keeps for the customer (the stream is opened for it)
        for (SecurePreferences storage : new SecurePreferences[] {new SecurePreferences(), RepositoryHolder.repository.keyValueStorage}) {
            storage.writeString(StorageKey.COIN_SERVICE_ID, "SV00000001");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("params", new PaymentQrDto(false));
        Activity screen = driver.run(intent, Duration.ofMillis(500));
        // the screen shows its code and watches its token on the event stream
        waitUntil(() -> !RepositoryHolder.repository.paymentTokens.isEmpty()
                && driver.backend.requests.stream().anyMatch(request -> request.path.equals("/v1/notifications/stream")));
        return (PaymentQrFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** A store reads the barcode of the watched payment token and asks for the amount. */
    private void storePays(String paymentToken, long amount) throws Exception {
        String barcode = driver.backend.state.getJSONObject("sdk").getJSONObject("paymentTokens").getJSONObject(paymentToken).getString("barcode");
        post("/v1/stores/payments", new JSONObject().put("barcode", barcode).put("amount", amount).put("storeName", "Shop A"));
    }

    /** Lets the app run (main looper and real time) until the condition holds, at most 20 s. */
    private void waitUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            driver.follow(Duration.ofMillis(200));
        }
    }

    private static void post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }
}
