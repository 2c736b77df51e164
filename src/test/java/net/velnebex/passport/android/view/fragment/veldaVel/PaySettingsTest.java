/*
 * Robolectric tests of the pay settings screens. Each test seeds the shared member's pay state and
 * preferences with PayMember.agreed, opens one screen in ModalActivity, then checks the backend's
 * requests and the texts shown. PayMember.texts joins every text of the window with "|", so an
 * expected fragment such as "|Prepaid|" matches one whole label. The two helpers below build
 * expectations and failure messages: grouped formats a code as the screens show it, and requests
 * lists the paths the backend received. Tests that must drive the lifecycle or slow the backend
 * build the activity with Robolectric.buildActivity instead of going through the driver.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/** Pay settings of the app: settlement settings, prepaid charge code, payment code and their completions. */
@RunWith(AppTestRunner.class)
public class PaySettingsTest {

    /**
     * Puts a space after every group of four characters except the last group, because the
     * lookahead (?!$) refuses a match that ends the input. For example "1234567890123456" becomes
     * "1234 5678 9012 3456", "400012345678" becomes "4000 1234 5678" and "123456" becomes "1234
     * 56".
     */
    private static String grouped(String code) {
        return code.replaceAll("(.{4})(?!$)", "$1 ");
    }

    /**
     * Lists the path of every request in driver.backend.requests, space-separated and in list
     * order. It serves only as an assertion message, so a failure shows what the screen asked for.
     */
    private static String requests(AppDriver driver) {
        StringBuilder out = new StringBuilder();
        for (Backend.Request r : driver.backend.requests) {
            out.append(r.path).append(' ');
        }
        return out.toString();
    }

    @Test
    public void settlementSettingsShowTheMembersSetting() throws Exception {
        AppDriver driver = new AppDriver();
        JSONObject pay = PayMember.agreed(driver.backend, "PREPAID", "PIN");
        Activity top = PayMember.open(driver, SettlementSettingsFragment.class);

        // The user info request must carry the UUID that PayMember.agreed seeded for the member.
        assertEquals(PayMember.UUID, driver.backend.last("/passport/api/getUserInfo").param("UUID"));
        // agreed does not put coinplusStatus into pay. The value read here was added to the same
        // shared pay object after agreed returned.
        assertEquals("NOT_LOGGED_IN", pay.getString("coinplusStatus"));
        String texts = PayMember.texts(top);
        // The auth method must appear, and the payment method must appear as the whole label
        // Prepaid.
        assertTrue(texts + " / " + requests(driver), texts.contains("PIN") && texts.contains("|Prepaid|"));
    }

