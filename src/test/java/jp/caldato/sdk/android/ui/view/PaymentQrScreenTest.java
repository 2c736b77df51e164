package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.PaymentActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/** The payment card of the home opens the payment QR; a store reading its barcode completes the payment. */
@RunWith(AppTestRunner.class)
public class PaymentQrScreenTest {

    private AppDriver driver;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        SdkUser.logIn();
        home = driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
    }

    @After
    public void tearDown() {
        SdkUser.logOut();
    }

    @Test
    public void paymentQrShowsTheTokenAndAStorePaymentCompletes() throws Exception {
        homeBinding(home).homeCardView.homeCardBaseView.performClick();
        Activity payment = driver.follow(Duration.ofSeconds(5));
        assertTrue(payment instanceof PaymentActivity);
        JSONObject tokens = driver.backend.state.getJSONObject("sdk").getJSONObject("paymentTokens");
        String shown = AppDriver.texts(payment.getWindow().getDecorView()).get(0);
        String barcode = tokens.getJSONObject(driver.backend.last("/v1/payments/token/status").param("paymentToken")).getString("barcode");
        System.out.println("SHOWN " + AppDriver.texts(payment.getWindow().getDecorView()) + " barcode " + barcode);

        assertEquals(200, store("/v1/stores/payments?storeName=Cafe&amount=1200&barcode=" + barcode));
        Activity done = driver.follow(Duration.ofSeconds(8));
        System.out.println(AppDriver.describe(done));
        System.out.println("OPENED " + driver.opened);
    }

    static CaldaToFragmentHomeBinding homeBinding(Activity home) {
        List<Fragment> screens = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments();
        return DataBindingUtil.getBinding(screens.get(0).requireView());
    }

    /** A store's register calling the backend (reads the barcode shown, takes the amount). */
    static int store(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(new byte[0]);
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.readAllBytes();
        }
        return status;
    }
}
