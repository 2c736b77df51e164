package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.ChargeActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/** The charge button of the home opens the cash register charge; the register taking cash charges the balance. */
@RunWith(AppTestRunner.class)
public class ChargeScreenTest {

    private AppDriver driver;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // the completion sound: the device plays it (media of one second)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        driver = new AppDriver();
        SdkUser.logIn();
        home = driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
    }

    @After
    public void tearDown() {
        SdkUser.logOut();
    }

    @Test
    public void cashRegisterChargeRaisesTheBalance() throws Exception {
        HomeScreenTest.homeBinding(home).homeChargeButton.performClick();
        Activity charge = driver.follow(Duration.ofSeconds(5));
        assertTrue(charge instanceof ChargeActivity);
        JSONObject tokens = driver.backend.state.getJSONObject("sdk").getJSONObject("chargeTokens");
        String barcode = HomeScreenTest.shownBarcode(charge, tokens);
        List<String> shown = AppDriver.texts(charge.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("受け取り期限：残高 12,000円"));

        assertEquals(200, HomeScreenTest.store("/v1/stores/cash-register-charges?amount=3000&barcode=" + barcode));
        charge.finish();
        Activity again = driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).contains("15,000"));
    }
}
