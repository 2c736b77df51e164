/*
 * Drives account restore end to end under Robolectric. start signs a member in, adds an earlier
 * account keyed by OLD to the backend state, and opens the restore screen from the side menu. The
 * card-and-birthday test and the mail test then fill their forms. Both finish in assertRestored,
 * which waits for the success dialog and then checks the stored barcode and key, the idType sent
 * to changeBarcode, result code 410, and a new MainActivity. The other tests open
 * RestoreSNSFragment directly in ModalActivity and drive its WebView clients with links,
 * file-chooser calls and permission answers. until polls the app, and dialog finds the
 * AlertDialogFragment on screen.
 */
package net.velnebex.passport.android.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.time.Duration;

import app.auth2.AuthPrefs;

/** Restore an earlier account on this device from the restore screen: by card and birthday, by mail address. */
@RunWith(AppTestRunner.class)
public class RestoreTest {

    /**
     * Barcode number of the earlier account: it keys that account in the backend state and is what
     * the device must hold after a restore.
     */
    private static final String OLD = "2000000000024";

    @Test
    public void aCardAndBirthdayTakeOverTheEarlierAccount() throws Exception {
        AppDriver driver = start();
        // follow hands back the activity on top, here the restore screen opened by start.
        Activity top = driver.follow(Duration.ofMillis(500));
        // btn_submit_rc is tapped twice in this test: once here, then again after the card and
        // date are filled in.
        top.findViewById(R.id.btn_submit_rc).performClick();
        driver.follow(Duration.ofMillis(300));
        ((EditText) top.findViewById(R.id.edit_card_number)).setText("123456789012");
        // The card number just entered matches the one in OLD's cards. The date button opens a
        // DatePickerDialog, and ShadowDatePickerDialog returns the latest one shown.
        top.findViewById(R.id.setdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // The month is zero-based, so (1980, 0, 2) is the second of January 1980, matching OLD's
        // birthday "19800102".
        picker.updateDate(1980, 0, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        driver.follow(Duration.ofMillis(100));
        top.findViewById(R.id.btn_submit_rc).performClick();
        // The card route must send idType "2" to changeBarcode. The mail route below sends "1".
        assertRestored(driver, top, "2");
    }

    @Test
    public void aMailAddressTakesOverTheEarlierAccountButNotAMismatch() throws Exception {
        AppDriver driver = start();
        Activity top = driver.follow(Duration.ofMillis(500));
        top.findViewById(R.id.btn_mail_restore).performClick();
        driver.follow(Duration.ofMillis(300));
        ((EditText) top.findViewById(R.id.fragment_passreminder_address)).setText("old@example.com");
        ((EditText) top.findViewById(R.id.fragment_passreminder_address_confirm)).setText("other@example.com");
        // First submit, with a confirmation address that differs from the one typed above it.
        top.findViewById(R.id.fragment_passreminder_submit_button).performClick();
        // Waits until changeBarcode has been called and a dialog is shown.
        until(driver, top, () -> driver.backend.last("/app/api/mpl/v4/changeBarcode") != null && dialog(top) != null);
        // The device still holds the signed-in member's barcode, so the mismatched pair took
        // nothing over.
        assertEquals(Member.BARCODE_NO, AuthPrefs.getStringPref(top, "barcodeNo"));
        // The dialog is dismissed because dialog(top) returns the first AlertDialogFragment it
        // finds, and the success check must see the next dialog.
        dialog(top).dismiss();

        ((EditText) top.findViewById(R.id.fragment_passreminder_address_confirm)).setText("old@example.com");
        // Both fields now hold OLD's mail, so this second submit must restore the account.
        top.findViewById(R.id.fragment_passreminder_submit_button).performClick();
        assertRestored(driver, top, "1");
    }

    @Test
    public void theSnsRestorePageUpdatesTheCartCountByItsAppLink() throws Exception {
        AppDriver driver = new AppDriver();
        Activity top = snsPage(driver);
        WebView web = top.findViewById(R.id.webView);
        // The app-scheme cart link must be taken by the app (true), which then asks the backend
        // whether a cart exists.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mujipassport://cart_countupdate"));
        // follow gives the queued cart request time to be sent before it is looked up.
        driver.follow(Duration.ofSeconds(1));
        assertTrue(driver.backend.last("/app/api/mch/v1/hasShoppingCart") != null);
    }

    @Test
    public void theSnsPagesFileInputOpensTheChooserOnceStorageIsGranted() throws Exception {
        Activity top = snsPage(new AppDriver());
        WebView web = top.findViewById(R.id.webView);
        RestoreSNSFragment fragment = snsFragment(top);
        java.util.List<Uri[]> answers = new java.util.ArrayList<>();
        // Only the mode and the image accept type carry values. createIntent returns null, so the
        // chooser intent found later is built by the fragment itself.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Camera is granted up front while storage is not. The file input then waits for the
        // storage answer, delivered by hand under request code 1003.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chrome.onShowFileChooser(web, answers::add, params);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fragment.onRequestPermissionsResult(1003, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        java.util.List<String> started = new java.util.ArrayList<>();
        // Every started intent is drained and its action collected, since the chooser need not be
        // the first one started.
        for (Intent next = shadowOf(top).getNextStartedActivity(); next != null; next = shadowOf(top).getNextStartedActivity()) {
            started.add(next.getAction());
        }
        assertTrue(started.toString(), started.contains(Intent.ACTION_CHOOSER));

        // A denied camera answers the page with null, so its next file input is taken again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // A second file input with the camera denied. Its answer arrives under request code 1002.
        chrome.onShowFileChooser(web, answers::add, params);
        fragment.onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Only one answer exists, and it is null. The first input opened a chooser and was never
        // answered through its callback; only the denied one was.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void theSnsPageShowsAFailureForAnAppLinkPairWithoutValueAndNoLoadErrorOnceClosed() throws Exception {
        Activity top = snsPage(new AppDriver());
        WebView web = top.findViewById(R.id.webView);
        RestoreSNSFragment fragment = snsFragment(top);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A query key with no value ("type" alone) must still be taken by the app rather than
        // loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, "mujipassport://app_review?type"));
        // restoreKey with no value, together with result_code=0, must lead to the restore-failed
        // dialog once the looper runs.
        assertTrue(client.shouldOverrideUrlLoading(web, "mujipassport://restore?restoreKey&result_code=0"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FragmentManager manager = fragment.getParentFragmentManager();
        // The failure dialog is looked up in the fragment's parent manager. get() throws if it is
        // missing, which fails the test.
        ErrorDialogNeutralButtonFragment failure = (ErrorDialogNeutralButtonFragment) manager.getFragments().stream()
                .filter(f -> f instanceof ErrorDialogNeutralButtonFragment).findFirst().get();
        assertEquals(top.getString(R.string.restore_failed_error_description), failure.getArguments().getString("message"));

        // With the dialog dismissed and the screen closed by its header button, a later load error
        // reported to the client must not throw; the test passes by finishing.
        failure.dismissNow();
        top.findViewById(R.id.header_close_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/");
    }

    /**
     * RestoreSNSFragment sits one level down, as a child of a top-level fragment of the activity.
     * The first match is returned, and get() throws if there is none.
     */
    private static RestoreSNSFragment snsFragment(Activity top) {
        return (RestoreSNSFragment) ((FragmentActivity) top).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof RestoreSNSFragment).findFirst().get();
    }

    /** The SNS restore page in its modal screen, for a signed-in member. */
    private static Activity snsPage(AppDriver driver) throws Exception {
        // The member is signed in on the backend before the modal screen starts, so the page opens
        // for that member.
        Member.signIn(driver.backend);
        return driver.run(new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", RestoreSNSFragment.class), Duration.ofSeconds(2));
    }

    /**
     * A signed-in member opens the restore screen from the main screen's side menu; the backend also knows an earlier
     * member with a card and a mail.
     */
    private static AppDriver start() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startAsMember();
        // OLD's birthday, mail and card number are the values the card test and the mail test type
        // into the restore forms.
        driver.backend.state.getJSONObject("accounts").put(OLD, new JSONObject().put("barcodeNo", OLD).put("appAuthSalt", "oldsalt")
                .put("birthday", "19800102").put("mail", "old@example.com")
                .put("cards", new JSONArray().put(new JSONObject().put("cardNo", "123456789012"))));
        main.openSideMenu();
        main.findViewById(R.id.restore_account_button).performClick();
        driver.follow(Duration.ofSeconds(10), ModalActivity.class);
        return driver;
    }

    /** The earlier account's number and new key are kept, its account loaded, then the closing dialog ends the screen. */
    private static void assertRestored(AppDriver driver, Activity top, String idType) throws Exception {
        // Polls until a dialog is up whose message equals the restore-success text.
        until(driver, top, () -> !OLD.equals(driver.backend.state.getJSONObject("accounts").getJSONObject(OLD).getString("appAuthSalt"))
                && dialog(top) != null && top.getString(R.string.restore_success).equals(dialog(top).getArguments().getString("message")));
        assertEquals(idType, driver.backend.last("/app/api/mpl/v4/changeBarcode").param("idType"));
        JSONObject old = driver.backend.state.getJSONObject("accounts").getJSONObject(OLD);
        assertEquals(OLD, AuthPrefs.getStringPref(top, "barcodeNo"));
        // The app key kept on the device must equal OLD's appAuthSalt as the backend now holds it,
        // and account info must have been requested for OLD.
        assertEquals(old.getString("appAuthSalt"), AuthPrefs.getAppAuthKey(top));
        assertEquals(OLD, driver.backend.last("/app/api/mpl/v4/getAccountInfo").param("barcodeNo"));
        ((android.app.AlertDialog) dialog(top).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's OK button, the screen must end with result code 410.
        driver.follow(Duration.ofMillis(200));
        assertEquals(410, shadowOf(top).getResultCode());
        assertTrue(top.isFinishing());
        // The main screen gets the answer and closes; the app starts again, as the earlier member.
        MainActivity main = (MainActivity) driver.opened.stream().filter(a -> a instanceof MainActivity).findFirst().get();
        // Robolectric does not pass results between activities, so the restore screen's code and
        // result intent are handed to the main screen here.
        shadowOf(main).receiveResult(top.getIntent(), 410, shadowOf(top).getResultIntent());
        assertTrue(main.isFinishing());
        // Within twenty seconds a MainActivity other than the old one must be on top, showing the
        // app was started anew.
        assertNotSame(main, driver.follow(Duration.ofSeconds(20), MainActivity.class));
    }

    /**
     * Looks only one level down, in the child managers of the top-level fragments. Returns the
     * first AlertDialogFragment found, or null when none is shown.
     */
    private static AlertDialogFragment dialog(Activity top) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof AlertDialogFragment) {
                    return (AlertDialogFragment) child;
                }
            }
        }
        return null;
    }

    /**
     * A boolean check that may throw, so conditions can read JSONObject values that raise
     * JSONException.
     */
    interface Condition {
        boolean met() throws Exception;
    }

    /**
     * Advances the app 200 ms at a time until the condition holds or 20 seconds of wall-clock time
     * pass, then asserts it once more. On failure the message holds the top screen, any dialog's
     * message, and the path and form of every recorded request.
     */
    private static void until(AppDriver driver, Activity top, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            driver.follow(Duration.ofMillis(200));
        }
        assertTrue(AppDriver.describe(top) + (dialog(top) == null ? "" : dialog(top).getArguments().getString("message"))
                + driver.backend.requests.stream().map(r -> r.path + r.form).collect(java.util.stream.Collectors.toList()), condition.met());
    }
}
