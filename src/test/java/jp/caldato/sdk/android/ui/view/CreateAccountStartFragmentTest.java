/*
 * Runs account creation end to end under Robolectric. The create account button starts the
 * authorization activity for a result; the test builds that activity itself, plays the browser by
 * fetching the entry page from the local backend and following its refresh URL back into the app,
 * and returns the activity's result to the create account screen. setUp puts a fake key store
 * provider first and writes a device id and token value into both secure stores before the screen
 * runs, and tearDown logs the user out. The helpers find the current navigation screen, the
 * biometric confirm dialog and the URL the authorization flow started with.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import backend.Backend;
import jp.caldato.sdk.android.CaldaToTest;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;
import jp.caldato.sdk.android.ui.web.EntryPointAuthFragment;
import jp.caldato.sdk.android.ui.web.EntryPointAuthStatus;

/**
 * Account creation: the start screen's "create account" opens the web registration (the browser is the test, asking
 * the backend's pages); its result brings the new account's token and the completion screen.
 */
@RunWith(AppTestRunner.class)
public class CreateAccountStartFragmentTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Position 1 makes the fake key store the first provider the Java security framework
        // consults, so key lookups by the secure stores reach it.
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        driver = new AppDriver();
        // The same device id and token value go into the default store and the header store, so
        // both start from one state.
        for (SecurePreferences preferences : new SecurePreferences[] {new SecurePreferences(), CaldaToTest.headerStorage()}) {
            preferences.writeString(StorageKey.DEVICE_ID, "device-1");
            preferences.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, "");
        }
    }

    @After
    public void tearDown() {
        SdkUser.logOut();
    }

    @Test
    public void accountIsCreatedThroughTheWebRegistration() throws Exception {
        FragmentActivity start = (FragmentActivity) driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.CreateAccountActivity").putExtra("isBeforeLogin", false),
                java.time.Duration.ofMillis(500));
        start.findViewById(R.id.create_account_start_create_account_button).performClick();
        // Robolectric does not launch started activities; the intent started for a result is taken
        // so that activity can be built by hand and its result returned to this request later.
        Intent request = shadowOf(start).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain started activity; taking it here removes it
        // from that queue.
        shadowOf(start).getNextStartedActivity();
        ActivityController<AuthorizationManagementActivity> auth = Robolectric.buildActivity(AuthorizationManagementActivity.class, request).setup();
        // The flow reports its browser URL asynchronously, so the test waits until startedUrl sees
        // the AuthStarted status.
        Screens.waitFor(driver, () -> startedUrl(auth) != null);

        Uri page = Uri.parse(startedUrl(auth));
        assertEquals("/web/accounts/entry", page.getPath());
        // browse returns the URL the entry page points back to, which carries the registration's
        // result into the app.
        Uri redirect = Uri.parse(browse(page));
        // An ACTION_VIEW intent carrying that redirect, addressed to the authorization activity,
        // as a browser returns to the app.
        Intent back = new Intent(Intent.ACTION_VIEW, redirect).setClass(start, AuthorizationManagementActivity.class);
        // Pausing, delivering the new intent and resuming follows the order in which a running
        // activity receives a new intent on a device.
        auth.pause().newIntent(back).resume();
        Screens.waitFor(driver, () -> auth.get().isFinishing());
        // The authorization activity's result code and data are fed back as the result of the
        // original request, which moves the create account screen on.
        shadowOf(start).receiveResult(request, shadowOf(auth.get()).getResultCode(), shadowOf(auth.get()).getResultIntent());
        // the device offers fingerprint login for the new account: "not now"
        Screens.waitFor(driver, () -> confirmDialog(start) != null);
        ((androidx.appcompat.app.AlertDialog) confirmDialog(start).getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitFor(driver, () -> screen(start) instanceof CreateAccountCompleteFragment);

        assertTrue(AppDriver.describe(start), screen(start) instanceof CreateAccountCompleteFragment);
        // The stored access token must be a key in the backend's sdk.tokens, that is, one the
        // backend issued.
        String token = new SecurePreferences().readString(StorageKey.ENCRYPTED_ACCESS_TOKEN);
        assertTrue("stored token was issued: " + token,
                driver.backend.state.getJSONObject("sdk").getJSONObject("tokens").has(token));
    }

    /**
     * The dialog is a child fragment of the current screen under the tag
     * BIOMETRIC_CONFIRM_CREATE_ACCOUNT; the lookup gives null while it is not shown.
     */
    private static androidx.fragment.app.DialogFragment confirmDialog(FragmentActivity activity) {
        return (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.Fragment) screen(activity)).getChildFragmentManager()
                .findFragmentByTag("BIOMETRIC_CONFIRM_CREATE_ACCOUNT");
    }

    /**
     * The current destination: the primary navigation fragment of the create account nav host.
     */
    private static Object screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_create_account_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The URL the SDK opened in the browser (the started status of the flow), or null before. */
    private static String startedUrl(ActivityController<AuthorizationManagementActivity> auth) {
        // The web auth nav host's first child fragment is the entry point screen; its view model's
        // status event wraps the status in a ValueBox that is unwrapped next.
        EntryPointAuthFragment fragment = (EntryPointAuthFragment) auth.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_web_auth_activity).getChildFragmentManager().getFragments().get(0);
        Object status = ((app.event.ValueBox<?>) fragment.getViewModel().getStatusEvent().getValue()).getValue();
        return status instanceof EntryPointAuthStatus.AuthStarted ? ((EntryPointAuthStatus.AuthStarted) status).getUrl() : null;
    }

    /** The browser: opens the page on the auth host (the backend stand-in) and follows its way back to the app. */
    private static String browse(Uri page) throws Exception {
        // The page is fetched from the local backend port with the encoded path and query the SDK
        // opened.
        URL url = new URL("http://127.0.0.1:" + Backend.PORT + page.getEncodedPath() + "?" + page.getEncodedQuery());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The regex takes what follows url= up to the next double quote; that text is
            // HTML-escaped, so &amp; is turned back into &, e.g. url=X?a=1&amp;b=2" gives
            // X?a=1&b=2.
            Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // The test fails when the page holds no such URL.
            assertTrue(refresh.find());
            return refresh.group(1).replace("&amp;", "&");
        }
    }
}
