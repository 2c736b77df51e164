/*
 * Two tests of SMS registration. The first opens the verification screen with a new number passed
 * as extras and isUseDeliveryTelNo set to false. It expects setSMSAuthSetting to send that number,
 * then submits the code the backend holds and expects the backend's sms object to record the
 * number as registered. The second taps the delivery-number radio on the registration screen. It
 * expects the number input to be disabled and the next screen's arguments to carry
 * isUseDeliveryTelNo as true.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Registering a new SMS number (the screen after the confirmation): the code sent to it registers it. */
@RunWith(AppTestRunner.class)
public class SmsRegistrationTest {

    @Test
    public void theCodeSentToANewNumberRegistersIt() throws Exception {
        AppDriver driver = new AppDriver();
        JSONObject pay = PayMember.agreed(driver.backend, "PREPAID", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", SmsAuthenticationRegisterVerificationFragment.class)
                .putExtra("isUseDeliveryTelNo", false).putExtra("telNo", "09055556666");
        Activity top = driver.run(intent, Duration.ofSeconds(3));
        // Opening the verification screen must already have sent the new number.
        assertEquals("09055556666", driver.backend.last("/app/api/ecsms/v1/setSMSAuthSetting").param("SMSTelNo"));

        // agreed puts no sms object into the pay state, so this object exists only because
        // handling the setting request created it. The code is stored there before it is typed.
        JSONObject sms = pay.getJSONObject("sms").put("pendingCode", "582914");
        ((EditText) top.findViewById(R.id.code_edittext)).setText("582914");
        top.findViewById(R.id.register_submit_button).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertEquals("582914", driver.backend.last("/app/api/ecsms/v1/verifySMSAuthCode").param("SMSAuthCode"));
        // Verification must set SMSAuthStatus to true and keep the newly registered number.
        assertTrue(sms.getBoolean("SMSAuthStatus"));
        assertEquals("09055556666", sms.getString("SMSTelNo"));
    }

    @Test
    public void tappingTheDeliveryNumberChoosesIt() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "PREPAID", "");
        Activity top = PayMember.open(driver, SmsAuthenticationRegistrationFragment.class);
        RadioButton delivery = top.findViewById(R.id.use_delivery_tel_no_radio);
        delivery.performClick();
        assertTrue(delivery.isChecked());
        // Choosing the delivery number must disable the free number input.
        assertFalse(top.findViewById(R.id.tel_no_input).isEnabled());
        top.findViewById(R.id.next_button).performClick();
        driver.follow(Duration.ofSeconds(2));
        // The screen opened by next must receive the choice in its arguments.
        assertTrue(PayMember.screen(top).getArguments().getBoolean("isUseDeliveryTelNo"));
    }
}
