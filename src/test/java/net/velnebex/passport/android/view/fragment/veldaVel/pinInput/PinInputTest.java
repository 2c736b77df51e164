/*
 * Drives the PIN screens by setting the hidden input's text and waiting, then checks backend
 * requests, the encrypted pinCode preference and which screen the modal shows. The new-PIN tests
 * start from a member with no auth method. The authentication tests go through authentication,
 * which stores an encrypted PIN and opens PinAuthenticationFragment. A matching confirmation must
 * send updatePayAuthMethod and store the PIN, while a differing one must send nothing. The stored
 * PIN must report SUCCESS, and five wrong PINs must report FAILURE and lock the input.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.pinInput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.client.AppHelper;

/** PIN of payments: set and confirm a new PIN, authenticate with it, lock after five wrong PINs. */
@RunWith(AppTestRunner.class)
public class PinInputTest {

    /**
     * The whole PIN is entered in one step by setting the hidden EditText's text. follow then
     * gives the screen up to two seconds to react, for example by moving on to the confirmation
     * screen.
     */
    private static void type(AppDriver driver, Activity top, String pin) throws Exception {
        ((EditText) top.findViewById(R.id.pin_input_hidden)).setText(pin);
        driver.follow(Duration.ofSeconds(2));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newPinIsConfirmedSentAndStored() throws Exception {
        AppDriver driver = new AppDriver();
        JSONObject pay = PayMember.agreed(driver.backend, "PREPAID", "");
        Activity top = PayMember.open(driver, NewPinInputFragment.class);
        type(driver, top, "135790");
        assertTrue(PayMember.screen(top) instanceof ConfirmPinInputFragment);
        type(driver, top, "135790");

        assertEquals(PayMember.UUID, driver.backend.last("/app/api/mch/v1/updatePayAuthMethod").param("UUID"));
        // authMethod in the backend's pay object changes from empty to PIN once the update request
        // has been handled.
        assertEquals("PIN", pay.getString("authMethod"));
        // The PIN is stored encrypted with AppHelper, so it is decrypted before the comparison.
        assertEquals("135790", AppHelper.decrypt(prefs().getString("pinCode", "")));
        assertTrue(PayMember.screen(top) instanceof AuthenticationCompleteFragment);
    }

    @Test
    public void aDifferentConfirmationIsRefused() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "PREPAID", "");
        Activity top = PayMember.open(driver, NewPinInputFragment.class);
        type(driver, top, "135790");
        type(driver, top, "135791");

        assertNull(driver.backend.last("/app/api/mch/v1/updatePayAuthMethod"));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Instead of a request, the screen must show the message that the two PINs differ.
        assertEquals(top.getString(R.string.pin_code_is_not_same), shadowOf(alert).getMessage().toString());
    }

    /**
     * Shared setup for the authentication tests. It stores the PIN 135790, encrypted with
     * AppHelper as the app reads it, and passes SettlementSettingsFragment's class name as
     * beforeFragment.
     */
    private Activity authentication(AppDriver driver) throws Exception {
        PayMember.agreed(driver.backend, "PREPAID", "PIN");
        prefs().edit().putString("pinCode", AppHelper.encrypt("135790")).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", PinAuthenticationFragment.class)
                .putExtra("beforeFragment", SettlementSettingsFragment.class.getName());
        return driver.run(intent, Duration.ofSeconds(3));
    }

    @Test
    public void theStoredPinAuthenticates() throws Exception {
        AppDriver driver = new AppDriver();
        Activity top = authentication(driver);
        type(driver, top, "135790");

        assertEquals("SUCCESS", driver.backend.last("/passport/api/reportAuthResult").param("authResult"));
        // After a successful authentication, the modal must show AuthenticationSelectionFragment.
        assertTrue(PayMember.screen(top) instanceof AuthenticationSelectionFragment);
    }

    @Test
    public void fiveWrongPinsLockTheInput() throws Exception {
        AppDriver driver = new AppDriver();
        Activity top = authentication(driver);
        // Enters five wrong PINs in a row. After the fifth, the test expects FAILURE to be
        // reported, the input disabled, the lock message visible and a non-empty authUnlockDate
        // stored.
        for (int i = 0; i < 5; i++) {
            type(driver, top, "000000");
        }

        assertEquals("FAILURE", driver.backend.last("/passport/api/reportAuthResult").param("authResult"));
        assertFalse(top.findViewById(R.id.pin_input_hidden).isEnabled());
        assertEquals(View.VISIBLE, top.findViewById(R.id.txt_lock_msg).getVisibility());
        assertFalse(prefs().getString("authUnlockDate", "").isEmpty());
    }
}
