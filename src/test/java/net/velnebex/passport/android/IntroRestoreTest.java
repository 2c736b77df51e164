/*
 * Drives the account restore from the introduction screen on a device with no cached auth key. The
 * backend state is seeded with one account, the test picks the card option, fills in the number
 * and PIN in the restore dialog, then polls the fragment manager until an AlertDialogFragment
 * appears. It then checks that the stored barcode number and auth key match the backend account,
 * that the salt differs from its seeded value, and that OK opens AgreementActivity marked as a
 * restore. A second test checks that recreating the login screen keeps the RESTORE login type
 * given in its intent.
 */
package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.RestoreOnlyDialogFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.auth2.AuthPrefs;

/** A member's new device: the start screen restores the account by its card number and PIN, then asks to agree again. */
@RunWith(AppTestRunner.class)
public class IntroRestoreTest {

    @Test
    public void aCardNumberAndPinRestoreTheAccountFromTheStartScreen() throws Exception {
        // appState is reached through the class, so it outlives single tests in one process;
        // clearing the key keeps a member set up earlier from leaking into this start.
        MujiApplication.appState.appAuthKey = null; // a new install: a new process
        AppDriver driver = new AppDriver();
        // The seeded salt is "oldsalt", so the later check that the stored salt differs requires
        // the restore to replace it in the backend state.
        driver.backend.state.put("accounts", new JSONObject().put("2000000000024",
                new JSONObject().put("barcodeNo", "2000000000024").put("barcodePin", "5678").put("appAuthSalt", "oldsalt")));
        Activity top = driver.run(AppDriver.intentFor(IntroductionActivity.class.getName()), Duration.ofMillis(300));
        top.findViewById(R.id.introduction_restore_button).performClick();
        driver.follow(Duration.ofMillis(100));
        // The card option is taken by position, index 1 of the latest list dialog, so reordering
        // that list's items would break this step.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "card"
        driver.follow(Duration.ofMillis(200));
        // Assumes the restore dialog is the first fragment of the activity; any fragment added
        // before it would make this cast fail.
        RestoreOnlyDialogFragment restore = (RestoreOnlyDialogFragment) ((FragmentActivity) top).getSupportFragmentManager()
                .getFragments().get(0);
        ((EditText) restore.dialogView.findViewById(R.id.restoreEditText1)).setText("2000000000024");
        ((EditText) restore.dialogView.findViewById(R.id.restoreEditText2)).setText("5678");
        restore.submitButton.performClick();

        // Polls in 200 ms steps for up to 20 s of wall-clock time, keeping the last
        // AlertDialogFragment seen in list order; if none appears, done stays null and the next
        // assertion throws a NullPointerException instead of failing cleanly.
        AlertDialogFragment done = null;
        long end = System.currentTimeMillis() + 20_000;
        while (done == null && System.currentTimeMillis() < end) {
            driver.follow(Duration.ofMillis(200));
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                done = f instanceof AlertDialogFragment ? (AlertDialogFragment) f : done;
            }
        }
        assertEquals(top.getString(R.string.restore_success), done.getArguments().getString("message"));
        JSONObject account = driver.backend.state.getJSONObject("accounts").getJSONObject("2000000000024");
        assertEquals("2000000000024", AuthPrefs.getStringPref(top, "barcodeNo"));
        // The app keeps the account's current salt as its auth key, so reading both sides ties the
        // device to the backend's value.
        assertEquals(account.getString("appAuthSalt"), AuthPrefs.getAppAuthKey(top));
        assertTrue(!"oldsalt".equals(account.getString("appAuthSalt")));

        // OK: the restored member agrees to the terms again.
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Half a second of app time lets the dialog's OK handler start the next activity before
        // its class is checked.
        top = driver.follow(Duration.ofMillis(500));
        assertEquals(AgreementActivity.class, top.getClass());
        assertTrue(top.getIntent().getBooleanExtra("restoreAgreement", false));
    }

    @Test
    public void theLineRestoreKeepsItsLoginTypeWhenTheLoginScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineLoginActivity.class)
                .putExtra("loginType", AccountLinkMode.RESTORE);
        // setup() takes the activity to resumed and recreate() rebuilds it from saved state, so
        // loginType is read from the new instance, not the one built from the intent.
        LineLoginActivity recreated = Robolectric.buildActivity(LineLoginActivity.class, intent).setup().recreate().get();
        assertEquals(AccountLinkMode.RESTORE, recreated.loginType);
    }
}
