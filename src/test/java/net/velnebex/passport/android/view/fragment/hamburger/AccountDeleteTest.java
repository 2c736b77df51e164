/*
 * Drives account deletion from start to finish against the fake backend. The shared helper starts
 * a member on the main screen and marks the backend account as deletable, with a chosen
 * already-requested flag. It then goes through the side menu to the settings modal, the agree
 * checkbox, the confirm dialog and the deletion activity, and hands that activity's result back to
 * the modal. The two tests check the recorded requests, the backend state, the default shared
 * preferences and the modal's result. Each test builds its own AppDriver first, because the helper
 * reads the driver field at once.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import net.velnebex.passport.android.AccountDeleteActivity;
import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Account deletion from the app settings: agree, confirm, the deletion chain, and the answer back on the screen. */
@RunWith(AppTestRunner.class)
public class AccountDeleteTest {

    /**
     * Set by each test before deleteFromSettings runs; the helper uses it on its first line.
     */
    private AppDriver driver;
    /**
     * Kept in a field so the success test can feed the modal's answer back into the main activity
     * after the helper returns.
     */
    private MainActivity main;

    /**
     * The main screen's side menu -> app settings -> "Delete account" -> agree -> delete -> confirm; returns the
     * settings screen's activity.
     */
    private Activity deleteFromSettings(boolean requested) throws Exception {
        main = driver.startAsMember();
        // The false case leads to a full deletion; the true case leads to the refusal dialog.
        driver.backend.state.getJSONObject("accounts").getJSONObject(Member.BARCODE_NO).put("deletable", true)
                .put("deleteRequested", requested);
        main.openSideMenu();
        main.findViewById(R.id.app_settings_button).performClick();
        Activity modal = driver.follow(Duration.ofSeconds(10), ModalActivity.class);
        // Tapping this row and following for up to two seconds brings up the screen with the agree
        // checkbox and the delete button.
        modal.findViewById(R.id.notification_email_row).performClick();
        driver.follow(Duration.ofSeconds(2));
        // The delete button must be disabled before agreement; ticking the checkbox is what lets
        // the next click through.
        assertFalse(modal.findViewById(R.id.go_delete_button).isEnabled());
        modal.findViewById(R.id.agree_checkbox).performClick();
        modal.findViewById(R.id.go_delete_button).performClick();
        // Idles the main looper so the confirmation AlertDialog is shown and getLatestDialog
        // returns it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity deleting = driver.follow(Duration.ofSeconds(4));
        assertEquals(AccountDeleteActivity.class, deleting.getClass());
        // The deletion activity finishes itself, leaving a result code and intent for the screen
        // that started it.
        assertTrue(deleting.isFinishing());
        // The screen gets the deletion's answer.
        shadowOf(modal).receiveResult(deleting.getIntent(), shadowOf(deleting).getResultCode(), shadowOf(deleting).getResultIntent());
        // Idling after the result is delivered lets the settings screen act on it (set its own
        // result or show a dialog) before the tests look.
        shadowOf(Looper.getMainLooper()).idle();
        return modal;
    }

    @Test
    public void deletingRemovesTheMemberAndClearsTheDevice() throws Exception {
        driver = new AppDriver();
        Activity modal = deleteFromSettings(false);

        // Both the check call and the delete call must carry the member's barcode number.
        assertEquals(Member.BARCODE_NO, driver.backend.last("/app/api/ecbusiness/v1/deleteMemberCheck").param("barcodeNo"));
        assertEquals(Member.BARCODE_NO, driver.backend.last("/app/api/ecbusiness/v1/deleteMemberAP").param("barcodeNo"));
        // The backend drops the account and the device no longer stores the barcode number.
        assertFalse(driver.backend.state.getJSONObject("accounts").has(Member.BARCODE_NO));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("barcodeNo"));
        assertEquals(AccountDeleteFragment.DELETE_SUCCESS, shadowOf(modal).getResultCode());
        assertTrue(modal.isFinishing());
        // The main screen gets the answer and closes; the app starts again, with no member.
        shadowOf(main).receiveResult(modal.getIntent(), AccountDeleteFragment.DELETE_SUCCESS, null);
        assertTrue(main.isFinishing());
        // Waits up to 20 seconds for the restarted app to reach the introduction screen.
        assertEquals(IntroductionActivity.class, driver.follow(Duration.ofSeconds(20), IntroductionActivity.class).getClass());
    }

    @Test
    public void anAlreadyRequestedDeletionIsRefusedAndKeepsTheMember() throws Exception {
        driver = new AppDriver();
        Activity modal = deleteFromSettings(true);

        // With deleteRequested true the chain stops before the delete call: no deleteMemberAP
        // request is recorded and the account survives.
        assertNull(driver.backend.last("/app/api/ecbusiness/v1/deleteMemberAP"));
        assertTrue(driver.backend.state.getJSONObject("accounts").has(Member.BARCODE_NO));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(modal.getString(R.string.会員情報の削除申請が済んでいる), shadowOf(alert).getMessage().toString());
        // The settings screen stays open behind the refusal dialog.
        assertFalse(modal.isFinishing());
    }
}
