/*
 * Restores a member from a linked Apple ID on a device with no auth key. The backend holds an
 * account whose appleId is "apple-user-1"; a touch on the Apple button starts the web sign-in
 * screen. The test then feeds that screen's final app-link redirect to its web view client and
 * hands its result (1004) back to the Apple screen by hand. It polls until a dialog fragment
 * appears, checks the barcode change request and the stored key, and confirms the dialog, which
 * finishes the screen with result 410.
 */
package net.velnebex.passport.android.view.fragment.apple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.AppleLoginActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.auth2.AuthPrefs;

/**
 * Restore with a linked Apple ID: the Apple sign-in page (a web page, no SDK) ends on the app's signInWithApple link
 * with the ID token and the state the app sent; the token restores the member linked to it.
 */
@RunWith(AppTestRunner.class)
public class AppleRestoreTest {

    @Test
    public void theAppleIdLinkedToAMemberRestoresIt() throws Exception {
        MujiApplication.appState.appAuthKey = null; // a new device: a new process
        AppDriver driver = new AppDriver();
        // The old salt is "oldsalt"; the test later expects the backend to have replaced it on
        // this same object.
        JSONObject old = new JSONObject().put("barcodeNo", "2000000000024").put("appAuthSalt", "oldsalt").put("appleId", "apple-user-1");
        driver.backend.state.put("accounts", new JSONObject().put("2000000000024", old));
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), AppleLoginActivity.class).putExtra("googleProcessingType", 2);
        Activity apple = driver.run(entry, Duration.ofMillis(300));
        View button = apple.findViewById(R.id.buttonAppleLogin); // answers a touch, not performClick
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // An ACTION_UP at the button's top-left screen position, with down time, event time and
        // meta state all 0.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // The activity the touch started: the web sign-in screen holding web_view.
        Activity web = driver.follow(Duration.ofMillis(300));

        // The sign-in page's last redirect: back into the app with the token and the state it was given.
        String state = AuthPrefs.getStringPref(apple, "appleState");
        WebView page = web.findViewById(R.id.web_view);
        // The state is read back from AuthPrefs so the redirect carries the value the app sent;
        // the web screen is expected to set result code 1004.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mujipassport://signInWithApple?id_token=apple-user-1&state=" + state);
        assertEquals(1004, shadowOf(web).getResultCode());
        // The web screen's result is delivered to the Apple screen by hand, with the web screen's
        // own intent standing as the request.
        shadowOf(apple).receiveResult(web.getIntent(), 1004, shadowOf(web).getResultIntent());

        AlertDialogFragment done = null;
        // Polls for up to 20 seconds, advancing 200 ms at a time; if several AlertDialogFragments
        // are present, the last one in the list is kept.
        long end = System.currentTimeMillis() + 20_000;
        while (done == null && System.currentTimeMillis() < end) {
            driver.follow(Duration.ofMillis(200));
            for (Fragment f : ((FragmentActivity) apple).getSupportFragmentManager().getFragments()) {
                done = f instanceof AlertDialogFragment ? (AlertDialogFragment) f : done;
            }
        }
        // The restore goes through changeBarcode with idType "5".
        assertEquals("5", driver.backend.last("/app/api/mpl/v4/changeBarcode").param("idType"));
        assertNotEquals("oldsalt", old.getString("appAuthSalt"));
        assertEquals("2000000000024", AuthPrefs.getStringPref(apple, "barcodeNo"));
        // The key stored on the device must equal the new salt the backend wrote into the account.
        assertEquals(old.getString("appAuthSalt"), AuthPrefs.getAppAuthKey(apple));
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.follow(Duration.ofMillis(200));
        // Confirming the completion dialog finishes the Apple screen with result 410.
        assertEquals(410, shadowOf(apple).getResultCode());
        assertTrue(apple.isFinishing());
    }
}
