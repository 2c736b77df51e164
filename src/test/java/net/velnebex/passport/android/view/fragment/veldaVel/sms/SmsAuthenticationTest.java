/*
 * Tests the SMS code screen reached from the settlement settings. open seeds an SMS setting with a
 * registered number into the pay state, opens the input screen, and then sets the code the backend
 * will accept. submit enters a code, taps submit and waits. The test expects a code to be
 * requested on opening, the registered number to be shown, submit to stay disabled for the first
 * entered code, and AuthenticationSelectionFragment to follow verification of the right code.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** SMS authentication of the pay settings: a code is sent to the registered number and verified. */
@RunWith(AppTestRunner.class)
public class SmsAuthenticationTest {

    /**
     * Both fields are set by open, so each test must call open before submit.
     */
    private AppDriver driver;
    private JSONObject sms;

    private Activity open() throws Exception {
        driver = new AppDriver();
        sms = new JSONObject().put("SMSAuthStatus", true).put("SMSTelNo", "09011112222");
        // The sms object is attached to the pay object that agreed returned, so the test and the
        // backend share it.
        PayMember.agreed(driver.backend, "PREPAID", "SMS").put("sms", sms);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", SmsAuthenticationInputFragment.class)
                .putExtra("beforeFragment", SettlementSettingsFragment.class.getName());
        Activity top = driver.run(intent, Duration.ofSeconds(3));
        // pendingCode is added only after the screen is up, on the shared sms object. The code
        // submitted later must equal it.
        sms.put("pendingCode", "582914");
        return top;
    }

    private void submit(Activity top, String code) throws Exception {
        ((EditText) top.findViewById(R.id.code_edittext)).setText(code);
        top.findViewById(R.id.submit_button).performClick();
        // Waits up to five seconds, longer than the other flows, for the verification and the move
        // to the next screen.
        driver.follow(Duration.ofSeconds(5));
    }

    @Test
    public void theSentCodeAuthenticates() throws Exception {
        Activity top = open();
        assertTrue(driver.backend.last("/app/api/ecsms/v1/requestSMSAuth") != null);
        String texts = PayMember.texts(top);
        assertTrue(texts, texts.contains("09011112222"));
        ((EditText) top.findViewById(R.id.code_edittext)).setText("123456");
        assertFalse(top.findViewById(R.id.submit_button).isEnabled());

        submit(top, "582914");
        // The entered code must reach verifySMSAuthCode as the SMSAuthCode parameter.
        assertEquals("582914", driver.backend.last("/app/api/ecsms/v1/verifySMSAuthCode").param("SMSAuthCode"));
        assertTrue(PayMember.screen(top) instanceof AuthenticationSelectionFragment);
    }
}
