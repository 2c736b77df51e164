package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.List;

import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import backend.Backend;
import jp.caldato.sdk.android.CaldaToTest;
import jp.caldato.sdk.android.model.dto.PaymentQrDto;
import jp.caldato.sdk.android.ui.PaymentActivity;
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
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    @Test
    public void completedPaymentShowsItsBanner() throws Exception {
        CaldaToTest.login(driver.backend);
        // the service id the SDK keeps for the customer (the stream is opened for it)
        for (SecurePreferences storage : new SecurePreferences[] {new SecurePreferences(), RepositoryHolder.repository.keyValueStorage}) {
            storage.writeString(StorageKey.COIN_SERVICE_ID, "SV00000001");
        }
        // payment sound off (the sound setting): playing it needs java.io opened to Robolectric on this JVM
        new SecurePreferences().writeBoolean(StorageKey.PAYMENT_SOUND_ON, false);
        // as the home screen opens it (HomeFragmentDirections.actionHomeToPaymentQr)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("params", new PaymentQrDto(false));
        Activity screen = driver.run(intent, Duration.ofSeconds(4));
        PaymentQrFragment qr = (PaymentQrFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        List<String> watched = RepositoryHolder.repository.paymentTokens;
        qr.binding.paymentQrChargeButton.performClick();
        driver.follow(Duration.ofSeconds(2));

        String barcode = driver.backend.state.getJSONObject("sdk").getJSONObject("paymentTokens")
                .getJSONObject(watched.get(watched.size() - 1)).getString("barcode");
        post("/v1/stores/payments", new JSONObject().put("barcode", barcode).put("amount", 480).put("storeName", "Shop A"));
        PopupWindow banner = null;
        for (int i = 0; i < 40 && banner == null; i++) {
            driver.follow(Duration.ofMillis(250));
            banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }

        assertTrue(driver.backend.requests.stream().anyMatch(request -> request.path.equals("/v1/notifications/stream")));
        assertTrue("no banner", banner != null && banner.isShowing());
        List<String> texts = AppDriver.texts(banner.getContentView());
        assertTrue(texts.toString(), texts.contains("Shop A"));
        assertTrue(texts.toString(), texts.contains(screen.getString(jp.caldato.sdk.android.R.string.payment_notification_banner, "480")));
        assertEquals("PaymentChargeFragment", ((FragmentActivity) screen).getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0).getClass().getSimpleName());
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
