/*
 * Covers linking a membership card and a net store account to the signed-in member through the
 * fake backend. Each screen opens in a ModalActivity and is filled in through its views and
 * submitted. The tests then read the recorded request parameters, the member's backend account
 * kept by setUp, and the message of the latest alert dialog. The card helper sets the birthday by
 * calling the fragment's date callback directly. The net store helper seeds one known net store
 * login before its screen opens.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Linking a member card (getSecureToken) and a net store account (basicRegLogin, regSnsLogin) to the member. */
@RunWith(AppTestRunner.class)
public class LinkSettingsTest {

    private AppDriver driver;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        account = Member.signIn(driver.backend);
    }

    private Activity open(Class<?> screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class).putExtra("fragmentClass", screen);
        return driver.run(intent, Duration.ofSeconds(2));
    }

    /**
     * Finds the shown screen: the host fragment in modal_container, then the child fragment it
     * holds in fragment_container.
     */
    private static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.modal_container);
        return host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Types the card number, sets the birthday through onDateSet rather than a picker dialog, then
     * submits and waits up to three seconds.
     */
    private Activity linkCard(String cardNo) throws Exception {
        Activity top = open(LinkSettingMujiCardFragment.class);
        ((EditText) top.findViewById(R.id.input)).setText(cardNo);
        ((LinkSettingMujiCardFragment) screen(top)).onDateSet(null, 1990, 2, 7);
        top.findViewById(R.id.button_submit).performClick();
        driver.follow(Duration.ofSeconds(3));
        return top;
    }

    /**
     * Seeds the backend with one net store login and its customer code; tests log in with that
     * mail and either its password or a wrong one.
     */
    private Activity linkNetStore(String mail, String password) throws Exception {
        driver.backend.state.getJSONObject("account").put("netStoreMembers", new JSONArray()
                .put(new JSONObject().put("mail", "hanako@example.com").put("password", "secret1").put("customerCode", "C0001")));
        Activity top = open(RestoreSettingVelvaZaFragment.class);
        ((EditText) top.findViewById(R.id.restore_net_store_id_input)).setText(mail);
        ((EditText) top.findViewById(R.id.restore_net_store_password_input)).setText(password);
        top.findViewById(R.id.restore).performClick();
        driver.follow(Duration.ofSeconds(3));
        return top;
    }

    /**
     * Message text of the alert dialog shown most recently.
     */
    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void aMemberCardIsLinked() throws Exception {
        linkCard("123456789012");
        // onDateSet counts months from zero, so 1990, 2, 7 reaches the server as 19900307.
        assertEquals("19900307", driver.backend.last("/app/api/mpl/v4/getSecureToken").param("creditCardBirthday"));
        assertEquals("123456789012", account.getJSONArray("cards").getJSONObject(0).getString("cardNo"));
        assertTrue(account.getBoolean("mujiCardLinked"));
    }

    @Test
    public void aCardOfAnotherMemberIsRefused() throws Exception {
        // A second account already holds the same card number, so linking it to this member must
        // be refused.
        driver.backend.state.getJSONObject("accounts").put("2000000000024", new JSONObject().put("barcodeNo", "2000000000024")
                .put("cards", new JSONArray().put(new JSONObject().put("cardNo", "123456789012"))));
        Activity top = linkCard("123456789012");
        // Nothing is added to this member's cards and the relink-failed message is shown.
        assertFalse(account.has("cards"));
        assertEquals(top.getString(R.string.alert_relink_failed_desc), dialogMessage());
    }

    @Test
    public void aNetStoreAccountIsLinked() throws Exception {
        linkNetStore("hanako@example.com", "secret1");
        // A matching login links the account, copies the seeded customer code C0001 onto the
        // member, and sends the mail as ecMailAddress in regSnsLogin.
        assertTrue(account.optBoolean("velvaZaLinked"));
        assertEquals("C0001", account.getString("customerCode"));
        assertEquals("hanako@example.com", driver.backend.last("/app/api/mpl/v4/regSnsLogin").param("ecMailAddress"));
    }

    @Test
    public void aWrongNetStorePasswordLinksNothing() throws Exception {
        Activity top = linkNetStore("hanako@example.com", "wrong");
        assertFalse(account.optBoolean("velvaZaLinked"));
        // With a wrong password no regSnsLogin request is recorded and the common error message is
        // shown.
        assertEquals(null, driver.backend.last("/app/api/mpl/v4/regSnsLogin"));
        assertEquals(top.getString(R.string.msg_common_error_body), dialogMessage());
    }
}
