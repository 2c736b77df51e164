/*
 * Drives the cash register charge from the SDK home against the local backend, using
 * HomeScreenTest's helpers to reach home buttons, read the shown barcode and post as a register.
 * setUp stores the merchant's charge flag in SecurePreferences and gives the media player a
 * one-second sound before the splash is run to the home, so each test starts on that home
 * activity. The first test reads the charge barcode, has a store post a 3,000 charge for it, waits
 * for the complete screen and reopens the home to read the new balance. The second rebuilds the
 * charge activity and recreates it to check that its navigation and toolbar come back.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.navigation.Navigation;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import app.storage.SecurePreferences;
import app.storage.StorageKey;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.ChargeActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/**
 * The charge button of the home opens the cash register charge; the register taking cash charges the balance and
 * the screen moves on to the charge complete screen.
 */
@RunWith(AppTestRunner.class)
public class ChargeScreenTest {

    /**
     * The rule's driver runs the screens and carries the backend whose JSON state the tests read.
     */
    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // the completion sound: the device plays it (media of one second)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the merchant's cash register charge setting, as CaldaTo.start stores it (behind the licence gate)
        new SecurePreferences().writeBoolean(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG, true);
        // Each test starts from this home activity, reached through the splash with default
        // HomeArgs and a six-second Duration for the run.
        home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
    }

    @Test
    public void cashRegisterChargeRaisesTheBalance() throws Exception {
        Activity charge = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeChargeButton);
        assertTrue(charge instanceof ChargeActivity);
        JSONObject tokens = session.driver.backend.state.getJSONObject("sdk").getJSONObject("chargeTokens");
        // The barcode digits on the charge screen, checked against the backend's chargeTokens, are
        // what the register call below sends.
        String barcode = HomeScreenTest.shownBarcode(charge, tokens);
        List<String> shown = AppDriver.texts(charge.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("受け取り期限：残高 12,000円"));

        // The register posts an amount of 3000 for that barcode; a 200 status means the backend
        // took the charge.
        assertEquals(200, HomeScreenTest.store("/v1/stores/cash-register-charges?amount=3000&barcode=" + barcode));
        // the charge notification leads to the complete screen
        Screens.waitFor(session.driver, () -> AppDriver.describe(charge).contains(ChargeCompleteFragment.class.getName()));
        assertTrue(AppDriver.describe(charge), AppDriver.texts(charge.getWindow().getDecorView()).contains("3,000円"));
        // The charge activity is finished and the home run again from the splash, so the balance
        // is read from a fresh home: the 12,000 shown before plus the 3,000 charged gives the
        // 15,000 asserted below.
        charge.finish();
        Activity again = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).contains("15,000"));
    }

    @Test
    public void aTurnedChargeScreenKeepsItsGraphAndToolbar() throws Exception {
        Activity charge = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeChargeButton);
        // A separate controller is built from the charge activity's intent and set up; recreate()
        // then destroys and rebuilds it as a configuration change would.
        ActivityController<ChargeActivity> screen = Robolectric.buildActivity(ChargeActivity.class, charge.getIntent()).setup();
        screen.recreate();
        // Running the main looper's pending tasks lets the rebuilt activity restore its navigation
        // graph before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Navigation.findNavController(screen.get(), R.id.nav_charge_fragment).getCurrentDestination());
        assertNotNull(screen.get().getSupportActionBar());
    }
}