    @Test
    public void aSettingFetchedAfterAFailedFetchEnablesTheSwitch() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "PREPAID", "PIN");
        // Counts user info fetches. The route answers the first fetch with status 500 and every
        // later fetch with a complete setting.
        AtomicInteger fetches = new AtomicInteger();
        driver.backend.route("/passport/api/getUserInfo", request -> fetches.getAndIncrement() == 0
                ? Backend.Response.status(500, new JSONObject())
                : Backend.Response.json(new JSONObject().put("resultCode", 0).put("paymentMethod", "PREPAID")
                        .put("authMethod", "PIN").put("paymentProhibition", false).put("paymentLimitation", false)));
        // Built directly so that the test holds the ActivityController and can pause and resume
        // the activity itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", SettlementSettingsFragment.class);
        ActivityController<ModalActivity> screen = Robolectric.buildActivity(ModalActivity.class, intent).setup();
        SettlementSettingsFragment settings = (SettlementSettingsFragment) PayMember.screen(screen.get());
        // After the failed first fetch, the setup button must stay disabled.
        assertTrue(AppDriver.until(() -> fetches.get() == 1 && !settings.setupButton.isEnabled(), Duration.ofSeconds(3)));

        // The test expects resuming to fetch the setting again. Once the second, successful answer
        // arrives, both the setup button and the setting switch must be enabled.
        screen.pause().resume();
        assertTrue(AppDriver.until(() -> fetches.get() == 2 && settings.setupButton.isEnabled(), Duration.ofSeconds(3)));
        assertTrue(settings.settingSwitch.isEnabled());
    }

    @Test
    public void paymentShowsTheBalanceAndOneSettlementCode() throws Exception {
        AppDriver driver = new AppDriver();
        JSONObject pay = PayMember.agreed(driver.backend, "PREPAID", "PIN");
        Activity top = PayMember.open(driver, PaymentFragment.class);
        driver.follow(Duration.ofSeconds(2));

        String texts = PayMember.texts(top);
        // settlementId comes from the backend's pay state and must be shown in groups of four. The
        // balance must be shown with a thousands separator.
        assertTrue(texts, texts.contains(grouped(pay.getString("settlementId"))));
        assertTrue(texts, texts.contains("12,000"));
        // Counts the requests whose path ends in /getSettlementCode. Opening the payment screen
        // must ask for a settlement code exactly once.
        int codes = 0;
        for (Backend.Request r : driver.backend.requests) {
            codes += r.path.endsWith("/getSettlementCode") ? 1 : 0;
        }
        assertEquals(requests(driver), 1, codes);
    }

    @Test
    public void leavingThePaymentWhileItsSettingLoadsDoesNotCrash() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "PREPAID", "PIN");
        // The route sleeps for one second, so the setting fetch is still running when the activity
        // is torn down on the next lines.
        driver.backend.route("/passport/api/getUserInfo", request -> {
            Thread.sleep(1000);
            return Backend.Response.json(new JSONObject().put("resultCode", 0).put("paymentMethod", "PREPAID")
                    .put("authMethod", "PIN").put("paymentProhibition", false).put("paymentLimitation", false));
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", PaymentFragment.class);
        ActivityController<ModalActivity> screen = Robolectric.buildActivity(ModalActivity.class, intent).setup();
        screen.pause().stop().destroy();
        // The condition is never true, so until simply waits the full three seconds and lets the
        // late answer reach a destroyed screen. The test passes as long as nothing throws.
        AppDriver.until(() -> false, Duration.ofSeconds(3));
    }

    @Test
    public void paymentWithoutAPaymentMethodIsRefused() throws Exception {
        AppDriver driver = new AppDriver();
        // With an empty payment method, the screen must show the settings error message and never
        // request a settlement code.
        PayMember.agreed(driver.backend, "", "PIN");
        Activity top = PayMember.open(driver, PaymentFragment.class);

        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.settings_get_error_msg), shadowOf(alert).getMessage().toString());
        assertEquals(null, driver.backend.last("/app/api/mch/v1/getSettlementCode"));
    }

    @Test
    public void prepaidChargeShowsTheChargeCodeAndBalance() throws Exception {
        AppDriver driver = new AppDriver();
        JSONObject pay = PayMember.agreed(driver.backend, "PREPAID", "PIN");
        Activity top = PayMember.open(driver, PrepaidChargeFragment.class);

        String texts = PayMember.texts(top);
        // The grouped charge code must be directly followed by the balance label, so the two texts
        // must be adjacent and in this order in the window.
        assertTrue(texts, texts.contains(grouped(pay.getString("prepaidID")) + "|12,000"));
    }

    @Test
    public void paymentCompletionShowsTheSettlement() throws Exception {
        AppDriver driver = new AppDriver();
        // The settlement fields are written into the pay object that agreed returned, which is the
        // same object the backend stored for the member.
        PayMember.agreed(driver.backend, "PREPAID", "PIN").put("settlementId", "400012345678")
                .put("settlementStatus", "complete").put("settlementAmount", 1500).put("prepaidBalance", 10500)
                .put("settlementCompletionTime", "20241201103000");
        // The settlement id is passed as an intent extra. The test expects it to be sent as the
        // settlementId parameter of getSettlementResult.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", PaymentCompleteFragment.class).putExtra("settlementId", "400012345678");
        Activity top = driver.run(intent, Duration.ofSeconds(3));

        assertEquals("400012345678", driver.backend.last("/app/api/mch/v1/getSettlementResult").param("settlementId"));
        String texts = PayMember.texts(top);
        // The amount and the remaining balance must carry thousands separators, and the completion
        // time must be reformatted as a year, month and day date.
        assertTrue(texts, texts.contains("1,500") && texts.contains("10,500") && texts.contains("2024年12月01日"));
    }

    @Test
    public void prepaidChargeCompletionShowsTheCharge() throws Exception {
        AppDriver driver = new AppDriver();
        // The charge fields are put into the member's pay object before the completion screen
        // opens. The request paths are appended to the failure message to show which calls the
        // screen made.
        PayMember.agreed(driver.backend, "PREPAID", "PIN").put("prepaidID", "3908206511739049")
                .put("chargeStatus", "complete").put("lastChargeAmount", 3000).put("prepaidBalance", 15000)
                .put("chargeTime", "20241201103000");
        Activity top = PayMember.open(driver, PrepaidChargeCompleteFragment.class);

        String texts = PayMember.texts(top);
        assertTrue(texts + " / " + requests(driver), texts.contains("3,000") && texts.contains("15,000"));
    }
}
